package milato.bx06.message.udp;

import milato.bx06.message.CmdCodes;

/**
 * 0xA4/0x00: the same network setting as tcp.EthernetSetIP (its StaticSetting and ServerSetting
 * too), broadcast over UDP to a controller not yet reachable by TCP.
 */
public class EthernetSetIP extends milato.bx06.message.tcp.EthernetSetIP {

	public static final String ID = "udp.EthernetSetIP";

	public EthernetSetIP() {
		setCmd(CmdCodes.UDP_ETHERNET_SET_IP);
	}
}
