/*
 * Fills nineteen view fields of HospitalStyle1Activity from its layout by ID and nulls them all on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so all IDs
 * are looked up across the whole window. The two-argument form lets any other root be used. Each
 * lookup throws if its ID is absent or the view has another type, so the layout must contain every
 * listed view.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.galvonex.zhtv.lan.widget.MainUpView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HospitalStyle1Activity_ViewBinding implements Unbinder {
    private HospitalStyle1Activity target;

    @UiThread
    public HospitalStyle1Activity_ViewBinding(HospitalStyle1Activity target) {
        // Delegates with the decor view, so it works only after the activity's content view is in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalStyle1Activity_ViewBinding(HospitalStyle1Activity target, View source) {
        // Keeping the target lets unbind find the fields to clear and detect a second call.
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        // bgBanner and banner1 are both Banner views but come from different IDs, bgBanner and
        // banner.
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvContent'", TextView.class);
        // Three video view types are bound side by side, each from its own ID, so the layout must
        // hold all three.
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner1'", Banner.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
        target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
        target.upView = Utils.findRequiredViewAsType(source, R.id.upView, "field 'upView'", MainUpView.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'noticeLayout'", LinearLayout.class);
        target.bannerParent = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'bannerParent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalStyle1Activity target = this.target;
        // Nulling target first makes any later unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor, in the same order, so the activity keeps
        // no view references.
        target.myVideoView = null;
        target.bgBanner = null;
        target.tvScene = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvWeather = null;
        target.tvTemperature = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.marqueeText = null;
        target.banner1 = null;
        target.bottomMenu = null;
        target.btnLanguage1 = null;
        target.btnLanguage2 = null;
        target.upView = null;
        target.noticeLayout = null;
        target.bannerParent = null;
    }
}
