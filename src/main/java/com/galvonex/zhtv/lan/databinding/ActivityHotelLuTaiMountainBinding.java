/*
 * Holds typed references to the sixteen child views of the activity_hotel_lu_tai_mountain layout,
 * under a ConstraintLayout root: a background banner, a video view, a menu list, two menu icon and
 * name pairs, a marquee, and text views for time, am, city, temperature and wifi. Both inflate
 * methods delegate to bind. bind looks up every view by ID in a fixed order and either returns a
 * fully populated binding or throws, naming the first ID it could not find. No field is null or
 * reassigned after construction.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.LiveVideoView;
import com.baidu.duer.modules.assistant.MarqueeTextView;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelLuTaiMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBackground;

  /**
   * The view with ID cl_info_container must be a LinearLayout, because bind casts its lookup to
   * that class.
   */
  @NonNull
  public final LinearLayout clInfoContainer;

  @NonNull
  public final ImageView ivFirstMenuIcon;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivSecondMenuIcon;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView rvMenu;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvCity;

  /**
   * This field and tvSecondMenuName use the imported MarqueeTextView type, not TextView, so the
   * layout must declare them with that class.
   */
  @NonNull
  public final MarqueeTextView tvFirstMenuName;

  @NonNull
  public final MarqueeTextView tvSecondMenuName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final LiveVideoView videoHome;

  /**
   * Only bind calls this. Several parameters share the TextView or ImageView type, so a reordering
   * here or in bind's call still compiles but swaps views between fields.
   */
  private ActivityHotelLuTaiMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerBackground, @NonNull LinearLayout clInfoContainer,
      @NonNull ImageView ivFirstMenuIcon, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivSecondMenuIcon, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TVRecyclerView rvMenu, @NonNull TextView tvAm, @NonNull TextView tvCity,
      @NonNull MarqueeTextView tvFirstMenuName, @NonNull MarqueeTextView tvSecondMenuName,
      @NonNull TextView tvTime, @NonNull TextView tvWelcomeTemperature,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
      @NonNull LiveVideoView videoHome) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.clInfoContainer = clInfoContainer;
    this.ivFirstMenuIcon = ivFirstMenuIcon;
    this.ivHomeLog = ivHomeLog;
    this.ivSecondMenuIcon = ivSecondMenuIcon;
    this.marqueeText = marqueeText;
    this.rvMenu = rvMenu;
    this.tvAm = tvAm;
    this.tvCity = tvCity;
    this.tvFirstMenuName = tvFirstMenuName;
    this.tvSecondMenuName = tvSecondMenuName;
    this.tvTime = tvTime;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoHome = videoHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelLuTaiMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelLuTaiMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching is done separately below; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hotel_lu_tai_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a layout missing a view throws only after its root is in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotelLuTaiMountainBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still set to that lookup's ID. For example, with both tv_am
    // and video_home absent, tv_am is checked earlier, so it is the one reported.
    missingId: {
      id = R.id.banner_background;
      Banner bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.cl_info_container;
      LinearLayout clInfoContainer = rootView.findViewById(id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_first_menu_icon;
      ImageView ivFirstMenuIcon = rootView.findViewById(id);
      if (ivFirstMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_second_menu_icon;
      ImageView ivSecondMenuIcon = rootView.findViewById(id);
      if (ivSecondMenuIcon == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      TVRecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_am;
      TextView tvAm = rootView.findViewById(id);
      if (tvAm == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_first_menu_name;
      // If the layout holds a different view class under this ID, the cast throws
      // ClassCastException rather than the missing-view message.
      MarqueeTextView tvFirstMenuName = rootView.findViewById(id);
      if (tvFirstMenuName == null) {
        break missingId;
      }

      id = R.id.tv_second_menu_name;
      MarqueeTextView tvSecondMenuName = rootView.findViewById(id);
      if (tvSecondMenuName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.video_home;
      LiveVideoView videoHome = rootView.findViewById(id);
      if (videoHome == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root itself must be a ConstraintLayout
      // or the cast throws.
      return new ActivityHotelLuTaiMountainBinding((ConstraintLayout) rootView, bannerBackground,
          clInfoContainer, ivFirstMenuIcon, ivHomeLog, ivSecondMenuIcon, marqueeText, rvMenu, tvAm,
          tvCity, tvFirstMenuName, tvSecondMenuName, tvTime, tvWelcomeTemperature, tvWifiName,
          tvWifiPwd, videoHome);
    }
    // Converts the stopping ID into its package:type/entry name, so the NullPointerException names
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
