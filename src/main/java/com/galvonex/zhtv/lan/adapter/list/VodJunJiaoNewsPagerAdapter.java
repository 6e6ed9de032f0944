/*
 * Turns a list of VideoType entries into pager pages, each a JunJiaoNewsFragment given its entry
 * as a Parcelable under videoTypeBean. Tab titles come from each entry's name in the language
 * passed to the constructor.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.zhtv.lan.bean.VideoType;
import com.galvonex.zhtv.lan.fragment.JunJiaoNewsFragment;

import java.util.List;

/**
 * getItemPosition is not overridden, so the default POSITION_UNCHANGED keeps existing page
 * fragments when the data set changes.
 */
public class VodJunJiaoNewsPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "JunJiaoNewsPagerAdapter";
    //数据集
    private List<VideoType> mDataList;
    private String mLanguage;

    public VodJunJiaoNewsPagerAdapter(@NonNull final FragmentManager fm, @NonNull List<VideoType> dataList, String language) {
        super(fm);
        mDataList = dataList;
        mLanguage = language;
    }

    @Override
    public int getCount() {
        // No null check here; the count relies on the list marked @NonNull in the constructor.
        return mDataList.size();
    }

    /**
     * 此方法来自 FragmentPagerAdapter
     *
     * @param position 当前Fragment所在索引
     */
    @NonNull
    @Override
    public Fragment getItem(final int position) {
        Bundle bundle = new Bundle();
        // The entry goes in as a Parcelable, so VideoType must implement Parcelable for this to
        // compile.
        bundle.putParcelable("videoTypeBean", mDataList.get(position));
        JunJiaoNewsFragment fragment = new JunJiaoNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // A null or empty list gives an empty title; otherwise the title comes from getVideoName
        // with the stored language.
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.get(position).getVideoName(mLanguage);
        } else {
            return "";
        }
    }

}
