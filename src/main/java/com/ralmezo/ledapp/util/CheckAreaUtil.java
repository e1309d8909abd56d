/*
 * Keeps a rectangular area inside the screen less a margin of the current program's
 * getBordersHeight on every side. The DragScaleView overloads load the current program by id and
 * then its screen through the database helpers, while the int overloads take the screen directly.
 * All of them read the current program from the BxCurProgramInfo singleton, so it must be set
 * before any call. The checks only report crossing the margin, while the moveArea methods apply or
 * return the clamped rectangle.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.view.DragScaleView;

public class CheckAreaUtil {


    /**
     * 在view拖拽的时候检查区域坐标是否超出屏幕区域
     *
     * @param view view
     * @return 是否超出屏幕区域
     */
    public static boolean checkAreaCoord(DragScaleView view, Context context) {
        BxProgramDB bxProgramDB = BxProgramDB.getInstance(context);
        BxProgram bxProgram = bxProgramDB.getEntity(BxCurProgramInfo.getInstance().curProgram.getId());

        BxScreenDB bxScreenDB = BxScreenDB.getInstance(context);
        BxScreen bxScreen = bxScreenDB.getEntity(bxProgram.getScreenId());

        boolean bOutLeft;
        boolean bOutRight;
        boolean bOutTop;
        boolean bOutBottom;

        //拖动区域边缘不能越出屏幕边界
        bOutLeft = view.getLeft() < BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutRight = view.getRight() > bxScreen.getScreenWidth()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutTop = view.getTop() < BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutBottom = view.getBottom() > bxScreen.getScreenHeight()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();

        if (bOutLeft || bOutRight || bOutTop || bOutBottom) {
            return true;
        }

        return false;
    }

    /**
     * 拖动超出屏幕边界
     */
    public static void moveArea(DragScaleView view, Context context) {
        BxProgramDB bxProgramDB = BxProgramDB.getInstance(context);
        BxProgram bxProgram = bxProgramDB.getEntity(BxCurProgramInfo.getInstance().curProgram.getId());
        BxScreenDB bxScreenDB = BxScreenDB.getInstance(context);
        BxScreen bxScreen = bxScreenDB.getEntity(bxProgram.getScreenId());

        boolean bOutLeft;
        boolean bOutRight;
        boolean bOutTop;
        boolean bOutBottom;

        //拖动区域边缘不能越出屏幕边界
        int width = 10;
        bOutLeft = view.getLeft() < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()
                || view.getLeft() > bxScreen.getScreenWidth() - width
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutRight = view.getRight() > bxScreen.getScreenWidth()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutTop = view.getTop() < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()
                || view.getTop() > bxScreen.getScreenHeight() - width
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutBottom = view.getBottom() > bxScreen.getScreenHeight()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        // Left and top are snapped independently of right and bottom. Snapping a negative left to
        // the border keeps the right edge, so the view narrows instead of shifting.
        int areaX = view.getLeft(), areaY = view.getTop(), areaRight = view.getRight(), areaBottom = view.getBottom();
        if (bOutLeft) {
            areaX = BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        if (bOutTop) {
            areaY = BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        // Subtracting the absolute overshoot brings the right edge to screenWidth - border: with
        // width 128, border 2 and right 140, 140 - |128 - 2 - 140| = 126.
        if (bOutRight) {
            areaRight = areaRight - (Math.abs(bxScreen.getScreenWidth()
                    - BxCurProgramInfo.getInstance().curProgram.getBordersHeight() - view.getRight()));
        }

        if (bOutBottom) {
            areaBottom = areaBottom - (Math.abs(bxScreen.getScreenHeight()
                    - BxCurProgramInfo.getInstance().curProgram.getBordersHeight() - view.getBottom()));
        }

        // The clamped bounds are applied straight to the view with View.layout; nothing is written
        // to the database here.
        view.layout(areaX, areaY, areaRight, areaBottom);

    }

    /**
     * Same test as the view overload, taking the right edge as x + width and the bottom as y +
     * height.
     */
    public static boolean checkAreaCoord(int x, int y, int width, int height, BxScreen bxScreen) {
        boolean bOutLeft;
        boolean bOutRight;
        boolean bOutTop;
        boolean bOutBottom;

        //拖动区域边缘不能越出屏幕边界
        bOutLeft = x < BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutRight = (x + width) > (bxScreen.getScreenWidth() - BxCurProgramInfo.getInstance().curProgram.getBordersHeight());
        bOutTop = y < BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutBottom = y + height > bxScreen.getScreenHeight() - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();

        if (bOutLeft || bOutRight || bOutTop || bOutBottom) {
            return true;
        }

        return false;
    }

    /**
     * Same clamping as the view overload, except that right and bottom are set straight to the
     * inset limits and the result is returned as "x-y-width-height". For a 128x32 screen, border 2
     * and an area at x = -3, y = 4, width 50, height 40, x becomes 2, the bottom moves from 44 to
     * 30 and the right stays 47. The result is "2-4-45-26".
     */
    public static String  moveArea(int areaX, int areaY, int lastWidth, int lastHeight, BxScreen bxScreen) {
        boolean bOutLeft;
        boolean bOutRight;
        boolean bOutTop;
        boolean bOutBottom;

        //拖动区域边缘不能越出屏幕边界
        int width = 10;
        bOutLeft = areaX < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()
                || areaX > bxScreen.getScreenWidth() - width
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutRight = areaX + lastWidth > bxScreen.getScreenWidth()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutTop = areaY < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()
                || areaY > bxScreen.getScreenHeight() - width
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        bOutBottom = areaY + lastHeight > bxScreen.getScreenHeight()
                - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();

        int curAreaX = areaX, curAreaY = areaY, curAreaRight = areaX + lastWidth,
                curAreaBottom = areaY + lastHeight;
        if (bOutLeft) {
            curAreaX = BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        if (bOutTop) {
            curAreaY = BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        if (bOutRight) {
            curAreaRight = bxScreen.getScreenWidth()
                    - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        if (bOutBottom) {
            curAreaBottom = bxScreen.getScreenHeight()
                    - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }

        return curAreaX + "-" + curAreaY + "-"
                + (curAreaRight - curAreaX) + "-"
                + (curAreaBottom - curAreaY);

    }
}
