package milato.bx06;

import milato.bx06.cmd.tcp.SetupAddressCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;
import milato.bx06.series.Bx6Card;

public final class Bx6GScreenClient extends Bx6GScreen {

	private String address;
	private int port;
	
	public Bx6GScreenClient(String name,Bx6Card card) {
		// This default address and port stand until a connect call succeeds.
		this(name,card,"192.168.5.7",5005);
	}
	
	
	public Bx6GScreenClient(String name,Bx6Card card,String address,int port) {
		super(name);			
		setController(new Bx6GControllerClient(name,card));
		this.address=address;
		this.port=port;
	}
	
	public String getAddress() {
		return address;
	}
	
	protected void setAddress(String address) {
		this.address=address;
	}
	
	public int getPort() {
		return port;
	}
	
	protected void setPort(int port) {
		this.port=port;
	}
	
	public boolean connect(String address,int port) throws Exception {
		
		// Address and port are stored only when the controller reports a successful connect.
		if(((Bx6GControllerClient)getController()).connect(address, port)) {
			setAddress(address);	
			setPort(port);
			return true;
		}
		
		return false;
	}

	/**
	 * Switches the card to client mode and disconnects from the current
	 * connection when the switch succeeds.
	 * 
	 * @param setting the static address setting.
	 * 
	 * @return a {@code Result<ACK>} instance that describes the response
	 *         upon the completion of this command.
	 */	
	@Override
	public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting setting){
		
		SetupAddressCmd cmd=new SetupAddressCmd();
		
		cmd.setMode(2);
		cmd.setStaticSetting(setting);
		cmd.getServerSetting().setMode(0);
		
		
		Result<ACK> ret = super.switch2ClientMode(setting);
		
		// The connection is dropped only after the card accepts the switch. On failure it stays
		// open.
		if(ret.isOK()) {
			disconnect();
		}
		
		return ret;
	}
		
	
	@Override
	public String getNetId() {
		// The network id is the controller's name.
		return getController().getName();
	}

}
