/*
 * Butter Knife binding for ConferenceLivingPlayActivity: it finds the MyVideoView2 in the given
 * root view, which is the window's decor view by default, assigns it to the activity, and clears
 * it again on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView2;

public class ConferenceLivingPlayActivity_ViewBinding implements Unbinder {
    private ConferenceLivingPlayActivity target;

    @UiThread
    public ConferenceLivingPlayActivity_ViewBinding(ConferenceLivingPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConferenceLivingPlayActivity_ViewBinding(ConferenceLivingPlayActivity target, View source) {
        this.target = target;

        // This call throws if the layout has no view with this id or the view is of another class.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConferenceLivingPlayActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
