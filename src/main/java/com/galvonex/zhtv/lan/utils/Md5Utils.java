/*
 * Computes the MD5 of a file's contents as lowercase hex, or returns an empty string when the file
 * is missing or cannot be read.
 */
package com.galvonex.zhtv.lan.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String getFileMd5(File file) {
        if (!file.exists()) {
            return "";
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte chunks and feeds only the first len bytes of each read to the
            // digest, so a short last chunk adds no stale bytes.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return "";
        }
        // Signum 1 makes the digest bytes read as a positive number, so the hex output never gets
        // a minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // keep leading zeros so the result is always 32 hex digits
        return String.format("%032x", bigInt);
    }
}
