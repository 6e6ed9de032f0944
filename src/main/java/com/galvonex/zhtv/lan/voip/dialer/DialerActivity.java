/*
 * Dial screen for SIP calls that inflates its layout in the background and binds the numpad, erase
 * and call buttons to one address field. It shows call and registration state from the Linphone
 * core. The core listener is added in onResume and removed in onPause, so updates arrive only
 * while the screen is in the foreground. Numbers from the launching intent are parsed by
 * handleIntentParams. If the layout is not ready yet, the number is held until the inflate
 * callback applies it. Launched with the boot-enter flag, the back key opens a styled home page
 * instead of the default back behaviour.
 */
package com.galvonex.zhtv.lan.voip.dialer;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.app.ActivityCompat;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.LinphonePreferences;
import com.galvonex.zhtv.lan.voip.call.views.CallButton;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;
import com.galvonex.zhtv.lan.voip.dialer.views.Digit;
import com.galvonex.zhtv.lan.voip.dialer.views.EraseButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;

public class DialerActivity extends AppCompatActivity implements AddressText.AddressChangedListener{
    /**
     * Custom action whose NumberToCall extra starts an outgoing call at once in
     * handleIntentParams, as well as filling the address field.
     */
    private static final String ACTION_CALL_LINPHONE = "org.linphone.intent.action.CallLaunched";
    /**
     * Request code sent with the permission request; onRequestPermissionsResult does not check it.
     */
    private static final int REQ_PERMISSIONS = 1;
    private static final String TAG = "DialerActivity";

    private RelativeLayout mAddressLayout;
    private AddressText mAddress;
    private CallButton mTopCallBtn;
    private CallButton mStartCall;

    /**
     * Set only after the inflate callback has run initUI; updateLayout uses views created there
     * without null checks, so every caller tests this flag first.
     */
    private boolean mInterfaceLoaded = false;
    private CoreListenerStub mListener;
    /**
     * Number that arrived before the address view existed; the inflate callback writes it into the
     * field and then clears it.
     */
    private String mAddressToCallOnLayoutReady;
    private String[] mPermissionsToHave;


    private boolean mBootEnter;
    /**
     * Home style id; stays 0 unless boot-entered, where a missing extra gives -1.
     */
    private int mHomeId;
    /**
     * Home config passed on to back2HomePage; null unless boot-entered.
     */
    private IntroduceAndHomeBean mConfigData;
    /**
     * Read once at creation; "zh" selects the Chinese status texts and any other value selects
     * English.
     */
    private String mLanguage;

    /**
     * Registration views stay null until inflation finishes, and the registration callback checks
     * for that.
     */
    private ImageView ivRegisterStatus;
    private TextView tvRegisterHint;
    private TextView tvSipNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);


        // Home style and config are read only for boot entry, since only back2Home uses them.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mLanguage = MyApp.getLanguage();

        // The layout is inflated off the main thread, and the callback runs later on the main
        // thread, after onCreate returns. So mAddress is still null when handleIntentParams runs
        // below.
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(this);

        layoutInflater.inflate(R.layout.dialer, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                setContentView(view);
                initUI(view);

                // The flag is set after initUI, so updateLayout never sees null buttons. The
                // pending number is applied after initUI, so it replaces any SipUri text that
                // initUI wrote.
                mInterfaceLoaded = true;
                if (mAddressToCallOnLayoutReady != null) {
                    mAddress.setText(mAddressToCallOnLayoutReady);
                    mAddressToCallOnLayoutReady = null;
                }
            }

        });

        mListener =
                new CoreListenerStub() {
                    @Override
                    public void onCallStateChanged(
                            Core core, Call call, Call.State state, String message) {

                        Log.d(TAG, "onCallStateChanged: ===state=== " + state.toString());
                        // Call state can change before inflation ends; the flag keeps updateLayout
                        // away from views that are not set yet.
                        if (mInterfaceLoaded) {
                            updateLayout();
                        }
                    }

                    @Override
                    public void onRegistrationStateChanged(
                            Core lc,
                            final ProxyConfig cfg,
                            final RegistrationState state,
                            String smessage) {

                        // Registration events that arrive before the views are found are dropped,
                        // not queued.
                        if (ivRegisterStatus == null || tvRegisterHint == null){
                            return;
                        }

                        // Any state other than Ok shows the red icon. Progress gets the
                        // registering text, and every other non-Ok state, such as Failed or
                        // Cleared, gets the failure text.
                        if (state != RegistrationState.Ok){
                            ivRegisterStatus.setImageResource(R.drawable.ic_hint_error_red_24dp);
                            if (state == RegistrationState.Progress){
                                tvRegisterHint.setText(mLanguage.equals("zh") ? "正在注册..." : "Registering");
                            } else {
                                tvRegisterHint.setText(mLanguage.equals("zh") ? "注册失败" : "Register Fail");
                            }
                        }else{

                            ivRegisterStatus.setImageResource(R.drawable.ic_hint_success_green_24dp);
                            tvRegisterHint.setText(mLanguage.equals("zh") ? "注册成功" : "Register Success");
                        }
                    }
                };


        // Each entry is checked against this package's grants in requestRequiredPermissions, and
        // only the missing ones are requested.
        mPermissionsToHave =
                new String[] {
                        Manifest.permission.FOREGROUND_SERVICE,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                };

        // Runs before inflation finishes, so a number found here is stored as pending instead of
        // being written to the field.
        handleIntentParams(getIntent());

        requestRequiredPermissions();
    }

    @Override
    protected void onDestroy() {
        // Views exist only after inflation, so there is nothing to clear otherwise.
        if (mInterfaceLoaded) {
            mAddress = null;
            mStartCall = null;
        }

        // The listener was already removed from the core in onPause; this only drops the
        // reference.
        if (mListener != null) {
            mListener = null;
        }

        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On a boot-entered screen, back is consumed by returning true. finish runs even when no
        // style page matches mHomeId.
        if (KeyEvent.KEYCODE_BACK == keyCode && mBootEnter){
            back2Home();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void back2Home() {
        // Null when mHomeId has no matching style, for example -1 from a missing extra; then no
        // home page is opened.
        StylePage page = StylePageManager.getInstant(mHomeId);

        if (page != null){
            page.back2HomePage(this, mHomeId, mConfigData);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Added here and removed in onPause, so the same listener object is registered once per
        // foreground period.
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.addListener(mListener);
        }

        // Refreshes the buttons for calls that started or ended while the screen was paused.
        if (mInterfaceLoaded) {
            updateLayout();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity parses the new intent the same way. The number goes straight into the
        // field, or into the pending slot if inflation has not finished.
        handleIntentParams(intent);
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
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Empty result arrays, which Android delivers when the request is interrupted, are
        // ignored.
        if (permissions.length <= 0) {
            return;
        }

        // grantResults is indexed in step with permissions.
        for (int i = 0; i < permissions.length; i++) {
            Log.i(
                    TAG,
                    "[Permission] "
                            + permissions[i]
                            + " is "
                            + (grantResults[i] == PackageManager.PERMISSION_GRANTED
                            ? "granted"
                            : "denied"));
            // The storage grant is written both to the stored preference and to the live manager,
            // if one exists, so ringtone use follows the grant.
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                LinphonePreferences.instance().enableDeviceRingtone(granted);
                LinphoneManager lManager = LinphoneManager.getInstance();
                if (lManager != null) {
                    lManager.enableDeviceRingtone(granted);
                }
            }
            // A new camera grant triggers a reload of video devices; a denial changes nothing.
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LinphoneUtils.reloadVideoDevices();
                }
            }
        }
    }

    /**
     * Required by AddressText.AddressChangedListener; address edits need no action here.
     */
    @Override
    public void onAddressChanged() {

    }

    private void handleIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }

        String number = null;

        String action = intent.getAction();
        // This branch places the call immediately through the call manager and also keeps the
        // number for the address field.
        if (ACTION_CALL_LINPHONE.equals(action) && intent.getStringExtra("NumberToCall") != null) {
            number = intent.getStringExtra("NumberToCall");
            Log.i(TAG, "[Dialer] ACTION_CALL_LINPHONE with number: " + number);
            LinphoneManager.getCallManager().newOutgoingCall(number, null);
        } else {
            Uri uri = intent.getData();

            if (uri != null) {
                Log.i(TAG, "[Dialer] Intent data is: " + uri.toString());
                // Data is parsed only for ACTION_CALL; any other action with data leaves number
                // null, so the field is untouched.
                if (Intent.ACTION_CALL.equals(action)) {
                    number = intent.getDataString();
                    try {
                        // '+' is escaped as %2B first because URLDecoder turns a bare '+' into a
                        // space. For example, "tel:+331234" becomes "tel:%2B331234" and decodes
                        // back to "tel:+331234". If decoding fails, the escaped text is kept.
                        number = URLDecoder.decode(number.replace("+", "%2B"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, "[Dialer] Unable to decode URI " + number);
                    }
                    // Both prefixes are 4 characters, so "tel:+331234" becomes "+331234"; any
                    // other scheme is kept as it is.
                    if (number.startsWith("sip:")) {
                        number = number.substring(4);
                    } else if (number.startsWith("tel:")) {
                        number = number.substring(4);
                    }

                    Log.i(TAG, "[Dialer] ACTION_CALL with number: " + number);
                }
            } else {
                Log.w(TAG, "[Dialer] Intent data is null for action " + action);
            }
        }

        if (number != null) {
            // A local copy, so the null check and setText use the same reference.
            AddressText dialerAddress = mAddress;
            if (dialerAddress != null) {
                dialerAddress.setText(number);
            } else {
                // Applied once the layout has been inflated
                mAddressToCallOnLayoutReady = number;
            }
        }
    }

    private void initUI(View view){
        ivRegisterStatus = view.findViewById(R.id.iv_register_status);
        tvRegisterHint = view.findViewById(R.id.tv_register_status);
        tvSipNumber = view.findViewById(R.id.tv_sip_number);


        // With no SIP user name, the screen shows "not registered" at once. Otherwise it shows the
        // number and leaves the status to the registration callbacks.
        if (!TextUtils.isEmpty(MyApp.sSipUserName)){
            tvSipNumber.setText("本机号码: " + MyApp.sSipUserName);
        }else{
            ivRegisterStatus.setImageResource(R.drawable.ic_hint_error_red_24dp);
            tvRegisterHint.setText(mLanguage.equals("zh") ? "未注册" : "Not Registered");
        }
        

        mAddressLayout = view.findViewById(R.id.address_bar);
        mAddress = view.findViewById(R.id.address);
        mAddress.setAddressListener(this);
        mAddress.requestFocus();
        // The address bar border is orange while the field has focus and grey otherwise.
        mAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    mAddressLayout.setBackgroundResource(R.drawable.shape_round_orange_stroke);
                else
                    mAddressLayout.setBackgroundResource(R.drawable.shape_round_grey_stroke);
            }
        });

        mTopCallBtn = view.findViewById(R.id.iv_call_start);
        mTopCallBtn.setAddressWidget(mAddress);
        mTopCallBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Without a core, the focus state still switches the image, using the audio icons.
                Core core = LinphoneManager.getCore();
                if (core == null) {
                    mTopCallBtn.setImageResource(b ? R.drawable.call_audio_start_focus : R.drawable.call_audio_start_unfocus);
                    return;
                }

                boolean isOneVisible = false;
                // Any existing call makes the icon fall back to audio. With no call, the video
                // icon shows when the core's policy starts video automatically.
                if (core.getCallsNb() > 0) {
                    isOneVisible = true;
                }

                if (b){
                    if (!isOneVisible){
                        if (core.getVideoActivationPolicy().getAutomaticallyInitiate()) {
                            mTopCallBtn.setImageResource(R.drawable.call_video_start_focus);
                        } else {

                            mTopCallBtn.setImageResource(R.drawable.call_audio_start_focus);
                        }
                    }else{

                        mTopCallBtn.setImageResource(R.drawable.call_audio_start_focus);
                    }
                }else{
                    if (!isOneVisible){
                        if (core.getVideoActivationPolicy().getAutomaticallyInitiate()) {
                            mTopCallBtn.setImageResource(R.drawable.call_video_start_unfocus);
                        } else {

                            mTopCallBtn.setImageResource(R.drawable.call_audio_start_unfocus);
                        }
                    }else{

                        mTopCallBtn.setImageResource(R.drawable.call_audio_start_unfocus);
                    }
                }

            }
        });

        EraseButton erase = view.findViewById(R.id.erase);


        erase.setAddressWidget(mAddress);
        // The erase button, the top call button and the bottom call button all act on the same
        // mAddress.
        mStartCall = view.findViewById(R.id.start_call);

        mStartCall.setAddressWidget(mAddress);

        // The optional SipUri extra pre-fills the address. A pending number from
        // handleIntentParams is applied after this and overrides it.
        if (getIntent() != null){
            mAddress.setText(getIntent().getStringExtra("SipUri"));
        }


        // The digits are bound before the first updateLayout, so the whole screen shares one
        // address field.
        setUpNumpad(view);
        updateLayout();
    }

    private void setUpNumpad(View view) {

        if (view == null){
            return;
        }

        // Every Digit in the tree, at any depth, is bound to the same address field.
        for (Digit b : retrieveChildren((ViewGroup) view, Digit.class)) {
            b.setAddressWidget(mAddress);
        }

    }

    /**
     * Depth-first search in child order. A ViewGroup is only searched, never matched itself, so a
     * requested type that is a ViewGroup would not be collected.
     */
    private <T> Collection<T> retrieveChildren(ViewGroup vg, Class<T> type) {
        Collection<T> views = new ArrayList<>();
        for (int i = 0; i < vg.getChildCount(); ++i) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                views.addAll(retrieveChildren((ViewGroup) v, type));
            } else if (type.isInstance(v)) {
                views.add(type.cast(v));
            }
        }
        return views;
    }

    /**
     * Requires initUI to have run, because mStartCall and mTopCallBtn are used without null
     * checks.
     */
    private void updateLayout() {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }

        boolean isOneVisible = false;
        if (core.getCallsNb() > 0) {

            isOneVisible = true;
        }

        // The bottom start button hides while any call exists and reappears once the call count
        // drops to 0.
        mStartCall.setVisibility(isOneVisible ? View.GONE : View.VISIBLE);

        // Icons change only when idle, and the top button always gets its unfocused image here.
        // During a call, both buttons keep their last image.
        if (!isOneVisible){
            if (core.getVideoActivationPolicy().getAutomaticallyInitiate()) {
                mStartCall.setImageResource(R.drawable.call_video_start);
                mTopCallBtn.setImageResource(R.drawable.call_video_start_unfocus);
            } else {
                mStartCall.setImageResource(R.drawable.call_audio_start);
                mTopCallBtn.setImageResource(R.drawable.call_audio_start_unfocus);
            }
        }

    }

    private void requestRequiredPermissions() {
        requestPermissionsIfNotGranted(mPermissionsToHave, REQ_PERMISSIONS);
    }

    private void requestPermissionsIfNotGranted(String[] permissions, int requestCode) {
        List<String> permList = new ArrayList<>();

        if (permissions != null) {
            for (String permission : permissions) {
                // Only permissions not already granted are collected; a null array requests
                // nothing.
                if (!checkPermission(permission)) {
                    permList.add(permission);
                }
            }
        }

        if (permList.size() > 0) {
            for (String permission : permList) {
                Log.i(TAG, "[Permission] Requesting " + permission + " permission");
            }

            String[] array = permList.toArray(new String[permList.size()]);

            // Only request while the keyguard is not shown
            if (!((KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE))
                    .inKeyguardRestrictedInputMode()) {
                // This method is called only from onCreate, so a start behind the keyguard skips
                // the request for this activity instance.
                ActivityCompat.requestPermissions(this, array, requestCode);
            }
        }
    }

    public boolean checkPermission(String permission) {
        // Checks the grant recorded for this app's own package and logs it; returns true only for
        // PERMISSION_GRANTED.
        int granted = getPackageManager().checkPermission(permission, getPackageName());
        Log.i(
                TAG,
                "[Permission] "
                        + permission
                        + " permission is "
                        + (granted == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
        return granted == PackageManager.PERMISSION_GRANTED;
    }
}
