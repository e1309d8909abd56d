/*
 * Holds the Modbus reply. The data length is a 4-byte fixed part plus the raw device bytes, which
 * are kept as one array.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0xA8, reply to 0x28: the Modbus source led.SetModbus set. Data: protocol version(1),
 * mode 1(1), mode 2(1), device count(1), the devices as SetModbus writes them (the rest).
 */
public class ReturnModbus extends AbstractLedResp {

	public static final String ID = "led.ReturnModbus";

	private byte protocolVer;

	private byte modbusMode1;

	private byte modbusMode2;

	/**
	 * Stored apart from slaveDevices. getDataLen uses only the array's length, so nothing here
	 * keeps the count and the bytes in step.
	 */
	private int slaveDeviceNum;

	private byte[] slaveDevices = new byte[0];

	public ReturnModbus() {
		super(CmdCodes.LED_RETURN_MODBUS);
	}

	public byte getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(byte protocolVer) {
		this.protocolVer = protocolVer;
	}

	public byte getModbusMode1() {
		return modbusMode1;
	}

	public void setModbusMode1(byte modbusMode1) {
		this.modbusMode1 = modbusMode1;
	}

	public byte getModbusMode2() {
		return modbusMode2;
	}

	public void setModbusMode2(byte modbusMode2) {
		this.modbusMode2 = modbusMode2;
	}

	public int getSlaveDeviceNum() {
		return slaveDeviceNum;
	}

	public void setSlaveDeviceNum(int slaveDeviceNum) {
		this.slaveDeviceNum = slaveDeviceNum;
	}

	public byte[] getSlaveDevices() {
		return slaveDevices;
	}

	public void setSlaveDevices(byte[] slaveDevices) {
		this.slaveDevices = slaveDevices;
	}

	@Override
	public int getDataLen() {
		// Four fixed bytes (version, the two modes and the count) plus the device bytes. For
		// example, 10 device bytes give 14.
		return 4 + slaveDevices.length;
	}
}
