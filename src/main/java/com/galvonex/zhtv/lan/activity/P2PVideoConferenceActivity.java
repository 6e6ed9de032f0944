/*
 * Runs a standalone SIP video phone: one account is kept in SPUtils, registered with the Linphone
 * core, and its registration, calls and video are shown. init wires the views, then either uses
 * the ready VoIP service or starts it and waits; onServiceReady then attaches the core listener
 * and registers the account unless the p2pSipRegister flag says it already was. The listener sends
 * call changes to updateCallViews and registration changes to showRegistration. All popups share
 * one PopupWindow slot, so opening one closes the previous one. Recent contacts live in one
 * comma-joined SP string, newest first, capped at MAX_CONTACTS.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.databinding.ItemSipContactBinding;
import com.galvonex.zhtv.lan.databinding.PopSetSipBinding;
import com.galvonex.zhtv.lan.databinding.PopSipContactsBinding;
import com.galvonex.zhtv.lan.databinding.PopVideoConferenceDialerBinding;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.utils.LinphoneUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.call.CallManager;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;
import com.galvonex.zhtv.lan.voip.dialer.views.Digit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.linphone.core.AccountCreator;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;
import org.linphone.mediastream.video.capture.CaptureTextureView;

/**
 * Point-to-point video calls (menu 201) on a SIP account of their own, set up here (name, number,
 * password, SIP server) and kept in SP. With an account stored, LinphoneContext brings this screen
 * back for every answered call. The screen shows the clock, the account and its registration,
 * a dial pad and the recently called contacts, and during a call the far end's video (click for
 * full screen), the own camera, microphone and hang-up keys.
 */
public class P2PVideoConferenceActivity extends BaseActivity {
    /**
     * Set once the stored account's proxy config is created, cleared when the settings are saved,
     * and removed by clear.
     */
    private static final String SP_P2P_REGISTERED = "p2pSipRegister";
    /**
     * placeCall trims the saved list to this many entries after adding the newest one.
     */
    private static final int MAX_CONTACTS = 20;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_sip_settings)
    ImageView ivSettings;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sip_name)
    TextView tvSipName;
    @BindView(R.id.tv_sip_number)
    TextView tvSipNumber;
    @BindView(R.id.rl_dialer)
    RelativeLayout dialerLayout;
    @BindView(R.id.rl_contacts)
    RelativeLayout contactsLayout;
    @BindView(R.id.fl_remote_video)
    FrameLayout remoteVideoLayout;
    @BindView(R.id.remote_video_texture)
    TextureView remoteVideo;
    @BindView(R.id.remote_video_texture_full_screen)
    TextureView remoteVideoFullScreen;
    @BindView(R.id.local_preview_texture)
    CaptureTextureView localPreview;
    @BindView(R.id.local_preview_texture_big)
    CaptureTextureView localPreviewBig;
    @BindView(R.id.iv_register_status)
    ImageView ivRegisterStatus;
    @BindView(R.id.tv_register_status)
    TextView tvRegisterHint;
    @BindView(R.id.rl_hang_up)
    RelativeLayout hangupLayout;
    @BindView(R.id.rl_microphone)
    RelativeLayout microphoneLayout;
    @BindView(R.id.iv_microphone)
    ImageView microphoneIcon;

    /**
     * Read once in init; every label picks Chinese when this equals zh and English otherwise.
     */
    private String mLanguage;
    /**
     * Whether the far end is drawn in the full-screen texture instead of the small frame; reset
     * whenever there is no call.
     */
    private boolean mFullScreen;
    /**
     * Holds at most one popup; dismissPop also nulls it, so a dismissed window is never shown
     * again.
     */
    private PopupWindow mPopupWindow;
    private final Handler mClockHandler = new Handler();
    private final Runnable mClockTick = new Runnable() {
        @Override
        public void run() {
            // The server time is multiplied by 1000, so it is taken as seconds and turned into
            // milliseconds for formatting; 60 becomes 60000 ms.
            long now = MyApp.getServerTime() * 1000L;
            tvTime.setText(formatDate(now, "HH:mm"));
            tvDate.setText(formatDate(now, "yyyy-MM-dd"));
            // The runnable posts itself again every second; onPause removes it and onResume posts
            // it anew, so one chain runs while the screen is visible.
            mClockHandler.postDelayed(this, 1000L);
        }
    };

    private final CoreListenerStub mListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            // The views are repainted from the core's current call, not from the call passed in.
            updateCallViews();
        }

        @Override
        public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
            showRegistration(state);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p2p_video_conference;
    }

    @Override
    public void init() {
        mLanguage = MyApp.getLanguage();
        String bgUrl = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        // The background URL from the intent extra goes through validateUrl before loading.
        Glide.with(this).load(UrlPathUtils.validateUrl(bgUrl)).into(ivBg);

        ivSettings.setFocusable(true);
        ivSettings.setOnClickListener(v -> showSipSettingsPop());
        dialerLayout.setOnClickListener(v -> showDialerPop());
        contactsLayout.setOnClickListener(v -> showContactsPop());
        // Clicking the small remote video toggles full screen; a click on the full-screen view
        // only leaves it.
        remoteVideoLayout.setOnClickListener(v -> {
            mFullScreen = !mFullScreen;
            updateCallViews();
        });
        remoteVideoFullScreen.setOnClickListener(v -> {
            mFullScreen = false;
            updateCallViews();
        });
        hangupLayout.setOnClickListener(v -> {
            CallManager callManager = LinphoneManager.getCallManager();
            if (callManager != null) {
                // The call manager ends the current call, conference or all calls; the views
                // change when the listener reports the new state.
                callManager.terminateCurrentCallOrConferenceOrAll();
            }
        });
        microphoneLayout.setOnClickListener(v -> microphoneIcon.setSelected(LinphoneUtils.toggleMicro()));
        showAccount();
        // The VoIP service is started if needed; onServiceReady then registers the stored account.
        if (LinphoneService.isReady()) {
            onServiceReady();
        } else {
            startService(new Intent().setClass(this, LinphoneService.class));
            initServiceWaitThreadAndStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mClockHandler.post(mClockTick);
        // The core may not exist yet; the listener is then added in onServiceReady, and
        // updateCallViews still sets the views' visibility.
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.addListener(mListener);
            ProxyConfig cfg = core.getDefaultProxyConfig();
            // Without a default proxy config the label shows Not Registered.
            showRegistration(cfg == null ? RegistrationState.None : cfg.getState());
        }
        updateCallViews();
    }

    @Override
    protected void onPause() {
        // Clock and listener stop on pause; the native video windows stay set and are released
        // only in onDestroy.
        mClockHandler.removeCallbacks(mClockTick);
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.removeListener(mListener);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before the window goes away, and the core drops both texture views.
        dismissPop();
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.removeListener(mListener);
            core.setNativeVideoWindowId(null);
            core.setNativePreviewWindowId(null);
        }
        super.onDestroy();
    }

    /**
     * Registers the account stored here (once per boot) instead of the launcher's binding. The
     * listener is added here too, for the core that did not exist yet when the screen resumed.
     */
    @Override
    public void onServiceReady() {
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.addListener(mListener);
        }
        if (!SPUtils.getInstance().getBoolean(SP_P2P_REGISTERED, false)) {
            registerSipAccount();
        }
    }

    private void registerSipAccount() {
        SPUtils sp = SPUtils.getInstance();
        String number = sp.getString(ConstantValue.SP_SIP_NUMBER);
        String pwd = sp.getString(ConstantValue.SP_SIP_PWD);
        String server = sp.getString(ConstantValue.SP_SIP_SERVER);
        Core core = LinphoneManager.getCore();
        LinphoneManager manager = LinphoneManager.getInstance();
        // Number and server are required, while password and display name may be empty; when
        // either is missing nothing is cleared, so an existing registration stays.
        if (core == null || manager == null || TextUtils.isEmpty(number) || TextUtils.isEmpty(server)) {
            return;
        }
        // Every existing proxy config and credential is removed first, so afterwards the core
        // holds only this account.
        core.clearProxyConfig();
        core.clearAllAuthInfo();
        AccountCreator accountCreator = manager.getAccountCreator();
        // reset drops values from any earlier use of the shared creator before the new fields are
        // set.
        accountCreator.reset();
        accountCreator.setUsername(number);
        accountCreator.setDisplayName(sp.getString(ConstantValue.SP_SIP_NAME));
        accountCreator.setPassword(pwd);
        accountCreator.setDomain(server);
        accountCreator.setTransport(TransportType.Udp);
        // A null config returns before the flag is set, so the next onServiceReady tries again.
        ProxyConfig cfg = accountCreator.createProxyConfig();
        if (cfg == null) {
            return;
        }
        // Registration is requested with a 60 second expiry; done() commits the edited config.
        cfg.setExpires(60);
        cfg.done();
        // The credentials are copied into MyApp's static fields, and the flag is written only
        // after every earlier step passed.
        MyApp.sSipUserName = number;
        MyApp.sSipPwd = pwd;
        sp.put(SP_P2P_REGISTERED, true);
    }

    private void showAccount() {
        SPUtils sp = SPUtils.getInstance();
        tvSipName.setText(sp.getString(ConstantValue.SP_SIP_NAME));
        tvSipNumber.setText(sp.getString(ConstantValue.SP_SIP_NUMBER));
        // With no number stored, the label is forced to Not Registered; with a number, the core's
        // registration state sets it.
        if (TextUtils.isEmpty(sp.getString(ConstantValue.SP_SIP_NUMBER))) {
            showRegistration(RegistrationState.None);
        }
    }

    private void showRegistration(RegistrationState state) {
        // Only Ok gets the green icon; Progress, Failed and every other state get the red one, and
        // None and the rest read Not Registered.
        if (state == RegistrationState.Ok) {
            ivRegisterStatus.setImageResource(R.drawable.ic_hint_success_green_24dp);
            tvRegisterHint.setText(mLanguage.equals("zh") ? "注册成功" : "Register Success");
            return;
        }
        ivRegisterStatus.setImageResource(R.drawable.ic_hint_error_red_24dp);
        if (state == RegistrationState.Progress) {
            tvRegisterHint.setText(mLanguage.equals("zh") ? "正在注册..." : "Registering");
        } else if (state == RegistrationState.Failed) {
            tvRegisterHint.setText(mLanguage.equals("zh") ? "注册失败" : "Register Fail");
        } else {
            tvRegisterHint.setText(mLanguage.equals("zh") ? "未注册" : "Not Registered");
        }
    }

    /** Call keys and video panes while a call runs; the own camera fills the screen otherwise. */
    private void updateCallViews() {
        Core core = LinphoneManager.getCore();
        Call call = core == null ? null : core.getCurrentCall();
        // Hang-up shows for a current call in any state, but the microphone and the video panes
        // show only once the call is Connected or StreamsRunning.
        boolean inCall = call != null && (call.getState() == Call.State.Connected
                || call.getState() == Call.State.StreamsRunning);
        if (call == null) {
            // Leaving full screen when the call is gone makes the next call start in the small
            // frame.
            mFullScreen = false;
        }
        hangupLayout.setVisibility(call != null ? View.VISIBLE : View.GONE);
        microphoneLayout.setVisibility(inCall ? View.VISIBLE : View.GONE);
        remoteVideoLayout.setVisibility(inCall && !mFullScreen ? View.VISIBLE : View.GONE);
        remoteVideoFullScreen.setVisibility(inCall && mFullScreen ? View.VISIBLE : View.GONE);
        localPreview.setVisibility(inCall ? View.VISIBLE : View.GONE);
        localPreviewBig.setVisibility(inCall ? View.GONE : View.VISIBLE);
        if (core == null) {
            return;
        }
        // The core draws remote video into whichever remote view is visible, and into none outside
        // a call; in a call with mFullScreen true it targets remote_video_texture_full_screen.
        core.setNativeVideoWindowId(inCall ? (mFullScreen ? remoteVideoFullScreen : remoteVideo) : null);
        core.setNativePreviewWindowId(inCall ? localPreview : localPreviewBig);
        microphoneIcon.setSelected(!core.micEnabled());
    }

    private void showPop(View contentView) {
        dismissPop();
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background plus focusable and outside-touchable lets a touch outside or
        // Back close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(ivBg, Gravity.CENTER, 0, 0);
    }

    private void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }

    /** Name, number, password and SIP server: confirm stores and registers them, clear forgets them. */
    private void showSipSettingsPop() {
        PopSetSipBinding binding = PopSetSipBinding.inflate(inflater);
        SPUtils sp = SPUtils.getInstance();
        binding.etInputSipName.setText(sp.getString(ConstantValue.SP_SIP_NAME));
        binding.etInputSipNumber.setText(sp.getString(ConstantValue.SP_SIP_NUMBER));
        binding.etInputSipPwd.setText(sp.getString(ConstantValue.SP_SIP_PWD));
        binding.etInputSipServer.setText(sp.getString(ConstantValue.SP_SIP_SERVER));
        binding.btnConfirmSipSet.setOnClickListener(v -> {
            String number = binding.etInputSipNumber.getText().toString().trim();
            String server = binding.etInputSipServer.getText().toString().trim();
            // Nothing is saved unless both number and server are filled; name and password may
            // stay empty.
            if (TextUtils.isEmpty(number) || TextUtils.isEmpty(server)) {
                ToastUtils.showShort(mLanguage.equals("zh") ? "请输入分机号码和服务器地址" : "Please enter the number and the server");
                return;
            }
            sp.put(ConstantValue.SP_SIP_NAME, binding.etInputSipName.getText().toString().trim());
            sp.put(ConstantValue.SP_SIP_NUMBER, number);
            // The password is stored untrimmed, unlike the other fields, so spaces in it are kept.
            sp.put(ConstantValue.SP_SIP_PWD, binding.etInputSipPwd.getText().toString());
            sp.put(ConstantValue.SP_SIP_SERVER, server);
            // The flag is cleared before registering, so a registerSipAccount that returns early
            // leaves it false for the next service start.
            sp.put(SP_P2P_REGISTERED, false);
            showAccount();
            registerSipAccount();
            dismissPop();
        });
        binding.btnClearSipSet.setOnClickListener(v -> {
            // Clear removes the four account keys and the flag, then the core's configs and
            // credentials, so the account is not registered again on the next start.
            for (String key : new String[]{ConstantValue.SP_SIP_NAME, ConstantValue.SP_SIP_NUMBER,
                    ConstantValue.SP_SIP_PWD, ConstantValue.SP_SIP_SERVER, SP_P2P_REGISTERED}) {
                sp.remove(key);
            }
            Core core = LinphoneManager.getCore();
            if (core != null) {
                core.clearProxyConfig();
                core.clearAllAuthInfo();
            }
            MyApp.sSipUserName = null;
            MyApp.sSipPwd = null;
            showAccount();
            dismissPop();
        });
        showPop(binding.getRoot());
    }

    /** Dial pad: the call key calls the number typed and keeps it in the contacts. */
    private void showDialerPop() {
        PopVideoConferenceDialerBinding binding = PopVideoConferenceDialerBinding.inflate(inflater);
        AddressText address = binding.addressTextCall;
        // Every digit key writes into the same address field, which the call keys then read.
        for (Digit digit : new Digit[]{binding.Digit00, binding.Digit1, binding.Digit2, binding.Digit3,
                binding.Digit4, binding.Digit5, binding.Digit6, binding.Digit7, binding.Digit8,
                binding.Digit9, binding.DigitStar, binding.DigitHash}) {
            digit.setAddressWidget(address);
        }
        View.OnClickListener call = v -> {
            String number = address.getText().toString().trim();
            // The pad closes only when the call was started; otherwise it stays open with the
            // number still typed.
            if (placeCall(number)) {
                dismissPop();
            }
        };
        binding.ivCall.setOnClickListener(call);
        binding.ivCallBottom.setOnClickListener(call);
        showPop(binding.getRoot());
    }

    private void showContactsPop() {
        PopSipContactsBinding binding = PopSipContactsBinding.inflate(inflater);
        List<String> contacts = recentContacts();
        binding.lvSipContacts.setAdapter(new ArrayAdapter<String>(this, 0, contacts) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is bound again instead of inflating a new one.
                ItemSipContactBinding item = convertView == null
                        ? ItemSipContactBinding.inflate(inflater, parent, false) : ItemSipContactBinding.bind(convertView);
                // Entries split at the first | only: 100|100 gives name 100 and number 100, and an
                // entry without | uses the whole text for both.
                String[] contact = contacts.get(position).split("\\|", 2);
                item.tvSipName.setText(contact[0]);
                item.tvSipNumber.setText(contact.length > 1 ? contact[1] : contact[0]);
                return item.getRoot();
            }
        });
        binding.lvSipContacts.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String[] contact = contacts.get(position).split("\\|", 2);
            if (placeCall(contact.length > 1 ? contact[1] : contact[0])) {
                dismissPop();
            }
        });
        showPop(binding.getRoot());
    }

    /** The contacts called from here, latest first, as "name|number" joined by commas in SP. */
    private List<String> recentContacts() {
        String stored = SPUtils.getInstance().getString(ConstantValue.SP_SIP_LAST_CONTACT);
        return TextUtils.isEmpty(stored) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    private boolean placeCall(String number) {
        CallManager callManager = LinphoneManager.getCallManager();
        // An empty number, a missing call manager or a refused call return false and leave the
        // contacts untouched.
        if (TextUtils.isEmpty(number) || callManager == null || !callManager.newOutgoingCall(number, null)) {
            return false;
        }
        List<String> contacts = recentContacts();
        // Both halves of the entry are the dialed number, since no name is known here.
        String entry = number + "|" + number;
        // Removing the same entry before adding it at the front moves a repeated number to the top
        // instead of listing it twice; [200|200, 100|100] becomes [100|100, 200|200] after calling
        // 100.
        contacts.remove(entry);
        contacts.add(0, entry);
        // Only the first MAX_CONTACTS entries are saved, so with twenty already stored the oldest
        // drops off.
        SPUtils.getInstance().put(ConstantValue.SP_SIP_LAST_CONTACT,
                TextUtils.join(",", contacts.subList(0, Math.min(MAX_CONTACTS, contacts.size()))));
        return true;
    }
}
