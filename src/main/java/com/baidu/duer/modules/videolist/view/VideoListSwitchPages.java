/*
 * Page indicator with previous/next arrows and a "current/total" text, driving an
 * OnSwitchPageAdapter such as VerticalViewPager. Page changes come from D-pad keys on the arrows
 * and from in-process broadcasts carrying NextPage, PreviousPage or GotoPage. Each goes through
 * setPageSelect, which updates the text, forwards the page to the adapter and sets the arrows'
 * visibility. The broadcast receiver is registered on attach and removed on detach. The page count
 * is read only in setSwitchPageAdapter, so later changes to the adapter's count show up only after
 * calling it again.
 */
package com.baidu.duer.modules.videolist.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.duer.core.R;
import com.baidu.duer.modules.videolist.FocusRemember;

public class VideoListSwitchPages extends LinearLayout implements View.OnKeyListener {

    private final ImageView pre;
    private final ImageView next;
    private final TextView textView;
    /**
     * Stays 0 until an adapter is set; cached from the adapter at that time.
     */
    private int pageCount = 0;
    private OnSwitchPageAdapter mAdapter;

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;


    public VideoListSwitchPages(Context context) {
        this(context, null);
    }

    public VideoListSwitchPages(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListSwitchPages(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_list_switch_page, this, true);
        // The container itself takes no focus, so focus lands on the arrows.
        setFocusable(false);
        pre = findViewById(R.id.pre_page);
        pre.setOnKeyListener(this);
        pre.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Both arrows store the same key, so either one counts as the same remembered
                // focus target.
                FocusRemember.rememberFocus("switch_page_focus_rem", "");
            }
        });
        next = findViewById(R.id.next_page);
        next.setOnKeyListener(this);
        next.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                FocusRemember.rememberFocus("switch_page_focus_rem", "");
            }
        });
        textView = findViewById(R.id.page_text);

    }

    /**
     * Goes through LocalBroadcastManager, so only broadcasts sent inside this process with this
     * action arrive; a new receiver is made on each attach.
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext().getApplicationContext());
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
    }

    /**
     * The index is forwarded to the adapter, if one is set. The page text ignores values outside
     * 1..pageCount, but the arrows are still updated.
     */
    private void setPageSelect(int index) {
        setPageText(index);
        if (mAdapter != null) {
            mAdapter.setPageSelect(index);
        }
        visibleSwitch(index);
    }

    private void unRegister() {
        // Relies on register() having run during attach, which sets the manager and receiver.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    /**
     * Example with 3 pages: page 1 hides previous, page 2 shows both, page 3 hides next. With
     * fewer than 2 pages, page 1 hides both, because the first-page check comes before the
     * last-page one.
     */
    private void visibleSwitch(int index) {
        if (index == 1) {
            if (pageCount < 2) {
                pre.setVisibility(INVISIBLE);
                next.setVisibility(INVISIBLE);
            } else {
                pre.setVisibility(INVISIBLE);
                next.setVisibility(VISIBLE);
            }
        } else if (index == pageCount) {
            pre.setVisibility(VISIBLE);
            next.setVisibility(INVISIBLE);
        } else {
            pre.setVisibility(VISIBLE);
            next.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegister();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down with an adapter set is handled; the current page comes from the adapter,
        // so the keys follow its real position.
        if (event.getAction() == KeyEvent.ACTION_DOWN && mAdapter != null) {
            if (v.getId() == R.id.pre_page) {
                int currentPageNum = mAdapter.getCurrentPageNum();
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // On the first page the key is not consumed and false is returned.
                    if (currentPageNum > 1) {
                        int index = currentPageNum - 1;
                        setPageSelect(index);
                        return true;
                    }
                }
            } else if (v.getId() == R.id.next_page) {
                int currentPageNum = mAdapter.getCurrentPageNum();
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // Bounded by the cached pageCount rather than the adapter's current count.
                    if (currentPageNum < pageCount) {
                        int index = currentPageNum + 1;
                        setPageSelect(index);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setPageText(int index) {
        // Indices outside 1..pageCount leave the text unchanged, though the arrows below are still
        // updated.
        if (index > pageCount || index - 1 < 0) {
            return;
        }
        String text = index + "/" + pageCount;
        // split[0] is the current page's digits; the text is built from integers, so it always has
        // one slash.
        String[] split = text.split("/");

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannableString.setSpan(colorSpan, 0, split[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Example "12/15": "12" is coloured white, and because it has two digits the whole text is
        // set to the smaller size.
        if (split[0].length() >= 2) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_10_5));
            spannableString.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        visibleSwitch(index);
    }

    public void setSwitchPageAdapter(OnSwitchPageAdapter adapter) {
        mAdapter = adapter;
        // A null adapter gives 0 pages; the following setPageSelect(1) then leaves the text
        // unchanged and hides both arrows.
        pageCount = mAdapter == null ? 0 : adapter.getPageCount();
        setPageSelect(1);
    }


    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter == null) {
                return;
            }
            // Read before the type is known, so it is fetched for every broadcast, including
            // GotoPage, which does not use it.
            int currentPageNum = mAdapter.getCurrentPageNum();
            String type = intent.getStringExtra("TYPE_EXTRA");
            if (type == null) {
                return;
            }
            switch (type) {
                case "NextPage":
                    if (currentPageNum < pageCount) {
                        int index = currentPageNum + 1;
                        setPageSelect(index);
                    }
                    // Logged whether or not the page changed.
                    Log.e("directive", "nextPage");
                    break;
                case "PreviousPage":
                    if (currentPageNum > 1) {
                        int index = currentPageNum - 1;
                        setPageSelect(index);
                    }
                    Log.e("directive", "prePage");
                    break;
                case "GotoPage":
                    // A missing index defaults to 0, which goes to page 1.
                    int pageNum = intent.getIntExtra("INDEX_EXTRA", 0);
                    Log.e("directive", pageNum + "gotoPage");
                    // -1 means the last page and is checked before the below-1 case. Example with
                    // 5 pages: -1 and 7 go to 5, 0 goes to 1, 3 stays 3.
                    if (pageNum == -1) {
                        setPageSelect(pageCount);
                    } else if (pageNum > pageCount) {
                        setPageSelect(pageCount);
                    } else if (pageNum == 1 || pageNum < 1) {
                        setPageSelect(1);
                    } else {
                        setPageSelect(pageNum);
                    }
                    break;
            }

        }
    }

    public interface OnSwitchPageAdapter {
        int getCurrentPageNum();

        int getPageCount();

        void setPageSelect(int index);
    }
}
