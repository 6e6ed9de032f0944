/*
 * Holds direct references to the root FrameLayout and the twenty-four child views of the
 * activity_p2p_video_conference layout, so callers reach them without repeated lookups. A caller
 * either uses inflate, which builds the view tree and passes it to bind, or calls bind on a tree
 * it already has. bind resolves every child by id and either builds the binding or throws an
 * exception naming the first id it could not find. All fields are final, so a binding keeps the
 * same views for its whole life.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import org.linphone.mediastream.video.capture.CaptureTextureView;

/**
 * The constructor is private, so every instance comes from bind, and every field is therefore a
 * view that was found in the tree.
 */
public final class ActivityP2pVideoConferenceBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRemoteVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivDialer;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivRegisterStatus;

  @NonNull
  public final ImageView ivSipSettings;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Both preview fields have the capture texture type rather than plain TextureView, so the layout
   * must declare these ids with that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CaptureTextureView localPreviewTexture;

  @NonNull
  public final CaptureTextureView localPreviewTextureBig;

  @NonNull
  public final TextureView remoteVideoTexture;

  @NonNull
  public final TextureView remoteVideoTextureFullScreen;

  @NonNull
  public final RelativeLayout rlContacts;

  @NonNull
  public final RelativeLayout rlDialer;

  @NonNull
  public final RelativeLayout rlHangUp;

  @NonNull
  public final RelativeLayout rlMicrophone;

  @NonNull
  public final RelativeLayout rlVideoToggle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRegisterStatus;

  @NonNull
  public final TextView tvSipName;

  @NonNull
  public final TextView tvSipNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ProgressBar videoInProgress;

  /**
   * Stores the references without checking them, because bind has already stopped on any null
   * before it gets here.
   */
  private ActivityP2pVideoConferenceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRemoteVideo, @NonNull ImageView ivBg, @NonNull ImageView ivContacts,
      @NonNull ImageView ivDialer, @NonNull ImageView ivHangUp, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivRegisterStatus, @NonNull ImageView ivSipSettings,
      @NonNull ImageView ivVideo, @NonNull CaptureTextureView localPreviewTexture,
      @NonNull CaptureTextureView localPreviewTextureBig,
      @NonNull TextureView remoteVideoTexture,
      @NonNull TextureView remoteVideoTextureFullScreen, @NonNull RelativeLayout rlContacts,
      @NonNull RelativeLayout rlDialer, @NonNull RelativeLayout rlHangUp,
      @NonNull RelativeLayout rlMicrophone, @NonNull RelativeLayout rlVideoToggle,
      @NonNull TextView tvDate, @NonNull TextView tvRegisterStatus, @NonNull TextView tvSipName,
      @NonNull TextView tvSipNumber, @NonNull TextView tvTime,
      @NonNull ProgressBar videoInProgress) {
    this.rootView = rootView;
    this.flRemoteVideo = flRemoteVideo;
    this.ivBg = ivBg;
    this.ivContacts = ivContacts;
    this.ivDialer = ivDialer;
    this.ivHangUp = ivHangUp;
    this.ivMicrophone = ivMicrophone;
    this.ivRegisterStatus = ivRegisterStatus;
    this.ivSipSettings = ivSipSettings;
    this.ivVideo = ivVideo;
    this.localPreviewTexture = localPreviewTexture;
    this.localPreviewTextureBig = localPreviewTextureBig;
    this.remoteVideoTexture = remoteVideoTexture;
    this.remoteVideoTextureFullScreen = remoteVideoTextureFullScreen;
    this.rlContacts = rlContacts;
    this.rlDialer = rlDialer;
    this.rlHangUp = rlHangUp;
    this.rlMicrophone = rlMicrophone;
    this.rlVideoToggle = rlVideoToggle;
    this.tvDate = tvDate;
    this.tvRegisterStatus = tvRegisterStatus;
    this.tvSipName = tvSipName;
    this.tvSipNumber = tvSipNumber;
    this.tvTime = tvTime;
    this.videoInProgress = videoInProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root rather than searching again; it is the view to pass to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityP2pVideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pVideoConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root's layout attributes, while the attaching itself is done explicitly below.
    View root = inflater.inflate(R.layout.activity_p2p_video_conference, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so each id may sit at any depth.
   * Because its result is cast to the local's type, a view with the right id but the wrong class
   * throws ClassCastException instead of reaching the missing-id branch.
   */
  @NonNull
  public static ActivityP2pVideoConferenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. For example, if fl_remote_video resolves but iv_bg does not, the second check breaks
    // with id equal to R.id.iv_bg, and the remaining twenty-two ids are never searched.
    missingId: {
      id = R.id.fl_remote_video;
      FrameLayout flRemoteVideo = rootView.findViewById(id);
      if (flRemoteVideo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = rootView.findViewById(id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_dialer;
      ImageView ivDialer = rootView.findViewById(id);
      if (ivDialer == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = rootView.findViewById(id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = rootView.findViewById(id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_register_status;
      ImageView ivRegisterStatus = rootView.findViewById(id);
      if (ivRegisterStatus == null) {
        break missingId;
      }

      id = R.id.iv_sip_settings;
      ImageView ivSipSettings = rootView.findViewById(id);
      if (ivSipSettings == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.local_preview_texture;
      CaptureTextureView localPreviewTexture = rootView.findViewById(id);
      if (localPreviewTexture == null) {
        break missingId;
      }

      id = R.id.local_preview_texture_big;
      CaptureTextureView localPreviewTextureBig = rootView.findViewById(id);
      if (localPreviewTextureBig == null) {
        break missingId;
      }

      id = R.id.remote_video_texture;
      TextureView remoteVideoTexture = rootView.findViewById(id);
      if (remoteVideoTexture == null) {
        break missingId;
      }

      id = R.id.remote_video_texture_full_screen;
      TextureView remoteVideoTextureFullScreen = rootView.findViewById(id);
      if (remoteVideoTextureFullScreen == null) {
        break missingId;
      }

      id = R.id.rl_contacts;
      RelativeLayout rlContacts = rootView.findViewById(id);
      if (rlContacts == null) {
        break missingId;
      }

      id = R.id.rl_dialer;
      RelativeLayout rlDialer = rootView.findViewById(id);
      if (rlDialer == null) {
        break missingId;
      }

      id = R.id.rl_hang_up;
      RelativeLayout rlHangUp = rootView.findViewById(id);
      if (rlHangUp == null) {
        break missingId;
      }

      id = R.id.rl_microphone;
      RelativeLayout rlMicrophone = rootView.findViewById(id);
      if (rlMicrophone == null) {
        break missingId;
      }

      id = R.id.rl_video_toggle;
      RelativeLayout rlVideoToggle = rootView.findViewById(id);
      if (rlVideoToggle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_register_status;
      TextView tvRegisterStatus = rootView.findViewById(id);
      if (tvRegisterStatus == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_in_progress;
      ProgressBar videoInProgress = rootView.findViewById(id);
      if (videoInProgress == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast requires the layout's root
      // to be a FrameLayout, otherwise a ClassCastException is thrown here.
      return new ActivityP2pVideoConferenceBinding((FrameLayout) rootView, flRemoteVideo, ivBg,
          ivContacts, ivDialer, ivHangUp, ivMicrophone, ivRegisterStatus, ivSipSettings, ivVideo,
          localPreviewTexture, localPreviewTextureBig, remoteVideoTexture,
          remoteVideoTextureFullScreen, rlContacts, rlDialer, rlHangUp, rlMicrophone,
          rlVideoToggle, tvDate, tvRegisterStatus, tvSipName, tvSipNumber, tvTime, videoInProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like ":id/iv_bg". If the id has no resource entry, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
