/*
 * Encrypts a string to uppercase hex text, and decrypts such hex back to a string, with AES keyed
 * by the MD5 digest of a text key. encrypt and decrypt both derive the key through md5Digest, so
 * the same key string on both sides gives a round trip. A null key prints a message and yields
 * null instead of throwing.
 */
package com.belvira.icontrol.utilities;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128位加密，密钥为Key的MD5摘要
 */
public class AESHelper {

    /**
     * String 转 byte[]数组
     *
     * @param str 长度必须是偶数
     * @return byte[]
     */
    private static byte[] hexToBytes(String str) {
        // Null or shorter than two characters gives an empty array. With odd length the last
        // character is dropped, e.g. "abc" yields one byte from "ab".
        if (null == str || str.length() < 2) {
            return new byte[0];
        } else {
            str = str.toLowerCase();
            int l = str.length() / 2;
            byte[] result = new byte[l];
            for (int i = 0; i < l; ++i) {
                String tmp = str.substring(2 * i, 2 * i + 2);
                result[i] = (byte) (Integer.parseInt(tmp, 16) & 0xFF);
            }
            return result;
        }
    }

    /**
     * Always returns 16 bytes, so the key built from it is AES-128 whatever the length of the key
     * string.
     */
    private static byte[] md5Digest(String inStr) throws Exception {
        MessageDigest md;
        md = MessageDigest.getInstance("MD5");
        md.update(inStr.getBytes("UTF-8"));
        return md.digest();
    }


    /**
     * Byte[]数组 转 String
     */
    public static String byte2hex(byte[] data) {
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Masking gives each byte exactly two uppercase digits, e.g. -1 becomes "FF" and 10
            // becomes "0A".
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 解密
     *
     * @param strContent 要解密的16进制字符串
     * @param strKey     解密的Key
     * @return 返回的解密结果
     * @throws Exception
     */
    public static String decrypt(String strContent, String strKey)
            throws Exception {
        byte[] bytkey;

        if (strKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        bytkey = md5Digest(strKey);
        SecretKeySpec skeySpec = new SecretKeySpec(bytkey, "AES");
        // Plain "AES" uses the provider's default mode and padding. encrypt asks for the same
        // name, so both sides must run on providers with the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] byteDecrypt = cipher.doFinal(hexToBytes(strContent));
        // The decrypted bytes become text in the platform default charset, matching the getBytes()
        // call in encrypt.
        return new String(byteDecrypt);
    }

    /**
     * 加密
     *
     * @param strContent 要加密的字符串
     * @param strKey     加密的Key
     * @return 返回的加密结果
     * @throws Exception
     */
    public static String encrypt(String strContent, String strKey)
            throws Exception {
        byte[] bytkey;
        String strResult;
        if (strKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        bytkey = md5Digest(strKey);
        SecretKeySpec skeySpec = new SecretKeySpec(bytkey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        strResult = byte2hex(cipher.doFinal(strContent.getBytes()));
        return strResult;
    }
}
