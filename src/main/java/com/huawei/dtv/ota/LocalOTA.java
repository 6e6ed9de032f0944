/*
 * Forwards OTA file download requests and OTA update start and stop requests to an
 * OTACommandExecutor built in the constructor, returning each executor result unchanged.
 */
package com.huawei.dtv.ota;

import android.util.Log;

import com.selnelor.dtv.ota.OTA;
import com.huawei.dtv.commandexecutor.OTACommandExecutor;

public class LocalOTA extends OTA {

    private static final String TAG = "LocalEPG";

    private OTACommandExecutor mOTACommandExecutor = null;

    public LocalOTA() {
        Log.d(TAG, "public LocalEPG(LocalDTV localDTV)");
        this.mOTACommandExecutor = new OTACommandExecutor();
    }

    @Override
    public int startDownloadFile(String path) {
        return mOTACommandExecutor.ssuStartDownloadOtaFile(path);
    }

    /**
     * The five integers pass through in the order received, so callers must follow the executor's
     * parameter order exactly.
     */
    @Override
    public int startOta(int signal, int tunder, int updateFlag, int downloadPid,
            int filterPid) {
        return mOTACommandExecutor.ssuStartOta(signal, tunder, updateFlag, downloadPid, filterPid);
    }

    @Override
    public int stopDownloadFile() {
        return mOTACommandExecutor.ssuStopDownloadOtaFile();
    }

    @Override
    public int stopOta() {
        return mOTACommandExecutor.ssuStopOta();
    }
}
