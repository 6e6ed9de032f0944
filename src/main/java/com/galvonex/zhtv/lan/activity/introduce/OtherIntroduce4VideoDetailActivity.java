/*
 * Plays the URL list from the "DATA" extra in an endless loop. It uses one of two players chosen
 * by MyApp.getHomePlayerType: 1 shows HomeVideoView and 2 shows IjkVideoView. init rejects an
 * empty list, wires the listeners, then calls onVideoCompletion to start the first clip. Every
 * completion and every error advances to the next index and wraps to 0 after the last one. Each
 * URL is played from the ZhIntroduce cache file when a non-empty copy exists, and from the
 * validated remote URL otherwise.
 */
package com.galvonex.zhtv.lan.activity.introduce;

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

    private List<String> mVideoList;

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    /**
     * -1 means nothing has played yet; the first onVideoCompletion call moves it to 0.
     */
    private int mCurrentVideoIndex = -1;

    @Override
    public void init() {

        Intent intent = getIntent();
        if (intent != null) {
            mVideoList = intent.getStringArrayListExtra("DATA");
        }

        // Finishing here means onVideoCompletion never runs on a null or empty list, which it
        // would fail to index.
        if (mVideoList == null || mVideoList.size() == 0) {
            showToastShort("数据为空");
            finish();
            return;
        }

        initVideo();
        onVideoCompletion();
    }

    private void initVideo() {
        int homePlayerType = MyApp.getHomePlayerType();
        // For any player type other than 1 or 2, both views are hidden. playVideo only checks
        // whether the ijk view is visible, so it then uses myVideoView.
        ijkVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.toggleMediaCodec(true);
        ijkVideoView.setAspectRatio(3);

        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Errors are handled like completions: the failing clip is skipped and the next
                // one starts.
                onVideoCompletion();
                return false;
            }
        });

        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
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
                return true;
            }
        });
    }

    private void onVideoCompletion() {
        // With three URLs, index 0 goes to 1, then 2, then back to 0. With a single URL it stays
        // at 0 and the same clip replays.
        if (mCurrentVideoIndex != -1) {
            if (mCurrentVideoIndex + 1 < mVideoList.size()) {
                mCurrentVideoIndex++;
            } else {
                mCurrentVideoIndex = 0;
            }
        } else {
            mCurrentVideoIndex = 0;
        }

        String url = mVideoList.get(mCurrentVideoIndex);

        playVideo(url);
    }

    private void playVideo(String url) {
        File videoCacheDir = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce");
        File cacheVideoFile = new File(videoCacheDir, url.substring(url.lastIndexOf("/") + 1));
        if (cacheVideoFile.exists() && cacheVideoFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(cacheVideoFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                // The hidden player is stopped before the visible one is given the new URI.
                myVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            // Remote URLs go through validateUrl before parsing; cached files use a file URI
            // instead.
            String url1 = UrlPathUtils.validateUrl(url);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(url1));
                ijkVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(url1));
                myVideoView.start();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are stopped whatever their visibility, because either one may have been
        // given a URI.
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
        // Only the visible player is paused here and resumed in onResume, matching the choice made
        // in initVideo.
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
        if (myVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.resume();
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.resume();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce4_video_detail;
    }
}
