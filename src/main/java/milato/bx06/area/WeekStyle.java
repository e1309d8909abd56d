package milato.bx06.area;

/**
 * Weekday layouts of a DateTimeBxArea (WeekStyleFactory builds their units).
 */
public enum WeekStyle {
	CHINESE("星期一"),
	ENG("MON"),
	ENGLISH("Monday");

	public final String name;

	private WeekStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
