/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): a SIP account registered at a registrar. */
package org.linphone.core;

public class ProxyConfig {
    Core mCore;
    private Address mIdentity;
    private String mServerAddr;
    private int mExpires = 3600;
    private String mDialPrefix;
    private boolean mRegisterEnabled = true;
    private boolean mPushNotificationAllowed;
    RegistrationState mState = RegistrationState.None;
    /** The registration dialog: its Call-ID, last CSeq, the Expires asked for, whether an answer to a challenge is out. */
    String mRegCallId;
    int mCseq;
    int mRegExpires;
    boolean mAuthSent;
    private ErrorInfo mErrorInfo;

    public void edit() {
    }

    /** Applies the changes: an account that belongs to a core registers again. */
    public int done() {
        if (mCore != null) {
            mCore.register(this);
        }
        return 0;
    }

    public void setIdentityAddress(Address identity) {
        mIdentity = identity;
    }

    public Address getIdentityAddress() {
        return mIdentity;
    }

    public String getDomain() {
        return mIdentity != null ? mIdentity.getDomain() : null;
    }

    public void setServerAddr(String serverAddr) {
        mServerAddr = serverAddr;
    }

    public String getServerAddr() {
        return mServerAddr;
    }

    public void setExpires(int expires) {
        mExpires = expires;
    }

    public int getExpires() {
        return mExpires;
    }

    public void setDialPrefix(String prefix) {
        mDialPrefix = prefix;
    }

    public String getDialPrefix() {
        return mDialPrefix;
    }

    public void enableRegister(boolean enable) {
        mRegisterEnabled = enable;
    }

    public boolean registerEnabled() {
        return mRegisterEnabled;
    }

    public void setPushNotificationAllowed(boolean allowed) {
        mPushNotificationAllowed = allowed;
    }

    public boolean isPushNotificationAllowed() {
        return mPushNotificationAllowed;
    }

    public RegistrationState getState() {
        return mState;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    void setError(ErrorInfo errorInfo) {
        mErrorInfo = errorInfo;
    }
}
