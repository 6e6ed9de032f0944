/*
 * Binds the views of FamilyGuiActivity's layout into the activity's fields and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one, which looks up each id under source and assigns the cast view to the
 * matching field. unbind can run only once per binding: it nulls the stored target before touching
 * any field, so a second call throws. It then drops every field reference, so the activity no
 * longer holds its views.
 */
package com.galvonex.zhtv.lan.activity;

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

public class FamilyGuiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private FamilyGuiActivity target;

  @UiThread
  public FamilyGuiActivity_ViewBinding(FamilyGuiActivity target) {
    // The decor view is the window's root, so any id in the content layout can be found from it.
    // The content view must already be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyGuiActivity_ViewBinding(FamilyGuiActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different class than the one given,
    // makes Utils throw an IllegalStateException whose message uses the quoted field description.
    // So the layout ids and these field types must stay in step.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_marquee_text, "field 'marqueeText'", TvMarqueeText2.class);
    target.messageCenterLayout = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'messageCenterLayout'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'userInfoLayout'", TextView.class);
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'videoViewLayout'", FrameLayout.class);
    // Three different player views are bound side by side, and all three ids must exist in the
    // layout for binding to succeed.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    // The four menu slots each bind a container, an icon and a name, with ids that differ only by
    // number. Adding a slot needs three new assignments here and three matching nulls in unbind.
    target.menu1Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'menu1Layout'", LinearLayout.class);
    target.ivMenu1Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'ivMenu1Icon'", ImageView.class);
    target.tvMenu1Name = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'tvMenu1Name'", TextView.class);
    target.menu2Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'menu2Layout'", LinearLayout.class);
    target.ivMenu2Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'ivMenu2Icon'", ImageView.class);
    target.tvMenu2Name = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'tvMenu2Name'", TextView.class);
    target.menu3Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu3, "field 'menu3Layout'", LinearLayout.class);
    target.ivMenu3Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu3_icon, "field 'ivMenu3Icon'", ImageView.class);
    target.tvMenu3Name = Utils.findRequiredViewAsType(source, R.id.tv_menu3_name, "field 'tvMenu3Name'", TextView.class);
    target.menu4Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu4, "field 'menu4Layout'", LinearLayout.class);
    target.ivMenu4Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu4_icon, "field 'ivMenu4Icon'", ImageView.class);
    target.tvMenu4Name = Utils.findRequiredViewAsType(source, R.id.tv_menu4_name, "field 'tvMenu4Name'", TextView.class);
    // These text fields, the QR code image and the bottom menu are bound in the same required way.
    // Renaming an id in the layout breaks binding at runtime, not at compile time of this class.
    target.tvVillageContent = Utils.findRequiredViewAsType(source, R.id.tv_village_content, "field 'tvVillageContent'", TextView.class);
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    target.tvWeatherTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'tvWeatherTemp'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvTel'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.mTvTipQrCode = Utils.findRequiredViewAsType(source, R.id.tv_tip_qrcode, "field 'mTvTipQrCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyGuiActivity target = this.target;
    // Reading the target into a local, checking it and clearing the field before anything else
    // makes unbind one-shot. A second call fails fast instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same set. Any activity code that
    // touches these fields after unbind sees null.
    target.bgBanner = null;
    target.ivLog = null;
    target.tvSceneName = null;
    target.marqueeText = null;
    target.messageCenterLayout = null;
    target.userInfoLayout = null;
    target.videoViewLayout = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.menu1Layout = null;
    target.ivMenu1Icon = null;
    target.tvMenu1Name = null;
    target.menu2Layout = null;
    target.ivMenu2Icon = null;
    target.tvMenu2Name = null;
    target.menu3Layout = null;
    target.ivMenu3Icon = null;
    target.tvMenu3Name = null;
    target.menu4Layout = null;
    target.ivMenu4Icon = null;
    target.tvMenu4Name = null;
    target.tvVillageContent = null;
    target.tvVillageTitle = null;
    target.tvWeatherTemp = null;
    target.tvTime = null;
    target.tvTel = null;
    target.ivQrCode = null;
    target.bottomMenu = null;
    target.mTvTipQrCode = null;
  }
}
