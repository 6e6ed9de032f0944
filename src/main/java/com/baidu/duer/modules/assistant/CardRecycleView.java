/*
 * RecyclerView subclass whose constructors and onFinishInflate only call the superclass, so it
 * behaves as a plain RecyclerView under its own class name in layouts.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardRecycleView extends RecyclerView {

    public CardRecycleView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public CardRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
