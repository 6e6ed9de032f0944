/*
 * Produces MD5 digests as 32-character hex. longMd5 is static, hashes UTF-8 bytes and returns
 * uppercase. encryption needs an instance, hashes platform-default bytes and returns lowercase.
 * Their outputs can therefore differ in case, and for non-ASCII input also in the digest itself.
 */
package com.belvira.icontrol.utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {
    /**
     * 获取长字符串md5
     */
    public static String longMd5(String str) throws Exception {
        MessageDigest md;
        md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes("UTF-8"));
        return Convertor.bytesToHexString(md.digest(), true);
    }

    public String encryption(String str) {
        String value = new String();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] bytes = messageDigest.digest();
            //sb:最终result字符串
            StringBuffer sb = new StringBuffer("");
            //遍历MD5加密后的字节数组
            for (int i = 0; i < bytes.length; i++) {
                //系统默认将字节转化为整型 如果转化后值为负 我们就让它 + 256
                int b = bytes[i];
                if (b < 0) {
                    b += 256;
                }
                // Pads one-digit values, e.g. byte 10 gives "0a", and -1 becomes 255, giving "ff".
                if (b < 16) {
                    sb.append("0");
                }
                //把字节数组转化为十六进制数，字符串处理得以完美存储
                String temp = Integer.toHexString(b);
                sb.append(temp);
            }
            value = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // An empty string comes back only if MD5 is unavailable.
        return value;
    }
}
