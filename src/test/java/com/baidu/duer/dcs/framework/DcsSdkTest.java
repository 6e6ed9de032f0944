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
}
