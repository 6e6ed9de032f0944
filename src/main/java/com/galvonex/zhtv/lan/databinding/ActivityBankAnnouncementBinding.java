/*
 * Binds the activity_bank_announcement layout: an EditText and a TextView named for searching, a
 * ListView, title and content text views, two FrameLayouts named for next and previous, and
 * background and logo images. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves the nine children by ID in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The returned holder exposes the children as final fields
 * and the root through getRoot.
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

public final class ActivityBankAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchAnnouncement;

  /**
   * These FrameLayout fields are children found by ID and are distinct from rootView, which is the
   * layout's own top element.
   */
  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPre;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ListView lvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvSearchAnnouncement;

  private ActivityBankAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchAnnouncement, @NonNull FrameLayout flNext,
      @NonNull FrameLayout flPre, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull ListView lvAnnouncement, @NonNull TextView tvAnnouncementContent,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvSearchAnnouncement) {
    this.rootView = rootView;
    this.etSearchAnnouncement = etSearchAnnouncement;
    this.flNext = flNext;
    this.flPre = flPre;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.lvAnnouncement = lvAnnouncement;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvSearchAnnouncement = tvSearchAnnouncement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root takes no layout parameters from a container and is not
   * attached; the caller must place it itself.
   */
  @NonNull
  public static ActivityBankAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_announcement, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAnnouncementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run from et_search_announcement to tv_search_announcement. Each assignment to id
    // comes before its lookup, so a break leaves id pointing at the view just found missing.
    missingId: {
      id = R.id.et_search_announcement;
      EditText etSearchAnnouncement = rootView.findViewById(id);
      if (etSearchAnnouncement == null) {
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

      id = R.id.lv_announcement;
      // A view with a matching ID anywhere under the root is accepted, including the root itself,
      // so nesting depth in the layout does not matter.
      ListView lvAnnouncement = rootView.findViewById(id);
      if (lvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_content;
      TextView tvAnnouncementContent = rootView.findViewById(id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_announcement;
      TextView tvSearchAnnouncement = rootView.findViewById(id);
      if (tvSearchAnnouncement == null) {
        break missingId;
      }

      return new ActivityBankAnnouncementBinding((FrameLayout) rootView, etSearchAnnouncement,
          flNext, flPre, ivBg, ivLogo, lvAnnouncement, tvAnnouncementContent, tvAnnouncementTitle,
          tvSearchAnnouncement);
    }
    // Reached only through a break; a successful pass returns from inside the block, so this line
    // never runs once all nine views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
