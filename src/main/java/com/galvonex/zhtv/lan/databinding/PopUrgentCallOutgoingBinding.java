/*
 * Inflates or wraps the pop_urgent_call_outgoing layout and exposes its voice and cancel buttons
 * and its hint and title TextViews. Both inflate overloads end in bind, which looks up the four
 * views in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id. Each instance comes from bind, so all four fields are non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopUrgentCallOutgoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCallVoice;

  @NonNull
  public final Button btnCancelCall;

  @NonNull
  public final TextView tvUrgentCallHint;

  @NonNull
  public final TextView tvUrgentCallTitle;

  private PopUrgentCallOutgoingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCallVoice, @NonNull Button btnCancelCall,
      @NonNull TextView tvUrgentCallHint, @NonNull TextView tvUrgentCallTitle) {
    this.rootView = rootView;
    this.btnCallVoice = btnCallVoice;
    this.btnCancelCall = btnCancelCall;
    this.tvUrgentCallHint = tvUrgentCallHint;
    this.tvUrgentCallTitle = tvUrgentCallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUrgentCallOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUrgentCallOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root out of parent until addView below, which runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_urgent_call_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUrgentCallOutgoingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searched in order: voice button, cancel button, hint text, then title text; a null ends
      // the search at once.
      id = R.id.btn_call_voice;
      Button btnCallVoice = rootView.findViewById(id);
      if (btnCallVoice == null) {
        break missingId;
      }

      id = R.id.btn_cancel_call;
      Button btnCancelCall = rootView.findViewById(id);
      if (btnCancelCall == null) {
        break missingId;
      }

      id = R.id.tv_urgent_call_hint;
      TextView tvUrgentCallHint = rootView.findViewById(id);
      if (tvUrgentCallHint == null) {
        break missingId;
      }

      id = R.id.tv_urgent_call_title;
      TextView tvUrgentCallTitle = rootView.findViewById(id);
      if (tvUrgentCallTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a RelativeLayout.
      return new PopUrgentCallOutgoingBinding((RelativeLayout) rootView, btnCallVoice,
          btnCancelCall, tvUrgentCallHint, tvUrgentCallTitle);
    }
    // id still holds the lookup that failed; e.g. with btn_cancel_call absent, btn_call_voice was
    // found, neither TextView is searched, and the message names btn_cancel_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
