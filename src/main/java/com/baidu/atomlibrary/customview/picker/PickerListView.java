/*
 * A wheel-style picker built on ListView: after a touch scroll stops, the list snaps so a whole
 * row sits at the top, and each scroll callback after the first layout restyles the visible rows
 * so the third visible row reads as the selected one, larger and darker. onScroll records the
 * first row's offset and derives a signed progress value that setTextItemStyle turns into per-row
 * size, shift and colour; onScrollStateChanged uses the same offset to choose the snap target and
 * duration. Selection goes through selectListItem, which posts the listener callback and a smooth
 * scroll. setItems must run before any selection is reported, since the callback reads items and
 * which.
 */
package com.baidu.atomlibrary.customview.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.atomlibrary.R;

import java.util.List;

/**
 * Description: 自定义ListView，每个Item带滚动渐变效果<br/>
 */
public class PickerListView extends ListView {

    /**
     * Row height in dp; multiplied by mDensity to get pixels for the snap and style maths below,
     * e.g. density 2 gives 120 px per row.
     */
    private static int ROW_HEIGHT = 60; // 每行高度（dp）
    /**
     * Stays false until the first global layout, so onScroll skips restyling rows before the list
     * has been laid out.
     */
    private boolean scrollEnabled = false;
    private float mDensity = 1.0f;
    /**
     * Top of child 0 in pixels, 0 or negative while the first row is partly scrolled out; set in
     * onScroll and read when snapping.
     */
    private int scrollTop; // 第一个可见item的top
    private int firstItem; // 当前第一个可见的item
    /**
     * Previous scrollTop, used to tell scroll direction; reset to 0 after each snap so the next
     * frame falls back to the half-row rule.
     */
    private int lastTop =0;
    public interface PickerItemSelectListener {
        /**
         * originId carries the which value given to setItems, so one listener can tell several
         * picker columns apart; listIndex is already clamped into items.
         */
        void onItemSelected(int originId, int listIndex, String selectData);
    }

    private PickerItemSelectListener mItemClickListenerPicker;

    /**
     * -1 means keep the built-in colours; any other value overrides them in setTextCenterColor and
     * setTextNoCenterColor.
     */
    private int mColorTextCenter = -1;
    private int mColorTextNoCenter = -1;
    private List<String> items;
    /**
     * Set when a finger drag starts and cleared on the next idle, so only user scrolls lead to a
     * snap.
     */
    private boolean hasTouchScrolled = false;
    private int mScrollState = 0;

    private PickerAdapter mPickerAdapter;

    private int which;

    /**
     * Maps the view's middle point to an adapter position and subtracts 2, the same offset used
     * when tapping and styling rows; pointToPosition returns INVALID_POSITION (-1) where no row
     * is, giving -3.
     */
    public int getItemInListCenter() {
        int center = pointToPosition(getWidth() / 2, getHeight() / 2);
        return center - 2;
    }

    public List<String> getItems() {
        return items;
    }

    PickerAdapter getPickerAdapter(){
        return mPickerAdapter;
    }

    public PickerListView(Context context) {
        super(context);
        init(items);
    }

    public PickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(items);
    }

    public PickerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(items);
    }

    public PickerListView(Context context, List<String> items) {
        super(context);
        init(items);
    }

    /**
     * The callback is posted through a Handler on the calling thread's Looper, so it runs after
     * the current call returns. An empty list reports nothing, and out-of-range positions are
     * clamped: with 5 items, position 7 reports index 4 and -1 reports index 0. A missing listener
     * is only detected when the runnable runs, and throws there.
     */
    public void notifyItemSelected(final int position) {
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                if (mItemClickListenerPicker == null) {
                    throw new IllegalStateException(
                            "You must assign a valid PickerListView.PickerItemSelectListener first!");
                }
                if(items.size()==0){
                    return ;
                }
                if (position >= items.size()) {
                    mItemClickListenerPicker.onItemSelected(which, items.size()-1, items.get(items.size()-1));
                } else if (position < 0) {
                    mItemClickListenerPicker.onItemSelected(which, 0, items.get(0));
                } else {
                    mItemClickListenerPicker.onItemSelected(which, position, items.get(position));
                }
            }
        });
    }

    public void selectListItem(final int position) {
        selectListItem(position, 200, true);
    }

    /**
     * Replaces the data and adapter; setSelection makes defaultPostion the first visible row,
     * which is the index reported as selected.
     */
    public void setItems(Context context, List<String> items, int which, int defaultPostion, boolean isDefaultRadio, float density) {
        this.items = items;
        this.which = which;
        this.mDensity = density;
        mPickerAdapter = new PickerAdapter(context, R.layout.picker_item,
                items, isDefaultRadio, density);
        setAdapter(mPickerAdapter);
        setSelection(defaultPostion);
    }

    public void setPickerItemSelectListener(PickerItemSelectListener listener) {
        mItemClickListenerPicker = listener;
    }

    private void init(List<String> items) {
        this.items = items;
        // A transparent selector, no divider, no overscroll and no scrollbar leave only the rows'
        // own text styling visible.
        setSelector(new ColorDrawable(0));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setClickable(true);
        // Runs once: it enables restyling and then unregisters itself; the removal method was
        // renamed in API 16, hence the version check.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                scrollEnabled = true;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        // A larger friction makes flings decelerate faster, so the snap begins sooner.
        setFriction(0.025f);
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 滑动停止
                    // Idle also follows the smooth scroll started by selectListItem; returning
                    // here keeps that scroll from setting off another snap and notification in a
                    // loop.
                    if (!hasTouchScrolled) {
                        return;
                    }
                   hasTouchScrolled = false;
                   lastTop = 0;
                   getItemInListCenter();
                    int position = firstItem; // 要滑到的位置
                    // duration is the hidden fraction of the first row times 600 ms. If more than
                    // half the row is hidden, the next row is targeted and the remaining fraction
                    // is used instead. With 120 px rows, scrollTop -30 gives 150 ms on firstItem,
                    // raised to 200; scrollTop -90 gives 450, past the -60 midpoint, so position+1
                    // with 150, raised to 200.
                    int duration = -(int) ((scrollTop / (ROW_HEIGHT * mDensity)) * 600); // 滑动时间

                    if (scrollTop < -(int) (ROW_HEIGHT * mDensity / 2f)) {
                        position++;
                        duration = 600 - duration;
                    }

                    if (duration < 200) {
                        duration = 200;
                    }
                    selectListItem(position, duration, true);

                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hasTouchScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // An empty list has no child 0, so scrollTop becomes 0.
                View child = PickerListView.this.getChildAt(0);
                scrollTop = child == null ? 0 : child.getTop();

                firstItem = firstVisibleItem;
                // percent's magnitude is the visible fraction of the first row, 1 +
                // scrollTop/rowPx; its sign gives direction: positive when the top moved up or
                // stayed, negative when it moved down. With lastTop 0 the sign instead follows
                // whether less than half the row is hidden. With 120 px rows, top going from -40
                // to -30 gives -0.75, from -20 to -30 gives 0.75.
                float percent = 0;
                if(lastTop==0){
                    if(scrollTop >-(mDensity*ROW_HEIGHT)/2f ){
                        percent = 1f + scrollTop / (mDensity * ROW_HEIGHT);
                    }else{
                        percent = -(1f + scrollTop / (mDensity * ROW_HEIGHT));
                    }
                }else{
                    if(lastTop>=scrollTop ){
                        percent = 1f + scrollTop / (mDensity * ROW_HEIGHT);
                    }else{
                        percent = -(1f + scrollTop / (mDensity * ROW_HEIGHT));
                    }
                }
                lastTop = scrollTop;
                if (scrollEnabled) {
                    for (int i = 0; i < visibleItemCount; i++) {
                        View convertView = PickerListView.this.getChildAt(i);
                        TextView textview = (TextView) PickerAdapter.ViewHolder.get(convertView,
                                R.id.tv_item);
                        // Child i is passed as index i-2 against firstVisibleItem, so child 2
                        // matches firstItem and is styled as the centre row.
                        setTextItemStyle(textview, firstVisibleItem + i - 2, firstVisibleItem, percent);
                    }
                }
                getItemInListCenter();
            }
        });

        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                setNewPositionCenter(position);
            }
        });
    }

    /**
     * Tapped position p becomes first-visible p-2, putting it in the third visible slot, the
     * centre; tapping position 5 scrolls 3 to the top and reports index 3.
     */
    private void setNewPositionCenter(int position) {
        selectListItem(position - 2);
    }

    private void setTextCenterColor(TextView itemTextView) {
        if (mColorTextCenter != -1)
            itemTextView.setTextColor(mColorTextCenter);
    }

    /**
     * Rows are styled by distance from the centre row: 0 is the centre, 1 to 3 below it, 1 and 2
     * above it; any other row is hidden. Text size is density times a base that moves with
     * percent; at percent 1 the bases by distance are 48, 34, 26 and 20, and at percent 0 the
     * centre shrinks to 34 while the row below grows to 48. With density 2 and percent 0.75, the
     * centre is 2*(34+10.5)=89 px and the row below 2*(48-10.5)=75 px.
     */
    private void setTextItemStyle(TextView itemTextView, int currentItem, int firstItem, float percent) {

        if (currentItem == firstItem) {//根据当前项与第一个可见项的位置关系设置颜色、位移和字号
            itemTextView.setVisibility(View.VISIBLE);
            if (percent < 0) {
                if(percent<-0.5){
                    itemTextView.setTextColor(0xff1a1a1a);
                    setTextCenterColor(itemTextView);
                }else{
                    itemTextView.setTextColor(0xff999999);
                    setTextNoCenterColor(itemTextView);
                }
                itemTextView.setTranslationY(-mDensity * percent);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (48 + percent * 14));
            } else {
                // With positive percent the dark colour stays on the centre row only while more
                // than half the first row is visible; at 0.5 or less it passes to the row below.
                if (percent > 0.5) {
                    itemTextView.setTextColor(0xff1a1a1a);
                    setTextCenterColor(itemTextView);
                } else{
                    itemTextView.setTextColor(0xff999999);
                    setTextNoCenterColor(itemTextView);
                }
                itemTextView.setTranslationY(-mDensity * (1 - percent));
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (34 + percent * 14));
            }
        } else if (currentItem - 1 == firstItem) {
            itemTextView.setVisibility(View.VISIBLE);

            if (percent < 0) {
                itemTextView.setTextColor(0xff999999);
                setTextNoCenterColor(itemTextView);
                itemTextView.setTranslationY((1 + percent * 10) * mDensity);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (34 + percent * 8));
            } else {
                // Mirror of the centre row's rule: this row is dark exactly when the centre row is
                // grey, for percent from 0 to 0.5.
                if (percent > 0.5) {
                    itemTextView.setTextColor(0xff999999);
                    setTextNoCenterColor(itemTextView);
                } else {
                    itemTextView.setTextColor(0xff1a1a1a);
                    setTextCenterColor(itemTextView);
                }
                itemTextView.setTranslationY(mDensity * percent);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (48 -14*percent));
            }
        } else if (currentItem - 2 == firstItem) {
            itemTextView.setVisibility(View.VISIBLE);
            itemTextView.setTextColor(0xff999999);
            if (percent < 0) {
                itemTextView.setTranslationY(mDensity * -9);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (26 + percent * 6));
            } else {
                itemTextView.setTranslationY(mDensity * (-9 + (1 - percent) * 10));
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (34 - 8 * percent));
            }
            setTextNoCenterColor(itemTextView);
        } else if (currentItem + 1 == firstItem) {
            itemTextView.setVisibility(View.VISIBLE);
            itemTextView.setTextColor(0xff999999);
            setTextNoCenterColor(itemTextView);
            if (percent < 0) {
                itemTextView.setTranslationY(-(1 + percent) * mDensity);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (34 -14 * percent));
            } else {
                itemTextView.setTranslationY(mDensity * (-1 + (1 - percent) * 10));
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (26 + percent * 8));
            }
        } else if (currentItem + 2 == firstItem) {
            itemTextView.setVisibility(View.VISIBLE);
            itemTextView.setTextColor(0xff999999);
            if (percent < 0) {
                itemTextView.setTranslationY(mDensity * (9 + percent * 10));
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (26 - 8 * percent));
            } else {
                itemTextView.setTranslationY(mDensity * 9);
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (20 + percent * 6));
            }
            setTextNoCenterColor(itemTextView);
        } else if (currentItem - 3 == firstItem) {
            itemTextView.setVisibility(View.VISIBLE);
            itemTextView.setTranslationY(-9 * mDensity);
            itemTextView.setTextColor(0xff999999);
            if (percent < 0) {
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (20 + percent * 4));
            } else {
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDensity * (26 - 6 * percent));
            }
            setTextNoCenterColor(itemTextView);
        } else {
            // INVISIBLE keeps the row's layout space, so row positions and the snap maths are
            // unaffected.
            itemTextView.setTextColor(0xff999999);
            itemTextView.setVisibility(View.INVISIBLE);
            setTextNoCenterColor(itemTextView);
        }
    }

    private void setTextNoCenterColor(TextView textView) {
        if (mColorTextNoCenter != -1) {
            textView.setTextColor(mColorTextNoCenter);
        }
    }

    /**
     * Notification gets the raw position and clamps it only inside notifyItemSelected; the scroll
     * is posted to the view's queue so it runs after the current callback returns, and offset 0
     * places position at the top as the first visible row.
     */
    private void selectListItem(final int position, final int duration, final boolean notify) {
        if (notify) {
            notifyItemSelected(position);
        }
        post(new Runnable() {

            @Override
            public void run() {
                smoothScrollToPositionFromTop(position, 0, duration);
            }
        });
    }
}
