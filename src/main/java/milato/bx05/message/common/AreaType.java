/*
 * Lists the kinds of display area. Each has a wire byte and a DataExFactory id, which deserialize
 * uses to build the matching AbstractArea from raw bytes under the "BXG5FAU" domain. typeOf turns
 * a byte back into a constant, but it covers only part of the list.
 */
package milato.bx05.message.common;

import java.util.Map;

import milato.bx05.message.area.AbstractArea;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public enum AreaType {
	TEXT_CAPTION	((byte)0x00, "area.TextCaptionArea"),
	FONT 			((byte)0x01, "area.FontArea"),
	TIME_CLOCK 		((byte)0x02, "area.TimeClockArea"),
	TEMPERATURE 	((byte)0x03, "area.TemperatureArea"),
	HUMIDITY 		((byte)0x04, "area.HumidityArea"),
	NOISE 			((byte)0x05, "area.NoiseArea"),
	TRANSPARENT_TEXT((byte)0x06, null), // 幻視字
	TRANSPARENT_BG	((byte)0x07, null), // 幻視底
	NEON 			((byte)0x08, "area.NeonArea"),
	BATTLE 			((byte)0x09, "area.BattleTimeArea"),
	/**
	 * The codes are hexadecimal, so DYNAMIC is 16 and PRAYER is 17, not 10 and 11.
	 */
	DYNAMIC 		((byte)0x10, "area.DynamaticArea"),
	PRAYER 			((byte)0x11, "area.PrayerArea"),
	/**
	 * Cast from 0x88, so the stored byte is -120.
	 */
	GLOBAL 			((byte)0x88, null)
	;
	
	public final byte value;
	private final String id;
	
	private AreaType(byte b, String id){
		this.value = b;
		this.id = id;
	}
	
	// only these area types are recognized when decoding
	public static AreaType typeOf(byte value) {
		switch(value) {
		case 0x00: return TEXT_CAPTION;
		case 0x02: return TIME_CLOCK;
		case 0x03: return TEMPERATURE;
		case 0x04: return HUMIDITY;
		case 0x05: return NOISE;
		case 0x11: return PRAYER;
		// FONT, NEON, BATTLE, DYNAMIC and the null-id constants end up here. For example, 0x08
		// returns null, so these types do not survive a round trip through AreaTypeCodec.
		default: return null;
		}
	}
	
	/**
	 * The caller must already know the area type, for example from typeOf. The context map is
	 * passed unchanged to DataExFactory with this constant's id.
	 */
	public AbstractArea deserialize(byte[] data, Map<String, Object> context) throws BlockCodecException {
		return (AbstractArea)DataExFactory.deserialize("BXG5FAU", id, data, context);
	}
}
