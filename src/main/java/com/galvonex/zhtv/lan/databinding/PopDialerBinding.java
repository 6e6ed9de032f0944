/*
 * Binds the pop_dialer layout to an object that holds its FrameLayout root, twelve views of type
 * Digit and one AddressText. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each id in turn, stops at the first one that is absent and throws a
 * NullPointerException naming it, so the private constructor only receives found views. The fields
 * are final, which keeps the instance tied to the tree it was bound from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;
import com.galvonex.zhtv.lan.voip.dialer.views.Digit;

public final class PopDialerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names keep the ids' capital letters as they stand. Digit00 comes first, matching bind's
   * lookup order, which puts Digit00 ahead of Digit1.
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

  /**
   * Takes the root and then thirteen views, twelve of them of type Digit. Two Digit arguments
   * swapped in bind's call would compile and attach the wrong view to a field, so the order here
   * and there must match.
   */
  private PopDialerBinding(@NonNull FrameLayout rootView, @NonNull Digit Digit00,
      @NonNull Digit Digit1, @NonNull Digit Digit2, @NonNull Digit Digit3, @NonNull Digit Digit4,
      @NonNull Digit Digit5, @NonNull Digit Digit6, @NonNull Digit Digit7, @NonNull Digit Digit8,
      @NonNull Digit Digit9, @NonNull Digit DigitHash, @NonNull Digit DigitStar,
      @NonNull AddressText addressTextCall) {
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching, when asked for, goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_dialer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go Digit00, Digit1 to Digit9, DigitHash, DigitStar, then address_text_call. If
      // both DigitHash and address_text_call were absent, the break happens at DigitHash and only
      // that id is reported.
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
      // This last lookup is typed AddressText, so the view under address_text_call must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AddressText addressTextCall = rootView.findViewById(id);
      if (addressTextCall == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast to FrameLayout runs last,
      // so a root of another class is caught only once every id was found.
      return new PopDialerBinding((FrameLayout) rootView, Digit00, Digit1, Digit2, Digit3, Digit4,
          Digit5, Digit6, Digit7, Digit8, Digit9, DigitHash, DigitStar, addressTextCall);
    }
    // id still holds the id whose lookup failed. The message carries its full resource name, e.g.
    // "com.galvonex.zhtv.lan:id/DigitHash".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get a full binding or this exception, which also passes out
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
