/*
 * Describes a time or clock area: a screen frame, a time mode, a start date and time split into
 * year through week, display flags, and a list of raw unit byte arrays. Two ValueFx helpers give
 * the lengths of variable-size fields during encoding and decoding. BackgroundPicFx derives the
 * byte count of a background picture from the area's geometry and color settings in the params
 * map. UnitsFx gives each unit's length, taken on encode from the array itself and on decode from
 * a type byte inside the unit. Both unbox entries such as COLOR_BYTES from params, so a missing
 * key throws NullPointerException.
 */
package milato.bx06.message.area;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.message.common.AreaType;
import milato.bx06.message.file.ScreenFrame;

import uia.message.fx.ValueFx;

public class TimeClockArea extends AbstractArea {
    public static final String ID = "area.TimeClockArea";

    protected ScreenFrame frameSetting;
    protected byte timeMode;
    protected int battleStartYear;
    protected int battleStartMonth;
    protected int battleStartDay;
    protected int battleStartHour;
    protected int battleStartMinute;
    protected int battleStartSecond;
    protected int battleStartWeek;
    protected byte battleStartupMode;
    protected int transparency;
    protected int areaEquals;
    protected int timeDifferent;
    protected int dataOffset;
    protected int dataLen;
    protected byte backgroundFlag;
    /**
     * Raw bytes of each unit, stored as given. getUnitNum is the size of this list.
     */
    protected List<byte[]> units;
    
    /**
     * Creates the frame and an empty unit list up front, so a new area starts with getUnitNum() at
     * 0 and a non-null frame.
     */
    public TimeClockArea() {
        frameSetting=new ScreenFrame();
        units=new ArrayList<byte[]>();
    }

    @Override
    public AreaType getAreaType() {
        return AreaType.TIME_CLOCK;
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

    public byte getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(byte timeMode) {
        this.timeMode = timeMode;
    }

    public int getBattleStartYear() {
        return battleStartYear;
    }

    public void setBattleStartYear(int battleStartYear) {
        this.battleStartYear = battleStartYear;
    }

    public int getBattleStartMonth() {
        return battleStartMonth;
    }

    public void setBattleStartMonth(int battleStartMonth) {
        this.battleStartMonth = battleStartMonth;
    }

    public int getBattleStartDay() {
        return battleStartDay;
    }

    public void setBattleStartDay(int battleStartDay) {
        this.battleStartDay = battleStartDay;
    }

    public int getBattleStartHour() {
        return battleStartHour;
    }

    public void setBattleStartHour(int battleStartHour) {
        this.battleStartHour = battleStartHour;
    }

    public int getBattleStartMinute() {
        return battleStartMinute;
    }

    public void setBattleStartMinute(int battleStartMinute) {
        this.battleStartMinute = battleStartMinute;
    }

    public int getBattleStartSecond() {
        return battleStartSecond;
    }

    public void setBattleStartSecond(int battleStartSecond) {
        this.battleStartSecond = battleStartSecond;
    }

    public int getBattleStartWeek() {
        return battleStartWeek;
    }

    public void setBattleStartWeek(int battleStartWeek) {
        this.battleStartWeek = battleStartWeek;
    }

    public byte getBattleStartupMode() {
        return battleStartupMode;
    }

    public void setBattleStartupMode(byte battleStartupMode) {
        this.battleStartupMode = battleStartupMode;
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

    public int getTimeDifferent() {
        return timeDifferent;
    }

    public void setTimeDifferent(int timeDifferent) {
        this.timeDifferent = timeDifferent;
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

    public int getUnitNum() {
        return units.size();
    }
    
    public List<byte[]> getUnits() {
        return units;
    }

    public void setUnits(List<byte[]> units) {
        this.units = units;
    }
    
    public byte[] getReserved0() {
        // Fifteen zero bytes, built fresh on each call.
        return new byte[15];
    }

    /**
     * Both directions compute the same length. The border of unitWidth is removed from every side,
     * Bx06MessageEnv.calculateWidth gives the byte width of the inner rectangle, that is
     * multiplied by the inner height, and the product is divided by 32 / UNIT_DATA_FACTOR. Only
     * the source of unitWidth differs between encode and decode.
     */
    public static class BackgroundPicFx implements ValueFx {
        

        @Override
        public int encode(String name, Object value, Map<String,Object> params) {
            int pixOffset=(Integer)params.get("COLOR_BYTES");
            // csb is true only when COLOR_BYTES is 2; it is passed on to calculateWidth.
            boolean csb=pixOffset==2;
            // Integer division: a factor of 4 gives 8 and a factor of 32 gives 1. A factor of 0
            // throws here. A factor above 32 gives 0, and the final division then throws
            // ArithmeticException.
            Integer dataVC=32/(Integer)params.get("UNIT_DATA_FACTOR");
            
            // On encode the border width comes from a unitWidth entry in params, and a missing
            // entry counts as 0.
            int unitWidth=(params.get("unitWidth")==null)?0:(Integer)params.get("unitWidth");
            // The left edge moves in by one border, and width and height each shrink by two. For x
            // 0, width 64, height 32 and unitWidth 1, calculateWidth gets left 1 and width 62, and
            // the height becomes 30.
            Integer left=((Integer)params.get("x")+unitWidth);
            Integer width=(Integer)params.get("width")-(unitWidth*2);
            
            Integer height=(Integer)params.get("height")-(unitWidth*2);
            // The width result is multiplied by the height before the division, so truncation
            // happens only once, on the final quotient.
            return Bx06MessageEnv.calculateWidth(left,width,csb)*height/dataVC;
        }

        @Override
        public int decode(String name,byte[] bytes, Map<String,Object> params, int offset, int totalLen) {
            int pixOffset=(Integer)params.get("COLOR_BYTES");
            boolean csb=pixOffset==2;
            Integer dataVC=32/(Integer)params.get("UNIT_DATA_FACTOR");
            
            // On decode the border width comes from the frameSetting ScreenFrame stored in params,
            // and it is 0 when that entry is absent.
            ScreenFrame screenFrame=((ScreenFrame)params.get("frameSetting"));
            int unitWidth=(screenFrame==null)?0:screenFrame.getUnitWidth();
            
            Integer left=((Integer)params.get("x")+unitWidth);
            Integer width=(Integer)params.get("width")-(unitWidth*2);
            
            Integer height=(Integer)params.get("height")-(unitWidth*2);
            return Bx06MessageEnv.calculateWidth(left,width,csb)*height/dataVC;
        }
        
    }
    
    /**
     * Gives the length of one unit: on encode the array's own length, on decode a length chosen
     * from the unit's type byte.
     */
    public static class UnitsFx implements ValueFx {
        @Override
        public int encode(String name, Object value, Map<String,Object> params) {
            // Assumes value is a byte[]; any other type throws ClassCastException.
            return ((byte[])value).length;
        }

        @Override
        public int decode(String name, byte[] bytes, Map<String,Object> params, int offset, int totalLen) {
            int colorOffset=(Integer)params.get("COLOR_BYTES");

            // the unit length depends on the unit type byte at offset+4
            int dataLen=0;
            // Types 0x00 to 0x07, 0x0a and 0x0c take COLOR_BYTES + 15, so 17 with 2 color bytes.
            // Type 0x08 takes three times COLOR_BYTES plus 17, so 23 with 2. Type 0x09 takes
            // COLOR_BYTES + 27 and 0x0b takes COLOR_BYTES + 41. Any other type leaves dataLen at
            // 0. offset + 4 must lie inside bytes, or the read throws.
            switch (bytes[offset+4]){
            case 0x00:
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x04:
            case 0x05:
            case 0x06:
            case 0x07:
            case 0x0a:
            case 0x0c:
                dataLen=colorOffset+6+1+8;
                break;
            case 0x08:
                dataLen=(colorOffset*3)+17;
                break;
            case 0x09:
                dataLen=colorOffset+6+13+8;
                break;
            case 0x0b:
                dataLen=colorOffset+6+27+8;
                break;
            }
            return dataLen;
        }
        
    }
}
