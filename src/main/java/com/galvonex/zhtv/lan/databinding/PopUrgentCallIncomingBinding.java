/*
 * Inflates or wraps the pop_urgent_call_incoming layout and exposes its answer and cancel buttons
 * and its two TextViews. Both inflate overloads pass the root to bind, which looks up the four
 * views in a fixed order and stops at the first one absent, so a returned binding holds all four.
 * R.id values are shared across the app's layouts, so btn_cancel_call and tv_urgent_call_hint are
 * the same id constants PopUrgentCallOutgoingBinding looks up.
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

public final class PopUrgentCallIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCallAnswer;

  @NonNull
  public final Button btnCancelCall;

  @NonNull
  public final TextView tvUrgentCallHint;

  @NonNull
  public final TextView tvUrgentCallSipName;

  private PopUrgentCallIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCallAnswer, @NonNull Button btnCancelCall,
      @NonNull TextView tvUrgentCallHint, @NonNull TextView tvUrgentCallSipName) {
    this.rootView = rootView;
    this.btnCallAnswer = btnCallAnswer;
    this.btnCancelCall = btnCancelCall;
    this.tvUrgentCallHint = tvUrgentCallHint;
    this.tvUrgentCallSipName = tvUrgentCallSipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUrgentCallIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUrgentCallIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the root on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_urgent_call_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUrgentCallIncomingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of lookups: answer button, cancel button, hint text, then name text; the first null
      // ends the search.
      id = R.id.btn_call_answer;
      Button btnCallAnswer = rootView.findViewById(id);
      if (btnCallAnswer == null) {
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

      id = R.id.tv_urgent_call_sip_name;
      TextView tvUrgentCallSipName = rootView.findViewById(id);
      if (tvUrgentCallSipName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PopUrgentCallIncomingBinding((RelativeLayout) rootView, btnCallAnswer,
          btnCancelCall, tvUrgentCallHint, tvUrgentCallSipName);
    }
    // id holds the failed lookup; e.g. if tv_urgent_call_hint is missing, both buttons were found,
    // tv_urgent_call_sip_name is never searched, and the message names tv_urgent_call_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
