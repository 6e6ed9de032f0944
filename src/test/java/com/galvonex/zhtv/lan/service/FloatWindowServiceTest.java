/*
 * Starts the floating window service the way the club home screen does, then waits until the
 * window manager reports a window showing. It taps the small window and expects a second, big
 * window holding a control menu, and clicks that menu's first item to check that the live screen
 * opens. Both windows are read by index from Robolectric's window manager shadow, so the test
 * relies on the small window being added first and the big one second.
 */
package com.galvonex.zhtv.lan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.widget.window.FloatWindowBankView;
import com.galvonex.zhtv.lan.widget.window.FloatWindowBigView;
import com.galvonex.zhtv.lan.widget.window.FloatWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating window, started as the club home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    @Test
    public void theSmallWindowOpensTheMenuWhoseLiveItemOpensTheLiveScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The layoutResId and rootLayoutId extras name the small window's layout and its root
        // view. The test expects this pair to produce a FloatWindowBankView.
        Intent intent = new Intent(app, FloatWindowService.class)
                .putExtra(ConstantValue.KEY_HOME_CONGFIG, new IntroduceAndHomeBean())
                .putExtra("layoutResId", R.layout.float_window_small)
                .putExtra("rootLayoutId", R.id.small_window_layout);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as a first start by
        // the system would.
        ServiceController<FloatWindowService> service =
                Robolectric.buildService(FloatWindowService.class, intent).create().startCommand(0, 1);
        // the manager read anew each time: the service's timer thread may make it at the same moment
        HotelScreens.await(() -> FloatWindowManager.getInstance(app).isWindowShowing());

        // The shadow lists every view added through the window manager in the order it was added,
        // which is what the index-based reads below depend on.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View small = wm.getViews().get(0);
        assertTrue(small instanceof FloatWindowBankView);
        // A down at (5,5) at time 0 and an up at the same point at time 10 form a tap with no
        // movement. The small view is expected to treat it as a click that adds the big window,
        // not as a drag.
        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        small.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));

        View big = wm.getViews().get(1);
        assertTrue(big instanceof FloatWindowBigView);
        GridView menu = big.findViewById(R.id.control_menu);
        // Clicks position 0 with a null view and id 0, so only the position matters here. The
        // first menu entry is expected to be the live item.
        menu.performItemClick(null, 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayActivity3.class.getName(), opened.getComponent().getClassName());
        // Destroying the service runs its onDestroy at the end of the test.
        service.destroy();
    }
}
