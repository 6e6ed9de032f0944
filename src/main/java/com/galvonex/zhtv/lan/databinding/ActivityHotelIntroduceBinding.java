/*
 * Gives typed access to the views of the activity_hotel_introduce layout, including a
 * TvRecyclerView, a background image and four text views. Both inflate overloads end in bind,
 * which looks up these six views by id in a fixed order. It passes them to the private constructor
 * only when all are present. A missing one makes bind throw, so a returned binding has no null
 * fields.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHotelIntroduceBg;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvBriefIntroduce;

  @NonNull
  public final TextView tvHotelIntroduceContent;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvKnowMore;

  /**
   * Stores the references exactly as bind found them; being private, it cannot be reached with
   * unchecked views.
   */
  private ActivityHotelIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHotelIntroduceBg, @NonNull TvRecyclerView recyclerView,
      @NonNull TextView tvBriefIntroduce, @NonNull TextView tvHotelIntroduceContent,
      @NonNull TextView tvHotelName, @NonNull TextView tvKnowMore) {
    this.rootView = rootView;
    this.ivHotelIntroduceBg = ivHotelIntroduceBg;
    this.recyclerView = recyclerView;
    this.tvBriefIntroduce = tvBriefIntroduce;
    this.tvHotelIntroduceContent = tvHotelIntroduceContent;
    this.tvHotelName = tvHotelName;
    this.tvKnowMore = tvKnowMore;
  }

  /**
   * Returns the same FrameLayout that bind was given, so getRoot and the views in the fields
   * belong to one tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater but attaching with addView keeps the inflated root as the
   * object handed to bind; passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityHotelIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any lookup that returns null breaks to the throw below, so later ids are not searched and id
    // names the first gap in the order written.
    missingId: {
      id = R.id.iv_hotel_introduce_bg;
      ImageView ivHotelIntroduceBg = rootView.findViewById(id);
      if (ivHotelIntroduceBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      TvRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduce;
      TextView tvBriefIntroduce = rootView.findViewById(id);
      if (tvBriefIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_hotel_introduce_content;
      TextView tvHotelIntroduceContent = rootView.findViewById(id);
      if (tvHotelIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = rootView.findViewById(id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = rootView.findViewById(id);
      if (tvKnowMore == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; the lookups alone do not check the root's type.
      return new ActivityHotelIntroduceBinding((FrameLayout) rootView, ivHotelIntroduceBg,
          recyclerView, tvBriefIntroduce, tvHotelIntroduceContent, tvHotelName, tvKnowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
