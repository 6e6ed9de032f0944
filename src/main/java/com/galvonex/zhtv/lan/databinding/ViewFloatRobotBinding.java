/*
 * Binds view_float_robot: a LinearLayout root with an ImageView, ivRobot, and a TextView,
 * tvRobotStatus. Both inflate overloads end in bind, which searches the root for iv_robot and then
 * tv_robot_status and constructs the binding once both are found. If either is missing, the lookup
 * stops at the first absent ID. It then throws a NullPointerException with that ID's resource
 * name, e.g. ending in id/tv_robot_status.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ViewFloatRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final TextView tvRobotStatus;

  private ViewFloatRobotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRobot,
      @NonNull TextView tvRobotStatus) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.tvRobotStatus = tvRobotStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatRobotBinding bind(@NonNull View rootView) {
    // Resolve each required child view; a missing one breaks out with its ID.
    int id;
    missingId: {
      ImageView ivRobot = rootView.findViewById(R.id.iv_robot);
      if (ivRobot == null) {
        id = R.id.iv_robot;
        break missingId;
      }
      TextView tvRobotStatus = rootView.findViewById(R.id.tv_robot_status);
      if (tvRobotStatus == null) {
        id = R.id.tv_robot_status;
        break missingId;
      }
      return new ViewFloatRobotBinding((LinearLayout) rootView, ivRobot, tvRobotStatus);
    }
    // id is set on every path that reaches this line, since it is only reached by break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
