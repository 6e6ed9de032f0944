/*
 * Binds the views of the activity_hotel_tw layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout from resources, may add it to a
 * parent, and then hand the root to bind. bind is the only path that creates an instance. It looks
 * up twenty-one required ids under the root in a fixed order and passes the results to the private
 * constructor. The first id that cannot be found stops the lookup and is reported through a
 * NullPointerException. All references are final, so a binding never changes once built.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * TW酒店 UI 视图绑定类
 */
public final class ActivityHotelTwBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to FrameLayout. It stays private, so callers reach
     * it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is set once in the constructor. Each value comes from a lookup in bind
     * that has already rejected null, so code holding a binding can use any field without a null
     * check.
     */
    @NonNull
    public final Banner banner1;

    @NonNull
    public final Banner banner2;

    @NonNull
    public final LinearLayout bottomMenu;

    @NonNull
    public final ImageView ivNetType;

    @NonNull
    public final ImageView ivSceneLogo;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final ListView lvLeftMenu;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TvMarqueeText2 tvMarqueeText;

    @NonNull
    public final TextView tvSceneName;

    @NonNull
    public final TextView tvTelNumber;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvWelcomeContent;

    @NonNull
    public final TextView tvWelcomeRoom;

    @NonNull
    public final TextView tvWelcomeTitle;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiPwd;

    @NonNull
    public final Banner welcomeBanner;

    /**
     * Private, so instances exist only after bind has found every required view. The arguments
     * must follow the same order as the field list.
     */
    private ActivityHotelTwBinding(@NonNull FrameLayout rootView, @NonNull Banner banner1,
            @NonNull Banner banner2, @NonNull LinearLayout bottomMenu, @NonNull ImageView ivNetType,
            @NonNull ImageView ivSceneLogo, @NonNull ImageView ivWeather,
            @NonNull LinearLayout llWifi, @NonNull ListView lvLeftMenu, @NonNull TextView tvDate,
            @NonNull TvMarqueeText2 tvMarqueeText, @NonNull TextView tvSceneName,
            @NonNull TextView tvTelNumber, @NonNull TextView tvTemperature,
            @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull TextView tvWelcomeContent,
            @NonNull TextView tvWelcomeRoom, @NonNull TextView tvWelcomeTitle,
            @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
            @NonNull Banner welcomeBanner) {
        this.rootView = rootView;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.bottomMenu = bottomMenu;
        this.ivNetType = ivNetType;
        this.ivSceneLogo = ivSceneLogo;
        this.ivWeather = ivWeather;
        this.llWifi = llWifi;
        this.lvLeftMenu = lvLeftMenu;
        this.tvDate = tvDate;
        this.tvMarqueeText = tvMarqueeText;
        this.tvSceneName = tvSceneName;
        this.tvTelNumber = tvTelNumber;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.tvWelcomeContent = tvWelcomeContent;
        this.tvWelcomeRoom = tvWelcomeRoom;
        this.tvWelcomeTitle = tvWelcomeTitle;
        this.tvWifiName = tvWifiName;
        this.tvWifiPwd = tvWifiPwd;
        this.welcomeBanner = welcomeBanner;
    }

    /**
     * Returns the same instance on every call. When inflate is called with attachToParent true,
     * this is also the view that was added to the parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, the inflater does not turn the layout root's
     * layout_* attributes into LayoutParams, so whoever adds this view later must supply its own.
     */
    @NonNull
    public static ActivityHotelTwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotelTwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attaching is wanted. The parent is
        // still used to build LayoutParams from the root's attributes, and the add is done
        // separately so that bind receives the same root in both cases.
        View root = inflater.inflate(R.layout.activity_hotel_tw, parent, false);
        // Precondition: if attachToParent is true, parent must be non-null, or this throws
        // NullPointerException before any binding is attempted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id, in declaration order, and stops at the
     * first miss. For example, if a layout lacks both tv_week and tv_wifi_pwd, only tv_week is
     * reported, because it is looked up first. rootView must be a FrameLayout, but that cast runs
     * only after every lookup has succeeded.
     */
    @NonNull
    public static ActivityHotelTwBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block and skips the return, so control falls through to the
        // exception code with id still holding the failed lookup.
        missingId: {
            id = R.id.banner1;
            // If a view exists under this id but has another class, the cast throws
            // ClassCastException here, not the missing-view exception.
            Banner banner1 = (Banner) rootView.findViewById(id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.banner2;
            Banner banner2 = (Banner) rootView.findViewById(id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.bottom_menu;
            LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_net_type;
            ImageView ivNetType = (ImageView) rootView.findViewById(id);
            if (ivNetType == null) {
                break missingId;
            }

            id = R.id.iv_scene_logo;
            ImageView ivSceneLogo = (ImageView) rootView.findViewById(id);
            if (ivSceneLogo == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = (ImageView) rootView.findViewById(id);
            if (ivWeather == null) {
                break missingId;
            }

            id = R.id.ll_wifi;
            LinearLayout llWifi = (LinearLayout) rootView.findViewById(id);
            if (llWifi == null) {
                break missingId;
            }

            id = R.id.lv_left_menu;
            ListView lvLeftMenu = (ListView) rootView.findViewById(id);
            if (lvLeftMenu == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_marquee_text;
            // The view must be a TvMarqueeText2 or a subclass of it; a plain TextView under this
            // id fails the cast.
            TvMarqueeText2 tvMarqueeText = (TvMarqueeText2) rootView.findViewById(id);
            if (tvMarqueeText == null) {
                break missingId;
            }

            id = R.id.tv_scene_name;
            TextView tvSceneName = (TextView) rootView.findViewById(id);
            if (tvSceneName == null) {
                break missingId;
            }

            id = R.id.tv_tel_number;
            TextView tvTelNumber = (TextView) rootView.findViewById(id);
            if (tvTelNumber == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = (TextView) rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = (TextView) rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_welcome_content;
            TextView tvWelcomeContent = (TextView) rootView.findViewById(id);
            if (tvWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_welcome_room;
            TextView tvWelcomeRoom = (TextView) rootView.findViewById(id);
            if (tvWelcomeRoom == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = (TextView) rootView.findViewById(id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_pwd;
            TextView tvWifiPwd = (TextView) rootView.findViewById(id);
            if (tvWifiPwd == null) {
                break missingId;
            }

            id = R.id.welcome_banner;
            Banner welcomeBanner = (Banner) rootView.findViewById(id);
            if (welcomeBanner == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null. A root that is not a
            // FrameLayout throws ClassCastException at this point.
            return new ActivityHotelTwBinding((FrameLayout) rootView, banner1, banner2, bottomMenu,
                    ivNetType, ivSceneLogo, ivWeather, llWifi, lvLeftMenu, tvDate, tvMarqueeText,
                    tvSceneName, tvTelNumber, tvTemperature, tvTime, tvWeek, tvWelcomeContent,
                    tvWelcomeRoom, tvWelcomeTitle, tvWifiName, tvWifiPwd, welcomeBanner);
        }
        // getResourceName gives the full name, for example "com.galvonex.zhtv.lan:id/banner1", so
        // the message names the package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand out a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
