// Stand-in for the crash-upload SDK (crabsdk lite): record keys and AES encryption of the bodies.
package com.baidu.crabsdk.lite.b;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class d {

    /** The native handler's ".crab" file holds the record as JSON; anything else gives null. */
    public static String M(String crabContent) {
        try {
            return new JSONObject(crabContent).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A 16-character key from the app key and a uuid (first half of their MD5 in hex). */
    public static String n(String appKey, String uuid) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((appKey + uuid).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", md5[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] a(byte[] data, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher.doFinal(data);
    }

    public static byte[] o(String content, String key) throws Exception {
        return a(content.getBytes(StandardCharsets.UTF_8), key);
    }
}
