/*
 * Builds a row of icon menu items from a list of menu beans, with item views and layout params
 * supplied by a subclass. setImageMenus stores the list, container and the name and icon view ids,
 * clears the container and adds one child per bean in order, so child index, data index and each
 * item's tag agree. By view_id, empty items are hidden placeholders, custom items show a
 * user-picked app saved under a preferences key, default items show an add icon, and others load
 * their own image and forward clicks to onMenuItemClick. A picked app returns through
 * onAppSelected with type 1.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 说明：配置图标菜单
 */
public abstract class BaseImageLineMenuHomeActivity extends BaseLineMenuHomeActivity {
    private final String TAG = "BaseLineMenuHome";

    private ViewGroup mImageMenuContainer;
    /**
     * Set by setImageMenus and read by the listeners and onAppSelected; the index stored in each
     * item's tag points into this list.
     */
    private List<TradeCaravan.ImgMenusBean> mImageMenuData;
    /**
     * Ids of the name text and icon image inside each item view, kept so onAppSelected can find
     * them in an existing child.
     */
    private int mImageZhNameId;
    private int mImageIconId;

    /**
     * Tags the item with its position in mImageMenuData; each listener reads the position back
     * from the tag.
     */
    private void setImageMenuListener(View itemView, int index) {
        itemView.setTag(index);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                // Tags beyond the current list size are ignored instead of throwing.
                if (index < mImageMenuData.size()) {
                    TradeCaravan.ImgMenusBean imgMenu = mImageMenuData.get(index);
                    if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                        // A custom item without a package opens the app picker with type 1 and a
                        // key of bean id, underscore and view_id, for example id 3 gives "3_"
                        // followed by the custom view_id.
                        if (TextUtils.isEmpty(imgMenu.packageName)) {
                            showAppPickerDialog(index, 1, imgMenu.id + "_" + imgMenu.view_id);
                        } else {
                            try {
                                // Any exception from launchApp is caught and reported as a long
                                // toast with its message.
                                AppUtils.launchApp(imgMenu.packageName);
                            } catch (Exception e) {
                                ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                            }
                        }
                    } else if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_EMPTY || imgMenu.view_id == ConstantValue.VIEW_ID_MENU_DEFAULT) {
                        // nothing do
                    } else {
                        // Every view_id other than custom, empty and default is handled by the
                        // subclass.
                        BaseImageLineMenuHomeActivity.this.onMenuItemClick(view, imgMenu, index);
                    }
                }
            }
        });
        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int index = (int) view.getTag();
                onMenuItemFocusChanged(view, hasFocus, index);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int index = (int) view.getTag();
                if (index < mImageMenuData.size()) {
                    TradeCaravan.ImgMenusBean imgMenu = mImageMenuData.get(index);
                    // Long press on a custom item reopens the picker even when an app is already
                    // set, letting an existing choice be replaced; returning true consumes the
                    // long press so the click does not also run.
                    if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                        showAppPickerDialog(index, 1, imgMenu.id + "_" + imgMenu.view_id);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    protected abstract View createItemView(int position);

    protected abstract LinearLayout.LayoutParams createItemLayoutParams(int position);

    // 子类按需处理菜单焦点变化
    protected void onMenuItemFocusChanged(View itemView, boolean hasFocus, int index) {}

    protected abstract void onMenuItemClick(View view, TradeCaravan.ImgMenusBean imgMenu, int index);

    private void setImageMenuStatus(View itemView, TextView tvZHName, ImageView ivMenuIcon, boolean isShow, String zhName) {
        if (isShow) {
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.setEnabled(true);
            tvZHName.setText(zhName);
            ivMenuIcon.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
        } else {
            // Hidden items are INVISIBLE rather than GONE, so they keep their slot in the row, and
            // they are neither focusable nor enabled, so focus moves past them.
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setEnabled(false);
            tvZHName.setText("");
            ivMenuIcon.setVisibility(View.GONE);
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onAppSelected(AppUtils.AppInfo info, int position, int type) {
        super.onAppSelected(info, position, type);
        // Type 1 is the type setImageMenuListener passes to showAppPickerDialog, so only picks for
        // icon menu items are handled here.
        if (type == 1) {
            // 处理图标菜单的回调
            if (mImageMenuContainer != null && mImageMenuContainer.getChildCount() > position) {
                // Updating the bean makes the next click launch the chosen app instead of
                // reopening the picker; position is the data index given to the picker, which
                // equals the child index.
                mImageMenuData.get(position).packageName = info.getPackageName();
                View itemView = mImageMenuContainer.getChildAt(position);
                TextView tvZHName = itemView.findViewById(mImageZhNameId);
                ImageView ivMenuIcon = itemView.findViewById(mImageIconId);
                tvZHName.setText(info.getName());
                Glide.with(context).asDrawable()
                        .transform(new GlideRoundTransform(context, 4))
                        .load(info.getIcon()).into(ivMenuIcon);
            }
        }
    }

    /**
     * 设置主页上方的常用菜单-图标菜单
     *
     * @param imgMenus         图标菜单数据
     * @param defaultMenuLayId 菜单名称控件的id
     * @param customerMenuId   菜单图标控件的id
     * @param imgMenuContainer 图标菜单容器
     */
    protected void setImageMenus(List<TradeCaravan.ImgMenusBean> imgMenus, int defaultMenuLayId,
                                 int customerMenuId, ViewGroup imgMenuContainer) {
        // A null list is treated as empty, which leaves the container cleared with no items.
        if (imgMenus == null) {
            imgMenus = new ArrayList<>();
        }
        mImageMenuData = imgMenus;
        mImageMenuContainer = imgMenuContainer;
        mImageZhNameId = defaultMenuLayId;
        mImageIconId = customerMenuId;
        if (imgMenuContainer.getChildCount() > 0) {
            imgMenuContainer.removeAllViews();
        }
        // The ZhHome folder under the app's internal files path is passed to loadMenuImage; mkdir
        // creates only that last level, and its result is only logged.
        String parent = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File imgDir = new File(parent);
        if (!imgDir.exists()) {
            boolean isCreate = imgDir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + isCreate);
        }
        for (int currIndex = 0; currIndex < imgMenus.size(); currIndex++) {
            TradeCaravan.ImgMenusBean imgMenu = imgMenus.get(currIndex);
            View itemView = createItemView(currIndex);
            TextView tvZHName = itemView.findViewById(defaultMenuLayId);
            ImageView ivMenuIcon = itemView.findViewById(customerMenuId);
            // Empty items get no listeners at all, so they cannot react to clicks or focus.
            if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_EMPTY) {
                setImageMenuStatus(itemView, tvZHName, ivMenuIcon, false, "");
            } else if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_CUSTOM) {
                // 自定义菜单
                String packageName = SPUtils.getInstance()
                        .getString(ConstantValue.SP_CUSTOM_MENU + imgMenu.id + "_" + imgMenu.view_id);
                // The package name read above uses the same key suffix, bean id, underscore and
                // view_id, that the picker receives.
                setImageMenuListener(itemView, currIndex);
                // An empty stored name shows the add icon and the placeholder label, and the key
                // is removed so no empty entry remains.
                if (TextUtils.isEmpty(packageName)) {
                    Glide.with(context).asBitmap()
                            .transform(new GlideRoundTransform(context, 4))
                            .load(R.drawable.ic_app_add).into(ivMenuIcon);
                    // 清楚菜单图标状态
                    SPUtils.getInstance().remove(ConstantValue.SP_CUSTOM_MENU + imgMenu.id + "_" + imgMenu.view_id);
                    setImageMenuStatus(itemView, tvZHName, ivMenuIcon, true, "未解锁");
                } else {
                    // 根据包名加载应用信息
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                    // A null result means the saved package no longer resolves; the else branch
                    // then falls back to the add icon and drops the saved key.
                    if (appInfo != null) {
                        imgMenu.packageName = packageName;
                        Glide.with(context).asDrawable()
                                .transform(new GlideRoundTransform(context, 4))
                                .load(appInfo.getIcon()).into(ivMenuIcon);
                        setImageMenuStatus(itemView, tvZHName, ivMenuIcon, true, appInfo.getName());
                    } else {
                        // 应用卸载导致本地没有应用信息的情况
                        Glide.with(context).asBitmap()
                                .transform(new GlideRoundTransform(context, 4))
                                .load(R.drawable.ic_app_add).into(ivMenuIcon);
                        // 清楚菜单图标状态
                        SPUtils.getInstance().remove(ConstantValue.SP_CUSTOM_MENU + imgMenu.id + "_" + imgMenu.view_id);
                        setImageMenuStatus(itemView, tvZHName, ivMenuIcon, true, "未解锁");
                    }
                }
            } else if (imgMenu.view_id == ConstantValue.VIEW_ID_MENU_DEFAULT) {
                // 默认图标菜单
                Glide.with(context).asBitmap()
                        .transform(new GlideRoundTransform(context, 4))
                        .load(R.drawable.ic_app_add).into(ivMenuIcon);
                // Default items get listeners, but their clicks do nothing and their long presses
                // return false.
                setImageMenuStatus(itemView, tvZHName, ivMenuIcon, true, "未解锁");
                setImageMenuListener(itemView, currIndex);
            } else {
                // Other menus get their image from loadMenuImage using the cache folder, and the
                // bean's own name becomes the label.
                loadMenuImage(imgMenu, ivMenuIcon, 4, parent);
                setImageMenuStatus(itemView, tvZHName, ivMenuIcon, true, imgMenu.name);
                setImageMenuListener(itemView, currIndex);
            }
            imgMenuContainer.addView(itemView, createItemLayoutParams(currIndex));
        }
    }
}
