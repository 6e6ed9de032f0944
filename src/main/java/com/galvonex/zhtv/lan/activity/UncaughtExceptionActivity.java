/*
 * Displays the crash text passed in the crashInfo extra and keeps the user on this screen by
 * consuming the back key.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;

/**
 * @fileName：UncaughtExceptionActivity  设备“闪退”异常页
 */
public class UncaughtExceptionActivity extends BaseActivity {

    private static final String TAG = "UncaughtException";

    @BindView(R.id.tv_uncaught_exception)
    TextView tvException;

    @Override
    public void init() {
        // A missing extra gives null, which the TextView shows as empty text.
        String crashInfo = getIntent().getStringExtra("crashInfo");
        tvException.setText(crashInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back keeps the activity from finishing; every other key goes to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "异常闪退页";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_uncaught_exception;
    }
}
