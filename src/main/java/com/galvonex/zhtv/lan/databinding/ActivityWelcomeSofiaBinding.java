/*
 * Wraps the views of the activity_welcome_sofia layout in one object with typed references to
 * each. Both inflate overloads turn the layout into a view tree and pass it to bind. bind looks up
 * each of the eight required children by ID, in a fixed order, and builds the holder only when
 * every one is found; otherwise it throws and names the missing ID. bind casts the root to
 * FrameLayout, so the layout's top element has to be a FrameLayout. The fields are final, so a
 * holder keeps the same views for its whole life.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

/**
 * {@link ViewBinding} 用来方便的操作内布局的view，有了 ViewBinding 之后不用再写 findViewById()
 */

public final class ActivityWelcomeSofiaBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a FrameLayout rather than as a
     * plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerBg;

    @NonNull
    public final ImageView ivWelcomeLog;

    @NonNull
    public final ScrollView svWelcomeContent;

    @NonNull
    public final TextView tvKeyOrientation;

    @NonNull
    public final TextView tvLanguage1;

    @NonNull
    public final TextView tvLanguage2;

    @NonNull
    public final TextView tvWelcomeContent;

    @NonNull
    public final TextView tvWelcomeTitle;

    /**
     * Private, so instances come only from bind, which passes an argument here only after checking
     * that it is not null.
     */
    private ActivityWelcomeSofiaBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBg,
            @NonNull ImageView ivWelcomeLog, @NonNull ScrollView svWelcomeContent,
            @NonNull TextView tvKeyOrientation, @NonNull TextView tvLanguage1,
            @NonNull TextView tvLanguage2, @NonNull TextView tvWelcomeContent,
            @NonNull TextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.ivWelcomeLog = ivWelcomeLog;
        this.svWelcomeContent = svWelcomeContent;
        this.tvKeyOrientation = tvKeyOrientation;
        this.tvLanguage1 = tvLanguage1;
        this.tvLanguage2 = tvLanguage2;
        this.tvWelcomeContent = tvWelcomeContent;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeSofiaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and false: the root is attached
        // nowhere and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeSofiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own top view and not
        // the parent; bind needs that view. Passing parent still lets the inflater build layout
        // params for the root from it.
        View root = inflater.inflate(R.layout.activity_welcome_sofia, parent, false);
        if (attachToParent) {
            // This branch calls a method on parent, so a caller that passes true must also pass a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeSofiaBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // The labeled block works as an early exit: the first failed lookup jumps past the return
        // to the error path below. For example, if both banner_bg and tv_language2 are absent,
        // only banner_bg is reported, because it is looked up first.
        missingId: {
            id = R.id.banner_bg;
            Banner bannerBg = rootView.findViewById(id);
            if (bannerBg == null) {
                break missingId;
            }

            id = R.id.iv_welcome_log;
            ImageView ivWelcomeLog = rootView.findViewById(id);
            if (ivWelcomeLog == null) {
                break missingId;
            }

            id = R.id.sv_welcome_content;
            ScrollView svWelcomeContent = rootView.findViewById(id);
            if (svWelcomeContent == null) {
                break missingId;
            }

            id = R.id.tv_key_orientation;
            TextView tvKeyOrientation = rootView.findViewById(id);
            if (tvKeyOrientation == null) {
                break missingId;
            }

            id = R.id.tv_language1;
            TextView tvLanguage1 = rootView.findViewById(id);
            if (tvLanguage1 == null) {
                break missingId;
            }

            id = R.id.tv_language2;
            TextView tvLanguage2 = rootView.findViewById(id);
            if (tvLanguage2 == null) {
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

            // The cast assumes a FrameLayout root; a root of any other type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityWelcomeSofiaBinding((FrameLayout) rootView, bannerBg, ivWelcomeLog,
                    svWelcomeContent, tvKeyOrientation, tvLanguage1, tvLanguage2, tvWelcomeContent,
                    tvWelcomeTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form so that the message
        // reads as a resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
