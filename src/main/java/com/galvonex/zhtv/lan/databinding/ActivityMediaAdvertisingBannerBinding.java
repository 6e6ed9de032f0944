/*
 * Wraps the activity_media_advertising_banner layout, a LinearLayout root with one Banner child.
 * inflate produces the tree, and bind looks up the Banner by id, failing with its resource name if
 * it is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityMediaAdvertisingBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner bannerBg;

    private ActivityMediaAdvertisingBannerBinding(@NonNull LinearLayout rootView,
                                                  @NonNull Banner bannerBg) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaAdvertisingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaAdvertisingBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot is false so root is the layout's own LinearLayout; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_media_advertising_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaAdvertisingBannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        // With a single lookup, the only id the exception can report is banner_bg.
        missingId: {
            id = R.id.banner_bg;
            Banner bannerBg = rootView.findViewById(id);
            if (bannerBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new ActivityMediaAdvertisingBannerBinding((LinearLayout) rootView, bannerBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
