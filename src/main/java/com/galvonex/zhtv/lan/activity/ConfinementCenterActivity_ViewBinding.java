/*
 * Butter Knife binding for ConfinementCenterActivity. It fills the activity's sixteen view fields
 * from layout ids: background and logo images, text views for scene, time, week, date, city and
 * temperature, a weather icon, two grid views, a video container frame, three video views of
 * different classes, and a marquee text. unbind sets all sixteen back to null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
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

public class ConfinementCenterActivity_ViewBinding implements Unbinder {
    private ConfinementCenterActivity target;

    @UiThread
    public ConfinementCenterActivity_ViewBinding(ConfinementCenterActivity target) {
        // This constructor searches the whole decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfinementCenterActivity_ViewBinding(ConfinementCenterActivity target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // Each lookup throws if its id is missing or has another class, so the layout must contain
        // all sixteen ids with matching types.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        // Some field names differ from their ids: ivWeatherIcon uses iv_weather, gvLeft uses
        // gv_left_menu, videoContainer uses videoViewLayout, myVideoView uses videoView, and
        // vlcVideoView uses vlc_video_player.
        target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeatherIcon'", ImageView.class);
        target.gvLeft = Utils.findRequiredViewAsType(source, R.id.gv_left_menu, "field 'gvLeft'", GridView.class);
        target.gvBottom = Utils.findRequiredViewAsType(source, R.id.gv_bottom, "field 'gvBottom'", GridView.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoViewLayout, "field 'videoContainer'", FrameLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfinementCenterActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.ivBg = null;
        target.ivLogo = null;
        target.tvScene = null;
        target.tvTime = null;
        target.tvWeek = null;
        target.tvDate = null;
        target.tvCity = null;
        target.tvTemperature = null;
        target.ivWeatherIcon = null;
        target.gvLeft = null;
        target.gvBottom = null;
        target.videoContainer = null;
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.marqueeText = null;
    }
}
