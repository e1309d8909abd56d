/*
 * Describes a sensor area: a screen frame, flags for background and static text, sensor mode, type
 * and unit, number formatting, a correction value with a separate polarity byte, a Modbus
 * parameter location and slave id, and a list of Threshold entries. Each Threshold pairs a
 * polarity byte and a value with a color and an error color. The class only stores these values.
 * The only figure it derives is the threshold count.
 */
package milato.bx06.message.area;

import java.util.ArrayList;

import milato.bx06.message.common.AreaType;
import milato.bx06.message.file.ScreenFrame;

public class SensorArea extends AbstractArea {
    public static final String ID = "area.SensorArea";

    /**
     * Created with the area, so a fresh SensorArea never returns null here unless a caller sets
     * null.
     */
    protected ScreenFrame frameSetting=new ScreenFrame();
    protected byte backgroundFlag;
    protected byte sensorMode;
    protected int transparency;
    protected int areaEquals;
    protected int areaRelatedModbusParaLoc;
    protected int areaRelatedModbusSlaveId;
    protected byte sensorType;
    protected byte sensorUnit;
    protected byte sensorUnitFlag;
    protected byte numberMode;
    protected byte numberInt;
    protected byte numberFloat;
    /**
     * A separate byte beside correction; nothing in this class checks it against the sign of
     * correction.
     */
    protected byte correctionPolar;
    protected double correction;
    protected byte staticTextOption;
    /**
     * Created empty by the constructor. getThresholdNum reads its size, so setting null through
     * setThresholds makes that method throw.
     */
    protected ArrayList<Threshold> thresholds;

    /**
     * Nothing in this class derives dataOffset or dataLen from the frame or the thresholds;
     * callers set both.
     */
    protected int dataOffset;
    protected int dataLen;
    
    public SensorArea() { 
        thresholds=new ArrayList<Threshold>();
    }

    @Override
    public AreaType getAreaType() {
        return AreaType.SENSOR;
    }
    
    public ScreenFrame getFrameSetting() {
        return frameSetting;
    }

    public void setFrameSetting(ScreenFrame frameSetting) {
        this.frameSetting = frameSetting;
    }

    public byte getBackgroundFlag() {
        return backgroundFlag;
    }

    public void setBackgroundFlag(byte backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public byte getSensorMode() {
        return sensorMode;
    }

    public void setSensorMode(byte sensorMode) {
        this.sensorMode = sensorMode;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getAreaEquals() {
        return areaEquals;
    }

    public void setAreaEquals(int areaEquals) {
        this.areaEquals = areaEquals;
    }

    public int getAreaRelatedModbusParaLoc() {
        return areaRelatedModbusParaLoc;
    }

    public void setAreaRelatedModbusParaLoc(int areaRelatedModbusParaLoc) {
        this.areaRelatedModbusParaLoc = areaRelatedModbusParaLoc;
    }

    public int getAreaRelatedModbusSlaveId() {
        return areaRelatedModbusSlaveId;
    }

    public void setAreaRelatedModbusSlaveId(int areaRelatedModbusSlaveId) {
        this.areaRelatedModbusSlaveId = areaRelatedModbusSlaveId;
    }

    public byte getSensorType() {
        return sensorType;
    }

    public void setSensorType(byte sensorType) {
        this.sensorType = sensorType;
    }

    public byte getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(byte sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public byte getSensorUnitFlag() {
        return sensorUnitFlag;
    }

    public void setSensorUnitFlag(byte sensorUnitFlag) {
        this.sensorUnitFlag = sensorUnitFlag;
    }

    public byte getNumberMode() {
        return numberMode;
    }

    public void setNumberMode(byte numberMode) {
        this.numberMode = numberMode;
    }

    public byte getNumberInt() {
        return numberInt;
    }

    public void setNumberInt(byte numberInt) {
        this.numberInt = numberInt;
    }

    public byte getNumberFloat() {
        return numberFloat;
    }

    public void setNumberFloat(byte numberFloat) {
        this.numberFloat = numberFloat;
    }

    public byte getCorrectionPolar() {
        return correctionPolar;
    }

    public void setCorrectionPolar(byte correctionPolar) {
        this.correctionPolar = correctionPolar;
    }

    public double getCorrection() {
        return correction;
    }

    public void setCorrection(double correction) {
        this.correction = correction;
    }

    /**
     * Counts the entries in the list currently held, including any added through getThresholds.
     */
    public int getThresholdNum() {
        return thresholds.size();
    }
    
    
    /**
     * Returns the live list, so adding or removing entries through it changes getThresholdNum and
     * what the area holds.
     */
    public ArrayList<Threshold> getThresholds() {
        return thresholds;
    }

    public void setThresholds(ArrayList<Threshold> thresholds) {
        this.thresholds = thresholds;
    }

    public byte getStaticTextOption() {
        return staticTextOption;
    }

    public void setStaticTextOption(byte staticTextOption) {
        this.staticTextOption = staticTextOption;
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

    public byte[] getReserved0() {
        // A new 10-byte zero array on every call.
        return new byte[10];
    }

    /**
     * One threshold entry. The no-argument and two-argument constructors default color to 2 and
     * errColor to 0. The four-argument constructor takes all values as given.
     */
    public static class Threshold {
        
        protected byte polar;
        protected int value;
        protected int color;

        protected int errColor;
        
        /**
         * polar and value stay at 0 here; only the two colors get defaults.
         */
        public Threshold() {
            this.color=2;
            this.errColor=0;
        }
        
        public Threshold(byte polar,int value) {
            this.polar=polar;
            this.value=value;
            this.color=2;
            this.errColor=0;
        }
        
        
        public Threshold(byte polar,int value,int color,int errColor) {
            this.polar=polar;
            this.value=value;
            this.color=color;
            this.errColor=errColor;
        }
        
        public byte getPolar() {
            return polar;
        }

        public void setPolar(byte polar) {
            this.polar = polar;
        }
        
        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getErrColor() {
            return errColor;
        }

        public void setErrColor(int errColor) {
            this.errColor = errColor;
        }
    }
}
