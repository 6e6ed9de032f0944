/*
 * Binds the video_list_switch_page layout, whose root is a LinearLayout. bind requires three child
 * views: nextPage, pageText and prePage. It returns a holder only when all three are found, and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class VideoListSwitchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ImageView prePage;

  private VideoListSwitchPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView nextPage,
      @NonNull TextView pageText, @NonNull ImageView prePage) {
    this.rootView = rootView;
    this.nextPage = nextPage;
    this.pageText = pageText;
    this.prePage = prePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListSwitchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListSwitchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens through addView, so
    // bind receives the inflated root rather than parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_list_switch_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListSwitchPageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The order is next_page, page_text, pre_page. If both arrow views are missing, next_page is
      // the one named in the error.
      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.page_text;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.pre_page;
      ImageView prePage = ViewBindings.findChildViewById(rootView, id);
      if (prePage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type causes a ClassCastException here.
      return new VideoListSwitchPageBinding((LinearLayout) rootView, nextPage, pageText, prePage);
    }
    // Reached only through a break, with id still set to the view that was not found;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
