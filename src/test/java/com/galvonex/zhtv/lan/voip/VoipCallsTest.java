package com.galvonex.zhtv.lan.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.voip.activity.CallActivity;
import com.galvonex.zhtv.lan.voip.activity.CallIncomingActivity;
import com.galvonex.zhtv.lan.voip.activity.CallOutgoingActivity;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;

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

import standin.sip.SipServerStandIn;

/** Calls through LinphoneService's core against the SIP server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VoipCallsTest {
    private static final int PORT = 5060;
    private SipServerStandIn mServer;
    private ServiceController<LinphoneService> mService;

    @Before
    public void setUp() throws Exception {
        mServer = new SipServerStandIn(PORT);
        mServer.addAccount("1001", "pw");
        mServer.addPhone("7");
        Utils.init(ApplicationProvider.getApplicationContext());
        URLConfig.setConnectServerUrl("http://127.0.0.1:" + PORT);
        mService = Robolectric.buildService(LinphoneService.class).create().startCommand(0, 1);
        waitUntil(() -> LinphoneManager.getCore() != null
                && LinphoneManager.getCore().getGlobalState() == GlobalState.On);
    }

    @After
    public void tearDown() {
        mService.destroy();
        mServer.close();
    }

    /** The account as BaseActivity.configureAccount sets it up from MyApp's SIP user. */
    private void register(String password) {
        MyApp.sSipUserName = "1001";
        MyApp.sSipPwd = password;
        AccountCreator creator = LinphoneManager.getInstance().getAccountCreator();
        creator.setDomain(URLConfig.getServerDomain());
        creator.setUsername(MyApp.sSipUserName);
        creator.setPassword(MyApp.sSipPwd);
        creator.setTransport(TransportType.Udp);
        creator.setProxyConfig(creator.createProxyConfig());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static Intent nextActivity() {
        return shadowOf(ApplicationProvider.<MyApp>getApplicationContext()).getNextStartedActivity();
    }

    private static String nextActivityClass() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    private static RegistrationState registrationState(Core core) {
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
        screen.findViewById(R.id.Digit7).performClick();
        screen.findViewById(R.id.Digit1).performClick();
        screen.findViewById(R.id.erase).performClick();
        assertEquals("7", address.getText().toString());

        screen.findViewById(R.id.start_call).performClick();
        assertEquals(CallOutgoingActivity.class.getName(), nextActivityClass());
        assertTrue(mServer.waitFor("INVITE 7", 5000));
        assertEquals(CallActivity.class.getName(), nextActivityClass());

        CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        call.findViewById(R.id.ll_hangup).performClick();
        waitUntil(() -> core.getCallsNb() == 0);
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallIsAnsweredThenAnotherDeclined() throws Exception {
        register("pw");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> mServer.isRegistered("1001"));

        assertNotNull(mServer.callDevice("1001", "7"));
        assertEquals(CallIncomingActivity.class.getName(), nextActivityClass());
        CallIncomingActivity incoming = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();
        incoming.findViewById(R.id.answer_button).performClick();
        assertEquals(CallActivity.class.getName(), nextActivityClass());
        assertEquals(Call.State.StreamsRunning, core.getCurrentCall().getState());
        core.getCurrentCall().terminate();
        waitUntil(() -> core.getCallsNb() == 0);

        mServer.callDevice("1001", "7");
        assertEquals(CallIncomingActivity.class.getName(), nextActivityClass());
        CallIncomingActivity second = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();
        second.findViewById(R.id.decline_button).performClick();
        waitUntil(() -> core.getCallsNb() == 0);
        assertTrue(second.isFinishing());
    }

    @Test
    public void emptyAddressIsNotCalledAndBadPasswordFailsRegistration() throws Exception {
        register("wrong");
        Core core = LinphoneManager.getCore();
        waitUntil(() -> registrationState(core) == RegistrationState.Failed);
        assertFalse(mServer.isRegistered("1001"));

        assertFalse(LinphoneManager.getCallManager().newOutgoingCall("  ", null));
        assertEquals(0, core.getCallsNb());
        assertNull(nextActivity());
    }
}
