/*
 * Links seven view fields of HospitalDoctorIntroduceActivity to views found by id under a root
 * view, and sets them back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Because unbind clears target first, a second call throws
 * IllegalStateException instead of repeating the work.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public class HospitalDoctorIntroduceActivity_ViewBinding implements Unbinder {
  private HospitalDoctorIntroduceActivity target;

  @UiThread
  public HospitalDoctorIntroduceActivity_ViewBinding(HospitalDoctorIntroduceActivity target) {
    // The decor view must already hold the activity's inflated layout, or every required lookup
    // below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDoctorIntroduceActivity_ViewBinding(HospitalDoctorIntroduceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name only labels that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_introduce_bg, "field 'ivBg'", ImageView.class);
    target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_introduce_type, "field 'lvType'", MemoryListView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_introduce_content, "field 'gvContent'", GridView.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDoctorIntroduceActivity target = this.target;
    // Nulling target before the fields marks this binding as used, so only the first unbind clears
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvIntroduceTitle = null;
    target.lvType = null;
    target.gvContent = null;
    target.tvPageIndicator = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
  }
}
