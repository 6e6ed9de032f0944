/*
 * Binds the views of FamilyKunLunMountainActivity's layout to the activity's fields and later
 * clears them again. The two-argument constructor looks up each view by id under a root view and
 * stores it in the matching field, cast to that field's type. unbind then sets every one of those
 * fields to null and drops the reference to the activity. Binding needs the activity's content
 * already set, and unbind may run only once per binding object.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class FamilyKunLunMountainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the binding as
     * cleared.
     */
    private FamilyKunLunMountainActivity target;

    @UiThread
    public FamilyKunLunMountainActivity_ViewBinding(FamilyKunLunMountainActivity target) {
        // Searches from the window's decor view, which holds the whole content layout, so
        // setContentView must already have run or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyKunLunMountainActivity_ViewBinding(FamilyKunLunMountainActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException, whose message names the quoted field, when
        // the id is missing under source or the view has another type. A layout that lacks any of
        // these views therefore fails here, not later through a null field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mIvHomeLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'mIvHomeLog'", ImageView.class);
        target.mTvSystemSetting = Utils.findRequiredViewAsType(source, R.id.tv_system_setting, "field 'mTvSystemSetting'", TextView.class);
        target.mTvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'mTvApplication'", TextView.class);
        target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
        target.mTvHomeDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'mTvHomeDate'", TextView.class);
        target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvHomeTime'", TextView.class);
        target.mPlayVideo = Utils.findRequiredViewAsType(source, R.id.view_home_video, "field 'mPlayVideo'", ZhHomeVideoView.class);
        target.mTvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'mTvMenu1'", TextView.class);
        target.mTvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'mTvMenu2'", TextView.class);
        target.mTvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu3, "field 'mTvMenu3'", TextView.class);
        target.mTvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu4, "field 'mTvMenu4'", TextView.class);
        target.mIvMenu5 = Utils.findRequiredViewAsType(source, R.id.iv_menu5, "field 'mIvMenu5'", ImageView.class);
        target.mIvMenu6 = Utils.findRequiredViewAsType(source, R.id.iv_menu6, "field 'mIvMenu6'", ImageView.class);
        target.mIvMenu7 = Utils.findRequiredViewAsType(source, R.id.iv_menu7, "field 'mIvMenu7'", ImageView.class);
        target.mIvMenu8 = Utils.findRequiredViewAsType(source, R.id.iv_menu8, "field 'mIvMenu8'", ImageView.class);
        target.mIvMenu9 = Utils.findRequiredViewAsType(source, R.id.iv_menu9, "field 'mIvMenu9'", ImageView.class);
        target.mIvMenu10 = Utils.findRequiredViewAsType(source, R.id.iv_menu10, "field 'mIvMenu10'", ImageView.class);
        // The iv_ prefix of these ids plays no part in the cast: the layout must put a Banner
        // under both R.id.iv_ad1 and R.id.iv_ad2, or binding fails.
        target.mBannerAd1 = Utils.findRequiredViewAsType(source, R.id.iv_ad1, "field 'mBannerAd1'", Banner.class);
        target.mBannerAd2 = Utils.findRequiredViewAsType(source, R.id.iv_ad2, "field 'mBannerAd2'", Banner.class);
        // Typed only as ViewGroup, so any container class in the layout is accepted for this id.
        target.mLlMarqueeContainer = Utils.findRequiredViewAsType(source, R.id.ll_marquee_container, "field 'mLlMarqueeContainer'", ViewGroup.class);
        target.mMarqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'mMarqueeText'", TvMarqueeText2.class);
        target.mTvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'mTvServiceTel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyKunLunMountainActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes a repeated call hit the check
        // above.
        this.target = null;

        // After this, code in the activity that still runs, such as a late handler, reads null
        // from these fields and must check for it.
        target.mBanner = null;
        target.mIvHomeLog = null;
        target.mTvSystemSetting = null;
        target.mTvApplication = null;
        target.mTvUserInfo = null;
        target.mTvHomeDate = null;
        target.mTvHomeTime = null;
        target.mPlayVideo = null;
        target.mTvMenu1 = null;
        target.mTvMenu2 = null;
        target.mTvMenu3 = null;
        target.mTvMenu4 = null;
        target.mIvMenu5 = null;
        target.mIvMenu6 = null;
        target.mIvMenu7 = null;
        target.mIvMenu8 = null;
        target.mIvMenu9 = null;
        target.mIvMenu10 = null;
        target.mBannerAd1 = null;
        target.mBannerAd2 = null;
        target.mLlMarqueeContainer = null;
        target.mMarqueeText = null;
        target.mTvServiceTel = null;
    }
}
