/*
 * Dialog built in code: a vertical, centred, translucent black box holds a spinner above a message
 * that setLoadingMsg fills in.
 */
package com.galvonex.zhtv.lan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行提示文字。
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // This converts 20 dp to pixels; at density 1.5 that is 30 px around the box and 15 above
        // the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(mMessage);
        setContentView(layout);
        if (getWindow() != null) {
            // The window background is made transparent so only the box's own colour shows around
            // the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches do not cancel it; the back key still can unless the caller changes that.
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingMsg(CharSequence message) {
        mMessage.setText(message);
    }
}
