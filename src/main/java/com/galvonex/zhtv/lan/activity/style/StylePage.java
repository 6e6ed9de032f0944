/*
 * Contract for a home style: which activity classes serve as home, welcome and live screens, the
 * numeric style id, and the calls that navigate into the home screen from launch, back, service
 * and welcome paths.
 */
package com.galvonex.zhtv.lan.activity.style;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

public interface StylePage<T extends BaseActivity> {
    boolean launcher2HomePage(@NonNull Context context, int style, IntroduceAndHomeBean introductionObj, IntroduceAndHomeBean.MenusBean avdConfigBean);
    void back2HomePage(@NonNull Context context, int style, IntroduceAndHomeBean introductionObj);
    void initLanguage(Context contextWrap);

    @NonNull
    Class<T> getHomePageClass();
    @Nullable Class<T> getWelcomeClass();
    Class<T> getLiveClass();

    /**
     * Implementations must return the case label StylePageManager builds them under, since
     * getInstant compares this value to decide reuse.
     */
    int getStyleId();

    void service2Home(@NonNull Context context, IntroduceAndHomeBean introductionObj);

    void welcome2Home(@NonNull Context context, IntroduceAndHomeBean introductionObj);

    /**
     * 是否支持通电自动开机进入首页
     */
    boolean isSupportBootEnter();
}
