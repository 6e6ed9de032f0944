/*
 * Resolves SDK subfolders under a dcs directory in the app's files dir. When no app Context is
 * available, it falls back to the JVM temp dir. Each folder getter creates its folder if it is
 * missing and returns the absolute path. write2PrivateFiles copies a stream into a file.
 */
package com.baidu.duer.dcs.util.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SDK的私有目录：日志、pcm录音、下载文件
 */
public class FileUtil {
    private static String baseDir() {
        Context context = SystemServiceManager.getAppContext();
        File dir = context == null ? new File(System.getProperty("java.io.tmpdir"), "dcs")
                : new File(context.getFilesDir(), "dcs");
        return dir.getAbsolutePath();
    }

    private static String dir(String name) {
        File dir = new File(baseDir(), name);
        if (!dir.exists()) {
            // mkdirs also creates the dcs base directory on first use.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDcsLogDirAbsolutePath() {
        return dir("log");
    }

    public static String getDcsSpeedLogDirAbsolutePath() {
        return dir("speedlog");
    }

    /**
     * 以文件分隔符结尾，调用方直接拼接文件名
     */
    public static String getCrabLogDirAbsolutePath() {
        // Ends with the separator, so callers append a file name directly.
        return dir("crablog") + File.separator;
    }

    public static String getPcmDir() {
        return dir("pcm");
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    /**
     * 把流写到私有目录path下的name文件
     */
    public static File write2PrivateFiles(String path, String name, InputStream inputStream) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        // try-with-resources closes the output stream even when a read fails; the input stream
        // stays open for the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1, overwriting any existing file of the
            // same name.
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return file;
    }
}
