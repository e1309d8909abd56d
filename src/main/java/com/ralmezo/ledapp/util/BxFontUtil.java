/*
 * Maps style names from string-array resources to indexes and turns a font index into a typeface
 * loaded from the asset "types/<index>.ttf". Index 0 means the built-in monospace face. The held
 * Context supplies both resources and assets.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Typeface;

import com.ralmezo.ledshow.R;

import java.awt.Font;
import java.io.InputStream;

/**
 * 创建字体工具类
 */

public class BxFontUtil {
    private final Context context;

    public BxFontUtil(Context context) {
        this.context = context;
    }
    //通过计时器类型获取索引
    public int getPosition(String timeStyle) {
        int position = 0;
        String[] array = context.getResources().getStringArray(R.array.counttextType);
        for (int i = 0; i < array.length; i++) {
            if (timeStyle.equals(array[i])) {
                position = i;
            }
        }

        return position;
    }

    public Typeface createFont(int typeValue) {
        Typeface typeface;

        if (typeValue == 0) {
            typeface = Typeface.MONOSPACE;
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "types/" + typeValue + ".ttf");
        }

        return typeface;
    }

    /**
     * The face of createFont(typeValue) at the given size, as the java.awt font the SDK draws with.
     */
    public Font createAwtFont(int typeValue, int size) {
        // The size becomes the float point size passed to deriveFont. The asset stream is closed
        // by try-with-resources, and any load failure is rethrown as an IllegalStateException
        // naming the asset path.
        if (typeValue == 0) {
            return new Font(Font.MONOSPACED, Font.PLAIN, size);
        }
        try (InputStream in = context.getAssets().open("types/" + typeValue + ".ttf")) {
            return Font.createFont(Font.TRUETYPE_FONT, in).deriveFont((float) size);
        } catch (Exception e) {
            throw new IllegalStateException("font types/" + typeValue + ".ttf", e);
        }
    }

    /**
     * 根据字体、是否粗体,是否斜体获取对应类型
     * @param typeValue 字体
     * @param bBolder 是否粗体
     * @param bItalic 是否斜体
     * @return
     */
    public Typeface createFont(int typeValue, boolean bBolder, boolean bItalic) {
        Typeface typeface;

        if (typeValue == 0) {
            typeface = Typeface.MONOSPACE;
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "types/" + typeValue + ".ttf");
        }

        // Both branches reduce to NORMAL, BOLD, ITALIC or BOLD|ITALIC; bold and italic together
        // give style 3, which is Typeface.BOLD_ITALIC.
        int style;
        if (bBolder) {
            style = Typeface.BOLD;
            if (bItalic)
                style |= Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
            if (bItalic)
                style |= Typeface.ITALIC;
        }
        typeface = Typeface.create(typeface, style);

        return typeface;
    }

    /**
     * Same last-match lookup as getPosition, over R.array.textType.
     */
    public int getTextPosition(String textStyle) {
        int position = 0;
        String[] array = context.getResources().getStringArray(R.array.textType);
        for (int i = 0; i < array.length; i++) {
            if (textStyle.equals(array[i])) {
                position = i;
            }
        }

        return position;
    }

    /**
     * Gives the same typeface as createFont(int) for the same index.
     */
    public Typeface createTextFont(int typeValue) {
        Typeface typeface;

        if (typeValue == 0) {
            typeface = Typeface.MONOSPACE;
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "types/" + typeValue + ".ttf");
        }

        return typeface;
    }

}
