/*
 * Wraps the activity_introduce_detail layout, whose root is a FrameLayout, with direct references
 * to its background image and content text. inflate builds the view tree and hands the root to
 * bind. bind looks up both children by id in a fixed order and throws on the first one absent.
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

import com.galvonex.zhtv.lan.R;

public final class ActivityIntroduceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntroduceBg;

  @NonNull
  public final TextView tvIntroduceContent;

  private ActivityIntroduceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIntroduceBg, @NonNull TextView tvIntroduceContent) {
    this.rootView = rootView;
    this.ivIntroduceBg = ivIntroduceBg;
    this.tvIntroduceContent = tvIntroduceContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens on the next
    // lines, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_introduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed. If tv_introduce_content is absent, the
    // message names that id, not iv_introduce_bg, which was already found.
    missingId: {
      id = R.id.iv_introduce_bg;
      ImageView ivIntroduceBg = (ImageView) rootView.findViewById(id);
      if (ivIntroduceBg == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = (TextView) rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      return new ActivityIntroduceDetailBinding((FrameLayout) rootView, ivIntroduceBg,
          tvIntroduceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
