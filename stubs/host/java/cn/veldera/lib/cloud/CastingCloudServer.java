/*
 * Routes every request through handle. The sign-in path checks the body's user name and password
 * and records a random token. The upload path splits a multipart body on its boundary. Any other
 * path must lie under /api/services/app/ and carry one of the recorded tokens before service
 * dispatches on the rest of the path. For a player the calls must come in order: Dsc/StartUp is
 * refused unless DpsApp/Install has already recorded the same device id. Each install call lowers
 * the makeInstallsUnavailable count and answers 503 while that count was above zero. An exception
 * in a handler becomes a 500 carrying its message, and the exchange is closed in every case. Tests
 * read the recorded state through the accessors, which return the live maps and list.
 */
package cn.veldera.lib.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the casting cloud (the REST service behind cn.veldera.lib.wozapi: DSCHttpClient,
 * RxApkHttpClient, RxUploadFileClient) with its JWT sign-in. Binds 127.0.0.1 only; point the
 * clients at it with the system properties dps.api.url / dps.upload.url (see ApiServiceInfo).
 *
 * It keeps, in memory, the one account it accepts, the one app (id + secret) it knows, the issued
 * tokens, app installs, pushed device info, players that started up (by device), projections and
 * uploaded files (written to the given folder). Every /api/services call needs a token that it
 * issued; unknown apps and players are refused with success=false.
 */
public class CastingCloudServer {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final String user;
    private final String password;
    private final String appId;
    private final String secret;
    private final File uploadDir;
    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonNode> installs = new ConcurrentHashMap<>();
    private final Map<String, JsonNode> deviceInfos = new ConcurrentHashMap<>();
    private final Map<String, JsonNode> onlinePlayers = new ConcurrentHashMap<>();
    private final Map<String, JsonNode> projections = new ConcurrentHashMap<>();
    private final List<String> uploadedFiles = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final AtomicInteger unavailableInstalls = new AtomicInteger();

    /** Serves the account that the program's casting configuration carries (dpsAppInfo, ApiServiceInfo, DpsAppConst). */
    public CastingCloudServer(File uploadDir) throws IOException {
        this("player", "pw", "dps-app-1", "s3cret", uploadDir);
    }

    public CastingCloudServer(String user, String password, String appId, String secret, File uploadDir) throws IOException {
        this.user = user;
        this.password = password;
        this.appId = appId;
        this.secret = secret;
        this.uploadDir = uploadDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The next n app installs answer 503, as an overloaded service would. */
    public void makeInstallsUnavailable(int n) {
        unavailableInstalls.set(n);
    }

    public Map<String, JsonNode> installs() {
        return installs;
    }

    public Map<String, JsonNode> deviceInfos() {
        return deviceInfos;
    }

    public Map<String, JsonNode> onlinePlayers() {
        return onlinePlayers;
    }

    public Map<String, JsonNode> projections() {
        return projections;
    }

    public List<String> uploadedFiles() {
        return uploadedFiles;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals("/api/TokenAuth/Authenticate")) {
                JsonNode in = JSON.readTree(body);
                if (user.equals(in.path("userNameOrEmailAddress").asText()) && password.equals(in.path("password").asText())) {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    ObjectNode result = JSON.createObjectNode().put("AccessToken", token).put("ExpireInSeconds", 3600);
                    ok(exchange, result);
                } else {
                    error(exchange, 401, "Invalid user name or password");
                }
            } else if (path.equals("/api/File/Upload")) {
                upload(exchange, body);
            } else if (!path.startsWith("/api/services/app/")) {
                error(exchange, 404, "Not found");
            } else if (!tokens.contains(bearer(exchange))) {
                error(exchange, 401, "Current user did not login to the application!");
            } else {
                service(exchange, path.substring("/api/services/app/".length()), query, body);
            }
        } catch (Exception e) {
            error(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void service(HttpExchange exchange, String name, Map<String, String> query, byte[] body) throws IOException {
        JsonNode in = body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        switch (name) {
            case "DpsApp/Install":
                if (unavailableInstalls.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                    error(exchange, 503, "Service unavailable");
                } else if (!appId.equals(in.path("appId").asText()) || !secret.equals(in.path("secret").asText())) {
                    refuse(exchange, "Unknown app or secret");
                } else {
                    ObjectNode install = JSON.createObjectNode().put("id", ids.incrementAndGet())
                            .put("deviceId", in.path("deviceId").asText()).put("appId", appId)
                            .put("creationTime", System.currentTimeMillis());
                    installs.put(in.path("deviceId").asText(), install);
                    ObjectNode info = JSON.createObjectNode();
                    info.set("Install", install);
                    info.set("Cfg", JSON.createObjectNode().put("QrUrl", baseUrl() + "cast"));
                    ok(exchange, info);
                }
                break;
            case "DpsApp/SetDeviceInfo":
                deviceInfos.put(in.path("DeviceId").asText(), in);
                ok(exchange, null);
                break;
            case "Dsc/StartUp":
                String deviceId = in.path("DeviceId").asText();
                if (!appId.equals(in.path("AppKey").asText()) || !installs.containsKey(deviceId)) {
                    refuse(exchange, "App not registered on this device");
                } else {
                    onlinePlayers.put(deviceId, in);
                    String qr = baseUrl() + "cast?device=" + URLEncoder.encode(deviceId, "UTF-8")
                            + "&name=" + URLEncoder.encode(in.path("AppName").asText(), "UTF-8");
                    ok(exchange, JSON.createObjectNode().put("QrUrl", qr));
                }
                break;
            case "Dsc/StartProjection":
                String pjCode = "PJ" + ids.incrementAndGet();
                projections.put(pjCode, in);
                ok(exchange, JSON.getNodeFactory().textNode(pjCode));
                break;
            case "Dsc/EndProjection":
                ok(exchange, JSON.getNodeFactory().booleanNode(projections.remove(String.valueOf(query.get("pjCode"))) != null));
                break;
            case "Dsc/Shutdown":
                onlinePlayers.values().removeIf(p -> p.path("Mac").asText().equals(String.valueOf(query.get("mac"))));
                ok(exchange, null);
                break;
            default:
                error(exchange, 404, "Unknown service " + name);
        }
    }

    /** multipart/form-data: every part with a file name is stored in uploadDir. */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at == -1) {
            error(exchange, 400, "Not a multipart request");
            return;
        }
        byte[] delimiter = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start != -1) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next == -1) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
            int fn = head.indexOf("filename=\"");
            if (fn != -1) {
                String fileName = new File(head.substring(fn + 10, head.indexOf('"', fn + 10))).getName();
                byte[] content = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                Files.write(new File(uploadDir, fileName).toPath(), content);
                names.add(fileName);
            }
            start = next;
        }
        uploadedFiles.addAll(names);
        ObjectNode result = JSON.createObjectNode().put("fileName", String.join(",", names)).put("isSuccess", !names.isEmpty());
        send(exchange, 200, result);
    }

    private static String bearer(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    private static void ok(HttpExchange exchange, JsonNode result) throws IOException {
        ObjectNode out = JSON.createObjectNode().put("success", true);
        out.set("result", result);
        send(exchange, 200, out);
    }

    private static void refuse(HttpExchange exchange, String message) throws IOException {
        ObjectNode out = JSON.createObjectNode().put("success", false);
        out.putObject("error").put("message", message);
        send(exchange, 200, out);
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        ObjectNode out = JSON.createObjectNode().put("success", false);
        out.putObject("error").put("message", message);
        send(exchange, code, out);
    }

    private static void send(HttpExchange exchange, int code, JsonNode json) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(json);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
