/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): one SIP call held by the core. */
package org.linphone.core;

import java.net.InetSocketAddress;

public class Call {
    public enum State {
        Idle, IncomingReceived, IncomingEarlyMedia, OutgoingInit, OutgoingProgress, OutgoingRinging,
        OutgoingEarlyMedia, Connected, StreamsRunning, Error, End, Released
    }

    public enum Dir {
        Outgoing, Incoming
    }

    private final Core mCore;
    private final Dir mDir;
    private final Address mRemoteAddress;
    private final CallParams mParams;
    private final CallParams mCurrentParams = new CallParams(false);
    final String mCallId;
    /** Where this call's requests go: the registrar for an outgoing call, the sender of an incoming one. */
    InetSocketAddress mPeer;
    SipMessage mInvite;
    State mState = State.Idle;
    private ErrorInfo mErrorInfo = new ErrorInfo(Reason.None, 0, null);
    private long mConnectedAt;
    private boolean mCameraEnabled = true;

    Call(Core core, Dir dir, Address remote, CallParams params, String callId) {
        mCore = core;
        mDir = dir;
        mRemoteAddress = remote;
        mParams = params;
        mCallId = callId;
    }

    public State getState() {
        return mState;
    }

    public Dir getDir() {
        return mDir;
    }

    public Core getCore() {
        return mCore;
    }

    public Address getRemoteAddress() {
        return mRemoteAddress;
    }

    public CallParams getParams() {
        return mParams;
    }

    public CallParams getCurrentParams() {
        return mCurrentParams;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    void setErrorInfo(ErrorInfo errorInfo) {
        mErrorInfo = errorInfo;
    }

    void connected(boolean video) {
        mCurrentParams.enableVideo(video);
        mConnectedAt = System.currentTimeMillis();
    }

    /** Seconds since the call was answered. */
    public int getDuration() {
        return mConnectedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - mConnectedAt) / 1000);
    }

    public int accept() {
        return mCore.acceptCall(this, mParams);
    }

    public int acceptWithParams(CallParams params) {
        return mCore.acceptCall(this, params);
    }

    public int decline(Reason reason) {
        return mCore.declineCall(this, reason);
    }

    public int terminate() {
        return mCore.terminateCall(this);
    }

    /**
     * In this stub this only stores the flag; in the SDK it turns camera capture for the running
     * call on or off.
     */
    public void enableCamera(boolean enabled) {
        mCameraEnabled = enabled;
    }

    public boolean cameraEnabled() {
        return mCameraEnabled;
    }
}
