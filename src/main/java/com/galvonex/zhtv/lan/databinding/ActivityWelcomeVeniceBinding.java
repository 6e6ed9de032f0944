/*
 * Binds the five required views of the activity_welcome_venice layout: a background Banner, two
 * Buttons, an ImageView and a TextView. Either inflate overload creates the tree and passes its
 * root to bind. bind resolves each view by ID, in a fixed order, and stops at the first one that
 * is absent, throwing with that ID's resource name. Only a complete set produces a holder. The
 * root has to be a FrameLayout because bind casts it.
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

public final class ActivityWelcomeVeniceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerBg;

    @NonNull
    public final Button btnLanguage1;

    @NonNull
    public final Button btnLanguage2;

    @NonNull
    public final ImageView ivWelcomeLog;

    @NonNull
    public final TextView tvKeyOrientation;

    /**
     * Private, so a holder exists only after bind has found all five views.
     */
    private ActivityWelcomeVeniceBinding(@NonNull FrameLayout rootView,
            @NonNull Banner bannerBg, @NonNull Button btnLanguage1, @NonNull Button btnLanguage2,
            @NonNull ImageView ivWelcomeLog, @NonNull TextView tvKeyOrientation) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.btnLanguage1 = btnLanguage1;
        this.btnLanguage2 = btnLanguage2;
        this.ivWelcomeLog = ivWelcomeLog;
        this.tvKeyOrientation = tvKeyOrientation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeVeniceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeVeniceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself; attaching, if requested,
        // happens one step later.
        View root = inflater.inflate(R.layout.activity_welcome_venice, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeVeniceBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved, so that the error path knows which lookup failed.
        int id;
        missingId: {
            id = R.id.banner_bg;
            Banner bannerBg = rootView.findViewById(id);
            if (bannerBg == null) {
                break missingId;
            }

            id = R.id.btn_language1;
            // Both language controls are typed as Button, so views with these IDs must be Buttons
            // or subclasses of Button; the same holds for btn_language2 below.
            Button btnLanguage1 = rootView.findViewById(id);
            if (btnLanguage1 == null) {
                break missingId;
            }

            id = R.id.btn_language2;
            Button btnLanguage2 = rootView.findViewById(id);
            if (btnLanguage2 == null) {
                break missingId;
            }

            id = R.id.iv_welcome_log;
            ImageView ivWelcomeLog = rootView.findViewById(id);
            if (ivWelcomeLog == null) {
                break missingId;
            }

            id = R.id.tv_key_orientation;
            TextView tvKeyOrientation = rootView.findViewById(id);
            if (tvKeyOrientation == null) {
                break missingId;
            }

            // Runs only when all five lookups succeeded; the root cast fails for any root type
            // other than FrameLayout.
            return new ActivityWelcomeVeniceBinding((FrameLayout) rootView, bannerBg, btnLanguage1,
                    btnLanguage2, ivWelcomeLog, tvKeyOrientation);
        }
        // Converts the failing ID to its resource name, for example a name ending in
        // id/btn_language2 if that view were absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
