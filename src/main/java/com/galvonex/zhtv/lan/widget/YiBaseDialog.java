/*
 * A base dialog that inflates a fixed frame with a title row and either one centered button or a
 * left and right pair. Subclasses supply the body through getContentLayoutId, whose layout is
 * inflated into a ViewStub, and the inflated view is passed to bindContentView. Both happen inside
 * the constructor. Setters return the dialog so calls can be chained. The one-button and
 * two-button setters each clear the other's listener and switch which button area is visible, so a
 * click goes to exactly one listener. A click with no listener set dismisses the dialog.
 */
package com.galvonex.zhtv.lan.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.galvonex.zhtv.lan.R;

public abstract class YiBaseDialog extends Dialog {
    private TextView tv_title;
    private Button bt_left;
    private Button bt_right;
    private Button bt_only_one;
    private LinearLayout btn_two_layout;
    private LinearLayout title_layout;
    private YiBaseDialog.OnButtonClickListener mOnButtonClickListener;
    private YiBaseDialog.OnButtonClickListener2 mOnButtonClickListener2;
    private Context mContext;

    public YiBaseDialog(Context context) {
        super(context, R.style.simpleDialog);
        init(context);
    }

    /**
     * One handler serves all three buttons. The single button goes to the one-button listener. Any
     * other id is treated as the pair, reporting LEFT for bt_left and RIGHT otherwise. When a
     * listener is set, dismissing is left to it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_only_one:
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onClick(YiBaseDialog.this);
                    } else {
                        YiBaseDialog.this.dismiss();
                    }
                    break;
                default:
                    if (mOnButtonClickListener2 != null) {
                        mOnButtonClickListener2.onClick(YiBaseDialog.this, v.getId() == R.id.bt_left ? BtnType.LEFT : BtnType.RIGHT);
                    } else {
                        YiBaseDialog.this.dismiss();
                    }
                    break;
            }
        }
    };

    private void init(Context context) {
        mContext = context;
        View mainView = View.inflate(mContext, R.layout.dialog_base, null);
        this.setContentView(mainView);

        tv_title = (TextView) mainView.findViewById(R.id.tv_title);

        bt_left = (Button) mainView.findViewById(R.id.bt_left);
        bt_right = (Button) mainView.findViewById(R.id.bt_right);
        bt_only_one = (Button) mainView.findViewById(R.id.bt_only_one);

        btn_two_layout = (LinearLayout) mainView.findViewById(R.id.btn_two_layout);
        title_layout = (LinearLayout) mainView.findViewById(R.id.title_layout);

        bt_left.setOnClickListener(mOnClickListener);
        bt_right.setOnClickListener(mOnClickListener);
        bt_only_one.setOnClickListener(mOnClickListener);

        ViewStub viewStub = (ViewStub) mainView.findViewById(R.id.view_stub);
        // A failure here is only printed, and inflate still runs on the next line.
        try {
            viewStub.setLayoutResource(getContentLayoutId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getContentLayoutId and bindContentView run from the constructor, before the subclass's
        // own field initializers, so they must not rely on subclass fields.
        View view = viewStub.inflate();
        bindContentView(view);

        // Touches outside the window do not close the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Exactly one of the two button areas is visible at a time.
     */
    private void showBoth(boolean isBoth) {
        btn_two_layout.setVisibility(isBoth ? View.VISIBLE : View.GONE);
        bt_only_one.setVisibility(isBoth ? View.GONE : View.VISIBLE);
    }

    /**
     * 是否显示title区域
     */
    public YiBaseDialog setDisplayTitle(boolean isDisapleyTitle) {
        title_layout.setVisibility(isDisapleyTitle ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置左边按钮颜色
     */
    public YiBaseDialog setLeftTextColor(@ColorInt int colorIdRes) {
        bt_left.setTextColor(colorIdRes);
        return this;
    }

    /**
     * 居中按钮
     */
    public YiBaseDialog setOnButtonClickListener(CharSequence btnText, YiBaseDialog.OnButtonClickListener listener) {
        // The single button gets white text.
        return setOnButtonClickListener(btnText, mContext.getResources().getColor(R.color.white), listener);
    }

    /**
     * 设置左右两个按钮
     */
    public YiBaseDialog setOnButtonClickListener2(int leftBtnTextId, int rightBtnTextId, OnButtonClickListener2 listener) {
        return setOnButtonClickListener2(mContext.getString(leftBtnTextId), mContext.getString(rightBtnTextId), listener);
    }

    /**
     * 设置标题
     */
    public YiBaseDialog setRealTitle(CharSequence title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
        // The title row shows only for non-null text that is not blank after trimming; for
        // example, "  " hides it.
        setDisplayTitle(title != null && !TextUtils.isEmpty(title.toString().trim()));
        return this;
    }

    /**
     * 设置右边按钮颜色
     */
    public YiBaseDialog setRightTextColor(@ColorInt int colorIdRes) {
        bt_right.setTextColor(colorIdRes);
        return this;
    }

    /**
     * 居中按钮
     */
    public YiBaseDialog setOnButtonClickListener(int btnTextId, YiBaseDialog.OnButtonClickListener listener) {
        // The single button gets the font_black color.
        return setOnButtonClickListener(mContext.getString(btnTextId), mContext.getResources().getColor(R.color.font_black), listener);
    }

    /**
     * 居中按钮
     */
    public YiBaseDialog setOnButtonClickListener(int btnTextId, int color, YiBaseDialog.OnButtonClickListener listener) {
        return setOnButtonClickListener(mContext.getString(btnTextId), mContext.getResources().getColor(R.color.font_black), listener);
    }

    /**
     * 居中按钮
     */
    public YiBaseDialog setOnButtonClickListener(CharSequence btnText, int color, YiBaseDialog.OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
        // Clearing the pair listener routes clicks to the single button's listener only.
        mOnButtonClickListener2 = null;
        bt_only_one.setText(btnText);
        bt_only_one.setTextColor(color);
        showBoth(false);
        return this;
    }

    /**
     * 设置左右两个按钮
     */
    public YiBaseDialog setOnButtonClickListener2(int btnLeftStr, int color1, int btnRightStr, int color2, OnButtonClickListener2 listener) {
        return setOnButtonClickListener2(mContext.getString(btnLeftStr), color1, mContext.getString(btnRightStr), color2, listener);
    }

    /**
     * 设置标题
     */
    public YiBaseDialog setRealTitle(int strTitle) {
        if (tv_title != null) {
            tv_title.setText(strTitle);
        }
        // Resolves the string to check it for blank text, as the CharSequence overload does.
        setDisplayTitle(TextUtils.isEmpty(mContext.getString(strTitle).trim()) ? false : true);
        return this;
    }

    /**
     * 设置左右两个按钮
     */
    public YiBaseDialog setOnButtonClickListener2(CharSequence leftBtnText, CharSequence rightBtnText, OnButtonClickListener2 listener) {
        Resources mResources = mContext.getResources();
        // Both buttons get white text.
        return setOnButtonClickListener2(leftBtnText, mResources.getColor(R.color.white), rightBtnText, mResources.getColor(R.color.white), listener);
    }

    /**
     * 设置左右两个按钮
     */
    public YiBaseDialog setOnButtonClickListener2(CharSequence leftBtnText, int color1, CharSequence rightBtnText, int color2, OnButtonClickListener2 listener2) {
        // Clearing the single listener routes clicks to the pair listener only.
        mOnButtonClickListener = null;
        this.mOnButtonClickListener2 = listener2;

        bt_left.setText(leftBtnText);
        bt_left.setTextColor(color1);
        bt_right.setText(rightBtnText);
        bt_right.setTextColor(color2);

        showBoth(true);
        return this;
    }

    protected abstract int getContentLayoutId();

    protected abstract void bindContentView(View view);

    public interface OnButtonClickListener {
        void onClick(YiBaseDialog dialog);
    }

    public enum BtnType {
        LEFT, RIGHT
    }

    public interface OnButtonClickListener2 {
        /**
         * type tells which of the two buttons was pressed.
         */
        void onClick(YiBaseDialog dialog, BtnType type);
    }

}
