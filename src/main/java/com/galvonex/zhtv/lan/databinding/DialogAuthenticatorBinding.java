/*
 * Binds the authenticator dialog layout to final fields: a LinearLayout root with confirm and
 * finish buttons, three text inputs, a QR-code image and a scan-QR container. inflate creates the
 * layout and passes its root to bind. bind resolves the seven child ids in turn and throws if any
 * is absent, so a returned instance has every field set.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText etAuthenticator;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etRoomNum;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llScanQrCode;

  /**
   * Stores views that bind has already checked. It is private, so no other path can build a
   * binding with null views.
   */
  private DialogAuthenticatorBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnFinish, @NonNull EditText etAuthenticator, @NonNull EditText etDeviceName,
      @NonNull EditText etRoomNum, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llScanQrCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFinish = btnFinish;
    this.etAuthenticator = etAuthenticator;
    this.etDeviceName = etDeviceName;
    this.etRoomNum = etRoomNum;
    this.ivQrCode = ivQrCode;
    this.llScanQrCode = llScanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching by hand below
    // means bind still receives that root and not the parent.
    View root = inflater.inflate(R.layout.dialog_authenticator, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticatorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run from btn_confirm to ll_scan_qr_code. The first one that returns null breaks out
    // of this block, and later ids are never checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.et_authenticator;
      EditText etAuthenticator = rootView.findViewById(id);
      if (etAuthenticator == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_room_num;
      EditText etRoomNum = rootView.findViewById(id);
      if (etRoomNum == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr_code;
      LinearLayout llScanQrCode = rootView.findViewById(id);
      if (llScanQrCode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new DialogAuthenticatorBinding((LinearLayout) rootView, btnConfirm, btnFinish,
          etAuthenticator, etDeviceName, etRoomNum, ivQrCode, llScanQrCode);
    }
    // The id left from the failed lookup becomes its resource name in the message, for example the
    // name of et_room_num when that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
