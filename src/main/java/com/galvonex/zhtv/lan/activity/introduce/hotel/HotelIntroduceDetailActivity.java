/*
 * Shows the sub-entries of one hotel introduction item as an auto-playing picture banner with one
 * caption per entry. init reads the JSON list and the delay from the intent extras, parses the
 * list and passes it to initBanner. initBanner collects image URLs and captions, prefers cached
 * files under the ZhIntroduce directory and starts the banner. Autoplay stops on pause and
 * restarts on resume, and the banner is released on destroy.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotelIntroduceDetailActivity extends BaseActivity {

    private static final String TAG = "HotelIntroduceDetailAct";

    @BindView(R.id.introduce_detail_banner)
    Banner banner;

    private String mLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_introduce_detail;
    }

    @Override
    public void init() {
        // 0 when the extra is absent; initBanner then falls back to a 5 second interval.
        int delay = getIntent().getIntExtra("mDelay", 0);
        String introduceDetailJson = getIntent().getStringExtra("IntroduceDetailJson");

        mLanguage = MyApp.getLanguage();

        if (TextUtils.isEmpty(introduceDetailJson)) {
            // Only the language code zh gives the Chinese message; any other code gives English.
            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
            return;
        }

        // 解析介绍详情数据
        List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = GsonUtil.fromJson(introduceDetailJson, new TypeToken<List<HotelIntroduce.IntroduceListBean.ChildrensBean>>(){});

        if (childrens != null && childrens.size() != 0) {
            initBanner(childrens, delay);
        } else {
            ToastUtils.showShort(mLanguage.equals("zh") ? "没有数据" : "No Data");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.releaseBanner();
            banner = null;
        }
    }

    private void initBanner(List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens, int delay) {
        String language = MyApp.getLanguage();

        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (HotelIntroduce.IntroduceListBean.ChildrensBean childrenBean :
                childrens) {
            if (childrenBean != null) {
                // An entry whose bgimg lacks a slash adds no picture, but any entry with an intro
                // still adds a caption, so the image and title lists can differ in length.
                if (childrenBean.bgimg != null && childrenBean.bgimg.contains("/")) {
                    images.add(UrlPathUtils.validateUrl(childrenBean.bgimg));
                }
            }

            if (childrenBean != null && childrenBean.intro != null) {
                titles.add(language.equals("zh") ? childrenBean.intro.en_zh : childrenBean.intro.en_us);
            }
        }

        // No banner is started when no entry has a usable image.
        if (images.size() == 0) {
            return;
        }

        String imgDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";
        File file = new File(imgDir);
        if (!file.exists()) {
            boolean success = file.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + success);
        }

        List<File> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String img = images.get(i);
            // Keeps the part from the last slash on, so a URL ending in /a.jpg maps to
            // ZhIntroduce/a.jpg.
            String imgFullPath = img.substring(img.lastIndexOf("/"));
            File imgFile = new File(imgDir, imgFullPath);
            // A missing or empty file is handed to DownloadUtils with the cache directory and is
            // not used this time.
            if (!imgFile.exists() || imgFile.length() == 0) {
                DownloadUtils.getInstance().downloadFile(img, imgDir);
            } else {
                files.add(imgFile);
            }
        }

        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        // Cached files are shown only when every image is cached; with 3 images and 2 cached, all
        // 3 URLs are used instead. Autoplay runs only for more than one image.
        banner.setImages(files.size() == images.size() ? files : images).setBannerTitles(titles)
                .setBannerStyle(5)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader(this))
                .setDelayTime(delay > 0 ? delay * 1000 : 5000)
                .isAutoPlay(images.size() > 1)
                .start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen under a Chinese or English label chosen by the zh language code
        // before autoplay resumes.
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "酒店介绍详情" : "HotelIntroduceDetail";
        reportOperate(4, MyApp.LOCATION, 2);
        banner.startAutoPlay();
    }
}
