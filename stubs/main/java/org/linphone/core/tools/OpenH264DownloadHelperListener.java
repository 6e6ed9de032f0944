/* Stand-in for the Linphone SDK (org.linphone.core.tools; not served): progress of the H264 codec download. */
package org.linphone.core.tools;

public interface OpenH264DownloadHelperListener {
    void OnProgress(int current, int max);

    void OnError(String error);
}
