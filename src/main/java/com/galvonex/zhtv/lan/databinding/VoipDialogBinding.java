/*
 * Holds typed references to the views of the voip_dialog layout so callers can use them without
 * looking each one up. Either inflate method builds the layout and passes its root to bind. bind
 * finds every required child by ID and fails as soon as one is missing, so a returned instance
 * always has all its fields set. The fields are final and set only in the private constructor.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * The buttons, the password field, the two layouts and the checkbox with its label are all
 * required, so a layout that drops any of these IDs fails at bind time instead of later.
 */
public final class VoipDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout, the same
   * type bind casts the layout root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final Button dialogDeleteButton;

  @NonNull
  public final LinearLayout dialogDoNotAskAgainLayout;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final EditText dialogPassword;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogZrtpLayout;

  @NonNull
  public final CheckBox doNotAskAgain;

  @NonNull
  public final TextView doNotAskAgainLabel;

  @NonNull
  public final TextView zrtpSasLocal;

  @NonNull
  public final TextView zrtpSasRemote;

  private VoipDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancelButton,
      @NonNull Button dialogDeleteButton, @NonNull LinearLayout dialogDoNotAskAgainLayout,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMessage,
      @NonNull Button dialogOkButton, @NonNull EditText dialogPassword,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogZrtpLayout,
      @NonNull CheckBox doNotAskAgain, @NonNull TextView doNotAskAgainLabel,
      @NonNull TextView zrtpSasLocal, @NonNull TextView zrtpSasRemote) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogDeleteButton = dialogDeleteButton;
    this.dialogDoNotAskAgainLayout = dialogDoNotAskAgainLayout;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogOkButton = dialogOkButton;
    this.dialogPassword = dialogPassword;
    this.dialogTitle = dialogTitle;
    this.dialogZrtpLayout = dialogZrtpLayout;
    this.doNotAskAgain = doNotAskAgain;
    this.doNotAskAgainLabel = doNotAskAgainLabel;
    this.zrtpSasLocal = zrtpSasLocal;
    this.zrtpSasRemote = zrtpSasRemote;
  }

  /**
   * Returns the exact view passed to bind, which is the layout root when built through either
   * inflate method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new layout root when attachToRoot is true,
    // so inflation is done detached and the root is added by hand; that way bind receives the
    // layout root, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.voip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoipDialogBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the ID of the first view not
    // found.
    int id;
    // Each break leaves the block early, skipping construction and going straight to the error
    // path below.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the error names the
      // first missing one in this sequence.
      id = R.id.dialog_cancel_button;
      Button dialogCancelButton = rootView.findViewById(id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_delete_button;
      Button dialogDeleteButton = rootView.findViewById(id);
      if (dialogDeleteButton == null) {
        break missingId;
      }

      id = R.id.dialog_do_not_ask_again_layout;
      LinearLayout dialogDoNotAskAgainLayout = rootView.findViewById(id);
      if (dialogDoNotAskAgainLayout == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = rootView.findViewById(id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_password;
      EditText dialogPassword = rootView.findViewById(id);
      if (dialogPassword == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_zrtp_layout;
      LinearLayout dialogZrtpLayout = rootView.findViewById(id);
      if (dialogZrtpLayout == null) {
        break missingId;
      }

      id = R.id.doNotAskAgain;
      CheckBox doNotAskAgain = rootView.findViewById(id);
      if (doNotAskAgain == null) {
        break missingId;
      }

      id = R.id.doNotAskAgainLabel;
      TextView doNotAskAgainLabel = rootView.findViewById(id);
      if (doNotAskAgainLabel == null) {
        break missingId;
      }

      id = R.id.zrtp_sas_local;
      TextView zrtpSasLocal = rootView.findViewById(id);
      if (zrtpSasLocal == null) {
        break missingId;
      }

      id = R.id.zrtp_sas_remote;
      TextView zrtpSasRemote = rootView.findViewById(id);
      if (zrtpSasRemote == null) {
        break missingId;
      }

      // The cast expects the root of voip_dialog to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new VoipDialogBinding((LinearLayout) rootView, dialogCancelButton, dialogDeleteButton,
          dialogDoNotAskAgainLayout, dialogIcon, dialogMessage, dialogOkButton, dialogPassword,
          dialogTitle, dialogZrtpLayout, doNotAskAgain, doNotAskAgainLabel, zrtpSasLocal,
          zrtpSasRemote);
    }
    // Turns the numeric ID into its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
