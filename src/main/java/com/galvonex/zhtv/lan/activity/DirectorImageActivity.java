/*
 * Shows one image, loaded with Glide from the intent's "imageUrl" extra, and replaces it whenever
 * a new intent carrying that extra arrives. Back is swallowed, so the screen closes only when a
 * local broadcast with one of two finish actions arrives. The receiver is registered in onStart
 * and unregistered in onDestroy.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

public class DirectorImageActivity extends BaseActivity {
    private static final String TAG = "DirectorImage";

    @BindView(R.id.iv_director_image)
    ImageView ivImage;

    /**
     * onStart runs again each time the screen comes back from stopped; this flag keeps the
     * receiver from being registered twice.
     */
    private boolean mReceiverRegistered;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // DirectorVideoActivity also handles the shared finish action, so it closes both
            // director screens; the ".image" action closes only this one.
            if (action.equals("com.galvonex.zhtv.lan.director.finish")
                    || action.equals("com.galvonex.zhtv.lan.director.finish.image")) {
                finish();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_director_image;
    }

    @Override
    public void init() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // A missing or empty extra leaves the image view unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            String path = UrlPathUtils.validateUrl(imageUrl);
            // skipMemoryCache(true) bypasses Glide's memory cache for this load, while the disk
            // cache is still used.
            Glide.with(this)
                    .load(path)
                    .skipMemoryCache(true)
                    .into(ivImage);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: >>>>>>>>>> ");
        String imageUrl = intent.getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            String path = UrlPathUtils.validateUrl(imageUrl);
            Glide.with(this)
                    .load(path)
                    .skipMemoryCache(true)
                    .into(ivImage);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "导播图片";
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.zhtv.lan.director.finish");
        filter.addAction("com.galvonex.zhtv.lan.director.finish.image");
        // Registered once and removed only in onDestroy, so a finish broadcast still closes the
        // screen while it is stopped.
        if (!mReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
