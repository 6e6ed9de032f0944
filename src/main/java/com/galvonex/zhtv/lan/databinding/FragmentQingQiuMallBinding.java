/*
 * Binds fragment_qing_qiu_mall to typed fields. The ConstraintLayout root holds four ImageViews
 * (three numbered type images plus iv_type_img) and a title and content TextView for each of the
 * three types. The inflate overloads load the layout and end in bind, which looks up all ten views
 * by id in a fixed order. Only when every view is present does it build the binding, so each
 * public field is non-null for the life of the instance.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FragmentQingQiuMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  /**
   * Found by its own id, separate from the three numbered images, so the layout must contain all
   * four ImageViews.
   */
  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final TextView tvType1Content;

  @NonNull
  public final TextView tvType1Title;

  @NonNull
  public final TextView tvType2Content;

  @NonNull
  public final TextView tvType2Title;

  @NonNull
  public final TextView tvType3Content;

  @NonNull
  public final TextView tvType3Title;

  /**
   * Several arguments share the TextView type, so swapping two in the return of bind would still
   * compile yet bind the wrong views; this order and that call must stay in step.
   */
  private FragmentQingQiuMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivType1, @NonNull ImageView ivType2, @NonNull ImageView ivType3,
      @NonNull ImageView ivTypeImg, @NonNull TextView tvType1Content,
      @NonNull TextView tvType1Title, @NonNull TextView tvType2Content,
      @NonNull TextView tvType2Title, @NonNull TextView tvType3Content,
      @NonNull TextView tvType3Title) {
    this.rootView = rootView;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.ivTypeImg = ivTypeImg;
    this.tvType1Content = tvType1Content;
    this.tvType1Title = tvType1Title;
    this.tvType2Content = tvType2Content;
    this.tvType2Title = tvType2Title;
    this.tvType3Content = tvType3Content;
    this.tvType3Title = tvType3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQingQiuMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQingQiuMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent, and that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_qing_qiu_mall, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQingQiuMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view: if iv_type1 and iv_type2
      // exist but iv_type3 does not, id stays R.id.iv_type3 and none of the text views are looked
      // up.
      id = R.id.iv_type1;
      ImageView ivType1 = rootView.findViewById(id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type2;
      ImageView ivType2 = rootView.findViewById(id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.iv_type3;
      ImageView ivType3 = rootView.findViewById(id);
      if (ivType3 == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = rootView.findViewById(id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.tv_type1_content;
      TextView tvType1Content = rootView.findViewById(id);
      if (tvType1Content == null) {
        break missingId;
      }

      id = R.id.tv_type1_title;
      TextView tvType1Title = rootView.findViewById(id);
      if (tvType1Title == null) {
        break missingId;
      }

      id = R.id.tv_type2_content;
      TextView tvType2Content = rootView.findViewById(id);
      if (tvType2Content == null) {
        break missingId;
      }

      id = R.id.tv_type2_title;
      TextView tvType2Title = rootView.findViewById(id);
      if (tvType2Title == null) {
        break missingId;
      }

      id = R.id.tv_type3_content;
      TextView tvType3Content = rootView.findViewById(id);
      if (tvType3Content == null) {
        break missingId;
      }

      id = R.id.tv_type3_title;
      TextView tvType3Title = rootView.findViewById(id);
      if (tvType3Title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentQingQiuMallBinding((ConstraintLayout) rootView, ivType1, ivType2, ivType3,
          ivTypeImg, tvType1Content, tvType1Title, tvType2Content, tvType2Title, tvType3Content,
          tvType3Title);
    }
    // The id left by the break becomes readable text such as one ending in id/iv_type3, so the
    // exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
