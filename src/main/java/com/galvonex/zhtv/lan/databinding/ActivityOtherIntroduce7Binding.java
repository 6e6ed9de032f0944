/*
 * Binds the activity_other_introduce7 layout. inflate builds the view tree, bind finds each
 * required child by id, and the constructor stores them in final fields. If any of the seven views
 * is missing, bind throws a NullPointerException naming the first missing id, so a broken layout
 * fails at binding time rather than on later use. getRoot returns the FrameLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * View binding for activity_other_introduce7.
 */
public final class ActivityOtherIntroduce7Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvTitle;

    @NonNull
    public final TextView tvDetail;

    /**
     * Typed as plain View, so a view of any class with this id will bind.
     */
    @NonNull
    public final View viewArrLeft;

    @NonNull
    public final View viewArrRight;

    private ActivityOtherIntroduce7Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTitle, @NonNull TextView tvDetail, @NonNull View viewArrLeft, @NonNull View viewArrRight) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.rvImage = rvImage;
        this.rvTitle = rvTitle;
        this.tvDetail = tvDetail;
        this.viewArrLeft = viewArrLeft;
        this.viewArrRight = viewArrRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce7Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while addView
        // below does the only attach; if attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_other_introduce7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce7Binding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the missing view.
        int id;
        // Any break from this labeled block skips the constructor call and drops to the error path
        // below.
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

            id = R.id.rv_image;
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rv_title;
            RecyclerView rvTitle = rootView.findViewById(id);
            if (rvTitle == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.view_arr_left;
            View viewArrLeft = rootView.findViewById(id);
            if (viewArrLeft == null) {
                break missingId;
            }

            id = R.id.view_arr_right;
            View viewArrRight = rootView.findViewById(id);
            if (viewArrRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityOtherIntroduce7Binding((FrameLayout) rootView, ivBg, ivLogo, rvImage, rvTitle, tvDetail, viewArrLeft, viewArrRight);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
