/*
 * Wraps the native high-pass filter in a lazily created singleton. init and free bracket the
 * native state and are guarded by hasInit, so repeated calls do nothing. process decodes 16-bit
 * little-endian PCM bytes into shorts, filters them natively in place and encodes them back. Both
 * conversions reuse buffers held on the instance, so the array process returns is overwritten by
 * the next call. enableHpf is only stored here for callers to read.
 */
package com.baidu.speech.utils.audioproc;

import com.baidu.speech.easr.HPFProcessJni;
import com.baidu.speech.utils.LogUtil;

/**
 * 高通滤波器 （high-pass filter, HPF）
 */
public final class HPFManager {
    private static final String TAG = "HPFManager";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile HPFManager mInstance;
    private boolean hasInit = false;
    private boolean enableHpf = false;
    private byte[] byteArray = null;
    private short[] shortArray = null;

    private HPFManager() {

    }

    public static HPFManager getInstance() {
        if (mInstance == null) {
            synchronized (HPFManager.class) {
                if (mInstance == null) {
                    mInstance = new HPFManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Decodes byte pairs low byte first, so {0x34, 0x12} becomes 0x1234. An odd trailing byte is
     * dropped because the length is halved by integer division.
     */
    private short[] byteArrayToShortArraySmallEnd(byte[] byteArray) {
        int shortLength = byteArray.length / 2;
        if (shortArray == null || shortArray.length != shortLength) {//发现short[]长度没有变化的情况下，不申请空间
            shortArray = new short[shortLength];
        }

        for (int i = 0; i < shortLength; i++) {
            // Masking with 0xFF stops sign extension, so byte 0x80 is combined as 128, not -128.
            short valueA = (short) (byteArray[i * 2] & 0xFF);
            short valueB = (short) (byteArray[i * 2 + 1] & 0xFF);
            shortArray[i] = (short) ((valueB << 8) | valueA);
        }
        return shortArray;
    }

    /**
     * The inverse of the decoder: 0x1234 is written as 0x34 followed by 0x12.
     */
    private byte[] shortArrayToByteArraySmallEnd(short[] shortArray) {
        int shortLength = shortArray.length;
        if (byteArray == null || byteArray.length != shortLength * 2) {
            byteArray = new byte[shortLength * 2];
        }

        for (int i = 0; i < shortLength; i++) {
            short shortByteA = (short) (shortArray[i] & 0xFF00);
            short shortByteB = (short) (shortArray[i] & 0xFF);
            byteArray[i * 2] = (byte) (shortByteB & 0xFF);
            byteArray[i * 2 + 1] = (byte) ((shortByteA >> 8) & 0xFF);
        }
        return byteArray;
    }

    public void free() {
        LogUtil.i(TAG, new String[]{"[free]hasInit = " + hasInit});
        if (!hasInit) {
            return;
        }
        HPFProcessJni.HPFUninit();
        hasInit = false;
    }

    public boolean getEnableHpf() {
        return enableHpf;
    }

    public void init() {
        LogUtil.i(TAG, new String[]{"[init]hasInit = " + hasInit});
        if (hasInit) {
            return;
        }
        HPFProcessJni.HPFInit();
        hasInit = true;
    }

    /**
     * Neither init nor hasInit is checked here. The shared short buffer is filtered in place and
     * then re-encoded into the shared byte buffer.
     */
    public byte[] process(byte[] sourceData) {
        short[] shortArray = byteArrayToShortArraySmallEnd(sourceData);
        HPFProcessJni.HPFProcess(shortArray, shortArray.length);
        return shortArrayToByteArraySmallEnd(shortArray);
    }

    public void reset() {
        HPFProcessJni.HPFReset();
    }

    public void setEnableHpf(boolean enableHpf) {
        this.enableHpf = enableHpf;
    }
}
