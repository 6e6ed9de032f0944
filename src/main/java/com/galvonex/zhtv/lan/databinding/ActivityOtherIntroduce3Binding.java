/*
 * Binds four views of the activity_other_introduce3 layout to final fields: two images and two
 * ListViews. inflate produces the tree and forwards its root to bind. bind finds each view by id,
 * throws on the first absent one, and otherwise constructs the instance with the FrameLayout root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityOtherIntroduce3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIntroduceImg;

    /**
     * lvImageMenu and lvMenu are both framework ListView objects, found under separate ids.
     */
    @NonNull
    public final ListView lvImageMenu;

    @NonNull
    public final ListView lvMenu;

    private ActivityOtherIntroduce3Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
                                           @NonNull ImageView ivIntroduceImg, @NonNull ListView lvImageMenu,
                                           @NonNull ListView lvMenu) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIntroduceImg = ivIntroduceImg;
        this.lvImageMenu = lvImageMenu;
        this.lvMenu = lvMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce3Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root keeps no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off so the new root comes back, not the parent; attaching
        // happens by addView below.
        View root = inflater.inflate(R.layout.activity_other_introduce3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id naming that view. Only when all four are found
        // does execution reach the return.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_introduce_img;
            ImageView ivIntroduceImg = rootView.findViewById(id);
            if (ivIntroduceImg == null) {
                break missingId;
            }

            id = R.id.lv_image_menu;
            ListView lvImageMenu = rootView.findViewById(id);
            if (lvImageMenu == null) {
                break missingId;
            }

            id = R.id.lv_menu;
            ListView lvMenu = rootView.findViewById(id);
            if (lvMenu == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a FrameLayout.
            return new ActivityOtherIntroduce3Binding((FrameLayout) rootView, ivBg, ivIntroduceImg,
                    lvImageMenu, lvMenu);
        }
        // Example: if the first three views exist but lv_menu does not, id equals R.id.lv_menu,
        // and the message shows its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
