package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * Name: SetControllerVolume<br>
 * INFO: 0x35 控制卡音量设定<br>
 */
public class SetControllerVolume extends AbstractLedReq{

	public final static String ID = "led.SetControllerVolume";
	
	protected byte nonvolatile; //为1时，表示参数会保存到Flash(默认1) ; 为0时，参数只在控制卡启动后生效
	protected byte gvolume; //	Volume 1Byte 全局音量，0-100，255为音量独立控制
	//10 byte 保留
	
	/**
	 * For reading the request back (DataExFactory needs a constructor without arguments).
	 */
	private SetControllerVolume() {
		this(1, 0);
	}

	public SetControllerVolume(int volume) {
		// This constructor always sets nonvolatile to 1, so the setting goes to Flash.
		super(CmdCodes.LED_SET_CONTROLLER_VOLUME);
		this.nonvolatile=1;
		// The cast keeps only the low 8 bits: 255 becomes -1 as a Java byte, and 300 wraps to 44.
		this.gvolume = (byte) volume;
	}
	
	public SetControllerVolume(int nonvolatile, int volume) {
		super(CmdCodes.LED_SET_CONTROLLER_VOLUME);
		this.nonvolatile=(byte) nonvolatile;
		this.gvolume = (byte) volume;
	}

	public byte getNonvolatile() {
		return nonvolatile;
	}

	public void setNonvolatile(byte nonvolatile) {
		this.nonvolatile = nonvolatile;
	}

	public byte getGvolume() {
		return gvolume;
	}

	public void setGvolume(byte gvolume) {
		this.gvolume = gvolume;
	}
	
	public int getDataLen() {
		return 
				2+ // nonvolatile+gvolume
				10 //reserved 10 bytes
				;
	}
	
	/**
	 * A new zeroed array on each call, sized to the 10 reserved bytes counted in getDataLen.
	 */
	public  byte[] getReserved(){
		return new byte[10];
	}
}
