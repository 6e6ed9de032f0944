/*
 * Binds the activity_hotel_kun_lun_mountain layout, rooted at a ConstraintLayout, to twenty-four
 * typed view references. inflate inflates the layout and passes its root to bind; callers with an
 * inflated tree can call bind directly. bind finds each child by id in a fixed order, casting each
 * one to its declared type. It builds the binding only when all twenty-four exist, and otherwise
 * throws with the name of the first id it could not find. The fields are public and final, so
 * callers read the views straight from the binding.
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
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelKunLunMountainBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as Banner, as is ivAd2. bind casts the views with ids iv_ad1 and iv_ad2 to Banner, so a
   * layout that puts an ImageView there fails with ClassCastException.
   */
  @NonNull
  public final Banner ivAd1;

  @NonNull
  public final Banner ivAd2;

  @NonNull
  public final ImageView ivHomeLog;

  /**
   * Menu entries are split by type: tvMenu1 to tvMenu4 are text views and ivMenu5 to ivMenu10 are
   * image views. Changing one entry's view type in the layout means changing its field,
   * constructor parameter and cast together.
   */
  @NonNull
  public final ImageView ivMenu10;

  @NonNull
  public final ImageView ivMenu5;

  @NonNull
  public final ImageView ivMenu6;

  @NonNull
  public final ImageView ivMenu7;

  @NonNull
  public final ImageView ivMenu8;

  @NonNull
  public final ImageView ivMenu9;

  @NonNull
  public final LinearLayout llMarqueeContainer;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvServiceTel;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Held as plain View with no cast in bind, so the view with id view_divider may be any view
   * type.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ZhHomeVideoView viewHomeVideo;

  /**
   * Reached only from bind, once every lookup has returned non-null. The parameter order must
   * match the argument list in bind, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityHotelKunLunMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull Banner ivAd1, @NonNull Banner ivAd2,
      @NonNull ImageView ivHomeLog, @NonNull ImageView ivMenu10, @NonNull ImageView ivMenu5,
      @NonNull ImageView ivMenu6, @NonNull ImageView ivMenu7, @NonNull ImageView ivMenu8,
      @NonNull ImageView ivMenu9, @NonNull LinearLayout llMarqueeContainer,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvApplication,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3, @NonNull TextView tvMenu4,
      @NonNull TextView tvServiceTel, @NonNull TextView tvSystemSetting,
      @NonNull TextView tvUserInfo, @NonNull View viewDivider,
      @NonNull ZhHomeVideoView viewHomeVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAd1 = ivAd1;
    this.ivAd2 = ivAd2;
    this.ivHomeLog = ivHomeLog;
    this.ivMenu10 = ivMenu10;
    this.ivMenu5 = ivMenu5;
    this.ivMenu6 = ivMenu6;
    this.ivMenu7 = ivMenu7;
    this.ivMenu8 = ivMenu8;
    this.ivMenu9 = ivMenu9;
    this.llMarqueeContainer = llMarqueeContainer;
    this.marqueeText = marqueeText;
    this.tvApplication = tvApplication;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
    this.tvServiceTel = tvServiceTel;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUserInfo = tvUserInfo;
    this.viewDivider = viewDivider;
    this.viewHomeVideo = viewHomeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelKunLunMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelKunLunMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root, not the parent, so
    // bind receives the right view. Attaching is then done by addView, which throws a
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_hotel_kun_lun_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelKunLunMountainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and any null breaks out to the throw. When several ids are
    // missing, the one reported is the earliest here; for example, ivMenu10 is checked before
    // ivMenu5.
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and all its descendants. A view with this id nested
      // anywhere in the tree is accepted, and if the id appears more than once, the first match in
      // that search is taken.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_ad1;
      Banner ivAd1 = (Banner) rootView.findViewById(id);
      if (ivAd1 == null) {
        break missingId;
      }

      id = R.id.iv_ad2;
      Banner ivAd2 = (Banner) rootView.findViewById(id);
      if (ivAd2 == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = (ImageView) rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_menu10;
      ImageView ivMenu10 = (ImageView) rootView.findViewById(id);
      if (ivMenu10 == null) {
        break missingId;
      }

      id = R.id.iv_menu5;
      ImageView ivMenu5 = (ImageView) rootView.findViewById(id);
      if (ivMenu5 == null) {
        break missingId;
      }

      id = R.id.iv_menu6;
      ImageView ivMenu6 = (ImageView) rootView.findViewById(id);
      if (ivMenu6 == null) {
        break missingId;
      }

      id = R.id.iv_menu7;
      ImageView ivMenu7 = (ImageView) rootView.findViewById(id);
      if (ivMenu7 == null) {
        break missingId;
      }

      id = R.id.iv_menu8;
      ImageView ivMenu8 = (ImageView) rootView.findViewById(id);
      if (ivMenu8 == null) {
        break missingId;
      }

      id = R.id.iv_menu9;
      ImageView ivMenu9 = (ImageView) rootView.findViewById(id);
      if (ivMenu9 == null) {
        break missingId;
      }

      id = R.id.ll_marquee_container;
      LinearLayout llMarqueeContainer = (LinearLayout) rootView.findViewById(id);
      if (llMarqueeContainer == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_application;
      TextView tvApplication = (TextView) rootView.findViewById(id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = (TextView) rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = (TextView) rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = (TextView) rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = (TextView) rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_menu3;
      TextView tvMenu3 = (TextView) rootView.findViewById(id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_menu4;
      TextView tvMenu4 = (TextView) rootView.findViewById(id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tv_service_tel;
      TextView tvServiceTel = (TextView) rootView.findViewById(id);
      if (tvServiceTel == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = (TextView) rootView.findViewById(id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = (TextView) rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_home_video;
      ZhHomeVideoView viewHomeVideo = (ZhHomeVideoView) rootView.findViewById(id);
      if (viewHomeVideo == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The root cast throws ClassCastException if bind
      // was given a view other than this layout's ConstraintLayout root.
      return new ActivityHotelKunLunMountainBinding((ConstraintLayout) rootView, banner, ivAd1,
          ivAd2, ivHomeLog, ivMenu10, ivMenu5, ivMenu6, ivMenu7, ivMenu8, ivMenu9,
          llMarqueeContainer, marqueeText, tvApplication, tvHomeDate, tvHomeTime, tvMenu1, tvMenu2,
          tvMenu3, tvMenu4, tvServiceTel, tvSystemSetting, tvUserInfo, viewDivider, viewHomeVideo);
    }
    // Converts the id of the failed lookup into its resource name in package:type/entry form, for
    // example package:id/tv_service_tel, so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
