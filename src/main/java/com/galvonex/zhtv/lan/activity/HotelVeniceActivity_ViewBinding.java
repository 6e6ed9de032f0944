/*
 * Binds the twelve view fields of HotelVeniceActivity by resource ID and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws an
 * exception naming the field if the view is missing or has the wrong type.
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

public class HotelVeniceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private HotelVeniceActivity target;

    @UiThread
    public HotelVeniceActivity_ViewBinding(HotelVeniceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelVeniceActivity_ViewBinding(HotelVeniceActivity target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing view stops binding, and the error names
        // that field.
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelVeniceActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so the activity no longer holds these views, and any later use of
        // them sees null.
        target.ivLog = null;
        target.tvTemperature = null;
        target.tvWeather = null;
        target.tvCity = null;
        target.tvDate = null;
        target.tvWeek = null;
        target.tvTime = null;
        target.marqueeText = null;
        target.bottomMenu = null;
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
    }
}
