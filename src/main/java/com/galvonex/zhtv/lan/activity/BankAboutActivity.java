/*
 * Shows a bank "about us" screen whose main image comes from the server. init reads the language
 * and the optional boot-entry home data from the intent, and loads the logo and background URLs
 * from the intent with Glide. It then calls requestData, which sends a GET with the device MAC,
 * model and method "about_us". A JSON reply with code 200 supplies the image URL for ivAbout; any
 * other code shows the server message or a fallback that includes the code. When the screen was
 * opened at boot, Back returns to the home page with the stored home data.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行 - 关于
 */

public class BankAboutActivity extends BaseActivity {

    private static final String TAG = "BankAbout";

    /**
     * Set in init before requestData runs. Both callbacks compare it with "zh" to choose Chinese
     * or English toasts, so requestData must not be called before init has set it.
     */
    private String mLanguage;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_about_us)
    ImageView ivAbout;

    private void requestData() {
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/bank";
        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "about_us")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showShort((mLanguage.equals("zh") ? "请求数据出错！" : "Request Error: ") + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The answer can come after the user has left: Glide refuses a load for a
                        // destroyed activity.
                        if (isFinishing() || isDestroyed()) return;
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据为空！" : "The response is empty.");
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // optInt yields 0 when "code" is missing or not numeric, so such
                            // replies take the failure branch. For example, {"message":"x"} shows
                            // the toast "x".
                            int code = obj.optInt("code");
                            if (code == 200) {
                                // optString yields an empty string when "data" is absent, so a 200
                                // reply without data leaves ivAbout unchanged and shows no toast.
                                String data = obj.optString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    Glide.with(BankAboutActivity.this).load(UrlPathUtils.validateUrl(data)).into(ivAbout);
                                }
                            } else {
                                String message = obj.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showShort(message);
                                } else {
                                    // Fallback when the server gives no message. For example, code
                                    // 500 in English shows "Request Failed. 500".
                                    ToastUtils.showShort(mLanguage.equals("zh") ? "获取数据失败！" + code : "Request Failed. " + code);
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only prints the stack trace; the user sees no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * These three fields are filled only when the intent carries FLAG_BOOT_ENTER as true. They are
     * read only in onKeyDown, and only under that same flag.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    public void init() {
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "银行关于" : "Bank About";
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // Defaults to -1 when the extra is missing.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        String logoUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        if (!TextUtils.isEmpty(logoUrl)) {
            // Both images are optional: an empty or missing URL leaves the layout's own image in
            // place.
            Glide.with(this).load(UrlPathUtils.validateUrl(logoUrl)).into(ivLogo);
        }
        String bgUrl = getIntent().getStringExtra(ConstantValue.BG_IMAGE_URL);
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(bgUrl)).into(ivBg);
        }

        requestData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            // Back on a boot-entered screen goes to the home page built from the saved style id
            // and config, then closes this activity. Returning true consumes the key.
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        // A normal entry, or any other key, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_about_us;
    }

}
