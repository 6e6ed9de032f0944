/*
 * Shows videos grouped into tabbed pages. One request fetches a two-level list of video groups for
 * the sid passed in the intent, and each group becomes a tab and a page of a ViewPager. The
 * response is checked for a live activity and a 200 code, then converted to typed groups. The
 * first child type's image sets the background, and the groups are then handed to initViewPager.
 * When the screen was opened at boot, back returns to the home page.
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
import com.galvonex.zhtv.lan.adapter.list.VodListPagerAdapter;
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
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

import java.util.List;

/**
 * 类名：VodMultipleListActivity
 * 功能：多列表点播显示，显示所有视频类型及其视频列表
 */
public class VodMultipleListActivity extends BaseActivity {
    private static final String TAG = "VodMultipleList";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tableLayout)
    TvTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Video-set id sent as the sid parameter; the intent value replaces this default and may be
     * null.
     */
    private String mSid = "";
    private boolean mBootEnter = false;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    private String mLanguage;

    @Override
    public void init() {
        mSid = getIntent().getStringExtra(ConstantValue.VOD_SID);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER,false);
        if(mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        requestVideoTypeList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // At boot entry, back opens the home page with the saved style and config and consumes
            // the key.
            if(mBootEnter) {
                //返回首页
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestVideoTypeList() {
        // The type list is requested with method set to sorts, for the sid taken from the intent.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "sorts")
                .add("sid", mSid);
        RetrofitManager.getInstance()
                .getService()
                .getVideoTypeList(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    // isDestroyed needs API 17, which is what this annotation records.
                    @RequiresApi(api = 17)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        Log.d(TAG, "requestVideoTypeList requestSuccess: " + result.toString());
                        // A response that arrives after the activity starts finishing is ignored,
                        // so no toast or view update runs on a closing screen.
                        if (isFinishing() || isDestroyed()){
                            return;
                        }
                        if(result.code != 200){
                            //请求出错
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错！" + result.code : "Request error!" + result.code);
                            return;
                        }
                        if(result.data == null){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                        }
                        // result.data is serialized back to JSON and parsed again with a
                        // TypeToken, which yields a typed list of groups.
                        List<VideoTypeMultiple> typeList = GsonUtil.fromJson(GsonUtil.toJson(result.data),
                                new TypeToken<List<VideoTypeMultiple>>(){});
                        if(typeList == null || typeList.size() == 0){
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // Only the first child of the first group sets the background; if that
                        // group has no children, ivBg is left as it is.
                        List<VideoType> list = typeList.get(0).children;
                        if(list != null && list.size() >0){
                            String img = list.get(0).img;
                            Glide.with(activity)
                                    .load(UrlPathUtils.validateUrl(img))
                                    .error(R.drawable.img_bg_military_academy)
                                    .into(ivBg);
                        }
                        initViewPager(typeList);
                    }
                    @Override
                    public void beforeRequest() {
                    }
                    @Override
                    public void requestError(String message) {
                        if(!TextUtils.isEmpty(message)){
                            showToastShort(message);
                        }
                        Log.d(TAG, "requestError: " + message);
                    }
                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    /**
     * 初始化标签布局和视图分页布局
     */
    private void initViewPager(List<VideoTypeMultiple> typeList) {
        // Adds one tab per group, in list order, labelled with the group name for the current
        // language. The pager adapter receives the same list and language.
        for(int i = 0; i < typeList.size(); i++){
            TvTabLayout.Tab tab = tabLayout.newTab();
            tab.setText(typeList.get(i).getVideoTypeName(mLanguage));
            tabLayout.addTab(tab);
        }
        VodListPagerAdapter adapter = new VodListPagerAdapter(getSupportFragmentManager(), typeList, mLanguage);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The tab layout is linked after the adapter is set. The first tab is then selected to
        // match page 0, and focus is dropped from the tab bar.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.selectTab(0);
        tabLayout.clearFocus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multiple_vod;
    }
}
