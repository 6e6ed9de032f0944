/*
 * Connects the fields of VodHistoryActivity to views looked up by id, then disconnects them again.
 * The constructor searches one root view for eight ids and stores each view in the matching
 * activity field. unbind clears the stored activity and nulls those same fields, so it may run
 * only once per binding.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class VodHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value marks the bindings as already cleared.
     */
    private VodHistoryActivity target;

    @UiThread
    public VodHistoryActivity_ViewBinding(VodHistoryActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window, and the layout must already be set on it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VodHistoryActivity_ViewBinding(VodHistoryActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error Butter Knife raises when the id is missing
        // or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.operateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLayout'", LinearLayout.class);
        target.btnChoseAll = Utils.findRequiredViewAsType(source, R.id.btn_chose_all, "field 'btnChoseAll'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.btnExitCancel = Utils.findRequiredViewAsType(source, R.id.btn_exit_chose, "field 'btnExitCancel'", Button.class);
        target.btnMultipleChose = Utils.findRequiredViewAsType(source, R.id.btn_multiple_chose, "field 'btnMultipleChose'", Button.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_films, "field 'gridView'", GridView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing it, so a second unbind throws instead of
        // nulling the fields twice.
        VodHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference so the activity no longer holds views after unbinding.
        target.tvTitle = null;
        target.operateLayout = null;
        target.btnChoseAll = null;
        target.btnDelete = null;
        target.btnExitCancel = null;
        target.btnMultipleChose = null;
        target.gridView = null;
        target.tvNoData = null;
    }
}
