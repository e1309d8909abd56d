/*
 * Reads a named file from the app's assets as text, converts the XML to JSON with the XmlToJson
 * library and returns the indented JSON string.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.IOException;
import java.io.InputStream;

public class XmlUtil {

    /**
     * xml转json
     */
    public static String xml2Json(Context context, String fileName) {
        // Stays null when opening or reading the asset throws IOException, so callers get null
        // instead of an exception.
        String result = null;
        AssetManager am = context.getResources().getAssets();
        try (InputStream is = am.open(fileName)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String xml = new String(buffer);
            XmlToJson xmlToJson = new XmlToJson.Builder(xml).build();
            result = xmlToJson.toFormattedString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
