/*
 * Builds one program file: play count and span, weekdays, date range, daily play periods, an
 * optional frame bitmap and a list of areas. A new program takes its name from its number and
 * starts on today's date; one read back from the controller copies the fields of a decoded
 * ProgramFile and rebuilds the areas it can hold. Setters clamp dates into range, the frame
 * methods keep the flag and bitmap bytes of frameSetting in step, and generate() copies everything
 * into a fresh ProgramFile, has each area generate its own bytes, and serializes the whole with
 * the screen profile's constants.
 */
package milato.bx05.file;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.BxArea;
import milato.bx05.area.TemperatureBxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.CRC;
import milato.bx05.message.area.AreaFrame;
import milato.bx05.message.area.TemperatureArea;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.message.common.AreaType;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.AreaInfo;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.res.Resources;
import milato.bx05.utils.ImageBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * 节目文件 (PXXX): play settings, frame and areas of one program; generate() gives the file's bytes,
 * the last two of them the CRC16 of the rest.
 */
public class ProgramBxFile {

	/**
	 * Day flags packed into one byte as in the 6-series: monday 0x02 through sunday 0x80.
	 */
	public static class ProgramWeek {
		/**
		 * All seven days start selected, so a new program's week byte is 0xff until a day is
		 * cleared.
		 */
		public boolean monday = true;
		public boolean tuesday = true;
		public boolean wednesday = true;
		public boolean thursday = true;
		public boolean friday = true;
		public boolean saturday = true;
		public boolean sunday = true;

		private ProgramWeek() {
		}

		/**
		 * Bit 0 is never read, so 0xfe and 0xff both decode to all seven days; 0x22 decodes to
		 * monday and friday only.
		 */
		private ProgramWeek(byte b) {
			monday = (b & 0x02) != 0;
			tuesday = (b & 0x04) != 0;
			wednesday = (b & 0x08) != 0;
			thursday = (b & 0x10) != 0;
			friday = (b & 0x20) != 0;
			saturday = (b & 0x40) != 0;
			sunday = (b & 0x80) != 0;
		}

		public byte generate() {
			// Each selected day sets its own bit: monday and friday give 0x02 | 0x20 = 0x22, no
			// day at all gives 0.
			int b = (monday ? 0x02 : 0) | (tuesday ? 0x04 : 0) | (wednesday ? 0x08 : 0) | (thursday ? 0x10 : 0)
					| (friday ? 0x20 : 0) | (saturday ? 0x40 : 0) | (sunday ? 0x80 : 0);
			// 全部星期都选中时使用 0xff
			return (byte) (b == 0xfe ? 0xff : b);
		}
	}

	private final String programName;

	private final Bx5GScreenProfile screenProfile;

	private int programPlayTimes = 1;

	private int programTimeSpan = 5;

	private final ProgramWeek programWeek;

	/**
	 * Defaults to -1, the lowest value setStartYear lets through.
	 */
	private int startYear = -1;

	private int startMonth;

	private int startDay;

	private int endYear = 2099;

	private int endMonth = 12;

	private int endDay = 31;

	private final ArrayList<byte[]> playPeriods = new ArrayList<byte[]>();

	private final AreaFrame frameSetting;

	private BufferedImage frameImage;

	private final ArrayList<BxArea> areas = new ArrayList<BxArea>();

	public ProgramBxFile(int number, Bx5GScreenProfile screenProfile) {
		this.programName = FileType.PROGRAM.create(number);
		this.screenProfile = screenProfile;
		this.programWeek = new ProgramWeek();
		this.frameSetting = new AreaFrame();
		// Start month and day come from the local calendar at construction; Calendar.MONTH counts
		// from 0, hence the +1, so January gives 1.
		Calendar calendar = Calendar.getInstance();
		this.startMonth = calendar.get(Calendar.MONTH) + 1;
		this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * A program read back from the controller. Of its areas only the text caption and temperature
	 * areas have a BxArea to hold them; the others are left out.
	 */
	public ProgramBxFile(ProgramFile file, Bx5GScreenProfile screenProfile) throws BlockCodecException {
		this.programName = file.getProgramName();
		this.screenProfile = screenProfile;
		this.programPlayTimes = file.getProgramPlayTimes();
		this.programTimeSpan = file.getProgramTimeSpan();
		this.programWeek = new ProgramWeek(file.getProgramWeek());
		this.startYear = file.getStartYear();
		this.startMonth = file.getStartMonth();
		this.startDay = file.getStartDay();
		this.endYear = file.getEndYear();
		this.endMonth = file.getEndMonth();
		this.endDay = file.getEndDay();
		this.playPeriods.addAll(file.getPlayPeriods());
		this.frameSetting = file.getFrameSetting();
		// The area bytes are decoded with the screen profile's message constants as context, the
		// same constants generate() serializes with.
		Map<String, Object> context = screenProfile.createMessageConst();
		for (AreaInfo info : file.getAreas()) {
			AreaType type = info.getType();
			// Areas of any other type are skipped here, so generate() on this object writes back
			// only these two kinds.
			if (type == AreaType.TEXT_CAPTION) {
				areas.add(new TextCaptionBxArea((TextCaptionArea) type.deserialize(info.getData(), context),
						screenProfile));
			} else if (type == AreaType.TEMPERATURE) {
				areas.add(new TemperatureBxArea((TemperatureArea) type.deserialize(info.getData(), context),
						screenProfile));
			}
		}
	}

	public String getFileName() {
		return programName;
	}

	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	public void setProgramPlayTimes(int count) {
		this.programPlayTimes = count;
	}

	public void setProgramTimeSpan(int span) {
		// A negative span becomes 0.
		this.programTimeSpan = Math.max(0, span);
	}

	public ProgramWeek getProgramWeek() {
		return programWeek;
	}

	public void setStartYear(int year) {
		// Only a lower bound: anything below -1 becomes -1, and no upper limit applies.
		this.startYear = Math.max(-1, year);
	}

	public void setStartMonth(int month) {
		// Out-of-range values are pinned, not rejected: 0 becomes 1 and 13 becomes 12.
		this.startMonth = Math.min(12, Math.max(1, month));
	}

	public void setStartDay(int day) {
		// Pinned to 1 through 31 whatever the month, so 31 is kept even for February.
		this.startDay = Math.min(31, Math.max(1, day));
	}

	public void setEndYear(int year) {
		// Pinned into 2016 through 2099, so 2150 becomes 2099 and 2000 becomes 2016.
		this.endYear = Math.min(2099, Math.max(2016, year));
	}

	public void setEndMonth(int month) {
		this.endMonth = Math.min(12, Math.max(1, month));
	}

	public void setEndDay(int day) {
		this.endDay = Math.min(31, Math.max(1, day));
	}

	public void addPlayPeriodSetting(int startHour, int startMinute, int startSecond, int endHour, int endMinute,
			int endSecond) {
		// Each period is six bytes, kept in call order; every value is narrowed to a byte with no
		// range check, so an hour of 300 is stored as 44.
		playPeriods.add(new byte[] { (byte) startHour, (byte) startMinute, (byte) startSecond, (byte) endHour,
				(byte) endMinute, (byte) endSecond });
	}

	public void setFrameStyle(int style) {
		frameSetting.setDisplayStyle(style);
	}

	public void setFrameSpeed(int speed) {
		frameSetting.setDisplaySpeed(speed);
	}

	/**
	 * As BxArea.setFrameShow: with no bitmap loaded yet, built-in frame 13 is used.
	 */
	public void setFrameShow(boolean isShow) {
		// The flag is set first because encodeFrame writes bitmap bytes only while it is 1.
		frameSetting.setFlag((byte) (isShow ? 1 : 0));
		try {
			// A built-in frame is loaded only when no bitmap is present, so one from
			// loadFrameImage survives hiding and showing again.
			if (isShow && frameImage == null) {
				switch (screenProfile.getColorType()) {
				case SINGLE: frameImage = Resources.singleColor(13); break;
				case DOUBLE: frameImage = Resources.doubleColor(13); break;
				default: frameImage = Resources.fullColor(13); break;
				}
			}
			encodeFrame();
		} catch (IOException e) {
			// If the built-in bitmap cannot be read, the frame is turned off and encodeFrame
			// empties its bytes, so flag and data agree.
			frameSetting.setFlag((byte) 0);
			encodeFrame();
		}
	}

	/**
	 * 加载用户框的位图; it is shown once setFrameShow(true) is called.
	 */
	public void loadFrameImage(BufferedImage bi) throws IOException {
		// The scaled image is kept even while the frame is hidden; encodeFrame then clears the
		// bytes, and a later setFrameShow(true) encodes it.
		frameImage = ImageBinary.scale(bi, 32);
		encodeFrame();
	}

	private void encodeFrame() {
		// Bitmap bytes are written only when the frame is on and a bitmap exists; an encoding
		// error turns the flag off and falls through to clearing.
		if (frameSetting.getFlag() == 1 && frameImage != null) {
			try {
				frameSetting.setUnitData(ImageBinary.encodeFrame(frameImage, screenProfile.getColorType(),
						screenProfile.getMatrixType(), screenProfile.getGamma()));
				// unitWidth takes the bitmap's height, the row count that AreaFrame.UnitDataFx
				// multiplies by UNIT_DATA_FACTOR to size the data.
				frameSetting.setUnitWidth(frameImage.getHeight());
				return;
			} catch (IOException e) {
				frameSetting.setFlag((byte) 0);
			}
		}
		// With the frame off or no bitmap: zero rows and no bytes, so the size rule gives 0 and
		// matches the empty data.
		frameSetting.setUnitWidth(0);
		frameSetting.setUnitData(new byte[0]);
	}

	public void addArea(BxArea area) {
		areas.add(area);
	}

	public List<BxArea> getAreas() {
		// The live list is returned, so areas added or removed through it take part in the next
		// generate().
		return areas;
	}

	public byte[] generate() throws Bx5GException {
		// A fresh ProgramFile per call, so repeated calls never pile areas onto the ones from an
		// earlier call.
		ProgramFile file = new ProgramFile();
		file.setProgramName(programName);
		file.setProgramPlayTimes(programPlayTimes);
		file.setProgramTimeSpan(programTimeSpan);
		file.setProgramWeek(programWeek.generate());
		file.setStartYear(startYear);
		file.setStartMonth(startMonth);
		file.setStartDay(startDay);
		file.setEndYear(endYear);
		file.setEndMonth(endMonth);
		file.setEndDay(endDay);
		file.setPlayPeriods(playPeriods);
		file.setFrameSetting(frameSetting);
		for (BxArea area : areas) {
			AreaInfo info = new AreaInfo();
			// Each area serializes itself here; an exception from any area stops the whole file.
			info.setData(area.generate());
			file.getAreas().add(info);
		}
		try {
			// The screen profile's constants go in as the serializer context for the area and
			// frame layouts; the last two bytes then receive the CRC16 of the rest.
			byte[] full = DataExFactory.serialize("BXG5FAU", "file.ProgramFile", file,
					screenProfile.createMessageConst());
			System.arraycopy(CRC.crc16(ByteUtils.copy(full, 0, full.length - 2)), 0, full, full.length - 2, 2);
			return full;
		} catch (BlockCodecException ex) {
			throw new Bx5GException(programName + " serialize failed", ex);
		}
	}
}
