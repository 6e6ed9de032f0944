/*
 * Inflates or wraps the assistant_basic layout and exposes four child views found by id (content,
 * image, scrollview and title) together with the root. The root is available both through getRoot
 * and as the field basic. Every path to an instance passes through bind, which throws rather than
 * return a binding with a missing view.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout basic;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  private AssistantBasicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout basic,
      @NonNull TextView content, @NonNull ImageView image, @NonNull ScrollView scrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.basic = basic;
    this.content = content;
    this.image = image;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; addView does it afterwards, so attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static AssistantBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails at the first cast with ClassCastException, before
   * any id is checked.
   */
  @NonNull
  public static AssistantBasicBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      RelativeLayout basic = (RelativeLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AssistantBasicBinding((RelativeLayout) rootView, basic, content, image, scrollview,
          title);
    }
    // For example, if content and image are found but scrollview is absent, id holds
    // R.id.scrollview and the message names ":id/scrollview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
