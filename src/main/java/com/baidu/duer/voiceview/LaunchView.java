/*
 * A RelativeLayout with no behavior beyond the three standard view constructors. newInstance
 * builds one from the launch layout resource through ViewUtil and casts the result, so that object
 * must be a LaunchView.
 */
package com.baidu.duer.voiceview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.duer.libs.view.ViewUtil;
import com.baidu.duer.ui.R;

/**
 * <p>
 * view used to show when launch app.
 */
public class LaunchView extends RelativeLayout {

    public LaunchView(Context context) {
        super(context);
    }

    public LaunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
   }

    public LaunchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LaunchView newInstance(Context context) {
        return (LaunchView)ViewUtil.newInstance(context,
            R.layout.launch_view_layout);
    }
}
