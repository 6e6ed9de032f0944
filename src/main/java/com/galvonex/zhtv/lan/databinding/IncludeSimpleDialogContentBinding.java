/*
 * Wraps a dialog-content layout made of one TextView. The root itself serves as the content field,
 * so bind does no child lookup and getRoot and content return the same view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class IncludeSimpleDialogContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private IncludeSimpleDialogContentBinding(@NonNull TextView rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSimpleDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so no layout parameters come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSimpleDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_simple_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSimpleDialogContentBinding bind(@NonNull View rootView) {
    // This null check stands in for the lookup step. With no children to find, the only failure is
    // a null root, and it is reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so content and getRoot() are the same object. A root
    // that is not a TextView throws ClassCastException.
    TextView content = (TextView) rootView;

    return new IncludeSimpleDialogContentBinding((TextView) rootView, content);
  }
}
