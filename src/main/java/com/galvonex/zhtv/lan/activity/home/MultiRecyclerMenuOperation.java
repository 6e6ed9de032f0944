/*
 * Spreads a flat list of home menus across several RecyclerView rows and turns row events into app
 * launches, app pickers or callbacks. Callers first register each row with
 * addRecyclerMenuContainer, whose order fixes the row index its listeners capture, then call
 * initMenuLayout, which throws if no row was registered. initMenuLayout fills rows in order, pads
 * short rows with placeholder (-1) or assignable (-2) slots, and records each row's -2 count.
 * getCustomMenuRealPosition reads those counts to give a slot its running custom number.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiRecyclerMenuOperation extends BaseMenuOperation {
    private final String TAG = "BaseMultiLineMenu";
    private List<IntroduceAndHomeBean.MenusBean> mMenusData;
    private ArrayList<MenuInfo> mMenuInfoList;
    private IMultiRecyclerMenuOperationCallback mCallback;
    private int mOtherCount;
    /**
     * 每行自定义菜单的数量
     */
    private ArrayList<Integer> mCustomMenuCountList;

    /**
     * Uses the home cache directory; the two-argument form passes another directory to the base
     * class.
     */
    public MultiRecyclerMenuOperation(Context context) {
        super(context, ConstantValue.CACHE_DIR_HOME);
    }

    public MultiRecyclerMenuOperation(Context context, String cacheDir) {
        super(context, cacheDir);
    }

    /**
     * menuIndex is the row number, captured by each listener to find this row's adapter in
     * mMenuInfoList.
     */
    private void initEvent(BaseRecyclerAdapter baseRecyclerAdapter, int menuIndex) {
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntroduceAndHomeBean.MenusBean menu = mMenuInfoList.get(menuIndex).mAdapter.getItem(position);
                // A -2 slot holding a package launches that app and shows any failure as a long
                // toast; an empty -2 slot opens the app picker.
                if (menu.viewId == -2) { // 自定义
                    if (!TextUtils.isEmpty(menu.pakageName)) { // 已有自定义的应用
                        try {
                            AppUtils.launchApp(menu.pakageName);
                        } catch (Exception e) {
                            ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                        }
                    } else {
                        showAppPicker(position, menuIndex, getCustomMenuRealPosition(position, menuIndex));
                    }
                } else if (menu.viewId != -1) { // 首页
                    if (mCallback != null)
                        mCallback.onMainMenuClick(menu, getRealPosition(menu), position, menuIndex);
                }

            }
        });

        baseRecyclerAdapter.setOnLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onLongClick(View view, int position) {
                IntroduceAndHomeBean.MenusBean menusBean = mMenuInfoList.get(menuIndex).mAdapter.getItem(position);
                if (menusBean == null) return false;
                // Only -2 slots open the app picker on long press. The -1 placeholders do nothing,
                // as on click.
                if (menusBean.viewId == -2) {
                    showAppPicker(position, menuIndex, getCustomMenuRealPosition(position, menuIndex));
                }
                return false;
            }
        });

        baseRecyclerAdapter.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(View view, boolean focused, int position) {
                IntroduceAndHomeBean.MenusBean menusBean = mMenuInfoList.get(menuIndex).mAdapter.getItem(position);
                // Repeated reports of the same focus state are dropped, so the callback and the
                // redraw run once per real change.
                if (menusBean.focused == focused) return;
                menusBean.focused = focused;
                // 菜单焦点回调接口
                if (mCallback != null)
                    mCallback.onMenuFocusChange(view, menusBean, focused, position, menuIndex);

                // Only regular menus are redrawn, with payload 1 for a partial update; an
                // exception from the notify call is printed and ignored.
                if (!isCustomMenu(menusBean.viewId)) {
                    try {
                        baseRecyclerAdapter.notifyItemChanged(position, (Integer) 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取该自定义菜单在原始的菜单列表中的位置
     */
    private int getCustomMenuRealPosition(int position, int menuIndex) {
        // Custom slots sit at the end of each row, so subtracting the row's regular count gives
        // the offset among its custom slots; the loop adds the custom counts of earlier rows.
        // Example: counts [0, 2, 4], row 2 with 4 items, position 1: 1 - (4 - 4) = 1, then 1 + 2 +
        // 0 = 3.
        int realPos = position - (mMenuInfoList.get(menuIndex).mAdapter.getItemCount() - mCustomMenuCountList.get(menuIndex));
        while (menuIndex > 0) {
            realPos += mCustomMenuCountList.get(--menuIndex);
        }
        return realPos;
    }

    /**
     * Row lists hold the same bean objects as mMenusData, so indexOf finds a regular menu's place
     * in the full list.
     */
    private int getRealPosition(IntroduceAndHomeBean.MenusBean menusBean) {
        return mMenusData.indexOf(menusBean);
    }

    @Override
    protected void onAppChosen(AppUtils.AppInfo appInfo, int position, int menuId) {
        MenuInfo menu = mMenuInfoList.get(menuId);
        IntroduceAndHomeBean.MenusBean menusBean = menu.mAdapter.getItem(position);
        IntroduceAndHomeBean.MenusBean.LanguageBean languageBean = menusBean.name;
        languageBean.en_zh = languageBean.en_us = appInfo.getName();
        menusBean.customAppIcon = appInfo.getIcon();
        menusBean.pakageName = appInfo.getPackageName();
        menu.mAdapter.notifyItemChanged(position);
    }

    /**
     * 添加菜单满的容器
     *
     * @param nMenuCapacity   当前菜单的最大容量
     * @param baseRecyclerAdapter 当前菜单的适配器
     * @param isFixedMenuCount      菜单数量是否固定
     */
    public void addRecyclerMenuContainer(int nMenuCapacity, BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean> baseRecyclerAdapter, boolean isFixedMenuCount) {
        // The new row's index is the list size before it is added.
        if (mMenuInfoList == null) {
            mMenuInfoList = new ArrayList<>();
        }
        initEvent(baseRecyclerAdapter, mMenuInfoList.size());
        mMenuInfoList.add(new MenuInfo(baseRecyclerAdapter, nMenuCapacity, isFixedMenuCount));
    }

    /**
     * Example with capacities 4, 4, 4 and six menus: row 0 takes menus 0 to 3, row 1 takes 4 and 5
     * plus two padding slots, row 2 gets four padding slots; in appMode 2 with
     * customMenuBeginIndex 6 the padding reads keys custom_menu_6 to custom_menu_11 and the counts
     * become [0, 2, 4].
     */
    public void initMenuLayout(List<IntroduceAndHomeBean.MenusBean> menusData, int appMode, String recyclerAdapterName, boolean isFixedMenuCount, int customMenuBeginIndex, IMultiRecyclerMenuOperationCallback callback) {
        mCallback = callback;
        int index = 0;
        // A null list counts as empty, so every row then holds only padding.
        mMenusData = menusData != null ? menusData : new ArrayList<>();
        if (mMenuInfoList == null) throw new RuntimeException("未添加菜单容器，先调用 #addRecyclerMenuContainer");
        mOtherCount = customMenuBeginIndex;
        mCustomMenuCountList = new ArrayList<>(mMenuInfoList.size());
        for (int i = 0, menuLineSize = mMenuInfoList.size(), customMenuCount; i < menuLineSize; i++) {
            customMenuCount = 0;
            MenuInfo menu = mMenuInfoList.get(i);
            List<IntroduceAndHomeBean.MenusBean> childMenusData = new ArrayList<>();
            // Each row but the last takes at most its capacity; the last takes all remaining menus
            // and may exceed it, and then gets no padding.
            if (i != menuLineSize - 1) {
                int min = Math.min(menu.mLineCount, mMenusData.size() - index);
                if (min > 0) {
                    List<IntroduceAndHomeBean.MenusBean> menusBeans = mMenusData.subList(index, index + min);
                    childMenusData.addAll(menusBeans);
                    index += min;
                }
            } else if (index < mMenusData.size()) {
                childMenusData.addAll(mMenusData.subList(index, mMenusData.size()));
            }
            if (childMenusData.size() < menu.mLineCount) {
                int size = menu.mLineCount - childMenusData.size(); // 增加多少个菜单
                // appMode 1 pads with -1 placeholders, appMode 2 with numbered -2 slots; any other
                // mode leaves short rows unpadded.
                if (appMode == 1) {
                    for (int j = 0; j < size; j++) {
                        childMenusData.add(createMenu(-1));
                    }
                } else if (appMode == 2) {
                    for (int j = 0; j < size; j++) {
                        customMenuCount++;
                        IntroduceAndHomeBean.MenusBean menusBean = createMenu(-2);
                        // A package saved under this slot's running number restores the slot; if
                        // it no longer resolves to an app, the key is removed and the slot stays
                        // empty.
                        String customPkgNameFromSP = SPUtils.getInstance().getString("custom_menu_" + customMenuBeginIndex);
                        if (!TextUtils.isEmpty(customPkgNameFromSP)) {
                            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(customPkgNameFromSP);
                            if (appInfo != null) {
                                menusBean.name.en_zh = menusBean.name.en_us = appInfo.getName();
                                menusBean.customAppIcon = appInfo.getIcon();
                                menusBean.pakageName = customPkgNameFromSP;
                            } else {
                                SPUtils.getInstance().remove("custom_menu_" + customMenuBeginIndex);
                            }
                        }
                        customMenuBeginIndex++;
                        childMenusData.add(menusBean);
                    }
                }
            }
            // One count is added per row, zero included, so list index equals row index.
            mCustomMenuCountList.add(customMenuCount);
            menu.mAdapter.setData(childMenusData);
        }
    }

    public void setMenuIcon(RequestBuilder<Drawable> requestBuilder, ImageView imageView,
                            IntroduceAndHomeBean.MenusBean menusBean) {
        // -1 placeholders also count as custom and have no package, so they show the add icon too;
        // Glide is used when a request builder is given.
        if (isCustomMenu(menusBean.viewId)) {
            if (TextUtils.isEmpty(menusBean.pakageName)) { // 未自定义的菜单
                if (requestBuilder != null) {
                    requestBuilder.load(R.drawable.ic_app_add).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_app_add);
                }
            } else { // 重新选择
                if (requestBuilder != null) {
                    requestBuilder.load(menusBean.customAppIcon).into(imageView);
                } else {
                    imageView.setImageDrawable(menusBean.customAppIcon);
                }
            }
        } else {
            setMainMenuIcon(menusBean, imageView, requestBuilder);
        }
    }

    /**
     * @return 是否是自定义的菜单
     */
    public boolean isCustomMenu(int menuViewId) {
        // True for both padding kinds, so neither is redrawn on focus nor passed to
        // setMainMenuIcon.
        return menuViewId == -2 || menuViewId == -1;
    }

    /**
     * Per-row state; initMenuLayout uses the capacity both to cap regular menus and to size the
     * padding.
     */
    static class MenuInfo {
        public BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean> mAdapter;
        private int mLineCount;
        private boolean isFixed; // 是否不可编辑

        public MenuInfo(BaseRecyclerAdapter<IntroduceAndHomeBean.MenusBean> adapter, int lineCount, boolean isFixed) {
            mAdapter = adapter;
            mLineCount = lineCount;
            this.isFixed = isFixed;
        }
    }

    public interface IMultiRecyclerMenuOperationCallback {
        /**
         * 当某一行的菜单焦点改变后
         *
         * @param view       焦点改变的视图
         * @param menu       当前的菜单信息
         * @param focus      是否获得焦点，true：获得焦点
         * @param index      在当前行中的位置
         * @param lineNumber 操作的行数（从0开始）
         */
        void onMenuFocusChange(View view, IntroduceAndHomeBean.MenusBean menu, boolean focus, int index, int lineNumber);

        /**
         * 主界面某个菜单点击后
         *
         * @param menu       菜单
         * @param menuIndex  菜单所在原始列表的位置
         * @param clickIndex 实际的应该点击的位置
         * @param lineNumber 实际点击的是第几行（第一行为 0）
         */
        void onMainMenuClick(IntroduceAndHomeBean.MenusBean menu, int menuIndex, int clickIndex, int lineNumber);
    }

    /**
     * 创建未选择的自定义菜单
     */
    private IntroduceAndHomeBean.MenusBean createMenu(int id) {
        // Both padding kinds get the same locked label; only viewId tells them apart.
        IntroduceAndHomeBean.MenusBean menusBean = new IntroduceAndHomeBean.MenusBean();
        IntroduceAndHomeBean.MenusBean.LanguageBean languageBean = new IntroduceAndHomeBean.MenusBean.LanguageBean();
        languageBean.en_zh = "未解锁";
        languageBean.en_us = "Not unlocked";
        menusBean.name = languageBean;
        menusBean.viewId = id;
        return menusBean;
    }
}
