/*
 * Binds the activity_welcome_belgium layout to fifteen typed, final fields plus the FrameLayout
 * root: a Banner, a Button, two ImageViews, a LinearLayout, a ScrollView and nine text views.
 * inflate creates the tree and forwards its root to bind. bind resolves each child by id and
 * builds the instance through a private constructor only when all are present. A missing id ends
 * binding with an exception naming that id, so every field of an instance is non-null and fixed
 * for its lifetime.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcomeBelgiumBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the exact view given to bind, after a
     * FrameLayout cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bgBanner;

    @NonNull
    public final Button btnCenter;

    @NonNull
    public final ImageView ivWelcomeLog;

    @NonNull
    public final ImageView ivWelcomeText;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final ScrollView svWelcomeContent;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeather;

    @NonNull
    public final TextView tvWelcomeContent;

    @NonNull
    public final TextView tvWelcomeTitle;

    @NonNull
    public final TextView tvWifiAccount;

    @NonNull
    public final TextView tvWifiPwd;

    /**
     * Private and only called from bind. The argument order must match the return statement at the
     * end of bind, since several parameters share the TextView type and a swap would still
     * compile.
     */
    private ActivityWelcomeBelgiumBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
            @NonNull Button btnCenter, @NonNull ImageView ivWelcomeLog,
            @NonNull ImageView ivWelcomeText, @NonNull LinearLayout llWifi,
            @NonNull ScrollView svWelcomeContent, @NonNull TextView tvCity, @NonNull TextView tvDate,
            @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWeather,
            @NonNull TextView tvWelcomeContent, @NonNull TextView tvWelcomeTitle,
            @NonNull TextView tvWifiAccount, @NonNull TextView tvWifiPwd) {
        this.rootView = rootView;
        this.bgBanner = bgBanner;
        this.btnCenter = btnCenter;
        this.ivWelcomeLog = ivWelcomeLog;
        this.ivWelcomeText = ivWelcomeText;
        this.llWifi = llWifi;
        this.svWelcomeContent = svWelcomeContent;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
        this.tvWelcomeContent = tvWelcomeContent;
        this.tvWelcomeTitle = tvWelcomeTitle;
        this.tvWifiAccount = tvWifiAccount;
        this.tvWifiPwd = tvWifiPwd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBelgiumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater creates no container layout parameters for the root
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBelgiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters for that parent, while attachment happens separately below. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_welcome_belgium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBelgiumBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Each id is stored before its lookup, so on a break the variable still names the missing
        // view for the message built after the block.
        missingId: {
            id = R.id.bgBanner;
            Banner bgBanner = rootView.findViewById(id);
            if (bgBanner == null) {
                break missingId;
            }

            id = R.id.btn_center;
            Button btnCenter = rootView.findViewById(id);
            if (btnCenter == null) {
                break missingId;
            }

            id = R.id.iv_welcome_log;
            ImageView ivWelcomeLog = rootView.findViewById(id);
            if (ivWelcomeLog == null) {
                break missingId;
            }

            id = R.id.iv_welcome_text;
            ImageView ivWelcomeText = rootView.findViewById(id);
            if (ivWelcomeText == null) {
                break missingId;
            }

            id = R.id.ll_wifi;
            // llWifi is looked up as a LinearLayout; if another container class sat under ll_wifi,
            // the assignment would throw ClassCastException rather than report a missing view.
            LinearLayout llWifi = rootView.findViewById(id);
            if (llWifi == null) {
                break missingId;
            }

            id = R.id.sv_welcome_content;
            ScrollView svWelcomeContent = rootView.findViewById(id);
            if (svWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = rootView.findViewById(id);
            if (tvWeather == null) {
                break missingId;
            }

            id = R.id.tv_welcome_content;
            TextView tvWelcomeContent = rootView.findViewById(id);
            if (tvWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = rootView.findViewById(id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            id = R.id.tv_wifi_account;
            TextView tvWifiAccount = rootView.findViewById(id);
            if (tvWifiAccount == null) {
                break missingId;
            }

            id = R.id.tv_wifi_pwd;
            // Last of the fifteen checks; only when it passes does control reach the constructor
            // call.
            TextView tvWifiPwd = rootView.findViewById(id);
            if (tvWifiPwd == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // FrameLayout, even after all children were found.
            return new ActivityWelcomeBelgiumBinding((FrameLayout) rootView, bgBanner, btnCenter,
                    ivWelcomeLog, ivWelcomeText, llWifi, svWelcomeContent, tvCity, tvDate,
                    tvTemperature, tvTime, tvWeather, tvWelcomeContent, tvWelcomeTitle,
                    tvWifiAccount, tvWifiPwd);
        }
        // Example: with bgBanner and btn_center present but iv_welcome_log absent, id is
        // R.id.iv_welcome_log, and getResourceName yields its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the message; nothing is caught here, so it reaches
        // whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
