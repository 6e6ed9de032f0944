/*
 * Holds typed references to the views of the activity_vod_history layout: a film grid, a no-data
 * label, a title, an operate container and four buttons. The inflate methods and bind all converge
 * on bind, the sole caller of the private constructor, which finds each of the eight views by id
 * in field order. If any is absent, binding stops with a NullPointerException naming it, so a
 * returned object never carries a null view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityVodHistoryBinding implements ViewBinding {

    /**
     * Returned by getRoot; the layout's top element must be a FrameLayout because bind casts
     * rootView to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnChoseAll;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnExitChose;

    @NonNull
    public final Button btnMultipleChose;

    @NonNull
    public final GridView gvFilms;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind once all eight views are found; four Button parameters sit side by
     * side, so argument order must match field order or buttons are silently swapped.
     */
    private ActivityVodHistoryBinding(@NonNull FrameLayout rootView, @NonNull Button btnChoseAll,
                                      @NonNull Button btnDelete, @NonNull Button btnExitChose,
                                      @NonNull Button btnMultipleChose, @NonNull GridView gvFilms,
                                      @NonNull LinearLayout llOperate, @NonNull TextView tvNoData,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnChoseAll = btnChoseAll;
        this.btnDelete = btnDelete;
        this.btnExitChose = btnExitChose;
        this.btnMultipleChose = btnMultipleChose;
        this.gvFilms = gvFilms;
        this.llOperate = llOperate;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityVodHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is the layout root that bind expects, with
        // layout params taken from parent when one is given.
        View root = inflater.inflate(R.layout.activity_vod_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVodHistoryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // Lookups follow field order and stop at the first gap: if btn_delete and tv_title are
        // both missing, only btn_delete is reported because it is checked second.
        missingId: {
            id = R.id.btn_chose_all;
            Button btnChoseAll = rootView.findViewById(id);
            if (btnChoseAll == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_exit_chose;
            Button btnExitChose = rootView.findViewById(id);
            if (btnExitChose == null) {
                break missingId;
            }

            id = R.id.btn_multiple_chose;
            Button btnMultipleChose = rootView.findViewById(id);
            if (btnMultipleChose == null) {
                break missingId;
            }

            id = R.id.gv_films;
            GridView gvFilms = rootView.findViewById(id);
            if (gvFilms == null) {
                break missingId;
            }

            id = R.id.ll_operate;
            LinearLayout llOperate = rootView.findViewById(id);
            if (llOperate == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A found view of the wrong class would already have raised ClassCastException at its
            // assignment; the cast here does the same for a root that is not a FrameLayout.
            return new ActivityVodHistoryBinding((FrameLayout) rootView, btnChoseAll, btnDelete,
                    btnExitChose, btnMultipleChose, gvFilms, llOperate, tvNoData, tvTitle);
        }
        // id still holds the lookup that failed, and getResourceName gives its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
