/*
 * Binds the two buttons of the dialog_setting_menu_lock layout, tvCancel and tvConfirm, to a
 * binding with a LinearLayout root. inflate builds the tree and calls bind. bind resolves the two
 * ids in order and throws, naming the first missing one, rather than return a partly filled
 * object.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogSettingMenuLockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button tvCancel;

    @NonNull
    public final Button tvConfirm;

    private DialogSettingMenuLockBinding(@NonNull LinearLayout rootView, @NonNull Button tvCancel,
            @NonNull Button tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingMenuLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached tree with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingMenuLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the result of inflate as the
        // layout's own root, so bind receives that root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_setting_menu_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingMenuLockBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Both ids are cast to Button, so if the layout declares tv_cancel or tv_confirm as a
            // view type that is not a Button, this cast throws ClassCastException.
            id = R.id.tv_cancel;
            Button tvCancel = (Button) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            Button tvConfirm = (Button) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogSettingMenuLockBinding((LinearLayout) rootView, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
