/*
 * Binds the VOD page layout under a root FrameLayout: a background ImageView, a TvTabLayout of
 * video categories, a time TextView and a ViewPager of video lists. inflate builds the tree and
 * passes it to bind. bind looks the four children up by id in that order and returns a binding
 * only when all exist; otherwise it throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

/**
 * 点播页面
 */
public final class ActivityMultipleVodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 页面背景
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * 视频分类
   */
  @NonNull
  public final TvTabLayout tableLayout;

  /**
   * 时间日期
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 视频列表
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMultipleVodBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TvTabLayout tableLayout, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tableLayout = tableLayout;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multiple_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleVodBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched so that, after a break, it names the first missing one.
    // With iv_bg present but tableLayout absent, the message names tableLayout, and tv_time and
    // viewPager are not checked.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      // The generic findViewById result is cast to TvTabLayout, so a view with this id of another
      // class throws ClassCastException rather than the missing-view exception.
      TvTabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMultipleVodBinding((FrameLayout) rootView, ivBg, tableLayout, tvTime,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
