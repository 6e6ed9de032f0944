/*
 * Fills seventeen view fields of HospitalStyle2Activity from its layout and nulls them on unbind.
 * Lookups start at the given root, by default the window's decor view. Each one throws if its ID
 * is missing or names a view of another type. A bound activity must therefore be shown with a
 * layout holding every ID below, and unbind may be called once.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HospitalStyle2Activity_ViewBinding implements Unbinder {
    private HospitalStyle2Activity target;

    @UiThread
    public HospitalStyle2Activity_ViewBinding(HospitalStyle2Activity target) {
        // The decor view only holds the layout after setContentView, so binding through this
        // constructor must come later.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalStyle2Activity_ViewBinding(HospitalStyle2Activity target, View source) {
        // The stored target is what unbind nulls out and later checks for a repeated call.
        this.target = target;

        // videoContainer and myVideoView are bound as two separate fields from two IDs,
        // videoView_container and videoView.
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvContent'", TextView.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // The menu is a GridView here, bound from gv_menu; the type given must match or the lookup
        // throws.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gridView'", GridView.class);
        // IjkVideoView and VLCVideoView are bound next to HomeVideoView, each from its own ID.
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalStyle2Activity target = this.target;
        // target is nulled before the fields, so a second call fails here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields set in the constructor are cleared, matching its order.
        target.videoContainer = null;
        target.myVideoView = null;
        target.bgBanner = null;
        target.ivLog = null;
        target.tvWeather = null;
        target.tvTemperature = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvOrientation = null;
        target.tvOk = null;
        target.tvTel = null;
        target.gridView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.marqueeText = null;
    }
}
