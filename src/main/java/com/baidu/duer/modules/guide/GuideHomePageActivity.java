/*
 * Shows groups of sample voice queries in a GuideScrollView, then closes itself when the view
 * reports that its animation has finished. On creation and on each new intent, the payload is read
 * from the intent's "payload" extra. If that payload is missing or has no items, the
 * GuideHintCache payload is used, or else a built-in list of six titled groups. The chosen items
 * are handed to the scroll view before its animation starts. Startup timing statistics are
 * reported once, on the first window focus gain.
 */
package com.baidu.duer.modules.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.guidehint.GuideResource;
import com.baidu.duer.core.R;
import com.baidu.duer.modules.guidehint.GuideScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideHomePageActivity extends Activity implements GuideScrollView.ScrollEventListener {
    public static final String TAG = "GuideHomePageActivity";

    @Nullable
    private GuideHomePagePayload mGuideHomePagePayload = null;
    private GuideScrollView mGuideScrollView;
    private boolean statisticFlag;

    /**
     * Arrays.asList gives a fixed-size list backed by the query array, so the resource's query
     * list cannot be grown later.
     */
    private GuideResource getGuideRes(String[] querys, String title, int priority){
        GuideResource guideResource = new GuideResource();
        guideResource.setTitle(title);
        guideResource.setPriority(priority);
        guideResource.setQuerys(Arrays.asList(querys));
        return guideResource;
    }

    /**
     * Runs only when the intent payload is absent or has no items. A cached payload replaces the
     * field outright, so in that case the empty payload created above is discarded.
     */
    private void setDefaultResource() {
        if (mGuideHomePagePayload == null) {
            mGuideHomePagePayload = new GuideHomePagePayload();
        }
        GuideHomePagePayload cacheGuideHomePagePayload = GuideHintCache.getInstance().getGuideHintDate();
        if (cacheGuideHomePagePayload != null){
            mGuideHomePagePayload = cacheGuideHomePagePayload;
        }else {
            // The fallback groups get priorities 1 through 6 in the order they are added, starting
            // with TV series (1) and ending with music (6).
            List<GuideResource> guideResources = new ArrayList<>();

            String[] play_tv = {
                    "播放人民的名义第一集",
                    "最新的电视剧",
                    "胡歌的电视剧"};
            guideResources.add(getGuideRes(play_tv, "电视剧", 1));

            String[] movie = {
                    "我想看电影",
                    "赛车题材的电影",
                    "小猪佩奇"};
            guideResources.add(getGuideRes(movie, "看电影", 2));
            String[] mediaController = {
                    "下一集",
                    "快进到第15分钟",
                    "暂停"};
            guideResources.add(getGuideRes(mediaController, "播放控制", 3));

            String[] systemController = {
                    "返回主页",
                    "关机",
                    "声音大一点"};
            guideResources.add(getGuideRes(systemController, "系统控制", 4));

            String[] information = {
                    "今天天气",
                    "几点了",
                    "刘德华百科"};
            guideResources.add(getGuideRes(information, "信息查询", 5));

            String[] music = {
                    "我想听音乐",
                    "周杰伦的歌",
                    "热门的歌曲"};
            guideResources.add(getGuideRes(music, "音乐播放", 6));

            mGuideHomePagePayload.setGuideItems(guideResources);
        }

    }

    private void setupView() {
        if (getIntent() != null) {
            // The extra always overwrites the field, so a new intent without it yields null and
            // triggers the fallback again.
            mGuideHomePagePayload = getIntent().getParcelableExtra("payload");
        }

        if (mGuideHomePagePayload == null || mGuideHomePagePayload.getGuideItems() == null ||
                mGuideHomePagePayload.getGuideItems().size() == 0) {
            setDefaultResource();
        }

        if (mGuideHomePagePayload != null) {
            mGuideScrollView.setGuideResources(mGuideHomePagePayload.getGuideItems());
            mGuideScrollView.start();
        }
    }

    @Override
    public void onAnimationFinished() {
        // Keeps a second finish call from being made when the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_home_page_layout);
        mGuideScrollView = findViewById(R.id.guide_scroll_view);
        setupView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logs.i(TAG,"onNewIntent");
        // setupView reads getIntent(), so the stored intent must be replaced first or the previous
        // payload would be shown again.
        setIntent(intent);
        setupView();
        if (mGuideScrollView != null) {
            // Forces a redraw so the reloaded items appear.
            mGuideScrollView.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // statisticFlag limits the report to the first focus gain; later focus changes report
        // nothing.
        if (hasFocus && !statisticFlag) {
            statisticFlag = true;
            StatisticUtil.getInstance().setRenderEnd();
            StatisticUtil.getInstance().setFirstScreenEnd();
            StatisticUtil.getInstance().reportFlow();
       }
    }

}
