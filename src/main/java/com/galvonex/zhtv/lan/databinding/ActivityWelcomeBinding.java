/*
 * Binds the activity_welcome layout to eight typed, final fields along with its FrameLayout root:
 * a Banner, a RelativeLayout, two ImageViews and four TextViews. inflate builds the tree and hands
 * the root to bind. bind looks up every child by id and constructs the instance only if all are
 * found; otherwise it throws, naming the first absent id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bgBanner;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ImageView ivOrientation;

    @NonNull
    public final RelativeLayout rlWelcomeBottomTip;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOrientation;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvTel;

    /**
     * Private, reached only through bind once all eight lookups have succeeded.
     */
    private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
            @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
            @NonNull RelativeLayout rlWelcomeBottomTip, @NonNull TextView tvOk,
            @NonNull TextView tvOrientation, @NonNull TextView tvRoom, @NonNull TextView tvTel) {
        this.rootView = rootView;
        this.bgBanner = bgBanner;
        this.ivOk = ivOk;
        this.ivOrientation = ivOrientation;
        this.rlWelcomeBottomTip = rlWelcomeBottomTip;
        this.tvOk = tvOk;
        this.tvOrientation = tvOrientation;
        this.tvRoom = tvRoom;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive layout parameters. Attaching is done below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Setting id before each lookup lets a break carry the failing id out of this block to the
        // error path.
        missingId: {
            id = R.id.bgBanner;
            Banner bgBanner = rootView.findViewById(id);
            if (bgBanner == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_orientation;
            ImageView ivOrientation = rootView.findViewById(id);
            if (ivOrientation == null) {
                break missingId;
            }

            id = R.id.rl_welcome_bottom_tip;
            // A view of another class under rl_welcome_bottom_tip would throw ClassCastException
            // at this assignment instead of taking the break.
            RelativeLayout rlWelcomeBottomTip = rootView.findViewById(id);
            if (rlWelcomeBottomTip == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_orientation;
            TextView tvOrientation = rootView.findViewById(id);
            if (tvOrientation == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = rootView.findViewById(id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a FrameLayout.
            return new ActivityWelcomeBinding((FrameLayout) rootView, bgBanner, ivOk, ivOrientation,
                    rlWelcomeBottomTip, tvOk, tvOrientation, tvRoom, tvTel);
        }
        // Example: if bgBanner, iv_ok and iv_orientation resolve but rl_welcome_bottom_tip does
        // not, id holds that id and the message names it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
