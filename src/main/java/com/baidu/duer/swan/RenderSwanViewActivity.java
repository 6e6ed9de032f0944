/*
 * Shows a render payload taken from a shared staging area. readIntentData copies the token,
 * content and commands from the staged payload and unzips any base64-compressed ones. It then
 * clears the staging area and registers the token, or finishes the activity when no content is
 * present. onCreate installs the content view before calling initAtomWithPayload.
 */
package com.baidu.duer.swan;

import android.os.Bundle;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.swan.utils.SwanUnzipUtil;
import com.baidu.duer.swan.view.RenderSwanContentView;

public class RenderSwanViewActivity extends SwanBaseActivity {

    public static String INTENT = "swan.extIntent.action.VIEW";

    private static final String TAG = "SwanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainerView = new RenderSwanContentView(this);
        setContentView(mContainerView);
        initAtomWithPayload();
    }

    @Override
    protected void readIntentData() {
        // Stays 0 unless content is unzipped, so the timing log below prints only in that case.
        long startTime = 0L;

        // With no staged payload, the fields keep their earlier values and the content check at
        // the end decides whether to finish.
        if (SwanStagingArea.hasPayload()) {
            RenderSwanViewPayload payload = SwanStagingArea.getRenderPayload();
            if (payload == null) {
                return;
            }
            mToken = payload.token;
            mContent = payload.content;
            mCommands = payload.commands;

            // Returns without finishing and without clearing the staging area when token or
            // content is missing.
            if (mToken == null || mContent == null) {
                Logs.e(TAG, "mToken or mContent can not be null !!!   mToken: " + mToken + "  mContent: " + mContent);
                return;
            }

            SwanUnzipUtil swanUnzipUtil = new SwanUnzipUtil();
            if (swanUnzipUtil.needsUnzip(mContent)) {
                Logs.i("SwanActivity_speed", "unzip mContent ...  activity: " + hashCode());
                startTime = System.currentTimeMillis();

                // If this gives null, the content check at the end finishes the activity.
                mContent = swanUnzipUtil.unzipBase64String(mContent);
                // log only a preview of the extracted content
                Logs.i(TAG, "extracted content : "
                        + (mContent != null ? mContent.substring(0, Math.min(300, mContent.length())) : "null"));
            }

            if (swanUnzipUtil.needsUnzip(mCommands)) {
                Logs.i("SwanActivity_speed", "unzip mCommands ...  activity: " + hashCode());
                mCommands = swanUnzipUtil.unzipBase64String(mCommands);
            }

            // Measures from the start of content unzipping, so command unzipping is counted only
            // when content was also unzipped.
            if (startTime != 0) {
                Logs.i("SwanActivity_speed", "unzip total cost: " + (System.currentTimeMillis() - startTime));
            }
        }

        if (mContent != null) {
            // Clearing here, after the content is ready, leaves the staging area empty for the
            // next payload.
            SwanStagingArea.clear();
            registerViewState(mToken);
        } else {
            Logs.e(TAG, "payload or payload.content is Null !  -> finish()");
            finish();
        }
    }
}
