/*
 * Provides the same logo and app-picker logic as the activity base, but as a standalone helper
 * that holds a Context and a logo cache directory. setMainMenuIcon shows the normal logo from the
 * cache or the URL and, on a cache miss, downloads both normal and focused logos into mCacheDir.
 * changeMenuLogo swaps between the two logos when focus changes. Every load goes through a
 * caller-supplied Glide RequestBuilder when one is given, otherwise through Glide.with(context),
 * and uses the ImageView's current drawable as the placeholder. showAppPicker lists installed
 * non-system apps other than this package, saves the choice under "custom_menu_" plus keyIndex,
 * and reports it through onAppChosen.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

public abstract class BaseMenuOperation {
    private final String TAG = "baseMenuHome";
    /**
     * 本地应用选择弹窗
     */
    protected Dialog dialog;

    /**
     * 自定义编号：-1表示使用默认占位， -2表示可自定义应用替换占位
     */
    protected final int placeholderType = -1, customType = -2;

    /**
     * 弹窗内容器的适配器
     */
    protected QuickAdapter<AppUtils.AppInfo> appAdapter;

    /**
     * 缓存logo的本地路径
     */
    private String mCacheDir;
    private Context mContext;

    /**
     * The Context is used for Glide, inflation, the package-name check and the dialog; cacheDir is
     * where logo files are both looked up and downloaded.
     */
    public BaseMenuOperation(Context context,String cacheDir){
        this.mContext = context;
        this.mCacheDir = cacheDir;
    }

    /**
     * 使用Glide加载本地图片
     *
     * @param file         本地文件
     * @param iv_logo      ImageView
     */
    protected void loadLogoFile(File file, ImageView iv_logo, @Nullable RequestBuilder<Drawable> requestBuilder) {
        // A caller's builder carries its own request options. Using the current drawable as the
        // placeholder keeps the old image visible while the new one loads.
        if(requestBuilder != null){
            requestBuilder.load(file)
                    .placeholder(iv_logo.getDrawable())
                    .into(iv_logo);
        }else {
            Glide.with(mContext).load(file)
                    .placeholder(iv_logo.getDrawable())
                    .into(iv_logo);
        }
    }

    /**
     * 使用Glide加载链接图片
     *
     * @param url          图片网址
     * @param iv_logo      ImageView
     */
    protected void loadLogoUrl(String url, ImageView iv_logo, @Nullable RequestBuilder<Drawable> requestBuilder) {
        // Same choice between the caller's builder and a fresh Glide request as for files, here
        // for a URL.
        if(requestBuilder != null){
            requestBuilder.load(url)
                    .placeholder(iv_logo.getDrawable())
                    .into(iv_logo);
        }else {
            Glide.with(mContext).load(url)
                    .placeholder(iv_logo.getDrawable())
                    .into(iv_logo);
        }
    }

    /**
     * A focused view uses gain_logo and an unfocused one uses logo; strings without a slash are
     * ignored. The name from the last slash, e.g. "/tv.png", is looked up in mCacheDir, and a
     * non-empty cached file wins over the URL.
     */
    public void changeMenuLogo(IntroduceAndHomeBean.MenusBean data, ImageView iv_logo, boolean hasFocus, @Nullable RequestBuilder<Drawable> requestBuilder) {
        //focus logo file name
        if (hasFocus) {
            if (!TextUtils.isEmpty(data.gain_logo) && data.gain_logo.contains("/")) {
                String logoFile = data.gain_logo.substring(data.gain_logo.lastIndexOf("/"));
                File file = new File(mCacheDir, logoFile);
                if (file.exists() && file.length() > 0) {
                    loadLogoFile(file, iv_logo,requestBuilder);
                } else {
                    loadLogoUrl(UrlPathUtils.validateUrl(data.gain_logo), iv_logo,requestBuilder);
                }
            }
        }
        //no focus logo file name
        else {
            if (!TextUtils.isEmpty(data.logo) && data.logo.contains("/")) {
                String logoFile = data.logo.substring(data.logo.lastIndexOf("/"));
                File file = new File(mCacheDir, logoFile);
                if (file.exists() && file.length() > 0) {
                    loadLogoFile(file, iv_logo,requestBuilder);
                } else {
                    loadLogoUrl(UrlPathUtils.validateUrl(data.logo), iv_logo,requestBuilder);
                }
            }
        }
    }

    /**
     * 显示应用选择弹窗
     *
     * @param customIndex  菜单项索引位置
     * @param index        回调时传回的类型参数
     * @param keyIndex     关联本地配置的存储
     */
    protected void showAppPicker(int customIndex, int index, int keyIndex) {
        // Unlike the activity version, keyIndex is an int and is appended directly to the
        // preference key.
        List<AppUtils.AppInfo> appList = new ArrayList<>();
        List<AppUtils.AppInfo> apps = AppUtils.getAppsInfo();
        if (apps.size() > 0) {
            for (AppUtils.AppInfo appInfo : apps) {
                if (!appInfo.isSystem() && !appInfo.getPackageName().equals(mContext.getPackageName())) {
                    appList.add(appInfo);
                }
            }
        }
        View pickerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chose_local_app, null);
        ((GridView) pickerView.findViewById(R.id.gv_local_apps)).setAdapter(
                appAdapter = new QuickAdapter<AppUtils.AppInfo>(mContext, R.layout.item_local_app_list, appList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                        helper.setText(R.id.tv_app_name, item.getName());
                        helper.setImageDrawable(R.id.iv_app_icon, item.getIcon());

                    }
                });
        ((GridView) pickerView.findViewById(R.id.gv_local_apps)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AppUtils.AppInfo> dataList = appAdapter.getDataList();
                // Ignores positions past the end of the list.
                if (position >= dataList.size()) return;
                //显示选择应用后的信息
                AppUtils.AppInfo appInfo = dataList.get(position);
                // The preference is saved before onAppChosen runs; the dialog is dismissed for any
                // in-range position, even when the entry is null.
                if (appInfo != null) {
                    //按索引保存所选应用的包名
                    SPUtils.getInstance().put("custom_menu_" + keyIndex, appInfo.getPackageName());
                    onAppChosen(appInfo, customIndex, index);
                }
                dialog.dismiss();
            }
        });

        //设置弹窗固定长宽
        dialog = new Dialog(mContext, R.style.backgroundDimDialog);
        // The dialog size is fixed by two dimension resources.
        int px1160 = mContext.getResources().getDimensionPixelSize(R.dimen.px1160);
        int px590 = mContext.getResources().getDimensionPixelSize(R.dimen.px590);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(px1160, px590);
        dialog.setContentView(pickerView, lp);
        dialog.show();
    }


    /**
     * 设置主菜单栏的菜单项Logo
     *
     * @param menuBean   字典
     * @param iv_logo    显示图标的ImageView
     * @param requestBuilder Glide参数
     */
    public void setMainMenuIcon(IntroduceAndHomeBean.MenusBean menuBean, ImageView iv_logo, @Nullable RequestBuilder<Drawable> requestBuilder) {
        // Expects a non-null logo containing a slash; the cache name is taken from the last slash
        // onward.
        String logoFile = menuBean.logo.substring(menuBean.logo.lastIndexOf("/"));
        File file = new File(mCacheDir, logoFile);
        // A missing or empty cache file means the URL is shown now, and both logos are downloaded
        // so that focus swaps can use files later.
        if (!file.exists() || file.length() == 0) {//不存在或为空的都加载链接（logo和gainlogo都需要）
            if(requestBuilder ==null){
                Glide.with(mContext).load(UrlPathUtils.validateUrl(menuBean.logo))
                        .placeholder(iv_logo.getDrawable())
                        .into(iv_logo);
            }else {
                requestBuilder.load(UrlPathUtils.validateUrl(menuBean.logo))
                        .placeholder(iv_logo.getDrawable())
                        .into(iv_logo);
            }
            DownloadUtils.getInstance().downloadFile(menuBean.logo, mCacheDir);
            //focus logo file name
            DownloadUtils.getInstance().downloadFile(menuBean.gain_logo, mCacheDir);
        } else {
            // Cache hit: the local file is loaded and nothing is downloaded.
            if(requestBuilder ==null){
                Glide.with(mContext).load(file)
                        .placeholder(iv_logo.getDrawable())
                        .into(iv_logo);
            }else {
                requestBuilder.load(file)
                        .placeholder(iv_logo.getDrawable())
                        .into(iv_logo);
            }
        }
    }

    /**
     * 用户选择应用后的处理
     * @param appInfo 用户选择的应用数据
     * @param customIndex 位置索引
     * @param type  类型
     */
    protected abstract void onAppChosen(AppUtils.AppInfo appInfo, int customIndex, int type);
}
