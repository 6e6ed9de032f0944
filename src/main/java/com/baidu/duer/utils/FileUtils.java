/*
 * Persists one short string to a fixed text file in an external-storage folder, and reads or
 * removes it again. save replaces the file's contents, get returns them or an empty string, and
 * delete removes the file but leaves the folder. All three resolve the same directory and file
 * name, and they log failures instead of throwing them.
 */
package com.baidu.duer.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String FILE_NAME = "mac.txt";
    /**
     * This path is resolved once when the class loads and ends with a trailing slash. Being static
     * final, it is never re-read afterwards.
     */
    private static final String FILE_SAVE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/BaiDu/";

    public static void save(String result) {
        // A null or empty string leaves any existing file untouched instead of clearing it.
        if (TextUtils.isEmpty(result)) return;
        Log.i(TAG, "save:" + result);
        File file = new File(FILE_SAVE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file.getPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        File txtFile = new File(file, FILE_NAME);
        // The old file is removed and recreated before writing, so the file holds only the latest
        // value.
        if (txtFile.exists()) {
            Log.i(TAG, "删除原有文件");
            txtFile.delete();
        }
        if (!txtFile.exists()) {
            Log.i(TAG, "文件删除成功");
            try {
                txtFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(txtFile);
            // The bytes use the platform default charset, which get also relies on when decoding.
            fos.write(result.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }
    }

    public static String get() {
        Log.i(TAG, " 进入--");
        BufferedReader bufferedReader = null;
        InputStream instream = null;
        InputStreamReader isr = null;
        // This stays empty if the folder or file is missing or if any read fails, so callers
        // cannot tell a missing value from a failure.
        String mac = "";
        try {
            File file = new File(FILE_SAVE_PATH);
            if (!file.exists()) return "";
            File mFile = new File(file, FILE_NAME);
            //文件不存在
            if (!mFile.exists()) {
                return "";
            }
            instream = new FileInputStream(mFile);
            isr = new InputStreamReader(instream);
            bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with no separator, so a stored "ab\ncd" comes back as "abcd".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            Log.i(TAG, " 得到：" + sb);
            mac = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }
        return mac;
    }

    public static void delete() {
        Log.i(TAG, "删除文件");
        File file = new File(FILE_SAVE_PATH);
        // Without the folder there is nothing to remove, and the folder itself is never deleted
        // here.
        if (!file.exists()) return;
        File mFile = new File(file, FILE_NAME);
        if (mFile.exists()) {
            Log.i(TAG, "删除文件");
            mFile.delete();
        }

    }
}
