/*
 * Binds the item_list_hospital_appraise layout: a LinearLayout root holding a CustomRatingBar and
 * two text views for grade and name. bind checks the three children in the order rating bar,
 * grade, name, and only then calls the private constructor, so every public field is non-null on a
 * returned object. Both inflate overloads end in bind and differ only in whether a parent is
 * supplied.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.CustomRatingBar;

public final class ItemListHospitalAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's CustomRatingBar, so the view with id rating_bar must be of that type
   * for the lookup to succeed.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final TextView tvAppraiseGrade;

  @NonNull
  public final TextView tvAppraiseName;

  private ItemListHospitalAppraiseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRatingBar ratingBar, @NonNull TextView tvAppraiseGrade,
      @NonNull TextView tvAppraiseName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvAppraiseGrade = tvAppraiseGrade;
    this.tvAppraiseName = tvAppraiseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHospitalAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHospitalAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attachment, when asked for, is the explicit
    // addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_list_hospital_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHospitalAppraiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rating_bar;
      CustomRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_appraise_grade;
      TextView tvAppraiseGrade = rootView.findViewById(id);
      if (tvAppraiseGrade == null) {
        break missingId;
      }

      id = R.id.tv_appraise_name;
      TextView tvAppraiseName = rootView.findViewById(id);
      if (tvAppraiseName == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemListHospitalAppraiseBinding((LinearLayout) rootView, ratingBar, tvAppraiseGrade,
          tvAppraiseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
