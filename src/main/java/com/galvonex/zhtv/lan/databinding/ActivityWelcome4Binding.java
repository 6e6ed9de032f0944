/*
 * Binds the activity_welcome4 layout to nine typed, final view fields plus its FrameLayout root.
 * Callers either call inflate, which builds the tree and passes its root to bind, or call bind on
 * a tree they already hold. bind resolves every child by id before the private constructor runs,
 * so an instance never holds a null view. A layout missing any of the ids throws instead.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityWelcome4Binding implements ViewBinding {
    /**
     * The same view that was passed to bind, stored after a FrameLayout cast; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerWelcomeBg;

    @NonNull
    public final Button btnLanguage1;

    @NonNull
    public final Button btnLanguage2;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TvMarqueeText2 tvWelcomeText;

    /**
     * Private, so instances come only from bind after all nine lookups have succeeded; it only
     * stores the references.
     */
    private ActivityWelcome4Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerWelcomeBg,
            @NonNull Button btnLanguage1, @NonNull Button btnLanguage2, @NonNull View divider,
            @NonNull ImageView ivWeather, @NonNull TextView tvDate, @NonNull TextView tvTemperature,
            @NonNull TextView tvTime, @NonNull TvMarqueeText2 tvWelcomeText) {
        this.rootView = rootView;
        this.bannerWelcomeBg = bannerWelcomeBg;
        this.btnLanguage1 = btnLanguage1;
        this.btnLanguage2 = btnLanguage2;
        this.divider = divider;
        this.ivWeather = ivWeather;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvWelcomeText = tvWelcomeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcome4Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from any container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to build layout parameters, and attaching is done by
     * addView below. parent must be non-null whenever attachToParent is true, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityWelcome4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcome4Binding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the view that
        // failed; reaching the return means every view was found.
        missingId: {
            id = R.id.banner_welcome_bg;
            // findViewById matches rootView itself or any descendant; a view of a different class
            // under this id would throw ClassCastException on assignment.
            Banner bannerWelcomeBg = rootView.findViewById(id);
            if (bannerWelcomeBg == null) {
                break missingId;
            }

            id = R.id.btn_language1;
            Button btnLanguage1 = rootView.findViewById(id);
            if (btnLanguage1 == null) {
                break missingId;
            }

            id = R.id.btn_language2;
            Button btnLanguage2 = rootView.findViewById(id);
            if (btnLanguage2 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = rootView.findViewById(id);
            if (ivWeather == null) {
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

            id = R.id.tv_welcome_text;
            TvMarqueeText2 tvWelcomeText = rootView.findViewById(id);
            if (tvWelcomeText == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException even
            // when every child was found.
            return new ActivityWelcome4Binding((FrameLayout) rootView, bannerWelcomeBg, btnLanguage1,
                    btnLanguage2, divider, ivWeather, tvDate, tvTemperature, tvTime, tvWelcomeText);
        }
        // Example: if the banner and btn_language1 are found but btn_language2 is not, id still
        // holds R.id.btn_language2 and the message carries its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
