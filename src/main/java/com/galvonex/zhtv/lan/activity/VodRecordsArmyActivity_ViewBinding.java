/*
 * ButterKnife view binding for VodRecordsArmyActivity: the constructor looks up the five annotated
 * views by id and assigns them to the activity's fields, and unbind clears those fields again.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class VodRecordsArmyActivity_ViewBinding implements Unbinder {
    private VodRecordsArmyActivity target;

    @UiThread
    public VodRecordsArmyActivity_ViewBinding(VodRecordsArmyActivity target) {
        // The window's decor view is the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VodRecordsArmyActivity_ViewBinding(VodRecordsArmyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
        // layout change fails at bind time.
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'recommendLayout'", FrameLayout.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_movie_list, "field 'gridView'", GridView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VodRecordsArmyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendLayout = null;
        target.ivRecord = null;
        target.ivSearch = null;
        target.gridView = null;
        target.tvNoData = null;
    }
}
