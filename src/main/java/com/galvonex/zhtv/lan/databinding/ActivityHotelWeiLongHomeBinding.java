/*
 * Inflates activity_hotel_wei_long_home and collects twenty-five of its views into one binding
 * whose root is a ConstraintLayout. Both inflate methods funnel into bind, which resolves each id
 * in a fixed sequence, casts the result to the field type and continues only while results are
 * non-null. The private constructor is reached only when every lookup succeeds, so a returned
 * binding has no null field. On the first null, the labeled block exits with id still holding the
 * failed resource, and that id is converted to its name for the exception. Three of the bound
 * views are ConstraintLayout Barrier helpers rather than visible content.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 酒店主页布局的视图绑定类
 * <p>
 * 该类实现了ViewBinding接口，用于绑定activity_hotel_wei_long_home.xml布局中的所有视图组件。
 * 通过视图绑定，可以直接访问布局中的视图。
 * </p>
 * <p>
 * 主要功能：
 * - 绑定酒店主页布局中的所有UI组件
 * - 提供类型安全的视图访问方式
 * - 简化了视图初始化代码，提高了开发效率
 * </p>
 * <p>
 * 使用方法：
 * 1. 在Activity中初始化该绑定类：
 *    ActivityHotelWeiLongHomeBinding binding = ActivityHotelWeiLongHomeBinding.inflate(getLayoutInflater());
 * 2. 获取根视图并设置为Activity的内容视图：
 *    setContentView(binding.getRoot());
 * 3. 直接通过binding对象访问布局中的视图组件
 * </p>
 */
public final class ActivityHotelWeiLongHomeBinding implements ViewBinding {
    /**
     * 根视图，对应布局文件中的ConstraintLayout
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 第一广告轮播视图
     */
    @NonNull
    public final Banner bannerAd1;

    /**
     * 第二广告轮播视图
     */
    @NonNull
    public final Banner bannerAd2;

    /**
     * 主页轮播视图
     */
    @NonNull
    public final Banner bannerHome;

    /**
     * 时间屏障
     * 用于约束时间相关视图的位置
     */
    @NonNull
    public final Barrier barrierTime;

    /**
     * 天气屏障
     * 用于约束天气相关视图的位置
     */
    @NonNull
    public final Barrier barrierWeather;

    /**
     * WiFi屏障
     * 用于约束WiFi相关视图的位置
     */
    @NonNull
    public final Barrier barrierWifi;

    /**
     * 时间区域垂直分隔线
     */
    @NonNull
    public final View dividerVerticalTime;

    /**
     * 天气区域垂直分隔线
     */
    @NonNull
    public final View dividerVerticalWeather;

    /**
     * 第一广告容器
     */
    @NonNull
    public final FrameLayout flAd1Container;

    /**
     * 第二广告容器
     */
    @NonNull
    public final FrameLayout flAd2Container;

    /**
     * 内容显示容器
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * 菜单容器
     */
    @NonNull
    public final FrameLayout flMenu;

    /**
     * 页面背景图片视图
     */
    @NonNull
    public final ImageView ivBackground;

    /**
     * 酒店Logo显示区
     * 显示酒店标识图片
     */
    @NonNull
    public final ImageView ivHomeLogo;

    /**
     * 第一天气图标
     * 显示天气状况图标
     */
    @NonNull
    public final ImageView ivWeatherIcon1;

    /**
     * 第二天气图标
     */
    @NonNull
    public final ImageView ivWeatherIcon2;

    /**
     * 欢迎页Logo
     */
    @NonNull
    public final ImageView ivWelcomeLogo;

    /**
     * 滚动文本视图
     * 用于显示滚动文字
     */
    @NonNull
    public final TvMarqueeText2 marqueeText;

    /**
     * 底部菜单RecyclerView
     * 使用TVRecyclerView实现电视专用的可滚动菜单
     */
    @NonNull
    public final TVRecyclerView recyclerBottomMenu;

    /**
     * 当前日期显示文本
     */
    @NonNull
    public final TextView tvDaytime;

    /**
     * 当前时间显示文本
     */
    @NonNull
    public final TextView tvTime;

    /**
     * 天气信息显示文本
     */
    @NonNull
    public final TextView tvWeather;

    /**
     * WiFi账户名显示文本
     * 显示连接WiFi的账户名称
     */
    @NonNull
    public final TextView tvWifiAccount;

    /**
     * WiFi密码显示文本
     * 显示连接WiFi的密码
     */
    @NonNull
    public final TextView tvWifiPwd;

    /**
     * Logo分隔线
     */
    @NonNull
    public final View viewLogoDivider;

    /**
     * 私有构造函数，初始化所有视图组件引用
     * <p>
     * 该构造函数仅由bind方法使用，用于在视图绑定过程中创建ActivityHotelWeiLongHomeBinding实例，
     * 并将布局中的所有视图组件引用存储到该对象中。
     * </p>
     *
     * @param rootView 根视图
     * @param bannerAd1 第一广告轮播视图
     * @param bannerAd2 第二广告轮播视图
     * @param bannerHome 主页轮播视图
     * @param barrierTime 时间屏障
     * @param barrierWeather 天气屏障
     * @param barrierWifi WiFi屏障
     * @param dividerVerticalTime 时间区域垂直分隔线
     * @param dividerVerticalWeather 天气区域垂直分隔线
     * @param flAd1Container 第一广告容器
     * @param flAd2Container 第二广告容器
     * @param flContent 内容显示容器
     * @param flMenu 菜单容器
     * @param ivBackground 页面背景图片视图
     * @param ivHomeLogo 酒店Logo显示区
     * @param ivWeatherIcon1 第一天气图标
     * @param ivWeatherIcon2 第二天气图标
     * @param ivWelcomeLogo 欢迎页Logo
     * @param marqueeText 滚动文本视图
     * @param recyclerBottomMenu 底部菜单RecyclerView
     * @param tvDaytime 当前日期显示文本
     * @param tvTime 当前时间显示文本
     * @param tvWeather 天气信息显示文本
     * @param tvWifiAccount WiFi账户名显示文本
     * @param tvWifiPwd WiFi密码显示文本
     * @param viewLogoDivider Logo分隔线
     */
    private ActivityHotelWeiLongHomeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Banner bannerAd1,
        @NonNull Banner bannerAd2,
        @NonNull Banner bannerHome,
        @NonNull Barrier barrierTime,
        @NonNull Barrier barrierWeather,
        @NonNull Barrier barrierWifi,
        @NonNull View dividerVerticalTime,
        @NonNull View dividerVerticalWeather,
        @NonNull FrameLayout flAd1Container,
        @NonNull FrameLayout flAd2Container,
        @NonNull FrameLayout flContent,
        @NonNull FrameLayout flMenu,
        @NonNull ImageView ivBackground,
        @NonNull ImageView ivHomeLogo,
        @NonNull ImageView ivWeatherIcon1,
        @NonNull ImageView ivWeatherIcon2,
        @NonNull ImageView ivWelcomeLogo,
        @NonNull TvMarqueeText2 marqueeText,
        @NonNull TVRecyclerView recyclerBottomMenu,
        @NonNull TextView tvDaytime,
        @NonNull TextView tvTime,
        @NonNull TextView tvWeather,
        @NonNull TextView tvWifiAccount,
        @NonNull TextView tvWifiPwd,
        @NonNull View viewLogoDivider
    ) {
        // Stores the twenty-five references without checking them. Nullness is enforced by bind
        // alone, the only caller since the constructor is private.
        this.rootView = rootView;
        this.bannerAd1 = bannerAd1;
        this.bannerAd2 = bannerAd2;
        this.bannerHome = bannerHome;
        this.barrierTime = barrierTime;
        this.barrierWeather = barrierWeather;
        this.barrierWifi = barrierWifi;
        this.dividerVerticalTime = dividerVerticalTime;
        this.dividerVerticalWeather = dividerVerticalWeather;
        this.flAd1Container = flAd1Container;
        this.flAd2Container = flAd2Container;
        this.flContent = flContent;
        this.flMenu = flMenu;
        this.ivBackground = ivBackground;
        this.ivHomeLogo = ivHomeLogo;
        this.ivWeatherIcon1 = ivWeatherIcon1;
        this.ivWeatherIcon2 = ivWeatherIcon2;
        this.ivWelcomeLogo = ivWelcomeLogo;
        this.marqueeText = marqueeText;
        this.recyclerBottomMenu = recyclerBottomMenu;
        this.tvDaytime = tvDaytime;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
        this.tvWifiAccount = tvWifiAccount;
        this.tvWifiPwd = tvWifiPwd;
        this.viewLogoDivider = viewLogoDivider;
    }

    /**
     * 获取该绑定类对应的根视图
     * <p>
     * 返回布局文件中最外层的ConstraintLayout视图，
     * 通常用于将其设置为Activity的内容视图。
     * </p>
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // ViewBinding declares a View return, and this narrows it to the stored ConstraintLayout,
        // so callers can use constraint-specific APIs without casting.
        return rootView;
    }

    /**
     * 使用指定的LayoutInflater创建并初始化视图绑定实例
     * <p>
     * 会将activity_hotel_wei_long_home.xml布局加载到内存中，
     * 并绑定布局中的所有视图组件。相当于调用
     * ActivityHotelWeiLongHomeBinding.inflate(inflater, null, false).
     * </p>
     *
     * @param inflater 用于加载布局的LayoutInflater实例
     * @return 新创建的绑定实例
     */
    @NonNull
    public static ActivityHotelWeiLongHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes. Whoever adds the
        // view later, such as setContentView, supplies its layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定的LayoutInflater创建并初始化视图绑定实例
     * <p>
     * 会将activity_hotel_wei_long_home.xml布局加载到内存中，
     * 并绑定布局中的所有视图组件。可选择是否将加载的布局添加到父视图。
     * </p>
     *
     * @param inflater 用于加载布局的LayoutInflater实例
     * @param parent 要附加布局的父视图，可能为null
     * @param attachToParent 是否将加载的布局附加到父视图
     * @return 新创建的绑定实例
     */
    @NonNull
    public static ActivityHotelWeiLongHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, so the inflater returns the layout root and not parent.
        // parent still lets the inflater create layout parameters matching the parent's type.
        View root = inflater.inflate(R.layout.activity_hotel_wei_long_home, parent, false);
        // A true flag with a null parent throws NullPointerException at the addView call below.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing, the exception propagates while the
        // root remains inside parent.
        return bind(root);
    }

    /**
     * 将指定的根视图绑定到该绑定类实例
     * <p>
     * 通过findViewById()查找布局中所有被引用的视图，并将它们存储到对应的成员变量中。
     * </p>
     *
     * @param rootView 指定的根视图
     * @return 新创建的绑定实例，所有视图组件引用已初始化
     * @throws NullPointerException 当布局中缺少某个视图组件时抛出
     */
    @NonNull
    public static ActivityHotelWeiLongHomeBinding bind(@NonNull View rootView) {
        // 依次查找并绑定所有视图组件
        int id;
        // The label and the String declared after the block share the name missingId without
        // clashing, because Java keeps labels and variables in separate namespaces. The label
        // marks the one exit that every failed lookup uses.
        missingId: {
            // 绑定第一广告轮播视图
            id = R.id.banner_ad1;
            // Casting a null result is allowed, so a missing banner reaches the null check. A view
            // under banner_ad1 of another class would instead throw ClassCastException on this
            // line.
            Banner bannerAd1 = (Banner) rootView.findViewById(id);
            // This runtime test is what keeps the constructor's @NonNull parameters true; the
            // annotation by itself enforces nothing when the code runs.
            if (bannerAd1 == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定第二广告轮播视图
            id = R.id.banner_ad2;
            Banner bannerAd2 = (Banner) rootView.findViewById(id);
            if (bannerAd2 == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定主页轮播视图
            id = R.id.banner_home;
            Banner bannerHome = (Banner) rootView.findViewById(id);
            if (bannerHome == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定时间屏障
            id = R.id.barrier_time;
            // A Barrier is a ConstraintLayout helper that still sits in the view tree as a View,
            // so findViewById returns it like any child. Its absence fails bind just as a missing
            // visible view would.
            Barrier barrierTime = (Barrier) rootView.findViewById(id);
            if (barrierTime == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定天气屏障
            id = R.id.barrier_weather;
            Barrier barrierWeather = (Barrier) rootView.findViewById(id);
            if (barrierWeather == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定WiFi屏障
            id = R.id.barrier_wifi;
            Barrier barrierWifi = (Barrier) rootView.findViewById(id);
            if (barrierWifi == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定时间区域垂直分隔线
            id = R.id.divider_vertical_time;
            // Kept as a plain View with no cast, so any view class may carry
            // divider_vertical_time.
            View dividerVerticalTime = rootView.findViewById(id);
            if (dividerVerticalTime == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定天气区域垂直分隔线
            id = R.id.divider_vertical_weather;
            View dividerVerticalWeather = rootView.findViewById(id);
            if (dividerVerticalWeather == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定第一广告容器
            id = R.id.fl_ad1_container;
            // The ad containers, content and menu holders are cast to FrameLayout exactly, so the
            // layout must use FrameLayout or a subclass under these ids.
            FrameLayout flAd1Container = (FrameLayout) rootView.findViewById(id);
            if (flAd1Container == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定第二广告容器
            id = R.id.fl_ad2_container;
            FrameLayout flAd2Container = (FrameLayout) rootView.findViewById(id);
            if (flAd2Container == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定内容显示容器
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定菜单容器
            id = R.id.fl_menu;
            FrameLayout flMenu = (FrameLayout) rootView.findViewById(id);
            if (flMenu == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定页面背景图片视图
            id = R.id.iv_background;
            ImageView ivBackground = (ImageView) rootView.findViewById(id);
            if (ivBackground == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定酒店Logo显示区
            id = R.id.iv_home_logo;
            ImageView ivHomeLogo = (ImageView) rootView.findViewById(id);
            if (ivHomeLogo == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定第一天气图标
            id = R.id.iv_weather_icon1;
            ImageView ivWeatherIcon1 = (ImageView) rootView.findViewById(id);
            if (ivWeatherIcon1 == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定第二天气图标
            id = R.id.iv_weather_icon2;
            ImageView ivWeatherIcon2 = (ImageView) rootView.findViewById(id);
            if (ivWeatherIcon2 == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定欢迎页Logo
            id = R.id.iv_welcome_logo;
            ImageView ivWelcomeLogo = (ImageView) rootView.findViewById(id);
            if (ivWelcomeLogo == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定滚动文本视图
            id = R.id.marqueeText;
            // The search covers only this rootView's tree, so the marqueeText id shared with the
            // other hotel layouts here resolves to this layout's view.
            TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
            if (marqueeText == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定底部菜单RecyclerView
            id = R.id.recycler_bottom_menu;
            // The result is cast to TVRecyclerView. A plain RecyclerView under this id would throw
            // ClassCastException rather than the missing-view message.
            TVRecyclerView recyclerBottomMenu = (TVRecyclerView) rootView.findViewById(id);
            if (recyclerBottomMenu == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定当前日期显示文本
            id = R.id.tv_daytime;
            TextView tvDaytime = (TextView) rootView.findViewById(id);
            if (tvDaytime == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定当前时间显示文本
            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定天气信息显示文本
            id = R.id.tv_weather;
            TextView tvWeather = (TextView) rootView.findViewById(id);
            if (tvWeather == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定WiFi账户名显示文本
            id = R.id.tv_wifi_account;
            // The binding only holds these TextViews; nothing here sets their text.
            TextView tvWifiAccount = (TextView) rootView.findViewById(id);
            if (tvWifiAccount == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定WiFi密码显示文本
            id = R.id.tv_wifi_pwd;
            // tv_wifi_pwd is the twenty-fourth lookup. If only it is missing, the twenty-three
            // earlier views were found and view_logo_divider is never looked up.
            TextView tvWifiPwd = (TextView) rootView.findViewById(id);
            if (tvWifiPwd == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 绑定Logo分隔线
            id = R.id.view_logo_divider;
            // Last lookup. Only after it succeeds does the return below cast rootView to
            // ConstraintLayout, so a root of another type throws ClassCastException after all
            // children were found.
            View viewLogoDivider = rootView.findViewById(id);
            if (viewLogoDivider == null) {
                // 如果找不到该ID对应的视图，跳出代码块并抛出异常
                break missingId;
            }

            // 所有视图组件绑定成功，创建并返回绑定实例
            return new ActivityHotelWeiLongHomeBinding((ConstraintLayout) rootView, bannerAd1,
                bannerAd2, bannerHome, barrierTime, barrierWeather, barrierWifi,
                dividerVerticalTime, dividerVerticalWeather, flAd1Container, flAd2Container,
                flContent, flMenu, ivBackground, ivHomeLogo, ivWeatherIcon1, ivWeatherIcon2,
                ivWelcomeLogo, marqueeText, recyclerBottomMenu, tvDaytime, tvTime, tvWeather,
                tvWifiAccount, tvWifiPwd, viewLogoDivider);
        }
        // 如果发现缺少任何视图组件，则抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // If tv_weather is absent, id equals R.id.tv_weather, and getResourceName yields the
        // package:type/entry form ending in id/tv_weather, which follows "Missing required view
        // with ID: " in the message. Later lookups such as tv_wifi_account are never performed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
