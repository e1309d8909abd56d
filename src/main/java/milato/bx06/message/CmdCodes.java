package milato.bx06.message;

/**
 * The 6-series command table: command group (body byte 1) and command (body byte 2) of every
 * request and reply that has a class, in one place. A reply mostly takes its request's command
 * + 0x80 (tcp.ReturnHealth "A4-82" and tcp.ReturnNetwork "A4-83" are the server's call-ins).
 */
public final class CmdCodes {

	/** Global: ACK 0x00, NACK 0x01 (Bx06MessageEnv); wifi.CheckFirmware 0x00 and
	 * wifi.CheckWiFiParameter 0x04. */
	public static final byte GLOBAL = (byte) 0xA0;

	/** File system (AbstractOfsReq/Resp). */
	public static final byte OFS = (byte) 0xA1;
	public static final byte OFS_FILE_DELETE = 0x01; // ofs.FileDelete; FileDelete(false) gives 0x0A
	public static final byte OFS_START_WRITE_FILE = 0x02; // ofs.StartWriteFile; StartWriteFile(false) gives 0x0B
	public static final byte OFS_WRITE_FILE_BLOCK = 0x03;
	public static final byte OFS_START_READ_FILE = 0x04; // ofs.StartReadFile; StartReadFile(false) gives 0x0D
	public static final byte OFS_READ_FILE_BLOCK = 0x05;
	public static final byte OFS_GET_DIR = 0x06;
	public static final byte OFS_GET_MEM_VOLUME = 0x12;
	public static final byte OFS_RETURN_START_READ_FILE = (byte) 0x84;
	public static final byte OFS_RETURN_FILE_BLOCK = (byte) 0x85;
	public static final byte OFS_RETURN_DIR_BLOCK = (byte) 0x86;
	public static final byte OFS_RETURN_MEM_VOLUME = (byte) 0x92;

	/** Controller (AbstractLedReq/Resp). */
	public static final byte LED = (byte) 0xA2;
	public static final byte LED_PING_STATUS = 0x00;
	public static final byte LED_CHECK_CONTROLLER_STATUS = 0x01;
	public static final byte LED_READ_CONTROLLER_ID = 0x02;
	public static final byte LED_CHECK_CURRENT_FIRMWARE = 0x03;
	public static final byte LED_FIRMWARE_ACTIVATE = 0x04;
	public static final byte LED_SYSTEM_RESET = 0x05;
	public static final byte LED_SYSTEM_CLOCK_CORRECT = 0x06;
	public static final byte LED_SWITCH_ON_OFF_SCREEN = 0x07;
	public static final byte LED_SCREEN_LOCK = 0x08;
	public static final byte LED_PROGRAM_LOCK = 0x09;
	public static final byte LED_MODIFY_BRIGHTNESS = 0x0A;
	public static final byte LED_SCREEN_TIMING_ON_OFF = 0x0B;
	public static final byte LED_CANCEL_SCREEN_TIMING_ON_OFF = 0x0C;
	public static final byte LED_QUICKLY_SET_ADDR = 0x0D;
	public static final byte LED_CHECK_FPGA_STATUS = 0x0E;
	public static final byte LED_READ_BARCODE = 0x0F;
	public static final byte LED_READ_CONTROLLER_WORKING = 0x10;
	public static final byte LED_READ_COPYRIGHT_INFO = 0x11;
	public static final byte LED_SET_SAVE_PROGRAM_SCH = 0x13;
	public static final byte LED_ENABLE_INFRARED_REMOTE = 0x14;
	public static final byte LED_SET_MODBUS = 0x27;
	public static final byte LED_GET_MODBUS = 0x28;
	public static final byte LED_SET_CLEAN_SCREEN = 0x29;
	public static final byte LED_SCREEN_CAPTURE = 0x2D;
	public static final byte LED_RETURN_SCREEN_CAPTURE = 0x2E;
	public static final byte LED_SET_CONTROLLER_VOLUME = 0x35;
	public static final byte LED_SET_IO_PIN_STATE = 0x4E;
	public static final byte LED_RETURN_PING_STATUS = (byte) 0x80;
	public static final byte LED_RETURN_CONTROLLER_STATUS = (byte) 0x81;
	public static final byte LED_RETURN_CONTROLLER_ID = (byte) 0x82;
	public static final byte LED_RETURN_CURRENT_FIRMWARE_STATUS = (byte) 0x83;
	public static final byte LED_RETURN_FPGA_STATUS = (byte) 0x8E;
	public static final byte LED_RETURN_BARCODE = (byte) 0x8F;
	public static final byte LED_RETURN_CONTROLLER_WORKING = (byte) 0x90;
	public static final byte LED_RETURN_COPYRIGHT_INFO = (byte) 0x91;
	public static final byte LED_RETURN_MODBUS = (byte) 0xA8;

	/** Dynamic areas (sent in the 0xF0 dynamic-area frame). */
	public static final byte DYN = (byte) 0xA3;
	public static final byte DYN_UPDATE_DYNAMIC_AREA = 0x01;
	public static final byte DYN_DELETE_DYNAMIC_AREA = 0x02;

	/** Network, TCP and UDP alike (AbstractTcpReq, AbstractUdpReq). */
	public static final byte NET = (byte) 0xA4;
	public static final byte UDP_ETHERNET_SET_IP = 0x00;
	public static final byte TCP_ETHERNET_SET_IP = 0x01;
	public static final byte TCP_CHECK_HEALTH = 0x02;
	public static final byte TCP_SEARCH_NETWORK = 0x03;
	public static final byte TCP_RETURN_HEALTH = (byte) 0x82;
	public static final byte TCP_RETURN_NETWORK = (byte) 0x83;

	/** Scan settings (AbstractScanReq). */
	public static final byte SCAN = (byte) 0xB0;

	/** The Wi-Fi module (AbstractWiFiReq). */
	public static final byte WIFI = (byte) 0xF3;
	public static final byte WIFI_SET_WIFI_PARAMETER = 0x01;
	public static final byte WIFI_RESTART_WIFI = 0x03;
	public static final byte WIFI_RESTORE_WIFI = 0x04;

	private CmdCodes() {
	}
}
