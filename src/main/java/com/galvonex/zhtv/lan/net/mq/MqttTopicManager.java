/*
 * Builds this device's MQTT topic names and keeps them in package-visible fields for other classes
 * in this package. Each topic is a client or server prefix, then a 16-character device code, then
 * a suffix. The code is cut from the MD5 of the gateway code followed by the device MAC. A single
 * lazily created instance first derives the code from the stored gallery code. Calling init later
 * with a different gateway code recomputes the code and rebuilds every topic.
 */
package com.galvonex.zhtv.lan.net.mq;

import android.text.TextUtils;

import com.ixravan.baselib.utils.EncryptUtils;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.SPUtils;

public class MqttTopicManager {
    private final String CATEGORY_CLIENT = "/ainopol/v1/client/zhtv_app/";
    private final String CATEGORY_SERVER = "/ainopol/v1/server/zhtv_app/";
    /**
     * Starts empty, so the first init call never takes the early return.
     */
    private String mGwCode = "";
    /**
     * Stays empty until an MD5 longer than 24 characters is produced. While it is empty, topics
     * contain a double slash, as in "/ainopol/v1/client/zhtv_app//device/login".
     */
    private String mDeviceUniqueCode = "";
    String clientLoginTopic;
    String serverLoginAckTopic;
    String clientBasicDataTopic;
    String serverBasicDataAckTopic;
    String clientHeartbeatTopic;
    String serverHeartbeatAckTopic;
    String serverCgiTopic;
    String clientCgiAckTopic;
    String serverTaskSetupTopic;
    String clientTaskSetupAckTopic;
    String clientAlarmTopic;
    String serverVoiceTopic;
    String clientVoiceTopic;

    String clientWasherTopic;
    String serverWasherAckTopic;

    String serverRobotTopic;
    String clientRobotTopic;


    /**
     * Runs once, on the first getInstance call, and sets the topics from the code that init has
     * just derived.
     */
    private MqttTopicManager() {
        init(SPUtils.getInstance().getString("sp_gallery_code"));

        clientLoginTopic = createTopic(CATEGORY_CLIENT, "/device/login");
        serverLoginAckTopic = createTopic(CATEGORY_SERVER, "/device/login_ack");

        clientBasicDataTopic = createTopic(CATEGORY_CLIENT, "/device/basic_data");
        serverBasicDataAckTopic = createTopic(CATEGORY_SERVER, "/device/basic_data_ack");

        clientHeartbeatTopic = createTopic(CATEGORY_CLIENT, "/device/heartbeat");
        serverHeartbeatAckTopic = createTopic(CATEGORY_SERVER, "/device/heartbeat_ack");

        serverCgiTopic = createTopic(CATEGORY_SERVER, "/device/cgi");
        clientCgiAckTopic = createTopic(CATEGORY_CLIENT, "/device/cgi_ack");

        serverTaskSetupTopic = createTopic(CATEGORY_SERVER, "/task/setup");
        clientTaskSetupAckTopic = createTopic(CATEGORY_CLIENT, "/task/setup_ack");

        clientAlarmTopic = createTopic(CATEGORY_CLIENT, "/device/alarm");

        serverVoiceTopic = createTopic(CATEGORY_SERVER, "/device/voice");
        clientVoiceTopic = createTopic(CATEGORY_CLIENT, "/device/voice");


        clientWasherTopic = createTopic(CATEGORY_CLIENT, "/device/washer");
        serverWasherAckTopic = createTopic(CATEGORY_SERVER, "/device/washer_ack");
        serverRobotTopic = createTopic(CATEGORY_SERVER, "/device/robot");
        clientRobotTopic = createTopic(CATEGORY_CLIENT, "/device/robot");
    }

    /**
     * With the holder idiom, class initialization builds the instance lazily and only once, with
     * no explicit locking.
     */
    public static MqttTopicManager getInstance() {
        return ManagerHolder.instance;
    }

    private String createTopic(String category, String topic) {
        // With the code abc, createTopic(CATEGORY_SERVER, "/device/cgi") gives
        // "/ainopol/v1/server/zhtv_app/abc/device/cgi".
        return category + mDeviceUniqueCode + topic;
    }

    private static class ManagerHolder {
        private static final MqttTopicManager instance = new MqttTopicManager();
    }

    public void init(String gwCode) {
        // Skips the work when the same non-empty code is passed again. A null code is stored, is
        // appended as the text null, and does not make the next call skip.
        if (!TextUtils.isEmpty(mGwCode) && mGwCode.equals(gwCode)) {
            return;
        }

        mGwCode = gwCode;

        MyApp.getDeviceModel();
        String mac = MyApp.getDeviceMac();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(gwCode);
        stringBuffer.append(mac);
        String md5Code = EncryptUtils.encryptMD5ToString(stringBuffer.toString());
        // 取MD5的中间16位作为设备唯一码
        if (!TextUtils.isEmpty(md5Code) && md5Code.length() > 24) {
            mDeviceUniqueCode = md5Code.substring(8, 24).toLowerCase();
        }

        // The topics are cached strings, so without this call they would keep the old code.
        this.updateTopic();
    }


    private void updateTopic() {
        clientLoginTopic = createTopic(CATEGORY_CLIENT, "/device/login");
        serverLoginAckTopic = createTopic(CATEGORY_SERVER, "/device/login_ack");

        clientBasicDataTopic = createTopic(CATEGORY_CLIENT, "/device/basic_data");
        serverBasicDataAckTopic = createTopic(CATEGORY_SERVER, "/device/basic_data_ack");

        clientHeartbeatTopic = createTopic(CATEGORY_CLIENT, "/device/heartbeat");
        serverHeartbeatAckTopic = createTopic(CATEGORY_SERVER, "/device/heartbeat_ack");

        serverCgiTopic = createTopic(CATEGORY_SERVER, "/device/cgi");
        clientCgiAckTopic = createTopic(CATEGORY_CLIENT, "/device/cgi_ack");

        serverTaskSetupTopic = createTopic(CATEGORY_SERVER, "/task/setup");
        clientTaskSetupAckTopic = createTopic(CATEGORY_CLIENT, "/task/setup_ack");

        clientAlarmTopic = createTopic(CATEGORY_CLIENT, "/device/alarm");

        serverVoiceTopic = createTopic(CATEGORY_SERVER, "/device/voice");
        clientVoiceTopic = createTopic(CATEGORY_CLIENT, "/device/voice");

        clientWasherTopic = createTopic(CATEGORY_CLIENT, "/device/washer");
        serverWasherAckTopic = createTopic(CATEGORY_SERVER, "/device/washer_ack");
        serverRobotTopic = createTopic(CATEGORY_SERVER, "/device/robot");
        clientRobotTopic = createTopic(CATEGORY_CLIENT, "/device/robot");
    }

    /**
     * Package-private. Returns the code currently built into the topics, which may be empty.
     */
    String getDeviceUniqueCode() {
        return mDeviceUniqueCode;
    }
}
