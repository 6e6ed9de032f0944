/*
 * Connects QingQiuMallFragment to its inflated layout for ButterKnife. The constructor finds each
 * of the ten views by id, casts it to the field's type and stores it on the fragment. unbind later
 * sets those same fields back to null. ButterKnife.bind returns an instance of this class as the
 * fragment's Unbinder.
 */
package com.galvonex.zhtv.lan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class QingQiuMallFragment_ViewBinding implements Unbinder {
  private QingQiuMallFragment target;

  @UiThread
  public QingQiuMallFragment_ViewBinding(QingQiuMallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in the message.
    target.mIvType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'mIvType1'", ImageView.class);
    target.mTvType1Title = Utils.findRequiredViewAsType(source, R.id.tv_type1_title, "field 'mTvType1Title'", TextView.class);
    target.mTvType1Content = Utils.findRequiredViewAsType(source, R.id.tv_type1_content, "field 'mTvType1Content'", TextView.class);
    target.mIvType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'mIvType2'", ImageView.class);
    target.mTvType2Title = Utils.findRequiredViewAsType(source, R.id.tv_type2_title, "field 'mTvType2Title'", TextView.class);
    target.mTvType2Content = Utils.findRequiredViewAsType(source, R.id.tv_type2_content, "field 'mTvType2Content'", TextView.class);
    target.mIvType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'mIvType3'", ImageView.class);
    target.mTvType3Title = Utils.findRequiredViewAsType(source, R.id.tv_type3_title, "field 'mTvType3Title'", TextView.class);
    target.mTvType3Content = Utils.findRequiredViewAsType(source, R.id.tv_type3_content, "field 'mTvType3Content'", TextView.class);
    target.mIvTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_type_img, "field 'mIvTypeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so unbind works only once: a second call finds null and
    // throws.
    QingQiuMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvType1 = null;
    target.mTvType1Title = null;
    target.mTvType1Content = null;
    target.mIvType2 = null;
    target.mTvType2Title = null;
    target.mTvType2Content = null;
    target.mIvType3 = null;
    target.mTvType3Title = null;
    target.mTvType3Content = null;
    target.mIvTypeImage = null;
  }
}
