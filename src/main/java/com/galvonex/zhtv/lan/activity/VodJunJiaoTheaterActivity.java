/*
 * Screen that fetches grouped video categories for one sid and shows one tab and one pager page
 * for each group. init reads the sid, the boot-entry extras and the language, then starts the
 * request, which is skipped with a toast when the sid is null or empty. A successful reply is
 * converted to a List<VideoTypeMultiple>; the first child of the first group supplies the
 * background image, and initViewPager builds the tabs and the pager from the groups. When the
 * screen was opened at boot, the back key returns to the home page.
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
import com.galvonex.zhtv.lan.adapter.list.VodJunJiaoTheaterPagerAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.bean.VideoTypeMultiple;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.List;

public class VodJunJiaoTheaterActivity extends BaseActivity {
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
     * True only when the intent sets FLAG_BOOT_ENTER; it redirects the back key to the home page.
     */
    private boolean mBootEnter = false;
    /**
     * Stays -1 when the extra is missing, and is read only on boot entry.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * "zh" selects the Chinese toast texts and any other value selects English; it is set before
     * the request starts.
     */
    private String mLanguage;
    /**
     * Comes from the VOD_SID extra; when it is null or empty, no request is sent.
     */
    private String mSid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_jun_jiao;
    }

    /**
     * One tab is added per group, in list order, and the adapter gets the same list, so tab i and
     * page i refer to the same group.
     */
    private void initViewPager(List<VideoTypeMultiple> data) {

        for (int i = 0; i < data.size(); i++) {
            TvTabLayout.Tab tab = tabLayout.newTab().setText(data.get(i).getVideoTypeName(mLanguage));
            tabLayout.addTab(tab);
        }

        VodJunJiaoTheaterPagerAdapter mPagerAdapter = new VodJunJiaoTheaterPagerAdapter(
                getSupportFragmentManager(), data, mLanguage);
        viewPager.setAdapter(mPagerAdapter);
        // Opens the first page, selects its tab and then clears focus from the tab layout.
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.selectTab(0);
        tabLayout.clearFocus();

    }

    private void requestVideoTypeList() {
        // With no sid the request is skipped entirely and only a toast is shown, so the tabs and
        // the pager are never built.
        if (TextUtils.isEmpty(mSid)) {
//            sid为空
            ToastUtils.showShort(mLanguage.equals("zh") ?
                    "请求参数包含空参数，请检查网页端APP菜单配置！"
                    : "The request parameter contains an empty parameter.");
        } else {
            // Sends the device mac and model with method "sorts" and the sid, with no type
            // parameter.
            RetrofitManager.getInstance().getService()
                    .getVideoTypeList(new RequestParams()
                            .add("mac", MyApp.getDeviceMac())
                            .add("unit", MyApp.getDeviceModel())
                            .add("method", "sorts")
                            .add("sid", mSid))
                    .compose(new BaseSchedulerTransformer<>())
                    .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                        @Override
                        @RequiresApi(api = 17)
                        public void requestSuccess(JsonResult result) {
                            // Stops when the activity is finishing or destroyed; isDestroyed needs
                            // API 17, hence the annotation.
                            if (isFinishing() || isDestroyed()) {
                                //the activity has been finished or destroyed
                                return;
                            }
                            // Any code other than 200 ends the callback after a toast that
                            // includes the code, for example "Request error!404".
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
                            // result.data is written back to JSON and read again with a TypeToken
                            // to get typed groups.
                            String content = GsonUtil.toJson(result.data);
                            List<VideoTypeMultiple> data = GsonUtil.fromJson(content,
                                    new TypeToken<List<VideoTypeMultiple>>() {
                                    }
                            );
                            // A null or empty group list stops here, before any image load or tab
                            // setup.
                            if (null == data || data.size() == 0) {
                                showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                return;
                            }
                            // The background is loaded only when the first group has children; if
                            // its children list is null or empty, no image is loaded but the tabs
                            // are still built.
                            List<VideoType> list = data.get(0).children;
                            if (list != null && list.size() > 0) {
                                String img = list.get(0).img;
                                Glide.with(activity)
                                        .load(UrlPathUtils.validateUrl(img))
                                        .error(R.drawable.img_bg_military_academy)
                                        .into(ivBg);
                            }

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
    }

    @Override
    public void init() {
        // The sid is read before requestVideoTypeList runs, because that method checks it first.
        mSid = getIntent().getStringExtra(ConstantValue.VOD_SID);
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
