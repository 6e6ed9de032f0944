/*
 * Shows an urgent-call screen whose room number, blurred background, logo and call image come from
 * intent extras, and places a SIP call through Linphone from its button. A press opens an
 * outgoing-call popup and schedules the dial on a Handler 2 seconds later, and cancelling or
 * dismissing the popup drops that pending dial. A core listener, attached in onStart and removed
 * in onDestroy, closes the popup when the call connects, ends or fails, and shows toasts for some
 * failure reasons. A broadcast receiver keeps the clock text in step with server-time broadcasts.
 * When the screen is opened at boot, Back returns to the home page using the style id and config
 * passed in the intent.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.voip.LinphoneContext;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.call.CallManager;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Reason;

public class HospitalUrgentCallActivity extends BaseActivity {
    private static final String TAG = "HospitalUrgentCall";
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_hospital_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_urgent_call)
    ImageView ivUrgentCall;
    @BindView(R.id.tv_os_time)
    TextView tvTime;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.btn_urgent_call)
    Button btnCall;
    /**
     * Language code from MyApp; "zh" selects the Chinese texts, and any other value selects
     * English.
     */
    private String mLanguage;
    private Core mCore;
    /**
     * Built in initLinphoneCoreListener; onStart removes and re-adds it on the current core, and
     * onDestroy removes it.
     */
    private CoreListener mListener;
    /**
     * True only when the launching intent carries FLAG_BOOT_ENTER; only then are mHomeId and
     * mConfigData read, and only then does Back go to the home page.
     */
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    /**
     * Replaced on each button press, so dismissPopupWindow and the listener only act on the most
     * recently shown popup.
     */
    private PopupWindow mCallPopupWindow;
    private final Handler mHandler = new Handler();
    /**
     * Holds the most recently scheduled dial, so removeCallbacks in the cancel button, the dismiss
     * listener and onDestroy can drop it before it runs.
     */
    private Runnable mDialRunnable;
    private boolean mReceiverRegistered;
    @Override
    public void init() {
        Intent intent = getIntent();
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if(mBootEnter){
            // Falls back to -1 when the extra is absent.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        String bgUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        String hospitalLog = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        String urgentCall = intent.getStringExtra(ConstantValue.URGENT_CALL_IMAGE_URL);
        String room = intent.getStringExtra(ConstantValue.ROOM_NUM);
        mLanguage = MyApp.getLanguage();

        tvRoomNum.setText(room);
        // BlurTransformation(20, 4) blurs with radius 20 after downsampling the image by 4.
        Glide.with(this).load(UrlPathUtils.validateUrl(bgUrl))
                .transform(new BlurTransformation(20, 4))
                .into(ivBg);
        Glide.with(this).load(UrlPathUtils.validateUrl(hospitalLog))
                .into(ivLogo);
        Glide.with(this).load(UrlPathUtils.validateUrl(urgentCall))
                .transform(new GlideRoundTransform(this, 20))
                .into(ivUrgentCall);

        // Builds mListener, which onStart attaches to the core.
        initLinphoneCoreListener();
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a registered SIP user name, then a ready LinphoneContext,
                // then a non-null core. Any failure returns before the popup is shown or a dial is
                // scheduled.
                if (TextUtils.isEmpty(MyApp.sSipUserName)) {
                    ToastUtils.showShort(mLanguage.equals("zh") ?
                            "请先注册分机号码！" : "Please register the extension number first");
                    return;
                }
                if (!LinphoneContext.isReady()) {
                    Log.d(TAG, "btnCall onClick: LinphoneContext is not ready.");
                    return;
                }
                final Core core = LinphoneManager.getCore();
                if (core == null) {
                    Log.d(TAG, "btnCall onClick: Linphone core is null.");
                    return;
                }
                showOutgoingCallPop(core);
            }
        });

    }
    private void initLinphoneCoreListener(){
        mListener = new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                // Only these three states close the popup; any other state leaves it open.
                if(state == Call.State.Error || state == Call.State.End || state == Call.State.Connected){
                    dismissPopupWindow();

                    // The checks are independent, so a failure with a non-null message also shows
                    // the generic toast; for example, a Busy error with a message shows the busy
                    // toast and then the unknown-error toast.
                    if (state == Call.State.Error) {
                        if (call.getErrorInfo().getReason() == Reason.Declined) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_call_declined));
                        }
                        if (call.getErrorInfo().getReason() == Reason.NotFound) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_user_not_found));
                        }
                        if (call.getErrorInfo().getReason() == Reason.NotAcceptable) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_incompatible_media));
                        }
                        if (call.getErrorInfo().getReason() == Reason.Busy) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_user_busy));
                        }
                        if (message != null) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_unknown));
                        }
                    }
                    // When a call ends normally, only a Declined reason produces a toast.
                    if(state == Call.State.End){
                        if( call.getErrorInfo().getReason() == Reason.Declined){
                            ToastUtils.showShort(activity.getResources().getString(R.string.error_call_declined));
                        }
                    }
                }

            }
        };
    }
    private void showOutgoingCallPop(final Core core){
        View contentView = inflater.inflate(R.layout.pop_urgent_call_outgoing, null);
        Button btnCancelCall = contentView.findViewById(R.id.btn_cancel_call);
        btnCancelCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pending delayed dial is dropped; the core's current call, if any, is terminated.
                mHandler.removeCallbacks(mDialRunnable);
                // If a call exists, terminate moves it to End, and the listener then dismisses the
                // popup. If the dial has not run yet, the popup is closed here directly.
                Call currrentCall = core.getCurrentCall();
                if (currrentCall != null) {
                    currrentCall.terminate();
                } else {
                    dismissPopupWindow();
                }
            }
        });

        // The popup size comes from dimension resources, not from the content view's measured
        // size.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.px630);
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.px670);
        mCallPopupWindow = new PopupWindow(contentView, width , height);
        mCallPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        // A focusable popup receives key events, so Back closes the popup rather than reaching
        // this activity's onKeyDown while it is shown.
        mCallPopupWindow.setFocusable(true);
        mCallPopupWindow.setAnimationStyle(R.style.style_pop_anim2);
        // Touches outside the popup do not close it; only cancel, Back or a call-state change do.
        mCallPopupWindow.setOutsideTouchable(false);
        // However the popup closes (Back included), a dial still pending is dropped.
        mCallPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacks(mDialRunnable);
            }
        });
        // ivBg serves only as the anchor for the window; the popup is centred with no offset.
        mCallPopupWindow.showAtLocation(ivBg, Gravity.CENTER,0,0);

        // 进行呼叫
        mDialRunnable = new Runnable() {
            @Override
            public void run() {
                CallManager callManager = LinphoneManager.getCallManager();
                // If there is no call manager, nothing is dialled and the popup stays open until
                // the user cancels it.
                if(callManager != null) {
                    callManager.newOutgoingCall("7", "7");
                }
            }
        };
        // The 2000 ms delay is the window in which cancel or dismiss can stop the call before it
        // is placed.
        mHandler.postDelayed(mDialRunnable, 2000);
    }

    /**
     * Does nothing when no popup was ever created or it is already closed.
     */
    private void dismissPopupWindow(){
        if(mCallPopupWindow != null){
            if(mCallPopupWindow.isShowing()){
                mCallPopupWindow.dismiss();
            }
        }
    }
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    // A missing extra gives 0, which clears the clock; a positive millisecond
                    // value is shown in the form "yyyy-MM-dd  HH:mm", with two spaces.
                    long aLong = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    tvTime.setText(aLong > 0 ? DateUtil.getFormatDate(aLong, "yyyy-MM-dd  HH:mm") : "");
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_urgent_call;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a dial still pending, so no call is placed after the screen is gone.
        mHandler.removeCallbacks(mDialRunnable);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        // The core is fetched again rather than reusing the one from onStart, so the listener is
        // removed from whichever core is current now.
        mCore = LinphoneManager.getCore();
        if (mCore != null)
            mCore.removeListener(mListener);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies only when the screen was boot-entered; otherwise Back takes the default path.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId, mConfigData);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    protected void onResume() {
        super.onResume();
        // Refills the language if it is still empty, so the equals call below has a value to
        // compare.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        // Publishes the current screen's label in the chosen language through MyApp.LOCATION.
        MyApp.LOCATION = mLanguage.equals("zh") ? "紧急呼叫" : "UrgentCall";
    }
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        // Receiver is registered once; the listener is re-attached on every start without duplicates.
        if (!mReceiverRegistered) {
            registerReceiver(mReceiver, intentFilter);
            mReceiverRegistered = true;
        }
        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            mCore.removeListener(mListener);
            mCore.addListener(mListener);
        }

    }

}
