/*
 * Describes one area inside a module layout by type code, position index and stacking order. The
 * constructor picks a fixed Chinese caption for the type, and ModuleItemView draws that caption
 * inside the area's cell. Only the constructor sets paintStr, so later setters never change the
 * caption.
 */
package com.ralmezo.ledapp.module.moduleArea.data;

public class ModuleBean {


    private int areaType;
    private int index;
    private int zOrder;
    private String paintStr;

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_TIME = 2;
    public static final int TYPE_DIAL =3;
    public static final int TYPE_PIC = 4;
    public static final int TYPE_COUNT = 5;
    public static final int TYPE_TEMP = 6;
    public static final int TYPE_HUMIDITY = 7;
    public static final int TYPE_VOICE = 8;

    public static final int MIN_WIDTH = 10;
    public static final int MIN_HEIGHT = 10;

    /**
     * Type codes 1 to 8 each map to one caption; any other code matches no case and leaves
     * paintStr null.
     */
    public ModuleBean(int mAreaType,int mIndex,int mZOrder) {
        this.areaType = mAreaType;
        this.index = mIndex;
        this.zOrder = mZOrder;
        switch(areaType){
            case TYPE_TEXT:
                this.paintStr = "文本";
                break;
            case TYPE_TIME:
                this.paintStr = "时间";
                break;
            case TYPE_DIAL:
                this.paintStr = "表盘";
                break;
            case TYPE_PIC:
                this.paintStr = "图片";
                break;
            case TYPE_COUNT:
                this.paintStr = "计时";
                break;
            case TYPE_TEMP:
                this.paintStr = "温度";
                break;
            case TYPE_HUMIDITY:
                this.paintStr = "湿度";
                break;
            case TYPE_VOICE:
                this.paintStr = "语音";
                break;
        }
    }

    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int mZOrder) {
        this.zOrder = mZOrder;
    }

    public int getAreaType() {
        return areaType;
    }

    /**
     * Changing the type here does not refresh paintStr, so the caption keeps showing the type
     * given to the constructor.
     */
    public void setAreaType(int mAreaType) {
        this.areaType = mAreaType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int mIndex) {
        this.index = mIndex;
    }

    public String getPaintStr() {
        return paintStr;
    }
}
