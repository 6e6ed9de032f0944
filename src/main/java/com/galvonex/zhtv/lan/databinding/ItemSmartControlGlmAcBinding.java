/*
 * Gives typed access to the item_smart_control_glm_ac layout, a FrameLayout root holding five
 * buttons, a CheckBox, a GridView, a LinearLayout and five TextViews. Both inflate overloads
 * create the tree and pass the root to bind. bind looks up the thirteen views one by one in a
 * fixed order and constructs the binding only after all are found. The public fields are final and
 * set once in the private constructor, so every reference stays tied to the one tree that was
 * bound.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlGlmAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAcSpeedHigh;

  @NonNull
  public final Button btnAcSpeedLow;

  @NonNull
  public final Button btnAcSpeedMiddle;

  @NonNull
  public final Button btnTempTurnDown;

  @NonNull
  public final Button btnTempTurnUp;

  @NonNull
  public final CheckBox cbAcSwitch;

  @NonNull
  public final GridView gvAcMode;

  @NonNull
  public final LinearLayout llAcSpeedMode;

  @NonNull
  public final TextView tvAcCurrentMode;

  @NonNull
  public final TextView tvAcCurrentTemp;

  @NonNull
  public final TextView tvAcName;

  @NonNull
  public final TextView tvAcSetSpeed;

  @NonNull
  public final TextView tvAcSetTemp;

  /**
   * Takes views already validated by bind. The argument order matches the field list, so a new
   * view must be added to the constructor, the fields and the bind lookup together.
   */
  private ItemSmartControlGlmAcBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAcSpeedHigh, @NonNull Button btnAcSpeedLow,
      @NonNull Button btnAcSpeedMiddle, @NonNull Button btnTempTurnDown,
      @NonNull Button btnTempTurnUp, @NonNull CheckBox cbAcSwitch, @NonNull GridView gvAcMode,
      @NonNull LinearLayout llAcSpeedMode, @NonNull TextView tvAcCurrentMode,
      @NonNull TextView tvAcCurrentTemp, @NonNull TextView tvAcName, @NonNull TextView tvAcSetSpeed,
      @NonNull TextView tvAcSetTemp) {
    this.rootView = rootView;
    this.btnAcSpeedHigh = btnAcSpeedHigh;
    this.btnAcSpeedLow = btnAcSpeedLow;
    this.btnAcSpeedMiddle = btnAcSpeedMiddle;
    this.btnTempTurnDown = btnTempTurnDown;
    this.btnTempTurnUp = btnTempTurnUp;
    this.cbAcSwitch = cbAcSwitch;
    this.gvAcMode = gvAcMode;
    this.llAcSpeedMode = llAcSpeedMode;
    this.tvAcCurrentMode = tvAcCurrentMode;
    this.tvAcCurrentTemp = tvAcCurrentTemp;
    this.tvAcName = tvAcName;
    this.tvAcSetSpeed = tvAcSetSpeed;
    this.tvAcSetTemp = tvAcSetTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlGlmAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no layout params from a container until some caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlGlmAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the inflated root itself. Passing true would
    // return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_smart_control_glm_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so each id must appear somewhere inside
   * this tree.
   */
  @NonNull
  public static ItemSmartControlGlmAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides which id is reported. If both btn_ac_speed_low and tv_ac_name were
      // missing, the first break happens at btn_ac_speed_low, so the exception names it and
      // tv_ac_name is never checked.
      id = R.id.btn_ac_speed_high;
      Button btnAcSpeedHigh = rootView.findViewById(id);
      if (btnAcSpeedHigh == null) {
        break missingId;
      }

      id = R.id.btn_ac_speed_low;
      Button btnAcSpeedLow = rootView.findViewById(id);
      if (btnAcSpeedLow == null) {
        break missingId;
      }

      id = R.id.btn_ac_speed_middle;
      Button btnAcSpeedMiddle = rootView.findViewById(id);
      if (btnAcSpeedMiddle == null) {
        break missingId;
      }

      id = R.id.btn_temp_turn_down;
      Button btnTempTurnDown = rootView.findViewById(id);
      if (btnTempTurnDown == null) {
        break missingId;
      }

      id = R.id.btn_temp_turn_up;
      Button btnTempTurnUp = rootView.findViewById(id);
      if (btnTempTurnUp == null) {
        break missingId;
      }

      id = R.id.cb_ac_switch;
      CheckBox cbAcSwitch = rootView.findViewById(id);
      if (cbAcSwitch == null) {
        break missingId;
      }

      id = R.id.gv_ac_mode;
      GridView gvAcMode = rootView.findViewById(id);
      if (gvAcMode == null) {
        break missingId;
      }

      id = R.id.ll_ac_speed_mode;
      LinearLayout llAcSpeedMode = rootView.findViewById(id);
      if (llAcSpeedMode == null) {
        break missingId;
      }

      id = R.id.tv_ac_current_mode;
      TextView tvAcCurrentMode = rootView.findViewById(id);
      if (tvAcCurrentMode == null) {
        break missingId;
      }

      id = R.id.tv_ac_current_temp;
      TextView tvAcCurrentTemp = rootView.findViewById(id);
      if (tvAcCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_ac_name;
      TextView tvAcName = rootView.findViewById(id);
      if (tvAcName == null) {
        break missingId;
      }

      id = R.id.tv_ac_set_speed;
      TextView tvAcSetSpeed = rootView.findViewById(id);
      if (tvAcSetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ac_set_temp;
      TextView tvAcSetTemp = rootView.findViewById(id);
      if (tvAcSetTemp == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ItemSmartControlGlmAcBinding((FrameLayout) rootView, btnAcSpeedHigh, btnAcSpeedLow,
          btnAcSpeedMiddle, btnTempTurnDown, btnTempTurnUp, cbAcSwitch, gvAcMode, llAcSpeedMode,
          tvAcCurrentMode, tvAcCurrentTemp, tvAcName, tvAcSetSpeed, tvAcSetTemp);
    }
    // id still holds the last id assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
