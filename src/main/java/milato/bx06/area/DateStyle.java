/*
 * Each constant carries its display pattern in name, and toString returns it, so printing a style
 * shows the pattern rather than the constant's identifier.
 */
package milato.bx06.area;

/**
 * Date layouts of a DateTimeBxArea (DateStyleFactory builds their units).
 */
public enum DateStyle {
	YYYY_MM_DD_1("YYYY-MM-DD"),
	YYYY_MM_DD_2("YYYY/MM/DD"),
	YYYY_MM_DD_3("YYYY年MM月DD日"),
	DD_MM_YYYY_1("DD-MM-YYYY"),
	DD_MM_YYYY_2("DD/MM/YYYY"),
	MM_DD_1("MM-DD"),
	MM_DD_2("MM/DD"),
	MM_DD_3("MM月DD日"),
	DD_MM_1("DD-MM"),
	LUNAR("农历");

	public final String name;

	private DateStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
