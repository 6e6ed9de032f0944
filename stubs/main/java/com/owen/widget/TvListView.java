// Stand-in for owen's TvListView (com.owen.widget, tv-recyclerview; not served): a ListView for the
// D-pad, used with the plain ListView API.
package com.owen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TvListView extends ListView {
    public TvListView(Context context) {
        super(context);
    }

    public TvListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
