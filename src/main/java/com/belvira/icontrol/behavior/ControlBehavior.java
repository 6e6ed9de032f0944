package com.belvira.icontrol.behavior;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.enzdlibrary.entity.SensorEntity;
import com.belvira.icontrol.businesslogic.ConfigManager;
import com.belvira.icontrol.businesslogic.ControlBL;
import com.belvira.icontrol.businesslogic.udpPackageEntity;
import com.belvira.icontrol.communication.Command;
import com.belvira.icontrol.communication.CommunicationArgs;
import com.belvira.icontrol.communication.CommunicationManager;
import com.belvira.icontrol.communication.ICommunicationListener;
import com.belvira.icontrol.communication.TcpConnection;
import com.belvira.icontrol.datainterface.ControlBackListener;
import com.belvira.icontrol.datainterface.GetConfVerListener;
import com.belvira.icontrol.datainterface.OnBack_C_Listener;
import com.belvira.icontrol.datainterface.OnBack_HZ_Listener;
import com.belvira.icontrol.datainterface.OnBack_H_Listener;
import com.belvira.icontrol.datainterface.OnBack_Q_Listener;
import com.belvira.icontrol.datainterface.OnBack_SQ_Listener;
import com.belvira.icontrol.datainterface.OnCallControllerListener;
import com.belvira.icontrol.datainterface.OnDownloadConfigListener;
import com.belvira.icontrol.datainterface.OnErrorListener;
import com.belvira.icontrol.datainterface.OnGetChannelStateListener;
import com.belvira.icontrol.datainterface.OnGetConfigVersionListener;
import com.belvira.icontrol.datainterface.OnGetControllerIpConfigListener;
import com.belvira.icontrol.datainterface.OnGetControllerTimeListener;
import com.belvira.icontrol.datainterface.OnGetSensorState_Listener;
import com.belvira.icontrol.datainterface.OnPairChannelListener;
import com.belvira.icontrol.datainterface.OnResetWifiListener;
import com.belvira.icontrol.datainterface.OnSearchChannelListener;
import com.belvira.icontrol.datainterface.OnSearchControllerListener;
import com.belvira.icontrol.datainterface.OnSetAccessPasswordListener;
import com.belvira.icontrol.datainterface.OnSetConfigPasswordListener;
import com.belvira.icontrol.datainterface.OnSetControllerIpConfigListener;
import com.belvira.icontrol.datainterface.OnSetControllerTimeListener;
import com.belvira.icontrol.datainterface.OnUploadConfigListener;
import com.belvira.icontrol.entities.Area;
import com.belvira.icontrol.entities.Channel;
import com.belvira.icontrol.entities.ChannelGroup;
import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.entities.Sensor;
import com.belvira.icontrol.entities.YunbaIo;
import com.belvira.icontrol.entities.common.ChannelType;
import com.belvira.icontrol.jsonentities.JsonArgsChannelDebug;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState_CT;
import com.belvira.icontrol.jsonentities.JsonArgsController;
import com.belvira.icontrol.jsonentities.JsonArgsIpconfig;
import com.belvira.icontrol.jsonentities.JsonArgsNetworkAddress;
import com.belvira.icontrol.jsonentities.JsonArgsPairChannel;
import com.belvira.icontrol.jsonentities.JsonArgsSearchResultChannel;
import com.belvira.icontrol.jsonentities.JsonArgsSensorState;
import com.belvira.icontrol.jsonentities.JsonArgsTime;
import com.belvira.icontrol.jsonentities.JsonArgsweizhi_Controller;
import com.belvira.icontrol.jsonentities.JsonRequestBase;
import com.belvira.icontrol.jsonentities.JsonRequestBaseLong;
import com.belvira.icontrol.jsonentities.JsonResultBase;
import com.belvira.icontrol.jsonentities.JsonResultBaseLong;
import com.belvira.icontrol.utilities.Common;
import com.belvira.icontrol.utilities.Convertor;
import com.belvira.icontrol.utilities.DebugLog;
import com.belvira.icontrol.utilities.TransformationUtil;
import com.belvira.listener.SetServerIpListener;
import com.belvira.tool.commonTool;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControlBehavior implements Runnable, TcpConnection.ConnectListener {

    /**
     * Capacity of the shared reply buffer in bytes. appendBuffer discards any single message
     * longer than this, and restarts at offset zero when the next message would not fit.
     */
    private int bufferSize = 10000000;
    /**
     * Number of valid bytes at the start of buffer. run only reads bytes 0..bufferLength-1, so
     * setting this to zero in resetBuffer discards the collected data without touching the array.
     */
    private int bufferLength = 0;
    /**
     * Shared collecting area for reply bytes. appendBuffer writes it on the worker thread, while
     * resetBuffer can be called from request methods on the caller's thread.
     */
    private byte[] buffer;
    private char openBrace = '{';
    private char closeBrace = '}';
    /**
     * Singleton handed out by getInstance. Once its workThread is no longer alive, it is replaced
     * by a fresh instance with its own worker thread.
     */
    private static ControlBehavior instance;
    /**
     * Set when uploadConfigFile opens the negated-id TCP connection, and cleared when a 2002 reply
     * ends the upload or that connection drops. disconnect records failure 9999 only while it is
     * set.
     */
    private boolean uploading = false;
    /**
     * True while a download started by downloadConfigFile runs. It gates the 9999 error in
     * disconnect and the 9998 error in MessageReceiver, and it is cleared on completion or error.
     */
    private boolean downloading = false;
    /**
     * Marks a download as already finished or failed, so that a later disconnect event does not
     * report a second download_error. handleDownloadPacket clears it on every incoming packet, and
     * downloadConfigFile clears it when isCallBack is nonzero.
     */
    private boolean downloadDone = false;
    /**
     * Counts download_upload calls since the last downloadConfigFile. Once it reaches 20,
     * handleDownloadPacket stops asking for missing packets. Being static, it is shared by every
     * instance.
     */
    private static int retryCount = 0;
    /**
     * Bytes of config data per upload packet. For example, a 1000-byte file becomes packets of
     * 350, 350 and 300 bytes, numbered 1 to 3.
     */
    private static int packetSize = 350;
    /**
     * Used only to turn downloaded config bytes into text for DebugLog. The bytes passed to
     * downloadComplete are not converted.
     */
    private static String charset = "GB2312";
    /**
     * Maps a controller id to the error code of its failed upload. uploadConfigFile replaces it
     * with an empty map on each call, and stops sending to a controller once its id appears here.
     */
    private Map<Integer, Integer> uploadFailures;
    /**
     * Maps a controller id to the packet number reported with reply code 12, already reduced by
     * one. As with uploadFailures, a present id ends the send loop for that controller.
     */
    private Map<Integer, Integer> packetUpdates;
    private CommunicationManager communicationManager;
    private MessageReceiver controlListener = null;
    /**
     * Holds download packets 1..packetIndex in order. Their data fields are joined when the last
     * packet arrives, and downloadConfigFile clears the list.
     */
    List<JsonResultBaseLong> packetList = new ArrayList<JsonResultBaseLong>();
    /**
     * Keys are packet numbers already asked for through download_Lack, and values are connection
     * ids. Each gap is therefore requested once, until the sender runs more than six packets
     * ahead.
     */
    Map<Integer, Integer> lackRequested = new HashMap<Integer, Integer>();//补包记录
    /**
     * Keyed by packet number as text. It holds packets that arrived ahead of a gap until
     * packetIndex reaches them.
     */
    Map<String, JsonResultBaseLong> packetMap = new HashMap<String, JsonResultBaseLong>();//乱包记录
    /**
     * packetIndex is the highest packet number appended to packetList without gaps, starting at 0.
     * requestedPacket is the number last asked for; it drops back to 0 whenever the run grows or
     * download_upload is called.
     */
    int packetIndex = 0, requestedPacket = 0;
    /**
     * Packets of one multi-packet 4007 reply, in arrival order. Packet 0 clears the list, and it
     * is cleared again after the combined result is reported.
     */
    private List<JsonResultBaseLong> sensorPackets = new ArrayList<JsonResultBaseLong>();
    /**
     * Keyed "connectionId-packetNumber", for example "3-2". Its size decides when all packets of a
     * 4007 reply are in, and geSensorState clears it before each request.
     */
    private Map<String, JsonResultBaseLong> sensorPacketMap = new HashMap<String, JsonResultBaseLong>();

    /**
     * Public and static. A controller id present here is removed by uploadConfigFile, which then
     * stops sending to that controller. Each call of that method starts with a new empty map.
     */
    public static Map<Integer, Object> ZHONGZHIMAP = new HashMap<Integer, Object>();

    private OnSearchControllerListener searchControllerListener;
    private OnSearchChannelListener searchChannelListener;
    private OnPairChannelListener pairChannelListener;
    private OnGetChannelStateListener channelStateListener;
    private OnSetControllerTimeListener setTimeListener;
    private OnGetControllerTimeListener getTimeListener;
    private OnSetControllerIpConfigListener setIpconfigListener;
    private OnGetControllerIpConfigListener getIpconfigListener;
    private OnErrorListener errorListener;
    private OnSetAccessPasswordListener accessPasswordListener;
    private OnSetConfigPasswordListener configPasswordListener;
    private OnResetWifiListener resetWifiListener;
    private OnCallControllerListener callControllerListener;
    private OnUploadConfigListener uploadConfigListener;
    private OnDownloadConfigListener downloadConfigListener;
    private OnGetConfigVersionListener configVersionListener;
    private ControlBackListener controlBackListener;
    private setyunbaio_Listener setYunbaListener;
    private getyunbaio_Listener getYunbaListener;
    private OnGetSensorState_Listener sensorStateListener;
    private ControlBL.OnSearchSersorListener searchSensorListener;
    private ControlBL.OnGetcode3Listener getcode3Listener;
    private OnBack_Q_Listener backQListener;
    private OnBack_H_Listener backHListener;
    private OnBack_HZ_Listener backHZListener;
    private OnBack_C_Listener backCListener;
    private OnBack_SQ_Listener backSQListener;

    private GetConfVerListener confVerListener;
    private topush_Listener topushListener;
    private int performSceneId = 0;
    private QuerySensorFirmwareVersionListener querySensorFirmwareListener;
    private OnSetControllerDidianListener setDidianListener;
    private OngetControllerDidianListener getDidianListener;
    private GetSpeechCodingLinstener speechCodingListener;
    private SetqiyongJSLinstener qiyongJSListener;
    private GetCommunicationQualityLinstener communicationQualityListener;

    private QuerySignalListener querySignalListener;
    private GetLoopConfigurationListener loopConfigurationListener;
    private SetDataAcquisitionListener dataAcquisitionListener;
    private SetRemoteControlListener remoteControlListener;
    private SetRemoteRestartlListener remoteRestartListener;
    private SetTimingRestartListener timingRestartListener;
    private QueryModeListener queryModeListener;
    private SetServerIpListener serverIpListener;
    private setModeListener setModeListener;
    private RestartControllerListener restartControllerListener;
    private RestartStateControllerlListener restartStateListener;

    private OpenChucunListener openChucunListener;
    private CloseChucunListener closeChucunListener;

    private QueryExecutorFirmwareVersionListener executorFirmwareListener;
    /**
     * Argument list of the last setChannelState request, replaced on each call.
     */
    private List<JsonArgsChannelState> channelStates;
    /**
     * Arguments of the last setAreaState request.
     */
    private JsonArgsChannelState areaState;
    /**
     * Arguments of the last setGroupState request.
     */
    private JsonArgsChannelState groupState;

    /**
     * The last non-null config passed to the controller-list uploadConfigFile. A later call with
     * null data resends from it, which lets a caller resume at startIndex.
     */
    private byte[] configData;

    private List<IBehaviorListener> behaviorListeners;
    /**
     * MessageReceiver.notify fills it and run drains it, and a ConcurrentLinkedQueue lets the two
     * sides work on different threads. After an unexpected exception, run replaces it with an
     * empty queue, which drops any queued messages.
     */
    private Queue<CommunicationArgs> receiveQueue;
    private Queue<CommunicationArgs> sendQueue;
    /**
     * Runs run(). getInstance checks isAlive on it to decide whether the singleton must be
     * rebuilt.
     */
    private Thread workThread;

    /**
     * Private, so getInstance is the only way to obtain an instance. The worker thread starts
     * last, after the buffer and the receive queue exist.
     */
    private ControlBehavior(CommunicationManager communicationManager) {
        this.communicationManager = communicationManager;

        controlListener = new MessageReceiver();

        this.communicationManager.RegistListener(controlListener);
        buffer = new byte[bufferSize];
        behaviorListeners = new ArrayList<IBehaviorListener>();
        receiveQueue = new ConcurrentLinkedQueue<CommunicationArgs>();
        sendQueue = new LinkedList<CommunicationArgs>();

        // The worker thread is started inside the constructor with this as its Runnable, so each
        // instance owns one endless receive loop.
        workThread = new Thread(this);
        workThread.start();
    }

    /**
     * Called by run when splitting or handling a package throws. Without a registered
     * OnErrorListener, the error is dropped silently.
     */
    private void notifyError() {
        OnErrorListener errorListener = getOnErrorListener();
        if (errorListener == null) return;

        errorListener.error();
    }

    /**
     * Takes one event handed on by ControlBL's listener, the way MessageReceiver takes it.
     */
    public void inputData(udpPackageEntity entity) {
        controlListener.notify(entity.getArgs());
    }

    public void addListener(IBehaviorListener listener) {
        this.behaviorListeners.add(listener);
    }

    public void removeListener(IBehaviorListener listener) {
        this.behaviorListeners.remove(listener);
    }

    /**
     * Removes by position, so an index outside 0..getListenerCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public void removeListener(int index) {
        this.behaviorListeners.remove(index);
    }

    public int getListenerCount() {
        return behaviorListeners.size();
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public OnErrorListener getOnErrorListener() {
        return errorListener;
    }

    /**
     * Creates the instance on first use and rebuilds it when its worker thread has died; otherwise
     * it keeps the instance. In that last case setControlListener is called, which changes nothing
     * because the constructor already set controlListener. Any exception during the check is
     * printed and the current instance is returned.
     */
    public static ControlBehavior getInstance(CommunicationManager communicationManager) {
        if (instance == null) {
            instance = new ControlBehavior(communicationManager);
        } else {
            try {
                if (instance.workThread == null || !instance.workThread.isAlive()) {
                    instance = new ControlBehavior(communicationManager);
                } else {
                    instance.setControlListener(communicationManager);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return instance;
    }

    /**
     * Despite the name, this only stores the listener that receives 1011 replies with the parsed
     * JsonArgsweizhi_Controller.
     */
    public void OngetControllerDidianListener(OngetControllerDidianListener getDidianListener) {
        this.getDidianListener = getDidianListener;
    }

    /**
     * Stores the listener that is told the result code of 1012 replies.
     */
    public void setOnSetControllerDidianListener(OnSetControllerDidianListener listener) {
        this.setDidianListener = listener;
    }

    /**
     * 设置控制器监听
     */
    public void setControlListener(final CommunicationManager communicationManager) {
        // Acts only when no receiver exists. With a null manager it creates the receiver but
        // neither registers it nor replaces the current manager.
        if (controlListener == null) {
            controlListener = new MessageReceiver();
            if (communicationManager != null) {
                this.communicationManager = communicationManager;
                this.communicationManager.RegistListener(controlListener);
            }
        }
    }

    /**
     * Sends request 1001 without credentials, and each answering controller yields one
     * searchedController callback through handleSearchController. Clearing the buffer first keeps
     * bytes of an earlier reply from being joined to the answers. Like the other request methods,
     * it returns true whatever the send does.
     */
    public boolean searchController(int connectionId) {
        JsonRequestBase request = new JsonRequestBase(1001, 1, "null");

        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnSearchController(OnSearchControllerListener listener) {
        this.searchControllerListener = listener;
    }

    public OnSearchControllerListener getOnSearchController() {
        return searchControllerListener;
    }

    /**
     * Request 2011. handleResult parses the reply arguments into a YunbaIo only when the code is 0
     * and data is present; otherwise the listener gets null.
     */
    public boolean getYunbaIo(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(2011, 1, username,
                password, null, "null");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    /**
     * Request 2010 carrying the YunbaIo. A null one is replaced by the text "disable" as the
     * arguments.
     */
    public boolean setYunbaIo(int connectionId, String username, String password,YunbaIo yuaio) {
        JsonRequestBase request = new JsonRequestBase(2010, 1, username,
                password, null, yuaio);
        if(yuaio==null)
            request.setArguments("disable");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    /**
     * Request 1013. handleResult reads conf_ver and firmware_ver from the reply data for
     * GetConfVerListener.
     */
    public boolean getconf_ver(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1013, 1, username,
                password, null, "null");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setGetconf_ver_Listener(GetConfVerListener listener) {
        this.confVerListener = listener;
    }

    /**
     * Request 1011. The reply arguments are parsed into JsonArgsweizhi_Controller for the listener
     * set through OngetControllerDidianListener.
     */
    public boolean getweizhi_controller(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1011, 1, username,
                password, null, "nul");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }
    /**
     * Request 1012 with the given location arguments. The reply code goes to
     * OnSetControllerDidianListener.
     */
    public boolean setweizhi_controller(int connectionId, String username, String password,JsonArgsweizhi_Controller  jsonArgs) {
        JsonRequestBase request = new JsonRequestBase(1012, 1, username,
                password, null, jsonArgs);
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }


    public boolean setweizhi_controller(int connectionId, String username, String password,JsonArgsweizhi_Controller  jsonArgs,String to) {
        JsonRequestBase request = new JsonRequestBase(1012, 1, username,
                password, null, jsonArgs);
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    /**
     * Request 2009, whose arguments list each address as its own object; for example, ["x", "y"]
     * becomes [{"addr":"x"},{"addr":"y"}]. A null list sends an empty array.
     */
    public boolean topush(int connectionId, String username, String password,List<String> address) {
        List<Map<String,String>> listAddress = new ArrayList<Map<String,String>>();
        if(address!=null)
            for(String ips : address){
                Map<String,String> m = new HashMap<String, String>();
                m.put("addr",ips);
                listAddress.add(m);
            }
        JsonRequestBase request = new JsonRequestBase(2009, 1, username,
                password, null, listAddress);
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setTopush_Listener(topush_Listener listener) {
        this.topushListener = listener;
    }

    /**
     * Request 2004 addressed to controller, with searchTime as the argument.
     * handleSearchChannelResult turns every reply into one Channel, and a reply without data
     * signals the end of the search.
     */
    public boolean searchChannel(int connectionId, String username, String password, String controller, int searchTime) {
        JsonRequestBase request = new JsonRequestBase(2004, 1, username, password, controller, searchTime);

        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 4007 for one sensor id, or the text "null" when sensor is null. Clearing
     * sensorPacketMap first makes the completion count in handleSensorStates start from zero for
     * this answer.
     */
    public boolean geSensorState(int connectionId, String username, String password, Sensor sensor) {

        JsonRequestBase request = new JsonRequestBase(4007, 1, username,
                password, null, sensor == null ? "null" : sensor.getSensorId());

        sensorPacketMap.clear();

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnGetSensorStateListener(OnGetSensorState_Listener listener) {
        this.sensorStateListener = listener;
    }

    /**
     * Request 3006 with the area id and state, its target set to username. A nonzero sid replaces
     * the request's own serial id, so the ControlBack(3, ...) callback can be matched to it.
     */
    public boolean getCTareaState(int connectionId,String username, String password, Area area, int sid) {
        JsonArgsChannelState_CT pairChannelArgs = new JsonArgsChannelState_CT(area.getAreaId(),area.getState());

        JsonRequestBase request = new JsonRequestBase(3006, 1, username,
                password, null, pairChannelArgs);
        request.setTo(username);

        if (sid != 0)
            request.setSerial_id(sid);

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    /**
     * Request 3004. The arguments are kept in areaState, and the reply is reported as
     * ControlBack(4, code, serial id); a sid of 0 keeps the serial id the request chose.
     */
    public boolean setAreaState(int connectionId,String username, String password, Area area, int sid) {
        JsonArgsChannelState pairChannelArgs = new JsonArgsChannelState(area.getAreaId(),area.getState());
        JsonRequestBase request = new JsonRequestBase(3004, 1, username,
                password, null, pairChannelArgs);
        if (sid != 0)
            request.setSerial_id(sid);
        areaState = pairChannelArgs;
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    /**
     * Request 4001 for one channel id, or "null" when channel is null. handleChannelStates reports
     * the resulting list of channel states.
     */
    public boolean getChannelState(int connectionId, String username, String password, Channel channel) {

        JsonRequestBase request = new JsonRequestBase(4001, 1, username,
                password, null, channel == null ? "null" : channel.getChannelId());

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnSearchChannel(OnSearchChannelListener listener) {
        this.searchChannelListener = listener;
    }

    public OnSearchChannelListener getOnSearchChannel() {
        return searchChannelListener;
    }


    /**
     * Request 2005. The channel address is cut to its first 8 characters when it is not exactly 8
     * long, so a 10-character address loses its last two. An address shorter than 8 characters
     * makes substring throw.
     */
    public boolean pairNewChannel(int connectionId, String username, String password, String controller, Channel channel) {
        JsonArgsPairChannel pairChannelArgs = new JsonArgsPairChannel(channel.getAddress().length() == 8 ?  channel.getAddress() : channel.getAddress().substring(0, 8),
                channel.getPosition(), channel.getChannelId());
        JsonRequestBase request = new JsonRequestBase(2005, 1, username, password, controller, pairChannelArgs);

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 2006, sent with the address unshortened. Only a reply code of 0 reaches the
     * listener, as PairSuccess(null); other codes produce no callback.
     */
    public boolean forcePairChannel(int connectionId, String username, String password, String controller, Channel channel) {
        JsonArgsPairChannel pairChannelArgs = new JsonArgsPairChannel(channel.getAddress(), channel.getPosition(), channel.getChannelId());
        JsonRequestBase request = new JsonRequestBase(2006, 1, username, password, controller, pairChannelArgs);

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnPairChannel(OnPairChannelListener listener) {
        this.pairChannelListener = listener;
    }

    public OnPairChannelListener getOnPairChannel() {
        return pairChannelListener;
    }

    /**
     * Request 3002 with a one-element list, which includes the position only when it is above
     * zero. The list is kept in channelStates, and the reply arrives as ControlBack(1, code,
     * serial id).
     */
    public boolean setChannelState(int connectionId, String username, String password, Channel channel, int sid) {
        List<JsonArgsChannelState> channels = new ArrayList<JsonArgsChannelState>();
        JsonArgsChannelState channelState = channel.getPosition() > 0 ?
                new JsonArgsChannelState(channel.getChannelId(), channel.getPosition(), channel.getState()) :
                new JsonArgsChannelState(channel.getChannelId(), channel.getState());

        channels.add(channelState);
        JsonRequestBase request = new JsonRequestBase(3002, 1, username, password, null, channels);
        if(sid!=0)
        request.setSerial_id(sid);
        channelStates = channels;

        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 3005 with the group id and state, which are kept in groupState. The reply arrives as
     * ControlBack(2, code, serial id).
     */
    public boolean setGroupState(int connectionId, String username, String password, ChannelGroup group, int sid) {

        JsonArgsChannelState channelState = new JsonArgsChannelState(group.getChannelGroupId(), group.getState());

        JsonRequestBase request = new JsonRequestBase(3005, 1, username,
                password, null, channelState);
        if(sid!=0)
          request.setSerial_id(sid);
        groupState = channelState;
        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setControlBackListener(ControlBackListener listener) {
        this.controlBackListener = listener;
    }

    /**
     * Request 1002. A nonzero reply code goes only to OnGetcode3Listener, and a zero code goes to
     * handleControllerTime.
     */
    public boolean getControllerTime(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1002, 1, username, password, null, "null");

        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnGetcode3Listener(ControlBL.OnGetcode3Listener listener) {
        this.getcode3Listener = listener;
    }

    public void setOnGetChannelState(OnGetChannelStateListener listener) {
        channelStateListener = listener;
    }

    public OnGetChannelStateListener getOnGetChannelState() {
        return channelStateListener;
    }

    public void setOnSetTime(OnSetControllerTimeListener listener) {
        setTimeListener = listener;
    }

    public OnSetControllerTimeListener getOnSetTime() {
        return setTimeListener;
    }

    /**
     * Binary form of the time query: a bare CommandBuilder header with no payload, converted from
     * hex text to bytes.
     */
    public boolean getControllerTime(int connectionId) {
        // 发送获取控制器时间命令
        String header = CommandBuilder.buildHeader(32, 1, 4);
        communicationManager.SendCommand(connectionId, 2, Convertor.hexStringToBytes(header));

        return true;
    }

    public void setOnGetTime(OnGetControllerTimeListener listener) {
        this.getTimeListener = listener;
    }

    public OnGetControllerTimeListener getOnGetTime() {
        return getTimeListener;
    }

     /**
      * Request 1016. The reply code, sender and raw data go to QueryModeListener.
      */
     public boolean QueryMode(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1016, 1, username,
                password, null, "null");
        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setQueryModeListener(QueryModeListener listener) {
        this.queryModeListener = listener;
    }

    /**
     * Request 1005 carrying the address type and the static settings. The reply code reaches
     * SetControllerIpConfigSuccess.
     */
    public boolean setControllerIpconfig(int connectionId, String username, String password,
                                         String controller, String iptype, JsonArgsNetworkAddress staticArg) {
        JsonArgsIpconfig ipconfigArgs = new JsonArgsIpconfig(iptype, staticArg);
        JsonRequestBase request = new JsonRequestBase(1005, 1,
                username, password, controller, ipconfigArgs);
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 2012 with type as the argument. It shares serverIpListener with queryServerIp, and
     * the two replies are told apart by the listener method called.
     */
    public boolean SetServerIp(int connectionId, String username, String password,String type) {
           JsonRequestBase request = new JsonRequestBase(2012, 1,
                username, password, null, type);
        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 2013. The reply is passed to SetServerIpListener.queryServerIp.
     */
    public boolean queryServerIp(int connectionId, String username, String password) {
           JsonRequestBase request = new JsonRequestBase(2013, 1,
                username, password, null, "null");
        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setSetServerIpListener(SetServerIpListener listener) {
        this.serverIpListener = listener;
    }

    /**
     * Same request 1005 as setControllerIpconfig, but it also carries the interface and ssidhide
     * values and a fixed from field.
     */
    public boolean setControllerIpconfig_2(int connectionId, String username, String password,
                                           String controller, String iptype, JsonArgsNetworkAddress staticArg,int interface_m,int ssidhide) {
        JsonArgsIpconfig ipconfigArgs = new JsonArgsIpconfig(iptype, staticArg);
        ipconfigArgs.setInterface(interface_m);
        ipconfigArgs.setSsidhide(ssidhide);
        JsonRequestBase request = new JsonRequestBase(1005, 1,
                username, password, controller, ipconfigArgs);
        request.setFrom("00000001");
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 1004 with argument 0. handleControllerIpconfig accepts the reply either as an array
     * or as a single object.
     */
    public boolean getControllerIpconfig(int connectionId, String username, String password, String controller) {
        JsonRequestBase request = new JsonRequestBase(1004, 1,
                username, password, null, 0);
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnSetIpconfig(OnSetControllerIpConfigListener listener) {
        setIpconfigListener = listener;
    }

    public void setOnGetIpconfig(OnGetControllerIpConfigListener listener) {
        getIpconfigListener = listener;
    }

    public OnSetControllerIpConfigListener getOnSetIpconfig() {
        return setIpconfigListener;
    }

    public OnGetControllerIpConfigListener getOnGetIpconfig() {
        return getIpconfigListener;
    }

    /**
     * Request 1006. The listener is told ResetComplete whatever the reply code is.
     */
    public boolean resetControllerWifi(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1006, 1,
                username, password, null, "null");
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnResetWifi(OnResetWifiListener listener) {
        resetWifiListener = listener;
    }

    public OnResetWifiListener getOnResetWifi() {
        return resetWifiListener;
    }

    /**
     * Request 1007 with the config text. handleResult takes no action on its reply.
     */
    public boolean setControllerWifiConfig(int connectionId, String username, String password, String wifiConfig) {
        JsonRequestBase request = new JsonRequestBase(1007, 1,
                username, password, null, wifiConfig);
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Request 1008. The listener gets a Controller holding only the sender address, plus whether
     * the code was 0.
     */
    public boolean setControllerAccessPassword(int connectionId, String username, String password, String controller, String newPassword) {
        JsonRequestBase request = new JsonRequestBase(1008, 1,
                username, password, controller, newPassword);
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnSetAccessPwd(OnSetAccessPasswordListener listener) {
        accessPasswordListener = listener;
    }

    public OnSetAccessPasswordListener getOnSetAccessPwd() {
        return accessPasswordListener;
    }

    /**
     * Request 1009. Unlike the 1008 case, the listener also gets the raw code.
     */
    public boolean setControllerConfigPassword(int connectionId, String username, String password,
                                               String controller, String newPassword) {
        JsonRequestBase request = new JsonRequestBase(1009,
                1, username, password, controller, newPassword);
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Binary frame whose payload is "00" followed by the password, encoded with the platform
     * default charset. It is sent unpadded, whereas setSettingPassword pads its payload.
     */
    public boolean setConnectPassword(int connectionId, String newPassword) {
        String header = CommandBuilder.buildHeader(32, 15, 12);
        String headZero = "00";
        byte[] byteArr = (headZero +newPassword).getBytes();

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, byteArr));

        return true;
    }
    /**
     * Request 2018. The null arguments given to the constructor are replaced by an object with
     * addr, channel and offset, taken from controller, operation and forward.
     */
    public boolean CloseCunchu(int connectionId, String username, String password, String controller,int operation,int forward) {
        JsonRequestBase request = new JsonRequestBase(2018, 1,
                username, password, null, null);

        JSONObject  object =new  JSONObject();
        object.put("addr",controller);
        object.put("channel",operation);
        object.put("offset",forward);
        request.setArguments(object);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }
    public void setCloseChucunListener(CloseChucunListener closeChucunListener){
        this.closeChucunListener=closeChucunListener;
    }
    /**
     * Request 2017, with the same addr, channel and offset argument shape as CloseCunchu. The
     * reply goes to OpenChucunListener.
     */
    public boolean OpenCunchu(int connectionId, String username, String password, String controller,int operation,int forward) {
        JsonRequestBase request = new JsonRequestBase(2017, 1,
                username, password, null, null);

        JSONObject  object =new  JSONObject();
        object.put("addr",controller);
        object.put("channel",operation);
        object.put("offset",forward);
        request.setArguments(object);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }
    public void setOpenChucunListener(OpenChucunListener openChucunListener){
        this.openChucunListener=openChucunListener;
    }
    /**
     * Payloads shorter than 8 bytes are copied into a zeroed 8-byte array. For example, password
     * "123" gives "00123", which is 5 bytes, followed by three zero bytes. Longer payloads are
     * sent as they are.
     */
    public boolean setSettingPassword(int connectionId, String newPassword) {
        String header = CommandBuilder.buildHeader(32, 16, 12);
        String headZero = "00";
        byte[] byteArr = (headZero + newPassword).getBytes();
        byte[] finalData = new byte[8];
        if (byteArr.length < 8) {
            for (int i = 0; i < byteArr.length; i++) {
                finalData[i] = byteArr[i];
            }

            byteArr = finalData;
        }
        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, byteArr));

        return true;
    }

    public void setOnSetConfigPwd(OnSetConfigPasswordListener listener) {
        configPasswordListener = listener;
    }

    public OnSetConfigPasswordListener getOnSetConfigPwd() {
        return configPasswordListener;
    }

    public void setOnCallController(OnCallControllerListener listener) {
        callControllerListener = listener;
    }

    public OnCallControllerListener getOnCallController() {
        return callControllerListener;
    }

    /**
     * Request 1010 addressed to controller; the sid argument is used as the connection id. Only a
     * code of 0 inside the reply arguments reaches the listener.
     */
    public boolean callController(String controller, int sid) {
        JsonRequestBase request = new JsonRequestBase(1010, 1, "null");

        request.setTo(controller);

        communicationManager.SendCommand(sid, 2, new Command(request));

        return true;
    }

    /**
     * Binary frame sent as a bare header with no payload.
     */
    public boolean restartController(int connectionId) {
        String header = CommandBuilder.buildHeader(8, 2, 4);
        communicationManager.SendCommand(connectionId, 1, Convertor.hexStringToBytes(header));

        return true;
    }

    /**
     * Request 2007 with a fixed from field. The reply handling reports only the first entry of the
     * returned list.
     */
    public boolean searchSersor(int connectionId, String username, String password, String controller) {
        JsonRequestBase request = new JsonRequestBase(2007, 1, username,
                password, controller, "null");
        request.setFrom("00000001");
        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    public void setOnSearchSersorListener(ControlBL.OnSearchSersorListener listener) {
        this.searchSensorListener = listener;
    }

    public ControlBL.OnSearchSersorListener getOnSearchSersorListener() {
        return searchSensorListener;
    }

    /**
     * Binary frame sent as a bare header.
     */
    public boolean resetController(int connectionId) {
        String header = CommandBuilder.buildHeader(32, 3, 4);
        communicationManager.SendCommand(connectionId, 1, Convertor.hexStringToBytes(header));

        return true;
    }

    /**
     * Sends the header followed by twelve zero hex digits as the payload.
     */
    public boolean querySensorState(int connectionId) {
        String header = CommandBuilder.buildHeader(16, 4, 10);

        communicationManager.SendCommand(connectionId, 3, CommandBuilder.Build(header, "000000000000"));

        return true;
    }

    public boolean queryAlert(int connectionId) {
        String header = CommandBuilder.buildHeader(35, 0, 4);

        communicationManager.SendCommand(connectionId, 2, Convertor.hexStringToBytes(header));

        return true;
    }

    /**
     * Request 4011, whose arguments are a one-element array [{"addr": controller}]. The reply goes
     * to QueryExecutorFirmwareVersionListener.
     */
    public boolean queryExecutorFirmwareVersion(int connectionId,String username, String password,String controller) {
        JsonRequestBase request = new JsonRequestBase(4011, 1,
                username, password, null, null);

        JSONArray  array =new  JSONArray();
        JSONObject  object =new  JSONObject();
        object.put("addr",controller);
        array.add(object);
        request.setArguments(array);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setQueryExecutorFirmwareVersionListener(QueryExecutorFirmwareVersionListener listener) {
        this.executorFirmwareListener = listener;
    }

    /**
     * Request 4012, with the same [{"addr": controller}] arguments as
     * queryExecutorFirmwareVersion.
     */
    public boolean querySensorFirmwareVersion(int connectionId,String username, String password,String controller){
        JsonRequestBase request = new JsonRequestBase(4012, 1,
                username, password, null, null);

        JSONArray  array =new  JSONArray();
        JSONObject  object =new  JSONObject();
        object.put("addr",controller);
        array.add(object);
        request.setArguments(array);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setQuerySensorFirmwareVersionListener(QuerySensorFirmwareVersionListener listener) {
        this.querySensorFirmwareListener = listener;
    }

    /**
     * The channel id is written as eight upper-case hex digits; for example, 26 becomes
     * "0000001A".
     */
    public boolean queryChannelShieldState(int connectionId, int channelId) {
        int dataLength = 8;
        String header = CommandBuilder.buildHeader(16, 11, dataLength);
        String content = String.format("%08X", channelId);

        communicationManager.SendCommand(connectionId, 3, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * The sensor id is written as at least two hex digits; for example, 10 becomes "0A", and ids
     * above 255 produce a longer string.
     */
    public boolean querySensorShieldState(int connectionId, int sensorId) {
        int dataLength = 5;
        String header = CommandBuilder.buildHeader(16, 6, dataLength);
        String content = String.format("%02X", sensorId);

        communicationManager.SendCommand(connectionId, 3, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * Same header as getUnitState, with the payload "00".
     */
    public boolean getAllUnitState(int connectionId) {
        String header = CommandBuilder.buildHeader(16, 0, 5);

        communicationManager.SendCommand(connectionId, 3, CommandBuilder.Build(header, "00"));

        return true;
    }

    /**
     * The payload is the unit id as two hex digits, so unitId 0 sends exactly what getAllUnitState
     * sends.
     */
    public boolean getUnitState(int connectionId, int unitId) {
        String header = CommandBuilder.buildHeader(16, 0, 5);
        String content = String.format("%02X", unitId);

        communicationManager.SendCommand(connectionId, 3, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * The payload is the task id as two hex digits followed by "AA"; for example, task 5 gives
     * "05AA". The header matches changeTaskState and setSensorState.
     */
    public boolean triggerTask(int connectionId, int taskId) {
        int dataLength = 6;
        String header = CommandBuilder.buildHeader(8, 4, dataLength);
        String content = String.format("%02X", taskId) + String.format("%02X", 0xAA);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * The second byte is "00" when enabled and "FF" when disabled; for example, task 5 enabled
     * gives "0500".
     */
    public boolean changeTaskState(int connectionId, int taskId, boolean enabled) {
        int dataLength = 6;
        String header = CommandBuilder.buildHeader(8, 4, dataLength);
        String content = String.format("%02X", taskId) + String.format("%02X", enabled ? 0x00 : 0xFF);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * Binary form that sends the scene id as two hex digits after the header.
     */
    public boolean performScene(int connectionId, int sceneId) {
        int dataLength = 5;
        String header = CommandBuilder.buildHeader(8, 1, dataLength);
        String content = String.format("%02X", sceneId);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * Request 3003 with the scene id, which is also kept in performSceneId. The reply arrives as
     * ControlBack(5, code, serial id).
     */
    public boolean performScene(int connectionId, String username, String password, int sceneId, int sid) {

        JsonRequestBase request = new JsonRequestBase(3003, 1, username,
                password, null, sceneId);
        if(sid!=0)
            request.setSerial_id(sid);

        performSceneId = sceneId;

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * The payload is the sensor id in eight hex digits followed by the mode in two; for example,
     * sensor 1 with mode 2 gives "0000000102".
     */
    public boolean changeSmsOfSensorState(int connectionId, int sensorId, int smsMode) {
        int dataLength = 9;
        String header = CommandBuilder.buildHeader(8, 5, dataLength);
        String content = String.format("%08X", sensorId) + String.format("%02X", smsMode);

        communicationManager.SendCommand(connectionId, 0, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * The payload is the sensor id as eight hex digits.
     */
    public boolean querySmsOfSensorState(int connectionId, int sensorId) {
        int dataLength = 8;
        String header = CommandBuilder.buildHeader(16, 8, dataLength);
        String content = String.format("%08X", sensorId);

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * The payload is time as eight hex digits; for example, 255 gives "000000FF".
     */
    public boolean queryAirData(int connectionId, int time) {
        int dataLength = 8;
        String header = CommandBuilder.buildHeader(16, 13, dataLength);
        String content = String.format("%08X", time);

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * Same payload layout as querySmsOfSensorState, under a different header.
     */
    public boolean querySmsOfSensorStateOfHistory(int connectionId, int sensorId) {
        int dataLength = 8;
        String header = CommandBuilder.buildHeader(16, 10, dataLength);
        String content = String.format("%08X", sensorId);

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, content));

        return true;
    }

    /**
     * Sends a bare binary header.
     */
    public boolean queryConfigVersion(int connectionId) {

        String header = CommandBuilder.buildHeader(32, 17, 4);
        communicationManager.SendCommand(connectionId, 2, Convertor.hexStringToBytes(header));

        return true;
    }

    /**
     * Sends a bare binary header.
     */
    public boolean queryFirmwareVersion(int connectionId) {

        String header = CommandBuilder.buildHeader(32, 19, 4);
        communicationManager.SendCommand(connectionId, 2, Convertor.hexStringToBytes(header));

        return true;
    }

    /**
     * Request 2003. The text form of the reply data is passed to OnGetConfigVersionListener
     * together with the sender.
     */
    public boolean getConfigVersion(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(2003, 1, username,
                password, null, "null");
        resetBuffer();
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

     /**
      * Request 4009. The controller passed to the constructor as the arguments is replaced by
      * {"addr": controller}.
      */
     public boolean GetLoopConfiguration(int connectionId, String username, String password,String controller) {
        JsonRequestBase request = new JsonRequestBase(4009, 1,
                username, password, null, controller);

        JSONObject  object =new  JSONObject();
        object.put("addr",controller);

        request.setArguments(object);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setGetLoopConfigurationListener(GetLoopConfigurationListener listener) {
        this.loopConfigurationListener = listener;
    }

     /**
      * Request 4010 with {"addr": controller} as the arguments.
      */
     public boolean QuerySignal(int connectionId, String username, String password,String controller) {
        JsonRequestBase request = new JsonRequestBase(4010, 1,
                username, password, null, controller);

        JSONObject  object =new  JSONObject();
        object.put("addr",controller);

        request.setArguments(object);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setQuerySignalListener(QuerySignalListener listener) {
        this.querySignalListener = listener;
    }

     /**
      * Request 2015 with time as the argument.
      */
     public boolean SetDataAcquisition(int connectionId, String username, String password,int time) {
        JsonRequestBase request = new JsonRequestBase(2015, 1,
                username, password, null, time);


        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetDataAcquisitionListener(SetDataAcquisitionListener listener) {
        this.dataAcquisitionListener = listener;
    }

     /**
      * Request 2019 with state as the argument.
      */
     public boolean SetRemoteControl(int connectionId, String username, String password,int state) {
        JsonRequestBase request = new JsonRequestBase(2019, 1,
                username, password, null, state);


        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetRemoteControlListener(SetRemoteControlListener listener) {
        this.remoteControlListener = listener;
    }

     /**
      * Request 1020 with num as the argument.
      */
     public boolean SetRemoteRestart(int connectionId, String username, String password,int num) {
        JsonRequestBase request = new JsonRequestBase(1020, 1,
                username, password, null, num);


        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetRemoteRestartlListener(SetRemoteRestartlListener listener) {
        this.remoteRestartListener = listener;
    }

     /**
      * Request 1021, sending the caller's JSONObject as the arguments.
      */
     public boolean SetTimingRestart(int connectionId, String username, String password,JSONObject object) {
        JsonRequestBase request = new JsonRequestBase(1021, 1,
                username, password, null, object);

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetTimingRestartListener(SetTimingRestartListener listener) {
        this.timingRestartListener = listener;
    }

     /**
      * Request 1017, whose arguments become {"forward": object}.
      */
     public boolean setMode(int connectionId, String username, String password,int object) {
        JsonRequestBase request = new JsonRequestBase(1017, 1,
                username, password, null, "null");
        JSONObject  Object =new  JSONObject();
        Object.put("forward",object);
        request.setArguments(Object);
        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetModeListener(setModeListener listener) {
        this.setModeListener = listener;
    }

     /**
      * Request 1022. Its reply goes to RestartControllerListener.
      */
     public boolean RestartController(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1022, 1,
                username, password, null, "null");

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setRestartControllerListener(RestartControllerListener listener) {
        this.restartControllerListener = listener;
    }

     /**
      * Request 1019. Its reply goes to RestartStateControllerlListener.
      */
     public boolean RestartStateController(int connectionId, String username, String password) {
        JsonRequestBase request = new JsonRequestBase(1019, 1,
                username, password, null, "null");

        resetBuffer();

        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setRestartStateControllerlListener(RestartStateControllerlListener listener) {
        this.restartStateListener = listener;
    }


    /**
     * Starts a config download. All reassembly state is cleared, and a TCP connection is opened to
     * the controller's IP on port 10011 under the negated controller id (controller 7 uses -7),
     * with this as ConnectListener. Request 2001 is then sent over it, and its replies come back
     * with request id 2001 to be assembled in handleDownloadPacket.
     */
    public boolean downloadConfigFile(Controller controller, int isCallBack) {
        packetMap.clear();
        lackRequested.clear();
        packetList.clear();
        packetIndex = 0;
        JsonRequestBase request = new JsonRequestBase(2001, 1,
                controller.getAddress(), controller.getConnectPassword(), null, "null");

        // With isCallBack 0, downloadDone keeps its old value, so a disconnect can still be
        // suppressed as already reported.
        if (isCallBack != 0)
            downloadDone = false;
        retryCount = 0;

        String url = ConfigManager.getURL();
        communicationManager.AddConnection(new TcpConnection(-controller.getControllerId(), controller.getIpAddress(), url, 10011, this));
        // Set after the connection is added and before the request is sent. From here on, a drop
        // of that connection is reported through download_error.
        downloading = true;
        communicationManager.SendCommand(-controller.getControllerId(), 2, new Command(request));

        return true;
    }

    /**
     * Request 2008, which asks the sender for packet packetNum and is used to fill gaps reported
     * by download_Lack. When commonTool.getIsNull rejects the password, a fixed default string is
     * sent instead. Each call raises retryCount, which caps further gap requests at 20.
     */
    public boolean download_upload(int connectionId, String username, String password, String from, int packetNum, int sid) {
        String pwd = commonTool.getIsNull(password) ? "DEFAULT_PASSWORD" : password;
        retryCount++;
        requestedPacket = 0;
        JsonRequestBase request = new JsonRequestBase(2008, 1, username, pwd, null, packetNum);
        if (sid != 0)
            request.setSerial_id(sid);
        request.setFrom(from);
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public boolean uploadConfigFile(List<Controller> controllers, byte[] data,int startIndex, int sid) {
        byte[] uploadData = data;
        // Every call starts with empty stop maps, so stops recorded during an earlier upload do
        // not carry over.
        ZHONGZHIMAP = new HashMap<>();
        this.packetUpdates = new HashMap<Integer, Integer>();
        this.uploadFailures = new HashMap<Integer, Integer>();

        // Null data resends the bytes saved by the most recent call that passed data.
        int pSize = packetSize;
        // 传入为空时使用上次保存的配置数据续传
        if (data != null)
            this.configData = data;
        else
            uploadData = this.configData;

        // Rounds up: 1000 bytes make 2 full packets plus a remainder of 300, so packetCount is 3.
        int packetCount = uploadData.length / pSize;
        if (uploadData.length % pSize > 0)
            packetCount++;

        int upCount = 0;
        // On resume, the counter starts at the share already done, which is progressnumm percent
        // of zongnum; for example, 40 and 50 give 20.
        if (startIndex != 0) {
            upCount = Common.progressnumm * Common.zongnum / 100;
        }
        // Controllers are served one after another on the calling thread. The sleeps below block
        // that thread for at least 100 ms per packet.
        for (Controller item : controllers) {
            boolean firmwareAtLeast3200 = false;
            try {
                // When Version_3200 holds and this is a fresh start (startIndex 0), a separate TCP
                // connection on port 10011 is opened under the negated controller id. On resume no
                // connection is opened. If Version_3200 throws, firmwareAtLeast3200 stays false and the
                // controller is served on its regular id.
                firmwareAtLeast3200 = commonTool.Version_3200(item.getFirmwareVersion());
                if (firmwareAtLeast3200 && startIndex == 0) {
                    try {
                        String url = ConfigManager.getURL();
                        uploading = true;
                        downloading = false;
                        communicationManager.AddConnection(new TcpConnection(-item.getControllerId(), item.getIpAddress(), url, 10011, this));
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception ex) {
            }

            // The first packet decides the serial id for this controller: the caller's sid if
            // nonzero, or else the one the request chose. Every later packet reuses it, so the
            // replies can be tied to one upload.
            int sid2 = -1;
            for (int index = startIndex; index < packetCount; index++) {
                byte[] byteContent = null;
                try {
                    // The last packet takes whatever remains. For 1000 bytes, index 2 would need
                    // 1050 > 1000 bytes, so it copies 1000 - 700 = 300.
                    if ((index + 1) * pSize > uploadData.length) {
                        byteContent = Convertor.bytesToBytes(uploadData, index * pSize, uploadData.length - (index * pSize));
                    } else {
                        byteContent = Convertor.bytesToBytes(uploadData, index * pSize, pSize);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A copy failure ends the whole call with false, skipping the remaining packets
                // and controllers.
                if (byteContent == null) {
                    return false;
                }
                // Packet numbers are sent 1-based together with the total count. A null setting
                // password falls back to the connect password, and the chunk becomes a String
                // using the platform default charset.
                JsonRequestBase requestBase = new JsonRequestBaseLong(2002, 1,
                        item.getAddress(), item.getConnectPassword(), item.getSettingPassword() == null ? item.getConnectPassword() : item.getSettingPassword(), new String(byteContent), packetCount, index + 1);
                if (sid2 == -1) {
                    if (sid == 0)
                        sid2 = requestBase.getSerial_id();
                    else
                        sid2 = sid;
                    if (sid2 != 0)
                        requestBase.setSerial_id(sid2);
                } else
                    requestBase.setSerial_id(sid2);
                Common.currentCount = 0;

                // The stop checks run after the packet is built but before it is sent. A failure
                // or code 12 that the worker thread records during the previous sleep therefore
                // prevents the next send.
                if (uploadFailures != null && uploadFailures.containsKey(item.getControllerId()))
                    break;
                if (packetUpdates != null && packetUpdates.containsKey(item.getControllerId()))
                    break;
                // upCount counts packets across all controllers and is reported against
                // Common.zongnum; with zongnum 50 and upCount 10, the key shows 20 percent. On the
                // separate-connection path, the first five packets report 0.
                upCount++;
                if (firmwareAtLeast3200 && index < 5) {
                    updateProgressForKey(0, 0, item.getAddress());
                } else {
                    updateProgressForKey(upCount, 0, item.getAddress());
                }
                // A controller id put into ZHONGZHIMAP while this loop runs is consumed here and
                // ends sending to that controller.
                if (ZHONGZHIMAP.containsKey(item.getControllerId())) {
                    ZHONGZHIMAP.remove(item.getControllerId());
                    break;
                }
                // Packets for the separate connection go to the negated id opened above. The
                // Command also carries the 1-based packet number.
                if (!firmwareAtLeast3200)
                    communicationManager.SendCommand(item.getControllerId(), 2,new Command(requestBase, index + 1));
                else
                    communicationManager.SendCommand(-item.getControllerId(), 2,new Command(requestBase, index + 1));
                // The first five packets on the separate connection wait 800 ms on top of the 100
                // ms below, so 900 ms each.
                if (firmwareAtLeast3200 && index<5) {
                    try {
                        Thread.sleep(800);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Returns true once every controller has been handled, including those stopped early.
        return true;
    }

    /**
     * Single-connection upload with the same 350-byte chunking and a shared serial id, but with no
     * stop checks, no progress and no resume. It returns false only when a chunk cannot be copied.
     */
    public boolean uploadConfigFile(int connectionId, String username,
                                    String password, String controller, byte[] data) {
        int packetSize = ControlBehavior.packetSize;
        int packetCount = data.length / packetSize;
        if (data.length % packetSize > 0)
            packetCount++;

        byte[] byteContent;
        int sid = -1;
        JsonRequestBase requestBase;
        int pointLength;
        for (int i = 0; i < packetCount; i++) {
            byteContent = null;
            pointLength = packetSize * (i + 1);
            try {
                if (pointLength > data.length)
                    byteContent = Convertor.bytesToBytes(data, packetSize * i, data.length
                            - (packetSize * i));
                else
                    byteContent = Convertor.bytesToBytes(data, packetSize * i, packetSize);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (byteContent == null)
                return false;
            requestBase = new JsonRequestBaseLong(2002, 1,
                    username, password, controller, new String(byteContent), packetCount, i + 1);
            // The first request's own serial id is adopted and copied into every later packet.
            if (sid == -1) {
                sid = requestBase.getSerial_id();
            } else
                requestBase.setSerial_id(sid);
            communicationManager.SendCommand(connectionId, 2, new Command(requestBase));
            Common.currentCount = 0;
            try {
                Thread.sleep(100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    public void setOnDownloadConfig(OnDownloadConfigListener listener) {
        this.downloadConfigListener = listener;
    }

    public void setOnUploadConfig(OnUploadConfigListener listener) {
        this.uploadConfigListener = listener;
    }

    public void setOnGetConfigVersion(OnGetConfigVersionListener listener) {
        this.configVersionListener = listener;
    }

    public OnDownloadConfigListener getOnDownloadConfig() {
        return downloadConfigListener;
    }

    public OnUploadConfigListener getOnUploadConfig() {
        return uploadConfigListener;
    }

    public OnGetConfigVersionListener getOnGetConfigVersion() {
        return configVersionListener;
    }

    /**
     * ConnectListener callback for the TCP connections opened by downloadConfigFile and
     * uploadConfigFile, which use negative ids. Positive ids, and connections no longer
     * registered, are ignored.
     */
    @Override
    public void disconnect(int connectionId) {
        if (communicationManager != null) {
            if (communicationManager.connectionMap == null) return;
            if (communicationManager.GetConnection(connectionId) != null) {
                if (connectionId < 0) {
                    communicationManager.Disconnectfor_tcp(connectionId);
                    // The download error is reported with the negative id as received, and only
                    // when a download listener is set. downloadDone then keeps MessageReceiver
                    // from reporting it again.
                    if (downloading) {
                        if (downloadConfigListener != null) {
                            downloading = false;
                            downloadDone = true;
                            downloadConfigListener.download_error(connectionId, 9999);
                        }
                    }
                    // The failure is recorded under the positive controller id, so
                    // uploadConfigFile stops at its next packet. uploadFail is not called here.
                    if (uploading) {
                        if (uploadConfigListener != null) {
                            if (uploadFailures != null) {
                                uploadFailures.put(Math.abs(connectionId), 9999);
                            }
                            uploading = false;
                        }
                    }
                }

            }
        }
    }

    /**
     * Bare binary header, like dataBackup but with a different subcommand.
     */
    public boolean backupData(int connectionId) {
        String header = CommandBuilder.buildHeader(32, 13, 4);

        communicationManager.SendCommand(connectionId, 1, Convertor.hexStringToBytes(header));
        return true;
    }

    public boolean dataBackup(int connectionId) {
        String header = CommandBuilder.buildHeader(32, 14, 4);

        communicationManager.SendCommand(connectionId, 1, Convertor.hexStringToBytes(header));
        return true;
    }

    /**
     * The payload is the area id as two hex digits followed by the state as four; for example, 3
     * and 1 give "030001".
     */
    public boolean changeAreaState(int connectionId, int lcId, int opState) {
        int dataLength = 7;
        String header = CommandBuilder.buildHeader(8, 3, dataLength);
        String content = String.format("%02X", lcId) + String.format("%04X", opState);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * Same layout as changeAreaState, under subcommand 0.
     */
    public boolean changeUnitState(int connectionId, int lcId, int opState) {
        int dataLength = 7;
        String header = CommandBuilder.buildHeader(8, 0, dataLength);
        String content = String.format("%02X", lcId) + String.format("%04X", opState);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * Sends one separate frame per id.
     */
    public boolean changeUnitState(int connectionId, int[] lcIds, int opState) {
        for (int i = 0; i < lcIds.length; i++) {
            changeUnitState(connectionId, lcIds[i], opState);
        }

        return true;
    }

    /**
     * The header is followed by the data length as eight hex digits passed through Convertor.hToL.
     * Data under 5120 bytes goes in one frame. Longer data is cut into 1024-byte pieces, and only
     * the first piece carries the header; for example, 5200 bytes become five 1024-byte pieces and
     * one of 80.
     */
    public boolean writeConfigDataToRemote(int connectionId, byte[] data) {

        String header = CommandBuilder.buildHeader(32, 8, 8);
        header += Convertor.hToL(String.format("%08x", data.length));
        if (data.length < 5120)
            communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, data));
        else {
            byte[] frameByte = null;
            int packageSize = 1024;

            for (int i = 0; i < data.length; i += packageSize) {
                // Only the last piece can be shorter. Once packageSize shrinks, i + packageSize
                // reaches data.length and the loop ends.
                if (i + packageSize > data.length) {
                    packageSize = data.length - i;
                }
                frameByte = new byte[packageSize];

                for (int j = 0; j < packageSize; j++) {
                    frameByte[j] = data[i + j];
                }

                if (i == 0) {
                    communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, frameByte));
                } else {
                    communicationManager.SendCommand(connectionId, 1, frameByte);
                }
            }
        }

        return true;
    }

    /**
     * Sends a bare binary header.
     */
    public boolean readConfigDataFromRemote(int connectionId) {
        String header = CommandBuilder.buildHeader(32, 7, 4);

        communicationManager.SendCommand(connectionId, 1, Convertor.hexStringToBytes(header));
        return true;
    }

    /**
     * The payload is "00" plus the password in the platform default charset, sent unpadded as in
     * setConnectPassword.
     */
    public boolean checkConnectPassword(int connectionId, String password) {
        String header = CommandBuilder.buildHeader(34, 0, 12);
        String headZero = "00";
        byte[] passwordBytes = (headZero + password).getBytes();

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, passwordBytes));
        return true;
    }

    /**
     * Pads short payloads to 8 zero-filled bytes, exactly as setSettingPassword does.
     */
    public boolean checkSettingPassword(int connectionId, String password) {
        String header = CommandBuilder.buildHeader(34, 1, 12);
        String headZero = "00";
        byte[] passwordBytes = (headZero + password).getBytes();
        byte[] finalData = new byte[8];
        if (passwordBytes.length < 8) {
            for (int i = 0; i < passwordBytes.length; i++) {
                finalData[i] = passwordBytes[i];
            }

            passwordBytes = finalData;
        }
        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, passwordBytes));
        return true;
    }

    /**
     * The version is left-padded with zeros to eight characters before Convertor.hToL; for
     * example, "1A2" becomes "000001A2". Longer strings are kept as they are.
     */
    public boolean checkConfigDataVersion(int connectionId, String configVersion) {
        int dataLength = 8;
        String header = CommandBuilder.buildHeader(32, 10, dataLength);
        if (configVersion.length() < 8) {
            String str = configVersion;
            for (int i = 0; i < (8 - configVersion.length()); i++) {
                str = "0" + str;
            }
            configVersion = str;
        }
        String content = Convertor.hToL(configVersion);

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * Request 3001 carrying the address, position and state. handleResult takes no action on its
     * reply.
     */
    public boolean debugChannelState(int connectionId, String username, String password, Channel channel) {
        JsonArgsChannelDebug channelDebug = new JsonArgsChannelDebug(channel.getAddress(), channel.getPosition(), channel.getState());
        JsonRequestBase request = new JsonRequestBase(3001, 1, username, password, null, channelDebug);

        communicationManager.SendCommand(connectionId, 2, new Command(request));

        return true;
    }

    /**
     * Uses the same header as triggerTask, with the sensor id and the state as two hex digits
     * each; for example, 4 and 1 give "0401".
     */
    public boolean setSensorState(int connectionId, int sensorId, int state) {
        int dataLength = 6;
        String header = CommandBuilder.buildHeader(8, 4, dataLength);
        String content = String.format("%02X", sensorId) + String.format("%02X", state);

        communicationManager.SendCommand(connectionId, 2, CommandBuilder.Build(header, content));
        return true;
    }

    /**
     * The payload is the sensor id as two hex digits.
     */
    public boolean deleteSensor(int connectionId, int sensorId) {
        int dataLength = 5;
        String header = CommandBuilder.buildHeader(32, 12, dataLength);
        String content = String.format("%02X", sensorId);

        communicationManager.SendCommand(connectionId, 1, CommandBuilder.Build(header, "" + content));
        return true;
    }

    public boolean deleteChannel(int connectionId, int[] channelIds) {
        int dataLength = channelIds.length + 4;
        String header = CommandBuilder.buildHeader(32, 11, dataLength);
        StringBuilder sb = new StringBuilder();

        for (int data : channelIds) {
            sb.append(String.format("%02X", data));
        }

        return true;
    }

    /**
     * Turns decimal entities into characters. Each number is replaced by its char, then every "&#"
     * and ";" is removed, e.g. "&#65;&#66;" gives "AB". Any other ";" in the name is removed too.
     */
    private String decodeHtmlEntities(String input){
        Pattern pattern = Pattern.compile("\\&\\#(\\d+)");
        Matcher matcher = pattern.matcher(input);
        while(matcher.find()){
            // Integer.valueOf throws NumberFormatException for a digit run too long for an int,
            // and the exception reaches the caller.
            int code = Integer.valueOf(matcher.group(1));
            String value = (char)code + "";
            input = input.replace(matcher.group(1), value);
        }
        return input.replace("&#","").replace(";","").trim();
    }

    private String unescapeUnicode(String input){
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(input);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            input = input.replace(matcher.group(1), ch + "");
        }
        return input;
    }

    /**
     * Sets Common.progressnumm to current as a percentage of total; for example, 30 of 120 gives
     * 25. A zero total means Common.zongnum is used, raised to 1 if it is 0 so the division cannot
     * fail.
     */
    private void updateProgress(int current, int total) {
        int previous = Common.progressnumm;
        if (total == 0) {
            if (Common.zongnum == 0)
                Common.zongnum = 1;
            total = Common.zongnum;
        }
        Common.progressnumm = current * 100 / total;
        // 进度只增不减
        if (previous > Common.progressnumm)
            Common.progressnumm = previous;
    }

    /**
     * Keeps a per-key percentage in Common.progressnummmap that only rises, and also updates the
     * global Common.progressnumm. For a new key, the global value already held is the floor; for a
     * known key, previous stays 0, so any positive progress replaces it. For example, zongnum 40
     * and current 10 give 25.
     */
    private void updateProgressForKey(int current, int total, String key) {
        if (Common.progressnummmap == null)
            Common.progressnummmap = new HashMap<>();
        int previous = 0;
        int keyProgress;
        if (Common.progressnummmap.containsKey(key)) {
            if (Common.progressnummmap.get(key) != null)
                keyProgress = Common.progressnummmap.get(key).intValue();
            else
                keyProgress = 0;
        } else {
            Common.progressnummmap.put(key, 0);
            previous = Common.progressnumm;
            keyProgress = 0;
        }
        if (total == 0) {
            if (Common.zongnum == 0)
                Common.zongnum = 1;
            total = Common.zongnum;
        }
        int progress = current * 100 / total;
        if (progress > previous)
            Common.progressnumm = progress;
        if (progress > keyProgress)
            Common.progressnummmap.put(key, progress);
    }

    /**
     * Entry point for manager events and inputData. Message type 1 is dropped, type 3 is a
     * disconnect, and every other message is queued for run.
     */
    private class MessageReceiver implements ICommunicationListener {
        @Override
        public void notify(CommunicationArgs args) {

            if (args.getMessageType() == 1)
                return;

            // 连接断开
            if (args.getMessageType() == 3) {
                // Only the negated-id download and upload connections are handled; disconnects of
                // other ids are ignored.
                if (args.getId() < 0) {
                    if (communicationManager.GetConnection(args.getId()) != null) {
                        communicationManager.Disconnectfor_tcp(args.getId());
                        try {
                            // The 1.5 s pause happens on the thread that delivered the event.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (downloading) {
                            if (downloadConfigListener != null) {
                                // Reports 9998 with the positive controller id, at most once. If
                                // disconnect or handleDownloadPacket already ended the download,
                                // nothing more is reported.
                                if (downloadDone)
                                    return;
                                downloadDone = true;
                                downloading = false;
                                downloadConfigListener.download_error(Math.abs(args.getId()), 9998);
                            }
                        }
                    }
                }
                return;
            }
            receiveQueue.offer(args);
        }
    }

    /**
     * 解析配置下载的Json分包数据
     */
    private void handleDownloadPacket(int id, byte[] data,
                                      CommunicationArgs args, JsonResultBase resultBase) {
        // Without a download listener, the packet is ignored and no reassembly state changes.
        if (downloadConfigListener == null) {
            return;
        }

        downloadDone = false;
        // Codes 0 and 7 carry data. Any other code ends the download and closes the connection,
        // unless the code is 9998.
        if (resultBase.getCode() != 0 && resultBase.getCode() != 7) {
            if (resultBase.getCode() != 9998)
                communicationManager.Disconnectfor_tcp(id);
            downloading = false;
            downloadDone = true;
            downloadConfigListener.download_error(id, resultBase.getCode());
            return;
        }
        // The same bytes are parsed again as a long result, to read the packet number, count and
        // serial id.
        JsonResultBaseLong res = JsonCommandBuilder.ParseToJsonObjectLong(data);
        if (res == null) {
            return;
        }
        Common.currentCount = 0;
        // Packet number 0 means the whole config came in one reply, so earlier packets are
        // discarded and only this one is used.
        if (res.getPacket_num() == 0) {
            lackRequested.clear();
            packetList.clear();
            packetList.add(res);

            StringBuilder config = new StringBuilder();
            for (JsonResultBaseLong data2 : packetList) {
                if (data2.getData() != null) {
                    config.append(data2.getData().toString());
                }
            }
            // The joined data is hex text, so every two characters become one byte of config.
            byte[] lampBytes = Convertor.hexStringToBytes(config.toString());
            try {
                DebugLog.bh(new String(lampBytes, charset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String address = "";
            // The slash that InetAddress.toString puts before the numeric address is removed.
            if (args.getTargetAddress() != null) {
                address = args.getTargetAddress().getAddress().toString();
                if (address.contains("/")) {
                    address = address.replace("/", "");
                }
            }
            downloadDone = true;
            downloading = false;
            downloadConfigListener.downloadComplete(lampBytes, resultBase.getFrom(), address);
        } else {
            packetMap.put(String.valueOf(res.getPacket_num()), res);

            // Appends only packets that continue the run, so packetList always holds packets
            // 1..packetIndex in order. Example: packetIndex 3 with 4 and 6 in the map appends 4,
            // and 6 waits for 5.
            while (packetMap.containsKey(String.valueOf(packetIndex + 1))) {
                requestedPacket = 0;
                packetList.add(packetMap.get(String.valueOf(packetIndex + 1)));
                packetIndex++;
            }
            //移除已处理数据包
            for (int i = packetIndex; i > 0; i--) {
                if (packetMap.containsKey(String.valueOf(i))) {
                    packetMap.remove(String.valueOf(i));
                }
            }

            // A packet ahead of packetIndex means there is a gap, so packetIndex + 1 is asked for.
            // For example, with packetIndex 3, packet 6 asks for 4. If 4 was already asked for and
            // packet 10 arrives (10 - 3 > 6), the record is dropped, so packet 11 asks again.
            if (packetIndex < res.getPacket_count()) {
                if (packetIndex < res.getPacket_num()) {
                    // After 20 download_upload calls, no more requests are made. Because this
                    // returns early, progress is not updated either.
                    if (retryCount >= 20) {
                        return;
                    }
                    requestedPacket = packetIndex + 1;
                    if (!lackRequested.containsKey(requestedPacket)) {
                        downloadConfigListener.download_Lack(id, requestedPacket,res.getSerial_id());
                        lackRequested.put(requestedPacket, id);
                    } else {
                        if (res.getPacket_num() - packetIndex > 6) {
                            lackRequested.remove(requestedPacket);
                        }
                    }
                }
                // Download progress counts contiguous packets; for example, 15 of 60 gives 25
                // percent.
                updateProgress(packetIndex, res.getPacket_count());
            } else {
                // All packets 1..count are in packetList in order, so their data is joined into
                // the config.
                StringBuilder config = new StringBuilder();
                for (JsonResultBaseLong data2 : packetList) {
                    config.append(data2.getData().toString());
                }
                byte[] lampBytes = Convertor.hexStringToBytes(config.toString());
                try {
                    DebugLog.bh(new String(lampBytes, charset));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                String address = "";
                if (args.getTargetAddress() != null) {
                    address = args.getTargetAddress().getAddress().toString();
                    if (address.contains("/")) {
                        address = address.replace("/", "");
                    }
                }
                downloadDone = true;
                downloading = false;
                // packetIndex returns to 0 for the next download. The list and map are cleared by
                // downloadConfigFile.
                packetIndex = 0;
                downloadConfigListener.downloadComplete(lampBytes, resultBase.getFrom(), address);
            }

        }
    }

    /**
     * Copies data after the bytes already held. When it does not fit, the buffer restarts at
     * offset 0 and what was held is dropped. Data larger than the whole buffer is discarded.
     */
    private void appendBuffer(byte[] data, boolean isRetry) {
        int i = 0;
        if (isRetry)
            bufferLength = 0;
        if (buffer == null)
            buffer = new byte[bufferSize];
        if (data.length > buffer.length - bufferLength) {
            bufferLength = 0;
            if (data.length > buffer.length)
                return;
        }

        for (i = 0; i < data.length; i++) {
            buffer[bufferLength + i] = data[i];
        }

        bufferLength += data.length;
    }


    /**
     * Endless worker loop started by the constructor. An unexpected exception replaces
     * receiveQueue, which drops queued messages, and the loop starts over.
     */
    @Override
    public void run() {
        while (true) {
            try {
                if (receiveQueue == null)
                    receiveQueue = new ConcurrentLinkedQueue<CommunicationArgs>();

                while (true) {
                    // Polls every 500 ms while nothing is queued.
                    if (receiveQueue.isEmpty()) {
                        Thread.sleep(500);
                        continue;
                    }

                    CommunicationArgs item = null;
                    try {
                        item = receiveQueue.poll();
                        if (item != null && item.getData() != null) {
                            appendBuffer(item.getData(), false);
                        }
                    } catch (NoSuchElementException ex) {
                        try {
                            if (receiveQueue != null)
                                receiveQueue.remove();
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                        this.resetBuffer();
                        continue;
                    }

                    // 数据包不完整时继续累积
                    try {
                        // Waits for more bytes until JsonCommandBuilder reports a complete
                        // package. If the check itself throws, splitting is attempted anyway.
                        if (!JsonCommandBuilder.packageIsFull(Convertor.bytesToBytes(buffer, 0, bufferLength)))
                            continue;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        // All complete packages in the buffer are handled using the id and target
                        // address of the message whose bytes completed it.
                        List<byte[]> packages =  JsonCommandBuilder.getAllPackage(Convertor.bytesToBytes(buffer, 0, bufferLength));
                        for(byte[] data : packages) {
                            JsonResultBase resultBase = JsonCommandBuilder.ParseToJsonObject(data);
                            if (resultBase != null) {
                                DebugLog.E_Z(resultBase.getCode()+"--------------"+resultBase.getRequest_id() );

                                // Download packets bypass handleResult, so handleDownloadPacket
                                // can keep its ordering state.
                                if (resultBase.getRequest_id() == 2001) {
                                    handleDownloadPacket(item.getId(), data, item, resultBase);
                                    continue;
                                }

                                handleResult(item.getId(), resultBase, data, item);
                            }
                        }
                    } catch (Exception ex) {
                        // A failure in any package abandons the rest of the batch and notifies the
                        // OnErrorListener.
                        resetBuffer();
                        ex.printStackTrace();
                        this.notifyError();
                    }
                    // The buffer is emptied after each batch, so the next message begins a new
                    // package.
                    this.resetBuffer();
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                this.receiveQueue = new ConcurrentLinkedQueue<CommunicationArgs>();
            }
        }
    }

    /**
     * Dispatches a parsed reply to the listener registered for its request id. Null listeners are
     * skipped, and unknown ids are ignored.
     */
    private void handleResult(int id, JsonResultBase resultBase, byte[] data, CommunicationArgs item) {
        switch (resultBase.getRequest_id()) {
            case 4001:
                handleChannelStates(id, resultBase, item, data);
                break;
            case 4007:
                handleSensorStates(id, resultBase, item, data);
                break;
            case 1001:
                notifyError2(resultBase.getFrom());
                handleSearchController(id, resultBase, item);
                break;
            // A nonzero code is reported only to OnGetcode3Listener.
            case 1002:
                if (resultBase.getCode() != 0) {
                    if (getcode3Listener != null) {
                        getcode3Listener.Getcode3(resultBase.getCode());
                    }
                    break;
                }
                handleControllerTime(id, resultBase, item);

                break;
            // The listener gets a Controller holding only the sender address, plus the raw code.
            case 1003:
                if (setTimeListener != null) {
                    Controller controllerTemp = new Controller();
                    controllerTemp.setAddress(resultBase.getFrom());
                    setTimeListener.setControllerTimeComplete(controllerTemp, resultBase.getCode());
                }
                break;
            case 1004:
                handleControllerIpconfig(id, resultBase, item);

                break;
            case 1005:
                if (setIpconfigListener != null) {
                    setIpconfigListener.SetControllerIpConfigSuccess(resultBase.getCode());
                }
                break;
            case 1006:
                if (resetWifiListener != null) {
                    resetWifiListener.ResetComplete();
                }
                break;
            case 1007:
                break;
            case 1008:
                if (accessPasswordListener != null) {
                    Controller controllerTemp = new Controller();
                    controllerTemp.setAddress(resultBase.getFrom());
                    accessPasswordListener.setAccessPasswordComplete(controllerTemp,
                            resultBase.getCode() == 0);
                }
                break;
            case 1009:
                if (configPasswordListener != null) {
                    Controller controllerTemp = new Controller();
                    controllerTemp.setAddress(resultBase.getFrom());
                    configPasswordListener.setConfigPasswordComplete(controllerTemp,
                            resultBase.getCode() == 0, resultBase.getCode());
                }
                break;
            case 1010:
                handleCallControllerResult(id, resultBase, item);
                break;
            case 1011:
                if(getDidianListener != null){
                    JsonArgsweizhi_Controller controller = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(item.getData()), JsonArgsweizhi_Controller.class);
                    getDidianListener.isok_getControllerDidian(resultBase.getCode(),controller);
                }
                break;
            case 1012:
                if(setDidianListener != null){
                    setDidianListener.isok(resultBase.getCode());
                }
                break;
            case 1013:
                // A successful read reports once and leaves. A JSONException falls through to the
                // 4096 report below. Any other Throwable, such as a ClassCastException when data
                // is not a JSONObject, is reported with 4096 and then rethrown to run.
                if (confVerListener != null && resultBase.getData() != null) {
                    try {
                        JSONObject jsonObject = (JSONObject) resultBase.getData();
                        String conf_ver = jsonObject.getString("conf_ver");
                        String firmware_ver = jsonObject.getString("firmware_ver");
                        confVerListener.resultVer(resultBase.getFrom(),resultBase.getCode(),conf_ver,firmware_ver);
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        // 其他异常先回调失败再抛出
                        confVerListener.resultVer(resultBase.getFrom(),4096,null,null);
                        throw e;
                    }
                    confVerListener.resultVer(resultBase.getFrom(),4096,null,null);
                }
                break;
            case 1014:
                if (communicationQualityListener != null)
                    communicationQualityListener.ReturnGetCommunication(resultBase.getCode(), resultBase.getData());
                break;
            case 1015:
                if (qiyongJSListener != null)
                    qiyongJSListener.ReturnSetqiyongJS(resultBase.getCode(), resultBase.getData());
                break;
            case 1016:
                int code = resultBase.getCode();
                if (queryModeListener != null)
                    queryModeListener.resultQueryMode(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 1017:
                if (setModeListener != null)
                    setModeListener.resultsetMode(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 1019:
                if (restartStateListener != null)
                    restartStateListener.resultRestartStateController(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 1020:
                if (remoteRestartListener != null)
                    remoteRestartListener.resultSetRemoteRestart(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 1021:
                if (timingRestartListener != null)
                    timingRestartListener.resultSetTimingRestart(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 1022:
                if (restartControllerListener != null)
                    restartControllerListener.resultRestarController(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 2001:
                break;
            case 2002:
                // Besides the nonzero cases above, a code of 0 closes the connection and reports
                // uploadComplete. Code 12 leaves uploading set and the connection open, and
                // requires the data to be an Integer.
                if (uploadConfigListener == null) break;
                if (resultBase.getCode() != 0) {
                    // Code 12 carries a packet number, stored minus 1 (e.g. 8 becomes 7). That
                    // stops uploadConfigFile for this controller and is passed to update_12. Other
                    // nonzero codes record the failure, report uploadFail and close the connection
                    // by the id as received.
                    int id_model = Math.abs(id);
                    if (resultBase.getCode() == 12) {
                        if (resultBase.getData() != null && packetUpdates != null) {
                            int num_addr = ((Integer) resultBase.getData()) - 1;
                            packetUpdates.put(id_model, num_addr);
                            uploadConfigListener.update_12(id_model, num_addr);
                        }
                    } else {
                        if (uploadFailures != null)
                            uploadFailures.put(id_model, resultBase.getCode());
                        uploadConfigListener.uploadFail(resultBase.getFrom(), resultBase.getCode());
                        uploading = false;
                        communicationManager.Disconnectfor_tcp(id);
                    }
                }

                if (resultBase.getCode() == 0 && uploadConfigListener != null) {
                    communicationManager.Disconnectfor_tcp(id);
                    uploadConfigListener.uploadComplete(resultBase.getFrom());
                    uploading = false;
                }
                break;
            case 2003:
                if (resultBase.getData() != null && configVersionListener != null) {
                    configVersionListener.getConfigVersion(resultBase.getData().toString(), resultBase.getFrom());
                }
                break;
            case 2004:
                handleSearchChannelResult(id, resultBase, data, item);
                break;
            case 2005:
                // A nonzero code reports PairFailure when a listener exists. A success passes null
                // rather than a channel.
                if (resultBase.getCode() != 0 || pairChannelListener == null) {
                    if (pairChannelListener != null)
                        pairChannelListener.PairFailure();
                    break;
                }

                pairChannelListener.PairSuccess(null);
                break;
            case 2006:
                if (resultBase.getCode() == 0 && pairChannelListener != null) {
                    pairChannelListener.PairSuccess(null);
                }
                break;
            case 2007:
                // Null data reports a failure, but parsing of the arguments still follows.
                if (searchSensorListener == null) return;
                if (resultBase.getData() == null) {
                    if (searchSensorListener != null) {
                        searchSensorListener.searchedSersorFail();
                    }
                }
                List<JsonArgsSearchResultChannel> channels = JSON.parseArray(JsonCommandBuilder.getResultPackageArgumentsString(data), JsonArgsSearchResultChannel.class);
                if (channels == null) {
                    searchSensorListener.searchedSersorFail();
                    return;
                }
                int voicelist;
                String voicelist2 = null;
                try {
                    // The type is parsed as decimal. Type 601 also passes the voicelist, and an
                    // unparsable type sends -1 with a null voicelist.
                    voicelist = Integer.parseInt(channels.get(0).getType());
                    if (voicelist == 601) {
                        voicelist2 = channels.get(0).getVoicelist();
                    }
                }catch (Exception ex){
                    voicelist = -1;
                }
                searchSensorListener.searchedSersor(channels.get(0).getAddr(), voicelist, voicelist2);
                break;
            case 2009:
                if (topushListener != null)
                    topushListener.result(resultBase.getFrom(),resultBase.getCode(),resultBase.getData());
                break;
            case 2010:
                if (setYunbaListener != null)
                    setYunbaListener.result_setyunba(resultBase.getFrom(),resultBase.getCode());
                break;
            case 2011:
                if (getYunbaListener != null) {
                    YunbaIo yunbaIo = null;
                    if (resultBase.getCode() == 0 && resultBase.getData() != null)
                        yunbaIo = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(data), YunbaIo.class);
                    getYunbaListener.result_getyunba(resultBase.getFrom(), resultBase.getCode(), yunbaIo);
                }
                break;
            case 2012:
                if (serverIpListener != null)
                    serverIpListener.setServerreturn(resultBase.getCode(),resultBase.getFrom(),resultBase.getData());
                break;
            case 2013:
                if (serverIpListener != null)
                    serverIpListener.queryServerIp(resultBase.getCode(),resultBase.getFrom(),resultBase.getData());
                break;
            case 2014:
                if (speechCodingListener != null)
                    speechCodingListener.ReturnGetCoding(resultBase.getCode(), resultBase.getData());
                break;
            case 2015:
                if (dataAcquisitionListener != null)
                    dataAcquisitionListener.resultSetDataAcquisition(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 2017:
                if (openChucunListener != null)
                    openChucunListener.resultOpenChucun(resultBase.getCode(), resultBase.getData());
                break;
            case 2018:
                if (closeChucunListener != null)
                    closeChucunListener.resultCloseChucun(resultBase.getCode(), resultBase.getData());
                break;
            case 2019:
                if (remoteControlListener != null)
                    remoteControlListener.resultSetRemoteControl(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 3001:
                break;
            // Control replies carry the serial id back, and the first argument names the request:
            // 1 for 3002, 2 for 3005, 3 for 3006, 4 for 3004, 5 for 3003.
            case 3002:
                if (controlBackListener != null)
                    controlBackListener.ControlBack(1, resultBase.getCode(), resultBase.getSerial_id());
                break;
            case 3003:
                if (controlBackListener != null)
                    controlBackListener.ControlBack(5, resultBase.getCode(), resultBase.getSerial_id());
                break;
            case 3004:
                if (controlBackListener != null)
                    controlBackListener.ControlBack(4, resultBase.getCode(), resultBase.getSerial_id());
                break;
            case 3005:
                if (controlBackListener != null)
                    controlBackListener.ControlBack(2, resultBase.getCode(), resultBase.getSerial_id());
                break;
            case 3006:
                if (controlBackListener != null)
                    controlBackListener.ControlBack(3, resultBase.getCode(), resultBase.getSerial_id());
                break;
            case 4009:
                if (loopConfigurationListener != null)
                    loopConfigurationListener.resultLoopConfiguration(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 4010:
                if (querySignalListener != null)
                    querySignalListener.resultQuerySignal(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 4011:
                if (executorFirmwareListener != null)
                    executorFirmwareListener.resultQueryExecutor(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            case 4012:
                if (querySensorFirmwareListener != null)
                    querySensorFirmwareListener.resultQuerySensor(resultBase.getCode(), resultBase.getFrom(), resultBase.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Parses the reply's arguments section as a JsonResultBase. Only its code 0 reaches the
     * listener; other codes are not reported.
     */
    private void handleCallControllerResult(int id, JsonResultBase resultBase, CommunicationArgs item) {
        if (callControllerListener == null)
            return;

        JsonResultBase result = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(item.getData()), JsonResultBase.class);
        if (result == null) return;

        if (result.getCode() == 0) {
            callControllerListener.success();
        }
    }

    private void notifyError2(String address) {
    }

    /**
     * Clears only the length. It is called before many requests on the caller's thread, and after
     * each batch in run.
     */
    public void resetBuffer() {
        bufferLength = 0;
    }

    /**
     * Combines multi-packet 4007 replies into one sensor list; single-packet replies are reported
     * at once.
     */
    private void handleSensorStates(int connectionId, JsonResultBase resultBase, CommunicationArgs args, byte[] byteArr) {
        JsonResultBaseLong res = JsonCommandBuilder.ParseToJsonObjectLong(byteArr);
        // 多包时按"连接号-包号"收齐后再统一回调
        if (res.getPacket_count() > 1) {
            // Packet 0 starts a new collection and clears the list of the previous answer.
            // Duplicates of any packet are ignored.
            if (res.getPacket_num() == 0) {
                if (!sensorPacketMap.containsKey(connectionId + "-" + String.valueOf(res.getPacket_num()))) {
                    sensorPackets.clear();
                    sensorPackets.add(res);
                    sensorPacketMap.put(connectionId + "-" + String.valueOf(res.getPacket_num()), res);
                }
            } else {
                if (!sensorPacketMap.containsKey(connectionId + "-" + String.valueOf(res.getPacket_num()))) {
                    sensorPacketMap.put(connectionId + "-" + String.valueOf(res.getPacket_num()), res);
                    sensorPackets.add(res);
                }

                // Completion is checked only when a non-zero packet arrives, and it means the map
                // holds packet_count entries; with count 3, packets 0, 1 and 2 fill it.
                if (sensorPacketMap.size() == res.getPacket_count()) {
                    List<SensorEntity> sensors = new ArrayList<SensorEntity>();
                    for (JsonResultBaseLong config : sensorPackets) {
                        // A packet whose data does not parse ends the loop, and the sensors
                        // gathered so far are still reported.
                        List<JsonArgsSensorState> sensorStates = JSON.parseArray(config.getData().toString(), JsonArgsSensorState.class);
                        if (sensorStates == null) break;
                        for (JsonArgsSensorState sensorState : sensorStates) {
                            SensorEntity sensorEntity = new SensorEntity();
                            // Electricity is the first four hex characters read as a number; for
                            // example, "00640A" gives "0064", which is 100.
                            if (sensorState.getElectricity() != null)
                                sensorEntity.setElectricity(Integer.parseInt(sensorState.getElectricity().substring(0,4), 16));

                            sensorEntity.setRefId(sensorState.getId());
                            sensorEntity.setAddress(sensorState.getAddr());
                            sensors.add(sensorEntity);
                        }
                    }
                    if (sensorStateListener != null)
                        sensorStateListener.SensorStateResult(sensors, resultBase.getFrom());
                    sensorPackets.clear();
                } else {
                    return;
                }
            }
        } else {
            List<JsonArgsSensorState> sensorStates = JSON.parseArray(JsonCommandBuilder.getResultPackageArgumentsString(byteArr), JsonArgsSensorState.class);
            if (sensorStates == null) return;
            List<SensorEntity> sensors = new ArrayList<SensorEntity>();
            for (JsonArgsSensorState sensorState : sensorStates) {
                SensorEntity sensorEntity = new SensorEntity();
                if (sensorState.getElectricity() != null)
                    sensorEntity.setElectricity(Integer.parseInt(sensorState.getElectricity().substring(0,4), 16));

                sensorEntity.setRefId(sensorState.getId());
                sensorEntity.setAddress(sensorState.getAddr());
                sensors.add(sensorEntity);
            }
            if (sensorStateListener != null)
                sensorStateListener.SensorStateResult(sensors, resultBase.getFrom());
        }
    }

    private void handleControllerTime(int id, JsonResultBase resultBase, CommunicationArgs args) {
        if (getTimeListener == null)
            return;

        JsonArgsTime jsonArgs = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(args.getData()), JsonArgsTime.class);
    }

    /**
     * Accepts the reply arguments as a list. When that parse fails or is empty, it reads them as
     * one object and wraps it in a list.
     */
    private void handleControllerIpconfig(int id, JsonResultBase resultBase, CommunicationArgs args) {
        if (getIpconfigListener == null)
            return;

        String data = JsonCommandBuilder.getResultPackageArgumentsString(args.getData());
        List<JsonArgsIpconfig> ipconfigs = new ArrayList<JsonArgsIpconfig>();
        try {
            ipconfigs = JSON.parseArray(data, JsonArgsIpconfig.class);
        } catch (Exception ex) {
        }
        if (ipconfigs == null || ipconfigs.size() == 0) {
            ipconfigs = new ArrayList<JsonArgsIpconfig>();
            JsonArgsIpconfig ipconfig = JSON.parseObject(data, JsonArgsIpconfig.class);
            DebugLog.E_Z("=jsonArgs==="+ipconfig.toString());
            ipconfigs.add(ipconfig);
        }

        Controller controller = new Controller();
        controller.setAddress(resultBase.getFrom());
        if (args.getTargetAddress() != null) {
            String address = args.getTargetAddress().getAddress().toString();
            // The IP is the text after the first slash of InetAddress.toString.
            controller.setIpAddress(address.split("/")[1]);
        }
        getIpconfigListener.getControllerIpconfigSuccess(controller, ipconfigs);

    }

    /**
     * Reports one found channel per reply. A reply without data signals searchIsComplete, but the
     * arguments are still parsed.
     */
    private void handleSearchChannelResult(final int id, JsonResultBase resultBase, byte[] data, CommunicationArgs args) {
        if (searchChannelListener == null) return;
        if (resultBase.getData() == null){
            if (searchChannelListener != null){
                searchChannelListener.searchIsComplete();
            }
        }

        JsonArgsSearchResultChannel jsonArgs = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(data), JsonArgsSearchResultChannel.class);
        if (jsonArgs == null) return;

        Channel channel = new Channel();
        channel.setAddress(jsonArgs.getAddr());
        // The type is hex; for example, "1A" gives 26.
        channel.setChannelType(Integer.parseInt(jsonArgs.getType(), 16));
        channel.setPairState(jsonArgs.getStatus());
        try {
            // Keeps only the two lowest bits of forward; for example, 6 gives 2.
            channel.setForward(jsonArgs.getForward() & 0x0003);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (jsonArgs.getVersion() != null)
            channel.setVersion(jsonArgs.getVersion());

        // For an infrared relay actuator the status is also stored as compensation text.
        if (channel.getChannelType() == ChannelType.INFRARED_RELAY_ACTUATOR)
            channel.setCompensation("" + jsonArgs.getStatus());

        searchChannelListener.searchedChannel(channel);
    }

    /**
     * Builds a ControlEntity from the reply: the address from the sender, the name and firmware
     * from the arguments, and the IP from the target address.
     */
    private void handleSearchController(final int id, JsonResultBase resultBase, CommunicationArgs args) {
        if (searchControllerListener == null) return;

        JsonArgsController jsonArgs = JSON.parseObject(JsonCommandBuilder.getResultPackageArgumentsString(args.getData()), JsonArgsController.class);
        if (jsonArgs == null) return;

        ControlEntity controller = new ControlEntity();
        controller.setAddress(resultBase.getFrom());
        controller.setName(jsonArgs.getName());
        controller.setVersion(jsonArgs.getFirmware_ver());
        if (args.getTargetAddress() != null) {
            String address = args.getTargetAddress().getAddress().toString();
            controller.setIPAddress(address.split("/")[1]);
        }
        if (!commonTool.getIsNull(controller.getName())){
            String name  = controller.getName();
            // Names containing "&#x" hold hex entities and go through unescapeUnicode; all others
            // go through decodeHtmlEntities for decimal entities.
            controller.setName(name.contains("&#x")
                    ? unescapeUnicode(name.replace("&#x", "\\u").replace(";","").trim())
                    : decodeHtmlEntities(name));
        }
        searchControllerListener.searchedController(controller);
    }

    /**
     * Converts each entry into a ChannelEntity. A null parse result is reported as null, so the
     * caller learns that the reply was empty.
     */
    private void handleChannelStates(int id, JsonResultBase resultBase, CommunicationArgs args, byte[] data) {
        if (channelStateListener == null) return;

        JsonCommandBuilder.ParseToJsonObjectLong(data);
        List<JsonArgsChannelState> channelStates = JSON.parseArray(JsonCommandBuilder.getResultPackageArgumentsString(data), JsonArgsChannelState.class);
        if (channelStates == null) {
            channelStateListener.channelStateResult(null, resultBase.getFrom());

            return;
        }
        List<ChannelEntity> channels = new ArrayList<ChannelEntity>();
        for (JsonArgsChannelState config : channelStates) {
            ChannelEntity channelEntity = new ChannelEntity();

            channelEntity.setRefId(config.getId());
            channelEntity.setControlType(1);

            String hexStr = config.getState();
            try {
                // The state is hex. If it or the address fails, the entity keeps only refId and
                // control type but is still added.
                int channelState = Integer.parseInt(hexStr, 16);
                // A 10-character address is cut to its first 8; other lengths leave the address
                // unset.
                if (config.getAddr().length() == 10)
                    channelEntity.setAddress(config.getAddr().substring(0, 8));

                TransformationUtil.putState(channelEntity, channelState);
            } catch (Exception ex) {
            }

            channels.add(channelEntity);
        }

        channelStateListener.channelStateResult(channels, resultBase.getFrom());
    }

    public void setGetCommunicationQualityLinstener(GetCommunicationQualityLinstener listener) {
        communicationQualityListener = listener;
    }

    /**
     * Request 1014. The reply goes to GetCommunicationQualityLinstener.
     */
    public boolean getCommunicationQuality(int connectionId, String username, String password) {

        JsonRequestBase request = new JsonRequestBase(1014, 1, username,
                password, null, "null");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetqiyongJSLinstener(SetqiyongJSLinstener listener) {
        qiyongJSListener = listener;
    }

    /**
     * Request 1015 with type as the argument.
     */
    public boolean SetqiyongJS(int connectionId, String username, String password,int type) {
        JsonRequestBase request = new JsonRequestBase(1015, 1, username,
                password, null, type);
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setGetSpeechCodingLinstener(GetSpeechCodingLinstener listener) {
        this.speechCodingListener = listener;
    }
    /**
     * Request 2014. speech + "" turns a null into the text "null".
     */
    public boolean getSpeechCoding(int connectionId, String username, String password ,String speech) {
        JsonRequestBase request = new JsonRequestBase(2014, 1, username,
                password, null, speech + "");
        communicationManager.SendCommand(connectionId, 2, new Command(request));
        return true;
    }

    public void setSetyunbaio_Listener(setyunbaio_Listener listener) {this.setYunbaListener=listener;}

    public void setGetyunbaio_Listener(getyunbaio_Listener listener) {this.getYunbaListener=listener;}

    public void setBack_Q_Listener(OnBack_Q_Listener listener) {
        this.backQListener = listener;
    }

    public void setBack_H_Listener(OnBack_H_Listener listener) {
        this.backHListener = listener;
    }

    public void setBack_HZ_Listener(OnBack_HZ_Listener listener) {
        this.backHZListener = listener;
    }

    public void setBack_C_Listener(OnBack_C_Listener listener) {
        this.backCListener = listener;
    }

    /**
     * Overload taking an OnBack_SQ_Listener. Despite the shared name, it fills backSQListener.
     */
    public void setBack_C_Listener(OnBack_SQ_Listener listener) {
        this.backSQListener = listener;
    }

    /**
     * Receives 4012 replies with the code, sender and raw data.
     */
    public interface QuerySensorFirmwareVersionListener {
        void resultQuerySensor(int code, String from, Object data);
    }

    /**
     * Receives 4011 replies with the code, sender and raw data.
     */
    public interface QueryExecutorFirmwareVersionListener {
        void resultQueryExecutor(int code, String from, Object data);
    }

    /**
     * Receives 1022 replies with the code, sender and raw data.
     */
    public interface RestartControllerListener {
        void resultRestarController(int code, String from, Object data);
    }

    /**
     * Receives 1021 replies with the code, sender and raw data.
     */
    public interface SetTimingRestartListener {
        void resultSetTimingRestart(int code, String from, Object data);
    }

    /**
     * Receives 1020 replies with the code, sender and raw data.
     */
    public interface SetRemoteRestartlListener {
        void resultSetRemoteRestart(int code, String from, Object data);
    }

    /**
     * Receives 1019 replies with the code, sender and raw data.
     */
    public interface RestartStateControllerlListener {
        void resultRestartStateController(int code, String from, Object data);
    }

    /**
     * Receives 2019 replies with the code, sender and raw data.
     */
    public interface SetRemoteControlListener {
        void resultSetRemoteControl(int code, String from, Object data);
    }

    /**
     * Receives 2015 replies with the code, sender and raw data.
     */
    public interface SetDataAcquisitionListener {
        void resultSetDataAcquisition(int code, String from, Object data);
    }

    /**
     * Receives 4010 replies with the code, sender and raw data.
     */
    public interface QuerySignalListener {
        void resultQuerySignal(int code, String from, Object data);
    }

    /**
     * Receives 4009 replies with the code, sender and raw data.
     */
    public interface GetLoopConfigurationListener {
        void resultLoopConfiguration(int code, String from, Object data);
    }

    /**
     * Receives 1017 replies with the code, sender and raw data.
     */
    public interface setModeListener {
        void resultsetMode(int code, String from, Object data);
    }

    /**
     * Receives 1016 replies with the code, sender and raw data.
     */
    public interface QueryModeListener {
        void resultQueryMode(int code, String from, Object data);
    }

    /**
     * Receives 2018 replies with the code and data, but no sender.
     */
    public interface CloseChucunListener {
        void resultCloseChucun(int code, Object data);
    }

    /**
     * Receives 2017 replies with the code and data, but no sender.
     */
    public interface OpenChucunListener {
        void resultOpenChucun(int code, Object data);
    }

    /**
     * Receives 1014 replies with the code and raw data.
     */
    public interface GetCommunicationQualityLinstener {
        public void ReturnGetCommunication(int code, Object data);
    }

    /**
     * Receives 1015 replies with the code and raw data.
     */
    public interface SetqiyongJSLinstener {
        public void ReturnSetqiyongJS(int code, Object data);
    }

    /**
     * Receives 2014 replies with the code and raw data.
     */
    public interface GetSpeechCodingLinstener {
        public void ReturnGetCoding(int code, Object data);
    }

    /**
     * Receives 1011 replies with the code and the arguments parsed into JsonArgsweizhi_Controller.
     */
    public interface OngetControllerDidianListener {
        void isok_getControllerDidian(int code, JsonArgsweizhi_Controller controller);
    }

    /**
     * Receives only the code of 1012 replies.
     */
    public interface OnSetControllerDidianListener {
        void isok(int code);
    }

    /**
     * Receives the sender and code of 2010 replies.
     */
    public interface setyunbaio_Listener {
        public void result_setyunba(String controller,int code);
    }

    /**
     * Receives 2011 replies. yuio is null unless the code was 0 and data was present.
     */
    public interface getyunbaio_Listener {
        public void result_getyunba(String controller,int code,YunbaIo yuio);
    }

    /**
     * Receives 2009 replies with the sender, code and raw data.
     */
    public interface topush_Listener {
        void result(String controller, int code, Object data);
    }
}
