/*
 * Compares two files by content: each path is opened as a stream, read to the end through an MD5
 * digest, and the two digests are compared as lowercase hex strings. If digesting fails,
 * computeMd5 logs the error and returns an empty string instead of throwing. Both streams are
 * closed in every outcome.
 */
package com.baidu.duer.dcs.util.file;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;

/**
 * Md5计算工具类，用于校验文件完整性
 */

public class Md5Util {
    private static final String TAG = "Md5Util";

    /**
     * Reads the stream to its end in 1024-byte chunks and does not close it, so the caller owns
     * the stream.
     */
    private static String computeMd5(InputStream inputStream) {
        StringBuilder md5 = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            byte[] hexDigest = digest.digest();
            for (byte aHexDigest : hexDigest) {
                // The mask maps negative bytes to 0..255, and adding 0x100 gives a three-digit hex
                // string so that substring(1) keeps a zero-padded pair; for example, byte 0x0A
                // becomes 0x10A, then "10a", then "0a".
                md5.append(Integer.toString((aHexDigest & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception e) {
            Log.w(TAG, "getMd5 failed, ex: " + e);
        }
        return md5.toString();
    }

    public static boolean verify(Path source, Path target) {
        InputStream sourceInputStream = null;
        InputStream targetInputStream = null;
        try {
            sourceInputStream = Files.newInputStream(source);
            targetInputStream = Files.newInputStream(target);
            String sourceMd5 = computeMd5(sourceInputStream);
            String targetMd5 = computeMd5(targetInputStream);
            Log.d(TAG, "source: " + sourceMd5 + " target: " + targetMd5);
            // Both digests come from computeMd5 and may be empty after a failure there, so
            // equality here means only that the two strings match.
            return sourceMd5.equals(targetMd5);
        } catch (IOException e) {
            Log.w(TAG, "verify failed, ex: " + e);
            return false;
        } finally {
            try {
                // A null here means the stream was never opened, for example when the target fails
                // to open after the source did; the source stream is still closed.
                if (sourceInputStream != null) {
                    sourceInputStream.close();
                }
                if (targetInputStream != null) {
                    targetInputStream.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "verify close failed, ex: " + e);
            }
        }
    }
}
