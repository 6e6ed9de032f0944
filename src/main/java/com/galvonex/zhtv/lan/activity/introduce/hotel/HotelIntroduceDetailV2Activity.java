/*
 * Shows the sub-entries of one hotel introduction item as a picture banner, with a title and text
 * below it that follow the visible page. init parses the JSON list from the intent, shows entry
 * 0's title and text, and passes the list and delay to initBanner. initBanner keeps only entries
 * with a usable image and records in pageIndexes which entry each page came from. It then uses
 * cached files where present and URLs otherwise, starts the banner, and its page listener finds
 * each page's text through pageIndexes. Autoplay follows pause and resume.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotelIntroduceDetailV2Activity extends BaseActivity {

    private static final String TAG = "HotelIntroduceDetailV2";

    @BindView(R.id.banner_introduce_detail)
    Banner banner;

    @BindView(R.id.ll_title_container)
    LinearLayout mLlTitleContainer;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * 上下文环境语言
     */
    private String mLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce_detail_v2;
    }

    @Override
    public void init() {
        // 0 when absent, which later means a 5 second interval.
        int delay = getIntent().getIntExtra("mDelay", 0);
        String introduceDetailJson = getIntent().getStringExtra("IntroduceDetailJson");

        mLanguage = MyApp.getLanguage();

        if (TextUtils.isEmpty(introduceDetailJson)) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
            return;
        }

        // 解析介绍详情数据
        List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = GsonUtil.fromJson(introduceDetailJson, new TypeToken<List<HotelIntroduce.IntroduceListBean.ChildrensBean>>(){});

        if (childrens != null && childrens.size() != 0) {
            // Entry 0's text is shown first, even when entry 0 has no picture; when there are
            // pictures, the call at the end of initBanner replaces it.
            HotelIntroduce.IntroduceListBean.ChildrensBean childrenBean = childrens.get(0);
            if (childrenBean != null) {
                String title = mLanguage.equals("zh") ? childrenBean.title.en_zh : childrenBean.title.en_us;
                // An empty or missing title hides the whole title container.
                if (TextUtils.isEmpty(title)) {
                    mLlTitleContainer.setVisibility(View.GONE);
                } else {
                    mLlTitleContainer.setVisibility(View.VISIBLE);
                }
                // 标题
                tvTitle.setText(title);
                // 内容
                tvContent.setText(childrenBean.intro == null ? "" : (mLanguage.equals("zh") ? childrenBean.intro.en_zh : childrenBean.intro.en_us));
            } else {
                // A null first entry hides the title container and leaves the texts unset.
                mLlTitleContainer.setVisibility(View.GONE);
            }

            initBanner(childrens, delay);
        } else {
            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
        }
    }

    private void initBanner(final List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens, int delay) {
        final List<String> images = new ArrayList<>();
        // pageIndexes[k] is the childrens index behind banner page k: with entries [no image, B,
        // C], images holds B and C and pageIndexes holds 1 and 2.
        final List<Integer> pageIndexes = new ArrayList<>();
        for (int i = 0; i < childrens.size(); i++) {
            HotelIntroduce.IntroduceListBean.ChildrensBean childrenBean = childrens.get(i);
            if (childrenBean != null) {
                if (childrenBean.bgimg != null && childrenBean.bgimg.contains("/")) {
                    images.add(childrenBean.bgimg);
                    pageIndexes.add(i);
                }
            }
        }

        if (images.size() == 0) {
            return;
        }

        // The same cache directory that HotelIntroduceDetailActivity uses.
        String imgDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File file = new File(imgDir);
        if (!file.exists()) {
            boolean success = file.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + success);
        }

        // Holds File objects for cached images and URL strings for the rest, in image order, so
        // each page keeps its place.
        List<Object> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String img = images.get(i);
            // The name from the last slash on, leading slash included, names the cache file inside
            // imgDir.
            String imgFullPath = img.substring(img.lastIndexOf("/"));
            File imgFile = new File(imgDir, imgFullPath);
            if (!imgFile.exists() || imgFile.length() == 0) {
                DownloadUtils.getInstance().downloadFile(img, imgDir);
                files.add(img);
            } else {
                files.add(imgFile);
            }
        }

        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        // Cached files are used where they exist, and uncached ones use their URL for this run.
        // With 3 images and 1 cached, the banner still shows 3 pages.
        banner.setImages(files.size() <= 0 ? images : files)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(delay > 0 ? delay * 1000 : 5000)
                .isAutoPlay(images.size() > 1)
                .start();
        // Set after start(); the first page then shows its own entry, which is not entry 0 when
        // that one has no picture.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is mapped to the childrens entry its image came from, and
                // positions past the pages are ignored.
                if (position >= pageIndexes.size()) {
                    return;
                }
                // With pageIndexes [1, 2], page 0 shows childrens.get(1).
                HotelIntroduce.IntroduceListBean.ChildrensBean childrenBean = childrens.get(pageIndexes.get(position));
                // 空项判定
                if (childrenBean == null) {
                    return;
                }

                // 标题
                tvTitle.setText(mLanguage.equals("zh") ? childrenBean.title.en_zh : childrenBean.title.en_us);
                // 内容
                tvContent.setText(childrenBean.intro == null ? "" : (mLanguage.equals("zh") ? childrenBean.intro.en_zh : childrenBean.intro.en_us));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        banner.setOnPageChangeListener(pageListener);
        // Overwrites the title and text set in init with the entry behind page 0; the title
        // container's visibility is not changed here.
        pageListener.onPageSelected(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autoplay stops while the screen is paused and restarts in onResume, which also reports
        // this screen under a Chinese or English label.
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "酒店介绍详情V2" : "HotelIntroduceDetailV2";
        reportOperate(4, MyApp.LOCATION, 2);
        banner.startAutoPlay();
    }
}
