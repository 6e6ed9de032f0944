/*
 * Shows a grid of the installed non-system apps, leaving out this app itself, and opens the app
 * the user clicks. init collects the app list and fills the grid through a QuickAdapter. It then
 * sets the title and tip text from the language database record, or falls back to built-in Chinese
 * or English strings chosen by the app language. onResume records the page location name and
 * pushes the stored list into the adapter again. A click looks up the app by its grid position in
 * that same list.
 */
package com.galvonex.zhtv.lan.activity.appcenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.greendao.helper.AppCenterLanguageDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.util.List;

@SuppressWarnings("all")
public class AppCenter3Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "AppCenter3Activity";

    @BindView(R.id.app_center)
    TextView tvTitle;

    @BindView(R.id.app_center_tip)
    TextView tvTip;

    @BindView(R.id.gv_apps)
    GridView gridView;

    /**
     * mAppList stays null when no non-system apps are found. It is the list given to the adapter,
     * so grid positions map directly to its indexes.
     */
    private List<AppUtils.AppInfo> mAppList; //所有获取的app
    private QuickAdapter<AppUtils.AppInfo> mAdapter;
    private IntroduceAndHomeBean mConfigData; //主配置数据
    private String mLanguage;

    /**
     * At most one entry is removed: the first whose package name matches this app's. The loop
     * breaks at once, so no index is used after the list shrinks. On an empty list no adapter is
     * created, which leaves the grid empty and mAppList null.
     */
    private void getIntentData() {
        List<AppUtils.AppInfo> apps = AppUtils.getNoSystemAppsInfo();
        if (apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++) {
                AppUtils.AppInfo appInfo = apps.get(i);
                if (appInfo.getPackageName().equals(getPackageName())) {
                    apps.remove(i);
                    break;
                }
            }
            mAppList = apps;
            //初始化适配器
            initAdapter(apps);
        } else {
            Log.e(TAG, "getIntentData: Gson解析数据为空。");
        }
    }

    private void initAdapter(List<AppUtils.AppInfo> apps) {
        MyApp.getLanguage();
        // Each grid cell gets the icon and name of the AppInfo at its position, using the
        // item_app_center layout.
        mAdapter = new QuickAdapter<AppUtils.AppInfo>(this, R.layout.item_app_center, apps) {
            @Override
            protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                helper.setImageDrawable(R.id.iv_app_icon, item.getIcon());
                helper.setText(R.id.tv_app_name, item.getName());
            }
        };
        gridView.setAdapter(mAdapter);
    }

    private void initEvent() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void init() {
        //获取已安装的非系统应用
        getIntentData();
        // Any language value other than "zh" selects the English fallback texts, toast and
        // location name.
        mLanguage = MyApp.getLanguage();

        //读取title
        ActivityLanguage.AppCenterActivityBean appCenterActivityBean = AppCenterLanguageDbHelper.getInstance().query();
        // Texts from the language database record take priority over the built-in strings.
        if (appCenterActivityBean != null) {
            //语言数据库有记录
            tvTitle.setText(appCenterActivityBean.app_center);
            tvTip.setText(appCenterActivityBean.app_center_tip);
        } else {
            tvTitle.setText(mLanguage.equals("zh") ? "应用中心" : "Application Center");
            tvTip.setText(mLanguage.equals("zh") ? "点击【OK】键打开或下载应用" : "Click OK key to open or download the application");
        }

        //点击事件
        initEvent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_center;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.AppInfo appInfo = mAppList.get(position);
        // Any exception from launching shows a short failure toast instead of ending the page.
        try {
            AppUtils.launchApp(appInfo.getPackageName());
        } catch (Exception e) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "打开应用失败" : "Open the application failure");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is read again only when it is still empty, so a value set in init is kept.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? "应用中心3" : "AppCenter3Activity";
        // mAdapter is non-null only when getIntentData found apps, and that also guarantees
        // mAppList is set before size() is called.
        if (mAdapter != null && mAppList.size() > 0) {
            //刷新适配器数据
            mAdapter.set(mAppList);
        }
    }
}
