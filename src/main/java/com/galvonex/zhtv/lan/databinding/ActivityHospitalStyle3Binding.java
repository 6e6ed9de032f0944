/*
 * Gives direct, typed references to the views of the activity_hospital_style3 layout, so callers
 * use fields instead of repeated lookups. Both inflate methods build the layout and pass its root
 * to bind. bind resolves every required id under that root and only then calls the private
 * constructor, so a returned object never has a null field. The root must be a FrameLayout, and a
 * layout lacking any listed id makes bind throw rather than return a partly filled object. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHospitalStyle3Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires; it is the very
   * view handed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final View divider;

  /**
   * One of three player views bound here, with videoView and vlcVideoPlayer; bind requires all
   * three, so dropping any of them from the layout makes binding fail.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final LinearLayout llMenu1Container;

  @NonNull
  public final LinearLayout llMenu2Container;

  @NonNull
  public final LinearLayout llMenu3Container;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRightMenuContainer;

  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeScene;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so an instance only comes from bind, after each argument has passed its null check;
   * it stores the references and looks nothing up itself.
   */
  private ActivityHospitalStyle3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull View divider,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivHomeBg,
      @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2Icon,
      @NonNull ImageView ivMenu3Icon, @NonNull LinearLayout llMenu1Container,
      @NonNull LinearLayout llMenu2Container, @NonNull LinearLayout llMenu3Container,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llRightMenuContainer,
      @NonNull ListView lvMenu, @NonNull TvMarqueeText2 marqueeText,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull TextView tvHomeScene, @NonNull TextView tvMenu1Name, @NonNull TextView tvMenu2Name,
      @NonNull TextView tvMenu3Name, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.divider = divider;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeBg = ivHomeBg;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Icon = ivMenu3Icon;
    this.llMenu1Container = llMenu1Container;
    this.llMenu2Container = llMenu2Container;
    this.llMenu3Container = llMenu3Container;
    this.llNotice = llNotice;
    this.llRightMenuContainer = llRightMenuContainer;
    this.lvMenu = lvMenu;
    this.marqueeText = marqueeText;
    this.scrollView = scrollView;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvHomeScene = tvHomeScene;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the same FrameLayout that bind received, so the view in every public field is this
   * root or one of its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so placing the returned root in a window or
   * container is left to the caller.
   */
  @NonNull
  public static ActivityHospitalStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters here and the view is added separately below. inflate would otherwise return the
    // parent, and bind would be handed the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_hospital_style3, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the exception comes with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its top view is a FrameLayout holding
   * every id below; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityHospitalStyle3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. With tv_city
      // and tv_time both absent, every check through scrollView passes, id becomes R.id.tv_city,
      // and the message names tv_city only.
      id = R.id.bottom_menu;
      // findViewById is generic, so its result is cast to the declared type on assignment; a view
      // that exists under this id with another class throws ClassCastException and never reaches
      // the null check.
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_menu1_icon;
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

      id = R.id.ll_menu1_container;
      LinearLayout llMenu1Container = rootView.findViewById(id);
      if (llMenu1Container == null) {
        break missingId;
      }

      id = R.id.ll_menu2_container;
      LinearLayout llMenu2Container = rootView.findViewById(id);
      if (llMenu2Container == null) {
        break missingId;
      }

      id = R.id.ll_menu3_container;
      LinearLayout llMenu3Container = rootView.findViewById(id);
      if (llMenu3Container == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_right_menu_container;
      LinearLayout llRightMenuContainer = rootView.findViewById(id);
      if (llRightMenuContainer == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_scene;
      TextView tvHomeScene = rootView.findViewById(id);
      if (tvHomeScene == null) {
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

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout, a case no earlier check covers.
      return new ActivityHospitalStyle3Binding((FrameLayout) rootView, bottomMenu, divider,
          ijkVideoView, ivHomeBg, ivMenu1Icon, ivMenu2Icon, ivMenu3Icon, llMenu1Container,
          llMenu2Container, llMenu3Container, llNotice, llRightMenuContainer, lvMenu, marqueeText,
          scrollView, tvCity, tvDate, tvHomeScene, tvMenu1Name, tvMenu2Name, tvMenu3Name,
          tvNoticeContent, tvNoticeTitle, tvTemperature, tvTime, videoView, videoViewContainer,
          vlcVideoPlayer);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its package:type/entry name, so the message shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
