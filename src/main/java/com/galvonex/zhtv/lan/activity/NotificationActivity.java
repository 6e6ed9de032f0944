/*
 * Shows an emergency notice full screen, either as an image or as a title and body, taken from the
 * launching intent's extras. init shows one of the two forms and hides the other, then listens on
 * the local broadcast manager for the close action and finishes when it arrives. onDestroy removes
 * that listener. Key presses are swallowed, so the shown way to close the screen is that
 * broadcast.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

/**
 * 紧急通知的Activity
 */
public class NotificationActivity extends BaseActivity {
    private static final String TAG = "NotificationActivity";
    @BindView(R.id.iv_warn)
    ImageView warnImage;
    @BindView(R.id.ll_notice)
    LinearLayout noticeLayout;
    @BindView(R.id.tv_notification_title)
    TextView tvTitle;
    @BindView(R.id.tv_notification_content)
    TextView tvContent;

    @Override
    public void init() {
        // Stores the current screen in the shared MyApp.LOCATION: the Chinese label when the
        // language is "zh", the class name otherwise.
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "紧急通知界面" : "NotificationActivity";
        Intent intent = getIntent();
        String title = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_TITLE);
        String content = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_CONTENT);
        String imageUrl = intent.getStringExtra(ConstantValue.EXTRA_NOTIFY_IMAGE);
        // A null or empty image extra counts as absent. Intent extras with only a title and
        // content give the text layout. Any image URL wins, and then title and content are
        // ignored.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(imageUrl)).into(warnImage);
            warnImage.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvContent.setText(content);
            noticeLayout.setVisibility(View.VISIBLE);
            warnImage.setVisibility(View.GONE);
        }

        ActivityUtils.finishAllButThis(this);
        // 通知撤销（心跳发出关闭推送广播）时关闭
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver,
                new IntentFilter(ConstantValue.ACTION_CLOSE_PUSH_ACTIVITY));
    }

    /**
     * This field is created when the instance is constructed, so it already exists when init
     * registers it, even though it is declared below init.
     */
    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in init, so the broadcast manager no longer holds or
        // finishes a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key keeps Back and all other keys from their default handling,
        // so the remote cannot dismiss the notice.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain all four @BindView ids above, or binding throws.
        return R.layout.activity_emergency_notification;
    }
}
