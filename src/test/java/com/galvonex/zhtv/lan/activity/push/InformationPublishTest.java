/*
 * Parameterized Robolectric tests run once on the landscape screen and once on the portrait
 * screen. Each test parses an InformationPublish task from JSON with GsonUtil and passes it as the
 * KEY_INFORMATION_PUBLISH extra. It then builds the screen and checks the full-screen banner or
 * video view. The first test also advances the main looper's clock to follow the task's time and
 * checks that back closes neither page.
 */
package com.galvonex.zhtv.lan.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.InformationPublishLandscapeActivity;
import com.galvonex.zhtv.lan.activity.InformationPublishNoTaskActivity;
import com.galvonex.zhtv.lan.activity.InformationPublishPortraitActivity;
import com.galvonex.zhtv.lan.bean.InformationPublish;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Information publishing, landscape or portrait: the task's images show for its time, then the no-task page. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class InformationPublishTest {
    /**
     * "{0}" names each run after its screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {InformationPublishLandscapeActivity.class}, {InformationPublishPortraitActivity.class}});
    }

    /**
     * The screen under test in this run, landscape or portrait.
     */
    private final Class<? extends Activity> screen;

    public InformationPublishTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Test
    public void showsTheTaskForItsTimeThenTheNoTaskPage() {
        // A task whose time is 2 and whose model1 holds two images, so the full banner gets 2
        // pages.
        InformationPublish task = GsonUtil.fromJson("{\"fingerprint\": \"f20261215\", \"time\": 2, \"model_type\": {\"view_id\": 1},"
                + " \"model1\": {\"type\": \"image\", \"content\": [\"/ip/menu.png\", \"/ip/spa.png\"]}}", InformationPublish.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(ConstantValue.KEY_INFORMATION_PUBLISH, task);
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(2, ((Banner) shown.findViewById(R.id.banner_full)).getPageCount());
        // Back is pressed during the task. The check after 2 s shows it did not close the page.
        back(shown);
        // 2 s of the task's 2 s time pass, and the page is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown.isFinishing());

        // 2 s more, 4 s in all, is past the task's time, so the page finishes and starts the
        // no-task page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown.isFinishing());
        Intent next = shadowOf(shown).getNextStartedActivity();
        assertEquals(InformationPublishNoTaskActivity.class.getName(), next.getComponent().getClassName());
        Activity noTask = Robolectric.buildActivity(InformationPublishNoTaskActivity.class, next).setup().get();
        // Back does not close the no-task page either.
        back(noTask);
        assertFalse(noTask.isFinishing());
    }

    /** An entry without a "/" has no cache name: it is shown from its address with the others. */
    @Test
    public void showsAnEntryWithoutASlash() {
        // "menu.png" has no "/" while "/ip/spa.png" has one, and both still count as banner pages.
        InformationPublish task = GsonUtil.fromJson("{\"fingerprint\": \"f20261215\", \"time\": 2, \"model_type\": {\"view_id\": 1},"
                + " \"model1\": {\"type\": \"image\", \"content\": [\"menu.png\", \"/ip/spa.png\"]}}", InformationPublish.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(ConstantValue.KEY_INFORMATION_PUBLISH, task);
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(2, ((Banner) shown.findViewById(R.id.banner_full)).getPageCount());
    }

    /** A video entry without a "/" has no cache name: it is not played, and the screen stays open. */
    @Test
    public void skipsAVideoWithoutASlash() {
        // A single video entry with no "/".
        InformationPublish task = GsonUtil.fromJson("{\"fingerprint\": \"f20261215\", \"time\": 2, \"model_type\": {\"view_id\": 1},"
                + " \"model1\": {\"type\": \"video\", \"content\": [\"menu.mp4\"]}}", InformationPublish.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(ConstantValue.KEY_INFORMATION_PUBLISH, task);
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        // The full-screen video view stays GONE, so nothing was played.
        assertEquals(View.GONE, shown.findViewById(R.id.videoView_full).getVisibility());
    }

    /**
     * Sends back down and then back up, the same pair a remote sends.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
