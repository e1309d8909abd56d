/*
 * Drives a Wi-Fi module over UDP: it sends text AT commands for the version, the parameters, the
 * upgrade size, the upgrade start and a factory restore, and it uploads firmware in chunks, each
 * behind a 13-byte header. start() opens the DatagramClient and registers one call-in that passes
 * every incoming message to the single proxy field. Each command method replaces that proxy before
 * sending, so the newest request's callback sees all later replies, and requests should be issued
 * one at a time. The upload methods split fileDatas into packageLen pieces plus a shorter tail;
 * sendData blocks on a latch until the proxy stores a reply, and the loops compare the reply's
 * trailing packet index with sendDataIndx. Results reach the caller's ResponseWiFiHandler as a
 * Bx6GResponseCmd that wraps an ACK, a NACK or parsed data, each on a newly started thread.
 */
package milato.bx06;

import java.math.BigInteger;
import java.net.SocketException;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.global.ACK;
import milato.bx06.message.global.NACK;
import milato.bx06.message.wifi.CheckFirmware;
import milato.bx06.message.wifi.CheckWiFiParameter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.protocol.Protocol;
import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public final class Bx6GWiFiMessageFactoryEx {
	private static final Logger logger = LoggerFactory
			.getLogger(Bx6GWiFiMessageFactoryEx.class);

	/**
	 * Null until start() runs, so start() must be called before any method that sends.
	 */
	private DatagramClient client;
	/**
	 * Local address that start() binds the datagram client to.
	 */
	private String localAddress;

	private TreeMap<String, ResponseWiFiHandler<?>> handlers;
	/**
	 * The one reply callback shared by every request; the call-in registered in start() invokes
	 * whatever instance is stored here when a message arrives.
	 */
	private ResponseWiFiHandlerProxy proxy;
	private final static String WIFI_VERSION = "checkWiFiVersion";
	private final static String CHECK_PARAM = "checkParam";

	private final static String STA_STATIC = "staStatic";
	private static final String RESTORE_WIFI = "restoreWiFi";
	private final static String WIFI_UPDATE = "beginUpdateWiFi";
	private final static String STA_DHCP = "staDHCP";
	private final static String CHECK_UPGRADE = "checkUpdate";
	private final static String SET_BARCODE = "setBarcode";

	/**
	 * Firmware image: checkUpdateWiFi announces its length and the upload methods cut it into
	 * packets.
	 */
	private byte[] fileDatas;
	/**
	 * Payload bytes per whole packet; the last packet carries the remainder.
	 */
	private int packageLen;
	/**
	 * Must match the 13 bytes buildHeader writes, because the upload methods copy the payload
	 * starting at this offset.
	 */
	private int headerLen;

	public Bx6GWiFiMessageFactoryEx(String localAddress, byte[] fileDatas,
			int packageLen) {
		this.localAddress = localAddress;
		this.fileDatas = fileDatas;
		// A zero or negative size falls back to 1024 so that the division and modulo in the upload
		// methods never divide by zero.
		if (packageLen <= 0) {
			packageLen = 1024;
		}
		this.packageLen = packageLen;
		this.headerLen = 13;

		this.handlers = new TreeMap<String, ResponseWiFiHandler<?>>();
	}

	/**
	 * Builds the 13-byte packet header: byte 0 is the last-packet flag, bytes 1-2 the length,
	 * bytes 3-6 the offset, bytes 7-10 zero, bytes 11-12 the index. Example: buildHeader(false,
	 * 1024, 1024, 1) gives 00 | 00 04 | 00 04 00 00 | 00 00 00 00 | 01 00.
	 */
	public byte[] buildHeader(boolean updateResult, int curPackLen, int offset,
			int CurIndex) {
		headerLen = 13;
		byte[] packHeader = new byte[headerLen];

		// 1: last packet, 0: more packets follow
		packHeader[0] = (byte) (updateResult == true ? 1 : 0);
		// data length
		byte[] packLenArray = new byte[4];
		// Splits the length into four bytes, least significant first; 1024 becomes 00 04 00 00.
		packLenArray[0] = (byte) curPackLen;
		packLenArray[1] = (byte) (curPackLen >>> 8);
		packLenArray[2] = (byte) (curPackLen >>> 16);
		packLenArray[3] = (byte) (curPackLen >>> 24);

		// Only two of the four length bytes fit. When the low two are both zero, the next two are
		// used instead; for 65536 (00 00 01 00) the header gets 01 00, while for 1024 it gets 00
		// 04.
		if (packLenArray[0] == 0x00 && packLenArray[1] == 0x00) {
			packHeader[1] = packLenArray[2];
			packHeader[2] = packLenArray[3];
		} else {
			packHeader[1] = packLenArray[0];
			packHeader[2] = packLenArray[1];
		}

		// offset
		byte[] _offsetarray = new byte[4];
		// The offset keeps all four bytes, least significant first; 2048 is written as 00 08 00 00
		// into bytes 3 to 6.
		_offsetarray[0] = (byte) offset;
		_offsetarray[1] = (byte) (offset >>> 8);
		_offsetarray[2] = (byte) (offset >>> 16);
		_offsetarray[3] = (byte) (offset >>> 24);
		// 数组部分赋值
		packHeader[3] = _offsetarray[0];
		packHeader[4] = _offsetarray[1];
		packHeader[5] = _offsetarray[2];
		packHeader[6] = _offsetarray[3];

		// Bytes 7 to 10 are written as zero for every packet.
		packHeader[7] = 0x00;
		packHeader[8] = 0x00;
		packHeader[9] = 0x00;
		packHeader[10] = 0x00;

		// packet index
		byte[] _indxarray = new byte[4];
		_indxarray[0] = (byte) CurIndex;
		_indxarray[1] = (byte) (CurIndex >>> 8);
		_indxarray[2] = (byte) (CurIndex >>> 16);
		_indxarray[3] = (byte) (CurIndex >>> 24);
		// The index uses the same two-byte choice as the length; index 0 gives 00 00 on either
		// branch.
		if (_indxarray[0] == 0x00 && _indxarray[1] == 0x00) {
			packHeader[11] = _indxarray[2];
			packHeader[12] = _indxarray[3];
		} else {
			packHeader[11] = _indxarray[0];
			packHeader[12] = _indxarray[1];
		}
		return packHeader;
	}

	/**
	 * Sends every packet back to back without waiting for replies: whole packets are 500 ms apart
	 * and the tail is followed by a 1500 ms pause. The handler hears only from the proxy that is
	 * installed when a reply arrives.
	 */
	public void sendUpdateWiFiDatas_ok(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			System.out
					.println("SendData: " + ByteUtils.toHexString(fileDatas));

			// Example: 2500 bytes with packageLen 1024 gives 2 whole packets (indexes 0 and 1) and
			// a 452-byte tail with index 2.
			int packIndx = fileDatas.length / packageLen;
			int tailPackLen = fileDatas.length % packageLen;

			byte[] DatasBuf = new byte[packageLen];
			for (int i = 0; i < packIndx; i++) {

				System.arraycopy(fileDatas, packageLen * i, DatasBuf, 0,
						packageLen);

				byte[] ConnectData = new byte[packageLen + headerLen];

				boolean bCheckUpdateResult = false;

				// With no tail, the last whole packet carries the last-packet flag; otherwise the
				// tail carries it.
				if (tailPackLen == 0 && i == (packIndx - 1)) {
					bCheckUpdateResult = true;
				}

				// The offset equals packageLen times the index (0, 1024, 2048, ...), so the i == 0
				// case produces the same value.
				byte[] packHeader = buildHeader(bCheckUpdateResult,
						DatasBuf.length, i == 0 ? 0 : packageLen * i, i);
				for (int j = 0; j < packHeader.length; j++) {
					ConnectData[j] = packHeader[j];
				}

				for (int j = 0; j < DatasBuf.length; j++) {
					ConnectData[headerLen + j] = DatasBuf[j];
				}

				// Each packet installs a fresh proxy, so a late reply to an earlier packet is
				// handled by the newest one.
				proxy = new ResponseWiFiHandlerProxy() {

					public void run(byte[] devId) {
						String stringData;
						stringData = new String(devId);
						System.out.println(ByteUtils.toHexString(devId));

						Bx6GResponseCmd respack = null;
						if (devId.length > 7) {
							byte[] b_replyDataIndx = new byte[4];
							for (int i = 3; i < 8 - 1; i++) {
								b_replyDataIndx[i - 3] = devId[i];
							}
						}

						// A reply whose text contains OK becomes an OK response wrapping a
						// deserialized ACK; any other reply leaves respack null, and the handler
						// receives null.
						if (stringData.contains("OK")) {
							byte[] global_cmd = new byte[7];
							Bx06Message cmd = new Bx06Message();

							ACK ack0;
							try {
								ack0 = (ACK) DataExFactory.deserialize("BXG6",
										"global.ACK", global_cmd);
							} catch (BlockCodecException e) {
								ack0 = null;
								e.printStackTrace();
							}

							respack = new Bx6GResponseCmd<>(cmd.getHeader(),
									ack0, null, "OK");
						}

						final Bx6GResponseCmd respack_intent = respack;
						// The handler runs on its own new thread, so a slow handler does not hold
						// up the code that delivered the reply.
						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								handler.run(respack_intent);
							}
						});
						t.start();
					}
				};

				// Fire and forget: the loop moves on after the fixed sleep whether or not the
				// device answered.
				client.send(ConnectData);

				Thread.sleep(500);
			}

			// The tail packet is sent only when the length is not a multiple of packageLen, and it
			// always carries the last-packet flag.
			if (tailPackLen > 0) {
				DatasBuf = new byte[tailPackLen];
				System.arraycopy(fileDatas, packIndx * packageLen, DatasBuf,
						0, tailPackLen);
				byte[] ConnectData = new byte[DatasBuf.length + headerLen];

				// The tail's offset is the file length minus the tail length: 2500 - 452 = 2048 in
				// the example above.
				byte[] packHeader = buildHeader(true, DatasBuf.length,
						fileDatas.length - DatasBuf.length, packIndx);
				for (int j = 0; j < packHeader.length; j++) {
					ConnectData[j] = packHeader[j];
				}

				for (int j = 0; j < DatasBuf.length; j++) {
					ConnectData[headerLen + j] = DatasBuf[j];
				}

				proxy = new ResponseWiFiHandlerProxy() {

					public void run(byte[] devId) {
						String stringData;
						stringData = new String(devId);
						System.out.println(ByteUtils.toHexString(devId));

						if (devId.length > 7) {
							byte[] b_replyDataIndx = new byte[4];
							for (int i = 3; i < 8 - 1; i++) {
								b_replyDataIndx[i - 3] = devId[i];
							}
						}

						Bx6GResponseCmd respack = null;
						if (stringData.contains("OK")) {
							byte[] global_cmd = new byte[7];
							Bx06Message cmd = new Bx06Message();
							ACK ack0;
							try {
								ack0 = (ACK) DataExFactory.deserialize("BXG6",
										"global.ACK", global_cmd);
							} catch (BlockCodecException e) {
								ack0 = null;
								e.printStackTrace();

							}

							respack = new Bx6GResponseCmd<>(cmd.getHeader(),
									ack0, null, "OK");
						}

						final Bx6GResponseCmd respack_intent = respack;
						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								handler.run(respack_intent);
							}
						});
						t.start();
					}
				};

				client.send(ConnectData);

				// The longer pause gives the device time to answer the last packet before the
				// method returns.
				Thread.sleep(1500);
			}

		} catch (Exception ex) {
			// Any failure is only logged here; the handler is not called on this path.
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Upload that waits for each reply. It resends whole packets after a timeout, follows the
	 * packet index the device reports, and then sends the tail with up to two rounds of retries.
	 * The caller learns the outcome through one OK or NOT OK response.
	 */
	public void sendUpdateWiFiDatasold(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			Boolean bData = false;
			Boolean bSendFin = false;

			int packIndx = fileDatas.length / packageLen;
			int tailPackLen = fileDatas.length % packageLen;

			byte[] DatasBuf = new byte[packageLen];
			for (int i = 0; i < packIndx; i++) {
				// Both shared reply fields are cleared before each send, so a timed-out sendData
				// returns an empty array instead of the previous reply.
				strResult = "";
				replyResult = new byte[0];
				System.out.println("wait send data index : " + i);
				// Set after a packet's retries run out, which aborts the remaining packets.
				if (bSendFin) {
					bData = false;
					break;
				}

				System.arraycopy(fileDatas, packageLen * i, DatasBuf, 0,
						packageLen);

				byte[] ConnectData = new byte[packageLen + headerLen];

				boolean bCheckUpdateResult = false;

				if (tailPackLen == 0 && i == (packIndx - 1)) {
					bCheckUpdateResult = true;
				}

				byte[] packHeader = buildHeader(bCheckUpdateResult,
						DatasBuf.length, i == 0 ? 0 : packageLen * i, i);
				for (int j = 0; j < packHeader.length; j++) {
					ConnectData[j] = packHeader[j];
				}

				for (int j = 0; j < DatasBuf.length; j++) {
					ConnectData[headerLen + j] = DatasBuf[j];
				}

				// Blocks for up to 3 s waiting for the device's reply to this packet.
				byte[] result = sendData(ConnectData, i);
				if (result.length > 0) {
					String strResult = new String(result);
					String hexStr = ByteUtils.toHexString(result);
					System.out.println("HexString : " + hexStr);
					// The qualified name is needed because the local strResult declared just above
					// hides the static field; the field keeps the hex text for the check made
					// after the tail.
					Bx6GWiFiMessageFactoryEx.strResult = hexStr;

					// byte[] -> int 처리
					byte[] b_replyDataIndx = new byte[2];
					// The last two reply bytes are read least significant first and then reversed
					// for BigInteger, which reads big-endian. A reply ending 05 00 yields 5; one
					// ending 00 80 yields -32768 because BigInteger is signed.
					b_replyDataIndx[0] = result[result.length - 2];
					b_replyDataIndx[1] = result[result.length - 1];
					b_replyDataIndx = ByteUtils.reverse(b_replyDataIndx);
					BigInteger bigInt = new BigInteger(b_replyDataIndx);
					int replyDataIndx = bigInt.intValue();
					System.out.println("send Indx: " + sendDataIndx);
					System.out.println("reply Index : " + replyDataIndx);

					// When the index matches and the reply carries no error marker, i is set to
					// the reported index, and the for loop's i++ then moves to the next packet.
					if (replyDataIndx == sendDataIndx) {

						if (hexStr.equals("45-52-00")
								|| hexStr.equals("45-52-52")
								|| hexStr.contains("45-52")
								|| strResult.contains("ER")
								|| strResult.contains("er")) {
							bData = false;
							System.out.println("hexStr: " + hexStr);
							System.out.println("str: " + strResult);
						} else {
							bData = true;
							i = replyDataIndx;
							System.out.println("else: " + replyResult);
						}
					} else {
						// continue after the packet the device reported
						bData = false;
						// The loop's i++ then resumes one past the reported packet; indexes beyond
						// the current packet or negative ones are ignored.
						if (isPacketIndex(replyDataIndx, i)) {
							i = replyDataIndx;
						}
					}

				}

				// 타임 아웃
				else { // 미확인 결과
					// The empty-reply path resends the same packet. The budget is checked after
					// each failed attempt (3, 2, 1, 0, -1), which allows up to five resends before
					// giving up.
					int reTry = 3;
					while (true) {
						if (bData) {
							break;
						}
						strResult = "";
						replyResult = new byte[0];
						// This 3 s pause comes on top of the 3 s wait inside sendData, so each
						// failed resend costs about 6 s.
						Thread.sleep(3000);
						byte[] replyData = sendData(ConnectData, i);
						if (replyData.length > 0) {
							String strReplyResult = new String(replyData);
							String hexReplyResult = ByteUtils
									.toHexString(replyData);
							System.out.println("HexString : " + hexReplyResult);
							Bx6GWiFiMessageFactoryEx.strResult = hexReplyResult;

							// byte[] -> int 처리
							byte[] b_replyDataIndx = new byte[2];
							b_replyDataIndx[0] = replyData[replyData.length - 2];
							b_replyDataIndx[1] = replyData[replyData.length - 1];
							b_replyDataIndx = ByteUtils.reverse(b_replyDataIndx);
							BigInteger bigInt = new BigInteger(b_replyDataIndx);
							int replyDataIndx = bigInt.intValue();
							System.out.println("send Indx: " + sendDataIndx);
							System.out.println("reply Index : " + replyDataIndx);

							if (replyDataIndx != sendDataIndx) {
								bData = false;
								if (isPacketIndex(replyDataIndx, i)) {
									i = replyDataIndx;
								}
							} else if (hexReplyResult.equals("45-52-00")
									|| hexReplyResult.equals("45-52-52")
									|| hexReplyResult.contains("45-52")
									|| strReplyResult.contains("ER")
									|| strReplyResult.contains("er")) {
								bData = false;
								System.out.println("hexStr: "
										+ hexReplyResult);
								System.out.println("str: "
										+ strReplyResult);
							} else {
								bData = true;
								System.out.println("else: " + replyResult);
							}
						}

						if (bData) {
							bSendFin = false;
							break;
						}

						// Retries are exhausted: bSendFin makes the next pass of the outer loop
						// break out, which leads to the NOT OK report.
						if (reTry < 0) {
							bData = false;
							bSendFin = true;
							break;
						}
						reTry--;
					}
				}
			}

			// Any packet loop that ends without a good reply reports NOT OK and skips the tail.
			if (bData == false) {
				final byte[] global_cmd_nack = new byte[7];
				final byte[] global_cmd_ack = new byte[7];
				// The NACK is deserialized from a seven-byte block whose first five bytes are 0x01
				// and whose last two are zero.
				global_cmd_nack[0] = 0x01;
				global_cmd_nack[1] = 0x01;
				global_cmd_nack[2] = 0x01;
				global_cmd_nack[3] = 0x01;
				global_cmd_nack[4] = 0x01;

				final Bx06Message cmd = new Bx06Message();

				ACK ack0 = null;
				NACK nak0 = null;
				try {
					ack0 = (ACK) DataExFactory.deserialize("BXG6",
							"global.ACK", global_cmd_ack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				try {
					nak0 = (NACK) DataExFactory.deserialize("BXG6",
							"global.NACK", global_cmd_nack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}

				// The ACK slot stays null, so the handler gets only the NACK and the text NOT OK.
				Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
						cmd.getHeader(), null, nak0, "NOT OK");

				final Bx6GResponseCmd respack_intent = respack;
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack_intent);
					}
				});
				t.start();
				return;
			}

			// Short pause between the last whole packet and the tail.
			Thread.sleep(100);

			if (tailPackLen > 0) {
				strResult = "";
				replyResult = new byte[0];
				DatasBuf = new byte[tailPackLen];
				System.arraycopy(fileDatas, packIndx * packageLen, DatasBuf,
						0, tailPackLen);

				byte[] ConnectData = new byte[DatasBuf.length + headerLen];

				// The tail header always sets the last-packet flag and uses packIndx as its index.
				byte[] packHeader = buildHeader(true, DatasBuf.length,
						fileDatas.length - DatasBuf.length, packIndx);
				for (int j = 0; j < packHeader.length; j++) {
					ConnectData[j] = packHeader[j];
				}

				for (int j = 0; j < DatasBuf.length; j++) {
					ConnectData[headerLen + j] = DatasBuf[j];
				}

				byte[] result = sendData(ConnectData, packIndx);
				if (result.length > 0) {
					String strResult = new String(result);
					String hexStr = ByteUtils.toHexString(result);
					System.out.println("HexString : " + hexStr);
					Bx6GWiFiMessageFactoryEx.strResult = hexStr;

					// byte[] -> int 처리
					byte[] b_replyDataIndx = new byte[2];
					b_replyDataIndx[0] = result[result.length - 2];
					b_replyDataIndx[1] = result[result.length - 1];
					b_replyDataIndx = ByteUtils.reverse(b_replyDataIndx);
					BigInteger bigInt = new BigInteger(b_replyDataIndx);
					int replyDataIndx = bigInt.intValue();
					System.out.println("send Indx: " + sendDataIndx);
					System.out.println("reply Index : " + replyDataIndx);

					// The tail is accepted when the index matches, or when a non-matching reply
					// has no error marker.
					if (replyDataIndx == sendDataIndx) {
						bData = true;
						System.out.println("replyDataIndx == sendDataIndx"
								+ replyResult);
					} else {
						if (hexStr.equals("45-52-00")
								|| hexStr.equals("45-52-52")
								|| hexStr.contains("45-52")
								|| strResult.contains("ER")
								|| strResult.contains("er")) {

							bData = false;
							System.out.println("hexStr: " + hexStr);
							System.out.println("str: " + strResult);
						} else {
							bData = true;
							System.out.println("else: " + replyResult);
						}
					}
				}

				// 미확인 결과
				int reTry = 3;
				// Resends the tail, with a 3 s pause before each attempt, until it is accepted or
				// five resends have failed.
				while (!bData) {
					strResult = "";
					replyResult = new byte[0];
					Thread.sleep(3000);
					byte[] replyData = sendData(ConnectData, packIndx);

					if (replyData.length > 0) {
						String strReplyResult = new String(replyData);
						String hexReplyResult = ByteUtils
								.toHexString(replyData);
						System.out.println("HexString : "
								+ hexReplyResult);
						Bx6GWiFiMessageFactoryEx.strResult = hexReplyResult;

						// byte[] -> int 처리
						byte[] b_replyDataIndx = new byte[2];
						b_replyDataIndx[0] = replyData[replyData.length - 2];
						b_replyDataIndx[1] = replyData[replyData.length - 1];
						b_replyDataIndx = ByteUtils
								.reverse(b_replyDataIndx);
						BigInteger bigInt = new BigInteger(
								b_replyDataIndx);
						int replyDataIndx = bigInt.intValue();
						System.out.println("send Indx: " + sendDataIndx);
						System.out.println("reply Index : "
								+ replyDataIndx);

						if (replyDataIndx == sendDataIndx) {
							bData = true;
							System.out
									.println("replyDataIndx == sendDataIndx"
											+ replyResult);
						} else {

							if (hexReplyResult.equals("45-52-00")
									|| hexReplyResult.equals("45-52-52")
									|| hexReplyResult.contains("45-52")
									|| strReplyResult.contains("ER")
									|| strReplyResult.contains("er")) {
								bData = false;
								System.out.println("hexStr: "
										+ hexReplyResult);
								System.out.println("str: "
										+ strReplyResult);

							} else {
								bData = true;
								System.out.println("else: "
										+ replyResult);
							}
						}
					}

					if (bData) {
						break;
					}
					if (reTry < 0) {
						break;
					}
					reTry--;
				}

				// The check below reads the static strResult, which holds the hex text of the last
				// reply, because the local strResult declared inside the reply branches is out of
				// scope here.
				Thread.sleep(100);
				// an error code in the last reply forces another round of retries
				if ((strResult != "")
						&& (strResult.equals("45-52-00")
								|| strResult.equals("45-52-52")
								|| strResult.equals("45-52-10") || strResult
									.contains("45-52"))) {
					bData = false;

					// A fresh budget of up to five resends follows the same acceptance rules as
					// the first round.
					reTry = 3;
					while (!bData) {
						replyResult = new byte[0];
						Thread.sleep(3000);
						byte[] replyData = sendData(ConnectData, packIndx);

						if (replyData.length > 0) {
							String strReplyResult = new String(replyData);
							String hexReplyResult = ByteUtils
									.toHexString(replyData);
							System.out.println("HexString : " + hexReplyResult);
							Bx6GWiFiMessageFactoryEx.strResult = hexReplyResult;

							// byte[] -> int 처리
							byte[] b_replyDataIndx = new byte[2];
							b_replyDataIndx[0] = replyData[replyData.length - 2];
							b_replyDataIndx[1] = replyData[replyData.length - 1];
							b_replyDataIndx = ByteUtils
									.reverse(b_replyDataIndx);
							BigInteger bigInt = new BigInteger(b_replyDataIndx);
							int replyDataIndx = bigInt.intValue();
							System.out.println("send Indx: " + sendDataIndx);
							System.out.println("reply Index : " + replyDataIndx);

							if (replyDataIndx == sendDataIndx) {
								bData = true;
								System.out.println("replyDataIndx == sendDataIndx"
										+ replyResult);
							} else {

								if (hexReplyResult.equals("45-52-00")
										|| hexReplyResult.equals("45-52-52")
										|| hexReplyResult.contains("45-52")
										|| strReplyResult.contains("ER")
										|| strReplyResult.contains("er")) {
									bData = false;
									System.out.println("hexStr: "
											+ hexReplyResult);
									System.out.println("str: "
											+ strReplyResult);

								} else {
									bData = true;
									System.out.println("else: " + replyResult);
								}
							}
						}

						if (bData) {
							break;
						}
						if (reTry < 0) {
							bData = false;
							break;
						}
						reTry--;
					}

				}

				// Reports the tail's final state: NOT OK wrapping a NACK, or OK wrapping an ACK.
				if (bData == false) {
					final byte[] global_cmd_nack = new byte[7];
					final byte[] global_cmd_ack = new byte[7];
					global_cmd_nack[0] = 0x01;
					global_cmd_nack[1] = 0x01;
					global_cmd_nack[2] = 0x01;
					global_cmd_nack[3] = 0x01;
					global_cmd_nack[4] = 0x01;

					final Bx06Message cmd = new Bx06Message();

					ACK ack0 = null;
					NACK nak0 = null;
					try {
						ack0 = (ACK) DataExFactory.deserialize("BXG6",
								"global.ACK", global_cmd_ack);
					} catch (BlockCodecException e) {
						e.printStackTrace();
					}
					try {
						nak0 = (NACK) DataExFactory.deserialize("BXG6",
								"global.NACK", global_cmd_nack);
					} catch (BlockCodecException e) {
						e.printStackTrace();
					}

					Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
							cmd.getHeader(), null, nak0, "NOT OK");

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				} else {
					final byte[] global_cmd_ack = new byte[7];

					final Bx06Message cmd = new Bx06Message();

					ACK ack0 = null;
					try {
						ack0 = (ACK) DataExFactory.deserialize("BXG6",
								"global.ACK", global_cmd_ack);
					} catch (BlockCodecException e) {
						e.printStackTrace();
					}

					Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
							cmd.getHeader(), ack0, null, "OK");

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();

				}
			}

		} catch (Exception ex) {
			// Unlike the fire-and-forget variant, this method still reports NOT OK to the handler
			// after an exception.
			logger.error(client.getName() + "> send failed", ex);
			final byte[] global_cmd_nack = new byte[7];
			final byte[] global_cmd_ack = new byte[7];
			global_cmd_nack[0] = 0x01;
			global_cmd_nack[1] = 0x01;
			global_cmd_nack[2] = 0x01;
			global_cmd_nack[3] = 0x01;
			global_cmd_nack[4] = 0x01;

			final Bx06Message cmd = new Bx06Message();

			ACK ack0 = null;
			NACK nak0 = null;
			try {
				ack0 = (ACK) DataExFactory.deserialize("BXG6", "global.ACK",
						global_cmd_ack);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}
			try {
				nak0 = (NACK) DataExFactory.deserialize("BXG6", "global.NACK",
						global_cmd_nack);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}

			Bx6GResponseCmd respack = new Bx6GResponseCmd<>(cmd.getHeader(),
					null, nak0, "NOT OK");

			final Bx6GResponseCmd respack_intent = respack;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					handler.run(respack_intent);
				}
			});
			t.start();

		}
	}

	/**
	 * Upload that retries each whole packet until the device confirms it, rewinding to an earlier
	 * packet when the device reports one, and then sends the tail. One OK or NOT OK response
	 * reaches the handler, unless a packet reports success while bSendFin is set.
	 */
	public void sendUpdateWiFiDatas(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			Boolean bData = false;
			Boolean bSendFin = false;

			int packIndx = fileDatas.length / packageLen;
			int tailPackLen = fileDatas.length % packageLen;

			byte[] DatasBuf = new byte[packageLen];
			// i is the packet being sent; packReTry is the remaining budget for that packet and is
			// reset after each confirmed packet.
			int i = 0;
			int packReTry = 3;
			Boolean bResult;
			while (true) {
				strResult = "";
				replyResult = new byte[0];
				// Ends the whole-packet phase once every whole packet is confirmed and a tail
				// exists. When the file is shorter than one packet, packIndx is 0, so this exits
				// at once and only the tail is sent.
				if (tailPackLen > 0 && i >= packIndx) {
					bResult = true;
					break;
				}
				// The post-decrement lets the values 3, 2, 1 and 0 pass, so a packet is sent at
				// most four times in a row without confirmation before the phase fails.
				if (packReTry-- < 0) {
					bResult = false;
					break;
				}
				System.out.println("wait send data index : " + i);

				// Copies a full packageLen slice. An empty file has no slice to copy, so the copy
				// throws and the catch reports NOT OK.
				System.arraycopy(fileDatas, packageLen * i, DatasBuf, 0,
						packageLen);

				byte[] ConnectData = new byte[headerLen + packageLen];

				// The last-packet flag is set only on the final whole packet when the length
				// divides exactly.
				byte[] packHeader = buildHeader(
						tailPackLen == 0 && i == (packIndx - 1), packageLen,
						i == 0 ? 0 : packageLen * i, i);
				for (int j = 0; j < packHeader.length; j++) {
					ConnectData[j] = packHeader[j];
				}

				for (int j = 0; j < packageLen; j++) {
					ConnectData[headerLen + j] = DatasBuf[j];
				}

				byte[] result = sendData(ConnectData, i);
				if (result.length > 0) {
					String strResult = new String(result);
					String hexStr = ByteUtils.toHexString(result);
					System.out.println("HexString : " + hexStr);
					Bx6GWiFiMessageFactoryEx.strResult = hexStr;

					int replyDataIndx;
					// A reply shorter than 9 bytes is treated as having the expected index, so
					// only its error markers decide the outcome.
					if (result.length < 9) {
						// short replies carry no packet index
						replyDataIndx = sendDataIndx;
						System.out.println("reply len < 9");
					} else {
						// byte[] -> int 처리
						byte[] b_replyDataIndx = new byte[2];
						// Reads the last two bytes least significant first; for example 03 00
						// gives index 3.
						b_replyDataIndx[0] = result[result.length - 2];
						b_replyDataIndx[1] = result[result.length - 1];
						b_replyDataIndx = ByteUtils.reverse(b_replyDataIndx);
						BigInteger bigInt = new BigInteger(b_replyDataIndx);
						replyDataIndx = bigInt.intValue();
						System.out.println("send Indx: " + sendDataIndx);
						System.out.println("reply Index : " + replyDataIndx);
					}

					// When the index does not match, i rewinds to the reported packet if it lies
					// between 0 and the current packet; packReTry is not reset, so rewinds use up
					// the same budget.
					if (replyDataIndx != sendDataIndx) {
						// resend from the packet the device reported
						bData = false;
						if (isPacketIndex(replyDataIndx, i)) {
							i = replyDataIndx;
						}
					} else if (!hexStr.equals("45-52-00")
							&& !hexStr.equals("45-52-52")
							&& !hexStr.contains("45-52")
							&& !strResult.contains("ER")
							&& !strResult.contains("er")) {
						bData = true;
						System.out.println("else: " + replyResult);
						// Leaves the loop after the last whole packet without incrementing, so the
						// tail phase sends packIndx next.
						if (i >= packIndx - 1) {
							bResult = true;
							break;
						}
						if (bSendFin) {
							bResult = false;
							break;
						}
						// Moves to the next packet with a fresh budget of four sends.
						i++;
						packReTry = 3;
					} else {
						// An error reply resends the same packet on the next pass and uses up one
						// attempt.
						bData = false;
						System.out.println("hexStr: " + hexStr);
						System.out.println("str: " + strResult);
					}
				} else {
					// No reply within sendData's 3 s wait: a further 3 s pause, then the same
					// packet is sent again.
					Thread.sleep(3000);
				}
			}

			// Budget exhausted in the whole-packet phase: NOT OK is reported and the tail is never
			// sent.
			if (bResult == false) {
				final byte[] global_cmd_nack = new byte[7];
				final byte[] global_cmd_ack = new byte[7];
				global_cmd_nack[0] = 0x01;
				global_cmd_nack[1] = 0x01;
				global_cmd_nack[2] = 0x01;
				global_cmd_nack[3] = 0x01;
				global_cmd_nack[4] = 0x01;

				final Bx06Message cmd = new Bx06Message();

				ACK ack0 = null;
				NACK nak0 = null;
				try {
					ack0 = (ACK) DataExFactory.deserialize("BXG6",
							"global.ACK", global_cmd_ack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				try {
					nak0 = (NACK) DataExFactory.deserialize("BXG6",
							"global.NACK", global_cmd_nack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}

				Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
						cmd.getHeader(), null, nak0, "NOT OK");

				final Bx6GResponseCmd respack_intent = respack;
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack_intent);
					}
				});
				t.start();
				return;
			}

			Thread.sleep(100);

			// every whole packet is through; the shorter last one follows, if there is one
			if (bResult) {
				int reTry = 3;
				// Without a tail there is nothing left to send, so the upload already counts as
				// OK.
				bResult = tailPackLen == 0;
				while (tailPackLen > 0) {
					strResult = "";
					replyResult = new byte[0];
					// The budget is checked before each send (3, 2, 1, 0), which allows at most
					// four tail sends.
					if (reTry < 0) {
						break;
					}

					DatasBuf = new byte[tailPackLen];
					System.arraycopy(fileDatas, packIndx * packageLen,
							DatasBuf, 0, tailPackLen);

					byte[] ConnectData = new byte[headerLen + DatasBuf.length];

					byte[] packHeader = buildHeader(true, DatasBuf.length,
							fileDatas.length - DatasBuf.length, packIndx);
					for (int j = 0; j < packHeader.length; j++) {
						ConnectData[j] = packHeader[j];
					}

					for (int j = 0; j < DatasBuf.length; j++) {
						ConnectData[headerLen + j] = DatasBuf[j];
					}

					byte[] replyData = sendData(ConnectData, packIndx);
					if (replyData.length > 0) {
						String strReplyResult = new String(replyData);
						String hexReplyResult = ByteUtils
								.toHexString(replyData);
						System.out.println("HexString : " + hexReplyResult);
						Bx6GWiFiMessageFactoryEx.strResult = hexReplyResult;

						// Short replies keep -1, which never equals sendDataIndx because packIndx
						// is never negative.
						int replyDataIndx = -1;
						if (replyData.length >= 9) {
							// byte[] -> int 처리
							byte[] b_replyDataIndx = new byte[2];
							b_replyDataIndx[0] = replyData[replyData.length - 2];
							b_replyDataIndx[1] = replyData[replyData.length - 1];
							b_replyDataIndx = ByteUtils.reverse(b_replyDataIndx);
							BigInteger bigInt = new BigInteger(b_replyDataIndx);
							replyDataIndx = bigInt.intValue();
							System.out.println("send Indx: " + sendDataIndx);
							System.out.println("reply Index : " + replyDataIndx);
						}

						// A long reply whose index equals the tail's index confirms the upload.
						if (replyDataIndx == sendDataIndx) {
							bResult = true;
							System.out.println("replyDataIndx == sendDataIndx"
									+ replyResult);
							break;
						}

						// short replies carry no packet index
						if (replyData.length < 9
								&& !hexReplyResult.equals("45-52-00")
								&& !hexReplyResult.equals("45-52-52")
								&& !hexReplyResult.contains("45-52")
								&& !strReplyResult.contains("ER")
								&& !strReplyResult.contains("er")) {
							bResult = true;
							System.out.println("else: " + replyResult);
							break;
						}

						// A long reply with the wrong index, or any reply with an error marker,
						// marks the tail as failed and lets the loop send it again.
						bResult = false;
						System.out.println("hexStr: " + hexReplyResult);
						System.out.println("str: " + strReplyResult);
					}
					// An empty reply also uses up one attempt, with no pause beyond the wait
					// inside sendData.
					reTry--;
				}

				// The tail was confirmed, or there was no tail: OK wrapping an ACK.
				if (bResult) {
					final byte[] global_cmd_ack = new byte[7];

					final Bx06Message cmd = new Bx06Message();

					ACK ack0;
					try {
						ack0 = (ACK) DataExFactory.deserialize("BXG6",
								"global.ACK", global_cmd_ack);
					} catch (BlockCodecException e) {
						ack0 = null;
						e.printStackTrace();
					}

					Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
							cmd.getHeader(), ack0, null, "OK");

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
					return;
				}

				// All tail attempts failed: NOT OK wrapping a NACK.
				final byte[] global_cmd_nack = new byte[7];
				final byte[] global_cmd_ack = new byte[7];
				global_cmd_nack[0] = 0x01;
				global_cmd_nack[1] = 0x01;
				global_cmd_nack[2] = 0x01;
				global_cmd_nack[3] = 0x01;
				global_cmd_nack[4] = 0x01;

				final Bx06Message cmd = new Bx06Message();

				ACK ack0 = null;
				NACK nak0 = null;
				try {
					ack0 = (ACK) DataExFactory.deserialize("BXG6",
							"global.ACK", global_cmd_ack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				try {
					nak0 = (NACK) DataExFactory.deserialize("BXG6",
							"global.NACK", global_cmd_nack);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}

				Bx6GResponseCmd respack = new Bx6GResponseCmd<>(
						cmd.getHeader(), null, nak0, "NOT OK");

				final Bx6GResponseCmd respack_intent = respack;
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack_intent);
					}
				});
				t.start();
				return;
			}

		} catch (Exception ex) {
			// Exceptions are logged and also reported as NOT OK, so the handler still hears back.
			logger.error(client.getName() + "> send failed", ex);
			final byte[] global_cmd_nack = new byte[7];
			final byte[] global_cmd_ack = new byte[7];
			global_cmd_nack[0] = 0x01;
			global_cmd_nack[1] = 0x01;
			global_cmd_nack[2] = 0x01;
			global_cmd_nack[3] = 0x01;
			global_cmd_nack[4] = 0x01;

			final Bx06Message cmd = new Bx06Message();

			ACK ack0 = null;
			NACK nak0 = null;
			try {
				ack0 = (ACK) DataExFactory.deserialize("BXG6", "global.ACK",
						global_cmd_ack);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}
			try {
				nak0 = (NACK) DataExFactory.deserialize("BXG6", "global.NACK",
						global_cmd_nack);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}

			Bx6GResponseCmd respack = new Bx6GResponseCmd<>(cmd.getHeader(),
					null, nak0, "NOT OK");

			final Bx6GResponseCmd respack_intent = respack;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					handler.run(respack_intent);
				}
			});
			t.start();
		}
	}

	/**
	 * Latest reply stored by the proxy that sendData installs; callers reset it to empty before
	 * each send.
	 */
	private byte[] replyResult = new byte[0];
	/**
	 * Static, so every instance shares it; it holds the hex text of the most recent reply that the
	 * upload loops stored.
	 */
	static String strResult = "";

	/**
	 * Sends one packet and waits up to 3 s for the reply. It returns the reply bytes, or an empty
	 * array if sending failed or the wait was interrupted. On a timeout it returns whatever
	 * replyResult holds, which the callers have just reset to empty.
	 */
	private byte[] sendData(byte[] _connectData, int iIndx) {
		// Recorded so that the callers can compare the reply's packet index against the packet
		// actually sent.
		sendDataIndx = iIndx;

		System.out.println("send data...");

		final CountDownLatch replied = new CountDownLatch(1);
		// Installed before the send so that a fast reply cannot reach an older proxy; the latch
		// releases the waiting thread as soon as the reply is stored.
		proxy = new ResponseWiFiHandlerProxy() {
			public void run(byte[] replyData) {
				replyResult = replyData;
				replied.countDown();
			}
		};

		try {
			client.send(_connectData);
		} catch (SocketException e) {
			e.printStackTrace();
			return new byte[0];
		}

		// wait for the device's reply, as long as the pause before a resend
		try {
			// The await's return value is not checked; a timeout and a reply both fall through to
			// returning replyResult.
			replied.await(3000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			logger.error(client.getName() + "> send failed! ", e.getMessage());
			e.printStackTrace();
			return new byte[0];
		}

		System.out.println("result: >> " + replyResult);

		return replyResult;

	}

	/**
	 * Index of the packet most recently passed to sendData.
	 */
	private int sendDataIndx = 0;

	/**
	 * Accepts an index from 0 up to the current packet inclusive, so the device can only rewind
	 * the upload. With current 5, index 3 is accepted, while 7 and -1 are rejected.
	 */
	private static boolean isPacketIndex(int index, int current) {
		return index >= 0 && index <= current;
	}

	/**
	 * Sends the upgrade start command; the text reply UpGrade Staring or OK becomes an OK response
	 * with an ACK, and anything else becomes an ERROR response with a NACK.
	 */
	public void startUpdateWiFi(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			byte[] sendData = "AT+ENUPGRADE".getBytes();

			proxy = new ResponseWiFiHandlerProxy() {

				public void run(byte[] devId) {
					String stringData;
					stringData = new String(devId);
					System.out.println(stringData);

					Bx06Message cmd = new Bx06Message();
					Bx6GResponseCmd respack = null;
					// Exact string matches: a reply with extra characters, such as a trailing line
					// break, falls into the ERROR branch.
					if (stringData.equals("UpGrade Staring")
							|| stringData.equals("OK")) {
						byte[] global_cmd = new byte[7];

						ACK ack0;
						try {
							ack0 = (ACK) DataExFactory.deserialize("BXG6",
									"global.ACK", global_cmd);
						} catch (BlockCodecException e) {
							ack0 = null;
							e.printStackTrace();
						}

						respack = new Bx6GResponseCmd<>(cmd.getHeader(), ack0,
								null, "OK");
					} else {
						byte[] global_cmd_nack = new byte[7];
						global_cmd_nack[0] = 0x01;
						global_cmd_nack[1] = 0x01;
						global_cmd_nack[2] = 0x01;
						global_cmd_nack[3] = 0x01;
						global_cmd_nack[4] = 0x01;

						NACK nak0;
						try {
							nak0 = (NACK) DataExFactory.deserialize("BXG6",
									"global.NACK", global_cmd_nack);
						} catch (BlockCodecException e) {
							nak0 = null;
							e.printStackTrace();
						}
						respack = new Bx6GResponseCmd<>(cmd.getHeader(), null,
								nak0, "ERROR");
					}

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				}
			};
			// the handler is in place before the reply can come
			client.send(sendData);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Callback through which each command method hands its Bx6GResponseCmd to the caller.
	 */
	public interface ResponseWiFiHandler<T> {

		public void run(T devId);

	}

	/**
	 * Asks for the module's firmware version and passes it on as a CheckFirmware wrapped in the
	 * response.
	 */
	public void checkWiFiVersion(
			final ResponseWiFiHandler<Bx6GResponseCmd<CheckFirmware>> handler) {
		try {
			byte[] sendData = "AT+CHECKVER".getBytes();

			proxy = new ResponseWiFiHandlerProxy() {

				public void run(byte[] devId) {
					String stringData;
					stringData = new String(devId);
					System.out.println(stringData);

					Bx6GResponseCmd respack = null;

					CheckFirmware revFirmware = new CheckFirmware();

					// Any reply containing a capital V is taken as the version text and stored
					// unchanged; otherwise the version is set to ERROR and a NACK is attached.
					if (stringData.contains("V")) {
						revFirmware.setWifiFirmwareVer(stringData);
						Bx06Message cmd = new Bx06Message();
						respack = new Bx6GResponseCmd<>(cmd.getHeader(),
								revFirmware, null, "OK");
					} else {
						byte[] global_cmd_nack = new byte[7];

						global_cmd_nack[0] = 0x01;
						global_cmd_nack[1] = 0x01;
						global_cmd_nack[2] = 0x01;
						global_cmd_nack[3] = 0x01;
						global_cmd_nack[4] = 0x01;
						NACK nak0 = null;
						try {
							nak0 = (NACK) DataExFactory.deserialize("BXG6",
									"global.NACK", global_cmd_nack);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}

						revFirmware.setWifiFirmwareVer("ERROR");
						Bx06Message cmd = new Bx06Message();
						respack = new Bx6GResponseCmd<>(cmd.getHeader(),
								revFirmware, nak0, "ERROR");
					}

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {

						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				}
			};
			// the handler is in place before the reply can come
			client.send(sendData);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Asks for the Wi-Fi settings and parses the comma-separated reply into a CheckWiFiParameter.
	 */
	public void checkWiFiParameter(
			final ResponseWiFiHandler<Bx6GResponseCmd<CheckWiFiParameter>> handler) {
		try {
			byte[] sendData = "AT+CHECKPAR".getBytes();

			proxy = new ResponseWiFiHandlerProxy() {

				public void run(byte[] devId) {
					String stringData;
					stringData = new String(devId);
					System.out.println(stringData);

					Bx6GResponseCmd respack = null;

					CheckWiFiParameter revParameter = new CheckWiFiParameter();

					// the reply starts with the mode, followed by comma separated fields
					if (stringData.startsWith("1") || stringData.startsWith("2")
							|| stringData.startsWith("3")) {

						// The number of fields picks the layout. For example, 1,a,b,c,d has five
						// fields and fills the station setters from indexes 1 to 4, so the first
						// branch needs exactly five fields.
						String[] strList = stringData.split(",");

						if (strList.length <= 5) {
							revParameter.setWifiMode("ap wifi"); // station
																	// mode
							revParameter.setStationSSID(strList[1]);
							revParameter.setStationPwd(strList[2]);
							revParameter.setStationIP(strList[3]);
							revParameter.setStationPort(strList[4]);
						} else if (strList.length > 5 && strList.length <= 7) {
							revParameter.setWifiMode("sta wifi"); // access
																	// mode
							revParameter.setApSSID(strList[1]);
							revParameter.setApPwd(strList[2]);
							revParameter.setApMode(strList[3]);
							revParameter.setApChannel(strList[4]);
							revParameter.setApIP(strList[5]);
							revParameter.setApPort(strList[6]);
						} else if (strList.length > 7) {
							revParameter.setWifiMode("ap + sta"); // ap+station
																	// mode
							revParameter.setApSSID(strList[1]);
							revParameter.setApPwd(strList[2]);
							revParameter.setApMode(strList[3]);
							revParameter.setApChannel(strList[4]);
							revParameter.setApIP(strList[5]);
							revParameter.setApPort(strList[6]);

							revParameter.setStationSSID(strList[7]);
							revParameter.setStationPwd(strList[8]);
							revParameter.setStationIP(strList[9]);
							revParameter.setStationPort(strList[10]);
						}

						Bx06Message cmd = new Bx06Message();
						respack = new Bx6GResponseCmd<>(cmd.getHeader(),
								revParameter, null, "OK");
					} else {

						// A reply that does not start with 1, 2 or 3 yields the mode ERROR plus a
						// NACK.
						revParameter.setWifiMode("ERROR");
						byte[] global_cmd_nack = new byte[7];

						global_cmd_nack[0] = 0x01;
						global_cmd_nack[1] = 0x01;
						global_cmd_nack[2] = 0x01;
						global_cmd_nack[3] = 0x01;
						global_cmd_nack[4] = 0x01;

						NACK nak0 = null;

						try {
							nak0 = (NACK) DataExFactory.deserialize("BXG6",
									"global.NACK", global_cmd_nack);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						Bx06Message cmd = new Bx06Message();
						respack = new Bx6GResponseCmd<>(cmd.getHeader(),
								revParameter, nak0, "ERROR");
					}

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {

						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				}
			};
			// the handler is in place before the reply can come
			client.send(sendData);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Announces the upgrade size. For a 2500-byte image the command text is AT+UPGRADE=2500; only
	 * the exact reply OK counts as success.
	 */
	public void checkUpdateWiFi(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			int fileLen = fileDatas.length;
			byte[] sendData = ("AT+UPGRADE=" + fileLen).getBytes();

			proxy = new ResponseWiFiHandlerProxy() {

				public void run(byte[] devId) {
					String stringData;
					stringData = new String(devId);
					System.out.println(stringData);

					Bx6GResponseCmd respack = null;
					Bx06Message cmd = new Bx06Message();

					if (stringData.equals("OK")) {
						byte[] global_cmd = new byte[7];

						ACK ack0;
						try {
							ack0 = (ACK) DataExFactory.deserialize("BXG6",
									"global.ACK", global_cmd);
						} catch (BlockCodecException e) {
							ack0 = null;
							e.printStackTrace();
						}

						respack = new Bx6GResponseCmd<>(cmd.getHeader(), ack0,
								null, "OK");
					} else {
						byte[] global_cmd_nack = new byte[7];
						global_cmd_nack[0] = 0x01;
						global_cmd_nack[1] = 0x01;
						global_cmd_nack[2] = 0x01;
						global_cmd_nack[3] = 0x01;
						global_cmd_nack[4] = 0x01;

						NACK nak0;
						try {
							nak0 = (NACK) DataExFactory.deserialize("BXG6",
									"global.NACK", global_cmd_nack);
						} catch (BlockCodecException e) {
							nak0 = null;
							e.printStackTrace();
						}
						respack = new Bx6GResponseCmd<>(cmd.getHeader(), null,
								nak0, "ERROR");
					}

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				}
			};
			// the handler is in place before the reply can come
			client.send(sendData);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Sends the restore command; only the exact reply OK yields an OK response, and anything else
	 * yields ERROR with a NACK.
	 */
	public void restoreWiFi(
			final ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			byte[] sendData = "AT+FACBACK".getBytes();

			proxy = new ResponseWiFiHandlerProxy() {

				public void run(byte[] devId) {
					String stringData;
					stringData = new String(devId);
					System.out.println(stringData);

					Bx06Message cmd = new Bx06Message();
					Bx6GResponseCmd respack = null;
					if (stringData.equals("OK")) {
						byte[] global_cmd = new byte[7];

						ACK ack0;
						try {
							ack0 = (ACK) DataExFactory.deserialize("BXG6",
									"global.ACK", global_cmd);
						} catch (BlockCodecException e) {
							ack0 = null;
							e.printStackTrace();
						}

						respack = new Bx6GResponseCmd<>(cmd.getHeader(), ack0,
								null, "OK");
					} else {
						byte[] global_cmd_nack = new byte[7];
						global_cmd_nack[0] = 0x01;
						global_cmd_nack[1] = 0x01;
						global_cmd_nack[2] = 0x01;
						global_cmd_nack[3] = 0x01;
						global_cmd_nack[4] = 0x01;

						NACK nak0;
						try {
							nak0 = (NACK) DataExFactory.deserialize("BXG6",
									"global.NACK", global_cmd_nack);
						} catch (BlockCodecException e) {
							nak0 = null;
							e.printStackTrace();
						}
						respack = new Bx6GResponseCmd<>(cmd.getHeader(), null,
								nak0, "ERROR");
					}

					final Bx6GResponseCmd respack_intent = respack;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack_intent);
						}
					});
					t.start();
				}
			};
			// the handler is in place before the reply can come
			client.send(sendData);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * Creates the datagram client, connects it and registers the call-in that routes incoming
	 * messages to the current proxy. This must happen before any command method is used.
	 */
	public void start(int localPort, int remotePort) {
		// A zero or negative remote port is replaced by a fixed default.
		if (remotePort <= 0)
			remotePort = 0x35c9;

		@SuppressWarnings("unchecked")
		Protocol<DatagramDataController> protocol = Bx6GWiFiMessageMgrUdp
				.createProtocol();
		client = new DatagramClient(protocol, new Bx6GWiFiMessageMgrUdp(),
				"client");

		client.connect(localAddress, localPort, remotePort);

		// One call-in, registered under the name 1, receives all incoming messages; the meaning of
		// each reply depends only on which proxy is installed at that moment.
		client.registerCallin(new MessageCallIn<DatagramDataController>() {

			@Override
			public String getCmdName() {
				return "1";
			}

			public void execute(byte[] cmd, DatagramDataController controller) {
				// Messages that arrive before any command has installed a proxy are dropped.
				if (proxy != null) {
					proxy.run(cmd);
				}
			}

		});

	}

	/**
	 * Disconnects if start() ran; the proxy and the other fields are left unchanged.
	 */
	public void Stop() {
		if (client != null) {
			client.disconnect();
		}
	}

	/**
	 * Internal callback that receives the raw reply bytes; each command method installs its own
	 * implementation in the proxy field.
	 */
	interface ResponseWiFiHandlerProxy {

		public void run(byte[] devId);

	}

	private void dispatch(byte[] cmds) {

		Bx6GResponseCmd respack = null;
		String stringData;
		stringData = new String(cmds);

		if (stringData.contains("V")) {
			byte[] global_cmd = new byte[7];
			Bx06Message cmd = new Bx06Message();

			ACK ack0;
			try {
				ack0 = (ACK) DataExFactory.deserialize("BXG6", "global.ACK",
						global_cmd);
			} catch (BlockCodecException e) {
				ack0 = null;
				e.printStackTrace();
			}

			respack = new Bx6GResponseCmd<>(cmd.getHeader(), ack0, null, "OK");
		}

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
			}
		});
		t.start();

	}

	private void handlerWiFiVersion(
			ResponseWiFiHandler<Bx6GResponseCmd<ACK>> handler) {
	}
}
