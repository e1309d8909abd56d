/*
 * Builds a time-clock area from individually assigned display units and serializes it into a
 * binary message. Each unit field is optional and is only stored by its setter. generate copies
 * the area's position, size, frame setting and time difference into a new TimeClockArea, appends
 * the bytes of every non-null unit in a fixed order, and serializes the result with DataExFactory.
 * Any failure while generating or serializing is rethrown as a Bx6GException.
 */
package milato.bx06.area;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.AmPmBxUnit;
import milato.bx06.area.unit.AnalogClockBxUnit;
import milato.bx06.area.unit.CounterBxUnit;
import milato.bx06.area.unit.DayBxUnit;
import milato.bx06.area.unit.FestivalBxUnit;
import milato.bx06.area.unit.HourBxUnit;
import milato.bx06.area.unit.MinuteBxUnit;
import milato.bx06.area.unit.MonthBxUnit;
import milato.bx06.area.unit.SecondBxUnit;
import milato.bx06.area.unit.TimerBxUnit;
import milato.bx06.area.unit.WeekBxUnit;
import milato.bx06.area.unit.YearBxUnit;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;

import uia.message.DataExFactory;

/**
 * 預設時間區域
 * 
 */
public class DefaultTimeClockBxArea extends BxArea {
	// 時間差異
	private int timeDifferent;
	// 年
	private YearBxUnit year;
	// 月
	private MonthBxUnit month;
	// 日
	private DayBxUnit day;
	// 時
	private HourBxUnit hour;
	// 分
	private MinuteBxUnit minute;
	// 秒
	private SecondBxUnit second;
	// 上午/下午
	private AmPmBxUnit amPm;
	// 星期
	private WeekBxUnit week;
	// 模擬時鐘
	private AnalogClockBxUnit analogClock;
	// 計時器
	private CounterBxUnit counter;
	// 節日
	private FestivalBxUnit festival;
	// 倒數器
	private TimerBxUnit timer;

	/**
	 * 構建器.
	 * 
	 * @param x        時間區域開始x座標
	 * @param y        時間區域開始y座標
	 * @param width    時間區域寬度
	 * @param height   時間區域高度
	 * @param profile Bx6G螢幕配置檔案
	 */
	public DefaultTimeClockBxArea(int x, int y, int width, int height,
			Bx6GScreenProfile profile) {
		// Only stores geometry and profile; all units start null, so generate emits none until
		// setters assign them.
		super(x, y, width, height, profile);
	}

	/**
	 * 返回時間區域的時間差異.
	 * 
	 * @return 時間差異
	 */
	public int getTimeDifferent() {
		return timeDifferent;
	}

	/**
	 * 設定時間差異.
	 * 
	 * @param timeDifferent 時間差異
	 */
	public void setTimeDifferent(int timeDifferent) {
		// Passed unchanged into the TimeClockArea by generate; no range is checked here.
		this.timeDifferent = timeDifferent;
	}

	/**
	 * 返回年顯示單元.
	 * 
	 * @return 年顯示單元.
	 */
	public YearBxUnit getYear() {
		return year;
	}

	/**
	 * 設定年顯示單元.
	 * 
	 * @param year 年顯示單元.
	 */
	public void setYear(YearBxUnit year) {
		// Setting null removes the year from the generated units; the other unit setters follow
		// the same rule.
		this.year = year;
	}

	/**
	 * 返回月顯示單元.
	 * 
	 * @return 月顯示單元.
	 */
	public MonthBxUnit getMonth() {
		return month;
	}

	/**
	 * 設定月顯示單元.
	 * 
	 * @param month 月顯示單元.
	 */
	public void setMonth(MonthBxUnit month) {
		this.month = month;
	}

	/**
	 * 返回日顯示單元.
	 * 
	 * @return 日顯示單元.
	 */
	public DayBxUnit getDay() {
		return day;
	}

	/**
	 * 設定日顯示單元.
	 * 
	 * @param day 日顯示單元.
	 */
	public void setDay(DayBxUnit day) {
		this.day = day;
	}

	/**
	 * 返回時顯示單元.
	 * 
	 * @return 時顯示單元.
	 */
	public HourBxUnit getHour() {
		return hour;
	}

	/**
	 * 設定時顯示單元.
	 * 
	 * @param hour 時顯示單元.
	 */
	public void setHour(HourBxUnit hour) {
		this.hour = hour;
	}

	/**
	 * 返回分顯示單元.
	 * 
	 * @return 分顯示單元.
	 */
	public MinuteBxUnit getMinute() {
		return minute;
	}

	/**
	 * 設定分顯示單元.
	 * 
	 * @param minute 分顯示單元.
	 */
	public void setMinute(MinuteBxUnit minute) {
		this.minute = minute;
	}

	/**
	 * 返回秒顯示單元.
	 * 
	 * @return 秒顯示單元.
	 */
	public SecondBxUnit getSecond() {
		return second;
	}

	/**
	 * 設定秒顯示單元.
	 * 
	 * @param second 秒顯示單元.
	 */
	public void setSecond(SecondBxUnit second) {
		this.second = second;
	}

	/**
	 * 返回上午/下午顯示單元.
	 * 
	 * @return 上午/下午顯示單元.
	 */
	public AmPmBxUnit getAmPm() {
		return amPm;
	}

	/**
	 * 設定上午/下午顯示單元.
	 * 
	 * @param amPm 上午/下午顯示單元.
	 */
	public void setAmPm(AmPmBxUnit amPm) {
		this.amPm = amPm;
	}

	/**
	 * 返回星期顯示單元.
	 * 
	 * @return 星期顯示單元.
	 */
	public WeekBxUnit getWeek() {
		return week;
	}

	/**
	 * 設定星期顯示單元.
	 * 
	 * @param week 星期顯示單元.
	 */
	public void setWeek(WeekBxUnit week) {
		this.week = week;
	}

	/**
	 * 返回模擬時鐘顯示單元.
	 * 
	 * @return 模擬時鐘顯示單元.
	 */
	public AnalogClockBxUnit getAnalogClock() {
		return analogClock;
	}

	/**
	 * 設定模擬時鐘顯示單元.
	 * 
	 * @param analogClock 模擬時鐘顯示單元.
	 */
	public void setAnalogClock(AnalogClockBxUnit analogClock) {
		this.analogClock = analogClock;
	}

	/**
	 * 返回計時器顯示單元.
	 * 
	 * @return 計時器顯示單元.
	 */
	public CounterBxUnit getCounter() {
		return counter;
	}

	/**
	 * 設定計時器顯示單元.
	 * 
	 * @param counter 計時器顯示單元.
	 */
	public void setCounter(CounterBxUnit counter) {
		this.counter = counter;
	}

	/**
	 * 返回節日顯示單元.
	 * 
	 * @return 節日顯示單元.
	 */
	public FestivalBxUnit getFestival() {
		return festival;
	}

	/**
	 * 設定節日顯示單元.
	 *
	 * @param festival 節日顯示單元.
	 */
	public void setFestival(FestivalBxUnit festival) {
		this.festival = festival;
	}

	/**
	 * 返回倒數時計顯示單元.
	 * 
	 * @return 倒數時計顯示單元.
	 */
	public TimerBxUnit getTimer() {
		return timer;
	}

	/**
	 * 設定倒數時計顯示單元.
	 * 
	 * @param timer 倒數時計顯示單元.
	 */
	public void setTimer(TimerBxUnit timer) {
		this.timer = timer;
	}

	@Override
	public String toString() {
		return String.format("時間區域 (%s, %s, %s, %s)", getX(), getY(), getWidth(),
				getHeight());
	}

	@Override
	public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
		// 時間區域
		TimeClockArea timeClockArea;
		try {
			// A new message is built on each call, so unit records do not carry over from earlier
			// calls.
			timeClockArea = new TimeClockArea();
			timeClockArea.setX(getX());
			timeClockArea.setY(getY());
			timeClockArea.setWidth(getWidth());
			timeClockArea.setHeight(getHeight());
			timeClockArea.setFrameSetting(getFrameSetting());
			timeClockArea.setTimeDifferent(this.timeDifferent);
			
			// Units are appended in a fixed order: year, month, day, week, hour, minute, second,
			// am/pm, analog clock, timer, counter, festival. This differs from the field order for
			// week, timer and counter. Each unit's generate also receives the program data file.
			if (this.year != null) {
				timeClockArea.getUnits().add(this.year.generate(programDataBxFile));
			}
			if (this.month != null) {
				timeClockArea.getUnits().add(this.month.generate(programDataBxFile));
			}
			if (this.day != null) {
				timeClockArea.getUnits().add(this.day.generate(programDataBxFile));
			}
			if (this.week != null) {
				timeClockArea.getUnits().add(this.week.generate(programDataBxFile));
			}
			if (this.hour != null) {
				timeClockArea.getUnits().add(this.hour.generate(programDataBxFile));
			}
			if (this.minute != null) {
				timeClockArea.getUnits().add(this.minute.generate(programDataBxFile));
			}
			if (this.second != null) {
				timeClockArea.getUnits().add(this.second.generate(programDataBxFile));
			}
			if (this.amPm != null) {
				timeClockArea.getUnits().add(this.amPm.generate(programDataBxFile));
			}
			if (this.analogClock != null) {
				timeClockArea.getUnits().add(this.analogClock.generate(programDataBxFile));
			}
			if (this.timer != null) {
				timeClockArea.getUnits().add(this.timer.generate(programDataBxFile));
			}
			if (this.counter != null) {
				timeClockArea.getUnits().add(this.counter.generate(programDataBxFile));
			}
			 if (this.festival != null) {
				 timeClockArea.getUnits().add(this.festival.generate(programDataBxFile));
			 }

			timeClockArea.getUnits();

			getScreenProfile().getColorType();
			Bx6GScreenProfile.ScreenColorType type = Bx6GScreenProfile.ScreenColorType.DOUBLE;

			// Serialized by DataExFactory with two fixed names and the message object; the
			// resulting bytes are returned to the caller.
			return DataExFactory.serialize("BXG6FAU", "area.TimeClockArea", timeClockArea);
		} catch (Exception e) {
			// Any exception from unit generation or serialization is wrapped with its cause kept,
			// so callers deal with a single exception type.
			throw new Bx6GException("TimeClockArea serialize failed", e);
		}
	}  
}
