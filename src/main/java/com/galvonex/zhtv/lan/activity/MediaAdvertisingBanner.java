/*
 * Full-screen image carousel for a media advertisement passed in through the starting intent. init
 * reads the advertisement and builds the banner. onPause stops auto-play, and onResume rebuilds
 * the banner when an advertisement was received. The back key is swallowed, so this screen cannot
 * be left with it.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.KeyEvent;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdvertisingBanner extends BaseActivity {

    @BindView(R.id.banner_bg)
    Banner banner;

    /**
     * Read from the intent under KEY_MEDIA_ADVERTISING. It stays null if the extra is absent.
     */
    private IntroduceAndHomeBean.MediaAdvertising advertising;

    @Override
    public void init() {
        advertising = (IntroduceAndHomeBean.MediaAdvertising) getIntent().getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING);
        initBanner();
    }

    private void initBanner() {
        // A missing advertisement, a null image list or an empty image list all end here with a
        // toast. The toast is in Chinese when the app language is "zh", otherwise in English.
        // Because onResume calls this method again for a non-null advertisement, an empty image
        // list shows the toast on every resume.
        if (advertising == null || advertising.images == null || advertising.images.size() == 0) {
            ToastUtils.showShort(MyApp.getLanguage().equals("zh") ? "没有数据！" : "No Data.");
            return;
        }
        final List<String> mImageUrl = new ArrayList<>();
        for (String s : advertising.images) {
            // Each image path is passed through validateUrl before being handed to the loader,
            // keeping the list order.
            mImageUrl.add(UrlPathUtils.validateUrl(s));
        }
        // Interval is in seconds: 3 gives a 3000 ms delay. Zero or negative falls back to 5000 ms.
        int interval = advertising.interval;
        //设置自定义控件不能获取焦点
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(mImageUrl)
                .setBannerStyle(0)
                //设置切换动画效果
                .setBannerAnimation(Transformer.Default)
                //设置图片加载器
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(interval > 0 ? interval * 1000 : 5000)
                //设置是否可以自动播放
                .isAutoPlay(true)
                .start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_advertising_banner;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not finish on back. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截back键点击事件 禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel timer while the screen is not visible. onResume restarts it by
        // building the banner again.
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advertising != null) {
            initBanner();
        }
    }
}
