/*
 * Each constant carries its display pattern in name, and toString returns it. Printing a style
 * therefore shows the pattern, such as "HH:MM", instead of the constant's identifier.
 */
package milato.bx06.area;

/**
 * Time layouts of a DateTimeBxArea (TimeStyleFactory builds their units).
 */
public enum TimeStyle {
	HH_MM_1("HH:MM"),
	HH_MM_2("HH时MM分"),
	HH12_MM_1("HH12:MM"),
	HH12_MM_2("HH12时MM分"),
	HH_MM_SS_1("HH:MM:SS"),
	HH_MM_SS_2("HH时MM分SS秒"),
	HH12_MM_SS_1("HH12:MM:SS"),
	HH12_MM_SS_2("HH12时MM分SS秒"),
	AMPM_HH_MM("AMPM HH:MM"),
	HH_MM_AMPM("HH:MM AMPM");

	public final String name;

	private TimeStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
