/*
 * Loads a numbered effect GIF from the app assets, decodes it into frames through GifUtils, and
 * stretches every frame to the size of the owning item so the frames cover that item's area. The
 * two overloads do the same work, one for text items and one for voice items.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;

import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DazzleUtils {

    public static List<GifDecoder.GifFrame> getFrames(Context context, BxTextUnit bxTextUnit, BxText bxText){
        // Asset files are numbered from 1 while the dazzle type starts at 0, so type 0 reads
        // "dazzle/1.gif" and type 4 reads "dazzle/5.gif".
        String dazzlePath = "dazzle/" + (bxTextUnit.getMDazzleType() + 1) +".gif";
        List<GifDecoder.GifFrame> gifFrameList = new ArrayList<>(Arrays.asList(GifUtils.gifSeparate(dazzlePath, context)));
        for (GifDecoder.GifFrame gifFrame : gifFrameList) {
            // Each frame object is changed in place: its decoded bitmap is replaced by one
            // stretched to the item's width and height.
            gifFrame.image = BitmapUtils.stretchBitmap(gifFrame.image, bxText.getWidth(), bxText.getHeight());
        }
        return gifFrameList;
    }

    public static List<GifDecoder.GifFrame> getFrames(Context context, BxVoiceUnit bxTextUnit, BxVoice bxText){
        String dazzlePath = "dazzle/" + (bxTextUnit.getMDazzleType() + 1) +".gif";
        List<GifDecoder.GifFrame> gifFrameList = new ArrayList<>(Arrays.asList(GifUtils.gifSeparate(dazzlePath, context)));
        for (GifDecoder.GifFrame gifFrame : gifFrameList) {
            gifFrame.image = BitmapUtils.stretchBitmap(gifFrame.image, bxText.getWidth(), bxText.getHeight());
        }
        return gifFrameList;
    }
}
