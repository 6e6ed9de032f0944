/*
 * Binds the activity_we_media layout. Code can either inflate it or pass an existing view tree,
 * and the class looks up eleven child views by id and keeps them in public final fields next to
 * the root FrameLayout. Both inflate overloads end in bind, so every instance handed out has
 * passed the same full lookup. A missing child ends the call with a NullPointerException instead
 * of a partly filled binding. The object only holds references: apart from the inflation it
 * creates no views and adds no listeners.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityWeMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ListView lvWeMedia;

  @NonNull
  public final TvTabLayout tableLayout;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private ActivityWeMediaBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivBg, @NonNull ImageView ivContact,
      @NonNull ImageView ivLog, @NonNull ImageView ivQrCode, @NonNull ListView lvWeMedia,
      @NonNull TvTabLayout tableLayout, @NonNull TextView tvSceneName, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTitle, @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.ivBg = ivBg;
    this.ivContact = ivContact;
    this.ivLog = ivLog;
    this.ivQrCode = ivQrCode;
    this.lvWeMedia = lvWeMedia;
    this.tableLayout = tableLayout;
    this.tvSceneName = tvSceneName;
    this.tvTitle = tvTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params for the root, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies the root's layout
    // params. Attaching is done by hand below, because an attaching inflate would return the
    // parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_we_media, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, and the later
    // lookups are skipped. For example, if iv_contact is absent, ijk_videoView and iv_bg are
    // found, then the break leaves id at R.id.iv_contact, and the exception names that id.
    missingId: {
      id = R.id.ijk_videoView;
      // findViewById searches rootView and all its descendants. The assignment casts the result,
      // so a view with this id but of another class fails with ClassCastException before the null
      // check.
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lv_we_media;
      ListView lvWeMedia = rootView.findViewById(id);
      if (lvWeMedia == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TvTabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      MyVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The layout's root must be a FrameLayout, or
      // this cast throws ClassCastException.
      return new ActivityWeMediaBinding((FrameLayout) rootView, ijkVideoView, ivBg, ivContact,
          ivLog, ivQrCode, lvWeMedia, tableLayout, tvSceneName, tvTitle, tvVideoTitle, videoView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
