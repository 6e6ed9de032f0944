/*
 * Inflates or wraps the pop_sip_contacts layout and exposes its ListView. Every path through
 * inflate reaches bind, which returns a binding only when the list is found under the root and
 * otherwise throws naming its id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopSipContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSipContacts;

  private PopSipContactsBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSipContacts) {
    this.rootView = rootView;
    this.lvSipContacts = lvSipContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSipContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSipContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent can lend layout params; addView below joins it
    // to parent only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_sip_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSipContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_sip_contacts;
      ListView lvSipContacts = rootView.findViewById(id);
      if (lvSipContacts == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a LinearLayout.
      return new PopSipContactsBinding((LinearLayout) rootView, lvSipContacts);
    }
    // The single lookup means the message always names lv_sip_contacts when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
