/*
 * Stands in for the hotel management server (HTTP) that the launcher logs in to and loads its content
 * from. It serves on 127.0.0.1 only, from its data folder (stubs/host/hotel-data: what the hotel's
 * operator, or a test, puts there) and answers each request from its parameters:
 *   path /ZHGXTV/index.php/Admin/<controller>/<action> (other paths: the path itself) with method=M
 *   is answered from <data>/<controller>/<action>/M/<param>/<value>.json (first request parameter
 *   that has such a file, e.g. movie detail by v_id, weather by city, EPG by id), else
 *   <data>/<controller>/<action>/M.json, else <data>/<controller>/<action>.json; static files
 *   (the APK update json, language files, images) are served as they lie.
 *   The VOD list (movie, method=list) is filtered by tid or search word sw and cut into pages; the bank's
 *   branches and notices (bank, method=introduce or notice) by search word. A channel's EPG (LiveEpgSend
 *   by id) is moved by whole days so that the day of its time is today.
 * What the app sends is stored in the store folder: feedback, orders, alarm clock (view/add/del), room
 * number, play logs, hospital evaluations, screenshots; the heartbeat's parameters are kept.
 * Its login is a licence server that always refuses: 1006 (authorization code needed, with the url of
 * the QR code) without a code, 1007 for any code. No option, setting or file lets a login pass.
 */
package standin.hotelserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelServer implements Closeable {

    private static final String ADMIN = "/ZHGXTV/index.php/Admin/";
    /** Parameters every request carries; they never select a data file. */
    private static final List<String> COMMON = List.of("mac", "unit", "method", "sys_mac", "ip", "version");

    /** One request as it arrived: path and parameters (query and form body). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }
    }

    private final File data;
    private final File store;
    private final HttpServer http;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** Serves data (read) and keeps what the app sends in store; port 0 picks a free port. */
    public HotelServer(File data, File store, int port) throws IOException {
        this.data = data;
        this.store = store;
        store.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The data folder of the sources: stubs/host/hotel-data (or -Dhotel.data). */
    public static File defaultData() {
        return new File(System.getProperty("hotel.data", "stubs/host/hotel-data"));
    }

    /** "http://127.0.0.1:PORT", the value an installer puts into the app's server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public File dataFolder() {
        return data;
    }

    public File storeFolder() {
        return store;
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The latest request whose path ends with the given suffix, or null. */
    public Request last(String pathSuffix) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathSuffix)) return all.get(i);
        }
        return null;
    }

    /** The home data (login data of the hotel) of one style: data/home/<viewid>.json, or null. */
    public String homeData(int viewId) throws IOException {
        File f = new File(data, "home/" + viewId + ".json");
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** What was stored under a name (feedback, orders, room, play_log, ...), as a JSON array. */
    public JsonArray stored(String name) throws IOException {
        File f = new File(store, name + ".json");
        return f.isFile() ? JsonParser.parseString(read(f)).getAsJsonArray() : new JsonArray();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request req = new Request(ex.getRequestMethod(), URLDecoder.decode(path, StandardCharsets.UTF_8), params);
            requests.add(req);
            String key = req.path.startsWith(ADMIN) ? req.path.substring(ADMIN.length()) : req.path.substring(1);
            Object reply = answer(key, req, body);
            if (reply instanceof File) {
                byte[] bytes = Files.readAllBytes(((File) reply).toPath());
                send(ex, 200, contentType(((File) reply).getName()), bytes);
            } else if (reply == null) {
                send(ex, 404, "application/json", json(404, "no data for " + req.path).toString()
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | Error e) {
            send(ex, 500, "application/json", json(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The reply to one request: a JSON text, a file, or null (nothing there). */
    private Object answer(String key, Request req, byte[] body) throws IOException {
        Map<String, String> p = req.params;
        switch (key) {
            case "app_operation/login":
                return login(p);
            case "ApkInterface/heartbeat":
                return heartbeat();
            case "v3/api/device/app_auth": {
                JsonObject auth = readJson("v3/api/device/app_auth.json");
                if (auth != null && auth.has("data") && auth.get("data").isJsonObject()) {
                    auth.getAsJsonObject("data").addProperty("now", System.currentTimeMillis() / 1000);
                }
                return auth;
            }
            case "app_resource/movie":
                if ("list".equals(p.get("method"))) return videoList(p);
                break;
            case "app_resource/bank":
                if (("introduce".equals(p.get("method")) || "notice".equals(p.get("method"))) && p.containsKey("search")) {
                    return searched("app_resource/bank/" + p.get("method") + ".json", p.get("search"));
                }
                break;
            case "ApkInterface/LiveEpgSend":
                return epg(p.getOrDefault("id", ""));
            case "ApkInterface/AlarmClock":
                return alarmClock(p);
            case "ApkInterface/RoomNumberSettings":
                keep("room", p);
                return json(200, "ok");
            case "ApkInterface/EvaluationSuggestions":
                keep("feedback", p);
                return json(200, "ok");
            case "ApkInterface/mall_bill":
                keep("orders", p);
                return "200"; // the shop screens take the plain body "200" as success
            case "terminal/operation/play_log":
                keep("play_log", p);
                return json(200, "ok");
            case "ApkInterface/UploadScreenshot": {
                File shots = new File(store, "screenshots");
                shots.mkdirs();
                Files.write(new File(shots, System.currentTimeMillis() + ".bin").toPath(), body);
                return json(200, "ok");
            }
            case "app_resource/hospital":
                if ("add_evaluate".equals(p.get("method"))) {
                    keep("evaluations", p);
                    return json(200, "ok");
                }
                break;
            default:
                break;
        }
        return lookup(key, p);
    }

    /** The licence server: refuses every login. */
    private JsonObject login(Map<String, String> p) {
        String code = p.get("auth_code");
        if (code == null || code.isEmpty()) {
            JsonObject o = json(1006, "authorization code required");
            o.addProperty("url", url() + "/ZHGXTV/auth?mac=" + p.getOrDefault("mac", ""));
            return o;
        }
        return json(1007, "invalid authorization code");
    }

    /** The heartbeat reply: data/ApkInterface/heartbeat.json with the server's current time. */
    private JsonObject heartbeat() throws IOException {
        JsonObject o = readJson("ApkInterface/heartbeat.json");
        if (o == null) o = json(200, "ok");
        if (!o.has("data") || !o.get("data").isJsonObject()) o.add("data", new JsonObject());
        o.getAsJsonObject("data").addProperty("SyncTime", System.currentTimeMillis() / 1000);
        return o;
    }

    /** VOD list: all videos in data/app_resource/movie/list.json, by type (tid) or search word (sw), one page. */
    private JsonObject videoList(Map<String, String> p) throws IOException {
        JsonObject all = readJson("app_resource/movie/list.json");
        if (all == null) return null;
        String tid = p.get("tid");
        String sw = p.get("sw");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray("video")) {
            JsonObject v = e.getAsJsonObject();
            if (tid != null && !tid.isEmpty() && !tid.equals(text(v, "tid"))) continue;
            if (sw != null && !sw.isEmpty() && !(text(v, "title") + " " + text(v, "title_en")).contains(sw)) continue;
            found.add(v);
        }
        int size = Math.max(1, all.has("page_size") ? all.get("page_size").getAsInt() : 10);
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page = Math.min(pages, Math.max(1, parseInt(p.get("page"), 1)));
        JsonArray video = new JsonArray();
        found.subList((page - 1) * size, Math.min(found.size(), page * size)).forEach(video::add);
        JsonObject list = new JsonObject();
        list.addProperty("maxpage", pages);
        list.addProperty("punpage", page);
        list.addProperty("zurpage", size);
        list.addProperty("video_count", found.size());
        list.addProperty("bg_img", text(all, "bg_img"));
        list.add("video", video);
        JsonObject o = json(200, "ok");
        o.add("data", list);
        return o;
    }

    /** The bank's branches or notices (data/app_resource/bank/introduce.json, notice.json) holding the word. */
    private JsonObject searched(String file, String word) throws IOException {
        JsonObject all = readJson(file);
        if (all == null) return null;
        JsonArray found = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("data")) {
            JsonObject b = e.getAsJsonObject();
            if ((text(b, "name") + " " + text(b, "content")).contains(word)) found.add(b);
        }
        all.add("data", found);
        return all;
    }

    /**
     * A channel's EPG, data/ApkInterface/LiveEpgSend/id/<id>.json ({time, epg: {yyyyMMdd: [programmes]}}),
     * with its dates and programme times moved by whole days so that the day of its time is today, and
     * the server's current time.
     */
    private JsonObject epg(String id) throws IOException {
        if (id.contains("..")) return null;
        JsonObject o = readJson("ApkInterface/LiveEpgSend/id/" + id + ".json");
        if (o == null || !o.has("epg")) return o;
        ZoneId zone = ZoneId.systemDefault();
        long days = ChronoUnit.DAYS.between(Instant.ofEpochSecond(o.get("time").getAsLong()).atZone(zone).toLocalDate(),
                LocalDate.now(zone));
        JsonObject epg = new JsonObject();
        for (Map.Entry<String, JsonElement> day : o.getAsJsonObject("epg").entrySet()) {
            for (JsonElement e : day.getValue().getAsJsonArray()) {
                JsonObject show = e.getAsJsonObject();
                for (String t : List.of("playtimes", "endtimes")) {
                    show.addProperty(t, Instant.ofEpochSecond(show.get(t).getAsLong()).atZone(zone).plusDays(days).toEpochSecond());
                }
            }
            LocalDate date = LocalDate.parse(day.getKey(), DateTimeFormatter.BASIC_ISO_DATE);
            epg.add(date.plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE), day.getValue());
        }
        o.add("epg", epg);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    /** The wake-up time of one device: view, add (time) and del; 1000 is success. */
    private synchronized JsonObject alarmClock(Map<String, String> p) throws IOException {
        File f = new File(store, "alarm_clock.json");
        JsonObject clocks = f.isFile() ? JsonParser.parseString(read(f)).getAsJsonObject() : new JsonObject();
        String mac = p.getOrDefault("mac", "");
        String type = p.getOrDefault("type", "view");
        JsonObject o = new JsonObject();
        if ("add".equals(type)) {
            if (p.get("time") == null) {
                o.addProperty("code", 1001);
                o.addProperty("msg", "time missing");
                return o;
            }
            clocks.addProperty(mac, p.get("time"));
        } else if ("del".equals(type)) {
            clocks.remove(mac);
        } else {
            o.addProperty("data", clocks.has(mac) ? clocks.get(mac).getAsString() : "0");
        }
        Files.write(f.toPath(), clocks.toString().getBytes(StandardCharsets.UTF_8));
        o.addProperty("code", 1000);
        o.addProperty("msg", "ok");
        return o;
    }

    /** Data file chosen by method and the first parameter that has one; a static file; or null. */
    private Object lookup(String key, Map<String, String> p) throws IOException {
        String method = p.get("method");
        if (key.contains("..") || (method != null && method.contains(".."))) return null;
        String dir = method == null || method.isEmpty() ? key : key + "/" + method;
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (COMMON.contains(e.getKey()) || e.getValue().isEmpty() || e.getValue().contains("..")) continue;
            File f = new File(data, dir + "/" + e.getKey() + "/" + e.getValue() + ".json");
            if (f.isFile()) return read(f);
        }
        File f = new File(data, dir + ".json");
        if (f.isFile()) return read(f);
        f = new File(data, key + ".json");
        if (f.isFile()) return read(f);
        f = new File(data, key);
        return f.isFile() ? f : null;
    }

    private synchronized void keep(String name, Map<String, String> p) throws IOException {
        JsonArray list = stored(name);
        JsonObject entry = new JsonObject();
        p.forEach(entry::addProperty);
        entry.addProperty("received", System.currentTimeMillis() / 1000);
        list.add(entry);
        Files.write(new File(store, name + ".json").toPath(), list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject readJson(String name) throws IOException {
        File f = new File(data, name);
        return f.isFile() ? JsonParser.parseString(read(f)).getAsJsonObject() : null;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static JsonObject json(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException | Error e) {
            return def;
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the server alone: java standin.hotelserver.HotelServer [port] (data: -Dhotel.data). */
    public static void main(String[] args) throws Exception {
        HotelServer s = new HotelServer(defaultData(), new File("target/hotel-store"),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("hotel server stand-in on " + s.url());
    }
}
