/*
 * Exposes the confirm button and content text of the dialog_notification_call_hint layout through
 * a binding object. Creation always passes through bind, which looks up both ids in order and
 * throws with the name of the first one missing, so a returned instance never holds a null field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogNotificationCallHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvNotifyContent;

    /**
     * Private; the only caller is bind, after both views were found.
     */
    private DialogNotificationCallHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull TextView tvNotifyContent) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvNotifyContent = tvNotifyContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationCallHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationCallHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only informs layout params here; with attachToParent true the root is
        // added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_notification_call_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationCallHintBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // btn_confirm is checked before tv_notify_content, so if both are absent the exception
            // names btn_confirm.
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_notify_content;
            TextView tvNotifyContent = (TextView) rootView.findViewById(id);
            if (tvNotifyContent == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // some other view type.
            return new DialogNotificationCallHintBinding((LinearLayout) rootView, btnConfirm, tvNotifyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
