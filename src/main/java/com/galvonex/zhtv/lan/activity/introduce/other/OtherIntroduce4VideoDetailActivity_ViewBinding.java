/*
 * Binds OtherIntroduce4VideoDetailActivity's two player fields, the system-player view and the ijk
 * view, to the views with matching ids under a root view, and unbind sets them back to null.
 * findRequiredViewAsType looks each view up by id and casts it to the stated class.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class OtherIntroduce4VideoDetailActivity_ViewBinding implements Unbinder {
    private OtherIntroduce4VideoDetailActivity target;

    @UiThread
    public OtherIntroduce4VideoDetailActivity_ViewBinding(OtherIntroduce4VideoDetailActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherIntroduce4VideoDetailActivity_ViewBinding(OtherIntroduce4VideoDetailActivity target, View source) {
        this.target = target;

        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherIntroduce4VideoDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice; target is nulled first so
        // any later call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myVideoView = null;
        target.ijkVideoView = null;
    }
}
