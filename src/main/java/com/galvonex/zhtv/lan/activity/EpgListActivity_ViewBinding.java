/*
 * Binds EpgListActivity's views from the layout and releases them in unbind. These are the player,
 * the play-status icon, the look-back label, and the progress row (a seek bar with current and
 * total duration texts). The one-argument constructor searches the window's decor view, so it must
 * run after the activity's layout is in the window. Each binder can be unbound once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class EpgListActivity_ViewBinding implements Unbinder {
    private EpgListActivity target;

    @UiThread
    public EpgListActivity_ViewBinding(EpgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EpgListActivity_ViewBinding(EpgListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if
        // videoView_epg is absent or of another type. A layout change therefore fails here, not
        // later as a null field.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView_epg, "field 'videoView'", IjkVideoView.class);
        target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
        target.tvLookBack = Utils.findRequiredViewAsType(source, R.id.tv_look_back, "field 'tvLookBack'", TextView.class);
        target.epgProgressLayout = Utils.findRequiredViewAsType(source, R.id.epg_progress_layout, "field 'epgProgressLayout'", LinearLayout.class);
        target.tvEpgCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tv_epg_current_duration, "field 'tvEpgCurrentDuration'", TextView.class);
        target.tvEpgTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_epg_total_duration, "field 'tvEpgTotalDuration'", TextView.class);
        target.epgSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress_epg, "field 'epgSeekBar'", AppCompatSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpgListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ivPlayStatus = null;
        target.tvLookBack = null;
        target.epgProgressLayout = null;
        target.tvEpgCurrentDuration = null;
        target.tvEpgTotalDuration = null;
        target.epgSeekBar = null;
    }
}
