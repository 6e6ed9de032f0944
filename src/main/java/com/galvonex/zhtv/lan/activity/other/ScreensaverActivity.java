/*
 * Shows a full-screen screensaver from a ScreenSaver bean passed under the 'DATA' extra. Its image
 * list drives an auto-playing Banner, and its music url, when present, plays through a
 * ZhgxMusicPlayer. Without the bean the activity finishes at once, and any key except back closes
 * it.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.media.ZhgxMusicPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreensaverActivity extends BaseActivity {

    private void initMusic(String url) {
        // The player is added as an observer of this activity's lifecycle and is given a
        // one-element list holding the single music url.
        ZhgxMusicPlayer musicPlay = new ZhgxMusicPlayer(true, 1, null);
        getLifecycle().addObserver(musicPlay);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        musicPlay.setDataSource(urls);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_screensaver;
    }

    @Override
    public void init() {
        IntroduceAndHomeBean.ScreenSaver screenSaver =
                (IntroduceAndHomeBean.ScreenSaver) getIntent().getSerializableExtra("DATA");
        if (screenSaver != null) {
            if (screenSaver.images != null && screenSaver.images.size() > 0) {
                Banner banner = findViewById(R.id.banner);
                initBanner(banner, screenSaver.images);
            }
            if (!TextUtils.isEmpty(screenSaver.music)) {
                initMusic(screenSaver.music);
            }
        } else {
            finish();
        }
    }

    /**
     * Prefers images already stored in the Screensaver folder under the internal files path,
     * matched by the last path segment of each url. If at least one such non-empty file exists,
     * only the local files are shown; otherwise the validated urls are used. Example: with urls
     * '.../a.jpg' and '.../b.jpg' and only a.jpg on disk, the banner shows a.jpg alone.
     */
    protected void initBanner(Banner banner, List<String> bannerPath) {
        if (bannerPath == null || bannerPath.size() <= 0) {
            return;
        }

        List<String> bannerList = new ArrayList<>();
        List<File> loadFiles = new ArrayList<>();

        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "Screensaver";
        for (String path : bannerPath) {
            bannerList.add(UrlPathUtils.validateUrl(path));

            // 优先加载本地路径
            String filename = path.substring(path.lastIndexOf("/") + 1);
            File file = new File(dirPath, filename);
            if (file.exists() && file.length() > 0) {
                loadFiles.add(file);
            }
        }

        // Focus is turned off on the banner, and slides change every 25 seconds with no indicator.
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(loadFiles.size() > 0 ? loadFiles : bannerList)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(25 * 1000)
                .isAutoPlay(true)
                .start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back falls through to the default handling, while every other key finishes the
            // screensaver and still passes the event to super.
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
