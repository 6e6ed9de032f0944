package com.baidu.duer.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.dcs.cloud.VoiceCloudServer;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.config.AssistantConfig;
import com.baidu.duer.framework.login.AssistantLoginState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The assistant started through AssistantApi as the launcher's BaseSdkManager.initSdk starts it,
 * against the voice cloud stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantApiTest {
    private VoiceCloudServer cloud;
    private final List<String> results = new CopyOnWriteArrayList<>();

    private void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what + ", login state " + AssistantApi.getLoginManager().getLoginState().getValue());
    }

    /**
     * Signed in with this test's cloud and connected (the state is synchronised).
     */
    private void awaitStarted() throws Exception {
        await("login", () -> !cloud.issuedTokens().isEmpty()
                && AssistantApi.getLoginManager().getLoginState().getValue() instanceof AssistantLoginState.Success);
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
    }

    @Before
    public void setUp() throws Exception {
        AppScope.attachContext(RuntimeEnvironment.getApplication());
        SystemServiceManager.setAppContext(RuntimeEnvironment.getApplication());
        cloud = new VoiceCloudServer();
        HttpConfig.setDCSEndpoint(cloud.url());
        HttpConfig.setACLEndpoint(cloud.url());
        AssistantConfig config = new AssistantConfig(1494, "com.baidu.dumi.max", "129",
                "test-client", "test-secret", "00:11:22:33:44:55", "00-11-22-33-44-55");
        config.setUiEnabled(true);
        config.setVoiceBarEnabled(true);
        config.getTtsConfig().setLocalTTSEnable(false);
        AssistantApi.initialize(config, new RecognitionListener() {
            public void onReadyForSpeech(Bundle params) {
            }

            public void onBeginningOfSpeech() {
            }

            public void onRmsChanged(float rmsdB) {
            }

            public void onBufferReceived(byte[] buffer) {
            }

            public void onEndOfSpeech() {
            }

            public void onError(int error) {
            }

            public void onResults(Bundle bundle) {
                results.add(bundle.getString(SpeechRecognizer.RESULTS_RECOGNITION));
            }

            public void onPartialResults(Bundle partialResults) {
            }

            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    @After
    public void tearDown() {
        AssistantApi.release();
        cloud.stop();
    }

    @Test
    public void sdkComesUpAndLoginReachesItsLiveData() throws Exception {
        awaitStarted();
        assertEquals(cloud.issuedTokens().get(0), HttpConfig.getAccessToken());
        AssistantApi.getUiManager().hideVoiceBar();
    }

    @Test
    public void tvLiveSwitchChannelReachesRecognitionResults() throws Exception {
        awaitStarted();
        cloud.enqueue(request -> new VoiceCloudServer.Reply().directive("ai.dueros.device_interface.tv_live",
                "SwitchChannelByName", request.dialogRequestId(), payload("{\"channelName\":\"CCTV-1\"}")));
        AssistantApi.getCommonHandler().sendQuery("切换到CCTV-1");
        await("results", () -> !results.isEmpty());
        JSONObject header = new JSONObject(results.get(0)).getJSONObject("header");
        assertEquals("SwitchChannelByName", header.getString("name"));
        assertTrue(results.get(0).contains("CCTV-1"));
    }

    @Test
    public void screenRenderCardShowsTheAssistantWindow() throws Exception {
        awaitStarted();
        cloud.enqueue(request -> new VoiceCloudServer.Reply().directive("ai.dueros.device_interface.screen",
                "RenderCard", request.dialogRequestId(), payload("{\"type\":\"TextCard\",\"token\":\"t1\",\"content\":\"今天晴\"}")));
        AssistantApi.getCommonHandler().sendQuery("今天天气");
        await("results", () -> !results.isEmpty());
        assertTrue(AssistantInternalApi.getAssistantWindow().isShowing());
        assertEquals("RenderCard", new JSONObject(results.get(0)).getJSONObject("header").getString("name"));
    }

    private static JSONObject payload(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
