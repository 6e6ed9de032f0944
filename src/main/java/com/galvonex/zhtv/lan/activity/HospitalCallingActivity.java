/*
 * Shows the answered call and keeps the Linphone core's video and preview windows pointed at
 * whichever pair of views is on screen. onResume looks up the current call, adds the listener,
 * restarts the timer from the call's running duration and calls showVideo. onPause removes the
 * listener and clears both native windows. The listener, the hang-up key and Back all end in
 * finish(), so the screen closes with its call. showVideo reads only mSwapped and the call's
 * camera flag, so the camera and swap keys each call it after changing one of them.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.mediastream.video.capture.CaptureTextureView;

/**
 * The answered call for the hospital home styles (LinphoneContext opens it on Connected): the far
 * end's video with the own camera in a corner, or the two swapped, the call time, and keys for
 * hang-up, microphone, camera and the swap. It closes when the call ends; Back hangs up.
 */
public class HospitalCallingActivity extends BaseActivity {
    /**
     * Two complete layouts, each with a remote texture, a local preview and a frame around the
     * preview; showVideo shows one and hides the other according to mSwapped.
     */
    @BindView(R.id.rl_video_preview)
    RelativeLayout mVideoLayout;
    @BindView(R.id.remote_video_texture)
    TextureView mRemoteVideo;
    @BindView(R.id.local_preview_texture)
    CaptureTextureView mLocalPreview;
    @BindView(R.id.fl_preview)
    FrameLayout mPreviewLayout;
    @BindView(R.id.rl_video_preview_other)
    RelativeLayout mVideoLayoutOther;
    @BindView(R.id.remote_video_other)
    TextureView mRemoteVideoOther;
    @BindView(R.id.local_preview_other)
    CaptureTextureView mLocalPreviewOther;
    @BindView(R.id.fl_preview_other)
    FrameLayout mPreviewOtherLayout;
    @BindView(R.id.current_call_timer)
    Chronometer mCallTimer;
    @BindView(R.id.ll_hangup)
    LinearLayout hangupLayout;
    @BindView(R.id.btn_hang_up)
    Button btnHangup;
    @BindView(R.id.ll_switch_micro)
    LinearLayout microLayout;
    @BindView(R.id.iv_switch_micro)
    ImageView ivMicro;
    @BindView(R.id.ll_switch_camera)
    LinearLayout cameraLayout;
    @BindView(R.id.iv_switch_camera)
    ImageView ivCamera;
    @BindView(R.id.ll_switch_video_voice)
    LinearLayout videoToggleLayout;
    @BindView(R.id.iv_switch_video_voice)
    ImageView ivVideoToggle;

    /**
     * Set on each resume and compared by identity in the listener, so state changes of any other
     * call leave this screen open.
     */
    private Call mCall;
    /** True while the own camera fills the screen and the far end sits in the corner. */
    private boolean mSwapped;

    private final CoreListenerStub mListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            // End, Error and Released each close the screen, so whichever of them arrives first
            // for this call finishes the activity.
            if (call == mCall && (state == Call.State.End || state == Call.State.Error || state == Call.State.Released)) {
                finish();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_calling;
    }

    @Override
    public void init() {
        // One listener serves both the hang-up row and its button, so either one ends the call the
        // same way.
        View.OnClickListener hangUp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        };
        hangupLayout.setOnClickListener(hangUp);
        btnHangup.setOnClickListener(hangUp);
        microLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state takes whatever toggleMicro returns; onResume sets the
                // same icon from !micEnabled(), so the two must agree in meaning.
                ivMicro.setSelected(LinphoneUtils.toggleMicro());
            }
        });
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    // The camera is flipped on the call itself, then showVideo shows or hides both
                    // preview frames and updates the camera icon to match.
                    mCall.enableCamera(!mCall.cameraEnabled());
                    showVideo();
                }
            }
        });
        videoToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local flag flips; showVideo then moves the core's video and preview
                // windows into the other layout.
                mSwapped = !mSwapped;
                showVideo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Core core = LinphoneManager.getCore();
        // With no core or no current call there is nothing to show, so the activity closes before
        // any listener or view is touched.
        mCall = core == null ? null : core.getCurrentCall();
        if (mCall == null) {
            finish();
            return;
        }
        core.addListener(mListener);
        // The base is set back by the call's duration in seconds: a call already 42 s old gets
        // base = now − 42000 ms, so the display starts at 00:42 instead of 00:00.
        mCallTimer.setBase(SystemClock.elapsedRealtime() - 1000L * mCall.getDuration());
        mCallTimer.start();
        ivMicro.setSelected(!core.micEnabled());
        showVideo();
        btnHangup.requestFocus();
    }

    @Override
    protected void onPause() {
        Core core = LinphoneManager.getCore();
        if (core != null) {
            // The listener and both native windows are released on pause; onResume adds the
            // listener again and showVideo sets the windows again.
            core.removeListener(mListener);
            core.setNativeVideoWindowId(null);
            core.setNativePreviewWindowId(null);
        }
        mCallTimer.stop();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the call before closing, the same as the hang-up key, instead of only leaving
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hangUp() {
        if (mCall != null) {
            // finish() runs even when no call is known; if terminate() leads to End, the
            // listener's own finish() only repeats it.
            mCall.terminate();
        }
        finish();
    }

    /** Gives the core the visible pair of video views; the corner pane hides while the camera is off. */
    private void showVideo() {
        Core core = LinphoneManager.getCore();
        if (core == null || mCall == null) {
            return;
        }
        // Exactly one layout is visible, and the core gets the remote and preview views inside
        // that one; with mSwapped true, rl_video_preview_other shows and video goes to
        // remote_video_other.
        mVideoLayout.setVisibility(mSwapped ? View.GONE : View.VISIBLE);
        mVideoLayoutOther.setVisibility(mSwapped ? View.VISIBLE : View.GONE);
        core.setNativeVideoWindowId(mSwapped ? mRemoteVideoOther : mRemoteVideo);
        core.setNativePreviewWindowId(mSwapped ? mLocalPreviewOther : mLocalPreview);
        boolean camera = mCall.cameraEnabled();
        // Both preview frames follow the camera flag, so a later swap shows the right state
        // without checking the camera again.
        mPreviewLayout.setVisibility(camera ? View.VISIBLE : View.GONE);
        mPreviewOtherLayout.setVisibility(camera ? View.VISIBLE : View.GONE);
        ivCamera.setSelected(!camera);
        ivVideoToggle.setSelected(mSwapped);
    }
}
