/*
 * A RelativeLayout subclass with no behaviour of its own; its three constructors pass straight to
 * the matching RelativeLayout constructors, so it can be inflated from XML.
 */
package com.baidu.duer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CardContainer extends RelativeLayout {

    public CardContainer(Context context) {
        super(context);
    }

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
