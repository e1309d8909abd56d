package com.ralmezo.ledapp.util;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Splits a GIF into its frames, each a full-size bitmap of the picture as shown at that step,
 * with its delay. The decoding itself is Glide's GIF decoder.
 */
public class GifDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    private GifFrame[] frames = new GifFrame[0];

    public static class GifFrame {
        public Bitmap image;
        /** Display time of this frame in milliseconds. */
        public int delay;

        public GifFrame(Bitmap image, int delay) {
            this.image = image;
            this.delay = delay;
        }
    }

    /**
     * Reads the whole stream and closes it. Returns STATUS_OK (0) when every frame was decoded,
     * STATUS_OPEN_ERROR when the stream is null or fails, STATUS_FORMAT_ERROR when it is not a
     * readable GIF.
     */
    public int read(InputStream is) {
        frames = new GifFrame[0];
        if (is == null) {
            return STATUS_OPEN_ERROR;
        }
        byte[] data;
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider());
        if (decoder.read(data) != StandardGifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            return STATUS_FORMAT_ERROR;
        }
        GifFrame[] result = new GifFrame[decoder.getFrameCount()];
        for (int i = 0; i < result.length; i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                return STATUS_FORMAT_ERROR;
            }
            // Each frame comes in a bitmap of its own from BitmapProvider.obtain.
            result[i] = new GifFrame(frame, decoder.getDelay(i));
        }
        decoder.clear();
        frames = result;
        return STATUS_OK;
    }

    public GifFrame[] getFrames() {
        return frames;
    }

    /**
     * Plain allocation for the decoder: nothing is pooled, so no frame bitmap is reused.
     */
    private static class BitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
