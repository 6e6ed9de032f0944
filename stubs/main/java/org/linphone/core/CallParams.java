/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): the media a call asks for or runs with. */
package org.linphone.core;

public class CallParams {
    private boolean mVideoEnabled;

    CallParams(boolean videoEnabled) {
        mVideoEnabled = videoEnabled;
    }

    public boolean videoEnabled() {
        return mVideoEnabled;
    }

    public void enableVideo(boolean enabled) {
        mVideoEnabled = enabled;
    }
}
