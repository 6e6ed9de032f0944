/*
 * Shows pushed image messages as an auto-playing carousel of network images, described by a JSON
 * string in the "imageData" extra. The JSON carries an "interval" in seconds and a "url" array,
 * and init parses it and hands both to initBanner. The activity closes itself when a local close
 * broadcast arrives. That receiver is registered in onStart and removed in onDestroy, and both the
 * receiver and onDestroy stop playback and clear the banner field.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 用于显示图文消息
public class ImageNotificationActivity extends BaseActivity {
    private static final String TAG = "ImageNotification";
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Guards against registering again each time onStart runs.
     */
    private boolean mReceiverRegistered;

    @Override
    public void init() {
        String data = getIntent().getStringExtra("imageData");
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // optInt yields 0 when the key is missing or not a number, and initBanner turns 0
                // into the 20 second default.
                int interval = json.optInt("interval");
                JSONArray jsonArray = json.optJSONArray("url");
                // A missing or empty array, or malformed JSON caught below, leaves the banner
                // unstarted.
                if (jsonArray != null && jsonArray.length() > 0) {
                    initBanner(jsonArray, interval);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止图片轮播
        if (null != banner) {
            banner.stopAutoPlay();
            banner = null;
        }
        // The receiver is registered once in onStart, removed only here, so a close broadcast still
        // finishes the activity while it is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
        mFinishReceiver = null;
    }

    /**
     * Empty entries are dropped and the rest pass through UrlPathUtils.validateUrl. An interval of
     * 3 gives 3000 ms per slide, while 0 or a negative value gives 20000 ms. Autoplay is on here
     * even for a single image.
     */
    private void initBanner(JSONArray jsonArray, int interval) {
        List<String> images = new ArrayList<>();
        String url;
        for (int i = 0; i < jsonArray.length(); i++) {
            url = jsonArray.optString(i);
            if (!TextUtils.isEmpty(url)) {
                String pathUrl = UrlPathUtils.validateUrl(url);
                images.add(pathUrl);
            }
        }
        // Made non-focusable so the carousel does not take key focus.
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        //设置轮播
        banner.setVisibility(View.VISIBLE);
        banner.setImages(images)  //网络地址
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(interval > 0 ? (interval * 1000) : 20 * 1000)
                .isAutoPlay(true)
                .start();
    }

    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the close action is handled; any other action is ignored.
            if (!TextUtils.isEmpty(action) && action.equals("com.galvonex.close.push.activity")) {
                Log.d(TAG, "onReceive: 接收到关闭的广播，退出ImageNotificationActivity! ");
                if (null != banner) {
                    banner.stopAutoPlay();
                    // Nulling banner makes the null check in onDestroy skip a second stop.
                    banner = null;
                }
                finish();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.close.push.activity");
        if (!mReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, intentFilter);
            mReceiverRegistered = true;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_notification;
    }
}
