package milato.bx06.utils;

import java.awt.Color;

/**
 * 颜色(RGB888): 0xRRGGBB.
 */
public class ColorType888 {

    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color
     */
    public static Color decode(int value){
        return new Color(value & 0xffffff);
    }

    /**
     * COLOR TYPE encode Color
     * @param color Color
     * @return int
     */
    public static int encode(Color color){
        return color.getRGB() & 0xffffff;
    }

    private ColorType888() {
    }
}
