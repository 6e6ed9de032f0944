/*
 * Connects the views of the activity's layout to its fields and later clears them. Each view is
 * found by resource id under a root view and stored in the matching field of the target activity.
 * If a view is missing or has another type, construction fails at that lookup. unbind() must come
 * after construction and may run only once; it nulls every field the constructor filled.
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

/**
 * Holds the activity whose fields are filled, so that unbind() can clear them.
 */
public class HotelSofiaActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); null means the bindings were already cleared.
   */
  private HotelSofiaActivity target;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content must
   * already be inflated when this runs.
   */
  @UiThread
  public HotelSofiaActivity_ViewBinding(HotelSofiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. The field assignments below follow the layout's order but
   * do not depend on one another.
   */
  @UiThread
  public HotelSofiaActivity_ViewBinding(HotelSofiaActivity target, View source) {
    // The target is stored before any lookup, but if a lookup throws, the fields already assigned
    // stay set and no binder is returned to clear them.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted text names the field in that error message only.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    // The field name and the id name differ here (fl_video for videoViewLayout), so rename them
    // separately.
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'videoViewLayout'", FrameLayout.class);
    // All three video views are required lookups, so the layout must contain each of them or
    // binding fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    // Seven menu slots follow, each bound as a container, an icon and a name. Adding a slot needs
    // a field, a lookup here and a matching null in unbind().
    target.menu1Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'menu1Layout'", LinearLayout.class);
    target.menu2Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'menu2Layout'", LinearLayout.class);
    target.menu3Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu3, "field 'menu3Layout'", LinearLayout.class);
    target.menu4Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu4, "field 'menu4Layout'", LinearLayout.class);
    target.menu5Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu5, "field 'menu5Layout'", LinearLayout.class);
    target.menu6Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu6, "field 'menu6Layout'", LinearLayout.class);
    target.menu7Layout = Utils.findRequiredViewAsType(source, R.id.ll_menu7, "field 'menu7Layout'", LinearLayout.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'ivMenu1'", ImageView.class);
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'ivMenu2'", ImageView.class);
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu3_icon, "field 'ivMenu3'", ImageView.class);
    target.ivMenu4 = Utils.findRequiredViewAsType(source, R.id.iv_menu4_icon, "field 'ivMenu4'", ImageView.class);
    target.ivMenu5 = Utils.findRequiredViewAsType(source, R.id.iv_menu5_icon, "field 'ivMenu5'", ImageView.class);
    target.ivMenu6 = Utils.findRequiredViewAsType(source, R.id.iv_menu6_icon, "field 'ivMenu6'", ImageView.class);
    target.ivMenu7 = Utils.findRequiredViewAsType(source, R.id.iv_menu7_icon, "field 'ivMenu7'", ImageView.class);
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'tvMenu2'", TextView.class);
    target.tvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu3_name, "field 'tvMenu3'", TextView.class);
    target.tvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu4_name, "field 'tvMenu4'", TextView.class);
    target.tvMenu5 = Utils.findRequiredViewAsType(source, R.id.tv_menu5_name, "field 'tvMenu5'", TextView.class);
    target.tvMenu6 = Utils.findRequiredViewAsType(source, R.id.tv_menu6_name, "field 'tvMenu6'", TextView.class);
    target.tvMenu7 = Utils.findRequiredViewAsType(source, R.id.tv_menu7_name, "field 'tvMenu7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSofiaActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before the fields are cleared, so any later call fails at the
    // check above.
    this.target = null;

    // Each field set in the constructor is nulled here, which leaves the activity holding no
    // views.
    target.bgBanner = null;
    target.banner1 = null;
    target.banner2 = null;
    target.videoViewLayout = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.ivLog = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.marqueeText = null;
    target.menu1Layout = null;
    target.menu2Layout = null;
    target.menu3Layout = null;
    target.menu4Layout = null;
    target.menu5Layout = null;
    target.menu6Layout = null;
    target.menu7Layout = null;
    target.ivMenu1 = null;
    target.ivMenu2 = null;
    target.ivMenu3 = null;
    target.ivMenu4 = null;
    target.ivMenu5 = null;
    target.ivMenu6 = null;
    target.ivMenu7 = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.tvMenu5 = null;
    target.tvMenu6 = null;
    target.tvMenu7 = null;
  }
}
