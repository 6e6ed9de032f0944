/*
 * Checks EncryptUtils' MD5, hex and AES helpers the way the callers use them. The last test sets
 * the device AES key and IV through system properties, which server payloads are decrypted with.
 * After each test those properties are cleared so no key carries over.
 */
package com.ixravan.baselib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilsTest {

    @After
    public void tearDown() {
        // Both properties are removed after every test, including one that fails partway.
        System.clearProperty("zhgx.store.mqttAesKey");
        System.clearProperty("zhgx.store.mqttAesIV");
    }

    @Test
    public void md5AndHexAsTheCallersUseThem() throws Exception {
        // MD5 results come back as uppercase hex, 32 characters long.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncryptUtils.encryptMD5ToString("abc"));
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }
        // Hashing a file that contains the same three bytes gives the same digest as hashing the
        // string.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncryptUtils.encryptMD5File2String(apk));
        // A file that does not exist yields an empty string, not an exception.
        assertEquals("", EncryptUtils.encryptMD5File2String(new File(apk.getParent(), "missing.apk")));
        // LivePlayActivity3.5: port 5000 -> "1388"; an odd-length hex string gets a leading 0
        assertArrayEquals(new byte[]{0x13, (byte) 0x88}, EncryptUtils.hexToByteArray(Integer.toHexString(5000)));
        // 443 is "1bb" in hex, three digits, so the value is read as "01bb", giving the two bytes
        // 0x01 and 0xbb.
        assertArrayEquals(new byte[]{0x01, (byte) 0xbb}, EncryptUtils.hexToByteArray(Integer.toHexString(443)));
    }

    @Test
    public void aesRoundTrips() throws Exception {
        byte[] key = "a1b2c3d4e5f6a7b8".getBytes(StandardCharsets.UTF_8);
        byte[] iv = "1122334455667788".getBytes(StandardCharsets.UTF_8);
        // Encrypts with the given transformation and IV and returns hex, which JCE decryption
        // below must turn back into the original text.
        String hex = EncryptUtils.encryptAES2HexString("1700000000".getBytes(StandardCharsets.UTF_8), key, "AES/CBC/PKCS5Padding", iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertEquals("1700000000", new String(c.doFinal(EncryptUtils.hexToByteArray(hex)), StandardCharsets.UTF_8));

        // server payload: Base64(AES/CBC) under the device key that ZhgxKeyStore holds
        System.setProperty("zhgx.store.mqttAesKey", "0123456789abcdef");
        // decodeServerAesData reads its key and IV from these two properties.
        System.setProperty("zhgx.store.mqttAesIV", "fedcba9876543210");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes(StandardCharsets.UTF_8)));
        // The payload is built as the server sends it: AES/CBC under the device key, then Base64
        // without line breaks.
        String payload = Base64.encodeToString(c.doFinal("{\"ver_code\":3}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals("{\"ver_code\":3}", EncryptUtils.decodeServerAesData(payload));

        // another key: no data, as MqttClientServer checks
        System.setProperty("zhgx.store.mqttAesKey", "ffffffffffffffff");
        // Decrypting under the wrong key yields an empty string, not an exception.
        assertEquals("", EncryptUtils.decodeServerAesData(payload));
    }
}
