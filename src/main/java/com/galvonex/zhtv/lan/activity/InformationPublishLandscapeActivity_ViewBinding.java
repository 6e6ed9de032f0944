/*
 * Fills InformationPublishLandscapeActivity's fields with two sets of views: a full-screen video
 * and banner, and a two-part layout with one video and one banner in each part. unbind() nulls
 * them again. Since every lookup is required, the views for both arrangements must exist in the
 * same layout. unbind() can run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.HomeVideoView;

/**
 * @Description 资讯发布横版首页配置
 **/
public class InformationPublishLandscapeActivity_ViewBinding implements Unbinder {
  private InformationPublishLandscapeActivity target;

  @UiThread
  public InformationPublishLandscapeActivity_ViewBinding(InformationPublishLandscapeActivity target) {
    // Searches the decor view, so set the content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationPublishLandscapeActivity_ViewBinding(InformationPublishLandscapeActivity target, View source) {
    this.target = target;

    // Only HomeVideoView is bound for playback here; no Ijk or VLC widget is looked up.
    target.videoViewFullScreen =
        Utils.findRequiredViewAsType(source, R.id.videoView_full, "field 'videoViewFullScreen'", HomeVideoView.class);
    target.bannerFullScreen =
        Utils.findRequiredViewAsType(source, R.id.banner_full, "field 'bannerFullScreen'", Banner.class);
    // The container for the two-part arrangement, bound as a LinearLayout.
    target.twoScreenLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_two_screen_uniform, "field 'twoScreenLayout'", LinearLayout.class);
    target.videoView1 =
        Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", HomeVideoView.class);
    target.videoView2 =
        Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", HomeVideoView.class);
    target.banner1 =
        Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 =
        Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fields can be nulled after the reference is dropped.
    InformationPublishLandscapeActivity target = this.target;
    if (target == null) {
      // A second unbind() fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoViewFullScreen = null;
    target.bannerFullScreen = null;
    target.twoScreenLayout = null;
    target.videoView1 = null;
    target.videoView2 = null;
    target.banner1 = null;
    target.banner2 = null;
  }
}
