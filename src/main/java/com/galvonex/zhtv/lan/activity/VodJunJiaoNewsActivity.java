/*
 * Screen that fetches the video categories from the server and shows one tab and one pager page
 * for each category. init reads the intent extras and the app language, then starts the request. A
 * successful reply is converted to a typed list, its first entry supplies the background image,
 * and initViewPager builds the tabs and the pager from the same list. When the screen was opened
 * at boot, the back key returns to the home page instead of doing the default back action.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.VodJunJiaoNewsPagerAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.List;

public class VodJunJiaoNewsActivity extends BaseActivity {

    /**
     * Log tag for the requestError message.
     */
    private static final String TAG = "VodJunJiaoNewsActivity";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tableLayout)
    TvTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * True only when the intent sets FLAG_BOOT_ENTER; it changes how the back key behaves.
     */
    private boolean mBootEnter = false;
    /**
     * Stays -1 when the extra is missing, and is read from the intent only on boot entry.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * "zh" selects the Chinese toast texts and any other value selects English; it is set in init
     * before the request starts, so the callbacks find it set.
     */
    private String mLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_jun_jiao;
    }

    /**
     * Adds the tabs in list order and gives the adapter the same list, so tab i and page i stay
     * matched; with three categories there are three tabs and three pages.
     */
    private void initViewPager(List<VideoType> data) {

        for (int i = 0; i < data.size(); i++) {
            TvTabLayout.Tab tab = tabLayout.newTab().setText(data.get(i).getVideoName(mLanguage));
            tabLayout.addTab(tab);
        }

        VodJunJiaoNewsPagerAdapter mPagerAdapter = new VodJunJiaoNewsPagerAdapter(
                getSupportFragmentManager(), data, mLanguage);
        viewPager.setAdapter(mPagerAdapter);
        // Opens the first page, selects its tab and then clears focus from the tab layout.
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.selectTab(0);
        tabLayout.clearFocus();

    }

    private void requestVideoTypeList() {
        // Sends the device mac and model with method "sort" and type "local"; the transformer sets
        // the schedulers and the callback receives the outcome.
        RetrofitManager.getInstance().getService()
                .getVideoTypeList(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "sort")
                        .add("type", "local"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    @RequiresApi(api = 17)
                    public void requestSuccess(JsonResult result) {
                        // Stops when the activity is finishing or destroyed so no toast or view
                        // update runs for a screen that is gone; isDestroyed needs API 17, hence
                        // the annotation.
                        if (isFinishing() || isDestroyed()) {
                            //the activity has been finished or destroyed
                            return;
                        }
                        // Any code other than 200 ends the callback after a toast that ends with
                        // the code, for example "Request error!500".
                        if (result.code != 200) {
                            //异常状态码
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错！" + result.code : "Request error!" + result.code);
                            return;
                        }
                        // This toast does not return, so execution goes on to the conversion
                        // below.
                        if (result.data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        // result.data is written back to JSON and read again with a TypeToken so
                        // it can be used as a List<VideoType>.
                        String content = GsonUtil.toJson(result.data);
                        List<VideoType> data = GsonUtil.fromJson(content,
                                new TypeToken<List<VideoType>>() {
                                }
                        );
                        // A null or empty list stops here, so initViewPager and the image load run
                        // only when there is at least one category.
                        if (null == data || data.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The background comes from the first category's img, and Glide shows the
                        // fallback drawable if the load fails.
                        String img = data.get(0).img;
                        Glide.with(activity)
                                .load(UrlPathUtils.validateUrl(img))
                                .error(R.drawable.img_bg_military_academy)
                                .into(ivBg);

                        initViewPager(data);
                    }

                    @Override
                    public void requestError(String msg) {
                        // An empty or null message gives no toast, but every error is logged.
                        if (!TextUtils.isEmpty(msg)) {
                            showToastShort(msg);
                        }
                        Log.d(TAG, "requestError: " + msg);
                    }

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    @Override
    public void init() {
        // Without the extra the flag stays false, and the home id and config are left unset.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();

        requestVideoTypeList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On boot entry, back goes to the home page with the saved style and config, finishes this
        // screen and consumes the key; otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
