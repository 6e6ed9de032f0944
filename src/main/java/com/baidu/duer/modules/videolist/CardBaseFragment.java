/*
 * Maps the fragment lifecycle, hide and show events, and ViewPager user-visible-hint changes onto
 * one set of hooks that subclasses override: onInit once, then onFragmentStart, onFragmentResume,
 * onFragmentPause, onFragmentStop and onFragmentVisibleChange. mIsFragmentVisible keeps resume and
 * pause paired when several sources report visibility. mIsInited is saved in the instance state,
 * so onInit is not run again after recreation.
 */
package com.baidu.duer.modules.videolist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

abstract public class CardBaseFragment extends Fragment {
    private static final String FRAGMENT_INIT_STATE = "fragment_init_state";

    protected boolean mIsInited = false;
    protected boolean mIsFragmentVisible = false;
    protected boolean mIsRestored = false;
    private boolean mUserVisibleHint = true;
    private boolean mHidden = false;
    private boolean mIsResume = false;

    /**
     * Removes this fragment with an ordinary commit, which the FragmentManager runs later rather
     * than at once.
     */
    protected void finish() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment was recreated, so the stored init flag is restored and
        // mIsRestored is set.
        if (savedInstanceState != null) {
            mIsInited = savedInstanceState.getBoolean(FRAGMENT_INIT_STATE, false);
            mIsRestored = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Hiding pauses and stops only if the fragment was visible, and showing resumes only if it
        // was not, so repeated calls are ignored.
        if (hidden) {
            if (mIsFragmentVisible) {
                mIsFragmentVisible = false;
                onFragmentPause();
                onFragmentStop();
            }
        } else {
            if (!mIsFragmentVisible) {
                onFragmentResume();
                mIsFragmentVisible = true;
            }
        }
    }

    @Override
    public void onPause() {
        // onFragmentPause is called even if the fragment was not marked visible, so subclasses may
        // receive it without a matching resume.
        super.onPause();
        mIsResume = false;
        mIsFragmentVisible = false;
        onFragmentPause();
    }

    public void onFragmentPause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that is hidden or not the user-visible page is not resumed here.
        // setUserVisibleHint or onHiddenChanged resumes it later.
        if (mUserVisibleHint) {
            if (!mIsFragmentVisible && !mHidden) {
                onFragmentResume();
                mIsFragmentVisible = true;
            }
        }
        mIsResume = true;
    }

    public void onFragmentResume() {
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(FRAGMENT_INIT_STATE, mIsInited);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mUserVisibleHint) {
            // onInit runs at most once per fragment state. Because of the hint check, an
            // off-screen pager page waits for setUserVisibleHint(true) instead.
            if (!mIsInited) {
                onInit();
                mIsInited = true;
            }
            onFragmentStart();
        }
    }

    public void onFragmentStart() {
    }


    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    public void onFragmentStop() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisibleHint = isVisibleToUser;
        // Before the first onResume this only records the hint, and onStart and onResume act on it
        // later. After that, the hint drives start, resume, pause and stop directly.
        if (mIsResume) {
            if (isVisibleToUser) {
                onFragmentVisibleChange();
                if (!mIsInited) {
                    onInit();
                    mIsInited = true;
                }
                if (!mIsFragmentVisible) {
                    onFragmentStart();
                    onFragmentResume();
                    mIsFragmentVisible = true;
                }

            } else {
                if (mIsFragmentVisible) {
                    mIsFragmentVisible = false;
                    onFragmentPause();
                    onFragmentStop();
                }
            }
        }
    }

    public void onFragmentVisibleChange() {
    }

    public void onInit() {
    }

}
