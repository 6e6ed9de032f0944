/*
 * Binds the seventeen views of the academy screen layout into fields of MilitaryAcademyActivity,
 * and later releases them. A constructor finds each id under a root view, casts it to the field's
 * type, and writes it straight into the activity's non-private fields. unbind then clears every
 * field and drops the held target. Create the binding once, after the content view is set, and
 * unbind it at most once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class MilitaryAcademyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MilitaryAcademyActivity target;

  @UiThread
  public MilitaryAcademyActivity_ViewBinding(MilitaryAcademyActivity target) {
    // The window's decor view is the search root, so the whole window is searched. The activity's
    // content view must already be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MilitaryAcademyActivity_ViewBinding(MilitaryAcademyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, and the quoted text names the field in that message. A layout without iv_bg
    // therefore fails here, rather than later with a null field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'tvName'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.fl_academy_tv, "field 'tvLayout'", FrameLayout.class);
    target.ivTv = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivTv'", ImageView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.fl_academy_video, "field 'videoLayout'", FrameLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_academy_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_academy_video, "field 'tvVideo'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'rightLayout'", LinearLayout.class);
    target.vodLayout = Utils.findRequiredViewAsType(source, R.id.fl_academy_vod, "field 'vodLayout'", FrameLayout.class);
    target.ivVod = Utils.findRequiredViewAsType(source, R.id.iv_vod, "field 'ivVod'", ImageView.class);
    target.tvMultipleVod = Utils.findRequiredViewAsType(source, R.id.tv_multiple_vod, "field 'tvMultipleVod'", TextView.class);
    target.conferenceLiveLayout = Utils.findRequiredViewAsType(source, R.id.fl_conference_live, "field 'conferenceLiveLayout'", FrameLayout.class);
    target.ivConferenceLive = Utils.findRequiredViewAsType(source, R.id.iv_conference_live, "field 'ivConferenceLive'", ImageView.class);
    target.tvConferenceLive = Utils.findRequiredViewAsType(source, R.id.tv_conference_live, "field 'tvConferenceLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilitaryAcademyActivity target = this.target;
    // A second call throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the references are dropped, the views can be collected with the window, and any later
    // use of these fields in the activity sees null.
    target.ivBg = null;
    target.tvName = null;
    target.marqueeText = null;
    target.tvTime = null;
    target.tvLayout = null;
    target.ivTv = null;
    target.tvLive = null;
    target.videoLayout = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.rightLayout = null;
    target.vodLayout = null;
    target.ivVod = null;
    target.tvMultipleVod = null;
    target.conferenceLiveLayout = null;
    target.ivConferenceLive = null;
    target.tvConferenceLive = null;
  }
}
