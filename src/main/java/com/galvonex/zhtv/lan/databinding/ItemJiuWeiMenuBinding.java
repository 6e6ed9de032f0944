/*
 * Exposes the item_jiu_wei_menu layout's views, a LinearLayout root with an icon and two
 * MarqueeTextView labels, as final fields. inflate creates the tree and hands it to bind, which
 * fetches the three children by id in a fixed order. It builds the binding only if all three are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.baidu.duer.modules.assistant.MarqueeTextView;

public final class ItemJiuWeiMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * The layout must hold a MarqueeTextView or a subclass under this id, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvMenuNameLanguage1;

  @NonNull
  public final MarqueeTextView tvMenuNameLanguage2;

  private ItemJiuWeiMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull MarqueeTextView tvMenuNameLanguage1, @NonNull MarqueeTextView tvMenuNameLanguage2) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuNameLanguage1 = tvMenuNameLanguage1;
    this.tvMenuNameLanguage2 = tvMenuNameLanguage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiuWeiMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiuWeiMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach keeps the returned view as the layout root. An attached inflate
    // would return parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_jiu_wei_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiuWeiMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name_language1;
      MarqueeTextView tvMenuNameLanguage1 = rootView.findViewById(id);
      if (tvMenuNameLanguage1 == null) {
        break missingId;
      }

      // Reached only when the icon and the first label were found. If this lookup fails, the
      // message names R.id.tv_menu_name_language2.
      id = R.id.tv_menu_name_language2;
      MarqueeTextView tvMenuNameLanguage2 = rootView.findViewById(id);
      if (tvMenuNameLanguage2 == null) {
        break missingId;
      }

      return new ItemJiuWeiMenuBinding((LinearLayout) rootView, ivMenuIcon, tvMenuNameLanguage1,
          tvMenuNameLanguage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
