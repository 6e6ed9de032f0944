/*
 * A draggable overlay view that follows the finger and reports a tap to a listener. The
 * three-argument constructor inflates the given layout, sizes the window from the named child's
 * layout params and builds smallWindowParams; the caller then adds the view to the WindowManager
 * with those params. onTouchEvent records the press, moves the window on each move event through
 * updateViewPosition, and on release fires the listener only when the raw coordinates match the
 * press exactly. The press position is kept in static fields, so every instance shares it.
 */
package com.galvonex.zhtv.lan.widget.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galvonex.zhtv.lan.utils.ScreenUtils;

import java.lang.reflect.Field;

public class FloatWindowBankView extends FrameLayout {
    private Context mContext;
    private float xInScreen;
    private float yInScreen;
    private float xInView;
    private float yInView;
    /**
     * Raw screen position of the most recent press. It is static so other classes can read it, and
     * FloatWindowManager opens the big window there.
     */
    public static float xDownInScreen;
    public static float yDownInScreen;
    public WindowManager.LayoutParams smallWindowParams;
    private WindowManager windowManager;
    public int viewWidth;
    public int viewHeight;
    private OnClickListener listener;


    /**
     * Only keeps the context. No layout is inflated, and windowManager and smallWindowParams stay
     * null.
     */
    public FloatWindowBankView(Context context) {
        super(context);
        mContext=context;
    }
    public FloatWindowBankView(Context context, int resource, int viewId) {
        super(context);
        mContext=context;
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(resource, this);
        View view = findViewById(viewId);
        // The window takes the child's declared layout width and height, so the child needs fixed
        // sizes; MATCH_PARENT or WRAP_CONTENT would pass through as their negative constants.
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        view.setVisibility(View.VISIBLE);
        smallWindowParams = new WindowManager.LayoutParams();
        smallWindowParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        smallWindowParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window underneath. Not touch-modal, so
        // touches outside this view reach the windows behind it.
        smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
        smallWindowParams.width = viewWidth;
        smallWindowParams.height = viewHeight;
        // The starting offset is the full screen width and height from the top-left gravity, which
        // places the view toward the bottom-right corner.
        smallWindowParams.x = ScreenUtils.getScreenWidth();
        smallWindowParams.y = ScreenUtils.getScreenHeight();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The finger's offset inside the view is kept so that dragging does not make the
                // window jump.
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // 按下与抬起位置相同时视为点击
                if (xDownInScreen == event.getRawX() && yDownInScreen == event.getRawY()) {
                    if (listener != null) {
                        listener.click();
                    }
                }
                break;
        }
        return true;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        public void click();
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the platform's internal status_bar_height resource id by reflection. Any failure
        // is printed and 0 is returned.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = (Integer) field.get(o);
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 更新视图位置
     */
    private void updateViewPosition() {
        // Subtracting the press offset keeps the grabbed point under the finger: raw x 500 with
        // xInView 30 gives x 470.
        smallWindowParams.x = (int) (xInScreen - xInView);
        smallWindowParams.y = (int) (yInScreen - yInView);

        windowManager.updateViewLayout(this, smallWindowParams);
    }
}
