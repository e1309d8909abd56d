package milato.bx05.cmd.udp;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.udp.EthernetSetIP;

/**
 * Changes the controller's network setting by a UDP broadcast.
 */
public class SetupAddressCmd extends Bx5GCmd<EthernetSetIP, ACK> {

	public SetupAddressCmd() {
		super(new EthernetSetIP(), EthernetSetIP.ID, ACK.ID);
	}

	/**
	 * @param mode connect mode: 2 client, 3 server
	 */
	public void setMode(int mode) {
		request.setConnnectMode(mode);
	}

	public void setStaticSetting(EthernetSetIP.StaticSetting staticSetting) {
		request.setStaticSetting(staticSetting);
	}

	public EthernetSetIP.ServerSetting getServerSetting() {
		return request.getServerSetting();
	}

	/**
	 * Sends this command through the controller.
	 */
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return controller.execute(this);
	}
}
