/*
 * A home screen showing a clock, a date line, a scrolling text ad, a rotating background banner
 * and a grid of menu entries; Wi-Fi and weather display are turned off here. init calls
 * setupUIData, which builds the grid from homeConfig.menus passed through fillMenuList, sizes the
 * grid from its column count and attaches listeners. Selection marks one bean focused so its
 * highlighted logo is drawn, and a key listener wraps D-pad moves at the grid edges. Clicks launch
 * an app, open a custom-app picker or open the menu item. Time is refreshed through onQueryTime
 * and shown by updateTime. The banner starts in onResume and stops its autoplay in onPause.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseGridMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.BaseQuickAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.ArrayList;
import java.util.List;

public class HotelRomeV5Activity extends BaseGridMenuHomeActivity
{

    private static final String TAG = "HotelRomeV5";
    /**
     * These view fields are filled by HotelRomeV5Activity_ViewBinding from the matching layout ids
     * and set to null when it unbinds.
     */
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date_week)
    TextView tvDateWeek;
    @BindView(R.id.banner_bg)
    Banner bgBanner;
    @BindView(R.id.gv_menus)
    GridView gridView;

    /**
     * Created in setupUIData and null until then; the selection and focus listeners read it.
     */
    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;
    /**
     * Holds the result of NtpTimeUtils.getTimeFromNtpServer, refreshed in onLoadInBackground and
     * onQueryTime.
     */
    private long mNtpTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_rome_v5;
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // 无天气信息
        return false;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "罗马V5";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Rome V5";
    }

    @Override
    protected void onLoadInBackground() {
        mNtpTime = NtpTimeUtils.getTimeFromNtpServer();
    }

    @Override
    public void init() {
        super.init();

        // setupUIData reads homeConfig, language and activity, so it runs after super.init.
        setupUIData();
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        // 本主页隐藏WiFi信息显示
    }

    @Override
    public void hideWifiInfo() {
        // 本主页隐藏WiFi信息显示
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        // 本主页隐藏天气信息显示
    }

    private void setupUIData() {
        // The clock is filled before the menu check, so time and date still show when there are no
        // menus.
        updateTime();

        List<IntroduceAndHomeBean.MenusBean> menusBeans = homeConfig.menus;
        // With no menus, no adapter or listeners are attached, mMenuAdapter stays null and the
        // grid gets no delayed focus request.
        if (menusBeans == null || menusBeans.size() == 0) return;
        // This is a separate list, so adding or removing entries leaves homeConfig.menus' own list
        // unchanged. The MenusBean objects are shared, though, so the focused flags set later also
        // land on the config's beans.
        List<IntroduceAndHomeBean.MenusBean> displayMenus = new ArrayList<>(menusBeans);
        // The value fillMenuList returns becomes the grid's column count.
        int menuClounm = fillMenuList(menusBeans, displayMenus, homeConfig.placeholder, 4, 8);
        gridView.setNumColumns(menuClounm);
        int iconWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px500);
        // The width scales with the column count over 4. For example, with a 1920-pixel screen and
        // px500 resolving to 500, iconWidth is 1420. Four columns give a width of 1420 and two
        // columns give 710.
        gridView.getLayoutParams().width = (int) (iconWidth * 1.0f * menuClounm / 4f);
        mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_menu_rome_v5, displayMenus)
        {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // When language equals LANGUAGE_1_NAME the en_zh name is shown; otherwise the
                // en_us name is shown.
                helper.setText(R.id.tv_menu_name, language.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh: item.name.en_us);
                switch (item.viewId) {
                    case -2:
                        // 自定义APP
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            // A custom slot with a package shows the app's own icon. Without one
                            // it shows the same add icon as an uninitialized slot.
                            helper.setImageDrawable(R.id.iv_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    case -1:
                        // 未初始化键位
                        helper.setImageResource(R.id.iv_menu_icon, R.drawable.ic_app_add);
                        break;
                    default:
                        // 普通键位
                        if (!TextUtils.isEmpty(item.gain_logo)) {
                            // gain_logo is used only while the item is focused. When gain_logo is
                            // empty, the plain logo shows whether or not the item is focused.
                            helper.setImageUrl(R.id.iv_menu_icon, item.focused ? item.gain_logo : item.logo);
                        } else {
                            helper.setImageUrl(R.id.iv_menu_icon, item.logo);
                        }
                        break;
                }
            }
        };
        gridView.setAdapter(mMenuAdapter);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Exactly the selected position gets focused set to true. notifyDataSetChanged
                // then re-runs convert, so the logos swap.
                List<IntroduceAndHomeBean.MenusBean> beans = mMenuAdapter.getDataList();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).focused = (i == position);
                }
                mMenuAdapter.notifyDataSetChanged();

                // A new key listener replaces the old one on every selection and captures this
                // position, so keys are judged against the latest selection. It returns false, so
                // the GridView still gets the key for its own handling.
                parent.setOnKeyListener(new GridView.OnKeyListener()
                {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_DOWN://返回到第一个
                                    // Pressing down in the last four positions jumps to the
                                    // matching slot in the first four. For example, with 10 items,
                                    // position 8 (size minus 2) selects 2.
                                    if (position == beans.size() - 4) {
                                        gridView.setSelection(0);
                                    }
                                    if (position == beans.size() - 3) {
                                        gridView.setSelection(1);
                                    }
                                    if (position == beans.size() - 2) {
                                        gridView.setSelection(2);
                                    }
                                    if (position == beans.size() - 1) {
                                        gridView.setSelection(3);
                                    }
                                    break;
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                    // Positions 0, 4 and 8 wrap left to 3, 7 and 11. For example,
                                    // position 4 goes to 7.
                                    if (position % 4 == 0) { // 从第一列到第4列，（也就是3/7/11）
                                        gridView.setSelection(position + 3);
                                    }
                                    break;
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                    // The test holds only when position % 4 is 3, the last column.
                                    // That item wraps right to the row's first item, so position 7
                                    // goes to 4.
                                    if ((position % 4 + 1) % 4 == 0) {
                                        gridView.setSelection(position - 3);
                                    }
                                    break;

                            }

                        }
                        return false;
                    }


                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the grid loses focus, every focused flag is cleared, so no item keeps its
                // highlighted logo.
                if (!hasFocus) {
                    for (IntroduceAndHomeBean.MenusBean pais : mMenuAdapter.getDataList()) {
                        pais.focused = false;
                    }
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // displayMenus is the same list the adapter holds, so click positions match the
                // shown items.
                IntroduceAndHomeBean.MenusBean menu = displayMenus.get(position);
                switch (menu.viewId) {
                    case -2:
                        if (!TextUtils.isEmpty(menu.pakageName)) {
                            try {
                                // A launch failure is caught and shown as a toast instead of
                                // crashing. An empty custom slot opens the picker, indexed by
                                // countCustomMenus(position).
                                AppUtils.launchApp(menu.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        } else {
                            showCustomAppPicker(countCustomMenus(position));
                        }
                        break;
                    // Clicking an uninitialized slot does nothing.
                    case -1:
                        break;
                    default:
                        onMenuClick(displayMenus, position);
                        break;
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean menu = displayMenus.get(position);
                // A long press on any custom slot opens the picker, even one that already has an
                // app, so its app can be replaced. Returning true consumes the press; other slots
                // return false.
                if (menu.viewId == -2) {
                    showCustomAppPicker(countCustomMenus(position));
                    return true;
                } else {
                    return false;
                }
            }
        });

        requestFocusDelayed(gridView);
    }

    private void onMenuClick(List<IntroduceAndHomeBean.MenusBean> displayMenus, int position) {
        openMenuItem(displayMenus, position);
    }

    @Override
    protected void onQueryTime() {
        mNtpTime = NtpTimeUtils.getTimeFromNtpServer();
        // serverTime is reloaded from the stored SERVER_TIME value, which updateTime reads through
        // getServerTimeOrNow.
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // One reference time feeds both text views, so the clock and the date line agree.
        long refer = getServerTimeOrNow();

        tvTime.setText(formatHourMinute(refer));
        tvDateWeek.setText(formatHomeDate(refer) + " " + formatTimeText(refer));
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean adBean) {
        showMarqueeAd(adBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's layout space, so the surrounding views do
        // not shift.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCustomMenuChanged(int position) {
        // to update the app menu UI
        ((BaseQuickAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner restarts on every resume, paired with stopAutoPlay in onPause.
        initBanner();
    }

    private void initBanner() {
        List<String> bgImages = homeConfig.bgimg;
        // With no background images the banner is left untouched, though onPause still calls
        // stopAutoPlay on it.
        if (bgImages == null || bgImages.isEmpty()) return;

        initBanner(this.bgBanner, bgImages);
    }

    @Override
    protected void onPause() {
        super.onPause();

        bgBanner.stopAutoPlay();
    }

}
