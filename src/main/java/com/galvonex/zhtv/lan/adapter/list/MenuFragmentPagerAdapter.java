/*
 * Builds the menu pager from one home bean: page 0 is a MenuVideoViewFragment and every later page
 * a SubMenuFragment told its index, each receiving the whole bean in its arguments. Page count and
 * titles come from the bean's menus list, with titles in the language read once at construction.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.MenuVideoViewFragment;
import com.galvonex.zhtv.lan.fragment.SubMenuFragment;

import java.util.List;

public class MenuFragmentPagerAdapter extends FragmentPagerAdapter {
    //数据集
    private IntroduceAndHomeBean mData;
    private String mLanguage;

    public MenuFragmentPagerAdapter(@NonNull final FragmentManager fm, IntroduceAndHomeBean dataList) {
        super(fm);
        mData = dataList;
        // Read once here, so titles keep this language until a new adapter is made.
        mLanguage = MyApp.getLanguage();
    }

    @Override
    public int getCount() {
        // mData itself must be non-null; a null or empty menus list gives no pages.
        if (mData.menus != null && mData.menus.size() > 0) {
            return mData.menus.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        Bundle bundle = new Bundle();
        // Every page gets the whole bean under the same key; only the later pages also get an
        // index.
        bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, mData);
        if (position == 0) {//首页
            MenuVideoViewFragment fragment = new MenuVideoViewFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            // The index equals the pager position, so index 1 is the second menu entry.
            bundle.putInt("index", position);
            SubMenuFragment fragment = new SubMenuFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        if (mData.menus != null && mData.menus.size() > 0) {
            IntroduceAndHomeBean.MenusBean menusBean = mData.menus.get(position);
            // Only the exact string zh picks en_zh; any other language gives en_us.
            return mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us;
        } else {
            return "";
        }
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        // 返回POSITION_NONE，notifyDataSetChanged时重新创建各个fragment
        return POSITION_NONE;
    }
}
