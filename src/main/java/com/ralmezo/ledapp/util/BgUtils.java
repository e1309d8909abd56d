/*
 * Builds background frame sequences for a text or voice area from a ';'-separated list of
 * background image paths. getFrames picks the path list by the unit's background type and decodes
 * each path into GifFrame objects. It then replaces each frame's image in place with one sized to
 * the area's width and height. Type 1 images go through transBmpByZoomMode with the unit's zoom
 * mode, and type 2 images go through transSimpleBgBmp with its line and column spacing. Frames
 * from all paths are appended in path order into one list, and any other background type yields an
 * empty list.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BgUtils {

    /**
     * Tiles originBmp from the top-left corner across a new ARGB_4444 bitmap of the area size,
     * adding lineSpacing to the horizontal step and columnSpacing to the vertical step. For a
     * 64x32 area, a 16x16 image and spacings 4 and 0, tiles start at x = 0, 20, 40, 60 and y = 0,
     * 16, and the tile at x = 60 is cut off by the canvas edge.
     */
    public static Bitmap transSimpleBgBmp(Bitmap originBmp, int areaWidth, int areaHeight, int lineSpacing, int columnSpacing) {
        Paint paint = new Paint();

        Bitmap bacKBitmap = Bitmap.createBitmap(areaWidth, areaHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bacKBitmap);
        for (int x = 0; x < areaWidth; x += (lineSpacing + originBmp.getWidth())) {
            for (int y = 0; y < areaHeight; y += (columnSpacing + originBmp.getHeight())) {
                canvas.drawBitmap(originBmp, x, y, paint);
            }
        }

        return bacKBitmap;
    }

    /**
     * @param bmp        要转换模式的bmp
     * @param areaWidth
     * @param areaHeight
     * @param zoomMode   1  平铺
     *                   2  满屏
     *                   3  填充
     *                   其他 拉伸
     * @return 转换完的bmp
     */
    public static Bitmap transBmpByZoomMode(Bitmap bmp, int areaWidth, int areaHeight, int zoomMode) {
        Paint paint = new Paint();

        Bitmap bacKBitmap;
        switch (zoomMode) {
            // Mode 1 scales by the smaller of the two area-to-image ratios so the image fits the
            // area. For a 32x16 image in a 128x32 area the ratios are 4 and 2, so the factor is 2.
            case 1: {
                //先把原图等比缩放到区域内
                Bitmap zoomBitmap = BitmapUtils.zoomBitmap(bmp, Math.min((float) areaWidth / bmp.getWidth(), (float) areaHeight / bmp.getHeight()));

                bacKBitmap = Bitmap.createBitmap(areaWidth, areaHeight, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bacKBitmap);

                //画横向的整屏图
                for (int x = 0; x < areaWidth; x += (zoomBitmap.getWidth())) {
                    // Copies are placed side by side along the top row only (y = 0), stepping by
                    // the scaled width, so nothing is drawn below that row.
                    canvas.drawBitmap(zoomBitmap, x, 0, paint);
                }
                break;
            }
            case 2: {
                // Mode 2 takes the larger ratio so the scaled image covers the whole area; with
                // the same 32x16 image and 128x32 area the factor is 4.
                float SX = (float) areaWidth / bmp.getWidth();
                float SY = (float) areaHeight / bmp.getHeight();
                float scaleFactor = SX > SY ? SX : SY;//取放大倍数较大的一个(画面取完全填充模式)
                Bitmap zoomBitmap = BitmapUtils.zoomBitmap(bmp, scaleFactor);
                // The covering image is cropped to areaWidth x areaHeight from its top-left
                // corner, so excess on the right or bottom is dropped rather than centred.
                zoomBitmap = Bitmap.createBitmap(zoomBitmap, 0, 0, areaWidth, areaHeight, null, false);
                bacKBitmap = zoomBitmap;
                break;
            }
            // Mode 3 fits the image with the smaller ratio, like mode 1, but draws one centred
            // copy with equal margins on the axis that has spare room.
            case 3:
                //保留原始宽高比
                Bitmap zoomBitmap = BitmapUtils.zoomBitmap(bmp, Math.min((float) areaWidth / bmp.getWidth(), (float) areaHeight / bmp.getHeight()));

                bacKBitmap = Bitmap.createBitmap(areaWidth, areaHeight, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bacKBitmap);

                // A scaled height equal to areaHeight means the spare room is horizontal: a fitted
                // image 64 wide in a 128-wide area is drawn at x = (128 - 64) / 2 = 32. Any other
                // height takes the vertical-centring branch.
                if (zoomBitmap.getHeight() == areaHeight) {//横向留空
                    canvas.drawBitmap(zoomBitmap, (areaWidth - zoomBitmap.getWidth()) / 2.0F, 0, paint);
                } else {//纵向留空
                    canvas.drawBitmap(zoomBitmap, 0, (areaHeight - zoomBitmap.getHeight()) / 2.0F, paint);
                }
                break;
            // Any mode other than 1, 2 or 3, including 0 or negative values, is passed to
            // BitmapUtils.stretchBitmap with the area size.
            default:
                bacKBitmap = BitmapUtils.stretchBitmap(bmp, areaWidth, areaHeight);
                break;
        }

        return bacKBitmap;
    }

    /**
     * Empty entries, such as one between two consecutive ';', are skipped. A background type other
     * than 1 or 2 returns the empty list.
     */
    public static List<GifDecoder.GifFrame> getFrames(Context context, BxTextUnit bxTextUnit, BxText bxText) {
        List<GifDecoder.GifFrame> data = new ArrayList<>();

        /*背景为普通背景*/
        if (bxTextUnit.getMBackgroundType() == 1) {
            String[] bgArray = bxTextUnit.getMCoolBgPaths().split(";");
            for (String bgPath : bgArray) {
                if (bgPath.equals("")) {
                    continue;
                }
                GifDecoder.GifFrame[] gifFrames;
                // Paths containing "customCoolFile" are read by their full path. A name not ending
                // in "gif" (case-sensitive) is decoded as a still image and wrapped as a single
                // frame with 200 as the second constructor argument. A gif is split by
                // gifSeparate2.
                if (bgPath.contains("customCoolFile")) {
                    if (!bgPath.endsWith("gif")) {
                        gifFrames = new GifDecoder.GifFrame[1];
                        gifFrames[0] = new GifDecoder.GifFrame(transBmpByZoomMode(BitmapFactory.decodeFile(bgPath)
                                , bxText.getWidth(), bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode()), 200);
                    } else {
                        gifFrames = GifUtils.gifSeparate2(bgPath);
                        for (GifDecoder.GifFrame frame : gifFrames) {
                            frame.image = transBmpByZoomMode(frame.image, bxText.getWidth(), bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode());
                        }
                    }
                } else {
                    // Other paths lose their first 22 characters before GifUtils.gifSeparate loads
                    // them with the context.
                    gifFrames = GifUtils.gifSeparate(bgPath.substring(22), context);
                    for (GifDecoder.GifFrame frame : gifFrames) {
                        frame.image = transBmpByZoomMode(frame.image, bxText.getWidth()
                                , bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode());
                    }
                }
                // Appending after each path keeps earlier paths' frames ahead of later ones.
                data.addAll(Arrays.asList(gifFrames));
            }
        /*背景为平铺背景*/
        } else if (bxTextUnit.getMBackgroundType() == 2) {
            String[] bgArray = bxTextUnit.getMSelectSimplePaths().split(";");

            for (String bgPath : bgArray) {
                if (bgPath.equals("")) {
                    continue;
                }
                // Tiled backgrounds always go through gifSeparate with the first 22 characters
                // dropped, and each frame becomes the spaced tile pattern.
                GifDecoder.GifFrame[] gifFrames = GifUtils.gifSeparate(bgPath.substring(22), context);

                for (GifDecoder.GifFrame frame : gifFrames) {
                    frame.image = transSimpleBgBmp(frame.image, bxText.getWidth(), bxText.getHeight()
                            , bxTextUnit.getMSimpleLineSpacing(), bxTextUnit.getMSimpleColumnSpacing());
                }

                data.addAll(Arrays.asList(gifFrames));
            }
        }

        return data;
    }

    /**
     * Same path handling as the text-unit overload, taking the unit settings and area size from
     * the voice entities.
     */
    public static List<GifDecoder.GifFrame> getFrames(Context context, BxVoiceUnit bxTextUnit, BxVoice bxText) {
        List<GifDecoder.GifFrame> data = new ArrayList<>();

        /*背景为普通背景*/
        if (bxTextUnit.getMBackgroundType() == 1) {
            String[] bgArray = bxTextUnit.getMCoolBgPaths().split(";");
            for (String bgPath : bgArray) {
                if (bgPath.equals("")) {
                    continue;
                }
                GifDecoder.GifFrame[] gifFrames;
                if (bgPath.contains("customCoolFile")) {
                    if (!bgPath.endsWith("gif")) {
                        gifFrames = new GifDecoder.GifFrame[1];
                        gifFrames[0] = new GifDecoder.GifFrame(transBmpByZoomMode(BitmapFactory.decodeFile(bgPath)
                                , bxText.getWidth(), bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode()), 200);
                    } else {
                        gifFrames = GifUtils.gifSeparate2(bgPath);
                        for (GifDecoder.GifFrame frame : gifFrames) {
                            frame.image = transBmpByZoomMode(frame.image, bxText.getWidth(), bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode());
                        }
                    }
                } else {
                    gifFrames = GifUtils.gifSeparate(bgPath.substring(22), context);
                    for (GifDecoder.GifFrame frame : gifFrames) {
                        frame.image = transBmpByZoomMode(frame.image, bxText.getWidth()
                                , bxText.getHeight(), bxTextUnit.getMBackgroundZoomMode());
                    }
                }
                data.addAll(Arrays.asList(gifFrames));
            }
            /*背景为平铺背景*/
        } else if (bxTextUnit.getMBackgroundType() == 2) {
            String[] bgArray = bxTextUnit.getMSelectSimplePaths().split(";");

            for (String bgPath : bgArray) {
                if (bgPath.equals("")) {
                    continue;
                }
                GifDecoder.GifFrame[] gifFrames = GifUtils.gifSeparate(bgPath.substring(22), context);

                for (GifDecoder.GifFrame frame : gifFrames) {
                    frame.image = transSimpleBgBmp(frame.image, bxText.getWidth(), bxText.getHeight()
                            , bxTextUnit.getMSimpleLineSpacing(), bxTextUnit.getMSimpleColumnSpacing());
                }

                data.addAll(Arrays.asList(gifFrames));
            }
        }

        return data;
    }
}
