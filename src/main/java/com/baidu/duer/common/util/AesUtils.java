/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text.
 */
package com.baidu.duer.common.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {

    @SuppressLint("GetInstance")
    public static String encrypt(String input, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV bytes come from the platform default charset. init throws unless the key is
        // 16, 24 or 32 bytes long and the IV is 16.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

        byte[] encrypted = cipher.doFinal(input.getBytes("utf-8"));

        // Base64.DEFAULT wraps long output into lines and ends it with a newline.
        return new String(android.util.Base64.encode(encrypted,
                android.util.Base64.DEFAULT), "utf-8");

    }

}
