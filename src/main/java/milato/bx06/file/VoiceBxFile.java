/*
 * Builds a voice file for the controller. The setters store the sound parameters, each clamped to
 * a fixed range. generate() copies them into a VoiceFile message, encodes the text in the chosen
 * charset and serializes it with the "BXG6FAU" schema. It returns the bytes in a BxFile.Binary
 * together with the file name, the type and a CRC16. Setters may be called in any order before
 * generate(), and generate() can run more than once.
 */
package milato.bx06.file;

import java.nio.charset.Charset;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.VoiceFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class VoiceBxFile implements BxFile {
	private boolean storeInFlash;
	private String fileName;
	
	//Sound Para
	private int person;
	private int volume;
	private int speed;
	private int replayTimes;
	private int replayDelay;
	
	//Extra Para
	private boolean extraInfo;
	private int numDeal;
	private int symbolStyle;
	private int wordStyle;
	
	//Content
	private CharsetType contentCharset;
	private String content;
	
	/**
	 * Derives the file name from the number through FileType.VOICE, then applies the same defaults
	 * as the name-based constructor.
	 */
	public VoiceBxFile(int number){
		this(FileType.VOICE.create(number));
	}

	/**
	 * Defaults are person 1, volume 5, speed 5, replay times -1, replay delay 1, empty GB2312
	 * content and extra parameters off. storeInFlash stays false, and numDeal, symbolStyle and
	 * wordStyle stay 0.
	 */
	public VoiceBxFile(String fileName) {
		super();
		this.fileName = fileName;
		this.person = 1;
		this.volume = 5;
		this.speed = 5;
		this.replayTimes = -1;
		this.replayDelay = 1;
		this.content = "";
		this.contentCharset = CharsetType.GB2312;
		extraInfo = false;
	}

	public boolean isStoreInFlash() {
		return storeInFlash;
	}

	public void setStoreInFlash(boolean storeInFlash) {
		this.storeInFlash = storeInFlash;
	}

	public int getPerson() {
		return person;
	}

	/**
	 * Clamps the value into 0..5, so 7 becomes 5 and -2 becomes 0. The same min/max pattern bounds
	 * volume and speed to 0..10 and the three extra parameters to 0..2.
	 */
	public void setPerson(int person) {
		this.person = Math.max(Math.min(person, 5), 0);;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = Math.max(Math.min(volume, 10), 0);;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = Math.max(Math.min(speed, 10), 0);;
	}

	public int getReplayTimes() {
		return replayTimes;
	}

	public void setReplayTimes(int replayTimes) {
		// Only a lower bound applies: anything below -1 becomes -1, and larger values pass
		// unchanged.
		this.replayTimes = Math.max(replayTimes, -1);
	}

	public int getReplayDelay() {
		return replayDelay;
	}

	public void setReplayDelay(int replayDelay) {
		// Negative delays become 0, and there is no upper bound.
		this.replayDelay = Math.max(replayDelay,0);
	}

	public boolean isExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(boolean extraInfo) {
		this.extraInfo = extraInfo;
	}

	public int getNumDeal() {
		return numDeal;
	}

	public void setNumDeal(int numDeal) {
		this.numDeal = Math.max(Math.min(numDeal, 2), 0);;
	}

	public int getSymbolStyle() {
		return symbolStyle;
	}

	public void setSymbolStyle(int symbolStyle) {
		this.symbolStyle = Math.max(Math.min(symbolStyle, 2), 0);;
	}

	public int getWordStyle() {
		return wordStyle;
	}

	public void setWordStyle(int wordStyle) {
		this.wordStyle = Math.max(Math.min(wordStyle, 2), 0);;
	}

	public CharsetType getContentCharset() {
		return contentCharset;
	}

	public void setContentCharset(CharsetType contentCharset) {
		// Null falls back to GB2312, so generate() never switches on a null charset.
		this.contentCharset = contentCharset==null?CharsetType.GB2312:contentCharset;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		// Null becomes the empty string, so generate() can call getBytes without a null check.
		this.content = content==null?"":content;
	}

	public String getFileName() {
		return fileName;
	}

	public FileType getFileType() {
		return FileType.VOICE;
	}

	public Binary generate() throws Bx6GException {
		VoiceFile info=new VoiceFile();
		info.setFileName(this.getFileName());
		info.setStoreFlag(this.storeInFlash?1:0);
		info.getSoundInfo().setPerson(this.person);
		info.getSoundInfo().setVolume(this.volume);
		info.getSoundInfo().setSpeed(this.speed);
		info.getSoundInfo().setReplayTimes(this.replayTimes);
		info.getSoundInfo().setReplayDelay(this.replayDelay);
		// The reserved length is 3 when extraInfo is on, matching the three values set below. When
		// extraInfo is off it is 0 and those three values are left unset on the message.
		info.getSoundInfo().setReservedParaLen(this.extraInfo?3:0);
		if(this.extraInfo){
			info.getSoundInfo().setNumDeal(this.numDeal);
			info.getSoundInfo().setSymbolStyle(this.symbolStyle);
			info.getSoundInfo().setWordStyle(this.wordStyle);
		}
		
		// Each charset picks a data mode number and the matching Java encoding: GB2312 gives 0,
		// GBK 1, BIG5 2, and UNICODE 3 with UTF-8 bytes. The default branch also covers GB2312.
		switch(this.contentCharset){
		case GBK:
			info.getSoundInfo().setDataMode(1);
			info.getSoundInfo().setData(this.content.getBytes(Charset.forName("GBK")));
			break;
		case BIG5:
			info.getSoundInfo().setDataMode(2);
			info.getSoundInfo().setData(this.content.getBytes(Charset.forName("BIG5")));
			break;
		case UNICODE:
			info.getSoundInfo().setDataMode(3);
			info.getSoundInfo().setData(this.content.getBytes(Charset.forName("UTF8")));
			break;
		case GB2312:
		default:
			info.getSoundInfo().setDataMode(0);
			info.getSoundInfo().setData(this.content.getBytes(Charset.forName("GB2312")));
		}
			
		
		try {
			byte[] binary=DataExFactory.serialize("BXG6FAU", "file.VoiceFile", info);
			// The CRC16 covers the whole serialized file, from offset 0 to its end.
			byte[] crc=CRC.crc16(ByteUtils.copy(binary, 0, binary.length));
			return new BxFile.Binary(
					this.getFileName(), 
					this.getFileType(), 
					binary, 
					crc);
		} catch (Exception e) {
			// Any serialization or checksum failure is wrapped with the file name, so the caller
			// sees which file failed.
			throw new Bx6GException(this.getFileName()+" serialize failed",e);
		}
	}
	
	/**
	 * Constant order does not matter for encoding, because generate() maps each constant to its
	 * data mode number explicitly.
	 */
	public static enum CharsetType{
		GB2312,GBK,BIG5,UNICODE;
	}
	

}
