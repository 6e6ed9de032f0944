/*
 * Static helpers for MD5 digests, AES encryption and decryption, and hex conversion. Every public
 * method reports failure by returning "" or an empty array instead of throwing. The private
 * templates return null on error, and bytes2HexString turns that null into "". decodeServerAesData
 * takes its key and IV from ZhgxKeyStore, so its result depends on that native key store.
 */
package com.ixravan.baselib.utils;

import android.util.Base64;

import com.ixravan.jnilib.ZhgxKeyStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具：MD5、AES 与 hex 转换
 */
public final class EncryptUtils {

    /**
     * Uppercase digits, so every hex output here is uppercase.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * MD5 摘要，返回大写 hex；输入为 null 时返回 ""
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        // If MD5 is unavailable, hashTemplate gives null and the result is "".
        return bytes2HexString(hashTemplate(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 文件 MD5，返回大写 hex；文件不可读时返回 ""
     */
    public static String encryptMD5File2String(File file) {
        // Directories, missing files, and null all give "". Read errors are also turned into "" by
        // the catch below.
        if (file == null || !file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // The file is read in 8 KB chunks, so memory use does not grow with file size.
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return bytes2HexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES 加密后转为大写 hex；key 为空或加密失败时返回 ""
     */
    public static String encryptAES2HexString(byte[] data, byte[] key, String transformation, byte[] iv) {
        return bytes2HexString(symmetricTemplate(data, key, transformation, iv, Cipher.ENCRYPT_MODE));
    }

    /**
     * 解密服务端下发的数据：Base64(AES/CBC/PKCS5Padding)，密钥与向量取自 ZhgxKeyStore；失败返回 ""
     */
    public static String decodeServerAesData(String data) {
        // Empty or null input gives "" before the key store is touched.
        if (data == null || data.isEmpty()) return "";
        try {
            ZhgxKeyStore keyStore = new ZhgxKeyStore();
            String key = keyStore.mqttAesKey();
            String iv = keyStore.mqttAesIV();
            // A missing key or IV gives "" rather than an attempt without an IV.
            if (key == null || iv == null) return "";
            // Base64 decoding, decryption, and padding errors all end as "". Decode errors reach
            // the catch, and cipher errors come back as null.
            byte[] plain = symmetricTemplate(Base64.decode(data, Base64.DEFAULT),
                    key.getBytes(StandardCharsets.UTF_8), "AES/CBC/PKCS5Padding",
                    iv.getBytes(StandardCharsets.UTF_8), Cipher.DECRYPT_MODE);
            return plain == null ? "" : new String(plain, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * hex 字符串转字节数组，奇数长度时前补 0，例如 "388" 得到 0x03 0x88
     */
    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.isEmpty()) return new byte[0];
        // Padding on the left keeps the value intact. "388" becomes "0388", giving 0x03 0x88.
        if (hex.length() % 2 != 0) hex = "0" + hex;
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // A character that is not hex makes parseInt throw NumberFormatException, which this
            // method does not catch.
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    private static byte[] hashTemplate(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] symmetricTemplate(byte[] data, byte[] key, String transformation, byte[] iv, int mode) {
        // Null data, a null key, or an empty key gives null without creating a Cipher.
        if (data == null || key == null || key.length == 0) return null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // An empty or null IV means init without IvParameterSpec, which only suits modes that
            // need no IV.
            if (iv == null || iv.length == 0) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first. Masking with 0x0f drops the sign bits, so byte -91
            // (0xA5) gives "A5".
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
