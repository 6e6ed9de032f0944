/*
 * Connects WelcomeBuZhouMountainActivity's fourteen view fields to views in its layout and
 * disconnects them again. The one-argument constructor searches the activity's whole decor view.
 * The two-argument constructor resolves each id through findRequiredViewAsType, giving a
 * description string naming the field. unbind may run only once: it clears the stored activity and
 * sets every bound field back to null.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

import eightbitlab.com.blurview.BlurView;

public class WelcomeBuZhouMountainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings are already cleared.
   */
  private WelcomeBuZhouMountainActivity target;

  @UiThread
  public WelcomeBuZhouMountainActivity_ViewBinding(WelcomeBuZhouMountainActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's entire view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeBuZhouMountainActivity_ViewBinding(WelcomeBuZhouMountainActivity target,
      View source) {
    this.target = target;

    // Each lookup pairs an id with its expected class. The quoted text names the field for the
    // library's error message when a view cannot be bound.
    target.mFlBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mFlBg'", FrameLayout.class);
    target.mIvWelcomeBg = Utils.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'mIvWelcomeBg'", ImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.view_blur, "field 'mBlurView'", BlurView.class);
    target.mIvWelcomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_welcome_logo, "field 'mIvWelcomeLogo'", ImageView.class);
    target.mTvWelcomeDate = Utils.findRequiredViewAsType(source, R.id.tv_welcome_date, "field 'mTvWelcomeDate'", TextView.class);
    target.mTvWelcomeTime = Utils.findRequiredViewAsType(source, R.id.tv_welcome_time, "field 'mTvWelcomeTime'", TextView.class);
    target.mTvWelcomeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_welcome_temperature, "field 'mTvWelcomeTemperature'", TextView.class);
    target.mTvWelcomeCity = Utils.findRequiredViewAsType(source, R.id.tv_welcome_city, "field 'mTvWelcomeCity'", TextView.class);
    target.mIvWelcomeWeather1 = Utils.findRequiredViewAsType(source, R.id.iv_welcome_weather1, "field 'mIvWelcomeWeather1'", ImageView.class);
    target.mIvWelcomeWeather2 = Utils.findRequiredViewAsType(source, R.id.iv_welcome_weather2, "field 'mIvWelcomeWeather2'", ImageView.class);
    target.mBannerWelcome = Utils.findRequiredViewAsType(source, R.id.banner_welcome, "field 'mBannerWelcome'", Banner.class);
    target.mTvZhMarquee = Utils.findRequiredViewAsType(source, R.id.view_zh_marquee, "field 'mTvZhMarquee'", VerticalMarqueeTextView.class);
    target.mTvUsMarquee = Utils.findRequiredViewAsType(source, R.id.view_us_marquee, "field 'mTvUsMarquee'", VerticalMarqueeTextView.class);
    target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mBtnEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeBuZhouMountainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the check
    // above.
    this.target = null;

    // Clearing the fields leaves the activity holding no view references. updateWeatherState's
    // null check on the temperature view depends on this.
    target.mFlBg = null;
    target.mIvWelcomeBg = null;
    target.mBlurView = null;
    target.mIvWelcomeLogo = null;
    target.mTvWelcomeDate = null;
    target.mTvWelcomeTime = null;
    target.mTvWelcomeTemperature = null;
    target.mTvWelcomeCity = null;
    target.mIvWelcomeWeather1 = null;
    target.mIvWelcomeWeather2 = null;
    target.mBannerWelcome = null;
    target.mTvZhMarquee = null;
    target.mTvUsMarquee = null;
    target.mBtnEnter = null;
  }
}
