/*
 * Decodes animated GIFs into arrays of frames through GifDecoder, reading from a content Uri, a
 * file path or an asset path. It also assembles the frame list for a text item's cool background
 * from the item's stored path list. Each decode returns the frames only when read reports status
 * 0, and returns null for any other status or when the source can't be opened. The decode methods
 * are static synchronized, so they share one class lock and only one decode runs at a time.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.ralmezo.ledapp.entity.db.BxTextUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GifUtils {

    /**
     * Opens the Uri through the ContentResolver, which also accepts content Uris built for app
     * files.
     */
    public static synchronized GifDecoder.GifFrame[] gifSeparate(Uri path, Context context) {
        try {
            InputStream is = context.getContentResolver().openInputStream(path);
            GifDecoder  gifDecoder=  new GifDecoder();
            int status=    gifDecoder.read(is);
            if (status==0) {
                return gifDecoder.getFrames();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same decode, reading straight from a filesystem path.
     */
    public static synchronized GifDecoder.GifFrame[]  gifSeparate2(String path) {
        try {
            InputStream is = new FileInputStream(path);
            GifDecoder  gifDecoder=  new GifDecoder();
            int status=    gifDecoder.read(is);
            if (status==0) {
                return gifDecoder.getFrames();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The path is relative to the assets folder, as in "dazzle/1.gif".
     */
    public static synchronized GifDecoder.GifFrame[]  gifSeparate(String gifUri, Context context) {
        try {
            InputStream is =  context.getAssets().open(gifUri);
            GifDecoder  gifDecoder=  new GifDecoder();
            int status=    gifDecoder.read(is);
            if (status==0) {
                return gifDecoder.getFrames();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty list unless the background type is 1. For type 1, each semicolon-separated
     * path is decoded and all frames are joined in path order, and paths that decode to null add
     * nothing.
     */
    public static List<GifDecoder.GifFrame> getTextBgFrames(Context context , BxTextUnit bxTextUnit) {
        List<GifDecoder.GifFrame> list = new ArrayList<>();
        int backgroundType = bxTextUnit.getMBackgroundType();
        if (backgroundType == 1) {
            String coolBgPaths = bxTextUnit.getMCoolBgPaths();
            String[] splits = coolBgPaths.split(";");
            for (String split : splits) {
                GifDecoder.GifFrame[] gifFrames = null;
                Log.i("GifUtils", "getTextBgFrames: path = " + split);
                // Paths containing "customCoolFile" are device files. Those ending in "gif" are
                // decoded through a Uri from FileUtils.parUri, and any other such path adds a
                // one-element array whose only entry is null.
                if (split.contains("customCoolFile")){
                    if (!split.endsWith("gif")){
                        gifFrames = new GifDecoder.GifFrame[1];
                    }else{
                        String filePath = split;
                        Uri uri = FileUtils.parUri(context, new File(filePath));
                        gifFrames = gifSeparate(uri, context);
                    }
                }else{
                    Log.i("GifUtils", "getTextBgFrames: path.substring(8) = " + split.substring(8));
                    // Other paths lose their first 22 characters and the rest is opened as an
                    // asset path; the logged substring(8) has no effect on what is opened.
                    gifFrames = gifSeparate(split.substring(22),context);
                }
                if (gifFrames != null) {
                    list.addAll(Arrays.asList(gifFrames));
                }
            }
        }
        return list;
    }
}
