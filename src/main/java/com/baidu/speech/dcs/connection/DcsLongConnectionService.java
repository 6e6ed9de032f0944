/*
 * Keeps one long-lived TCP or TLS socket open to a configured server, sends framed control and
 * heartbeat messages over it, reads framed replies, and reports everything to one
 * LcMessageListener as named events. startLcService creates a process-wide singleton, and its
 * onStartCommand starts a ConnectSocketThread. That thread opens the socket, runs connRunnable to
 * send the connect control frame, and starts one ReadThread and a 30-second heartbeat. The static
 * connect and disConnect entry points admit one user request at a time through the userLc flag,
 * which a connect-status reply or a failure clears. The threads share state through plain fields,
 * and the monitor of mSocket guards stream creation, writes and closing.
 */
package com.baidu.speech.dcs.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Policy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most static methods act on the single instance held in mLConnectionService and skip their work,
 * or return a negative code, when it is null.
 */
public class DcsLongConnectionService {

    private static final String TAG = "DcsLS";

    /**
     * Assigned only when null in connectSocket and cleared only by resetLongConnStatus, so one
     * ConnectSocketThread is started per instance; later connectSocket calls only clear
     * mSetupSocket so the running loop rebuilds the link.
     */
    private ConnectSocketThread mConnectSocket;
    /**
     * Created by the connect thread the first time setup runs and never replaced; the same reader
     * keeps running across reconnects and stops only through mStopReadThread.
     */
    private ReadThread mReadThread;
    /**
     * Set by onDestroy to end the connect loop and cleared again by onStartCommand.
     */
    private boolean mStopConnectThread = false;
    /**
     * False tells the connect loop to build the connection on its next pass. It becomes true once
     * the socket, reader and heartbeat are in place, and connectSocket or a failed setup sets it
     * back to false.
     */
    private boolean mSetupSocket = false;
    /**
     * True after the user asked to disconnect. It stops reconnect attempts in the connect loop,
     * the reader and sendMessage, and it silences the heartbeat.
     */
    private boolean mUserDisconnect;
    private boolean mStopReadThread = false;
    /**
     * Request id placed in automatic error and status reports; user calls update only
     * mUserRequestId.
     */
    private static String mRequestId = "0";
    /**
     * Id of the pending user connect or disconnect request, echoed in its reply and reset to "0"
     * when a server connect-status reply or a failed disconnect send is reported.
     */
    private static String mUserRequestId = "0";
    /**
     * Serial of the latest control frame, regenerated as a random UUID by connRunnable and
     * disconnRunnable and copied into every error and status report.
     */
    private static String mConnSn = "";
    /**
     * Time of the last sign of life from the server, meaning a type 160 frame or a one-byte frame.
     * It is first seeded when the heartbeat starts, and the reader drops the link on a failed read
     * once 38 s have passed since it.
     */
    private long mLastActiveTime = 0;
    private static DcsLongConnectionService mLConnectionService;
    private Context mContext;
    /**
     * Single-thread scheduler for activeRunnable, created once per instance by the connect thread
     * and shut down by resetLongConnStatus.
     */
    private ScheduledExecutorService activeThreadService;
    /**
     * -2 is the idle value, used at start, after a failed setup and after the socket is released;
     * getConnectStatus exposes the raw value.
     */
    private int mSocketConnectStatus = -2; //0:Socket断开连接 1:Socket已经连接 -1:Socket正在连接 2:正在连接，且网络通的  3: 断开连接，并且触发readMessage退出
    /**
     * Latch that lets callbackConnErrorMsg report only once unless a user request is pending; a
     * type 161 reply clears it.
     */
    private boolean mCallbackConnError = false;
    /**
     * Latch that lets callbackConnDisErrorMsg report a dropped link only once; a type 161 reply
     * clears it.
     */
    private boolean mCallbackConnDisError = false;
    private LcMessageListener mConnMessageListener;
    private Socket mSocket;
    /**
     * Reusable drop report that the reader changes in place before each notification; its sn and
     * userRequestId keep the values captured at the last initConnError call.
     */
    private JSONObject mConnErrorJson = null;
    /**
     * True while a user connect or disconnect request is in flight; while it is set, connect and
     * disConnect reject new calls with an lc.error.
     */
    private static boolean userLc;
    private static final int LOG_LEVEL = 1;
    /**
     * Creates the report on first use and refills every field on each call, so each onStartCommand
     * captures the current sn and request id; a JSONException is only printed.
     */
    private void initConnError() {
        if (mConnErrorJson == null) {
            mConnErrorJson = new JSONObject();
        }
        try {
            mConnErrorJson.put("cmd", -1);
            mConnErrorJson.put("err_msg", "Socket close, readMessage failed!");
            mConnErrorJson.put("err_no", -200);
            mConnErrorJson.put("sn", mConnSn);
            mConnErrorJson.put("userRequestId", mRequestId);
            mConnErrorJson.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the active network reports isConnected and is also in the CONNECTED
     * state; a missing context, ConnectivityManager or active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        if (mContext == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    LogUtil.i(TAG, "NetworkInfo.State.CONNECTED");
                    return true;
                }
            }
        }
        LogUtil.d(TAG, "NetworkInfo.State.CONNECTED false");
        return false;
    }

    /**
     * Teardown for onDestroy: closes the socket on a background thread and stops the heartbeat
     * scheduler. It then drops the connect-thread reference and the singleton, so a later
     * startLcService builds a fresh instance.
     */
    private void resetLongConnStatus() {
        releaseSocket(false);
        if (activeThreadService != null && !activeThreadService.isShutdown()) {
            activeThreadService.shutdown();
        }
        mConnectSocket = null;
        mLConnectionService = null;
    }

    /**
     * A null socket, a closed socket or no usable network all count as closed. If the check itself
     * throws, it returns false, and the caller goes on to the read or write.
     */
    private boolean isSocketClose() {
        try {
            if (mSocket != null) {
                synchronized (mSocket) {
                    if (mSocket.isClosed() || !isNetworkAvailable()) {
                        LogUtil.d(TAG, "debug 711");
                        return true;
                    } else {
                        LogUtil.d(TAG, "debug 708");
                        return false;
                    }
                }
            } else {
                // mSocket=null
                LogUtil.d(TAG, "debug 743");
            }

            LogUtil.d(TAG, "debug 711");
            return true;
        } catch (Exception e) {
            LogUtil.d(TAG, "debug 713");
            return false;
        }
    }

    /**
     * Always sets status 3 first. With keepStatus the socket stays open and status goes straight
     * to -2. Otherwise a ReleaseSocketThread closes the socket asynchronously and sets -2 when it
     * finishes, so status reads 3 in between.
     */
    private synchronized void releaseSocket(boolean keepStatus) {
        mSocketConnectStatus = 3;
        if (keepStatus) {
            mSocketConnectStatus = -2;
        } else {
            new ReleaseSocketThread().start();
        }
    }

    public static String getConnSn() {
        return mConnSn;
    }

    /**
     * SDK主动与服务器建立长连接
     * 如果当前已经连接、正在连接或已有用户操作未完成，则返回lc.error
     *
     * @param requestId 用户每一个请求上报一个requestId
     */
    public static void connect(final String requestId) {
        LogUtil.i(TAG, "connectSocket");
        // Rejects the call when a user request is pending, the link is up (status 1), or a connect
        // is under way (status 2 or -1). The rejection is an lc.error with err_no 5 carrying the
        // caller's requestId, delivered only if a listener is set.
        if (userLc || isConnected() == 1 ||
                (mLConnectionService != null && mLConnectionService.mSocketConnectStatus == 2)
                || (mLConnectionService != null && mLConnectionService.mSocketConnectStatus == -1)) {
            String reponse = "{\"cmd\":1, \"err_msg\":\"非法操作(connect)!\","
                    + "\"err_no\":5,"
                    + "\"sn\":\"" + mConnSn + "\","
                    + "\"userRequestId\":\"" + requestId + "\","
                    + "\"time\":\"" + System.currentTimeMillis() + "\"}";
            if (mLConnectionService != null && mLConnectionService.mConnMessageListener != null) {
                mLConnectionService.mConnMessageListener.onEvent("lc.error", reponse, new byte[0], 0, 0, "0");
                LogUtil.i(TAG, "connect, reponse=" + reponse);
            }
        } else {
            // Sets userLc before starting so that concurrent calls are rejected. Clearing
            // mUserDisconnect re-enables reconnection, and connectSocket makes the connect loop
            // build the link on its next 100 ms pass.
            userLc = true;
            mUserRequestId = requestId;
            if (mLConnectionService != null) {
                mLConnectionService.mUserDisconnect = false;
                LogUtil.i(TAG, "connect, mUserDisconnect=" + mLConnectionService.mUserDisconnect);
                mLConnectionService.connectSocket();
            }
        }
    }

    /**
     * SDK主动断开长连接
     * 如果已有用户操作未完成，则返回lc.error
     * 如果已经断开，则返回lc.connect.status
     * 否则发送断开请求
     *
     * @param requestId 用户每一个请求上报一个requestId
     */

    public static void disConnect(final String requestId) {
        LogUtil.i(TAG, "disConnectSocket");
        // A pending user request blocks this call with an lc.error, err_no 5.
        if (userLc) {
            String reponse = "{\"cmd\":0, \"err_msg\":\"非法操作(disConnect)！\","
                    + "\"err_no\":5,"
                    + "\"sn\":\"" + mConnSn + "\","
                    + "\"userRequestId\":\"" + requestId + "\","
                    + "\"time\":\"" + System.currentTimeMillis() + "\"}";
            if (mLConnectionService != null && mLConnectionService.mConnMessageListener != null) {
                mLConnectionService.mConnMessageListener.onEvent("lc.error", reponse, new byte[0], 0, 0, "0");
                LogUtil.i(TAG, "disConnectSocket, reponse=" + reponse);
            }
        } else if (isDisConnected() == 1) {
            if (mLConnectionService != null) {
                mLConnectionService.mUserDisconnect = true;
            }

            String reponse = "{\"cmd\":0,"
                    + "\"err_msg\":\"业务连接已经断开\","
                    + "\"err_no\":0,"
                    + "\"sn\":\"" + mConnSn + "\","
                    + "\"userRequestId\":\"" + requestId + "\","
                    + "\"time\":\"" + System.currentTimeMillis() + "\"}";


            if (mLConnectionService != null && mLConnectionService.mConnMessageListener != null) {
                mLConnectionService.mConnMessageListener.onEvent("lc.connect.status", reponse, new byte[0], 0, 0, "0");
                LogUtil.i(TAG, "disConnectSocket, reponse=" + reponse);
            }
        } else {
            // Otherwise marks the request pending, stops automatic reconnects and sends the
            // disconnect control frame on a new thread, so the caller does not block on socket
            // I/O; the outcome arrives later as an event.
            userLc = true;
            mUserRequestId = requestId;
            if (mLConnectionService != null) {
                mLConnectionService.mUserDisconnect = true;
                LogUtil.i(TAG, "disConnect, mUserDisconnect=" + mLConnectionService.mUserDisconnect);
                new Thread(mLConnectionService.disconnRunnable).start();
            }
        }
    }

    /**
     * Returns -3 when no service exists; otherwise returns the raw status code described on
     * mSocketConnectStatus.
     */
    public static int getConnectStatus() {
        if (mLConnectionService == null) {
            return -3;
        } else {
            return mLConnectionService.mSocketConnectStatus;
        }
    }

    /**
     * 是否已经连接
     *
     * @return 1: 链接状态   0：未连接   -1：服务未启动
     */
    public static int isConnected() {
        if (mLConnectionService == null) {
            return -1;
        }
        LogUtil.i(TAG, "isConnected" + (mLConnectionService.mSocketConnectStatus == 1));
        // Connecting states (-1 and 2), releasing (3) and idle (-2) all return 0 here.
        return (mLConnectionService.mSocketConnectStatus == 1) ? 1 : 0;
    }

    /**
     * 是否已经断开连接
     *
     * @return 1: 断开状态   0：未断开   -1：服务未启动
     */
    public static int isDisConnected() {
        if (mLConnectionService == null) {
            return -1;
        }
        LogUtil.i(TAG, "isDisConnected" + (mLConnectionService.mSocketConnectStatus == 0));
        // Only status 0 counts. After a failed setup or a release the status is -2, which returns
        // 0, so disConnect still sends a disconnect frame in that state.
        return (mLConnectionService.mSocketConnectStatus == 0) ? 1 : 0;
    }

    /**
     * Rebinds the context and listener, clears both stop flags so the worker loops may run, and
     * refreshes the drop report. A connection is started unless status is already 1, with
     * mUserRequestId reset to "0" for this automatic connect.
     */
    public void onStartCommand(Context context, LcMessageListener connMessageListener) {
        LogUtil.i(TAG, "onStartCommand(Intent intent, int flags, int startId)");
        mContext = context;
        mUserDisconnect = false;
        mConnMessageListener = connMessageListener;
        mStopReadThread = false;
        mStopConnectThread = false;
        initConnError();
        if (mSocketConnectStatus != 1) {
            mUserRequestId = "0";
            connectSocket();
        }
    }

    /**
     * Synchronized so that two callers cannot both create the connect thread. Every call,
     * including those from the reader and sendMessage, clears mSetupSocket, which is what makes
     * the running loop rebuild the socket.
     */
    public synchronized void connectSocket() {
        if (mConnectSocket == null) {
            mConnectSocket = new ConnectSocketThread();
            mConnectSocket.start();
        }
        mSetupSocket = false;
        LogUtil.i(TAG, "connectSocket 17333");
    }


    /**
     * Stops both worker loops through their flags, which each loop checks at the top of a pass,
     * then resets the instance and clears the singleton.
     */
    public static void onDestroy() {
        LogUtil.i(TAG, "onDestroy()");
        if (mLConnectionService != null) {
            mLConnectionService.mStopReadThread = true;
            mLConnectionService.mStopConnectThread = true;
            mLConnectionService.resetLongConnStatus();
        }
    }

    /**
     * Synchronized on the class so that only one singleton is created; a null context aborts with
     * a log only. Calling again reuses the instance and reruns onStartCommand with the new
     * listener.
     */
    public synchronized static void startLcService(Context context, LcMessageListener connMessageListener) {
        if (context == null) {
            LogUtil.i(TAG, "context==null，长链接启动失败！");
            return;
        }
        if (mLConnectionService == null) {
            mLConnectionService = new DcsLongConnectionService();
        }
        mLConnectionService.onStartCommand(context, connMessageListener);
    }

    /**
     * Sends lc.error through the singleton's listener when a user request is pending or no error
     * has been reported since the last type 161 reply. The latch is set only when a listener
     * actually received the event.
     */
    private void callbackConnErrorMsg(String response) {
        LogUtil.i(TAG, "callbackDisConnMsg, response=" + response +
                ", mUserDisconnect=" + mUserDisconnect + ", callbackDisConn=" + mCallbackConnError);
        if (userLc || !mCallbackConnError) {
            if (mLConnectionService != null && mLConnectionService.mConnMessageListener != null) {
                mLConnectionService.mConnMessageListener.onEvent("lc.error", response, new byte[0], 0, 0, "0");
                if (!mCallbackConnError) {
                    mCallbackConnError = true;
                }
            }
        }
    }

    /**
     * Same latching for drop reports, but with no user-request bypass, so at most one is delivered
     * until the next type 161 reply.
     */
    private void callbackConnDisErrorMsg(String response) {
        LogUtil.i(TAG, "callbackConnDisErrorMsg, response=" + response +
                ", mUserDisconnect=" + mUserDisconnect + ", callbackConnDisError=" + mCallbackConnDisError);
        if (!mCallbackConnDisError) {
            if (mLConnectionService != null && mLConnectionService.mConnMessageListener != null) {
                mLConnectionService.mConnMessageListener.onEvent("lc.error", response, new byte[0], 0, 0, "0");
                if (!mCallbackConnDisError) {
                    mCallbackConnDisError = true;
                }
            }
        }
    }

    /**
     * Frames a message as a 4-byte length, a 1-byte type and the body, where the length counts the
     * type byte plus the body. A 10-byte body gives a 15-byte array with 11 in the length field.
     * If the socket is unusable or the write throws, a type 17 control frame is reported as
     * failed, and any other type requests a reconnect unless the user disconnected.
     */
    private void sendMessage(SocketMessage msg) throws RemoteException {
        byte[] requestContentGzip;
        // Type 16 is the heartbeat and always goes out with an empty body: a 5-byte frame whose
        // length field is 1.
        if (msg.getType() == 16) {
            requestContentGzip = new byte[0];
        } else {
            // getBytes uses the platform default charset.
            requestContentGzip = msg.getMessage().getBytes();
        }

        int length = 0;

        byte[] sendBytes = null;
        int dataType = (int) msg.getType();

        // 4字节长度 + 1字节类型 + 消息体
        length = requestContentGzip.length + 1 + 4;
        sendBytes = new byte[length];
        // The header value excludes its own 4 bytes.
        length = length - 4;
        byte[] contentByte = Util.intToByteArray(length);
        System.arraycopy(contentByte, 0, sendBytes, 0, 4);
        byte[] typeByte = new byte[1];
        typeByte[0] = (byte) dataType;
        System.arraycopy(typeByte, 0, sendBytes, 4, 1);
        System.arraycopy(requestContentGzip, 0, sendBytes, 5, sendBytes.length - 4 - 1);

        // A successful write returns early, so every path that reaches the code after this block
        // is a failed send.
        if (!isSocketClose() && mSocket != null) {
            synchronized (mSocket) {
                DataOutputStream uploadStream = null;
                try {
                    // The wrapper is flushed but never closed, because closing a DataOutputStream
                    // closes the socket's output stream.
                    uploadStream = new DataOutputStream(mSocket.getOutputStream());
                    LogUtil.d(TAG, "uploadStream == null, createStream succ");
                    LogUtil.d(TAG, "发送消息：!!!" + Arrays.toString(sendBytes)
                            + ", length=" + length
                            + ", type=" + dataType
                            + ", gzipParams=" + msg.getMessage());
                    uploadStream.write(sendBytes);
                    uploadStream.flush();
                    return;
                } catch (IOException e) {
                    LogUtil.i(TAG, "363");
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (uploadStream != null) {
                        try {
                            uploadStream.flush();
                            uploadStream = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Failed control frame: releaseSocket(true) moves status to -2 without closing the socket.
        // The frame's own cmd picks the report: cmd 0 (disconnect) is reported as a completed
        // disconnect, and anything else as lc.error err_no 102.
        if (msg.getType() == 17) {
            releaseSocket(true);
            String reponse = "{\"cmd\":1,"
                    + "\"err_msg\":\"业务连接建立失败\","
                    + "\"err_no\":102,"
                    + "\"sn\":\"" + mConnSn + "\","
                    + "\"userRequestId\":\"" + mRequestId + "\","
                    + "\"time\":\"" + System.currentTimeMillis() + "\"}";
            String gzipGarams = msg.getMessage();
            int cmd = 1;
            // If the body cannot be parsed, cmd stays 1 and the failure is reported as a failed
            // connect; a body without cmd gives 0 from optInt.
            try {
                JSONObject json = new JSONObject(gzipGarams);
                cmd = json.optInt("cmd");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (cmd == 0) {
                reponse = "{\"cmd\":0,"
                        + "\"err_msg\":\"业务连接已经断开\","
                        + "\"err_no\":0,"
                        + "\"sn\":\"" + mConnSn + "\","
                        + "\"userRequestId\":\"" + mUserRequestId + "\","
                        + "\"time\":\"" + System.currentTimeMillis() + "\"}";
            }

            // Any failed control send ends the pending user request.
            if (userLc) {
                userLc = false;
            }

            // With no listener, status stays -2 and nothing is reported.
            if (mConnMessageListener != null) {
                if (cmd == 0) {
                    // Setting the latch suppresses the next automatic lc.error, since the link is
                    // now reported as deliberately closed.
                    mCallbackConnError = true;
                    mSocketConnectStatus = 0;
                    mUserRequestId = "0";
                    mConnMessageListener.onEvent("lc.connect.status", reponse, new byte[0], 0, 0, "0");
                } else {
                    mSocketConnectStatus = 0;
                    callbackConnErrorMsg(reponse);
                }
            }
        } else {
            // A failed heartbeat or data send only requests a reconnect and is not reported to the
            // listener.
            if (!mUserDisconnect) {
                LogUtil.i(TAG, "debug 588");
                connectSocket();
            }
        }
        LogUtil.e(TAG, "发送消息失败！socket关闭.");
    }

    /**
     * Value holder pairing a listener with a request time and an operation type,
     * LC_OPERATE_CONNECT or LC_OPERATE_DISCONNECT; its constructor is package-private.
     */
    public static class LcRequest {
        /**
         * 该次操作是创建长链接
         */
        public static final int LC_OPERATE_CONNECT = 0;
        /**
         * 该词操作是停止长链接
         */
        public static final int LC_OPERATE_DISCONNECT = 1;
        public LcMessageListener connMessageListener;
        public long lcRequestTime;
        public int lcOperateType;

        LcRequest(LcMessageListener connMessageListener, long lcRequestTime, int lcOperateType) {
            this.connMessageListener = connMessageListener;
            this.lcRequestTime = lcRequestTime;
            this.lcOperateType = lcOperateType;
        }
    }

    /**
     * Receives every event this service emits. name is lc.error, lc.connect.status or lc.data;
     * params carries JSON text, which may be empty for lc.data. data and userRequestId are filled
     * only for lc.data, where the last argument is the message id. offset and length are passed as
     * 0 at every call site.
     */
    public interface LcMessageListener {
        void onEvent(String name, String params, byte[] data, int offset, int length, String userRequestId);
    }

    /**
     * Polls every 100 ms until mStopConnectThread. A pass does work only when the user has not
     * disconnected, setup is pending (mSetupSocket false) and no socket open is already running
     * (status 2).
     */
    class ConnectSocketThread extends Thread {

        @Override
        public void run() {
            super.run();
            LogUtil.i(TAG, "ConnectSocketThread run");
            while (!mStopConnectThread) {
                if (!mUserDisconnect && !mSetupSocket && mSocketConnectStatus != 2) {
                    try {
                        // Status -1 means a socket is already open and its connect frame is in
                        // flight, so only the reader and heartbeat setup are redone.
                        if (mSocketConnectStatus != -1) {
                            // Status 2 is set before the blocking open so that connect() and the
                            // loop itself see a connect in progress.
                            mSocketConnectStatus = 2;
                            // A return of 1 selects TLS; any other value selects a plain TCP
                            // socket to the same host and port.
                            int isOnline = Util.isDcsLCSSlSocket();
                            Socket socket;
                            if (isOnline == 1) {
                                socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(Util.getDcsLCUrl(), Util.getDcsLCPort());
                                LogUtil.i(TAG, "isOnline= " + isOnline + ", SERVER_HOST=" + Util.getDcsLCUrl()
                                        + ", SERVER_PORT=" + Util.getDcsLCPort());
                                // A read that waits longer than 8 s throws in the reader, which
                                // drops the link only once 38 s have passed since the last sign of
                                // life.
                                socket.setSoTimeout(8 * 1000);
                                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
                                ((SSLSocket) socket).startHandshake();
                                // TLS is limited to TLSv1.2, and the handshake is forced first so
                                // that the session exists for the default hostname check; a
                                // mismatch closes the socket and jumps to the failure path below.
                                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(Util.getDcsLCUrl(),
                                        ((SSLSocket) socket).getSession())) {
                                    socket.close();
                                    throw new SSLPeerUnverifiedException("Host name mismatch: " + Util.getDcsLCUrl());
                                }
                            } else {
                                socket = new Socket(Util.getDcsLCUrl(), Util.getDcsLCPort());
                                socket.setSoTimeout(8 * 1000);
                                LogUtil.i(TAG, "isOnline= " + isOnline + ", SERVER_HOST=" + Util.getDcsLCUrl()
                                        + ", SERVER_PORT_QA=" + Util.getDcsLCPort());
                            }
                            // Published before the reader and sender use it; both always work on
                            // whichever socket this field currently holds.
                            mSocket = socket;

                            LogUtil.i(TAG, "Socket连接成功。。。。。。");
                            // -1 means the socket is open and the link is waiting for the server's
                            // type 161 reply to the connect frame, which connRunnable sends on its
                            // own thread.
                            mSocketConnectStatus = -1;
                            new Thread(connRunnable).start();
                        }
                        if (mReadThread == null) {
                            LogUtil.d(TAG, "mReadThread == null");
                            mReadThread = new ReadThread();
                            mReadThread.start();
                        }

                        // The heartbeat starts 3 s after the first setup and repeats every 30 s.
                        // mLastActiveTime is seeded here so that the 38-second silence check has a
                        // baseline before any reply arrives.
                        if (activeThreadService == null) {
                            mLastActiveTime = System.currentTimeMillis();
                            activeThreadService = Executors.newSingleThreadScheduledExecutor();
                            activeThreadService.scheduleAtFixedRate(activeRunnable, 3000,
                                    30 * 1000, TimeUnit.MILLISECONDS);
                        }

                        mSetupSocket = true;
                    } catch (Exception e) {
                        // Any failure during open, handshake or setup sets status to -2 and ends a
                        // pending user request. It reports lc.error err_no 104 through the latch,
                        // which gets no user bypass because userLc is cleared first. It then
                        // closes the socket and clears mSetupSocket, so the next pass retries.
                        e.printStackTrace();
                        mSocketConnectStatus = -2;
                        String reponse = "{\"cmd\":1,"
                                + "\"err_msg\":\"长连接建立失败!\","
                                + "\"err_no\":104,"
                                + "\"sn\":\"" + mConnSn + "\","
                                + "\"userRequestId\":\"" + mRequestId + "\", "
                                + "\"time\":\"" + System.currentTimeMillis() + "\"}";
                        LogUtil.d(TAG, "LC_CONTROL_ERROR onEvent callback1.");
                        if (mConnMessageListener != null) {
                            if (userLc) {
                                userLc = false;
                            }
                            callbackConnErrorMsg(reponse);
                        }
                        LogUtil.i(TAG,  reponse);
                        releaseSocket(false);
                        mSetupSocket = false;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Runnable connRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends the connect control frame (type 17, cmd 1) under a fresh UUID sn, with
            // identity fields from Policy and Util. A JSONException leaves out the fields after
            // the one that failed. The reader handles the server's reply as a type 161 frame.
            mConnSn = UUID.randomUUID().toString();
            SocketMessage socketMsg = new SocketMessage();
            socketMsg.setType(17);
            JSONObject json = new JSONObject();
            try {
                json.put("cmd", 1);
                json.put("sn", mConnSn);
                json.put("app", Policy.app(mContext));
                json.put("ver", Policy.ver(mContext));
                json.put("pfm", Policy.pfm(mContext));
                json.put("cuid", Util.getCuid());
                json.put("bdcuid", Policy.uid(mContext));
                json.put("pam", Util.getDcsLCPam());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            socketMsg.setControlMessage(json.toString(), mContext);
            try {
                sendMessage(socketMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable disconnRunnable = new Runnable() {
        @Override
        public void run() {
            // Same frame with cmd 0. Status 3 is set first so that the reader keeps reading even
            // though mUserDisconnect is now true; this lets it receive the type 161 reply or
            // notice the drop.
            mSocketConnectStatus = 3;
            mConnSn = UUID.randomUUID().toString();
            SocketMessage socketMsg = new SocketMessage();
            socketMsg.setType(17);
            JSONObject json = new JSONObject();
            try {
                json.put("cmd", 0);
                json.put("sn", mConnSn);
                json.put("app", Policy.app(mContext));
                json.put("ver", Policy.ver(mContext));
                json.put("pfm", Policy.pfm(mContext));
                json.put("cuid", Util.getCuid());
                json.put("bdcuid", Policy.uid(mContext));
                json.put("pam", Util.getDcsLCPam());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            socketMsg.setControlMessage(json.toString(), mContext);
            try {
                sendMessage(socketMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reads one frame per 100 ms pass until mStopReadThread: a 4-byte length, a 1-byte type, then
     * length minus 1 bytes. Types 160 to 163 are accepted. 160 marks the link alive, 161 carries
     * connect-status replies, 163 carries data for the listener, and 162 is read but not
     * dispatched.
     */
    class ReadThread extends Thread {

        /**
         * Text of the last frame header, also reused to build disconnect and failure reports.
         */
        private String reponse = "";

        public ReadThread() {
        }

        @Override
        public void run() {
            super.run();
            while (!mStopReadThread) {
                // Runs while automatic connection is active, or during a user disconnect (status
                // 3) so that the server's reply can still be read.
                if (!mUserDisconnect || mSocketConnectStatus == 3) {
                    LogUtil.d(TAG, "debug 5301");
                    boolean error = false;
                    boolean isSocketClose = false;
                    boolean isSocketTimeOut = false;
                    long curTime = System.currentTimeMillis();
                    // No socket yet: ask the connect loop to build one unless the user
                    // disconnected.
                    if (mSocket == null) {
                        LogUtil.d(TAG, "ReadThread run 554 ");
                        if (!mUserDisconnect) {
                            connectSocket();
                        }
                    } else {
                        LogUtil.d(TAG, "debug 5302");
                        try {
                            // The label lets the error branch leave frame handling with break
                            // readMessage. When the socket is closed or the network is down,
                            // status becomes -2, a -200 drop is reported through the latch, and a
                            // reconnect is requested without releasing the socket.
                            readMessage:
                            if (isSocketClose()) {
                                mConnErrorJson.put("time", System.currentTimeMillis());
                                mConnErrorJson.put("err_msg", "Socket close, readMessage failed!");
                                mConnErrorJson.put("err_no", -200);
                                mSocketConnectStatus = -2;
                                callbackConnDisErrorMsg(mConnErrorJson.toString());
                                if (!mUserDisconnect) {
                                    connectSocket();
                                }
                            } else {

                                byte[] lenByte = new byte[4];

                                byte[] bufferbody = null;


                                DataInputStream dataInputStream = null;


                                // A new wrapper each pass loses nothing, because DataInputStream
                                // keeps no read-ahead of its own.
                                synchronized (mSocket) {
                                    dataInputStream = new DataInputStream(mSocket.getInputStream());
                                }

                                int dataLen = 0;
                                int dataType = 0;
                                reponse = "";

                                String response_third_data = null;
                                JSONObject jsonObject = null;
                                String msg_id = "0";

                                // readFully blocks until 4 bytes arrive. It throws EOFException if
                                // the stream ends, and the socket throws a timeout exception after
                                // 8 s of silence.
                                dataInputStream.readFully(lenByte, 0, lenByte.length);
                                dataLen = Util.byteArrayToInt(lenByte);
                                // & 0xff maps the signed byte to 0..255 so that types 160 to 163
                                // compare correctly.
                                dataType = dataInputStream.readByte() & 0xff;

                                LogUtil.i(TAG, "readData dataType : " + dataType);
                                if (dataType >= 160 && dataType <= 163) {

                                    LogUtil.i(TAG, "readData dataLen : " + dataLen);

                                    // A length above 1 and below 1 MiB means a JSON header
                                    // follows, read in a loop because read may return fewer bytes;
                                    // length 50 gives a 49-byte header. Length 1 means an empty
                                    // body and counts as a sign of life. Any other length, or an
                                    // unknown type, is an error.
                                    if (dataLen > 1 && dataLen < 1024 * 1024) {
                                        LogUtil.i(TAG, "readData dataLen : " + dataLen);
                                        bufferbody = new byte[dataLen - 1];
                                        int sum = 0;
                                        while (sum < dataLen - 1) {
                                            int len = dataInputStream.read(bufferbody, sum, (dataLen - 1 - sum));
                                            sum += len;
                                        }

                                        // Decoded with the platform default charset.
                                        reponse = new String(bufferbody);
                                        LogUtil.i(TAG, "response: " + reponse);
                                    } else if (dataLen == 1) {
                                        mLastActiveTime = System.currentTimeMillis();
                                        LogUtil.i(TAG, "mLastActiveTime=" + mLastActiveTime);
                                    } else {
                                        error = true;
                                    }
                                } else {
                                    error = true;
                                }

                                // An error reports a -201 drop, closes the socket in the
                                // background and leaves this pass. The next pass then sees a
                                // closed socket, where the drop report stays latched and a
                                // reconnect is requested.
                                if (error) {
                                    //socket异常退出
                                    mConnErrorJson.put("time", System.currentTimeMillis());
                                    mConnErrorJson.put("err_msg", "Socket close, readMessage failed!");
                                    mConnErrorJson.put("err_no", -201);
                                    callbackConnDisErrorMsg(mConnErrorJson.toString());
                                    releaseSocket(false);
                                    break readMessage;
                                }

                                // The header's data_len announces an optional raw payload after
                                // the header. err_no 2014 from the server is handled as a drop
                                // (-202) and the socket is released, but this pass still finishes.
                                if (!TextUtils.isEmpty(reponse)) {
                                    try {
                                        jsonObject = new JSONObject(reponse);
                                        dataLen = jsonObject.optInt("data_len");
                                        int err_no = jsonObject.optInt("err_no");
                                        msg_id = jsonObject.optString("msg_id");

                                        if (err_no == 2014) {
                                            mConnErrorJson.put("time", System.currentTimeMillis());
                                            mConnErrorJson.put("err_msg", "Socket close, readMessage failed!");
                                            mConnErrorJson.put("err_no", -202);
                                            callbackConnDisErrorMsg(mConnErrorJson.toString());
                                            releaseSocket(false);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // An unparsable header announces no payload.
                                        dataLen = 0;
                                    }
                                } else {
                                    dataLen = 0;
                                }

                                // Without a usable payload size, the header bytes in bufferbody
                                // are replaced by a one-byte array.
                                if (dataLen <= 0 || dataLen >= 1024 * 1024) {
                                    bufferbody = new byte[1];
                                }

                                // A data_len of 200 reads exactly 200 more bytes. The text is
                                // added to the header JSON as third_data, and the raw bytes stay
                                // in bufferbody.
                                if (dataLen > 0 && dataLen < 1024 * 1024) {
                                    LogUtil.i(TAG, "readData data_len : " + dataLen);
                                    bufferbody = new byte[dataLen];
                                    int sum = 0;
                                    while (sum < dataLen) {
                                        int len = dataInputStream.read(bufferbody, sum, (dataLen - sum));
                                        sum += len;
                                    }

                                    if (dataLen > 0) {
                                        response_third_data = new String(bufferbody);
                                        if (jsonObject != null) {
                                            jsonObject.put("third_data", response_third_data);
                                        }
                                        LogUtil.i(TAG, "readData responseThirdData : " + response_third_data);
                                    } else {
                                        LogUtil.i(TAG, "readData reponse");
                                    }
                                }

                                if (dataType == 160) {
                                    mLastActiveTime = System.currentTimeMillis();
                                } else if (dataType == 163) {
                                    if (mConnMessageListener != null) {
                                        // A header with a negative data_len is sent as the JSON
                                        // params with no bytes. Every other case sends bufferbody
                                        // with empty params; for data_len 0 that is the one-byte
                                        // placeholder.
                                        if (dataLen < 0 && jsonObject != null) {
                                            mConnMessageListener.onEvent("lc.data", jsonObject.toString(), new byte[0], 0, 0, msg_id);
                                        } else {
                                            mConnMessageListener.onEvent("lc.data", "", bufferbody, 0, 0, msg_id);
                                        }
                                    }
                                } else if (dataType == 161) {
                                    // Clears both error latches and adds the pending user request
                                    // id. cmd 0, which a reply without cmd also reads as, is a
                                    // confirmed disconnect: status 0, and the socket is closed
                                    // when err_no is 0 or above (a missing err_no counts as -1).
                                    // Any other cmd means a live link (status 1). Either way the
                                    // user request ends and lc.connect.status is sent.
                                    int cmd = 1;
                                    if (jsonObject != null) {
                                        jsonObject.put("userRequestId", mUserRequestId);
                                        cmd = jsonObject.optInt("cmd");
                                        mCallbackConnError = false;
                                        mCallbackConnDisError = false;
                                        if (cmd == 0) {
                                            mSocketConnectStatus = 0;
                                            int err_no = jsonObject.optInt("err_no", -1);
                                            if (err_no >= 0) {
                                                synchronized (mSocket) {
                                                    mSocket.close();
                                                }
                                            }
                                            if (userLc) {
                                                userLc = false;
                                            }
                                            mUserRequestId = "0";
                                            if (mConnMessageListener != null) {
                                                mConnMessageListener.onEvent("lc.connect.status", jsonObject.toString(), new byte[0], 0, 0, "0");
                                                LogUtil.d(TAG, "cmd=0, connMessageListener != null");
                                            } else {
                                                LogUtil.d(TAG, "cmd=0, connMessageListener == null");
                                            }
                                        } else {
                                            mSocketConnectStatus = 1;
                                            if (userLc) {
                                                userLc = false;
                                            }
                                            mUserRequestId = "0";
                                            if (mConnMessageListener != null) {
                                                mConnMessageListener.onEvent("lc.connect.status", jsonObject.toString(), new byte[0], 0, 0, "0");
                                                LogUtil.d(TAG, "cmd=1, connMessageListener != null");
                                            } else {
                                                LogUtil.d(TAG, "cmd=1, connMessageListener == null");
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (SSLProtocolException e) {
                            // Protocol errors, end of stream, oversized allocations and bad array
                            // indexes all mean the link is gone: status 3 and the timeout flag
                            // force the close handling below.
                            LogUtil.i(TAG, "SSLProtocolException ");
                            isSocketClose = true;
                            isSocketTimeOut = true;
                            mSocketConnectStatus = 3;
                        } catch (EOFException e) {
                            isSocketClose = true;
                            LogUtil.i(TAG, "EOFException");
                            isSocketTimeOut = true;
                            mSocketConnectStatus = 3;
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            isSocketClose = true;
                            isSocketTimeOut = true;
                            mSocketConnectStatus = 3;
                            LogUtil.e(TAG, "长连接读数据失败(OutOfMemoryError)!");
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            isSocketClose = true;
                            isSocketTimeOut = true;
                            mSocketConnectStatus = 3;
                        } catch (Exception e) {
                            // Any other exception, such as the 8-second read timeout, closes the
                            // link only after 38 s of server silence.
                            isSocketClose = true;
                            LogUtil.i(TAG, "debug 692");
                            e.printStackTrace();
                        }

                        if (isSocketClose) {
                            long removeTime = System.currentTimeMillis();
                            // A failed read 40 s after the last sign of life (40 ≥ 38) tears the
                            // link down; at 20 s the pass ends and the next read is tried.
                            if (isSocketTimeOut || (mLastActiveTime != 0 && (removeTime - mLastActiveTime >= 38 * 1000))) {
                                LogUtil.i(TAG, "mSocketConnectStatus=" + mSocketConnectStatus);
                                // Status 3, set by the catches above or by disconnRunnable, yields
                                // a cmd 0 lc.connect.status and latches the error report; any
                                // other status yields lc.error err_no 103 through the latch.
                                if (mSocketConnectStatus == 3) {
                                    mSocketConnectStatus = 0;
                                    mCallbackConnError = true;
                                    if (mConnMessageListener != null) {
                                        reponse = "{\"cmd\":0, \"err_msg\":\"业务连接已经断开!\",\"err_no\":0,"
                                                + "\"sn\":\"" + mConnSn + "\","
                                                + "\"userRequestId\":\"" + (userLc ? mUserRequestId : mRequestId) + "\","
                                                + "\"time\":"
                                                + "\"" + System.currentTimeMillis() + "\"}";
                                        mConnMessageListener.onEvent("lc.connect.status", reponse, new byte[0], 0, 0, "0");
                                    }
                                } else {
                                    mSocketConnectStatus = 0;
                                    reponse = "{\"cmd\":1, \"err_msg\":\"业务连接建立失败!\",\"err_no\":103,"
                                            + "\"sn\":\"" + mConnSn + "\","
                                            + "\"userRequestId\":\"" + (userLc ? mUserRequestId : mRequestId) + "\","
                                            + "\"time\":"
                                            + "\"" + System.currentTimeMillis() + "\"}";
                                    callbackConnErrorMsg(reponse);
                                }
                                // A -200 drop report is also sent, subject to its own latch.
                                try {
                                    mConnErrorJson.put("time", System.currentTimeMillis());
                                    mConnErrorJson.put("err_msg", "ReadThread, Socket close, connect retry!");
                                    mConnErrorJson.put("err_no", -200);
                                    callbackConnDisErrorMsg(mConnErrorJson.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (userLc) {
                                    userLc = false;
                                }
                                LogUtil.i(TAG, "debug 695,time=" + (removeTime - mLastActiveTime));
                                // Closes the socket in the background, then asks for a reconnect
                                // unless the user disconnected.
                                releaseSocket(false);
                                if (!mUserDisconnect) {
                                    connectSocket();
                                }
                            }
                        }
                    }
                }

                try {
                    // The pause sets the polling rate when no read blocks, such as after a null or
                    // closed socket.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    LogUtil.e(TAG, "ReadThread InterruptedException!");
                }
            }
        }
    }

    /**
     * Closes the current socket under its lock, retrying close once after an IOException, then
     * sets status -2 even when there was no socket. Running on its own thread keeps the blocking
     * close out of the synchronized releaseSocket.
     */
    class ReleaseSocketThread extends Thread {
        public void run() {
            if (mSocket != null) {
                synchronized (mSocket) {
                    try {
                        if (!mSocket.isClosed()) {
                            mSocket.close();
                        }
                        LogUtil.i(TAG, "Socket断开连接。。。。。。");
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            mSocket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        LogUtil.d(TAG, "debug 734");
                    }
                }
            } else {
                LogUtil.d(TAG, "debug 736");
            }
            mSocketConnectStatus = -2;
        }
    }

    /**
     * Heartbeat: every 30 s it sends an empty type 16 frame unless the user disconnected. A failed
     * send makes sendMessage request a reconnect, and the server's type 160 or one-byte reply
     * refreshes mLastActiveTime in the reader.
     */
    private Runnable activeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "activeRunnable" + mUserDisconnect);
            if (mUserDisconnect) {
                return;
            }
            SocketMessage socketMsg = new SocketMessage();
            socketMsg.setType(16);
            socketMsg.setMessage("");
            try {
                sendMessage(socketMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
}
