/*
 * Request that sets the state of one I/O pin: pin and pinState are one byte each, followed by a
 * two-byte reserved block that the constructor fills.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/** 
 * Name: SetIOPinState<br>
 * INFO: 0x4E设置pin接口状态
 */
public class SetIOPinState extends AbstractLedReq{

	public final static String ID = "led.SetIOPinState";
	
	protected byte pin;
	protected byte pinState;
	private byte[] reserved;
	
	public SetIOPinState() {
		// The constructor fills reserved with two zero bytes.
		super(CmdCodes.LED_SET_IO_PIN_STATE);
		setReserved(new byte[2]);
	}

	public byte getPin() {
		return pin;
	}

	public void setPin(byte pin) {
		this.pin = pin;
	}

	public byte getPinState() {
		return pinState;
	}

	public void setPinState(byte pinState) {
		this.pinState = pinState;
	}
	
	public byte[] getReserved() {
		return reserved;
	}

	public void setReserved(byte[] reserved) {
		this.reserved = reserved;
	}

	/**
	 * 2 + 2 counts pin and pinState plus two reserved bytes; it stays 4 even if setReserved stores
	 * an array of another length.
	 */
	public int getDataLen() {
		return 2+2;
	}
	
	
}
