/*
 * Shows the same screen as About2Activity and changes only where its data and type come from, plus
 * the two location labels.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;

/**
 * 关于我们（菜单105）：与About2Activity同一界面和数据（app_resource/introduce，other_d_s），
 * 类型取105菜单的url。菜单启动时不带首页配置，此时用缓存的首页数据。
 */
public class AboutActivity extends About2Activity {

    @Override
    protected IntroduceAndHomeBean getConfigData() {
        IntroduceAndHomeBean configData = super.getConfigData();
        // Falls back to the cached home JSON. If that also yields null, the menu scan is skipped
        // and null is returned.
        if (configData == null) {
            configData = GsonUtil.fromJson(SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
        }
        // A type already present in the intent wins. Only when it is empty is a menu url taken,
        // and it is written into the intent so later reads of the extra see it.
        if (configData != null && configData.menus != null && TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            for (IntroduceAndHomeBean.MenusBean menusBean : configData.menus) {
                if (menusBean.viewId == 105) {
                    // break keeps the first menu with viewId 105, even if several exist.
                    getIntent().putExtra("type", menusBean.url);
                    break;
                }
            }
        }
        return configData;
    }

    @Override
    protected String getLocationZh() {
        return "关于我们";
    }

    @Override
    protected String getLocationEn() {
        return "AboutActivity";
    }
}
