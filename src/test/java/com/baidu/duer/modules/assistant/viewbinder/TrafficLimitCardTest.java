/*
 * Binds a RenderTrafficRestriction payload through TrafficLimitViewBinder and checks each day's
 * no-limit text. Today's restriction holds digits, while the next day's restriction holds text
 * without any digits. The first day's no-limit view should stay hidden. The second day's view
 * should be shown with the payload text exactly as sent.
 */
package com.baidu.duer.modules.assistant.viewbinder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (part): a screen_extended_card RenderTrafficRestriction payload fills the traffic limit
 * card, each day's row from that day's restriction.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficLimitCardTest {

    @Test
    public void nextDayWithoutDigitsShowsItsNoLimitText() {
        Context context = ApplicationProvider.getApplicationContext();
        // The binder inflates into a detached FrameLayout, so no window or activity is needed to
        // bind and read views.
        TrafficLimitViewBinder binder = new TrafficLimitViewBinder(LayoutInflater.from(context), new FrameLayout(context));
        // "restriction" holds two digits separated by a comma, while "nextDayRestriction" holds
        // only text.
        RenderTrafficRestrictionPayload payload = JSON.parseObject("{\"city\":\"北京\",\"date\":\"2026-12-14\","
                + "\"dateDescription\":\"今天\",\"restriction\":\"3,8\",\"nextDayRestriction\":\"不限行\"}",
                RenderTrafficRestrictionPayload.class);

        binder.bindView(payload);

        // A day whose restriction has digits hides its no-limit view with GONE, so that view takes
        // no space in the row.
        assertEquals(View.GONE, binder.getBinding().firstNoLimit.getVisibility());
        assertEquals(View.VISIBLE, binder.getBinding().secondNoLimit.getVisibility());
        // The digit-free restriction text is shown as it is, not replaced by another string.
        assertEquals("不限行", binder.getBinding().secondNoLimit.getText().toString());
    }
}
