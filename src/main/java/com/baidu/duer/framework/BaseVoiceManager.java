/*
 * Base voice manager tying together an assistant SDK, a DcsSdkImpl and an AssistantAuth, all
 * passed in at construction. It checks the references it uses before touching them. It registers a
 * BaseErrorListener, cancels or ends voice requests, and forwards a voice-end listener to the DCS
 * client. It reports statistics through CES under event id "425" when business source, value and
 * flag are all non-empty. The last values given to setStatisticData are kept, so
 * reportTvData(String) can resend them with a new business source.
 */
package com.baidu.duer.framework;

import android.text.TextUtils;

import com.baidu.duer.assistant.DcsSdkState;
import com.baidu.duer.assistant.IVoiceManager;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IVoiceRequestListener;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.event.ContentData;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.framework.internalapi.IInteractionStrategy;
import com.baidu.duer.services.tvservice.BaseErrorListener;

public abstract class BaseVoiceManager implements IVoiceManager {
    public static final String TAG = "BaseVoiceManager";


    /**
     * Dcs Sdk 状态
     */
    protected DcsSdkState mState;
    /**
     * These start as empty strings, so reportTvData(String) called before any setStatisticData
     * fails the non-empty check and sends nothing.
     */
    protected String businessFrom = "";
    protected String eventValue = "";
    protected String eventFlag = "";
    protected IErrorListener mErrorListener;

    /**
     * Event id passed to CES.onEvent for every report.
     */
    static final String STATISTICS_TV_DATA_425 = "425";


    protected BaseAssistantSDK mAssistantSDK;
    protected DcsSdkImpl mDcsSdk;
    protected AssistantAuth mAssistantAuth;

    BaseVoiceManager(BaseAssistantSDK assistantSDK, DcsSdkImpl dcsSdk, AssistantAuth assistantAuth) {
        this.mAssistantSDK = assistantSDK;
        this.mDcsSdk = dcsSdk;
        this.mAssistantAuth = assistantAuth;
    }

    protected void addErrorListener() {
        if (mDcsSdk == null || mAssistantSDK == null) {
            return;
        }
        mErrorListener = new BaseErrorListener(mDcsSdk, mAssistantSDK.mRecognitionCallback, mAssistantSDK.mAssistantWindow);
        mDcsSdk.getInternalApi().addErrorListener(mErrorListener);
    }


    protected IInteractionStrategy getIInteractionStrategy() {
        return null;
    }

    @Override
    public void cancelRecognition() {
        Logs.d(TAG, "cancelRecognition ");
        if (mDcsSdk != null) {
            // The window is dismissed only once the SDK reports that the cancel succeeded; the
            // speaker check below runs immediately without waiting for it.
            mDcsSdk.getVoiceRequest().cancelVoiceRequest(new IVoiceRequestListener() {
                @Override
                public void onSucceed() {
                    if (mAssistantSDK != null && mAssistantSDK.mAssistantWindow != null) {
                        mAssistantSDK.mAssistantWindow.dismissWindow();
                    }
                }
            });

            // stopSpeaker runs only when the module registered under the voice output name is a
            // VoiceOutputDeviceModule; instanceof is false for null, so a missing module skips it.
            boolean ret = mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_output") instanceof VoiceOutputDeviceModule;
            if (ret) {
                mDcsSdk.getInternalApi().stopSpeaker();
            }
        }
    }

    /**
     * 上传打点
     *
     */
    public void reportTvData(String businessFrom) {
        // Combines the given business source with the stored value and flag. For example, after
        // setStatisticData("a", "b", "c"), reportTvData("x") sends x, b and c.
        reportTvData(businessFrom, eventValue, eventFlag);
    }

    @Override
    public void setStatisticData(String mBusinessFrom, String mEventValue, String mEventFlag) {
        // Stored before reporting so later single-argument reportTvData calls reuse the value and
        // flag.
        businessFrom = mBusinessFrom;
        eventValue = mEventValue;
        eventFlag = mEventFlag;
        reportTvData(mBusinessFrom, mEventValue, mEventFlag);
    }

    @Override
    public void setVoiceEndListener(AbsDcsClient.IVoiceEndListener listener) {
        // A null listener, or a null DCS SDK, makes this a no-op.
        if (mDcsSdk != null && listener != null) {

            mDcsSdk.getInternalApi().getDcsClient().setVoiceEndListener(listener);
        }
    }

    @Override
    public DcsSdkState getState() {
        return null;
    }

    @Override
    public void stopRecognition() {
        if (mDcsSdk != null) {
            // Ends the request without dismissing the window, unlike cancelRecognition; the
            // success callback does nothing.
            mDcsSdk.getVoiceRequest().endVoiceRequest(new IVoiceRequestListener() {
                @Override
                public void onSucceed() {

                }
            });
        }
    }

    public void reportTvData(String mBusinessFrom, String mEventValue, String mEventFlag) {
        Logs.d(TAG, "reportTvData bussinessF: " + mBusinessFrom + " eventV: " + mEventValue + " eventF: " + mEventFlag);
        // All three values must be non-empty; TextUtils.isEmpty treats null as empty, so a null
        // value also skips the event.
        if (!TextUtils.isEmpty(mBusinessFrom) && !TextUtils.isEmpty(mEventValue) && !TextUtils.isEmpty(mEventFlag)) {
            ContentData data = new ContentData();
            data.mBusinessFrom = mBusinessFrom;
            data.mEventValue = mEventValue;
            data.mEventFlag = mEventFlag;
            // The payload is the ContentData serialized to a JSON string.
            CES.onEvent(STATISTICS_TV_DATA_425, data.toJsonString());
        } else {
            Logs.v(TAG, "businessFrom and eventValue is empty");
        }
    }

    private IDialogStateListener mDialogStateListener;

    void setDialogStateListener(IDialogStateListener mDialogStateListener) {
        this.mDialogStateListener = mDialogStateListener;
    }

    @Override
    public void release() {
    }


}
