/*
 * Abstract base for one link to a controller. Subclasses supply Connect, Send, Receive and the
 * other I/O methods, while this class holds the shared state: address, streams, timeout settings,
 * the connected flag and remote-login data. CommunicationManager drives instances only through
 * those methods plus isConnect, getId, connectionId and up_id. Each instance allocates a
 * 40000-byte buffer and its own RemoteServiceBehavior for the remote login exchange.
 */
package com.belvira.icontrol.communication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * 连接对象
 * 
 */
public abstract class Connection {
	/**
	 * The manager reports this return value to listeners as connected or not.
	 */
	public abstract boolean Connect();

	public abstract void Disconnect();

	public abstract boolean Send(byte[] buffer);

	/**
	 * May return null. Callers in this package treat a null packet the same as one with empty
	 * data.
	 */
	public abstract DataPacket Receive();
	public abstract void SetSoTimeout(int millisecond) throws SocketException;
	public abstract void Dispose();
	public abstract boolean WaitTimeOut();

	public static final String BROADCAST_ADDRESS = "255.255.255.255";

	/**
	 * 地址设置: the system property "belvira.host", when set (every test and run sets 127.0.0.1),
	 * takes the place of the broadcast address and of the relay address remoteServerIp; unset,
	 * both stay as written here.
	 */
	public static String host(String address) {
		return System.getProperty("belvira.host", address);
	}
	/**
	 * SendThread sets this to the upid of the JSON command it is about to send.
	 */
	public int up_id;
	/**
	 * CommunicationManager treats a negative id as a TCP gateway connection, which it redials,
	 * ages and tears down differently.
	 */
	protected int connectionId;
	protected String ip; // IP
	protected String url; // 网址
	protected int port; // 端口
	protected int localPort; // 本地端口

	protected byte[] buffer;
	protected InputStream receiveStream; // 接收流
	protected OutputStream sendStream; // 发送流
	/**
	 * Starts at 4 from the constructor, but getTimeOutMax ignores it when remoteHostType is 3.
	 */
	protected int timeOutMax; // 超时间隔数
	protected int processTimeOutCount; // 超时处理处理次数
	protected boolean connected; // 是否已连接
	protected boolean enablePassword;
	protected byte[] password;
	// 远程连接
	protected String remoteUserName; // 远程用户名
	protected String remotePassword; // 远程密码
	protected String remoteServerIp = host("203.0.113.10"); // 远程服务器IP
	protected RemoteServiceBehavior behavior; // 远程行为
	protected int remoteHostType = 1; // 远程子机类型

	/**
	 * A port of 0 falls back to 10010; for example, passing port 0 leaves getPort() returning
	 * 10010, while any other value is kept as given.
	 */
	public Connection(int connectionId, String ip, String url, int port) {
		int port_ = 0;
		if (port == 0) {
			port_ = 10010;
		} else {
			port_ = port;
		}
		buffer = new byte[40000];
		this.setId(connectionId);
		this.setIp(ip);
		this.setUrl(url);
		this.setPort(port_);
		this.setTimeOutMax(4);
		this.setPassword(password);
		this.setEnablePassword(enablePassword);
		this.behavior = new RemoteServiceBehavior();
	}

	public int getId() {
		return connectionId;
	}

	public String getIp() {
		return ip;
	}

	public int getLocalPort() {
		return localPort;
	}

	public byte[] getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public InputStream getReceiveStream() {
		return receiveStream;
	}

	/**
	 * 远程连接密码
	 * 
	 * @return
	 */
	public String getRemotePassword() {
		return remotePassword;
	}

	/**
	 * 远程连接用户名
	 * 
	 * @return
	 */
	public String getRemoteUserName() {
		return remoteUserName;
	}

	public OutputStream getSendStream() {
		return sendStream;
	}

	/**
	 * 得到最大超时间隔
	 * 
	 * @return 最大超时间隔
	 */
	public int getTimeOutMax() {
		// With remoteHostType 3 the result is always 12, whatever setTimeOutMax stored; other
		// types return the stored value, 4 unless changed.
		if (remoteHostType == 3) {
			return 12;
		} else {
			return timeOutMax;
		}
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 是否已连接
	 * 
	 * @return
	 */
	public boolean isConnect() {
		return connected;
	}

	/**
	 * 是否为安全连接
	 * 
	 * @return 安全连接
	 */
	public boolean isEnablePassword() {
		return enablePassword;
	}

	public void setConnect(boolean connect) {
		this.connected = connect;
	}

	public void setEnablePassword(boolean enablePassword) {
		this.enablePassword = enablePassword;
	}

	public void setId(int id) {
		this.connectionId = id;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setReceiveStream(InputStream receiveStream) {
		this.receiveStream = receiveStream;
	}

	/**
	 * 远程连接密码
	 * 
	 * @param remotePassword
	 */
	public void setRemotePassword(String remotePassword) {
		this.remotePassword = remotePassword;
	}

	/**
	 * 远程连接用户名
	 * 
	 * @param remoteUserName
	 */
	public void setRemoteUserName(String remoteUserName) {
		this.remoteUserName = remoteUserName;
	}

	public void setSendStream(OutputStream sendStream) {
		this.sendStream = sendStream;
	}

	/**
	 * 设置最大超时间隔
	 * 
	 * @param timeOutMax 最大超时间隔
	 */
	public void setTimeOutMax(int timeOutMax) {
		this.timeOutMax = timeOutMax;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// The local builder shadows the byte[] buffer field. Streams and behavior are appended
		// through their own toString.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Connection{");
		{
			buffer.append("up_id=");
			buffer.append(up_id);

			buffer.append(", id=");
			buffer.append(connectionId);

			buffer.append(", ip='");
			buffer.append(ip);
			buffer.append('\'');

			buffer.append(", url='");
			buffer.append(url);
			buffer.append('\'');

			buffer.append(", port=");
			buffer.append(port);

			buffer.append(", localPort=");
			buffer.append(localPort);

			buffer.append(", receiveStream=");
			buffer.append(receiveStream);

			buffer.append(", sendStream=");
			buffer.append(sendStream);

			buffer.append(", timeOutMax=");
			buffer.append(timeOutMax);

			buffer.append(", processTimeOutCount=");
			buffer.append(processTimeOutCount);

			buffer.append(", isConnect=");
			buffer.append(connected);

			buffer.append(", isEnablePassword=");
			buffer.append(enablePassword);

			buffer.append(", remoteUserName='");
			buffer.append(remoteUserName);
			buffer.append('\'');

			buffer.append(", remotePwd='");
			buffer.append(remotePassword);
			buffer.append('\'');

			// 远程连接
			buffer.append(", remoteServerIp='");
			buffer.append(remoteServerIp);
			buffer.append('\'');

			buffer.append(", remoteBh=");
			buffer.append(behavior);

			buffer.append(", remoteHostType=");
			buffer.append(remoteHostType);
		}
		buffer.append('}');

		return buffer.toString();
	}

}
