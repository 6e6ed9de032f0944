/*
 * Looks up each view of WelcomeHuaiJiangMountainActivity by id and stores it in the matching
 * field, and unbind clears all of those fields again.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public class WelcomeHuaiJiangMountainActivity_ViewBinding implements Unbinder {
  private WelcomeHuaiJiangMountainActivity target;

  @UiThread
  public WelcomeHuaiJiangMountainActivity_ViewBinding(WelcomeHuaiJiangMountainActivity target) {
    // Uses the window's decor view as the root, so each id is searched for anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeHuaiJiangMountainActivity_ViewBinding(WelcomeHuaiJiangMountainActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the description string, if the id is missing or
    // the view has a different type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", ViewGroup.class);
    target.mClContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'mClContentContainer'", ViewGroup.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'mVideoPlayer'", ZhHomeVideoView.class);
    target.mTvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'mTvRoomNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWelcomeContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'mTvWelcomeContent'", VerticalMarqueeTextView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeHuaiJiangMountainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, including mVideoPlayer, which the activity's lifecycle
    // methods check for null before use.
    target.mIvLogo = null;
    target.mRootView = null;
    target.mClContentContainer = null;
    target.mBanner = null;
    target.mVideoPlayer = null;
    target.mTvRoomNum = null;
    target.mTvTitle = null;
    target.mTvWelcomeContent = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
  }
}
