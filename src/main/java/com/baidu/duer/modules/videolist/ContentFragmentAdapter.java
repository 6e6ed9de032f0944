package com.baidu.duer.modules.videolist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Gives a ViewPager one CardFragment per page list. getItem makes only an empty fragment, and
 * instantiateItem passes that page's data on every call, including for fragments the
 * FragmentManager already holds. The fragment last made primary is kept for getCurrentFragment.
 */
public class ContentFragmentAdapter extends FragmentPagerAdapter {

    private CardFragment mCurrentFragment;
    private final List<List<BaseData>> mPageList;


    public ContentFragmentAdapter(FragmentManager fm, List<List<BaseData>> pageList) {
        super(fm);
        mPageList = pageList;
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    public CardFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new CardFragment();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each fragment returned is assumed to be a CardFragment, since getItem creates nothing
        // else.
        CardFragment fragment = (CardFragment) super.instantiateItem(container, position);
        fragment.setPage(mPageList.get(position));
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mCurrentFragment = (CardFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so
        // instantiateItem runs again and hands each fragment its current data.
        return POSITION_NONE;
    }
}
