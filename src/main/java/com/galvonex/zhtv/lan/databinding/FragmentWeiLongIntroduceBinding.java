/*
 * Gives typed access to an introduction screen whose LinearLayout root holds a Banner inside a
 * FrameLayout container, plus title, content and page-index labels. The one-argument inflate calls
 * the three-argument one, which inflates the layout and passes the root to bind. bind can also
 * wrap a root the caller already holds. Every field is set once in the private constructor, so the
 * references stay fixed for the life of the binding.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class FragmentWeiLongIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvTitle;

  private FragmentWeiLongIntroduceBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flBannerContainer, @NonNull TextView tvContent,
      @NonNull TextView tvPageIndex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBannerContainer = flBannerContainer;
    this.tvContent = tvContent;
    this.tvPageIndex = tvPageIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeiLongIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root is left without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeiLongIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false sizes the root for that parent without adding it.
    // Attaching happens only through the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wei_long_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeiLongIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order banner, fl_banner_container, tv_content, tv_page_index, tv_title.
    // The first null stops the scan, so only that id is reported even when later views are also
    // absent.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = rootView.findViewById(id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = rootView.findViewById(id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWeiLongIntroduceBinding((LinearLayout) rootView, banner,
          flBannerContainer, tvContent, tvPageIndex, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // ending in id/tv_title when tv_title is missing, so the exception shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
