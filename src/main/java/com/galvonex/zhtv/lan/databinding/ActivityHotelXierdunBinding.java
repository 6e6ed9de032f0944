/*
 * Gives typed access to the activity_hotel_xierdun layout. Either inflate overload builds the tree
 * and calls bind, which looks up ten views by ID under a FrameLayout root. It passes them to the
 * private constructor, so each public field is set once and is never null. The first view that
 * cannot be found ends the process with an exception naming its resource, and no binding is
 * returned.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 酒店模板布局的视图绑定类
 */
public final class ActivityHotelXierdunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private ActivityHotelXierdunBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flContent, @NonNull LinearLayout hotelBottomMenu,
      @NonNull ImageView ivHomeBg, @NonNull ImageView ivHomeLog, @NonNull LinearLayout llDate,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.divider = divider;
    this.flContent = flContent;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivHomeBg = ivHomeBg;
    this.ivHomeLog = ivHomeLog;
    this.llDate = llDate;
    this.marqueeText = marqueeText;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelXierdunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelXierdunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, which bind needs;
    // parent, if given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_hotel_xierdun, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelXierdunBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block with id left at the ID just tried; for example, a
    // missing ll_date leaves id as R.id.ll_date after five successful lookups, and the throw below
    // reports it.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.hotel_bottom_menu;
      LinearLayout hotelBottomMenu = rootView.findViewById(id);
      if (hotelBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type passes all ten lookups and then
      // throws ClassCastException.
      return new ActivityHotelXierdunBinding((FrameLayout) rootView, divider, flContent,
          hotelBottomMenu, ivHomeBg, ivHomeLog, llDate, marqueeText, tvDate, tvTime, tvWeek);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
