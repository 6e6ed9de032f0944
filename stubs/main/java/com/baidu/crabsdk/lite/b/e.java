// Stand-in for the crash-upload SDK (crabsdk lite): wraps a record key with RSA for the server.
// The stand-in makes its own key pair once per process.
package com.baidu.crabsdk.lite.b;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

public final class e {
    private static KeyPair keyPair;

    public static synchronized String N(String secretKey) throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        return Base64.encodeToString(cipher.doFinal(secretKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
