package com.baidu.duer.dcs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.OnInitListener;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.cloud.VoiceCloudServer;
import com.baidu.duer.dcs.oauth.api.silent.SilentLoginImpl;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The DCS SDK built as AssistantSdk builds it, against the voice cloud stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DcsSdkTest {
    private VoiceCloudServer cloud;
    private DcsSdkImpl sdk;

    static SdkConfigProvider config() {
        return new SdkConfigProvider() {
            @Override
            public String clientId() {
                return "test-client";
            }

            @Override
            public int pid() {
                return 1494;
            }

            @Override
            public String appKey() {
                return "com.example.app";
            }

            @Override
            public HttpProxy httpProxy() {
                return null;
            }

            @Override
            public boolean compressPCM() {
                return false;
            }

            @Override
            public String modelAndMic() {
                return null;
            }

            @Override
            public boolean asrOnly() {
                return false;
            }

            @Override
            public boolean longSpeech() {
                return false;
            }

            @Override
            public boolean saveAudioData() {
                return false;
            }

            @Override
            public int asrAudioSource() {
                return 0;
            }

            @Override
            public int regionId() {
                return 0;
            }

            @Override
            public int socketType() {
                return 0;
            }
        };
    }

    static void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Before
    public void setUp() throws Exception {
        SystemServiceManager.setAppContext(RuntimeEnvironment.getApplication());
        cloud = new VoiceCloudServer();
        HttpConfig.setDCSEndpoint(cloud.url());
        HttpConfig.setACLEndpoint(cloud.url());
        sdk = (DcsSdkImpl) new DcsSdkBuilder()
                .withSdkConfig(config())
                .withOauth(new SilentLoginImpl("test-client"))
                .withDeviceId("cuid-1")
                .withAudioRecorder(new NullAudioRecordImpl())
                .withDeviceSerialNumber("00-11-22-33-44-55")
                .withProductVersion("1.0")
                .withFrom("android_tv_sdk")
                .build();
    }

    @After
    public void tearDown() {
        sdk.release();
        cloud.stop();
    }

    @Test
    public void silentLoginAndStartReachConnectionListeners() throws Exception {
        final List<IConnectionStatusListener.ConnectionStatus> states = new CopyOnWriteArrayList<>();
        final AtomicBoolean inited = new AtomicBoolean();
        sdk.addConnectionStatusListener(states::add);
        final AtomicBoolean loggedIn = new AtomicBoolean();
        sdk.getInternalApi().login(new ILoginListener() {
            @Override
            public void onSucceed(String accessToken) {
                loggedIn.set(true);
            }

            @Override
            public void onFailed(String errorMessage) {
            }

            @Override
            public void onCancel() {
            }
        });
        await("login", loggedIn::get);
        assertEquals(cloud.issuedTokens().get(0), HttpConfig.getAccessToken());

        sdk.run(new OnInitListener() {
            @Override
            public void onInit() {
                inited.set(true);
            }
        });
        await("connected", () -> states.contains(IConnectionStatusListener.ConnectionStatus.CONNECTED));
        assertTrue(inited.get());
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
        VoiceCloudServer.Request sync = cloud.requests().get(0);
        assertEquals("SynchronizeState", sync.eventName());
        assertEquals("Bearer " + cloud.issuedTokens().get(0), sync.headers.get("authorization"));
    }

    /**
     * Logs in and connects, as the launcher's start does.
     */
    private void start() throws Exception {
        final AtomicBoolean connected = new AtomicBoolean();
        sdk.addConnectionStatusListener(status -> connected.set(status == IConnectionStatusListener.ConnectionStatus.CONNECTED));
        sdk.getInternalApi().login(null);
        await("login", () -> !HttpConfig.getAccessToken().isEmpty());
        sdk.run(null);
        await("connected", connected::get);
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
        cloud.requests().clear();
    }

    private VoiceCloudServer.Request awaitEvent(final String name) throws Exception {
        final VoiceCloudServer.Request[] found = new VoiceCloudServer.Request[1];
        await(name, () -> {
            for (VoiceCloudServer.Request r : cloud.requests()) {
                if (name.equals(r.eventName())) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Sends a text query and answers it with the given directives (bound to its dialog).
     */
    private VoiceCloudServer.Request query(String text, final JSONObject... directives) throws Exception {
        cloud.enqueue(request -> {
            VoiceCloudServer.Reply reply = new VoiceCloudServer.Reply();
            for (JSONObject d : directives) {
                try {
                    JSONObject header = d.getJSONObject("header");
                    if (!header.has("dialogRequestId") && !header.optBoolean("noDialog")) {
                        header.put("dialogRequestId", request.dialogRequestId());
                    }
                    header.remove("noDialog");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                reply.raw(d);
            }
            return reply;
        });
        sdk.getInternalApi().sendQuery(text);
        return awaitEvent("TextInput");
    }

    static JSONObject directive(String namespace, String name, String payload) throws Exception {
        return new JSONObject().put("header", new JSONObject().put("namespace", namespace).put("name", name)
                .put("messageId", java.util.UUID.randomUUID().toString())).put("payload", new JSONObject(payload));
    }

    static final String NS = "ai.dueros.device_interface.";

    /**
     * A device module that records the directives it is given.
     */
    static class RecordingModule extends BaseDeviceModule {
        final List<String> handled = new CopyOnWriteArrayList<>();

        RecordingModule(String namespace) {
            super(namespace);
        }

        @Override
        public ClientContext clientContext() {
            return null;
        }

        @Override
        public void handleDirective(Directive directive) throws HandleDirectiveException {
            handled.add(directive.getName());
        }

        @Override
        public HashMap<String, Class<?>> supportPayload() {
            return new HashMap<>();
        }

        @Override
        public void release() {
        }
    }

    @Test
    public void textRequestCarriesClientContextAndDirectivesReachModulesInOrder() throws Exception {
        start();
        RecordingModule module = new RecordingModule("test.module");
        sdk.putDeviceModule(module);
        VoiceCloudServer.Request request = query("今天天气",
                directive("test.module", "First", "{}"), directive("test.module", "Second", "{}"),
                directive("test.module", "Third", "{}"));
        assertEquals("今天天气", request.metadata.getJSONObject("event").getJSONObject("payload").getString("query"));
        JSONArray contexts = request.metadata.getJSONArray("clientContext");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < contexts.length(); i++) {
            names.add(contexts.getJSONObject(i).getJSONObject("header").getString("name"));
        }
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("SpeechState", "VolumeState", "AlertsState")));
        await("directives", () -> module.handled.size() == 3);
        assertEquals(java.util.Arrays.asList("First", "Second", "Third"), module.handled);
    }
}
