package com.galvonex.zhtv.lan.activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.LiveEpgDateBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.SimpleIjkVideoViewTapListener;
import com.galvonex.zhtv.lan.widget.SimpleVideoViewTapListener;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Live playback screen driving one of three player views (system, VLC, IJK), picked by
 * mDecodeMode, and switching channels from mTotalLiveList.
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener, View.OnClickListener, MediaPlayer.OnInfoListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    @BindView(R.id.systemVideoView)
    MyVideoView videoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_view)
    VLCVideoView mVLCVideoView;

    /**
     * Player kernel: 1 system, 2 VLC, 3 IJK. It stays 1 until initVideoView reads
     * MyApp.getPlayerType().
     */
    private int mDecodeMode = 1;

    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;

    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();
    private LiveInfo.LiveBean mLiveBean;
    /**
     * Index into mTotalLiveList of the playing channel, not into the filtered mCurrentLiveList.
     */
    private int mCurrentShow;
    /**
     * mSourceIndex picks among the '#'-separated sources of a live urllist and is reset to 0 on
     * every channel change. mCurrentChannelId is -1 until a channel is chosen.
     */
    private int mLoopIndex, mSourceIndex, mCurrentChannelId = -1, mHomeStyle = -1;
    private LoopVideo mLoopVideos;
    private FrameLayout epgLayout;
    private ListView epgList;
    private QuickAdapter<ChannelEpgBean.EpgInfo> mEpgInfoAdapter;
    private HashMap<String, List<ChannelEpgBean.EpgInfo>> mEpgMap;
    private int mSelectedEpgDatePosition = -1;
    private ArrayList<LiveEpgDateBean> mEpgDateList;
    private String mLanguage;
    private LiveLanguageBean mLiveLanguage;
    private TvMarqueeText2 marqueeView;
    private long mEpgCurrentDate;

    /**
     * 初始化跑马灯
     *
     * @param textADBean 文字广告
     */
    private void initMarqueeView(TextAD.TextADBean textADBean) {
        int show_time = textADBean.show_time;
        int period = textADBean.period;
        String textcolor = textADBean.textcolor;
        String bgcolor = textADBean.bgcolor;
        // Empty colors, or those VerifyUtils.checkHZ accepts, fall back to opaque red.
        if (TextUtils.isEmpty(textcolor) || VerifyUtils.checkHZ(textcolor)) {
            textcolor = "#FF0000";
        }

        if (TextUtils.isEmpty(bgcolor) || VerifyUtils.checkHZ(bgcolor)) {
            // Same fallback rule, but to a fully transparent background.
            bgcolor = "#00000000";
        }
        String content = textADBean.getAdContent(mLanguage).replaceAll("\r\n", " ");
        // Color.parseColor throws on malformed strings. The catch keeps the marquee running with
        // its previous colors.
        try {
            marqueeView.setTextColor(Color.parseColor(textcolor));
            marqueeView.setBackgroundColor(Color.parseColor(bgcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        marqueeView.setText(content);
        // Sizes outside 1..50 use 35. For example, 0 or 60 becomes 35.
        marqueeView.setTextSize(textADBean.textsize > 0 && textADBean.textsize <= 50 ? textADBean.textsize : 35.0F);
        // show_time is in seconds. 15 gives 15000 ms, and zero or negative gives 10000 ms.
        marqueeView.setInterval(show_time > 0 ? show_time * 1000 : 10 * 1000L);
        marqueeView.setVague(textADBean.vague); //是否需要模糊效果
        int textstyle = textADBean.textstyle;
        marqueeView.setShowCount(textstyle > 0 ? textstyle : 2);
        marqueeView.setPeriod(period > 0 ? period : 20);
        marqueeView.startMarquee();
        marqueeView.setVisibility(View.VISIBLE);
        // removeView is a no-op when the marquee has no parent. Without it, addView would throw
        // because the view is still attached from an earlier call.
        parentLayout.removeView(marqueeView);
        // place 1 docks the marquee at the top. Any other value docks it at the bottom.
        if (textADBean.place == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            parentLayout.addView(marqueeView, params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parentLayout.addView(marqueeView, params);
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        //设置屏幕适配
        int scaleMode = MyApp.getScaleMode();
        videoView.setAspectRatio(scaleMode);
        mVLCVideoView.setAspectRatio(scaleMode);
        ijkVideoView.setAspectRatio(scaleMode);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        mVLCVideoView.setFocusable(true);
        mVLCVideoView.setFocusableInTouchMode(true);
        ijkVideoView.setFocusable(true);
        ijkVideoView.setFocusableInTouchMode(true);
        //设置播放内核：1 系统播放器，2 VLC，3 IJK
        mDecodeMode = MyApp.getPlayerType();
        // Exactly one view is shown for modes 1 to 3. Any other value hides all three.
        ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
        mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.i("LivePlayer3", "MediaPlayer onError: " + what + ", " + extra);
                hideLoadingProgress(true, false, false);
                // Cancels a pending message 8 before rescheduling it, so a burst of errors leaves
                // only one pending 2 s later.
                if (MyHandler.hasMessages(8)) {
                    MyHandler.removeMessages(8);
                }
                MyHandler.sendEmptyMessageDelayed(8, 2000);
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts only when the callback's player belongs to videoView and the activity is
                // visible.
                if (videoView.isSelf(mp)) {
                    try {
                        if (isActivityVisibility()) {
                            mp.start();
                        }
                    } catch (Exception e) {
                        Log.i("LivePlayer3", "onPrepared: play error  = " + e.getMessage());
                    }
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion with no current channel does nothing.
                if (mLiveBean == null) {
                    return;
                }
                //循环
                if (mLiveBean.type == 1) {
                    if (mLoopVideos != null) {
                        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                        if (urlInfo != null && urlInfo.size() > 0) {
                            // Wraps to the first clip. With 3 clips, index 2 advances to 0.
                            mLoopIndex++;
                            if (mLoopIndex > urlInfo.size() - 1) {
                                mLoopIndex = 0;
                            }
                            String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                            play(name);
                        }
                    }

                }
                //直播
                if (mLiveBean.type == 2) {
                    String urllist = mLiveBean.urllist;
                    // Live channels move to the next source on completion. For "a#b#c" with
                    // mSourceIndex 2, it wraps to 0 and plays "a".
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
        });
        videoView.setOnInfoListener(LivePlayActivity3.this);
        mVLCVideoView.setOnEventListener(new org.videolan.libvlc.MediaPlayer.EventListener() {
            @Override
            public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
                // Progress events arm message 11 for 60 s only if none is pending, so the steady
                // stream of events does not push it back. Any other event cancels it.
                switch (event.type) {
                    case org.videolan.libvlc.MediaPlayer.Event.PositionChanged:
                    case org.videolan.libvlc.MediaPlayer.Event.TimeChanged:
                        Log.e("LivePlayer3", "vlc onInfo: what  wait send msg");
                        if (!MyHandler.hasMessages(11)) {
                            Log.e("LivePlayer3", "vlc onInfo: what  send delayed msg");
                            MyHandler.sendEmptyMessageDelayed(11, 60 * 1000);
                        }
                        break;
                    default:
                        Log.e("LivePlayer3", "vlc onInfo: what need close msg");
                        if (MyHandler.hasMessages(11)) {
                            Log.e("LivePlayer3", "vlc onInfo: what close msg");
                            MyHandler.removeMessages(11);
                        }
                        break;
                }

                // Drives the loading indicator. On EncounteredError, onVLCError runs before the
                // progress is hidden.
                switch (event.type) {
                    case org.videolan.libvlc.MediaPlayer.Event.PositionChanged:
                        hideLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.Buffering:
                        showLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EncounteredError:
                        onVLCError();
                        hideLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EndReached:
                        onVLCCompletion();
                        break;
                }
            }
        });
        //注意设置IJKPlayer监听
        ijkVideoView.setOnPreparedListener(LivePlayActivity3.this);
        ijkVideoView.setOnCompletionListener(LivePlayActivity3.this);
        ijkVideoView.setOnErrorListener(LivePlayActivity3.this);
        //在start() 之前向播放器组件设置 OnInfoListener 监听器
        ijkVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("LivePlayer3", "ijk info : i = " + i + ", i1 = " + i1);
                // IJK hides loading only once the first video frame renders, not at prepare.
                if (i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    hideLoadingProgress(false, false, true);
                }
                return false;
            }
        });
        // Home styles 43 and 8 use taps: double tap opens the menu, single tap the channel list.
        // Other styles only open the channel list on click.
        if (mHomeStyle == 43 || mHomeStyle == 8) {
            videoView.setVideoViewTapListener(new SimpleVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    // Removing before sending keeps a single message 5 queued per tap.
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);
                    initChannelListPopAndShow();
                }
            });
            mVLCVideoView.setVideoViewTapListener(new VLCVideoView.VLCVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);
                    initChannelListPopAndShow();
                }
            });
            ijkVideoView.setVideoViewTapListener(new SimpleIjkVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);
                    initChannelListPopAndShow();
                }
            });
        } else {
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);
                    initChannelListPopAndShow();
                }
            });
            mVLCVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);
                    initChannelListPopAndShow();
                }
            });
            ijkVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(5)) {
                        MyHandler.removeMessages(5);
                    }
                    MyHandler.sendEmptyMessage(5);

                    initChannelListPopAndShow();
                }
            });
        }
    }


    private void insertLiveItems(List<LiveInfo.LiveBean> channels) {
        LiveItemDbHelper.getInstance().insertLiveList(channels);
    }


    private void onChannelListClick(int position) {
        // Positions outside the filtered list are ignored.
        if (mCurrentLiveList != null && position >= 0 && position < mCurrentLiveList.size()) {
            LiveInfo.LiveBean liveBean = mCurrentLiveList.get(position);
            mCurrentChannelId = liveBean.id;
            // The channel id is saved before the password check, so a locked channel is also
            // remembered as last.
            SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, liveBean.id);
            setUIData(1, liveBean);
            // Locked channels go to verifyPassword and return here, leaving mLiveBean,
            // mCurrentShow and playback unchanged.
            if (!TextUtils.isEmpty(liveBean.password)) {
                verifyPassword(liveBean.password, liveBean);
                reportLiveOperateLog("直播：" + liveBean.name, 2);
                return;
            }
            mLiveBean = liveBean;
            // Maps the filtered-list pick back to its index in the full list by id. If the id is
            // absent, mCurrentShow keeps its old value.
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                if (bean.id == liveBean.id) {
                    mCurrentShow = i; //当前播放的频道索引
                    break;
                }
            }
            //直播
            if (liveBean.type == 2) {
                // A fresh pick always starts at the first source. "a#b" plays "a".
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }
            //1 循环视频
            if (liveBean.type == 1) {
                playVideoLoop(liveBean);
            }

            reportLiveOperateLog("直播：" + liveBean.name, 2);

            // Reschedules message 1 to 2 s after the latest pick.
            if (MyHandler.hasMessages(1)) {
                MyHandler.removeMessages(1);
            }
            MyHandler.sendEmptyMessageDelayed(1, (long) (2 * 1000));
        }

    }

    //显示所选日期的epg
    private void onEpgDateItemSelected(int position) {
        // size >= position + 1 is the same check as position < size.
        if (mEpgDateList != null && position >= 0 && mEpgDateList.size() >= (position + 1)) {
            String key = mEpgDateList.get(position).getDate();
            Log.d("LivePlayer3", "onEpgDateItemSelected: key=" + key + ", EPG日期的位置=" + position
                    + ", EpgDateAdapter setSecondPosition=" + mSelectedEpgDatePosition);
            List<ChannelEpgBean.EpgInfo> epgInfos = mEpgMap.get(key);
            if (epgInfos != null) {
                mEpgInfoAdapter.set(epgInfos);
                for (int i = 0; i < epgInfos.size(); i++) {
                    ChannelEpgBean.EpgInfo epgInfo = epgInfos.get(i);
                    // Strict bounds, so a program starting or ending exactly at mEpgCurrentDate is
                    // not matched.
                    if (mEpgCurrentDate < epgInfo.getEndtimes() && mEpgCurrentDate > epgInfo.getPlaytimes()) {
                        Log.i("LivePlayer3", "onEpgDateItemSelected: epgList选中当前正在播放的位置：" + i);
                        // Selects three rows above the playing program so earlier entries stay
                        // visible. Index 7 selects 4. Indexes 0 to 3 select themselves.
                        int position1 = i - 3;
                        if (position1 > 0) {
                            epgList.setSelection(position1);
                        } else {
                            epgList.setSelection(i);
                        }
                        break;
                    }
                }
            }

            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.VISIBLE);
            if (MyHandler.hasMessages(1)) {
                MyHandler.removeMessages(1);
            }
            // Message 1 is rescheduled 5 s after each date change.
            MyHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * 左键长按
     */
    private void onLeftLongPress() {
        //epgid 中包含 :9003 时进入时移，否则弹出确认框
        if (mLiveBean != null && !TextUtils.isEmpty(mLiveBean.epgid)) {
            // Only an epgid containing ":9003" starts time shifting. Others get the confirm
            // dialog, and an empty epgid does nothing.
            if (mLiveBean.epgid.contains(":9003")) {
                startTimeShifting();
            } else {
                showConfirmDialog();
            }
        }
    }

    private void onNextChannel(boolean isManualOperate) {
        // Drops any pending message 8 scheduled by the error listener, so it does not fire after
        // switching.
        if (MyHandler.hasMessages(8)) {
            MyHandler.removeMessages(8);
        }
        // A new channel always starts from its first source.
        mSourceIndex = 0;//初始化换源索引
        if (mTotalLiveList.isEmpty()) {
            if (mLiveLanguage != null) {
                showToastLong(mLiveLanguage.getTipGetChannelEmpty());
            } else {
                showToastLong(getString(R.string.live_get_channel_empty));
            }
            return;
        }

        // Wraps from the last channel to the first.
        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }
        final LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = liveBean.id;
        // Returns before mLiveBean changes, but mCurrentShow has already advanced. The next press
        // continues past the locked channel.
        if (!TextUtils.isEmpty(liveBean.password)) {
            verifyPassword(liveBean.password, liveBean);
            return;
        }

        // mLanguage must be non-null here, or equals throws.
        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;
        setUIData(1, liveBean);
        mLiveBean = liveBean;
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        } else {
            // Only non-loop channels send the UDP stop before playing.
            sendUdpStopStream();
            String urllist = liveBean.urllist;
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                urllist = split[0];
            }
            play(urllist);
        }
        // Log type 1 marks a manual switch and 2 an automatic one.
        reportLiveOperateLog(isManualOperate ? 1 : 2);
    }

    private void onPreChannel(boolean isManualOperate) {
        if (MyHandler.hasMessages(8)) {
            MyHandler.removeMessages(8);
        }
        mSourceIndex = 0;
        if (mTotalLiveList.isEmpty()) {
            if (mLiveLanguage != null) {
                showToastLong(mLiveLanguage.getTipGetChannelEmpty());
            } else {
                showToastLong(getString(R.string.live_get_channel_empty));
            }
            return;
        }
        // Wraps from the first channel to the last.
        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }
        final LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = liveBean.id;
        if (!TextUtils.isEmpty(liveBean.password)) {
            verifyPassword(liveBean.password, liveBean);
            return;
        }
        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;
        setUIData(1, liveBean);
        mLiveBean = liveBean;
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        } else {
            sendUdpStopStream();
            String urllist = liveBean.urllist;
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                urllist = split[0];
            }
            play(urllist);
        }
        reportLiveOperateLog(isManualOperate ? 1 : 2);
    }

}
