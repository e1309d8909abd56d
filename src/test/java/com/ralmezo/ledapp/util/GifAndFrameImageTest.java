package com.ralmezo.ledapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GIF backgrounds are split into frames; border images come from the assets in the screen's
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
public class GifAndFrameImageTest {

    /** A 1x1 GIF: a red frame for 0.1 s, then a green one for 0.2 s. */
    private static byte[] twoFrameGif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes(), 0, 6);
        out.write(new byte[]{1, 0, 1, 0, (byte) 0x81, 0, 0}, 0, 7);
        // global colour table: red, green, blue, black
        out.write(new byte[]{(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0}, 0, 12);
        int[][] frames = {{10, 0x44}, {20, 0x4C}}; // delay in 1/100 s, LZW byte for index 0 / 1
        for (int[] f : frames) {
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, (byte) f[0], 0, 0, 0}, 0, 8);
            out.write(new byte[]{0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0}, 0, 10);
            out.write(new byte[]{2, 2, (byte) f[1], 1, 0}, 0, 5);
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    @Test
    public void gifIsSplitIntoItsFrames() {
        GifDecoder decoder = new GifDecoder();
        assertEquals(0, decoder.read(new ByteArrayInputStream(twoFrameGif())));
        GifDecoder.GifFrame[] frames = decoder.getFrames();
        assertEquals(2, frames.length);
        assertEquals(Color.RED, frames[0].image.getPixel(0, 0));
        assertEquals(100, frames[0].delay);
        assertEquals(Color.GREEN, frames[1].image.getPixel(0, 0));
        assertEquals(200, frames[1].delay);

        assertNotEquals(0, new GifDecoder().read(new ByteArrayInputStream("not a gif".getBytes())));
    }

    @Test
    public void borderImageIsReducedToTheScreenColours() {
        Context context = RuntimeEnvironment.getApplication();
        // Border 3 is a yellow strip: a red-green screen shows it yellow, a single-colour one red.
        Bitmap twoColour = BitmapUtils.getFrameImageFromAsset(context, 3, 3);
        assertNotNull(twoColour);
        assertEquals(32, twoColour.getWidth());
        assertEquals(Color.YELLOW, twoColour.getPixel(0, 0));
        assertEquals(Color.RED, BitmapUtils.getFrameImageFromAsset(context, 3, 1).getPixel(0, 0));
        // Type 0 is "no border" and has no image.
        assertNull(BitmapUtils.getFrameImageFromAsset(context, 0, 7));
    }
}
