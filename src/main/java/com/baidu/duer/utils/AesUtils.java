/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns Base64 text. It uses a key and
 * IV read once from KeyUtils into static fields.
 */
package com.baidu.duer.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具
 */
public class AesUtils {

    private static final String TAG = "AesUtils";

    public static final String ivParameter = KeyUtils.getAesVi();

    public static final String keyParameter = KeyUtils.getAesKey();

    public static String encrypt(String cleartext) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV bytes use the platform default charset. AES needs 16, 24 or 32 key bytes and
        // a 16-byte IV, otherwise init throws.
        byte[] raw = keyParameter.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(cleartext.getBytes("utf-8"));
        byte[] result = Base64.encode(encrypted, Base64.DEFAULT);
        return new String(result, "utf-8");
    }

}
