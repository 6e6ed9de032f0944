/*
 * Binds the call screen layout to typed fields so callers reach each child view without repeated
 * lookups. Either inflate overload builds the tree from R.layout.activity_call and hands its root
 * to bind. bind resolves twenty child IDs in a fixed order and passes them, with the root, to the
 * private constructor. Once an instance exists, every field holds a non-null view from that one
 * tree, and getRoot returns the FrameLayout at its top. A layout that lacks any listed ID, or
 * whose root is not a FrameLayout, fails inside bind rather than at first use.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import org.linphone.mediastream.video.capture.CaptureTextureView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the tree it was
 * built from; inflating again yields a separate tree that needs its own binding.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which is what
   * ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chronometer currentCallTimer;

  @NonNull
  public final TextView currentContactName;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final FrameLayout flPreviewOther;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDialer;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llHangup;

  /**
   * Both preview views are Linphone mediastream CaptureTextureView instances, so the layout must
   * declare these IDs as that class or a subclass; otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CaptureTextureView localPreviewOther;

  @NonNull
  public final CaptureTextureView localPreviewTexture;

  /**
   * Typed as plain TextureView, unlike the two preview fields above, so any TextureView subclass
   * with this ID satisfies the lookup.
   */
  @NonNull
  public final TextureView remoteVideoOther;

  @NonNull
  public final TextureView remoteVideoTexture;

  @NonNull
  public final RelativeLayout rlDialer;

  @NonNull
  public final RelativeLayout rlMicrophone;

  @NonNull
  public final RelativeLayout rlVideoPreview;

  @NonNull
  public final RelativeLayout rlVideoPreviewOther;

  @NonNull
  public final RelativeLayout rlVideoToggle;

  @NonNull
  public final ProgressBar videoInProgress;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null before calling it.
   */
  private ActivityCallBinding(@NonNull FrameLayout rootView, @NonNull Chronometer currentCallTimer,
      @NonNull TextView currentContactName, @NonNull FrameLayout flPreview,
      @NonNull FrameLayout flPreviewOther, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDialer, @NonNull ImageView ivHangUp, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llHangup,
      @NonNull CaptureTextureView localPreviewOther,
      @NonNull CaptureTextureView localPreviewTexture, @NonNull TextureView remoteVideoOther,
      @NonNull TextureView remoteVideoTexture, @NonNull RelativeLayout rlDialer,
      @NonNull RelativeLayout rlMicrophone, @NonNull RelativeLayout rlVideoPreview,
      @NonNull RelativeLayout rlVideoPreviewOther, @NonNull RelativeLayout rlVideoToggle,
      @NonNull ProgressBar videoInProgress) {
    this.rootView = rootView;
    this.currentCallTimer = currentCallTimer;
    this.currentContactName = currentContactName;
    this.flPreview = flPreview;
    this.flPreviewOther = flPreviewOther;
    this.ivAvatar = ivAvatar;
    this.ivDialer = ivDialer;
    this.ivHangUp = ivHangUp;
    this.ivMicrophone = ivMicrophone;
    this.ivVideo = ivVideo;
    this.llHangup = llHangup;
    this.localPreviewOther = localPreviewOther;
    this.localPreviewTexture = localPreviewTexture;
    this.remoteVideoOther = remoteVideoOther;
    this.remoteVideoTexture = remoteVideoTexture;
    this.rlDialer = rlDialer;
    this.rlMicrophone = rlMicrophone;
    this.rlVideoPreview = rlVideoPreview;
    this.rlVideoPreviewOther = rlVideoPreviewOther;
    this.rlVideoToggle = rlVideoToggle;
    this.videoInProgress = videoInProgress;
  }

  /**
   * Returns the root given to bind, never the parent container, even when inflate attached the
   * root to one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no LayoutParams from a container, and the
   * tree stays detached until the caller adds it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Passing attachToParent as true with a null parent reaches parent.addView and throws
    // NullPointerException, so true must come with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that carries these IDs, whether it was inflated here or elsewhere; each
   * lookup searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these checks matters only when several IDs are absent: the earliest one,
      // starting with current_call_timer, is the one reported.
      id = R.id.current_call_timer;
      Chronometer currentCallTimer = rootView.findViewById(id);
      if (currentCallTimer == null) {
        break missingId;
      }

      id = R.id.current_contact_name;
      TextView currentContactName = rootView.findViewById(id);
      if (currentContactName == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = rootView.findViewById(id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.fl_preview_other;
      FrameLayout flPreviewOther = rootView.findViewById(id);
      if (flPreviewOther == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.local_preview_other;
      CaptureTextureView localPreviewOther = rootView.findViewById(id);
      if (localPreviewOther == null) {
        break missingId;
      }

      id = R.id.local_preview_texture;
      CaptureTextureView localPreviewTexture = rootView.findViewById(id);
      if (localPreviewTexture == null) {
        break missingId;
      }

      id = R.id.remote_video_other;
      TextureView remoteVideoOther = rootView.findViewById(id);
      if (remoteVideoOther == null) {
        break missingId;
      }

      id = R.id.remote_video_texture;
      TextureView remoteVideoTexture = rootView.findViewById(id);
      if (remoteVideoTexture == null) {
        break missingId;
      }

      id = R.id.rl_dialer;
      RelativeLayout rlDialer = rootView.findViewById(id);
      if (rlDialer == null) {
        break missingId;
      }

      id = R.id.rl_microphone;
      RelativeLayout rlMicrophone = rootView.findViewById(id);
      if (rlMicrophone == null) {
        break missingId;
      }

      id = R.id.rl_video_preview;
      RelativeLayout rlVideoPreview = rootView.findViewById(id);
      if (rlVideoPreview == null) {
        break missingId;
      }

      id = R.id.rl_video_preview_other;
      RelativeLayout rlVideoPreviewOther = rootView.findViewById(id);
      if (rlVideoPreviewOther == null) {
        break missingId;
      }

      id = R.id.rl_video_toggle;
      RelativeLayout rlVideoToggle = rootView.findViewById(id);
      if (rlVideoToggle == null) {
        break missingId;
      }

      id = R.id.video_in_progress;
      ProgressBar videoInProgress = rootView.findViewById(id);
      if (videoInProgress == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityCallBinding((FrameLayout) rootView, currentCallTimer, currentContactName,
          flPreview, flPreviewOther, ivAvatar, ivDialer, ivHangUp, ivMicrophone, ivVideo, llHangup,
          localPreviewOther, localPreviewTexture, remoteVideoOther, remoteVideoTexture, rlDialer,
          rlMicrophone, rlVideoPreview, rlVideoPreviewOther, rlVideoToggle, videoInProgress);
    }
    // Turns the numeric ID into its full resource name. For example, if iv_avatar is missing, this
    // yields a name of the form package:id/iv_avatar, which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
