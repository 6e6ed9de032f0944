/*
 * Shows a device error message from the intent and blocks the back key, which leaves a drawn
 * gesture as the way to open AppSettingsActivity. init sets the location label, fills in the
 * message, then calls initGesture. initGesture loads the gesture library from a raw resource on a
 * background thread while it configures an invisible overlay on the UI thread. A performed gesture
 * is matched only once the library object exists.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * @fileName：UnitExceptionActivity  设备异常页
 */
public class UnitExceptionActivity extends BaseActivity {

    private static final String TAG = "UnitException";

    @BindView(R.id.tv_exception)
    TextView tvException;
    @BindView(R.id.gesture_overlay)
    GestureOverlayView overlayView;

    private GestureLibrary mGLibrary;

    private void initGesture() {
        // Runs the load off the UI thread. It returns false both when loading fails and when a
        // library already exists, so the failure log also appears on a repeated call.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                if (mGLibrary == null) {
                    mGLibrary = GestureLibraries.fromRawResource(mContext, R.raw.gestures);
                    return mGLibrary.load();
                }

                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    Log.d(TAG, "GestureLibrary load failure.");
                }
            }
        });

        // Allows multiple strokes, so one gesture can be drawn in several separate strokes before
        // it is recognised.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);

        //延长手势识别的画线的显示时间，2秒
        overlayView.setFadeOffset(2000L);
        //设置手势画笔颜色。
        overlayView.setGestureColor(Color.TRANSPARENT);
        //设置手势画笔的宽度。
        overlayView.setGestureStrokeWidth(0F);

        //手势监听，
        overlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView gestureOverlayView, Gesture gesture) {
                if (mGLibrary == null) return;
                ArrayList<Prediction> predictions = mGLibrary.recognize(gesture);
                // Only the first prediction counts, and it must score at least 0.5. A score of
                // 0.42 is ignored, while 0.5 goes on to the name check.
                if(predictions.size() <= 0) return;
                Prediction prediction = predictions.get(0);
                if(prediction.score < 0.5){
                    return;
                }
                if(prediction.name.equals("zhgxGesture")){
                    startActivity(AppSettingsActivity.class);
                }
            }
        });
    }

    @Override
    public void init() {
        MyApp.LOCATION = "设备异常页";
        String errorMsg = getIntent().getStringExtra("errorMsg");
        Log.i(TAG, "init: errorMsg=" + errorMsg);
        // An empty or missing message leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(errorMsg)) {
            tvException.setText("设备异常：" + errorMsg);
        }

        initGesture();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes back so the user cannot leave this page that way; other keys go to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_unit_exception;
    }
}
