package milato.bx06.message;

import java.util.Map;

import milato.bx06.message.common.PhyType;

import uia.message.fx.ValueFx;

/**
 * The frame header of a 6-series message (layout "Bx06MessageHeader" in BXG6.layout), numbers
 * little-endian, as util.BxDataFrame reads it: 0 dstAddr(2), 2 srcAddr(2), 4 protocolVer (7 and
 * up), 5 protocolType, 6 deviceType(2), 8 phyType, 9 option, 10 barcode (16 bytes when option bit
 * 0x02 is set, else none), then msgSeq(2), frameLenMax(2), encType, rnd, secret(6), data
 * length(2), CRC16 of the body(2), a reserved byte and the XOR of all header bytes before it:
 * 28 bytes, 44 with the barcode. The framers (Bx6GMessageMgr*) write the length, CRC and XOR byte
 * when they pack the message; the fields without accessors here go out as zeros.
 */
public class Bx06MessageHeader {

	/** 0xFFFE (fe ff on the wire) addresses any controller. */
	private byte[] dstAddr = { (byte) 0xfe, (byte) 0xff };

	private byte[] srcAddr = { (byte) 0x00, (byte) 0x80 };

	private int protocolVer = 0x07;

	private int protocolType;

	/** 0x00FE: any device type. */
	private int deviceType = 0xfe;

	private PhyType phyType = PhyType.TCP;

	private int option;

	private byte[] barcode = new byte[0];

	private int msgSeq;

	public byte[] getDstAddr() {
		return dstAddr;
	}

	public void setDstAddr(byte[] dstAddr) {
		this.dstAddr = dstAddr;
	}

	public byte[] getSrcAddr() {
		return srcAddr;
	}

	public void setSrcAddr(byte[] srcAddr) {
		this.srcAddr = srcAddr;
	}

	public int getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(int protocolVer) {
		this.protocolVer = protocolVer;
	}

	public int getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public PhyType getPhyType() {
		return phyType;
	}

	public void setPhyType(PhyType phyType) {
		this.phyType = phyType;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}

	public int getMsgSeq() {
		return msgSeq;
	}

	public void setMsgSeq(int msgSeq) {
		this.msgSeq = msgSeq;
	}

	/**
	 * Length of the barcode field: 16 when bit 0x02 of option is set (the 44-byte header), else 0.
	 */
	public static class BarcodeFx implements ValueFx {

		@Override
		public int encode(String name, Object value, Map<String, Object> params) {
			return length(params);
		}

		@Override
		public int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen) {
			return length(params);
		}

		private static int length(Map<String, Object> params) {
			return (((Integer) params.get("option")) & 0x02) != 0 ? 16 : 0;
		}
	}
}
