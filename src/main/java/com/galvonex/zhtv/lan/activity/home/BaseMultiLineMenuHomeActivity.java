/*
 * Lays out home menu entries across several rows of views, splitting them evenly, and ends each
 * row with either locked placeholders or custom slots that the user binds to installed apps.
 * layoutMenuLines drives the whole process: it rebuilds totalMenuList, then for each row creates
 * main-menu views and padding through the abstract createMenuView and getLineLayoutParams. Custom
 * slots keep their bound packages per row in totalCustomMenuList and take SPUtils key numbers from
 * mSavePosition, which keeps counting from row to row. Each view carries its row, index and key
 * number as tags, and the click, long-click and focus listeners read those tags back.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiLineMenuHomeActivity extends BaseMenuHomeActivity {
    private final String TAG = "BaseMultiLineMenu";
    /**
     * Main menus per row. A row gets an entry only when it has at least one menu, and empty rows
     * can only be the trailing ones, because earlier rows get the larger share.
     */
    private List<List<IntroduceAndHomeBean.MenusBean>> totalMenuList;
    /**
     * One list per initCustomMenu call, in row order, holding one bean per custom slot; a bean's
     * pakageName is set only when its slot is bound.
     */
    private List<List<IntroduceAndHomeBean.MenusBean>> totalCustomMenuList;
    /**
     * Next SPUtils key number for a custom slot. It starts at positionOffset and rises by one for
     * each slot across all rows.
     */
    private int mSavePosition = 0;
    private int mOtherCount = 0;

    /**
     * position is the slot index within the row's custom list. The view refresh gets the row-wide
     * index, while the bean records the package so a later click launches the app instead of
     * opening the picker. Negative lines are ignored.
     */
    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int position, int line) {
        if (line >= 0) {
            updateCustomMenuItem(appInfo.getName(), appInfo.getIcon(), getCustomMenuRealPosition(position, line), line);
            if (totalCustomMenuList != null && totalCustomMenuList.size() > line) {
                List<IntroduceAndHomeBean.MenusBean> customMenuList = totalCustomMenuList.get(line);
                if (position < customMenuList.size()) {
                    customMenuList.get(position).pakageName = appInfo.getPackageName();
                }
            }
        }
    }

    /**
     * 设置自定义菜单的监听
     */
    private void initCustomClickListener(View view, ViewGroup row) {
        //点击添加应用
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tags are set in initCustomMenu. A row index beyond the lists built so far
                // has no data, so the click is ignored.
                int customLinePosition = (int) view.getTag(R.id.custom_line_position);
                if (customLinePosition >= totalCustomMenuList.size()) {
                    return;
                }
                int customPosition = (int) view.getTag(R.id.custom_position);
                IntroduceAndHomeBean.MenusBean menusBean = totalCustomMenuList.get(customLinePosition).get(customPosition);
                if (menusBean == null) {
                    return;
                }
                //如果已经是安装了的app，则直接打开
                if (!TextUtils.isEmpty(menusBean.pakageName)) {
                    try {
                        AppUtils.launchApp(menusBean.pakageName);
                    } catch (Exception e) {
                        ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                    }
                } else {
                    //没有绑定的应用时，选择应用
                    int savePosition = (int) view.getTag(R.id.custom_save_position);
                    // The picker gets the slot, the row and the key number that initCustomMenu
                    // read this slot's saved package from.
                    showAppPickerDialog(customPosition, customLinePosition, String.valueOf(savePosition));
                }
            }
        });
        //长按重新选择应用
        view.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press opens the picker even for a bound slot, so the user can rebind it.
            @Override
            public boolean onLongClick(View view) {
                int line = (int) view.getTag(R.id.custom_line_position);
                int position = (int) view.getTag(R.id.custom_position);
                int savePosition = (int) view.getTag(R.id.custom_save_position);
                showAppPickerDialog(position, line, String.valueOf(savePosition));
                return true;
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int line = (int) view.getTag(R.id.custom_line_position);
                int position = (int) view.getTag(R.id.custom_position);
                // Focus reports the row-wide index, the same one updateCustomMenuItem receives.
                int realPosition = getCustomMenuRealPosition(position, line);
                onMenuFocusChanged(view, hasFocus, realPosition, line);
            }
        });
    }

    /**
     * Custom slots follow the row's main menus, so their row-wide index is the slot index plus the
     * main-menu count. E.g. 3 main menus and slot 1 give 4. A row with no entry in totalMenuList
     * has no main menus, so the slot index is returned unchanged.
     */
    private int getCustomMenuRealPosition(int position, int line) {
        if (line < totalMenuList.size()) {
            return position + totalMenuList.get(line).size();
        } else {
            return position;
        }
    }

    /**
     * customMenuNum is the total length wanted for the row, so only customMenuNum minus the row's
     * main-menu count slots are added. E.g. 5 with 3 main menus adds 2 slots; a row already that
     * long gets none.
     */
    private void initCustomMenu(ViewGroup customRow, int customMenuNum, String language, int line) {
        int size = totalMenuList.size() <= line ? 0 : totalMenuList.get(line).size();
        if (totalCustomMenuList == null) {
            totalCustomMenuList = new ArrayList<>();
        }
        if (customMenuNum > size) {
            List<IntroduceAndHomeBean.MenusBean> customMenuList = new ArrayList<>();
            for (int i = 0; i < customMenuNum - size; i ++) {
                // Each slot reads its saved package under the current running key number.
                String packageName = SPUtils.getInstance().getString(
                        "custom_menu_" + mSavePosition);
                View customView;
                IntroduceAndHomeBean.MenusBean customClearMenuBean = new IntroduceAndHomeBean.MenusBean();
                if (TextUtils.isEmpty(packageName)) {
                    customView = createMenu(
                            language.equals("zh") ? "未解锁" : "Not unlocked",
                            R.drawable.ic_app_add,
                            line);
                } else {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                    // A saved package that no longer resolves to an app is shown as an empty add
                    // slot, and its key is removed.
                    if (appInfo == null) {
                        customView = createMenu(
                                language.equals("zh") ? "未解锁" : "Not unlocked",
                                R.drawable.ic_app_add,
                                line);
                        SPUtils.getInstance().remove(
                                "custom_menu_" + mSavePosition);
                    } else {
                        customClearMenuBean.pakageName = packageName;
                        customView = createMenu(appInfo.getName(), appInfo.getIcon(), line);
                    }
                }

                // A bean is added for every slot, bound or not, so its list index equals the
                // custom_position tag.
                customMenuList.add(customClearMenuBean);
                customView.setTag(R.id.custom_position, i);
                customView.setTag(R.id.custom_save_position, mSavePosition);
                customView.setTag(R.id.custom_line_position, line);
                initCustomClickListener(customView, customRow);
                //获取参数
                LinearLayout.LayoutParams layoutParams = getLineLayoutParams(line);
                customRow.addView(customView, layoutParams);
                // The key number rises for bound and empty slots alike, so key numbers stay in
                // line with slot order across rows.
                mSavePosition++;
            }
            totalCustomMenuList.add(customMenuList);
        } else {
            // A full row still gets an empty list, so the indexes keep matching row numbers.
            totalCustomMenuList.add(new ArrayList<>());
        }
    }

    /**
     * 刷新自定义菜单
     */
    protected abstract void updateCustomMenuItem(String appName, Drawable icon, int position, int line);

    /**
     * Called with a row-wide index for custom and locked slots, but with the in-row index for main
     * menus.
     */
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position, int line) {
        // 默认实现为空，子类可根据需要重写
    }

    /**
     * 将菜单平均分配到各行并添加到布局
     */
    protected void layoutMenuLines(List<IntroduceAndHomeBean.MenusBean> showMenus,
                                   int positionOffset,// 自定义菜单保存序号的起始偏移
                                   int totalLineCount,
                                   int menuType,
                                   int defaultMenuNum,
                                   String language,
                                   int imgRes,
                                   ViewGroup... rows) {
        // A null list is treated as empty, so every row gets only padding.
        if (showMenus == null) {
            showMenus = new ArrayList<>();
        }
        totalMenuList = new ArrayList<>(totalLineCount);
        // Menus are split evenly, and the remainder goes one each to the first rows. E.g. 7 menus
        // over 3 rows gives 3, 2, 2. totalLineCount must be positive (0 throws ArithmeticException
        // here), and rows must hold at least totalLineCount groups.
        int avarageNum = showMenus.size() / totalLineCount;
        int left = showMenus.size() % totalLineCount;
        // Both counters start at positionOffset, so key numbering can continue after slots laid
        // out elsewhere.
        mOtherCount = positionOffset;
        mSavePosition = positionOffset;
        int startIndex = 0;
        int currenctNum;
        for (int i = 0; i < totalLineCount; i ++) {
            //计算当前行的菜单数量
            if (left > 0) {
                currenctNum = avarageNum + 1;
                left = left - 1;
            } else {
                currenctNum = avarageNum;
            }
            // A row with no menus gets no totalMenuList entry; getCustomMenuRealPosition and
            // initCustomMenu treat that as a size of 0.
            if (currenctNum > 0) {
                // The sublist bounds stay in range because the per-row counts add up to
                // showMenus.size().
                List<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(showMenus.subList(startIndex, startIndex + currenctNum));
                startIndex += menuList.size();
                totalMenuList.add(menuList);
                initMainMenu(menuList, rows[i], language, imgRes, i);
            }
            //添加更多菜单
            if (menuType == 1) {
                initDefaultMenu(rows[i], defaultMenuNum, language, i);
            } else if (menuType == 2) {
                initCustomMenu(rows[i], defaultMenuNum, language, i);
            }
        }
    }


    /**
     * 不带偏移地将菜单分配到各行
     */
    protected void layoutDefaultMenuLines(List<IntroduceAndHomeBean.MenusBean> showMenus,
                                          int totalLineCount,
                                          int menuType,
                                          int defaultMenuNum,
                                          String language,
                                          int imgRes,
                                          ViewGroup... rows) {
        // Same layout, with custom key numbers starting at 0.
        layoutMenuLines(showMenus, 0, totalLineCount, menuType,
                defaultMenuNum, language, imgRes, rows);
    }

    /**
     * 添加默认的菜单
     */
    private void initDefaultMenu(ViewGroup customRow, int customMenuNum, String language, int line) {
        // Like initCustomMenu, this pads the row up to customMenuNum, but with locked views that
        // have no click handling and only a plain Integer tag.
        int size = totalMenuList.size() <= line ? 0 : totalMenuList.get(line).size();
        //添加更多菜单
        if (customMenuNum > size) {
            for (int i = 0; i < customMenuNum - size; i ++) {
                View customView = createMenu(
                        language.equals("zh") ? "未解锁" : "Not unlocked",
                        R.drawable.ic_app_add,
                        line);
                // The plain tag is the slot index, which the focus listener maps to a row-wide
                // index.
                customView.setTag(i);
                customView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (view.getTag() instanceof Integer) {
                            int position = (int) view.getTag();
                            int realPosition = getCustomMenuRealPosition(position, line);
                            onMenuFocusChanged(view, hasFocus, realPosition, line);
                        }
                    }
                });
                //获取参数
                LinearLayout.LayoutParams layoutParams = getLineLayoutParams(line);
                customRow.addView(customView, layoutParams);
            }
        }
    }

    //添加主页菜单
    private void initMainMenu(List<IntroduceAndHomeBean.MenusBean> menuList, ViewGroup row, String
            language, int imgRes, int line) {
        // Icons are cached under a ZhHome folder in internal app storage; mkdir creates only that
        // last folder, and its result is only logged.
        String homeIconPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(homeIconPath);
        if (!file.exists()) {
            boolean created = file.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + created);
        }
        for (int i = 0; i < menuList.size(); i ++) {
            IntroduceAndHomeBean.MenusBean menuBean = menuList.get(i);
            //创建菜单view
            View menuView = createMenu(
                    language.equals("zh")
                            ? menuBean.name.en_zh : menuBean.name.en_us,
                    line);
            // imgRes is the id of the icon ImageView inside the view built by createMenuView.
            ImageView menuImg = (ImageView) menuView.findViewById(imgRes);
            setMenuIcon(menuBean, menuImg, homeIconPath);
            //初始化
            menuView.setTag(R.id.custom_position, i);
            menuView.setTag(R.id.custom_line_position, line);
            // The bean is kept on the view so the focus listener can swap its logo without looking
            // it up.
            menuView.setTag(R.id.custom_data, menuBean);
            //设置监听
            initMainMenuListener(menuView, homeIconPath, menuImg, line);
            //获取参数
            LinearLayout.LayoutParams layoutParams = getLineLayoutParams(line);
            row.addView(menuView, layoutParams);
        }
    }

    //设置主页菜单监听
    private void initMainMenuListener(View menuView, String homeIconPath, ImageView menuImg, int line) {
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.custom_position);
                // This local line comes from the tag and shadows the method parameter; both hold
                // the same row.
                int line = (int) view.getTag(R.id.custom_line_position);
                // 加上前面各行的菜单数量，得到总位置
                if (line > 0 && totalMenuList != null && line < totalMenuList.size()) {
                    for (int i = 0; i < line; i ++) {
                        position += totalMenuList.get(i).size();
                    }
                }
                onMenuClick(position);
            }
        });
        // The view is focusable in touch mode too, so the focus listener and its logo swap also
        // run there.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        menuView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Object positionObj = view.getTag(R.id.custom_position);
                int position = positionObj instanceof Integer ? (int) positionObj : -1;
                // Listeners get the in-row index here, not a row-wide one.
                onMenuFocusChanged(view, hasFocus, position, line);
                Object dataObj = view.getTag(R.id.custom_data);
                if (!(dataObj instanceof IntroduceAndHomeBean.MenusBean)) {
                    return;
                }
                IntroduceAndHomeBean.MenusBean menuBean = (IntroduceAndHomeBean.MenusBean) dataObj;
                // updateMenuLogo switches the icon to match the focus state, using the same cache
                // folder.
                updateMenuLogo(menuBean, menuImg, hasFocus, homeIconPath);
            }
        });
    }

    /**
     * 创建一个菜单显示布局
     *
     * @param menuName     菜单名称
     * @param icon         菜单图标资源
     * @param iconResource 菜单图标
     */
    protected abstract View createMenuView(String menuName, @DrawableRes int icon, Drawable iconResource, int line);

    /**
     * 0 means no drawable resource and null means no Drawable. The abstract createMenuView receives
     * whichever icon is given.
     */
    private View createMenu(String menuName, int line) {
        return createMenuView(menuName, 0, null, line);
    }

    private View createMenu(String menuName, @DrawableRes int defaultIcon, int line) {
        return createMenuView(menuName, defaultIcon, null, line);
    }

    private View createMenu(String menuName, Drawable icon, int line) {
        return createMenuView(menuName, 0, icon, line);
    }

    /**
     * 获取每行的布局参数
     *
     * @return LinearLayout.LayoutParams
     */
    protected abstract LinearLayout.LayoutParams getLineLayoutParams(int line);

    /**
     * Receives the menu's index in the full showMenus list, because rows are consecutive slices of
     * it and the click handler adds the earlier rows' sizes.
     */
    protected abstract void onMenuClick(int position);
}
