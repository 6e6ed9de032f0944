/*
 * Shows a QR code fetched for a menu item, over an optional background image. init reads the
 * intent, loads the background and requests the QR content from the server using the menu id.
 * buildQRCode encodes a successful response into a bitmap inside a background task and shows it in
 * ivQRCode. When the screen was entered at boot, the back key opens the home page given by the
 * stored home id and config instead of the normal back behaviour.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LinboProjectionScreenActivity extends BaseActivity {
    private static final String TAG = "LinboProjectionScreen";
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Set in init before requestData, whose callbacks read it; it stays null when init returns
     * early.
     */
    String language;
    /**
     * The home id and config are read only when this flag is set, and only onKeyDown uses them.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    public void init() {
        Intent intent = getIntent();
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        String imageBgUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(imageBgUrl)) {
            // 背景图
            Glide.with(this).load(UrlPathUtils.validateUrl(imageBgUrl)).into(ivBg);
        }
        int menuId = intent.getIntExtra(ConstantValue.MENU_ID, -1);
        // Without a menu id nothing is requested and the QR view stays empty, but the back key
        // still works.
        if (menuId == -1) {
            Log.e(TAG, "init: 从intent中没有获取到菜单id，检查页面跳转及传值是否正常！");
            return;
        }
        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh") ? "领博投屏" : TAG;
        // 请求数据
        requestData(menuId);
    }

    /**
     * 生成二维码的方法
     *
     * @param content 二维码内容
     */
    private void buildQRCode(String content) {
        // Builds the bitmap in doInBackground. The code is square, with each side set to the px300
        // dimension in pixels.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
            @Nullable
            @Override
            public Bitmap doInBackground() throws Throwable {
                int size = activity.getResources().getDimensionPixelSize(R.dimen.px300);
                return new QRHelper().buildQRCode(content, size, size);
            }

            @Override
            public void onSuccess(@Nullable Bitmap result) {
                // The null checks skip display when generation returned nothing or the view field
                // has been cleared.
                if (null != ivQRCode && null != result) {
                    ivQRCode.setImageBitmap(result);
                }
            }
        });
    }

    /**
     * 请求服务器数据
     *
     * @param menuId int类型 菜单id
     */
    private void requestData(int menuId) {
        // GET request that sends the device MAC and model, method MenuQRCode and the menu id as
        // parameters.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/other";
        OkHttpUtils
                .get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "MenuQRCode")
                .addParam("id", menuId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Network errors are only logged; no toast is shown.
                        Log.e(TAG, "领博投屏获取生成二维码onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Three checks each end with a toast: an empty body, a code other than
                        // 200, and empty data. For example, {"code":200,"data":"abc"} encodes
                        // "abc" into the QR code, while {"code":500} shows the failure toast with
                        // 500.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(!language.equals("zh") ? "The response is empty." : "获取数据为空：");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // 解析完成
                            int code = jsonObject.optInt("code");
                            if (code != 200) {
                                ToastUtils.showShort(language.equals("zh") ? "请求失败：" + code : "Request Failed: " + code);
                                return;
                            }
                            String data = jsonObject.optString("data");
                            if (TextUtils.isEmpty(data)) {
                                ToastUtils.showShort(!language.equals("zh") ? "The response is empty." : "获取数据为空：");
                                return;
                            }
                            // 根据数据生成二维码
                            buildQRCode(data);
                        } catch (JSONException e) {
                            // Unparseable JSON is only printed, and no QR code is built.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_linbo_projection_screen;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the boot-entry path this opens the home page, finishes this screen and
                // consumes the key, so the default back handling does not also run.
                if (mBootEnter) {
                    // 跳转至对应的首页
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
