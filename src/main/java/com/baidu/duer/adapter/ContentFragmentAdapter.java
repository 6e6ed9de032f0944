/*
 * Pages a ViewPager through a list of card pages, with one CardFragment per inner list. Fragments
 * are created empty, and each one gets its page data in instantiateItem. setPrimaryItem records
 * the visible fragment for getCurrentFragment.
 */
package com.baidu.duer.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.duer.fragment.CardFragment;
import com.baidu.duer.tv.videolist.BaseData;

import java.util.List;

public class ContentFragmentAdapter extends FragmentPagerAdapter {
    private List<List<BaseData>> mPageList;
    private CardFragment mCurrentFragment;
    public ContentFragmentAdapter(FragmentManager fm, List<List<BaseData>> mPageList) {
        super(fm);
        this.mPageList = mPageList;

    }

    @Override
    public Fragment getItem(int position) {
        return new CardFragment();
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
       // The superclass returns an already attached fragment when it finds one, so the data is set
       // here rather than in getItem; this way reused fragments also get their page.
       CardFragment fragment = (CardFragment) super.instantiateItem(container, position);
       fragment.setPage(mPageList.get(position));
       return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stored before delegating; getCurrentFragment returns null until the pager first reports
        // a primary item.
        mCurrentFragment = (CardFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public CardFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are always rebuilt when the data set changes
        return POSITION_NONE;
    }
}
