/*
 * Converts between byte arrays and hex strings: slicing arrays, printing bytes as hex, parsing hex
 * text to bytes, and reversing byte order through hex. The hToL and hToLAsBytes overloads all go
 * through hToL(byte[]) and hexStringToBytes, so they follow those two methods' rules for letter
 * case and odd lengths.
 */
package com.belvira.icontrol.utilities;

public class Convertor {
    /**
     * bytes截取
     */
    public static byte[] bytesToBytes(byte[] bytes, int start, int length) throws Exception {
        // A slice past the end throws, e.g. 5 bytes with start 3 and length 3. A negative start or
        // length gets no check here and fails in the array code instead.
        if (start + length > bytes.length) {
            throw new Exception("Length great total length.");
        }

        byte[] buffer = new byte[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = bytes[i + start];
        }
        return buffer;
    }

    /**
     * bytes转换成字符串
     */
    public static String bytesToHexString(byte[] bytes, boolean unsigned) {
        StringBuilder sb = new StringBuilder();

        for (byte aByte : bytes) {
            int v = aByte;
            if (unsigned) {
                if (v < 0) {
                    v += 256;
                    aByte = (byte) v;
                }
            }
            // Each byte becomes two uppercase digits, e.g. {10, -1} gives "0AFF".
            sb.append(String.format("%02X", aByte));
        }
        return sb.toString();
    }
    public static String bytesToHexString2(byte aByte, boolean unsigned) {
        StringBuilder sb = new StringBuilder();
        int v = aByte;
        if (unsigned) {
            if (v < 0) {
                v = v + 256;
                aByte = (byte) v;
            }
        }
        sb.append(String.format("%02X", aByte));
        return sb.toString();
    }

    /**
     * 自定义方法，高位在前，低位在后转高字节在后，低字节在前
     *
     * @param str
     * @return
     */
    public static String hToL(String str) {
        return hToL(hexStringToBytes(str));
    }

    /**
     * 自定义方法，高位在前，低位在后转高字节在后，低字节在前
     *
     * @param bytes
     * @return
     */
    public static String hToL(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; i--) {
            // Walks from the last byte to the first in lowercase, e.g. bytes 12 34 AB give
            // "ab3412"; a negative byte still prints as two digits.
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 自定义方法，高位在前，低位在后转高字节在后，低字节在前
     *
     * @param str
     * @return
     */
    public static byte[] hToLAsBytes(String str) {
        return hexStringToBytes(hToL(hexStringToBytes((str))));
    }

    /**
     * 自定义方法，高位在前，低位在后转高字节在后，低字节在前
     *
     * @param bytes
     * @return
     */
    public static byte[] hToLAsBytes(byte[] bytes) {
        return hexStringToBytes(hToL(bytes));
    }

    /**
     * 字符串转为byte[]
     *
     * @param hex
     * @return
     */
    public static byte[] hexStringToBytes(String hex) {
        // Odd-length input is padded on the right, so "ABC" becomes bytes AB C0. Non-hex
        // characters throw NumberFormatException.
        if (hex.length()%2>0) hex=hex+"0";
        byte[] targetbytes = new byte[hex.length() / 2];

        for (int i = 0, index = 0; index < hex.length(); i++, index += 2) {
            targetbytes[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }

        return targetbytes;
    }
}
