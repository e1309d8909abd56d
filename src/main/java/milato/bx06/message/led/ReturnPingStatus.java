/*
 * Holds the fields of the LED controller's reply to a status query, tagged with the command code
 * passed to AbstractLedResp in the constructor. Every field starts with a default, for example a
 * 192 by 96 screen, one colour bit and zero-filled barcode and web buffers. A field changes only
 * through its setter, and getters hand back the stored values, arrays included by reference.
 * getDataLen reports a fixed payload size, and toString prints a one-line summary of the most used
 * fields.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

import uia.utils.ByteUtils;

/** 
 * Name: ReturnPingStatus<br>
 * INFO: 查询屏状态的返回消息
 */
public class ReturnPingStatus extends AbstractLedResp{

	/**
	 * String key for this message type, kept apart from the numeric command code given to the
	 * superclass.
	 */
	public final static String ID = "led.ReturnPingStatus";
	
	/**
	 * Two raw bytes kept as given; getControllerType returns this same array, so changing its
	 * contents changes this message.
	 */
	protected byte[] controllerType = {0x53,0x04};
	/**
	 * Default text used until setFirmwareVersion stores another value; it is also what toString
	 * prints after ver:.
	 */
	protected String firmwareVersion = "VER 0.0";
	
	protected int screenParaStatus=0; //	USER1序列号参数表状态	
	 
	protected byte[] address = {(byte) 0xFE,(byte) 0xFF}; //	通信地址	
	protected int baudrate = 1;	//通信波特率	
	protected int screenWidth = 192;//	屏宽	
	protected int screenHeight = 96;//	屏高	
	protected int color = 1;//	Led屏色彩位数	
	protected int currentBrigtness;//	当前亮度值	
	protected int currentOnOffStatus;//	单元板亮灯灭灯状态	
	protected int scanConfNumber;//	扫描配置序号	
	protected int rowsPerChanel;//	每通道行数	
	protected int grayFlag; //	灰度标志	
	protected int unitWidth; //	单元板宽度点数	
	protected byte colorCodec;// 1bit/2bit/4bit/8bit	
	protected byte udpPackageMode;// 1/2/4	
	protected int packageMode=1;//UDP分包模式	
											//分包模式，0表示方式一，1表示方式二	
	protected byte barcodeFlag;//	条码识别标志	
	/**
	 * The lengths 16, 128 and 128 are set only here; the setters store whatever array they receive
	 * without checking its size.
	 */
	protected byte[] barcode = new byte[16];//	条码内容，没有的补0	
	protected byte[] webUserId = new byte[128];//	Web登录的用户id，没有则补0	
	protected byte[] webControllerName = new byte[128];//	【 网关 】Web登录的控制卡名称，没有则补0	
	protected int webGroupNum;//	【 网关 】Cas通信的主服务器组，0-15组，无通信为0xFF	
	
	
	public ReturnPingStatus() {
		super(CmdCodes.LED_RETURN_PING_STATUS);
	}

	public byte[] getControllerType() {
		return controllerType;
	}

	public void setControllerType(byte[] controllerType) {
		this.controllerType = controllerType;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public int getScreenParaStatus() {
		return screenParaStatus;
	}

	public void setScreenParaStatus(int screenParaStatus) {
		this.screenParaStatus = screenParaStatus;
	}

	public byte[] getAddress() {
		return address;
	}

	public void setAddress(byte[] address) {
		this.address = address;
	}

	public int getBaudrate() {
		return baudrate;
	}

	public void setBaudrate(int baudrate) {
		this.baudrate = baudrate;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getCurrentBrigtness() {
		return currentBrigtness;
	}

	public void setCurrentBrigtness(int currentBrigtness) {
		this.currentBrigtness = currentBrigtness;
	}

	public int getCurrentOnOffStatus() {
		return currentOnOffStatus;
	}

	public void setCurrentOnOffStatus(int currentOnOffStatus) {
		this.currentOnOffStatus = currentOnOffStatus;
	}

	public int getScanConfNumber() {
		return scanConfNumber;
	}

	public void setScanConfNumber(int scanConfNumber) {
		this.scanConfNumber = scanConfNumber;
	}

	public int getRowsPerChanel() {
		return rowsPerChanel;
	}

	public void setRowsPerChanel(int rowsPerChanel) {
		this.rowsPerChanel = rowsPerChanel;
	}

	public int getGrayFlag() {
		return grayFlag;
	}

	public void setGrayFlag(int grayFlag) {
		this.grayFlag = grayFlag;
	}

	public int getUnitWidth() {
		return unitWidth;
	}

	public void setUnitWidth(int unitWidth) {
		this.unitWidth = unitWidth;
	}

	public byte getColorCodec() {
		return colorCodec;
	}

	public void setColorCodec(byte colorCodec) {
		this.colorCodec = colorCodec;
	}

	public byte getUdpPackageMode() {
		return udpPackageMode;
	}

	public void setUdpPackageMode(byte udpPackageMode) {
		this.udpPackageMode = udpPackageMode;
	}

	public int getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(int packageMode) {
		this.packageMode = packageMode;
	}

	public byte getBarcodeFlag() {
		return barcodeFlag;
	}

	public void setBarcodeFlag(byte barcodeFlag) {
		this.barcodeFlag = barcodeFlag;
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}

	public byte[] getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(byte[] webUserId) {
		this.webUserId = webUserId;
	}

	public byte[] getWebControllerName() {
		return webControllerName;
	}

	public void setWebControllerName(byte[] webControllerName) {
		this.webControllerName = webControllerName;
	}

	public int getWebGroupNum() {
		return webGroupNum;
	}

	public void setWebGroupNum(int webGroupNum) {
		this.webGroupNum = webGroupNum;
	}

	/**
	 * %S upper-cases the whole formatted argument, so the hex text of the controller type and
	 * address prints in capitals; with the defaults the summary reads screen:(192,96) and color:1.
	 */
	public String toString() {
		return String.format("%S@%S, screen:(%s,%s), color:%s, brightness:%s, onOff:%s, ver:%s, barcodeFlag:%s"
				,ByteUtils.toHexString(this.getControllerType())
				,ByteUtils.toHexString(this.getAddress())
				,this.screenWidth
				,this.screenHeight
				,this.color
				,this.currentBrigtness
				,this.currentOnOffStatus
				,this.firmwareVersion
				,this.barcodeFlag
		);
	}

	/**
	 * A constant 307, not derived from the fields: at their default sizes the three byte buffers
	 * come to 16 + 128 + 128 = 272 bytes, and swapping them for arrays of other sizes leaves this
	 * count unchanged.
	 */
	@Override
	public int getDataLen() {
		return 307;
	}
}
