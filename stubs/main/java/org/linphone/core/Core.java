/*
 * Stand-in for the Linphone SDK core (org.linphone.core; native, not served). A plain SIP user agent
 * over UDP: accounts register at their registrar (the domain's host, port 5060 unless the address
 * names one) with digest authentication, calls are placed through the default account's registrar
 * and answered by whoever the registrar routes them to, and calls from the registrar ring here.
 * No media flows; the video windows are only kept. Listeners run on the main thread, in order.
 */
package org.linphone.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

public class Core {
    private static final int SIP_PORT = 5060;
    private static final long REGISTER_TIMEOUT_MS = 5000;
    private static final long INVITE_TIMEOUT_MS = 32000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<CoreListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<ProxyConfig> mProxyConfigs = new ArrayList<>();
    private final List<AuthInfo> mAuthInfos = new ArrayList<>();
    private final List<Call> mCalls = new ArrayList<>();
    private final Map<String, String> mConfig = new HashMap<>();
    /**
     * This codec list is fixed here, while the SDK builds it from the codecs its media library
     * actually provides.
     */
    private final PayloadType[] mAudioPayloadTypes = {
            new PayloadType("opus", 48000, true), new PayloadType("speex", 16000, false),
            new PayloadType("speex", 8000, false), new PayloadType("PCMU", 8000, true),
            new PayloadType("PCMA", 8000, true), new PayloadType("G722", 8000, false)};
    private final PayloadType[] mVideoPayloadTypes = {
            new PayloadType("VP8", 90000, true), new PayloadType("H264", 90000, false)};
    private final ExecutorService mSender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "linphone-sip-send");
        thread.setDaemon(true);
        return thread;
    });
    private VideoActivationPolicy mVideoActivationPolicy = new VideoActivationPolicy();
    private ProxyConfig mDefaultProxyConfig;
    private GlobalState mGlobalState = GlobalState.Off;
    private ConsolidatedPresence mPresence = ConsolidatedPresence.Offline;
    private boolean mNetworkReachable = true;
    private boolean mMicEnabled = true;
    private boolean mVideoCaptureEnabled;
    private boolean mVideoDisplayEnabled;
    private Object mVideoWindow;
    private Object mPreviewWindow;
    private volatile DatagramSocket mSocket;

    Core(Context context) {
    }

    // ---- life cycle and listeners

    public void addListener(CoreListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(CoreListener listener) {
        mListeners.remove(listener);
    }

    public int start() {
        if (mGlobalState != GlobalState.On) {
            setGlobalState(GlobalState.Startup);
            setGlobalState(GlobalState.On);
        }
        return 0;
    }

    /** Ends the calls, drops the registrations and closes the SIP socket. */
    public void stop() {
        terminateAllCalls();
        clearProxyConfig();
        setGlobalState(GlobalState.Shutdown);
        setGlobalState(GlobalState.Off);
        mSender.execute(() -> {
            DatagramSocket socket = mSocket;
            mSocket = null;
            if (socket != null) {
                socket.close();
            }
        });
    }

    public GlobalState getGlobalState() {
        return mGlobalState;
    }

    private void setGlobalState(GlobalState state) {
        mGlobalState = state;
        log(LogLevel.Message, "Global state " + state);
        post(l -> l.onGlobalStateChanged(this, state, state.name()));
    }

    private interface Event {
        void fire(CoreListener listener);
    }

    private void post(Event event) {
        mHandler.post(() -> {
            for (CoreListener listener : mListeners) {
                event.fire(listener);
            }
        });
    }

    private void log(LogLevel level, String message) {
        Factory.instance().getLoggingService().write(level, message);
    }

    // ---- configuration

    /** Reads a Linphone XML config (config/section[name]/entry[name]); a missing file is logged and skipped. */
    public int loadConfigFromXml(String path) {
        if (path == null || !new File(path).isFile()) {
            log(LogLevel.Warning, "No config at " + path);
            return -1;
        }
        try {
            NodeList sections = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                    .getElementsByTagName("section");
            for (int i = 0; i < sections.getLength(); i++) {
                Element section = (Element) sections.item(i);
                NodeList entries = section.getElementsByTagName("entry");
                for (int j = 0; j < entries.getLength(); j++) {
                    Element entry = (Element) entries.item(j);
                    mConfig.put(section.getAttribute("name") + "/" + entry.getAttribute("name"), entry.getTextContent().trim());
                }
            }
            return 0;
        } catch (Exception e) {
            log(LogLevel.Error, "Bad config " + path + ": " + e);
            return -1;
        }
    }

    String getConfigValue(String section, String key) {
        return mConfig.get(section + "/" + key);
    }

    public AccountCreator createAccountCreator(String xmlRpcUrl) {
        // The XML-RPC URL is ignored here, whereas the SDK's account creator sends its requests to
        // that server.
        return new AccountCreator(this);
    }

    public PayloadType[] getAudioPayloadTypes() {
        return mAudioPayloadTypes;
    }

    public PayloadType[] getVideoPayloadTypes() {
        return mVideoPayloadTypes;
    }

    /**
     * Only logs here; the SDK loads the media plugins found at the given path.
     */
    public void reloadMsPlugins(String path) {
        log(LogLevel.Message, "Media plugins reloaded");
    }

    /**
     * Only logs here; the SDK rescans the cameras and other video devices.
     */
    public void reloadVideoDevices() {
        log(LogLevel.Message, "Video devices reloaded");
    }

    public VideoActivationPolicy getVideoActivationPolicy() {
        return mVideoActivationPolicy;
    }

    public void setVideoActivationPolicy(VideoActivationPolicy policy) {
        mVideoActivationPolicy = policy;
    }

    public String getVideoDisplayFilter() {
        // This returns a fixed name, whereas the SDK returns whichever display filter the core is
        // configured with.
        return "MSAndroidTextureDisplay";
    }

    public void enableVideoCapture(boolean enable) {
        mVideoCaptureEnabled = enable;
    }

    public boolean videoCaptureEnabled() {
        return mVideoCaptureEnabled;
    }

    public void enableVideoDisplay(boolean enable) {
        mVideoDisplayEnabled = enable;
    }

    public boolean videoDisplayEnabled() {
        return mVideoDisplayEnabled;
    }

    public void enableMic(boolean enable) {
        mMicEnabled = enable;
    }

    public boolean micEnabled() {
        return mMicEnabled;
    }

    public void setNativeVideoWindowId(Object window) {
        mVideoWindow = window;
    }

    public Object getNativeVideoWindowId() {
        return mVideoWindow;
    }

    public void setNativePreviewWindowId(Object window) {
        mPreviewWindow = window;
    }

    public Object getNativePreviewWindowId() {
        return mPreviewWindow;
    }

    public void setConsolidatedPresence(ConsolidatedPresence presence) {
        mPresence = presence;
    }

    public ConsolidatedPresence getConsolidatedPresence() {
        return mPresence;
    }

    /** Off: registrations lapse and no call can be placed until it is on again (then accounts register). */
    public void setNetworkReachable(boolean reachable) {
        boolean was = mNetworkReachable;
        mNetworkReachable = reachable;
        for (ProxyConfig cfg : new ArrayList<>(mProxyConfigs)) {
            if (!reachable && cfg.mState == RegistrationState.Ok) {
                setRegistrationState(cfg, RegistrationState.None, "Network unreachable");
            } else if (reachable && !was) {
                register(cfg);
            }
        }
    }

    public boolean isNetworkReachable() {
        return mNetworkReachable;
    }

    // ---- accounts and registration

    public ProxyConfig createProxyConfig() {
        return new ProxyConfig();
    }

    public int addProxyConfig(ProxyConfig cfg) {
        if (!mProxyConfigs.contains(cfg)) {
            mProxyConfigs.add(cfg);
            cfg.mCore = this;
            register(cfg);
        }
        return 0;
    }

    public ProxyConfig[] getProxyConfigList() {
        return mProxyConfigs.toArray(new ProxyConfig[0]);
    }

    public void setDefaultProxyConfig(ProxyConfig cfg) {
        mDefaultProxyConfig = cfg;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return mDefaultProxyConfig;
    }

    /** Unregisters and drops every account. */
    public void clearProxyConfig() {
        for (ProxyConfig cfg : mProxyConfigs) {
            if (cfg.mState == RegistrationState.Ok) {
                sendRegister(cfg, 0, null);
            }
            cfg.mCore = null;
            setRegistrationState(cfg, RegistrationState.Cleared, "Registration cleared");
        }
        mProxyConfigs.clear();
        mDefaultProxyConfig = null;
    }

    public void addAuthInfo(AuthInfo info) {
        mAuthInfos.add(info);
    }

    public void clearAllAuthInfo() {
        mAuthInfos.clear();
    }

    private AuthInfo findAuthInfo(String username) {
        for (AuthInfo info : mAuthInfos) {
            if (info.getUsername().equals(username)) {
                return info;
            }
        }
        return null;
    }

    /** Sends REGISTER for the account; Failed comes back when no registrar answers in time. */
    void register(ProxyConfig cfg) {
        if (!cfg.registerEnabled() || cfg.getIdentityAddress() == null || !mProxyConfigs.contains(cfg)) {
            return;
        }
        if (!mNetworkReachable) {
            setRegistrationState(cfg, RegistrationState.Failed, "Network unreachable");
            return;
        }
        setRegistrationState(cfg, RegistrationState.Progress, "Registration in progress");
        int cseq = sendRegister(cfg, cfg.getExpires(), null);
        mHandler.postDelayed(() -> {
            if (cfg.mCseq == cseq && cfg.mState == RegistrationState.Progress) {
                cfg.setError(new ErrorInfo(Reason.NoResponse, 408, "Request Timeout"));
                setRegistrationState(cfg, RegistrationState.Failed, "No response from " + cfg.getServerAddr());
            }
        }, REGISTER_TIMEOUT_MS);
    }

    private int sendRegister(ProxyConfig cfg, int expires, String authorization) {
        Address identity = cfg.getIdentityAddress();
        String uri = "sip:" + identity.getDomain();
        if (cfg.mRegCallId == null) {
            cfg.mRegCallId = UUID.randomUUID().toString();
        }
        int cseq = ++cfg.mCseq;
        cfg.mRegExpires = expires;
        SipMessage register = SipMessage.request("REGISTER", uri)
                .with("From", "<" + identity.asStringUriOnly() + ">")
                .with("To", "<" + identity.asStringUriOnly() + ">")
                .with("Call-ID", cfg.mRegCallId)
                .with("CSeq", cseq + " REGISTER")
                .with("Expires", String.valueOf(expires));
        if (authorization != null) {
            register.with("Authorization", authorization);
        }
        send(register, registrar(cfg), () -> {
            cfg.setError(new ErrorInfo(Reason.IOError, 0, "Cannot reach the registrar"));
            setRegistrationState(cfg, RegistrationState.Failed, "Cannot reach " + cfg.getServerAddr());
        });
        return cseq;
    }

    private void onRegisterResponse(ProxyConfig cfg, SipMessage response) {
        int code = response.status();
        String cseq = response.header("CSeq");
        if (code < 200 || cseq == null || !cseq.startsWith(cfg.mCseq + " ")) {
            return;
        }
        Address identity = cfg.getIdentityAddress();
        if (code == 401 && !cfg.mAuthSent) {
            AuthInfo auth = findAuthInfo(identity.getUsername());
            String challenge = response.header("WWW-Authenticate");
            if (auth != null) {
                // Only realm and nonce are taken from the challenge; qop, opaque and the algorithm
                // are ignored here, while the SDK's SIP stack honours them.
                String realm = SipMessage.param(challenge, "realm");
                String nonce = SipMessage.param(challenge, "nonce");
                String uri = "sip:" + identity.getDomain();
                String answer = SipMessage.digest(identity.getUsername(), realm, auth.getPassword(), "REGISTER", uri, nonce);
                cfg.mAuthSent = true;
                sendRegister(cfg, cfg.mRegExpires, "Digest username=\"" + identity.getUsername() + "\", realm=\"" + realm
                        + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\"" + answer + "\"");
                return;
            }
        }
        cfg.mAuthSent = false;
        if (code == 200) {
            if (cfg.mRegExpires == 0) {
                return;
            }
            cfg.setError(null);
            setRegistrationState(cfg, RegistrationState.Ok, "Registration successful");
            int current = cfg.mCseq;
            mHandler.postDelayed(() -> {
                if (cfg.mCseq == current && cfg.mCore == this) {
                    register(cfg);
                }
            }, cfg.getExpires() * 900L);
        } else {
            cfg.setError(new ErrorInfo(Reason.fromSipCode(code), code, response.phrase()));
            setRegistrationState(cfg, RegistrationState.Failed, response.phrase());
        }
    }

    private void setRegistrationState(ProxyConfig cfg, RegistrationState state, String message) {
        cfg.mState = state;
        log(LogLevel.Message, "Registration of " + cfg.getIdentityAddress().asStringUriOnly() + ": " + state + " " + message);
        post(l -> l.onRegistrationStateChanged(this, cfg, state, message));
    }

    private static String[] registrar(ProxyConfig cfg) {
        Address server = Address.parse(cfg.getServerAddr(), null);
        if (server == null) {
            server = Address.parse(cfg.getDomain(), null);
        }
        return new String[]{server.getDomain(), String.valueOf(server.getPort() > 0 ? server.getPort() : SIP_PORT)};
    }

    // ---- calls

    /** "1001", "1001@host" or "sip:1001@host"; a bare number takes the default account's domain. Null for nothing to call. */
    public Address interpretUrl(String url) {
        String domain = mDefaultProxyConfig != null ? mDefaultProxyConfig.getDomain() : null;
        return url == null || url.trim().isEmpty() ? null : Address.parse(url, domain);
    }

    public CallParams createCallParams(Call call) {
        boolean video = call != null ? call.getParams().videoEnabled()
                : mVideoActivationPolicy.getAutomaticallyInitiate() && mVideoCaptureEnabled;
        return new CallParams(video);
    }

    public Call[] getCalls() {
        return mCalls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return mCalls.size();
    }

    /** The call in progress: an outgoing attempt or an answered call (not one still ringing here). */
    public Call getCurrentCall() {
        for (int i = mCalls.size() - 1; i >= 0; i--) {
            Call call = mCalls.get(i);
            if (call.getDir() == Call.Dir.Outgoing || call.mState == Call.State.Connected
                    || call.mState == Call.State.StreamsRunning) {
                return call;
            }
        }
        return null;
    }

    /** Places a call through the default account's registrar. */
    public Call inviteAddressWithParams(Address to, CallParams params) {
        Call call = new Call(this, Call.Dir.Outgoing, to, params, UUID.randomUUID().toString());
        mCalls.add(call);
        setCallState(call, Call.State.OutgoingInit, "Starting outgoing call");
        ProxyConfig cfg = mDefaultProxyConfig;
        if (cfg == null || !mNetworkReachable) {
            fail(call, new ErrorInfo(Reason.IOError, 0, "No account to call from"));
            return call;
        }
        String[] registrar = registrar(cfg);
        call.mPeer = InetSocketAddress.createUnresolved(registrar[0], Integer.parseInt(registrar[1]));
        SipMessage invite = SipMessage.request("INVITE", to.asStringUriOnly())
                .with("From", cfg.getIdentityAddress().asString())
                .with("To", "<" + to.asStringUriOnly() + ">")
                .with("Call-ID", call.mCallId)
                .with("CSeq", "1 INVITE")
                .with("Content-Type", "application/sdp")
                .body(sdp(params.videoEnabled()));
        call.mInvite = invite;
        send(invite, registrar, () -> fail(call, new ErrorInfo(Reason.IOError, 0, "Cannot reach the registrar")));
        mHandler.postDelayed(() -> {
            if (call.mState == Call.State.OutgoingInit || call.mState == Call.State.OutgoingProgress) {
                fail(call, new ErrorInfo(Reason.NoResponse, 408, "Request Timeout"));
            }
        }, INVITE_TIMEOUT_MS);
        return call;
    }

    public Call invite(String url) {
        Address to = interpretUrl(url);
        return to == null ? null : inviteAddressWithParams(to, createCallParams(null));
    }

    public void terminateAllCalls() {
        for (Call call : getCalls()) {
            call.terminate();
        }
    }

    int acceptCall(Call call, CallParams params) {
        if (call.getDir() != Call.Dir.Incoming || call.mState != Call.State.IncomingReceived) {
            return -1;
        }
        boolean video = params.videoEnabled() && call.mInvite.body().contains("m=video");
        sendTo(SipMessage.response(call.mInvite, 200, "OK").with("Content-Type", "application/sdp").body(sdp(video)), call.mPeer);
        call.connected(video);
        setCallState(call, Call.State.Connected, "Connected");
        setCallState(call, Call.State.StreamsRunning, "Streams running");
        return 0;
    }

    int declineCall(Call call, Reason reason) {
        if (call.getDir() != Call.Dir.Incoming || call.mState != Call.State.IncomingReceived) {
            return -1;
        }
        int code = reason == Reason.Busy ? 486 : 603;
        sendTo(SipMessage.response(call.mInvite, code, code == 486 ? "Busy Here" : "Decline"), call.mPeer);
        end(call, new ErrorInfo(reason, code, null), "Call declined");
        return 0;
    }

    int terminateCall(Call call) {
        switch (call.mState) {
            case IncomingReceived:
                return declineCall(call, Reason.Declined);
            case OutgoingInit:
            case OutgoingProgress:
            case OutgoingRinging:
            case OutgoingEarlyMedia:
                if (call.mPeer != null) {
                    sendTo(inDialog("CANCEL", call, "1 CANCEL"), call.mPeer);
                }
                end(call, new ErrorInfo(Reason.None, 0, null), "Call cancelled");
                return 0;
            case Connected:
            case StreamsRunning:
                sendTo(inDialog("BYE", call, "2 BYE"), call.mPeer);
                end(call, new ErrorInfo(Reason.None, 0, null), "Call terminated");
                return 0;
            default:
                return -1;
        }
    }

    private SipMessage inDialog(String method, Call call, String cseq) {
        return SipMessage.request(method, call.getRemoteAddress().asStringUriOnly())
                .with("From", call.mInvite.header("From"))
                .with("To", call.mInvite.header("To"))
                .with("Call-ID", call.mCallId)
                .with("CSeq", cseq);
    }

    private static String sdp(boolean video) {
        return "v=0\r\nm=audio 7078 RTP/AVP 0\r\n" + (video ? "m=video 9078 RTP/AVP 96\r\n" : "");
    }

    private Call findCall(String callId) {
        for (Call call : mCalls) {
            if (call.mCallId.equals(callId)) {
                return call;
            }
        }
        return null;
    }

    private void setCallState(Call call, Call.State state, String message) {
        call.mState = state;
        log(LogLevel.Message, "Call " + call.getRemoteAddress().asStringUriOnly() + ": " + state);
        post(l -> l.onCallStateChanged(this, call, state, message));
    }

    private void fail(Call call, ErrorInfo info) {
        call.setErrorInfo(info);
        setCallState(call, Call.State.Error, info.getPhrase());
        release(call);
    }

    private void end(Call call, ErrorInfo info, String message) {
        call.setErrorInfo(info);
        setCallState(call, Call.State.End, message);
        release(call);
    }

    private void release(Call call) {
        mCalls.remove(call);
        setCallState(call, Call.State.Released, "Call released");
    }

    // ---- SIP messages from the network (main thread)

    private void onMessage(SipMessage message, InetSocketAddress from) {
        String callId = message.header("Call-ID");
        if (message.method() == null) {
            for (ProxyConfig cfg : mProxyConfigs) {
                if (callId != null && callId.equals(cfg.mRegCallId)) {
                    onRegisterResponse(cfg, message);
                    return;
                }
            }
            Call call = findCall(callId);
            if (call != null && "INVITE".equals(message.cseqMethod())) {
                onInviteResponse(call, message);
            }
            return;
        }
        Call call = findCall(callId);
        switch (message.method()) {
            case "INVITE":
                if (call == null) {
                    Address remote = Address.parse(message.header("From"), null);
                    if (remote == null) {
                        sendTo(SipMessage.response(message, 400, "Bad Request"), from);
                        return;
                    }
                    Call incoming = new Call(this, Call.Dir.Incoming, remote,
                            new CallParams(mVideoActivationPolicy.getAutomaticallyAccept()), callId);
                    incoming.mInvite = message;
                    incoming.mPeer = from;
                    mCalls.add(incoming);
                    sendTo(SipMessage.response(message, 180, "Ringing"), from);
                    setCallState(incoming, Call.State.IncomingReceived, "Incoming call");
                }
                break;
            case "BYE":
                sendTo(SipMessage.response(message, 200, "OK"), from);
                if (call != null) {
                    end(call, new ErrorInfo(Reason.None, 0, null), "Call ended by the remote");
                }
                break;
            case "CANCEL":
                sendTo(SipMessage.response(message, 200, "OK"), from);
                if (call != null && call.mState == Call.State.IncomingReceived) {
                    sendTo(SipMessage.response(call.mInvite, 487, "Request Terminated"), from);
                    end(call, new ErrorInfo(Reason.NotAnswered, 487, "Request Terminated"), "Call missed");
                }
                break;
            default:
                break;
        }
    }

    private void onInviteResponse(Call call, SipMessage response) {
        int code = response.status();
        if (code == 100 && call.mState == Call.State.OutgoingInit) {
            setCallState(call, Call.State.OutgoingProgress, "Call in progress");
        } else if ((code == 180 || code == 183) && (call.mState == Call.State.OutgoingInit
                || call.mState == Call.State.OutgoingProgress)) {
            setCallState(call, Call.State.OutgoingRinging, "Remote ringing");
        } else if (code >= 200) {
            sendTo(inDialog("ACK", call, "1 ACK"), call.mPeer);
            if (code < 300) {
                call.connected(call.getParams().videoEnabled() && response.body().contains("m=video"));
                setCallState(call, Call.State.Connected, "Connected");
                setCallState(call, Call.State.StreamsRunning, "Streams running");
            } else {
                fail(call, new ErrorInfo(Reason.fromSipCode(code), code, response.phrase()));
            }
        }
    }

    // ---- UDP

    private void sendTo(SipMessage message, InetSocketAddress to) {
        send(message, new String[]{to.getHostString(), String.valueOf(to.getPort())}, null);
    }

    /** Sends on the SIP thread; onError runs on the main thread when the host cannot be reached. */
    private void send(SipMessage message, String[] hostPort, Runnable onError) {
        // Each message goes out as a single datagram that is never resent, unlike the SDK's SIP
        // stack, which retransmits unanswered requests over UDP.
        mSender.execute(() -> {
            try {
                InetAddress host = InetAddress.getByName(hostPort[0]);
                byte[] data = message.encode();
                socketFor(host).send(new DatagramPacket(data, data.length, host, Integer.parseInt(hostPort[1])));
            } catch (IOException | RuntimeException e) {
                log(LogLevel.Error, "SIP send to " + hostPort[0] + " failed: " + e);
                if (onError != null) {
                    mHandler.post(onError);
                }
            }
        });
    }

    /** One socket for all SIP traffic, on the loopback when the first peer is on this machine. */
    private DatagramSocket socketFor(InetAddress peer) throws IOException {
        DatagramSocket socket = mSocket;
        if (socket != null) {
            return socket;
        }
        DatagramSocket created = new DatagramSocket(new InetSocketAddress(peer.isLoopbackAddress() ? peer : null, 0));
        mSocket = created;
        Thread receiver = new Thread(() -> {
            byte[] buffer = new byte[8192];
            while (!created.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    created.receive(packet);
                } catch (IOException e) {
                    return;
                }
                SipMessage message = SipMessage.parse(packet.getData(), packet.getLength());
                InetSocketAddress from = new InetSocketAddress(packet.getAddress(), packet.getPort());
                if (message != null) {
                    mHandler.post(() -> onMessage(message, from));
                }
            }
        }, "linphone-sip");
        receiver.setDaemon(true);
        receiver.start();
        return created;
    }
}
