/*
 * Builds and owns the DCS SDK instance used by the assistant, and lets one outside interceptor see
 * each directive first. initialize builds the SDK from an AssistantDcsConfig, attaches listeners
 * and settings in onDcsSdkCreated, and then stores the SDK in mDcsSdk. release clears the
 * interceptor and shuts the SDK down. Volume changes and voice errors from the DCS client are
 * forwarded to the recognition callback obtained through AssistantApi.
 */
package com.baidu.duer.framework;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.IDirectiveIntercepter;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.framework.DcsSdkBuilder;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.oauth.api.silent.SilentLoginImpl;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.config.AssistantDcsConfig;
import com.baidu.duer.services.tvservice.TVDialogStateListener;
import com.baidu.duer.services.tvservice.TVRequestBodySentListener;
import com.baidu.duer.services.tvservice.VeraDirectiveListener;

public class AssistantSdk {

    private static final String TAG = "BaseAssistantSDK";

    /**
     * Null before initialize and after release.
     */
    @Nullable
    private DcsSdkImpl mDcsSdk = null;

    /**
     * Outside directive interceptor; while it is null, no directive is claimed by it.
     */
    private IDirectiveIntercepter mDirectiveInterceptor;

    private boolean fireOnInterceptDirective(Directive directive) {
        // The result is true only when an interceptor is set and it claims the directive.
        boolean handle = false;
        if (mDirectiveInterceptor != null) {
            handle = mDirectiveInterceptor.onInterceptDirective(directive);
        }
        return handle;
    }

    private void onDcsSdkCreated(DcsSdkImpl sdk, AssistantDcsConfig dcsConfig) {
        sdk.getFramework().getLocation()
                .registerLocationHandler(dcsConfig.getLocationHandler());

        sdk.getVoiceRequest().addDialogStateListener(new TVDialogStateListener());
        sdk.getInternalApi().addRequestBodySentListener(new TVRequestBodySentListener());
        sdk.getInternalApi().addDirectiveReceivedListener(new VeraDirectiveListener());
        // The outside interceptor is asked first. If it declines, a NoResult directive from the
        // system namespace is swallowed here, and any other directive gets false.
        sdk.getInternalApi().setDirectiveIntercepter(directive -> {
            if (fireOnInterceptDirective(directive)) {
                return true;
            } else if ("ai.dueros.device_interface.system".equals(directive.header.getNamespace())
                    && "NoResult".equals(directive.getName())) {
                Logs.i(TAG, "interceptor NoResult Directive.");
                return true;
            } else {
                return false;
            }
        });

        sdk.getInternalApi().setSpeakerStreamType(dcsConfig.getTtsStreamType());
        sdk.getInternalApi().setAsrMode(dcsConfig.getAsrMode());

        // The SDK is told not to rely on the connection only when the config asks for it;
        // otherwise the SDK default stays.
        if (!dcsConfig.getRelyOnConn()) {
            sdk.getInternalApi().setNotRelyOnConn();
        }

        // The recognition callback is looked up on each event, so the listener uses whatever
        // callback the internal API holds at that moment.
        sdk.getInternalApi().getDcsClient().addVolumeListener((rmsdb, id) -> AssistantApi.getRecognitionCallback().rmsChanged(rmsdb));

        sdk.getInternalApi().getDcsClient().addVoiceErrorListener((error, subError) -> {
            AssistantApi.getRecognitionCallback().error(error);
            Logs.e(TAG, "voice error:" + error + " subError:" + subError);
        });
    }

    public DcsSdkImpl initialize(AssistantDcsConfig dcsConfig) {
        Logs.i(TAG, "sdk init start");

        IOauth oauth = dcsConfig.getOauth();
        // When the config gives no OAuth, silent login with the configured client id is used
        // instead.
        if (oauth == null) {
            oauth = new SilentLoginImpl(dcsConfig
                    .getConfigProvider().clientId());
        }

        DcsSdkImpl sdk = ((DcsSdkImpl) new DcsSdkBuilder()
                .withSdkConfig(dcsConfig.getConfigProvider())
                .withOauth(oauth)
                .withDeviceId(dcsConfig.getCuid())
                .withAudioRecorder(new NullAudioRecordImpl())
                .withDeviceSerialNumber(dcsConfig.getSerialNumber())
                .withMediaPlayer(dcsConfig.getMediaPlayer())
                .withProductVersion(dcsConfig.getProductVersion())
                .withFrom("android_tv_sdk").build());

        onDcsSdkCreated(sdk, dcsConfig);

        Logs.i(TAG, "sdk init end");

        // The SDK is stored only after onDcsSdkCreated returns, so mDcsSdk is set only once setup
        // has finished.
        mDcsSdk = sdk;
        return sdk;
    }

    public void release() {
        // The interceptor is cleared even when no SDK was ever created.
        setDirectiveInterceptor(null);

        // Wakeup is stopped before release, and the field is then nulled, so a second release only
        // clears the interceptor.
        if (mDcsSdk != null) {
            mDcsSdk.getInternalApi().stopWakeup(null);
            mDcsSdk.release();
            mDcsSdk = null;
        }
    }


    public void setDirectiveInterceptor(IDirectiveIntercepter interceptor) {
        mDirectiveInterceptor = interceptor;
    }

}
