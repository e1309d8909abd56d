package milato.bx05.message.area;

import milato.bx05.message.common.AreaType;

/**
 * Humidity reading area: the fields of a TemperatureArea under its own area type.
 */
public class HumidityArea extends TemperatureArea {

	@Override
	public AreaType getAreaType() {
		return AreaType.HUMIDITY;
	}
}
