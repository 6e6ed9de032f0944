/*
 * Wraps an inflated activity_other_introduce9 layout, whose root is a FrameLayout, and keeps typed
 * references to five child views: a Banner from the com.youth.banner library, two ImageViews and
 * two TextViews. Both inflate overloads pass the new view to bind, which finds each view by ID and
 * throws, naming the first missing one, if any lookup returns null.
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

import com.galvonex.zhtv.lan.R;
import com.youth.banner.Banner;

/**
 * View binding for activity_other_introduce9.
 */
public final class ActivityOtherIntroduce9Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the library's Banner class, so callers can use its own methods without casting.
     */
    @NonNull
    public final Banner bannerIntroduce5;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvMainName;

    @NonNull
    public final TextView tvSecondaryName;

    /**
     * Reachable only through bind, after every lookup has returned a non-null view.
     */
    private ActivityOtherIntroduce9Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerIntroduce5, @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull TextView tvMainName, @NonNull TextView tvSecondaryName) {
        this.rootView = rootView;
        this.bannerIntroduce5 = bannerIntroduce5;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.tvMainName = tvMainName;
        this.tvSecondaryName = tvSecondaryName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attachment, when requested, happens once
        // below.
        View root = inflater.inflate(R.layout.activity_other_introduce9, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce9Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, banner first, and the first one that returns null decides
        // which ID the error reports. id is set before each lookup, so it is still correct after
        // the break.
        missingId: {
            id = R.id.banner_introduce5;
            Banner bannerIntroduce5 = rootView.findViewById(id);
            if (bannerIntroduce5 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_main_name;
            TextView tvMainName = rootView.findViewById(id);
            if (tvMainName == null) {
                break missingId;
            }

            id = R.id.tv_secondary_name;
            TextView tvSecondaryName = rootView.findViewById(id);
            if (tvSecondaryName == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a FrameLayout.
            return new ActivityOtherIntroduce9Binding((FrameLayout) rootView, bannerIntroduce5, ivBg, ivLogo, tvMainName, tvSecondaryName);
        }
        // Reports the resource name rather than the integer ID, so the message says which layout
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
