/*
 * Drives the assistant end to end under Robolectric. Each test starts it through AssistantApi
 * against a local VoiceCloudServer, queues a directive with reply, and then triggers a query, a
 * voice key or a started page. It then polls with await until the effect shows up: in the results
 * list, as a started activity, or as a view found in a page's decor view. setUp must call
 * resetUiToThisApplication before initialize, and tearDown releases the assistant and stops the
 * server, so every test starts from a fresh setup. The results list is a CopyOnWriteArrayList, so
 * the listener can append to it while await's conditions read it.
 */
package com.baidu.duer.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.startup.AppInitializer;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.dcs.cloud.VoiceCloudServer;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.config.AssistantConfig;
import com.baidu.duer.framework.login.AssistantLoginState;
import com.baidu.duer.libs.tv.TVConstant;
import com.baidu.duer.framework.ui.window.AssistantWindowActivity;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.WindowContainerView;
import com.baidu.duer.modules.guide.GuideHomePageActivity;
import com.baidu.duer.modules.videolist.VideoListActivity;
import com.baidu.duer.modules.voicebar.FullDuplexView;
import com.baidu.duer.services.tvservice.DuerRecognitionService;
import com.baidu.duer.swan.RenderSwanViewActivity;
import com.baidu.duer.swan.SwanInitializer;
import com.baidu.duer.view.SlidesRecyclerView;
import com.galvonex.zhtv.lan.activity.PwdActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The assistant started through AssistantApi as the launcher's BaseSdkManager.initSdk starts it,
 * against the voice cloud stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantApiTest {
    /**
     * A new server is made in each setUp. Its url becomes both the DCS and ACL endpoint, and its
     * issuedTokens and requests let tests see login and traffic.
     */
    private VoiceCloudServer cloud;
    /**
     * Holds each onResults bundle's RESULTS_RECOGNITION string in arrival order. Tests parse an
     * entry as JSON whose header.name is the directive name.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    /**
     * Polls for up to 10 s. Each pass first drains work queued on Robolectric's paused main
     * looper, which runs only when told, then checks the condition and sleeps 10 ms. On timeout
     * the error names the wait and the current login state, so a login that never succeeded shows
     * at once.
     */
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
        // Both must hold: the server has issued a token, and the login LiveData has reached
        // Success.
        await("login", () -> !cloud.issuedTokens().isEmpty()
                && AssistantApi.getLoginManager().getLoginState().getValue() instanceof AssistantLoginState.Success);
        // Any request reaching the server after login counts as the synchronised state. Waiting
        // for it means a reply enqueued later, which answers the next request, is not taken by
        // this first one.
        await("SynchronizeState", () -> !cloud.requests().isEmpty());
    }

    @Before
    public void setUp() throws Exception {
        // Both global context holders point at this test's Application, since Robolectric gives
        // each test a new one.
        AppScope.attachContext(RuntimeEnvironment.getApplication());
        SystemServiceManager.setAppContext(RuntimeEnvironment.getApplication());
        // Runs before AssistantApi.initialize, so the window parts it resets are set up on this
        // Application.
        resetUiToThisApplication();
        cloud = new VoiceCloudServer();
        // Both endpoints go to the same local server, so login and directive traffic are all seen
        // through cloud.
        HttpConfig.setDCSEndpoint(cloud.url());
        HttpConfig.setACLEndpoint(cloud.url());
        AssistantConfig config = new AssistantConfig(1494, "com.baidu.dumi.max", "129",
                "test-client", "test-secret", "00:11:22:33:44:55", "00-11-22-33-44-55");
        // UI and voice bar are on, so cards and the bar are drawn into decor views. Local TTS is
        // off.
        config.setUiEnabled(true);
        config.setVoiceBarEnabled(true);
        config.getTtsConfig().setLocalTTSEnable(false);
        // Only onResults does anything: it records each result string for the tests, and every
        // other callback is ignored.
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

    /**
     * The window parts live in process-wide singletons made with the first test's Application;
     * each test has its own, so they are made again on this one.
     */
    private static void resetUiToThisApplication() throws Exception {
        // Clears initialized to false and resumedCount to 0 by reflection, since the two are
        // static fields with no public reset.
        for (String name : new String[]{"initialized", "resumedCount"}) {
            Field field = AssistantWindowManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("initialized") ? (Object) false : (Object) 0);
        }
        // pages of earlier tests stop observing; a postValue whose runnable an earlier test's
        // looper dropped would hold every later one
        MutableLiveData<HashMap<String, AssistantWindowState>> states = AssistantWindowManager.INSTANCE.getDecorWindowStateMap();
        // LiveData's private observer map, pending value and NOT_SET marker are reached by
        // reflection. LiveData has no public way to list observers or drop a pending postValue.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        observers.setAccessible(true);
        pending.setAccessible(true);
        notSet.setAccessible(true);
        List<Observer<?>> old = new ArrayList<>();
        // The keys are copied first, so removeObserver does not change the map while it is being
        // iterated.
        for (Map.Entry<Observer<?>, ?> entry : (Iterable<Map.Entry<Observer<?>, ?>>) observers.get(states)) {
            old.add(entry.getKey());
        }
        old.forEach(observer -> states.removeObserver((Observer) observer));
        // Setting mPendingData back to NOT_SET lets the next postValue post its own runnable
        // instead of joining one that will never run.
        pending.set(states, notSet.get(null));
        AssistantWindow window = AssistantInternalApi.getAssistantWindow();
        // mContext gets a wrapper of this Application themed with AssistantTheme; windowHelper and
        // recognizeViewListener are set to null.
        for (String name : new String[]{"mContext", "windowHelper", "recognizeViewListener"}) {
            Field field = AssistantWindow.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(window, name.equals("mContext") ? new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                    com.baidu.duer.core.R.style.AssistantTheme) : null);
        }
    }

    private static Activity page() {
        // setup drives the Activity through create, start and resume, so it is the page in front
        // that the assistant's views join.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Release runs while the server is still up; stopping the server comes last.
        AssistantApi.release();
        cloud.stop();
    }

    @Test
    public void sdkComesUpAndLoginReachesItsLiveData() throws Exception {
        awaitStarted();
        // The first token the server issued must be the one HttpConfig now holds, which shows
        // login's result reached the HTTP layer.
        assertEquals(cloud.issuedTokens().get(0), HttpConfig.getAccessToken());
        AssistantApi.getUiManager().hideVoiceBar();
    }

    @Test
    public void tvLiveSwitchChannelReachesRecognitionResults() throws Exception {
        awaitStarted();
        // The reply is queued before the query, so the query's request is the one it answers.
        reply("tv_live", "SwitchChannelByName", "{\"channelName\":\"CCTV-1\"}");
        AssistantApi.getCommonHandler().sendQuery("切换到CCTV-1");
        await("results", () -> !results.isEmpty());
        // The directive reaches the listener as JSON. Its header name and the payload's channel
        // name both survive the trip.
        JSONObject header = new JSONObject(results.get(0)).getJSONObject("header");
        assertEquals("SwitchChannelByName", header.getString("name"));
        assertTrue(results.get(0).contains("CCTV-1"));
    }

    /**
     * Job 3: a RenderCard shows the card over the page in front; BACK dismisses it.
     */
    @Test
    public void screenRenderCardShowsTheAssistantWindowAndBackDismissesIt() throws Exception {
        awaitStarted();
        // The page exists before the card arrives, so the card joins its decor view instead of
        // opening AssistantWindowActivity, as the no-page test shows.
        Activity page = page();
        reply("screen", "RenderCard", "{\"type\":\"TextCard\",\"token\":\"t1\",\"content\":\"今天晴\"}");
        AssistantApi.getCommonHandler().sendQuery("今天天气");
        await("results", () -> !results.isEmpty());
        // Showing is checked as soon as results arrive, while the view joining the decor view is
        // waited for after that.
        assertTrue(AssistantInternalApi.getAssistantWindow().isShowing());
        assertEquals("RenderCard", new JSONObject(results.get(0)).getJSONObject("header").getString("name"));
        await("card shown", () -> find(page.getWindow().getDecorView(), WindowContainerView.class) != null);
        // A full DOWN then UP pair goes through the page's dispatchKeyEvent. After the looper
        // drains, the window must be hidden and its container gone.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AssistantInternalApi.getAssistantWindow().isShowing());
        assertNull(find(page.getWindow().getDecorView(), WindowContainerView.class));
    }

    /**
     * Job 2: the remote's voice key service sends RECOGNIZE_TOUCH_START on press and _END on release
     * to DuerRecognitionService; the voice bar shows listening, then the recognised text.
     */
    @Test
    public void voiceKeyBeginsAndEndsARequestAndTheBarShowsTheText() throws Exception {
        awaitStarted();
        Activity page = page();
        reply("screen", "RenderVoiceInputText", "{\"text\":\"打开电视\",\"type\":\"FINAL\"}");
        // Press: starting DuerRecognitionService with the touch-start action must bring up the
        // FullDuplexView in the page.
        voiceKey(TVConstant.ACTION_RECOGNIZE_TOUCH_START);
        await("listening", () -> find(page.getWindow().getDecorView(), FullDuplexView.class) != null);
        voiceKey(TVConstant.ACTION_RECOGNIZE_TOUCH_END);
        // Release must lead to a request on the /dcs/v1/asr path, which the queued
        // RenderVoiceInputText reply answers.
        await("voice request", () -> cloud.requests().stream().anyMatch(r -> r.path.equals("/dcs/v1/asr")));
        FullDuplexView bar = find(page.getWindow().getDecorView(), FullDuplexView.class);
        // bar is looked up once, so this same instance must end up showing the reply's text.
        await("text", () -> "打开电视".contentEquals(bar.mRenderText.getText()));
    }

    /**
     * Job 5: user_guide RenderGuidePage opens the guide home page with its items;
     * video_on_demand_metadata RenderVideoList (with the list page on) opens the video list with it.
     */
    @Test
    public void guideAndVideoListDirectivesOpenTheirPages() throws Exception {
        awaitStarted();
        // Started intents are recorded, not launched, so each page is read from ShadowApplication
        // and built by hand.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        reply("extensions.user_guide", "RenderGuidePage", "{\"token\":\"g1\",\"guideItems\":"
                + "[{\"title\":\"看电影\",\"priority\":1,\"querys\":[\"我想看电影\"]}]}");
        AssistantApi.getCommonHandler().sendQuery("怎么用");
        await("guide page", () -> app.peekNextStartedActivity() != null);
        // peek only checks. getNextStartedActivity removes the intent, so the later video-list
        // wait sees only the next one.
        Intent guide = app.getNextStartedActivity();
        assertEquals(GuideHomePageActivity.class.getName(), guide.getComponent().getClassName());
        // The guide items travel as a parcelable "payload" extra; the first query of the first
        // item must survive.
        GuideHomePagePayload items = guide.getParcelableExtra("payload");
        assertEquals("我想看电影", items.getGuideItems().get(0).getQuerys().get(0));
        // Builds the guide page from that intent, so a failure while setting up with the payload
        // fails the test.
        Robolectric.buildActivity(GuideHomePageActivity.class, guide).setup();

        // Turned on before the second reply is queued and its query is sent.
        AssistantApi.getConfig().setVideoListPageEnabled(true);
        reply("extensions.video_on_demand_metadata", "RenderVideoList", "{\"guide\":\"为你找到\",\"videos\":"
                + "[{\"videoName\":\"流浪地球\",\"score\":\"8\",\"thumbUrl\":\"a.jpg\"},"
                + "{\"videoName\":\"长津湖\",\"score\":\"7.5\",\"thumbUrl\":\"b.jpg\"}]}");
        AssistantApi.getCommonHandler().sendQuery("我想看电影");
        await("video list", () -> app.peekNextStartedActivity() != null);
        Intent list = app.getNextStartedActivity();
        VideoListActivity page = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        assertEquals("为你找到", ((TextView) page.findViewById(com.baidu.duer.core.R.id.movies_guide_a)).getText().toString());
        // The second heading counts the payload's two videos.
        assertEquals("共2部影片", ((TextView) page.findViewById(com.baidu.duer.core.R.id.movies_guide_b)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the list fills the page below its title
        assertTrue(page.findViewById(com.baidu.duer.core.R.id.vertical_viewpager).getHeight() > page.getWindow().getDecorView().getHeight() / 2);
    }

    /**
     * Job 6: a screen RenderSwanView opens the Swan page, which renders the page's command batches
     * (the JS engine stand-in plays them).
     */
    @Test
    public void renderSwanViewOpensTheSwanPageAndRendersIt() throws Exception {
        awaitStarted();
        // SwanInitializer is an androidx.startup component, started explicitly here through
        // AppInitializer before the directive arrives.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(SwanInitializer.class);
        // After the marker comes one command batch: create view 1 and text 2, set 2's text, append
        // 2 to 1, then open page 1.
        String page = "//# atom:commands [[0,\"create\",1,\"view\"],[0,\"create\",2,\"text\"],"
                + "[2,\"setAttribute\",\"text\",\"你好\"],[1,\"appendChild\",2],[-3,\"openPage\",1,{}]]\n";
        // Built with JSONObject, so the quotes and newline in the page string are escaped in the
        // payload.
        reply("screen", "RenderSwanView", new JSONObject().put("token", "s1").put("content", page).toString());
        AssistantApi.getCommonHandler().sendQuery("打开小程序");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await("swan page", () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        // The Swan page is matched by the intent's action, not by a component class.
        assertEquals(RenderSwanViewActivity.INTENT, intent.getAction());
        Activity swan = Robolectric.buildActivity(RenderSwanViewActivity.class, intent).setup().get();
        // Rendering finishes only after setup, so it is polled for. The first TextView found in
        // the decor view must carry the text.
        await("rendered", () -> {
            TextView text = find(swan.getWindow().getDecorView(), TextView.class);
            return text != null && "你好".contentEquals(text.getText());
        });
    }

    /**
     * A weather card over a launcher screen (the remote's password screen) shows in a
     * window of readable height at the bottom of the TV's 960x540 screen; the remote's BACK closes it.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void weatherCardOverALauncherScreenIsReadableAndBackClosesIt() throws Exception {
        awaitStarted();
        // A launcher screen from another package is the page in front.
        Activity screen = Robolectric.buildActivity(PwdActivity.class).setup().get();
        reply("screen_extended_card", "RenderWeather", "{\"city\":\"北京\",\"askingDay\":\"SUN\",\"askingDate\":\"2026-12-13\","
                + "\"weatherForecast\":[{\"date\":\"2026-12-13\",\"weatherCondition\":\"晴\",\"currentTemperature\":\"3℃\"}]}");
        AssistantApi.getCommonHandler().sendQuery("北京天气");
        View window = screen.getWindow().getDecorView();
        await("card shown", () -> find(window, WindowContainerView.class) != null);
        ViewGroup cover = find(window, WindowContainerView.class);
        // The extra second of looper time lets layout and the slide-in finish. At mdpi the 540 dp
        // height is 540 px, so the card must be at least 180 px tall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // laid out and slid in
        assertTrue(cover.getHeight() >= window.getHeight() / 3);
        // The city and temperature views must each have height and lie wholly within the card, so
        // neither is clipped.
        for (int id : new int[] {com.baidu.duer.core.R.id.loc_city, com.baidu.duer.core.R.id.currentTemperature}) {
            View text = cover.findViewById(id);
            assertTrue(text.getHeight() > 0 && text.getTop() >= 0 && text.getBottom() <= cover.getHeight());
        }
        // Keys go through the view root, as remote input does, instead of calling the activity's
        // dispatchKeyEvent.
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AssistantInternalApi.getAssistantWindow().isShowing());
        assertNull(find(window, WindowContainerView.class));
        // BACK closes only the card; the launcher screen underneath must not be finishing.
        assertFalse(screen.isFinishing());
    }

    /**
     * A three-item ListCard over a launcher screen shows its items side by side within the
     * card window; an ImageListCard shows card-sized pictures, not dots.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void listCardShowsItsItemsSideBySideInTheCardWindow() throws Exception {
        awaitStarted();
        Activity screen = Robolectric.buildActivity(PwdActivity.class).setup().get();
        reply("screen", "RenderCard", "{\"type\":\"ListCard\",\"token\":\"t1\",\"list\":[{\"title\":\"一\",\"content\":\"甲\"},"
                + "{\"title\":\"二\",\"content\":\"乙\"},{\"title\":\"三\",\"content\":\"丙\"}]}");
        AssistantApi.getCommonHandler().sendQuery("列表");
        View window = screen.getWindow().getDecorView();
        await("card shown", () -> find(window, SlidesRecyclerView.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup cover = find(window, WindowContainerView.class);
        ViewGroup slides = find(cover, SlidesRecyclerView.class);
        assertEquals(3, slides.getChildCount());
        Rect item = new Rect();
        // right holds the previous item's right edge. Each item must start at or after it, so the
        // three lie left to right without overlapping.
        int right = 0;
        for (int i = 0; i < 3; i++) {
            slides.getChildAt(i).getDrawingRect(item);
            // Each item's rectangle is moved into the card's coordinates so it can be compared
            // with the card's width and height.
            cover.offsetDescendantRectToMyCoords(slides.getChildAt(i), item);
            // Each item must be over 100x40 px and inside the card; a failure prints the
            // rectangle.
            assertTrue(item.toShortString(), item.width() > 100 && item.height() > 40 && item.left >= right
                    && item.top >= 0 && item.bottom <= cover.getHeight() && item.right <= cover.getWidth());
            right = item.right;
        }
        reply("screen", "RenderCard", "{\"type\":\"ImageListCard\",\"token\":\"t2\",\"imageList\":[{\"src\":\"a.jpg\"}]}");
        AssistantApi.getCommonHandler().sendQuery("图片");
        await("pictures", () -> find(cover, ImageView.class) != null); // the list's items are diffed off the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View picture = find(cover, ImageView.class);
        // The picture must be over 40 px in both width and height, which rules out dot-sized
        // images.
        assertTrue(picture.getWidth() > 40 && picture.getHeight() > 40);
    }

    /**
     * A card asked for while no page of the app is in front opens the transparent
     * AssistantWindowActivity, which holds the card.
     */
    @Test
    public void cardWithNoPageInFrontOpensTheWindowActivity() throws Exception {
        awaitStarted();
        // No activity is built in this test, so no page of the app is in front when the card
        // arrives.
        reply("screen", "RenderCard", "{\"type\":\"TextCard\",\"token\":\"t1\",\"content\":\"今天晴\"}");
        AssistantApi.getCommonHandler().sendQuery("今天天气");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await("window page", () -> app.peekNextStartedActivity() != null);
        Intent opened = app.getNextStartedActivity();
        assertEquals(AssistantWindowActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the started intent; the card must then appear in this activity's decor view.
        Activity window = Robolectric.buildActivity(AssistantWindowActivity.class, opened).setup().get();
        await("card shown", () -> find(window.getWindow().getDecorView(), WindowContainerView.class) != null);
    }

    /**
     * Job 7: a StandardCard with only a title shows it and hides the missing parts; a card asked
     * for while that one is up takes its place in the same window.
     */
    @Test
    public void cardWithMissingFieldsShowsAndANewCardReplacesIt() throws Exception {
        awaitStarted();
        Activity page = page();
        // The StandardCard payload has a title but no content or image.
        reply("screen", "RenderCard", "{\"type\":\"StandardCard\",\"token\":\"t1\",\"title\":\"天气\"}");
        AssistantApi.getCommonHandler().sendQuery("天气");
        await("first card", () -> find(page.getWindow().getDecorView(), WindowContainerView.class) != null);
        ViewGroup cover = find(page.getWindow().getDecorView(), WindowContainerView.class);
        assertEquals("天气", ((TextView) cover.findViewById(com.baidu.duer.core.R.id.title)).getText().toString());
        // The missing parts must be GONE, not merely empty.
        assertEquals(View.GONE, cover.findViewById(com.baidu.duer.core.R.id.content).getVisibility());
        assertEquals(View.GONE, cover.findViewById(com.baidu.duer.core.R.id.image).getVisibility());

        reply("screen", "RenderCard", "{\"type\":\"TextCard\",\"token\":\"t2\",\"content\":\"明天多云\"}");
        AssistantApi.getCommonHandler().sendQuery("明天呢");
        // results reaches 2 once the second RenderCard has been delivered.
        await("second card", () -> results.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AssistantInternalApi.getAssistantWindow().isShowing());
        // One child in the same container shows the new card replaced the old instead of stacking.
        // assertSame confirms no second container was added.
        assertEquals(1, cover.getChildCount());
        assertEquals("明天多云", ((TextView) cover.findViewById(com.baidu.duer.core.R.id.content)).getText().toString());
        assertSame(cover, find(page.getWindow().getDecorView(), WindowContainerView.class));
    }

    /**
     * The cloud answers the next request with one directive of ai.dueros.device_interface.&lt;namespace&gt;.
     */
    private void reply(String namespace, String name, String payload) {
        // Enqueues one answer. The directive echoes the incoming request's dialogRequestId so it
        // belongs to that query, and carries the given JSON as its payload.
        cloud.enqueue(request -> new VoiceCloudServer.Reply().directive("ai.dueros.device_interface." + namespace,
                name, request.dialogRequestId(), payload(payload)));
    }

    private static void voiceKey(String action) {
        // Runs the service's create and then onStartCommand with flags 0 and start id 1, carrying
        // the given action.
        Robolectric.buildService(DuerRecognitionService.class, new Intent(action)).create().startCommand(0, 1);
    }

    /**
     * Depth-first search in child index order that returns the view itself if it matches. The
     * first match found wins; null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Turns malformed JSON into an unchecked exception, so reply's lambda need not handle
     * JSONException.
     */
    private static JSONObject payload(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
