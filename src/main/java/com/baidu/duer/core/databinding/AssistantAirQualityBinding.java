/*
 * Inflates or wraps the assistant_air_quality layout and exposes its root RelativeLayout plus
 * twelve child views as final fields. Both inflate methods end in bind, which looks up each child
 * by resource id beneath the root and passes them all to the private constructor. A binding
 * therefore exists only when every view was found, and it holds no state beyond these view
 * references.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantAirQualityBinding implements ViewBinding {
  /**
   * Root of the inflated or bound layout, and the same object as airQualityRel, so getRoot() and
   * that field return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airDay;

  @NonNull
  public final LinearLayout airHelper;

  @NonNull
  public final TextView airLocCity;

  @NonNull
  public final ImageView airLocIcon;

  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView airQualityGrade;

  /**
   * Not searched for by id: bind reuses the root view cast to RelativeLayout, so this field never
   * refers to a child.
   */
  @NonNull
  public final RelativeLayout airQualityRel;

  @NonNull
  public final LinearLayout airTime;

  @NonNull
  public final TextView airTimeCurrent;

  @NonNull
  public final TextView airTimeDate;

  @NonNull
  public final LinearLayout airTips;

  @NonNull
  public final TextView airTipsContent;

  @NonNull
  public final TextView airTipsLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why every
   * field can be marked non-null.
   */
  private AssistantAirQualityBinding(@NonNull RelativeLayout rootView, @NonNull TextView airDay,
      @NonNull LinearLayout airHelper, @NonNull TextView airLocCity, @NonNull ImageView airLocIcon,
      @NonNull TextView airQuality, @NonNull TextView airQualityGrade,
      @NonNull RelativeLayout airQualityRel, @NonNull LinearLayout airTime,
      @NonNull TextView airTimeCurrent, @NonNull TextView airTimeDate, @NonNull LinearLayout airTips,
      @NonNull TextView airTipsContent, @NonNull TextView airTipsLabel) {
    this.rootView = rootView;
    this.airDay = airDay;
    this.airHelper = airHelper;
    this.airLocCity = airLocCity;
    this.airLocIcon = airLocIcon;
    this.airQuality = airQuality;
    this.airQualityGrade = airQualityGrade;
    this.airQualityRel = airQualityRel;
    this.airTime = airTime;
    this.airTimeCurrent = airTimeCurrent;
    this.airTimeDate = airTimeDate;
    this.airTips = airTips;
    this.airTipsContent = airTipsContent;
    this.airTipsLabel = airTipsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AssistantAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params;
   * attaching happens afterwards with addView, and then a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static AssistantAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the casts throw ClassCastException.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself, in the
   * fixed order below, so the first absent id is the one reported.
   */
  @NonNull
  public static AssistantAirQualityBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      id = R.id.air_day;
      TextView airDay = ViewBindings.findChildViewById(rootView, id);
      if (airDay == null) {
        break missingId;
      }

      id = R.id.air_helper;
      LinearLayout airHelper = ViewBindings.findChildViewById(rootView, id);
      if (airHelper == null) {
        break missingId;
      }

      id = R.id.air_loc_city;
      TextView airLocCity = ViewBindings.findChildViewById(rootView, id);
      if (airLocCity == null) {
        break missingId;
      }

      id = R.id.air_loc_icon;
      ImageView airLocIcon = ViewBindings.findChildViewById(rootView, id);
      if (airLocIcon == null) {
        break missingId;
      }

      id = R.id.air_quality;
      TextView airQuality = ViewBindings.findChildViewById(rootView, id);
      if (airQuality == null) {
        break missingId;
      }

      id = R.id.air_quality_grade;
      TextView airQualityGrade = ViewBindings.findChildViewById(rootView, id);
      if (airQualityGrade == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step has no failure path and leaves id
      // unchanged.
      RelativeLayout airQualityRel = (RelativeLayout) rootView;

      id = R.id.air_time;
      LinearLayout airTime = ViewBindings.findChildViewById(rootView, id);
      if (airTime == null) {
        break missingId;
      }

      id = R.id.air_time_current;
      TextView airTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (airTimeCurrent == null) {
        break missingId;
      }

      id = R.id.air_time_date;
      TextView airTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (airTimeDate == null) {
        break missingId;
      }

      id = R.id.air_tips;
      LinearLayout airTips = ViewBindings.findChildViewById(rootView, id);
      if (airTips == null) {
        break missingId;
      }

      id = R.id.air_tips_content;
      TextView airTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (airTipsContent == null) {
        break missingId;
      }

      id = R.id.air_tips_label;
      TextView airTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (airTipsLabel == null) {
        break missingId;
      }

      return new AssistantAirQualityBinding((RelativeLayout) rootView, airDay, airHelper, airLocCity,
          airLocIcon, airQuality, airQualityGrade, airQualityRel, airTime, airTimeCurrent,
          airTimeDate, airTips, airTipsContent, airTipsLabel);
    }
    // Reached only through a break, so id is the failed lookup and resolves to a name of the form
    // package:id/entry; for example, if air_time is absent the message ends in ":id/air_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
