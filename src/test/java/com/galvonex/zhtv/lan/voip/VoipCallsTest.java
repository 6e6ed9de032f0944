/*
 * Drives the Linphone core of LinphoneService through real SIP exchanges with a local
 * SipServerStandIn on port 5060. That server holds account 1001 (password pw) and a phone 7, which
 * the device can call and which can call the device. Each test starts the service and waits for
 * the core to turn on. It then registers 1001, either directly through the AccountCreator or the
 * way the launcher and screens do it. After that it works the dialer, incoming-call, hospital
 * urgent-call and video conference screens by clicking their views. tearDown destroys the service,
 * closes the server and clears the static SIP credentials in MyApp, so the next test starts
 * unregistered.
 */
package com.galvonex.zhtv.lan.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HospitalCallingActivity;
import com.galvonex.zhtv.lan.activity.HospitalUrgentCallActivity;
import com.galvonex.zhtv.lan.activity.P2PVideoConferenceActivity;
import com.galvonex.zhtv.lan.activity.PwdActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.voip.activity.CallActivity;
import com.galvonex.zhtv.lan.voip.activity.CallIncomingActivity;
import com.galvonex.zhtv.lan.voip.activity.CallOutgoingActivity;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.GlobalState;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import standin.hotelserver.HotelServer;
import standin.sip.SipServerStandIn;

/** Calls through LinphoneService's core against the SIP server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VoipCallsTest {
    /**
     * 5060 is the standard SIP port. setUp also uses it as the port of the connect-server URL, so
     * the server address and the SIP listener agree.
     */
    private static final int PORT = 5060;
    private SipServerStandIn mServer;
    private ServiceController<LinphoneService> mService;

    @Before
    public void setUp() throws Exception {
        mServer = new SipServerStandIn(PORT);
        mServer.addAccount("1001", "pw");
        mServer.addPhone("7");
        Utils.init(ApplicationProvider.getApplicationContext());
        // Set before the service is built. register later takes its domain from
        // URLConfig.getServerDomain, which must then name this local server.
        URLConfig.setConnectServerUrl("http://127.0.0.1:" + PORT);
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1, as a first
        // start would.
        mService = Robolectric.buildService(LinphoneService.class).create().startCommand(0, 1);
        // The core comes up after the service starts. Tests must not use LinphoneManager until its
        // global state is On.
        waitUntil(() -> LinphoneManager.getCore() != null
                && LinphoneManager.getCore().getGlobalState() == GlobalState.On);
    }

    @After
    public void tearDown() {
        mService.destroy();
        mServer.close();
        // These static fields outlive a test. Clearing them stops one test's SIP user or wrong
        // password from reaching the next.
        MyApp.sSipUserName = null;
        MyApp.sSipPwd = null;
    }

    /** The account as BaseActivity.configureAccount sets it up from MyApp's SIP user. */
    private void register(String password) {
        MyApp.sSipUserName = "1001";
        MyApp.sSipPwd = password;
        // createProxyConfig is built from the domain, username, password and UDP transport set
        // just before, so all four setters must run first. After this the tests only wait for the
        // registration state to change.
        AccountCreator creator = LinphoneManager.getInstance().getAccountCreator();
        creator.setDomain(URLConfig.getServerDomain());
        creator.setUsername(MyApp.sSipUserName);
        creator.setPassword(MyApp.sSipPwd);
        creator.setTransport(TransportType.Udp);
        creator.setProxyConfig(creator.createProxyConfig());
    }

    /** The launcher's login data: the hotel's home data, whose binding.sip_phone is extension 1001. */
    private static IntroduceAndHomeBean loginData() throws IOException {
        // home/2.json in the default data of HotelServer is the home data whose binding carries
        // the SIP phone 1001.
        File home = new File(HotelServer.defaultData(), "home/2.json");
        return JSON.parseObject(new String(Files.readAllBytes(home.toPath()), StandardCharsets.UTF_8), IntroduceAndHomeBean.class);
    }

    /**
     * What the launcher does with the login data once past the licence check (LancherActivity.setupData,
     * which the refusing licence stand-in never lets a run reach): the bound SIP phone goes to MyApp, and
     * the launcher, a BaseActivity, waits for LinphoneService and configures the account (onServiceReady).
     * Another BaseActivity screen stands in for the launcher here.
     */
    private static void boot(IntroduceAndHomeBean login) {
        MyApp.sSipUserName = login.binding.sip_phone.username;
        MyApp.sSipPwd = login.binding.sip_phone.password;
        // initServiceWaitThreadAndStart waits for LinphoneService and configures the account from
        // MyApp. For that reason the two fields must be set first.
        Robolectric.buildActivity(PwdActivity.class).setup().get().initServiceWaitThreadAndStart();
    }

    /** The call screen's hang-up key ends the call and closes the screen. */
    private static void hangUpOn(Class<? extends Activity> screen) throws InterruptedException {
        // setup() takes the screen to resumed, so its views exist and respond to performClick.
        Activity call = Robolectric.buildActivity(screen).setup().get();
        call.findViewById(R.id.ll_hangup).performClick();
        // The core has to report zero calls before isFinishing is checked. The screen finishes in
        // reaction to the call ending, not in reaction to the click itself.
        waitUntil(() -> LinphoneManager.getCore().getCallsNb() == 0);
        assertTrue(call.isFinishing());
    }

    private static PopupWindow popup() {
        // The shadow returns only the latest popup shown anywhere in the app. Callers read it
        // right after the click that opens the popup they want.
        return shadowOf(ApplicationProvider.<MyApp>getApplicationContext()).getLatestPopupWindow();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Every condition gets five seconds. After that the assertion below fails the test with
        // "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling the main looper runs callbacks that the core and screens posted there.
            // Without it, conditions that depend on UI state would never change.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The 20 ms pause lets the SIP traffic on other threads make progress between checks.
            Thread.sleep(20);
        }
    }

    private static Intent nextActivity() {
        // getNextStartedActivity consumes the intent it returns. Successive calls therefore return
        // starts in order, and null once none is pending.
        return shadowOf(ApplicationProvider.<MyApp>getApplicationContext()).getNextStartedActivity();
    }

    private static String nextActivityClass() throws InterruptedException {
        // A lambda cannot assign a local variable, so the one-element array keeps the intent the
        // condition consumed.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    private static RegistrationState registrationState(Core core) {
        // This reads the default proxy config, which register or boot must have created first.
        return core.getDefaultProxyConfig().getState();
    }

    @Test
    public void dialerCallsTypedNumberAndHangsUp() throws Exception {
        register("pw");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> registrationState(core) == RegistrationState.Ok);

        ActivityController<DialerActivity> dialer = Robolectric.buildActivity(DialerActivity.class).setup();
        waitUntil(() -> dialer.get().findViewById(R.id.address) != null);
        Activity screen = dialer.get();
        AddressText address = screen.findViewById(R.id.address);
        // Pressing 7, then 1, then erase must leave "7". This shows that erase removes only the
        // last digit typed.
        screen.findViewById(R.id.Digit7).performClick();
        screen.findViewById(R.id.Digit1).performClick();
        screen.findViewById(R.id.erase).performClick();
        assertEquals("7", address.getText().toString());

        screen.findViewById(R.id.start_call).performClick();
        // The outgoing screen is started first. The call screen follows only after the server has
        // received the INVITE to 7 and the call is up, which is why the two checks come in this
        // order.
        assertEquals(CallOutgoingActivity.class.getName(), nextActivityClass());
        assertTrue(mServer.waitFor("INVITE 7", 5000));
        assertEquals(CallActivity.class.getName(), nextActivityClass());

        hangUpOn(CallActivity.class);
    }

    @Test
    public void incomingCallIsAnsweredThenAnotherDeclined() throws Exception {
        register("pw");
        Core core = LinphoneManager.getCore();
        // The test waits on the server's own record rather than the core state, because the server
        // must know 1001 before it can route a call to it.
        waitUntil(() -> mServer.isRegistered("1001"));

        // callDevice returns a handle, which hangUp takes in a later test. Non-null means the
        // server placed the call.
        assertNotNull(mServer.callDevice("1001", "7"));
        assertEquals(CallIncomingActivity.class.getName(), nextActivityClass());
        CallIncomingActivity incoming = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();
        incoming.findViewById(R.id.answer_button).performClick();
        assertEquals(CallActivity.class.getName(), nextActivityClass());
        // StreamsRunning confirms that answering fully set up media before the test ends the call
        // from the core side.
        assertEquals(Call.State.StreamsRunning, core.getCurrentCall().getState());
        core.getCurrentCall().terminate();
        // The first call has to be gone before the second one, so that the second arrives as a new
        // single incoming call.
        waitUntil(() -> core.getCallsNb() == 0);

        mServer.callDevice("1001", "7");
        assertEquals(CallIncomingActivity.class.getName(), nextActivityClass());
        CallIncomingActivity second = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();
        second.findViewById(R.id.decline_button).performClick();
        waitUntil(() -> core.getCallsNb() == 0);
        assertTrue(second.isFinishing());
    }

    /** On a hospital home a call rings in a dialog, which goes when the caller hangs up. */
    @Test
    public void incomingCallDialogClosesWhenTheCallerHangsUp() throws Exception {
        register("pw");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> mServer.isRegistered("1001"));
        // The style is stored before the call arrives, so the incoming call takes the dialog path
        // instead of starting CallIncomingActivity.
        SPUtils.getInstance().put(ConstantValue.KEY_HOME_STYLE, 22);

        String call = mServer.callDevice("1001", "7");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ringing = ShadowDialog.getLatestDialog();
        mServer.hangUp(call);
        waitUntil(() -> core.getCallsNb() == 0);
        // Nothing on the device side touches the dialog. It must close by itself once the caller's
        // hang-up leaves the core with no calls.
        assertFalse(ringing.isShowing());
    }

    /** The dialer opened to call a number: the call's states come while its keypad is still inflating. */
    @Test
    public void dialerOpenedWithANumberCallsItAndShowsIt() throws Exception {
        register("pw");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> registrationState(core) == RegistrationState.Ok);

        // This action, with the NumberToCall extra, asks the dialer to call at once. The address
        // field must still end up showing the number.
        Intent launch = new Intent("org.linphone.intent.action.CallLaunched").putExtra("NumberToCall", "7");
        ActivityController<DialerActivity> dialer = Robolectric.buildActivity(DialerActivity.class, launch).setup();
        waitUntil(() -> dialer.get().findViewById(R.id.address) != null);
        assertEquals("7", ((AddressText) dialer.get().findViewById(R.id.address)).getText().toString());
        assertTrue(mServer.waitFor("INVITE 7", 5000));

        // An ACTION_CALL intent with a tel: URI passes its number, leading plus included, into the
        // address field.
        Intent tel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+8610"));
        ActivityController<DialerActivity> international = Robolectric.buildActivity(DialerActivity.class, tel).setup();
        waitUntil(() -> international.get().findViewById(R.id.address) != null);
        assertEquals("+8610", ((AddressText) international.get().findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void emptyAddressIsNotCalledAndBadPasswordFailsRegistration() throws Exception {
        // The server refuses the wrong password. The core therefore ends in Failed, and the server
        // keeps no registration for 1001.
        register("wrong");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> registrationState(core) == RegistrationState.Failed);
        assertFalse(mServer.isRegistered("1001"));

        // An address of spaces only makes newOutgoingCall return false. No call is created and no
        // call screen is started.
        assertFalse(LinphoneManager.getCallManager().newOutgoingCall("  ", null));
        assertEquals(0, core.getCallsNb());
        assertNull(nextActivity());
    }

    @Test
    public void bootRegistersTheLaunchersSipPhoneAndTheDialerShowsIt() throws Exception {
        // The dialer is opened before boot. This checks that a dialer that is already open updates
        // its status view when registration succeeds later.
        ActivityController<DialerActivity> dialer = Robolectric.buildActivity(DialerActivity.class).setup();
        waitUntil(() -> dialer.get().findViewById(R.id.tv_register_status) != null);

        boot(loginData());
        waitUntil(() -> mServer.isRegistered("1001"));
        TextView status = dialer.get().findViewById(R.id.tv_register_status);
        waitUntil(() -> "注册成功".equals(status.getText().toString()));
        assertEquals(RegistrationState.Ok, registrationState(LinphoneManager.getCore()));
    }

    @Test
    public void urgentCallMenuCallsTheNurseStationOnAHospitalHome() throws Exception {
        IntroduceAndHomeBean login = loginData();
        boot(login);
        waitUntil(() -> mServer.isRegistered("1001"));
        // the launcher keeps the home style of the login data; 22 is a hospital home
        SPUtils.getInstance().put(ConstantValue.KEY_HOME_STYLE, 22);

        // menuIntent builds the intent for the given menu item from the login data. 177 is used
        // here as given.
        Intent menu = HotelScreens.menuIntent(login, 177, "");
        HospitalUrgentCallActivity urgent = Robolectric.buildActivity(HospitalUrgentCallActivity.class, menu).setup().get();
        // The room number shown is taken from the login data, not from anything the test sets.
        assertEquals("1208", ((TextView) urgent.findViewById(R.id.tv_room_num)).getText().toString());
        urgent.findViewById(R.id.btn_urgent_call).performClick();
        // Clicking the urgent-call button shows the calling popup. The popup stays up until the
        // call is answered.
        PopupWindow calling = popup();
        assertTrue(calling.isShowing());
        // HotelScreens.await polls the events logged by the server until phone 7 has been invited.
        HotelScreens.await(() -> mServer.events().contains("INVITE 7"));
        // answered: the hospital calling screen instead of the call screens
        assertEquals(HospitalCallingActivity.class.getName(), nextActivityClass());
        // The popup has to be gone by the time the hospital calling screen starts.
        assertFalse(calling.isShowing());

        hangUpOn(HospitalCallingActivity.class);
    }

    @Test
    public void videoConferenceMenuRegistersItsExtensionAndCallsTheNumberDialled() throws Exception {
        // The conference screen registers through its own settings popup instead of boot. MyApp's
        // credentials stay unset in this test.
        Intent menu = HotelScreens.menuIntent(loginData(), 201, "");
        P2PVideoConferenceActivity p2p = Robolectric.buildActivity(P2PVideoConferenceActivity.class, menu).setup().get();
        p2p.findViewById(R.id.iv_sip_settings).performClick();
        View settings = popup().getContentView();
        ((EditText) settings.findViewById(R.id.et_input_sip_number)).setText("1001");
        ((EditText) settings.findViewById(R.id.et_input_sip_pwd)).setText("pw");
        ((EditText) settings.findViewById(R.id.et_input_sip_server)).setText("127.0.0.1");
        // Confirm takes the number, password and server host typed into the three fields, and
        // registration of 1001 follows from them.
        settings.findViewById(R.id.btn_confirm_sip_set).performClick();
        waitUntil(() -> mServer.isRegistered("1001"));
        TextView status = p2p.findViewById(R.id.tv_register_status);
        waitUntil(() -> "注册成功".equals(status.getText().toString()));

        // rl_dialer opens a keypad popup. Its 7 and call keys place the call without going through
        // DialerActivity.
        p2p.findViewById(R.id.rl_dialer).performClick();
        View dialer = popup().getContentView();
        dialer.findViewById(R.id.Digit7).performClick();
        dialer.findViewById(R.id.iv_call).performClick();
        assertEquals(CallOutgoingActivity.class.getName(), nextActivityClass());
        assertTrue(mServer.waitFor("INVITE 7", 5000));
        // answered: with a SIP server set here, the conference screen comes back for the call
        assertEquals(P2PVideoConferenceActivity.class.getName(), nextActivityClass());
        // The microphone control turns visible only once the call is up on the conference screen.
        // Hang-up there must end the call in the core.
        waitUntil(() -> p2p.findViewById(R.id.rl_microphone).getVisibility() == View.VISIBLE);
        p2p.findViewById(R.id.rl_hang_up).performClick();
        Core core = LinphoneManager.getCore();
        waitUntil(() -> core.getCallsNb() == 0);
    }

    /** Cancel on the calling popup, pressed before the delayed dial, closes it and calls nobody. */
    @Test
    public void urgentCallCancelledBeforeItDialsCallsNobody() throws Exception {
        IntroduceAndHomeBean login = loginData();
        boot(login);
        waitUntil(() -> mServer.isRegistered("1001"));

        Intent menu = HotelScreens.menuIntent(login, 177, "");
        HospitalUrgentCallActivity urgent = Robolectric.buildActivity(HospitalUrgentCallActivity.class, menu).setup().get();
        urgent.findViewById(R.id.btn_urgent_call).performClick();
        PopupWindow calling = popup();
        // The cancel button is pressed right after the popup opens, before the delayed dial has
        // fired.
        calling.getContentView().findViewById(R.id.btn_cancel_call).performClick();
        assertFalse(calling.isShowing());
        // Running the clock three seconds would let any dial still scheduled go out. The server
        // must log no INVITE, and the core must hold no call.
        HotelScreens.run(3000);
        assertFalse(mServer.events().contains("INVITE 7"));
        assertEquals(0, LinphoneManager.getCore().getCallsNb());
    }
}
