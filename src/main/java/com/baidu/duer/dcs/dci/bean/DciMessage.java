package com.baidu.duer.dcs.dci.bean;

import com.baidu.duer.dcs.util.util.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 组播消息
 */
public class DciMessage {
    /**
     * Message header == 32bytes
     */
    public DciMessageHeader header;

    /**
     * Message body
     * float[300]   1200bytes
     */
    public float[] body;

    public static final String MULTICAST_IP = "239.255.0.100";

    public static InetAddress group;

    public static final int MULTICAST_PORT = 19704;

    /**
     * Message length == 1232bytes
     * header length = 32bytes
     * body length = 1232 - 32 = 1200bytes
     */
    public static final int MESSAGE_LENGTH = DciMessageHeader.HEADER_LENGTH + 1200;

    public static final ByteOrder DCI_BYTE_ORDER = ByteOrder.BIG_ENDIAN;

    /**
     * Resolves the multicast group (system property dcs.dci.group, default MULTICAST_IP) and rebuilds the cached headers. If the lookup fails, group is
     * left as it was, but the headers are still rebuilt.
     */
    public static void init(int confVersion) {
        try {
            group = InetAddress.getByName(System.getProperty("dcs.dci.group", MULTICAST_IP));
        } catch (UnknownHostException e) {
            LogUtil.ec("dci", "Host is unknown, exception:" + e);
        }
        DciMessageHeader.updateVersionAndHeader(confVersion);
    }

    /**
     * 生成message的byte[]数据
     *
     * @param data 数据数组
     * @return message的byte[]数据
     */
    public static byte[] generateDciMessageBytes(float[] data) {
        byte[] messages = new byte[MESSAGE_LENGTH];
        // Uses the cached body-type-1 header, which stays null until init or
        // updateVersionAndHeader has run.
        byte[] headers = DciMessageHeader.OWEN_HEADER_TYPE_1;

        /** message header */
        System.arraycopy(headers, 0, messages, 0, headers.length);

        /** dci message body */
        byte[] body = new byte[1200];
        // 300 floats at 4 bytes each fill the 1200-byte body exactly. Passing fewer values leaves
        // the tail as zeros, so data must hold at most 300 values.
        ByteBuffer bodyBuffer = ByteBuffer.wrap(body).order(ByteOrder.BIG_ENDIAN);
        for (float d : data) {
            bodyBuffer.putFloat(d);
        }
        System.arraycopy(body, 0, messages, headers.length, body.length);
        return messages;
    }

    public static boolean isMessageLegal(byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        if (!DciMessageHeader.isHeaderLegal(bytes)) {
            return false;
        }
        return true;
    }



    /**
     * 获取浮点型数据
     *
     * @param messageBytes 全部数据
     * @return float[]
     */
    public static float[] getFloatsBodyBigEndian(byte[] messageBytes) {
        // Only a complete 1232-byte message is decoded. Any other length, or null, returns null.
        if (messageBytes == null || messageBytes.length != MESSAGE_LENGTH) {
            return null;
        }

        float[] data = new float[300];

        /** message body 1200bytes */
        byte[] body = new byte[1200];

        /** 提取header之后的body数据 */
        System.arraycopy(messageBytes, DciMessageHeader.HEADER_LENGTH, body, 0, body.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(body).order(ByteOrder.BIG_ENDIAN);
        // The float view inherits the big-endian order set on the byte buffer.
        byteBuffer.asFloatBuffer().get(data);
        return data;
    }

    /**
     * 获取浮点型数据(小端)
     *
     * @param messageBytes 全部数据
     * @return float[]
     */
    public static float[] getFloatsBodyLittleEndian(byte[] messageBytes) {
        float[] data = new float[300];
        /** message body 1200bytes */
        byte[] body = new byte[1200];
        System.arraycopy(messageBytes, DciMessageHeader.HEADER_LENGTH, body, 0, body.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.asFloatBuffer().get(data);
        return data;
    }

    /**
     * @param bytes  byte[]数据
     * @param offset 开始
     * @param length 长度
     * @return float[]
     */
    public static float[] byteToFloatArray(byte[] bytes, int offset, int length) {
        // Uses native byte order, not the big-endian order of the message. A length that is not a
        // multiple of 4 drops the leftover bytes, e.g. 10 gives 2 floats.
        ByteBuffer buf = ByteBuffer.allocate(length);
        buf.order(ByteOrder.nativeOrder());
        buf.put(bytes, offset, length);
        // Resets the position to 0 so that the float view starts at the first copied byte.
        buf.clear();
        float[] result = new float[length / 4];
        buf.asFloatBuffer().get(result);
        return result;
    }
    // 用分隔符拼接float[]中的一段

    public static String join(float[] a, int start, int end, char separator) {
        if (null == a) {
            return "";
        }

        // This is only a capacity hint and does not limit the output.
        StringBuilder sb = new StringBuilder(a.length * 3);
        // end is exclusive, so start == end returns an empty string.
        for (int i = start; i < end; i++) {
            if (i > start) {
                sb.append(separator);
            }
            sb.append(a[i]);
        }
        return sb.toString();
    }

    public DciMessage(DciMessageHeader header, float[] body) {
        this.header = header;
        this.body = body;
    }
}
