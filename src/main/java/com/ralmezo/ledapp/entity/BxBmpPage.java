/*
 * Pairs a Bitmap with the width and height of the part of it that holds content, so a bitmap
 * larger than its content can be passed on together with its usable size.
 */
package com.ralmezo.ledapp.entity;

import android.graphics.Bitmap;

public class BxBmpPage {

    /**
     * Treats the whole bitmap as valid. bmp must not be null, because its size is read here.
     */
    public BxBmpPage(Bitmap bmp) {
        this.bmp = bmp;
        this.validWidth = bmp.getWidth();
        this.validHeight = bmp.getHeight();
    }

    /**
     * Stores the given size as is; nothing checks it against the bitmap's own dimensions.
     */
    public BxBmpPage(Bitmap bmp, int validWidth, int validHeight) {
        this.bmp = bmp;
        this.validWidth = validWidth;
        this.validHeight = validHeight;
    }

    public Bitmap bmp;

    // 位图中有效区域的宽高
    public int validWidth;
    public int validHeight;
}
