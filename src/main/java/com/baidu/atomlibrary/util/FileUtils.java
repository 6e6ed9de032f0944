/*
 * Reads an asset as text and copies a stream into a file, logging failures and reporting them as
 * null or false instead of throwing.
 */
package com.baidu.atomlibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /** The asset's text, or null when it is missing. */
    public static String loadAsset(String name, Context context) {
        // The asset stream is closed on every path; a missing asset throws IOException and yields
        // null.
        try (InputStream in = context.getAssets().open(name)) {
            return InputStreamUtil.inputStream2String(in);
        } catch (IOException e) {
            LogUtils.e("FileUtils", "asset " + name + ": " + e.getMessage());
            return null;
        }
    }

    /** Writes the stream to path (parent folders made); false on any failure. */
    public static boolean saveFile(String path, InputStream data) {
        if (path == null || data == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent folders; if that fails, false is returned before any output is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        // From here on, data is closed along with the output whatever happens. An existing file is
        // truncated, and a failed copy keeps the bytes written so far.
        try (InputStream in = data; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("FileUtils", "save " + path + ": " + e.getMessage());
            return false;
        }
    }
}
