/*
 * Binds the item_sip_contact layout, a LinearLayout root with two TextViews, tv_sip_name and
 * tv_sip_number. Both inflate overloads end in bind, which finds each child once and throws if
 * either is missing.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSipContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSipName;

  @NonNull
  public final TextView tvSipNumber;

  private ItemSipContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSipName,
      @NonNull TextView tvSipNumber) {
    this.rootView = rootView;
    this.tvSipName = tvSipName;
    this.tvSipNumber = tvSipNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSipContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must place the root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSipContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_sip_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSipContactBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Name is looked up before number, so a missing tv_sip_name is reported even when
    // tv_sip_number is also absent.
    missingId: {
      id = R.id.tv_sip_name;
      TextView tvSipName = rootView.findViewById(id);
      if (tvSipName == null) {
        break missingId;
      }

      id = R.id.tv_sip_number;
      TextView tvSipNumber = rootView.findViewById(id);
      if (tvSipNumber == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemSipContactBinding((LinearLayout) rootView, tvSipName, tvSipNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
