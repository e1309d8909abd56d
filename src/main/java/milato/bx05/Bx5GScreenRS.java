/*
 * Screen reached over a serial port. The constructor installs a Bx5GControllerRS, and the port is
 * opened through it. Port name and baud rate are kept only while the last attempt succeeded.
 * connect(String) tries 57600 first and falls back to 9600. Switching to client mode goes through
 * the base class and drops the serial link on success. The net id is the controller's name.
 */
package milato.bx05;

import milato.bx05.cmd.tcp.SetupAddressCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.tcp.EthernetSetIP;

/**
 * 串口连接的Bx5GScreen对象.
 */
public final class Bx5GScreenRS extends Bx5GScreen {
	public static enum BaudRate {
		RATE_57600(57600), RATE_9600(9600);

		public final int value;

		private BaudRate(int value) {
			this.value = value;
		}
	}

	private String comPort;

	private BaudRate baudrate;

	public Bx5GScreenRS(String aliasName) {
		super(aliasName);
		setController(new Bx5GControllerRS(aliasName));
	}

	/**
	 * 依次以57600和9600波特率尝试连接.
	 * 
	 * @param comPort 串口名称
	 * @return 是否连接成功
	 */
	public boolean connect(String comPort) {

		if (connect(comPort, BaudRate.RATE_57600))
			return true;

		if (connect(comPort, BaudRate.RATE_9600))
			return true;

		return false;
	}

	/**
	 * Opens the port with 8 data bits, 1 stop bit and parity argument 0. Any exception counts as
	 * failure, and a failure resets port and rate to null, so the getters report only a link that
	 * opened.
	 */
	public boolean connect(String comPort, BaudRate baudrate) {
		this.comPort = comPort;
		this.baudrate = baudrate;
		// The cast relies on the Bx5GControllerRS set in the constructor.
		Bx5GControllerRS controller = (Bx5GControllerRS) this.getController();
		boolean result = false;
		try {
			result = controller.connect(comPort, baudrate.value, 8, 1, 0);
		} catch (Exception ex) {
			result = false;
		}
		if (!result) {
			this.comPort = null;
			this.baudrate = null;
		}

		return result;
	}

	public BaudRate getBaudrate() {
		return baudrate;
	}

	public String getComPort() {
		return comPort;
	}

	@Override
	public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting param){
		SetupAddressCmd cmd = new SetupAddressCmd();
		cmd.setMode(2); //client
		cmd.setStaticSetting(param);
		cmd.getServerSetting().setMode(0);
		// Only an OK result closes the serial link; otherwise it stays open and the result is
		// returned as it came.
		Result<ACK>  result = super.switch2ClientMode(param);
		if (result.isOK()) {
			disconnect();
		}
		
		return result;
	}

	@Override
	public String getNetId() {
		return this.getController().getName();
	}
}
