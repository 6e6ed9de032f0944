/*
 * Process-wide singleton that owns the connections, four command queues per connection and the
 * background threads that move data. AddConnection registers a connection with empty queues keyed
 * 0, 1 (raw), 2 (JSON) and 3, and starts a ReceiveThread for it. BeginRun starts the shared
 * status, send and watchdog threads, which loop while running is true. Callers enqueue through
 * SendCommand, and SendThread sends queue heads and polls each one only after Send succeeds.
 * Received bytes and connection-state changes reach the registered listener through notify. The
 * maps are guarded by the instance lock, and the threads iterate over snapshot copies of
 * connectionMap.
 */
package com.belvira.icontrol.communication;

import com.belvira.icontrol.utilities.Common;
import com.belvira.icontrol.utilities.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 通讯管理器
 * 
 */
public class CommunicationManager {
	/**
	 * Every two seconds it visits each disconnected connection that still has queued commands,
	 * tries to reconnect it, and reports the outcome to listeners as a ConnectionMessage carrying
	 * 1 or 0. A connection whose four queues are all empty is skipped, so an idle link is not
	 * redialed.
	 */
	class ConnectionStatusThread extends Thread {		
		public void run() {
			while (running) {
				CommunicationArgs args;
				try {
					for (Map.Entry<Integer, Connection> entry : snapshotConnections().entrySet()) {
						Connection connection = entry.getValue();
						if (connection.isConnect() == false) {
							synchronized (CommunicationManager.this) {
							// A connection with no queue entry, for example one torn down by
							// Disconnectfor_tcp, gets no reconnect attempt and no message.
							if (!commandQueues.containsKey(connection.getId())) {
								continue;
							}
							try {
								if (commandQueues.get(connection.getId()).get(0).size() == 0 && commandQueues.get(connection.getId()).get(Command.COMMAND_TYPE_RAW).size() == 0 &&
									commandQueues.get(connection.getId()).get(Command.COMMAND_TYPE_JSON).size() == 0 && commandQueues.get(connection.getId()).get(3).size() == 0) {
									continue;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
		
							}
							// For a negative (gateway) id, the reconnect attempt is made only
							// while the id is still registered, and its return value is not used:
							// 0 is reported either way.
							if (connection.connectionId < 0) {
								if (connection.connected) {
									args = new CommunicationArgs();
									args.setId(connection.getId());
									args.setData(new byte[] { (byte) 1 });
									args.setMessageType(CommunicationMessageType.ConnectionMessage);

								} else //如果没连上
								{
								   if(GetConnection(connection.connectionId) != null)
								   {
								      connection.Connect();
								   }
									args = new CommunicationArgs();
									args.setId(connection.getId());
									args.setData(new byte[] { (byte) 0 });
									args.setMessageType(CommunicationMessageType.ConnectionMessage);
								}			
							} else if (connection.Connect()) {
								args = new CommunicationArgs();
								args.setId(connection.getId());
								args.setData(new byte[] { (byte) 1 });
								args.setMessageType(CommunicationMessageType.ConnectionMessage);
							} else {
								args = new CommunicationArgs();
								args.setId(connection.getId());
								args.setData(new byte[] { (byte) 0 });
								args.setMessageType(CommunicationMessageType.ConnectionMessage);
							}

							CommunicationManager.this.notify(args);
							// The pause spaces out successive reconnect attempts and listener
							// messages across connections.
							Thread.sleep(100);
						}
					}
					Thread.sleep(2000);// 间隔两秒
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}

	}

	/**
	 * One thread per connection id. It looks the connection up by id on every pass, calls Receive
	 * while the connection is connected, and forwards non-empty data as a Data message. After the
	 * connection is removed from the map, the thread idles in 500 ms sleeps until stopReceive is
	 * called.
	 */
	class ReceiveThread extends Thread {
		private int connectionId;
		/**
		 * AddConnection reads this flag to decide whether a live receiver for an id already
		 * exists, and stopReceive clears it from another thread.
		 */
		private boolean running = true;

		public int getConnectionId() {
			return connectionId;
		}

		public void setConnectionId(int connectionId) {
			this.connectionId = connectionId;
		}

		public void stopReceive() {
			running = false;
		}

		public void run() {
			while (running == true) {
				try {
					if(GetConnection(connectionId) != null)
					{
						
						Connection connection = GetConnection(connectionId);
						if (connection.isConnect()) {
							byte[] buffer = null;
								DataPacket dp = null;
								try {
									dp = connection.Receive();
									if (dp != null) {
										buffer = dp.getData();
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
	
								if (buffer != null && buffer.length != 0) {
									CommunicationArgs args = new CommunicationArgs();
									args.setId(connection.getId());
									args.setMessageType(CommunicationMessageType.Data);
									args.setData(buffer);
									args.setTargetAddress(dp.getTargetAddress());
									CommunicationManager.this.notify(args);
									// Skipping the sleep lets a burst of packets be drained back
									// to back. Only an empty or failed read waits 500 ms.
									continue;
								}
							}
						
					}					
					Thread.sleep(500);// 500毫秒
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			running=false;
		}
	}
	/**
	 * Every 100 ms, for each connected connection, it sends at most the head of each queue, in the
	 * order 0, raw, JSON, 3. A head is polled only when Send returns true, so a failed send is
	 * retried on the next pass. For a disconnected connection with pending commands, it may redial
	 * the connection and age its JSON queue instead.
	 */
	class SendThread extends Thread {
		public void run() {
			Connection connection;

			while (running) {
				try {
					for (Map.Entry<Integer, Connection> entry : snapshotConnections().entrySet()) {
						connection = entry.getValue();

						// 从队列头部取出发送内容
						if (connection.isConnect()) {
							Queue<Command> rawCommands = new LinkedList<Command>();
							Queue<Command> jsonCommands = new LinkedList<Command>();
							Queue<Command> ldControlCommands = new LinkedList<Command>();
							Queue<Command> errorCommands = new LinkedList<Command>();
							// 生存周期里减1
							for (Command command : rawCommands) {
								command.processLifeCycleCount -= 1;
								if (command.getProcessLifeCycleCount() == command.getLifeCycle()) { // 假如剩余次数等于初始值
									rawCommands.remove(command);// 删除命令
								}
							}

							for (Command command : jsonCommands) {
								command.processLifeCycleCount -= 1;
								if (command.getProcessLifeCycleCount() == command.getLifeCycle()) { // 假如剩余次数等于初始值
									jsonCommands.remove(command);
								}
							}
							for (Command command : ldControlCommands) {
								command.processLifeCycleCount -= 1;
								if (command.getProcessLifeCycleCount() == command.getLifeCycle()) { // 假如剩余次数等于初始值
									ldControlCommands.remove(command);
								}
							}
							for (Command command : errorCommands) {
								command.processLifeCycleCount -= 1;
								if (command.getProcessLifeCycleCount() == command.getLifeCycle()) { // 假如剩余次数等于初始值
									errorCommands.remove(command);
								}
							}

							// Only the queue references are fetched under the lock here. The later
							// size, peek and poll calls each take the lock again on their own, so
							// an enqueue from SendCommand can land between them.
							synchronized (CommunicationManager.this) {
							if (commandQueues.containsKey(connection.getId())) {
								errorCommands = commandQueues.get(connection.getId()).get(0);
								rawCommands = commandQueues.get(connection.getId()).get(Command.COMMAND_TYPE_RAW);
								jsonCommands = commandQueues.get(connection.getId()).get(Command.COMMAND_TYPE_JSON);
								ldControlCommands = commandQueues.get(connection.getId()).get(3);
							}
							}

							if (errorCommands != null) {
								if (queueSize(errorCommands) > 0) {
									if (connection.Send(peekCommand(errorCommands).getData())) {
										pollCommand(errorCommands);
									}
								}
							}

							if (rawCommands != null) {
								if (queueSize(rawCommands) > 0) {
									if (connection.Send(peekCommand(rawCommands).getData())) {
										pollCommand(rawCommands);
									}
								}
							}

							if (jsonCommands != null) {
								if (queueSize(jsonCommands) > 0) {
									Command command_up_ID = peekCommand(jsonCommands);
									if (command_up_ID != null) {
										// up_id is written before the send, so it holds the upid
										// even when Send then fails.
										connection.up_id = command_up_ID.upid;
										if (connection.Send(command_up_ID.getData())) {
											pollCommand(jsonCommands);
										}
									} else {
										pollCommand(jsonCommands); // 防止死锁
									}
								}
							}

							if (ldControlCommands != null) {
								if (queueSize(ldControlCommands) > 0) {
									if (connection.Send(peekCommand(ldControlCommands).getData())) {
										pollCommand(ldControlCommands);
									}
								}
							}

						} else {
							// 在断连接的时候 不删除队列 假如在队列时间内 连接恢复就直接发送命令
							if (hasQueues(connection.getId())) {
								try {
									synchronized (CommunicationManager.this) {
									if (commandQueues.get(connection.getId()).get(0).size() == 0
											&& commandQueues.get(connection.getId()).get(Command.COMMAND_TYPE_RAW)
													.size() == 0
											&& commandQueues.get(connection.getId())
													.get(Command.COMMAND_TYPE_JSON).size() == 0
											&& commandQueues.get(connection.getId())
													.get(3).size() == 0) {
										continue;
									}
									}
									// Only positive ids are redialed here; ids of zero or below
									// are redialed by ConnectionStatusThread.
									if (connection.connectionId > 0) // 不是tcp网关的时候才重连
									{
										connection.Connect();
									}

									// 假如是tcp网关 命令的剩余次数减到-100时删除
									if (connection.getId() < 0) {
										synchronized (CommunicationManager.this) {
										Queue<Command> commands = commandQueues.get(connection.getId()).get(
												Command.COMMAND_TYPE_JSON);
										if (commands != null) {
											for (Command command : commands) {
												command.processLifeCycleCount -= 1;
												if (command.request_id == 2002) {
													if (command.getProcessLifeCycleCount() == -100) {
														commands.remove(command);// 删除命令
													}
												} else if (command.getProcessLifeCycleCount() == -100) {
													commands.remove(command);// 删除命令
												}
											}
										}
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							continue;
						}
					}

					Thread.sleep(100);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Once per second, it closes and unregisters every gateway (negative id) connection once
	 * Common.currentCount is 14 or more. This class only reads that counter.
	 */
	class WatchdogThread extends Thread {
		public void run() {
			while (running) {
				try {
					Thread.sleep(1000);
					for ( Map.Entry<Integer, Connection> entry : snapshotConnections().entrySet()) {
						Connection connection = entry.getValue();
						if (connection.connectionId < 0) {
							if (Common.currentCount >= 14) {
								Disconnectfor_tcp(connection.connectionId);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	private static CommunicationManager instance;

	/**
	 * Shared loop flag for the status, send and watchdog threads. AddConnection and BeginRun set
	 * it, and nothing in this class sets it back to false.
	 */
	private boolean running = false;

	/**
	 * Keyed by Connection.getId(). The background threads never iterate it directly, only copies
	 * taken by snapshotConnections.
	 */
	public HashMap<Integer, Connection> connectionMap = new HashMap<Integer, Connection>();

	private ConnectionStatusThread statusThread; // 连接状态线程

	/**
	 * Maps connection id to queue kind (0, 1 raw, 2 JSON, 3) to a FIFO of pending commands. Only
	 * AddConnection creates these queues, so SendCommand silently drops a command for an unknown
	 * id or kind.
	 */
	private HashMap<Integer, HashMap<Integer, Queue<Command>>> commandQueues = new HashMap<Integer, HashMap<Integer, Queue<Command>>>();
	private List<ICommunicationListener> listeners = new LinkedList<ICommunicationListener>();
	private SendThread sendThread; // 发送
	private WatchdogThread watchdogThread;
	private List<ReceiveThread> receiveThreads = new ArrayList<ReceiveThread>();

	private CommunicationManager() {
	}

	/**
	 * The copy is made under the lock so the loops can iterate without holding it while they sleep
	 * or do network calls.
	 */
	private synchronized HashMap<Integer, Connection> snapshotConnections() {
		return new HashMap<Integer, Connection>(connectionMap);
	}

	private synchronized boolean hasQueues(int id) {
		return commandQueues.containsKey(id);
	}

	/**
	 * These helpers make the send thread touch the shared LinkedList queues only under the same
	 * instance lock that SendCommand holds.
	 */
	private synchronized int queueSize(Queue<Command> commands) {
		return commands.size();
	}

	private synchronized Command peekCommand(Queue<Command> commands) {
		return commands.peek();
	}

	private synchronized void pollCommand(Queue<Command> commands) {
		commands.poll();
	}

	/**
	 * 添加连接
	 * 
	 * @param connection
	 *            连接实例
	 */
	public synchronized void AddConnection(Connection connection) {
		// A gateway id first has its old connection, queues and receiver torn down, so re-adding
		// it starts clean. For other ids, the put calls overwrite the entries, and any commands
		// still queued are lost with the old queues.
		if (connection.connectionId < 0) { // tcp协议的这里需要删除后再添加
			Disconnectfor_tcp(connection.connectionId);
		}
		this.running = true;
		connectionMap.put(connection.getId(), connection);
		HashMap<Integer, Queue<Command>> commands = new HashMap<Integer, Queue<Command>>();

		commands.put(Command.COMMAND_TYPE_RAW, new LinkedList<Command>());
		commands.put(Command.COMMAND_TYPE_JSON, new LinkedList<Command>());
		commands.put(3, new LinkedList<Command>());
		commands.put(0, new LinkedList<Command>());

		// 下发命令队列
		commandQueues.put(connection.getId(), commands);
		boolean is_start_thread = false;

		// If a running receiver already exists for the id, it is reused rather than starting
		// another one.
		for (ReceiveThread thread : receiveThreads) {
			// 线程存在且启动中才算
			if (thread != null && thread.getConnectionId()==connection.getId() && thread.running)
			{
				is_start_thread = true;
				break;
			}
		}
		// 多个线程接收
		DebugLog.E_DPID(receiveThreads.size()+"--------------"+is_start_thread);
		if (is_start_thread) {
			return;
			// 已经在接收
		}

		ReceiveThread thread = new ReceiveThread();
		thread.setConnectionId(connection.getId());
		thread.start();
		// 线程群组管理
		receiveThreads.add(thread);
	}

	/**
	 * 启动,自动新建发送接收线程
	 */
	public void BeginRun() {
		// 创建发送线程
		try {
			running = true;

			// Each call starts a fresh set of the three shared threads, and nothing here checks
			// for a set already running.
			statusThread = new ConnectionStatusThread();
			statusThread.start();
			sendThread = new SendThread();
			sendThread.start();
			// 假如是tcp网关设备 所有命令id没回复 就主动断开
			watchdogThread = new WatchdogThread();
			watchdogThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 清除所有连接
	 */
	public synchronized void Clear() {
		// Receivers are stopped and all connections and queues forgotten, but Disconnect is not
		// called on any connection. The shared threads keep looping over an empty map.
		connectionMap.clear();
		commandQueues.clear();

		if (receiveThreads == null) {
			receiveThreads = new ArrayList<ReceiveThread>();
		}

		for (ReceiveThread thread : receiveThreads) {
			thread.stopReceive();
		}
		receiveThreads.clear();
	}

	/**
	 * 断开连接所有连接
	 * 
	 * @return 断开结果
	 */
	public boolean Disconnect() {
		// Each connection is disconnected in its own try block, so one failure does not stop the
		// rest. The connections stay registered, so ConnectionStatusThread may redial any that
		// still have queued commands. The result is always true.
		for (Connection connection : snapshotConnections().values()) {
			try {
				connection.Disconnect();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return true;
	}

	/**
	 * 断开指定连接的TCP协议的所有的连接
	 */

	public synchronized void Disconnectfor_tcp(int id) {
		// Non-negative ids return at once, so only gateway connections are torn down here.
		if (id >= 0) {
			return;
		}
		Connection connection = null;
		// 删除连接
		if (connectionMap.containsKey(id)) {
			connection = connectionMap.get(id);
			connection.Disconnect();
			connectionMap.remove(id);

		}
		// 删除命令队列
		if (commandQueues.containsKey(id)) {
			commandQueues.remove(id);
		}

		// 删除线程
		if (null != receiveThreads) {
			// A receiver whose id differs is skipped; a matching one is stopped and taken out of
			// the list.
			for (int i = 0; i < receiveThreads.size(); i++) {
				ReceiveThread thread = receiveThreads.get(i);
				if (thread != null) {
					if (thread.getConnectionId() == id) {
						thread.stopReceive();
					} else {
						continue;
					}
				}
				receiveThreads.remove(thread);
			}
		}
	}

	/**
	 * 断开所有连接的TCP去的所有的连接
	 */
	public boolean Disconnectfor_tcp() {
		// Unlike the overload taking an id, this only disconnects; map entries, queues and
		// receivers are kept.
		for (Connection connection : snapshotConnections().values()) {
			try {
				if (connection.connectionId < 0) {
					connection.Disconnect();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return true;
	}


	/**
	 * index is a connection id, not a list position; an unknown id gives null.
	 */
	public synchronized Connection GetConnection(int index) {
		if (connectionMap.containsKey(index)) {
			return connectionMap.get(index);
		}
		return null;
	}

	/**
	 * 注册消息监听
	 * 
	 * @param listener
	 *            监听者实例
	 */
	public void RegistListener(ICommunicationListener listener) {
		// Registering replaces any earlier listener, so at most one listener receives events.
		listeners.clear();
		listeners.add(listener);
	}

	/**
	 * 发送原始命令
	 * 
	 * @param connectionId
	 *            连接id
	 * @param dataType
	 *            命令类型
	 * @param data
	 *            原始命令
	 */
	public synchronized void SendCommand(int connectionId, int dataType, byte[] data) {
		// dataType alone picks the queue, and the bytes are wrapped in a raw Command with the
		// default life cycle.
		if (commandQueues != null && commandQueues.containsKey(connectionId)
				&& commandQueues.get(connectionId).containsKey(dataType)) {
			Command command = new Command();
			command.setData(data);
			commandQueues.get(connectionId).get(dataType).add(command);
		}
	}

	/**
	 * 发送Json格式命令
	 * 
	 * @param connectionId
	 *            连接id
	 * @param dataType
	 *            命令类型
	 * @param command
	 *            命令实体
	 */
	public synchronized void SendCommand(int connectionId, int dataType, Command command) {
		// Each missing level (map, id, kind, queue) returns without enqueuing and without any
		// error.
		if (commandQueues == null || commandQueues.containsKey(connectionId) == false) {
			return;
		}
		if (commandQueues.get(connectionId) == null
				|| commandQueues.get(connectionId).containsKey(dataType) == false) {
			return;
		}
		if (commandQueues.get(connectionId).get(dataType) == null) {
			return;
		}
		commandQueues.get(connectionId).get(dataType).add(command);
	}

	/**
	 * 是指连接的IP和端口号
	 * 
	 * @param connectionId
	 *            连接id
	 * @param ip
	 *            ip地址
	 * @param port
	 *            端口号
	 */
	public synchronized void SetIPAndPort(int connectionId, String ip, int port) {
		// An unknown id is ignored. The put stores the same object again, so the entry itself does
		// not change.
		if (connectionMap.containsKey(connectionId)) {
			Connection connection = connectionMap.get(connectionId);
			connection.setIp(ip);
			connection.setPort(port);
			connectionMap.put(connectionId, connection);
		}
	}
	/**
	 * 清除所有消息监听
	 */
	public void listeners_clear() {
		listeners.clear();
	}

	/**
	 * 通知监听者
	 * 
	 * @param args
	 *            通讯参数
	 */
	public void notify(CommunicationArgs args) {
		// Runs on the caller's thread, which is a receive or status thread. A listener exception
		// is logged and does not stop delivery to the others.
		for (ICommunicationListener listener : listeners) {
			try {
				listener.notify(args);
			} catch (Exception ex) {
				DebugLog.commu(String.format("Communication event notify error: %s", ex.getMessage()));
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 输出接收线程日志
	 */
	public void storun(boolean orget) {
		DebugLog.E_Z("==接收线程==" + orget);
	}

	/**
	 * 获取单例实例
	 * 
	 * @return 单例实例
	 */
	public static CommunicationManager getInstance() {
		// The instance is created lazily on first call, without a lock.
		if (instance == null) {
			instance = new CommunicationManager();
		}
		return instance;
	}
}
