/*
 * Wraps the views of the pop_video_conference_dialer layout: twelve keypad keys of type Digit, an
 * AddressText and two ImageViews under a FrameLayout root. Both inflate overloads end in bind, as
 * do callers that already hold an inflated view. bind looks up every view by id and either builds
 * the binding or throws. The fields are final and set once, so a binding keeps pointing at the
 * views of the one root it was built from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;
import com.galvonex.zhtv.lan.voip.dialer.views.Digit;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing which
 * layout this is.
 */
public final class PopVideoConferenceDialerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind checks each public view field against null before the constructor runs, so none is null
   * on a built instance.
   */
  @NonNull
  public final Digit Digit00;

  @NonNull
  public final Digit Digit1;

  @NonNull
  public final Digit Digit2;

  @NonNull
  public final Digit Digit3;

  @NonNull
  public final Digit Digit4;

  @NonNull
  public final Digit Digit5;

  @NonNull
  public final Digit Digit6;

  @NonNull
  public final Digit Digit7;

  @NonNull
  public final Digit Digit8;

  @NonNull
  public final Digit Digit9;

  @NonNull
  public final Digit DigitHash;

  @NonNull
  public final Digit DigitStar;

  @NonNull
  public final AddressText addressTextCall;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCallBottom;

  /**
   * Private, so every instance comes from bind. The argument order must match the call at the end
   * of bind: swapping two Digit arguments would still compile but bind the wrong keys.
   */
  private PopVideoConferenceDialerBinding(@NonNull FrameLayout rootView, @NonNull Digit Digit00,
      @NonNull Digit Digit1, @NonNull Digit Digit2, @NonNull Digit Digit3, @NonNull Digit Digit4,
      @NonNull Digit Digit5, @NonNull Digit Digit6, @NonNull Digit Digit7, @NonNull Digit Digit8,
      @NonNull Digit Digit9, @NonNull Digit DigitHash, @NonNull Digit DigitStar,
      @NonNull AddressText addressTextCall, @NonNull ImageView ivCall,
      @NonNull ImageView ivCallBottom) {
    this.rootView = rootView;
    this.Digit00 = Digit00;
    this.Digit1 = Digit1;
    this.Digit2 = Digit2;
    this.Digit3 = Digit3;
    this.Digit4 = Digit4;
    this.Digit5 = Digit5;
    this.Digit6 = Digit6;
    this.Digit7 = Digit7;
    this.Digit8 = Digit8;
    this.Digit9 = Digit9;
    this.DigitHash = DigitHash;
    this.DigitStar = DigitStar;
    this.addressTextCall = addressTextCall;
    this.ivCall = ivCall;
    this.ivCallBottom = ivCallBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static PopVideoConferenceDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoConferenceDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater still uses parent to build layout parameters but returns the
    // new root rather than parent, which is the view bind needs. The root is added by hand only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_video_conference_dialer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoConferenceDialerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is named,
      // starting with Digit00.
      id = R.id.Digit00;
      Digit Digit00 = rootView.findViewById(id);
      if (Digit00 == null) {
        break missingId;
      }

      id = R.id.Digit1;
      Digit Digit1 = rootView.findViewById(id);
      if (Digit1 == null) {
        break missingId;
      }

      id = R.id.Digit2;
      Digit Digit2 = rootView.findViewById(id);
      if (Digit2 == null) {
        break missingId;
      }

      id = R.id.Digit3;
      Digit Digit3 = rootView.findViewById(id);
      if (Digit3 == null) {
        break missingId;
      }

      id = R.id.Digit4;
      Digit Digit4 = rootView.findViewById(id);
      if (Digit4 == null) {
        break missingId;
      }

      id = R.id.Digit5;
      Digit Digit5 = rootView.findViewById(id);
      if (Digit5 == null) {
        break missingId;
      }

      id = R.id.Digit6;
      Digit Digit6 = rootView.findViewById(id);
      if (Digit6 == null) {
        break missingId;
      }

      id = R.id.Digit7;
      Digit Digit7 = rootView.findViewById(id);
      if (Digit7 == null) {
        break missingId;
      }

      id = R.id.Digit8;
      Digit Digit8 = rootView.findViewById(id);
      if (Digit8 == null) {
        break missingId;
      }

      id = R.id.Digit9;
      Digit Digit9 = rootView.findViewById(id);
      if (Digit9 == null) {
        break missingId;
      }

      id = R.id.DigitHash;
      Digit DigitHash = rootView.findViewById(id);
      if (DigitHash == null) {
        break missingId;
      }

      id = R.id.DigitStar;
      Digit DigitStar = rootView.findViewById(id);
      if (DigitStar == null) {
        break missingId;
      }

      id = R.id.address_text_call;
      AddressText addressTextCall = rootView.findViewById(id);
      if (addressTextCall == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_call_bottom;
      ImageView ivCallBottom = rootView.findViewById(id);
      if (ivCallBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type raises
      // ClassCastException here, after every lookup has passed.
      return new PopVideoConferenceDialerBinding((FrameLayout) rootView, Digit00, Digit1, Digit2,
          Digit3, Digit4, Digit5, Digit6, Digit7, Digit8, Digit9, DigitHash, DigitStar,
          addressTextCall, ivCall, ivCallBottom);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName turns it
    // into the package:type/entry form, so a missing iv_call yields a name ending in id/iv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
