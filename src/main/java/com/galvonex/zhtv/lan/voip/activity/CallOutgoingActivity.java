/*
 * On each resume, picks a call in one of the four outgoing states and closes when none is found.
 * While resumed it follows that call: an Error first shows a toast chosen by the reason, and then
 * Error, End, Released, Connected or StreamsRunning close the screen. Hang-up and Back terminate
 * the call and finish immediately.
 */
package com.galvonex.zhtv.lan.voip.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.databinding.CallOutgoingBinding;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Reason;

/**
 * Shown while a call placed here rings at the far end. Hang-up (or Back) cancels it. It closes when
 * the call is answered (LinphoneContext then opens the in-call screen) or fails, telling why.
 */
public class CallOutgoingActivity extends AppCompatActivity {
    private CallOutgoingBinding mBinding;
    private Call mCall;

    private final CoreListenerStub mListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            if (call != mCall) {
                return;
            }
            if (state == Call.State.Error) {
                // The toast is shown before the finish below, which the same Error state also
                // reaches.
                showError(call.getErrorInfo().getReason());
            }
            // Connected or StreamsRunning mean the far end answered; the other states mean the
            // call is over.
            if (state == Call.State.Connected || state == Call.State.StreamsRunning
                    || state == Call.State.Error || state == Call.State.End || state == Call.State.Released) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CallOutgoingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ivOutgoingHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up on every resume, because the call may have been answered or ended while the
        // screen was paused.
        mCall = LinphoneUtils.findCall(Call.State.OutgoingInit, Call.State.OutgoingProgress,
                Call.State.OutgoingRinging, Call.State.OutgoingEarlyMedia);
        if (mCall == null) {
            finish();
            return;
        }
        mCall.getCore().addListener(mListener);
        mBinding.contactName.setText(LinphoneUtils.getAddressDisplayName(mCall.getRemoteAddress()));
        // Only the user part of the remote address is shown.
        mBinding.contactNumber.setText(mCall.getRemoteAddress().getUsername());
        mBinding.ivOutgoingHangUp.requestFocus();
    }

    @Override
    protected void onPause() {
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.removeListener(mListener);
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp();
            // Back is consumed, so it cancels the call instead of only leaving the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hangUp() {
        if (mCall != null) {
            // The screen closes right away instead of waiting for the End state.
            mCall.terminate();
        }
        finish();
    }

    private void showError(Reason reason) {
        // Any reason other than these four shows the generic message; e.g. Busy shows the busy
        // message.
        if (reason == Reason.Declined) {
            ToastUtils.showShort(getString(R.string.error_call_declined));
        } else if (reason == Reason.NotFound) {
            ToastUtils.showShort(getString(R.string.error_user_not_found));
        } else if (reason == Reason.NotAcceptable) {
            ToastUtils.showShort(getString(R.string.error_incompatible_media));
        } else if (reason == Reason.Busy) {
            ToastUtils.showShort(getString(R.string.error_user_busy));
        } else {
            ToastUtils.showShort(getString(R.string.error_unknown));
        }
    }
}
