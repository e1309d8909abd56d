/*
 * Reads a whole text file into one string, either from the app assets or from a filesystem path. A
 * shared helper closes the reader whether or not the read succeeds. Lines are joined without
 * separators, which suits JSON, where line breaks carry no meaning.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    //读取assets中的json文件
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        // On IOException the stack trace is printed and the text read so far is returned, which is
        // an empty string if the asset could not be opened.
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bf);
        }
        return stringBuilder.toString();
    }

    /**
     * Same line-joining read as getJson, but from a filesystem path, using the platform default
     * charset, and as a static method.
     */
    public static String getFileString(String filePath) {

        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
            String line;
            while ((line = bufferedReader.readLine()) != null){
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bufferedReader);
        }
        return builder.toString();
    }

    /**
     * A null reader is ignored and close errors are only printed, so callers never get an
     * exception from closing.
     */
    private static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
