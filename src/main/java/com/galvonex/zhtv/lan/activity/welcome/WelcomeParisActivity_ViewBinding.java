/*
 * Binds the fourteen view fields of WelcomeParisActivity to views found in its layout, and clears
 * them in unbind. Every lookup checks both the id and the view's class, and fails with an
 * exception naming the field, so a layout mismatch shows up at bind time and not later as a cast
 * error. The target is held until unbind, which may run only once; the activity reads its three
 * player fields with null checks in onDestroy because unbind clears them.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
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

public class WelcomeParisActivity_ViewBinding implements Unbinder {
    private WelcomeParisActivity target;

    @UiThread
    public WelcomeParisActivity_ViewBinding(WelcomeParisActivity target) {
        // The decor view is the root of the window, so lookups from it reach every view in the
        // activity's layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeParisActivity_ViewBinding(WelcomeParisActivity target, View source) {
        this.target = target;

        // Each player view must have the exact class its field expects, for example IjkVideoView
        // at R.id.player, or binding fails here.
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        // The language buttons are bound as Button here, so a layout that uses a plain TextView at
        // these ids fails at bind time.
        target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
        target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
        target.welcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'welcomeText'", TvMarqueeText2.class);
        target.tvOkTip = Utils.findRequiredViewAsType(source, R.id.tv_ok_key_tip, "field 'tvOkTip'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeParisActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail at once instead of nulling
        // the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, every player call in WelcomeParisActivity that lacks a null check,
        // such as those in onStop and onPause, must not run.
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.btnLanguage1 = null;
        target.btnLanguage2 = null;
        target.welcomeText = null;
        target.tvOkTip = null;
        target.tvTemperature = null;
        target.tvCity = null;
        target.tvTime = null;
        target.tvDate = null;
        target.wifiLayout = null;
        target.tvWifiName = null;
        target.tvWifiPwd = null;
    }
}
