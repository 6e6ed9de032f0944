/*
 * Runs an Android service that keeps one long-lived TCP or TLS socket to a configured host and
 * port, reconnects it, and relays framed messages between that socket and remote clients. Clients
 * use the binder stub to connect, disconnect, post events with a per-request listener and query
 * status. sendMessage builds each length-prefixed frame and writes it on a short-lived
 * SendMessageThread. ConnectSocketThread reopens the socket whenever mSetupSocket is false, then
 * starts ReadThread, sends a connect command and schedules a heartbeat. ReadThread routes incoming
 * frames to the static connection listener or to pending per-request listeners, which the failure
 * helpers flush with JSON errors.
 */
package com.baidu.speech.dcs.connection.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.speech.utils.Policy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DcsLongConnectionService extends Service{
	
	private static final String TAG = DcsLongConnectionService.class.getSimpleName();

	private static final int LOG_LEVEL = 1;

    /**
     * Set only in onDestroy; ConnectSocketThread checks it once per 100 ms loop, so the thread
     * ends after its current pass.
     */
    private boolean mReleaseConnectThread = false;
    
    /**
     * Set only in onDestroy; ends the ReadThread loop after its current iteration.
     */
    private boolean mReleaseReadThread = false;
    
    /**
     * True after the client asks to disconnect. While set, the heartbeat is skipped, automatic
     * reconnects are suppressed, and ReadThread keeps failing pending requests instead of reading.
     */
    private boolean mUserDisconnect;
    
    /**
     * Handshake flag with ConnectSocketThread: connectSocket clears it to request a new socket,
     * and the thread sets it back to true once a socket is open.
     */
    private boolean mSetupSocket = false;
    
    /**
     * Time of the last heartbeat reply, which is a frame whose length header equals 1. Zero means
     * none since the last connect, so ReadThread's 8-second staleness check is skipped.
     */
    private long mLastActiveTime = 0;
	
	private Context mContext;
	
	private ConnectSocketThread mConnectSocket;
	
	private ReadThread mReadThread;
	
    /**
     * Pending posted events keyed by the caller's listenerKey. An entry is removed when a type 162
     * reply arrives for its key, when it is reported failed, or when the client removes it. A
     * second post with the same key replaces the first listener.
     */
    private  ConcurrentHashMap<String,MessageObject> mPostEventListeners = new ConcurrentHashMap<String, MessageObject>();
	
	/**
	 * Static, so one listener is shared by every instance and by setConnMessageListener; it
	 * receives lc.connect, lc.disconnect, lc.data and lc.senddata.error events.
	 */
	private static ISocketMessageListener connMessageListener;
	
	/**
	 * Replaced on each successful connect but never set back to null; releaseSocket only closes
	 * it, so isSocketClose is the way to tell whether it is usable.
	 */
	private Socket mSocket;

    /**
     * Built lazily once with the default key and trust managers (all null arguments to init) and
     * then reused for every TLS connect.
     */
    private static SSLContext sSSLContext = null;
    /**
     * Serial of the current connection, regenerated on each connect. It is embedded in every error
     * JSON and in each outgoing type 18 message.
     */
    private static String mConnSn = "";
	
	/**
	 * Created once on the first successful connect and shut down in resetLongConnStatus; later
	 * reconnects reuse the same schedule.
	 */
	private ScheduledExecutorService activeThreadService ;
	
	public static String getConnSn() {
	    return mConnSn;
	}
	
	/**
	 * Sends the type 17 control message with cmd 1, the connect command, on its own thread right
	 * after a socket opens. It first draws a fresh UUID serial, so replies and errors after this
	 * point carry the new serial.
	 */
	private Runnable connRunnable = new Runnable() {
		
		@Override
		public void run() {
            mConnSn = UUID.randomUUID().toString();
            SocketMessage message = new SocketMessage();
			message.setType(17);
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("cmd", 1);
				jsonObject.put("sn", mConnSn);
				jsonObject.put("app", Policy.app(mContext));
				jsonObject.put("ver", Policy.ver(mContext));
				jsonObject.put("pfm", Policy.pfm(mContext));
                jsonObject.put("pam", Util.getDcsLCPam());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The JSON is built even if a put fails; a JSONException only drops the remaining
			// fields.
			message.setControlMessage(jsonObject.toString(),mContext);
            try {
			    sendMessage(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
		}
	};
	
	@Override
	public void onCreate() {
		super.onCreate();
		LocalLog.i(TAG, "onCreate()");
		this.mContext = this;
		this.mUserDisconnect = false;
	}
	
	
	@Override
    public IBinder onBind(Intent intent) {
		LocalLog.i(TAG, "onbind(Intent intent) ");
        return mBinder;
    }
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		LocalLog.i(TAG, "onStartCommand(Intent intent, int flags, int startId)");
		this.mContext = this;
		this.mUserDisconnect = false;
		if(null != mSocket){
			releaseSocket();
		}		
		connectSocket();	
        return START_STICKY;
    }
	
	
	@Override
    public void onRebind(Intent intent) {
		LocalLog.i(TAG, "onReBind(Intent intent)");
        super.onRebind(intent);
    }
	
	/**
	 * The release flags stop both loops. resetLongConnStatus closes the socket, stops the
	 * heartbeat and discards pending listeners without notifying them.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalLog.i(TAG, "onDestroy()");
		this.mReleaseReadThread = true;
		this.mReleaseConnectThread = true;
		
		resetLongConnStatus();
	}
	
	@Override
    public boolean onUnbind(Intent intent) {
		LocalLog.i(TAG, "onUnbind(Intent intent)");
		return super.onUnbind(intent);
	}
	
	/**
	 * Binder handed to clients in onBind. Its methods run on binder threads, which is why the
	 * pending map is guarded by its own lock.
	 */
	private Binder mBinder = new ISocketServiceInterface.Stub() {

		@Override
		public void removeConnMessageListener() throws RemoteException {
			LocalLog.i(TAG, "removeConnMessageListener");
			connMessageListener = null;
		}

		@Override
		public void addConnMessageListener(ISocketMessageListener listener) throws RemoteException {
			LocalLog.i(TAG, "addMessageListener");
			DcsLongConnectionService.connMessageListener = listener;
		}

		@Override
		public void dcsConnect() throws RemoteException {
			LocalLog.i(TAG, "connectSocket");
			mUserDisconnect = false;
			LocalLog.i(TAG, "mUserDisconnect="+mUserDisconnect);
			releaseSocket();
			connectSocket();
		}

		@Override
		public void disDcsConnect() throws RemoteException {
			LocalLog.i(TAG, "disConnectSocket");
			mUserDisconnect = true;
			LocalLog.i(TAG, "mUserDisconnect2="+mUserDisconnect);
			if(isSocketClose()){
				LocalLog.i(TAG, "Socket已经断开了");
				String reponse = "{\"err_msg\":\""+ "dcsConnect is disconnecting, disDcsConnect failed!"
					    +"\",\"err_no\":-106,\"sn\":\""+ mConnSn + "\",\"time\":"
					    +System.currentTimeMillis()+"}";
				if (connMessageListener != null) {
					try {
						connMessageListener.onEvent("lc.disconnect", reponse, new byte[0], 0,0);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}else{
				disconSocket();	
			}			
			
		}

		@Override
		public void postEvent(SocketMessage message,ISocketMessageListener listener)
				throws RemoteException {
			LocalLog.i(TAG, "sendMessage");
            // A null message is reported to the listener with err_no -100 and is never registered.
            if(message == null) {
                LocalLog.e(TAG, "message is null, sendMessage fail");
                String reponse = "{\"err_msg\":\""+ "succeed"
                        +"\",\"err_no\":-100,\"sn\":\""+ mConnSn + "\",\"time\":"
                        +System.currentTimeMillis()+"}";
                postEventFailCallBack(reponse,listener);
                return;
            }
			LocalLog.i(TAG, "发送消息："+ "params=" + message.getMessage() + message.getType());
			
			// The entry stores the post time, which the 16-second check in needReleaseSocket and
			// the 11-second check in postEventLongFailCallBack measure against.
			synchronized (mPostEventListeners) {
				String listenerKey = message.getListenerKey();
				LocalLog.i(TAG, "listenerKey=" + listenerKey + ",listener=" + listener);
				long postTime = System.currentTimeMillis();
				MessageObject messageObject = new MessageObject(postTime ,listener);
				mPostEventListeners.put(listenerKey,messageObject);
			}
			
			// A closed socket fails every pending entry, including the one just added, with err_no
			// -102. Passing false means no lc.disconnect is sent on this path.
			if (isSocketClose()) {
	            LocalLog.i(TAG, "debug 103");
	            LocalLog.i(TAG, "mUserDisconnect, 请先连接Socket" + mUserDisconnect);
	            // Reconnects only when the user has not asked to disconnect.
	            if (!mUserDisconnect) {
        			connectSocket();
	            }
	        
	            String reponse = "{\"err_msg\":\""+ "Socket close, sendMessage failed!"
                            +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
                            +System.currentTimeMillis()+"}";
	            postEventFailCallBack(reponse, false);
			}else if (needReleaseSocket()) {
	            LocalLog.i(TAG, "debug 1226");
				releaseSocket();
			}else {
	            LocalLog.i(TAG, "debug 110");
                try {
                    sendMessage(message);
                } catch(RemoteException e) {
                    e.printStackTrace();
                    LocalLog.i(TAG, "debug 116");
                }
			} 
		}

		@Override
		public void removePostEventListener(String listenerKey,
				ISocketMessageListener listener) throws RemoteException {
			LocalLog.i(TAG, "removeMessageListener");
			synchronized (mPostEventListeners) {				
				// Empty or null keys are ignored.
				if (!TextUtils.isEmpty(listenerKey)) {
					mPostEventListeners.remove(listenerKey);
				}				
			}
		}

		@Override
		public boolean isConnected() throws RemoteException {
			LocalLog.i(TAG, "isServerClose");
			return !isSocketClose();
		}

	};
	
    /**
     * Starts rather than binds the service, so onStartCommand runs and opens the socket.
     */
    public static void startDcsService(Context context) {
		if(context == null){
			LocalLog.i(TAG, "context==null，长链接启动失败！");
			return;
		}
		Intent service = new Intent(context, DcsLongConnectionService.class);
		context.startService(service);
	}
	
	public static void setConnMessageListener(ISocketMessageListener connMessageListener){
		LocalLog.e(TAG, "setConnMessageListener");
		DcsLongConnectionService.connMessageListener = connMessageListener;
	}
	
	/**
	 * Synchronized so that concurrent callers create at most one ConnectSocketThread. Later calls
	 * only clear mSetupSocket, which the running thread picks up within about 100 ms.
	 */
	public synchronized void connectSocket(){
		if (mConnectSocket == null) {
			mConnectSocket = new ConnectSocketThread();
			mConnectSocket.start();
		}
		mSetupSocket = false;
		LocalLog.i(TAG, "connectSocket 17333");
	}
	
	/**
	 * Sends the disconnect command (type 17, cmd 0) with the current serial. The server's type 161
	 * reply with cmd 0 triggers the socket release in ReadThread.
	 */
	public void disconSocket(){
		SocketMessage message = new SocketMessage();
		message.setType(17);
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cmd", 0);
			jsonObject.put("sn", mConnSn);
			jsonObject.put("app", Policy.app(mContext));
			jsonObject.put("ver", Policy.ver(mContext));
			jsonObject.put("pfm", Policy.pfm(mContext));
            jsonObject.put("pam", Util.getDcsLCPam());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		message.setControlMessage(jsonObject.toString(),mContext);
		
		try {
            sendMessage(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Long-lived reconnect loop: every 100 ms, if mSetupSocket is false, it opens a socket.
	 * Failures are reported as lc.disconnect with cmd -1 and err_no -102, then retried on the next
	 * pass.
	 */
	class ConnectSocketThread extends Thread{
		
		@Override
		public void run() {
			super.run();

			while (!mReleaseConnectThread) {	
				if (!mSetupSocket) {						
					try {		
                        LocalLog.i(TAG, "connectSocket 176 ");
                        // A value of 1 selects TLS; any other value selects a plain socket.
                        int isOnline = Util.isDcsLCSSlSocket();
                        if (isOnline == 1) { 
	                        if (sSSLContext == null) {
	                        	try{
		                            sSSLContext = SSLContext.getInstance("TLS");
		                            // 使用系统默认的证书校验
		                            sSSLContext.init(null, null, null);
	                        	}catch(Exception e){
	                        		e.printStackTrace();
	                        	}
	                        	
	                        }
	                        
	                        // If building the shared context failed, the platform default TLS
	                        // socket factory is used instead.
	                        SSLSocketFactory factory = sSSLContext != null ? sSSLContext.getSocketFactory(): (SSLSocketFactory) SSLSocketFactory.getDefault();
	                        SSLSocket sslSocket = (SSLSocket) factory.createSocket(Util.getDcsLCUrl(),Util.getDcsLCPort());
	                        try {
	                        LocalLog.i(TAG, "isOnline= " + isOnline + ", SERVER_HOST=" +Util.getDcsLCUrl() + ", SERVER_PORT=" + Util.getDcsLCPort());
	                        // An 8-second read timeout, so a blocked read in ReadThread ends with
	                        // an IOException that its timeout logic handles.
	                        sslSocket.setSoTimeout(8000);
	                        // Allows only TLS 1.2, and the handshake runs here so that certificate
	                        // errors surface before the socket is published.
	                        sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
	                        sslSocket.startHandshake();
	                        // The handshake does not check the host name itself, so the default
	                        // HTTPS verifier checks the session against the configured host. A
	                        // mismatch closes the socket and throws into the outer catch.
	                        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	                        if (!hostnameVerifier.verify(Util.getDcsLCUrl(), sslSocket.getSession())) {
	                            sslSocket.close();
	                            throw new SSLPeerUnverifiedException("Host name does not match the server certificate: " + Util.getDcsLCUrl());
	                        }
	                        } catch (IOException e) {
	                            sslSocket.close();
	                            throw e;
	                        }
	                        // The swap happens while holding the previous socket's monitor, so it
	                        // waits for any write or stream fetch in progress on that object.
	                        if (mSocket != null) {
		        				synchronized (mSocket) {
		        					mSocket = sslSocket;
		        				}
	        				} else {
	        					mSocket = sslSocket;
	        				}
                        }else {
		                    // A plain socket gets the same 8-second read timeout but no handshake.
		                    Socket socket = new Socket(Util.getDcsLCUrl(),Util.getDcsLCPort());
		                    socket.setSoTimeout(8000);
		                    if (mSocket != null) {
		        				synchronized (mSocket) {
		        					mSocket = socket;
		        				}
	                        } else {
	                            mSocket = socket;
	                        }
	                        LocalLog.i(TAG, "isOnline= " + isOnline + ", SERVER_HOST=" + Util.getDcsLCUrl() + ", SERVER_PORT_QA=" + Util.getDcsLCPort());
                        }

						LocalLog.i(TAG, "Socket连接成功。。。。。。");
						// ReadThread is started once and keeps running across reconnects, reading
						// from whichever socket mSocket refers to.
						if (mReadThread == null) {
							LocalLog.i(TAG, "mReadThread == null");
							mReadThread = new ReadThread();
							mReadThread.start();

						}
						
						// Zero disables ReadThread's heartbeat-staleness check until the new
						// connection gets its first heartbeat reply.
						mLastActiveTime = 0;
						
						new Thread(connRunnable).start();
						
						// The heartbeat starts immediately and repeats every 3000 ms.
						if (activeThreadService == null) {
							activeThreadService = Executors
									.newSingleThreadScheduledExecutor();
							activeThreadService.scheduleAtFixedRate(activeRunnable, 0, 3000L, TimeUnit.MILLISECONDS);
						}
						
						// Set last, so if any step above throws, the flag stays false and the next
						// pass retries.
						mSetupSocket = true;

	
	            	} catch (Exception e) {
		                e.printStackTrace();
	            		try {
        					String reponse = "{\"cmd\":-1,\"err_msg\":\"" + "长连接建立失败(ConnectSocketThread，socket初始化失败)!"
        							+ "\",\"err_no\":-102,\"sn\":\"" + mConnSn + "\",\"time\":"
        							+ System.currentTimeMillis() + "}";
        					if (connMessageListener != null) {
        						connMessageListener.onEvent("lc.disconnect", reponse, new byte[0], 0, 0);
        					}
        					LocalLog.i(TAG, reponse);
							
						} catch (RemoteException e2) {
							e2.printStackTrace();
						}
	            		releaseSocket();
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
	
	/**
	 * Heartbeat task run every 3 s: a type 16 frame with an empty body.
	 */
	private Runnable activeRunnable = new Runnable() {
		
		@Override
		public void run() {
			LocalLog.i(TAG, "activeRunnable" + mUserDisconnect);
			// Skipped while the user has asked to disconnect, so no heartbeat traffic or
			// reconnects start from here.
			if (mUserDisconnect) {
				return;
			}
			SocketMessage message = new SocketMessage();
			message.setType(16);
			message.setMessage("");
			try {
				sendMessage(message);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Reports true only when the active network reports connected and its state is CONNECTED. It
	 * is false with no context, no ConnectivityManager or no active network.
	 */
	public boolean isNetworkAvailable() {
        if (mContext == null) {
            return false;
        }
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * The socket counts as closed if it is missing, closed, the network is unavailable, or the
	 * check itself throws. A socket that is open but has a dead peer still counts as open here.
	 */
	public boolean isSocketClose(){
		try {
			if (mSocket != null) {	
				synchronized (mSocket) {
					if(mSocket.isClosed() || !isNetworkAvailable()){
						LocalLog.i(TAG, "debug 711");
						return true;
					}else {
						LocalLog.i(TAG, "debug 708");
						return false;
					}
				}				
			}else {
				LocalLog.i(TAG, "debug 743");
				LocalLog.i(TAG, "debug 711");
				return true;
			}

		} catch (Exception e) {
			LocalLog.i(TAG, "debug 713");
			return true;
		}
	}
	
	/**
	 * Unlike the failure helpers, this clears pending listeners without calling them back.
	 */
	private void resetLongConnStatus(){
		releaseSocket();
		if(activeThreadService != null && !activeThreadService.isShutdown()){
			activeThreadService.shutdown();
		}
		if(mPostEventListeners.size()>0){
			mPostEventListeners.clear();
		}
	}

	/**
	 * Two passes: the first reports each entry 16000 ms or older and marks it failed, the second
	 * removes the marked ones. If any entry expired, the shared listener also gets lc.disconnect.
	 * For example, an entry posted 17 s ago is failed while a 5 s old one stays.
	 */
	private boolean needReleaseSocket() {
		LocalLog.i(TAG, "needReleaseSocket, mPostEventListeners.size()=" + mPostEventListeners.size());
		boolean needReleaseSocket = false;
		String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed, needReleaseSocket!"
	                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
	                +System.currentTimeMillis()+"}";
		synchronized (mPostEventListeners) {
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "needReleaseSocket, 7881");
				MessageObject messageObject = map.getValue();    
		        ISocketMessageListener mISocketMessageListener = null;
	            if (messageObject != null) {
	            	mISocketMessageListener = messageObject.mISocketMessageListener;
	            }
	            long postTime = messageObject.mPostTime;
	            if (System.currentTimeMillis() - postTime  >= 16000L) {
		            postEventFailCallBack(reponse,mISocketMessageListener);
		            messageObject.mIsFail = true;
		            needReleaseSocket = true;
	            } 
			}
			
			// Removal happens in a separate pass after all callbacks have been made.
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "needReleaseSocket, 7931");
				MessageObject messageObject = map.getValue();    
		        
	            if (messageObject != null && messageObject.mIsFail) {
	    			mPostEventListeners.remove(map.getKey());
	            } 
			}
		}
		
		if (needReleaseSocket) {
			if (connMessageListener != null) {
				try {
					connMessageListener.onEvent("lc.disconnect", reponse, new byte[0], 0,0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		
		return needReleaseSocket;
		
	}
	
	/**
	 * Closes the current socket under its monitor; if close throws, it tries once more. mSocket
	 * itself is left in place.
	 */
	class ReleaseSocketThread extends Thread{
		@Override
		public void run() {

            if (mSocket != null) {
				synchronized (mSocket) {
					try {
						if (!mSocket.isClosed()) {
							mSocket.close();
						}
						LocalLog.i(TAG, "Socket断开连接。。。。。。");
					} catch (IOException e) {
						e.printStackTrace();
						try {
							mSocket.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
            			LocalLog.i(TAG, "debug 734");
					}
				}

			}else {
				LocalLog.i(TAG, "debug 736");
			}
		}
	}
	
	
	/**
	 * Closing runs on its own thread, so a caller returns before the socket is actually closed.
	 */
	private synchronized void releaseSocket() {	
		ReleaseSocketThread releaseSocketThread = new ReleaseSocketThread();
		releaseSocketThread.start();
	}
	
	
	/**
	 * Single reader started on the first connect. Each pass reads one frame: a 4-byte length (type
	 * byte plus JSON), a type byte, the JSON text, then data_len bytes of binary data. It sleeps
	 * 100 ms between passes.
	 */
	class ReadThread extends Thread{

		private String reponse = "";
		
		public ReadThread() {

		}
		
		@Override
		public void run() {
			super.run();
			while (!mReleaseReadThread) {
				LocalLog.i(TAG, "debug 530, mUserDisconnect="+mUserDisconnect);
				// While the user has disconnected, every pass fails all pending requests as a
				// network error instead of reading.
				if (mUserDisconnect) {
					postEventLongFailCallBack(true);
				}else {
		    		LocalLog.i(TAG, "debug 5301");
					if(null == mSocket){
	        			LocalLog.i(TAG, "ReadThread run 554 " );
	        			if (!mUserDisconnect) {
	        				connectSocket();
	    				}
					} else {
					LocalLog.i(TAG, "debug 5302");
					
		        	// The label lets error paths skip the rest of the frame handling and go
		        	// straight to the 100 ms sleep.
		        	readMessage:
		        	try {
		        		boolean readMessageFail = false;
		        		// A closed socket fails every pending request with -102 and lc.disconnect,
		        		// then reconnects unless the user disconnected.
		        		if (isSocketClose()) {
						    String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed!"
	                                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
	                                +System.currentTimeMillis()+"}";
							LocalLog.i(TAG, "debug 592");
							postEventFailCallBack(reponse);
							if (!mUserDisconnect) {
								connectSocket();
							}
							break readMessage;
		        		}
		        		
			    		DataInputStream dis;	
						// The stream is fetched under the socket lock, but the read itself happens
						// outside it, so writers are not blocked while a read waits.
						synchronized (mSocket) {
				    	 	
			        		LocalLog.i(TAG, "ReadThread run 412 " );
			                dis = new DataInputStream(mSocket.getInputStream());				   	        
			        		
						}
						reponse = "";
						int dataLen = 0;
			            byte[] header = new byte[4];
			            // readFully blocks until all 4 header bytes arrive, or until the 8-second
			            // read timeout throws.
			            dis.readFully(header, 0, 4);
			            dataLen = Util.byteArrayToInt(header);
			        
			            // The mask turns the signed byte into 0..255 so it can be compared with
			            // 0xA0..0xA3, which are 160 to 163.
			            int dataType = dis.readByte() & 0xff;
			            LocalLog.i(TAG, "readData dataType : " + dataType);
			            
			            if (dataType < 0xA0 || dataType > 0xA3) {
			            	readMessageFail = true;
			            } else {
			            	LocalLog.i(TAG, "readData dataLen : " + dataLen);
			            	// The header counts the type byte, so the JSON body is dataLen - 1
			            	// bytes. For example, a header of 10 means 9 JSON bytes. The accepted
			            	// range is 2 to 1048575.
			            	if(dataLen > 1 && dataLen < 1048576){
		                    LocalLog.i(TAG, "readData dataLen : " + dataLen);
		                    byte[] dataTmp = new byte[dataLen - 1];
		                    int readSize = 0;
		                    // read may return fewer bytes than asked, so it loops until the whole
		                    // body has arrived.
		                    while (readSize < dataLen - 1) {
		                        readSize += dis.read(dataTmp, readSize, dataLen - 1 - readSize);
		                    }
		                    reponse = new String(dataTmp);
		                    LocalLog.i(TAG, "response: " + reponse);

			            	} else if(dataLen == 1) {
							mLastActiveTime = System.currentTimeMillis();
		                    LocalLog.i(TAG, "mLastActiveTime="+mLastActiveTime);
			            	} else {
			            	readMessageFail = true;
		                	}
			            }

		        		
			            // An unknown type or bad length fails all pending requests and releases
			            // the socket. The loop then sees the closed socket and reconnects.
			            if(readMessageFail){
						    String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed!"
	                                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
	                                +System.currentTimeMillis()+"}";
							LocalLog.i(TAG, "debug 635");
							postEventFailCallBack(reponse);
							releaseSocket();
							break readMessage;	
			            }
		                
			            JSONObject responseJsonObject = null;
			            int dataLenForData = 0;
			            // The JSON is parsed once and reused by the type checks below. Parse
			            // errors leave it null and data_len at 0.
			            if(reponse!=null&&reponse.length()>0){
			            	try {
			            		responseJsonObject = new JSONObject(reponse);
			            		dataLenForData=responseJsonObject.optInt("data_len");

			            		int errNo = responseJsonObject.optInt("err_no");
			            		// Server error 2014 fails everything and releases the socket, but
			            		// routing of this frame still continues below.
			            		if (errNo == 2014) {
		        				    String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed!"
		                                    +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
		                                    +System.currentTimeMillis()+"}";
									LocalLog.i(TAG, "debug 635，err_no=" + errNo);
									postEventFailCallBack(reponse);
									releaseSocket();
								}
	                            
	                        } catch (JSONException e) {
	                            e.printStackTrace();
	                        }
		            	}
		        		// The placeholder stays one byte long when the frame carries no binary
		        		// data.
		        		byte[] data = new byte[1];
			            
			            // Binary data that follows the JSON is read in full only when 0 < data_len
			            // < 1048576; when present, it also replaces the response text.
			            if(dataLenForData>0 && dataLenForData< 1048576){
		                    LocalLog.i(TAG, "readData data_len : " + dataLenForData);
		                    data = new byte[dataLenForData];
		                    int readSize = 0;
		                    while (readSize < dataLenForData) {
		                        readSize += dis.read(data, readSize, dataLenForData - readSize);
		                    }
		                    if(data.length>0)
		                        reponse = new String(data);
			            }
			            // Type 160 frames are consumed and not passed on.
			            if(dataType == 160)
			            	break readMessage;
			            else if(dataType == 162){//对异步接口的call_back data data replay 根据listenerKey 回到调用普适接口的业务层
			                String responseListenerkey = "";
			                if (responseJsonObject != null) {
			                	String sdkData = responseJsonObject.optString("sdk_data");
				                if (!TextUtils.isEmpty(sdkData)) {
									try {
										responseListenerkey = new JSONObject(sdkData).optString("responseListenerkey");
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
				                }
							}
			                
							// Only a reply whose sdk_data names a key that is still pending
							// reaches a listener; the entry is then removed, so each request gets
							// at most one reply.
							if (!TextUtils.isEmpty(responseListenerkey)) {
								synchronized (mPostEventListeners) {
									MessageObject messageObject = mPostEventListeners.get(responseListenerkey);
									ISocketMessageListener mPostEventListener = null;
									if (messageObject != null) {
										mPostEventListener = messageObject.mISocketMessageListener;
									}
									
									if (mPostEventListener != null) {
									    LocalLog.i(TAG, "postEventListener，response : " + reponse + ",data_len=" + dataLenForData);
										// Without binary data, the reply text is delivered as
										// lc.senddata.error; with data, only the bytes are
										// delivered as lc.data.
										if(dataLenForData <= 0){
							                postEventFailCallBack(reponse, mPostEventListener);
				                       }else{
									      mPostEventListener.onEvent("lc.data", "", data, 0, 0);
								        }
							            LocalLog.i(TAG, "postEventFailCallBack, 620");
										mPostEventListeners.remove(responseListenerkey);
									}
								}
								
							}
			            }else if(dataType == 163){
				            if(connMessageListener!=null){
					            if(dataLenForData <= 0){
					                connMessageListener.onEvent("lc.senddata.error",reponse,new byte[0],0,0); 
					            } else{
					                connMessageListener.onEvent("lc.data","",data,0,0); 
					            }
							} 
						}else if(dataType == 161 && responseJsonObject!=null){
							if(responseJsonObject.optInt("cmd")==0){
								int err_no = responseJsonObject.optInt("err_no",-1);
								// A missing err_no defaults to -1, so the socket is released only
								// on a successful or non-negative disconnect reply.
								if (err_no >= 0) {
									releaseSocket();
								}
								if(connMessageListener!=null){
									connMessageListener.onEvent("lc.disconnect",reponse,new byte[0],0,0);
									LocalLog.i(TAG, "cmd=0, connMessageListener != null");
								}else{
									LocalLog.i(TAG, "cmd=0, connMessageListener == null");
								}
							}else{
								if (connMessageListener != null) {
									connMessageListener.onEvent("lc.connect",reponse,new byte[0],0,0);
									LocalLog.i(TAG, "cmd=1, connMessageListener != null");
								}else{
									LocalLog.i(TAG, "cmd=1, connMessageListener == null");
								}
							}	
						}

					} catch (SSLProtocolException e) {
					    String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed!"
                                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
                                +System.currentTimeMillis()+"}";
						postEventFailCallBack(reponse);
						LocalLog.i(TAG, "SSLProtocolException ");
						releaseSocket();
						if (!mUserDisconnect) {
							connectSocket();
						}
					} catch (IOException e) {
						long currentTime = System.currentTimeMillis();
                        LocalLog.i(TAG, "currentTime="+currentTime);
                        LocalLog.i(TAG, "云端push信息为空~,"+ "currentTime= "+ currentTime);
                        LocalLog.i(TAG, "云端push信息为空~,"+ "mLastActiveTime= "+ mLastActiveTime);
						LocalLog.i(TAG, "云端push信息为空~,"+ "timeInternal= "+ (currentTime-mLastActiveTime));
						e.printStackTrace();
						// For example, with the last reply at t=0 and a timeout at t=9000, 9000 >=
						// 8000 means the connection is treated as dead.
						if (mLastActiveTime != 0 && (currentTime-mLastActiveTime) >= 8000L) {
							LocalLog.i(TAG, "mLastActiveTime != 0 && currentTime - mLastActiveTime >= 8 s");
						    String reponse = "{\"err_msg\":\""+ "Socket net close, readMessage failed!"
                                    +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
                                    +System.currentTimeMillis()+"}";
							postEventFailCallBack(reponse);
						}
						else 
						if (!postEventLongFailCallBack(true)) {
							postEventLongFailCallBack(true);
							break readMessage;
						}
						// Reached after a stale-heartbeat failure or when some pending request was
						// 11 s or older.
						releaseSocket();
					}catch (RemoteException e) {
						postEventLongFailCallBack(true);
						LocalLog.i(TAG, "长连接读数据失败(RemoteException)!");
						e.printStackTrace();
					}catch (OutOfMemoryError e) {
						postEventLongFailCallBack(false);
		                LocalLog.e(TAG, "长连接读数据失败(OutOfMemoryError)!");
		                e.printStackTrace();
		            }catch (ArrayIndexOutOfBoundsException e) {
		            	postEventLongFailCallBack(false);
		                e.printStackTrace();
		            }catch (Exception e) {
		            	LocalLog.i(TAG, "debug 692");
						postEventLongFailCallBack(false);
						e.printStackTrace();
					}
					}
				}
				
				
				// The pause also bounds how fast the failure paths above can repeat.
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					LocalLog.e(TAG, "ReadThread InterruptedException!");
				}
				
				
			}
		}
	}
	
	
	/**
	 * Fails entries older than 11000 ms, or every entry when isNetError is true, then removes them
	 * and sends lc.disconnect if any failed. It returns true only if some entry was 11 s or older,
	 * whatever isNetError is.
	 */
	private boolean postEventLongFailCallBack(boolean isNetError) {
		LocalLog.i(TAG, "postEventLongFailCallBack, mPostEventListeners.size()=" + mPostEventListeners.size());
		boolean exitThread = false;
		boolean timeOut = false;
		String reponse = "{\"err_msg\":\""+ "Socket close, readMessage failed, postEventLongFailCallBack!"
	                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
	                +System.currentTimeMillis()+"}";
		synchronized (mPostEventListeners) {
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "postEventFailCallBack, 7881");
				MessageObject messageObject = map.getValue();    
		        ISocketMessageListener mISocketMessageListener = null;
	            if (messageObject != null) {
	            	mISocketMessageListener = messageObject.mISocketMessageListener;
	            }
	            long postTime = messageObject.mPostTime;
	            long elapsed = System.currentTimeMillis() - postTime;
	            if (elapsed >= 11000L) {
	            	timeOut = true;
	            }
	            // With isNetError true, an entry posted 2 s ago is also failed, while timeOut
	            // stays false for it.
	            if (isNetError || elapsed >= 11000L) {
		            postEventFailCallBack(reponse,mISocketMessageListener);
		            messageObject.mIsFail = true;
		            exitThread = true;
	            } 
			}
			
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "postEventFailCallBack, 7931");
				MessageObject messageObject = map.getValue();    
		        
	            if (messageObject != null && messageObject.mIsFail) {
	    			mPostEventListeners.remove(map.getKey());
	            } 
			}
		}
		
		if (exitThread) {
			if (connMessageListener != null) {
				try {
					connMessageListener.onEvent("lc.disconnect", reponse, new byte[0], 0,0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		
		return timeOut;
		
	}
	
	
	/**
	 * Fails every pending entry with the given JSON, then empties the map. needDisConn decides
	 * whether the shared listener also hears lc.disconnect.
	 */
	private void postEventFailCallBack(String reponse,boolean needDisConn) {
		LocalLog.i(TAG, "postEventFailCallBack, mPostEventListeners.size()=" + mPostEventListeners.size());
		synchronized (mPostEventListeners) {
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "postEventFailCallBack, 788");
				MessageObject messageObject = map.getValue();    
				ISocketMessageListener mISocketMessageListener = null;
				if (messageObject != null) {
					mISocketMessageListener = messageObject.mISocketMessageListener;
		    		LocalLog.i(TAG, "postEventFailCallBack, 928");
				}else {
		    		LocalLog.i(TAG, "postEventFailCallBack, 930");
				}
				postEventFailCallBack(reponse, mISocketMessageListener);
			}
			// ConcurrentHashMap iteration tolerates removal, so entries can be deleted while
			// walking the entry set.
			for (Map.Entry<String, MessageObject> map : mPostEventListeners.entrySet()) {
	    		LocalLog.i(TAG, "postEventFailCallBack, 793");
				mPostEventListeners.remove(map.getKey());
			}
		}
		
		if (needDisConn) {
			if(connMessageListener!=null){
				try {
					connMessageListener.onEvent("lc.disconnect",reponse,new byte[0],0,0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Delivers an error string as lc.senddata.error with empty data; a null listener is ignored
	 * and binder errors are only logged.
	 */
	private static void postEventFailCallBack(String reponse,ISocketMessageListener listener) {
		LocalLog.i(TAG, "postEventFailCallBack, 609 reponse="+reponse + ",listener=" + listener );
		if(listener != null) {
			try {
				listener.onEvent("lc.senddata.error",reponse,new byte[0],0,0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as the two-argument form, with the lc.disconnect notice always sent.
	 */
	private void postEventFailCallBack(String reponse) {

		postEventFailCallBack(reponse,true);
	}
	
	/**
	 * Writes one prebuilt frame on its own thread so callers never block on socket I/O. mLength
	 * and mType are used only for logging.
	 */
	class SendMessageThread extends Thread{
		byte[] mData;
		int mLength = -1;
		int mType = -1;
		SocketMessage message;
		
		SendMessageThread(byte[] data,int length,int type,SocketMessage message) {
			this.mData = data;
			this.mLength = length;
			this.mType = type;
			this.message = message;
		}
		
		@Override
		public void run() {
	        DataOutputStream dos;
	        try {
			
				// The write and flush run under the socket monitor so that frames from different
				// threads are not interleaved.
				if (mSocket != null) {						
						synchronized (mSocket) {
						    dos = new DataOutputStream(mSocket.getOutputStream()); 	
						    LocalLog.i(TAG, "发送消息："+ "!!!" + mData.toString() + ", length="+(mLength-4)+", type="+mType+", gzipParams="+message.getMessage());
				            dos.write(mData);
					        dos.flush();
						}
	
				} else {
				    LocalLog.e(TAG, "发送消息失败 ！Socket == null.");
					// A failed type 18 send reports err_no -104 only to that request's listener,
					// then reconnects unless the user disconnected.
					if(message.getType() == 18){
						String listenerKey = message.getListenerKey();						
						String reponse = "{\"err_msg\":\""+ "sendMessage：sendData失败"
				                +"\",\"err_no\":-104,\"sn\":\""+ mConnSn + "\",\"time\":"
				                +System.currentTimeMillis()+"}";
						postErrorMessage(listenerKey, reponse);
	    				if (!mUserDisconnect) {
	    					connectSocket();
	    				}
					} else if(message.getType() == 17){
				        String reponse = "{\"cmd\":-1,\"err_msg\":\""+ "sendMessage：网络连接建立失败"
				                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
				                +System.currentTimeMillis()+"}";
				        String params = message.getMessage();
				        int cmd = 1;
		                try {
		                    JSONObject jsonObject= new JSONObject(params);
		                    cmd = jsonObject.optInt("cmd");
		                } catch(JSONException e) {
		                    e.printStackTrace();
		                }
		                if(cmd==0){
		                	String reponse2 = "{\"cmd\":0,\"err_msg\":\""+ "succ.SendMessage：socket close, 网络断开成功"
					                +"\",\"err_no\":"+0+",\"sn\":\""+ mConnSn + "\",\"time\":"
					                +System.currentTimeMillis()+"}";

			                if(connMessageListener!=null){
				                connMessageListener.onEvent("lc.disconnect",reponse2,new byte[0],0,0);
				            }	
		                }else{
			                if(connMessageListener!=null){
				                connMessageListener.onEvent("lc.disconnect",reponse,new byte[0],0,0);
				            }			                	
		                }
						
		    				
					}else {
	    				if (!mUserDisconnect) {
	                        		connectSocket();
	    				}
					}
				}
				
	        } catch (IOException e) {
	            LocalLog.i(TAG, "363");
	            e.printStackTrace();
	            // The socket is released before reporting, and the reports below follow the same
	            // per-type rules as the null-socket branch.
	            releaseSocket();	            
				if(message.getType() == 18){
					String listenerKey = message.getListenerKey();						
					String reponse = "{\"err_msg\":\""+ "sendMessage：sendData失败"
			                +"\",\"err_no\":-104,\"sn\":\""+ mConnSn + "\",\"time\":"
			                +System.currentTimeMillis()+"}";
					postErrorMessage(listenerKey, reponse);
    				if (!mUserDisconnect) {
    					connectSocket();
    				}
				} else if(message.getType() == 17){
			        String reponse = "{\"cmd\":-1,\"err_msg\":\""+ "sendMessage：网络连接建立失败"
			                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
			                +System.currentTimeMillis()+"}";
			        String params = message.getMessage();
			        int cmd = 1;
	                try {
	                    JSONObject jsonObject= new JSONObject(params);
	                    cmd = jsonObject.optInt("cmd");
	                } catch(JSONException e2) {
	                    e2.printStackTrace();
	                }
	                if(cmd==0){
	                	String reponse2 = "{\"cmd\":0,\"err_msg\":\""+ "succ.SendMessage：socket close, 网络断开成功"
				                +"\",\"err_no\":"+0+",\"sn\":\""+ mConnSn + "\",\"time\":"
				                +System.currentTimeMillis()+"}";

		                if(connMessageListener!=null){
			                try {
								connMessageListener.onEvent("lc.disconnect",reponse2,new byte[0],0,0);
							} catch (RemoteException e1) {
								e1.printStackTrace();
							}
			            }	
	                }else{
		                if(connMessageListener!=null){
			                try {
								connMessageListener.onEvent("lc.disconnect",reponse,new byte[0],0,0);
							} catch (RemoteException e1) {
								e1.printStackTrace();
							}
			            }			                	
	                }
					
	    				
				}else {
    				if (!mUserDisconnect) {
                            connectSocket();
    				}
				}
				
				LocalLog.e(TAG, "发送消息失败 ！IOException.");
	        }catch (Exception e) {
				e.printStackTrace();
			}
	     
			
		}
	}
	
	/**
	 * Builds [4-byte length][type byte][message bytes][optional binary data] and sends it on a
	 * SendMessageThread when the socket is usable. The length covers only the type byte and
	 * message bytes; the receiver learns the size of the binary tail from data_len in the JSON.
	 */
	public void sendMessage(SocketMessage message) throws RemoteException {
		byte[] data = null;
		byte[] gZipDataBytes = null;
		// A heartbeat has an empty body, so its length header is 1 and the frame is 5 bytes.
		if (message.getType()==16) {
	        // 心跳消息，无消息体
	        gZipDataBytes = new byte[0];
		} else {
	        String gzipParams = "";
			// Data messages get the connection serial and a millisecond message id, plus data_len
			// when binary data is attached.
			if (message.getType() == 18) {
				int dataLength = 0;
				JSONObject jsonObject = null;
				try {
					gzipParams = message.getMessage();
					LocalLog.i(TAG, "发送消息："+ "params=" + gzipParams);
					if (!TextUtils.isEmpty(gzipParams)) {
						jsonObject = new JSONObject(gzipParams);
					} else {
						jsonObject = new JSONObject();
					}
					jsonObject.put("sn", mConnSn);
					jsonObject.put("msgid", String.valueOf(System.currentTimeMillis()));
                    data = message.getData();
        			if (data != null && data.length > 0) {
        				dataLength = data.length;
        				// Payloads larger than 1048576 bytes are rejected with err_no -100 before
        				// anything is sent, and the pending entry is removed.
        				if (dataLength > 1048576) {
        					String reponse = "{\"err_msg\":\""+ "data more than 1M"
        							+"\",\"err_no\":-100,\"sn\":\""+ mConnSn + "\",\"time\":"
        							+System.currentTimeMillis()+"}";
        					postErrorMessage(message.getListenerKey(),reponse);
                            LocalLog.i(TAG, "debug 429");
        					return;
        				}
    					jsonObject.put("data_len", dataLength);
        			}
				} catch (JSONException e) {
					e.printStackTrace();
                    LocalLog.i(TAG, "debug 437");
					String reponse = "{\"err_msg\":\""+ "params is not valid JSON"
							+"\",\"err_no\":-100,\"sn\":\""+ mConnSn + "\",\"time\":"
							+System.currentTimeMillis()+"}";
					postErrorMessage(message.getListenerKey(),reponse);
					return;
				}
				
				message.setMessage(jsonObject.toString());
			}
			
			Util.compress(message.getMessage());
			
			// The bytes sent are the message string encoded with the platform default charset.
			gzipParams = message.getMessage();
			gZipDataBytes = gzipParams.getBytes();
		}
		
		int type = message.getType();
		
		// Five extra bytes for the header and type byte. For example, 20 message bytes give
		// datalen 25 and a header value of 21.
		int datalen = gZipDataBytes.length+5;
		
		byte[] mData;
		if (data != null && data.length > 0) {
			mData = new byte[datalen + data.length];
		}else {
			mData = new byte[datalen];
		}

		// Byte order is whatever Util.intToByteArray produces; the reader decodes it with
		// Util.byteArrayToInt.
		System.arraycopy(Util.intToByteArray(datalen-4), 0, mData, 0, 4);
		System.arraycopy(new byte[]{(byte) type}, 0, mData, 4, 1);
		System.arraycopy(gZipDataBytes, 0, mData, 5, datalen - 5);
		if (data != null && data.length > 0) {
			// The binary data goes after the framed part and is not counted in the length header.
			System.arraycopy(data, 0, mData, datalen, mData.length - datalen);
		}

		// The frame is built before this check, so a closed socket only wastes the allocation.
		if (!isSocketClose()) {
			SendMessageThread sendMessageThread = new SendMessageThread(mData,datalen,type, message);
			sendMessageThread.start();
		} else {
			if (message.getType() == 18) {
		        String reponse = "{\"err_msg\":\""+ "sendMessage：socket close, sendData失败"
		                +"\",\"err_no\":-104,\"sn\":\""+ mConnSn + "\",\"time\":"
		                +System.currentTimeMillis()+"}";
                LocalLog.i(TAG, "debug 468");
                postErrorMessage(message.getListenerKey(),reponse);
				releaseSocket();
				if (!mUserDisconnect) {
                    LocalLog.i(TAG, "debug 472");
                        connectSocket();
				}
                LocalLog.i(TAG, "debug 476");
			}else if (message.getType() == 17) {
				releaseSocket();
		        String reponse = "{\"cmd\":-1,\"err_msg\":\""+ "sendMessage：socket close, 网络连接建立失败"
		                +"\",\"err_no\":-102,\"sn\":\""+ mConnSn + "\",\"time\":"
		                +System.currentTimeMillis()+"}";
		        String params = message.getMessage();
		        int cmd = 1;
                try {
                    JSONObject jsonObject= new JSONObject(params);
                    cmd = jsonObject.optInt("cmd");
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                if(cmd==0){
                	String reponse2 = "{\"cmd\":0,\"err_msg\":\""+ "succ.SendMessage：socket close, 网络断开成功"
			                +"\",\"err_no\":"+0+",\"sn\":\""+ mConnSn + "\",\"time\":"
			                +System.currentTimeMillis()+"}";

	                if(connMessageListener!=null){
	                    connMessageListener.onEvent("lc.disconnect",reponse2,new byte[0],0,0);
		            }	
                }else{
	                if(connMessageListener!=null){
	                    connMessageListener.onEvent("lc.disconnect",reponse,new byte[0],0,0);
		            }			                	
                }
			}else {
    			if (!mUserDisconnect) {
                    LocalLog.i(TAG, "debug 588");
                    connectSocket();
    			}
			}
			
			LocalLog.e(TAG, "发送消息失败！socket关闭.");
		}

	}
	
    /**
     * Reports an error to one pending request and removes it; unknown or empty keys are ignored.
     */
    private void postErrorMessage(String listenerKey, String errorMessage) {
		if (!TextUtils.isEmpty(listenerKey)) {
			
			synchronized (mPostEventListeners) {								
				MessageObject messageObject = mPostEventListeners.get(listenerKey);
				if (messageObject != null) {
					postEventFailCallBack(errorMessage,messageObject.mISocketMessageListener);
		            LocalLog.i(TAG, "postEventFailCallBack, 519");
					mPostEventListeners.remove(listenerKey);
				}
			}
		}
    }
    
    /**
     * Thin wrapper over android.util.Log with the same tag and message arguments.
     */
    public static class LocalLog {
        public static void i(String TAG, String msg) {
            Log.i(TAG, msg);
        }
        
        public static void e(String TAG, String msg) {
            Log.e(TAG, msg);
        }
        
        public static void d(String TAG, String msg) {
            Log.d(TAG, msg);
        }
        
        public static void v(String TAG, String msg) {
            Log.v(TAG, msg);
        }
        
        public static void w(String TAG, String msg) {
            Log.w(TAG, msg);
        }
        
    }
    
    /**
     * A pending request entry: the listener to answer, the post time for timeout checks, and a
     * failure mark used for two-pass removal.
     */
    private static class MessageObject {
        private ISocketMessageListener mISocketMessageListener;
        private long mPostTime;
        /**
         * Set only by the timeout helpers to mark an entry for removal after all callbacks have
         * been made.
         */
        boolean mIsFail;
        MessageObject(long postTime, ISocketMessageListener iSocketMessageListener) {
            this.mISocketMessageListener = iSocketMessageListener;
            this.mPostTime = postTime;
            mIsFail = false;

        }
    }

}
