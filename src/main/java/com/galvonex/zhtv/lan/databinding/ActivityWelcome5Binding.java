/*
 * Binds the activity_welcome5 layout to thirteen typed, final fields plus its FrameLayout root: a
 * Banner, two buttons, images, a ScrollView and six text views. inflate builds the tree,
 * optionally attaches it to a parent, and passes it to bind, which can also be called alone on an
 * existing tree. Construction happens only after every lookup succeeds, so no field of a live
 * instance is null. The object holds no mutable state.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcome5Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view handed to bind, cast but not wrapped or copied.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerWelcome;

    @NonNull
    public final Button btnLanguage1;

    @NonNull
    public final Button btnLanguage2;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivWelcomeBg;

    @NonNull
    public final ScrollView svWelcomeContent;

    @NonNull
    public final TextView tvWelcomeCity;

    @NonNull
    public final TextView tvWelcomeDate;

    @NonNull
    public final TextView tvWelcomeTemperature;

    @NonNull
    public final TextView tvWelcomeText;

    @NonNull
    public final TextView tvWelcomeTime;

    @NonNull
    public final TextView tvWelcomeTitle;

    /**
     * Private: the only caller is bind, which passes views already checked non-null in the same
     * order as the fields.
     */
    private ActivityWelcome5Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerWelcome,
            @NonNull Button btnLanguage1, @NonNull Button btnLanguage2, @NonNull View divider,
            @NonNull ImageView ivLogo, @NonNull ImageView ivWelcomeBg,
            @NonNull ScrollView svWelcomeContent, @NonNull TextView tvWelcomeCity,
            @NonNull TextView tvWelcomeDate, @NonNull TextView tvWelcomeTemperature,
            @NonNull TextView tvWelcomeText, @NonNull TextView tvWelcomeTime,
            @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.bannerWelcome = bannerWelcome;
        this.btnLanguage1 = btnLanguage1;
        this.btnLanguage2 = btnLanguage2;
        this.divider = divider;
        this.ivLogo = ivLogo;
        this.ivWelcomeBg = ivWelcomeBg;
        this.svWelcomeContent = svWelcomeContent;
        this.tvWelcomeCity = tvWelcomeCity;
        this.tvWelcomeDate = tvWelcomeDate;
        this.tvWelcomeTemperature = tvWelcomeTemperature;
        this.tvWelcomeText = tvWelcomeText;
        this.tvWelcomeTime = tvWelcomeTime;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcome5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcome5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the attach step below is explicit; with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_welcome5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation makes a layout that lacks any required id fail at creation
        // time.
        return bind(root);
    }

    @NonNull
    public static ActivityWelcome5Binding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Breaking out of this block skips the return and lands on the error path with id set to
        // the last id tried, which is the one not found.
        missingId: {
            id = R.id.banner_welcome;
            // The search covers rootView and all its descendants, and an id held by the wrong view
            // class fails with ClassCastException at this assignment.
            Banner bannerWelcome = rootView.findViewById(id);
            if (bannerWelcome == null) {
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

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_welcome_bg;
            ImageView ivWelcomeBg = rootView.findViewById(id);
            if (ivWelcomeBg == null) {
                break missingId;
            }

            id = R.id.sv_welcome_content;
            // The ScrollView is checked by class like the others; a different container under
            // sv_welcome_content would throw ClassCastException here instead of reaching the
            // missing-view path.
            ScrollView svWelcomeContent = rootView.findViewById(id);
            if (svWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_welcome_city;
            TextView tvWelcomeCity = rootView.findViewById(id);
            if (tvWelcomeCity == null) {
                break missingId;
            }

            id = R.id.tv_welcome_date;
            TextView tvWelcomeDate = rootView.findViewById(id);
            if (tvWelcomeDate == null) {
                break missingId;
            }

            id = R.id.tv_welcome_temperature;
            TextView tvWelcomeTemperature = rootView.findViewById(id);
            if (tvWelcomeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_welcome_text;
            TextView tvWelcomeText = rootView.findViewById(id);
            if (tvWelcomeText == null) {
                break missingId;
            }

            id = R.id.tv_welcome_time;
            TextView tvWelcomeTime = rootView.findViewById(id);
            if (tvWelcomeTime == null) {
                break missingId;
            }

            id = R.id.tv_welcome_title;
            TextView tvWelcomeTitle = rootView.findViewById(id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the FrameLayout cast still
            // throws if the root has another class.
            return new ActivityWelcome5Binding((FrameLayout) rootView, bannerWelcome, btnLanguage1,
                    btnLanguage2, divider, ivLogo, ivWelcomeBg, svWelcomeContent, tvWelcomeCity,
                    tvWelcomeDate, tvWelcomeTemperature, tvWelcomeText, tvWelcomeTime,
                    tvWelcomeTitle);
        }
        // Lookups run in field order, so with both iv_logo and tv_welcome_time absent, id is
        // R.id.iv_logo and only that name, in package:type/entry form, is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a partly bound object is never returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
