/*
 * Binds the eighteen views of the point-to-point video conference screen into
 * P2PVideoConferenceActivity. They cover the clock and SIP account labels, dialer and contacts
 * buttons, remote video surfaces, local camera previews, registration status and call controls.
 * Every view is looked up by id under one root and must exist with the stated type. The layout
 * therefore has to hold both remote textures and both local preview sizes at once. unbind empties
 * every field and runs successfully only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

import org.linphone.mediastream.video.capture.CaptureTextureView;

public class P2PVideoConferenceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its nullness is the only record of whether the
   * bindings are still live.
   */
  private P2PVideoConferenceActivity target;

  @UiThread
  public P2PVideoConferenceActivity_ViewBinding(P2PVideoConferenceActivity target) {
    // Uses the decor view as root, so call this only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2PVideoConferenceActivity_ViewBinding(P2PVideoConferenceActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_sip_settings, "field 'ivSettings'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSipName = Utils.findRequiredViewAsType(source, R.id.tv_sip_name, "field 'tvSipName'", TextView.class);
    target.tvSipNumber = Utils.findRequiredViewAsType(source, R.id.tv_sip_number, "field 'tvSipNumber'", TextView.class);
    target.dialerLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialer, "field 'dialerLayout'", RelativeLayout.class);
    target.contactsLayout = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'contactsLayout'", RelativeLayout.class);
    target.remoteVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_remote_video, "field 'remoteVideoLayout'", FrameLayout.class);
    // Both remote surfaces are plain TextureViews. The two local previews below must be linphone
    // CaptureTextureView instances, and a plain TextureView at those ids fails the type check with
    // an exception.
    target.remoteVideo = Utils.findRequiredViewAsType(source, R.id.remote_video_texture, "field 'remoteVideo'", TextureView.class);
    target.remoteVideoFullScreen = Utils.findRequiredViewAsType(source, R.id.remote_video_texture_full_screen, "field 'remoteVideoFullScreen'", TextureView.class);
    target.localPreview = Utils.findRequiredViewAsType(source, R.id.local_preview_texture, "field 'localPreview'", CaptureTextureView.class);
    target.localPreviewBig = Utils.findRequiredViewAsType(source, R.id.local_preview_texture_big, "field 'localPreviewBig'", CaptureTextureView.class);
    target.ivRegisterStatus = Utils.findRequiredViewAsType(source, R.id.iv_register_status, "field 'ivRegisterStatus'", ImageView.class);
    // The hint field is named tvRegisterHint but is bound to id tv_register_status, so search the
    // layout by id when changing it.
    target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_status, "field 'tvRegisterHint'", TextView.class);
    target.hangupLayout = Utils.findRequiredViewAsType(source, R.id.rl_hang_up, "field 'hangupLayout'", RelativeLayout.class);
    target.microphoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_microphone, "field 'microphoneLayout'", RelativeLayout.class);
    target.microphoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_microphone, "field 'microphoneIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    P2PVideoConferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.ivBg = null;
    target.ivSettings = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvSipName = null;
    target.tvSipNumber = null;
    target.dialerLayout = null;
    target.contactsLayout = null;
    target.remoteVideoLayout = null;
    // Dropping these references does not stop rendering into the surfaces. It only removes the
    // activity's links to them.
    target.remoteVideo = null;
    target.remoteVideoFullScreen = null;
    target.localPreview = null;
    target.localPreviewBig = null;
    target.ivRegisterStatus = null;
    target.tvRegisterHint = null;
    target.hangupLayout = null;
    target.microphoneLayout = null;
    target.microphoneIcon = null;
  }
}
