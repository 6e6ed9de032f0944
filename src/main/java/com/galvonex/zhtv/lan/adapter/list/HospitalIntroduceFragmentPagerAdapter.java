/*
 * Feeds a ViewPager one HospitalIntroduceDetailFragment per child item, passing each item as a
 * JSON string in the fragment's arguments under introduceDetailJson.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.fragment.HospitalIntroduceDetailFragment;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import java.util.List;

public class HospitalIntroduceFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<HotelIntroduce.IntroduceListBean.ChildrensBean> mDataList;

    public HospitalIntroduceFragmentPagerAdapter(final FragmentManager fm,
                                                   final List<HotelIntroduce.IntroduceListBean.ChildrensBean> datas) {
        super(fm);
        this.mDataList = datas;

    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero pages.
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call; the item is serialized with GsonUtil, so the
        // fragment receives a string rather than the object.
        HotelIntroduce.IntroduceListBean.ChildrensBean childrensBean = mDataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("introduceDetailJson", GsonUtil.toJson(childrensBean));
        HospitalIntroduceDetailFragment fragment = new HospitalIntroduceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pages read their data from arguments fixed when the fragment is made, so changed items only
     * show once the pages are rebuilt.
     */
    @Override
    public int getItemPosition(final Object object) {
        //默认返回值为：POSITION_UNCHANGED,表示可复用ViewPage中的fragment
        //POSITION_NONE表示不可以复用ViewPage中的fragment,使用此值重新布局每个fragment
        return POSITION_NONE;
    }
}
