/*
 * Stands in for the smart-home server (http://smart-server.example:8866, pointed at by the system
 * property smart.server.url / URLConfig.BASE_URL_SMART) that the TianAo and GLM room-control screens
 * command the room's devices through. Serves on 127.0.0.1 only and keeps the state that commands set.
 *
 * TianAo (/zhgxsmarthome/tianAo/...): every gateway (gwId) has a room of lights, an air conditioner,
 * a curtain and two scenes. getToken issues a token; findByType(token, gwId, devType) lists that
 * gateway's devices of the type with their states; control(token, devId, controlType, controlValue)
 * sets a state (Temp SetHigh/SetLow step by one degree; a scene switched On applies its actions).
 * Answers are {"code":200,"data":"<device JSON>"}; a bad token or device gives payload.errorCode.
 *
 * GLM (/zhgxsmarthome/glm/..., header glmHost): getToken(roomId "building_room") issues a token for the
 * room; roomIcon lists the room's icon groups (scenes, light groups, curtains: names bit_n, states
 * bit_s), roomAir its air conditioners (bit_s: 0-2 fan low/mid/high, 3 auto, 4 cool, 5 heat, 6 fan,
 * 7 power); roomControl(token, cmd, param) sets them: scenes<i>, fan<group><slot>, curtain<slot>,
 * moto/add/del/speed_l/speed_m/speed_h/cryogen/heating/speed_auto/air_supply<row>. A room reaches the
 * temperature it is set to at once. State 11 asks for a new token.
 */
package standin.smarthome;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SmartHomeServer implements Closeable {

    private static final Gson GSON = new Gson();

    private final HttpServer http;

    // ---- TianAo state
    private final List<String> taTokens = new ArrayList<>();
    /** devId -> device; devIds are "<gwId>-<id>". */
    private final Map<String, TaDevice> taDevices = new LinkedHashMap<>();

    // ---- GLM state
    /** token -> roomId */
    private final Map<String, String> glmTokens = new ConcurrentHashMap<>();
    private final Map<String, GlmRoom> glmRooms = new ConcurrentHashMap<>();

    /** Port 0 picks a free port. */
    public SmartHomeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/zhgxsmarthome/", this::handle);
        http.start();
    }

    /** The address for smart.server.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A TianAo device's state of the type (devId "<gwId>-<id>", e.g. "GW1-L1"); null when it has none. */
    public synchronized String taState(String devId, String type) {
        TaDevice device = taDevices.get(devId);
        return device == null ? null : device.states.get(type);
    }

    /** A GLM room's states (bit_s) of the icon group or air conditioner called name; null when none. */
    public synchronized List<Integer> glmStates(String roomId, String name) {
        GlmRoom room = glmRooms.get(roomId);
        if (room != null) {
            for (Icon icon : room.icons) {
                if (icon.name.equals(name)) {
                    return new ArrayList<>(icon.bit_s);
                }
            }
            for (Air air : room.airs) {
                if (air.name.equals(name)) {
                    return new ArrayList<>(air.bit_s);
                }
            }
        }
        return null;
    }

    /** The temperature a GLM room's first air conditioner is set to. */
    public synchronized int glmSetTemp(String roomId) {
        return glmRooms.get(roomId).airs.get(0).setTemp;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        String path = exchange.getRequestURI().getPath();
        String answer;
        switch (path) {
            case "/zhgxsmarthome/tianAo/getToken":
                answer = taToken();
                break;
            case "/zhgxsmarthome/tianAo/findByType":
                answer = taFind(p.get("token"), p.getOrDefault("gwId", ""), p.getOrDefault("devType", ""));
                break;
            case "/zhgxsmarthome/tianAo/control":
                answer = taControl(p.get("token"), p.getOrDefault("devId", ""), p.getOrDefault("controlType", ""),
                        p.getOrDefault("controlValue", ""));
                break;
            case "/zhgxsmarthome/glm/getToken":
                answer = glmToken(p.getOrDefault("roomId", ""));
                break;
            case "/zhgxsmarthome/glm/roomIcon":
                answer = glmList(p.get("token"), false);
                break;
            case "/zhgxsmarthome/glm/roomAir":
                answer = glmList(p.get("token"), true);
                break;
            case "/zhgxsmarthome/glm/roomControl":
                answer = glmControl(p.get("token"), p.getOrDefault("cmd", ""), p.getOrDefault("param", ""));
                break;
            default:
                send(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
                return;
        }
        send(exchange, 200, answer);
    }

    // ================================================================= TianAo

    private static final class TaDevice {
        String devName;
        String devType;
        String devId;
        final Map<String, String> states = new LinkedHashMap<>();
        /** For a scene: devId suffix -> {type, value} set when it runs. */
        final List<String[]> actions = new ArrayList<>();

        TaDevice(String gwId, String id, String name, String type, String... states) {
            devId = gwId + "-" + id;
            devName = name;
            devType = type;
            for (int i = 0; i + 1 < states.length; i += 2) {
                this.states.put(states[i], states[i + 1]);
            }
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("devName", devName);
            o.addProperty("region", 1);
            o.addProperty("regionName", "客房");
            o.addProperty("groupId", 1);
            o.addProperty("groupName", "客房");
            o.addProperty("devType", devType);
            o.addProperty("devId", devId);
            JsonArray array = new JsonArray();
            for (Map.Entry<String, String> s : states.entrySet()) {
                JsonObject state = new JsonObject();
                state.addProperty("type", s.getKey());
                state.addProperty("value", s.getValue());
                array.add(state);
            }
            o.add("states", array);
            return o;
        }
    }

    /** A gateway's room, made the first time the gateway is asked for. */
    private void taRoom(String gwId) {
        if (taDevices.containsKey(gwId + "-L1")) {
            return;
        }
        TaDevice[] room = {
                new TaDevice(gwId, "L1", "廊灯", "light", "Switch", "Off"),
                new TaDevice(gwId, "L2", "床头灯", "light", "Switch", "Off"),
                new TaDevice(gwId, "A1", "空调", "ac", "Switch", "Off", "Temp", "26", "FanSpeed", "Low", "Mode", "Cool"),
                new TaDevice(gwId, "C1", "窗帘", "curtain", "MotionSwitch", "Off"),
                new TaDevice(gwId, "S1", "回家", "scene", "Switch", "Off"),
                new TaDevice(gwId, "S2", "离家", "scene", "Switch", "Off"),
        };
        room[4].actions.addAll(Arrays.asList(new String[]{"L1", "Switch", "On"}, new String[]{"L2", "Switch", "On"},
                new String[]{"C1", "MotionSwitch", "On"}));
        room[5].actions.addAll(Arrays.asList(new String[]{"L1", "Switch", "Off"}, new String[]{"L2", "Switch", "Off"},
                new String[]{"A1", "Switch", "Off"}, new String[]{"C1", "MotionSwitch", "Off"}));
        for (TaDevice d : room) {
            taDevices.put(d.devId, d);
        }
    }

    private String taToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        taTokens.add(token);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", 7200);
        t.addProperty("scope", "device");
        return envelope(t.toString());
    }

    private String taFind(String token, String gwId, String devType) {
        if (token == null || !taTokens.contains(token)) {
            return envelope(taError("Discovery", "INVALID_ACCESS_TOKEN", "access token is invalid"));
        }
        if (gwId.isEmpty()) {
            return envelope(taError("Discovery", "INVALID_GATEWAY", "gateway id is missing"));
        }
        taRoom(gwId);
        List<TaDevice> found = new ArrayList<>();
        for (TaDevice d : taDevices.values()) {
            if (d.devId.startsWith(gwId + "-") && d.devType.equalsIgnoreCase(devType)) {
                found.add(d);
            }
        }
        return envelope(taPayload("Discovery", found));
    }

    private String taControl(String token, String devId, String controlType, String controlValue) {
        if (token == null || !taTokens.contains(token)) {
            return envelope(taError("Control", "INVALID_ACCESS_TOKEN", "access token is invalid"));
        }
        TaDevice device = taDevices.get(devId);
        if (device == null) {
            return envelope(taError("Control", "DEVICE_NOT_FOUND", "no device " + devId));
        }
        if (controlType.isEmpty() || controlValue.isEmpty()) {
            return envelope(taError("Control", "INVALID_PARAMETER", "controlType and controlValue are needed"));
        }
        if (controlType.equals("Temp") && (controlValue.equals("SetHigh") || controlValue.equals("SetLow"))) {
            int temp = Integer.parseInt(device.states.getOrDefault("Temp", "26"));
            controlValue = String.valueOf(controlValue.equals("SetHigh") ? temp + 1 : temp - 1);
        }
        device.states.put(controlType, controlValue);
        if (device.devType.equals("scene") && controlValue.equalsIgnoreCase("On")) {
            String gwId = devId.substring(0, devId.lastIndexOf('-'));
            for (String[] action : device.actions) {
                taDevices.get(gwId + "-" + action[0]).states.put(action[1], action[2]);
            }
        }
        return envelope(taPayload("Control", List.of(device)));
    }

    private static String taPayload(String namespace, List<TaDevice> devices) {
        JsonArray array = new JsonArray();
        for (TaDevice d : devices) {
            array.add(d.toJson());
        }
        JsonObject payload = new JsonObject();
        payload.add("devices", array);
        return taMessage(namespace, payload);
    }

    private static String taError(String namespace, String code, String info) {
        JsonObject payload = new JsonObject();
        payload.addProperty("errorCode", code);
        payload.addProperty("debugInfo", info);
        return taMessage(namespace, payload);
    }

    private static String taMessage(String namespace, JsonObject payload) {
        JsonObject header = new JsonObject();
        header.addProperty("namespace", namespace);
        header.addProperty("version", "1");
        header.addProperty("name", namespace + "Response");
        JsonObject message = new JsonObject();
        message.add("header", header);
        message.add("payload", payload);
        return message.toString();
    }

    /** {"code":200,"data":"<inner JSON as a string>"} */
    private static String envelope(String inner) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "ok");
        o.addProperty("data", inner);
        return o.toString();
    }

    // ================================================================= GLM

    private static final class Icon {
        String name;
        List<String> bit_n;
        List<Integer> bit_s;

        Icon(String name, List<String> names) {
            this.name = name;
            bit_n = names;
            bit_s = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                bit_s.add(0);
            }
        }
    }

    private static final class Air {
        String name;
        int currentTemp = 26;
        int setTemp = 26;
        List<Integer> bit_s = new ArrayList<>(Arrays.asList(1, 0, 0, 0, 1, 0, 0, 0));

        Air(String name) {
            this.name = name;
        }
    }

    private static final class GlmRoom {
        final List<Icon> icons = new ArrayList<>(Arrays.asList(
                new Icon("场景模式", Arrays.asList("欢迎", "睡眠", "离开")),
                new Icon("灯光", Arrays.asList("廊灯", "床头灯", "台灯")),
                new Icon("窗帘", Arrays.asList("纱帘", "布帘"))));
        final List<Air> airs = new ArrayList<>(List.of(new Air("空调")));
    }

    private String glmToken(String roomId) {
        if (!roomId.contains("_")) {
            return envelope(glmResult(1, "roomId must be building_room", null));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        glmTokens.put(token, roomId);
        glmRooms.computeIfAbsent(roomId, r -> new GlmRoom());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return envelope(glmResult(0, "ok", data));
    }

    /** roomIcon / roomAir: {"state":0,"data":"<{state, data:[...]}>"} */
    private String glmList(String token, boolean airs) {
        JsonObject outer = new JsonObject();
        outer.addProperty("state", 0);
        outer.addProperty("message", "ok");
        GlmRoom room = token == null ? null : glmRooms.get(glmTokens.getOrDefault(token, ""));
        if (room == null) {
            outer.addProperty("data", glmResult(11, "token invalid", null));
        } else {
            outer.addProperty("data", glmResult(0, "ok", GSON.toJsonTree(airs ? room.airs : room.icons)));
        }
        return outer.toString();
    }

    private String glmControl(String token, String cmd, String param) {
        GlmRoom room = token == null ? null : glmRooms.get(glmTokens.getOrDefault(token, ""));
        if (room == null) {
            return envelope(glmResult(11, "token invalid", null));
        }
        String name = cmd.replaceAll("[0-9]+$", "");
        String number = cmd.substring(name.length());
        if (number.isEmpty() || !(param.equals("0") || param.equals("1") || name.equals("add") || name.equals("del"))) {
            return envelope(glmResult(2, "bad command " + cmd + "=" + param, null));
        }
        try {
            int value = Integer.parseInt(param);
            switch (name) {
                case "scenes": {
                    Icon scenes = icon(room, "场景模式", 0);
                    int i = Integer.parseInt(number);
                    for (int k = 0; k < scenes.bit_s.size(); k++) {
                        scenes.bit_s.set(k, k == i ? value : 0);   // one scene at a time
                    }
                    break;
                }
                case "fan": {
                    Icon lights = icon(room, "灯光", Integer.parseInt(number.substring(0, 1)) - 1);
                    lights.bit_s.set(Integer.parseInt(number.substring(1)), value);
                    break;
                }
                case "curtain": {
                    Icon curtains = icon(room, "窗帘", 0);
                    curtains.bit_s.set(Integer.parseInt(number), value);
                    break;
                }
                default:
                    if (!airControl(room.airs.get(Integer.parseInt(number)), name, value)) {
                        return envelope(glmResult(2, "unknown command " + cmd, null));
                    }
            }
        } catch (RuntimeException e) {
            return envelope(glmResult(3, "no device " + cmd, null));
        }
        return envelope(glmResult(0, "ok", null));
    }

    private static boolean airControl(Air air, String name, int value) {
        List<Integer> bits = air.bit_s;
        switch (name) {
            case "moto":
                bits.set(7, value);
                return true;
            case "add":
            case "del":
                air.setTemp = value;
                air.currentTemp = value;
                return true;
            case "speed_l":
            case "speed_m":
            case "speed_h":
                int speed = name.equals("speed_l") ? 0 : name.equals("speed_m") ? 1 : 2;
                for (int k = 0; k < 3; k++) {
                    bits.set(k, k == speed ? value : 0);
                }
                return true;
            case "speed_auto":
            case "cryogen":
            case "heating":
            case "air_supply":
                int mode = name.equals("speed_auto") ? 3 : name.equals("cryogen") ? 4 : name.equals("heating") ? 5 : 6;
                for (int k = 3; k < 7; k++) {
                    bits.set(k, k == mode ? value : 0);
                }
                return true;
            default:
                return false;
        }
    }

    /** The index-th icon group whose name starts with prefix. */
    private static Icon icon(GlmRoom room, String prefix, int index) {
        int n = 0;
        for (Icon icon : room.icons) {
            if (icon.name.startsWith(prefix) && n++ == index) {
                return icon;
            }
        }
        throw new IndexOutOfBoundsException(prefix + index);
    }

    private static String glmResult(int state, String message, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o.toString();
    }

    // ================================================================= HTTP

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : new String[]{query, body}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
