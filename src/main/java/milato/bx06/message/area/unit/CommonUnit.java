package milato.bx06.message.area.unit;

/**
 * Unit of one date/time field or text; its glyphs are at dataOffset in the program data file.
 */
public class CommonUnit extends AbstractUnit {

    private int unitColor;

    private byte unitMode;

    private int dataOffset;

    private int dataLen;

    public int getUnitColor() {
        return unitColor;
    }

    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
    }

    public byte getUnitMode() {
        return unitMode;
    }

    public void setUnitMode(byte unitMode) {
        this.unitMode = unitMode;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }
}
