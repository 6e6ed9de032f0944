/*
 * Binds the media activity's eleven view fields to views found by id under a root view, and clears
 * them again on unbind. The constructors fill the fields, and unbind is the one release step.
 * unbind may run once per binding; a second call throws.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class WeMediaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings are already cleared.
   */
  private WeMediaActivity target;

  @UiThread
  public WeMediaActivity_ViewBinding(WeMediaActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeMediaActivity_ViewBinding(WeMediaActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under the root and throws otherwise. The
    // quoted text names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tvTabLayout'", TvTabLayout.class);
    target.lvMedia = Utils.findRequiredViewAsType(source, R.id.lv_we_media, "field 'lvMedia'", ListView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeMediaActivity target = this.target;
    // target is cleared before the fields, so any later call fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLog = null;
    target.ivQRCode = null;
    target.tvSceneName = null;
    target.tvTitle = null;
    target.tvTabLayout = null;
    target.lvMedia = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.tvVideoTitle = null;
    target.ivContact = null;
  }
}
