/*
 * Binds the popup_live_verify_pwd layout: a LinearLayout root holding a Button, an EditText and a
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * three children by id and throws a NullPointerException naming the first id it cannot find.
 * Fields are final and set once, so a binding always refers to the views it was built from.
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

public final class PopupLiveVerifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final TextView tvPwdLive;

  private PopupLiveVerifyPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etInputPwd, @NonNull TextView tvPwdLive) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInputPwd = etInputPwd;
    this.tvPwdLive = tvPwdLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation because inflating with attach true would return
    // parent instead of the new root, and bind needs the root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_live_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveVerifyPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order btn_confirm, et_input_pwd, tv_pwd_live decides which id is reported when more
      // than one is missing.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      EditText etInputPwd = rootView.findViewById(id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_live;
      TextView tvPwdLive = rootView.findViewById(id);
      if (tvPwdLive == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new PopupLiveVerifyPwdBinding((LinearLayout) rootView, btnConfirm, etInputPwd,
          tvPwdLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
