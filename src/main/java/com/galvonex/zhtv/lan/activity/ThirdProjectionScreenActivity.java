/*
 * Shows a background image and a QR code for one menu entry, both chosen by the starting intent.
 * init reads the boot flag, home id and config, loads the background with Glide, then, only if a
 * menu id came in, sets the language and location label and calls requestData. requestData sends a
 * GET with the device mac, model, a method name and the id. On code 200 with non-empty data,
 * buildQRCode renders that string into a bitmap on a single background thread and puts it in
 * ivQRCode. When the screen was entered at boot, Back goes to the home page instead of the default
 * handling.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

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

/**
 * 第三方投屏界面
 */
public class ThirdProjectionScreenActivity extends BaseActivity {

    private static final String TAG = "ThirdProjectionScreen";

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;// 是否开机页面跳转
    private int mHomeId;
    /**
     * Set in init just before requestData is called, so the response handlers that read it always
     * run after it has a value.
     */
    String language;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_linbo_projection_screen;
    }

    private void buildQRCode(String url) {
        // 在单线程中生成二维码图片
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                // Width and height come from the same dimension, so the QR bitmap is square.
                int w = activity.getResources().getDimensionPixelSize(R.dimen.px300);
                int h = activity.getResources().getDimensionPixelSize(R.dimen.px300);
                QRHelper helper = new QRHelper();
                return helper.buildQRCode(url, w, h);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The image is set only when ivQRCode is still bound and QRHelper returned a
                // bitmap.
                if (null != ivQRCode && null != bitmap) {
                    ivQRCode.setImageBitmap(bitmap);
                }
            }
        });
    }

    private void requestData(int menuId) {
        // The endpoint is fixed; only the query parameters change from call to call.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/other";
        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())  // 设备型号
                .addParam("method", "MenuQRCode")
                .addParam("id", menuId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A network failure is only logged; the user sees no toast and the QR area
                        // stays empty.
                        Log.e(TAG, "三方投屏获取生成二维码" + "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(language.equals("zh") ? "获取数据为空：" : "The response is empty.");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt gives 0 when "code" is missing, so such a reply counts as a
                            // failure and the toast shows code 0.
                            int code = jsonObject.optInt("code");
                            if (code != 200) {
                                ToastUtils.showShort(language.equals("zh") ? ("请求失败：" + code) : ("Request Failed: " + code));
                                return;
                            }
                            // optString gives "" when "data" is missing, so that case ends in the
                            // empty-data toast below.
                            String messageUrl = jsonObject.optString("data");
                            if (!TextUtils.isEmpty(messageUrl)) {
                                buildQRCode(messageUrl);
                            } else {
                                ToastUtils.showShort(language.equals("zh") ? "获取数据为空：" : "The response is empty.");
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, with no message to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Home id and config are read only for a boot entry; onKeyDown passes them to
        // backToHomePage.
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        // 通过intent获取对应的背景图片
        String url = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(url)).into(ivBg);
        }

        int menuId = intent.getIntExtra(ConstantValue.MENU_ID, -1);
        // Without a menu id, init returns before language is set and no request is sent; the
        // background image is still loaded.
        if (menuId == -1) {
            Log.e(TAG, "init: 从intent中没有获取到菜单id，检查页面跳转及传值是否正常！");
            return;
        }

        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh") ? "第三方投屏" : TAG;

        // 获取数据
        requestData(menuId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a boot entry overrides Back: it opens the home page with the saved id and config
        // and finishes this screen, and returns true so the default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
