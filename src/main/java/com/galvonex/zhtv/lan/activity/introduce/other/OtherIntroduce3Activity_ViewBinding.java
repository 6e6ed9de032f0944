/*
 * ButterKnife binding that looks up the activity's four views by id, stores them in its fields,
 * and sets them to null in unbind.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduce3Activity_ViewBinding implements Unbinder {
	private OtherIntroduce3Activity target;
	
	@UiThread
	public OtherIntroduce3Activity_ViewBinding(OtherIntroduce3Activity target) {
		// Uses the window's decor view as the root for the lookups.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public OtherIntroduce3Activity_ViewBinding(OtherIntroduce3Activity target, View source) {
		this.target = target;
		
		// findRequiredViewAsType fails if a view with that id is missing or has a different type;
		// the quoted text names the field in that failure.
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
		target.introduceImage = Utils.findRequiredViewAsType(source, R.id.iv_introduce_img, "field 'introduceImage'", ImageView.class);
		target.lvText = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvText'", ListView.class);
		target.lvPic = Utils.findRequiredViewAsType(source, R.id.lv_image_menu, "field 'lvPic'", ListView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		OtherIntroduce3Activity target = this.target;
		// A second call to unbind throws, because target was already cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.ivBg = null;
		target.introduceImage = null;
		target.lvText = null;
		target.lvPic = null;
	}
}
