/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): a codec the core may offer. */
package org.linphone.core;

public class PayloadType {
    private final String mMimeType;
    private final int mClockRate;
    private boolean mEnabled;

    PayloadType(String mimeType, int clockRate, boolean enabled) {
        mMimeType = mimeType;
        mClockRate = clockRate;
        mEnabled = enabled;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public int getClockRate() {
        return mClockRate;
    }

    public int enable(boolean enabled) {
        mEnabled = enabled;
        return 0;
    }

    public boolean enabled() {
        return mEnabled;
    }
}
