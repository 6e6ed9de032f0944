/*
 * A RelativeLayout used as a window container that adds no behaviour of its own. Its three
 * constructors pass straight through, so it can be built in code or inflated from XML with
 * attributes and a default style.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class WindowContainerView extends RelativeLayout {
    private Scroller mScroller;

    public WindowContainerView(Context context) {
        super(context);
    }

    public WindowContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
