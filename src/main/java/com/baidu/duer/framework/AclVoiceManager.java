/*
 * Provides the voice manager that installs an AclErrorListener in place of the base error
 * listener, passing it the SDK's recognition callback and assistant window. It also attaches an
 * inner IErrorListener that logs each DcsErrorCode. Construction, cancel, stop and statistics
 * reporting come from BaseVoiceManager.
 */
package com.baidu.duer.framework;

import com.baidu.duer.assistant.DcsSdkState;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.services.tvservice.AclErrorListener;

public class AclVoiceManager extends BaseVoiceManager {
    private static final String TAG = "AclVoiceManager";
    private DcsSdkState mState = DcsSdkState.INITIAL;

    AclVoiceManager(BaseAssistantSDK assistantSDK, DcsSdkImpl dcsSdk, AssistantAuth assistantAuth) {
        super(assistantSDK, dcsSdk, assistantAuth);
    }

    @Override
    protected void addErrorListener() {
        // Returns without registering when either dependency is null, so mErrorListener keeps
        // whatever value it already had.
        if (mDcsSdk == null || mAssistantSDK == null) {
            return;
        }
        mErrorListener = new AclErrorListener(mDcsSdk, mAssistantSDK.mRecognitionCallback, mAssistantSDK.mAssistantWindow);
        ((AclErrorListener) mErrorListener).setErrorListener(new IErrorListener() {
            @Override
            public void onErrorCode(DcsErrorCode dcsErrorCode) {
                // 获取 errorcode，根据需求进行特定处理
                Logs.e(TAG, "dcsErrorCode:" + dcsErrorCode);
            }
        });
        // Registration comes after setErrorListener, so the inner listener is in place before the
        // listener is handed to the SDK.
        mDcsSdk.getInternalApi().addErrorListener(mErrorListener);
    }

    private boolean isCheckIntranet() {
        if (mAssistantAuth != null) {
            return mAssistantAuth.isCheckIntranet();
        }
        return false;
    }

    private void notifyError() {
        if (mAssistantSDK != null && mAssistantSDK.mAssistantWindow != null) {
            if (mAssistantSDK.mAssistantWindow.isShowing()) {
                mAssistantSDK.mAssistantWindow.postMessage("网络链接异常，请稍后再试", CardType.GUIDE_FEED_FAIL);
            }
        }
    }
}
