/*
 * Gives typed access to the five required views of the activity_welcome_tai_hua layout, among them
 * a Banner and a VerticalMarqueeTextView. The inflate overloads build the view tree and hand it to
 * bind. bind finds each child by ID, in the order the fields are declared, and either constructs
 * the holder or throws a NullPointerException that names the first ID it could not find. The root
 * is cast to FrameLayout, so the layout's top element has to be one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityWelcomeTaiHuaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerWelcome;

    @NonNull
    public final FrameLayout flBtnBg;

    @NonNull
    public final TextView tvLanguage1;

    @NonNull
    public final TextView tvLanguage2;

    @NonNull
    public final VerticalMarqueeTextView tvWelcomeText;

    /**
     * Reached only through bind, after bind has checked every view for null.
     */
    private ActivityWelcomeTaiHuaBinding(@NonNull FrameLayout rootView,
            @NonNull Banner bannerWelcome, @NonNull FrameLayout flBtnBg,
            @NonNull TextView tvLanguage1, @NonNull TextView tvLanguage2,
            @NonNull VerticalMarqueeTextView tvWelcomeText) {
        this.rootView = rootView;
        this.bannerWelcome = bannerWelcome;
        this.flBtnBg = flBtnBg;
        this.tvLanguage1 = tvLanguage1;
        this.tvLanguage2 = tvLanguage2;
        this.tvWelcomeText = tvWelcomeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeTaiHuaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeTaiHuaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root, so the
        // FrameLayout cast in bind applies to it and not to the parent.
        View root = inflater.inflate(R.layout.activity_welcome_tai_hua, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so passing true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeTaiHuaBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that the error message after a break can name the view that
        // failed.
        int id;
        missingId: {
            id = R.id.banner_welcome;
            Banner bannerWelcome = rootView.findViewById(id);
            if (bannerWelcome == null) {
                break missingId;
            }

            id = R.id.fl_btn_bg;
            // The result type comes from the assignment, so a view with this ID that is not a
            // FrameLayout causes a ClassCastException rather than a null.
            FrameLayout flBtnBg = rootView.findViewById(id);
            if (flBtnBg == null) {
                break missingId;
            }

            id = R.id.tv_language1;
            TextView tvLanguage1 = rootView.findViewById(id);
            if (tvLanguage1 == null) {
                break missingId;
            }

            id = R.id.tv_language2;
            TextView tvLanguage2 = rootView.findViewById(id);
            if (tvLanguage2 == null) {
                break missingId;
            }

            id = R.id.tv_welcome_text;
            // Same rule for the custom class: the view with this ID has to be a
            // VerticalMarqueeTextView or one of its subclasses.
            VerticalMarqueeTextView tvWelcomeText = rootView.findViewById(id);
            if (tvWelcomeText == null) {
                break missingId;
            }

            return new ActivityWelcomeTaiHuaBinding((FrameLayout) rootView, bannerWelcome, flBtnBg,
                    tvLanguage1, tvLanguage2, tvWelcomeText);
        }
        // Reached only after a break, with id still holding the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
