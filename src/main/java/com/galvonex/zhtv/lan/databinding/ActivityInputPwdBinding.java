/*
 * Holds typed references to the views of the activity_input_pwd layout so callers do not have to
 * search the tree again. Either inflate overload builds the layout and passes its root to bind,
 * which finds each required child by id and fails on the first one missing. bind alone can wrap a
 * root that was inflated elsewhere. The fields are fixed at construction, and only this class's
 * factory methods create instances.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityInputPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView inputPassword;

  @NonNull
  public final EditText ip1;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is not a child lookup: bind fills it with the root itself, so serverIp and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout serverIp;

  private ActivityInputPwdBinding(@NonNull FrameLayout rootView, @NonNull Button confirm,
      @NonNull TextView hintText, @NonNull TextView inputPassword, @NonNull EditText ip1,
      @NonNull ImageView ivBg, @NonNull FrameLayout serverIp) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.hintText = hintText;
    this.inputPassword = inputPassword;
    this.ip1 = ip1;
    this.ivBg = ivBg;
    this.serverIp = serverIp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // layout params. Attaching happens explicitly below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block with id still holding the id that failed. For
    // example, if a layout lacks hint_text, the lookup stops right after confirm is found and the
    // message names the hint_text resource.
    missingId: {
      id = R.id.confirm;
      Button confirm = (Button) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextView inputPassword = (TextView) rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ip1;
      EditText ip1 = (EditText) rootView.findViewById(id);
      if (ip1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is reused rather than searched. The cast in the return throws ClassCastException
      // if the layout root is not a FrameLayout.
      FrameLayout serverIp = (FrameLayout) rootView;

      return new ActivityInputPwdBinding((FrameLayout) rootView, confirm, hintText, inputPassword,
          ip1, ivBg, serverIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
