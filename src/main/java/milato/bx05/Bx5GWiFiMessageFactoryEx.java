/*
 * Drives a WiFi module over UDP: it sends text AT commands (announce upgrade size, enter upgrade
 * mode, read firmware version, check parameters, factory restore) and streams a firmware image in
 * packages, each behind a 13-byte header. start must run before any other method, because it
 * creates client and registers the call-in. That call-in hands every incoming datagram to
 * whichever proxy the latest request installed, so each request replaces proxy before it sends and
 * only the newest request sees replies. Results go back as Bx5GResponseCmd values carrying an ACK
 * or a NACK built from fixed 7-byte buffers, each delivered on a newly started thread.
 */
package milato.bx05;

import java.net.SocketException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.global.ACK;
import milato.bx05.message.global.NACK;
import milato.bx05.message.wifi.CheckFirmware;
import milato.bx05.message.wifi.CheckWiFiParameter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.protocol.Protocol;
import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public final class Bx5GWiFiMessageFactoryEx {

	private static final Logger logger = LoggerFactory.getLogger(Bx5GWiFiMessageFactoryEx.class);

	/**
	 * Caller-side callback; every method here invokes it from a freshly started Thread, never on
	 * the caller's thread or the receive thread.
	 */
	public static interface ResponseWiFiHandler<T> {

		void run(T respMsg);
	}

	/**
	 * Receives the raw bytes of one incoming datagram; exactly one instance is active at a time,
	 * held in proxy.
	 */
	interface ResponseWiFiHandlerProxy {

		void run(byte[] respMsg);
	}

	/**
	 * Created and connected only by start; every send path goes through it.
	 */
	private DatagramClient client;

	/**
	 * Replaced by each request method just before it sends, so a late reply to an earlier request
	 * is handled by the newer request's proxy; null until the first request, and incoming data is
	 * dropped while it is null.
	 */
	private ResponseWiFiHandlerProxy proxy;

	/**
	 * Passed to DatagramClient.connect together with the remote port given to start.
	 */
	private String localAddress;
	
	/**
	 * The whole upgrade image, held by reference; package slicing and the AT+UPGRADE size both
	 * read it.
	 */
	private byte[] fileDatas;
	
	/**
	 * Payload bytes per full package; only the final partial package is shorter.
	 */
	private int packageLen;
	
	/**
	 * Number of header bytes in front of every package payload; buildHeader also resets it to 13.
	 */
	private int headerLen;
	
	/**
	 * This flag is static and shared by all instances. sendData records each reply here but
	 * returns the outcome of its own send.
	 */
	static volatile Boolean result = false;

	public Bx5GWiFiMessageFactoryEx(String localAddress, byte[] fileDatas, int packageLen) {
		this.localAddress=localAddress;
		this.fileDatas=fileDatas;
		// A zero or negative size falls back to 1024, so the division and remainder in the send
		// methods never divide by zero.
		this.packageLen=(packageLen > 0) ? packageLen:1024;
		this.headerLen=13;
	}
	
	/**
	 * 构建文件分包数据头
	 * @param isLast
	 * @param packageLen
	 * @param currentOffset
	 * @param cycleIndex
	 * @return
	 */
	public byte[] buildHeader(boolean isLast, int packageLen, int currentOffset, int cycleIndex) {
		// Header layout: byte 0 is the last-package flag, bytes 1-2 the payload length, bytes 3-6
		// the offset, bytes 7-10 zero, bytes 11-12 the package index; the packageLen parameter
		// shadows the field.
		headerLen=13;
		byte[] packageHead = new byte[headerLen]; 		
		packageHead[0] = (byte) (isLast ? 1 : 0);		
		byte[] tLen=new byte[4];
		tLen[0] = (byte) (packageLen >>> 0);
	    tLen[1] = (byte) (packageLen >>> 8); 
	    tLen[2] = (byte) (packageLen >>> 16); 
	    tLen[3] = (byte) (packageLen >>> 24); 
	    // Two length bytes are kept: normally the low two in little-endian order, but if both are
	    // zero the upper two are used instead. Example: 1024 (0x400) gives 0x00,0x04, while 65536
	    // (0x10000) gives 0x01,0x00.
	    if(tLen[0]==0x00 && tLen[1]==0x00) {
	    	packageHead[1]= tLen[2];
			packageHead[2] = tLen[3];
	    }else {
	    	packageHead[1]= tLen[0];
			packageHead[2] = tLen[1];
	    }
	    
		byte[] tOffset = new byte[4];
		tOffset[0] = (byte) (currentOffset >>> 0);
		tOffset[1] = (byte) (currentOffset >>> 8);
		tOffset[2] = (byte) (currentOffset >>> 16);
		tOffset[3] = (byte) (currentOffset >>> 24);
		// The offset is written in full as four little-endian bytes, e.g. 2048 becomes
		// 0x00,0x08,0x00,0x00.
		packageHead[3] = tOffset[0];
		packageHead[4] = tOffset[1];
		packageHead[5] = tOffset[2];
		packageHead[6] = tOffset[3];
		packageHead[7] = (byte) 0x00; 
		packageHead[8] = (byte) 0x00; 
		packageHead[9] = (byte) 0x00; 
		packageHead[10] = (byte) 0x00; 
		byte[] tCycleIndex=new byte[4];
		tCycleIndex[0] =(byte) (cycleIndex >>> 0);
		tCycleIndex[1] =(byte) (cycleIndex >>> 8);
		tCycleIndex[2] =(byte) (cycleIndex >>> 16);
		tCycleIndex[3] =(byte) (cycleIndex >>> 24);
		// Same two-byte rule as the length; index 0 has all bytes zero and so writes 0x00,0x00
		// either way.
		if(tCycleIndex[0]==0x00 && tCycleIndex[1]==0x00) {
			packageHead[11]=tCycleIndex[2];
			packageHead[12]=tCycleIndex[3];
		}else {
			packageHead[11]=tCycleIndex[0];
			packageHead[12]=tCycleIndex[1];
		}		
		return packageHead;
	}
	
	/**
	 * UPGRADEWIFI指令只传递一次，无需进行校验。
	 * @param handler
	 */
	public void checkUpdateWiFi(ResponseWiFiHandler<Bx5GResponseCmd<ACK>> handler) {
		try {

			// The image size goes out as decimal text, e.g. a 2500-byte image sends
			// AT+UPGRADE=2500.
			String str = "AT+UPGRADE="+fileDatas.length;
			byte[] data = str.getBytes();

			// The proxy is installed before sending so the reply to this command is routed here.
			proxy = new ResponseWiFiHandlerProxy() {
				@Override
				public void run(byte[] respMsg) {
					String rp = new String(respMsg);			
					System.out.println(rp);
					Bx05Message h1 = new Bx05Message();							 
					Bx5GResponseCmd<ACK> h;
					// Only a reply exactly equal to OK succeeds; any extra character, such as a
					// line ending, leads to the ERROR branch.
					if(rp.equals("OK")){
						byte[] ok=new byte[7];
						ACK ack=null;
						try {
							ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}						
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(), ack,null, "OK");
						
					}else{
						// The NACK is decoded from five 0x01 bytes followed by two zero bytes; the
						// ACK in other branches comes from seven zero bytes.
						byte[] notok=new byte[7];
						notok[0]=(byte)0x01;notok[1]=(byte)0x01;
						notok[2]=(byte)0x01;notok[3]=(byte)0x01;
						notok[4]=(byte)0x01;
						NACK nack=null;
						try {
							nack = DataExFactory.deserialize("BXG5", "global.NACK",notok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(),null, nack,"ERROR");
					}
					final Bx5GResponseCmd<ACK> respack = h;
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack);
						}
					}).start();
				}
			};
			client.send(data);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}

	/**
	 * 分包发送升级数据，每个回复都通知 handler
	 * @param handler
	 */
	public void sendUpdateWiFiDatas_ok(ResponseWiFiHandler<Bx5GResponseCmd<ACK>> handler) {
		try { 
			System.out.println("SendData: " + ByteUtils.toHexString(fileDatas));
			// Full packages and remainder, e.g. 2500 bytes at 1024 give tun 2 and ton 452:
			// packages at offsets 0 and 1024, then a 452-byte tail at 2048 with index 2.
			int tun = fileDatas.length / packageLen;
			int ton = fileDatas.length % packageLen;
			byte[] tmp=new byte[packageLen];
			for(int i=0; i<tun; i++) {
				
				System.arraycopy(fileDatas, packageLen*i, tmp, 0, packageLen);
				byte[] data=new byte[tmp.length+headerLen];
				// A full package is marked last only when there is no remainder and it is the
				// final one, e.g. 2048 bytes at 1024 marks index 1 as last.
				byte[] profile=buildHeader(ton==0 && i==tun-1 , tmp.length, ((i == 0) ? 0 : packageLen*i), i);
				
				for(int j=0; j<profile.length; j++) {
					data[j]=profile[j];
				}
					
				for(int j=0; j<tmp.length; j++) {
					data[headerLen+j]=tmp[j];
				}
				
				tmp=new byte[packageLen];
				// A fresh proxy per package reports every reply; a reply without OK leaves h null,
				// so the handler then receives null.
				proxy = new ResponseWiFiHandlerProxy() {
					@Override
					public void run(byte[] respMsg) {
						String rp = new String(respMsg);
						System.out.println(ByteUtils.toHexString(respMsg));
						if(respMsg.length>7) {
							byte[] tmpCycleIndex = new byte[4];
							int indx=0;
							for(int i=3;i<7;i++) {
								tmpCycleIndex[indx]= respMsg[i];
								indx++;
							}						  
						}
						Bx5GResponseCmd<ACK> h = null;
						if (rp.contains("OK")) {
							byte[] ok=new byte[7];
							Bx05Message h1 = new Bx05Message();
							ACK ack=null;
							try {
								ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
							} catch (BlockCodecException e) {
								e.printStackTrace();
							}
							h = new Bx5GResponseCmd<>(h1.getHeader(), ack,null, "OK");
						}
						final Bx5GResponseCmd<ACK> respack = h;
						new Thread(new Runnable() {
							@Override
							public void run() {
								handler.run(respack);
							}
						}).start();
					}
				};
				client.send(data);
				// Packages are paced by a fixed 500 ms pause, not by waiting for a reply, so the
				// next send can replace proxy before the previous reply arrives.
				Thread.sleep(500);
			}
			if(ton>0) {
				int fileSize=fileDatas.length;
				tmp = new byte[fileSize-packageLen*tun];
				System.arraycopy(fileDatas, packageLen*tun, tmp, 0, (fileSize-packageLen*tun));
				byte[] data=new byte[tmp.length+headerLen];
				// The tail's offset is the file length minus its own length, which equals
				// packageLen times tun.
				byte[] profile=buildHeader(true, tmp.length, fileDatas.length-tmp.length, tun);
				
				for(int j=0; j<profile.length; j++) {
					data[j]=profile[j];
				}
					
				for(int j=0; j<tmp.length; j++) {
					data[headerLen+j]=tmp[j];
				}
				
				proxy = new ResponseWiFiHandlerProxy() {
					@Override
					public void run(byte[] respMsg) {
						String rp = new String(respMsg);
						System.out.println(ByteUtils.toHexString(respMsg));
						if(respMsg.length>7) {
							byte[] tmpCycleIndex = new byte[4];
							int indx=0;
							for(int i=3;i<7;i++) {
								tmpCycleIndex[indx]= respMsg[i];
								indx++;
							}
						}
						Bx5GResponseCmd<ACK> h = null;
						if (rp.contains("OK")) {
							byte[] ok=new byte[7];
							Bx05Message h1 = new Bx05Message();
							ACK ack=null;
							try {
								ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
							} catch (BlockCodecException e) {
								e.printStackTrace();
							}
							h = new Bx5GResponseCmd<>(h1.getHeader(), ack,null, "OK");
						}
						final Bx5GResponseCmd<ACK> respack = h;
						new Thread(new Runnable() {
							@Override
							public void run() {
								handler.run(respack);
							}
						}).start();
					}
				};
				client.send(data);
				// A longer pause after the tail gives its reply time to reach this proxy before
				// the method returns.
				Thread.sleep(1500);
			}    
			

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}
	
	/**
	 * 文件传输过程中发送失败时重试，每次数据只需收到成功返回代码
	 * @param handler
	 */
	public void sendUpdateWiFiDatas(ResponseWiFiHandler<Bx5GResponseCmd<ACK>> handler) {
		try {
			// sendflag holds the latest package's outcome; sendcomplete marks that retries for a
			// package ran out, stopping the loop at the next index.
			Boolean sendflag = true;
			Boolean sendcomplete = false;
			int tun = fileDatas.length / packageLen;
			int ton = fileDatas.length % packageLen;
			byte[] tmp=new byte[packageLen];
			for(int i=0; i < tun; i++) {
				
				if(sendcomplete) {
					sendflag = false;
					break;
				}
				System.arraycopy(fileDatas, packageLen*i, tmp, 0, packageLen);
				byte[] data=new byte[tmp.length+headerLen];
				byte[] profile=buildHeader(ton==0 && i==tun-1 , tmp.length, ((i == 0) ? 0 : packageLen*i), i);
				
				for(int j=0; j<profile.length; j++) {
					data[j]=profile[j];
				}
					
				for(int j=0; j<tmp.length; j++) {
					data[headerLen+j]=tmp[j];
				}
				
				// Each package is sent once and then resent every 3 s while sendData reports
				// failure; sendCount is checked at 3, 2, 1, 0 and -1 before giving up, so at most
				// six sends in total.
				sendflag = sendData(data);
				int sendCount = 3;
				while(!sendflag) {
					Thread.sleep(3000);
					sendflag = sendData(data);
					if(sendflag) {
						sendcomplete = false;
						break;
					}
					if(sendCount<0){
						sendflag = false;
						sendcomplete = true;
						break;
					}
					sendCount--;
				}
			}
			
			// When the file is shorter than one package, tun is 0 and sendflag is still true
			// here, so the tail is sent next.
			if(!sendflag) {						
				// 返回执行信息
				byte[] ok = new byte[7];
				byte[] notok = new byte[7];
				notok[0] = (byte) 0x01;
				notok[1] = (byte) 0x01;
				notok[2] = (byte) 0x01;
				notok[3] = (byte) 0x01;
				notok[4] = (byte) 0x01;
				Bx05Message h1 = new Bx05Message();
				ACK ack = null;
				try {
					ack = DataExFactory.deserialize("BXG5", "global.ACK", ok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}

				NACK nack = null;
				try {
					nack = DataExFactory.deserialize("BXG5", "global.NACK", notok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				Bx5GResponseCmd<ACK> h = new Bx5GResponseCmd<ACK>(h1.getHeader(), null, nack, "NOT OK");
				final Bx5GResponseCmd<ACK> respack = h;
				new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack);
					}
				}).start();
				return;
			}
				
			// With ton of 0 and every package accepted, OK is reported here.
			if(ton==0) {
				byte[] ok=new byte[7];
				Bx05Message h1 = new Bx05Message();
				ACK ack=null;
				try {
					ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				final Bx5GResponseCmd<ACK> respack = new Bx5GResponseCmd<ACK>(h1.getHeader(), ack,null, "OK");
				new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack);
					}
				}).start();
				return;
			}
			if(ton>0) {
				int fileSize=fileDatas.length;
				tmp = new byte[fileSize-packageLen*tun];
				System.arraycopy(fileDatas, packageLen*tun, tmp, 0, (fileSize-packageLen*tun));
				
				byte[] data=new byte[tmp.length+headerLen];
				byte[] profile=buildHeader(true, tmp.length, fileDatas.length-tmp.length, tun);
				
				for(int j=0; j<profile.length; j++) {
					data[j]=profile[j];
				}
					
				for(int j=0; j<tmp.length; j++) {
					data[headerLen+j]=tmp[j];
				}
				
				// The tail uses the same retry rule as full packages: up to six sends, 3 s apart.
				Boolean sendflag1 = sendData(data);
				
				int sendCount = 3;
				while(!sendflag1) {
					Thread.sleep(3000);
					sendflag1 = sendData(data);
					if(sendflag1) {
						break;
					}
					if(sendCount<0){
						sendflag1 = false;
						break;
					}
					sendCount--;
				}
				// The 1 s pause runs after the retries and before the result is reported.
				Thread.sleep(1000);
				if(sendflag1) {
					//返回执行信息
					byte[] ok=new byte[7];
					Bx05Message h1 = new Bx05Message();
					ACK ack=null;
					try {
						ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
					} catch (BlockCodecException e) {
						e.printStackTrace();
					}
					Bx5GResponseCmd<ACK> h = new Bx5GResponseCmd<ACK>(h1.getHeader(), ack,null, "OK");
					final Bx5GResponseCmd<ACK> respack = h;
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack);
						}
					}).start();
				}
				else {
						//返回执行信息
					    byte[] ok = new byte[7];
						byte[] notok = new byte[7];
						notok[0] = (byte) 0x01;
						notok[1] = (byte) 0x01;
						notok[2] = (byte) 0x01;
						notok[3] = (byte) 0x01;
						notok[4] = (byte) 0x01;
						Bx05Message h1 = new Bx05Message();
						ACK ack = null;
						try {
							ack = DataExFactory.deserialize("BXG5", "global.ACK", ok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
	
						NACK nack = null;
						try {
							nack = DataExFactory.deserialize("BXG5", "global.NACK", notok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						Bx5GResponseCmd<ACK> h = new Bx5GResponseCmd<ACK>(h1.getHeader(), null, nack, "ERROR");
						final Bx5GResponseCmd<ACK> respack = h;
						new Thread(new Runnable() {
							@Override
							public void run() {
								handler.run(respack);
							}
						}).start();
						return;
				}				
			}
		} catch (Exception ex) {
				// Any exception thrown by the steps above, including an interrupted sleep, is
				// reported to the handler as NOT OK after logging.
				logger.error(client.getName() + "> send failed", ex);
			//返回执行信息
			byte[] ok = new byte[7];
			byte[] notok = new byte[7];
			notok[0] = (byte) 0x01;
			notok[1] = (byte) 0x01;
			notok[2] = (byte) 0x01;
			notok[3] = (byte) 0x01;
			notok[4] = (byte) 0x01;
			Bx05Message h1 = new Bx05Message();
			ACK ack = null;
			try {
				ack = DataExFactory.deserialize("BXG5", "global.ACK", ok);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}

			NACK nack = null;
			try {
				nack = DataExFactory.deserialize("BXG5", "global.NACK", notok);
			} catch (BlockCodecException e) {
				e.printStackTrace();
			}
			Bx5GResponseCmd<ACK> h = new Bx5GResponseCmd<ACK>(h1.getHeader(), null, nack, "NOT OK");
			final Bx5GResponseCmd<ACK> respack = h;
			new Thread(new Runnable() {
				@Override
				public void run() {
					handler.run(respack);
				}
			}).start();
		}
	}
	
	/**
	 * 发送数据包等待接收端返回
	 * @param data
	 * @return
	 */
	private Boolean sendData(byte[] data) {
		// Turns the asynchronous reply into a synchronous result: the new proxy records the
		// verdict in reply and releases the latch, while the calling thread waits on that latch.
		final AtomicBoolean reply = new AtomicBoolean(false);
		final CountDownLatch replied = new CountDownLatch(1);
		proxy = new ResponseWiFiHandlerProxy() {
			@Override
			public void run(byte[] respMsg) {
				String rp = new String(respMsg);
				System.out.println(ByteUtils.toHexString(respMsg));
				// OK is tested first, so a reply containing both OK and an E still succeeds; ERROR
				// fails, and a reply with none of these markers counts as success.
				if ((rp.contains("OK") )){
					result = true;
					reply.set(true);
				} else if (rp.contains("E") || rp.contains("e")) {
					result = false;
					reply.set(false);
				} else {
					result=true;
					reply.set(true);
				}
				replied.countDown();
			}
		};
		try {
			// A SocketException from the send returns false at once without waiting, which the
			// callers' retry loops treat like a rejected package.
			client.send(data);
		} catch (SocketException e1) {
			e1.printStackTrace();
			return false;
		}
		try {
			// The await result is ignored, so a timeout falls through with reply still false.
			replied.await(3000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return false;
		}
		// If no reply to this send has arrived within 3 s (the pause before a resend), this returns false.
		return reply.get();
	}
	
	
	/**
	 * 发送指令进入文件传输模式
	 * @param handler
	 */
	public void startUpdateWiFi(ResponseWiFiHandler<Bx5GResponseCmd<ACK>> handler) {
		try {
			
			// Sent once with no retry; the reply is judged only by the proxy below.
			String str = "AT+ENUPGRADE";
			byte[] data = str.getBytes(); 			

			proxy = new ResponseWiFiHandlerProxy() {
				@Override
				public void run(byte[] respMsg) {					
					String rp = new String(respMsg);
					System.out.println(rp);					
					Bx05Message h1 = new Bx05Message();													
					Bx5GResponseCmd<ACK> h;
					// Exactly two reply texts count as success; anything else yields a NACK and
					// ERROR.
					if (rp.equals("UpGrade Staring") || rp.equals("OK")) {
						byte[] ok = new byte[7];
						ACK ack = null;
						try {
							ack = DataExFactory.deserialize("BXG5", "global.ACK", ok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(), ack, null, "OK");
					}else{
						byte[] notok=new byte[7];
						notok[0]=(byte)0x01;notok[1]=(byte)0x01;
						notok[2]=(byte)0x01;notok[3]=(byte)0x01;
						notok[4]=(byte)0x01;
						NACK nack=null;
						try {
							nack = DataExFactory.deserialize("BXG5", "global.NACK",notok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(),null, nack,"ERROR");
					}			 
					final Bx5GResponseCmd<ACK> respack = h;
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack);
						}
					}).start();
				}
			};
			client.send(data);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}
	
	/**
	 * 检查WiFi版本
	 * @param handler
	 */
	public void checkWiFiVersion(ResponseWiFiHandler<Bx5GResponseCmd<CheckFirmware>> handler) {
		try {
			
			String str = "AT+CHECKVER";
			byte[] data = str.getBytes();

			proxy = new ResponseWiFiHandlerProxy() {
				@Override
				public void run(byte[] respMsg) {					
					String rp = new String(respMsg);
					System.out.println(rp);	
					Bx05Message h1 = new Bx05Message();												
					Bx5GResponseCmd<CheckFirmware> h;
					CheckFirmware cf=new CheckFirmware();
					// Any reply containing an uppercase V is taken as the version and stored
					// whole; otherwise the version is set to ERROR and a NACK is attached, and the
					// handler receives cf in both cases.
					if (rp.contains("V")) {						
						cf.setWifiFirmwareVer(rp);
						h = new Bx5GResponseCmd<CheckFirmware>(h1.getHeader(), cf, null, "OK");
					}else{							
						cf.setWifiFirmwareVer("ERROR");
						byte[] notok=new byte[7];
						notok[0]=(byte)0x01;notok[1]=(byte)0x01;
						notok[2]=(byte)0x01;notok[3]=(byte)0x01;
						notok[4]=(byte)0x01;
						NACK nack=null;
						try {
							nack = DataExFactory.deserialize("BXG5", "global.NACK",notok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<CheckFirmware>(h1.getHeader(),cf, nack,"ERROR");
					}	
					final Bx5GResponseCmd<CheckFirmware> respack =h;	 
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack);
						}
					}).start();
				}
			};
			client.send(data);
		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}
	
	
	/**
	 * 校验WiFi参数
	 * @param handler
	 */
	public void checkWiFiParameter(ResponseWiFiHandler<Bx5GResponseCmd<CheckWiFiParameter>> handler) {
		try {
			
			String str = "AT+CHECKPAR";
			byte[] data = str.getBytes();
			// Unlike the other AT commands this one uses sendData with the same up-to-six-sends
			// retry, so it blocks the caller until a verdict is reached.
			Boolean sendflag = sendData(data);
			int sendCount = 3;
			while(!sendflag) {
				Thread.sleep(3000);
				sendflag = sendData(data);
				if(sendflag) {
					break;
				}
				if(sendCount<0){
					sendflag = false;
					break;
				}
				sendCount--;
			}
			
			Thread.sleep(500);
			
			// Only the success verdict from sendData is used here; the CheckWiFiParameter handed
			// over is decoded from seven zero bytes rather than from the device's reply.
			if(sendflag) {
				//返回执行信息
				byte[] ok=new byte[7];
				Bx05Message h1 = new Bx05Message();
				CheckWiFiParameter ack=null;
				try {
					ack = DataExFactory.deserialize("BXG5", "wifi.CheckWiFiParameter",ok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				Bx5GResponseCmd<CheckWiFiParameter> h = new Bx5GResponseCmd<CheckWiFiParameter>(h1.getHeader(), ack,null, "OK");
				final Bx5GResponseCmd<CheckWiFiParameter> respack = h;
				new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack);
					}
				}).start();
			}
			else {
				byte[] ok=new byte[7];
				byte[] notok=new byte[7];
				notok[0]=(byte)0x01;notok[1]=(byte)0x01;
				notok[2]=(byte)0x01;notok[3]=(byte)0x01;
				notok[4]=(byte)0x01;
				Bx05Message h1 = new Bx05Message();
				ACK ack=null;
				try {
					ack = DataExFactory.deserialize("BXG5", "global.ACK",ok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}
				
				NACK nack=null;
				try {
					nack = DataExFactory.deserialize("BXG5", "global.NACK",notok);
				} catch (BlockCodecException e) {
					e.printStackTrace();
				}				
				Bx5GResponseCmd<CheckWiFiParameter> h = new Bx5GResponseCmd<CheckWiFiParameter>(h1.getHeader(),null, nack,"ERROR");
				final Bx5GResponseCmd<CheckWiFiParameter> respack = h;
				new Thread(new Runnable() {
					@Override
					public void run() {
						handler.run(respack);
					}
				}).start();
			}
		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}
	
	/**
	 * 还原WiFi
	 * @param handler
	 */
	public void restoreWiFi(ResponseWiFiHandler<Bx5GResponseCmd<ACK>> handler) {
		try {
			
			// Sent once; an exact OK reply maps to ACK, and anything else maps to NACK with ERROR.
			String str = "AT+FACBACK";
			byte[] data = str.getBytes();

			proxy = new ResponseWiFiHandlerProxy() {
				@Override
				public void run(byte[] respMsg) {
					String rp = new String(respMsg);
					System.out.println(rp);					
					Bx05Message h1 = new Bx05Message();												
					Bx5GResponseCmd<ACK> h;
					if (rp.equals("OK")) {
						byte[] ok = new byte[7];
						ACK ack = null;
						try {
							ack = DataExFactory.deserialize("BXG5", "global.ACK", ok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(), ack, null, "OK");
					}else{
						byte[] notok=new byte[7];
						notok[0]=(byte)0x01;notok[1]=(byte)0x01;
						notok[2]=(byte)0x01;notok[3]=(byte)0x01;
						notok[4]=(byte)0x01;
						NACK nack=null;
						try {
							nack = DataExFactory.deserialize("BXG5", "global.NACK",notok);
						} catch (BlockCodecException e) {
							e.printStackTrace();
						}
						h = new Bx5GResponseCmd<ACK>(h1.getHeader(),null, nack,"ERROR");
					}			 
					final Bx5GResponseCmd<ACK> respack = h;
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(respack);
						}
					}).start();
				}
			};
			client.send(data);

		} catch (Exception ex) {
			logger.error(client.getName() + "> send failed", ex);
		}
	}
	
	public void start(int remoteport, int timeout) {
		
		// The protocol and the manager come from Bx5GWiFiMessageMgrUdp; the client connects to
		// localAddress with the given remote port and timeout.
		Protocol<DatagramDataController> protocol = Bx5GWiFiMessageMgrUdp.createProtocol();
		
		this.client = new DatagramClient(protocol, new Bx5GWiFiMessageMgrUdp(), "client");
		
		this.client.connect(localAddress, remoteport, timeout);
		
		// The call-in only forwards to the current proxy, so reply handling is decided entirely by
		// whichever request method ran last.
		this.client.registerCallin(new MessageCallIn<DatagramDataController>() {
			
			@Override
			public void execute(byte[] respMsg, DatagramDataController controller) {
				if (proxy != null) {
					proxy.run(respMsg);
				}
			}
			
			@Override
			public String getCmdName() {
				return "1";
			}
		});	
	}
	
	public void Stop() {
		// Does nothing if start was never called, because client is still null.
		if (client != null)
			client.disconnect();
	}

	private void dispatch(byte[] data) {
		System.out.println(ByteUtils.toHexString(data, ","));
	}
}
