/*
 * Binds a ListCard through SlidesViewBinder and checks that both items reach the slides adapter.
 * Only the first item has an image and the second has none. The binder works on an application
 * context and a detached parent layout, so no activity is needed.
 */
package com.baidu.duer.modules.assistant.viewbinder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (part): a ListCard whose first item has an image is shown as image-text slides.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidesCardTest {

    @Test
    public void listCardItemWithoutImageIsShownToo() {
        Context context = ApplicationProvider.getApplicationContext();
        SlidesViewBinder binder = new SlidesViewBinder(LayoutInflater.from(context), new FrameLayout(context));
        // Only the first item has an image, so an item count of 2 shows that the second item is
        // kept even though it has none.
        RenderCardPayload payload = JSON.parseObject("{\"type\":\"ListCard\",\"list\":["
                + "{\"title\":\"第一条\",\"image\":{\"src\":\"http://img.example/1.jpg\"}},"
                + "{\"title\":\"第二条\"}]}", RenderCardPayload.class);

        binder.bindView(payload);

        assertEquals(2, binder.getBinding().slides.getAdapter().getItemCount());
    }
}
