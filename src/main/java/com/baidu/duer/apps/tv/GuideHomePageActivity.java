/*
 * Shows a GuideScrollView of voice-query hints and closes itself when that view reports its
 * animation finished. The hints come from the intent's "payload" extra; if that is missing or has
 * no items, the payload cached in GuideHintCache is used, and failing that a built-in list.
 * onCreate must run getData before initView and setGuideScrollView, since the last step reads both
 * the payload and the scroll view; onNewIntent repeats only the data and display steps on the
 * existing view. First-screen statistics are reported once, on the first window focus.
 */
package com.baidu.duer.apps.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.guidehint.GuideResource;
import com.baidu.duer.commons.dcs.module.guidehint.GuideScrollView;
import com.baidu.tv.adapter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideHomePageActivity extends Activity implements GuideScrollView.ScrollEventListener {
    public static final String TAG = "GuideHomePageActivity";

    /**
     * Null until getData runs; later steps show hints only when it is non-null.
     */
    GuideHomePagePayload mGuideHomePagePayload = null;
    GuideScrollView mGuideScrollView;
    RelativeLayout contentView;
    boolean statisticFlag;

    /**
     * Builds one hint category from its title, its ordering priority and its example queries in
     * array order.
     */
    private GuideResource getGuideRes(String title, String[] querys, int priority) {
        GuideResource guideResource = new GuideResource();
        guideResource.setTitle(title);

        guideResource.setPriority(priority);
        List<String> querysList = Arrays.asList(querys);
        guideResource.setQuerys(querysList);
        return guideResource;
    }

    /**
     * Like the overload above, but with a fixed title and the single query repeated three times.
     */
    private GuideResource getGuideRes(String querys, int priority) {
        GuideResource guideResource = new GuideResource();
        guideResource.setTitle("标签");
        guideResource.setPriority(priority);
        List<String> querysList = Arrays.asList(querys, querys, querys);
        guideResource.setQuerys(querysList);
        return guideResource;
    }


    private void initView(){
        // Takes the first child of the inflated layout as the scroll view, so the layout must
        // place the GuideScrollView first.
        if (contentView.getChildCount() > 0){
            mGuideScrollView = (GuideScrollView) contentView.getChildAt(0);
        }
        mGuideScrollView.setEventListener(this);

    }


    private void setDeafultResource() {
        // Ensures there is an object to fill; when getData saw a payload with no items, that same
        // object is kept and receives the defaults.
        if (mGuideHomePagePayload == null) {
            mGuideHomePagePayload = new GuideHomePagePayload();
        }
        GuideHomePagePayload cachedPayload = GuideHintCache.getInstance().getGuideHintDate();
        // A cached payload replaces the current one outright, without its items being checked.
        if (cachedPayload != null) {
            mGuideHomePagePayload = cachedPayload;
        } else {
            // Fallback list: six categories with priorities 1 to 6, three example queries each.
            List<GuideResource> resourceList = new ArrayList<>();
            resourceList.add(getGuideRes("电视剧", new String[]{"播放人民的名义第一集", "最新的电视剧", "胡歌的电视剧"}, 1));
            resourceList.add(getGuideRes("看电影", new String[]{"我想看电影", "赛车题材的电影", "小猪佩奇"}, 2));
            resourceList.add(getGuideRes("播放控制", new String[]{"下一集", "快进到第15分钟", "暂停"}, 3));
            resourceList.add(getGuideRes("系统控制", new String[]{"返回主页", "关机", "声音大一点"}, 4));
            resourceList.add(getGuideRes("信息查询", new String[]{"今天天气", "几点了", "刘德华百科"}, 5));
            resourceList.add(getGuideRes("音乐播放", new String[]{"我想听音乐", "周杰伦的歌", "热门的歌曲"}, 6));
            mGuideHomePagePayload.setGuideItems(resourceList);
        }
    }

    private void setGuideScrollView() {
        if(mGuideHomePagePayload != null){
            mGuideScrollView.setGuideResources(mGuideHomePagePayload.getGuideItems());
            mGuideScrollView.start();
        }
    }

    public void getData(Intent intent) {
        if (intent != null) {
            mGuideHomePagePayload = intent.getParcelableExtra("payload");
        } else {
            mGuideHomePagePayload = null;
        }
        // For example, a null intent, an intent without the extra, or a payload whose list is
        // empty all fall through to the cache or the defaults.
        if (mGuideHomePagePayload == null || mGuideHomePagePayload.getGuideItems() == null ||
                mGuideHomePagePayload.getGuideItems().size() == 0) {
            setDeafultResource();
        }
    }

    @Override
    public void onAnimationFinished() {
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.guide_home_page_layout, null);
        setContentView(contentView);
        getData(getIntent());
        initView();
        setGuideScrollView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logs.i(TAG, "onNewIntent");
        // setIntent makes getIntent return the new intent, so getData reads the new payload rather
        // than the launch one.
        setIntent(intent);
        getData(getIntent());
        setGuideScrollView();
        if(mGuideScrollView != null){
            mGuideScrollView.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // statisticFlag limits the report to the first focus gain of this activity instance.
            if (!statisticFlag) {
                statisticFlag = true;
                StatisticUtil.getInstance().setRenderEnd();
                StatisticUtil.getInstance().setFirstScreenEnd();
                StatisticUtil.getInstance().reportFlow();
            }
        }
    }
}
