/*
 * Holds typed references to the four views of the activity_vod_jun_jiao layout: a background
 * image, a TvTabLayout, a time label and a ViewPager. Both inflate methods end in bind, which
 * finds each view by id in field order, throws a NullPointerException naming the first one
 * missing, and otherwise builds the binding through the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityVodJunJiaoBinding implements ViewBinding {

    /**
     * bind casts the root to FrameLayout, so this layout must have a FrameLayout at its top.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TvTabLayout tableLayout;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ViewPager viewPager;

    private ActivityVodJunJiaoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
                                      @NonNull TvTabLayout tableLayout, @NonNull TextView tvTime,
                                      @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tableLayout = tableLayout;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVodJunJiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even when attachToParent is false; a
     * null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityVodJunJiaoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vod_jun_jiao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVodJunJiaoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // With iv_bg present and both tableLayout and viewPager missing, the break happens at
        // tableLayout, so the message names only that id.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            // The view under tableLayout must be a TvTabLayout or a subclass; another class raises
            // ClassCastException here.
            TvTabLayout tableLayout = rootView.findViewById(id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityVodJunJiaoBinding((FrameLayout) rootView, ivBg, tableLayout, tvTime,
                    viewPager);
        }
        // Reached only by a break; getResourceName resolves id, still the failed lookup, into its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
