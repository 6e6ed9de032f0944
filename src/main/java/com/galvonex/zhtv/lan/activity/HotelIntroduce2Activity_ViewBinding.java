/*
 * Looks up the five views of HotelIntroduce2Activity by id under a root view and stores them in
 * its fields; a missing view or one of the wrong type fails with a message that names the field.
 * unbind sets those fields back to null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public class HotelIntroduce2Activity_ViewBinding implements Unbinder {
    private HotelIntroduce2Activity target;

    @UiThread
    public HotelIntroduce2Activity_ViewBinding(HotelIntroduce2Activity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelIntroduce2Activity_ViewBinding(HotelIntroduce2Activity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_sub_menu, "field 'listView'", ListView.class);
        target.ivIntroduceImage = Utils.findRequiredViewAsType(source, R.id.iv_introduce_img, "field 'ivIntroduceImage'", ImageView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduce'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TvRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelIntroduce2Activity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.ivBg = null;
        target.listView = null;
        target.ivIntroduceImage = null;
        target.tvIntroduce = null;
        target.recyclerView = null;
    }
}
