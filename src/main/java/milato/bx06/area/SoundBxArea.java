/*
 * Collects text-to-speech settings for a sound area and turns them into a SoundInfo message. The
 * setters store values as given, except speaker, clamped to 0..5, and volume, clamped to 0..10.
 * generate() copies every setting onto a fresh SoundInfo. It then encodes content with the charset
 * chosen by encoding and records a matching data mode number, so content and encoding must both be
 * non-null before it is called.
 */
package milato.bx06.area;

import java.nio.charset.Charset;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.SoundInfo;

public class SoundBxArea extends BxArea{

	private int speaker;	
	private int speed;
	private int volume;
	private int languageStyle;
	private int wordsStyle;
	private int repeatTimes;
	private int repeatDelay;
	private String content;
	private int numdeal;
	/**
	 * Defaults to GB2312, which generate() sends as data mode 0.
	 */
	private EncodingType encoding = EncodingType.GB2312;
	
	
	public SoundBxArea(int x, int y, int width, int height,
			Bx6GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
		
	}

	public int getSpeaker() {
		return speaker;
	}

	public void setSpeaker(int speaker) {
		// Clamps to 0..5: setSpeaker(9) stores 5 and setSpeaker(-2) stores 0.
		this.speaker = Math.max(0, Math.min(5, speaker));
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		// Clamps to 0..10, so setVolume(15) stores 10.
		this.volume = Math.max(0, Math.min(10, volume));
	}
	
	public EncodingType getEncoding() {
		return encoding;
	}

	public void setEncoding(EncodingType encoding) {
		this.encoding = encoding;
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getRepeatTimes() {
		return repeatTimes;
	}

	public void setRepeatTimes(int repeatTimes) {
		this.repeatTimes = repeatTimes;
	}

	public int getRepeatDelay() {
		return repeatDelay;
	}

	public void setRepeatDelay(int repeatDelay) {
		this.repeatDelay = repeatDelay;
	}
	
	 
	public int getNumdeal() {
		return numdeal;
	}

	public void setNumdeal(int numdeal) {
		this.numdeal = numdeal;
	}

	public int getLanguageStyle() {
		return languageStyle;
	}

	public void setLanguageStyle(int languageStyle) {
		this.languageStyle = languageStyle;
	}

	public int getWordsStyle() {
		return wordsStyle;
	}

	public void setWordsStyle(int wordsStyle) {
		this.wordsStyle = wordsStyle;
	}


	public SoundInfo generate(){
		SoundInfo ai = new SoundInfo();
		ai.setPerson(speaker);
		ai.setSpeed(speed);
		ai.setVolume(volume);
		ai.setNumDeal(numdeal);
		ai.setSymbolStyle(languageStyle);
		ai.setWordStyle(wordsStyle);
		ai.setReplayDelay(repeatDelay);
		ai.setReplayTimes(repeatTimes);
		
		// Data mode and charset go together: GB2312 is 0, GBK 1, BIG5 2 and UNICODE 3, the last
		// sent as UTF-8 bytes. A null encoding makes this switch throw NullPointerException.
		switch(encoding){
		case UNICODE:
			ai.setDataMode(3);
			ai.setData(content.getBytes(Charset.forName("UTF8")));
			break;
		case GBK:
			ai.setDataMode(1);
			ai.setData(content.getBytes(Charset.forName("GBK")));
			break;
		case BIG5:
			ai.setDataMode(2);
			ai.setData(content.getBytes(Charset.forName("BIG5")));
			break;
		case GB2312:
		default:
			ai.setDataMode(0);
			ai.setData(content.getBytes(Charset.forName("GB2312")));
			break;
			
		}
		
		return ai;
	}
	
	public byte[] generate(ProgramDataBxFile dataFile) throws Bx6GException {
		return null;
	}
	
	public static enum EncodingType{
		GB2312, GBK, BIG5, UNICODE;
	}
	
}
