/*
 * Builds a text caption area and serializes it into bytes for the program data. It holds
 * background settings and optional voice settings, whose setters clamp input into fixed ranges and
 * replace null with defaults. generate() copies position, size, frame, background and, when voice
 * is on, the voice settings into a TextCaptionArea. It then lets each page write into that area
 * and serializes it through DataExFactory, wrapping any failure in Bx6GException.
 */
package milato.bx06.area;

import java.nio.charset.Charset;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.file.VoiceBxFile;
import milato.bx06.message.area.TextCaptionArea;

import uia.message.DataExFactory;

public final class TextCaptionBxArea extends AbstractTextCaptionBxArea{
	
	//-------------------------Background--------------------------------//
	private boolean backgroundFlag;
	/**
	 * The values 101 and 102 are set only by overlayWithBackground and maskByBackground;
	 * setTransparency clamps to 0..100 and so can never produce them.
	 */
	private int transparency = 101;
	
	//-------------------------Background--------------------------------//


	//-------------------------Voice--------------------------------//
	private boolean voiceFlag = false;
	private int voicePerson = 1;
	private int voiceVolume = 5;
	private int voiceSpeed = 5;
	private int voiceReplayTimes = -1;
	private int voiceReplayDelay = 100;
	private boolean voiceExtraInfo = false;
	private int voiceNumDeal;
	private int voiceSymbolStyle;
	private int voiceWordStyle;
	private VoiceBxFile.CharsetType voiceContentCharset = VoiceBxFile.CharsetType.GB2312;
	private String voiceContent ="";
	//-------------------------Voice--------------------------------//
	
	
	public TextCaptionBxArea(int x, int y, int width, int height,
			Bx6GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
	}
	
	/**
	 * Only position and size are taken from tca; its other fields are not copied.
	 */
	public TextCaptionBxArea(TextCaptionArea tca,Bx6GScreenProfile screenProfile){
		super(tca.getX(), tca.getY(), tca.getWidth(), tca.getHeight(), screenProfile);
	}

	
	public boolean isBackgroundFlag() {
		return backgroundFlag;
	}

	public void setBackgroundFlag(boolean backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}

	public int getTransparency() {
		return transparency;
	}

	public void setTransparency(int transparency) {
		// Clamps to 0..100: passing 150 stores 100, which also replaces any 101 or 102 set
		// earlier.
		this.transparency = Math.min(100, Math.max(0, transparency));
	}
	
	public void overlayWithBackground(){
		setBackgroundFlag(true);
		transparency = 101;
	}

	public void maskByBackground(){
		setBackgroundFlag(true);
		transparency = 102;
	}

	//-------------------Voice-------------------------//
	public boolean isVoiceFlag() {
		return voiceFlag;
	}

	public void setVoiceFlag(boolean voiceFlag) {
		this.voiceFlag = voiceFlag;
	}

	public int getVoicePerson() {
		return voicePerson;
	}

	public void setVoicePerson(int voicePerson) {
		this.voicePerson = Math.max(Math.min(voicePerson, 5), 0);
	}

	public int getVoiceVolume() {
		return voiceVolume;
	}

	public void setVoiceVolume(int voiceVolume) {
		this.voiceVolume = Math.max(Math.min(voiceVolume, 10), 0);
	}

	public int getVoiceSpeed() {
		return voiceSpeed;
	}

	public void setVoiceSpeed(int voiceSpeed) {
		this.voiceSpeed = Math.max(Math.min(voiceSpeed, 10), 0);
	}

	public int getVoiceReplayTimes() {
		return voiceReplayTimes;
	}

	public void setVoiceReplayTimes(int voiceReplayTimes) {
		// Values below -1 are raised to -1, so setVoiceReplayTimes(-5) stores -1.
		this.voiceReplayTimes = Math.max(voiceReplayTimes, -1);
	}

	public int getVoiceReplayDelay() {
		return voiceReplayDelay;
	}

	public void setVoiceReplayDelay(int voiceReplayDelay) {
		this.voiceReplayDelay = Math.max(voiceReplayDelay, 0);
	}

	public boolean isVoiceExtraInfo() {
		return voiceExtraInfo;
	}

	public void setVoiceExtraInfo(boolean voiceExtraInfo) {
		this.voiceExtraInfo = voiceExtraInfo;
	}
	
	public int getVoiceNumDeal() {
		return voiceNumDeal;
	}

	public void setVoiceNumDeal(int voiceNumDeal) {
		// Clamps to 0..2, as do the symbol style and word style setters.
		this.voiceNumDeal = Math.max(Math.min(voiceNumDeal, 2), 0);
	}

	public int getVoiceSymbolStyle() {
		return voiceSymbolStyle;
	}

	public void setVoiceSymbolStyle(int voiceSymbolStyle) {
		this.voiceSymbolStyle = Math.max(Math.min(voiceSymbolStyle, 2), 0);
	}

	public int getVoiceWordStyle() {
		return voiceWordStyle;
	}

	public void setVoiceWordStyle(int voiceWordStyle) {
		this.voiceWordStyle = Math.max(Math.min(voiceWordStyle, 2), 0);
	}

	public VoiceBxFile.CharsetType getVoiceContentCharset() {
		return voiceContentCharset;
	}

	public void setVoiceContentCharset(VoiceBxFile.CharsetType voiceContentCharset) {
		// Null falls back to GB2312, so the charset switch in generate() always receives a value.
		this.voiceContentCharset = (voiceContentCharset==null?VoiceBxFile.CharsetType.GB2312:voiceContentCharset);
	}

	public String getVoiceContent() {
		return voiceContent;
	}

	public void setVoiceContent(String voiceContent) {
		// Null becomes an empty string, so getBytes in generate() always has a string to encode.
		this.voiceContent = (voiceContent== null?"":voiceContent);
	}


	public byte[] generate(ProgramDataBxFile file) throws Bx6GException {
		try{
			TextCaptionArea tca = new TextCaptionArea();
			tca.setX(getX());
			tca.setY(getY());
			tca.setWidth(getWidth());
			tca.setHeight(getHeight());
			tca.setFrameSetting(getFrameSetting());
			
			tca.setBackgroundFlag(backgroundFlag?(byte)0x01:00);
			tca.setTransparency(transparency);
			
			// Voice data is attached only when voiceFlag is set; otherwise the sound flag and
			// sound info are left as TextCaptionArea creates them.
			if(this.voiceFlag){
				tca.setSoundFlag(1);
				tca.getSoundInfo().setPerson(this.voicePerson);
				tca.getSoundInfo().setVolume(this.voiceVolume);
				tca.getSoundInfo().setSpeed(this.voiceSpeed);
				tca.getSoundInfo().setReplayTimes(this.voiceReplayTimes);
				tca.getSoundInfo().setReplayDelay(this.voiceReplayDelay);
				// The reserved length 3 matches the three extra fields written just below. With
				// extra info off the length is 0 and those fields are not set.
				tca.getSoundInfo().setReservedParaLen(voiceExtraInfo?3:0);
				if(voiceExtraInfo){
					tca.getSoundInfo().setNumDeal(voiceNumDeal);
					tca.getSoundInfo().setSymbolStyle(voiceSymbolStyle);
					tca.getSoundInfo().setWordStyle(voiceWordStyle);
				}
				
				// Same mapping as the data mode: GB2312 is 0, GBK 1, BIG5 2 and UNICODE 3, sent as
				// UTF-8 bytes.
				switch(voiceContentCharset){ 
				case GBK:
					tca.getSoundInfo().setDataMode(1);
					tca.getSoundInfo().setData(voiceContent.getBytes(Charset.forName("GBK")));
					break;
				case BIG5:
					tca.getSoundInfo().setDataMode(2);
					tca.getSoundInfo().setData(voiceContent.getBytes(Charset.forName("BIG5")));
					break;
				case UNICODE:
					tca.getSoundInfo().setDataMode(3);
					tca.getSoundInfo().setData(voiceContent.getBytes(Charset.forName("UTF8")));
					break;
				case GB2312:
				default:
					tca.getSoundInfo().setDataMode(0);
					tca.getSoundInfo().setData(voiceContent.getBytes(Charset.forName("GB2312")));
					break;
				}
			}
			
			
			//绘制页面元素
			int i  = 0;
			// Pages are visited in list order, each writing its content into the same tca and,
			// through file, into the program data.
			for(int j = pages.size(); i < j;){
				pages.get(i).accept(tca, getScreenProfile(),file);
				++i;
			}
			
			// Serializes tca with the layout named by these two strings and the screen profile's
			// message context; the resulting bytes are returned.
			return DataExFactory.serialize(
					"BXG6FAU", 
					"area.TextCaptionArea",
					tca, getScreenProfile().createMessageContext());
			
		}catch(Exception e){
			// Any exception, whether from a page, a charset or serialization, is rethrown as
			// Bx6GException with the cause kept.
			throw new Bx6GException("TextCaptionArea serialize failed",e);
		}
	}
	
}
