package milato.bx05.message.area;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import milato.bx05.message.common.AreaType;

import uia.message.fx.ValueFx;

/**
 * Clock, date, counter and timer area: a background bitmap and the encoded units drawn on it.
 */
public class TimeClockArea extends AbstractArea {

	private AreaFrame frameSetting = new AreaFrame();

	private int timeDifferent;

	private byte[] backgroundPic = new byte[0];

	private List<byte[]> units = new ArrayList<byte[]>();

	@Override
	public AreaType getAreaType() {
		return AreaType.TIME_CLOCK;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public int getTimeDifferent() {
		return timeDifferent;
	}

	public void setTimeDifferent(int timeDifferent) {
		this.timeDifferent = timeDifferent;
	}

	public int getBackgroundPicLen() {
		return backgroundPic.length;
	}

	public byte[] getBackgroundPic() {
		return backgroundPic;
	}

	public void setBackgroundPic(byte[] backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public int getUnitNum() {
		return units.size();
	}

	public List<byte[]> getUnits() {
		return units;
	}

	public void setUnits(List<byte[]> units) {
		this.units = units;
	}

	/**
	 * Length of one encoded unit. Reading, it follows from the unit type (byte 4), COLOR_BYTES and,
	 * for units that carry glyphs, the font data length that ends their fixed part.
	 */
	public static class UnitsFx implements ValueFx {

		@Override
		public int encode(String name, Object value, Map<String, Object> params) {
			return ((byte[]) value).length;
		}

		@Override
		public int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen) {
			int c = (Integer) params.get("COLOR_BYTES");
			int fixed;
			switch (bytes[offset + 4]) {
			case 0x08:
				return c * 3 + 17;
			case 0x09:
				fixed = 6 + c + 13;
				break;
			case 0x0b:
				fixed = 6 + c + 27;
				break;
			default:
				fixed = 6 + c + 1;
				break;
			}
			int p = offset + fixed;
			int fontLen = (bytes[p] & 0xff) | (bytes[p + 1] & 0xff) << 8 | (bytes[p + 2] & 0xff) << 16
					| (bytes[p + 3] & 0xff) << 24;
			return fixed + 4 + fontLen;
		}
	}
}
