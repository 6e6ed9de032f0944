/*
 * Stands in for the KT room-control server whose address the KT menu's URL gives
 * (SmartControlKtActivity, KT_SERVER_HOST; the menu data of a test or run points it here).
 * Serves on 127.0.0.1 only and keeps each room's state.
 *   POST /roomInfo room=R: the room's info (KtRoomInfo fields); a room is made on first request with
 *     four lamps (rcutypelamp) all off and the air conditioner on, cool, speed 2, 26 degrees.
 *   POST /lampControl authod, rcuip, lamps=32 digits: digit i 0/1 switches lamp i, 9 leaves it.
 *   POST /airControl authod, rcuip, lamps=<speed><mode><switch 0 on/1 off><temperature>, e.g. 20024.
 * Both answer {"how":true} when applied, {"how":false} for an unknown controller (rcuip), a missing
 * auth code or a malformed command. A room reaches the temperature it is set to at once.
 */
package standin.smarthome;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

public class KtServer implements Closeable {

    private final HttpServer http;
    /** room number -> room */
    private final Map<String, Room> rooms = new LinkedHashMap<>();

    private static final class Room {
        final String room;
        final String ip;
        char[] lamps = "00000000000000000000000000000000".toCharArray();
        int speed = 2;
        int mode = 0;
        int acSwitch = 0;
        int temp = 26;

        Room(String room, int sn) {
            this.room = room;
            this.ip = "127.0.0." + (1 + sn);
        }
    }

    /** Port 0 picks a free port. */
    public KtServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The address a KT menu's URL gives. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A room's info as /roomInfo answers it; null for a room never asked for. */
    public synchronized JsonObject room(String number) {
        Room room = rooms.get(number);
        return room == null ? null : info(room);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = SmartHomeServer.params(exchange);
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/roomInfo")) {
            String number = p.getOrDefault("room", "");
            if (number.isEmpty()) {
                SmartHomeServer.send(exchange, 200, "{}");
                return;
            }
            SmartHomeServer.send(exchange, 200, info(rooms.computeIfAbsent(number, r -> new Room(r, rooms.size() + 1))).toString());
            return;
        }
        Room room = null;
        for (Room r : rooms.values()) {
            if (r.ip.equals(p.get("rcuip"))) {
                room = r;
            }
        }
        String command = p.getOrDefault("lamps", "");
        boolean done = false;
        if (room != null && !p.getOrDefault("authod", "").isEmpty()) {
            if (path.equals("/lampControl") && command.matches("[019]{32}")) {
                for (int i = 0; i < 32; i++) {
                    if (command.charAt(i) != '9') {
                        room.lamps[i] = command.charAt(i);
                    }
                }
                done = true;
            } else if (path.equals("/airControl") && command.matches("[1-3][01][01][0-9]{2}")) {
                room.speed = command.charAt(0) - '0';
                room.mode = command.charAt(1) - '0';
                room.acSwitch = command.charAt(2) - '0';
                room.temp = Integer.parseInt(command.substring(3));
                done = true;
            }
        }
        SmartHomeServer.send(exchange, 200, "{\"how\":" + done + "}");
    }

    private static JsonObject info(Room room) {
        JsonObject o = new JsonObject();
        o.addProperty("infoRoom", room.room);
        o.addProperty("ip", room.ip);
        o.addProperty("rcutypelamp", "廊灯,床头灯,台灯,筒灯");
        o.addProperty("infoLamp", new String(room.lamps));
        o.addProperty("infoState", room.speed);
        o.addProperty("infoKtMode", room.mode);
        o.addProperty("infoKtSwitch", room.acSwitch);
        o.addProperty("infoSetTemp", room.temp);
        o.addProperty("infoRealTemp", room.temp);
        o.addProperty("checkInState", 1);
        return o;
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
