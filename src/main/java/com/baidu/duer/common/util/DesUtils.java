/*
 * Encrypts UTF-8 text with single DES in ECB mode and PKCS5 padding, returning the ciphertext as
 * one-line Base64.
 */
package com.baidu.duer.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密, 结果为 Base64 文本
 */
public final class DesUtils {

    private DesUtils() {
    }

    public static String encrypt(String data, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses only the first 8 key bytes and throws for shorter keys; ECB takes no IV,
        // so equal input and key give equal output.
        cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
