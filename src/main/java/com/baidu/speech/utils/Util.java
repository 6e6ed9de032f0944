package com.baidu.speech.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util {

    private static final String TAG = "Util";
    /**
     * 检查sd 卡中modle md5  和目标md5  是否匹配
     * 匹配不拷贝，不匹配拷贝
     *
     * @param souceFilePath
     * @param targetFilePath
     * @return modle md5 不存在  返回false
     */
    public static boolean CheckMD5AndCopyFile(String souceFilePath, String targetFilePath) {
        // Returns true when the target already matches or was copied, and false for empty paths,
        // an unreadable source, an existing target with no source MD5, or any I/O error.
        if (TextUtils.isEmpty(souceFilePath) || TextUtils.isEmpty(targetFilePath)) {
            Log.w(TAG, "souceFilePath or targetFilePath is null");
            return false;
        }

        File targetFile = new File(targetFilePath);
        // An existing target is kept only when its MD5 equals the one MD5Util gives for the source
        // path; on a mismatch it is deleted and control falls through to a fresh copy.
        if (targetFile.exists()) {
            try {
                String modle_md5_string = MD5Util.getModleFileMD5String(souceFilePath);
                if (!TextUtils.isEmpty(modle_md5_string)) {
                    String md5_string = MD5Util.getFileMD5String(targetFile);
                    if (modle_md5_string.equals(md5_string)) {
                        return true;
                    } else {
                        targetFile.delete();
                    }
                } else {
                    // With no source MD5, the existing target is left in place and no copy is
                    // tried.
                    Log.w(TAG, "targetFile exists and souceFilePath invalid : " +souceFilePath);
                    return false;
                }
            } catch ( IOException e ) {
                e.printStackTrace();
                return false;
            }
        }

        InputStream inputStream = null;
        RandomAccessFile mAccessFile = null;
        try {
            File modleFile= new File(souceFilePath);
            if (modleFile.exists()) {
                inputStream = new FileInputStream(souceFilePath);
            } else {
                // 如果不是文件则可能按照standard_url_协议
                // 进行解析
                Pattern p = Pattern.compile("(.*?)://(.*)");
                Matcher m = p.matcher(souceFilePath);
                String schema;
                String name;
                if (m.find()) {
                    schema = m.group(1);
                    name = m.group(2);
                    if (schema.equalsIgnoreCase("file")) {
                        inputStream = new FileInputStream(
                                name
                        );
                    } else if (schema.equalsIgnoreCase("asset") ||
                            schema.equalsIgnoreCase("assets")
                            ) {
                        inputStream = Util.class.getResourceAsStream(
                                "/assets" + (name.startsWith("/") ? "" : "/") + name
                        );
                    } else if (schema.equalsIgnoreCase("res")) {
                        // A res name is used unchanged as the class-path resource name, so it
                        // resolves relative to this class's package unless it starts with a slash.
                        inputStream = Util.class.getResourceAsStream(name);
                    }
                }
            }
            // An unknown scheme, a path without ://, or a missing resource leaves the stream null,
            // and the method returns false.
            if (inputStream != null) {
                int len = 0;
                byte[] bytes = new byte[1024];
                File file = new File(targetFilePath);
                mAccessFile = new RandomAccessFile(file, "rw");
                // Copies in 1 KB chunks until read reports end of stream.
                while ((len = inputStream.read(bytes)) > 0) {
                    mAccessFile.write(bytes, 0, len);
                }
            } else {
                Log.w(TAG, "souceFilePath invalid : " + souceFilePath);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both handles are closed on every path, including the early false return.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mAccessFile != null) {
                try {
                    mAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Appends &1 to the platform string on wifi and &3 otherwise, then &deviceId when an id is
     * found; for example X&1&abc, or X&3 when there is no id.
     */
    public static String pfm(Context context) throws SecurityException {
        String platform;
        if (Utility.isUsingWifi(context)) { //if using wifi
            platform = Utility.generatePlatformString() + "&1"; // 1 is for wifi
        } else {
            platform = Utility.generatePlatformString() + "&3";
        }
        // Telephony failures are swallowed, so the string is still returned, just without an id.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String deviceID = getDevId(tm);
                if (!TextUtils.isEmpty(deviceID)) {
                    platform = platform + '&';
                    platform = platform + deviceID;
                }

            }
        } catch (Exception e) {
            // ignored, the platform string is returned without device id
        }
        return platform;
    }

    public static String toMd5(byte[] bytes, boolean bool) {
        return MD5Util.toMd5(bytes, bool);
    }

    /**
     * True when str contains at least one of the listed ASCII or full-width punctuation marks or a
     * space at any position, because find scans the whole string.
     */
    public static boolean containsInvalidChar(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    private static String getDevName() {
        return "Device";
    }


    /**
     * Builds the method name get + getDevName() + Id, looks it up by reflection on the manager's
     * class and invokes it. A null manager, a missing method, a thrown exception or a non-String
     * result all give an empty string.
     */
    public static String getDevId(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return "";
        }
        try {
            Class<?> cls = telephonyManager.getClass();
            Method getTxt = cls.getMethod("get" + getDevName() + "Id");

            Object retObj = getTxt.invoke(telephonyManager);

            if (retObj instanceof String) {
                return (String) retObj;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * Creates the fixed directory and its parents if absent, and logs a line in either case.
     */
    public static void mkDir() {
        String logPath = "/data/local/ipc";
        File file = new File(logPath);
        if (!file.exists()) {
            file.mkdirs();
            Log.i(TAG, logPath + " mkdir succ!");
        } else {
            Log.i(TAG, logPath + " mkdir already exist!");
        }
    }
}
