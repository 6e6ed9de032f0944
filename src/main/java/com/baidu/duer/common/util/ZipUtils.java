/*
 * Extracts a zip stored in the app's assets into a directory, and packs a file or directory tree
 * into a new zip. Extraction throws IOException to the caller. Packing reports through
 * ZipStateListener instead: onFail with a negative code, or onSuccess. Both paths stream bytes
 * through the shared copy helper.
 */
package com.baidu.duer.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 资源解压与日志打包
 */
public final class ZipUtils {
    /**
     * Codes passed to onFail: the source path does not exist, or writing the archive threw
     * IOException.
     */
    public static final int ERROR_SOURCE_MISSING = -1;
    public static final int ERROR_IO = -2;
    private static final String ASSETS_PREFIX = "assets/";

    private ZipUtils() {
    }

    public interface ZipStateListener {
        void onSuccess();

        void onFail(int errorCode);
    }

    /**
     * 把 apk 中 assets/ 下的 zip 解压到 outDir
     */
    public static void unZipFolder(Context context, String zipInApk, String outDir) throws IOException {
        // Accepts the asset name with or without the assets/ folder, e.g. both assets/res.zip and
        // res.zip open res.zip.
        String assetName = zipInApk.startsWith(ASSETS_PREFIX) ? zipInApk.substring(ASSETS_PREFIX.length()) : zipInApk;
        File root = new File(outDir);
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent folders are created first because a zip may list a file before its
                    // directory entry, or without one.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(zip, out);
                    }
                }
            }
        }
    }

    /**
     * 把文件或目录 src 打包为 zipPath, 结果经 listener 告知
     */
    public static void zipFile(String src, String zipPath, ZipStateListener listener) {
        File source = new File(src);
        if (!source.exists()) {
            listener.onFail(ERROR_SOURCE_MISSING);
            return;
        }
        File zipFile = new File(zipPath);
        zipFile.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            add(out, source, source.getName());
        } catch (IOException e) {
            listener.onFail(ERROR_IO);
            return;
        }
        // onSuccess runs only after try-with-resources has closed the stream, so the archive is
        // complete when the listener hears of it.
        listener.onSuccess();
    }

    /**
     * Directories add no entry of their own, so an empty directory leaves nothing in the archive.
     * Entry names keep the path from the source root, e.g. logs/a.txt.
     */
    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * Copies to end of input in 8 KiB chunks. Neither stream is closed here, which lets the zip
     * streams go on to their next entry.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
