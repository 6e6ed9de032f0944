/*
 * Binds a list of image menu records to a set of ImageViews by position and decides for each slot
 * whether to hide it, show the add placeholder, show the icon of a user-chosen app, or pass it to
 * loadMenuImage. initImageMenus must run first, because it stores the data list and view array
 * that the click, long-click and onAppSelected handlers later index by the position tag on each
 * view. For VIEW_ID_MENU_CUSTOM slots, the chosen package is read from SPUtils under
 * SP_CUSTOM_MENU + id + "_" + view_id. The app picker is opened with that same id_view_id suffix,
 * so a pick comes back through onAppSelected and updates the slot. Clicks on other slot types go
 * to the subclass's onImageMenuClick.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：不规则的图片按钮的基类（续写了BaseLineMenuHomeActivity中的方法）。</p>
 */
public abstract class BaseIrregularImageLineMenuHomeActivity extends BaseLineMenuHomeActivity {

    /**
     * Menu records, index-aligned with mImageMenuContainer. initImageMenus sets this and turns a
     * null input into an empty list.
     */
    private List<TradeCaravan.ImgMenusBean> mImageMenuData;
    /**
     * Views that show the menus, where slot i shows record i. It stays null until initImageMenus
     * receives at least one view, which onAppSelected checks before indexing.
     */
    private ImageView[] mImageMenuContainer;

    private final String TAG = "IrregularImageLineMenu";

    /**
     * Stores pos as the view tag, and each listener reads its slot back from the view it receives.
     * initImageMenus attaches listeners to every bound slot except VIEW_ID_MENU_EMPTY ones.
     */
    private void setImageMenuListener(View view, int pos) {
        view.setTag(pos);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Ignores a tag past the end of the current data list. This can happen when a view
                // still holds a listener from an earlier initImageMenus call made with a longer
                // list.
                if (position >= mImageMenuData.size()) {
                    return;
                }
                TradeCaravan.ImgMenusBean menusBean = mImageMenuData.get(position);
                int view_id = menusBean.view_id;
                // A custom slot launches its stored package if it has one and otherwise opens the
                // picker. Empty and default slots do nothing on click, and every other type goes
                // to the subclass.
                if (view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                    if (!TextUtils.isEmpty(menusBean.packageName)) {
                        try {
                            AppUtils.launchApp(menusBean.packageName);
                        } catch (Exception e) {
                            // A failed launch is shown to the user as a toast with the exception
                            // message instead of propagating.
                            ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                        }
                    } else {
                        // Type 1 is the value onAppSelected checks before it updates an image
                        // slot.
                        showAppPickerDialog(position, 1, menusBean.id + "_" + menusBean.view_id);
                    }
                } else if (view_id != ConstantValue.VIEW_ID_MENU_EMPTY && view_id != ConstantValue.VIEW_ID_MENU_DEFAULT) {
                    onImageMenuClick(v, menusBean, position);
                }
            }
        });

        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = (int) v.getTag();
                // Focus changes are forwarded for every slot that has listeners, including default
                // slots that ignore clicks.
                onImageMenuFocusChange(v, hasFocus, position);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                if (position >= mImageMenuData.size()) {
                    return false;
                }
                TradeCaravan.ImgMenusBean menusBean = mImageMenuData.get(position);
                int view_id = menusBean.view_id;
                // A long press on a custom slot opens the picker even when an app is already set,
                // so the user can replace it. Returning true consumes the press, so no click
                // follows.
                if (view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                    showAppPickerDialog(position, 1, menusBean.id + "_" + menusBean.view_id);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hidden slots use INVISIBLE rather than GONE so the layout keeps their space. They are also
     * made unfocusable and disabled so focus navigation skips them.
     */
    private void setImageMenuStatus(ImageView targetMenu, boolean isVisible, String message) {
        if (isVisible) {
            targetMenu.setFocusable(true);
            targetMenu.setFocusableInTouchMode(true);
            targetMenu.setEnabled(true);
            targetMenu.setVisibility(View.VISIBLE);
        } else {
            targetMenu.setFocusable(false);
            targetMenu.setFocusableInTouchMode(false);
            targetMenu.setEnabled(false);
            targetMenu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int pos, int resType) {
        super.onAppSelected(appInfo, pos, resType);
        // Handles only picker results of type 1 whose slot index fits the view array. The package
        // is stored on the record so the next click launches it, and the app icon replaces the
        // placeholder.
        if (resType == 1 && mImageMenuContainer != null && mImageMenuContainer.length > pos) {
            mImageMenuData.get(pos).packageName = appInfo.getPackageName();
            ImageView targetMenu = mImageMenuContainer[pos];
            Glide.with(context).asDrawable().transform(new GlideRoundTransform(context, 4)).load(appInfo.getIcon()).into(targetMenu);
        }
    }

    /**
     * Called on click for slots whose view_id is not custom, empty or default.
     */
    protected abstract void onImageMenuClick(View view, TradeCaravan.ImgMenusBean menu, int position);

    /**
     * Empty by default, so subclasses override it only when they react to slot focus.
     */
    protected void onImageMenuFocusChange(View v, boolean isFocused, int position) {

    }

    /**
     * 初始化图标按钮<br>
     *
     * @param imgMenus 图标按钮数据集合。
     * @param views    图标按钮集合。
     */
    protected void initImageMenus(List<TradeCaravan.ImgMenusBean> imgMenus, ImageView... views) {
        // With no views there is nothing to bind, and the previously stored data and views stay as
        // they were.
        if (views == null || views.length == 0) {
            return;
        }
        if (imgMenus == null) {
            imgMenus = new ArrayList<>();
        }
        this.mImageMenuData = imgMenus;
        this.mImageMenuContainer = views;
        // Cache directory later passed to loadMenuImage. mkdir creates only the last path level,
        // and its result is only logged.
        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File dir = new File(dirPath);
        // 如果目录不存在，就创建
        if (!dir.exists()) {
            boolean mkdir = dir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }

        // Binds only the first min(records, views) pairs. For example, 5 records and 3 views bind
        // slots 0–2, and any extra views keep their earlier state.
        int imgCount = Math.min(imgMenus.size(), views.length);
        for (int i = 0; i < imgCount; i++) {
            TradeCaravan.ImgMenusBean menusBean = imgMenus.get(i);
            ImageView targetMenu = views[i];
            int view_id = menusBean.view_id;
            if (view_id == ConstantValue.VIEW_ID_MENU_EMPTY) {
                setImageMenuStatus(targetMenu, false, "");
            } else if (view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                // Reads the package chosen earlier for this slot. For example, id 7 with view_id 3
                // reads the key SP_CUSTOM_MENU + "7_3".
                String packageName = SPUtils.getInstance().getString(
                        ConstantValue.SP_CUSTOM_MENU + menusBean.id + "_" + menusBean.view_id);
                setImageMenuListener(targetMenu, i);
                if (!TextUtils.isEmpty(packageName)) {// 已经设置过的应用
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                    if (appInfo != null) {// 存在数据，且已经安装了目标app！
                        menusBean.packageName = packageName;
                        Glide.with(context).asDrawable().transform(new GlideRoundTransform(context, 4)).load(appInfo.getIcon()).into(targetMenu);
                        setImageMenuStatus(targetMenu, true, appInfo.getName());
                    } else {// 存在数据，但之前设置的目标app还没有安装！
                        // The saved package is not installed, so its key is removed and the slot
                        // falls back to the add placeholder.
                        Glide.with(context).asBitmap().transform(new GlideRoundTransform(context, 4)).load(R.drawable.ic_app_add).into(targetMenu);
                        SPUtils.getInstance().remove(ConstantValue.SP_CUSTOM_MENU + menusBean.id + "_" + menusBean.view_id);
                        setImageMenuStatus(targetMenu, true, "未解锁");
                    }
                } else {// 未设置过自定义应用的情况
                    Glide.with(context).asBitmap().transform(new GlideRoundTransform(context, 4)).load(R.drawable.ic_app_add).into(targetMenu);
                    SPUtils.getInstance().remove(ConstantValue.SP_CUSTOM_MENU + menusBean.id + "_" + menusBean.view_id);
                    setImageMenuStatus(targetMenu, true, "未解锁");
                }
            } else if (view_id == ConstantValue.VIEW_ID_MENU_DEFAULT) {
                // Default slots show the placeholder and get listeners, but the click handler
                // ignores them; only focus changes reach the subclass.
                Glide.with(context).asBitmap().transform(new GlideRoundTransform(context, 4)).load(R.drawable.ic_app_add).into(targetMenu);
                setImageMenuStatus(targetMenu, true, "未解锁");
                setImageMenuListener(targetMenu, i);
            } else {
                // Every other view_id is passed to loadMenuImage with the cache directory and the
                // same value 4 used for the round transforms here.
                loadMenuImage(menusBean, targetMenu, 4, dirPath);
                setImageMenuStatus(targetMenu, true, menusBean.name);
                setImageMenuListener(targetMenu, i);
            }
        }
    }
}
