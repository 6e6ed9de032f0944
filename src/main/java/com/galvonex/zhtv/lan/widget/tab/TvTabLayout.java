/*
 * A horizontally scrolling row of focusable text tabs for remote-control navigation. Tabs live in
 * an inner horizontal LinearLayout, and selectTab is the single path for changing the selection,
 * whether it comes from a click, from focus moving onto a tab, or from a bound ViewPager.
 * selectTab updates the selected state and alpha, moves focus when the bar already holds it,
 * centers the tab, syncs the pager, and notifies a snapshot of the listeners. mSelectedTab is
 * shared state that every path reads to tell a new selection from a reselection.
 */
package com.galvonex.zhtv.lan.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视用的横向标签栏：每个标签可获得焦点，遥控器左右键移动焦点即切换选中的标签并通知监听；
 * 整个标签栏获得焦点时焦点落在选中的标签上。
 */
public class TvTabLayout extends HorizontalScrollView {
    /**
     * The only direct child of the scroll view. The tab views are its children, in the same order
     * as mTabs.
     */
    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * Either null or an element of mTabs. It is reset by removeAllTabs without notifying any
     * listener.
     */
    private Tab mSelectedTab;
    private ViewPager mViewPager;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The bar takes focus itself only when no tab accepts it. onRequestFocusInDescendants
        // steers incoming focus to the selected tab first.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // Only the first tab added is selected automatically. Later tabs are added unselected.
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // The position is the tab's index at the time it is added, and it is never renumbered,
        // since tabs can only be appended or cleared together.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab.mPosition);
        }
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        // Out-of-range indexes give null, which makes selectTab ignore them.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Adding the same listener twice is ignored, so each listener is notified once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    /** 选中第 position 个标签；再次选中已选的标签时回调 onTabReselected */
    public void selectTab(int position) {
        Tab tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Listeners are notified from a copy, so a callback may add or remove listeners without
        // breaking the loops below.
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (tab == mSelectedTab) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelectedTab;
        if (old != null) {
            old.mView.setSelected(false);
            // A tab that loses its selection stays fully opaque while it still has focus. The
            // focus listener dims it once focus leaves.
            old.mView.setAlpha(old.mView.hasFocus() ? 1f : 0.6f);
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        mSelectedTab = tab;
        tab.mView.setSelected(true);
        tab.mView.setAlpha(1f);
        // Focus moves only when the bar already has it. This keeps a selection triggered by the
        // pager from pulling focus into the bar, and the hasFocus check stops the focus listener
        // from re-entering here without end.
        if (hasFocus() && !tab.mView.hasFocus()) {
            tab.mView.requestFocus();
        }
        // Posted so the tab's left edge and width are read after layout. For example, with a
        // 1000-pixel bar and a 200-pixel tab at left 500, the scroll goes to 500 - 400 = 100,
        // which centers the tab. A tab near the start gives a negative value that is clamped to 0.
        post(() -> smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0));
        // The current-item check stops a loop with the page listener, which calls selectTab only
        // when the positions differ.
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Focus entering the bar lands on the selected tab. If there is none, or it refuses focus,
        // normal descendant search is used.
        if (mSelectedTab != null && mSelectedTab.mView.requestFocus()) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** 按 ViewPager 的页标题建立标签，标签与页面互相跟随 */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Old tabs are cleared even when the new pager is null or has no adapter, leaving the bar
        // empty.
        removeAllTabs();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The tab for the pager's current page is selected as it is added. The pager already
            // shows that page, so selectTab does not move it.
            addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each call registers another page listener. Listeners from earlier calls do
                // nothing once the bar is bound to a different pager.
                if (mViewPager == viewPager && position != getSelectedTabPosition()) {
                    selectTab(position);
                }
            }
        });
    }

    public static class Tab {
        private final TextView mView;
        private int mPosition = -1;

        Tab(TvTabLayout parent) {
            Context context = parent.getContext();
            mView = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            mView.setPadding(padding, 0, padding, 0);
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine(true);
            mView.setTextColor(Color.WHITE);
            mView.setAlpha(0.6f);
            mView.setFocusable(true);
            mView.setOnFocusChangeListener((v, hasFocus) -> {
                // A tab is fully opaque while it is focused or selected, and at 0.6 alpha
                // otherwise.
                v.setAlpha(hasFocus || v.isSelected() ? 1f : 0.6f);
                if (hasFocus) {
                    // Moving focus with the D-pad selects the tab directly, with no click needed.
                    // mPosition is read at event time, so it reflects the position set in addTab.
                    parent.selectTab(mPosition);
                }
            });
            mView.setOnClickListener(v -> parent.selectTab(mPosition));
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mView.getText();
        }

        public int getPosition() {
            return mPosition;
        }

        public View getView() {
            return mView;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
