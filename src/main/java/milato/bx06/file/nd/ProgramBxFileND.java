/*
 * Wraps a decoded ProgramFile so that its schedule, frame and areas can be edited and then encoded
 * again. The constructor copies the scalar fields and keeps the file's frame, play-period list and
 * week. It turns each area's bytes into a TextCaptionBxAreaND or TimeClockBxAreaND. Setters change
 * only this local state, most of them clamping their input. generate() builds a fresh ProgramFile
 * from that state, asks each area for its own bytes, serializes the whole and stamps a CRC32 into
 * the trailing four bytes.
 */
package milato.bx06.file.nd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.BxFile;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.message.CRC;
import milato.bx06.message.area.TextCaptionArea;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.message.common.AreaType;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.AreaInfo;
import milato.bx06.message.file.PlayPeriodSetting;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.message.file.ScreenFrame;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public class ProgramBxFileND implements BxFileND {

	/**
	 * Only its sign reaches the output: generate() writes 1 when it is above zero and 0 otherwise.
	 * The constructor never reads it from the file, so it starts at 0 until setPriority is called.
	 */
	private int priority;

	private byte programStyle;

	/**
	 * Holds only the area types the constructor recognizes, and generate() encodes them in this
	 * list's order.
	 */
	private final ArrayList<BxAreaND> areas;

	private Bx6GScreenProfile screenProfile;

	private final String programName;

	private int programPlayTimes;

	private int programTimeSpan;

	private int startYear;

	private int startMonth;

	private int startDay;

	private int endYear;

	private int endMonth;

	private int endDay;

	private int proTFlag;

	private final ScreenFrame screenFrame;

	/**
	 * This is the source file's own list, so addPlayPeriodSetting changes it in place and
	 * generate() passes the same list on.
	 */
	private final ArrayList<PlayPeriodSetting> playPeriodSettings;

	private final ProgramBxFile.ProgramWeek programWeek;

	/**
	 * Fields are assigned directly from the file, so the clamping in the setters is not applied to
	 * the decoded values.
	 */
	public ProgramBxFileND(ProgramFile f, Bx6GScreenProfile ip)
			throws BlockCodecException {
		this.areas = new ArrayList<BxAreaND>();

		this.screenProfile = ip;

		this.programName = f.getProgramName();

		this.programPlayTimes = f.getProgramPlayTimes();
		this.programTimeSpan = f.getProgramTimeSpan();

		this.startYear = f.getStartYear();
		this.startMonth = f.getStartMonth();
		this.startDay = f.getStartDay();
		this.endYear = f.getEndYear();
		this.endMonth = f.getEndMonth();
		this.endDay = f.getEndDay();

		this.proTFlag = f.getProTFlag();
		this.screenFrame = f.getScreenFrame();
		this.playPeriodSettings = f.getPlayPeriodSettings();
		this.programWeek = new ProgramBxFile.ProgramWeek(f.getProgramWeek());

		// Areas whose type is neither TEXT_CAPTION nor TIME_CLOCK are skipped. Because generate()
		// builds its area list only from this.areas, those areas are left out of the encoded
		// program.
		for (AreaInfo ia : f.getAreas()) {
			AreaType t = ia.getType();
			switch (t) {
			case TEXT_CAPTION:
				// Each area is decoded with a new message context from the screen profile, which
				// generate() also uses to encode the program.
				TextCaptionArea area = (TextCaptionArea) DataExFactory
						.deserialize("BXG6FAU", "area.TextCaptionArea",
								ia.getData(),
								this.screenProfile.createMessageContext());
				areas.add(new TextCaptionBxAreaND(area, this.screenProfile));
				break;
			case TIME_CLOCK:
				TimeClockArea area2 = (TimeClockArea) DataExFactory
						.deserialize("BXG6FAU", "area.TimeClockArea",
								ia.getData(),
								this.screenProfile.createMessageContext());
				areas.add(new TimeClockBxAreaND(area2, this.screenProfile));
				break;
			default:
				break;
			}
		}
	}

	public String getFileName() {
		return this.programName;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getProgramPlayTimes() {
		return programPlayTimes;
	}

	public void setProgramPlayTimes(int programPlayTimes) {
		this.programPlayTimes = programPlayTimes;
	}

	public int getProgramTimeSpan() {
		return programTimeSpan;
	}

	public void setProgramTimeSpan(int timeSpan) {
		// Negative spans become 0; for example, -5 is stored as 0.
		this.programTimeSpan = Math.max(0, timeSpan);
	}

	public ProgramBxFile.ProgramWeek getProgramWeek() {
		return programWeek;
	}

	/**
	 * Calendar.MONTH counts from zero, hence the +1, so a March date yields 2 and is stored as 3.
	 * A null argument leaves that side's year, month and day as they were. The fields go through
	 * the clamping setters and use the default time zone.
	 */
	public void setupStartEndDate(Date start, Date end) {
		Calendar c = Calendar.getInstance();
		if (start != null) {
			c.setTime(start);
			this.setStartYear(c.get(Calendar.YEAR));
			this.setStartMonth(c.get(Calendar.MONTH) + 1);
			this.setStartDay(c.get(Calendar.DATE));
		}

		if (end != null) {
			c.setTime(end);
			this.setEndYear(c.get(Calendar.YEAR));
			this.setEndMonth(c.get(Calendar.MONTH) + 1);
			this.setEndDay(c.get(Calendar.DATE));
		}
	}

	public int getStartYear() {
		return startYear;
	}

	public void setStartYear(int startYear) {
		// Only a floor of -1 is applied, so -7 becomes -1 and any larger value is kept.
		this.startYear = Math.max(-1, startYear);
	}

	public int getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(int startMonth) {
		// Clamped to 1..12, so 0 becomes 1 and 13 becomes 12.
		this.startMonth = Math.min(12, Math.max(1, startMonth));
	}

	public int getStartDay() {
		return startDay;
	}

	public void setStartDay(int startDay) {
		// Only the 1..31 range is enforced, with no check against the month, so day 31 with month
		// 2 is kept.
		this.startDay = Math.min(31, Math.max(1, startDay));
	}

	public int getEndYear() {
		return endYear;
	}

	public void setEndYear(int endYear) {
		// Unlike the start year, the end year is clamped into a fixed range with both a floor and
		// a ceiling.
		this.endYear = Math.min(2099, Math.max(2016, endYear));
	}

	public int getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = Math.min(12, Math.max(1, endMonth));
	}

	public int getEndDay() {
		return endDay;
	}

	public void setEndDay(int endDay) {
		this.endDay = Math.min(31, Math.max(1, endDay));
	}

	public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
		return this.playPeriodSettings;
	}

	/**
	 * The six values are passed through without range checks, and the new period is appended after
	 * the existing ones.
	 */
	public void addPlayPeriodSetting(int startHour, int startMinute,
			int startSecond, int endHour, int endMinute, int endSecond) {
		PlayPeriodSetting setting = new PlayPeriodSetting();
		setting.setStartHour(startHour);
		setting.setStartMinute(startMinute);
		setting.setStartSecond(startSecond);
		setting.setEndHour(endHour);
		setting.setEndMinute(endMinute);
		setting.setEndSecond(endSecond);
		this.playPeriodSettings.add(setting);
	}

	public int getFrameStyle() {
		return this.screenFrame.getDisplayStyle();
	}

	/**
	 * Frame setters write into the shared ScreenFrame, which generate() hands on unchanged.
	 */
	public void setFrameStyle(int frameStyle) {
		this.screenFrame.setDisplayStyle(frameStyle);
	}

	public int getFrameSpeed() {
		return this.screenFrame.getDisplaySpeed();
	}

	public void setFrameSpeed(int frameSpeed) {
		this.screenFrame.setDisplaySpeed(frameSpeed);
	}

	public int getFrameMoveStep() {
		return this.screenFrame.getMoveStep();
	}

	public void setFrameMoveStep(int moveStep) {
		this.screenFrame.setMoveStep(moveStep);
	}

	/**
	 * Returns a screen-sized ARGB image filled entirely with black.
	 */
	public BufferedImage preview() {
		BufferedImage bi = new BufferedImage(screenProfile.getWidth(),
				screenProfile.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, screenProfile.getWidth(), screenProfile.getHeight());

		return bi;
	}

	public BxAreaND[] getAreas() {
		// Returns a new array, so changes to it do not add areas to or remove them from this
		// program.
		return this.areas.toArray(new BxAreaND[0]);
	}

	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	/**
	 * Must run after all edits, because it reads every field at call time. Each call builds a new
	 * ProgramFile, while the frame and period list are shared with this object.
	 */
	public BxFile.Binary generate() throws Bx6GException {
		ProgramFile p = new ProgramFile();
		p.setProgramName(programName);
		p.setProgramStyle(programStyle);
		// Priority is collapsed to a flag: 5 gives 1, while 0 or -3 give 0.
		p.setProgramPriority(priority > 0 ? 1 : 0);
		p.setProgramPlayTimes(programPlayTimes);
		p.setProgramTimeSpan(programTimeSpan);
		p.setProgramWeek(programWeek.generate());
		p.setStartYear(startYear);
		p.setStartMonth(startMonth);
		p.setStartDay(startDay);
		p.setEndYear(endYear);
		p.setEndMonth(endMonth);
		p.setEndDay(endDay);
		p.setPlayPeriodSettings(this.playPeriodSettings);
		p.setScreenFrame(this.screenFrame);
		p.setProTFlag(proTFlag);

		// An area's generate() runs outside the try below, so a Bx6GException from an area
		// propagates as it is, without the program name.
		for (BxAreaND ba : this.areas) {
			AreaInfo aif = new AreaInfo();
			aif.setData(ba.generate(screenProfile));

			p.getAreas().add(aif);
		}
		try {

			byte[] data = DataExFactory.serialize("BXG6FAU",
					"file.ProgramFile", p, screenProfile.createMessageContext());

			// the last 4 bytes hold the CRC32 of everything before them
			byte[] crc = CRC.crc32(ByteUtils.copy(data, 0, data.length - 4));
			// The checksum is written over the last four serialized bytes in place, and the same
			// crc array is also stored in the Binary.
			System.arraycopy(crc, 0, data, data.length - 4, 4);

			return new BxFile.Binary(this.getFileName(), this.getFileType(), data, crc);
		} catch (Exception e2) {
			// The stack trace is printed, and the failure is rethrown with the program name so the
			// caller can tell which program failed.
			e2.printStackTrace();
			throw new Bx6GException(this.programName + " serialize failed", e2);
		}
	}
}
