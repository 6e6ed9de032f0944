/*
 * Binds the server_set layout to a holder with typed references to its confirm button, three
 * EditText fields, a hint TextView and a GradientTextView title. inflate builds the view tree and
 * passes its root to bind. bind looks up the six ids in a fixed order, and only if all are present
 * does it cast the root to LinearLayout and build the holder. A missing id ends the lookups and is
 * reported by resource name in a NullPointerException, so callers can read or set these views
 * through this object without null checks.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.GradientTextView;

public final class ServerSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRoomNumber;

  @NonNull
  public final EditText etStandbyServiceIp;

  @NonNull
  public final TextView serverSetHint;

  @NonNull
  public final EditText serviceIp;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Private so instances come only from bind, which ensures every argument is non-null.
   */
  private ServerSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etRoomNumber, @NonNull EditText etStandbyServiceIp,
      @NonNull TextView serverSetHint, @NonNull EditText serviceIp,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRoomNumber = etRoomNumber;
    this.etStandbyServiceIp = etStandbyServiceIp;
    this.serverSetHint = serverSetHint;
    this.serviceIp = serviceIp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, passing false and attaching by hand keeps a single attach
    // path; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.server_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerSetBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_room_number;
      EditText etRoomNumber = rootView.findViewById(id);
      if (etRoomNumber == null) {
        break missingId;
      }

      id = R.id.et_standby_service_ip;
      EditText etStandbyServiceIp = rootView.findViewById(id);
      if (etStandbyServiceIp == null) {
        break missingId;
      }

      id = R.id.server_set_hint;
      TextView serverSetHint = rootView.findViewById(id);
      if (serverSetHint == null) {
        break missingId;
      }

      id = R.id.service_ip;
      EditText serviceIp = rootView.findViewById(id);
      if (serviceIp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ServerSetBinding((LinearLayout) rootView, btnConfirm, etRoomNumber,
          etStandbyServiceIp, serverSetHint, serviceIp, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if btn_confirm is found but et_room_number is not, et_room_number is reported
    // and the four later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
