/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): why a call or registration failed. */
package org.linphone.core;

public class ErrorInfo {
    private final Reason mReason;
    private final int mProtocolCode;
    private final String mPhrase;

    ErrorInfo(Reason reason, int protocolCode, String phrase) {
        mReason = reason;
        mProtocolCode = protocolCode;
        mPhrase = phrase;
    }

    public Reason getReason() {
        return mReason;
    }

    public int getProtocolCode() {
        return mProtocolCode;
    }

    public String getPhrase() {
        return mPhrase;
    }
}
