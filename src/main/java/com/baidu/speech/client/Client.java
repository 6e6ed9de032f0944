/*
 * Opens a client connection over a Unix domain socket and hands it to a pair of reader and writer
 * runnables. The socket is either a filesystem-namespace stream socket or an a_2 endpoint under
 * the app's data directory. start picks the transport, builds a ClientThread around the socket and
 * runs it on a single-thread executor; ClientThread then starts the InputThread and OutputThread
 * on their own single-thread executors. close stops both runnables through their flags, tears down
 * the socket and drops the references. getClientInputThread and getClientOutputThread are
 * therefore usable only between a successful start and the next close.
 */
package com.baidu.speech.client;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import com.etsy.net.a_2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Client {

    private static final String TAG = "client";
	private static final String SERVER_NAME = "/data/local/ipc/bf_dir";
    public static final int TYPE_DomainTCP = 0;
    public static final int TYPE_DomainUDP = 1;
    public static final int TYPE_SINGLE_COMMAND = 2;
    /**
     * Selects which branch start and close take; any value other than TYPE_DomainTCP goes down the
     * a_2 path, TYPE_SINGLE_COMMAND included.
     */
    private int mSocketType = TYPE_DomainUDP;
    private LocalSocket localSocket;// unix domain socket tcp
    private ClientThread clientThread;
    private String udpSocketDir = "";
    private String udpSocketFile = "";
    private a_2 localSocketClient;// unix domain socket udp
    /**
     * Runs only ClientThread, whose run returns as soon as it has queued the reader and writer, so
     * this thread is not held by socket I/O.
     */
    private ExecutorService mClientThreadExecutor = Executors
            .newSingleThreadExecutor();

    /**
     * Set true by start and false by close; close does nothing while it is false.
     */
    boolean hasStart = false;


    public void close() {
        if (!hasStart) {
            return;
        }
        // Clearing the flags first lets the writer wake from its wait and exit, and lets the
        // reader return the next time a read yields nothing.
        clientThread.getIn().setStart(false);
        clientThread.getOut().setStart(false);
        try {

            if (mSocketType == TYPE_DomainTCP) {
                if (localSocket != null) {
                    if (localSocket.isConnected()) {
                        localSocket.shutdownInput();
                        localSocket.shutdownOutput();
                        localSocket.close();
                    }
                }
            } else {
                if (localSocketClient != null) {
                    localSocketClient.a();
                    localSocketClient.e();
                }
            }

            hasStart = false;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, e.getMessage());
        } finally {
            // Runs even when teardown threw: the listener is detached so no more callbacks leave
            // the reader, and the executors are shut down. Running tasks are not interrupted and
            // exit on their flags. References are dropped so the next start builds fresh threads.
            clientThread.getIn().setListener(null);
            clientThread.getInputThreadExecutor().shutdown();
            clientThread.getOutputThreadExecutor().shutdown();
            if (mSocketType == TYPE_DomainTCP) {
                localSocket = null;
            } else {
                localSocketClient = null;
            }
            clientThread = null;
            hasStart = false;
        }

    }

    public InputThread getClientInputThread() {
        return clientThread.getIn();
    }

    public OutputThread getClientOutputThread() {
        return clientThread.getOut();
    }

    public boolean isStart() {
        return hasStart;
    }

    public boolean start(int mSocketType, String packageName) {
        LocalSocketAddress addr = null;
        try {
            this.mSocketType = mSocketType;
            // A socket left from an earlier start is dropped here; only the TCP branch assigns a
            // new one.
            localSocket = null;
            if (this.mSocketType == TYPE_DomainTCP) {
                localSocket = new LocalSocket();

                // 连接，地址位于文件系统命名空间
                addr = new LocalSocketAddress(SERVER_NAME,
                        LocalSocketAddress.Namespace.FILESYSTEM);
                Log.w(TAG, "client socket connect");
                localSocket.connect(addr);
                Log.w(TAG, "client socket connected");
                if (!localSocket.isConnected()) {
                    hasStart = false;
                } else {
                    clientThread = new ClientThread(localSocket);
                    mClientThreadExecutor.execute(clientThread);
                }
            } else {
                // For example, a package name of pkg yields the socket file
                // /data/data/pkg/ipc/bf_dir_sdk.
                udpSocketDir = "/data/data/" + packageName + "/ipc";
                udpSocketFile = udpSocketDir + "/bf_dir_sdk";
                localSocketClient = new a_2(udpSocketDir, udpSocketFile, 0);
                Log.w(TAG, "client socket connect");
                clientThread = new ClientThread(localSocketClient);
                mClientThreadExecutor.execute(clientThread);
            }
        } catch (IOException e1) {
            Log.w(TAG, "exception" + e1.getMessage());
            e1.printStackTrace();
            hasStart = false;
            return false;
        }
        hasStart = true;
        return true;
    }

    /**
     * Holds one reader and one writer over the same socket, each on its own single-thread
     * executor, so reads and writes run concurrently.
     */
    private static class ClientThread implements Runnable {
        private InputThread in;

        private OutputThread out;

        private ExecutorService mOutputThreadExecutor = Executors
                .newSingleThreadExecutor();
        private ExecutorService mInputThreadExecutor = Executors
                .newSingleThreadExecutor();

        public ClientThread(LocalSocket client) {
            this.in = new InputThread(client);
            this.out = new OutputThread(client);
        }

        public ClientThread(a_2 client) {
            this.in = new InputThread(client);
            this.out = new OutputThread(client);
        }

        public InputThread getIn() {
            return in;
        }

        public ExecutorService getInputThreadExecutor() {
            return mInputThreadExecutor;
        }

        public OutputThread getOut() {
            return out;
        }

        public ExecutorService getOutputThreadExecutor() {
            return mOutputThreadExecutor;
        }

        @Override
        public void run() {
            // Flags are set before the tasks are queued because OutputThread's flag starts false
            // and its run would otherwise return at once.
            this.in.setStart(true);
            this.out.setStart(true);
            mOutputThreadExecutor.execute(this.out);
            mInputThreadExecutor.execute(this.in);
        }

    }

}
