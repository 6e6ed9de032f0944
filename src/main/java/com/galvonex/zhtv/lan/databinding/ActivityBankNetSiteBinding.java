/*
 * Holds typed references to the ten views of the activity_bank_net_site layout: a search field and
 * label, two frame containers, three images, a list and two text views. Inflating or binding an
 * existing tree both end in bind. Bind looks each view up under the root in a fixed order and
 * builds the object only when every one is found. A single absent view aborts the whole bind with
 * an exception naming that view's id, so no caller ever holds an instance with a null field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityBankNetSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchNetSite;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPre;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNetSite;

  @NonNull
  public final ListView lvNetSite;

  @NonNull
  public final TextView tvNetSiteIntroduceContent;

  @NonNull
  public final TextView tvNetSiteIntroduceTitle;

  @NonNull
  public final TextView tvSearchNetSite;

  private ActivityBankNetSiteBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchNetSite, @NonNull FrameLayout flNext, @NonNull FrameLayout flPre,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull ImageView ivNetSite,
      @NonNull ListView lvNetSite, @NonNull TextView tvNetSiteIntroduceContent,
      @NonNull TextView tvNetSiteIntroduceTitle, @NonNull TextView tvSearchNetSite) {
    this.rootView = rootView;
    this.etSearchNetSite = etSearchNetSite;
    this.flNext = flNext;
    this.flPre = flPre;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivNetSite = ivNetSite;
    this.lvNetSite = lvNetSite;
    this.tvNetSiteIntroduceContent = tvNetSiteIntroduceContent;
    this.tvNetSiteIntroduceTitle = tvNetSiteIntroduceTitle;
    this.tvSearchNetSite = tvSearchNetSite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankNetSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root neither gets layout parameters from a container nor
    // is attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankNetSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Whether it joins the parent depends only
    // on the attachToParent flag, and that path calls addView on parent, so parent must be
    // non-null there.
    View root = inflater.inflate(R.layout.activity_bank_net_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankNetSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path below. The id variable set just before the failed lookup is therefore still
    // readable after the block.
    missingId: {
      id = R.id.et_search_net_site;
      EditText etSearchNetSite = rootView.findViewById(id);
      if (etSearchNetSite == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_pre;
      FrameLayout flPre = rootView.findViewById(id);
      if (flPre == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_net_site;
      ImageView ivNetSite = rootView.findViewById(id);
      if (ivNetSite == null) {
        break missingId;
      }

      id = R.id.lv_net_site;
      ListView lvNetSite = rootView.findViewById(id);
      if (lvNetSite == null) {
        break missingId;
      }

      id = R.id.tv_net_site_introduce_content;
      TextView tvNetSiteIntroduceContent = rootView.findViewById(id);
      if (tvNetSiteIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_net_site_introduce_title;
      TextView tvNetSiteIntroduceTitle = rootView.findViewById(id);
      if (tvNetSiteIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_net_site;
      TextView tvSearchNetSite = rootView.findViewById(id);
      if (tvSearchNetSite == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, or it throws ClassCastException.
      // Every lookup above searches the root and all its descendants, the root itself included.
      return new ActivityBankNetSiteBinding((FrameLayout) rootView, etSearchNetSite, flNext, flPre,
          ivBg, ivLogo, ivNetSite, lvNetSite, tvNetSiteIntroduceContent, tvNetSiteIntroduceTitle,
          tvSearchNetSite);
    }
    // getResourceName returns the package:type/entry form. If et_search_net_site and fl_next are
    // found but fl_pre is not, the message therefore ends with id/fl_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
