/*
 * Runs a home screen that loops through a list of configured videos in one of three players. It
 * also shows a logo, scene text and contact text, and keeps date, time and weekday labels.
 * onCreate reads the configuration from the arguments, onCreateView binds the views,
 * onActivityCreated fills the labels and wires the players, and onResume starts playback from the
 * first video and schedules the clock refresh. initVideoView decides the player once by setting
 * visibility, and playVideo and onResume read that visibility back. Completion and errors in ijk
 * and VLC, and completion in the system player, lead to onVideoPlayCompleted, and tapping the
 * playing view opens live playback.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HomeLanguageBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 居家首页面
 */

public class XierdunHomeFragment extends Fragment implements
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener {

    private static String TAG = "XierdunHomeFragment";
    private FrameLayout videoContainer;
    private HomeVideoView videoView;
    private IjkVideoView ijkVideoView;
    private VLCVideoView vlcVideoView;
    /**
     * Home configuration from the arguments. It supplies the video list vd, the logo, the scene,
     * the contact text and the live channel id.
     */
    private IntroduceAndHomeBean config;

    private TextView tvDate;
    private TextView tvTime;
    private TextView tvWeek;
    private ImageView ivLog;
    private TextView tvScene;
    private TextView tvTel;


    private Activity activity;
    /**
     * Index into config.vd of the video now playing; it wraps to 0 after the last one.
     */
    private int mVideoIndex;

    private String mLanguage;



    /**
     * Periodic clock task, kept so that a later resume or a teardown can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;
    /**
     * Server time in milliseconds, as formatDate takes it, read from stored preferences. A value
     * of zero or less leaves the clock labels untouched.
     */
    private long mServerTime;


    /**
     * Shows only the player chosen by the home player type (1 system, 2 VLC, 3 ijk; any other
     * value hides all three) and wires its listeners. Without config it returns before changing
     * any visibility.
     */
    private void initVideoView() {
        if (config == null) {
            return;
        }

        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                // A zero livelock adds no channel id extra to the intent.
                if (config.livelock != 0) {
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                }
                activity.startActivity(intent);
            }
        });


        /**
         * 系统播放器
         */
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoPlayCompleted();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returns false without moving on, unlike the ijk and VLC error paths, which go on
                // to the next video.
                return false;
            }
        });


        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                if (config.livelock != 0) {
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                }
                activity.startActivity(intent);
            }
        });

        /**
         * Vlc player
         */

        vlcVideoView.setAspectRatio(3);

        //播放失败回调
        vlcVideoView.setOnErrorListener(event -> {
            onVideoPlayCompleted();
        });
        //播放完成回调
        vlcVideoView.setOnCompletionListener(event -> {
            onVideoPlayCompleted();
        });

        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                Intent intent = new Intent(activity, LivePlayActivity3.class);
                if (config.livelock != 0) {
                    intent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
                }
                activity.startActivity(intent);
            }
        });
    }

    private void initView(View rootView) {
        videoContainer = (FrameLayout) rootView.findViewById(R.id.videoView_container);
        videoView = (HomeVideoView) rootView.findViewById(R.id.videoView);
        ijkVideoView = (IjkVideoView) rootView.findViewById(R.id.ijkVideoView);
        vlcVideoView = (VLCVideoView) rootView.findViewById(R.id.vlc_video_player);

        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        tvWeek = (TextView) rootView.findViewById(R.id.tv_week);
        ivLog = (ImageView) rootView.findViewById(R.id.iv_home_log);

        tvScene = (TextView) rootView.findViewById(R.id.tv_scene);
        tvTel = (TextView) rootView.findViewById(R.id.tv_tel);
    }


    /**
     * Moves round-robin through config.vd. For example, with 3 videos, index 2 becomes 3, which
     * exceeds 2 and wraps to 0. With no list, nothing plays next.
     */
    private void onVideoPlayCompleted() {
        if (null == config.vd || config.vd.size() <= 0) {
            return;
        }
        mVideoIndex++;
        if (mVideoIndex > config.vd.size() - 1) {
            mVideoIndex = 0;
        }
        playVideo(config.vd.get(mVideoIndex));
    }

    private void playVideo(String url) {
        // Keeps only the text before the first '#'; for example, "a.mp4#x" becomes "a.mp4".
        if (url.contains("#")) {
            url = url.split("#")[0];
        }

        String realPath = UrlPathUtils.validateUrl(url);

        // The visible view decides which player is used, and the other two are stopped first so
        // only one plays. The system view is the fallback when neither the ijk nor the VLC view is
        // visible.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            vlcVideoView.stopPlayback();

            ijkVideoView.setVideoPath(realPath);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {

            videoView.stopPlayback();
            ijkVideoView.stopPlayback();

            vlcVideoView.setVideoPath(realPath);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();

            videoView.setVideoPath(realPath);
            videoView.start();
        }
    }

    private void setupTime() {
        if (mServerTime <= 0) {
            return;
        }
        if (tvTime == null) {
            return;
        }
        if (tvWeek == null) {
            return;
        }
        // The time is always shown in 24-hour form; the date uses the language's own format when
        // formatDate finds one.
        tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));

        String formatDate = formatDate(mServerTime, "yyyy-MM-dd");
        tvDate.setText(formatDate);

        // The weekday text depends on the language data, the time and the language code.
        String week = LanguageUtil.INSTANCE.getWeek(mLanguageData, mServerTime, mLanguage);

        tvWeek.setText(week);
    }

    private void setupUIData() {
        if (!TextUtils.isEmpty(config.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(config.logo)).into(ivLog);
        }
        tvScene.setText(config.user_info.scene);

        IntroduceAndHomeBean.WelcomeBean.HotelManagerBean hotelManagerBean = config.welcome != null ? config.welcome.HotelManager : null;
        // The contact text is set only when an English value exists; for Chinese the en_zh value
        // is shown instead.
        if (hotelManagerBean != null && !TextUtils.isEmpty(hotelManagerBean.en_us)) {
            tvTel.setText(mLanguage.equals("zh") ? hotelManagerBean.en_zh : hotelManagerBean.en_us);
        }

        // Seeds the time for setupTime. The periodic task re-reads the same key, so the displayed
        // clock changes only when that stored value changes.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    private void setupVideoView() {
        if (null == config.vd || config.vd.size() <= 0) {
            return;
        }
        playVideo(config.vd.get(0));
    }

    private void updateTime() {
        // Every minute the stored server time is re-read in the background and the clock labels
        // are refreshed. This is started from onResume, so each resume cancels the task in
        // mWorkerTask and creates a new one.
        if (mWorkerTask != null) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // Only the stored value is re-read here; the labels are updated in onSuccess
                // through setupTime.
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                setupTime();
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask
                , 1L, TimeUnit.MINUTES);
    }

    /**
     * Uses the language data's date format when it has a non-empty one, otherwise defaultFormat.
     */
    protected String formatDate(long timeMills, String defaultFormat) {
        if (mLanguageData != null && !TextUtils.isEmpty(mLanguageData.getDateFormat())) {
            return DateUtil.getFormatDate(timeMills, mLanguageData.getDateFormat());
        } else {
            return DateUtil.getFormatDate(timeMills, defaultFormat);
        }
    }

    /**
     * Language-specific texts and date format, loaded in onCreate for mLanguage.
     */
    private HomeLanguageBean mLanguageData;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();


        // The labels are filled before the players are wired; playback waits for onResume.
        setupUIData();
        initVideoView();
    }


    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoPlayCompleted();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            config = (IntroduceAndHomeBean) bundle.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        mLanguageData = LanguageUtil.INSTANCE.getHomeLanguage(mLanguage);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_xierdun_home, container, false);
        initView(convertView);
        return convertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Stops all three players and the clock task. onDestroyView does the same, so both
        // teardown steps release them.
        if (mWorkerTask != null) {
            mWorkerTask.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (mWorkerTask != null) {
            mWorkerTask.cancel();
        }

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An error is handled as a completion, so a failing video is skipped and the next one
        // starts.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The container is always made focusable. Of the player views, the visible one is made
        // focusable, with ijk as the fallback when neither the system nor the VLC view is visible.
        videoContainer.setFocusable(true);
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setFocusable(true);
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.setFocusable(true);
        } else {
            ijkVideoView.setFocusable(true);
        }
        // Each resume starts again from the first video, and updateTime replaces the clock task.
        setupVideoView();
        updateTime();

    }
}
