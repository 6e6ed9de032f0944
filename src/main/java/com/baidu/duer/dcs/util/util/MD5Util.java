/*
 * Hashes strings, streams and files and renders digests as hexadecimal text. Failures are logged
 * as warnings and turned into an empty string rather than thrown. toSha256 and the stream and file
 * MD5 variants give lowercase hex, while toMd5(String) gives uppercase.
 */
package com.baidu.duer.dcs.util.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Util {
    private static final String TAG = "MD5Util";

    /**
     * convert to sha256
     */
    public static String toSha256(String in) {
        String result;
        try {
            // The input is encoded as UTF-8 before hashing; a null input throws inside the try and
            // yields an empty string.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            digest.update(in.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            result = toHex(hash);
        } catch (Exception ex) {
            Log.w(TAG, "toSha256 failed, ex: " + ex + " for stream " + in);
            result = "";
        }

        return result;
    }

    /**
     * byte to hex
     */
    public static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255, e.g. -1 becomes 255 and prints
            // ff; single-digit results get a leading zero so every byte takes two characters.
            String part = Integer.toHexString(0xFF & buf[i]);
            if (part.length() == 1) {
                result.append("0");
            }
            result.append(part);
        }

        return result.toString();
    }

    /**
     * build md5
     */
    public static String toMd5(String s) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xFF & aHash).toUpperCase();
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
            result = hexString.toString();
        } catch (Exception ex) {
            Log.w(TAG, "toMd5 failed, ex: " + ex + " for s " + s);
            result = "";
        }

        return result;
    }

    /**
     * stream convert to md5
     */
    public static String toMd5(InputStream is) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Reads in 8192-byte chunks until end of stream; the stream is not closed here, so the
            // caller keeps ownership of it.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int length;
            byte[] bytes = new byte[8192];
            while ((length = is.read(bytes)) != -1) {
                digest.update(bytes, 0, length);
            }
            byte[] resultBytes = digest.digest();
            for (int i = 0; i < resultBytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, e.g.
                // byte 0x0a gives 266, printed 10a, kept as 0a.
                stringBuilder.append(Integer.toString((resultBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception ex) {
            // The hex text is built only after reading completes, so any failure returns an empty
            // string.
            Log.w(TAG, "toMd5 failed, ex: " + ex + " for stream " + is);
        }

        return stringBuilder.toString();
    }

    /**
     * file convert to md5
     */
    public static String toMd5(File f) {
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            // The stream is closed in finally whether hashing succeeds or not; a missing file
            // raises FileNotFoundException, an IOException, and returns empty.
            return toMd5(is);
        } catch (IOException ex) {
            Log.w(TAG, "toMd5 failed, ex: " + ex + " for file " + f);
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Log.w(TAG, "failed, ex: " + ex);
                }
            }
        }
    }
}
