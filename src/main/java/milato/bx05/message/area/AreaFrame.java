package milato.bx05.message.area;

import java.util.Map;

import uia.message.fx.ValueFx;

/**
 * Frame of an area or program: a bitmap 32 pixels long and unitWidth rows high, run around the
 * edge in the given style.
 */
public class AreaFrame {

	private byte flag;

	private int displayStyle;

	private int displaySpeed;

	private int moveStep = 1;

	private int unitWidth;

	private byte[] unitData = new byte[0];

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public int getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(int displayStyle) {
		this.displayStyle = displayStyle;
	}

	public int getDisplaySpeed() {
		return displaySpeed;
	}

	public void setDisplaySpeed(int displaySpeed) {
		this.displaySpeed = displaySpeed;
	}

	public int getMoveStep() {
		return moveStep;
	}

	public void setMoveStep(int moveStep) {
		this.moveStep = moveStep;
	}

	public int getUnitWidth() {
		return unitWidth;
	}

	public void setUnitWidth(int unitWidth) {
		this.unitWidth = unitWidth;
	}

	public byte[] getUnitData() {
		return unitData;
	}

	public void setUnitData(byte[] unitData) {
		this.unitData = unitData;
	}

	/**
	 * Bytes of the frame bitmap: UNIT_DATA_FACTOR bytes (one 32-pixel row in the screen's colour
	 * type) per row of unitWidth.
	 */
	public static class UnitDataFx implements ValueFx {

		@Override
		public int encode(String name, Object value, Map<String, Object> params) {
			return (Integer) params.get("unitWidth") * (Integer) params.get("UNIT_DATA_FACTOR");
		}

		@Override
		public int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen) {
			return encode(name, null, params);
		}
	}
}
