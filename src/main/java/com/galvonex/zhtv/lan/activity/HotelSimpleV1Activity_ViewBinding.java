/*
 * Links each view field of HotelSimpleV1Activity to its view in the layout and later clears them
 * again. The one-argument constructor searches from the window's decor view; each lookup finds the
 * view by id and casts it to the field's type, and the quoted field text names the field in the
 * error raised when the view is missing or of the wrong type. unbind sets every field back to null
 * and can run only once.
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

public class HotelSimpleV1Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    private HotelSimpleV1Activity target;

    @UiThread
    public HotelSimpleV1Activity_ViewBinding(HotelSimpleV1Activity target) {
        // Searching from the decor view covers the whole window, so views are found only if the
        // layout is already attached to it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelSimpleV1Activity_ViewBinding(HotelSimpleV1Activity target, View source) {
        this.target = target;

        // Every id must exist under source with a matching type, or construction fails at that
        // field.
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
        target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
        target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeather'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.ivIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.iv_indicator_left, "field 'ivIndicatorLeft'", ImageView.class);
        target.ivIndicatorRight = Utils.findRequiredViewAsType(source, R.id.iv_indicator_right, "field 'ivIndicatorRight'", ImageView.class);
        target.llWeatherContainer = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'llWeatherContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before the views are nulled, so a
        // second unbind fails at the check above.
        HotelSimpleV1Activity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are all null, so code running later, such as
        // onDestroy, must check for null before using them.
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.ivLog = null;
        target.weatherIcon1 = null;
        target.weatherIcon2 = null;
        target.tvWeather = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvWifiName = null;
        target.tvWifiPwd = null;
        target.bottomMenu = null;
        target.marqueeText = null;
        target.ivIndicatorLeft = null;
        target.ivIndicatorRight = null;
        target.llWeatherContainer = null;
    }
}
