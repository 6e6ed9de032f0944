/*
 * Gives typed access to three views of the activity_other_introduce4 layout: a background image, a
 * logo image and an androidx RecyclerView. inflate creates the tree and passes its root to bind.
 * bind looks up each view by id and, if all are present, wraps them with the root, which this
 * layout requires to be a ConstraintLayout.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityOtherIntroduce4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RecyclerView recyclerOtherIntroduce;

    private ActivityOtherIntroduce4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
                                           @NonNull ImageView ivLogo, @NonNull RecyclerView recyclerOtherIntroduce) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.recyclerOtherIntroduce = recyclerOtherIntroduce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce4Binding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so layout parameters are not resolved and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce4Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's own root, which bind
        // needs; attaching happens below.
        View root = inflater.inflate(R.layout.activity_other_introduce4, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce4Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a break it identifies the missing view. Passing all
        // three checks leads to the return.
        missingId: {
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

            id = R.id.recycler_other_introduce;
            RecyclerView recyclerOtherIntroduce = rootView.findViewById(id);
            if (recyclerOtherIntroduce == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityOtherIntroduce4Binding((ConstraintLayout) rootView, ivBg, ivLogo,
                    recyclerOtherIntroduce);
        }
        // Example: if iv_bg and iv_logo exist but recycler_other_introduce does not, the message
        // names recycler_other_introduce in full resource form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
