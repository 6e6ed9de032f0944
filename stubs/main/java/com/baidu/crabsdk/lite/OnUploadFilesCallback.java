// Stand-in for the crash-upload SDK (crabsdk lite): the callback of CrabLite.uploadLogs.
package com.baidu.crabsdk.lite;

public interface OnUploadFilesCallback {
    void onSuccess();

    void onFailed(String reason);
}
