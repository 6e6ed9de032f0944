/*
 * Arbitrates which of several networked devices answers a shared wakeup. Two background threads
 * drain the multicast and unicast packet queues. Multicast packets keep the device manager's peer
 * list in step with the config version. Unicast packets record each peer's wakeup data, or an
 * inhibition notice. When this device's own features arrive through ready(), a judge task runs on
 * a private HandlerThread, at once if every known peer has reported, otherwise after a delay that
 * ends at wakeupTime + INTERVAL_AFTER; the judge asks Dci to pick a winner, reports it as event
 * 5101, resets round state and reports stragglers as event 51012.
 */
package com.baidu.duer.dcs.dci;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.dci.bean.DciMessage;
import com.baidu.duer.dcs.dci.bean.DciMessageHeader;
import com.baidu.duer.dcs.dci.bean.DciWakeupInhibMessage;
import com.baidu.duer.dcs.devicemodule.dci.message.DciStatePayload;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DciMessageHandler {

	private HandlerThread handlerThread;
	private Handler handler;

	/**
	 * Holds the latest unicast wakeup packet per peer device id for the current round; it is
	 * cleared after each judge or timeout and drained by the late-report task.
	 */
	private Map<String, DatagramPacketWrap> hasReceivedMap;

	private BlockingQueue<DatagramPacketWrap> multicastPacketsQueue;
	private BlockingQueue<DatagramPacketWrap> unicastPacketsQueue;

	private DciDeviceManager deviceManager;

	/**
	 * Set by release(); both packet loops check it before each take().
	 */
	private volatile boolean isStop;
	/**
	 * This device's feature vector for the pending round; null means ready() has not been called
	 * since the last judge, and both the judge and handleWakeupMessage wait on or check it.
	 */
	private volatile float[] ownBody;
	/**
	 * Wakeup time in ms from ready(); peer packets stamped within [wakeupTime - INTERVAL_BEFORE,
	 * wakeupTime + INTERVAL_AFTER] take part in the judge.
	 */
	private volatile long wakeupTime;
	/**
	 * True once every known peer has reported for this round, which lets ready() post the judge
	 * immediately instead of waiting.
	 */
	private volatile boolean hasReceivedNewMsg;
	/**
	 * Rebuilt by each judge with this device at index 0.
	 */
	private volatile DciStatePayload.Peers[] peers;

	/**
	 * Static, so every instance shares the values that the latest constructor loaded from
	 * DciSPUtil.
	 */
	public static long INTERVAL_BEFORE;
	public static long INTERVAL_AFTER;

	private Dci.IDciHandleListener dciHandleListener;
	/**
	 * Set by the judge when column 291 of this device's row equals 1.0.
	 */
	public boolean isDciPlaying;

	private Thread multicastHandleThread;
	private Thread unicastHandleThread;

	/**
	 * Latest inhibition notice from a peer; the judge honours it only if it is newer than
	 * wakeupTime - INTERVAL_BEFORE, and clears it after every judge.
	 */
	private DciWakeupInhibMessage wakeupInhibMessage;

	/**
	 * Prevents overlapping judges and makes the unicast thread drop wakeup packets while a judge
	 * runs.
	 */
	private volatile boolean isJudging;

	public DciMessageHandler(Dci.IDciHandleListener dciHandleListener, DciDeviceManager deviceManager, BlockingQueue<DatagramPacketWrap> multicastPacketsQueue
		, BlockingQueue<DatagramPacketWrap> unicastPacketsQueue) {
		this.dciHandleListener = dciHandleListener;
		this.multicastPacketsQueue = multicastPacketsQueue;
		this.unicastPacketsQueue = unicastPacketsQueue;

		this.deviceManager = deviceManager;
		// 设置唤醒前后等待时间
		Context context = SystemServiceManager.getAppContext();
		INTERVAL_BEFORE = DciSPUtil.getWakeupWaitBeforeTime(context);
		INTERVAL_AFTER = DciSPUtil.getWakeupWaitAfterTime(context);

		// The handler thread runs judge and late-report tasks one after another, off the packet
		// threads.
		handlerThread = new HandlerThread("DciMessageHandler");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		hasReceivedMap = new ConcurrentHashMap<String, DatagramPacketWrap>();

		// The packet threads start at once, so the queues may be drained before ready() is ever
		// called.
		initThread();
	}

	/**
	 *  延晚消息上报 handler
	 */
	private void handleLateWakeupMessage() {
		// Runs 500 ms after a judge; packets that arrived after the map was cleared are removed
		// and reported as late.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					JSONArray lateReceiveArray = new JSONArray();
					Set<String> set = hasReceivedMap.keySet();
					for (String md5 : set) {
						// remove yields null for an entry that is already gone, so each id is
						// reported at most once.
						DatagramPacketWrap packetWrap = hasReceivedMap.remove(md5);
						if (packetWrap != null) {
							JSONObject lateReceiveJson = new JSONObject();
							lateReceiveJson.put("late_md5_value", md5);
							lateReceiveJson.put("late_milli_value", packetWrap.timeMillis);
							// Integer division truncates, e.g. 12345 ms gives 12.
							lateReceiveJson.put("late_second_value", packetWrap.timeMillis / 1000);
							lateReceiveArray.put(lateReceiveJson);
						}
					}
					LogUtil.dc("dci", "51012 handle, lateReceiveArray length:" + lateReceiveArray.length());
					if (lateReceiveArray.length() > 0) {
						JSONObject json = new JSONObject();
						JSONObject extension = new JSONObject();
						extension.put("late_list", lateReceiveArray);
						json.put("business_from", "dci");
						json.put("event_type", "wakeup");
						json.put("extension", extension);
						CES.onEventOnContent("51012", json.toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// Clears every pending task on the handler, not only this one.
					handler.removeCallbacksAndMessages(null);
				}
			}
		}, 500);
	}

	/**
	 * 记录收到的唤醒数据，所有设备数据到齐后触发判决
	 */
	private void handleWakeupMessage(final String deviceId, DatagramPacketWrap datagramPacketWrap) throws InterruptedException {
		// While a judge is in progress, the packet is not recorded and the whole pending unicast
		// queue is discarded.
		if (isJudging) {
			LogUtil.ic("dci", "this wakeup already is judging");
			unicastPacketsQueue.clear();
			return;
		}
		// A repeated packet from the same device replaces the earlier one.
		hasReceivedMap.put(deviceId, datagramPacketWrap);
		LogUtil.ic("dci", "has received one wakeup data, device id: " + deviceId);
		if (hasReceivedAllDeviceMsg()) {
			LogUtil.ic("dci", "has received all device's unicast data");
			hasReceivedNewMsg = true;
			// Own data not yet ready: this thread polls every 3 ms for up to INTERVAL_AFTER.
			// Meanwhile ready() sees hasReceivedNewMsg and posts the judge itself, which ends the
			// loop.
			if (ownBody == null) {
				LogUtil.ic("dci", "own body is null, waiting");
				long waitTime = System.currentTimeMillis() + INTERVAL_AFTER;
				while (!isJudging && ownBody == null) {
					// On timeout the round is dropped, so stale packets cannot count toward a
					// later wakeup.
					if (System.currentTimeMillis() > waitTime) {
						LogUtil.ic("dci", "received all message, wait time up");
						hasReceivedMap.clear();
						hasReceivedNewMsg = false;
						return;
					}
					Thread.sleep(3);
				}
			} else {
				LogUtil.ic("dci", "all data ready, go to judge");
				// Cancels the delayed judge posted by ready(), so the judge runs now rather than
				// at the end of the wait window.
				handler.removeCallbacks(judgeRunnable);
				if (!isJudging) {
					handler.post(judgeRunnable);
				}
			}
		} else {
			LogUtil.ic("dci", "received not all message");
			// Makes ready() fall back to the timed wait.
			hasReceivedNewMsg = false;
		}
	}

	/**
	 * 根据本机与其他设备的唤醒数据进行判决并上报
	 */
	private Runnable judgeRunnable = new Runnable() {
		@Override
		public void run() {
			String reason = null;
			try {
				// Drops any other judge or late-report task still queued on the handler.
				handler.removeCallbacksAndMessages(null);
				if (isJudging) {
					LogUtil.ic("dci", "already is judging");
					return;
				}
				if (ownBody == null) {
					LogUtil.ic("dci", "own body is null");
					return;
				}
				LogUtil.ic("dci", "start to judge");
				isJudging = true;

				int inTimeCount = 0;
				int delayedCount = 0;
				JSONArray delayedJsonArray = new JSONArray();
				Set<String> set = hasReceivedMap.keySet();
				for (String deviceId : set) {
					DatagramPacketWrap packetWrap = hasReceivedMap.get(deviceId);
					// Example: with wakeupTime 10000, INTERVAL_BEFORE 200 and INTERVAL_AFTER 300,
					// packets stamped 9800 to 10300 count. A packet at 9500 is out of window but
					// above 10000 - 600 = 9400, so it is listed as delayed; one at 10400 is also
					// listed as delayed. One at 9300 is ignored.
					if (packetWrap == null || packetWrap.timeMillis < wakeupTime - INTERVAL_BEFORE
						|| packetWrap.timeMillis > wakeupTime + INTERVAL_AFTER) {
						if (packetWrap != null && packetWrap.timeMillis > wakeupTime - INTERVAL_BEFORE * 3) {
							delayedCount++;
							delayedJsonArray.put(deviceId);
						}
						continue;
					}
					inTimeCount++;
				}

				int userCount = 0;
				// Row 0 always holds this device, so the matrix has one row per in-time peer plus
				// one.
				userCount = inTimeCount + 1; // +1:自己
				// Each body is copied into the start of its 300-column row; columns beyond a
				// shorter body stay zero.
				float[][] mMatrix = new float[userCount][300];
				final String[] deviceIds = new String[userCount];
				peers = new DciStatePayload.Peers[userCount];

				int row = 0;
				System.arraycopy(ownBody, 0, mMatrix[row], 0, ownBody.length);
				deviceIds[row++] = DciMessageHeader.deviceIdMd5;
				DciStatePayload.Peers peer = new DciStatePayload.Peers();
				peer.id = DciMessageHeader.deviceIdMd5;
				peer.ip = NetWorkUtil.getIpAddress();
				peer.wakeup = true;
				peers[0] = peer;

				// This second pass repeats the window test; the row check keeps the matrix bounds
				// if it finds more in-time entries than the first pass.
				for (String deviceId : set) {
					DatagramPacketWrap packetWrap = hasReceivedMap.get(deviceId);
					if (packetWrap == null || packetWrap.timeMillis < wakeupTime - INTERVAL_BEFORE
						|| packetWrap.timeMillis > wakeupTime + INTERVAL_AFTER) {
						continue;
					}

					// A peer's features are decoded big-endian from the raw packet bytes.
					float floatsBody[] = DciMessage.getFloatsBodyBigEndian(packetWrap.packet.getData());
					if (row < mMatrix.length) {
						System.arraycopy(floatsBody, 0, mMatrix[row], 0, floatsBody.length);
						deviceIds[row] = deviceId;

						DciStatePayload.Peers p = new DciStatePayload.Peers();
						p.id = deviceId;
						p.ip = packetWrap.packet.getAddress().getHostAddress();
						p.wakeup = true;
						peers[row++] = p;
					} else {
						LogUtil.ec("dci", "row:" + row + "judgeData.length:" + mMatrix.length + "row >= judgeData.length");
					}
				}
				LogUtil.ic("dci", "judge data size:" + mMatrix.length);
				// Counts the filled rows, this device included.
				int wakeupCount = row;

				long startTime = System.currentTimeMillis();
				// A positive result is the winning peer's row index; zero or less is handled as a
				// local win unless an inhibition notice applies.
				int selectResult = Dci.getInstance().select(mMatrix, deviceIds, mMatrix.length, mMatrix[0].length);
				long endTime = System.currentTimeMillis();

				LogUtil.ic("dci", "select result=" + selectResult);
				String selectId = null;
				if (selectResult <= 0) {
					// A recent inhibition notice overrides a local win: the wakeup fails and the
					// inhibiting device is marked selected, and event_value becomes its row index
					// if it is among the peers.
					if (wakeupInhibMessage != null && wakeupInhibMessage.timeMillis > wakeupTime - INTERVAL_BEFORE) {
						//被压制
						LogUtil.wc("dci", "唤醒被[" + wakeupInhibMessage.wakeupDeviceId + "]抑制");
						Dci.getInstance().execWakeupFail();
						selectId = wakeupInhibMessage.wakeupDeviceId;
						for (int i = 0; i < peers.length; i++) {
							DciStatePayload.Peers p = peers[i];
							if (TextUtils.equals(p.id, wakeupInhibMessage.wakeupDeviceId)) {
								p.selected = true;
								selectResult = i;
							}
						}
						if (dciHandleListener != null) {
							reason = "INHIBITION";
							dciHandleListener.onWakeupSuppressed(wakeupInhibMessage.wakeupDeviceId, "INHIBITION");
						}
					} else {
						//未被压制，唤醒成功
						selectId = peers[0].id;
						peers[0].selected = true;
						// With soft inhibition on, the winner tells peers to stand down before it
						// executes the wakeup.
						if (Dci.getInstance().softInhibitionSwitch) {
							Dci.getInstance().sendWakeupInhibitionMessage();
						}
						Dci.getInstance().execWakeupSuccess();
					}
				} else {
					//压制
					Dci.getInstance().execWakeupFail();
					// The winning peer's id is reported as the suppressor.
					selectId = peers[selectResult].id;
					peers[selectResult].selected = true;

					if (dciHandleListener != null) {
						reason = "DCI_WAKE";
						dciHandleListener.onWakeupSuppressed(deviceIds[selectResult], "DCI_WAKE");
					}
				}

				if (mMatrix[0][291] == 1.0) {
					isDciPlaying = true;
				} else {
					isDciPlaying = false;
				}

				JSONObject json = new JSONObject();

				JSONObject extension = deviceManager.getDeviceInfo();
				extension.put("wakeup_num", wakeupCount);
				extension.put("delayed_num", delayedCount);
				extension.put("delayed_list", delayedJsonArray);
				putWakeupDeviceId(extension, deviceIds);
				extension.put("wakeup_callback", wakeupTime);
				extension.put("judge_start", startTime);
				extension.put("judge_end", endTime);
				extension.put("pick_deviceid", selectId);
				extension.put("version", "1_" + DciMessageHeader.CONF_VERSION);
				extension.put("wait_bf", INTERVAL_BEFORE + "");
				extension.put("wait_af", INTERVAL_AFTER + "");

				// The column 291 value is reported only when more than one device took part.
				if (wakeupCount > 1) {
					//参与唤醒的设备数 > 1 时上报特征值
					extension.put("feats", mMatrix[0][291] + "");
				}

				// reason stays null on a local win, and org.json's put with a null value removes
				// the key, so no reason is sent.
				extension.put("reason", reason);
				extension.put("inhib_switch", Dci.getInstance().softInhibitionSwitch);

				// Holds select's result, or the inhibitor's row index when a notice overrode it.
				json.put("event_value", selectResult);
				json.put("business_from", "dci");
				json.put("event_type", "wakeup");
				json.put("extension", extension);

				CES.onEventOnContent("5101", json.toString());
			} catch (JSONException e) {
				LogUtil.ec("dci", "extension json exception: " + e.getMessage());
			} finally {
				// Runs on every exit, so the next ready() starts a fresh round.
				wakeupInhibMessage = null;
				ownBody = null;
				wakeupTime = 0;
				hasReceivedNewMsg = false;
				isJudging = false;
				hasReceivedMap.clear();
				handler.removeCallbacksAndMessages(null);
				// Scheduled after the clear, so the late report only sees packets that arrive
				// afterwards.
				handleLateWakeupMessage();

				Dci.getInstance().reset();
			}
		}
	};

	/**
	 * has received all device message
	 *
	 * @return true if every known device has sent its data
	 */
	private boolean hasReceivedAllDeviceMsg() {
		// With no known peers the round counts as complete, so a lone device judges as soon as its
		// own data is ready.
		if (deviceManager.deviceSize() == 0) {
			LogUtil.ic("dci", "deviceManager deviceSize = 0");
			return true;
		}
		// A size mismatch fails fast; the key loop then catches a map of equal size holding
		// different ids, such as a device the manager has since removed.
		if (hasReceivedMap.size() != deviceManager.deviceSize()) {
			LogUtil.ic("dci", "hasReceivedMap deviceManager size isn't equal");
			return false;
		}
		boolean hasReceived = true;
		Set<String> keys = deviceManager.cloneDevice().keySet();
		for (String key : keys) {
			if (!hasReceivedMap.containsKey(key)) {
				hasReceived = false;
				break;
			}
		}
		return hasReceived;
	}

	private void initThread() {

		// Multicast packets act as presence announcements: a matching config version adds or
		// refreshes the sender, and a mismatch removes it, so only compatible devices are waited
		// for.
		multicastHandleThread = new Thread("MulticastHandleThread") {
			@Override
			public void run() {
				while (!isStop) {
					try {
						DatagramPacketWrap datagramPacketWrap = multicastPacketsQueue.take();
						byte[] data = datagramPacketWrap.packet.getData();
						if (data == null || data.length < DciMessageHeader.HEADER_LENGTH) {
							LogUtil.ic("dci",
								"MulticastHandleThread header length not HEADER_LENGTH,return!");
							continue;
						}
						byte[] headerBytes = Arrays.copyOf(data, DciMessageHeader.HEADER_LENGTH);
						DciMessageHeader header = DciMessageHeader.fromBytes(headerBytes);
						if (!DciMessageHeader.isHeaderLegal(header)) {
							LogUtil.ic("dci", "header length not Legal, return!");
							continue;
						}
						String deviceId = new String(header.deviceId);

						if (DciMessageHeader.isConfigVersionMatch(header.confVersion)) {
							LogUtil.ic("dci", "multicast handle, config version match");
							deviceManager.addDevice(deviceId, datagramPacketWrap);
							LogUtil.ic("dci", "add a device into map: " + deviceId + ", current size:"
								+ deviceManager.deviceSize());
						} else {
							LogUtil.ic("dci", "multicast handle, config version not match");
							deviceManager.removeDevice(deviceId);
						}
					} catch (InterruptedException e) {
						// Interrupts come from release(), which sets isStop first, so the loop
						// then ends.
						LogUtil.ec("dci", "multicast handle exception, exception: " + e);
					}
				}
			}
		};

		// Unicast packets carry either an inhibition notice or a full wakeup message; a version
		// mismatch removes the sender as well.
		unicastHandleThread = new Thread("UnicastHandleThread") {
			@Override
			public void run() {
				while (!isStop) {
					try {
						DatagramPacketWrap datagramPacketWrap = unicastPacketsQueue.take();
						byte[] data = datagramPacketWrap.packet.getData();
						if (data == null) {
							LogUtil.ic("dci", "UnicastHandleThread data is null,return!");
							continue;
						}
						byte[] headerBytes = Arrays.copyOf(data, DciMessageHeader.HEADER_LENGTH);
						DciMessageHeader header = DciMessageHeader.fromBytes(headerBytes);

						if (!DciMessageHeader.isHeaderLegal(header)) {
							LogUtil.ic("dci", "UnicastHandleThread header length not Legal,return!");
							continue;
						}

						String deviceId = new String(header.deviceId);
						if (DciMessageHeader.isConfigVersionMatch(header.confVersion)) {
							//不同版本之间拒识码进行隔离，避免引起不兼容
							LogUtil.ic("dci", "unicast handle, config version match, inhinTag:" + header.inhibTag);
							// A notice counts only if soft inhibition is on here, the inhibition
							// magic matches and the tag is set; only the latest notice is kept.
							if (Dci.getInstance().softInhibitionSwitch && DciMessageHeader.isMagicInhibNum(header)
								&& header.inhibTag == DciMessageHeader.INHIB_TAG_TRUE) {
								//抑制开关打开且收到置位的拒识码，记录抑制消息
								wakeupInhibMessage = new DciWakeupInhibMessage(System.currentTimeMillis(), deviceId);
							} else if (data.length == DciMessage.MESSAGE_LENGTH && DciMessageHeader.isMagicDafaultNum(header)) {
								//唤醒数据单播包，进行解析
								handleWakeupMessage(deviceId, datagramPacketWrap);
							}
						} else {
							LogUtil.ic("dci", "unicast handle, config version not match, remove device");
							deviceManager.removeDevice(deviceId);
						}
					} catch (InterruptedException e) {
						LogUtil.ec("dci", "unicast handle exception, exception: " + e);
					}
				}
			}
		};
		multicastHandleThread.start();
		unicastHandleThread.start();
	}

	/**
	 * 构造当前所有的 deviceId jsonArray
	 *
	 * @param json
	 * @param deviceIds
	 * @throws JSONException
	 */
	private void putWakeupDeviceId(JSONObject json, String[] deviceIds) throws JSONException {
		// Ids follow the matrix rows, this device first.
		JSONArray array = new JSONArray();
		for (String deviceId : deviceIds) {
			array.put(deviceId);
		}
		json.put("wakeup_list", array);
	}

	/**
	 * get Peers[]
	 *
	 * @return peers of the last judge
	 */
	public DciStatePayload.Peers[] getPeers() {
		// Null until the first judge has run.
		return peers;
	}

	/**
	 * 本机唤醒数据就绪，安排判决
	 *
	 * @param body
	 * @param wakeupTime
	 */
	public void ready(float[] body, long wakeupTime) {
		// Setting ownBody also ends the polling loop in handleWakeupMessage.
		this.ownBody = body;
		this.wakeupTime = wakeupTime;

		if (deviceManager.deviceSize() == 0 || hasReceivedNewMsg) {
			LogUtil.ic("dci", "has received all message, go to judge");
			handler.removeCallbacks(judgeRunnable);
			handler.post(judgeRunnable);
		} else {
			// Example: with wakeupTime 10000 and INTERVAL_AFTER 300, at 10100 the judge is delayed
			// 200 ms; at 10400 the result is -100 and it runs at once.
			long diffTime = wakeupTime + INTERVAL_AFTER - System.currentTimeMillis();
			if (diffTime >= 0) {
				LogUtil.ic("dci", "not all message received, waiting to go to judge");
				handler.removeCallbacks(judgeRunnable);
				handler.postDelayed(judgeRunnable, diffTime);
			} else {
				LogUtil.ic("dci", "diff less than 0, directly go to judge");
				handler.removeCallbacks(judgeRunnable);
				handler.post(judgeRunnable);
			}
		}
	}

	/**
	 * free
	 */
	public void release() {
		// isStop is set before the interrupts, so each loop exits once take() is interrupted.
		isStop = true;
		this.hasReceivedMap.clear();
		handler.removeCallbacksAndMessages(null);
		// quit discards pending messages and ends the handler thread.
		handlerThread.quit();

		if (multicastHandleThread != null) {
			multicastHandleThread.interrupt();
		}
		if (unicastHandleThread != null) {
			unicastHandleThread.interrupt();
		}
	}

}
