/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): whether calls start or accept video. */
package org.linphone.core;

public class VideoActivationPolicy {
    private boolean mAutomaticallyInitiate;
    private boolean mAutomaticallyAccept;

    public boolean getAutomaticallyInitiate() {
        return mAutomaticallyInitiate;
    }

    public void setAutomaticallyInitiate(boolean enable) {
        mAutomaticallyInitiate = enable;
    }

    public boolean getAutomaticallyAccept() {
        return mAutomaticallyAccept;
    }

    public void setAutomaticallyAccept(boolean enable) {
        mAutomaticallyAccept = enable;
    }
}
