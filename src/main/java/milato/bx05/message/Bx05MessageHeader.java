package milato.bx05.message;

import java.util.concurrent.atomic.AtomicInteger;

import milato.bx05.message.common.EncryptionType;
import milato.bx05.message.common.PhyType;

/**
 * The 27-byte frame header of a 5-series message (layout "Bx05MessageHeader" in BXG5.layout),
 * numbers little-endian, as util.BxDataFrame reads it:
 * 0 dstAddr(2), 2 srcAddr(2), 4 protocolVer, 5 protocolType, 6 deviceType(2), 8 phyType,
 * 9 reserved, 10 msgSeq(2), 12 reserved, 13 frameLenMax, 14 encType, 15 rnd, 16 secret(6),
 * 22 data length(2), 24 CRC16 of the body(2), 26 XOR of bytes 0-25.
 * The framers (Bx5GMessageMgr*, Bx5GMessageFactory) write the length, CRC and XOR byte when they
 * pack the message; the fields without accessors here go out as zeros.
 */
public class Bx05MessageHeader implements Cloneable {

	private static final AtomicInteger SEQ = new AtomicInteger();

	/** 0xFFFE (fe ff on the wire) addresses any controller. */
	private byte[] dstAddr = { (byte) 0xfe, (byte) 0xff };

	private byte[] srcAddr = { (byte) 0x00, (byte) 0x80 };

	/** Below 7: the 27-byte header; 0xF0 marks the dynamic-area layout. */
	private int protocolVer = 0x05;

	private int protocolType;

	/** 0x00FE: any device type. */
	private int deviceType = 0xfe;

	private PhyType phyType = PhyType.TCP;

	private int msgSeq;

	private EncryptionType encType = EncryptionType.NO;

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

	public int getMsgSeq() {
		return msgSeq;
	}

	public void setMsgSeq(int msgSeq) {
		this.msgSeq = msgSeq;
	}

	public EncryptionType getEncType() {
		return encType;
	}

	public void setEncType(EncryptionType encType) {
		this.encType = encType;
	}

	/**
	 * Takes the next message sequence number (shared by all headers, 16 bits).
	 */
	public void reSeq() {
		this.msgSeq = SEQ.incrementAndGet() & 0xffff;
	}

	@Override
	public Bx05MessageHeader clone() {
		try {
			Bx05MessageHeader h = (Bx05MessageHeader) super.clone();
			h.dstAddr = dstAddr.clone();
			h.srcAddr = srcAddr.clone();
			return h;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
