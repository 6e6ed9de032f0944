/*
 * Inflates the activity_hotel_wang_wu_mountain layout and collects fourteen of its views into one
 * binding, among them a banner, a menu RecyclerView and a marquee text. Both inflate overloads end
 * in bind, which resolves each id in a fixed order and casts the result. bind calls the private
 * constructor only when no lookup returned null. A null lookup leaves the labeled block, and the
 * id last tried is turned into its resource name for a NullPointerException message. Once built,
 * the binding's references never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 酒店主页活动布局绑定类
 * <p>
 * 该类由Android ViewBinding自动生成，用于绑定activity_hotel_wang_wu_mountain.xml布局文件
 * 提供对布局中所有视图组件的直接访问
 * </p>
 * <p>
 * 主要功能：
 * - 为酒店主页提供视图绑定
 * - 管理轮播广告、菜单列表、日期时间显示、天气信息等多种UI组件
 * </p>
 * <p>
 * 使用方法：
 * 在Activity的onCreate方法中：
 * ActivityHotelWangWuMountainBinding binding = ActivityHotelWangWuMountainBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * 然后可以通过binding对象访问布局中的任何视图
 * </p>
 * <p>
 * 布局特点：
 * - 主要由Banner轮播视图、日期时间显示、天气信息、菜单列表和公告区域组成
 * - 包含日期和时间信息显示区域
 * - 提供天气和方向信息显示
 * - 包括确认操作图标和相关文本
 * </p>
 */
public final class ActivityHotelWangWuMountainBinding implements ViewBinding {

    /**
     * 根布局，FrameLayout类型
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 主页轮播广告视图
     */
    @NonNull
    public final Banner homeBanner;

    /**
     * Logo图标视图
     */
    @NonNull
    public final ImageView ivLogo;

    /**
     * 确认按钮图标视图
     */
    @NonNull
    public final ImageView ivOk;

    /**
     * 方向指示图标视图
     */
    @NonNull
    public final ImageView ivOrientation;

    /**
     * 欢迎页天气图标1视图
     */
    @NonNull
    public final ImageView ivWelcomeWeather1;

    /**
     * 欢迎页天气图标2视图
     */
    @NonNull
    public final ImageView ivWelcomeWeather2;

    /**
     * 公告滚动文字视图
     */
    @NonNull
    public final TvMarqueeText2 marqueeText;

    /**
     * 菜单列表视图
     */
    @NonNull
    public final RecyclerView rvMenu;

    /**
     * 日期显示视图
     */
    @NonNull
    public final TextView tvDate;

    /**
     * 确认按钮文本视图
     */
    @NonNull
    public final TextView tvOk;

    /**
     * 方向文本信息视图
     */
    @NonNull
    public final TextView tvOrientation;

    /**
     * 温度文本信息视图
     */
    @NonNull
    public final TextView tvTemperatureStr;

    /**
     * 时间显示视图
     */
    @NonNull
    public final TextView tvTime;

    /**
     * 欢迎页温度显示视图
     */
    @NonNull
    public final TextView tvWelcomeTemperature;

    /**
     * 私有构造函数
     * 通过bind方法创建实例
     */
    private ActivityHotelWangWuMountainBinding(@NonNull FrameLayout rootView,
            @NonNull Banner homeBanner,
            @NonNull ImageView ivLogo,
            @NonNull ImageView ivOk,
            @NonNull ImageView ivOrientation,
            @NonNull ImageView ivWelcomeWeather1,
            @NonNull ImageView ivWelcomeWeather2,
            @NonNull TvMarqueeText2 marqueeText,
            @NonNull RecyclerView rvMenu,
            @NonNull TextView tvDate,
            @NonNull TextView tvOk,
            @NonNull TextView tvOrientation,
            @NonNull TextView tvTemperatureStr,
            @NonNull TextView tvTime,
            @NonNull TextView tvWelcomeTemperature) {
        // Stores references only, with no checks. Nullness is guaranteed by bind, which is the
        // sole caller of this private constructor.
        this.rootView = rootView;
        this.homeBanner = homeBanner;
        this.ivLogo = ivLogo;
        this.ivOk = ivOk;
        this.ivOrientation = ivOrientation;
        this.ivWelcomeWeather1 = ivWelcomeWeather1;
        this.ivWelcomeWeather2 = ivWelcomeWeather2;
        this.marqueeText = marqueeText;
        this.rvMenu = rvMenu;
        this.tvDate = tvDate;
        this.tvOk = tvOk;
        this.tvOrientation = tvOrientation;
        this.tvTemperatureStr = tvTemperatureStr;
        this.tvTime = tvTime;
        this.tvWelcomeTemperature = tvWelcomeTemperature;
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局FrameLayout实例
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout cast in bind. The narrower return type still satisfies
        // ViewBinding's View-returning getRoot, so callers need no cast.
        return rootView;
    }

    /**
     * 从LayoutInflater创建视图绑定实例
     *
     * @param inflater LayoutInflater实例
     * @return 新创建的ActivityHotelWangWuMountainBinding实例
     */
    @NonNull
    public static ActivityHotelWangWuMountainBinding inflate(@NonNull LayoutInflater inflater) {
        // The activity case: no parent and no attachment, so the returned root is detached and its
        // layout_ attributes are not applied until the caller adds it, usually through
        // setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * 从LayoutInflater创建视图绑定实例，并可选择添加到父视图
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图，可为null
     * @param attachToParent 是否将布局附加到父视图
     * @return 新创建的ActivityHotelWangWuMountainBinding实例
     */
    @NonNull
    public static ActivityHotelWangWuMountainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters while attachment is forced off. The
        // inflater therefore returns the layout root rather than parent, and bind receives the
        // view it casts to FrameLayout.
        View root = inflater.inflate(R.layout.activity_hotel_wang_wu_mountain, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView on the next line
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing view throws while the root stays inside
        // parent.
        return bind(root);
    }

    /**
     * 将现有的根视图绑定到此绑定类
     *
     * @param rootView 要绑定的根视图
     * @return 新创建的ActivityHotelWangWuMountainBinding实例，包含对视图的引用
     * @throws NullPointerException 如果布局中缺少必需的视图
     */
    @NonNull
    public static ActivityHotelWangWuMountainBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up resource id across the break, so the error after the block
        // can name it.
        int id;
        missingId: {
            id = R.id.home_banner;
            // A null result passes the cast and is caught by the check below. A view under
            // home_banner that is not a Banner makes the cast throw ClassCastException first.
            Banner homeBanner = (Banner) rootView.findViewById(id);
            if (homeBanner == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = (ImageView) rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_orientation;
            ImageView ivOrientation = (ImageView) rootView.findViewById(id);
            if (ivOrientation == null) {
                break missingId;
            }

            id = R.id.iv_welcome_weather1;
            ImageView ivWelcomeWeather1 = (ImageView) rootView.findViewById(id);
            if (ivWelcomeWeather1 == null) {
                break missingId;
            }

            id = R.id.iv_welcome_weather2;
            ImageView ivWelcomeWeather2 = (ImageView) rootView.findViewById(id);
            if (ivWelcomeWeather2 == null) {
                break missingId;
            }

            // The lookup is scoped to this rootView, so the same R.id.marqueeText used by the
            // other hotel layouts in this package resolves only to the view in this tree.
            id = R.id.marqueeText;
            TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_orientation;
            TextView tvOrientation = (TextView) rootView.findViewById(id);
            if (tvOrientation == null) {
                break missingId;
            }

            id = R.id.tv_temperature_str;
            TextView tvTemperatureStr = (TextView) rootView.findViewById(id);
            if (tvTemperatureStr == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_welcome_temperature;
            TextView tvWelcomeTemperature = (TextView) rootView.findViewById(id);
            if (tvWelcomeTemperature == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. rootView is cast to FrameLayout
            // here, after its children, so a root of another type throws ClassCastException rather
            // than the missing-view message.
            return new ActivityHotelWangWuMountainBinding((FrameLayout) rootView, homeBanner,
                    ivLogo, ivOk, ivOrientation, ivWelcomeWeather1, ivWelcomeWeather2, marqueeText,
                    rvMenu, tvDate, tvOk, tvOrientation, tvTemperatureStr, tvTime,
                    tvWelcomeTemperature);
        }
        // The resource name comes back in package:type/entry form. If iv_ok is absent, the block
        // stops right after iv_logo was found, id equals R.id.iv_ok, and the message ends in
        // id/iv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        // Only that first missing view is named. In the iv_ok example, later lookups such as
        // rv_menu or tv_time are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
