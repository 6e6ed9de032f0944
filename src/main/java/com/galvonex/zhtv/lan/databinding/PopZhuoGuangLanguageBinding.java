/*
 * Binds the pop_zhuo_guang_language layout, a LinearLayout root holding two TextViews. Both
 * inflate overloads end in bind, which looks up the two text views by id. It returns a binding
 * holding them, or throws a NullPointerException naming the missing id.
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

public final class PopZhuoGuangLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvLanguage2;

  private PopZhuoGuangLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguage1,
      @NonNull TextView tvLanguage2) {
    this.rootView = rootView;
    this.tvLanguage1 = tvLanguage1;
    this.tvLanguage2 = tvLanguage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZhuoGuangLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZhuoGuangLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-based layout parameters
    // while still returning the root itself. The root joins parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_zhuo_guang_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZhuoGuangLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // tv_language1 is checked first, so if both views are absent the exception names it.
      id = R.id.tv_language1;
      TextView tvLanguage1 = rootView.findViewById(id);
      if (tvLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_language2;
      TextView tvLanguage2 = rootView.findViewById(id);
      if (tvLanguage2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new PopZhuoGuangLanguageBinding((LinearLayout) rootView, tvLanguage1, tvLanguage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
