/*
 * Shows a QR code that opens the mini program's remote-control page, using two chained HTTP calls.
 * init calls requestMiniCodeParameter, which sends this device's MAC and model and gets back a
 * token and four scene fields. Only a reply with code 200 and a data object passes these on to
 * requestMiniCode. That call posts the scene and page and draws the returned bitmap into ivQRCode.
 * When the activity was opened at boot, init also keeps the home style id and config from the
 * intent, so the back key can return to the home page.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanControlActivity extends BaseActivity {

    private static final String TAG = "ScanControl";
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    /**
     * The home config and style id are read only in boot mode, and are used only by the back key.
     */
    private IntroduceAndHomeBean mConfigData;
    private int mHomeId;
    /**
     * True when the intent carries FLAG_BOOT_ENTER. It decides whether back goes to the home page
     * or gets the default handling.
     */
    private boolean mBootEnter;


    /**
     * 获取小程序的二维码图片
     */
    private void requestMiniCode(String token, String hotelCode, String orderNo, String mac, String orderTime) {
        // Joins the four fields with '&' in a fixed order. optString gives "" for an absent key,
        // so H1, a missing order number, AA and 123 give "H1&&AA&123".
        String scene = hotelCode+"&"+orderNo+"&"+mac+"&"+orderTime;
        JSONObject params = new JSONObject();
        try {
            params.put("scene", scene);
            params.put("page", "pages/RemoteControl/RemoteControl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token goes into the URL built by URLConfig, while the JSON body carries only scene
        // and page.
        String url = URLConfig.getMiniCodeUrl(token);
        OkHttpUtils
                .postString()
                .url(url)
                .content(params.toString())
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A failed image request is only logged, so the QR area stays empty and
                        // nothing retries.
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        // unbind sets ivQRCode to null, so a reply that arrives after that is
                        // dropped instead of used. A null bitmap is ignored the same way.
                        if(response != null && ivQRCode != null)
                            ivQRCode.setImageBitmap(response);
                    }
                });
    }

    /**
     * 获取生成小程序二维码的参数
     */
    private void requestMiniCodeParameter() {
        String url = URLConfig.BASE_URL+"/ZHGXTV/index.php/Admin/app_resource/other";
        OkHttpUtils
                .get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "qr_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A failed parameter request is only logged, so requestMiniCode is never
                        // reached.
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        JSONObject json = null;
                        // A reply that is not a JSON object throws here and is only printed. A
                        // missing code reads as 0 through optInt, so only code 200 with a data
                        // object goes on.
                        try {
                            json = new JSONObject(response);
                            int code = json.optInt("code");
                            if (code == 200) {
                                JSONObject data = json.optJSONObject("data");
                                if (null != data) {
                                    String token = data.optString("access_token");
                                    String hotelCode = data.optString("GroupCode");
                                    String orderNo = data.optString("OrderNum");
                                    String mac = data.optString("Mac");
                                    String orderTime = data.optString("Timestamp");
                                    requestMiniCode(token, hotelCode, orderNo, mac, orderTime);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_control;
    }

    @Override
    public void init() {
        // The home extras are read only in boot mode. If KEY_HOME_STYLE is absent, mHomeId stays
        // -1.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if(mBootEnter){
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        // Both requests run asynchronously, so the QR code appears only after both have succeeded.
        requestMiniCodeParameter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only in boot mode: it opens the home page with the saved style and
        // config, then finishes. Otherwise the base class handles the key.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBootEnter){
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
