package com.ralmezo.ledapp.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * File helpers of the app: custom background files, firmware images and debug copies of what was
 * sent or read back. Failures are logged and reported through the return value, never thrown.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Copies the file at oldPath to newPath. An existing target is replaced only when overwrite is
     * true. Returns true when the copy was written.
     */
    public static boolean copyFile(String oldPath, String newPath, boolean overwrite) {
        File target = new File(newPath);
        if (target.exists() && !overwrite) {
            return false;
        }
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "copyFile: " + oldPath + " -> " + newPath + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Deletes a file, or a directory with everything in it. Returns true when nothing is left.
     */
    public static boolean delete(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * The absolute paths of the files directly in dirPath, sorted by file name. A missing
     * directory gives an empty list.
     */
    public static ArrayList<String> orderByName(String dirPath) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * The whole content of the file, or null when it cannot be read.
     */
    public static byte[] readByteArray(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "readByteArray: " + path + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Replaces the file's content with data. Returns false when it cannot be written.
     */
    public static boolean saveByteArray(String path, byte[] data) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "saveByteArray: " + path + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Replaces the file's content with the text in UTF-8.
     */
    public static boolean saveString(String path, String text) {
        return saveByteArray(path, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A Uri the app's ContentResolver can open for the file.
     */
    public static Uri parUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
