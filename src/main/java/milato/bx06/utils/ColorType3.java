package milato.bx06.utils;

import java.awt.Color;

/**
 * 颜色(三基色): bit 0 red, bit 1 green, bit 2 blue.
 */
public class ColorType3 {

    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color
     */
    public static Color decode(int value){
        return new Color((value & 1) != 0 ? 255 : 0, (value & 2) != 0 ? 255 : 0, (value & 4) != 0 ? 255 : 0);
    }

    /**
     * COLOR TYPE encode Color
     * @param color Color
     * @return int
     */
    public static int encode(Color color){
        // Each channel is thresholded at 127, as in ColorType2.
        return (color.getRed() > 127 ? 1 : 0)
                | (color.getGreen() > 127 ? 2 : 0)
                | (color.getBlue() > 127 ? 4 : 0);
    }

    private ColorType3() {
    }
}
