/*
 * Binds the activity_single_video_list layout to typed fields: a background image, a RecyclerView,
 * four text views and two plain View markers. inflate builds the tree and hands its root to bind.
 * bind finds the eight views by id in a fixed order and builds the binding only when all are
 * present. The first missing view ends the search, and its resource name goes into a
 * NullPointerException. The root is cast to FrameLayout, so the layout's top element must be one.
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

public final class ActivitySingleVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerVideoList;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvLunarCalendar;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Both flag fields are typed as plain View, so any view class in the layout satisfies these
   * lookups.
   */
  @NonNull
  public final View viewEndFlag;

  @NonNull
  public final View viewFlag;

  /**
   * Called only from bind, with all eight views already found and non-null; the parameter order
   * matches the order of the lookups.
   */
  private ActivitySingleVideoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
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
  public static ActivitySingleVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a tree with iv_bg and recycler_video_list but no tv_calendar breaks out on the
    // third lookup with id set to R.id.tv_calendar, and the remaining five views are never
    // searched.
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
      View viewEndFlag = rootView.findViewById(id);
      if (viewEndFlag == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = rootView.findViewById(id);
      if (viewFlag == null) {
        break missingId;
      }

      return new ActivitySingleVideoListBinding((FrameLayout) rootView, ivBg, recyclerVideoList,
          tvCalendar, tvLunarCalendar, tvPageTitle, tvTime, viewEndFlag, viewFlag);
    }
    // The name is resolved through the view's resources, so the message shows the
    // package:type/entry form instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
