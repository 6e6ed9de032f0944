/*
 * Runs LiveProxyServer on loopback and checks how it rewrites stream URLs. A URL carrying
 * streamCipher is pointed at the local proxy. The proxy forwards the request to the real host
 * without that parameter and with key_hash and expires added. A plain socket stands in for the
 * upstream server, and the test reads the request line the proxy sends it. A URL without
 * streamCipher comes back unchanged, and the proxy can be restarted after destory.
 */
package com.ixravan.liveproxyserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveProxyServerTest {
    private static final String DEVICE_KEY = "0123456789abcdef";
    private static final String DEVICE_IV = "fedcba9876543210";

    private ServerSocket upstream;
    private LiveProxyServer proxyServer;

    @Before
    public void setUp() throws Exception {
        // The proxy decrypts streamCipher with the device key and IV, which it reads from these
        // properties.
        System.setProperty("zhgx.store.mqttAesKey", DEVICE_KEY);
        System.setProperty("zhgx.store.mqttAesIV", DEVICE_IV);
        // Port 0 lets the system choose a free port. The backlog of 1 is enough because one
        // connection is expected.
        upstream = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("zhgx.store.mqttAesKey");
        System.clearProperty("zhgx.store.mqttAesIV");
        upstream.close();
        // proxyServer is only set once a test has run, so it can still be null here.
        if (proxyServer != null) proxyServer.destory();
    }

    @Test
    public void streamCipherUrlIsSignedThroughTheLocalProxy() throws Exception {
        // as MyApp starts it
        proxyServer = new LiveProxyServer("", 1);
        proxyServer.start();

        String streamKey = "a1b2c3d4e5f6a7b8";
        String streamIv = "1122334455667788";
        // streamCipher is the stream key and IV as JSON, encrypted under the device key,
        // Base64-encoded and then URL-encoded so it can sit in the query string.
        String cipher = URLEncoder.encode(aes(Cipher.ENCRYPT_MODE, DEVICE_KEY, DEVICE_IV,
                ("{\"key\":\"" + streamKey + "\",\"iv\":\"" + streamIv + "\"}").getBytes(StandardCharsets.UTF_8)), "UTF-8");
        String source = "http://127.0.0.1:" + upstream.getLocalPort() + "/live/ch1.m3u8?streamCipher=" + cipher + "&uid=7";

        String proxyUrl = proxyServer.getLocalProxyUrl(source);
        // The rewritten URL must not address the upstream port directly; the real host and port
        // travel only in RealHostParam at the end.
        assertFalse(proxyUrl.contains(":" + upstream.getLocalPort() + "/"));
        assertTrue(proxyUrl.endsWith("RealHostParam=127.0.0.1:" + upstream.getLocalPort()));

        AtomicReference<String> requestLine = new AtomicReference<>();
        Thread server = new Thread(() -> {
            try (Socket socket = upstream.accept()) {
                InputStream in = socket.getInputStream();
                StringBuilder head = new StringBuilder();
                while (!head.toString().endsWith("\r\n\r\n")) head.append((char) in.read());
                requestLine.set(head.substring(0, head.indexOf("\r\n")));
                OutputStream out = socket.getOutputStream();
                // The body "#EXTM3U" is seven bytes, which matches Content-Length: 7.
                out.write("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.apple.mpegurl\r\nContent-Length: 7\r\n\r\n#EXTM3U".getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
        });
        server.start();

        HttpURLConnection connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
        connection.setReadTimeout(10000);
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            int c;
            while ((c = in.read()) != -1) body.write(c);
        }
        // Waits up to 5 s for the upstream thread, so requestLine is set before it is read.
        server.join(5000);
        assertEquals("#EXTM3U", body.toString("UTF-8"));

        String line = requestLine.get();
        // The forwarded request keeps the path and uid=7 and places RealHostParam right after it,
        // and streamCipher must be gone.
        assertTrue(line, line.startsWith("GET /live/ch1.m3u8?uid=7&RealHostParam="));
        assertFalse(line.contains("streamCipher"));
        // Takes the digits of the expires parameter, which comes last before the HTTP version.
        String expires = line.replaceAll(".*&expires=(\\d+) HTTP/1.1", "$1");
        // Takes the lowercase hex of key_hash, which another parameter must follow.
        String keyHash = line.replaceAll(".*&key_hash=([0-9a-f]+)&.*", "$1");
        // key_hash decrypted with the stream key and IV must equal the expires text, which ties
        // the signature to that expiry.
        assertEquals(expires, new String(aesRaw(Cipher.DECRYPT_MODE, streamKey, streamIv, hex(keyHash)), StandardCharsets.UTF_8));
    }

    @Test
    public void urlWithoutStreamCipherIsLeftAsItIs() {
        proxyServer = new LiveProxyServer("", 1);
        proxyServer.start();
        String url = "http://cdn.example/live/ch2.m3u8?uid=7";
        // Without streamCipher, the URL is returned exactly as given.
        assertEquals(url, proxyServer.getLocalProxyUrl(url));
    }

    @Test
    public void destoryFreesThePortAndAStartAgainServes() throws Exception {
        proxyServer = new LiveProxyServer("", 1);
        int port = proxyServer.start();
        proxyServer.destory();
        // Binding a new ServerSocket to the old port throws if destory left it bound.
        new ServerSocket(port).close();

        // Starting again returns a port that must accept a raw GET and answer with a response
        // beginning with 'H'.
        try (Socket socket = new Socket("127.0.0.1", proxyServer.start())) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write("GET /a HTTP/1.1\r\nHost: cdn.example\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            assertEquals('H', socket.getInputStream().read());
        }
    }

    /**
     * Same as aesRaw, with the result Base64-encoded without line breaks.
     */
    private static String aes(int mode, String key, String iv, byte[] data) throws Exception {
        return Base64.encodeToString(aesRaw(mode, key, iv, data), Base64.NO_WRAP);
    }

    private static byte[] aesRaw(int mode, String key, String iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Each 16-character key gives 16 UTF-8 bytes, so AES-128 is used.
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c.doFinal(data);
    }

    private static byte[] hex(String s) {
        // Two hex digits make one byte: for example, "1f" gives 31. With an odd length, the last
        // digit is dropped.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
