/*
 * Looks up seventeen views in the calling screen's layout and stores each one in a field of
 * HospitalCallingActivity, then sets those same fields back to null in unbind. The constructor
 * does every lookup at once and stops with an exception at the first view that is missing or has
 * the wrong type. unbind may run only once for each instance.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

import org.linphone.mediastream.video.capture.CaptureTextureView;

public class HospitalCallingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind, which uses null here to mean
   * the bindings are already gone.
   */
  private HospitalCallingActivity target;

  @UiThread
  public HospitalCallingActivity_ViewBinding(HospitalCallingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCallingActivity_ViewBinding(HospitalCallingActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view cannot be cast. The
    // quoted field name is only used in that error message.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_preview, "field 'mVideoLayout'", RelativeLayout.class);
    target.mRemoteVideo = Utils.findRequiredViewAsType(source, R.id.remote_video_texture, "field 'mRemoteVideo'", TextureView.class);
    target.mLocalPreview = Utils.findRequiredViewAsType(source, R.id.local_preview_texture, "field 'mLocalPreview'", CaptureTextureView.class);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'mPreviewLayout'", FrameLayout.class);
    // The "Other" group repeats the video layout, remote texture, local capture texture and
    // preview frame above. Both groups must exist in the layout for the bind to succeed.
    target.mVideoLayoutOther = Utils.findRequiredViewAsType(source, R.id.rl_video_preview_other, "field 'mVideoLayoutOther'", RelativeLayout.class);
    target.mRemoteVideoOther = Utils.findRequiredViewAsType(source, R.id.remote_video_other, "field 'mRemoteVideoOther'", TextureView.class);
    target.mLocalPreviewOther = Utils.findRequiredViewAsType(source, R.id.local_preview_other, "field 'mLocalPreviewOther'", CaptureTextureView.class);
    target.mPreviewOtherLayout = Utils.findRequiredViewAsType(source, R.id.fl_preview_other, "field 'mPreviewOtherLayout'", FrameLayout.class);
    target.mCallTimer = Utils.findRequiredViewAsType(source, R.id.current_call_timer, "field 'mCallTimer'", Chronometer.class);
    target.hangupLayout = Utils.findRequiredViewAsType(source, R.id.ll_hangup, "field 'hangupLayout'", LinearLayout.class);
    target.btnHangup = Utils.findRequiredViewAsType(source, R.id.btn_hang_up, "field 'btnHangup'", Button.class);
    target.microLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_micro, "field 'microLayout'", LinearLayout.class);
    target.ivMicro = Utils.findRequiredViewAsType(source, R.id.iv_switch_micro, "field 'ivMicro'", ImageView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'cameraLayout'", LinearLayout.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_switch_camera, "field 'ivCamera'", ImageView.class);
    target.videoToggleLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_video_voice, "field 'videoToggleLayout'", LinearLayout.class);
    target.ivVideoToggle = Utils.findRequiredViewAsType(source, R.id.iv_switch_video_voice, "field 'ivVideoToggle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing. A second unbind
    // therefore throws instead of running again silently.
    HospitalCallingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views, so they no longer point into
    // the layout after unbind.
    target.mVideoLayout = null;
    target.mRemoteVideo = null;
    target.mLocalPreview = null;
    target.mPreviewLayout = null;
    target.mVideoLayoutOther = null;
    target.mRemoteVideoOther = null;
    target.mLocalPreviewOther = null;
    target.mPreviewOtherLayout = null;
    target.mCallTimer = null;
    target.hangupLayout = null;
    target.btnHangup = null;
    target.microLayout = null;
    target.ivMicro = null;
    target.cameraLayout = null;
    target.ivCamera = null;
    target.videoToggleLayout = null;
    target.ivVideoToggle = null;
  }
}
