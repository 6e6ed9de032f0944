/*
 * Binds the fragment_control_glm_ac layout: a FrameLayout root holding the rv_ac RecyclerView and
 * the tv_no_device text view. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves both children by ID in order and throws a NullPointerException naming the first missing
 * one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FragmentControlGlmAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAc;

  @NonNull
  public final TextView tvNoDevice;

  private FragmentControlGlmAcBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAc,
      @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.rvAc = rvAc;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlGlmAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlGlmAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_control_glm_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlGlmAcBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.rv_ac;
      RecyclerView rvAc = rootView.findViewById(id);
      if (rvAc == null) {
        break missingId;
      }

      // tv_no_device is looked up only inside this root, so layouts that reuse the same ID
      // elsewhere do not interfere.
      id = R.id.tv_no_device;
      TextView tvNoDevice = rootView.findViewById(id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentControlGlmAcBinding((FrameLayout) rootView, rvAc, tvNoDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
