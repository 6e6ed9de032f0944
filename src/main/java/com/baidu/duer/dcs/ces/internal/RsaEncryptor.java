/*
 * Encrypts bytes with an RSA public key in PKCS#1 v1.5 blocks and returns the concatenated
 * ciphertext Base64-encoded. encrypt uses the built-in key, while encryptWithKey accepts any
 * Base64 X.509-encoded key.
 */
package com.baidu.duer.dcs.ces.internal;

import com.baidu.duer.dcs.util.base64.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaEncryptor {


    /**
     * Base64 text of an X.509-encoded public key, which encryptWithKey turns into a PublicKey.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpCI+EyYj7sZFa8UjBpWG1Nrqj\r" +
            "cXKhl+B3M7rwWwPsNVH8MwsiS1C6wGhh8+6CdERe66GGnE0VsbokG0lkbrBenmqt\r" +
            "rjg/XX5JeTKbgNjcxVm0rVMDa5z68cAsix6lKdjY6aHTSyRG/MVNH5WEfq1r/YPc\r" +
            "h+2T/by0/zm21aQh4QIDAQAB\r";

    public static byte[] encrypt(byte[] srcBytes) throws Exception {
        return encryptWithKey(srcBytes, PUBLIC_KEY);
    }

    public static byte[] encryptWithKey(byte[] srcBytes, String key) throws Exception {
        byte[] keyBytes = Base64.decode(key, 0);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

        // PKCS#1 v1.5 padding takes 11 bytes of each 128-byte block, hence the 117-byte blocks below.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // An empty array skips the loop and yields the Base64 encoding of zero bytes.
        int inputLength = srcBytes.length;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;

        // encrypt in blocks of at most 117 bytes
        while (inputLength - offSet > 0) {
            // Example: 300 input bytes give three doFinal calls, on 117, 117 and 66 bytes. Each
            // call produces its own ciphertext block, which is appended to out in order.
            if (inputLength - offSet > 117) {
                cache = cipher.doFinal(srcBytes, offSet, 117);
            } else {
                cache = cipher.doFinal(srcBytes, offSet, inputLength - offSet);
            }

            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block counter rather than added to, giving 0, 117,
            // 234 and so on.
            offSet = i * 117;
        }

        byte[] encryptedData = out.toByteArray();
        out.close();

        return Base64.encode(encryptedData, 0);
    }

}
