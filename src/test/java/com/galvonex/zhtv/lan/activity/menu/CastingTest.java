/*
 * Checks the casting and QR screens by decoding the QR images they draw. The first test points the
 * casting cloud and the mini-program code service at local servers through system properties. It
 * opens the casting menu until one player registers, then decodes the codes of menus 161, 162 and
 * 186. It also checks that the remote control asked for a RemoteControl page and that the
 * change-room screen encodes the device MAC. The second test feeds a menu whose data holds only a
 * url. After each test, restore closes the player and resets the properties.
 */
package com.galvonex.zhtv.lan.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MenuScreens;
import com.galvonex.zhtv.lan.activity.ScanChangeRoomActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.veldera.lib.cloud.CastingCloudServer;
import cn.veldera.lib.player.core.MYOUPlayer;
import cn.veldera.lib.wozkit.WozStorage;
import standin.hotelserver.HotelServer;
import standin.weixin.MiniCodeServer;

/** Casting and QR menus: the casting QR, the control, order and casting QR codes from the server's data, change room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class CastingTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    /**
     * Read when the test instance is built, before any test overrides it, so restore can put the
     * old value back.
     */
    private final String weixin = System.getProperty("weixin.api.url");

    @After
    public void restore() {
        // Closes the player instance tied to this application.
        MYOUPlayer.of(RuntimeEnvironment.getApplication()).Close();
        System.clearProperty("dps.api.url");
        if (weixin != null) System.setProperty("weixin.api.url", weixin);
    }

    @Test
    public void qrCodesAreDrawnFromTheServersAndTheCastingServiceRegisters() throws Exception {
        WozStorage.of(RuntimeEnvironment.getApplication()).clear(); // no token of an earlier cloud
        CastingCloudServer cloud = new CastingCloudServer(store.newFolder()); // the account the program ships with
        // Set before menu 146 opens, so the screen talks to this local cloud.
        System.setProperty("dps.api.url", cloud.baseUrl());
        try (HotelServer server = MenuScreens.server(store.newFolder()); MiniCodeServer miniCodes = new MiniCodeServer(0)) {
            System.setProperty("weixin.api.url", miniCodes.url());
            Activity casting = Menus.open(server, 146);
            // One online player means the screen's casting service registered; its entry must
            // mention hotel-1208.
            HotelScreens.await(() -> cloud.onlinePlayers().size() == 1);
            HotelScreens.await(() -> qrBitmap(casting) != null);
            assertTrue(cloud.onlinePlayers().toString(), cloud.onlinePlayers().toString().contains("hotel-1208"));

            // Each code must encode the URL from the menu's server data for room 1208.
            assertEquals("http://127.0.0.1/cast?room=1208&menu=110", awaitQr(Menus.open(server, 161)));
            assertEquals("http://127.0.0.1/cast?room=1208&menu=111", awaitQr(Menus.open(server, 162)));
            assertEquals("http://127.0.0.1/order?room=1208", awaitQr(Menus.open(server, 186)));

            Activity control = Menus.open(server, 139);
            HotelScreens.await(() -> qrBitmap(control) != null);
            // The control screen's code comes from the mini-code server, and the first page
            // requested must be RemoteControl with a scene.
            assertTrue(miniCodes.codes.toString(), miniCodes.codes.get(0).startsWith("pages/RemoteControl/RemoteControl?scene="));

            Activity changeRoom = Robolectric.buildActivity(ScanChangeRoomActivity.class).setup().get();
            // Built directly, without a menu intent; its code must carry the device MAC.
            assertEquals(MyApp.getDeviceMac(), awaitQr(changeRoom));
        } finally {
            cloud.stop();
        }
    }

    /** An ordering QR code whose item names no location: the code is drawn where the layout puts it. */
    @Test
    public void qrCodeWithoutALocationIsDrawn() throws Exception {
        try (HotelServer server = MenuScreens.server(store.newFolder())) {
            // Menu 186 is built with this data alone, so the layout decides where the code goes.
            Activity order = Menus.show(MenuScreens.menu(server, 186, "{\"url\": \"http://127.0.0.1/order\"}"));
            assertEquals("http://127.0.0.1/order", awaitQr(order));
        }
    }

    private static Bitmap qrBitmap(Activity screen) {
        ImageView view = screen.findViewById(R.id.iv_qr_code);
        // Null until the screen sets a bitmap; any other drawable also counts as not drawn yet.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** What the QR code on the screen says (read back with zxing). */
    private static String awaitQr(Activity screen) throws Exception {
        HotelScreens.await(() -> qrBitmap(screen) != null);
        Bitmap qr = qrBitmap(screen);
        // Copies the ARGB pixels row by row into one array, with stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // HybridBinarizer reduces luminance to black and white; decode throws when no QR code is
        // found, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
