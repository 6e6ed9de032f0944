/*
 * Passes a TV bind-status sync request to the bind manager. Its boolean outcome is turned into one
 * of the two runnables supplied by the caller.
 */
package com.baidu.duer.services.modules;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.business.BusinessDeviceModule;
import com.baidu.duer.framework.AssistantInternalApi;

public class TvBindStatusSyncListener implements BusinessDeviceModule.SyncListener { 

    @Override
    public void handleTvBindStatusSync(String bindUrl, @NonNull Runnable onSuccess, @NonNull Runnable onFailure) {
        Logs.d("TvBindStatusSync", "bindUrl: " + bindUrl);
        // The callback maps true to onSuccess and false to onFailure, so exactly one of them runs
        // for each outcome the bind manager reports.
        AssistantInternalApi.INSTANCE.getBindManager().handleTvBindStatusSync(bindUrl, isSuccess -> {
            if (isSuccess) {
                onSuccess.run();
            } else {
                onFailure.run();
            }

            return "";
        });
    }
}
