/*
 * Packs Colors into 16-bit pixel values and unpacks them, applying a gamma lookup on the way in.
 * encode passes each channel through the shared static table and keeps only its top five bits.
 * configGamma rebuilds that table and installs it, so every encode call made after it, by any
 * caller, uses the new curve. decode reads the bit fields back without undoing the gamma.
 */
package milato.bx05.utils;

import java.awt.Color;

/**
 * 颜色(RGB565)
 * 
 * BX5 编码=sa:丢弃
 *         b3b2b1b0:b0:0 b=2k
 *           ...
 *         b12b11b10b9b8 b8=5i ......sag13g12g11g10g9g8 g=6j
 *         r12r11r10r9r8r7r6r5
 *          .....sar4 r=3h
 * 
 * 
 */
public class ColorType555 {

    /**
     * COLOR TYPE config gamma
     * 
     * @param gamma
     *            伽玛值
     * @param div
     *            偏移量
     * @return int[] 伽玛值数组
     */
    public static int[] configGamma(double gamma, int div) {
        int gamamBytes[] = new int[256];
        double depth = ((double) 256);

        double offset = ((double) div) * 0.01;
        for (int i = 0; i < 256; i++) {
            // Each entry is ceil(((i*div/100 + 0.05)/256)^gamma * 256 - 0.5), capped at 255. With
            // gamma 1 and div 100, i=128 gives 128.05 - 0.5 = 127.55, so the entry is 128. A div
            // below 100 darkens every entry in proportion.
            gamamBytes[i] = Math.min(255, (int) Math.ceil(Math.pow((((double) i) * offset + 0.05) / depth, gamma) * depth - 0.5));
        }

        setGamamBytes(gamamBytes);

        return gamamBytes;
    }

    /**
     * 
     * COLOR TYPE decode Color
     * 
     * @param value
     *            int
     * 
     * @return Color 颜色
     */
    public static Color decode(int value) {

        int r = 0xf800 & value;
        // A non-zero field is shifted up and its low three bits are filled with ones, so 0xF800
        // gives red 0xF8|7 = 255. A zero field stays 0, so black decodes as pure black.
        r = r > 0 ? ((r >> 8) | 0x07) : 0;

        int v = 0x0007e0 & value;

        v = v > 0 ? ((v >> 3) | 0x07) : 0;

        int b = 0x00001f & value;
        b = b > 0 ? ((b << 3) | 0x07) : 0;

        return new Color(r, v, b);
    }

    /**
     * COLOR TYPE encode Color
     * 
     * @param color
     *            Color
     * @return int the color
     */
    public static int encode(Color color) {

        int r = gamamBytes[color.getRed()];
        int v = gamamBytes[color.getGreen()];
        int b = gamamBytes[color.getBlue()];
        // After masking, blue fills bits 11-15, green bits 6-10 and red the low five bits. A table
        // entry of 0xF8 for red alone therefore contributes 0x1F.
        return ((b & 0xf8) << 8) + ((v & 0xf8) << 3) + ((r & 0xf8) >> 3);
    }

    private ColorType555() {
    }

    public static int[] getGamamBytes() {
        return gamamBytes;
    }

    public static void setGamamBytes(int[] gamamBytes) {
        ColorType555.gamamBytes = gamamBytes;
    }

    /**
     * This is the default lookup, indexed by a 0-255 channel value. getGamamBytes returns this
     * same array rather than a copy, so changing its entries changes encode.
     */
    private static int[] gamamBytes = new int[] { 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 1, 1, 1, 1, 1, 1, 2,
            2, 2, 2, 2, 3, 3, 3, 3,
            3, 4, 4, 4, 4, 5, 5, 5,
            6, 6, 6, 7, 7, 7, 8, 8,
            8, 9, 9, 9, 10, 10, 11, 11,
            11, 12, 12, 13, 13, 14, 14, 14,
            15, 15, 16, 16, 17, 17, 18, 19,
            19, 20, 20, 21, 21, 22, 23, 23,
            24, 24, 25, 26, 26, 27, 28, 28,
            29, 30, 30, 31, 32, 32, 33, 34,
            35, 35, 36, 37, 38, 39, 39, 40,
            41, 42, 43, 43, 44, 45, 46, 47,
            48, 49, 50, 50, 51, 52, 53, 54,
            55, 56, 57, 58, 59, 60, 61, 62,
            63, 64, 65, 66, 67, 68, 70, 71,
            72, 73, 74, 75, 76, 77, 79, 80,
            81, 82, 83, 84, 86, 87, 88, 89,
            91, 92, 93, 94, 96, 97, 98, 100,
            101, 102, 104, 105, 106, 108, 109, 111,
            112, 113, 115, 116, 118, 119, 121, 122,
            124, 125, 127, 128, 130, 131, 133, 134,
            136, 137, 139, 140, 142, 144, 145, 147,
            149, 150, 152, 154, 155, 157, 159, 160,
            162, 164, 165, 167, 169, 171, 172, 174,
            176, 178, 180, 182, 183, 185, 187, 189,
            191, 193, 195, 196, 198, 200, 202, 204,
            206, 208, 210, 212, 214, 216, 218, 220,
            222, 224, 226, 228, 230, 232, 235, 237,
            239, 241, 243, 245, 247, 250, 252, 254 };
}
