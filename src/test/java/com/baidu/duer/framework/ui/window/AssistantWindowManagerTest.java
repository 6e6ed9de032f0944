/*
 * Checks AssistantWindowManager's showWindow and hideWindow against Robolectric's paused main
 * looper. The updates are posted, so each step idles the looper before asserting. The first test
 * sees a view join the front page's decor view and leave it on hide. The second issues a hide
 * before the show's posted update has run, then checks that the key is absent from the state map.
 */
package com.baidu.duer.framework.ui.window;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.duer.common.global.AppScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (part): a view the assistant shows joins the decor view of the page in front, and BACK's
 * dismissal (hideWindow) takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantWindowManagerTest {

    @Test
    public void shownViewJoinsThePageInFrontAndLeavesOnHide() {
        AppScope.attachContext(ApplicationProvider.getApplicationContext());
        AssistantWindowManager.INSTANCE.initialize();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View card = new View(page);

        AssistantWindowManager.INSTANCE.showWindow("card", new AssistantWindowState(card, new AssistantWindowState.Params(), true));
        shadowOf(Looper.getMainLooper()).idle();
        // The card view itself becomes a direct child of the decor view.
        assertSame(page.getWindow().getDecorView(), card.getParent());

        AssistantWindowManager.INSTANCE.hideWindow("card", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(card.getParent());
    }

    @Test
    public void viewHiddenAtOnceStaysHiddenAfterItsPendingShow() {
        View card = new View(ApplicationProvider.getApplicationContext());

        // showWindow posts its update; the immediate hide runs before that post
        AssistantWindowManager.INSTANCE.showWindow("quick", new AssistantWindowState(card, new AssistantWindowState.Params(), false));
        AssistantWindowManager.INSTANCE.hideWindow("quick", true);
        shadowOf(Looper.getMainLooper()).idle();

        // The map is read after idling, so any posted show update has already run.
        assertFalse(AssistantWindowManager.INSTANCE.getDecorWindowStateMap().getValue().containsKey("quick"));
    }
}
