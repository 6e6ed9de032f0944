/*
 * Binds the activity_wake_up_settings layout, whose root is a RelativeLayout with two buttons, two
 * images, a LinearLayout and fifteen TextViews. Several of the TextViews come in matching groups,
 * such as a label, a number and a unit for each of day, hour and minute. The inflate overloads
 * produce the tree and pass it to bind. bind resolves the views in a fixed order and returns a
 * binding only once all of them are present; otherwise it stops at the first absent one and
 * throws. Every public field of a returned binding is therefore non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * All fields are final and assigned once in the private constructor, so a binding always refers to
 * the same views as the tree it was built from.
 */
public final class ActivityWakeUpSettingsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWake;

  /**
   * Exposed as a LinearLayout; the views it contains are not checked as children of it, only by ID
   * anywhere under the root.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvConfirmReminder;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourNumber;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteNumber;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWakeHint;

  @NonNull
  public final TextView tvWakeUpContent;

  @NonNull
  public final TextView tvYear;

  private ActivityWakeUpSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView ivBg,
      @NonNull ImageView ivWake, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvConfirmReminder, @NonNull TextView tvDay, @NonNull TextView tvDayNumber,
      @NonNull TextView tvDayUnit, @NonNull TextView tvFunctionName, @NonNull TextView tvHour,
      @NonNull TextView tvHourNumber, @NonNull TextView tvHourUnit, @NonNull TextView tvMinute,
      @NonNull TextView tvMinuteNumber, @NonNull TextView tvMinuteUnit, @NonNull TextView tvMonth,
      @NonNull TextView tvWakeHint, @NonNull TextView tvWakeUpContent, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.ivWake = ivWake;
    this.timeLayout = timeLayout;
    this.tvConfirmReminder = tvConfirmReminder;
    this.tvDay = tvDay;
    this.tvDayNumber = tvDayNumber;
    this.tvDayUnit = tvDayUnit;
    this.tvFunctionName = tvFunctionName;
    this.tvHour = tvHour;
    this.tvHourNumber = tvHourNumber;
    this.tvHourUnit = tvHourUnit;
    this.tvMinute = tvMinute;
    this.tvMinuteNumber = tvMinuteNumber;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMonth = tvMonth;
    this.tvWakeHint = tvWakeHint;
    this.tvWakeUpContent = tvWakeUpContent;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWakeUpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives an unattached
    // root with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWakeUpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the layout root itself.
    // Attaching then happens through addView, and a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_wake_up_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWakeUpSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and the first null jumps past the return to the throw
    // with id still set to that view's ID.
    missingId: {
      // Looking up by ID means each view is found under the root no matter how the RelativeLayout
      // nests it.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_wake;
      ImageView ivWake = (ImageView) rootView.findViewById(id);
      if (ivWake == null) {
        break missingId;
      }

      id = R.id.time_layout;
      // A view of a different class under time_layout throws ClassCastException here rather than
      // the missing-view exception.
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_reminder;
      TextView tvConfirmReminder = (TextView) rootView.findViewById(id);
      if (tvConfirmReminder == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // The number and unit views are checked separately. For example, if tv_day_number is absent,
      // the search stops there and tv_day_unit and everything after it go unchecked.
      id = R.id.tv_day_number;
      TextView tvDayNumber = (TextView) rootView.findViewById(id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = (TextView) rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = (TextView) rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_number;
      TextView tvHourNumber = (TextView) rootView.findViewById(id);
      if (tvHourNumber == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = (TextView) rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = (TextView) rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_number;
      TextView tvMinuteNumber = (TextView) rootView.findViewById(id);
      if (tvMinuteNumber == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = (TextView) rootView.findViewById(id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_wake_hint;
      TextView tvWakeHint = (TextView) rootView.findViewById(id);
      if (tvWakeHint == null) {
        break missingId;
      }

      id = R.id.tv_wake_up_content;
      TextView tvWakeUpContent = (TextView) rootView.findViewById(id);
      if (tvWakeUpContent == null) {
        break missingId;
      }

      // tv_year is the last lookup, so reaching the constructor below means none of the earlier
      // breaks fired.
      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the field and the
      // return type of getRoot.
      return new ActivityWakeUpSettingsBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivBg, ivWake, timeLayout, tvConfirmReminder, tvDay, tvDayNumber, tvDayUnit, tvFunctionName,
          tvHour, tvHourNumber, tvHourUnit, tvMinute, tvMinuteNumber, tvMinuteUnit, tvMonth,
          tvWakeHint, tvWakeUpContent, tvYear);
    }
    // The message carries the full resource name, e.g. "com.galvonex.zhtv.lan:id/tv_year" when
    // tv_year is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // At most one view is reported per call, so fixing that one can reveal the next missing view
    // on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
