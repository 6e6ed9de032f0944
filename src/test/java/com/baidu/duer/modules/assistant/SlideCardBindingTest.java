/*
 * Checks that a ListCard payload parsed from JSON, passed to WindowViewModel.showSlideView, yields
 * a slides view with one adapter row per list item. The first row carries a data binding that
 * holds the first item's title and content. The view model gets its inflater, cover layout and
 * view lookups from a dynamic proxy built over the activity's cover. The card is added to that
 * cover and the main looper is drained before any assertion.
 */
package com.baidu.duer.modules.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.view.SlidesRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * Job 3 (old binding path): a ListCard goes through WindowViewModel.showSlideView, which inflates
 * assistant_slides through DataBindingUtil; the list rows come from assistant_slide_texts bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideCardBindingTest {

    @Test
    public void listCardShowsItsRowsThroughDataBinding() {
        // The activity is built through setup() so that the cover can become its content view and
        // the card has a window to attach to.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout cover = new FrameLayout(context);
        context.setContentView(cover);
        // The proxy answers only the four method names below, and every other interface method
        // returns null.
        IAssistantHelperListener helper = (IAssistantHelperListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IAssistantHelperListener.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLayoutInflater": return LayoutInflater.from(context);
                        case "getCoverView": return cover;
                        // Ids are looked up inside the cover, so only views already added to it
                        // can be found.
                        case "findView": return cover.findViewById((Integer) args[0]);
                        case "getWindowType": return 0;
                        default: return null;
                    }
                });
        // The payload has two items, each with a title and a content, which is why an item count
        // of 2 is expected below.
        RenderCardPayload payload = JSON.parseObject("{\"type\":\"ListCard\",\"list\":["
                + "{\"title\":\"第一条\",\"content\":\"内容一\"},{\"title\":\"第二条\",\"content\":\"内容二\"}]}",
                RenderCardPayload.class);

        ViewGroup slides = new WindowViewModel(context, helper).showSlideView(payload, null);
        // the window helper puts the card into its cover view; bindings run once it is attached
        cover.addView(slides);
        // Idling the main looper runs the tasks posted on the main thread, including work queued
        // when the card was attached.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(slides instanceof SlidesRecyclerView);
        assertEquals(View.VISIBLE, slides.getVisibility());
        assertEquals(2, ((SlidesRecyclerView) slides).getAdapter().getItemCount());
        // getChildAt(0) is the first row the recycler laid out, and getBinding returns the binding
        // attached to that row's view.
        SlideTextsBinding row = DataBindingUtil.getBinding(slides.getChildAt(0));
        assertEquals("第一条", row.slideText1.getText().toString());
        assertEquals("内容一", row.slideText2.getText().toString());
    }
}
