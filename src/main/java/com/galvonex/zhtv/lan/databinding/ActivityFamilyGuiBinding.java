/*
 * Binds the views of the activity_family_gui layout to typed, non-null fields, so callers reach 33
 * views without repeating lookups. A caller either uses an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on an inflated root. bind looks up
 * each required id in field order. It either returns a complete instance or throws with the
 * resource name of the first id not found, so no instance holds a null view. The root must be a
 * FrameLayout. Fields bgBanner, videoView and vlcVideoPlayer use the same ids and classes as in
 * ActivityFamilyEnjoyBinding.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * Holds one final reference per required view, set once by the private constructor; since
 * instances come only from bind, every field is non-null for the object's life.
 */
public final class ActivityFamilyGuiBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * Typed as plain View, so any view class under divider_top is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View dividerTop;

  /**
   * A FrameLayout found by its own id, distinct from the root FrameLayout kept in rootView.
   */
  @NonNull
  public final FrameLayout flVideo;

  /**
   * One of three video views of different classes held here, along with videoView and
   * vlcVideoPlayer; bind requires all three.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLog;

  /**
   * The four numbered menu slots each take an icon, a container and a name view (ivMenuNIcon,
   * llMenuN, tvMenuNName). bind requires all twelve, so a layout with fewer slots fails to bind.
   */
  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final ImageView ivMenu4Icon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Same TvMarqueeText2 class as the marqueeText field in ActivityFamilyEnjoyBinding, but under a
   * different id, tv_marquee_text.
   */
  @NonNull
  public final TvMarqueeText2 tvMarqueeText;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvMenu4Name;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvServiceTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipQrcode;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVillageContent;

  @NonNull
  public final TextView tvVillageTitle;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private so that only bind, after all 33 lookups succeed, can create an instance; the arguments
   * are stored unchecked and in declaration order.
   */
  private ActivityFamilyGuiBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull LinearLayout bottomMenu, @NonNull View dividerTop, @NonNull FrameLayout flVideo,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivLog,
      @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2Icon,
      @NonNull ImageView ivMenu3Icon, @NonNull ImageView ivMenu4Icon,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4,
      @NonNull LinearLayout llMessageCenter, @NonNull LinearLayout llUserInfo,
      @NonNull TvMarqueeText2 tvMarqueeText, @NonNull TextView tvMenu1Name,
      @NonNull TextView tvMenu2Name, @NonNull TextView tvMenu3Name, @NonNull TextView tvMenu4Name,
      @NonNull TextView tvMessageCenter, @NonNull TextView tvSceneName,
      @NonNull TextView tvServiceTel, @NonNull TextView tvTime, @NonNull TextView tvTipQrcode,
      @NonNull TextView tvUserInfo, @NonNull TextView tvVillageContent,
      @NonNull TextView tvVillageTitle, @NonNull TextView tvWeatherTemp,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.bottomMenu = bottomMenu;
    this.dividerTop = dividerTop;
    this.flVideo = flVideo;
    this.ijkVideoView = ijkVideoView;
    this.ivLog = ivLog;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Icon = ivMenu3Icon;
    this.ivMenu4Icon = ivMenu4Icon;
    this.ivQrCode = ivQrCode;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMessageCenter = llMessageCenter;
    this.llUserInfo = llUserInfo;
    this.tvMarqueeText = tvMarqueeText;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvMenu4Name = tvMenu4Name;
    this.tvMessageCenter = tvMessageCenter;
    this.tvSceneName = tvSceneName;
    this.tvServiceTel = tvServiceTel;
    this.tvTime = tvTime;
    this.tvTipQrcode = tvTipQrcode;
    this.tvUserInfo = tvUserInfo;
    this.tvVillageContent = tvVillageContent;
    this.tvVillageTitle = tvVillageTitle;
    this.tvWeatherTemp = tvWeatherTemp;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller is responsible for putting getRoot()
   * into a view tree.
   */
  @NonNull
  public static ActivityFamilyGuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only provides layout params. The root
   * is added to parent afterwards when attachToParent is true. Passing true with a null parent
   * throws a NullPointerException at addView. Because the add happens before bind, a binding
   * failure leaves the root already inside parent.
   */
  @NonNull
  public static ActivityFamilyGuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView using one labeled block as the single failure
   * exit. Lookups stop at the first miss. For example, if both iv_qr_code and tv_time are absent,
   * the eleventh lookup (iv_qr_code) fails first and only that id is reported; tv_time is reported
   * only once iv_qr_code is restored.
   */
  @NonNull
  public static ActivityFamilyGuiBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value, the id that came back null, survives
    // the break and reaches the error message.
    int id;
    // Every null check breaks here, skipping the constructor call; the code after the block
    // therefore runs only when some view is missing.
    missingId: {
      id = R.id.bgBanner;
      // findViewById matches rootView itself or any descendant; a view of the wrong class under
      // this id causes a ClassCastException on assignment, not the missing-view exception.
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Typed as View, so this lookup fails only when no view carries divider_top.
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      // Like every typed lookup here, a view under ijkVideoView that is not an IjkVideoView fails
      // with ClassCastException rather than reaching the missing-id path.
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_menu1_icon;
      // The menu lookups run as all four icons, then all four containers, then all four names, not
      // slot by slot, so a missing slot 4 icon is reported before a missing slot 1 container.
      ImageView ivMenu1Icon = rootView.findViewById(id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu2_icon;
      ImageView ivMenu2Icon = rootView.findViewById(id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu3_icon;
      ImageView ivMenu3Icon = rootView.findViewById(id);
      if (ivMenu3Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu4_icon;
      ImageView ivMenu4Icon = rootView.findViewById(id);
      if (ivMenu4Icon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_menu1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_menu3;
      LinearLayout llMenu3 = rootView.findViewById(id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_menu4;
      LinearLayout llMenu4 = rootView.findViewById(id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.ll_message_center;
      LinearLayout llMessageCenter = rootView.findViewById(id);
      if (llMessageCenter == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_marquee_text;
      TvMarqueeText2 tvMarqueeText = rootView.findViewById(id);
      if (tvMarqueeText == null) {
        break missingId;
      }

      id = R.id.tv_menu1_name;
      TextView tvMenu1Name = rootView.findViewById(id);
      if (tvMenu1Name == null) {
        break missingId;
      }

      id = R.id.tv_menu2_name;
      TextView tvMenu2Name = rootView.findViewById(id);
      if (tvMenu2Name == null) {
        break missingId;
      }

      id = R.id.tv_menu3_name;
      TextView tvMenu3Name = rootView.findViewById(id);
      if (tvMenu3Name == null) {
        break missingId;
      }

      id = R.id.tv_menu4_name;
      TextView tvMenu4Name = rootView.findViewById(id);
      if (tvMenu4Name == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = rootView.findViewById(id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_service_tel;
      TextView tvServiceTel = rootView.findViewById(id);
      if (tvServiceTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_qrcode;
      TextView tvTipQrcode = rootView.findViewById(id);
      if (tvTipQrcode == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_village_content;
      TextView tvVillageContent = rootView.findViewById(id);
      if (tvVillageContent == null) {
        break missingId;
      }

      id = R.id.tv_village_title;
      TextView tvVillageTitle = rootView.findViewById(id);
      if (tvVillageTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      TextView tvWeatherTemp = rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new ActivityFamilyGuiBinding((FrameLayout) rootView, bgBanner, bottomMenu,
          dividerTop, flVideo, ijkVideoView, ivLog, ivMenu1Icon, ivMenu2Icon, ivMenu3Icon,
          ivMenu4Icon, ivQrCode, llMenu1, llMenu2, llMenu3, llMenu4, llMessageCenter, llUserInfo,
          tvMarqueeText, tvMenu1Name, tvMenu2Name, tvMenu3Name, tvMenu4Name, tvMessageCenter,
          tvSceneName, tvServiceTel, tvTime, tvTipQrcode, tvUserInfo, tvVillageContent,
          tvVillageTitle, tvWeatherTemp, videoView, vlcVideoPlayer);
    }
    // Turns the failing id into its full resource name; for example, a missing tv_service_tel
    // yields a name ending in id/tv_service_tel.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives this exception instead of a partially filled binding; after restoring
    // one id, the next missing id in lookup order is reported on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
