package milato.bx06.utils;

import java.awt.Color;

/**
 * 颜色(RGB555 with gamma), as the 5-series ColorType555: each channel goes through the gamma
 * table, then keeps its top five bits.
 */
public class ColorType555 {

    /**
     * COLOR TYPE config gamma
     *
     * @param gamma
     *            伽玛值
     * @param div
     *            偏移量 (percent; 100 leaves the input unscaled)
     * @return int[] 伽玛值数组
     */
    public static int[] configGamma(double gamma, int div) {
        int[] table = new int[256];
        double depth = 256;
        double offset = div * 0.01;
        for (int i = 0; i < 256; i++) {
            table[i] = Math.min(255, (int) Math.ceil(Math.pow((i * offset + 0.05) / depth, gamma) * depth - 0.5));
        }
        // Replaces the shared table, so every later encode call uses this curve.
        gamamBytes = table;
        return table;
    }

    /**
     * COLOR TYPE encode Color
     *
     * @param color
     *            Color
     * @return int the color
     */
    public static int encode(Color color) {
        int[] table = gamamBytes;
        int r = table[color.getRed()];
        int v = table[color.getGreen()];
        int b = table[color.getBlue()];
        return ((b & 0xf8) << 8) + ((v & 0xf8) << 3) + ((r & 0xf8) >> 3);
    }

    private ColorType555() {
    }

    /**
     * Linear until configGamma sets a curve.
     */
    private static int[] gamamBytes = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            gamamBytes[i] = i;
        }
    }
}
