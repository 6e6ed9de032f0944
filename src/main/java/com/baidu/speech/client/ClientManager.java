/*
 * Process-wide entry point that sends byte messages to a native-side service and fans received
 * angle messages out to registered listeners. For socket types it owns a Client, whose
 * OutputThread carries setMsg payloads and whose InputThread reports values through msgListener.
 * For TYPE_SINGLE_COMMAND no socket is opened; setMsg instead encodes the bytes as Base64 and
 * passes them through AudioManager.setParameters. mSocketType is rewritten by startClient and
 * startClientAsync and decides which path setMsg and closeClient take. setMsg, startClient and
 * closeClient share the instance lock, and the listener list has its own lock.
 */
package com.baidu.speech.client;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.asr.SpeechConstant;
import com.baidu.speech.utils.CFun;
import com.baidu.speech.utils.LogUtil;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.codec.binary.Base64;

/**
 * 类ClientManager.java的实现描述：IPC client
 *
 *
 */
public final class ClientManager {

    private static final String TAG = "ClientManager";
    /**
     * Guarded by its own monitor in every method that changes or walks it; the size shown in log
     * lines is read outside that lock.
     */
    private List<EventListener> listeners = new ArrayList<EventListener>();
    // Sending data type to native layer
    public static boolean enableIPC = true;
    public static final int REQ_MSG_RECOGNIZE_BEGIN = 7;
    public static final int REQ_MSG_RECOGNIZE_END = 8;

    /**
     * Serializes startClientAsync calls so connection attempts do not overlap and do not block the
     * caller.
     */
    private ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();

    private AudioManager mAudioManager;

    private int mSocketType = Client.TYPE_DomainTCP;

    private static volatile ClientManager sInstance;

    private Client mClient;

    private InputThread mIn;

    private OutputThread mOut;

    /**
     * Called from the reader's thread for each wakeup frame; the decimal angle string goes to
     * every listener as CALLBACK_EVENT_WAKEUP_ANGLE, with null and two zeros for the remaining
     * arguments.
     */
    private final MessageListener msgListener = new MessageListener() {

        @Override
        public void Message(String msg) {
            LogUtil.e(TAG, " receive msg: " + msg
                            + ", listeners size = " + listeners.size());
            synchronized (listeners) {
                for (EventListener listener : listeners) {
                    listener.onEvent(SpeechConstant.CALLBACK_EVENT_WAKEUP_ANGLE, msg, null, 0, 0);
                }
            }

        }
    };

    private ClientManager(Context context, int socketType) {
        // With a null context the instance keeps the TCP default and has no AudioManager.
        if (context == null){
            return;
        }
        this.mSocketType = socketType;
        // Taken for every socket type, as startClient may switch to TYPE_SINGLE_COMMAND later and
        // the command path in setMsg depends on it.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Double-checked locking on the volatile field builds one instance; the context and socket
     * type count only on the first call, and later arguments are ignored.
     */
    public static ClientManager getInstance(Context context, int socketType) {
        if (sInstance == null) {
            synchronized (ClientManager.class) {
                if (sInstance == null) {
                    sInstance = new ClientManager(context, socketType);
                }
            }
        }
        return sInstance;
    }

    public void closeClient() {
        LogUtil.e(TAG, "closeClient");
        // Nothing was opened for the command path, so there is nothing to close.
        if (mSocketType == Client.TYPE_SINGLE_COMMAND){
            return;
        }
        synchronized (this) {
            if (mClient != null) {
                // mIn and mOut stay set afterwards; the writer's flag is now false, so setMsg
                // drops messages until the next successful startClient.
                mClient.close();
            }
        }
    }

    public void registerListener(EventListener listener) {
        LogUtil.i(TAG, "[registerListener]listeners.size =" + listeners.size() + ", listener" + listener);
        synchronized (listeners) {
            // Null and already-present listeners are skipped, so each registered listener receives
            // an event once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void sendDataToRom(int beginEnd, int length) {
        if (!enableIPC) {
            return;
        }
        // Payload layout: the begin/end code's bytes followed by the length's bytes, both
        // little-endian, sent as one message through setMsg.
        byte[] dataType = CFun.intToByteArray(beginEnd, ByteOrder.LITTLE_ENDIAN);
        byte[] dataLength = CFun.intToByteArray(length, ByteOrder.LITTLE_ENDIAN);
        byte[] result = new byte[dataType.length + dataLength.length];
        System.arraycopy(dataType, 0, result, 0, dataType.length);
        System.arraycopy(dataLength, 0, result, dataType.length + 0, dataLength.length);
        setMsg(result);
    }

	public void setMsg(byte[] msg) {
		// Same lock as startClient and closeClient, so a send does not run while the client or its
		// threads are being swapped.
		synchronized (this) {

			if (mSocketType == Client.TYPE_SINGLE_COMMAND){
				int len = (msg != null) ? msg.length : 0;
				LogUtil.d(TAG, "AudioManager dataArray.length=" + len);

				String base64ArrayStr = new String(Base64.encodeBase64(msg));
				LogUtil.d(TAG, "AudioManager base64ArrayStr=" + base64ArrayStr);
				LogUtil.d(TAG, "AudioManager base64ArrayStr.length()=" + base64ArrayStr.length());

				// Up to four slots of at most 63 Base64 characters each; 251 characters is the
				// longest string this path sends.
				int pos0 = 63;
				int pos1 = 126;
				int pos2 = 189;
				// Keys become baidu_spil0 to baidu_spil3, one per slot, all packed into a single
				// setParameters string.
				String previx = "baidu_spil";
				String string0 = "";
				String string1 = "";
				String string2 = "";
				String string3 = "";

				String param = "";
				// The quotient counts full 63-character chunks: 12 characters give 0 (all in slot
				// 0), 100 give 1 (63 in slot 0, 37 in slot 1), and 190 give 3 (63, 63, 63 and 1).
				// Slots past the data are sent with empty values.
				switch (base64ArrayStr.length() / pos0) {
					case 0:
						string0 = base64ArrayStr.substring(0);
						param = previx + "0=" + string0 + ";" + previx + "1=;";
						param += ";" + previx + "2=;" + ";" + previx + "3=;";
						mAudioManager.setParameters(param);
						break;

                    case 1:
                        string0 = base64ArrayStr.substring(0, pos0);
                        if (base64ArrayStr.length() > pos0) {
                            string1 = base64ArrayStr.substring(pos0);
                        }
                        param = previx + "0=" + string0 + ";" + previx + "1=" + string1 + ";";
                        param += ";" + previx + "2=;" + ";" + previx + "3=;";
                        mAudioManager.setParameters(param);
                        break;

                    case 2:
                        string0 = base64ArrayStr.substring(0, pos0);
                        string1 = base64ArrayStr.substring(pos0, pos1);
                        if (base64ArrayStr.length() > pos1) {
                            string2 = base64ArrayStr.substring(pos1);
                        }
                        param = previx + "0=" + string0 + ";" + previx + "1=" + string1 + ";";
                        param += ";" + previx + "2=" + string2 + ";" + ";" + previx + "3=;";
                        mAudioManager.setParameters(param);
                        break;

                    case 3:
                        string0 = base64ArrayStr.substring(0, pos0);
                        string1 = base64ArrayStr.substring(pos0, pos1);
                        string2 = base64ArrayStr.substring(pos1, pos2);
                        if (base64ArrayStr.length() > pos2) {
                            string3 = base64ArrayStr.substring(pos2);
                        }
                        param = previx + "0=" + string0 + ";" + previx + "1=" + string1 + ";";
                        param += ";" + previx + "2=" + string2 + ";" + ";" + previx + "3=" + string3 + ";";
                        mAudioManager.setParameters(param);
                        break;

                    // From 252 characters on, nothing is sent and param stays empty.
                    default:
                        Log.i(TAG, "参数非法错误！");
                }

                LogUtil.d(TAG, "param=" + param);

				String after = string0 + string1 + string2 + string3;
				LogUtil.d(TAG, "after=" + string0 + string1 + string2 + string3);

				// Only logs whether the rejoined chunks end with the encoded string; nothing is
				// resent either way.
				if (after.endsWith(base64ArrayStr)) {
					LogUtil.i(TAG, "param split right");
				} else {
					LogUtil.i(TAG, "param split wrong");
				}

            } else {
				// Messages are dropped silently when the client never started or has been closed.
				if (mOut != null &&  mOut.isThreadStart()){
					mOut.setMsg(msg);
				}
            }
        }
    }

	public boolean startClient(int socketType, String packageName) {
		// Written before the early return so setMsg and closeClient follow the newly chosen type
		// even on the command path.
		this.mSocketType = socketType;
		if (mSocketType == Client.TYPE_SINGLE_COMMAND){
			return true;
		}
		LogUtil.e(TAG, "startClient");
		boolean result = false;
		synchronized (this) {
			// The Client is reused across restarts; each start replaces its socket and threads.
			if (mClient == null) {
				mClient = new Client();
			}
			result = mClient.start(socketType, packageName);
			if (result) {
				mIn = mClient.getClientInputThread();
				mOut = mClient.getClientOutputThread();
				// The reader is already running, so any frame it decodes before this line finds no
				// listener and is dropped.
				mIn.setListener(msgListener);
			}
		}
		return result;
	}

    public void startClientAsync(final int socketType, final String packageName) {
        LogUtil.e(TAG, "startClientAsync");
        // The type is recorded at once on the caller's thread, then recorded again by the queued
        // startClient.
        this.mSocketType = socketType;
        if (mSocketType == Client.TYPE_SINGLE_COMMAND){
            return;
        }
        mThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                startClient(socketType,packageName);
            }
        });
    }

	public void unregisterListener(EventListener listener) {
		LogUtil.i(TAG, "[unregisterListener]listeners.size =" + listeners.size() + ", listener" + listener);
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public void unregisterListenerAll() {
		LogUtil.i(TAG, "[unregisterListenerAll]listeners.size =" + listeners.size());
		synchronized (listeners) {
			listeners.clear();
		}
	}
}
