/*
 * Holds the position, size, selection, drag and stacking state of one movable area, and carries it
 * across Android Parcels. Constructors and setters fill the fields. writeToParcel writes eleven
 * ints in a fixed order, with booleans as 1 or 0, and both createFromParcel methods in CREATOR
 * read them back in that same order. A field added on one side must therefore be added at the same
 * position on the other. Per their comments, the DRAG_* constants are values for dragSide and the
 * AVAILABLE_DRAG_SIDE_* constants are values for availableSide.
 */
package com.ralmezo.ledapp.module.moduleArea.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleAreaParam implements Parcelable{
    private int id;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Holds one of the AVAILABLE_DRAG_SIDE_* codes, 0 to 9, naming which edges or corners may
     * move; neither the constructors nor the setter check the range.
     */
    private int availableSide;
    //当前是否处于选中状态
    private boolean isSelected;
    //当前的zorder
    private int zOrder;
    //判断窗口是否处于操作拖拽状态
    private boolean isOperating;
    /**
     * Side codes 0 to 3 for dragSide, numbered the same as the first four AVAILABLE_DRAG_SIDE_*
     * codes; -1, the field default, means no side.
     */
    public static final int DRAG_LEFT = 0;
    public static final int DRAG_TOP = 1;
    //dragSide 为右边可拖拽状态
    public static final int DRAG_RIGHT = 2;
    //dragSide 为下方可拖拽状态
    public static final int DRAG_BOTTOM = 3;

    //当前是否为可拖拽状态
    private boolean isDragging;
    //当前可拖拽边 默认无可拖拽边
    private int dragSide = -1;
    //当前可移动方向
    //表示只有左侧可以移动
    public static final int AVAILABLE_DRAG_SIDE_LEFT = 0;
    //表示只有上边可以移动
    public static final int AVAILABLE_DRAG_SIDE_TOP = 1;
    //表示只有右边可以移动
    public static final int AVAILABLE_DRAG_SIDE_RIGHT = 2;
    //表示只有下方可以移动
    public static final int AVAILABLE_DRAG_SIDE_BOTTOM = 3;
    //表示可以左右移动
    public static final int AVAILABLE_DRAG_SIDE_HORIZONTAL = 4;
    //表示可以上下移动
    public static final int AVAILABLE_DRAG_SIDE_VERTICAL = 5;
    //右下方可移动，可修改宽和高
    public static final int AVAILABLE_DRAG_SIDE_RIGHT_BOTTOM = 6;
    //左下方可移动,可修改x和宽高
    public static final int AVAILABLE_DRAG_SIDE_LEFT_BOTTOM = 7;
    //右上方可移动,可修改y和宽高度
    public static final int AVAILABLE_DRAG_SIDE_RIGHT_TOP = 8;
    //左上方可移动,可以修改xy和宽高
    public static final int AVAILABLE_DRAG_SIDE_LEFT_TOP = 9;

    /**
     * Leaves every int at 0 and every flag false, except dragSide, which stays -1; CREATOR starts
     * from this and then overwrites every field from the parcel.
     */
    public ModuleAreaParam() {
    }

    /**
     * zOrder is left at 0, isOperating and isDragging false, and dragSide -1.
     */
    public ModuleAreaParam(int id, int x, int y, int width, int height,
                           int availableSide, boolean isSelected) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.availableSide = availableSide;
        this.isSelected = isSelected;
    }

    public ModuleAreaParam(int id, int x, int y, int width, int height,
                           int availableSide, boolean isSelected,int zOrder) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.availableSide = availableSide;
        this.isSelected = isSelected;
        this.zOrder = zOrder;
    }

    public int getId() {
        return id;
    }


    public int getX() {
        return x;
    }


    public int getY() {
        return y;
    }


    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }


    public boolean isSelected() {
        return isSelected;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public void setX(int x) {
        this.x = x;
    }


    public void setY(int y) {
        this.y = y;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOperating() {
        return isOperating;
    }

    public void setOperating(boolean operating) {
        isOperating = operating;
    }

    public int getAvailableSide() {
        return availableSide;
    }

    public void setAvailableSide(int availableSide) {
        this.availableSide = availableSide;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public void setDragging(boolean dragging) {
        isDragging = dragging;
    }

    public int getDragSide() {
        return dragSide;
    }

    public void setDragSide(int dragSide) {
        this.dragSide = dragSide;
    }

    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    /**parcelable 对象化**/
    public static Creator<ModuleAreaParam> CREATOR = new ClassLoaderCreator<ModuleAreaParam>() {
        // The ClassLoaderCreator variant; the loader is not used because every field is a
        // primitive int or boolean, so the body matches the one-argument version field for field.
        @Override
        public ModuleAreaParam createFromParcel(Parcel source, ClassLoader loader) {
            ModuleAreaParam moduleAreaParam = new ModuleAreaParam();
            moduleAreaParam.id = source.readInt();
            moduleAreaParam.x = source.readInt();
            moduleAreaParam.y = source.readInt();
            moduleAreaParam.width = source.readInt();
            moduleAreaParam.height = source.readInt();
            moduleAreaParam.availableSide = source.readInt();
            // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel writes for
            // each flag.
            moduleAreaParam.isSelected =
                    source.readInt() == 0 ? false : true;
            moduleAreaParam.isOperating =
                    source.readInt() == 0 ? false : true;
            moduleAreaParam.isDragging =
                    source.readInt() == 0 ? false : true;
            // dragSide is written as a plain int, so -1 (no side) survives the round trip
            // unchanged.
            moduleAreaParam.dragSide = source.readInt();
            moduleAreaParam.zOrder = source.readInt();
            return moduleAreaParam;
        }

        @Override
        public ModuleAreaParam createFromParcel(Parcel source) {
            ModuleAreaParam moduleAreaParam = new ModuleAreaParam();
            moduleAreaParam.id = source.readInt();
            moduleAreaParam.x = source.readInt();
            moduleAreaParam.y = source.readInt();
            moduleAreaParam.width = source.readInt();
            moduleAreaParam.height = source.readInt();
            moduleAreaParam.availableSide = source.readInt();
            moduleAreaParam.isSelected =
                    source.readInt() == 0 ? false :true;
            moduleAreaParam.isOperating =
                    source.readInt() == 0 ? false : true;
            moduleAreaParam.isDragging =
                    source.readInt() == 0 ? false : true;
            moduleAreaParam.dragSide = source.readInt();
            moduleAreaParam.zOrder = source.readInt();
            return moduleAreaParam;
        }

        @Override
        public ModuleAreaParam[] newArray(int size) {
            return new ModuleAreaParam[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout: id, x, y, width, height, availableSide,
        // isSelected, isOperating, isDragging, dragSide, zOrder; both readers in CREATOR depend on
        // it.
        dest.writeInt(this.id);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.availableSide);
        dest.writeInt( this.isSelected ? 1 : 0);
        dest.writeInt( this.isOperating ? 1 : 0 );
        dest.writeInt( this.isDragging ? 1 : 0 );
        dest.writeInt( this.dragSide  );
        dest.writeInt( this.zOrder );
    }
}
