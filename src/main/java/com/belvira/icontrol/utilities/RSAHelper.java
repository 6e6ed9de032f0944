/*
 * Decrypts and encrypts strings with RSA using a key given as hex text. The key is read as an
 * X.509 public key when isPublic is true and as a PKCS#8 private key otherwise. decode takes hex
 * ciphertext and returns text; encode takes text and returns uppercase hex, both through
 * Convertor. Any failure, including a null or malformed key, is printed and turned into a null
 * result.
 */
package com.belvira.icontrol.utilities;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/*
 * RSA工具类
 */
public class RSAHelper {
    public static String decode(boolean isPublic, String decodeKey, String msg) {
        try {
            // Only the key is trimmed. Odd-length hex is padded by hexStringToBytes, and non-hex
            // text ends in the catch with a null result.
            byte[] keyBytes = Convertor.hexStringToBytes(decodeKey.trim());
            byte[] msgBytes = Convertor.hexStringToBytes(msg);
            PKCS8EncodedKeySpec pkcs8KeySpec = null;
            X509EncodedKeySpec x509KeySpec = null;
            if (isPublic) {
                x509KeySpec = new X509EncodedKeySpec(keyBytes);
            } else {
                pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
            }
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            Key shortenerPrivateKey = null;
            if (isPublic) {
                shortenerPrivateKey = keyFactory.generatePublic(x509KeySpec);
            } else {
                shortenerPrivateKey = keyFactory.generatePrivate(pkcs8KeySpec);
            }
            // Plain "RSA" uses the provider's default padding, and a single doFinal call means the
            // whole input must fit in one block for the key size.
            Cipher c = Cipher.getInstance("RSA");
            c.init(Cipher.DECRYPT_MODE, shortenerPrivateKey);
            byte[] decShorten = c.doFinal(msgBytes);
            System.out.println();
            // The bytes become text in the platform default charset, the same one encode uses for
            // msg.getBytes().
            return new String(decShorten);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encode(boolean isPublic, String encodeKey, String msg) {
        try {
            byte[] keyBytes = Convertor.hexStringToBytes(encodeKey.trim());
            byte[] msgBytes = msg.getBytes();
            PKCS8EncodedKeySpec pkcs8KeySpec = null;
            X509EncodedKeySpec x509KeySpec = null;
            if (isPublic) {
                x509KeySpec = new X509EncodedKeySpec(keyBytes);
            } else {
                pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
            }
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            Key shortenerPrivateKey = null;
            if (isPublic) {
                shortenerPrivateKey = keyFactory.generatePublic(x509KeySpec);
            } else {
                shortenerPrivateKey = keyFactory.generatePrivate(pkcs8KeySpec);
            }
            Cipher c = Cipher.getInstance("RSA");
            c.init(Cipher.ENCRYPT_MODE, shortenerPrivateKey);
            byte[] decShorten = c.doFinal(msgBytes);
            System.out.println();
            System.out.println(Convertor.bytesToHexString(decShorten, true));
            return Convertor.bytesToHexString(decShorten, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
