/*
 * Binds the dlp_connect tree, a LinearLayout holding a TextView and a RecyclerView. inflate
 * creates the tree and passes it to bind. bind finds both children by ID or throws naming the
 * first one missing.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class DlpConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlpInfo;

  /**
   * bind only finds this view and configures nothing on it. Any setup, such as its adapter, is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView dlpList;

  private DlpConnectBinding(@NonNull LinearLayout rootView, @NonNull TextView dlpInfo,
      @NonNull RecyclerView dlpList) {
    this.rootView = rootView;
    this.dlpInfo = dlpInfo;
    this.dlpList = dlpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlpConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlpConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here, since the inflater is told not to attach.
    View root = inflater.inflate(R.layout.dlp_connect, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlpConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dlp_info is checked first, so when both children are missing the exception names dlp_info.
      id = R.id.dlp_info;
      TextView dlpInfo = ViewBindings.findChildViewById(rootView, id);
      if (dlpInfo == null) {
        break missingId;
      }

      id = R.id.dlp_list;
      RecyclerView dlpList = ViewBindings.findChildViewById(rootView, id);
      if (dlpList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DlpConnectBinding((LinearLayout) rootView, dlpInfo, dlpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
