/*
 * Stands in for the FunnyChat web-socket server (wss://chat.example:9081/, pointed at by the system
 * property chat.server.url). Serves on 127.0.0.1 only, plain ws (RFC 6455 text frames).
 * A client joins a group with its first frame, the device info {"model","local_mac","group_Code",
 * "order_Num"}; every later frame that holds "content" (a chat message: nickName, content, date,
 * avatarUrl, Mac) is stored and sent to every client of the same group, the sender included, as the
 * mini-program users' messages reach the TV. Ping is answered, close is returned.
 */
package standin.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs an accept thread that gives each connection its own daemon thread. That thread reads the
 * HTTP upgrade headers and answers with the Sec-WebSocket-Accept hash, then reads frames until a
 * close frame or any exception ends it. All threads share the groups map and the messages list.
 * Client.send is synchronized, so frames relayed to one client from several connection threads do
 * not interleave. A client counts toward a non-empty group only after its group_Code frame, and it
 * leaves the map when its connection thread ends.
 */
public class ChatServer implements Closeable {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    /** Connected client -> its group (empty until its device-info frame arrives). */
    private final Map<Client, String> groups = new ConcurrentHashMap<>();
    /** Every chat message relayed, in order. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    /** Port 0 picks a free port. */
    public ChatServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "chat-standin");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The ws:// address for chat.server.url. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** How many clients have joined the group. */
    public int members(String group) {
        int n = 0;
        for (String g : groups.values()) {
            if (g.equals(group)) {
                n++;
            }
        }
        return n;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "chat-standin-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String key = null;
            String protocol = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (name.equals("sec-websocket-key")) {
                    key = value;
                } else if (name.equals("sec-websocket-protocol")) {
                    protocol = value;
                }
            }
            OutputStream out = s.getOutputStream();
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n"
                    + (protocol != null ? "Sec-WebSocket-Protocol: " + protocol + "\r\n" : "") + "\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            client = new Client(out);
            groups.put(client, "");
            DataInputStream frames = new DataInputStream(in);
            while (true) {
                int b0 = frames.readUnsignedByte();
                int b1 = frames.readUnsignedByte();
                int opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = frames.readUnsignedShort();
                } else if (length == 127) {
                    length = frames.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    frames.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                frames.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {          // close: answer and end
                    client.send(0x8, payload);
                    return;
                } else if (opcode == 0x9) {   // ping
                    client.send(0xA, payload);
                } else if (opcode == 0x1) {
                    onText(client, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // connection ended
        } finally {
            if (client != null) {
                groups.remove(client);
            }
        }
    }

    private void onText(Client from, String text) throws IOException {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        if (json.has("group_Code")) {
            groups.put(from, json.get("group_Code").getAsString());
            return;
        }
        if (!json.has("content")) {
            return;
        }
        messages.add(text);
        String group = groups.get(from);
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<Client, String> member : groups.entrySet()) {
            if (member.getValue().equals(group)) {
                member.getKey().send(0x1, payload);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** One connection's output; frames from the server are not masked. */
    private static final class Client {
        private final OutputStream out;

        Client(OutputStream out) {
            this.out = out;
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }
}
