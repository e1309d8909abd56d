package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Bitmap helpers: border images from the assets, reduction to the colours an LED screen can show,
 * and scaling and rotation.
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Border images are assets frame/1.png, frame/2.png, ...; each is one strip of the border
     * (width along the edge, height = border thickness). Type 0 means no border and has no image.
     */
    private static final String FRAME_ASSET = "frame/%d.png";

    /**
     * The border image of frameType in the colours of colorMode: 1 single colour, 3 two colours,
     * 7 three colours, any other mode full colour. Returns null when the type has no image.
     */
    public static Bitmap getFrameImageFromAsset(Context context, int frameType, int colorMode) {
        Bitmap frame;
        try (InputStream in = context.getAssets().open(String.format(Locale.US, FRAME_ASSET, frameType))) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "getFrameImageFromAsset: no border image for type " + frameType);
            return null;
        }
        if (frame == null) {
            return null;
        }
        switch (colorMode) {
            case 1:
                return getSingleColorBitmap(frame);
            case 3:
                return get2ColorBitmap(frame);
            case 7:
                return get3ColorBitmap(frame);
            default:
                return frame;
        }
    }

    /**
     * Single-colour (red) screen: a pixel whose brightness reaches half is lit red, any other is
     * black. Alpha is kept.
     */
    public static Bitmap getSingleColorBitmap(Bitmap bitmap) {
        return reduce(bitmap, 1);
    }

    /**
     * Red and green screen: red and green are each lit when they reach half; blue is dropped.
     */
    public static Bitmap get2ColorBitmap(Bitmap bitmap) {
        return reduce(bitmap, 2);
    }

    /**
     * Red, green and blue screen: each channel is lit when it reaches half, giving 8 colours.
     */
    public static Bitmap get3ColorBitmap(Bitmap bitmap) {
        return reduce(bitmap, 3);
    }

    private static Bitmap reduce(Bitmap bitmap, int colors) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c);
            int g = Color.green(c);
            int b = Color.blue(c);
            int outR;
            int outG = 0;
            int outB = 0;
            if (colors == 1) {
                outR = (r * 299 + g * 587 + b * 114) / 1000 >= 128 ? 255 : 0;
            } else {
                outR = r >= 128 ? 255 : 0;
                outG = g >= 128 ? 255 : 0;
                if (colors == 3) {
                    outB = b >= 128 ? 255 : 0;
                }
            }
            pixels[i] = Color.argb(Color.alpha(c), outR, outG, outB);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Decodes the image file at path, subsampled by a power of two so that it is not much larger
     * than width x height. Returns null when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The paint that dims the canvas outside the area being cropped.
     */
    public static Paint newBackgroundPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.argb(176, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * The bitmap turned clockwise by angle degrees; 0 returns the bitmap itself.
     */
    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        if (angle % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled to exactly width x height, without keeping its aspect ratio.
     */
    public static Bitmap stretchBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap scaled by scale in both directions, at least 1 x 1 pixel.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap's pixels as the java.awt image the SDK's areas and pages draw with.
     */
    public static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }
}
