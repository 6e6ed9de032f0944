/*
 * Collects five views of the activity_other_introduce5 layout into final fields: two images, an
 * androidx RecyclerView and two text views. inflate builds the tree and sends its root to bind.
 * bind finds each view by id in a fixed order, throws on the first one missing, and otherwise
 * builds the instance around a ConstraintLayout root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityOtherIntroduce5Binding implements ViewBinding {
    /**
     * ConstraintLayout root, so getRoot returns that type rather than FrameLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFirstItem;

    @NonNull
    public final RecyclerView recyclerOtherIntroduce;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after each view has been checked for null.
     */
    private ActivityOtherIntroduce5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
                                           @NonNull ImageView ivFirstItem, @NonNull RecyclerView recyclerOtherIntroduce,
                                           @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivFirstItem = ivFirstItem;
        this.recyclerOtherIntroduce = recyclerOtherIntroduce;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout parameters are ignored and it is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce5Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; attachment is handled below.
        View root = inflater.inflate(R.layout.activity_other_introduce5, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce5Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first and breaks out on null, so id names the first missing view.
        // Getting past all five checks reaches the return.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_first_item;
            ImageView ivFirstItem = rootView.findViewById(id);
            if (ivFirstItem == null) {
                break missingId;
            }

            id = R.id.recycler_other_introduce;
            RecyclerView recyclerOtherIntroduce = rootView.findViewById(id);
            if (recyclerOtherIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityOtherIntroduce5Binding((ConstraintLayout) rootView, ivBg, ivFirstItem,
                    recyclerOtherIntroduce, tvTime, tvTitle);
        }
        // Example: with iv_bg, iv_first_item and recycler_other_introduce present but tv_time
        // missing, id equals R.id.tv_time. The message shows its full resource name, and tv_title
        // is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
