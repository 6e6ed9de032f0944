/*
 * A text-only dialog built on YiBaseDialog. getContentLayoutId names the content layout, and
 * bindContentView picks the content TextView out of it. The static builder overloads create the
 * dialog, set or clear the title, set the text and wire either one button or a left and right
 * pair, then return it unshown.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;

/**
 * 只有一段文字的提示/确认对话框（标题可选，一个或左右两个按钮）。
 */
public class SimpleDialog extends YiBaseDialog {
    // 在父类构造中 bindContentView 时赋值，不能有初始值
    private TextView mContent;

    public SimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.include_simple_dialog_content;
    }

    @Override
    protected void bindContentView(View view) {
        mContent = view.findViewById(R.id.content);
    }

    /**
     * Depends on bindContentView having run, because mContent is only assigned there; returning
     * this allows chained calls.
     */
    public SimpleDialog setContent(CharSequence content) {
        mContent.setText(content);
        return this;
    }

    /** 无标题，一个按钮（按钮文字颜色为颜色资源） */
    public static SimpleDialog builder(Context context, CharSequence content, CharSequence btnText,
                                       int colorRes, OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(null);
        dialog.setContent(content);
        // The colour resource id is resolved to a colour value here, so the button receives a
        // colour rather than an id.
        dialog.setOnButtonClickListener(btnText, context.getResources().getColor(colorRes), listener);
        return dialog;
    }

    /** 标题、内容，一个按钮 */
    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content,
                                       CharSequence btnText, OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setContent(content);
        dialog.setOnButtonClickListener(btnText, listener);
        return dialog;
    }

    /** 无标题，左右两个按钮 */
    public static SimpleDialog builder(Context context, CharSequence content, CharSequence leftText,
                                       CharSequence rightText, OnButtonClickListener2 listener) {
        // Delegates with a null title. This overload and the titled one-button overload take the
        // same argument shapes, so only the listener type (OnButtonClickListener2 here) selects
        // the two-button version.
        return builder(context, null, content, leftText, rightText, listener);
    }

    /** 标题、内容，左右两个按钮 */
    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content,
                                       CharSequence leftText, CharSequence rightText, OnButtonClickListener2 listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setContent(content);
        dialog.setOnButtonClickListener2(leftText, rightText, listener);
        return dialog;
    }
}
