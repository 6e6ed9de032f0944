/*
 * Binds a fixed set of views from an inflated layout into fields of its target activity, and later
 * clears them. The constructor looks up each id under the given root and casts it to the field's
 * type. unbind() then sets every one of those fields back to null. The binding keeps a reference
 * to its target until unbind(), so a second unbind() call is detected and rejected.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public class FamilyDanXueMountainActivity_ViewBinding implements Unbinder {
  private FamilyDanXueMountainActivity target;

  @UiThread
  public FamilyDanXueMountainActivity_ViewBinding(FamilyDanXueMountainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDanXueMountainActivity_ViewBinding(FamilyDanXueMountainActivity target,
      View source) {
    this.target = target;

    // Each lookup is a required ButterKnife binding: a missing id or a view of another type fails
    // here with a message naming the field, rather than leaving it null.
    target.mBannerBackground = Utils.findRequiredViewAsType(source, R.id.banner_background, "field 'mBannerBackground'", Banner.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mFirstVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_first_video_container, "field 'mFirstVideoContainer'", FrameLayout.class);
    target.mSecondVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_second_video_container, "field 'mSecondVideoContainer'", FrameLayout.class);
    target.mThirdVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_third_video_container, "field 'mThirdVideoContainer'", FrameLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMarqueeContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mMarqueeContent'", VerticalMarqueeTextView.class);
    target.mBannerAd1 = Utils.findRequiredViewAsType(source, R.id.banner_ad1, "field 'mBannerAd1'", Banner.class);
    target.mBannerAd2 = Utils.findRequiredViewAsType(source, R.id.banner_ad2, "field 'mBannerAd2'", Banner.class);
    target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRecyclerMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDanXueMountainActivity target = this.target;
    // Clearing the target before nulling the fields makes any later unbind() call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor assigned, so the activity no longer holds views
    // after unbinding.
    target.mBannerBackground = null;
    target.mIvLogo = null;
    target.mFirstVideoContainer = null;
    target.mSecondVideoContainer = null;
    target.mThirdVideoContainer = null;
    target.marqueeText = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mMarqueeContent = null;
    target.mBannerAd1 = null;
    target.mBannerAd2 = null;
    target.mRecyclerMenu = null;
  }
}
