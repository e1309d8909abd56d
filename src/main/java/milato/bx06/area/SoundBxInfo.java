/*
 * Holds the settings for one spoken announcement and turns them into a SoundInfo message. The
 * setters for speaker and volume clamp their input, and the other setters store values as given.
 * generate() copies speaker, speed and volume, then picks a word-style code and charset from the
 * encoding to turn the text into bytes.
 */
package milato.bx06.area;

import java.nio.charset.Charset;

import milato.bx06.message.area.SoundInfo;

public class SoundBxInfo {
	public static enum EncodingType {
		GB2312,
		GBK,
		BIG5,
		UNICODE;
		private EncodingType() {}
	}
	
	private int speaker;
	private int speed;
	private int volume;
	private EncodingType encoding;
	private String content;
	
	private int repeatTimes;
	private int repeatDelay;
	
	/**
	 * Numeric fields start at 0 and content stays null until setContent is called.
	 */
	public SoundBxInfo(EncodingType encoding) {
		this.encoding = encoding;
	}	
	
	public int getSpeaker() {
		return speaker;
	}

	public void setSpeaker(int speaker) {
		// Clamps to 0..5, so 9 is stored as 5 and -1 as 0.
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
		// Clamps to 0..10, so 15 is stored as 10.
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

	/**
	 * Encoding and content must be non-null first; otherwise the switch or getBytes throws
	 * NullPointerException.
	 */
	public SoundInfo generate() {
		SoundInfo si = new SoundInfo();	
		si.setPerson(speaker);
		si.setSpeed(speed);		
		si.setVolume(volume);

		// Each encoding maps to word style 0, 1, 2 or 3; UNICODE text is encoded as UTF-8 bytes
		// under style 3.
		switch (encoding) {
		case GB2312:
			si.setWordStyle(0);
			si.setData(content.getBytes(Charset.forName("GB2312")));
			break;
		case GBK:
			si.setWordStyle(1);
			si.setData(content.getBytes(Charset.forName("GBK")));
			break;
		case BIG5:
			si.setWordStyle(2);
			si.setData(content.getBytes(Charset.forName("BIG5")));
			break;
		case UNICODE:
			si.setWordStyle(3);
			si.setData(content.getBytes(Charset.forName("UTF8")));
			break;
		}
		return si;
	}
}
