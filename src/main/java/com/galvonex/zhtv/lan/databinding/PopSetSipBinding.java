/*
 * Inflates or wraps the pop_set_sip layout and exposes its two buttons and four text fields as
 * final fields. Both inflate overloads pass the root to bind, which looks up the six views in a
 * fixed order and stops at the first one absent, so a returned binding always holds all six. The
 * binding only stores references; reading the fields' text and handling the buttons is left to the
 * caller.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopSetSipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearSipSet;

  @NonNull
  public final Button btnConfirmSipSet;

  @NonNull
  public final EditText etInputSipName;

  @NonNull
  public final EditText etInputSipNumber;

  @NonNull
  public final EditText etInputSipPwd;

  @NonNull
  public final EditText etInputSipServer;

  private PopSetSipBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearSipSet,
      @NonNull Button btnConfirmSipSet, @NonNull EditText etInputSipName,
      @NonNull EditText etInputSipNumber, @NonNull EditText etInputSipPwd,
      @NonNull EditText etInputSipServer) {
    this.rootView = rootView;
    this.btnClearSipSet = btnClearSipSet;
    this.btnConfirmSipSet = btnConfirmSipSet;
    this.etInputSipName = etInputSipName;
    this.etInputSipNumber = etInputSipNumber;
    this.etInputSipPwd = etInputSipPwd;
    this.etInputSipServer = etInputSipServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetSipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root joins it through addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_set_sip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetSipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: clear button, confirm button, then name, number, password and
      // server fields; the first null ends the search.
      id = R.id.btn_clear_sip_set;
      Button btnClearSipSet = rootView.findViewById(id);
      if (btnClearSipSet == null) {
        break missingId;
      }

      id = R.id.btn_confirm_sip_set;
      Button btnConfirmSipSet = rootView.findViewById(id);
      if (btnConfirmSipSet == null) {
        break missingId;
      }

      id = R.id.et_input_sip_name;
      EditText etInputSipName = rootView.findViewById(id);
      if (etInputSipName == null) {
        break missingId;
      }

      id = R.id.et_input_sip_number;
      EditText etInputSipNumber = rootView.findViewById(id);
      if (etInputSipNumber == null) {
        break missingId;
      }

      id = R.id.et_input_sip_pwd;
      EditText etInputSipPwd = rootView.findViewById(id);
      if (etInputSipPwd == null) {
        break missingId;
      }

      id = R.id.et_input_sip_server;
      EditText etInputSipServer = rootView.findViewById(id);
      if (etInputSipServer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new PopSetSipBinding((LinearLayout) rootView, btnClearSipSet, btnConfirmSipSet,
          etInputSipName, etInputSipNumber, etInputSipPwd, etInputSipServer);
    }
    // id still holds the failed lookup; e.g. if et_input_sip_number is missing, the two buttons
    // and the name field were found, the password and server fields are never searched, and the
    // message names et_input_sip_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
