package milato.bx05.message;

/**
 * The 5-series command table: command group (body byte 1) and command (body byte 2) of every
 * request and reply that has a class, in one place. All are this SDK's own; a reply takes its
 * request's command + 0x80 (tcp.ReturnHealth is "A4-82", the server's health call-in).
 */
public final class CmdCodes {

	/** Global: ACK 0x00, NACK 0x01 (Bx05MessageEnv), and the Wi-Fi module's replies. */
	public static final byte GLOBAL = (byte) 0xA0;
	public static final byte WIFI_CHECK_FIRMWARE = 0x00;
	public static final byte WIFI_CHECK_PARAMETER = 0x04;

	/** File system. */
	public static final byte OFS = (byte) 0xA1;
	public static final byte OFS_FILE_DELETE = 0x01;
	public static final byte OFS_START_WRITE_FILE = 0x02;
	public static final byte OFS_WRITE_FILE_BLOCK = 0x03;
	public static final byte OFS_START_READ_FILE = 0x04;
	public static final byte OFS_READ_FILE_BLOCK = 0x05;
	public static final byte OFS_GET_DIR = 0x06;
	public static final byte OFS_GET_MEM_VOLUME = 0x12;
	public static final byte OFS_RETURN_START_READ_FILE = (byte) 0x84;
	public static final byte OFS_RETURN_FILE_BLOCK = (byte) 0x85;
	public static final byte OFS_RETURN_DIR_BLOCK = (byte) 0x86;
	public static final byte OFS_RETURN_MEM_VOLUME = (byte) 0x92;

	/** Controller. */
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
	public static final byte LED_SET_DST_ADDRESS = 0x0D;
	public static final byte LED_RETURN_PING_STATUS = (byte) 0x80;
	public static final byte LED_RETURN_CONTROLLER_STATUS = (byte) 0x81;
	public static final byte LED_RETURN_CONTROLLER_ID = (byte) 0x82;
	public static final byte LED_RETURN_CURRENT_FIRMWARE_STATUS = (byte) 0x83;

	/** Dynamic areas (sent in the 0xF0 dynamic-area frame). */
	public static final byte DYN = (byte) 0xA3;
	public static final byte DYN_UPDATE_DYNAMIC_AREA = 0x01;
	public static final byte DYN_DELETE_DYNAMIC_AREA = 0x02;

	/** Network, TCP and UDP alike: only the command tells them apart. */
	public static final byte NET = (byte) 0xA4;
	public static final byte UDP_ETHERNET_SET_IP = 0x00;
	public static final byte TCP_ETHERNET_SET_IP = 0x01;
	public static final byte TCP_CHECK_HEALTH = 0x02;
	public static final byte TCP_RETURN_HEALTH = (byte) 0x82;

	/** Scan (driver chip) settings. */
	public static final byte SCAN = (byte) 0xB0;
	public static final byte SCAN_SET_DISPLAY_PARAM = 0x01;

	private CmdCodes() {
	}
}
