/*
 * Stands in for the device cloud's MQTT broker (Moquette) behind the launcher's MQTT client, on
 * 127.0.0.1 only, admitting only the account that the credential service hands out (the hotel
 * server stand-in answers /v3/api/device/app_auth from its data; the system property auth.server.url
 * points the client's http://auth.example at it). The cloud's device service acknowledges what a
 * device publishes under /ainopol/v1/client/zhtv_app/<code>/device/: login (login_ack, echoing the
 * device's auth_code), basic_data and heartbeat (their _ack), each on the matching server topic.
 * Everything published is kept; publish(topic, json) sends as the cloud.
 */
package standin.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MqttCloud implements Closeable {
    private static final String CLIENT = "/ainopol/v1/client/zhtv_app/";
    private static final String SERVER = "/ainopol/v1/server/zhtv_app/";

    private final Server broker = new Server();
    private final List<Map.Entry<String, String>> published = Collections.synchronizedList(new ArrayList<>());
    /**
     * Picked here: with port 0 the broker learns its port on a thread of its own after startServer, and
     * getPort() gives 0 until then.
     */
    private final int port;

    /** Starts the broker on a free port of 127.0.0.1, admitting only the given account. */
    public MqttCloud(String user, String password) throws IOException {
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("allow_anonymous", "false");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "cloud";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                String text = msg.getPayload().toString(StandardCharsets.UTF_8);
                published.add(Map.entry(msg.getTopicName(), text));
                acknowledge(msg.getTopicName(), text);
            }
        }), null, (clientId, name, secret) -> user.equals(name) && secret != null
                && password.equals(new String(secret, StandardCharsets.UTF_8)), null);
    }

    /** "127.0.0.1:PORT", the mqtt_address the credential service hands out. */
    public String address() {
        return "127.0.0.1:" + port;
    }

    /** Publishes text on topic as the cloud. */
    public void publish(String topic, String text) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "cloud");
    }

    /** The text last published on a topic ending with suffix, or null. */
    public String last(String suffix) {
        synchronized (published) {
            for (int i = published.size() - 1; i >= 0; i--) {
                if (published.get(i).getKey().endsWith(suffix)) return published.get(i).getValue();
            }
        }
        return null;
    }

    private void acknowledge(String topic, String text) {
        if (!topic.startsWith(CLIENT)) return;
        String device = topic.substring(CLIENT.length(), topic.indexOf('/', CLIENT.length()));
        String what = topic.substring(CLIENT.length() + device.length());
        JsonObject ack = new JsonObject();
        ack.addProperty("code", 1);
        JsonObject data = new JsonObject();
        data.addProperty("basic_data_interval", 60);
        data.addProperty("next_heartbeat", 60);
        ack.add("data", data);
        if ("/device/login".equals(what)) {
            ack.addProperty("auth_code", JsonParser.parseString(text).getAsJsonObject().get("auth_code").getAsString());
            data.addProperty("log_url", "");
        } else if (!"/device/basic_data".equals(what) && !"/device/heartbeat".equals(what)) {
            return;
        }
        publish(SERVER + device + what + "_ack", ack.toString());
    }

    @Override
    public void close() {
        broker.stopServer();
    }
}
