/*
 * Binds the marquee_layout layout, whose root is a HorizontalScrollView containing a FrameLayout
 * with two text views. inflate creates the tree and passes the root to bind. bind looks up
 * first_text, second_text and text_content by id and returns a binding, or throws a
 * NullPointerException naming the first one that is absent. The scrollView field is the root
 * itself, not a looked-up child.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class MarqueeLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView firstText;

  /**
   * Same object as rootView, so getRoot() and scrollView can be used interchangeably.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout textContent;

  private MarqueeLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView firstText, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView secondText, @NonNull FrameLayout textContent) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.scrollView = scrollView;
    this.secondText = secondText;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marquee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      // Taken by casting the root instead of by findViewById, so it can never be the missing view
      // and leaves id unchanged. A root that is not a HorizontalScrollView throws
      // ClassCastException here, before second_text is searched.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text_content;
      FrameLayout textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new MarqueeLayoutBinding((HorizontalScrollView) rootView, firstText, scrollView,
          secondText, textContent);
    }
    // id still holds the last id tried, which is first_text, second_text or text_content, never
    // the scroll view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
