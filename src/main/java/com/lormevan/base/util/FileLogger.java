package com.lormevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.lormevan.base.BaseModuleApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Writes text logs and images to the app's files.
 */
public class FileLogger {

    /**
     * Appends content and a line break to the named log file (log.txt when fileName is empty) in
     * the app's "log" folder. Failures are dropped.
     */
    public static void log(String content, String fileName) {
        Context context = BaseModuleApp.context;
        if (context == null) {
            return;
        }
        File dir = dir(context, "log");
        File file = new File(dir, TextUtils.isEmpty(fileName) ? "log.txt" : fileName);
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(content);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder and returns its path, or "" when it
     * can't be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(dir(context, Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static File dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return dir;
    }
}
