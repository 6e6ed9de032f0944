/*
 * Stands in for the WeChat mini-program code endpoint (https://api.weixin.qq.com
 * /wxa/getwxacodeunlimit, pointed at by the system property weixin.api.url) that the chat, control
 * and feedback screens draw their QR codes from. Serves on 127.0.0.1 only.
 * POST ?access_token=T with {"scene","page"}: a PNG QR code (zxing) of "<page>?scene=<scene>";
 * without a token, or without a scene, the JSON error the service gives ({"errcode","errmsg"}).
 */
package standin.weixin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Answers on loopback with a plain QR code of page + "?scene=" + scene, logged to codes, where the
 * real WeChat endpoint returns its round mini-program code.
 */
public class MiniCodeServer implements Closeable {

    private static final int SIZE = 280;

    private final HttpServer http;
    /** The content of every code drawn, in order. */
    public final List<String> codes = Collections.synchronizedList(new ArrayList<>());

    /** Port 0 picks a free port. */
    public MiniCodeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/wxa/getwxacodeunlimit", this::handle);
        http.start();
    }

    /** The address for weixin.api.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String token = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("access_token=")) {
                    token = pair.substring("access_token=".length());
                }
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            // Any non-empty token passes here, whereas the real service rejects tokens that are
            // invalid or expired.
            if (token.isEmpty()) {
                error(exchange, 41001, "access_token missing");
                return;
            }
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String scene = params.has("scene") ? params.get("scene").getAsString() : "";
            if (scene.isEmpty()) {
                error(exchange, 40169, "invalid scene");
                return;
            }
            String page = params.has("page") ? params.get("page").getAsString() : "";
            String content = page + "?scene=" + scene;
            // Always 280 pixels: a width in the body is ignored, unlike the real endpoint, which
            // sizes the code from it.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            codes.add(content);
            send(exchange, "image/png", png.toByteArray());
        } catch (Exception e) {
            error(exchange, 47001, "data format error");
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, "application/json", ("{\"errcode\":" + code + ",\"errmsg\":\"" + message + "\"}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
