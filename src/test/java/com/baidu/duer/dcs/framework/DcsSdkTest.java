/*
 * Exercises the SDK built by DcsSdkBuilder against a local VoiceCloudServer. setUp points the DCS
 * and ACL endpoints at that server before building, and tearDown releases the SDK and stops the
 * server. Most tests call start() to log in, connect and drop the initial SynchronizeState. They
 * then use query() to queue a scripted reply and send a text query, and awaitEvent() to poll the
 * server's recorded requests for the event the SDK sends back. Robolectric holds main-looper work
 * until it is idled, so every wait goes through await(), which idles the main looper while it
 * polls. The last tests drive AudioTransportLayer, AudioStreamPlayer, RsaEncryptor and MicDetect
 * directly.
 */
package com.baidu.duer.dcs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.OnInitListener;
import com.baidu.duer.dcs.androidsystemimpl.player.AudioStreamPlayer;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.ces.internal.RsaEncryptor;
import com.baidu.duer.dcs.cloud.VoiceCloudServer;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.link.acl.AudioTransportLayer;
import com.baidu.duer.dcs.oauth.api.silent.SilentLoginImpl;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.micdetect.MicDetect;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import javax.crypto.Cipher;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The DCS SDK built as AssistantSdk builds it, against the voice cloud stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DcsSdkTest {
    /**
     * Created anew for each test in setUp. One test replaces it with a fresh server after stopping
     * this one.
     */
    private VoiceCloudServer cloud;
    /**
     * Built in setUp and released in tearDown. A test that rebuilds it must release the old
     * instance first, because tearDown only sees the current one.
     */
    private DcsSdkImpl sdk;

    /**
     * Fixed configuration shared by the SDK builder and by the tests that construct transport and
     * client classes directly. The HTTP proxy and model/mic values are null, and ASR-only mode is
     * off; one test overrides asrOnly through a dynamic proxy.
     */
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

    /**
     * Polls the condition for up to 10 seconds, checking about every 10 ms, and fails with the
     * given label on timeout. Exceptions thrown by the condition propagate at once.
     */
    static void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Under Robolectric, work posted to the main looper runs only when the test idles it.
            // Without this, listeners that are called on the main thread would never fire while
            // waiting.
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
        // The SDK reads system services through this context, so it must be set before the builder
        // runs.
        SystemServiceManager.setAppContext(RuntimeEnvironment.getApplication());
        cloud = new VoiceCloudServer();
        // Both endpoints must point at the local server before build(), so that the SDK's first
        // connection goes there.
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
        // Records every status in order; CopyOnWriteArrayList allows the SDK's threads to append
        // while await reads.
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
        // The first token the server issued must be the one the SDK stores for later requests.
        assertEquals(cloud.issuedTokens().get(0), HttpConfig.getAccessToken());

        sdk.run(new OnInitListener() {
            @Override
            public void onInit() {
                inited.set(true);
            }
        });
        await("connected", () -> states.contains(IConnectionStatusListener.ConnectionStatus.CONNECTED));
        // Checked only after CONNECTED arrives, which requires onInit to have run by then.
        assertTrue(inited.get());
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
        // The server is fresh and nothing else has been sent, so the first recorded request is the
        // state sync. It must carry the issued token as a Bearer header.
        VoiceCloudServer.Request sync = cloud.requests().get(0);
        assertEquals("SynchronizeState", sync.eventName());
        assertEquals("Bearer " + cloud.issuedTokens().get(0), sync.headers.get("authorization"));
    }

    /**
     * Logs in and connects, as the launcher's start does.
     */
    private void start() throws Exception {
        final AtomicBoolean connected = new AtomicBoolean();
        // The flag follows the latest status, so a later status other than CONNECTED clears it
        // again.
        sdk.addConnectionStatusListener(status -> connected.set(status == IConnectionStatusListener.ConnectionStatus.CONNECTED));
        // Logs in with a null listener; the wait below watches the stored token instead.
        sdk.getInternalApi().login(null);
        await("login", () -> !HttpConfig.getAccessToken().isEmpty());
        sdk.run(null);
        await("connected", connected::get);
        // Waits for the state sync that follows connecting, so that it cannot show up later among
        // a test's own events.
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
        // After this clear, awaitEvent and the index lookups see only requests made by the test
        // body.
        cloud.requests().clear();
    }

    /**
     * Scans all recorded requests on every poll and returns the first whose event name matches.
     * The one-element array carries the match out of the lambda.
     */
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
        // Queues a responder that builds the reply when the query arrives, because only then is
        // the request's dialogRequestId known.
        cloud.enqueue(request -> {
            VoiceCloudServer.Reply reply = new VoiceCloudServer.Reply();
            for (JSONObject d : directives) {
                JSONObject header = d.optJSONObject("header");
                // A directive without a header, like the malformed one in the unknown-namespace
                // test, passes through unchanged. A header that already has a dialogRequestId
                // keeps it, which is how the stale-dialog test sends a directive for another
                // dialog.
                if (header != null && !header.has("dialogRequestId")) {
                    try {
                        header.put("dialogRequestId", request.dialogRequestId());
                    } catch (Exception e) {
                        // JSONObject.put declares a checked JSONException, which the responder
                        // lambda cannot throw.
                        throw new IllegalStateException(e);
                    }
                }
                reply.raw(d);
            }
            return reply;
        });
        sdk.getInternalApi().sendQuery(text);
        // Returns the TextInput request, whose metadata holds the query and the client context the
        // SDK attached.
        return awaitEvent("TextInput");
    }

    /**
     * Each call gets a random messageId, so directives sent in one reply never share one.
     */
    static JSONObject directive(String namespace, String name, String payload) throws Exception {
        return new JSONObject().put("header", new JSONObject().put("namespace", namespace).put("name", name)
                .put("messageId", java.util.UUID.randomUUID().toString())).put("payload", new JSONObject(payload));
    }

    /**
     * Shared namespace prefix for the built-in interfaces used in these tests.
     */
    static final String NS = "ai.dueros.device_interface.";

    /**
     * A device module that records the directives it is given.
     */
    static class RecordingModule extends BaseDeviceModule {
        /**
         * Names are kept in arrival order; a concurrent list is used because directives arrive on
         * SDK threads while await reads the list.
         */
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
            // An empty map: this module declares no payload classes.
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
        // Registered after start(), so the module also has to work when added to a running SDK.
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
        // containsAll checks that these three contexts are present and allows others. The list is
        // also the failure message.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("SpeechState", "VolumeState", "AlertsState")));
        // Waits for all three before comparing, so the order check cannot see a list that is still
        // growing.
        await("directives", () -> module.handled.size() == 3);
        assertEquals(java.util.Arrays.asList("First", "Second", "Third"), module.handled);
    }

    @Test
    public void speakPlaysItsAudioAndReportsStartedAndFinished() throws Exception {
        start();
        final List<IDialogStateListener.DialogState> states = new CopyOnWriteArrayList<>();
        sdk.getVoiceRequest().addDialogStateListener(states::add);
        // The url "cid:speech-1" names the audio part attached below as "speech-1". The format is
        // 16-bit mono at 16000 Hz, so 6400 bytes is 6400 / 2 / 16000 = 0.2 s of silence.
        final JSONObject speak = new JSONObject("{\"url\":\"cid:speech-1\",\"format\":\"AUDIO_L16_RATE_16000_CHANNELS_1\",\"token\":\"tok-1\"}");
        cloud.enqueue(request -> new VoiceCloudServer.Reply()
                .directive(NS + "voice_output", "Speak", request.dialogRequestId(), speak)
                .audio("speech-1", new byte[6400]));
        sdk.getInternalApi().sendQuery("讲个笑话");
        VoiceCloudServer.Request started = awaitEvent("SpeechStarted");
        assertEquals("tok-1", started.metadata.getJSONObject("event").getJSONObject("payload").getString("token"));
        VoiceCloudServer.Request finished = awaitEvent("SpeechFinished");
        assertEquals("tok-1", finished.metadata.getJSONObject("event").getJSONObject("payload").getString("token"));
        await("idle", () -> states.contains(IDialogStateListener.DialogState.IDLE));
        // SPEAKING must appear before the last IDLE, so the dialog passes through speech before
        // returning to idle.
        assertTrue(states.toString(), states.indexOf(IDialogStateListener.DialogState.SPEAKING)
                < states.lastIndexOf(IDialogStateListener.DialogState.IDLE));
    }

    @Test
    public void speakerPlaybackAndAudioPlayerReportBack() throws Exception {
        start();
        String url = "http://127.0.0.1:1/song.mp3";
        // Tells Robolectric's ShadowMediaPlayer that this URL has a duration of 60000 ms and a
        // preparation delay of 0, so the audio player can start it without a real stream.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // One reply carries three directives: set volume, mute, and play. Each is expected to send
        // its own event back.
        query("放首歌", directive(NS + "speaker_controller", "SetVolume", "{\"volume\":30}"),
                directive(NS + "speaker_controller", "SetMute", "{\"mute\":true}"),
                directive(NS + "audio_player", "Play", "{\"playBehavior\":\"REPLACE_ALL\",\"audioItem\":"
                        + "{\"audioItemId\":\"a1\",\"stream\":{\"url\":\"" + url + "\",\"token\":\"song-1\"}}}"));
        VoiceCloudServer.Request volume = awaitEvent("VolumeChanged");
        assertEquals(30, volume.metadata.getJSONObject("event").getJSONObject("payload").getInt("volume"));
        VoiceCloudServer.Request mute = awaitEvent("MuteChanged");
        assertTrue(mute.metadata.getJSONObject("event").getJSONObject("payload").getBoolean("muted"));
        VoiceCloudServer.Request playing = awaitEvent("PlaybackStarted");
        assertEquals("song-1", playing.metadata.getJSONObject("event").getJSONObject("payload").getString("token"));

        // A pause issued from the device, not from a directive, must still report a
        // PauseCommandIssued event.
        sdk.getInternalApi().sendCommandIssuedEvent(PlaybackControllerDeviceModule.CommandIssued.CommandIssuedPause);
        awaitEvent("PauseCommandIssued");
        query("停止", directive(NS + "audio_player", "Stop", "{}"));
        awaitEvent("PlaybackStopped");
    }

    @Test
    public void systemSetEndpointThrowExceptionAndNoResult() throws Exception {
        start();
        final List<DcsErrorCode> errors = new CopyOnWriteArrayList<>();
        sdk.addErrorListener(errors::add);
        // NoResult comes first and must not produce an exception event. SetEndpoint is given the
        // server URL with a trailing "/", and the wait below expects the stored endpoint to equal
        // the URL without it.
        query("切换", directive(NS + "system", "NoResult", "{}"),
                directive(NS + "system", "SetEndpoint", "{\"endpoint\":\"" + cloud.url() + "/\"}"));
        await("endpoint", () -> HttpConfig.getDCSEndpoint().equals(cloud.url()));

        query("出错", directive(NS + "system", "ThrowException",
                "{\"code\":\"UNAUTHORIZED_REQUEST_EXCEPTION\",\"description\":\"token expired\"}"));
        await("error", () -> !errors.isEmpty());
        // An UNAUTHORIZED_REQUEST_EXCEPTION directive is expected to reach the error listeners
        // with sub-error 40002 and to clear the stored access token.
        assertEquals(40002, errors.get(0).subError);
        assertEquals("", HttpConfig.getAccessToken());
        // Goes over every request since start(), so neither NoResult nor ThrowException may have
        // caused an ExceptionEncountered.
        for (VoiceCloudServer.Request r : cloud.requests()) {
            assertTrue("NoResult is no exception", !"ExceptionEncountered".equals(r.eventName()));
        }
    }

    @Test
    public void unknownNamespaceMalformedDirectiveAndCloudDown() throws Exception {
        start();
        RecordingModule module = new RecordingModule("test.module");
        sdk.putDeviceModule(module);
        // Three directives in one reply: one for a namespace with no module, one with no header,
        // and one valid one. The valid one must still run after the bad ones.
        query("未知", directive("test.unknown", "Anything", "{}"),
                new JSONObject("{\"payload\":{}}"),
                directive("test.module", "AfterBad", "{}"));
        VoiceCloudServer.Request exception = awaitEvent("ExceptionEncountered");
        JSONObject error = exception.metadata.getJSONObject("event").getJSONObject("payload").getJSONObject("error");
        assertEquals("UNSUPPORTED_OPERATION", error.getString("type"));
        await("later directive", () -> module.handled.contains("AfterBad"));

        final List<DcsErrorCode> errors = new CopyOnWriteArrayList<>();
        sdk.addErrorListener(errors::add);
        // With the server stopped, a text query must fail with error 50000 instead of hanging.
        cloud.stop();
        sdk.getInternalApi().sendQuery("云端不在");
        await("text request error", () -> !errors.isEmpty());
        assertEquals(50000, errors.get(0).error);
    }

    @Test
    public void voiceRequestSendsRecordedAudioAndWalksTheDialogStates() throws Exception {
        // Writes 16000 zero bytes for the file-based recorder to read as microphone input.
        java.io.File dir = RuntimeEnvironment.getApplication().getCacheDir();
        java.nio.file.Files.write(new java.io.File(dir, "voice.pcm").toPath(), new byte[16000]);
        // The setUp instance must be released before it is replaced, because tearDown releases
        // only the instance the field holds at the end.
        sdk.release();
        sdk = (DcsSdkImpl) new DcsSdkBuilder()
                .withSdkConfig(config())
                .withOauth(new SilentLoginImpl("test-client"))
                .withDeviceId("cuid-1")
                .withAudioRecorder(new com.baidu.duer.dcs.devicemodule.crablite.PcmFileRecord(
                        dir.getPath(), "voice.pcm", 960, null))
                .withFrom("android_tv_sdk")
                .build();
        start();
        final List<IDialogStateListener.DialogState> states = new CopyOnWriteArrayList<>();
        sdk.getVoiceRequest().addDialogStateListener(states::add);
        final JSONObject speak = new JSONObject("{\"url\":\"cid:a\",\"format\":\"AUDIO_L16_RATE_16000_CHANNELS_1\",\"token\":\"v-1\"}");
        cloud.enqueue(request -> new VoiceCloudServer.Reply()
                .directive(NS + "voice_output", "Speak", request.dialogRequestId(), speak)
                .audio("a", new byte[3200]));
        sdk.getVoiceRequest().beginVoiceRequest(false);
        await("listening", () -> states.contains(IDialogStateListener.DialogState.LISTENING));
        // Keeps the request open for a moment so that recorded audio is sent before it ends.
        Thread.sleep(300);
        sdk.getVoiceRequest().endVoiceRequest(null);
        VoiceCloudServer.Request voice = awaitEvent("ListenStarted");
        // The voice request goes to the ASR path and must carry audio bytes, unlike the text
        // queries.
        assertEquals("/dcs/v1/asr", voice.path);
        assertTrue(voice.audio != null && voice.audio.length > 0);
        awaitEvent("SpeechFinished");
        // Waits until IDLE is the latest state, not merely one seen earlier. The reply's speech is
        // 3200 bytes, 0.1 s at 16-bit mono 16000 Hz.
        await("idle", () -> states.get(states.size() - 1) == IDialogStateListener.DialogState.IDLE);
        // The first two states are fixed: listening while audio is sent, then thinking after the
        // request ends.
        assertEquals(IDialogStateListener.DialogState.LISTENING, states.get(0));
        assertEquals(IDialogStateListener.DialogState.THINKING, states.get(1));
        assertTrue(states.toString(), states.contains(IDialogStateListener.DialogState.SPEAKING));
    }

    @Test
    public void alertIsStoredFiresAtItsTimeAndIsDeleted() throws Exception {
        start();
        // Schedules the alert 2 s ahead, written with a numeric zone offset in US locale so the
        // text format does not depend on the machine's locale.
        String at = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + 2000));
        query("两秒后叫我", directive(NS + "alerts", "SetAlert",
                "{\"token\":\"alarm-1\",\"type\":\"ALARM\",\"scheduledTime\":\"" + at + "\"}"));
        awaitEvent("SetAlertSucceeded");
        cloud.requests().clear();
        // A query with no directives, made only to read the alert list from a fresh client
        // context.
        VoiceCloudServer.Request next = query("还有闹钟吗");
        assertTrue(alertTokens(next).contains("alarm-1"));

        // Moves Robolectric's main-looper clock forward 3 s, past the 2 s alert time, so the
        // alert's scheduled work runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        awaitEvent("AlertStarted");

        query("删掉闹钟", directive(NS + "alerts", "DeleteAlert", "{\"token\":\"alarm-1\"}"));
        awaitEvent("DeleteAlertSucceeded");
        cloud.requests().clear();
        // After deletion, a fresh query's AlertsState must list no tokens.
        assertTrue(alertTokens(query("闹钟呢")).isEmpty());
    }

    /**
     * Collects every token from the allAlerts array of the AlertsState context. The result is
     * empty if that context or the array holds none.
     */
    private static List<String> alertTokens(VoiceCloudServer.Request request) throws Exception {
        List<String> tokens = new ArrayList<>();
        JSONArray contexts = request.metadata.getJSONArray("clientContext");
        for (int i = 0; i < contexts.length(); i++) {
            JSONObject context = contexts.getJSONObject(i);
            if ("AlertsState".equals(context.getJSONObject("header").getString("name"))) {
                JSONArray all = context.getJSONObject("payload").getJSONArray("allAlerts");
                for (int j = 0; j < all.length(); j++) {
                    tokens.add(all.getJSONObject(j).getString("token"));
                }
            }
        }
        return tokens;
    }

    @Test
    public void localTtsStaysUnauthorisedAndOfflineSpeakReportsTheError() throws Exception {
        final List<DcsErrorCode> errors = new CopyOnWriteArrayList<>();
        sdk.addErrorListener(errors::add);
        // Offline speech must report a decode error, code 30000, to the error listeners.
        sdk.getInternalApi().initLocalTts(RuntimeEnvironment.getApplication(), -1, "1494", "app-key",
                null, null, "129", null);
        sdk.getInternalApi().speakOfflineRequest("你好");
        await("decode error", () -> !errors.isEmpty());
        assertEquals(30000, errors.get(0).error);
    }

    @Test
    public void connectionRetriesUntilTheCloudAnswers() throws Exception {
        final List<IConnectionStatusListener.ConnectionStatus> states = new CopyOnWriteArrayList<>();
        sdk.addConnectionStatusListener(states::add);
        // The server is down before run(), so no connection status may be reported at first.
        cloud.stop();
        sdk.run(null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(states.isEmpty());
        // A new server usually listens on a different URL, so the DCS endpoint is pointed at it
        // again.
        cloud = new VoiceCloudServer();
        HttpConfig.setDCSEndpoint(cloud.url());
        // Each round moves the main-looper clock on 2 s so that retry timers fire, for at most 10
        // rounds (20 s of looper time). It stops early once CONNECTED appears.
        for (int i = 0; i < 10 && !states.contains(IConnectionStatusListener.ConnectionStatus.CONNECTED); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Thread.sleep(100);
        }
        await("connected", () -> states.contains(IConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @Test
    public void directivesOfAnotherDialogAreDroppedAndCurrentOnesRun() throws Exception {
        start();
        RecordingModule module = new RecordingModule("test.module");
        sdk.putDeviceModule(module);
        // Giving the header its own dialogRequestId stops query() from filling in the current one,
        // so this directive belongs to another dialog.
        JSONObject stale = directive("test.module", "Stale", "{}");
        stale.getJSONObject("header").put("dialogRequestId", "an-old-dialog");
        query("新的请求", stale, directive("test.module", "Current", "{}"));
        await("current", () -> module.handled.contains("Current"));
        // Checked only after Current has run; the stale directive came earlier in the same reply
        // and must have been dropped.
        assertTrue(!module.handled.contains("Stale"));
    }

    @Test
    public void cesPayloadIsPkcs1PaddedUnderAndroidsProviders() throws Exception {
        // As on Android, Bouncy Castle comes right after Conscrypt and gives bare "RSA" without padding.
        Provider bc = Security.getProvider("BC");
        // Moves the BC provider to position 2, so that a bare "RSA" lookup may resolve to it. The
        // finally block puts it back at the end, so other tests keep the usual provider order.
        Security.removeProvider("BC");
        Security.insertProviderAt(bc, 2);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair keys = generator.generateKeyPair();
            byte[] sent = RsaEncryptor.encryptWithKey("{\"a\":1}".getBytes(),
                    Base64.encodeToString(keys.getPublic().getEncoded(), 0));
            // Decrypting with explicit PKCS#1 padding fails the padding check unless the encryptor
            // applied that padding, whatever provider "RSA" resolved to.
            Cipher server = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            server.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            assertEquals("{\"a\":1}", new String(server.doFinal(Base64.decode(sent, 0))));
        } finally {
            Security.removeProvider("BC");
            Security.addProvider(bc);
        }
    }

    @Test
    public void aRefusedSecondVoiceRequestLeavesTheRunningOnesAudioOpen() throws Exception {
        AudioTransportLayer layer = new AudioTransportLayer(config());
        AtomicBoolean closed = new AtomicBoolean();
        PipedOutputStream mic = new PipedOutputStream();
        // Records whether the layer closes this audio stream.
        InputStream audio = new PipedInputStream(mic) {
            @Override
            public void close() throws IOException {
                closed.set(true);
                super.close();
            }
        };
        // A callback that ignores every call; the test looks only at the audio stream.
        AudioTransportLayer.AsrCallback callback = (AudioTransportLayer.AsrCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AudioTransportLayer.AsrCallback.class}, (p, m, a) -> null);
        layer.beginVoiceRequest(new ByteArrayInputStream(new byte[0]), audio, false, callback);
        // A second request, started while the first is still running. The assertion below requires
        // that refusing it leaves the first request's audio open.
        layer.beginVoiceRequest(new ByteArrayInputStream(new byte[0]), new ByteArrayInputStream(new byte[0]), false, callback);
        assertFalse(closed.get());
        layer.release();
        mic.close();
    }

    @Test
    public void anAsrOnlyRequestBegunOnExitGetsAllItsResults() throws Exception {
        SdkConfigProvider base = config();
        // Same configuration, except that asrOnly returns true; every other call is delegated to
        // the base provider.
        SdkConfigProvider asrOnly = (SdkConfigProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SdkConfigProvider.class}, (p, m, a) -> m.getName().equals("asrOnly") ? true : m.invoke(base, a));
        AudioTransportLayer layer = new AudioTransportLayer(asrOnly);
        PipedOutputStream mic = new PipedOutputStream();
        InputStream audio = new PipedInputStream(mic) {
            // close does nothing, so the same stream can serve the request begun again after the
            // exit.
            @Override
            public void close() {
            }
        };
        List<String> results = new CopyOnWriteArrayList<>();
        // Lets the exit handler begin a new request only once; getAndSet returns true the first
        // time and false after.
        AtomicBoolean again = new AtomicBoolean(true);
        AudioTransportLayer.AsrCallback[] callback = new AudioTransportLayer.AsrCallback[1];
        callback[0] = (AudioTransportLayer.AsrCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AudioTransportLayer.AsrCallback.class}, (p, m, a) -> {
                    if (m.getName().equals("onResult")) {
                        results.add(String.valueOf(a[0]));
                    } else if (m.getName().equals("onEventStatus") && a[0] == AsrEventStatus.EXIT && again.getAndSet(false)) {
                        layer.beginVoiceRequest(new ByteArrayInputStream(new byte[0]), audio, false, callback[0]);
                    }
                    return null;
                });
        layer.beginVoiceRequest(new ByteArrayInputStream(new byte[0]), audio, false, callback[0]);
        // Reads the layer's private recogniser listener so the test can feed it events directly.
        java.lang.reflect.Field field = AudioTransportLayer.class.getDeclaredField("asrResultListener");
        field.setAccessible(true);
        com.baidu.speech.EventListener listener = (com.baidu.speech.EventListener) field.get(layer);
        // Only this test drives the listener: an earlier test's recogniser may still report its exit.
        com.baidu.speech.asr.SpeechEventManager.unregisterASRListener(listener);
        listener.onEvent("asr.exit", "{}", null, 0, 0);
        // Repeated after the exit event, which started a second request through the callback, so
        // only the calls below reach the listener.
        com.baidu.speech.asr.SpeechEventManager.unregisterASRListener(listener);
        // Both partial results must reach onResult after the restart; results hold each first
        // argument as text.
        listener.onEvent("asr.partial", "{\"results_recognition\":[\"a\"]}", null, 0, 0);
        await("first result", () -> results.toString().contains("[\"a\"]"));
        listener.onEvent("asr.partial", "{\"results_recognition\":[\"b\"]}", null, 0, 0);
        await("second result", () -> results.toString().contains("[\"b\"]"));
        layer.release();
        mic.close();
    }

    @Test
    public void aPausedSpeechStreamCompletesAfterResume() throws Exception {
        AudioStreamPlayer player = new AudioStreamPlayer();
        AtomicBoolean completed = new AtomicBoolean();
        player.addMediaPlayerListener(new IMediaPlayer.SimpleMediaPlayerListener() {
            @Override
            public void onCompletion() {
                completed.set(true);
            }
        });
        PipedOutputStream out = new PipedOutputStream();
        // Plays a piped stream, so the test decides when data arrives and when the stream ends.
        player.play(new IMediaPlayer.MediaResource(new PipedInputStream(out)));
        // Pauses before any data arrives. The 64 bytes and end of stream are then written while
        // paused, and completion is expected only after resume.
        player.pause();
        out.write(new byte[64]);
        out.close();
        Thread.sleep(200);
        player.resume();
        await("completion", completed::get);
    }

    @Test
    public void aSecondPlayEndsTheFirstStreamsWriter() throws Exception {
        AudioStreamPlayer player = new AudioStreamPlayer();
        PipedOutputStream first = new PipedOutputStream();
        player.play(new IMediaPlayer.MediaResource(new PipedInputStream(first)));
        // Captures the first play's writer thread through reflection before the second play
        // replaces it.
        java.lang.reflect.Field field = AudioStreamPlayer.class.getDeclaredField("playThread");
        field.setAccessible(true);
        Thread writer = (Thread) field.get(player);
        PipedOutputStream second = new PipedOutputStream();
        player.play(new IMediaPlayer.MediaResource(new PipedInputStream(second)));
        // Feeds and closes the first stream only after the second play. The join waits up to 5 s
        // for the old writer to finish.
        first.write(new byte[64]);
        first.close();
        writer.join(5000);
        // The old writer's bytes must not count towards the new stream's position, and the player
        // stays PLAYING for the second stream.
        assertEquals(0, player.getCurrentPosition());
        assertEquals(IMediaPlayer.PlayState.PLAYING, player.getPlayState());
        player.release();
        second.close();
    }

    @Test
    public void releaseStopsTheClientsMicDetect() {
        AtomicBoolean stopped = new AtomicBoolean();
        // A client whose stopMicDetect only records that it was called.
        MicDetect.getInstance().init(new ACLDcsClient(config(), null) {
            @Override
            public void stopMicDetect() {
                stopped.set(true);
            }
        });
        MicDetect.getInstance().release();
        // Idling the main looper before the check lets the stop run even if release posts it
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stopped.get());
    }
}
