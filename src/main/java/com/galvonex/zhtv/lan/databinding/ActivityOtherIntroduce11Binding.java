/*
 * Binds the four views of the activity_other_introduce11 layout to final fields of one object: a
 * Banner, two image views and a text view. inflate creates the tree and passes its root to bind.
 * bind looks each view up by id, throws on the first one missing, and otherwise wraps them with
 * the FrameLayout root.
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

public final class ActivityOtherIntroduce11Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Banner from the com.youth.banner library; bind checks it first, so a layout lacking it
     * reports banner_introduce before any other id.
     */
    @NonNull
    public final Banner bannerIntroduce;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvKeyOrientation;

    private ActivityOtherIntroduce11Binding(@NonNull FrameLayout rootView,
                                            @NonNull Banner bannerIntroduce, @NonNull ImageView ivLeft,
                                            @NonNull ImageView ivRight, @NonNull TextView tvKeyOrientation) {
        this.rootView = rootView;
        this.bannerIntroduce = bannerIntroduce;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvKeyOrientation = tvKeyOrientation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce11Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters stay unresolved and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce11Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout parameters. Attachment is left to addView,
        // so the returned view is the new root that bind expects.
        View root = inflater.inflate(R.layout.activity_other_introduce11, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce11Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup, so after a break it names the missing view. When
        // all four checks pass, control falls through to the return.
        missingId: {
            id = R.id.banner_introduce;
            Banner bannerIntroduce = rootView.findViewById(id);
            if (bannerIntroduce == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_key_orientation;
            TextView tvKeyOrientation = rootView.findViewById(id);
            if (tvKeyOrientation == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityOtherIntroduce11Binding((FrameLayout) rootView, bannerIntroduce, ivLeft,
                    ivRight, tvKeyOrientation);
        }
        // For example, with banner_introduce and iv_left present but iv_right absent, id equals
        // R.id.iv_right here, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
