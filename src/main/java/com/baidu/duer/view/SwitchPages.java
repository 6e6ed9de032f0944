/*
 * Page-switching control with previous and next arrows and a "current/total" label that drives an
 * OnSwitchPageAdapter. Pages are numbered from 1 to pageCount, which is read from the adapter when
 * the adapter is set. Changes come from D-pad keys on the arrows and from local broadcasts
 * received while the view is attached. Each change goes through setPageSelect, which updates the
 * label, tells the adapter and sets the arrows' visibility.
 */
package com.baidu.duer.view;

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

import com.baidu.duer.ui.R;
import com.baidu.duer.utils.FocusRemember;

/**
 * 默认显示的翻页控件
 */
public class SwitchPages extends LinearLayout implements View.OnKeyListener {

    private ImageView pre;
    private ImageView next;

    /**
     * Read only in setSwitchPageAdapter; later changes to the adapter's page count are not seen
     * until the adapter is set again.
     */
    private int pageCount = 0;

    private Context mContext;

    private OnSwitchPageAdapter mAdaper;

    private TextView textView;

    //本地广播，用来接收翻页指令
    private LocalBroadcastManager localBroadcastManager;
    /**
     * A new instance is made on each attach and unregistered on detach.
     */
    private LocalReceiver localReceiver;

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts that arrive before an adapter is set are ignored.
            if (mAdaper == null) {
                return;
            }

            int currentPageNum = mAdaper.getCurrentPageNum();
            // Dispatches on the TYPE_EXTRA string; any other value does nothing.
            switch (intent.getStringExtra("TYPE_EXTRA")) {
                case "NextPage":
                    // Next stops at the last page and previous stops at page 1, so the adapter
                    // never receives an out-of-range number here.
                    if (currentPageNum < pageCount) {
                        setPageSelect(currentPageNum+1);
                    }
                    Log.e("directive", "nextPage");
                    break;
                case "PreviousPage":
                    if (currentPageNum > 1) {
                        setPageSelect(currentPageNum-1);
                    }
                    Log.e("directive", "prePage");
                    break;
                case "GotoPage":
                    int gotoNum = intent.getIntExtra("INDEX_EXTRA",0);
                    Log.e("directive", gotoNum+"gotoPage");
                    // Example with pageCount 5: -1 or 9 goes to 5, 0 or -3 goes to 1, and 3 goes
                    // to 3. A missing INDEX_EXTRA defaults to 0 and so goes to page 1.
                    if (gotoNum == -1 || gotoNum > pageCount) {
                        setPageSelect(pageCount);
                    } else if (gotoNum == 1 || gotoNum < 1) {
                        setPageSelect(1);
                    } else {
                        setPageSelect(gotoNum);
                    }
            }
        }
    }

    /**
     * Page numbers passed to setPageSelect are 1-based. getCurrentPageNum is read on each key and
     * broadcast, so the adapter must track the page it was last given.
     */
    public interface OnSwitchPageAdapter {
        void setPageSelect(int num);
        int getCurrentPageNum();
        int getPageCount();
    }

    public SwitchPages(Context context) {
        this(context, null);
    }

    public SwitchPages(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchPages(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        LayoutInflater.from(context).inflate(R.layout.switch_page,this,true);
        // The container itself takes no focus, so focus lands on the arrows.
        setFocusable(false);
        mContext = context;
        pre = findViewById(R.id.pre_page);
        pre.setOnKeyListener(this);
        pre.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Both arrows record focus under the same key with an empty value.
                    FocusRemember.rememberFocus("switch_page_focus_rem","");
                }
            }
        });
        next = findViewById(R.id.next_page);
        next.setOnKeyListener(this);
        next.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    FocusRemember.rememberFocus("switch_page_focus_rem","");
                }
            }
        });
        textView = findViewById(R.id.page_text);
    }

    /**
     * The label is set first, then the adapter is told, then the arrows are updated. A null
     * adapter still updates the label and arrows.
     */
    private void setPageSelect(int num) {
        setPageText(num);
        if (mAdaper != null) {
            mAdaper.setPageSelect(num);
        }
        visibleSwitch(num);
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        localReceiver = new LocalReceiver();
        // Uses the application context's instance, which is the same one unRegister uses.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext().getApplicationContext());
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    private void unRegister() {
        // Relies on register() having run, which onAttachedToWindow guarantees before any detach.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    /**
     * Example with pageCount 3: page 1 shows only next, page 2 shows both, and page 3 shows only
     * previous. With pageCount 0 or 1, page 1 hides both. INVISIBLE keeps the arrows' space so the
     * label does not shift.
     */
    private void visibleSwitch(int curPage) {
        if (curPage == 1 ) {
            //第一页
            if (pageCount < 2) {
                pre.setVisibility(INVISIBLE);
                next.setVisibility(INVISIBLE);
            } else {
                pre.setVisibility(INVISIBLE);
                next.setVisibility(VISIBLE);
            }
        } else if (curPage != pageCount) {
            //中间页
            pre.setVisibility(VISIBLE);
            next.setVisibility(VISIBLE);
        } else {
            pre.setVisibility(VISIBLE);
            next.setVisibility(INVISIBLE);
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
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down events are acted on; key-up events fall through and return false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && mAdaper != null) {
            if (view.getId() == R.id.pre_page) {
                int current = mAdaper.getCurrentPageNum();
                // Up or center on the previous arrow goes back one page, but never below page 1.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && current > 1) {
                    setPageSelect(current-1);
                    return true;
                }
            } else if (view.getId() == R.id.next_page) {
                int current = mAdaper.getCurrentPageNum();
                // Down or center on the next arrow goes forward one page, but never past
                // pageCount.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && current < pageCount) {
                    setPageSelect(current + 1);
                    return true;
                }
            }
        }
        // Unhandled keys return false so normal focus navigation still applies.
        return false;
    }

    public void setPageText(int curPage) {
        // Only pages 1 to pageCount update the label; any other number, including any number when
        // pageCount is 0, is ignored.
        if (curPage <= pageCount && curPage - 1 >= 0) {
            String string = curPage + "/" + pageCount;
            String[] pages = string.split("/");
            //当前页高亮
            SpannableString str = new SpannableString(string);
            // Only the current page number is coloured; for "12/20" the span covers "12".
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0,
                    pages[0].length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // When the current page has two or more digits, the whole label is set to a smaller
            // size so it fits.
            if (pages[0].length() >= 2) {
                str.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_10_5)), 0, string.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(str);
            visibleSwitch(curPage);
        }
    }

    /**
     * 设置自定义的adapter
     * @param adapter 设置自定义adapter，需要实现自定义接口{@link OnSwitchPageAdapter}
     */
    public void setSwitchPageAdapter(OnSwitchPageAdapter adapter) {
        // Setting an adapter always resets to page 1. A null adapter gives pageCount 0, which
        // leaves the label unchanged and hides both arrows.
        mAdaper = adapter;
        //获取自定义的adapter接口
        pageCount = adapter == null ? 0 : adapter.getPageCount(); //获取总的页数
        setPageSelect(1);
    }


}
