package com.galvonex.zhtv.lan.activity;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import com.ixravan.baselib.utils.EncryptUtils;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveImageAdvertising;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Live TV player that switches between three video views according to the decode mode. It loads
 * channels from the local database or the server, and streams whose URL ends with "GXAAA" are
 * relayed through a device using UDP commands.
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener, View.OnClickListener,
        MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener {

    @BindView(R.id.systemVideoView)
    MyVideoView videoView;
    @BindView(R.id.vlc_video_view)
    VLCVideoView mVLCVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    private int mDecodeMode = 1;//硬解码
    private String mDeviceHost;
    private long mServerTime;
    private String mWeather;
    private String mLanguage;
    private LiveLanguageBean mLiveLanguage;
    private VideoSettingLanguageBean mVideoSettingLanguage;
    private List<LiveImageAdvertising.ImageBean> mAdImages;
    private LiveInfo mLiveInfo;

    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();

    private int mSourceIndex;
    private int mLoopIndex;
    private LoopVideo mLoopVideos;
    private LiveInfo.LiveBean mLiveBean;

    private Pair<String, Integer> mOperateRecord;

    private TvMarqueeText2 marqueeView;

    private ThreadUtils.SimpleTask<Object> mUpdHeartTask;
    private ThreadUtils.SimpleTask<Object> mRequestStreamTask;
    private ThreadUtils.SimpleTask<Object> mStopStreamTask;
    private String mHost;
    private int mPort = -1;

    private void onVLCCompletion() {
        if (mLiveBean != null) {
            if (mLiveBean.type == 1) {
                if (mLoopVideos != null) {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        // Advance the loop index and wrap it to 0 after the last entry. With 3
                        // videos, index 2 becomes 3, which is greater than 2, so it resets to 0.
                        mLoopIndex = ++mLoopIndex > urlInfos.size() - 1 ? 0 : mLoopIndex;
                        String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                        play(name);
                    }
                }
            }

            if (mLiveBean.type == 2) {
                String urllist = mLiveBean.urllist;
                // A type 2 channel may hold several sources separated by '#'. Each completion
                // moves to the next one and wraps. For "a#b#c" at index 2, the index becomes 3 and
                // resets to 0, so "a" plays. Without '#', the whole string is replayed and the
                // index is left as it is.
                if (urllist.contains("#")) {
                    mSourceIndex++;
                    String[] split = urllist.split("#");
                    if (mSourceIndex > split.length - 1) {
                        mSourceIndex = 0;
                    }
                    urllist = split[mSourceIndex];
                }
                play(urllist);
            }
        }
    }

    private boolean onVLCError() {
        // Remove any pending message 8 and post a fresh one 2 s later. Errors in quick succession
        // therefore collapse into one message, sent 2 s after the last error.
        if (MyHandler.hasMessages(8)) {
            MyHandler.removeMessages(8);
        }
        MyHandler.sendEmptyMessageDelayed(8, 2000);
        return false;
    }

    private String lastUrl="";

    private void play(String url) {
        // Record the URL as passed in, before validation and proxy mapping.
        lastUrl = url;

        String realUrl = UrlPathUtils.validateUrl(url);
        String proxyUrl = MyApp.proxyServer.getLocalProxyUrl(realUrl);

        // With an empty address, only a toast is shown. A player that is already running is not
        // stopped.
        if (TextUtils.isEmpty(proxyUrl)) {
            ToastUtils.showLong("播放地址为空！");
            return;
        }

        // 以 "GXAAA" 结尾的地址：通过本机 udp 中转，向设备请流并发送心跳
        if (proxyUrl.endsWith("GXAAA")) {
            // Drop the five-character "GXAAA" suffix before parsing, so that the host and port
            // come from a plain URL. If the URL has no explicit port, URI.getPort() returns -1.
            URI uri = URI.create(proxyUrl.substring(0, proxyUrl
                    .length() - 5));
            String host = uri.getHost();
            int port = uri.getPort();
            // Keep the stream's source address so that sendUdpStopStream can later send the stop
            // command for the same stream. mPort stays -1 until the first GXAAA address is played.
            mHost = host;
            mPort = port;
            // The player does not open the source URL. It reads the stream that the device at
            // mDeviceHost relays on the same port number.
            proxyUrl = "udp://" + mDeviceHost + ":" + port;
            sendUdpRequestStream(host, port);
            sendUdpHeartBeat(host, port);

        }

        //判断哪种播放方式是显示状态，就播哪种。
        ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
        mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);

        // Stop the two hidden players before handing the path to the visible one, so only one
        // decoder plays at a time.
        if (videoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(proxyUrl);
            showLoadingProgress(true, false, false);
        }
        if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();
            mVLCVideoView.setVideoPath(proxyUrl);
            showLoadingProgress(false, true, false);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            mVLCVideoView.stopPlayback();
            ijkVideoView.setVideoPath(proxyUrl);
            showLoadingProgress(false, false, true);
        }
    }

    private void playNext() {
        if (MyHandler == null) return;
        // Post message 8 only if none is pending. A delayed message from onVLCError keeps its
        // delay instead of being duplicated.
        if (!MyHandler.hasMessages(8)) {
            MyHandler.sendEmptyMessage(8);
        }
    }

    private void queryAdData() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() throws Throwable {
                return AdDbHelper.getInstance().queryLiveAd();
            }

            @Override
            public void onSuccess(TextAD.TextADBean bean) {
                Log.i("LivePlayer3", "queryAdData onSuccess: " + bean);
                if (bean != null) {
                    if (marqueeView != null) {
                        initMarqueeView(bean);
                    }
                } else {
                    if (marqueeView != null) {
                        marqueeView.stopMarquee();
                    }
                }
            }
        }, 10);
    }

    private void queryLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // These fields are filled on the background thread. Code that reads them must run
                // after this task has finished.
                mDecodeMode = MyApp.getPlayerType();
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                mWeather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
                mLiveLanguage = LanguageUtil.INSTANCE.getLiveLanguage(mLanguage);
                mVideoSettingLanguage = LanguageUtil.INSTANCE.getVideoSettingLanguage(mLanguage);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private void queryLiveInfo() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() {
                // The shared lists are replaced only when the database returned rows. An empty
                // database leaves them untouched and falls back to the network request in
                // onSuccess.
                List<LiveInfo.LiveBean> beans = LiveItemDbHelper.getInstance().queryAll();
                if (beans.size() > 0) {
                    if (mTotalLiveList.size() > 0) {
                        mTotalLiveList.clear();
                    }
                    if (mCurrentLiveList.size() > 0) {
                        mCurrentLiveList.clear();
                    }
                    mTotalLiveList.addAll(beans);
                    mCurrentLiveList.addAll(beans);

                }
                return beans;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> beans) {
                if (beans.size() > 0) {
                    setLiveData();
                } else {
                    requestLiveInfo();
                }
            }
        }, 10);
    }

    private void reportLiveOperateLog(String name, int position) {
        // Only the latest channel and position are kept. Message 12 is posted at most once per 30
        // s window, so fast zapping yields one report carrying the newest values.
        mOperateRecord = new Pair<>(name, position);
        if (!MyHandler.hasMessages(12)) {
            MyHandler.sendEmptyMessageDelayed(12, 30 * 1000);
        }
    }

    private void requestAdImage() {
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/ad")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "live_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e("LivePlayer3", "获取广告图片 onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) return;
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null || jsonResult.code != 200 || jsonResult.data == null) {
                            return;
                        }
                        // data is untyped, so it is converted to JSON and parsed again as
                        // LiveImageAdvertising.
                        String json = GsonUtil.toJson(jsonResult.data);
                        LiveImageAdvertising ad = GsonUtil.fromJson(json, LiveImageAdvertising.class);
                        if (ad == null) {
                            Log.e("LivePlayer3", "onResponse: 解析json出错");
                            return;
                        }
                        List<LiveImageAdvertising.ImageBean> imgs = ad.imgs;
                        List<LiveImageAdvertising.ImageAdBean> imgadLs = ad.imgad;
                        // Periodic image display and the live image ad are driven independently.
                        // Either one is applied only when its list is non-empty.
                        if (imgs != null && imgs.size() > 0) {
                            mAdImages = imgs;
                            showAdImageRegularly(mAdImages);
                        }
                        if (imgadLs != null && imgadLs.size() > 0) {
                            setLiveAdImage(imgadLs);
                        }
                    }
                });
    }

    /**
     * 通过服务端，请求节目EPG.
     *
     * @param liveid 直播id
     */
    private void requestLiveEpgInfo(int liveid) {
        Log.d("LivePlayer3", "requestLiveEpgInfo: liveId=" + liveid);

        RetrofitManager.getInstance().getService()
                .getChannelTelecast(new RequestParams().add("id", liveid))
                .compose(new BaseSchedulerTransformer<ResponseBody>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestError(String message) {
                        Log.e("LivePlayer3", "requestError: " + message);
                    }

                    @TargetApi(17)
                    @Override
                    public void requestSuccess(ResponseBody responseBody) {
                        // Ignore the response once the activity is finishing or destroyed.
                        // isDestroyed needs API 17, hence @TargetApi(17).
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            // The body can be read only once, so the same string is used both for
                            // the UI update and for the cached copy.
                            String data = responseBody.string();
                            Log.i("LivePlayer3", "requestLiveEpgInfo: \n" + data);
                            updateEPGUI(data);
                            // Cache the raw EPG JSON after the UI has been updated with it.
                            SPUtils.getInstance().put(ConstantValue.LIVE_EPG_JSON,data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 请求直播数据
     */
    private void requestLiveInfo() {

        RetrofitManager.getInstance().getService()
                .liveInfo(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list"))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        // mLanguage must be set before this request, because equals is called on
                        // it.
                        String msg = mLanguage.equals("zh") ? "正在更新节目列表，请稍等！" : "Please wait while the program list is updating.";
                        showWaitDialog(msg);
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String message) {
                        showToastShort(message);
                    }

                    @TargetApi(17)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        if (isFinishing() || isDestroyed()) return;
                        if (jsonResult.code != 200) {
                            showRequestExceptionToast();
                            return;
                        }

                        Object o = jsonResult.data;
                        if (o == null) {
                            showNoDataToast();
                            return;
                        }

                        // data is an untyped Object, so it is converted back to JSON and parsed
                        // again as LiveInfo.
                        String json = GsonUtil.toJson(o);
                        LiveInfo bean = GsonUtil.fromJson(json, LiveInfo.class);

                        if (bean == null) {
                            showDataParseExceptionToast();
                            return;
                        } else {
                            List<LiveInfo.LiveBean> liveList = bean.live;
                            // An empty channel list still opens the channel menu, so the user has
                            // somewhere to go.
                            if (liveList == null || liveList.size() == 0) {
                                //加载频道为空后，就显示频道菜单项。
                                initChannelListPopAndShow();
                                showGetChannelEmptyToast();

                            } else {
                                mLiveInfo = bean;
                                if (mTotalLiveList.size() > 0) {
                                    mTotalLiveList.clear();
                                }
                                mTotalLiveList.addAll(liveList);
                                if (mCurrentLiveList.size() > 0) {
                                    mCurrentLiveList.clear();
                                }
                                mCurrentLiveList.addAll(liveList);

                                setLiveData();

                                // Skip the local save while another save is still writing the
                                // database.
                                if (!MyApp.sIsOperatingLiveDb) {
                                    saveLiveData2Local(bean);
                                }
                            }

                        }

                    }

                }));
    }

    /**
     * Each table is cleared and refilled only when the new list for it is non-empty, so an empty
     * list keeps the rows already stored. MyApp.sIsOperatingLiveDb is set while the write runs and
     * cleared in onSuccess.
     */
    private void saveLiveData2Local(final LiveInfo liveInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                MyApp.sIsOperatingLiveDb = true;
                List<LiveInfo.LiveBean> live = liveInfo.live;
                List<LiveInfo.TypeBean> type = liveInfo.type;
                if (live != null && live.size() > 0) {
                    LiveItemDbHelper.getInstance().deleteAll();
                    insertLiveItems(live);
                }
                if (type != null && type.size() > 0) {
                    LiveTypeDbHelper.getInstance().deleteAll();
                    List<LiveType> liveTypes = new ArrayList<>();
                    for (LiveInfo.TypeBean typeBean : type) {
                        LiveType liveType = new LiveType();
                        liveType.setId(typeBean.id);
                        liveType.setName(typeBean.name);
                        liveTypes.add(liveType);
                    }
                    LiveTypeDbHelper.getInstance().insertX(liveTypes);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                MyApp.sIsOperatingLiveDb = false;
            }
        }, 10);
    }


    private void sendOperateLog() {
        // Nothing is sent until reportLiveOperateLog has stored a record.
        if (mOperateRecord != null) {
            Log.i("LivePlayer3", "report live operate log");
            reportOperate(1, mOperateRecord.first, mOperateRecord.second);
        }
    }

    private void sendUdpHeartBeat(final String IP, final int port) {
        // Cancel the previous heartbeat so that only one periodic sender runs after switching
        // channels.
        if (mUpdHeartTask != null && !mUpdHeartTask.isCanceled()) {
            mUpdHeartTask.cancel();
        }
        mUpdHeartTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                int commandId = 34;

                // Command 34 with argument 1 is the heartbeat. It goes to port 65530 on
                // mDeviceHost every 10 s through a new socket each time.
                byte[] content = createUdpCommand(commandId, 1);

                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp心跳报文。");
            }
        };
        long delay = 10;
        ThreadUtils.executeBySingleAtFixRate(mUpdHeartTask, delay, TimeUnit.SECONDS);
    }

    private void sendUdpRequestStream(final String IP, final int port) {
        String ipHexStr = AndroidUtil.ipTohex(IP);

        Log.i("LivePlayer3", "sendUdpRequestStream: ipHexStr=" + ipHexStr);


        final byte[] addressBytes = EncryptUtils.hexToByteArray(ipHexStr);
        // The port is encoded as hex digits and then as bytes. For example, 5000 gives "1388",
        // which becomes 0x13 0x88.
        final byte[] portBytes = EncryptUtils.hexToByteArray(Integer.toHexString(port));

        mRequestStreamTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {

                // Command 32 with status 1 asks the device to start relaying the given address and
                // port. sendUdpStopStream sends the same command with status 0.
                int commandId = 32;
                int status = 1;

                byte[] content = createUdpAddressCommand(addressBytes, portBytes, commandId, status);

                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp请流报文。");
            }
        };
        // The start request is sent once. The periodic heartbeat is scheduled separately.
        ThreadUtils.executeBySingle(mRequestStreamTask);
    }

    private void sendUdpStopStream() {
        // A port of -1 means no GXAAA stream has been requested, so there is nothing to stop.
        if (mPort == -1) {
            Log.i("LivePlayer3", "sendUdpStopStream: mPort == -1, return.");
            return;
        }
        String ipHexStr = AndroidUtil.ipTohex(mHost);

        Log.i("LivePlayer3", "sendUdpRequestStream: ipHexStr=" + ipHexStr);
        final byte[] addressBytes = EncryptUtils.hexToByteArray(ipHexStr);
        final byte[] portBytes = EncryptUtils.hexToByteArray(Integer.toHexString(mPort));

        mStopStreamTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                int commandId = 32;
                int status = 0;

                byte[] content = createUdpAddressCommand(addressBytes, portBytes, commandId, status);

                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp停流报文。");
            }
        };
        ThreadUtils.executeBySingle(mStopStreamTask);
    }


}
