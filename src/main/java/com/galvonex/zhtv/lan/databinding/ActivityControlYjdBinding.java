/*
 * Holds typed references to the views of the activity_control_yjd layout, whose root is a
 * RelativeLayout, so callers can reach its buttons, temperature input, icons, panels and text
 * views without searching for them again. An instance comes from inflate, which builds the view
 * tree from the layout resource and passes it to bind, or from bind directly when the tree already
 * exists. bind resolves every view by ID once, and the object then keeps those references in final
 * fields that nothing here changes afterwards.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * The constructor is private, so instances come only from bind, and every field has passed bind's
 * null check before an object exists.
 */
public final class ActivityControlYjdBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout only after all lookups succeed, so a root of another type fails
   * with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fourteen Button fields each hold the view bind found under the btn_ ID with the same words
   * in snake case, for example btnLightOn from btn_light_on.
   */
  @NonNull
  public final Button btnAddTemperature;

  @NonNull
  public final Button btnAirConditionerClose;

  @NonNull
  public final Button btnAirConditionerOpen;

  @NonNull
  public final Button btnCurtainClose;

  @NonNull
  public final Button btnCurtainOpen;

  @NonNull
  public final Button btnFreshAirClose;

  @NonNull
  public final Button btnFreshAirOpen;

  @NonNull
  public final Button btnLightOff;

  @NonNull
  public final Button btnLightOn;

  @NonNull
  public final Button btnReduceTemperature;

  @NonNull
  public final Button btnWallWarmClose;

  @NonNull
  public final Button btnWallWarmOpen;

  @NonNull
  public final Button btnWindCurtainClose;

  @NonNull
  public final Button btnWindCurtainOpen;

  /**
   * bind casts the view under et_air_conditioner_temperature to EditText, so a plain TextView
   * carrying that ID would throw ClassCastException rather than be reported as missing.
   */
  @NonNull
  public final EditText etAirConditionerTemperature;

  /**
   * The ten ImageView fields follow the same naming rule with the iv_ prefix.
   */
  @NonNull
  public final ImageView ivAirConditioner;

  @NonNull
  public final ImageView ivCo2;

  @NonNull
  public final ImageView ivCurtain;

  @NonNull
  public final ImageView ivFreshAir;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPm25;

  @NonNull
  public final ImageView ivTemperature;

  @NonNull
  public final ImageView ivWallWarm;

  @NonNull
  public final ImageView ivWetness;

  /**
   * The ten RelativeLayout fields follow the same rule with the rl_ prefix; findViewById also
   * checks the view it is called on, so an rl_ ID placed on the root itself would resolve to the
   * root.
   */
  @NonNull
  public final RelativeLayout rlAirConditioner;

  @NonNull
  public final RelativeLayout rlCo2;

  @NonNull
  public final RelativeLayout rlCurtain;

  @NonNull
  public final RelativeLayout rlFreshAir;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlPm25;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final RelativeLayout rlWallWarm;

  @NonNull
  public final RelativeLayout rlWetness;

  @NonNull
  public final RelativeLayout rlWindCurtain;

  /**
   * The six TextView fields are found under tv_ IDs named the same way; renaming one of those IDs
   * in the layout changes the R.id constant that bind refers to.
   */
  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnitTemperature;

  @NonNull
  public final TextView tvWetnes;

  /**
   * Only stores the references and checks nothing itself, which is why it is reached solely
   * through bind after every lookup has returned a non-null view.
   */
  private ActivityControlYjdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddTemperature, @NonNull Button btnAirConditionerClose,
      @NonNull Button btnAirConditionerOpen, @NonNull Button btnCurtainClose,
      @NonNull Button btnCurtainOpen, @NonNull Button btnFreshAirClose,
      @NonNull Button btnFreshAirOpen, @NonNull Button btnLightOff, @NonNull Button btnLightOn,
      @NonNull Button btnReduceTemperature, @NonNull Button btnWallWarmClose,
      @NonNull Button btnWallWarmOpen, @NonNull Button btnWindCurtainClose,
      @NonNull Button btnWindCurtainOpen, @NonNull EditText etAirConditionerTemperature,
      @NonNull ImageView ivAirConditioner, @NonNull ImageView ivCo2, @NonNull ImageView ivCurtain,
      @NonNull ImageView ivFreshAir, @NonNull ImageView ivLight, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPm25, @NonNull ImageView ivTemperature, @NonNull ImageView ivWallWarm,
      @NonNull ImageView ivWetness, @NonNull RelativeLayout rlAirConditioner,
      @NonNull RelativeLayout rlCo2, @NonNull RelativeLayout rlCurtain,
      @NonNull RelativeLayout rlFreshAir, @NonNull RelativeLayout rlLight,
      @NonNull RelativeLayout rlPm25, @NonNull RelativeLayout rlTemperature,
      @NonNull RelativeLayout rlWallWarm, @NonNull RelativeLayout rlWetness,
      @NonNull RelativeLayout rlWindCurtain, @NonNull TextView tvCo2, @NonNull TextView tvPm25,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvUnitTemperature, @NonNull TextView tvWetnes) {
    this.rootView = rootView;
    this.btnAddTemperature = btnAddTemperature;
    this.btnAirConditionerClose = btnAirConditionerClose;
    this.btnAirConditionerOpen = btnAirConditionerOpen;
    this.btnCurtainClose = btnCurtainClose;
    this.btnCurtainOpen = btnCurtainOpen;
    this.btnFreshAirClose = btnFreshAirClose;
    this.btnFreshAirOpen = btnFreshAirOpen;
    this.btnLightOff = btnLightOff;
    this.btnLightOn = btnLightOn;
    this.btnReduceTemperature = btnReduceTemperature;
    this.btnWallWarmClose = btnWallWarmClose;
    this.btnWallWarmOpen = btnWallWarmOpen;
    this.btnWindCurtainClose = btnWindCurtainClose;
    this.btnWindCurtainOpen = btnWindCurtainOpen;
    this.etAirConditionerTemperature = etAirConditionerTemperature;
    this.ivAirConditioner = ivAirConditioner;
    this.ivCo2 = ivCo2;
    this.ivCurtain = ivCurtain;
    this.ivFreshAir = ivFreshAir;
    this.ivLight = ivLight;
    this.ivLogo = ivLogo;
    this.ivPm25 = ivPm25;
    this.ivTemperature = ivTemperature;
    this.ivWallWarm = ivWallWarm;
    this.ivWetness = ivWetness;
    this.rlAirConditioner = rlAirConditioner;
    this.rlCo2 = rlCo2;
    this.rlCurtain = rlCurtain;
    this.rlFreshAir = rlFreshAir;
    this.rlLight = rlLight;
    this.rlPm25 = rlPm25;
    this.rlTemperature = rlTemperature;
    this.rlWallWarm = rlWallWarm;
    this.rlWetness = rlWetness;
    this.rlWindCurtain = rlWindCurtain;
    this.tvCo2 = tvCo2;
    this.tvPm25 = tvPm25;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvUnitTemperature = tvUnitTemperature;
    this.tvWetnes = tvWetnes;
  }

  /**
   * Returns the same root on every call, namely the view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is attached nowhere and the root gets no LayoutParams
   * derived from a parent.
   */
  @NonNull
  public static ActivityControlYjdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams for the root from the parent's type
   * even when the tree is not attached.
   */
  @NonNull
  public static ActivityControlYjdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root itself comes back, rather than the
    // parent that LayoutInflater returns when it attaches; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_control_yjd, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The tree is attached before bind runs, so if bind then throws for a missing view, the parent
    // already contains the unbound tree.
    return bind(root);
  }

  /**
   * Fails fast: the first missing view ends the search and later views are never looked up, so
   * only one missing ID is reported per call even when several are absent.
   */
  @NonNull
  public static ActivityControlYjdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // still holding the failing ID; reaching the return inside means every view was found.
    missingId: {
      id = R.id.btn_add_temperature;
      // The cast follows the lookup, so a view with this ID but a different class throws
      // ClassCastException instead of being reported as missing.
      Button btnAddTemperature = (Button) rootView.findViewById(id);
      if (btnAddTemperature == null) {
        break missingId;
      }

      id = R.id.btn_air_conditioner_close;
      Button btnAirConditionerClose = (Button) rootView.findViewById(id);
      if (btnAirConditionerClose == null) {
        break missingId;
      }

      id = R.id.btn_air_conditioner_open;
      Button btnAirConditionerOpen = (Button) rootView.findViewById(id);
      if (btnAirConditionerOpen == null) {
        break missingId;
      }

      id = R.id.btn_curtain_close;
      Button btnCurtainClose = (Button) rootView.findViewById(id);
      if (btnCurtainClose == null) {
        break missingId;
      }

      id = R.id.btn_curtain_open;
      Button btnCurtainOpen = (Button) rootView.findViewById(id);
      if (btnCurtainOpen == null) {
        break missingId;
      }

      id = R.id.btn_fresh_air_close;
      Button btnFreshAirClose = (Button) rootView.findViewById(id);
      if (btnFreshAirClose == null) {
        break missingId;
      }

      id = R.id.btn_fresh_air_open;
      Button btnFreshAirOpen = (Button) rootView.findViewById(id);
      if (btnFreshAirOpen == null) {
        break missingId;
      }

      id = R.id.btn_light_off;
      Button btnLightOff = (Button) rootView.findViewById(id);
      if (btnLightOff == null) {
        break missingId;
      }

      id = R.id.btn_light_on;
      Button btnLightOn = (Button) rootView.findViewById(id);
      if (btnLightOn == null) {
        break missingId;
      }

      id = R.id.btn_reduce_temperature;
      Button btnReduceTemperature = (Button) rootView.findViewById(id);
      if (btnReduceTemperature == null) {
        break missingId;
      }

      id = R.id.btn_wall_warm_close;
      Button btnWallWarmClose = (Button) rootView.findViewById(id);
      if (btnWallWarmClose == null) {
        break missingId;
      }

      id = R.id.btn_wall_warm_open;
      Button btnWallWarmOpen = (Button) rootView.findViewById(id);
      if (btnWallWarmOpen == null) {
        break missingId;
      }

      id = R.id.btn_wind_curtain_close;
      Button btnWindCurtainClose = (Button) rootView.findViewById(id);
      if (btnWindCurtainClose == null) {
        break missingId;
      }

      id = R.id.btn_wind_curtain_open;
      Button btnWindCurtainOpen = (Button) rootView.findViewById(id);
      if (btnWindCurtainOpen == null) {
        break missingId;
      }

      id = R.id.et_air_conditioner_temperature;
      EditText etAirConditionerTemperature = (EditText) rootView.findViewById(id);
      if (etAirConditionerTemperature == null) {
        break missingId;
      }

      id = R.id.iv_air_conditioner;
      ImageView ivAirConditioner = (ImageView) rootView.findViewById(id);
      if (ivAirConditioner == null) {
        break missingId;
      }

      id = R.id.iv_co2;
      ImageView ivCo2 = (ImageView) rootView.findViewById(id);
      if (ivCo2 == null) {
        break missingId;
      }

      id = R.id.iv_curtain;
      ImageView ivCurtain = (ImageView) rootView.findViewById(id);
      if (ivCurtain == null) {
        break missingId;
      }

      id = R.id.iv_fresh_air;
      ImageView ivFreshAir = (ImageView) rootView.findViewById(id);
      if (ivFreshAir == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = (ImageView) rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pm25;
      ImageView ivPm25 = (ImageView) rootView.findViewById(id);
      if (ivPm25 == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      ImageView ivTemperature = (ImageView) rootView.findViewById(id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.iv_wall_warm;
      ImageView ivWallWarm = (ImageView) rootView.findViewById(id);
      if (ivWallWarm == null) {
        break missingId;
      }

      id = R.id.iv_wetness;
      ImageView ivWetness = (ImageView) rootView.findViewById(id);
      if (ivWetness == null) {
        break missingId;
      }

      id = R.id.rl_air_conditioner;
      RelativeLayout rlAirConditioner = (RelativeLayout) rootView.findViewById(id);
      if (rlAirConditioner == null) {
        break missingId;
      }

      id = R.id.rl_co2;
      RelativeLayout rlCo2 = (RelativeLayout) rootView.findViewById(id);
      if (rlCo2 == null) {
        break missingId;
      }

      id = R.id.rl_curtain;
      RelativeLayout rlCurtain = (RelativeLayout) rootView.findViewById(id);
      if (rlCurtain == null) {
        break missingId;
      }

      id = R.id.rl_fresh_air;
      RelativeLayout rlFreshAir = (RelativeLayout) rootView.findViewById(id);
      if (rlFreshAir == null) {
        break missingId;
      }

      id = R.id.rl_light;
      RelativeLayout rlLight = (RelativeLayout) rootView.findViewById(id);
      if (rlLight == null) {
        break missingId;
      }

      id = R.id.rl_pm25;
      RelativeLayout rlPm25 = (RelativeLayout) rootView.findViewById(id);
      if (rlPm25 == null) {
        break missingId;
      }

      id = R.id.rl_temperature;
      RelativeLayout rlTemperature = (RelativeLayout) rootView.findViewById(id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.rl_wall_warm;
      RelativeLayout rlWallWarm = (RelativeLayout) rootView.findViewById(id);
      if (rlWallWarm == null) {
        break missingId;
      }

      id = R.id.rl_wetness;
      RelativeLayout rlWetness = (RelativeLayout) rootView.findViewById(id);
      if (rlWetness == null) {
        break missingId;
      }

      id = R.id.rl_wind_curtain;
      RelativeLayout rlWindCurtain = (RelativeLayout) rootView.findViewById(id);
      if (rlWindCurtain == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = (TextView) rootView.findViewById(id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = (TextView) rootView.findViewById(id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_temperature;
      TextView tvUnitTemperature = (TextView) rootView.findViewById(id);
      if (tvUnitTemperature == null) {
        break missingId;
      }

      // The last required view; if it is null, id was just set to R.id.tv_wetnes, so that is the
      // name reported.
      id = R.id.tv_wetnes;
      TextView tvWetnes = (TextView) rootView.findViewById(id);
      if (tvWetnes == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups returned non-null views, which is what makes the
      // @NonNull annotations on the fields hold.
      return new ActivityControlYjdBinding((RelativeLayout) rootView, btnAddTemperature,
          btnAirConditionerClose, btnAirConditionerOpen, btnCurtainClose, btnCurtainOpen,
          btnFreshAirClose, btnFreshAirOpen, btnLightOff, btnLightOn, btnReduceTemperature,
          btnWallWarmClose, btnWallWarmOpen, btnWindCurtainClose, btnWindCurtainOpen,
          etAirConditionerTemperature, ivAirConditioner, ivCo2, ivCurtain, ivFreshAir, ivLight,
          ivLogo, ivPm25, ivTemperature, ivWallWarm, ivWetness, rlAirConditioner, rlCo2, rlCurtain,
          rlFreshAir, rlLight, rlPm25, rlTemperature, rlWallWarm, rlWetness, rlWindCurtain, tvCo2,
          tvPm25, tvTemperature, tvTime, tvUnitTemperature, tvWetnes);
    }
    // Example: if btn_add_temperature is found but btn_air_conditioner_close is not, the break
    // leaves id at R.id.btn_air_conditioner_close, and getResourceName turns it into the full
    // package:type/entry name ending in id/btn_air_conditioner_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, so callers never have
    // to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
