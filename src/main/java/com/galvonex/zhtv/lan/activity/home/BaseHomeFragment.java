/*
 * Base fragment for home pages that reads the home configuration from its arguments and loads the
 * current language with its common and home-menu text when created. Subclasses route sub-menu
 * clicks through onSubMenuClick, which hands that state to FragmentHomeMenuDelegation, and can
 * show short toasts.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.FragmentHomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.LanguageUtil;

import java.util.List;

public abstract class BaseHomeFragment extends Fragment {

    private final String TAG = this.getClass().getSimpleName();
    protected String language;

    protected IntroduceAndHomeBean homeConfig;
    private HomeMenuLanguage mMenuLanguage;
    private CommonLanguageBean mCommonLanguage;
    private MenusBean menusBean;

    protected void setMenusBean(MenusBean menusBean) {
        this.menusBean = menusBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments homeConfig stays null and is passed on as null by onSubMenuClick.
            homeConfig = (IntroduceAndHomeBean) arguments.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
        }
        language = MyApp.getLanguage();
        mCommonLanguage = LanguageUtil.INSTANCE.getCommonLanguage(language);
        mMenuLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(language);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the language code is read again on resume; the two language beans keep the values
        // loaded in onCreate.
        language = MyApp.getLanguage();
    }

    protected void onSubMenuClick(List<MenusBean.AppBean> subList, int position) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentHomeMenuDelegation.getInstance().onSubMenuClick(requireActivity(), homeConfig, subList, position, language, mCommonLanguage, mMenuLanguage);
    }

    /**
     * 展示短时间Toast
     *
     * @param msg 提示内容
     */
    public void showToastShort(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
