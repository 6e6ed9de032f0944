/*
 * On each resume, picks a call in IncomingReceived or IncomingEarlyMedia and closes when there is
 * none. While resumed it listens on that call's core and closes as soon as the call leaves both
 * ringing states, whether it was answered, declined or cancelled. The answer key, the decline key
 * and Back all act on the picked call and then finish at once.
 */
package com.galvonex.zhtv.lan.voip.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvonex.zhtv.lan.databinding.CallIncomingBinding;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.call.CallManager;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Reason;

/**
 * Shown while a call rings here. Answer accepts it (LinphoneContext then opens the in-call screen);
 * decline (or Back) refuses it. It closes when the caller gives up.
 */
public class CallIncomingActivity extends AppCompatActivity {
    private CallIncomingBinding mBinding;
    private Call mCall;

    private final CoreListenerStub mListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            // Any other state of this call closes the screen: Connected after answering, End or
            // Released after a cancel or decline, Error on failure.
            if (call == mCall && state != Call.State.IncomingReceived && state != Call.State.IncomingEarlyMedia) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CallIncomingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        mBinding.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decline();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up on every resume, because the ringing call may have changed or gone while the
        // screen was paused.
        mCall = LinphoneUtils.findCall(Call.State.IncomingReceived, Call.State.IncomingEarlyMedia);
        if (mCall == null) {
            finish();
            return;
        }
        mCall.getCore().addListener(mListener);
        mBinding.contactName.setText(LinphoneUtils.getAddressDisplayName(mCall.getRemoteAddress()));
        // The full SIP URI is shown, not just the user part.
        mBinding.contactNumber.setText(mCall.getRemoteAddress().asStringUriOnly());
        mBinding.answerButton.requestFocus();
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
            decline();
            // Back is consumed, so it declines the call instead of only closing the screen and
            // leaving the call ringing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void answer() {
        CallManager callManager = LinphoneManager.getCallManager();
        if (mCall != null && callManager != null) {
            // Going through CallManager means video follows the preference and the core's accept
            // policy.
            callManager.acceptCall(mCall);
        }
        // The screen closes even if nothing was accepted, e.g. when there is no CallManager.
        finish();
    }

    private void decline() {
        if (mCall != null) {
            mCall.decline(Reason.Declined);
        }
        finish();
    }
}
