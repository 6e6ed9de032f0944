/*
 * Drives a hospital-style home screen built on BaseMultiLineMenuHomeActivity, filling its views
 * from the shared homeConfig and homeLanguage state. init runs the base setup, then builds the
 * bottom menu and the phone line, but only when homeConfig is present. createMenuView and
 * getLineLayoutParams supply the view and the sizing for each menu item, and updateCustomMenuItem
 * rewrites an existing item in place. Clock, weather, Wi-Fi and language text arrive through
 * overridden callbacks. The background banner is rebuilt on each resume and its autoplay is
 * stopped on each pause.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ScreenUtils;

import java.util.List;

public class HospitalStyle5Activity extends BaseMultiLineMenuHomeActivity {

    private static final String TAG = "HospitalStyle5";
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;

    @BindView(R.id.banner)
    Banner bgBanner;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;

    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    private long mNtpTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style5;
    }

    private void initBanner(){
        // Null-safe on both homeConfig and its image list. With no images the banner is left
        // untouched.
        final List<String> bgImgs = homeConfig != null ? homeConfig.bgimg : null;
        if(bgImgs != null && !bgImgs.isEmpty()){
            initBanner(bgBanner, bgImgs);
        }
    }

    /**
     * 底部子菜单
     */
    private void initBottomMenu() {
        // Requires homeConfig to be non-null; init returns before calling this when it is null.
        layoutDefaultMenuLines(homeConfig.menus, 1,
                homeConfig.placeholder,
                6, language, R.id.iv_hotel_menu_icon, bottomMenu);
        // Moves focus into the bottom menu after a delay rather than at once, so remote navigation
        // starts there.
        requestFocusDelayed(bottomMenu);
    }

    private void updateUI(){
        // Hides both phone views when there is no welcome or manager entry. Otherwise the language
        // picks the text: en_zh when the language equals LANGUAGE_1_NAME, and en_us for any other
        // value.
        if(homeConfig.welcome == null || homeConfig.welcome.HotelManager == null){
            tvTel.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
        }else{
            tvTel.setText(language.equals(ConstantValue.LANGUAGE_1_NAME)?homeConfig.welcome.HotelManager.en_zh:homeConfig.welcome.HotelManager.en_us);
            tvTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String name, @DrawableRes int resId, Drawable drawable, int index) {
        // Inflated with attachToRoot false, using bottomMenu only for its layout parameters. The
        // returned view is not yet a child, so the caller decides where it goes.
        View contentView = inflater.inflate(R.layout.item_hotel_menu,
                bottomMenu, false);
        final TextView tvTitle = contentView.findViewById(R.id.tv_hotel_menu_title);
        final ImageView ivIcon = contentView.findViewById(R.id.iv_hotel_menu_icon);

        tvTitle.setText(name);
        // A resource id above zero takes precedence over the drawable. If neither is given, the
        // icon keeps whatever the item layout declares.
        if (resId>0) {
            ivIcon.setImageResource(resId);
        }else if(drawable != null){
            ivIcon.setImageDrawable(drawable);
        }
        // Focusable in both modes so a remote's D-pad can move between menu items.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        return contentView;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int index) {

        // Splits the screen width, less the px200 dimension, into seven equal slots using integer
        // division. For example, a 1920-pixel screen with a 200-pixel dimension gives (1920 - 200)
        // / 7 = 245 pixels per item. The index argument does not change the result.
        final int itemWidth = (ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px200))/7;

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置子view之间的间距
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
        params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        return params;
    }

    @Override
    protected void updateCustomMenuItem(String label, Drawable drawable, int lineIndex, int columnIndex) {
        // lineIndex is used as the child position in bottomMenu and columnIndex is ignored. An
        // index past the last child makes the call do nothing.
        final View itemView = lineIndex < bottomMenu.getChildCount()
                ? bottomMenu.getChildAt(lineIndex) : null;
        if(itemView == null ) return;
        final ImageView ivIcon = itemView.findViewById(R.id.iv_hotel_menu_icon);
        final TextView tvTitle = itemView.findViewById(R.id.tv_hotel_menu_title);

        tvTitle.setText(label);
        ivIcon.setImageDrawable(drawable);
    }

    @Override
    protected boolean isAdQueryEnabled() {
        return false;
    }

    @Override
    protected void setLogo(String logoImg) {
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    public void hideWifiInfo(){
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {

    }

    @Override
    public void onQueryAdFail() {

    }

    @Override
    public void init() {
        super.init();
        // super.init always runs first. A missing config shows a toast and returns before the
        // steps below, both of which dereference homeConfig.
        if(homeConfig == null){
            showNoDataToast();
            Log.i(TAG, "init: getSerializableExtra, config == null");
            return ;
        }
        initBottomMenu();
        updateUI();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // One timestamp feeds both lines, so the time and date shown always come from the same
        // moment. The date line joins the date and the time text with a single space.
        long nowTime = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(nowTime));
        tvDate.setText(formatHomeDate(nowTime) + " " + formatTimeText(nowTime));
    }

    @Override
    protected void reloadLanguageViews() {
        // homeLanguage may be null, in which case both labels keep their current text.
        if (null != homeLanguage) {
            tvOrientation.setText(homeLanguage.getKeyOrientation());
            tvOk.setText(homeLanguage.getKeyOk());
        }
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        setDefaultWifiTexts(tvWifiName, wifiName, tvWifiPwd, wifiPwd);
    }

    @Override
    public void updateWeatherState(String city, String scene, String temperature) {
        tvCity.setText(city);
        tvWeather.setText(scene);
        tvTemperature.setText(temperature);
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "医院风格5";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        // Returns TAG, so renaming the log tag also changes the English page name.
        return TAG;
    }

    @Override
    protected void onMenuClick(int menuPosition) {
        onMenuClickAt(menuPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with initBanner in onResume: autoplay stops while the screen is hidden and the
        // banner is rebuilt when it returns.
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
    }
}
