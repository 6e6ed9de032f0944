// Stand-in for the speech SDK's native high-pass filter: a first-order DC-removing high-pass
// filter applied in place to 16-bit samples.
package com.baidu.speech.easr;

public class HPFProcessJni {
    private static final float ALPHA = 0.95f;
    private static float lastIn;
    private static float lastOut;

    public static synchronized int HPFInit() {
        HPFReset();
        return 0;
    }

    public static synchronized int HPFProcess(short[] samples, int length) {
        for (int i = 0; i < length; i++) {
            float in = samples[i];
            float out = ALPHA * (lastOut + in - lastIn);
            lastIn = in;
            lastOut = out;
            samples[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(out)));
        }
        return 0;
    }

    public static synchronized int HPFReset() {
        lastIn = 0;
        lastOut = 0;
        return 0;
    }

    public static synchronized int HPFUninit() {
        return HPFReset();
    }
}
