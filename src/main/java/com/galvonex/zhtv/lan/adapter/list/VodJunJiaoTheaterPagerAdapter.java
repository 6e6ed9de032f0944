/*
 * Creates one JunJiaoTheaterFragment page per entry in the given list. Each page gets its entry's
 * children through VodListPagerAdapter.childArguments, and its title is the entry's name in the
 * language given at construction.
 */
package com.galvonex.zhtv.lan.adapter.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.zhtv.lan.bean.VideoTypeMultiple;
import com.galvonex.zhtv.lan.fragment.JunJiaoTheaterFragment;

import java.util.List;

/**
 * 军教影院：每个一级分类一页。
 */
public class VodJunJiaoTheaterPagerAdapter extends FragmentPagerAdapter {
    private final List<VideoTypeMultiple> mDataList;
    /**
     * Fixed at construction; page titles do not follow a later language change unless a new
     * adapter is made.
     */
    private final String mLanguage;

    public VodJunJiaoTheaterPagerAdapter(@NonNull FragmentManager fm, @NonNull List<VideoTypeMultiple> dataList, String language) {
        super(fm);
        mDataList = dataList;
        mLanguage = language;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // the arguments are set once per page.
        JunJiaoTheaterFragment fragment = new JunJiaoTheaterFragment();
        fragment.setArguments(VodListPagerAdapter.childArguments(mDataList.get(position)));
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getVideoTypeName(mLanguage);
    }
}
