/*
 * Binds view_float_control_key: a LinearLayout root holding a Button, btConfirm, and an EditText,
 * etInputPwd. Each inflate overload inflates the layout and passes its root to bind, which finds
 * btConfirm and then etInputPwd under that root. The binding is built only when both are present.
 * Otherwise the first missing ID ends the search and a NullPointerException reports its full
 * resource name.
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

public final class ViewFloatControlKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etInputPwd;

  private ViewFloatControlKeyBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etInputPwd) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etInputPwd = etInputPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatControlKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatControlKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs to cast and search.
    View root = inflater.inflate(R.layout.view_float_control_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatControlKeyBinding bind(@NonNull View rootView) {
    // Resolve each required child view; a missing one breaks out with its ID.
    int id;
    missingId: {
      Button btConfirm = rootView.findViewById(R.id.bt_confirm);
      if (btConfirm == null) {
        id = R.id.bt_confirm;
        break missingId;
      }
      EditText etInputPwd = rootView.findViewById(R.id.et_input_pwd);
      // Checked after btConfirm, so if both views are absent the error names bt_confirm, not
      // et_input_pwd.
      if (etInputPwd == null) {
        id = R.id.et_input_pwd;
        break missingId;
      }
      return new ViewFloatControlKeyBinding((LinearLayout) rootView, btConfirm, etInputPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
