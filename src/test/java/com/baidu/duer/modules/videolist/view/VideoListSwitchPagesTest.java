/*
 * Checks that a DPAD_DOWN key sent to the next-page arrow of a VideoListSwitchPages is not
 * consumed before the pages have been given an adapter, so that normal focus movement still gets
 * the key.
 */
package com.baidu.duer.modules.videolist.view;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.duer.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Video list page switcher: the arrows before the list has set its pager as the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListSwitchPagesTest {

    @Test
    public void arrowKeyBeforeAnyAdapterIsLeftToFocus() {
        Context context = ApplicationProvider.getApplicationContext();
        // The switcher is built from the application context alone, and no pager or adapter is
        // ever set on it.
        VideoListSwitchPages pages = new VideoListSwitchPages(context);

        // The key is dispatched straight to the arrow view, and false means neither the view nor
        // any of its listeners consumed it.
        boolean handled = pages.findViewById(R.id.next_page)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));

        assertFalse(handled);
    }
}
