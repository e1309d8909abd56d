/*
 * Holds a frame's display settings together with its unit bitmap. size() gives the encoded length
 * as 7 fixed bytes plus unitWidth * unitLength bitmap bytes. UnitDataFx gives the codec that same
 * product as the length of unitData when encoding and when decoding. unitWidth and unitLength must
 * therefore describe unitData's actual length.
 */
package milato.bx06.message.file;

import java.util.Map;

import uia.message.fx.ValueFx;

/**
 * Frame of an area or program: a bitmap unitWidth rows high of unitLength bytes each (a 32-pixel
 * row in the screen's colour type), run around the edge in the given style.
 */
public class ScreenFrame {

    private byte displayFlag;

    private int displayStyle;

    private int displaySpeed;

    /**
     * Defaults to 1, while every other numeric field here defaults to 0.
     */
    private int moveStep = 1;

    private int unitWidth;

    private int unitLength;

    private byte[] unitData = new byte[0];

    public byte getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(byte displayFlag) {
        this.displayFlag = displayFlag;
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

    public int getUnitLength() {
        return unitLength;
    }

    public void setUnitLength(int unitLength) {
        this.unitLength = unitLength;
    }

    public byte[] getUnitData() {
        return unitData;
    }

    public void setUnitData(byte[] unitData) {
        this.unitData = unitData;
    }

    /**
     * Example: unitWidth 4 and unitLength 8 give 7 + 32 = 39. With both left at 0 the result is 7.
     */
    public int size() {
        return 7 + unitWidth * unitLength;
    }

    /**
     * Reads unitWidth and unitLength from params. If either is missing, unboxing null throws
     * NullPointerException, so both must be in params before unitData is handled.
     */
    public static class UnitDataFx implements ValueFx {

        @Override
        public int encode(String name, Object value, Map<String, Object> params) {
            return (Integer) params.get("unitWidth") * (Integer) params.get("unitLength");
        }

        @Override
        public int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen) {
            // Ignores the bytes, offset and totalLen and reuses encode, because the length depends
            // only on the two params.
            return encode(name, null, params);
        }
    }
}
