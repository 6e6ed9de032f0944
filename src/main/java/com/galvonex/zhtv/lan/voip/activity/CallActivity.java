/*
 * Shows the core's current call, fetched again on every resume; the screen closes when there is
 * none. While resumed it listens for that call's states and lends its two texture views to the
 * core as the remote and preview video windows. On pause it takes the windows back only if the
 * core still points at them. updateVideo sets which panes show from the call's parameters and
 * camera state.
 */
package com.galvonex.zhtv.lan.voip.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.zhtv.lan.databinding.ActivityCallBinding;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.compatibility.CompatibilityScaleGestureDetector;
import com.galvonex.zhtv.lan.voip.compatibility.CompatibilityScaleGestureListener;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

/**
 * The call in progress: the far end's video (pinch to zoom) with the own camera in a corner, or the
 * avatar for a voice call, the call time, and keys for microphone, camera, dial pad and hang-up.
 * It closes when the call ends.
 */
public class CallActivity extends AppCompatActivity implements CompatibilityScaleGestureListener {
    private static final float MAX_ZOOM = 4f;
    private ActivityCallBinding mBinding;
    private Call mCall;
    private CompatibilityScaleGestureDetector mScaleDetector;
    /**
     * Kept for the activity's life; it isn't reset when onResume picks up a different call.
     */
    private float mZoomFactor = 1f;

    private final CoreListenerStub mListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            // Events for other calls, such as a second incoming one, are ignored.
            if (call != mCall) {
                return;
            }
            if (state == Call.State.End || state == Call.State.Error || state == Call.State.Released) {
                finish();
            } else if (state == Call.State.StreamsRunning) {
                // Media now flows, so updateVideo hides the spinner and applies the negotiated
                // video setting.
                updateVideo();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mScaleDetector = new CompatibilityScaleGestureDetector(this);
        mScaleDetector.setOnScaleListener(this);
        mBinding.remoteVideoTexture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, so touches it doesn't consume aren't marked as
                // handled.
                return mScaleDetector.onTouchEvent(event);
            }
        });
        mBinding.llHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    mCall.terminate();
                }
                finish();
            }
        });
        mBinding.rlMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume selects the icon when the microphone is off; here the icon takes
                // whatever toggleMicro returns.
                mBinding.ivMicrophone.setSelected(LinphoneUtils.toggleMicro());
            }
        });
        mBinding.rlVideoToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    // Flips only this side's camera; updateVideo then shows or hides the preview
                    // pane and updates the icon.
                    mCall.enableCamera(!mCall.cameraEnabled());
                    updateVideo();
                }
            }
        });
        mBinding.rlDialer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the dial pad is open this screen is paused, so it gives up its listener
                // and video windows until it resumes.
                startActivity(new Intent(CallActivity.this, DialerActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Core core = LinphoneManager.getCore();
        // The call may have ended while the screen was paused, so it is looked up again.
        mCall = core == null ? null : core.getCurrentCall();
        if (mCall == null) {
            finish();
            return;
        }
        // Added on every resume and removed on every pause, so the listener is registered only
        // while the screen is in front.
        core.addListener(mListener);
        core.setNativeVideoWindowId(mBinding.remoteVideoTexture);
        core.setNativePreviewWindowId(mBinding.localPreviewTexture);
        mBinding.currentContactName.setText(LinphoneUtils.getAddressDisplayName(mCall.getRemoteAddress()));
        // The duration is taken as seconds; e.g. a 75-second call moves the base back 75000 ms, so
        // the timer starts at 1:15.
        mBinding.currentCallTimer.setBase(SystemClock.elapsedRealtime() - 1000L * mCall.getDuration());
        mBinding.currentCallTimer.start();
        mBinding.ivMicrophone.setSelected(!core.micEnabled());
        updateVideo();
        mBinding.llHangup.requestFocus();
    }

    @Override
    protected void onPause() {
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.removeListener(mListener);
            // Another screen may have taken the windows in the meantime; only windows still
            // pointing at these views are cleared.
            if (core.getNativeVideoWindowId() == mBinding.remoteVideoTexture) {
                core.setNativeVideoWindowId(null);
            }
            if (core.getNativePreviewWindowId() == mBinding.localPreviewTexture) {
                core.setNativePreviewWindowId(null);
            }
        }
        mBinding.currentCallTimer.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mScaleDetector.destroy();
        super.onDestroy();
    }

    /** Video panes for a video call, the avatar for a voice call; the spinner until media runs. */
    private void updateVideo() {
        boolean video = mCall.getCurrentParams().videoEnabled();
        mBinding.rlVideoPreview.setVisibility(video ? View.VISIBLE : View.GONE);
        mBinding.flPreview.setVisibility(video && mCall.cameraEnabled() ? View.VISIBLE : View.GONE);
        mBinding.ivAvatar.setVisibility(video ? View.GONE : View.VISIBLE);
        mBinding.ivVideo.setSelected(!mCall.cameraEnabled());
        mBinding.videoInProgress.setVisibility(mCall.getState() == Call.State.StreamsRunning ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onScale(CompatibilityScaleGestureDetector detector) {
        // E.g. zoom 3 times a pinch factor of 1.5 is 4.5, held at 4; zoom 1.2 times 0.5 is 0.6,
        // held at 1.
        mZoomFactor = Math.max(1f, Math.min(MAX_ZOOM, mZoomFactor * detector.getScaleFactor()));
        mBinding.remoteVideoTexture.setScaleX(mZoomFactor);
        // Only the view is scaled, around its default pivot; the video stream itself is untouched.
        mBinding.remoteVideoTexture.setScaleY(mZoomFactor);
        return true;
    }
}
