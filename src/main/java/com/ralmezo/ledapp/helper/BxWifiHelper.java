package com.ralmezo.ledapp.helper;

import android.util.Log;

import com.ralmezo.ledapp.util.Hosts;
import com.ralmezo.ledapp.util.PasswordChecker;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * wifi模块的helper，通过udp广播发送at指令
 */
public class BxWifiHelper {

	private static final String TAG = "BxWifiHelper";
	/**
	 * 使用udp给wifi模块发送at指令的端口
	 */
	private static final int UDP_SRC_PORT = 13769;
	/**
	 * 使用udp给wifi模块发送at指令的端口
	 */
	private static final int UDP_DST_PORT = 14769;

	/**
	 * udp发送at指令回复的超时时间
	 */
	private static final int UDP_TIME_OUT = 2000;

	/**
	 * wifi模块AP状态下的ip
	 */
	private static final String DEFAULT_AP_IP = "192.168.100.1";
	/**
	 * wifi模块AP状态下的加密模式
	 */
	private static final int DEFAULT_AP_SEC = 4;
	/**
	 * wifi模块AP状态下的信道号
	 */
	private static final int DEFAULT_AP_CHN = 11;

	/**
	 * 查询wifi模块在AP模式下的ip
	 * 
	 * @return			若正常执行，则返回ip字符串；若执行出错，则返回"1.2.3.4"
	 */
	public static String query() {
		DatagramSocket mySocket = null;
		String cmd = "AT";
		byte[] cmdBytes = cmd.getBytes();
		String hostIp = Hosts.of("255.255.255.255");
		// Returned unchanged when sending, receiving or the OK check fails, so a caller detects
		// failure only by this value.
		String ip = "1.2.3.4";
		try {

			// Binds 14769 locally and sends to 13769; the reply is read from this same socket,
			// waiting at most 500 ms rather than UDP_TIME_OUT.
			mySocket = new DatagramSocket(UDP_DST_PORT);
			mySocket.setSoTimeout(500);
			DatagramPacket sendPacket = new DatagramPacket(cmdBytes,
					cmdBytes.length, InetAddress.getByName(hostIp),
					UDP_SRC_PORT);

			mySocket.send(sendPacket);

			// Replies longer than 100 bytes are cut off, but only the first two bytes are
			// inspected.
			byte[] revByte = new byte[100];

			DatagramPacket revPack = new DatagramPacket(revByte, 100);

			mySocket.receive(revPack);

			if ((revByte[0] == 'O') && (revByte[1] == 'K')) {

				// For a received packet's source address, toString() gives an empty host name, a
				// slash and the literal address, so substring(1) leaves just the sender's IP.
				ip = revPack.getAddress().toString().substring(1);

			}

		} catch (SocketException e) {
			// A receive timeout also lands in the IOException branch below, so every failure
			// leaves ip at its initial value.
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the socket on the success path and on every exception path.
			if (mySocket != null)
				mySocket.close();
		}

		return ip;
	}

	/**
	 * 查询手机当前是否处于wifi模块的AP模式
	 *
	 * @return true - 当前是wifi模块AP模式；false - 当前不是wifi模块AP模式
	 */
	public static boolean isAp() {

		DatagramSocket mySocket = null;
		String cmd = "AT";
		byte[] cmdBytes = cmd.getBytes();
		String hostIp = Hosts.of("255.255.255.255");

		try {
			// 1.创建套接字对象
			mySocket = new DatagramSocket(5008);
			// Unlike query, isAp binds local port 5008, so it does not contend for 14769.
			mySocket.setSoTimeout(500);
			// 2.创建一个数据包
			DatagramPacket sendPacket = new DatagramPacket(cmdBytes,
					cmdBytes.length, InetAddress.getByName(hostIp),
					UDP_SRC_PORT);
			// 3.发送数据包
			mySocket.send(sendPacket);

			//接收回发
			byte[] revByte = new byte[100];
			DatagramPacket revPack = new DatagramPacket(revByte, 100);
			mySocket.receive(revPack);

			// Any reply whose first two bytes are O and K counts as being on the module's AP; a
			// timeout goes to the catch and gives false.
			if ((revByte[0] == 'O') && (revByte[1] == 'K')) {
				return true;
			} else {
				return false;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (mySocket != null)
				mySocket.close();
		}
	}


	/**
	 * 查询wifi模块AP模式的密码情况
	 *
	 * @return 0 - 密码合法；1 - 无密码或密码不合法；-1 - 通信出错
	 */
	public static int getApPwd(){

		// try-with-resources closes the socket on every return, including the early -1.
		try ( DatagramSocket mySocket = new DatagramSocket(UDP_DST_PORT))
		{
			mySocket.setSoTimeout(500);
			byte[] revByte = new byte[100];
			String data;
			String cmd = "AT+CHECKPAR";
			byte[] cmdBytes = cmd.getBytes();
			String hostIp = Hosts.of("255.255.255.255");
			// 2.创建一个数据包
			DatagramPacket sendPacket = new DatagramPacket(cmdBytes,
					cmdBytes.length, InetAddress.getByName(hostIp),
					UDP_SRC_PORT);
			// 3.发送数据包
			mySocket.send(sendPacket);
			// 4.获得数据包，读取数据包的数据
			DatagramPacket rePacket = new DatagramPacket(revByte, revByte.length);
			mySocket.receive(rePacket);
			// The whole 100-byte buffer becomes the string, trailing zero bytes included; zero
			// bytes hold no comma, so they never shift the comma indices.
			data = new String(revByte);

			// Fields are cut between commas: for "a,b,secret1,4,c" the commas sit at 1, 3, 11 and
			// 13, so the password is substring(4,11) = "secret1" and the type is substring(12,13)
			// = "4".
			int index1 = data.indexOf(",");
			int index2 = data.indexOf(",",index1+1);
			int index3 = data.indexOf(",",index2+1);
			int index4 = data.indexOf(",",index3+1);
			// index4 < 0 catches replies with fewer than four commas. index3 is tested too,
			// because when it is -1 the search for index4 restarts at 0 and could find a comma.
			if (index3 < 0 || index4 < 0) return -1;

			Log.i(TAG, "getApPwdType: "+data.substring(index3+1,index4));
			Log.i(TAG, "getApPwd: "+data.substring(index2+1,index3));

			// A type field of "0" gives 1 whatever the password field holds; otherwise
			// PasswordChecker decides between 0 and 1.
			if (data.substring(index3+1,index4).equals("0")) return 1;
			else return PasswordChecker.isLegalWifiPwd(data.substring(index2+1,index3))?0:1;

		} catch (IOException e) {
			// Bind failures, send failures and timeouts all give -1.
			e.printStackTrace();
			return -1;
		}
	}



	/**
	 * Broadcasts one command and waits up to UDP_TIME_OUT ms. status is true only if a reply
	 * arrived. reply holds only the received bytes, so callers test its
	 * prefix.
	 */
	private static AtResult sendAtToWifi(String cmd) {
		// AtResult starts with status true, so the catch below must clear it or a failed exchange
		// would look successful.
		AtResult r = new AtResult();

		// Binds 14769 like query and getApPwd; if binding fails, the IOException path leaves
		// status false and reply empty.
		try(DatagramSocket mySocket = new DatagramSocket(UDP_DST_PORT)) {
			// Waits 2000 ms here, four times the 500 ms used by the other probes.
			mySocket.setSoTimeout(UDP_TIME_OUT);
			byte[] cmdBytes = cmd.getBytes();
			String dst_ip = Hosts.of("255.255.255.255");
			Log.i(TAG, "sendAtToWifi: command = "+cmd);
			DatagramPacket rePacket;
			DatagramPacket sendPacket = new DatagramPacket(cmdBytes,
					cmdBytes.length, InetAddress.getByName(dst_ip),
					UDP_SRC_PORT);

			mySocket.send(sendPacket);

			byte[] buf = new byte[256];

			rePacket = new DatagramPacket(buf, buf.length);

			mySocket.receive(rePacket);

			r.status = true;
			r.reply = new String(buf, 0, rePacket.getLength());
		} catch (IOException e) {
			e.printStackTrace();
			r.status = false;
		}
		return r;
	}

	/**
	 * 查询wifi模块的信息
	 *
	 * @return			若正常执行，则返回解析出的wifi模块信息；若执行出错，则返回null
	 */
	public static BxWifiConf queryInfo() {

		String cmd = "AT+INQUIRY";
		// null comes back only when no datagram arrived; an ERROR reply is still handed to
		// BxWifiConf.parseFromStr.
		AtResult atResult = sendAtToWifi(cmd);
		if (atResult.status) {
			return BxWifiConf.parseFromStr(atResult.reply);
		} else {
			return null;
		}
	}

	/**
	 * 修改wifi模块的ssid、加密模式、密码
	 *
	 * @param ssid		wifi名称
	 * @param pwd		wifi密码
	 *
	 * @return			若正常执行，则返回true；若执行出错，则返回false
	 */
	public static boolean setWifiPwd(  String ssid, String pwd) {
		String cmdAtAP;
		// A null or empty password selects security mode 0 with the fixed string "12345678" in the
		// password field. Otherwise the mode is DEFAULT_AP_SEC and the given password is used:
		// ssid "LED" and pwd "abc12345" give "AT+AP=LED,4,abc12345,11".
		if(pwd ==null||pwd.equals("")) {
			cmdAtAP = String.format("AT+AP=%s,%d,%s,%d",
					ssid, 0,"12345678", DEFAULT_AP_CHN);
		}
		else {
			cmdAtAP = String.format("AT+AP=%s,%d,%s,%d",
					ssid, DEFAULT_AP_SEC, pwd, DEFAULT_AP_CHN);
		}

		Log.i("wifiPwdTest", "setWifiPwd: cmdAtAP = "+cmdAtAP);
		AtResult atResult = sendAtToWifi(cmdAtAP);
		Log.i(TAG, "setWifiPwd: atResult.isOk = "+atResult.isOk());

		// Each later command is sent only after the previous one replied OK. The first non-OK
		// reply returns false, and the commands already accepted stay applied on the module.
		if(!atResult.isOk()){
			return false;
		}
		try {
			// Each later command follows a 500 ms pause: AP IP, then a TCP server socket on port
			// 5005, then AT+WMODE=2, then a reset.
			Thread.sleep(500);
			if(!sendAtToWifi(String.format("AT+AP_IP=%s", DEFAULT_AP_IP)).isOk()){
				return false;
			}

			Thread.sleep(500);
			if(!sendAtToWifi(String.format("AT+SOCKET=TCPS,0.0.0.0,0,%d", 5005)).isOk()){
				return false;
			}

			Thread.sleep(500);
			if(!sendAtToWifi(String.format("AT+WMODE=%d", 2)).isOk()){
				return false;
			}

			Thread.sleep(500);
			// The reset reply is not checked, so reaching here returns true even if AT+RST timed
			// out.
			sendAtToWifi("AT+RST").isOk();

			return true;
		} catch (InterruptedException e) {
			// An interrupt during any pause abandons the remaining commands and returns false.
			e.printStackTrace();
			return false;
		}

	}


	/**
	 * 内部类，用表示给wifi发送at指令后的回复情况
	 */
	public static class AtResult {
		/**
		 * 发送成功
		 */
		public boolean status = true;
		/**
		 * wifi模块回复的字符串内容，回复正常时返回OK或OK_xxx，回复异常时返回ERROR或ERROR_xxx
		 */
		public String reply = "";

		/**
		 * wifi模块是否回复OK
		 *
		 * @return true - wifi模块回复OK；false - wifi模块未回复OK
		 */
		public boolean isOk() {
			// status is tested first, so a failed send never tests the empty reply.
			return status && reply.startsWith("OK");
		}
	}

}
