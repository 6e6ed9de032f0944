/*
 * Starts a screen-projection service named after the hotel code and room number, then shows the
 * service's QR URL as an image for the guest to scan. init shows that name and the background,
 * picks a fresh file path and calls getAuth. When the service starts, onAuthSuccess passes
 * GetQrUrl to buildQRCode. buildQRCode writes the QR image to that path on a background thread and
 * then loads it into ivQRCode. onDestroy closes the service and deletes the file, and in boot mode
 * back returns to the home page.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldera.lib.player.core.MYOUPlayer;
import cn.veldera.lib.player.core.StartUpCfg;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;

public class ScanProjectionScreenActivity extends BaseActivity {

    private static final String TAG = "ScanProjectionScreen";
    @BindView(R.id.tv_device_name)
    TextView tvDevice;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    private String deviceName;
    private String qrImagePath;
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    private boolean mBootEnter;

    private void buildQRCode(String content) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Width and height both use the px400 dimension, converted to whole pixels, so the
                // image is square.
                int qrSize = activity.getResources().getDimensionPixelSize(R.dimen.px400);
                QRHelper qrHelper = new QRHelper();
                // QRHelper writes the image file, and its boolean result decides whether onSuccess
                // loads that file.
                return qrHelper.buildQRCode(content, qrSize, qrSize, qrImagePath);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // Skips the display if unbind has already set ivQRCode to null before the
                    // background work finished.
                    if(ivQRCode != null)
                        ivQRCode.setImageBitmap(BitmapFactory.decodeFile(qrImagePath));
                }
            }
        });
    }

    private void getAuth() {
        StartUpCfg cfg = new StartUpCfg();
        cfg.PlayerName = deviceName;
        MYOUPlayer.of(ScanProjectionScreenActivity.this)
                .StartService(cfg)
                .subscribe(result -> {
                    Log.d(TAG, "投屏服务启动成功！");
                    onAuthSuccess();
                }, e -> {
                    ToastUtils.showShort("投屏服务启动失败：" + e.getMessage());
                    Log.e(TAG, "投屏服务启动失败: " + e.getMessage());
                });
    }

    private String newQRCodeFileName() {
        // The name is qr_ plus the current milliseconds plus .jpg, in the app's internal files
        // folder. Instances created in different milliseconds therefore get separate files.
        String qrPath = PathUtils.getInternalAppFilesPath() + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        Log.d(TAG, "newQRCodeFileName: fileName=" + qrPath);
        return qrPath;
    }

    private void onAuthSuccess() {
        buildQRCode(MYOUPlayer.of(ScanProjectionScreenActivity.this).GetQrUrl());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_projection_screen;
    }

    @Override
    public void init() {
        String hotelCode = getIntent().getStringExtra(ConstantValue.KEY_SCENE);
        String inner_number = getIntent().getStringExtra(ConstantValue.ROOM_NUM);
        String bgUrl = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if(mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // Hotel code H1 and room 808 give H1-808. A missing extra appears as "null" in the name,
        // because concatenating a null String writes "null".
        deviceName = hotelCode + "-" + inner_number;
        String text = "步骤五：选择投屏名称为: “" + deviceName + "”";
        tvDevice.setText(text);

        MyApp.LOCATION = "APP投屏页";
        // If the background fails to load, chat_bg is shown instead.
        Glide.with(this).load(UrlPathUtils.validateUrl(bgUrl)).error(R.drawable.chat_bg).into(ivBg);

        // The path must be set before getAuth, because buildQRCode writes to it and onDestroy
        // deletes it.
        qrImagePath = newQRCodeFileName();

        getAuth();
    }

    @Override
    protected void onDestroy() {
        // Closes the projection service, then removes the QR file so old images do not pile up in
        // internal storage.
        MYOUPlayer.of(this).Close();
        File file = new File(qrImagePath);
        if(file.exists() && file.isFile()){
            file.delete();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In boot mode, back opens the home page and finishes; otherwise the default handling
        // applies.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
