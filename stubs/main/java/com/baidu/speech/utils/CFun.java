// Stand-in for the speech SDK's byte conversion helpers.
package com.baidu.speech.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CFun {
    public static byte[] intToByteArray(int value, ByteOrder order) {
        return ByteBuffer.allocate(4).order(order).putInt(value).array();
    }

    /**
     * Little-endian 32-bit integers packed in the array.
     */
    public static int[] byteToIntArray(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int[] values = new int[bytes.length / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }
}
