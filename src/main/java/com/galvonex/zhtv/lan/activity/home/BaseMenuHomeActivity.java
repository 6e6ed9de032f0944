/*
 * Shared base for menu home activities: it loads menu logos with Glide, preferring a cached file
 * over the remote URL, and runs the dialog that binds a placeholder slot to an installed app.
 * setMenuIcon shows the normal logo when the menu is built and, on a cache miss, downloads both
 * normal and focused logos into the cache directory. updateMenuLogo later swaps between the two
 * logos on focus. The picker lists installed non-system apps other than this one, saves the choice
 * under a "custom_menu_" key, and passes it to the subclass through onAppSelected.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 排布主业务逻辑
 * </pre>
 */
public abstract class BaseMenuHomeActivity extends BaseHomeActivity {

    private final String TAG = "baseMenuHome";
    /**
     * 本地应用选择弹窗
     */
    protected Dialog appPickerDialog;

    /**
     * 自定义编号：-1表示使用默认占位， -2表示可自定义应用替换占位
     */
    protected final
    int placeholderType = -1, customType = -2;

    /**
     * 弹窗内容器的适配器
     */
    protected QuickAdapter<AppUtils.AppInfo> appPickerAdapter;

    /**
     * 刷新菜单的Logo显示
     */
    protected void updateMenuLogo(IntroduceAndHomeBean.MenusBean data, ImageView iv_logo, boolean hasFocus, String saveLogoFile) {
        //focus logo file name
        if (hasFocus) {
            // Only logo strings containing a slash are handled; anything else leaves the current
            // image. The cache name runs from the last slash, e.g. "img/menu/tv.png" gives
            // "/tv.png", which is looked up inside saveLogoFile.
            if (!TextUtils.isEmpty(data.gain_logo) && data.gain_logo.contains("/")) {
                String logoFile = data.gain_logo.substring(data.gain_logo.lastIndexOf("/"));
                File file = new File(saveLogoFile, logoFile);
                // A zero-length file counts as missing, and the URL is loaded instead.
                if (file.exists() && file.length() > 0) {
                    loadLogoFile(file, iv_logo);
                } else {
                    loadLogoUrl(UrlPathUtils.validateUrl(data.gain_logo), iv_logo);
                }
            }
        }
        //no focus logo file name
        else {
            if (!TextUtils.isEmpty(data.logo) && data.logo.contains("/")) {
                String logoFile = data.logo.substring(data.logo.lastIndexOf("/"));
                File file = new File(saveLogoFile, logoFile);
                if (file.exists() && file.length() > 0) {
                    loadLogoFile(file, iv_logo);
                } else {
                    loadLogoUrl(UrlPathUtils.validateUrl(data.logo), iv_logo);
                }
            }
        }
    }

    /**
     * 使用Glide加载本地图片
     *
     * @param file    本地文件
     * @param iv_logo ImageView
     */
    protected void loadLogoFile(File file, ImageView iv_logo) {
        Glide.with(activity).load(file).into(iv_logo);
    }

    /**
     * 设置菜单图标
     *
     * @param data        字典
     * @param iv_logo     显示图标的ImageView
     * @param saveLogoDir 本地存储图标的本地路径目录
     */
    protected void setMenuIcon(IntroduceAndHomeBean.MenusBean data, ImageView iv_logo, String saveLogoDir) {
        // Expects a non-null logo containing a slash; the cache name is taken from the last slash
        // onward, as in updateMenuLogo.
        String logoFile = data.logo.substring(data.logo.lastIndexOf("/"));
        File file = new File(saveLogoDir, logoFile);
        // On a miss the URL is shown now, and both logos are queued for download so that later
        // focus swaps can load them from files.
        if (!file.exists() || file.length() == 0) {//不存在或为空的都加载链接（logo和gainlogo都需要）
            Glide.with(activity).load(UrlPathUtils.validateUrl(data.logo)).into(iv_logo);
            DownloadUtils.getInstance().downloadFile(data.logo, saveLogoDir);
            //focus logo file name
            DownloadUtils.getInstance().downloadFile(data.gain_logo, saveLogoDir);
        } else {
            Glide.with(activity).load(file).into(iv_logo);
        }
    }

    /**
     * 使用Glide加载链接图片
     *
     * @param url     图片网址
     * @param iv_logo ImageView
     */
    protected void loadLogoUrl(String url, ImageView iv_logo) {
        Glide.with(activity).load(url).into(iv_logo);
    }

    /**
     * 显示自定义菜单项设置，默认应用选择结果的索引位置。
     *
     * @param defaultIndex 菜单项位置
     */
    protected void showCustomAppPicker(int defaultIndex) {
        // -1 is passed back as the type argument of onAppSelected.
        showAppPickerAt(defaultIndex, -1);
    }

    /**
     * 弹窗显示自定义应用菜单项设置。
     *
     * @param customIndex 菜单项索引位置
     * @param index       回调时传回的类型参数
     */
    protected void showAppPickerAt(int customIndex, int index) {
        // keyIndex is the slot number as text, so the saved key is "custom_menu_" plus that
        // number, the key the subclasses read when building slots.
        showAppPickerDialog(customIndex, index, String.valueOf(customIndex));
    }

    /**
     * 显示应用选择弹窗
     *
     * @param customIndex 菜单项索引位置
     * @param index       回调时传回的类型参数
     * @param keyIndex    关联本地配置的存储
     */
    protected void showAppPickerDialog(int customIndex, int index, String keyIndex) {
        List<AppUtils.AppInfo> appList = new ArrayList<>();
        List<AppUtils.AppInfo> apps = AppUtils.getAppsInfo();
        if (apps.size() > 0) {
            for (AppUtils.AppInfo appInfo : apps) {
                // Skips system apps and this app's own package.
                if (!appInfo.isSystem() && !appInfo.getPackageName().equals(getPackageName())) {
                    appList.add(appInfo);
                }
            }
        }
        View pickerView = inflater.inflate(R.layout.dialog_chose_local_app, null);
        ((GridView) pickerView.findViewById(R.id.gv_local_apps)).setAdapter(
                appPickerAdapter = new QuickAdapter<AppUtils.AppInfo>(activity, R.layout.item_local_app_list, appList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                        helper.setText(R.id.tv_app_name, item.getName());
                        helper.setImageDrawable(R.id.iv_app_icon, item.getIcon());

                    }
                });
        ((GridView) pickerView.findViewById(R.id.gv_local_apps)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AppUtils.AppInfo> dataList = appPickerAdapter.getDataList();
                // Ignores positions past the end of the list.
                if (position >= dataList.size()) return;
                //显示选择应用后的信息
                AppUtils.AppInfo appInfo = dataList.get(position);
                // The preference is saved before onAppSelected runs; the dialog is dismissed for
                // any in-range position, even when the entry is null.
                if (appInfo != null) {
                    //按索引保存所选应用的包名
                    SPUtils.getInstance().put("custom_menu_" + keyIndex, appInfo.getPackageName());
                    onAppSelected(appInfo, customIndex, index);
                }
                appPickerDialog.dismiss();
            }
        });

        //设置弹窗固定长宽
        appPickerDialog = new Dialog(activity, R.style.backgroundDimDialog);
        // The dialog size is fixed by two dimension resources, whatever the screen size.
        int px1160 = activity.getResources().getDimensionPixelSize(R.dimen.px1160);
        int px590 = activity.getResources().getDimensionPixelSize(R.dimen.px590);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(px1160, px590);
        appPickerDialog.setContentView(pickerView, lp);
        appPickerDialog.show();
    }

    /**
     * 用户选择应用后的处理
     *
     * @param appInfo 选中的应用
     * @param index   菜单项索引
     * @param type    占位类型
     */
    protected abstract void onAppSelected(AppUtils.AppInfo appInfo, int index, int type);

}
