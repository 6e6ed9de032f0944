/*
 * Binds the home activity's annotated fields to views in its layout for Butter Knife. The
 * constructor looks up each view by id, in the window's decor view by default, checks its type and
 * stores it in the activity field. unbind nulls every field and the stored target, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelPragueActivity_ViewBinding implements Unbinder {

    private HotelPragueActivity target;

    @UiThread
    public HotelPragueActivity_ViewBinding(HotelPragueActivity target) {
        // Without an explicit root, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelPragueActivity_ViewBinding(HotelPragueActivity target, View view) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw. The quoted field name
        // appears in that error message.
        target.videoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(view, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(view, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.tvScene = Utils.findRequiredViewAsType(view, R.id.tv_scene, "field 'tvScene'", TextView.class);
        target.marqueeText = Utils.findRequiredViewAsType(view, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.ivWifi = Utils.findRequiredViewAsType(view, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
        target.ivPwd = Utils.findRequiredViewAsType(view, R.id.iv_wifi_pwd, "field 'ivPwd'", ImageView.class);
        // The divider is declared as a plain View, so no type cast is needed.
        target.wifiDivider = Utils.findRequiredView(view, R.id.wifi_divider, "field 'wifiDivider'");
        target.tvWifiName = Utils.findRequiredViewAsType(view, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvWifiPwd = Utils.findRequiredViewAsType(view, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
        target.topMenuLayout = Utils.findRequiredViewAsType(view, R.id.ll_menu_top, "field 'topMenuLayout'", LinearLayout.class);
        target.bottomMenuLayout = Utils.findRequiredViewAsType(view, R.id.ll_menu_bottom, "field 'bottomMenuLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelPragueActivity target = this.target;
        // The cleared target marks an earlier unbind, so a repeat call fails fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.tvScene = null;
        target.marqueeText = null;
        target.ivWifi = null;
        target.ivPwd = null;
        target.wifiDivider = null;
        target.tvWifiName = null;
        target.tvWifiPwd = null;
        target.topMenuLayout = null;
        target.bottomMenuLayout = null;
    }
}
