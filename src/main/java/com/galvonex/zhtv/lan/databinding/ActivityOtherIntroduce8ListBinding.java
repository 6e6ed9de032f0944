/*
 * Wraps an inflated activity_other_introduce8_list layout, whose root is a FrameLayout, and keeps
 * typed references to eight of its child views: three ImageViews, one RecyclerView and four
 * TextViews. Both inflate overloads end in bind. bind looks up every required view by ID and
 * builds the object only when all of them are present; otherwise it throws and names the first ID
 * it could not find. Callers keep the returned binding, use getRoot as the view to show, and read
 * the public fields instead of calling findViewById again.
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

import com.galvonex.zhtv.lan.R;

/**
 * View binding for activity_other_introduce8_list.
 */
public final class ActivityOtherIntroduce8ListBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; every other field is a descendant that
     * bind found under it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivWelcomeWeather1;

    @NonNull
    public final ImageView ivWelcomeWeather2;

    @NonNull
    public final RecyclerView rvIntroduceList;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTemperatureStr;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWelcomeTemperature;

    private ActivityOtherIntroduce8ListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2, @NonNull RecyclerView rvIntroduceList, @NonNull TextView tvDate, @NonNull TextView tvTemperatureStr, @NonNull TextView tvTime, @NonNull TextView tvWelcomeTemperature) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivWelcomeWeather1 = ivWelcomeWeather1;
        this.ivWelcomeWeather2 = ivWelcomeWeather2;
        this.rvIntroduceList = rvIntroduceList;
        this.tvDate = tvDate;
        this.tvTemperatureStr = tvTemperatureStr;
        this.tvTime = tvTime;
        this.tvWelcomeTemperature = tvWelcomeTemperature;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce8ListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, and nothing is attached; the caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce8ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // only supplies layout parameters here, and the single addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_other_introduce8_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce8ListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id is reassigned before
        // each findViewById, so after a break it still holds the ID that was not found, for
        // example R.id.tv_date if only that view is absent.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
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

            id = R.id.rv_introduce_list;
            RecyclerView rvIntroduceList = rootView.findViewById(id);
            if (rvIntroduceList == null) {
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

            // The cast requires the layout root to be a FrameLayout; binding a root of any other
            // type throws ClassCastException here.
            return new ActivityOtherIntroduce8ListBinding((FrameLayout) rootView, ivBg, ivWelcomeWeather1, ivWelcomeWeather2, rvIntroduceList, tvDate, tvTemperatureStr, tvTime, tvWelcomeTemperature);
        }
        // Turns the numeric ID into its resource name in package:type/entry form, so the exception
        // message says which view is missing instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
