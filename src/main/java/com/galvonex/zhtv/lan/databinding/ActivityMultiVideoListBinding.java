/*
 * Binds the multi-video list screen: a background ImageView, a RecyclerView for the video list,
 * four TextViews for page title, time, calendar and lunar calendar, and two plain marker Views.
 * inflate builds the layout and passes it to bind. bind resolves the eight children by id in a
 * fixed order and builds the binding only if all are found; the first absent one is named in the
 * thrown exception.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * 多视频列表 Activity
 */
public final class ActivityMultiVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 页面背景
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * 视频列表
   */
  @NonNull
  public final RecyclerView recyclerVideoList;

  /**
   * 时间日期
   */
  @NonNull
  public final TextView tvCalendar;

  /**
   * 农历日期
   */
  @NonNull
  public final TextView tvLunarCalendar;

  /**
   * 页面标题
   */
  @NonNull
  public final TextView tvPageTitle;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 标记
   */
  @NonNull
  public final View viewEndFlag;

  /**
   * 标记
   */
  @NonNull
  public final View viewFlag;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is a non-null view
   * from the same tree.
   */
  private ActivityMultiVideoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView recyclerVideoList, @NonNull TextView tvCalendar,
      @NonNull TextView tvLunarCalendar, @NonNull TextView tvPageTitle, @NonNull TextView tvTime,
      @NonNull View viewEndFlag, @NonNull View viewFlag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.recyclerVideoList = recyclerVideoList;
    this.tvCalendar = tvCalendar;
    this.tvLunarCalendar = tvLunarCalendar;
    this.tvPageTitle = tvPageTitle;
    this.tvTime = tvTime;
    this.viewEndFlag = viewEndFlag;
    this.viewFlag = viewFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false lets it apply the parent's layout
    // params to the root. Adding to the parent is left to the check below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the first missing view.
    // For example, if tv_time is absent, then tv_calendar, tv_lunar_calendar and tv_page_title
    // were already found, and view_end_flag and view_flag are never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recycler_video_list;
      RecyclerView recyclerVideoList = rootView.findViewById(id);
      if (recyclerVideoList == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar;
      TextView tvLunarCalendar = rootView.findViewById(id);
      if (tvLunarCalendar == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_end_flag;
      // Declared as a plain View, so a view of any class with this id satisfies the lookup.
      View viewEndFlag = rootView.findViewById(id);
      if (viewEndFlag == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = rootView.findViewById(id);
      if (viewFlag == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout and throws ClassCastException otherwise.
      return new ActivityMultiVideoListBinding((FrameLayout) rootView, ivBg, recyclerVideoList,
          tvCalendar, tvLunarCalendar, tvPageTitle, tvTime, viewEndFlag, viewFlag);
    }
    // getResourceName gives a name like com.galvonex.zhtv.lan:id/tv_time instead of the bare int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
