/*
 * Stand-in for the hotel's SIP server (registrar and the phones behind it), on 127.0.0.1 only.
 * Accounts register with digest authentication; a call from the TV to a number of the server's
 * phones (addPhone) rings, then the phone answers; numbers it doesn't know get 404, busy phones
 * 486. callDevice() rings a registered TV from one of the phones. Everything that happens is kept
 * in an event log ("REGISTER 1001 ok", "INVITE 7", "answered <call-id>", ...) that tests wait on.
 */
package standin.sip;

import org.linphone.core.SipMessage;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SipServerStandIn implements AutoCloseable {
    private static final String REALM = "sip-standin";
    private final DatagramSocket mSocket;
    private final Map<String, String> mAccounts = new ConcurrentHashMap<>();
    private final Map<String, SocketAddress> mRegistered = new ConcurrentHashMap<>();
    private final Map<String, String> mNonces = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> mPendingAnswers = new ConcurrentHashMap<>();
    private final Map<String, SipMessage> mInvites = new ConcurrentHashMap<>();
    private final Set<String> mPhones = ConcurrentHashMap.newKeySet();
    private final Set<String> mBusy = new HashSet<>();
    private final List<String> mEvents = new ArrayList<>();
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor();
    private long mAnswerDelayMs = 300;

    /** Binds 127.0.0.1:port (the SIP port is 5060). */
    public SipServerStandIn(int port) throws IOException {
        mSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread receiver = new Thread(this::receive, "sip-standin");
        receiver.setDaemon(true);
        receiver.start();
    }

    public void addAccount(String user, String password) {
        mAccounts.put(user, password);
    }

    /** A phone behind the server that answers calls to its number. */
    public void addPhone(String number) {
        mPhones.add(number);
    }

    public synchronized void setBusy(String number) {
        mBusy.add(number);
    }

    public void setAnswerDelayMs(long ms) {
        mAnswerDelayMs = ms;
    }

    public boolean isRegistered(String user) {
        return mRegistered.containsKey(user);
    }

    /** Rings the registered TV account from a phone; returns the call's id, null if the account is not registered. */
    public String callDevice(String user, String fromNumber) {
        SocketAddress device = mRegistered.get(user);
        if (device == null) {
            return null;
        }
        String callId = UUID.randomUUID().toString();
        SipMessage invite = SipMessage.request("INVITE", "sip:" + user + "@" + REALM)
                .with("From", "<sip:" + fromNumber + "@" + REALM + ">")
                .with("To", "<sip:" + user + "@" + REALM + ">")
                .with("Call-ID", callId)
                .with("CSeq", "1 INVITE")
                .body("v=0\r\nm=audio 7078 RTP/AVP 0\r\nm=video 9078 RTP/AVP 96\r\n");
        mInvites.put(callId, invite);
        send(invite, device);
        return callId;
    }

    /** The phone hangs up a call it is in. */
    public void hangUp(String callId) {
        SipMessage invite = mInvites.get(callId);
        SocketAddress device = invite == null ? null : mRegistered.get(user(invite.header("To")));
        if (device != null) {
            send(SipMessage.request("BYE", invite.header("From").replaceAll("[<>]", ""))
                    .with("From", invite.header("To")).with("To", invite.header("From"))
                    .with("Call-ID", callId).with("CSeq", "2 BYE"), device);
        }
    }

    public synchronized List<String> events() {
        return new ArrayList<>(mEvents);
    }

    /** Waits until an event starting with prefix has been logged. */
    public synchronized boolean waitFor(String prefix, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (String event : mEvents) {
                if (event.startsWith(prefix)) {
                    return true;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
    }

    private synchronized void event(String event) {
        mEvents.add(event);
        notifyAll();
    }

    private void receive() {
        byte[] buffer = new byte[8192];
        while (!mSocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                mSocket.receive(packet);
            } catch (IOException e) {
                return;
            }
            SipMessage message = SipMessage.parse(packet.getData(), packet.getLength());
            if (message != null) {
                handle(message, packet.getSocketAddress());
            }
        }
    }

    private void handle(SipMessage m, SocketAddress from) {
        String method = m.method();
        if (method == null) {
            onResponse(m);
            return;
        }
        switch (method) {
            case "REGISTER":
                onRegister(m, from);
                break;
            case "INVITE":
                onInvite(m, from);
                break;
            case "BYE":
                send(SipMessage.response(m, 200, "OK"), from);
                event("BYE " + m.header("Call-ID"));
                break;
            case "CANCEL":
                send(SipMessage.response(m, 200, "OK"), from);
                ScheduledFuture<?> answer = mPendingAnswers.remove(m.header("Call-ID"));
                if (answer != null && answer.cancel(false)) {
                    send(SipMessage.response(mInvites.get(m.header("Call-ID")), 487, "Request Terminated"), from);
                }
                event("CANCEL " + m.header("Call-ID"));
                break;
            default:
                break;
        }
    }

    private void onRegister(SipMessage m, SocketAddress from) {
        String user = user(m.header("From"));
        String authorization = m.header("Authorization");
        if (authorization == null) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            mNonces.put(user, nonce);
            send(SipMessage.response(m, 401, "Unauthorized")
                    .with("WWW-Authenticate", "Digest realm=\"" + REALM + "\", nonce=\"" + nonce + "\""), from);
            return;
        }
        String password = mAccounts.get(user);
        String nonce = mNonces.remove(user);
        String expected = password == null || nonce == null ? null
                : SipMessage.digest(user, REALM, password, "REGISTER", SipMessage.param(authorization, "uri"), nonce);
        if (expected == null || !expected.equals(SipMessage.param(authorization, "response"))) {
            send(SipMessage.response(m, 403, "Forbidden"), from);
            event("REGISTER " + user + " refused");
            return;
        }
        if ("0".equals(m.header("Expires"))) {
            mRegistered.remove(user);
            event("REGISTER " + user + " removed");
        } else {
            // The binding is the UDP source address of the REGISTER, and any Contact header is
            // ignored. It also has no expiry timer and stays until a REGISTER with Expires 0. A
            // standard SIP registrar instead binds the Contact URI and drops it once the granted
            // Expires time runs out.
            mRegistered.put(user, from);
            event("REGISTER " + user + " ok");
        }
        send(SipMessage.response(m, 200, "OK").with("Expires", m.header("Expires")), from);
    }

    private synchronized void onInvite(SipMessage m, SocketAddress from) {
        String callId = m.header("Call-ID");
        // A repeated INVITE with a Call-ID already seen gets no answer at all in this stub,
        // whereas a standard SIP server resends its most recent response to a retransmitted
        // INVITE.
        if (mInvites.containsKey(callId)) {
            return;
        }
        mInvites.put(callId, m);
        String number = user(m.uri());
        event("INVITE " + number);
        send(SipMessage.response(m, 100, "Trying"), from);
        if (!mPhones.contains(number)) {
            send(SipMessage.response(m, 404, "Not Found"), from);
        } else if (mBusy.contains(number)) {
            send(SipMessage.response(m, 486, "Busy Here"), from);
        } else {
            send(SipMessage.response(m, 180, "Ringing"), from);
            mPendingAnswers.put(callId, mTimer.schedule(() -> {
                mPendingAnswers.remove(callId);
                // The 200 OK goes out once and is never retransmitted, and the TV's ACK falls into
                // the ignored default case of handle. A standard SIP server keeps resending a 2xx
                // to an INVITE until the ACK arrives.
                send(SipMessage.response(m, 200, "OK").body(m.body()), from);
                event("answered " + callId);
            }, mAnswerDelayMs, TimeUnit.MILLISECONDS));
        }
    }

    /** Answers from the TV to a call the server placed. */
    private void onResponse(SipMessage m) {
        String callId = m.header("Call-ID");
        int code = m.status();
        if (!"INVITE".equals(m.cseqMethod()) || !mInvites.containsKey(callId)) {
            return;
        }
        if (code == 180) {
            event("ringing " + callId);
        } else if (code >= 200) {
            SipMessage invite = mInvites.get(callId);
            SocketAddress device = mRegistered.get(user(invite.header("To")));
            if (device != null) {
                send(SipMessage.request("ACK", invite.uri()).with("Call-ID", callId).with("CSeq", "1 ACK"), device);
            }
            event((code < 300 ? "answered " : code == 487 ? "missed " : "declined ") + callId);
        }
    }

    private static String user(String uri) {
        if (uri == null) {
            return "";
        }
        String s = uri.replaceAll(".*<|>.*", "");
        s = s.startsWith("sip:") ? s.substring(4) : s;
        int at = s.indexOf('@');
        return at >= 0 ? s.substring(0, at) : s;
    }

    private void send(SipMessage m, SocketAddress to) {
        byte[] data = m.encode();
        try {
            mSocket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            event("send failed " + e.getMessage());
        }
    }

    @Override
    public void close() {
        mTimer.shutdownNow();
        mSocket.close();
    }
}
