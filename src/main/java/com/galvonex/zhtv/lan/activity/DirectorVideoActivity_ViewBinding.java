/*
 * Links DirectorVideoActivity's two video fields to views in its layout, and later drops those
 * links. The constructor finds each view by resource id and writes it into the activity's field.
 * unbind may run only once: it nulls the binder's own target first, then each field.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class DirectorVideoActivity_ViewBinding implements Unbinder {
    private DirectorVideoActivity target;

    @UiThread
    public DirectorVideoActivity_ViewBinding(DirectorVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectorVideoActivity_ViewBinding(DirectorVideoActivity target, View source) {
        this.target = target;

        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        // The field name and the id differ here: videoView is filled from systemVideoView. The
        // lookup throws at once if that view is missing or is not a HomeVideoView.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.systemVideoView, "field 'videoView'", HomeVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectorVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ijkVideoView = null;
        target.videoView = null;
    }
}
