/*
 * Collects the ten required views of the activity_welcome_wang_wu_mountain layout: a Banner and
 * its container, a logo, two weather images, text fields for date, time and temperature, and a
 * ZhHomeVideoView. The inflate overloads create the tree from the layout and call bind. bind looks
 * up the views one after another and builds the holder only if all ten exist; the first missing
 * one ends the search with a NullPointerException that names its ID. The root must be a
 * FrameLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;

public final class ActivityWelcomeWangWuMountainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by ID from the root, not from flBannerContainer; findViewById searches the whole
     * subtree, so the banner is found even when it sits inside that container.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout flBannerContainer;

    @NonNull
    public final ImageView ivWelcomeLogo;

    @NonNull
    public final ImageView ivWelcomeWeather1;

    @NonNull
    public final ImageView ivWelcomeWeather2;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTemperatureStr;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWelcomeTemperature;

    @NonNull
    public final ZhHomeVideoView zhVideo;

    /**
     * Private, so the only way to build a holder is through bind, which checks each view for null
     * first.
     */
    private ActivityWelcomeWangWuMountainBinding(@NonNull FrameLayout rootView,
            @NonNull Banner banner, @NonNull FrameLayout flBannerContainer,
            @NonNull ImageView ivWelcomeLogo, @NonNull ImageView ivWelcomeWeather1,
            @NonNull ImageView ivWelcomeWeather2, @NonNull TextView tvDate,
            @NonNull TextView tvTemperatureStr, @NonNull TextView tvTime,
            @NonNull TextView tvWelcomeTemperature, @NonNull ZhHomeVideoView zhVideo) {
        this.rootView = rootView;
        this.banner = banner;
        this.flBannerContainer = flBannerContainer;
        this.ivWelcomeLogo = ivWelcomeLogo;
        this.ivWelcomeWeather1 = ivWelcomeWeather1;
        this.ivWelcomeWeather2 = ivWelcomeWeather2;
        this.tvDate = tvDate;
        this.tvTemperatureStr = tvTemperatureStr;
        this.tvTime = tvTime;
        this.tvWelcomeTemperature = tvWelcomeTemperature;
        this.zhVideo = zhVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeWangWuMountainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeWangWuMountainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the layout root that bind
        // expects; otherwise the parent would be returned.
        View root = inflater.inflate(R.layout.activity_welcome_wang_wu_mountain, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeWangWuMountainBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so that on a break it holds the ID of the first absent
        // view.
        int id;
        // Lookups stop at the first failure. For example, if tv_date and zhVideo were both
        // missing, only tv_date would be reported, since it comes sixth and zhVideo tenth.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_banner_container;
            FrameLayout flBannerContainer = rootView.findViewById(id);
            if (flBannerContainer == null) {
                break missingId;
            }

            id = R.id.iv_welcome_logo;
            ImageView ivWelcomeLogo = rootView.findViewById(id);
            if (ivWelcomeLogo == null) {
                break missingId;
            }

            id = R.id.iv_welcome_weather1;
            ImageView ivWelcomeWeather1 = rootView.findViewById(id);
            if (ivWelcomeWeather1 == null) {
                break missingId;
            }

            id = R.id.iv_welcome_weather2;
            ImageView ivWelcomeWeather2 = rootView.findViewById(id);
            if (ivWelcomeWeather2 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_temperature_str;
            TextView tvTemperatureStr = rootView.findViewById(id);
            if (tvTemperatureStr == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_welcome_temperature;
            TextView tvWelcomeTemperature = rootView.findViewById(id);
            if (tvWelcomeTemperature == null) {
                break missingId;
            }

            // This ID is written in camel case, unlike the snake-case IDs above, so it has to
            // match the layout exactly as written.
            id = R.id.zhVideo;
            // A view with this ID that is not a ZhHomeVideoView causes a ClassCastException at
            // this assignment rather than a missing-view error.
            ZhHomeVideoView zhVideo = rootView.findViewById(id);
            if (zhVideo == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast then requires the root to be a
            // FrameLayout.
            return new ActivityWelcomeWangWuMountainBinding((FrameLayout) rootView, banner,
                    flBannerContainer, ivWelcomeLogo, ivWelcomeWeather1, ivWelcomeWeather2, tvDate,
                    tvTemperatureStr, tvTime, tvWelcomeTemperature, zhVideo);
        }
        // Reports the resource name, not the number, of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
