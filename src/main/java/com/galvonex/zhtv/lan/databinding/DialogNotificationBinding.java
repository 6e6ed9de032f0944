/*
 * Binds the dialog_notification layout, rooted at a RelativeLayout, to one button and two text
 * views. bind finds the three ids in order and returns a filled instance only if each exists, else
 * throws naming the missing one. Both inflate methods build the tree and route through bind.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogNotificationBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnKnow;

    @NonNull
    public final TextView tvNotifyContent;

    @NonNull
    public final TextView tvNotifyTitle;

    private DialogNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKnow,
            @NonNull TextView tvNotifyContent, @NonNull TextView tvNotifyTitle) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.tvNotifyContent = tvNotifyContent;
        this.tvNotifyTitle = tvNotifyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded, so a parent given here only sets layout params until
        // addView below runs.
        View root = inflater.inflate(R.layout.dialog_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // If btn_know is absent, the block exits at once and the message names btn_know; the
            // two text views are then never searched.
            id = R.id.btn_know;
            Button btnKnow = (Button) rootView.findViewById(id);
            if (btnKnow == null) {
                break missingId;
            }

            id = R.id.tv_notify_content;
            TextView tvNotifyContent = (TextView) rootView.findViewById(id);
            if (tvNotifyContent == null) {
                break missingId;
            }

            id = R.id.tv_notify_title;
            TextView tvNotifyTitle = (TextView) rootView.findViewById(id);
            if (tvNotifyTitle == null) {
                break missingId;
            }

            return new DialogNotificationBinding((RelativeLayout) rootView, btnKnow, tvNotifyContent, tvNotifyTitle);
        }
        // getResourceName converts the numeric id back to its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
