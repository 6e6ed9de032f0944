/*
 * Binds the views of HotelNiuYangMountainActivity's layout to its fields and clears them again.
 * The constructor finds each view under the root by id and assigns it, cast to the field's type.
 * unbind sets those fields to null once and throws if called again.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelNiuYangMountainActivity_ViewBinding implements Unbinder {
    private HotelNiuYangMountainActivity target;

    @UiThread
    public HotelNiuYangMountainActivity_ViewBinding(HotelNiuYangMountainActivity target) {
        // Looks up views from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelNiuYangMountainActivity_ViewBinding(HotelNiuYangMountainActivity target, View source) {
        this.target = target;

        // The field ivBg is bound to R.id.iv_welcome_bg; a missing id or a wrong type throws an
        // IllegalStateException naming 'ivBg'.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'ivBg'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBanner'", Banner.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        // All three player views are required lookups, so the layout must contain a HomeVideoView,
        // an IjkVideoView and a VLCVideoView under these ids.
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelNiuYangMountainActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields read null.
        target.ivBg = null;
        target.tvDate = null;
        target.tvWeek = null;
        target.tvTime = null;
        target.mBanner = null;
        target.videoContainer = null;
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.bottomMenu = null;
        target.marqueeText = null;
    }
}
