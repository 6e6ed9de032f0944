/*
 * Binds table_media_info_row1, a TableRow root with two TextViews, name and value. inflate always
 * routes through bind, which resolves name first and then value. The first absent ID ends the
 * lookup and is reported in a NullPointerException. The root is cast to TableRow, so another root
 * type throws ClassCastException.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class TableMediaInfoRow1Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private TableMediaInfoRow1Binding(@NonNull TableRow rootView, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the attachToParent flag below, so the inflater returns the row itself
    // for bind to search.
    View root = inflater.inflate(R.layout.table_media_info_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMediaInfoRow1Binding bind(@NonNull View rootView) {
    // Resolve each required child view; a missing one breaks out with its ID.
    int id;
    missingId: {
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      TextView value = rootView.findViewById(R.id.value);
      // Reached only when name was found, so if both IDs are absent the error names name, not
      // value.
      if (value == null) {
        id = R.id.value;
        break missingId;
      }
      return new TableMediaInfoRow1Binding((TableRow) rootView, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
