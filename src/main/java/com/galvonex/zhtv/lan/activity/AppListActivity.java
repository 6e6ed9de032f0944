/*
 * Shows the user-installed apps other than this one in a grid, launches one on click and offers
 * launch or uninstall on long press. init reads the boot-entry extras, picks labels from a stored
 * language record or falls back to built-in Chinese or English text depending on whether the
 * language is "zh", fills operationList and wires the adapter and listeners. Each onResume reloads
 * the app list on a background task and sets MyApp.LOCATION. Launching records a ThirdPartyApp row
 * with the open time before starting the app and deletes that row when the launch throws;
 * uninstalling also deletes it.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.AppListLanguageDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.AppUtils.AppInfo;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity
        extends BaseActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "AppListActivity";

    /**
     * init writes the title and tip text into these views, so they must already be bound when it
     * runs.
     */
    @BindView(R.id.app_list) TextView tvTitle;
    @BindView(R.id.app_list_tip) TextView tvTip;
    @BindView(R.id.app_grid_new) GridView gridView;

    /**
     * Holds the grid's rows; filled by queryAllInstalledApp and shrunk by a successful silent
     * uninstall.
     */
    private QuickAdapter<AppInfo> mAdapter;
    /**
     * Language code from MyApp; it is only compared with "zh" to choose Chinese, and any other
     * value gets English.
     */
    private String mLanguage;
    /**
     * Null when no language record is stored, in which case every label uses the built-in text.
     */
    private ActivityLanguage.AppListActivityBean mLanguageBean;
    /**
     * Dialog choices in a fixed order: index 0 is launch and index 1 is uninstall, and the
     * dialog's switch relies on that order.
     */
    private List<String> operationList = new ArrayList<>();
    /**
     * True when the start intent carried FLAG_BOOT_ENTER; then Back returns to the home page
     * instead of running the default key handling.
     */
    private boolean mBootEnter;
    /**
     * Home style from the intent, -1 when the extra is missing; only read on a boot entry.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override protected int getLayoutResId() {
        return R.layout.activity_app_list;
    }

    /**
     * Each row shows the app's icon and name from its AppInfo; the grid takes this adapter here,
     * before any data is set.
     */
    private void initAdapter() {
        mAdapter = new QuickAdapter<AppInfo>(this, R.layout.item_app_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, AppInfo item) {
                helper.setImageDrawable(R.id.app_icon, item.getIcon());
                helper.setText(R.id.app_name, item.getName());
            }
        };
        gridView.setAdapter(mAdapter);
    }

    private void initEvent() {
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    /**
     * Loads the app list off the main thread and passes it to onSuccess, which keeps only
     * non-system apps other than this package. Example: three apps returned, one system, one this
     * package and one user app, give a grid of one entry. An empty result returns early and leaves
     * the current list as it was, while a non-empty result whose entries are all filtered out
     * clears it.
     */
    private void queryAllInstalledApp() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<AppInfo>>() {
            @Override public List<AppInfo> doInBackground() throws Throwable {
                return AppUtils.getAppsInfo();
            }

            @Override public void onSuccess(List<AppInfo> result) {
                if (result.size() == 0) {
                    return;
                }
                List<AppInfo> datas = new ArrayList<>();
                for (AppInfo info : result) {
                    if (info.isSystem()) {
                        continue;
                    }

                    if (activity.getPackageName().equals(info.getPackageName())) {
                        //自己就不显示自己了
                        continue;
                    }

                    datas.add(info);
                }
                mAdapter.set(datas);
            }
        }, 10);
    }

    /**
     * Builds a select dialog from operationList plus a cancel label; the cancel text comes from
     * the language record when one exists, otherwise "取消" for "zh" and "cancel" for anything else.
     */
    private void showOperationDialog(AppInfo appInfo) {
        String cancel = mLanguageBean != null ? mLanguageBean.cancel :
                mLanguage.equals("zh") ? "取消" : "cancel";
        int size = operationList.size();
        // The dialog helper takes an array, so the list is copied in order, keeping launch at
        // position 0 and uninstall at 1.
        String[] dialogItem = new String[size];
        for (int i = 0; i < size; i++) {
            dialogItem[i] = operationList.get(i);
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String packageName = appInfo.getPackageName();
                // which is the tapped position in dialogItem: 0 launches, 1 uninstalls, any other
                // value does nothing beyond closing the dialog.
                switch (which) {
                case 0:
                    String name = appInfo.getName();
                    // A null or empty name falls back to the package name, so LOCATION never gets
                    // an empty label.
                    MyApp.LOCATION = TextUtils.isEmpty(name) ? packageName : name;
                    try {
                        // The open-time row is written before launching so that the catch block
                        // can remove it again when the launch throws.
                        ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
                        thirdPartyApp.setPackageName(packageName);
                        thirdPartyApp.setOpenTime(System.currentTimeMillis());
                        ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        //如果启动失败则显示不能打开该应用，并且从数据库中删除记录
                        showToastShort("不能打开该应用！");
                        ThirdPartAppDbHelper.getInstance().delete(packageName);
                    }

                    break;
                case 1:
                    //卸载应用
                    boolean result = AppUtils.uninstallAppSilent(packageName);
                    if (result) {
                        mAdapter.remove(appInfo);
                    } else {
                        //如果静默卸载失败，就手动显示卸载出来
                        AppUtils.uninstallApp(packageName);
                    }

                    // Runs in both branches, before the result of the system uninstall screen is
                    // known.
                    ThirdPartAppDbHelper.getInstance().delete(packageName);
                    break;
                default:
                    break;
                }
            }
        };
        DialogHelper.getSelectDialog(activity, dialogItem, cancel, listener).create()
                .show();
    }

    /**
     * Reads the boot-entry extras, sets the title and tip, and appends the launch and uninstall
     * labels; each call appends two more entries to operationList.
     */
    @Override public void init() {
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // Both values are only used when Back is pressed on a boot entry.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(
                    ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        mLanguageBean = AppListLanguageDbHelper.getInstance().query();
        if (mLanguageBean != null) {
            tvTitle.setText(mLanguageBean.app_list);
            tvTip.setText(mLanguageBean.app_list_tip);
            // A blank field in the stored record falls back to the built-in word for that
            // language, separately for launch and uninstall.
            if (!TextUtils.isEmpty(mLanguageBean.launch)) {
                operationList.add(mLanguageBean.launch);
            } else {
                operationList.add(mLanguage.equals("zh") ? "启动" : "launch");
            }

            if (!TextUtils.isEmpty(mLanguageBean.uninstall)) {
                operationList.add(mLanguageBean.uninstall);
            } else {
                operationList.add(mLanguage.equals("zh") ? "卸载" : "uninstall");
            }
        } else {
            tvTitle.setText(mLanguage.equals("zh") ? "更多应用" : "More Application");
            tvTip.setText(mLanguage.equals("zh") ? "点击【OK】键打开，长按获取更多功能" :
                    "Click OK key to open, and long press for more functions");
            operationList.add(mLanguage.equals("zh") ? "启动" : "launch");

            operationList.add(mLanguage.equals("zh") ? "卸载" : "uninstall");
        }
        initAdapter();
        initEvent();
    }

    @Override protected void onDestroy() {
        // onKeyDown is the only reader of this flag.
        mBootEnter = false;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same steps as choice 0 of the long-press dialog: set LOCATION, record the open time,
        // launch, and on any exception show a toast and delete the record.
        final AppInfo info = mAdapter.getDataList().get(position);
        String packageName = info.getPackageName();
        String name = info.getName();
        MyApp.LOCATION = TextUtils.isEmpty(name) ? packageName : name;
        try {
            ThirdPartyApp thirdPartyApp = new ThirdPartyApp();
            thirdPartyApp.setPackageName(packageName);
            thirdPartyApp.setOpenTime(System.currentTimeMillis());
            ThirdPartAppDbHelper.getInstance().insert(thirdPartyApp);
            AppUtils.launchApp(packageName);
        } catch (Exception e) {
            //如果启动失败则显示不能打开该应用，并且从数据库中删除记录
            showToastShort("不能打开该应用！");
            ThirdPartAppDbHelper.getInstance().delete(packageName);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final AppInfo info = mAdapter.getDataList().get(position);
        showOperationDialog(info);
        // Returning true consumes the long press so the grid does not also deliver a click for it.
        return true;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only on a boot entry does Back open the home page with the saved style and config
            // and close this screen; otherwise the default handling runs.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onResume() {
        super.onResume();
        // The language is reread and the app list queried again every time the screen resumes, so
        // apps installed or removed meanwhile appear correctly after coming back.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "更多应用" : "More Application";
        queryAllInstalledApp();
    }
}
