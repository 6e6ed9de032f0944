/*
 * Plays the video URLs passed under "DATA" one after another in an endless loop, using one of two
 * player views picked by the app's home player setting. init rejects a missing or empty list, sets
 * up listeners through initVideo, then calls onVideoCompletion to start the first video, moving
 * the index from -1 to 0. Each completion or error moves on to the next index, and playVideo
 * prefers a cached copy under the app files folder "ZhIntroduce" before streaming the URL.
 * Lifecycle callbacks pause, resume and stop whichever view is showing.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OtherIntroduce4VideoDetailActivity extends BaseActivity {

    private final String TAG = "OtherIntroduceDetail";

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    private List<String> mVideoList;
    /**
     * -1 means nothing has played yet; otherwise it is the index of the current entry in
     * mVideoList.
     */
    private int mCurrentVideoIndex = -1;

    private void initVideo() {
        int homePlayerType = MyApp.getHomePlayerType();
        // 2 shows the ijk view and 1 shows the system-player view; any other value hides both.
        ijkVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.toggleMediaCodec(true);
        ijkVideoView.setAspectRatio(0);

        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // An error is handled like a completion, so a broken entry is skipped and the loop
                // goes on.
                onVideoCompletion();
                return false;
            }
        });

        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                onVideoCompletion();
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoCompletion();
                // Returning true tells MediaPlayer the error is handled, so its completion
                // listener is not also called and the index moves only once.
                return true;
            }
        });
    }

    /**
     * Steps the index forward and wraps at the end, e.g. with 3 videos 0 to 1, 1 to 2, then 2 back
     * to 0; from -1 it starts at 0, and a one-item list replays the same video.
     */
    private void onVideoCompletion() {
        if (mCurrentVideoIndex != -1) {
            if (mCurrentVideoIndex + 1 < mVideoList.size()) {
                ++mCurrentVideoIndex;
            } else {
                mCurrentVideoIndex = 0;
            }
        } else {
            mCurrentVideoIndex = 0;
        }
        playVideo(mVideoList.get(mCurrentVideoIndex));
    }

    private void playVideo(String url) {
        String gifSavePath = PathUtils.getInternalAppFilesPath() + File.separator +
                "ZhIntroduce";
        // The cache file is named after the text after the last "/", e.g. ".../media/intro.mp4"
        // becomes ZhIntroduce/intro.mp4; a URL with no "/" uses the whole string.
        File file = new File(gifSavePath, url.substring(url.lastIndexOf("/") + 1));
        // A zero-length file counts as not cached, so the URL is streamed instead.
        if (file.exists() && file.length() > 0L) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                // The hidden player is stopped before the visible one starts, so only one of them
                // plays at a time.
                myVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            url = UrlPathUtils.validateUrl(url);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(url));
                ijkVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(url));
                myVideoView.start();
            }
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mVideoList = intent.getStringArrayListExtra("DATA");
        }
        // Finishing here happens before initVideo, so no listeners or playback are ever set up for
        // an empty list.
        if (mVideoList == null || mVideoList.size() == 0) {
            showToastShort("数据为空");
            finish();
            return;
        }
        initVideo();

        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are stopped whichever one is visible.
        if (myVideoView != null) {
            myVideoView.stopPlayback();
        }
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (myVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.pause();
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the base class reports the screen as visible.
        if (isActivityVisibility()) {
            if (myVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.resume();
            }
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.resume();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce4_video_detail;
    }
}
