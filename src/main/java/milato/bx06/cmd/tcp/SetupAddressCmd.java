/*
 * Builds an EthernetSetIP request that changes the controller's network setting over TCP; the
 * caller sets the mode and the static or server details on it, and the controller answers with the
 * global ACK.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;

/**
 * Changes the controller's network setting over its TCP link.
 */
public class SetupAddressCmd extends Bx6GCmd<EthernetSetIP, ACK> {

	public SetupAddressCmd() {
		super(new EthernetSetIP(), EthernetSetIP.ID, ACK.ID);
	}

	/**
	 * @param mode connect mode: 2 client, 3 server
	 */
	public void setMode(int mode) {
		request.setConnnectMode(mode);
	}

	/**
	 * The static and server settings live on the request itself; this command keeps no copy of its
	 * own.
	 */
	public void setStaticSetting(EthernetSetIP.StaticSetting staticSetting) {
		request.setStaticSetting(staticSetting);
	}

	public EthernetSetIP.ServerSetting getServerSetting() {
		return request.getServerSetting();
	}

	public void setServerSetting(EthernetSetIP.ServerSetting serverSetting) {
		request.setServerSetting(serverSetting);
	}
}
