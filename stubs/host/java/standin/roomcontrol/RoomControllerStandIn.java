/*
 * Stands in for the hotel room controller (the room-control host that com.belvira.icontrol talks to):
 * a plain device on 127.0.0.1 only, UDP 10010 (search and commands) and TCP 10011 (configuration
 * download). It answers the {"request":{...}} JSON of ControlBehavior with {"result":{...}} replies
 * encoded in GB2312, serves its configuration XML for request 2001 and keeps the state of each
 * channel, so that a state query (4001) returns what was set (3002 channel, 3003 scene, 3004 area).
 * A wrong password gets code 3; silent mode takes requests and never answers; malformed mode
 * answers with a reply that does not parse.
 */
package standin.roomcontrol;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoomControllerStandIn implements Closeable {

    public static final int UDP_PORT = 10010;
    public static final int TCP_PORT = 10011;
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** One channel of the room: its configuration entry and its current state. */
    private static class Channel {
        final int id;
        final int type;
        final String name;
        int state;

        Channel(int id, int type, String name) {
            this.id = id;
            this.type = type;
            this.name = name;
        }
    }

    public final String address;
    private final String name;
    private final String password;
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    private final Map<Integer, String> areaNames = new LinkedHashMap<>();
    private final Map<Integer, int[]> areaChannels = new LinkedHashMap<>();
    private final Map<Integer, String> sceneNames = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Integer>> sceneStates = new LinkedHashMap<>();
    private volatile boolean silent;
    private volatile boolean malformed;
    private DatagramSocket udp;
    private ServerSocket tcp;

    public RoomControllerStandIn(String address, String name, String password) {
        this.address = address;
        this.name = name;
        this.password = password;
    }

    /** A guest room: ceiling light, fresh air, three curtains, air conditioner; two areas, two scenes. */
    public static RoomControllerStandIn guestRoom() {
        RoomControllerStandIn c = new RoomControllerStandIn("1A2B3C4D", "客房控制器", "172168");
        c.channel(1, 0x1001, "顶灯").channel(2, 0x1001, "新风").channel(3, 0x1007, "左窗帘")
                .channel(4, 0x1007, "中窗帘").channel(5, 0x1007, "右窗帘").channel(6, 0x100E, "空调");
        c.area(1, "卧室", 1, 3, 4, 5).area(2, "全部", 1, 2, 3, 4, 5, 6);
        c.scene(1, "回家", 1, 0xFF, 3, 0xFA).scene(2, "离开", 1, 0, 2, 0, 3, 0xFB);
        return c;
    }

    public RoomControllerStandIn channel(int id, int type, String channelName) {
        channels.put(id, new Channel(id, type, channelName));
        return this;
    }

    public RoomControllerStandIn area(int id, String areaName, int... channelIds) {
        areaNames.put(id, areaName);
        areaChannels.put(id, channelIds);
        return this;
    }

    /** channelStates: channel id, state, channel id, state, ... */
    public RoomControllerStandIn scene(int id, String sceneName, int... channelStates) {
        Map<Integer, Integer> states = new LinkedHashMap<>();
        for (int i = 0; i + 1 < channelStates.length; i += 2) states.put(channelStates[i], channelStates[i + 1]);
        sceneNames.put(id, sceneName);
        sceneStates.put(id, states);
        return this;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setMalformed(boolean malformed) {
        this.malformed = malformed;
    }

    public synchronized int stateOf(int channelId) {
        return channels.get(channelId).state;
    }

    /** Binds the controller's fixed ports, waiting up to a minute while another run holds them. */
    public RoomControllerStandIn start() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(500)) {
            try {
                udp = new DatagramSocket(new InetSocketAddress(loopback, UDP_PORT));
                tcp = new ServerSocket();
                tcp.setReuseAddress(true);
                tcp.bind(new InetSocketAddress(loopback, TCP_PORT));
                break;
            } catch (java.net.BindException e) {
                close();
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        daemon(this::serveUdp);
        daemon(this::acceptTcp);
        return this;
    }

    @Override
    public void close() {
        try {
            if (udp != null) udp.close();
            if (tcp != null) tcp.close();
        } catch (Exception ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "room-controller-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private void serveUdp() {
        byte[] buf = new byte[65536];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                for (String request : objects(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8))) {
                    byte[] reply = answer(request);
                    if (reply != null) udp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                }
            } catch (Exception e) {
                if (!udp.isClosed()) e.printStackTrace();
            }
        }
    }

    private void acceptTcp() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                daemon(() -> serveTcp(s));
            } catch (Exception e) {
                if (!tcp.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serveTcp(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                pending.write(buf, 0, n);
                String text = pending.toString("UTF-8");
                int end = text.lastIndexOf('}');
                List<String> requests = objects(text);
                if (requests.isEmpty()) continue;
                pending.reset();
                pending.write(text.substring(end + 1).getBytes(StandardCharsets.UTF_8));
                for (String request : requests) {
                    byte[] reply = answer(request);
                    if (reply != null) socket.getOutputStream().write(reply);
                }
                socket.getOutputStream().flush();
            }
        } catch (Exception ignored) {
            // the client closed or timed out
        }
    }

    /** Splits back-to-back JSON objects by brace count (strings in requests hold no braces). */
    private static List<String> objects(String text) {
        List<String> list = new ArrayList<>();
        int depth = 0, start = -1;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '{' && depth++ == 0) start = i;
            if (ch == '}' && depth > 0 && --depth == 0) list.add(text.substring(start, i + 1));
        }
        return list;
    }

    /** The reply to one {"request":...}, or null when none is due. */
    synchronized byte[] answer(String text) {
        if (silent) return null;
        JSONObject request = JSON.parseObject(text).getJSONObject("request");
        int requestId = request.getIntValue("request_id");
        if (malformed) {
            return ("{\"result\":{\"request_id\":" + requestId + ",\"code\":??}}").getBytes(GB2312);
        }
        Object arguments = request.get("arguments");
        String extra = "";
        Object data = null;
        int code = 0;
        if (requestId == 1001) {
            JSONObject args = new JSONObject();
            args.put("name", entities(name));
            args.put("firmware_ver", "3.2.00");
            data = args;
        } else if (!password.equals(request.getString("password"))) {
            code = 3;
        } else if (requestId == 2001) {
            extra = "\"packet_count\":1,\"packet_num\":0,";
            data = hex(configuration().getBytes(StandardCharsets.UTF_8));
        } else if (requestId == 3002) {
            for (Object o : (JSONArray) arguments) {
                JSONObject item = (JSONObject) o;
                code = Math.max(code, set(item.getIntValue("id"), Integer.parseInt(item.getString("state"), 16)));
            }
        } else if (requestId == 3003 && sceneStates.containsKey(arguments)) {
            for (Map.Entry<Integer, Integer> e : sceneStates.get(arguments).entrySet()) set(e.getKey(), e.getValue());
        } else if (requestId == 3004 && areaChannels.containsKey(((JSONObject) arguments).getIntValue("id"))) {
            int state = Integer.parseInt(((JSONObject) arguments).getString("state"), 16);
            for (int id : areaChannels.get(((JSONObject) arguments).getIntValue("id"))) set(id, state);
        } else if (requestId == 4001) {
            JSONArray states = new JSONArray();
            for (Channel c : channels.values()) {
                if (arguments != null && !arguments.equals(c.id)) continue;
                JSONObject item = new JSONObject();
                item.put("id", c.id);
                item.put("addr", address + "01");
                item.put("channel", 1);
                item.put("state", String.format("%08X", c.state));
                states.add(item);
            }
            data = states;
        } else {
            code = 1; // unknown request, scene or area
        }
        // The data value comes last, followed by a space: the client cuts the arguments out as the
        // bracketed value that follows "data":.
        String reply = "{\"result\":{\"version\":1,\"serial_id\":" + request.getIntValue("serial_id")
                + ",\"request_id\":" + requestId + ",\"code\":" + code + ",\"from\":\"" + address
                + "\",\"to\":\"" + request.getString("from") + "\"," + extra
                + "\"data\":" + JSON.toJSONString(data) + " }}";
        return reply.getBytes(GB2312);
    }

    /** 1 for an unknown channel, else 0. */
    private int set(int channelId, int state) {
        Channel c = channels.get(channelId);
        if (c == null) return 1;
        c.state = state;
        return 0;
    }

    /** The configuration file: controllers, channels (type as hex text), areas, scenes; UTF-8. */
    public String configuration() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xml.append("<Configurations version=\"0000000020261215\">\n<Controllers>\n");
        xml.append(String.format("<Controller id=\"1\" name=\"%s\" address=\"%s\" ip=\"127.0.0.1\" version=\"3.2.00\"/>\n", name, address));
        xml.append("</Controllers>\n<Channels>\n");
        for (Channel c : channels.values()) {
            xml.append(String.format("<Channel id=\"%d\" type=\"%X\" name=\"%s\" address=\"%s01\"/>\n", c.id, c.type, c.name, address));
        }
        xml.append("</Channels>\n<Areas>\n");
        areaNames.forEach((id, n) -> xml.append(String.format("<Area id=\"%d\" name=\"%s\"/>\n", id, n)));
        xml.append("</Areas>\n<Scenes>\n");
        sceneNames.forEach((id, n) -> xml.append(String.format("<Scene id=\"%d\" name=\"%s\"/>\n", id, n)));
        return xml.append("</Scenes>\n<Sensors/>\n</Configurations>\n").toString();
    }

    /** Names travel as &#xXXXX; entities, which the client turns back into text. */
    private static String entities(String text) {
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) sb.append(ch < 128 ? String.valueOf(ch) : String.format("&#x%04X;", (int) ch));
        return sb.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
