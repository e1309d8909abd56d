/*
 * Holds the fields that every time/clock unit shares; each subclass adds the fields of its own
 * unit type.
 */
package milato.bx06.message.area.unit;

import milato.bx06.message.common.UnitType;

/**
 * Head of every unit of a time/clock area: position, type (byte 4, TimeClockArea.UnitsFx reads
 * it) and alignment.
 */
public abstract class AbstractUnit {

    private int unitX;

    private int unitY;

    /**
     * Null until setUnitType is called, because no default is given.
     */
    private UnitType unitType;

    /**
     * Kept as a raw byte, and nothing here checks its value.
     */
    private byte unitAlign;

    public int getUnitX() {
        return unitX;
    }

    public void setUnitX(int unitX) {
        this.unitX = unitX;
    }

    public int getUnitY() {
        return unitY;
    }

    public void setUnitY(int unitY) {
        this.unitY = unitY;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }

    public byte getUnitAlign() {
        return unitAlign;
    }

    public void setUnitAlign(byte unitAlign) {
        this.unitAlign = unitAlign;
    }
}
