/*
 * Holds typed references to the views of the dialer layout: a RelativeLayout root with twelve
 * Digit keys, an address field and its bar, the keypad table, an erase button, two CallButton
 * views and a registration-status row with a number label. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up every view by id and only then builds the
 * instance, so a returned binding never has a null field. If the layout lacks any listed id, bind
 * throws instead of returning.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.voip.call.views.CallButton;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;
import com.galvonex.zhtv.lan.voip.dialer.views.Digit;
import com.galvonex.zhtv.lan.voip.dialer.views.EraseButton;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads, and every
 * field is final and set once.
 */
public final class DialerBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same View that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the twelve Digit fields below maps to one keypad id, and bind looks them up in this
   * order, with DigitHash and DigitStar coming after Digit9.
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
  public final AddressText address;

  @NonNull
  public final RelativeLayout addressBar;

  @NonNull
  public final TableLayout dialerLayout;

  @NonNull
  public final EraseButton erase;

  /**
   * ivCallStart and startCall have the same CallButton type but are bound from different ids,
   * iv_call_start and start_call.
   */
  @NonNull
  public final CallButton ivCallStart;

  @NonNull
  public final ImageView ivRegisterStatus;

  @NonNull
  public final LinearLayout llRegisterStatus;

  @NonNull
  public final CallButton startCall;

  @NonNull
  public final TextView tvRegisterStatus;

  @NonNull
  public final TextView tvSipNumber;

  /**
   * Only stores its arguments and does no null checks, because bind has already rejected any
   * missing view before calling it.
   */
  private DialerBinding(@NonNull RelativeLayout rootView, @NonNull Digit Digit00,
      @NonNull Digit Digit1, @NonNull Digit Digit2, @NonNull Digit Digit3, @NonNull Digit Digit4,
      @NonNull Digit Digit5, @NonNull Digit Digit6, @NonNull Digit Digit7, @NonNull Digit Digit8,
      @NonNull Digit Digit9, @NonNull Digit DigitHash, @NonNull Digit DigitStar,
      @NonNull AddressText address, @NonNull RelativeLayout addressBar,
      @NonNull TableLayout dialerLayout, @NonNull EraseButton erase,
      @NonNull CallButton ivCallStart, @NonNull ImageView ivRegisterStatus,
      @NonNull LinearLayout llRegisterStatus, @NonNull CallButton startCall,
      @NonNull TextView tvRegisterStatus, @NonNull TextView tvSipNumber) {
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
    this.address = address;
    this.addressBar = addressBar;
    this.dialerLayout = dialerLayout;
    this.erase = erase;
    this.ivCallStart = ivCallStart;
    this.ivRegisterStatus = ivRegisterStatus;
    this.llRegisterStatus = llRegisterStatus;
    this.startCall = startCall;
    this.tvRegisterStatus = tvRegisterStatus;
    this.tvSipNumber = tvSipNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the inflated root. Adding the root by hand keeps bind working
    // on the layout's own root, and passing parent still lets the inflater create layout params
    // from it.
    View root = inflater.inflate(R.layout.dialer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.Digit00;
      // findViewById searches rootView and its whole subtree. Because the result is assigned to a
      // Digit, a view with this id of another type fails with ClassCastException rather than a
      // null.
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

      id = R.id.address;
      AddressText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_bar;
      RelativeLayout addressBar = rootView.findViewById(id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.dialerLayout;
      TableLayout dialerLayout = rootView.findViewById(id);
      if (dialerLayout == null) {
        break missingId;
      }

      id = R.id.erase;
      EraseButton erase = rootView.findViewById(id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.iv_call_start;
      CallButton ivCallStart = rootView.findViewById(id);
      if (ivCallStart == null) {
        break missingId;
      }

      id = R.id.iv_register_status;
      ImageView ivRegisterStatus = rootView.findViewById(id);
      if (ivRegisterStatus == null) {
        break missingId;
      }

      id = R.id.ll_register_status;
      LinearLayout llRegisterStatus = rootView.findViewById(id);
      if (llRegisterStatus == null) {
        break missingId;
      }

      id = R.id.start_call;
      CallButton startCall = rootView.findViewById(id);
      if (startCall == null) {
        break missingId;
      }

      id = R.id.tv_register_status;
      TextView tvRegisterStatus = rootView.findViewById(id);
      if (tvRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_sip_number;
      TextView tvSipNumber = rootView.findViewById(id);
      if (tvSipNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new DialerBinding((RelativeLayout) rootView, Digit00, Digit1, Digit2, Digit3, Digit4,
          Digit5, Digit6, Digit7, Digit8, Digit9, DigitHash, DigitStar, address, addressBar,
          dialerLayout, erase, ivCallStart, ivRegisterStatus, llRegisterStatus, startCall,
          tvRegisterStatus, tvSipNumber);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
