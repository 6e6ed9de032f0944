/*
 * Creates one VodListFragment page per entry in the given list, titled by the entry's name in the
 * language given at construction. childArguments is shared with VodJunJiaoTheaterPagerAdapter, so
 * both page types receive their children under the same "childList" key.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.bean.VideoTypeMultiple;
import com.galvonex.zhtv.lan.fragment.VodListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个一级分类一页，页内为其子分类的视频列表。
 */
public class VodListPagerAdapter extends FragmentPagerAdapter {
    private final List<VideoTypeMultiple> mDataList;
    /**
     * Set once; titles use this language for the adapter's whole life.
     */
    private final String mLanguage;

    public VodListPagerAdapter(@NonNull FragmentManager fm, @NonNull List<VideoTypeMultiple> dataList, String language) {
        super(fm);
        mDataList = dataList;
        mLanguage = language;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * 子分类以 "childList" 传给页面
     */
    static Bundle childArguments(VideoTypeMultiple type) {
        Bundle bundle = new Bundle();
        // Null children become an empty list, so every page finds a "childList" entry. The new
        // ArrayList is what putParcelableArrayList requires, and changes to type.children after
        // this point do not alter it.
        ArrayList<VideoType> children = type.children == null ? new ArrayList<VideoType>() : new ArrayList<>(type.children);
        bundle.putParcelableArrayList("childList", children);
        return bundle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built each time FragmentPagerAdapter asks for one.
        VodListFragment fragment = new VodListFragment();
        fragment.setArguments(childArguments(mDataList.get(position)));
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getVideoTypeName(mLanguage);
    }
}
