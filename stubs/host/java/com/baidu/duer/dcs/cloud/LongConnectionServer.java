// Stand-in for the voice cloud's long-connection (LC) server that
// com.baidu.speech.dcs.connection.aidl.DcsLongConnectionService talks to, bound to 127.0.0.1 on a
// free port, plain TCP. Frames both ways: 4-byte big-endian length (type byte + JSON), the type
// byte, the JSON, then "data_len" raw bytes. It answers heartbeats (16) with an empty 0xA0 frame,
// control messages (17) with 161 {"cmd", "err_no":0}, and data posts (18) with 162 carrying the
// post's "sdk_data" back and the next data a test gave through answer() (none: data_len 0).
package com.baidu.duer.dcs.cloud;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class LongConnectionServer {

    /** One control message or data post as the server saw it. */
    public static class Message {
        public final int type;
        public final JSONObject json;
        public final byte[] data;

        Message(int type, JSONObject json, byte[] data) {
            this.type = type;
            this.json = json;
            this.data = data;
        }
    }

    private final ServerSocket serverSocket;
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final ConcurrentLinkedQueue<byte[]> answers = new ConcurrentLinkedQueue<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    public LongConnectionServer() throws IOException {
        serverSocket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::accept, "lc-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public List<Message> messages() {
        return messages;
    }

    /** The raw data of the reply to the next data post. */
    public void answer(byte[] data) {
        answers.add(data);
    }

    public void stop() {
        try {
            serverSocket.close();
            for (Socket client : clients) {
                client.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                clients.add(client);
                Thread reader = new Thread(() -> serve(client), "lc-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            while (true) {
                int length = in.readInt();
                int type = in.readUnsignedByte();
                byte[] body = new byte[length - 1];
                in.readFully(body);
                if (type == 16) {
                    send(out, 0xA0, null, null);
                    continue;
                }
                JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                byte[] data = new byte[json.optInt("data_len", 0)];
                in.readFully(data);
                messages.add(new Message(type, json, data));
                if (type == 17) {
                    send(out, 161, new JSONObject().put("cmd", json.optInt("cmd")).put("err_no", 0)
                            .put("sn", json.optString("sn")), null);
                } else if (type == 18) {
                    byte[] answer = answers.poll();
                    JSONObject reply = new JSONObject().put("err_no", 0).put("sdk_data", json.opt("sdk_data"));
                    if (answer != null) {
                        reply.put("data_len", answer.length);
                    }
                    send(out, 162, reply, answer);
                }
            }
        } catch (Exception e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static synchronized void send(DataOutputStream out, int type, JSONObject json, byte[] data) throws IOException {
        byte[] body = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(body.length + 1);
        out.writeByte(type);
        out.write(body);
        if (data != null) {
            out.write(data);
        }
        out.flush();
    }
}
