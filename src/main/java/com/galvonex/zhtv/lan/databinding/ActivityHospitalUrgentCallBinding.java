/*
 * Holds typed references to the six required views of the activity_hospital_urgent_call layout: a
 * button, three images and two text views under a FrameLayout root. inflate builds the layout,
 * optionally adds it to a parent and hands the root to bind. bind finds and casts each view and
 * only then calls the private constructor, so a returned instance never has a null field. A
 * missing id ends in a NullPointerException that names that id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityHospitalUrgentCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUrgentCall;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final ImageView ivUrgentCall;

  @NonNull
  public final TextView tvOsTime;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityHospitalUrgentCallBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUrgentCall, @NonNull ImageView ivBg,
      @NonNull ImageView ivHospitalLogo, @NonNull ImageView ivUrgentCall,
      @NonNull TextView tvOsTime, @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.btnUrgentCall = btnUrgentCall;
    this.ivBg = ivBg;
    this.ivHospitalLogo = ivHospitalLogo;
    this.ivUrgentCall = ivUrgentCall;
    this.tvOsTime = tvOsTime;
    this.tvRoomNum = tvRoomNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalUrgentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must place getRoot() on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalUrgentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hospital_urgent_call, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalUrgentCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run from btn_urgent_call to tv_room_num and stop at the first null. id is left
    // on that entry, and control falls to the code after the block.
    missingId: {
      id = R.id.btn_urgent_call;
      Button btnUrgentCall = (Button) rootView.findViewById(id);
      if (btnUrgentCall == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hospital_logo;
      ImageView ivHospitalLogo = (ImageView) rootView.findViewById(id);
      if (ivHospitalLogo == null) {
        break missingId;
      }

      id = R.id.iv_urgent_call;
      ImageView ivUrgentCall = (ImageView) rootView.findViewById(id);
      if (ivUrgentCall == null) {
        break missingId;
      }

      id = R.id.tv_os_time;
      TextView tvOsTime = (TextView) rootView.findViewById(id);
      if (tvOsTime == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = (TextView) rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so binding a root of any other type throws
      // ClassCastException even though all six children were found.
      return new ActivityHospitalUrgentCallBinding((FrameLayout) rootView, btnUrgentCall, ivBg,
          ivHospitalLogo, ivUrgentCall, tvOsTime, tvRoomNum);
    }
    // Turns the numeric id left by the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
