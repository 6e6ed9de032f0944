package com.galvonex.zhtv.lan.net.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.cloud.MqttCloud;
import standin.hotelserver.HotelServer;

/** The MQTT client that the heartbeat service starts, against the cloud's broker on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MqttClientServerTest {
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final String authServer = System.getProperty("auth.server.url", "");

    @After
    public void restoreSettings() {
        System.setProperty("auth.server.url", authServer);
        System.clearProperty("zhgx.store.mqttAesKey");
        System.clearProperty("zhgx.store.mqttAesIV");
    }

    /** The hotel stand-in with the cloud's credentials (app_auth) and an APK to download. */
    private HotelServer serverFor(MqttCloud cloud) throws Exception {
        File data = folder.newFolder("data");
        new File(data, "v3/api/device").mkdirs();
        Files.write(new File(data, "v3/api/device/app_auth.json").toPath(), ("{\"code\":200,\"data\":{\"mqtt_address\":\""
                + cloud.address() + "\",\"mqtt_username\":\"tv\",\"mqtt_password\":\"tv-pass\",\"client_id\":\"tv-1\"}}")
                .getBytes(StandardCharsets.UTF_8));
        new File(data, "apk").mkdirs();
        Files.write(new File(data, "apk/tv.apk").toPath(), new byte[] {'P', 'K', 3, 4});
        return new HotelServer(data, folder.newFolder("store"), 0);
    }

    private static String encrypted(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static JsonObject ackOf(MqttCloud cloud, String requestId) {
        String ack = cloud.last("/task/setup_ack");
        JsonObject json = ack == null ? null : JsonParser.parseString(ack).getAsJsonObject();
        return json != null && requestId.equals(json.get("request_id").getAsString()) ? json : null;
    }

    @Test
    public void logsInBeatsUnlocksMenusAndRefusesAnUpgradeWithAWrongMd5() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (MqttCloud cloud = new MqttCloud("tv", "tv-pass"); HotelServer server = serverFor(cloud)) {
            System.setProperty("auth.server.url", server.url());
            System.setProperty("zhgx.store.mqttAesKey", KEY);
            System.setProperty("zhgx.store.mqttAesIV", IV);
            URLConfig.setConnectServerUrl(server.url());
            SPUtils.getInstance().put("sp_gallery_code", "GW0001");
            // the system binds the Paho service for the client
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(app, MqttService.class),
                    Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
            ServiceController<HeartBeatService> heartBeat = Robolectric.buildService(HeartBeatService.class,
                    new Intent("com.galvonex.action.heart.beat.data").setClass(app, HeartBeatService.class))
                    .create().startCommand(0, 1);

            HotelScreens.await(() -> cloud.last("/device/heartbeat") != null);
            String code = MqttTopicManager.getInstance().getDeviceUniqueCode();
            JsonObject login = JsonParser.parseString(cloud.last("/device/login")).getAsJsonObject();
            assertEquals("GW0001", login.get("gw_code").getAsString());
            assertEquals(code, login.get("auth_code").getAsString());
            assertEquals(MyApp.getDeviceMac(), JsonParser.parseString(cloud.last("/device/heartbeat"))
                    .getAsJsonObject().get("sn").getAsString());

            String tasks = "/ainopol/v1/server/zhtv_app/" + code + "/task/setup";
            cloud.publish(tasks, "{\"request_id\":\"r1\",\"sequence_id\":\"1\",\"data\":{\"type\":\"unlock_menu\",\"id\":3}}");
            HotelScreens.await(() -> ackOf(cloud, "r1") != null);
            assertEquals(1, ackOf(cloud, "r1").get("code").getAsInt());
            assertTrue(MyApp.checkMenuLockPermission());

            String upgrade = "{\"upgrade_url\":\"" + server.url() + "/apk/tv.apk\",\"package_name\":\""
                    + app.getPackageName() + "\",\"apk_md5\":\"00000000000000000000000000000000\",\"ver_code\":999999}";
            cloud.publish(tasks, "{\"request_id\":\"r2\",\"sequence_id\":\"2\",\"data\":{\"type\":\"upgrade\",\"id\":4,"
                    + "\"content\":\"" + encrypted(upgrade) + "\"}}");
            HotelScreens.await(() -> ackOf(cloud, "r2") != null);
            assertEquals(0, ackOf(cloud, "r2").get("code").getAsInt());
            assertEquals("/apk/tv.apk", server.last("tv.apk").path);
            heartBeat.destroy();
        }
    }
}
