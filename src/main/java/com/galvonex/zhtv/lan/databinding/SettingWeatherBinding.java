/*
 * Binds the setting_weather layout, rooted in a LinearLayout, to nine typed fields found by id:
 * five text views, two buttons and two image views. inflate builds the hierarchy and hands it to
 * bind. bind searches for each id in order and builds the binding only once all nine are present;
 * otherwise it throws, naming the first missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class SettingWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citytext;

  /**
   * These fields are typed as Button, so the views with these ids must be Buttons or subclasses of
   * Button; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button jumpDialogCancel;

  @NonNull
  public final Button jumpDialogOk;

  @NonNull
  public final TextView settingWeatherCity;

  @NonNull
  public final TextView settingWeatherProvice;

  @NonNull
  public final TextView temptext;

  @NonNull
  public final ImageView weatherSetInfoimage1;

  @NonNull
  public final ImageView weatherSetInfoimage2;

  @NonNull
  public final TextView weatherytext;

  /**
   * Reached only from bind once every lookup has succeeded. The argument order in bind must match
   * this parameter order, since several parameters share the TextView type and a swap would still
   * compile.
   */
  private SettingWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView citytext,
      @NonNull Button jumpDialogCancel, @NonNull Button jumpDialogOk,
      @NonNull TextView settingWeatherCity, @NonNull TextView settingWeatherProvice,
      @NonNull TextView temptext, @NonNull ImageView weatherSetInfoimage1,
      @NonNull ImageView weatherSetInfoimage2, @NonNull TextView weatherytext) {
    this.rootView = rootView;
    this.citytext = citytext;
    this.jumpDialogCancel = jumpDialogCancel;
    this.jumpDialogOk = jumpDialogOk;
    this.settingWeatherCity = settingWeatherCity;
    this.settingWeatherProvice = settingWeatherProvice;
    this.temptext = temptext;
    this.weatherSetInfoimage1 = weatherSetInfoimage1;
    this.weatherSetInfoimage2 = weatherSetInfoimage2;
    this.weatherytext = weatherytext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, so bind
    // searches the right tree. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Same labeled-block pattern: a miss breaks out to the throw below with id set to the failing
    // lookup. For example, a layout lacking jump_dialog_ok reports that id after citytext and
    // jump_dialog_cancel were found.
    missingId: {
      id = R.id.citytext;
      TextView citytext = rootView.findViewById(id);
      if (citytext == null) {
        break missingId;
      }

      id = R.id.jump_dialog_cancel;
      Button jumpDialogCancel = rootView.findViewById(id);
      if (jumpDialogCancel == null) {
        break missingId;
      }

      id = R.id.jump_dialog_ok;
      Button jumpDialogOk = rootView.findViewById(id);
      if (jumpDialogOk == null) {
        break missingId;
      }

      id = R.id.setting_weather_city;
      TextView settingWeatherCity = rootView.findViewById(id);
      if (settingWeatherCity == null) {
        break missingId;
      }

      id = R.id.setting_weather_provice;
      TextView settingWeatherProvice = rootView.findViewById(id);
      if (settingWeatherProvice == null) {
        break missingId;
      }

      id = R.id.temptext;
      TextView temptext = rootView.findViewById(id);
      if (temptext == null) {
        break missingId;
      }

      id = R.id.weather_set_infoimage1;
      ImageView weatherSetInfoimage1 = rootView.findViewById(id);
      if (weatherSetInfoimage1 == null) {
        break missingId;
      }

      id = R.id.weather_set_infoimage2;
      ImageView weatherSetInfoimage2 = rootView.findViewById(id);
      if (weatherSetInfoimage2 == null) {
        break missingId;
      }

      id = R.id.weatherytext;
      TextView weatherytext = rootView.findViewById(id);
      if (weatherytext == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of another type passes every lookup and
      // then fails on this cast.
      return new SettingWeatherBinding((LinearLayout) rootView, citytext, jumpDialogCancel,
          jumpDialogOk, settingWeatherCity, settingWeatherProvice, temptext, weatherSetInfoimage1,
          weatherSetInfoimage2, weatherytext);
    }
    // This is reached only through a break, so id always holds the first absent view's id, which
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
