/*
 * Gives typed access to the seventeen child views of the activity_hospital_calling layout plus its
 * FrameLayout root. These are a Button, a Chronometer, ImageView and LinearLayout controls, two
 * CaptureTextureView previews, two TextureView surfaces and their FrameLayout and RelativeLayout
 * holders. Either inflate overload builds the tree and hands it to bind. bind looks up each id in
 * a fixed order and returns a fully filled instance, or throws on the first id it cannot find. An
 * instance keeps no other state; every field is final and set once.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import org.linphone.mediastream.video.capture.CaptureTextureView;

public final class ActivityHospitalCallingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHangUp;

  @NonNull
  public final Chronometer currentCallTimer;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final FrameLayout flPreviewOther;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchMicro;

  @NonNull
  public final ImageView ivSwitchVideoVoice;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final LinearLayout llSwitchMicro;

  @NonNull
  public final LinearLayout llSwitchVideoVoice;

  /**
   * CaptureTextureView comes from the linphone mediastream library; the layout must declare
   * local_preview_other and local_preview_texture with that class or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CaptureTextureView localPreviewOther;

  @NonNull
  public final CaptureTextureView localPreviewTexture;

  /**
   * Typed as plain TextureView, unlike the two local previews, so any TextureView subclass
   * declared under these ids binds.
   */
  @NonNull
  public final TextureView remoteVideoOther;

  @NonNull
  public final TextureView remoteVideoTexture;

  @NonNull
  public final RelativeLayout rlVideoPreview;

  @NonNull
  public final RelativeLayout rlVideoPreviewOther;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. Several
   * parameters share a type (two FrameLayouts, three ImageViews, four LinearLayouts), so a swapped
   * argument order would still compile but wire the wrong views.
   */
  private ActivityHospitalCallingBinding(@NonNull FrameLayout rootView, @NonNull Button btnHangUp,
      @NonNull Chronometer currentCallTimer, @NonNull FrameLayout flPreview,
      @NonNull FrameLayout flPreviewOther, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivSwitchMicro, @NonNull ImageView ivSwitchVideoVoice,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llSwitchCamera,
      @NonNull LinearLayout llSwitchMicro, @NonNull LinearLayout llSwitchVideoVoice,
      @NonNull CaptureTextureView localPreviewOther, @NonNull CaptureTextureView localPreviewTexture,
      @NonNull TextureView remoteVideoOther, @NonNull TextureView remoteVideoTexture,
      @NonNull RelativeLayout rlVideoPreview, @NonNull RelativeLayout rlVideoPreviewOther) {
    this.rootView = rootView;
    this.btnHangUp = btnHangUp;
    this.currentCallTimer = currentCallTimer;
    this.flPreview = flPreview;
    this.flPreviewOther = flPreviewOther;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchMicro = ivSwitchMicro;
    this.ivSwitchVideoVoice = ivSwitchVideoVoice;
    this.llHangup = llHangup;
    this.llSwitchCamera = llSwitchCamera;
    this.llSwitchMicro = llSwitchMicro;
    this.llSwitchVideoVoice = llSwitchVideoVoice;
    this.localPreviewOther = localPreviewOther;
    this.localPreviewTexture = localPreviewTexture;
    this.remoteVideoOther = remoteVideoOther;
    this.remoteVideoTexture = remoteVideoTexture;
    this.rlVideoPreview = rlVideoPreview;
    this.rlVideoPreviewOther = rlVideoPreviewOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent-derived
    // layout params, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_hospital_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalCallingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if btn_hang_up and
      // current_call_timer are both absent, the message names only btn_hang_up.
      id = R.id.btn_hang_up;
      Button btnHangUp = (Button) rootView.findViewById(id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.current_call_timer;
      Chronometer currentCallTimer = (Chronometer) rootView.findViewById(id);
      if (currentCallTimer == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = (FrameLayout) rootView.findViewById(id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.fl_preview_other;
      FrameLayout flPreviewOther = (FrameLayout) rootView.findViewById(id);
      if (flPreviewOther == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_switch_micro;
      ImageView ivSwitchMicro = (ImageView) rootView.findViewById(id);
      if (ivSwitchMicro == null) {
        break missingId;
      }

      id = R.id.iv_switch_video_voice;
      ImageView ivSwitchVideoVoice = (ImageView) rootView.findViewById(id);
      if (ivSwitchVideoVoice == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = (LinearLayout) rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera;
      LinearLayout llSwitchCamera = (LinearLayout) rootView.findViewById(id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_switch_micro;
      LinearLayout llSwitchMicro = (LinearLayout) rootView.findViewById(id);
      if (llSwitchMicro == null) {
        break missingId;
      }

      id = R.id.ll_switch_video_voice;
      LinearLayout llSwitchVideoVoice = (LinearLayout) rootView.findViewById(id);
      if (llSwitchVideoVoice == null) {
        break missingId;
      }

      // A view with this id that is not a CaptureTextureView fails with ClassCastException here,
      // not with the missing-view error.
      id = R.id.local_preview_other;
      CaptureTextureView localPreviewOther = (CaptureTextureView) rootView.findViewById(id);
      if (localPreviewOther == null) {
        break missingId;
      }

      id = R.id.local_preview_texture;
      CaptureTextureView localPreviewTexture = (CaptureTextureView) rootView.findViewById(id);
      if (localPreviewTexture == null) {
        break missingId;
      }

      id = R.id.remote_video_other;
      TextureView remoteVideoOther = (TextureView) rootView.findViewById(id);
      if (remoteVideoOther == null) {
        break missingId;
      }

      id = R.id.remote_video_texture;
      TextureView remoteVideoTexture = (TextureView) rootView.findViewById(id);
      if (remoteVideoTexture == null) {
        break missingId;
      }

      id = R.id.rl_video_preview;
      RelativeLayout rlVideoPreview = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoPreview == null) {
        break missingId;
      }

      id = R.id.rl_video_preview_other;
      RelativeLayout rlVideoPreviewOther = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoPreviewOther == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen lookups succeed, so a non-FrameLayout
      // root throws ClassCastException only when no child id is missing.
      return new ActivityHospitalCallingBinding((FrameLayout) rootView, btnHangUp, currentCallTimer,
          flPreview, flPreviewOther, ivSwitchCamera, ivSwitchMicro, ivSwitchVideoVoice, llHangup,
          llSwitchCamera, llSwitchMicro, llSwitchVideoVoice, localPreviewOther, localPreviewTexture,
          remoteVideoOther, remoteVideoTexture, rlVideoPreview, rlVideoPreviewOther);
    }
    // getResourceName gives the full package:type/entry form, so a missing hang-up button yields
    // "Missing required view with ID: <package>:id/btn_hang_up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
