/*
 * Plays a conference live stream whose URL comes from the launching intent, with an optional
 * password after a '#'. init reads the extras and wires both the platform MediaPlayer callbacks
 * and the ijk callbacks of the video view, so either one starts on prepare and shows a toast on
 * error. It then either plays the path directly or shows a password popup first. The loaded path
 * is kept in mPlayPath so that onResume can reload it after onStop has stopped playback. When the
 * screen was opened from the home page, Back returns to it with the style and configuration that
 * were passed in.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ConferenceLivingPlayActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "ConferenceLivingPlay";
    @BindView(R.id.videoView)
    MyVideoView2 videoView;

    /**
     * Empty by default; init overwrites it with the intent extra, which may be null, so later
     * checks go through TextUtils.isEmpty.
     */
    private String mLiveUrl="";
    private boolean mBootEnter = false; // 是否从首页选项进入
    private int mHomeId; // 首页风格
    private IntroduceAndHomeBean mConfigData; // 首页配置相关数据
    private String mLanguage;
    /**
     * Stays null while the password popup is still waiting, so a stop and resume before the right
     * password is entered reloads nothing.
     */
    private String mPlayPath; // 已加载的播放路径
    /**
     * onResume clears this flag and reloads from mPlayPath instead of resuming, because
     * stopPlayback has released the player.
     */
    private boolean mStopped = false; // 是否已在 onStop 中停止播放

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conference_living_play;
    }

    @Override
    public void init() {
        mLiveUrl = getIntent().getStringExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // Only home-page entries read the style and configuration; otherwise mHomeId stays 0,
        // mConfigData stays null, and onKeyDown never uses them.
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mLanguage = MyApp.getLanguage();
        // An empty URL returns before any listener is set or any path is loaded, so the activity
        // stays open with an empty view.
        if (TextUtils.isEmpty(mLiveUrl)) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "播放路径不能为空！" : "The video url is empty.");
            return;
        }

        videoView.setAspectRatio(3);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);

        // These ijk listeners mirror the platform callbacks this activity implements: start once
        // prepared, and log and toast on error.
        videoView.setIjkOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                iMediaPlayer.start();
            }
        });
        videoView.setIjkOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.i(TAG, "IMediaPlayer onError: " + what + ", " + extra);
                ToastUtils.showShort(mLanguage.equals("zh") ? "播放出错！" : "Playing error.");
                return false;
            }
        });

        Log.i(TAG, "init: 会议直播，url=" + mLiveUrl);
        // An empty password after the '#' is no password: the path before it is played.
        if (mLiveUrl.contains("#") && !TextUtils.isEmpty(mLiveUrl.split("#", -1)[1])) {
            // The raw path goes to the popup here; it is passed through validateUrl only after the
            // password is accepted.
            String path = mLiveUrl.split("#", -1)[0];
            String pwd = mLiveUrl.split("#", -1)[1];
            verifyPassword(pwd, path);
        } else {
            // Without a '#', split returns the whole URL as element 0, so this expression covers
            // both the no-'#' case and the empty-password case.
            String path = UrlPathUtils.validateUrl(mLiveUrl.split("#", -1)[0]);
            mPlayPath = path;
            videoView.setVideoPath(path);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "会议直播" : "Living Conference";
        // A position of 0 means nothing has played yet, so the first onResume after init does not
        // call resume.
        int cur_position = videoView.getCurrentPosition();
        if (!TextUtils.isEmpty(mLiveUrl)) {
            // After onStop the player was released, so the path is set again and the stream
            // restarts instead of resuming.
            if (mStopped) {
                mStopped = false;
                // This is still null if the password was never accepted; in that case nothing is
                // loaded.
                if (mPlayPath != null) {
                    videoView.setVideoPath(mPlayPath);
                }
            } else if (cur_position > 0) {
                videoView.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            // Setting this flag makes the next onResume reload mPlayPath.
            videoView.stopPlayback();
            mStopped = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only home-page entries take over Back; all other key presses fall through to the
            // default handling.
            if (mBootEnter) {
                backToHomePage(mHomeId,mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false only logs and toasts here; the error is left to the player's default
        // handling.
        Log.i(TAG, "MediaPlayer onError: " + what + ", " + extra);
        ToastUtils.showShort(mLanguage.equals("zh") ? "播放出错！" : "Playing error.");
        return false;
    }

    /**
     * A new popup is made on each verifyPassword call, and the confirm listener dismisses it
     * through this field.
     */
    private PopupWindow verifyPwdPop;

    /**
     * Playback starts only when the typed text equals password; url is validated and stored in
     * mPlayPath at that point.
     */
    private void verifyPassword(String password, String url) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_live_verify_pwd, null);
        TextView tvLive = contentView.findViewById(R.id.tv_pwd_live);
        EditText etInputPwd = contentView.findViewById(R.id.et_input_pwd);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        tvLive.setText(mLanguage.equals("zh") ? "加密节目" : "Encryption program");
        etInputPwd.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        etInputPwd.requestFocus();
        btnConfirm.setText(mLanguage.equals("zh") ? "确定" : "confirm");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes only once the input matches.
                String trim = etInputPwd.getText().toString().trim();
                // Blank or whitespace-only input does nothing, so nothing is played.
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                // The emptiness check above trims, but this comparison uses the raw text, so "1234
                // " does not match "1234".
                if (!password.equals(etInputPwd.getText().toString())) {
                    // A wrong entry clears the field and keeps the popup open for another try.
                    etInputPwd.setText("");
                    showToastShort(mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                    return;
                }
                verifyPwdPop.dismiss();
                mPlayPath = UrlPathUtils.validateUrl(url);
                videoView.setVideoPath(mPlayPath);
            }
        });

        // The popup is focusable so the EditText can take key input, and its 300dp width is
        // converted to pixels.
        verifyPwdPop = new PopupWindow(contentView, SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // A touch outside dismisses the popup without playing anything.
        verifyPwdPop.setOutsideTouchable(true);
        // Posting delays showAtLocation until the view can anchor it; showing it directly during
        // init may fail before the window is attached.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
            }
        });
    }
}
