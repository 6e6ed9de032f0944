/*
 * Fills twenty-four view fields of HospitalStyle3Activity from its layout and nulls them on
 * unbind. Besides background, notice, scene, time, date, temperature, city and video views, it
 * binds a ListView menu and three fixed menu slots. Each slot is a container, a name text and an
 * icon. Lookups start at the given root, the decor view by default, and throw if an ID is missing
 * or has another view type; unbind works once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class HospitalStyle3Activity_ViewBinding implements Unbinder {
    private HospitalStyle3Activity target;

    @UiThread
    public HospitalStyle3Activity_ViewBinding(HospitalStyle3Activity target) {
        // Uses the whole window as the search root, which holds the layout only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalStyle3Activity_ViewBinding(HospitalStyle3Activity target, View source) {
        // unbind uses this reference both to reach the fields and to detect a repeated call.
        this.target = target;

        // The background is an ImageView, so its type must match iv_home_bg in the layout or the
        // lookup throws.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
        // Notice title and content use the same IDs, tv_notice_title and tv_notice_content, as the
        // other hospital style bindings.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvContent'", TextView.class);
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_home_scene, "field 'tvScene'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The ListView menu and the bottom LinearLayout are separate fields from lv_menu and
        // bottom_menu, and both IDs must exist in the layout.
        target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        // The HomeVideoView is stored as videoView here, with its container and the Ijk and VLC
        // views bound from separate IDs.
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        // Each of the three menu slots binds its container, name and icon from IDs numbered 1 to
        // 3, so the layout must provide all nine views.
        target.mLlMenu1Container = Utils.findRequiredViewAsType(source, R.id.ll_menu1_container, "field 'mLlMenu1Container'", LinearLayout.class);
        target.mTvMenu1Name = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'mTvMenu1Name'", TextView.class);
        target.mIvMenu1Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'mIvMenu1Icon'", ImageView.class);
        target.mLlMenu2Container = Utils.findRequiredViewAsType(source, R.id.ll_menu2_container, "field 'mLlMenu2Container'", LinearLayout.class);
        target.mTvMenu2Name = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'mTvMenu2Name'", TextView.class);
        target.mIvMenu2Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'mIvMenu2Icon'", ImageView.class);
        target.mLlMenu3Container = Utils.findRequiredViewAsType(source, R.id.ll_menu3_container, "field 'mLlMenu3Container'", LinearLayout.class);
        target.mTvMenu3Name = Utils.findRequiredViewAsType(source, R.id.tv_menu3_name, "field 'mTvMenu3Name'", TextView.class);
        target.mIvMenu3Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu3_icon, "field 'mIvMenu3Icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalStyle3Activity target = this.target;
        // Nulling target before the fields makes a second unbind throw rather than clear again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-four fields in constructor order, including the nine menu-slot views
        // at the end.
        target.ivBg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvScene = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvTemperature = null;
        target.tvCity = null;
        target.lvMenu = null;
        target.bottomMenu = null;
        target.videoContainer = null;
        target.videoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.marqueeText = null;
        target.mLlMenu1Container = null;
        target.mTvMenu1Name = null;
        target.mIvMenu1Icon = null;
        target.mLlMenu2Container = null;
        target.mTvMenu2Name = null;
        target.mIvMenu2Icon = null;
        target.mLlMenu3Container = null;
        target.mTvMenu3Name = null;
        target.mIvMenu3Icon = null;
    }
}
