/*
 * Gives typed access to the fourteen child views of the activity_hospital_introduce layout: two
 * FrameLayouts, five ImageViews, a ListView and six TextViews, all under a FrameLayout root. Both
 * inflate overloads create the tree from that layout and return the result of bind. bind resolves
 * each id in a fixed order and assigns the views through the private constructor. On the first id
 * it cannot find, it throws a NullPointerException carrying that id's full resource name. The
 * binding holds no other state, and all fields are final.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityHospitalIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.introduceLayout1, whose resource entry is camel case unlike the snake-case ids
   * of the other views, so renaming the id in the layout means changing the constant in bind.
   */
  @NonNull
  public final FrameLayout introduceLayout1;

  @NonNull
  public final FrameLayout introduceLayout2;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final ImageView ivIntroduce1Img;

  @NonNull
  public final ImageView ivIntroduce2Img;

  @NonNull
  public final ImageView ivIntroduceBg;

  @NonNull
  public final ImageView ivWeather;

  /**
   * A plain ListView; any ListView subclass declared under lv_introduce works, while another
   * AdapterView type fails the cast in bind.
   */
  @NonNull
  public final ListView lvIntroduce;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDateWeek;

  @NonNull
  public final TextView tvIntroduce1Title;

  @NonNull
  public final TextView tvIntroduce2Title;

  @NonNull
  public final TextView tvTempWeather;

  @NonNull
  public final TextView tvTime;

  /**
   * Five ImageView and six TextView parameters come in runs, so a reordered argument list in bind
   * would compile but cross views such as tvCity and tvDateWeek.
   */
  private ActivityHospitalIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout introduceLayout1, @NonNull FrameLayout introduceLayout2,
      @NonNull ImageView ivHospitalLogo, @NonNull ImageView ivIntroduce1Img,
      @NonNull ImageView ivIntroduce2Img, @NonNull ImageView ivIntroduceBg,
      @NonNull ImageView ivWeather, @NonNull ListView lvIntroduce, @NonNull TextView tvCity,
      @NonNull TextView tvDateWeek, @NonNull TextView tvIntroduce1Title,
      @NonNull TextView tvIntroduce2Title, @NonNull TextView tvTempWeather,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.introduceLayout1 = introduceLayout1;
    this.introduceLayout2 = introduceLayout2;
    this.ivHospitalLogo = ivHospitalLogo;
    this.ivIntroduce1Img = ivIntroduce1Img;
    this.ivIntroduce2Img = ivIntroduce2Img;
    this.ivIntroduceBg = ivIntroduceBg;
    this.ivWeather = ivWeather;
    this.lvIntroduce = lvIntroduce;
    this.tvCity = tvCity;
    this.tvDateWeek = tvDateWeek;
    this.tvIntroduce1Title = tvIntroduce1Title;
    this.tvIntroduce2Title = tvIntroduce2Title;
    this.tvTempWeather = tvTempWeather;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hospital_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of checks fixes which id is reported: with both introduceLayout1 and tv_time
      // missing, the message names introduceLayout1.
      id = R.id.introduceLayout1;
      FrameLayout introduceLayout1 = (FrameLayout) rootView.findViewById(id);
      if (introduceLayout1 == null) {
        break missingId;
      }

      id = R.id.introduceLayout2;
      FrameLayout introduceLayout2 = (FrameLayout) rootView.findViewById(id);
      if (introduceLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_hospital_logo;
      ImageView ivHospitalLogo = (ImageView) rootView.findViewById(id);
      if (ivHospitalLogo == null) {
        break missingId;
      }

      id = R.id.iv_introduce1_img;
      ImageView ivIntroduce1Img = (ImageView) rootView.findViewById(id);
      if (ivIntroduce1Img == null) {
        break missingId;
      }

      id = R.id.iv_introduce2_img;
      ImageView ivIntroduce2Img = (ImageView) rootView.findViewById(id);
      if (ivIntroduce2Img == null) {
        break missingId;
      }

      // The same iv_introduce_bg id appears in the other introduce layouts; this lookup stays
      // inside rootView's own tree, so it finds only this layout's view.
      id = R.id.iv_introduce_bg;
      ImageView ivIntroduceBg = (ImageView) rootView.findViewById(id);
      if (ivIntroduceBg == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = (ImageView) rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      // If the lv_introduce view is not a ListView, the cast throws ClassCastException before any
      // null check runs.
      id = R.id.lv_introduce;
      ListView lvIntroduce = (ListView) rootView.findViewById(id);
      if (lvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      TextView tvDateWeek = (TextView) rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_introduce1_title;
      TextView tvIntroduce1Title = (TextView) rootView.findViewById(id);
      if (tvIntroduce1Title == null) {
        break missingId;
      }

      id = R.id.tv_introduce2_title;
      TextView tvIntroduce2Title = (TextView) rootView.findViewById(id);
      if (tvIntroduce2Title == null) {
        break missingId;
      }

      id = R.id.tv_temp_weather;
      TextView tvTempWeather = (TextView) rootView.findViewById(id);
      if (tvTempWeather == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only once all fourteen lookups pass, so a non-FrameLayout root with a
      // missing child reports the id rather than a ClassCastException.
      return new ActivityHospitalIntroduceBinding((FrameLayout) rootView, introduceLayout1,
          introduceLayout2, ivHospitalLogo, ivIntroduce1Img, ivIntroduce2Img, ivIntroduceBg,
          ivWeather, lvIntroduce, tvCity, tvDateWeek, tvIntroduce1Title, tvIntroduce2Title,
          tvTempWeather, tvTime);
    }
    // getResourceName returns package:type/entry, so a missing clock view gives "Missing required
    // view with ID: <package>:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
