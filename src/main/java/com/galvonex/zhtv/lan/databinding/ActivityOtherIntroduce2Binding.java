/*
 * Holds typed references to five views of the activity_other_introduce2 layout. These are a
 * background and an introduction image, a ListView submenu, a TvRecyclerView and a text view for
 * introduction content. inflate creates the layout and passes its root to bind, which finds each
 * view by id in a fixed order. bind stops with an exception naming the first id it cannot find,
 * and otherwise builds the instance around the FrameLayout root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public final class ActivityOtherIntroduce2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Several bindings in this package look up R.id.iv_bg. Each lookup only searches its own tree,
     * so the shared id does not mix them up.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIntroduceImg;

    @NonNull
    public final ListView lvSubMenu;

    /**
     * This TvRecyclerView comes from the com.owen.tvrecyclerview library, a different class from
     * the TVRecyclerView fields used elsewhere in this package.
     */
    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView tvIntroduceContent;

    /**
     * Private, so the only way in is bind, which has confirmed every argument is non-null.
     */
    private ActivityOtherIntroduce2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
                                           @NonNull ImageView ivIntroduceImg, @NonNull ListView lvSubMenu,
                                           @NonNull TvRecyclerView recyclerView, @NonNull TextView tvIntroduceContent) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIntroduceImg = ivIntroduceImg;
        this.lvSubMenu = lvSubMenu;
        this.recyclerView = recyclerView;
        this.tvIntroduceContent = tvIntroduceContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherIntroduce2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container: layout parameters of the root element are dropped and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed unconditionally so the inflater returns the new root rather than the
        // parent; attachment is handled just below.
        View root = inflater.inflate(R.layout.activity_other_introduce2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherIntroduce2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // After each null result the block is left with id still set to the view just looked up.
        // Reaching the return means the five lookups all succeeded.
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

            id = R.id.lv_sub_menu;
            ListView lvSubMenu = rootView.findViewById(id);
            if (lvSubMenu == null) {
                break missingId;
            }

            // The id name is camel-case here, so the layout must declare exactly recyclerView for
            // the lookup to succeed.
            id = R.id.recyclerView;
            TvRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_introduce_content;
            TextView tvIntroduceContent = rootView.findViewById(id);
            if (tvIntroduceContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type gives ClassCastException.
            return new ActivityOtherIntroduce2Binding((FrameLayout) rootView, ivBg, ivIntroduceImg,
                    lvSubMenu, recyclerView, tvIntroduceContent);
        }
        // Example: if iv_bg is found but iv_introduce_img is not, id equals R.id.iv_introduce_img,
        // and its full resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
