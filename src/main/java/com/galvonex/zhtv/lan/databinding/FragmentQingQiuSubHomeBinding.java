/*
 * Wraps the fragment_qing_qiu_sub_home layout, whose ConstraintLayout root holds eight numbered
 * menu slots, each with a Group, an icon ImageView, a name TextView and a mask View. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up all 32 children
 * by id and passes them to the private constructor, so every instance holds non-null references.
 * Callers reach the views through the public final fields and use getRoot for the whole layout.
 * bind throws as soon as one id is absent, so a partial binding never exists.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FragmentQingQiuSubHomeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupMenu1 to groupMenu8 are ConstraintLayout Group helpers, one per slot; changing a Group's
   * visibility applies it to the views the layout lists as its members.
   */
  @NonNull
  public final Group groupMenu1;

  @NonNull
  public final Group groupMenu2;

  @NonNull
  public final Group groupMenu3;

  @NonNull
  public final Group groupMenu4;

  @NonNull
  public final Group groupMenu5;

  @NonNull
  public final Group groupMenu6;

  @NonNull
  public final Group groupMenu7;

  @NonNull
  public final Group groupMenu8;

  /**
   * Icon views for slots 1 to 8; the number in each name matches the number in its group, name and
   * mask fields.
   */
  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final ImageView ivMenu4Icon;

  @NonNull
  public final ImageView ivMenu5Icon;

  @NonNull
  public final ImageView ivMenu6Icon;

  @NonNull
  public final ImageView ivMenu7Icon;

  @NonNull
  public final ImageView ivMenu8Icon;

  /**
   * Label views for slots 1 to 8, which bind looks up after all the icons.
   */
  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvMenu4Name;

  @NonNull
  public final TextView tvMenu5Name;

  @NonNull
  public final TextView tvMenu6Name;

  @NonNull
  public final TextView tvMenu7Name;

  @NonNull
  public final TextView tvMenu8Name;

  /**
   * Mask views for slots 1 to 8 are typed only as View, so a view of any class with these ids is
   * accepted; they are the last ids bind checks.
   */
  @NonNull
  public final View viewMenu1Mask;

  @NonNull
  public final View viewMenu2Mask;

  @NonNull
  public final View viewMenu3Mask;

  @NonNull
  public final View viewMenu4Mask;

  @NonNull
  public final View viewMenu5Mask;

  @NonNull
  public final View viewMenu6Mask;

  @NonNull
  public final View viewMenu7Mask;

  @NonNull
  public final View viewMenu8Mask;

  /**
   * Private, so instances come only from bind. The 33 arguments are positional, so the argument
   * order in the bind call must match this parameter order exactly, or views of the same type
   * would land in the wrong fields.
   */
  private FragmentQingQiuSubHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMenu1, @NonNull Group groupMenu2, @NonNull Group groupMenu3,
      @NonNull Group groupMenu4, @NonNull Group groupMenu5, @NonNull Group groupMenu6,
      @NonNull Group groupMenu7, @NonNull Group groupMenu8, @NonNull ImageView ivMenu1Icon,
      @NonNull ImageView ivMenu2Icon, @NonNull ImageView ivMenu3Icon,
      @NonNull ImageView ivMenu4Icon, @NonNull ImageView ivMenu5Icon,
      @NonNull ImageView ivMenu6Icon, @NonNull ImageView ivMenu7Icon,
      @NonNull ImageView ivMenu8Icon, @NonNull TextView tvMenu1Name, @NonNull TextView tvMenu2Name,
      @NonNull TextView tvMenu3Name, @NonNull TextView tvMenu4Name, @NonNull TextView tvMenu5Name,
      @NonNull TextView tvMenu6Name, @NonNull TextView tvMenu7Name, @NonNull TextView tvMenu8Name,
      @NonNull View viewMenu1Mask, @NonNull View viewMenu2Mask, @NonNull View viewMenu3Mask,
      @NonNull View viewMenu4Mask, @NonNull View viewMenu5Mask, @NonNull View viewMenu6Mask,
      @NonNull View viewMenu7Mask, @NonNull View viewMenu8Mask) {
    this.rootView = rootView;
    this.groupMenu1 = groupMenu1;
    this.groupMenu2 = groupMenu2;
    this.groupMenu3 = groupMenu3;
    this.groupMenu4 = groupMenu4;
    this.groupMenu5 = groupMenu5;
    this.groupMenu6 = groupMenu6;
    this.groupMenu7 = groupMenu7;
    this.groupMenu8 = groupMenu8;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Icon = ivMenu3Icon;
    this.ivMenu4Icon = ivMenu4Icon;
    this.ivMenu5Icon = ivMenu5Icon;
    this.ivMenu6Icon = ivMenu6Icon;
    this.ivMenu7Icon = ivMenu7Icon;
    this.ivMenu8Icon = ivMenu8Icon;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvMenu4Name = tvMenu4Name;
    this.tvMenu5Name = tvMenu5Name;
    this.tvMenu6Name = tvMenu6Name;
    this.tvMenu7Name = tvMenu7Name;
    this.tvMenu8Name = tvMenu8Name;
    this.viewMenu1Mask = viewMenu1Mask;
    this.viewMenu2Mask = viewMenu2Mask;
    this.viewMenu3Mask = viewMenu3Mask;
    this.viewMenu4Mask = viewMenu4Mask;
    this.viewMenu5Mask = viewMenu5Mask;
    this.viewMenu6Mask = viewMenu6Mask;
    this.viewMenu7Mask = viewMenu7Mask;
    this.viewMenu8Mask = viewMenu8Mask;
  }

  /**
   * Returns the same ConstraintLayout on every call; the binding creates no views after
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller adds it later.
   */
  @NonNull
  public static FragmentQingQiuSubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
   * With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static FragmentQingQiuSubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the parent's type from
    // the root's layout attributes without adding the root, so adding happens in one place below.
    View root = inflater.inflate(R.layout.fragment_qing_qiu_sub_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. findViewById searches the root and its descendants, and the
   * root is cast to ConstraintLayout at the end, so a view of another class fails with
   * ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static FragmentQingQiuSubHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any null lookup jump past the return straight to the error path,
    // while id still holds the id that failed.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view not
      // found.
      id = R.id.group_menu1;
      Group groupMenu1 = rootView.findViewById(id);
      if (groupMenu1 == null) {
        break missingId;
      }

      id = R.id.group_menu2;
      Group groupMenu2 = rootView.findViewById(id);
      if (groupMenu2 == null) {
        break missingId;
      }

      id = R.id.group_menu3;
      Group groupMenu3 = rootView.findViewById(id);
      if (groupMenu3 == null) {
        break missingId;
      }

      id = R.id.group_menu4;
      Group groupMenu4 = rootView.findViewById(id);
      if (groupMenu4 == null) {
        break missingId;
      }

      id = R.id.group_menu5;
      Group groupMenu5 = rootView.findViewById(id);
      if (groupMenu5 == null) {
        break missingId;
      }

      id = R.id.group_menu6;
      Group groupMenu6 = rootView.findViewById(id);
      if (groupMenu6 == null) {
        break missingId;
      }

      id = R.id.group_menu7;
      Group groupMenu7 = rootView.findViewById(id);
      if (groupMenu7 == null) {
        break missingId;
      }

      id = R.id.group_menu8;
      Group groupMenu8 = rootView.findViewById(id);
      if (groupMenu8 == null) {
        break missingId;
      }

      id = R.id.iv_menu1_icon;
      ImageView ivMenu1Icon = rootView.findViewById(id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu2_icon;
      ImageView ivMenu2Icon = rootView.findViewById(id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu3_icon;
      ImageView ivMenu3Icon = rootView.findViewById(id);
      if (ivMenu3Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu4_icon;
      ImageView ivMenu4Icon = rootView.findViewById(id);
      if (ivMenu4Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu5_icon;
      ImageView ivMenu5Icon = rootView.findViewById(id);
      if (ivMenu5Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu6_icon;
      ImageView ivMenu6Icon = rootView.findViewById(id);
      if (ivMenu6Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu7_icon;
      ImageView ivMenu7Icon = rootView.findViewById(id);
      if (ivMenu7Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu8_icon;
      ImageView ivMenu8Icon = rootView.findViewById(id);
      if (ivMenu8Icon == null) {
        break missingId;
      }

      id = R.id.tv_menu1_name;
      TextView tvMenu1Name = rootView.findViewById(id);
      if (tvMenu1Name == null) {
        break missingId;
      }

      id = R.id.tv_menu2_name;
      TextView tvMenu2Name = rootView.findViewById(id);
      if (tvMenu2Name == null) {
        break missingId;
      }

      id = R.id.tv_menu3_name;
      TextView tvMenu3Name = rootView.findViewById(id);
      if (tvMenu3Name == null) {
        break missingId;
      }

      id = R.id.tv_menu4_name;
      TextView tvMenu4Name = rootView.findViewById(id);
      if (tvMenu4Name == null) {
        break missingId;
      }

      id = R.id.tv_menu5_name;
      TextView tvMenu5Name = rootView.findViewById(id);
      if (tvMenu5Name == null) {
        break missingId;
      }

      id = R.id.tv_menu6_name;
      TextView tvMenu6Name = rootView.findViewById(id);
      if (tvMenu6Name == null) {
        break missingId;
      }

      id = R.id.tv_menu7_name;
      TextView tvMenu7Name = rootView.findViewById(id);
      if (tvMenu7Name == null) {
        break missingId;
      }

      id = R.id.tv_menu8_name;
      TextView tvMenu8Name = rootView.findViewById(id);
      if (tvMenu8Name == null) {
        break missingId;
      }

      id = R.id.view_menu1_mask;
      View viewMenu1Mask = rootView.findViewById(id);
      if (viewMenu1Mask == null) {
        break missingId;
      }

      id = R.id.view_menu2_mask;
      View viewMenu2Mask = rootView.findViewById(id);
      if (viewMenu2Mask == null) {
        break missingId;
      }

      id = R.id.view_menu3_mask;
      View viewMenu3Mask = rootView.findViewById(id);
      if (viewMenu3Mask == null) {
        break missingId;
      }

      id = R.id.view_menu4_mask;
      View viewMenu4Mask = rootView.findViewById(id);
      if (viewMenu4Mask == null) {
        break missingId;
      }

      id = R.id.view_menu5_mask;
      View viewMenu5Mask = rootView.findViewById(id);
      if (viewMenu5Mask == null) {
        break missingId;
      }

      id = R.id.view_menu6_mask;
      View viewMenu6Mask = rootView.findViewById(id);
      if (viewMenu6Mask == null) {
        break missingId;
      }

      id = R.id.view_menu7_mask;
      View viewMenu7Mask = rootView.findViewById(id);
      if (viewMenu7Mask == null) {
        break missingId;
      }

      id = R.id.view_menu8_mask;
      View viewMenu8Mask = rootView.findViewById(id);
      if (viewMenu8Mask == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the cast to ConstraintLayout throws
      // ClassCastException if the root is some other class.
      return new FragmentQingQiuSubHomeBinding((ConstraintLayout) rootView, groupMenu1, groupMenu2,
          groupMenu3, groupMenu4, groupMenu5, groupMenu6, groupMenu7, groupMenu8, ivMenu1Icon,
          ivMenu2Icon, ivMenu3Icon, ivMenu4Icon, ivMenu5Icon, ivMenu6Icon, ivMenu7Icon, ivMenu8Icon,
          tvMenu1Name, tvMenu2Name, tvMenu3Name, tvMenu4Name, tvMenu5Name, tvMenu6Name, tvMenu7Name,
          tvMenu8Name, viewMenu1Mask, viewMenu2Mask, viewMenu3Mask, viewMenu4Mask, viewMenu5Mask,
          viewMenu6Mask, viewMenu7Mask, viewMenu8Mask);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, for example ending in id/group_menu3 when the first two Groups were found but the
    // third was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
