/*
 * Builds the request that configures Modbus sources on the controller as a tree of objects. The
 * message holds a list of SlaveDevice entries, each device holds a list of SlaveDeviceParam
 * entries, and each parameter holds a list of RuleStep entries. The counts from getSlaveDeviceNum,
 * getParaNum and getRuleStepNum are read from the list sizes. getDataLen adds fixed sizes at each
 * level, so the total follows the lists as they are when it is called.
 */
package milato.bx06.message.led;

import java.util.ArrayList;

import milato.bx06.message.CmdCodes;

/** 
 * Name: SetModbus<br>
 * INFO: 0x27设置modbus源<br>
 */
public class SetModbus extends AbstractLedReq{

	public final static String ID = "led.SetModbus";
	private byte protocolVer;	//0x00 : V3/V4协议	0x01：V5协议	1字节
	/**
	 * Empty by default; the fixed 8-byte header count in getDataLen does not change with this
	 * array's length.
	 */
	private byte[] reserved = new byte[0];
	private byte modbusMode1;	// 0x01：主模式 0x02:从模式	1字节
	private byte modbusMode2;	//设备树形结构，01为顶层，02为第2层，03为第3层，程序自动填充，不用设置	1字节
	/**
	 * Starts empty, giving a data length of just 8; the list is returned by reference, so adding
	 * devices through getSlaveDevices changes both getSlaveDeviceNum and getDataLen.
	 */
	private ArrayList<SlaveDevice> slaveDevices = new ArrayList<SlaveDevice>();	
	
	public SetModbus() {
		super(CmdCodes.LED_SET_MODBUS);
	}

	public byte getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(byte protocolVer) {
		this.protocolVer = protocolVer;
	}

	public byte[] getReserved() {
		return reserved;
	}

	public void setReserved(byte[] reserved) {
		this.reserved = reserved;
	}

	public byte getModbusMode1() {
		return modbusMode1;
	}

	public void setModbusMode1(byte modbusMode1) {
		this.modbusMode1 = modbusMode1;
	}

	public byte getModbusMode2() {
		return modbusMode2;
	}

	public void setModbusMode2(byte modbusMode2) {
		this.modbusMode2 = modbusMode2;
	}

	public int getSlaveDeviceNum() {
		return slaveDevices.size();
	}


	public ArrayList<SlaveDevice> getSlaveDevices() {
		return slaveDevices;
	}

	public void setSlaveDevices(ArrayList<SlaveDevice> slaveDevices) {
		this.slaveDevices = slaveDevices;
	}

	/**
	 * Example: one device holding one parameter with two rule steps gives 8 + (29 + (6 + 5 * 2)) =
	 * 53 bytes.
	 */
	public int getDataLen() {
		int length = 8; // fixed header length
		for(SlaveDevice device : slaveDevices){
			length+=device.getDataLen();
		}
		return length;
	}
	
	public static class SlaveDevice{

		private byte[] id = new byte[2];	//Modbus集线器地址
		private byte baudrate;	//波特率：0：2400，1：4800，2：9600，3：14400 4: 19200   5: 38400  6:57600  7:115200
		private byte[] ip;				//Ip 信息		无用填0
		private int port;				//Port 信息	无用填0
		private byte[] mask;			//子网掩码
		private byte[] gateway;			//网关
		private byte function;
		private int operationRegTime;		//每种寄存器操作时隔时间
		private int responseTimeOut;		//每次设备操作超时等待回复的时间
		private int retryTimes;			//每个指令失败后的重试次数
		private byte[] reserved;		//保留
		private ArrayList<SlaveDeviceParam> paras = new ArrayList<SlaveDeviceParam>();
		
		public SlaveDevice() {
			setIp(new byte[] {127,0,0,1});
			setMask(new byte[] {(byte)255,(byte)255,(byte)255,(byte)0});
			setGateway(new byte[] {127,0,0,1});
			reserved = new byte[]{};
		}

		public byte[] getId() {
			return id;
		}

		public void setId(byte[] id) {
			this.id = id;
		}

		public byte getBaudrate() {
			return baudrate;
		}

		public void setBaudrate(byte baudrate) {
			this.baudrate = baudrate;
		}

		public byte[] getIp() {
			return ip;
		}

		public void setIp(byte[] ip) {
			this.ip = ip;
		}

		public int getPort() {
			return port;
		}

		public void setPort(int port) {
			this.port = port;
		}

		public byte[] getMask() {
			return mask;
		}

		public void setMask(byte[] mask) {
			this.mask = mask;
		}

		public byte[] getGateway() {
			return gateway;
		}

		public void setGateway(byte[] gateway) {
			this.gateway = gateway;
		}

		public byte getFunction() {
			return function;
		}

		public void setFunction(byte function) {
			this.function = function;
		}

		public int getOperationRegTime() {
			return operationRegTime;
		}

		public void setOperationRegTime(int operationRegTime) {
			this.operationRegTime = operationRegTime;
		}

		public int getResponseTimeOut() {
			return responseTimeOut;
		}

		public void setResponseTimeOut(int responseTimeOut) {
			this.responseTimeOut = responseTimeOut;
		}

		public int getRetryTimes() {
			return retryTimes;
		}

		public void setRetryTimes(int retryTimes) {
			this.retryTimes = retryTimes;
		}

		public byte[] getReserved() {
			return reserved;
		}

		public void setReserved(byte[] reserved) {
			this.reserved = reserved;
		}

		public int getParaNum() {
			return paras.size();
		}

		public ArrayList<SlaveDeviceParam> getParas() {
			return paras;
		}

		public void setParas(ArrayList<SlaveDeviceParam> paras) {
			this.paras = paras;
		}
		
		/**
		 * 29 bytes per device plus each parameter's own length; a device with no parameters counts
		 * 29.
		 */
		public int getDataLen() {
			int length = 29; // fixed device length
			for(SlaveDeviceParam p : paras){
				length+=p.getDataLen();
			}
			return length;
		}
		
	}
	
	/**
	 * ID、Module结构体，对应格式A
	 *
	 */
	public static class SlaveDeviceParam{
		private byte regStartAddr;	//寄存器启示地址/点名
		private byte relateRegNum;	//涉及寄存器个数，查询寄存器个数等于该值，特殊地，105H 仅涉及1个寄存器， 01H 涉及8个寄存器
		private byte adMode;		//地址格式，=0表示Modbus地址，=1表示简化地址
		/**
		 * Stored as set and not recomputed from ruleSteps, so it can differ from the number of
		 * steps the list holds.
		 */
		private int extendParaLen;
		private ArrayList<RuleStep> ruleSteps = new ArrayList<RuleStep>();
		public byte getRegStartAddr() {
			return regStartAddr;
		}
		public void setRegStartAddr(byte regStartAddr) {
			this.regStartAddr = regStartAddr;
		}
		public byte getRelateRegNum() {
			return relateRegNum;
		}
		public void setRelateRegNum(byte relateRegNum) {
			this.relateRegNum = relateRegNum;
		}
		public byte getAdMode() {
			return adMode;
		}
		public void setAdMode(byte adMode) {
			this.adMode = adMode;
		}
		public int getExtendParaLen() {
			return extendParaLen;
		}
		public void setExtendParaLen(int extendParaLen) {
			this.extendParaLen = extendParaLen;
		}
		public int getRuleStepNum() {
			return ruleSteps.size();
		}
		public ArrayList<RuleStep> getRuleSteps() {
			return ruleSteps;
		}
		public void setRuleSteps(ArrayList<RuleStep> ruleSteps) {
			this.ruleSteps = ruleSteps;
		}
		/**
		 * Six fixed bytes plus five per rule step, so three steps give 6 + 15 = 21.
		 */
		public int getDataLen() {
			return 
					//regStartAddr + relateRegNum + adMode + extendParaLen
					6+
					//rule steps
					5*ruleSteps.size();
		}
		
	}
	
	/**
	 * 格式B
	 *
	 */
	public static class RuleStep{
		private byte operator;
		/**
		 * Four bytes by default; with the one-byte operator this matches the five bytes
		 * SlaveDeviceParam counts per step, a count that does not change if a value of another
		 * length is set.
		 */
		private byte[] value=new byte[4];
		
		public byte getOperator() {
			return operator;
		}
		public void setOperator(byte operator) {
			this.operator = operator;
		}
		public byte[] getValue() {
			return value;
		}
		public void setValue(byte[] value) {
			this.value = value;
		}
		
		
		
	}

}
