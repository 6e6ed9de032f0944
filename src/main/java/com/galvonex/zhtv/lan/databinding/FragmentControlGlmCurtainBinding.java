/*
 * Binds the fragment_control_glm_curtain layout: a FrameLayout root with the rv_curtain
 * RecyclerView and a tv_no_device text view. Inflating through either inflate overload ends in
 * bind, which may also be called on an existing tree. bind returns the binding only if both
 * children are found. Otherwise it throws naming the first missing ID.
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

public final class FragmentControlGlmCurtainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCurtain;

  @NonNull
  public final TextView tvNoDevice;

  private FragmentControlGlmCurtainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCurtain, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.rvCurtain = rvCurtain;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlGlmCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlGlmCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_control_glm_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlGlmCurtainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, leaving id set to the ID that could not be found.
    missingId: {
      id = R.id.rv_curtain;
      RecyclerView rvCurtain = rootView.findViewById(id);
      if (rvCurtain == null) {
        break missingId;
      }

      // Found by searching within this root only, so the same ID in another inflated layout does
      // not match here.
      id = R.id.tv_no_device;
      TextView tvNoDevice = rootView.findViewById(id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentControlGlmCurtainBinding((FrameLayout) rootView, rvCurtain, tvNoDevice);
    }
    // Example: if rv_curtain is absent, the break fires before tv_no_device is checked, and the
    // message ends with the resource name of rv_curtain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
