/*
 * Robolectric tests of the Atom engine from page text to Android views. A page is text with "//#
 * atom:commands" lines of JSON command arrays. render gets an Atom, renders the page into a
 * FrameLayout, waits for the RootLayout, then measures and lays it out at 480x320. pageEngine and
 * received look through JsBridge.instances() to find the events and callbacks that JS got back.
 * Other tests call DebugBridge directly over a fake web-socket client, or use UltraViewPagerView
 * with plain adapters. tearDown destroys the singleton engine, so each test starts without Atoms
 * or engines left from the one before.
 */
package com.baidu.atomlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.bridge.JsBridge;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.RootLayout;
import com.baidu.atomlibrary.customview.ultraviewpager.UltraViewPagerView;
import com.baidu.atomlibrary.devtool.IWebSocketClient;
import com.baidu.atomlibrary.devtool.WSListener;
import com.baidu.atomlibrary.devtools.debug.DebugBridge;
import com.baidu.atomlibrary.devtools.websocket.SimpleSession;
import com.baidu.atomlibrary.wrapper.Wrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The Atom engine as the voice assistant's Swan pages drive it: pages are played by the JS
 * engine stand-in (stubs/host JsBridge), layout runs on the Yoga stand-in (ShadowYogaNative).
 */
@RunWith(RobolectricTestRunner.class)
public class AtomEngineTest {
    /** A text, an image, a scroll view filling the rest and a view pager, in a 300x200 column. */
    private static final String PAGE = "//# atom:commands [[0,\"create\",1,\"view\"],[1,\"setStyle\",\"width\",\"300px\"],"
            + "[1,\"setStyle\",\"height\",\"200px\"],"
            + "[0,\"create\",2,\"text\"],[2,\"setAttribute\",\"text\",\"Hello\"],[2,\"setStyle\",\"height\",\"40px\"],[1,\"appendChild\",2],"
            + "[0,\"create\",3,\"image\"],[3,\"setStyle\",\"width\",\"60px\"],[3,\"setStyle\",\"height\",\"60px\"],[1,\"appendChild\",3],"
            + "[0,\"create\",4,\"scroll-view\"],[4,\"setStyle\",\"flex\",\"1\"],[1,\"appendChild\",4],"
            + "[0,\"create\",5,\"view-pager\"],[5,\"setStyle\",\"height\",\"50px\"],[1,\"appendChild\",5],"
            + "[-3,\"openPage\",1,{}]]\n";

    @After
    public void tearDown() {
        // Without this, an Atom preloaded by one test could be handed to the next test, and its
        // engine would still be in JsBridge.instances().
        AtomEngine.getInstance().destroyAtomEngine();
    }

    /**
     * Up to 500 rounds, each idling the main looper, checking, then sleeping 10 ms, so about 5 s
     * of waiting. Idling comes first so tasks that worker threads posted to the main thread run
     * before the check.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            pause(10);
        }
        throw new AssertionError("condition not met");
    }

    /** Real time, for the engine's worker and JS threads. */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of swallowing it, and returns so the caller's
            // loop goes on.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * getUsableAtom may call back at once or later on the main thread; the one-element array
     * carries the callback's Atom out of the lambda, and waitFor keeps the looper running until it
     * appears.
     */
    private static Atom usableAtom(Context context) {
        final Atom[] atom = new Atom[1];
        AtomEngine.getInstance().getUsableAtom(context, a -> atom[0] = a);
        waitFor(() -> atom[0] != null);
        return atom[0];
    }

    /** The engine that ran the page (the newest one that got index.js). */
    private static JsBridge pageEngine() {
        // Scans from the newest engine backwards, so when a preload or warm-up engine also loaded
        // index.js, the latest one is chosen. Returns null if none did.
        List<JsBridge> engines = JsBridge.instances();
        for (int i = engines.size() - 1; i >= 0; i--) {
            if (engines.get(i).getScripts().contains("index.js")) return engines.get(i);
        }
        return null;
    }

    /**
     * Returns the first event, in the order received, whose "type" equals type and whose data.id
     * equals id. data.type must also equal eventType unless eventType is null. Returns null when
     * nothing matches, which lets callers use it inside waitFor.
     */
    private static JSONObject received(JsBridge engine, String type, int id, String eventType) {
        for (JSONObject event : engine.getReceivedEvents()) {
            JSONObject data = event.optJSONObject("data");
            if (type.equals(event.optString("type")) && data != null && data.optInt("id") == id
                    && (eventType == null || eventType.equals(data.optString("type")))) {
                return event;
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children and children in index order, so the first match in the
     * tree wins; root itself is returned if it already has the type.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call builds a new Activity. The page's 300x200 root sits inside the 480x320 container,
     * so the tests' positions are those of the root's own column.
     */
    private static FrameLayout render(String page, AtomWrapperBundle bundle) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Atom atom = usableAtom(activity);
        AtomEngine.renderBuilder(atom, activity, container).setAtomWrapperBundle(bundle).render(page);
        // Rendering finishes asynchronously; measuring before the RootLayout exists would lay out
        // an empty container.
        waitFor(() -> find(container, RootLayout.class) != null);
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 320);
        return container;
    }

    @Test
    public void initializeAtStartPreloadsAnAtom() {
        Context app = ApplicationProvider.getApplicationContext();
        int engines = JsBridge.instances().size();
        // The null arguments are passed as they stand; the test only needs the start-up preload.
        AtomEngine.getInstance().initialize(app, null, null);
        // the warm-up page is played, then one more Atom is made for the first page
        waitFor(() -> {
            List<JsBridge> all = JsBridge.instances();
            for (int i = engines; i < all.size() - 1; i++) {
                if (all.get(i).getScripts().contains("index.js")) return true;
            }
            return false;
        });
        // 300 ms of real time lets the extra Atom's setup finish on worker threads; the idle then
        // runs what they posted, so the callback below can fire straight away.
        pause(300);
        shadowOf(Looper.getMainLooper()).idle();
        final Atom[] ready = new Atom[1];
        // The result is checked without waiting, so the callback must run during this call for
        // ready[0] to be set.
        AtomEngine.getInstance().getUsableAtom(app, a -> ready[0] = a);
        assertNotNull("a preloaded Atom is handed out at once", ready[0]);
    }

    @Test
    public void pageCommandsBuildALaidOutViewTree() {
        // In the 300x200 column the text is 300 wide and 40 high at top 0, and the image is 60x60
        // at top 40. The pager takes 50 at the bottom, so the flex-1 scroll view gets 200 − 40 −
        // 60 − 50 = 50 starting at 100, and the pager starts at 150.
        FrameLayout container = render(PAGE, null);
        TextView text = find(container, TextView.class);
        ImageView image = find(container, ImageView.class);
        ScrollView scroll = find(container, ScrollView.class);
        ViewPager pager = find(container, ViewPager.class);
        assertEquals("Hello", text.getText().toString());
        assertEquals(300, text.getWidth());
        assertEquals(40, text.getHeight());
        assertEquals(40, image.getTop());
        assertEquals(60, image.getWidth());
        assertEquals(100, scroll.getTop());
        assertEquals(50, scroll.getHeight());
        assertEquals(150, pager.getTop());
        assertEquals(50, pager.getHeight());
    }

    @Test
    public void listItemsAreBuiltFromTheirTemplateAndBoundToTheirData() {
        // The list 30 holds one external-box template, 31, whose own commands build a 20px text
        // node, 40. bind-map ties node 40's "text" to each item's "title", and setListData gives
        // two items, "A" and "B".
        FrameLayout container = render("//# atom:commands [[0,\"create\",1,\"view\"],[1,\"setStyle\",\"width\",\"300px\"],"
                + "[1,\"setStyle\",\"height\",\"200px\"],[0,\"create\",30,\"list\"],[30,\"setStyle\",\"flex\",\"1\"],"
                + "[1,\"appendChild\",30],[0,\"create\",31,\"external-box\"],[31,\"setAttribute\",\"map-id\",\"row\"],"
                + "[31,\"setAttribute\",\"commands\",[[0,\"create\",40,\"text\"],[40,\"setStyle\",\"height\",\"20px\"]]],"
                + "[31,\"setAttribute\",\"bind-map\",{\"40\":{\"text\":\"title\"}}],[30,\"appendChild\",31],"
                + "[30,\"setListData\",[{\"title\":\"A\"},{\"title\":\"B\"}],false],[-3,\"openPage\",1,{}]]\n", null);
        androidx.recyclerview.widget.RecyclerView list = find(container, androidx.recyclerview.widget.RecyclerView.class);
        // The list data arrives asynchronously. The container is measured and laid out again
        // afterwards, because RecyclerView only adds child rows during layout.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 320);
        // Two 20px rows fit easily in the list's flex height, so both rows are on screen as
        // children.
        assertEquals(2, list.getChildCount());
        assertEquals("A", find(list.getChildAt(0), TextView.class).getText().toString());
        assertEquals("B", find(list.getChildAt(1), TextView.class).getText().toString());
        assertEquals(20, find(list.getChildAt(1), TextView.class).getHeight());
    }

    public static class EchoWrapper extends Wrapper {
        @AtomMethod("echo")
        public void echo(String text, Executor.Callback callback) {
            callback.call("echo", text + "!");
        }
    }

    @Test
    public void javaMethodsCalledFromJsAnswerThroughCallbacks() throws Exception {
        // The bundle maps the type name "echo-wrapper" to a holder, so a "create" command with
        // that type builds an EchoWrapper.
        AtomWrapperBundle bundle = () -> {
            HashMap<String, WrapperHolder> map = new HashMap<>();
            map.put("echo-wrapper", new WrapperHolder(EchoWrapper.class, c -> new EchoWrapper()));
            return map;
        };
        // The second commands line asks scroll view 4 for its scroll data under callback id 7,
        // creates wrapper 9, and calls its echo method with "hi" under callback id 8.
        render(PAGE + "//# atom:commands [[4,\"getScrollData\",{\"$callback\":7}],[0,\"create\",9,\"echo-wrapper\"],"
                + "[9,\"echo\",\"hi\",{\"$callback\":8}]]\n", bundle);
        JsBridge engine = pageEngine();
        // Only callback 8 is waited for; callback 7 is read right after, because its command was
        // sent earlier in the same line.
        waitFor(() -> received(engine, "callback", 8, null) != null);
        // The answer sits under data.data: the outer data is the callback envelope with the id,
        // the inner one is the method's result.
        JSONObject scrollData = received(engine, "callback", 7, null).getJSONObject("data").getJSONObject("data");
        assertEquals(0, scrollData.getInt("scrollYInPx"));
        assertEquals("hi!", received(engine, "callback", 8, null).getJSONObject("data").getJSONObject("data").getString("echo"));
    }

    @Test
    public void touchOnAViewGoesToJsAndItsAnswerIsApplied() {
        // The "atom:on" line gives node 2's touchend an answer: a command that sets its text to
        // "Tapped".
        FrameLayout container = render(PAGE + "//# atom:on 2 touchend [[2,\"setAttribute\",\"text\",\"Tapped\"]]\n", null);
        RootLayout root = find(container, RootLayout.class);
        long t = SystemClock.uptimeMillis();
        // (150, 20) falls inside the text node, which spans x 0–300 and y 0–40 at the top of the
        // column.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 20, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 20, 0));
        JsBridge engine = pageEngine();
        waitFor(() -> "Tapped".contentEquals(find(container, TextView.class).getText()));
        // The down event must also have reached JS, as a touchstart on node 2.
        assertNotNull(received(engine, "event", 2, "touchstart"));
    }

    @Test
    public void rpxSizesAreScaledByTheDensity() {
        FrameLayout container = render(PAGE + "//# atom:commands [[3,\"setStyle\",\"height\",\"30rpx\"]]\n", null);
        ImageView image = find(container, ImageView.class);
        float density = image.getResources().getDisplayMetrics().density;
        // rpx is multiplied by the screen density and truncated: 30rpx is 30px at density 1 and
        // 45px at density 1.5.
        assertEquals((int) (30 * density), image.getHeight());
    }

    @Test
    public void aViewInsertedBeforeAnEmptyViewTakesItsPlace() {
        // An empty view 6 is appended, then text 7 (10px high) is inserted before it.
        FrameLayout container = render(PAGE + "//# atom:commands [[0,\"create\",6,\"view\"],[1,\"appendChild\",6],"
                + "[0,\"create\",7,\"text\"],[7,\"setAttribute\",\"text\",\"New\"],[7,\"setStyle\",\"height\",\"10px\"],"
                + "[1,\"insertBefore\",7,6]]\n", null);
        RootLayout root = find(container, RootLayout.class);
        // The test expects five Android children, the four from PAGE plus the new text at index 4.
        waitFor(() -> root.getChildCount() == 5);
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 320);
        TextView inserted = (TextView) root.getChildAt(4);
        assertEquals("New", inserted.getText().toString());
        // Adding the 10px text shrinks the flex scroll view from 50 to 40, so the pager moves up
        // to 140 and the text starts at 100 + 40 + 50 = 190.
        assertEquals(190, inserted.getTop());
    }

    @Test
    public void aSingleClassInTheClassAttributeAppliesItsStyles() {
        // addScope with an empty scope name registers class "narrow" with width 100px. Setting
        // that class on the text overrides the 300 it would otherwise stretch to.
        FrameLayout container = render(PAGE + "//# atom:commands [[-4,\"addScope\",\"\",[{\"classList\":[\"narrow\"],"
                + "\"styles\":{\"width\":\"100px\"}}]],[2,\"setAttribute\",\"class\",\"narrow\"]]\n", null);
        assertEquals(100, find(container, TextView.class).getWidth());
    }

    @Test
    public void bordersGivenAsSixDigitHexOrANameAreDrawnOpaque() {
        FrameLayout container = render(PAGE + "//# atom:commands [[2,\"setStyle\",\"border-width\",\"2px\"],"
                + "[2,\"setStyle\",\"border-color\",\"#ff0000\"],[2,\"setStyle\",\"border-top-color\",\"blue\"]]\n", null);
        List<Integer> drawn = new ArrayList<>();
        // The Canvas records only the colour of each drawLine call, so the list holds one colour
        // per border side in drawing order.
        find(container, TextView.class).getBackground().draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                drawn.add(paint.getColor());
            }
        });
        // left, top, right, bottom
        assertEquals(Arrays.asList(0xffff0000, 0xff0000ff, 0xffff0000, 0xffff0000), drawn);
    }

    @Test
    public void unknownWrapperAndBadStyleValueAreReported() {
        // The log is cleared first so the assertions see only messages from this render.
        ShadowLog.clear();
        // Node 20 is never made because its type is unknown, so the setStyle sent to it finds no
        // object. The negative height on the text is rejected while the rest of the page still
        // renders.
        FrameLayout container = render(PAGE + "//# atom:commands [[0,\"create\",20,\"no-such-wrapper\"],"
                + "[20,\"setStyle\",\"width\",\"10px\"],[2,\"setStyle\",\"height\",\"-5px\"]]\n", null);
        String logs = ShadowLog.getLogs().toString();
        assertTrue(logs, logs.contains("unknown wrapper type: no-such-wrapper"));
        assertTrue(logs, logs.contains("no object with id 20"));
        assertTrue(logs, logs.contains("invalid height value : -5"));
        // the page itself still renders
        assertEquals("Hello", find(container, TextView.class).getText().toString());
    }

    @Test
    public void aDebugServerReplyThatComesAtOnceIsNotLost() throws Exception {
        // sendMessage answers on the calling thread before initFramework can start waiting. The
        // test checks that this immediate answer still ends the call with 0.
        DebugBridge bridge = new DebugBridge();
        bridge.setRuntimePtr(1);
        bridge.setSession(new SimpleSession(new IWebSocketClient() {
            @Override
            public void connect(String wsUrl, WSListener listener) {
            }

            @Override
            public boolean isOpen() {
                return true;
            }

            @Override
            public void sendMessage(int id, String message) {
                bridge.onInitFrameworkResponsed("0");
            }

            @Override
            public void close() {
            }
        }, 1));
        // The call runs on a daemon thread and get waits at most 5 s, so a call that never returns
        // fails the test instead of hanging it.
        FutureTask<Integer> init = new FutureTask<>(() -> bridge.initFramework("", 1));
        Thread thread = new Thread(init);
        thread.setDaemon(true);
        thread.start();
        assertEquals(Integer.valueOf(0), init.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aQueueRequestEndsWhenTheDebugSessionClosesWithoutAReply() throws Exception {
        // The session reports itself closed as soon as a message is sent, so no reply will ever
        // come; getConsumeQueue must still return, giving back the "[]" it was passed.
        DebugBridge bridge = new DebugBridge();
        bridge.setRuntimePtr(1);
        boolean[] open = {true};
        bridge.setSession(new SimpleSession(new IWebSocketClient() {
            @Override
            public void connect(String wsUrl, WSListener listener) {
            }

            @Override
            public boolean isOpen() {
                return open[0];
            }

            @Override
            public void sendMessage(int id, String message) {
                open[0] = false;
            }

            @Override
            public void close() {
            }
        }, 1));
        FutureTask<String> queue = new FutureTask<>(() -> bridge.getConsumeQueue("[]", 1));
        Thread thread = new Thread(queue);
        thread.setDaemon(true);
        thread.start();
        assertEquals("[]", queue.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFragmentPageOnTheLoopPagerIsAddedAndResumed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UltraViewPagerView pager = new UltraViewPagerView(activity);
        // The pager gets a view id because FragmentPagerAdapter needs the container's id to add
        // its fragments.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Fragment page = new Fragment();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Fragment transactions run on the main looper, so idling is needed before the page can be
        // resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isResumed());
    }

    /** A view page per entry of the list. */
    private static PagerAdapter viewPages(List<View> pages) {
        // Each page is its own key object, so isViewFromObject compares by identity. getCount
        // reads the list each time, so pages added later count once notifyDataSetChanged is
        // called.
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    @Test
    public void theLoopPagerTurnsToAPageAddedToItsAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UltraViewPagerView pager = new UltraViewPagerView(activity);
        activity.setContentView(pager);
        // A mutable copy, because a second page is added after the adapter is set; List.of alone
        // would not allow that.
        List<View> pages = new java.util.ArrayList<>(List.of(new View(activity)));
        PagerAdapter adapter = viewPages(pages);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        pages.add(new View(activity));
        adapter.notifyDataSetChanged();
        // Turns the page without animation, so getCurrentItem reflects the change at once.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void loopingSwitchedOnAfterTheAdapterStartsMidwayAsBefore() {
        Context context = ApplicationProvider.getApplicationContext();
        UltraViewPagerView before = new UltraViewPagerView(context);
        UltraViewPagerView after = new UltraViewPagerView(context);
        // Looping is switched on before setting the adapter here and after it below; both pagers
        // must start at the same item.
        before.setEnableLoop(true);
        before.setAdapter(viewPages(List.of(new View(context), new View(context))));
        after.setAdapter(viewPages(List.of(new View(context), new View(context))));
        after.setEnableLoop(true);
        assertEquals(before.getCurrentItem(), after.getCurrentItem());
    }

    @Test
    public void aNarrowPageLeavesItsNeighboursUnclipped() {
        UltraViewPagerView pager = new UltraViewPagerView(ApplicationProvider.getApplicationContext());
        // A 100px content page in a 300px pager leaves (300 − 100) / 2 = 100 px of padding on each
        // side. clipToPadding is off so the neighbouring pages show in that padding.
        pager.setContentPageWidth(100);
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        assertEquals(100, pager.getPaddingLeft());
        assertFalse(pager.getClipToPadding());
    }
}
