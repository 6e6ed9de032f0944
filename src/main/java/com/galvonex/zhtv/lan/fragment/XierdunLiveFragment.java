/*
 * Shows a live-channel preview screen: an ad banner, a channel-type header with left and right
 * arrows, a channel list read from the local database, and a small player that previews the
 * selected channel. onCreate reads the configuration argument, onCreateView binds the views,
 * onActivityCreated wires the players and list listeners, and onResume decides which channel to
 * play, falling back to the database and then to a network request that refills it. Type 2
 * channels hold '#'-separated stream sources that rotate on completion or retry; type 1 channels
 * hold a JSON clip schedule whose position comes from a stored server time, so the preview joins
 * mid-stream. mLiveBean, mSourceIndex and mLoopIndex are shared by the list listeners, the player
 * callbacks, the retry handler and a receiver that reloads the list when the database changes.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HomeLanguageBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class XierdunLiveFragment extends Fragment  implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, View.OnClickListener{

    private static final String TAG = "XierdunLiveFragment";

    /**
     * The only message the handler acts on; each sender first removes any pending copy, so at most
     * one retry is queued.
     */
    private static final int MSG_RESUME_PLAY = 1;

    private Banner banner;
    private TextView tvChannelType;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ListView lvChannelList;

    private Activity activity;

    /**
     * Channel types from the database, indexed by mChannelTypeIndex; filled by queryLiveData,
     * onResume or the update receiver before the arrows can use it.
     */
    private List<LiveInfo.TypeBean> mTypeBeanList;
    /**
     * Position in mTypeBeanList shown in the header, clamped to its bounds rather than wrapping;
     * updatePreviewList also uses it to pick one id from a comma-separated itemid.
     */
    private int mChannelTypeIndex;
    private QuickAdapter<LiveInfo.LiveBean> mLiveAdapter;

    /**
     * Runs on the main thread; MSG_RESUME_PLAY restarts the current channel after an ijk error or
     * a list update.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                case MSG_RESUME_PLAY:
                    if (mLiveBean!=null){
                        // A type 1 channel is rebuilt from its clip schedule, so the seek position
                        // is recomputed from mServerTime.
                        if (mLiveBean.type == 1) {
                            playVideoLoop(mLiveBean);
                        }else {
                            // Any other type moves to the next '#' source, wrapping: with "a#b#c"
                            // and mSourceIndex 2, the index becomes 3, exceeds 2, resets to 0 and
                            // "a" plays; a list without '#' replays as a whole.
                            String urllist = mLiveBean.urllist;
                            if (urllist.contains("#")){
                                mSourceIndex++;
                                String[] split = urllist.split("#");
                                if (mSourceIndex > split.length-1){
                                    mSourceIndex = 0;
                                }
                                urllist = split[mSourceIndex];
                            }
                            playCheckUrl(urllist);
                        }
                    }
                    break;
            }
            return false;
        }
    });

    private HomeVideoView videoView;
    private IjkVideoView ijkVideoView;
    private VLCVideoView vlcVideoView;

    /**
     * Channel currently previewed; compared by id in onResume and by indexOf in the update
     * receiver.
     */
    private LiveInfo.LiveBean mLiveBean;
    /**
     * Which '#'-separated source of mLiveBean is playing; advanced both by the retry handler and
     * by onVideoCompletion.
     */
    private int mSourceIndex;

    /**
     * Home configuration from the fragment arguments; initVideoView does nothing while it is null,
     * and livelock > 0 pins the preview to that channel id.
     */
    private IntroduceAndHomeBean config;

    /**
     * Last clip schedule parsed by playVideoLoop; onVideoCompletion walks its urlInfo using
     * mLoopIndex.
     */
    private LoopVideo mLoopVideos;
    private int mLoopIndex;
    /**
     * Read once in onCreate and used as the reference time for joining a type 1 schedule; 0 makes
     * the schedule start from its first clip.
     */
    private long mServerTime;

    //多语言
    private String mLanguage;
    private HomeLanguageBean mLanguageData;

    /**
     * Listens for the list-update action while the fragment is started; it reloads every channel
     * from the database and restarts playback.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if ("com.galvonex.live.list.update".equals(action)){

                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean> >() {
                    @Override
                    public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                        // The type list is refreshed here too, so the arrows see the new types
                        // even when the channel query returns nothing.
                        List<LiveInfo.LiveBean> liveDB = LiveItemDbHelper.getInstance().queryAll();
                        mTypeBeanList = LiveTypeDbHelper.getInstance().queryAll();
                        // An empty database returns null, which leaves the adapter and the current
                        // channel untouched.
                        if (liveDB.size() > 0){
                            return liveDB;
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<LiveInfo.LiveBean> result) {
                        if (result != null){
                            // The current channel is taken and replaced here, on the UI thread.
                            int index = -1;
                            // The current channel's position in the shown list is reused as a
                            // position in the new full list; a position outside the new list, or
                            // an empty adapter, falls back to 0.
                            if (mLiveAdapter.getDataList().size()>0){
                                //当前已选中的直播
                                index = mLiveAdapter.getDataList().indexOf(mLiveBean);
                                if (index >=0 && index < result.size()){
                                    // 再将最新数据库中的这个index获取，这样才能更新
                                }else {
                                    index = 0;
                                }
                            }else {
                                index = 0;
                            }
                            mLiveBean = result.get(index);
                            // The adapter now holds every channel, not only one type's channels.
                            mLiveAdapter.set(result);

                            // Any pending retry is dropped and playback restarts at once with the
                            // replaced channel.
                            if (MyHandler !=null){
                                if (MyHandler.hasMessages(MSG_RESUME_PLAY)){
                                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                                }
                                MyHandler.sendEmptyMessage(MSG_RESUME_PLAY);
                            }
                        }
                    }
                });
            }
        }
    };


    /**
     * Shows the first channel type and previews its first channel; mTypeBeanList must be
     * non-empty, which queryLiveData checks before calling.
     */
    private void defaultPlay() {
        LiveInfo.TypeBean typeBean = mTypeBeanList.get(0);
        //更新tv
        tvChannelType.setText(typeBean.name);
        //更新listview
        List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryById(typeBean.id + "");
        // The list is set before the empty check, so an empty type still clears the old rows.
        mLiveAdapter.set(liveList);
        // 默认处理播放地址（用第一个视频）
        if (liveList.size() == 0){
            return;
        }
        LiveInfo.LiveBean liveBean = liveList.get(0);
        mLiveBean = liveBean;
        // Type 1 plays a clip schedule; every other type is treated as a stream URL list.
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        }else {
            playCheckUrl(liveBean.urllist);
        }
    }

    /**
     * Builds the auto-playing ad banner from config.ads.ad1; any missing level or an empty image
     * list leaves the banner unstarted.
     */
    private void initBanner() {
        if(config.ads==null){
            return;
        }

        if(config.ads.ad1==null){
            return;
        }

        final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = config.ads.ad1.imgs;
        // Seconds between slides; a value of 0 or less falls back to 10 s below, so 5 gives 5000
        // ms and 0 gives 10000 ms.
        int timeGap = config.ads.ad1.timeGap;
        if(imgs==null||imgs.size()<=0){
            return;
        }

        // Only the image URLs go to the banner; imgs stays captured so a click position maps back
        // to its link.
        List<String> images = new ArrayList<>();
        for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs){
            images.add(imgsBean.imgurl);
        }

        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.setImages(images)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader(activity))
                .setDelayTime(timeGap>0?(timeGap*1000):10*1000)
                .isAutoPlay(true)
                .start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes imgs because images was built from imgs in the same
                // order.
                IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
                if (TextUtils.isEmpty(imgsBean.link))
                    return;
                // The two checks are independent: a link starting with "http" opens the in-app web
                // page, and any link that names an installed app is also launched.
                if (imgsBean.link.startsWith("http")){
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("webUrl", imgsBean.link);
                    startActivity(intent);
                }
                if (AppUtils.isAppInstalled(imgsBean.link)){
                    AppUtils.launchApp(imgsBean.link);
                }
            }
        });
    }

    /**
     * Rows show channel number and name; a click opens the full-screen player, while a selection
     * (focus moving through the list) changes the preview.
     */
    private void initListView() {
        mLiveAdapter = new QuickAdapter<LiveInfo.LiveBean>(activity, R.layout.item_home_live_preview) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean item) {
                helper.setText(R.id.tv_channel_num, item.num + "");
                helper.setText(R.id.tv_channel_name, item.name);
            }
        };
        lvChannelList.setAdapter(mLiveAdapter);
        // The preview players are stopped first so the preview does not keep playing under the
        // full-screen activity, which receives only the channel id.
        lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //点进大屏播放 -- 停止其他的播放模式的
                if (videoView != null)
                    videoView.stopPlayback();
                if (ijkVideoView != null)
                    ijkVideoView.stopPlayback();

                if (vlcVideoView != null)
                    vlcVideoView.stopPlayback();

                LiveInfo.LiveBean liveBean = mLiveAdapter.getDataList().get(position);
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, liveBean.id);
                activity.startActivity(intent);
            }
        });
        // Focus moves from remote-control keys fire here, so scrolling the list switches the
        // preview channel each time.
        lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //播放对应的item
                LiveInfo.LiveBean liveBean = mLiveAdapter.getDataList().get(position);
                mLiveBean = liveBean;
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }else {
                    playCheckUrl(liveBean.urllist);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Runs after onCreateView, so the views bound in initView exist before the players and list
     * are wired.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();

        initVideoView();

        initListView();

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Shows only the player chosen by MyApp.getHomePlayerType (1 built-in, 2 VLC, 3 ijk); the play
     * methods later pick a player by this visibility.
     */
    private void initVideoView() {
        // Without a configuration none of the players gets listeners or visibility changes.
        if (config == null) return;

        //根据配置选择使用的播放器
        int homeMediaPlayerType = MyApp.getHomePlayerType();

        vlcVideoView.setVisibility(homeMediaPlayerType == 2 ? View.VISIBLE:View.GONE);
        ijkVideoView.setVisibility(homeMediaPlayerType == 3 ? View.VISIBLE:View.GONE);
        videoView.setVisibility(homeMediaPlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // ijk errors schedule a delayed retry through onError, while completions go to
        // onVideoCompletion.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        // Built-in player errors are only logged here; no retry is scheduled by this fragment.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: " + what + ", " + extra);
                return false;
            }
        });

        vlcVideoView.setAspectRatio(3);
        // For VLC an error is handled like a completion, so it immediately moves to the next
        // source or clip.
        vlcVideoView.setOnErrorListener(arg0 -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(arg0 -> onVideoCompletion());
    }

    /**
     * Both arrows share one path; switchChannelType tells the direction from the view id, and an
     * empty type list ignores the click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left_type:
            case R.id.iv_right_type:
                if (mTypeBeanList != null) {
                    if (mTypeBeanList.size() == 0) return;
                    switchChannelType(view.getId());
                }
                break;
        }
    }

    /**
     * ijk completion goes through the same path as the other two players.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    /**
     * Arguments and language are read before onCreateView, which is why initView can already apply
     * mLanguageData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null)
            config = (IntroduceAndHomeBean) arguments.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
        // Server time is read once here, so every later schedule position in this fragment uses
        // this same value.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);


        //多语言
        mLanguage = MyApp.getLanguage();
        mLanguageData = LanguageUtil.INSTANCE.getHomeLanguage(mLanguage);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xierdun_live, container, false);
        initView(view);
        return view;
    }

    /**
     * Replaces any pending retry with one a second later, which the handler turns into the next
     * source or a rebuilt schedule.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        Log.e(TAG, "IJkMediaPlayer onError: " + i + ", " + i1);

        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 1000);

        return false;
    }

    /**
     * All players and the banner stop, and the pending retry is dropped so the handler cannot
     * restart playback while paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null)
            videoView.stopPlayback();
        if (ijkVideoView != null)
            ijkVideoView.stopPlayback();

        if (vlcVideoView != null)
            vlcVideoView.stopPlayback();
        banner.stopAutoPlay();
        MyHandler.removeMessages(MSG_RESUME_PLAY);
    }


    /**
     * Each resume rebuilds the banner and picks a channel: a locked channel, else the last played
     * channel id, else the current one, else the database or network.
     */
    @Override
    public void onResume() {
        super.onResume();

        //记录当前页面位置
        MyApp.LOCATION = SPUtils.getInstance().getString(ConstantValue.KEY_LANGUAGE).equals("zh") ? "首页直播预览" : "LIVE Preview";

        initBanner();

        // With a lock the database path finds the locked channel on every resume, ignoring the
        // last played channel.
        if (config.livelock > 0){
            queryLiveData();
        }else {
            int lastId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean lastLive = LiveItemDbHelper.getInstance().queryByChannelId(lastId);

            if (mLiveBean != null) {
                if (lastLive != null) {
                    // Ids are compared rather than objects, so a channel reloaded from the
                    // database with the same id does not rebuild the list.
                    if (lastLive.id != mLiveBean.id){
                        mLiveBean = lastLive;
                        updatePreviewList(mLiveBean);
                    }
                }
                playVideo(mLiveBean);
            }else {
                // First resume with a remembered channel: types are loaded so updatePreviewList
                // and the arrows can work.
                if (lastLive!=null){
                    mTypeBeanList = LiveTypeDbHelper.getInstance().queryAll();

                    mLiveBean = lastLive;
                    updatePreviewList(lastLive);
                    playVideo(mLiveBean);
                }else {
                    // No current or remembered channel, so the database decides, and an empty
                    // database triggers the network request.
                    queryLiveData();
                }
            }
        }
    }

    /**
     * Only binds views and sets the key-hint texts; listeners are attached later in
     * onActivityCreated.
     */
    private void initView(View view) {

        videoView = view.findViewById(R.id.videoView);
        ijkVideoView = view.findViewById(R.id.ijkVideoView);
        vlcVideoView = view.findViewById(R.id.vlc_video_player);
        banner = view.findViewById(R.id.banner);
        ivLeft = view.findViewById(R.id.iv_left_type);
        ivRight = view.findViewById(R.id.iv_right_type);
        tvChannelType = view.findViewById(R.id.tv_channel_type);
        lvChannelList = view.findViewById(R.id.lv_channel_list);

        //多语言
        TextView tvKeyOrientation = view.findViewById(R.id.tv_key_orientation);
        TextView tvKeyOk = view.findViewById(R.id.tv_key_ok);

        // Without language data the hint texts keep their layout defaults.
        if (mLanguageData != null){
            tvKeyOrientation.setText(mLanguageData.getKeyOrientation());
            tvKeyOk.setText(mLanguageData.getKeyOk());
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so list updates are only handled while the
     * fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.live.list.update");

        requireActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering a receiver that is not registered throws, and that failure is only logged
        // here.
        try {
            requireActivity().unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向数据库中插入livelist
     * @param liveList
     */
    private void insertLiveItems(List<LiveInfo.LiveBean> liveList) {
        // Writes the fetched channels; called from the background task in saveLiveData2Local after
        // the old rows are deleted.
        LiveItemDbHelper.getInstance().insertLiveList(liveList);
    }
    /**
     * Advances to the next piece of content when a player finishes or VLC fails: the next clip for
     * type 1, the next '#' source for type 2.
     */
    private void onVideoCompletion() {
        if (mLiveBean!=null){
            if (mLiveBean.type == 1) {
                // Clips wrap: with 3 clips and mLoopIndex 2 the index becomes 0; the clip name is
                // played as given, without encoding or seek.
                if (mLoopVideos!=null){
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo!=null && urlInfo.size()>0){
                        mLoopIndex++;
                        if (mLoopIndex>urlInfo.size()-1){
                            mLoopIndex = 0;
                        }
                        String name = urlInfo.get(mLoopIndex).name;
                        playCheckUrl(name);
                    }
                }
            }
            // Type 2 uses the same '#' rotation as the retry handler; other types besides 1 and 2
            // are not advanced here.
            if (mLiveBean.type == 2){
                //直播是根据#来切换
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")){
                    mSourceIndex++;
                    String[] split = urllist.split("#");
                    if (mSourceIndex > split.length-1){
                        mSourceIndex = 0;
                    }
                    urllist = split[mSourceIndex];
                }
                playCheckUrl(urllist);
            }
        }
    }
    /**
     * Plays a plain stream URL through the local proxy on whichever player is visible, checking
     * ijk, then VLC, then the built-in player.
     */
    private void playCheckUrl(String urllist) {
        // 处理url，直接获取第一个
        if (urllist.contains("#")) {
            // A whole '#' list plays its first source; callers that rotate sources pass a single
            // part, which has no '#'.
            urllist = urllist.split("#")[0];
        }
        String validUrl = UrlPathUtils.validateUrl(urllist);
        // The player always receives the proxy's local URL for the validated address, never the
        // raw address.
        String localProxyUrl = MyApp.proxyServer.getLocalProxyUrl(validUrl);

        // The two hidden players are stopped before the visible one starts so only one stream
        // plays.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            vlcVideoView.stopPlayback();

            //开始播放
            ijkVideoView.setVideoPath(localProxyUrl);
            ijkVideoView.start();
        } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();

            //开始播放
            vlcVideoView.setVideoPath(localProxyUrl);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();

            //开始播放
            videoView.setVideoPath(localProxyUrl);
            videoView.start();
        }
    }
    /**
     * Types other than 1 and 2 play nothing.
     */
    private void playVideo(LiveInfo.LiveBean liveBean) {
        if (liveBean.type == 2){
            playCheckUrl(liveBean.urllist);
        }
        if (liveBean.type == 1){
            playVideoLoop(liveBean);
        }
    }
    /**
     * Parses the channel's JSON clip schedule, finds the clip and offset matching mServerTime, and
     * plays that clip from the offset.
     */
    private void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String jsonMessage = liveBean.urllist;
        if (TextUtils.isEmpty(jsonMessage)) return;
        ObjectMapper mapper = new ObjectMapper();

        try {
            //去掉开头的 BOM 字符
            if ((jsonMessage.startsWith("\ufeff"))) {
                jsonMessage = jsonMessage.substring(1);
                mLoopVideos = mapper.readValue(jsonMessage, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(jsonMessage, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mLoopVideos is only assigned when parsing succeeds.
        if (mLoopVideos == null) return;
        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        if (urlInfo == null || urlInfo.size() == 0) return;
        // sizetime is the modulo divisor below, so 0 is rejected to avoid division by zero.
        if (mLoopVideos.sizetime == 0) return;
        // 1.计算视频播放的那个位置当前的播放时间
        int currentDuration = 0;
        if (mServerTime > 0) {
            // Offset into the repeating schedule: server time 1000, schedule time 350 and sizetime
            // 300 give 650 % 300 = 50.
            currentDuration = (int) ((mServerTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }

        // Walk the clips, subtracting each clip's time until the remainder fits inside one. With
        // times 60, 90, 150 and remainder 100, clip 0 leaves 40, which fits in clip 1, so clip 1
        // plays from 40. If the remainder exceeds the sum of all times, no clip matches and
        // the first clip plays.
        mLoopIndex = 0;
        // mLoopIndex is also left for onVideoCompletion, which continues from the clip chosen
        // here.
        for (int i = 0; i < urlInfo.size(); i++) {
            if (currentDuration <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                currentDuration = currentDuration - urlInfo.get(i).time;
            }
        }

        // 2.获取对应的播放链接
        String url = urlInfo.get(mLoopIndex).name;
        // A clip without a URL is skipped without stopping the current playback.
        if (TextUtils.isEmpty(url)) return;

        // 3.处理链接
        String encodeUrl = url;
        // URLEncoder encodes for form data, so the replacements turn '+' back into %20 and restore
        // ':' and '/': "a b/c:d" becomes "a%20b/c:d"; on failure the raw name is used.
        try {
            String temp = URLEncoder.encode(url, "utf-8");
            // 空格会转变成 ‘+’号 // :(冒号)->%3A //(斜杠)->%2F
            encodeUrl = temp.replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            encodeUrl = urlInfo.get(mLoopIndex).name;
        }

        // 秒转毫秒
        int seekToTime = currentDuration * 1000;

        // As in playCheckUrl, the player gets the proxy URL; seekToTime is in milliseconds, so an
        // offset of 50 becomes 50000.
        String validUrl = UrlPathUtils.validateUrl(encodeUrl);
        String localProxyUrl = MyApp.proxyServer.getLocalProxyUrl(validUrl);

        // The order of checks differs from playCheckUrl: built-in first, then VLC, and ijk when
        // neither is visible.
        if (videoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();

            //直播地址播放
            videoView.setVideoPath(localProxyUrl);
            // x.设置视频从那个时间点开始
            if (seekToTime > 0) {
                // The seek is issued before start, and an offset of 0 plays from the beginning
                // without seeking.
                videoView.seekTo(seekToTime);
            }

            videoView.start();
        }else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();

            //直播地址播放
            vlcVideoView.setVideoPath(localProxyUrl);
            // x.设置视频从那个时间点开始
            if (seekToTime > 0) {
                vlcVideoView.seekTo(seekToTime);
            }

            vlcVideoView.start();
        } else {
            videoView.stopPlayback();
            vlcVideoView.stopPlayback();

            //直播地址播放
            ijkVideoView.setVideoPath(localProxyUrl);
            // x.设置视频从那个时间点开始
            if (seekToTime > 0) {
                ijkVideoView.seekTo(seekToTime);
            }

            ijkVideoView.start();
        }
    }
    /**
     * Loads channels on a background thread and picks what to preview on success; an empty
     * database starts the network request instead.
     */
    private void queryLiveData(){

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean> >() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() {
                return LiveItemDbHelper.getInstance().queryAll();
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> result) {
                // The type query runs in onSuccess, and when it returns no types nothing is
                // played.
                if (result.size() > 0){
                    mTypeBeanList = LiveTypeDbHelper.getInstance().queryAll();
                    if (mTypeBeanList.size() > 0){
                        // A locked channel is searched by id across all channels; if it is not
                        // found, the first type's first channel plays.
                        if (config.livelock > 0){
                            // 寻找这个index
                            int index = -1;
                            for (int i = 0; i < result.size(); i++){
                                if (result.get(i).id == config.livelock){
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1){
                                mLiveBean = result.get(index);
                                updatePreviewList(mLiveBean);

                                playVideo(mLiveBean);
                                return;
                            }

                            defaultPlay();
                        }else {
                            defaultPlay();
                        }
                    }
                }else {
                    //执行更新
                    requestLiveInfo();
                }
            }
        },10 );
    }
    /**
     * Fetches the channel list for this device (MAC and model) and stores it; it starts no
     * playback itself.
     */
    private void requestLiveInfo() {

        RetrofitManager.getInstance().getService()
                .liveInfo(new RequestParams().
                        add("mac", MyApp.getDeviceMac()).
                        add("unit", MyApp.getDeviceModel()))
                .compose(new BaseSchedulerTransformer<>()).
                subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestSuccess(JsonResult result) {
                        // A response arriving after the fragment left must not touch it.
                        if (isRemoving() || isDetached()){
                            return;
                        }

                        if(result==null){
                            return;
                        }

                        // result.data is turned back into JSON and parsed as LiveInfo, since it is
                        // not typed as LiveInfo.
                        LiveInfo liveInfo = GsonUtil.fromJson(GsonUtil.toJson(result.data), LiveInfo.class);
                        if (liveInfo == null) return;
                        List<LiveInfo.LiveBean> liveList = liveInfo.live;
                        if (liveList == null || liveList.size() == 0) return;

                        // Skipped while another background write to the channel tables is running,
                        // so the delete and insert do not overlap.
                        if (MyApp.sIsOperatingLiveDb)   //防止在bgThread删除数据库的同时，去更新
                            return;

                        saveLiveData2Local(liveInfo);
                    }

                    @Override
                    public void requestError(String msg) {
                        // The error message goes to a toast only while the fragment still has an
                        // activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }
    /**
     * Replaces both channel tables with the fetched data on a background thread, guarded by the
     * MyApp.sIsOperatingLiveDb flag.
     */
    private void saveLiveData2Local(LiveInfo liveInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // Set at the start of the write and cleared in onSuccess; requestLiveInfo checks
                // it before starting a new save.
                MyApp.sIsOperatingLiveDb = true;
                List<LiveInfo.LiveBean> liveList = liveInfo.live;
                List<LiveInfo.TypeBean> typeList = liveInfo.type;

                // Old rows are removed first, so the tables hold only the newly fetched data.
                if (LiveItemDbHelper.getInstance().queryAll().size() > 0) {
                    LiveItemDbHelper.getInstance().deleteAll();
                }
                if (LiveTypeDbHelper.getInstance().queryAll().size() > 0) {
                    LiveTypeDbHelper.getInstance().deleteAll();
                }
                if (liveList != null && liveList.size() > 0) {
                    insertLiveItems(liveList);
                }
                if (typeList != null && typeList.size() > 0) {
                    // Types are copied into LiveType entities with only id and name.
                    List<LiveType> list = new ArrayList<>();
                    for (LiveInfo.TypeBean typeBean : typeList) {
                        LiveType liveType = new LiveType();

                        liveType.setId(typeBean.id);
                        liveType.setName(typeBean.name);

                        list.add(liveType);
                    }
                    LiveTypeDbHelper.getInstance().insertX(list);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                MyApp.sIsOperatingLiveDb = false;
            }
        }, 10);
    }
    /**
     * Moves the header to the previous or next type without wrapping: with 3 types and index 2,
     * the right arrow gives 3, clamped back to 2; it changes the list but not the playing channel.
     */
    private void switchChannelType(int viewId) {
        //更新mChannelTypeIndex
        if (viewId == R.id.iv_left_type) {
            mChannelTypeIndex--;
            if (mChannelTypeIndex < 0) mChannelTypeIndex = 0;
        } else {
            mChannelTypeIndex++;
            if (mChannelTypeIndex > mTypeBeanList.size() - 1) mChannelTypeIndex = mTypeBeanList.size() - 1;
        }

        //更新tv
        LiveInfo.TypeBean typeBean = mTypeBeanList.get(mChannelTypeIndex);
        tvChannelType.setText(typeBean.name);
        //更新listview
        List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryById(typeBean.id + "");
        mLiveAdapter.set(liveList);
    }
    /**
     * Shows the type that contains the given channel and selects that channel's row.
     */
    private void updatePreviewList(LiveInfo.LiveBean bean) {
        String strItemid = bean.itemid;
        // A channel in several types lists them comma-separated; the one at mChannelTypeIndex is
        // used, else the first: "4,7" with index 1 gives "7", with index 2 gives "4".
        if (strItemid.contains(",")){
            String[] split = strItemid.split(",");
            if (split.length > mChannelTypeIndex) {
                strItemid = split[mChannelTypeIndex];
            } else {
                strItemid = split[0];
            }
        }
        // An unknown type id leaves the header and list unchanged.
        LiveType liveType = LiveTypeDbHelper.getInstance().queryTypeNameById(strItemid);
        if (liveType != null) {
            //更新tv
            tvChannelType.setText(liveType.name);

            //更新listview
            List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryById(liveType.id + "");
            mLiveAdapter.set(liveList);

            // 寻找当前item
            int index = -1;
            for (int i =0; i < liveList.size(); i++){
                if (liveList.get(i).id == bean.id){
                    index = i;
                    break;
                }
            }
            // A channel missing from its type's list selects the first row instead.
            if (index == -1){
                lvChannelList.setSelection(0);
                return;
            }
            lvChannelList.setSelection(index);
        }
    }

}
