/*
 * Binds the views of the dialog_welcome_xiezhu layout to final fields: a LinearLayout root with
 * two language buttons, a signature image and three text views. Both inflate overloads inflate
 * that layout and pass the root to bind, which also accepts a tree the caller inflated. bind
 * checks the six child IDs in field order. It returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogWelcomeXiezhuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private DialogWelcomeXiezhuBinding(@NonNull LinearLayout rootView, @NonNull Button btnLanguage1,
      @NonNull Button btnLanguage2, @NonNull ImageView ivSignature,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.ivSignature = ivSignature;
    this.tvCountdownTime = tvCountdownTime;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeXiezhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeXiezhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_welcome_xiezhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeXiezhuBinding bind(@NonNull View rootView) {
    // Stays in scope after the block so the error path knows which lookup failed.
    int id;
    // Any missing view breaks straight to the throw, so later IDs are not checked once one is
    // absent.
    missingId: {
      id = R.id.btn_language1;
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogWelcomeXiezhuBinding((LinearLayout) rootView, btnLanguage1, btnLanguage2,
          ivSignature, tvCountdownTime, tvDialogContent, tvDialogTitle);
    }
    // The resource name turns the numeric ID into a readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
