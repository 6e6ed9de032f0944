/*
 * Front end the app calls to reach controllers. It owns the CommunicationManager, hands every
 * received packet to ControlBehavior, and turns entity objects into ControlBehavior calls for
 * search, config download, state queries and channel, group, area and scene control. Constructing
 * it starts the manager and resets its connections to one broadcast entry. InitConnection then
 * adds one connection per controller and caches the Controller objects used by downloadConfig and
 * download_Lack. Each operation installs its stored listener on the ControlBehavior instance
 * before sending.
 */
package com.belvira.icontrol.businesslogic;

import com.belvira.enzdlibrary.entity.AreaEntity;
import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ConfigEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.enzdlibrary.entity.SceneEntity;
import com.belvira.enzdlibrary.entity.SensorEntity;
import com.belvira.icontrol.behavior.ControlBehavior;
import com.belvira.icontrol.communication.CommunicationManager;
import com.belvira.icontrol.communication.UdpConnection;
import com.belvira.icontrol.datainterface.ConnectListener;
import com.belvira.icontrol.datainterface.ControlBackListener;
import com.belvira.icontrol.datainterface.GetConfVerListener;
import com.belvira.icontrol.datainterface.OnBack_H_Listener;
import com.belvira.icontrol.datainterface.OnCallControllerListener;
import com.belvira.icontrol.datainterface.OnDownloadConfigListener;
import com.belvira.icontrol.datainterface.OnErrorListener;
import com.belvira.icontrol.datainterface.OnGetChannelStateListener;
import com.belvira.icontrol.datainterface.OnGetSensorState_Listener;
import com.belvira.icontrol.datainterface.OnSearchControllerListener;
import com.belvira.icontrol.entities.Area;
import com.belvira.icontrol.entities.Channel;
import com.belvira.icontrol.entities.ChannelGroup;
import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.utilities.Common;
import com.belvira.icontrol.utilities.TransformationUtil;
import com.belvira.icontrol.xmltools.XmlUtil;
import com.belvira.tool.commonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ControlBL implements OnDownloadConfigListener {

	/**
	 * Created on the first getInstance call and reused after that; the public constructor can
	 * still create separate instances.
	 */
	private static ControlBL instance = null;

	private OnSearchControllerListener searchControllerListener;
	private OnDownloadConfigListener downloadConfigListener;
	private OnGetChannelStateListener channelStateListener;
	private OnCallControllerListener callControllerListener;
	private List<Controller> controllers;
	private OnErrorListener errorListener;
	private OnBack_H_Listener backHListener;
	private GetConfVerListener getConfVerListener;
	private ControlBackListener controlBackListener;
	private HashMap<String, IOperateListener> operateListeners = null;
	private ConnectListener connectListener;
	boolean enabled = false;

	public static ControlBL getInstance() {
		if (instance == null) {
			instance = new ControlBL();
		}
		return instance;
	}

	public static ControlBL getInstance(String ipaddress, int ControllerPort) {
		if (instance == null) {
			instance = new ControlBL();
		}
		return instance;
	}

	private CommunicationManager communicationManager;
	private HashMap<Integer, Integer> idValueMap;

	private List<SyncState> syncStates;

	public ControlBL() {
		this.operateListeners = new HashMap<String, IOperateListener>();
		communicationManager = CommunicationManager.getInstance();
		idValueMap = new HashMap<Integer, Integer>();
		syncStates = new ArrayList<SyncState>();

		// Every packet the manager delivers is passed straight to ControlBehavior.inputData.
		communicationManager.RegistListener(new IListener() {

			@Override
			public void onCommandGeted(udpPackageEntity entity) {

				ControlBehavior.getInstance(communicationManager).inputData(entity);

			}
		});

		// BeginRun is called before InitConnection(null) resets the connections. The manager
		// therefore holds only the broadcast connection until InitConnection is called with
		// controllers.
		communicationManager.BeginRun();

		this.InitConnection(null);

	}

	private Area toArea(AreaEntity entity) {
		Area area = new Area();
		if (entity != null) {
			area.setAreaId(entity.getAreaID());
			// An open area maps to state 0xff and a closed one to 0x00. A null entity gives an
			// Area left at its defaults.
			area.setState(entity.isOpen() ? 0xff : 0x00);

		}

		return area;

	}

	public void AddConnection(int identification, String boardcast, String ipAddress) {
		try {
			// Every controller connection uses the same fixed 10010 as the broadcast connection in
			// InitConnection. Errors are printed and swallowed, so a failed controller is simply
			// absent from the manager.
			communicationManager.AddConnection(new UdpConnection(identification, boardcast, ipAddress, 10010));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Controller findController(int id) {

		// A linear search that returns the first controller with the id. It returns null when
		// InitConnection never set the list or nothing matches.
		if (controllers != null) {
			for (Controller controller : controllers) {
				if (controller.getControllerId() == id) {
					return controller;
				}
			}
		}

		return null;
	}

	public void GenerateMap() {
		buildSceneMap();
		buildAreaMap();
		buildChannelMap();

	}

	private void buildChannelMap() {

	}

	private void buildAreaMap() {

	}

	private void buildSceneMap() {

	}

	public void GetConfVer(ControlEntity entity) {
		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		// The listener is installed only when one was set; otherwise whatever ControlBehavior
		// already holds stays in place.
		if (getConfVerListener != null) {
			instance.setGetconf_ver_Listener(getConfVerListener);
		}

		// Nothing is sent when entity is null or when getIsNull flags its address.
		if (entity != null && !commonTool.getIsNull(entity.getAddress())) {

			instance.getconf_ver(entity.getID(), entity.getAddress(), entity.getPassword());

		}

	}

	public void InitConnection(List<ControlEntity> controllerEntities) {

		try {
			if (communicationManager == null) {
				communicationManager = CommunicationManager.getInstance();
			}
			communicationManager.Disconnect();
			communicationManager.Clear();

			communicationManager.AddConnection(new UdpConnection(0, "255.255.255.255", null, 10010));
		} catch (Exception e) {
		}

		// The same configured URL goes in as the third UdpConnection argument for every
		// controller.
		String URL = ConfigManager.getURL();

		// A null list keeps the controllers cached earlier and adds only the broadcast connection.
		if (controllerEntities != null) {

			controllers = new ArrayList<Controller>();

			for (ControlEntity entity : controllerEntities) {

				controllers.add(new Controller(entity.getID(), entity.getIPAddress(), entity.getAddress()));

				// Writes one key per controller; id 7, for example, gives key
				// RemoteHostTypeOfController7 with value "1". The boolean result is ignored.
				ConfigManager.SetConfigValue(String.format("RemoteHostTypeOfController%d", entity.getID()), "1");
				// The entity's IP address is passed as the boardcast parameter of AddConnection.
				AddConnection(entity.getID(), entity.getIPAddress(), URL);

			}

		}

	}

	public void SearchControllerByJson() {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		// This listener is installed even when null, unlike the listeners in GetConfVer and the
		// state methods.
		instance.setOnSearchController(this.searchControllerListener);

		instance.searchController(0);

	}

	public void callControllerByJson(ControlEntity entity) {
		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		instance.setOnCallController(this.callControllerListener);

		instance.callController(entity.getAddress(), entity.getID());

	}

	@Override
	public void downloadComplete(byte[] bytes, String mac, String ret) {

		try {
			// Without a connect listener the downloaded bytes are never parsed. The same bytes are
			// parsed once for each list and once for the version. Any parse exception is printed
			// and swallowed, so ConnectSuccess is not called.
			if (connectListener != null) {

				List<ControlEntity> controllerEntities = XmlUtil.GetcontrollerEntity(bytes);

				List<AreaEntity> areaEntities = XmlUtil.GetAllAreasEntity(bytes);

				List<SceneEntity> sceneEntities = XmlUtil.GetAllSceneEntity(bytes);

				String version = XmlUtil.Getversion(bytes);

				List<ChannelEntity> channelEntities = XmlUtil.GetChannelEntity(bytes);

				List<SensorEntity> sensorEntities = XmlUtil.GetSensorEntity(bytes);

				ConfigEntity config = new ConfigEntity();

				config.setControllers(controllerEntities);

				config.setArealist(areaEntities);

				config.setScenelist(sceneEntities);

				config.setVersion(version);

				config.setChannelEntities(channelEntities);
				
				config.setSensorEntities(sensorEntities);

				connectListener.ConnectSuccess(config);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void downloadConfig(ControlEntity entity, int type) {

		// The shared counter and the ControlBehavior buffer are both reset before each download
		// starts.
		Common.currentCount = 0;

		resetBuffer2();

		ControlBehavior instance = ControlBehavior.getInstance(this.communicationManager);

		// Registers this object for the download callbacks, which therefore arrive in
		// downloadComplete, download_Lack and download_error.
		instance.setOnDownloadConfig(this);

		instance.setOnErrorListener(this.errorListener);

		Controller controller = null;
		// When address or IP is missing, the cached controller for the id is used, and it carries
		// no password from this entity. Otherwise a fresh Controller is built from the entity,
		// password included. If neither gives a controller, nothing is sent.
		if (commonTool.getIsNull(entity.getAddress()) || commonTool.getIsNull(entity.getIPAddress())) {

			if (controllers != null) {
				controller = findController(entity.getID());
			}

		} else {
			controller = new Controller();
			controller.setIpAddress(entity.getIPAddress());
			controller.setAddress(entity.getAddress());
			controller.setControllerId(entity.getID());
			controller.setConnectPassword(entity.getPassword());

		}

		if (controller != null) {

			instance.downloadConfigFile(controller, type);

		}

	}

	public void downloadConfigFileByJson(ControlEntity controllerEntity) {

		// 1: this download reports back (to connectListener), so ControlBehavior starts it with its
		// end not yet reported and a later time-out still reaches ConnectFail.
		downloadConfig(controllerEntity, 1);

	}

	/*
	 * 获得所有通道状态
	 */

	public void getAllChannelStates(List<ControlEntity> controllerEntities) {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		if (channelStateListener != null) {
			instance.setOnGetChannelState(this.channelStateListener);

		}

		// Sends one request per controller, each with a null last argument.
		for (ControlEntity controllerEntity : controllerEntities) {

			instance.getChannelState(controllerEntity.getID(), controllerEntity.getAddress(),
					controllerEntity.getPassword(), null);

		}

	}

	public void getAllSensorStates(List<ControlEntity> controllerEntities, OnGetSensorState_Listener listener) {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		if (listener != null) {
			instance.setOnGetSensorStateListener(listener);

		}

		for (ControlEntity controllerEntity : controllerEntities) {

			// Sends one sensor request per controller, in the same way as the channel loop.
			instance.geSensorState(controllerEntity.getID(), controllerEntity.getAddress(),
					controllerEntity.getPassword(), null);

		}

	}

	@Override
	public void download_Lack(int packageNo, int lackPackageNO, int packageSize) {

		// The first argument is looked up as a controller id, and an unknown id drops the request
		// for the missing package.
		Controller controller = findController(packageNo);

		if (controller != null) {

			// Asks again for the missing package with datagram type 1; see downloadUpload.
			downloadUpload(controller, 1, lackPackageNO, packageSize);

		}

	}

	@Override
	public void download_error(int controllerId, int index) {

		// Only the index reaches ConnectFail; the controller id is not passed on.
		if (connectListener != null) {
			connectListener.ConnectFail(index);

		}

	}

	private void downloadUpload(Controller controller, int datagramType, int packageNO, int packageSize) {

		// Resets only the counter; unlike downloadConfig, this method does not call resetBuffer.
		Common.currentCount = 0;

		ControlBehavior instance = ControlBehavior.getInstance(this.communicationManager);

		instance.setOnErrorListener(errorListener);

		int controllerId = 0;
		String controllerConnectPassword = "";
		String controllerAddress = "";
		String settingPassword = "";

		// Type 1 sends the controller address as address and the fixed "00000001" as setting
		// password. Any other type swaps them, putting "00000001" in the address slot and the
		// controller address in the setting-password slot. Both branches return early on a null
		// controller.
		if (datagramType == 1) {

			if (controller == null) {
				return;
			}

			controllerId = controller.getControllerId();
			controllerConnectPassword = controller.getConnectPassword();
			controllerAddress = controller.getAddress();
			settingPassword = "00000001";

		} else {

			if (controller == null) {
				return;
			}

			controllerId = controller.getControllerId();
			controllerConnectPassword = controller.getConnectPassword();
			controllerAddress = "00000001";
			settingPassword = controller.getAddress();

		}

		instance.download_upload(controllerId, controllerAddress, controllerConnectPassword, settingPassword,
				packageNO, packageSize);

	}

	public void performSceneByJson(int SceneId, ControlEntity controllerEntity, int controllType) {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		if (controlBackListener != null) {

			instance.setControlBackListener(controlBackListener);

		}

		instance.performScene(controllerEntity.getID(), controllerEntity.getAddress(),
				controllerEntity.getPassword(), SceneId, controllType);

	}

	public void setAreaStateByJson(AreaEntity areaEntity, ControlEntity controllerEntity, final int state) {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		if (controlBackListener != null) {

			instance.setControlBackListener(controlBackListener);

		}

		// The area goes through toArea, so only the entity's area id and open state are sent,
		// together with the explicit state argument.
		instance.setAreaState(controllerEntity.getID(), controllerEntity.getAddress(),
				controllerEntity.getPassword(), toArea(areaEntity), state);

	}

	public void setBack_H_Listener(OnBack_H_Listener listener) {
		this.backHListener = listener;

	}

	public void setChannel(ChannelEntity channelEntity, ControlEntity controllerEntity, int controlType) {

		if (channelEntity != null) {

			ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

			if (controlBackListener != null) {

				instance.setControlBackListener(controlBackListener);

			}

			// This is the target state for all three kinds, and controlType is passed through
			// unchanged.
			int state = TransformationUtil.getState(channelEntity);

			// the entity's own control type picks channel, group or area
			switch (channelEntity.getControlType()) {
			case 1:

				Channel channel = new Channel();
				channel.setChannelId(channelEntity.getRefId());

				channel.setState(state);

				instance.setChannelState(controllerEntity.getID(), controllerEntity.getAddress(),
						controllerEntity.getPassword(), channel, controlType);

				break;
			case 2:

				ChannelGroup group = new ChannelGroup();

				group.setChannelGroupId(channelEntity.getRefId());

				group.setState(state);

				instance.setGroupState(controllerEntity.getID(), controllerEntity.getAddress(),
						controllerEntity.getPassword(), group, controlType);

				break;
			case 3:

				Area area = new Area();

				area.setAreaId(channelEntity.getRefId());

				area.setState(state);

				// Area control goes through getCTareaState rather than setAreaState, with the
				// entity's refId as the area id.
				instance.getCTareaState(controllerEntity.getID(), controllerEntity.getAddress(),
						controllerEntity.getPassword(), area, controlType);

				break;

			// Any other control type sends nothing and tells no listener.
			default:

				break;
			}

		}

	}

	public void setConnectListener(ConnectListener listener) {

		this.connectListener = listener;

	}

	public void setControlBackListener(ControlBackListener listener) {
		this.controlBackListener = listener;
	}

	public void setGetconf_ver_Listener(GetConfVerListener listener) {
		this.getConfVerListener = listener;
	}

	public void setOnCallControllerListener(OnCallControllerListener listener) {
		this.callControllerListener = listener;
	}

	public void setOnDownloadConfigListener(OnDownloadConfigListener downloadConfigListener) {
		this.downloadConfigListener = downloadConfigListener;
	}

	public void setOnGetChannelStateListener(OnGetChannelStateListener listener) {
		this.channelStateListener = listener;

	}

	public void setSearchControllerListener(OnSearchControllerListener searchControllerListener) {
		this.searchControllerListener = searchControllerListener;
	}

	private void resetBuffer2() {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		instance.resetBuffer();

	}

	private void debugChannelState2(Channel channel, Controller controller) {

		ControlBehavior instance = ControlBehavior.getInstance(communicationManager);

		instance.debugChannelState(controller.getControllerId(), controller.getAddress(),
				controller.getConnectPassword(), channel);

	}

	public boolean debugChannel(String address, int channel, int state, Controller controller) {
		// Always returns true; the outcome of the debug request is not checked here.
		boolean result = true;

		Channel channelObj = new Channel();
		// The address and channel position pick the output directly, unlike setChannel, which uses
		// a refId.
		channelObj.setAddress(address);

		channelObj.setPosition(channel);

		channelObj.setState(state);

		debugChannelState2(channelObj, controller);

		return result;
	}

	public static interface OnGetcode3Listener {

		void Getcode3(int code3);
	}

	/**
	 * searchedSersor delivers an address, a channelNum and a dataType object; searchedSersorFail
	 * takes no arguments.
	 */
	public static interface OnSearchSersorListener {

		void searchedSersor(String address, int channelNum, Object dataType);

		void searchedSersorFail();

	}

}
