/*
 * Shows up to four live surveillance streams for one room on a 2x2 grid and rotates through any
 * further streams in groups of four. init reads the room number from the intent, sizes the tiles
 * and requests the stream list. The response callback builds mVideoUrls, splits it into groups in
 * mVideoArray and starts the first group. A single Handler runs two timers: MSG_CHANGE_PLAY for
 * timed rotation and MSG_AUTO_DISMISS_POP to hide the settings popup. Every path that plays a
 * group or changes the interval re-arms the rotation timer, while D-pad up and down step between
 * groups and the menu key or a double tap opens the popup that cycles the rotation interval.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.RoomSurveillanceVideo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:多屏监控
 */
public class RoomMultipleSurveillanceActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {

    @BindView(R.id.surveillance1)
    HomeVideoView videoView1;
    @BindView(R.id.surveillance2)
    HomeVideoView videoView2;
    @BindView(R.id.surveillance3)
    HomeVideoView videoView3;
    @BindView(R.id.surveillance4)
    HomeVideoView videoView4;

    /**
     * Index 1 to 6 of the rotation interval choice; it is reloaded from MyApp each time the popup
     * opens and cycled by the popup's left and right controls.
     */
    private int mPlayMode=2;//播放模式
    /**
     * Rotation interval in minutes, turned into milliseconds (minutes*60*1000) wherever
     * MSG_CHANGE_PLAY is scheduled.
     */
    private int mPlayInterval=3;//播放间隔
    /**
     * Label inside the popup, rebound on every showMenuPopupWindow, so setPlayMode can only use it
     * once a popup has been shown.
     */
    private TextView tvPlayMode;
    private PopupWindow menuControlPop;

    private String mRoomNum;
    private boolean mBootEnter;
    /**
     * Read from the intent only when mBootEnter is true; together with mConfigData it is handed to
     * backToHomePage on the back key.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    private static final String TAG = "MultipleSurveillance";
    //自动消失
    private static final int MSG_AUTO_DISMISS_POP = 1;
    /**
     * Ten seconds without left/right input before MSG_AUTO_DISMISS_POP closes the popup.
     */
    private static final long AUTO_DISMISS_DURATION = 10000;

    private static final int MSG_CHANGE_PLAY = 2;
    /**
     * Every resolved stream URL in server order; the groups in mVideoArray are subList views over
     * this list.
     */
    private List<String> mVideoUrls;
    /**
     * Keys run 0, 1, 2 with no gaps, which lets playPreGroup wrap to size()-1.
     */
    private SparseArray<List<String>>  mVideoArray;//分组
    /**
     * Key of the group on screen; it starts at 0, matching the first group shown by
     * initMultipleVideo.
     */
    private int mGroupIndex;//组下标
    private GestureDetector mGestureDetector;
    /**
     * Both timers are handled here on the main looper; rotation only advances while a positive
     * interval is set, and returning false passes the message on to the Handler's own
     * handleMessage as well.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_AUTO_DISMISS_POP:
                    dismissPopupWindow();
                    break;
                case MSG_CHANGE_PLAY:
                    if(mPlayInterval>0) {
                        playNextGroup();
                    }
                    break;
            }

            return false;
        }
    });

    private void getServerHost() {
    }

    @Override
    public void init() {

        // A missing room number is caught in requestSurveillanceVideoData, which shows a toast and
        // sends no request.
        mRoomNum=getIntent().getStringExtra(ConstantValue.ROOM_NUM);
        //从几屏首页进入的，用于返回几屏首页
        mBootEnter=getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER,false);
        if(mBootEnter){
            mHomeId=getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE,-1);
            mConfigData= (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // Each tile is half the screen in both directions and the four gravities pin them to the
        // four corners, giving a 2x2 grid; on a 1920x1080 screen every tile is 960x540.
        int width = ScreenUtils.getScreenWidth() / 2;
        int height = ScreenUtils.getScreenHeight() / 2;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height);
        params1.gravity = Gravity.LEFT | Gravity.TOP;
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, height);
        params2.gravity= Gravity.RIGHT|Gravity.TOP;
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width, height);
        params3.gravity=Gravity.LEFT|Gravity.BOTTOM;
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(width, height);
        params4.gravity=Gravity.RIGHT|Gravity.BOTTOM;
        videoView1.setLayoutParams(params1);
        videoView2.setLayoutParams(params2);
        videoView3.setLayoutParams(params3);
        videoView4.setLayoutParams(params4);

        // Touches reach this detector through onTouchEvent; a double tap closes any open popup and
        // builds a fresh one.
        mGestureDetector=new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //双击，弹出菜单
                dismissPopupWindow();
                showMenuPopupWindow();
                return super.onDoubleTap(e);
            }
        });

         getServerHost();
        //请求视频源地址
         requestSurveillanceVideoData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multiple_surveillance;
    }

    /**
     * Fetches the room's stream list and, on success, fills mVideoUrls and starts playback; each
     * failed check shows a toast and returns, leaving the tiles without a source.
     */
    private void requestSurveillanceVideoData() {

        if(TextUtils.isEmpty(mRoomNum)){
            ToastUtils.showShort("未设置房间号！");
            return;
        }
        String url = URLConfig.BASE_URL + "/ZHGXTV/api.php/user/live_list";
        OkHttpUtils.get()
                .url(url)
                .addParam("method", "broadcast")
                .addParam("code", "YOUR_API_CODE")
                .addParam("roomNum",mRoomNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A network failure only shows the exception message; no playback or
                        // rotation is started.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: "+response);
                        if(TextUtils.isEmpty(response)){
                            ToastUtils.showShort("请求数据为空！");
                            return;
                        }
                        RoomSurveillanceVideo data = GsonUtil.fromJson(response, RoomSurveillanceVideo.class);

                        if(data==null){
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }

                        // A parsed body whose code is not 200 is a server-side failure; the
                        // server's msg is shown when present, otherwise a generic message.
                        if(data.code != 200){
                            String msg=null;
                            if(!TextUtils.isEmpty(data.msg)) {
                                msg = data.msg;
                                ToastUtils.showShort(msg);
                            } else {
                                ToastUtils.showShort("请求数据失败！");
                            }
                            return;
                        }

                        RoomSurveillanceVideo.DataBean dataBean = data.data;
                        if(dataBean==null){
                            ToastUtils.showShort("没有数据！");
                            return;
                        }

                        if(dataBean.list==null||dataBean.list.size()==0){
                            ToastUtils.showShort("没有数据！");
                            return;
                        }

                        // The list is written back to JSON and parsed again with a TypeToken so
                        // that each element comes out as a ListBean with a url field.
                        List<RoomSurveillanceVideo.DataBean.ListBean> listBeans = GsonUtil.fromJson(GsonUtil.toJson(dataBean.list), new TypeToken<List<RoomSurveillanceVideo.DataBean.ListBean>>() {
                        });

                        if(listBeans==null){
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }

                        if(listBeans.size()==0){
                            ToastUtils.showShort("没有数据！");
                            return;
                        }

                        // A fresh list replaces any previous one; groupList and initMultipleVideo
                        // both read it right after the loop.
                        mVideoUrls = new ArrayList<>();

                        for (int j = 0; j < listBeans.size(); j++) {

                            RoomSurveillanceVideo.DataBean.ListBean mlistBean = listBeans.get(j);

                            String mUrl=mlistBean.url;
                            //这里是用户管理后台返回的字段
                            if(!UrlPathUtils.isAbsolutePath(mUrl)){
                                //是相对地址
                                mUrl="rtmp://"+URLConfig.BASE_URL.split("//")[1]+":1935"+mUrl;
                            }

                            mVideoUrls.add(mUrl);
                        }

                        // Grouping has to come before playback starts, because the rotation timer
                        // armed in initMultipleVideo later reads mVideoArray.
                        groupList(mVideoUrls);
                        initMultipleVideo();
                    }
                });
    }

    //每4路视频分为一组
    private void groupList(List<String> source ){

        // Splits source into consecutive chunks of up to four keyed 0, 1, 2. i jumps by four
        // before slicing and only the final chunk shrinks: for 10 URLs the groups are [0,4), [4,8)
        // and [8,10), the last with count 10-8=2; for 8 URLs there are two full groups. An empty
        // source leaves the map empty.
        mVideoArray=new SparseArray<>();
        int size=source.size();
        int count = 4;
        int key=0;
        for (int i = 0; i < size; ) {
                i=i + 4;
                if(i> size ){
                    count=size-(i-4);
                }
                //开始,数量
                List<String> strings = source.subList(i - 4, (i - 4) + count);
                mVideoArray.put(key, strings);
                key++;
        }
    }

    /**
     * Starts the first group, the first URLs up to four, on tiles 1 to 4 in order, then loads the
     * stored mode and arms MSG_CHANGE_PLAY. Modes map to minutes 1→1, 2→3, 3→5, 4→10, 5→20, 6→30,
     * anything else 3; mode 4 schedules the next group after 10*60*1000 = 600000 ms. Tiles beyond
     * the URL count get no source here.
     */
    private void initMultipleVideo() {
        //初始化1一个屏，2表示两个屏，3表示三个屏，4表示四个屏
        Log.d(TAG, "initMultipleVideo: video urls size is "+mVideoUrls.size());
        if(mVideoUrls.size()==1){
            initMultipleVideoView(videoView1,0);
        }
        if(mVideoUrls.size()==2){
            initMultipleVideoView(videoView1,0);
            initMultipleVideoView(videoView2,1);
        }
        if(mVideoUrls.size()==3){
            initMultipleVideoView(videoView1,0);
            initMultipleVideoView(videoView2,1);
            initMultipleVideoView(videoView3,2);
        }
        // Using >= means only the first four URLs play when there are more; the rest wait for
        // playNextGroup.
        if(mVideoUrls.size()>=4){
            initMultipleVideoView(videoView1,0);
            initMultipleVideoView(videoView2,1);
            initMultipleVideoView(videoView3,2);
            initMultipleVideoView(videoView4,3);
        }

        switch (MyApp.getMultipleSurveillancePlayMode()){
            case 1:
                mPlayInterval = 1;
                break;
            case 2:
                mPlayInterval = 3;
                break;
            case 3:
                mPlayInterval = 5;
                break;
            case 4:
                mPlayInterval = 10;
                break;
            case 5:
                mPlayInterval = 20;
                break;
            case 6:
                mPlayInterval = 30;
                break;
            default:
                mPlayInterval = 3;
                break;
        }

        // Clearing a pending rotation first keeps a single MSG_CHANGE_PLAY in the queue.
        if(MyHandler.hasMessages(MSG_CHANGE_PLAY)){
            MyHandler.removeMessages(MSG_CHANGE_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY,mPlayInterval*60*1000);
        Log.d(TAG, "initMultipleVideo: 发送消息，间隔"+mPlayInterval+"分钟后播放下一组视频。");
    }

    /**
     * Installs the listeners and loads the URL at index on one tile. The prepared listener starts
     * playback as soon as the stream is ready, and later setVideoPath calls in playMultipleVideo
     * depend on it still being in place, which holds because extra groups exist only when the
     * first group filled all four tiles. The error listener only logs the codes.
     */
    private void initMultipleVideoView(HomeVideoView videoView,int index) {

        String url = mVideoUrls.get(index);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: "+what+", "+extra );
                return false;
            }
        });

        videoView.setVideoPath(url);
    }

    /**
     * Shows one group of one to four URLs: tiles past the group's size are stopped and hidden, and
     * the rest get their URL in order and are made visible. It then re-arms MSG_CHANGE_PLAY, so
     * each group shown schedules the next and rotation continues as a chain of one-shot messages.
     */
    private void playMultipleVideo(List<String> videoUrls) {

        //如果视频小于4路，多余的屏设置为不可见并停止播放
        if(videoUrls.size()==1){
            videoView2.stopPlayback();
            videoView2.setVisibility(View.GONE);
            videoView3.stopPlayback();
            videoView3.setVisibility(View.GONE);
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(videoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
        }

        if(videoUrls.size()==2){
            videoView3.stopPlayback();
            videoView3.setVisibility(View.GONE);
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(videoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(videoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
        }

        if(videoUrls.size()==3){
            videoView4.stopPlayback();
            videoView4.setVisibility(View.GONE);
            videoView1.setVideoPath(videoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(videoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
            videoView3.setVideoPath(videoUrls.get(2));
            videoView3.setVisibility(View.VISIBLE);
        }

        if(videoUrls.size()==4){
            videoView1.setVideoPath(videoUrls.get(0));
            videoView1.setVisibility(View.VISIBLE);
            videoView2.setVideoPath(videoUrls.get(1));
            videoView2.setVisibility(View.VISIBLE);
            videoView3.setVideoPath(videoUrls.get(2));
            videoView3.setVisibility(View.VISIBLE);
            videoView4.setVideoPath(videoUrls.get(3));
            videoView4.setVisibility(View.VISIBLE);
        }

        if(mPlayInterval>0) {
            if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
                MyHandler.removeMessages(MSG_CHANGE_PLAY);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval*60*1000 );
        }
    }
    //播放下一组视频
    private void playNextGroup() {
        // Nothing happens until the response has filled both the list and the groups, so D-pad
        // down before then is ignored.
        if(mVideoUrls==null||mVideoUrls.size()==0)
            return;

        if(mVideoArray ==null||mVideoArray.size()==0)
            return;

        // Advances the key; past the last group the lookup returns null and the index wraps to 0,
        // so with three groups the order is 0→1→2→0.
        mGroupIndex=++mGroupIndex;
        List<String> strings = mVideoArray.get(mGroupIndex);

        if(strings==null||strings.size()==0){
            mGroupIndex=0;
            strings = mVideoArray.get(mGroupIndex);
        }

        Log.d(TAG, "playNextGroup: mGroupIndex="+mGroupIndex);
        playMultipleVideo(strings);
    }

    //播放上一组视频
    private void playPreGroup() {
        if(mVideoUrls==null||mVideoUrls.size()==0)
            return;

        if(mVideoArray ==null||mVideoArray.size()==0)
            return;

        // Steps back and wraps below zero to the last key, size()-1, which relies on the
        // contiguous keys from groupList: with three groups, 0 goes to 2.
        mGroupIndex = --mGroupIndex;

        if(mGroupIndex<0)
            mGroupIndex=mVideoArray.size()-1;

        Log.d(TAG, "playPreGroup: mGroupIndex="+mGroupIndex );
        List<String> videoUrls = mVideoArray.get(mGroupIndex);
        // Unlike playNextGroup, an empty lookup here returns without re-arming the rotation timer.
        if(videoUrls==null||videoUrls.size()==0){
            Log.d(TAG, "playPreGroup: 获取上一组视频源地址为空。" );
            return;
        }

        playMultipleVideo(videoUrls);
    }

    private void videoViewOnPause(HomeVideoView videoView){
        videoView.pause();
    }

    private void videoViewOnResume(HomeVideoView videoView){
        videoView.resume();
    }

    /**
     * A null tile is skipped, and only a tile that reports isPlaying is stopped.
     */
    private void videoViewStopPlay(HomeVideoView videoView){

        if(videoView!=null) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Every tile is paused, hidden ones included; onResume resumes the same four.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //视频暂停了
        videoViewOnPause(videoView1);
        videoViewOnPause(videoView2);
        videoViewOnPause(videoView3);
        videoViewOnPause(videoView4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //视频继续播放
        videoViewOnResume(videoView1);
        videoViewOnResume(videoView2);
        videoViewOnResume(videoView3);
        videoViewOnResume(videoView4);
    }

    /**
     * The rotation message stays queued here, so it can still fire playNextGroup until onDestroy
     * clears the handler.
     */
    @Override
    protected void onStop() {
        super.onStop();

        //视频停止播放
        videoViewStopPlay(videoView1);
        videoViewStopPlay(videoView2);
        videoViewStopPlay(videoView3);
        videoViewStopPlay(videoView4);
    }

    /**
     * Menu rebuilds the popup. D-pad up and down step to the previous or next group and are
     * consumed on any key action. Back stops all tiles and, when entered from a home screen
     * (mBootEnter), hands mHomeId and mConfigData to backToHomePage and finishes; otherwise it
     * falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_MENU){
            dismissPopupWindow();
            showMenuPopupWindow();
            return true;
        }

        if(keyCode==KeyEvent.KEYCODE_DPAD_UP){
            playPreGroup();
            return true;
        }

        if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
            playNextGroup();
            return true;
        }

        if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_BACK){
           dismissPopupWindow();
            videoViewStopPlay(videoView1);
            videoViewStopPlay(videoView2);
            videoViewStopPlay(videoView3);
            videoViewStopPlay(videoView4);
            if(mBootEnter){
                backToHomePage(mHomeId,mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key listener for the popup's play-mode row: left and right key-downs cycle the mode, and any
     * left or right press on a view using this listener restarts the ten-second auto-dismiss
     * countdown. Returning false lets the event continue to normal handling such as focus
     * movement.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT&&event.getAction()==KeyEvent.ACTION_DOWN){
            //左键
            int id = v.getId();
            if(id==R.id.ll_play_mode){
                chosePlayModeLeft();
            }
            if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }

            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }

        if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT&&event.getAction()==KeyEvent.ACTION_DOWN){
            //右键
            int id = v.getId();
            if(id==R.id.ll_play_mode){
                chosePlayModeRight();
            }

            if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }
        return false;
    }

    /**
     * Clicks on the popup arrows cycle the mode like the row's left and right keys, but they do
     * not restart the auto-dismiss countdown.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id){

            case R.id.iv_play_mode_left:
                chosePlayModeLeft();
                break;

            case R.id.iv_play_mode_right:
                chosePlayModeRight();
                break;
        }
    }

    //向左切换模式
    private void chosePlayModeLeft() {
        // Wraps below 1 to 6, so from mode 1 (1 minute) the next is mode 6 (30 minutes).
        mPlayMode=--mPlayMode;

        if(mPlayMode<1)
            mPlayMode=6;

        setPlayMode();
    }
    //向右切换模式
    private void chosePlayModeRight() {

        // Wraps above 6 to 1, so from mode 6 the next is mode 1.
        mPlayMode=++mPlayMode;
        if(mPlayMode>6)
            mPlayMode=1;

        setPlayMode();
    }
    //播放模式:1分钟,3分钟,5分钟,10分钟,20分钟,30分钟
    private void setPlayMode() {

        // Maps the mode to minutes and a label and stores the mode in MyApp so initMultipleVideo
        // and the next popup use it. It then restarts the rotation countdown from now with the new
        // interval; mode 3 gives 5*60*1000 = 300000 ms.
        switch (mPlayMode){
            case 1:
                mPlayInterval = 1;
                tvPlayMode.setText("轮询1分钟");
                break;
            case 2:
                mPlayInterval = 3;
                tvPlayMode.setText("轮询3分钟");
                break;
            case 3:
                mPlayInterval = 5;
                tvPlayMode.setText("轮询5分钟");
                break;
            case 4:
                mPlayInterval = 10;
                tvPlayMode.setText("轮询10分钟");
                break;
            case 5:
                mPlayInterval = 20;
                tvPlayMode.setText("轮询20分钟");
                break;
            case 6:
                mPlayInterval = 30;
                tvPlayMode.setText("轮询30分钟");
                break;
        }

        MyApp.setMultipleSurveillancePlayMode(mPlayMode);

        if(MyHandler.hasMessages(MSG_CHANGE_PLAY)){
            MyHandler.removeMessages(MSG_CHANGE_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY,  mPlayInterval*60*1000 );
    }

    /**
     * Builds a new popup each time from the layout, so callers dismiss the old one first. The mode
     * is reread from MyApp, and unknown values fall back to mode 2 (3 minutes). The popup is
     * created focusable, the last constructor argument, so it gets key events; it is shown centred
     * on the decor view and given a ten-second auto-dismiss.
     */
    private void showMenuPopupWindow(){

        //设置一个布局
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_multiple_surveillance_video, null);
        LinearLayout llPlayMode = view.findViewById(R.id.ll_play_mode);
         tvPlayMode = view.findViewById(R.id.tv_play_mode);
        ImageView ivLeft = view.findViewById(R.id.iv_play_mode_left);
        ImageView ivRight = view.findViewById(R.id.iv_play_mode_right);

        llPlayMode.setOnKeyListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        //设置数据到布局上

        //默认为3分钟轮询播放时间
        mPlayMode = MyApp.getMultipleSurveillancePlayMode();
        switch (MyApp.getMultipleSurveillancePlayMode()){

            case 1:
                tvPlayMode.setText("轮询1分钟");
                break;
            case 2:
                tvPlayMode.setText("轮询3分钟");
                break;
            case 3:
                tvPlayMode.setText("轮询5分钟");
                break;
            case 4:
                tvPlayMode.setText("轮询10分钟");
                break;
            case 5:
                tvPlayMode.setText("轮询20分钟");
                break;
            case 6:
                tvPlayMode.setText("轮询30分钟");
                break;
            default:
                mPlayMode = 2;
                tvPlayMode.setText("轮询3分钟");
                break;
        }

        //创建PopupWindow
        menuControlPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        //设置点击外部可以消失
        menuControlPop.setOutsideTouchable(true);
        //显示PopupWindow
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * Does nothing when no popup has been built or it is already hidden.
     */
    private void dismissPopupWindow(){
        if(menuControlPop!=null) {
            if (menuControlPop.isShowing()) {
                menuControlPop.dismiss();
            }
        }
    }

    /**
     * Touches that no child view consumes arrive here and feed the double-tap detector; the event
     * still goes on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Removing every pending message keeps a queued rotation or popup dismissal from running after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除所有未发出去的消息
        if(MyHandler!=null){
            MyHandler.removeCallbacksAndMessages(null);
        }
    }
}
