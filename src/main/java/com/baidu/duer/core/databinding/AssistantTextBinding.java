/*
 * Binds the assistant_text layout: a LinearLayout root with a title and a content TextView.
 * inflate creates the layout and hands the root to bind, which looks up both text views, keeps the
 * root under the field text and builds the instance. A missing view ends in a NullPointerException
 * carrying its resource name.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * text is the root itself, so text and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AssistantTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout text,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.text = text;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.assistant_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other type throws ClassCastException here rather than
      // reporting a missing id.
      LinearLayout text = (LinearLayout) rootView;

      // tvContent is looked up before tvTitle, so when both are missing the message names
      // tvContent.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AssistantTextBinding((LinearLayout) rootView, text, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
