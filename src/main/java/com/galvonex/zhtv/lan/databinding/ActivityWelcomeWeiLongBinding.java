/*
 * Binds the required views of the activity_welcome_wei_long layout, whose root is a
 * ConstraintLayout, including a Banner, an IjkVideoView, two logos, a divider, a button row and a
 * VerticalMarqueeTextView. The inflate overloads build the tree and pass it to bind. bind resolves
 * the views in a fixed order and either returns a complete holder or throws with the first missing
 * ID. The root is kept twice: privately for getRoot, and as the public rootView field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityWelcomeWeiLongBinding implements ViewBinding {
    /**
     * Backs getRoot; it is the same object as the public rootView field below.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Banner bannerBackground;

    /**
     * Typed as a plain View, so any kind of view with this ID is accepted.
     */
    @NonNull
    public final View dividerLogo;

    @NonNull
    public final IjkVideoView ijkVideo;

    @NonNull
    public final ImageView ivHomeLogo;

    @NonNull
    public final ImageView ivWelcomeLogo;

    @NonNull
    public final LinearLayout llButton;

    /**
     * Refers to the root itself rather than to a child; bind passes the same ConstraintLayout for
     * both this field and rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VerticalMarqueeTextView tvWelcomeContent;

    /**
     * Private, so a holder is built only by bind, after it has checked every child view for null.
     */
    private ActivityWelcomeWeiLongBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Banner bannerBackground, @NonNull View dividerLogo,
            @NonNull IjkVideoView ijkVideo, @NonNull ImageView ivHomeLogo,
            @NonNull ImageView ivWelcomeLogo, @NonNull LinearLayout llButton,
            @NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull VerticalMarqueeTextView tvWelcomeContent) {
        this.rootLayout = rootLayout;
        this.bannerBackground = bannerBackground;
        this.dividerLogo = dividerLogo;
        this.ijkVideo = ijkVideo;
        this.ivHomeLogo = ivHomeLogo;
        this.ivWelcomeLogo = ivWelcomeLogo;
        this.llButton = llButton;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvWelcomeContent = tvWelcomeContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWelcomeWeiLongBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeWeiLongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the ConstraintLayout root, which bind casts;
        // with true, the parent would be returned instead.
        View root = inflater.inflate(R.layout.activity_welcome_wei_long, parent, false);
        if (attachToParent) {
            // addView is called on parent, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeWeiLongBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the message after a break names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.banner_background;
            Banner bannerBackground = rootView.findViewById(id);
            if (bannerBackground == null) {
                break missingId;
            }

            id = R.id.divider_logo;
            View dividerLogo = rootView.findViewById(id);
            if (dividerLogo == null) {
                break missingId;
            }

            id = R.id.ijk_video;
            IjkVideoView ijkVideo = rootView.findViewById(id);
            if (ijkVideo == null) {
                break missingId;
            }

            id = R.id.iv_home_logo;
            ImageView ivHomeLogo = rootView.findViewById(id);
            if (ivHomeLogo == null) {
                break missingId;
            }

            id = R.id.iv_welcome_logo;
            ImageView ivWelcomeLogo = rootView.findViewById(id);
            if (ivWelcomeLogo == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = rootView.findViewById(id);
            if (llButton == null) {
                break missingId;
            }

            // The cast comes after the first six lookups. So if the root were not a
            // ConstraintLayout but ll_button were missing, the missing-view error would be thrown
            // first; with all six present, this line throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_welcome_content;
            VerticalMarqueeTextView tvWelcomeContent = rootView.findViewById(id);
            if (tvWelcomeContent == null) {
                break missingId;
            }

            // rootLayout fills two constructor slots, so getRoot() and the rootView field return
            // the same instance.
            return new ActivityWelcomeWeiLongBinding(rootLayout, bannerBackground,
                    dividerLogo, ijkVideo, ivHomeLogo, ivWelcomeLogo, llButton,
                    rootLayout, tvTitle, tvWelcomeContent);
        }
        // Reached only by a break, with id still holding the ID of the first view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
