/*
 * Builds, parses and checks the fixed 32-byte header of DCI multicast messages. The byte layout is
 * magic(3), header version, SDK version, config version (short), body type, device id(8),
 * inhibition tag and 15 reserved bytes, all big-endian. Outgoing headers are built once per config
 * version by updateVersionAndHeader and cached as byte arrays; it must run before the OWEN_HEADER
 * arrays are read. Incoming bytes are turned into an instance with fromBytes, and the static
 * predicates then compare it with this device's own id and config version.
 */
package com.baidu.duer.dcs.dci.bean;

import android.text.TextUtils;

import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.MD5Util;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 组播消息头
 * --------------------------------------------------------------------------------------
 * | magic number |                             | 设备唯一标识 | 状    态  | 保留字段  |
 * --------------------------------------------------------------------------------------
 * | header ver   |               配置版本       | body_type  | reserve  |
 * <p>
 * <p>
 * +-------------------------+-----------------+---------------------------------------+
 * |          字段            |      offset(byte)|                  描述                |
 * +-------------------------+-----------------+----------------------------------------+
 * |    Magic number         |        0~3      | 通用fix值(default db 82 91)            |
 * |                         |                 | 抑制fix值(inhib d5 4c 6c)              |
 * +-------------------------+-----------------+----------------------------------------+
 * |   header version        |        3~4      | 当前SDK对应的header版本号,固定是1        |
 * +-------------------------+-----------------+---------------------------------------+
 * |   SDK version           |        4~5      | 当前SDK版本号,固定是1                   |
 * +-------------------------+-----------------+----------------------------------------+
 * |   config version        |        5~7      | 产品(能力、feature)配置文件版本号        |
 * +-------------------------+-----------------+----------------------------------------+
 * |   body type             |        7        | body类型编号, 0x02:抑制消息             |
 * +-------------------------+-----------------+----------------------------------------+
 * |   设备唯一标识            |        8~15      | 设备ID md5的后8个字符(ASCII码)         |
 * +-------------------------+-----------------+----------------------------------------+
 * |      状态                |        16       |  抑制标记  1byte                      |
 * +-------------------------+-----------------+---------------------------------------+
 * |   Reserved(保留字段)      |        17~31      |                                     |
 * +--------------------------+-----------------+---------------------------------------+
 */
public class DciMessageHeader {
    /**
     * 默认魔数, 抑制状态的魔数
     */
    private static final int MAGIC_DEFAULT = 0xDB8291;
    /**
     * Checked against the three magic bytes read as a big-endian int by magicBytes2int;
     * generateMagicNumber writes these same bytes for body type 2 and the default ones for every
     * other type.
     */
    private static final int MAGIC_INHIBTION = 0xD54C6C;
    private static final byte HEADER_VERSION = 1;
    public static final byte SDK_VERSION = 1;
    /**
     * Written only by updateVersionAndHeader; headers and cached arrays copy its value when they
     * are built, so a later update leaves existing ones unchanged.
     */
    public static short CONF_VERSION;

    public static final byte INHIB_TAG_FALSE = 0x00;

    public static final byte INHIB_TAG_TRUE = 0x01;

    /**
     * The body type sits at byte offset 7; only type 2 switches on the inhibition magic and sets
     * the inhibition tag to 1.
     */
    private static final byte BODY_TYPE_0 = 0x00;
    private static final byte BODY_TYPE_1 = 0x01;
    private static final byte BODY_TYPE_2 = 0x02;

    /**
     * DCI Message Header  size = 32bytes
     */
    public static final int HEADER_LENGTH = 32;

    /**
     * 设备唯一标识
     */
    private static final byte[] DEVICE_ID = generateDeviceId();


    /**
     * Zero-filled padding for offsets 17 to 31; every header built by the constructor holds this
     * one array.
     */
    private static final byte[] RESERVED_BYTES = new byte[15];

    public byte[] magicNumber;
    public byte headerVersion;
    public byte sdkVersion;
    public short confVersion;
    public byte bodyType;
    public byte[] deviceId;
    public byte inhibTag;
    public byte[] reserved;

    /**
     * Fills every field from the class-wide values, so CONF_VERSION must already be set; deviceId
     * and reserved point at the shared static arrays rather than fresh copies.
     */
    public DciMessageHeader(int bodyType) {
        this.headerVersion = HEADER_VERSION;
        this.sdkVersion = SDK_VERSION;
        this.confVersion = CONF_VERSION;
        this.bodyType = (byte) bodyType;
        this.magicNumber = generateMagicNumber((byte) bodyType);
        deviceId = DEVICE_ID;
        if (BODY_TYPE_2 == bodyType) {
            inhibTag = INHIB_TAG_TRUE;
        } else {
            inhibTag = INHIB_TAG_FALSE;
        }
        reserved = RESERVED_BYTES;
    }

    public DciMessageHeader() {
    }

    /**
     * Needs exactly 32 bytes, otherwise null; fields are read in layout order, so the buffer
     * position walks 0, 3, 4, 5, 7, 8, 16, 17 and ends at 32.
     */
    public static DciMessageHeader fromBytes(byte[] headerBytes) {
        if (headerBytes == null || headerBytes.length != HEADER_LENGTH) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(headerBytes);
        buffer.order(DciMessage.DCI_BYTE_ORDER);
        DciMessageHeader header = new DciMessageHeader();
        header.magicNumber = new byte[3];
        header.deviceId = new byte[8];
        header.reserved = new byte[15];
        buffer.get(header.magicNumber, 0, 3);
        header.headerVersion = buffer.get();
        header.sdkVersion = buffer.get();
        header.confVersion = buffer.getShort();
        header.bodyType = buffer.get();
        buffer.get(header.deviceId, 0, 8);
        header.inhibTag = buffer.get();
        buffer.get(header.reserved, 0, 15);
        return header;
    }

    /**
     * Runs once during class initialisation to set DEVICE_ID; if the digest is empty it returns 8
     * zero bytes so the header keeps its width.
     */
    private static byte[] generateDeviceId() {
        String md5Str = MD5Util.toMd5(HttpConfig.getClientId() + CommonUtil.getDeviceUniqueID());
        if (TextUtils.isEmpty(md5Str)) {
            return new byte[8];
        }
        // Keeps the characters from index 24 on, which for a 32-character hex digest are the last
        // 8, giving 8 ASCII bytes for offsets 8 to 15.
        deviceIdMd5 = md5Str.substring(24);
        LogUtil.ic("dci", "自己的md5:" + deviceIdMd5);
        return deviceIdMd5.getBytes();
    }

    /**
     * Has no initializer, so the value set while DEVICE_ID is initialised is not reset when static
     * setup reaches this line.
     */
    public static String deviceIdMd5;

    private static byte[] generateMagicNumber(byte bodyType) {
        byte[] magicBytes = new byte[3];
        ByteBuffer bodyBuffer = ByteBuffer.wrap(magicBytes);
        bodyBuffer.order(DciMessage.DCI_BYTE_ORDER);
        if (BODY_TYPE_2 == bodyType) {
            bodyBuffer.put((byte) 0xD5);
            bodyBuffer.put((byte) 0x4C);
            bodyBuffer.put((byte) 0x6C);
        } else {
            bodyBuffer.put((byte) 0xDB);
            bodyBuffer.put((byte) 0x82);
            bodyBuffer.put((byte) 0x91);
        }
        return magicBytes;
    }

    /**
     * Decodes bytes 8 to 15 as a string with the platform charset; a null input gives null and
     * arrays shorter than 16 bytes throw.
     */
    public static String getHeaderDeviceId(byte[] headerBytes) {
        if (headerBytes == null) {
            return null;
        }
        byte[] idBytes = new byte[8];
        System.arraycopy(headerBytes, 8, idBytes, 0, idBytes.length);
        return new String(idBytes);
    }

    /**
     * Folds the bytes as an unsigned big-endian number; for D5 4C 6C this is 0xD5<<16 + 0x4C<<8 +
     * 0x6C = 0xD54C6C, equal to MAGIC_INHIBTION.
     */
    private static int magicBytes2int(byte[] bytes) {
        int addr = 0;
        for (int i = 0; i < bytes.length; i++) {
            int shift = (bytes.length - 1 - i) * 8;
            addr += (bytes[i] & 0xFF) << shift;
        }
        return addr;
    }

    /**
     * Writes the fields in layout order; magicNumber, deviceId and reserved must hold 3, 8 and 15
     * bytes to fill exactly 32, and longer arrays make put throw BufferOverflowException.
     */
    public byte[] toBytes() {
        byte[] headerBytes = new byte[HEADER_LENGTH];
        ByteBuffer headerBuffer = ByteBuffer.wrap(headerBytes);
        headerBuffer.order(DciMessage.DCI_BYTE_ORDER);
        headerBuffer.put(magicNumber);
        headerBuffer.put(headerVersion);
        headerBuffer.put(sdkVersion);
        headerBuffer.putShort(confVersion);
        headerBuffer.put(bodyType);
        headerBuffer.put(deviceId);
        headerBuffer.put(inhibTag);
        headerBuffer.put(reserved);
        return headerBytes;
    }

    /**
     * 判断是否是自己的消息
     */
    public static boolean isOwnMessage(byte[] headerBytes) {
        // Takes bytes 8 to 15 of the raw header and compares them with this device's id; a null or
        // shorter than 16 byte input throws instead of returning false.
        byte[] messageDeviceId = new byte[8];
        System.arraycopy(headerBytes, 8, messageDeviceId, 0, messageDeviceId.length);
        return Arrays.equals(messageDeviceId, DEVICE_ID);
    }

    /**
     * 配置版本是否匹配
     */
    public static boolean isConfigVersionMatch(short version) {
        return version == CONF_VERSION;
    }

    /**
     * 消息头配置版本是否高版本
     */
    public static boolean isConfigVersionHigher(DciMessageHeader header) {
        return header.confVersion > CONF_VERSION;
    }

    /**
     * 消息头配置版本是否低版本
     */
    public static boolean isConfigVersionLower(DciMessageHeader header) {
        return header.confVersion < CONF_VERSION;
    }

    /**
     * 是否为抑制消息的魔数
     */
    public static boolean isMagicInhibNum(DciMessageHeader header) {
        return magicBytes2int(header.magicNumber) == MAGIC_INHIBTION;
    }

    /**
     * 是否为默认消息的魔数
     */
    public static boolean isMagicDafaultNum(DciMessageHeader header) {
        return magicBytes2int(header.magicNumber) == MAGIC_DEFAULT;
    }

    /**
     * {@link #isHeaderLegal(byte[])}
     */
    public static boolean isHeaderLegal(DciMessageHeader header) {
        if (header == null) {
            LogUtil.ic("dci", "receive multicast，header=null");
            return false;
        }

        // Only the two known magic values pass; a zero-padded short input reads as 0 and is
        // rejected here.
        int magic = magicBytes2int(header.magicNumber);
        if (magic != MAGIC_DEFAULT && magic != MAGIC_INHIBTION) {
            LogUtil.ic("dci", "receive multicast，magic number not match：" + magic);
            return false;
        }

        if (header.headerVersion != HEADER_VERSION) {
            LogUtil.ic("dci", "receive multicast，header version not match");
            return false;
        }

        if (header.sdkVersion != SDK_VERSION) {
            LogUtil.ic("dci", "receive multicast，sdk version not match");
            return false;
        }
        return true;
    }

    /**
     * {@link #isHeaderLegal(DciMessageHeader)}
     */
    public static boolean isHeaderLegal(byte[] headerBytes) {
        if (headerBytes == null) {
            return false;
        }
        // Copying to 32 bytes lets a whole message be passed in, since fromBytes needs the exact
        // length; shorter inputs are padded with zeros.
        DciMessageHeader header = DciMessageHeader.fromBytes(Arrays.copyOf(headerBytes, HEADER_LENGTH));
        return isHeaderLegal(header);
    }

    /**
     * Reads offset 7 of a raw header or message with no length or null check.
     */
    public static boolean isBodyType0(byte[] msg) {
        return msg[7] == BODY_TYPE_0;
    }

    public static boolean isBodyType1(byte[] msg) {
        return msg[7] == BODY_TYPE_1;
    }

    /**
     * Null until updateVersionAndHeader first runs, then rebuilt on each call.
     */
    public static byte[] OWEN_HEADER_TYPE_0;
    public static byte[] OWEN_HEADER_TYPE_1;
    public static byte[] OWEN_HEADER_TYPE_2;

    /**
     * Builds the header this device sends for a body type, with the same layout as toBytes but
     * taking values from the constants and the current CONF_VERSION.
     */
    private static byte[] toOwnBytes(byte bodyType) {
        byte[] buf = new byte[HEADER_LENGTH];
        ByteBuffer headerBuffer = ByteBuffer.wrap(buf);
        headerBuffer.order(DciMessage.DCI_BYTE_ORDER);
        headerBuffer.put(generateMagicNumber(bodyType));
        headerBuffer.put(HEADER_VERSION);
        headerBuffer.put(SDK_VERSION);
        headerBuffer.putShort(CONF_VERSION);
        headerBuffer.put(bodyType);
        headerBuffer.put(DEVICE_ID);
        if (BODY_TYPE_2 == bodyType) {
            headerBuffer.put(INHIB_TAG_TRUE);
        } else {
            headerBuffer.put(INHIB_TAG_FALSE);
        }
        headerBuffer.put(RESERVED_BYTES);
        return buf;
    }

    /**
     * Stores the version before rebuilding the three cached headers, because toOwnBytes reads
     * CONF_VERSION.
     */
    public static void updateVersionAndHeader(int confVersion) {
        LogUtil.ic("dci", "updateFeatureVersion:" + confVersion);
        // The int is cut to 16 bits, so 65537 becomes 1 and 40000 becomes -25536, which then sorts
        // as lower in the signed version comparisons.
        CONF_VERSION = (short) confVersion;
        OWEN_HEADER_TYPE_0 = toOwnBytes(BODY_TYPE_0);
        OWEN_HEADER_TYPE_1 = toOwnBytes(BODY_TYPE_1);
        OWEN_HEADER_TYPE_2 = toOwnBytes(BODY_TYPE_2);
    }
}
