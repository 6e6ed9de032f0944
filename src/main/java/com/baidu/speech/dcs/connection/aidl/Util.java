package com.baidu.speech.dcs.connection.aidl;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings and byte helpers of the long connection. The server comes from the system properties
 * "dcs.lc.host" (default 127.0.0.1), "dcs.lc.port" (default 443) and "dcs.lc.ssl" (1 = TLS, the
 * default; 0 = plain TCP).
 */
public class Util {

    public static String getDcsLCUrl() {
        return System.getProperty("dcs.lc.host", "127.0.0.1");
    }

    public static int getDcsLCPort() {
        return Integer.parseInt(System.getProperty("dcs.lc.port", "443"));
    }

    public static int isDcsLCSSlSocket() {
        return Integer.parseInt(System.getProperty("dcs.lc.ssl", "1"));
    }

    /** The device parameters sent with connect and disconnect. */
    public static String getDcsLCPam() {
        JSONObject pam = new JSONObject();
        try {
            pam.put("os", "android");
            pam.put("os_version", Build.VERSION.RELEASE);
            pam.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pam.toString();
    }

    /** Big-endian, as DataInputStream reads it. */
    public static int byteArrayToInt(byte[] b) {
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** GZIP of the UTF-8 text; null on failure. */
    public static byte[] compress(String text) {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
