/*
 * Holds two static file helpers: one deletes a directory's contents recursively, the other
 * computes a file's MD5 as 32 uppercase hex characters, streamed in 8 KB reads.
 */
package com.galvonex.zhtv.lan.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件工具。
 */
public final class FileUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private FileUtils() {
    }

    /**
     * 删除目录下的所有内容（保留目录本身）
     */
    public static boolean deleteAllInDir(File dir) {
        // A null or missing directory counts as already empty and returns true. An existing path
        // that is not a directory returns false.
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        boolean ok = true;
        // listFiles gives null when the listing fails; in that case nothing is deleted and the
        // result is still true.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // A subdirectory is deleted only after its own contents were all removed. &=
                    // keeps the loop going, so later entries are still tried after a failure and
                    // the result stays false.
                    ok &= deleteAllInDir(file) && file.delete();
                } else {
                    ok &= file.delete();
                }
            }
        }
        return ok;
    }

    /**
     * 文件 MD5（大写十六进制），文件不存在时返回空串
     */
    public static String getFileMD5ToString(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            byte[] digest = md.digest();
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask is needed because bytes are signed. 0xA7 is -89, and shifting it right
                // keeps the sign bits, but & 0x0F leaves 0x0A, which maps to 'A'. The low nibble 7
                // completes "A7".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (Exception e) {
            return "";
        }
    }
}
