/*
 * Runs a smart-room control screen in two HTTP steps before it shows anything to control. First it
 * reads the server host, room label, menu name and background from the launching Intent. Then
 * requestToken posts the stored room number to get a token, saves it with the host in SPUtils, and
 * calls requestAllDeviceData to fetch the room's device list. Only when that list parses do
 * initFragments and initListView build the scene, light, ac and curtain panels and the side list
 * whose selection swaps panels in fl_devices. The callbacks set mToken and mJsonDataStr, and every
 * panel Bundle reads them, so the list must not exist before both requests succeed.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GlmJsonResult;
import com.galvonex.zhtv.lan.bean.GlmRoomIcon;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.GlmAcFragment;
import com.galvonex.zhtv.lan.fragment.GlmCurtainFragment;
import com.galvonex.zhtv.lan.fragment.GlmLightFragment;
import com.galvonex.zhtv.lan.fragment.GlmSceneFragment;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能控制 控制类型
 */
public class SmartControlGlmActivity extends BaseActivity {

    private static final String TAG = "GlmSmartControl";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_menu_name)
    TextView tvMenuName;
    @BindView(R.id.tv_home_number)
    TextView tvHomeNum;
    @BindView(R.id.lv_smart_control_types)
    ListView lvTypes;
    @BindView(R.id.tv_current_room)
    TextView tvRoomHint;

    private GlmSceneFragment mSceneFragment;
    private GlmLightFragment mLightFragment;
    private GlmAcFragment mAcFragment;
    private GlmCurtainFragment mCurtainFragment;

    /**
     * Adapter over the four fixed DeviceType entries built in initListView; it stays null until
     * the device request succeeds.
     */
    private QuickAdapter<DeviceType> mTypeAdapter;
    /**
     * Set only by a successful token response and then read by requestAllDeviceData and every
     * panel Bundle.
     */
    private String mToken;
    /**
     * Comes from the Intent and is sent as the glmHost header on both requests, saved to SPUtils
     * and passed to every panel.
     */
    private String mServerHost;
    /**
     * The value "zh" selects the Chinese texts; any other value selects the English ones.
     */
    private String mLanguage;
    /**
     * Device-list JSON with backslashes removed, taken from the device response; it is null until
     * that response arrives with data.
     */
    private String mJsonDataStr;

    /**
     * mBootEnter, mHomeId and mConfigData are read from the Intent only for a boot entry, and
     * onKeyDown uses them to go back to the home page.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    /**
     * Fills the header views from the Intent extras, loads the background and sets the language,
     * then starts the token request that leads to everything else.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        mServerHost = intent.getStringExtra(ConstantValue.GLM_SERVER_HOST);
        String number = intent.getStringExtra(ConstantValue.ROOM_NUM);
        String menuName = intent.getStringExtra(ConstantValue.MENU_NAME);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);

        if (mBootEnter) {
            // Falls back to -1 when the Intent has no home style.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        tvHomeNum.setText(number);
        tvMenuName.setText(menuName);
        String bgImageUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        // If the background URL fails to load, the chat_bg drawable is shown instead.
        Glide.with(this)
                .load(UrlPathUtils.validateUrl(bgImageUrl))
                .error(R.drawable.chat_bg)
                .into(ivBg);

        // mLanguage must be set before requestToken, because every toast it shows reads this
        // field.
        mLanguage = MyApp.getLanguage();
        tvRoomHint.setText(mLanguage.equals("zh") ? "当前房间" : "Current Room");

        requestToken();
    }

    /**
     * Has two preconditions: the host must be non-empty and the room number saved in SPUtils must
     * contain "_". A value like "1_203" passes and "1203" stops with a toast. The room number
     * comes from SPUtils, not from the ROOM_NUM extra shown in the header.
     */
    private void requestToken() {
        if (TextUtils.isEmpty(mServerHost)) {
            showToastShort(mLanguage.equals("zh") ? "缺少客控后台ip配置！" : "Missing parameter");
            return;
        }

        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/getToken";

        String number = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);
        if (!number.contains("_")) {
            showToastShort(mLanguage.equals("zh") ? "房间号不符合规则！" : "The room number doesn't match the rules");
            return;
        }

        // Posts to BASE_URL_SMART with the device host in the glmHost header and the room number
        // as roomId.
        OkHttpUtils.post()
                .url(url)
                .addHeader("glmHost", mServerHost)
                .addParam("roomId", number)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showToastShort(mLanguage.equals("zh") ? "请求失败！" : "Request failed");
                        Log.e(TAG, "requestToken onError: " + e.toString());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after the activity is closing; returning here
                        // avoids toasts, field writes and the follow-up request. isDestroyed needs
                        // API 17, which is why the method carries RequiresApi.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        Log.d(TAG, response);
                        // The reply is wrapped twice: an outer JsonResult whose data is a string
                        // holding a second, escaped JSON object.
                        JsonResult jr = GsonUtil.fromJson(response, JsonResult.class);
                        if (jr == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }

                        if (jr.data != null && !TextUtils.isEmpty(jr.data.toString())) {

                            // Removing every backslash turns escaped text such as {\"state\":0}
                            // into {"state":0} so Gson can read it. Backslashes inside values are
                            // removed as well.
                            GlmJsonResult r = GsonUtil.fromJson(jr.data.toString().replaceAll("\\\\", ""), GlmJsonResult.class);

                            if (r == null) {
                                showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                                return;
                            }

                            // State 0 carries the token, state 11 asks for a new token, and any
                            // other state shows the server's message or a generic error.
                            switch (r.state) {
                                case 0:
                                    if (r.data == null || r.data.toString().equals("")) {
                                        showToastShort(mLanguage.equals("zh") ? "获取token为空！" : "Data exception");
                                        return;
                                    }

                                    try {
                                        // r.data is serialized back to JSON so that JSONObject can
                                        // read it. optString returns "" when there is no token
                                        // key, and the isEmpty check below catches that.
                                        JSONObject jo = new JSONObject(GsonUtil.toJson(r.data));
                                        String token = jo.optString("token");
                                        if (TextUtils.isEmpty(token)) {
                                            showToastShort(mLanguage.equals("zh") ? "获取token为空！" : "Data exception");
                                        } else {
                                            // mToken must be set before requestAllDeviceData runs,
                                            // because that request sends this field. The SPUtils
                                            // copies keep the token and host available outside
                                            // this activity.
                                            mToken = token;
                                            SPUtils.getInstance().put(ConstantValue.GLM_TOKEN, token);
                                            SPUtils.getInstance().put(ConstantValue.GLM_DATA_HOST, mServerHost);
                                            requestAllDeviceData();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showToastShort(mLanguage.equals("zh") ? "数据解析异常！" : "Data parser error");
                                    }

                                    break;
                                case 11:// 重新获取token
                                    // The same token request is sent again, with the same room
                                    // number and host.
                                    requestToken();
                                    break;
                                default:
                                    if (!TextUtils.isEmpty(r.message)) {
                                        showToastShort(r.message);
                                    } else {
                                        showToastShort(mLanguage.equals("zh") ? "请求出错！" : "Request failed: ");
                                    }
                                    break;
                            }

                        } else {
                            // The outer data is missing, so the outer message is shown if there is
                            // one.
                            if (!TextUtils.isEmpty(jr.message)) {
                                showToastShort(jr.message);
                            } else {
                                showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            }
                        }

                    }
                });
    }

    /**
     * The panels receive the same Bundle instance, holding the token, the host and the raw
     * device-list string. Only the scene panel is attached here, with no tag.
     * commitAllowingStateLoss lets this run from the network callback even after the activity's
     * state has been saved.
     */
    private void initFragments(String jsonDataStr) {
        Bundle bd = new Bundle();
        bd.putString(ConstantValue.GLM_TOKEN, mToken);
        bd.putString(ConstantValue.GLM_DATA_HOST, mServerHost);
        bd.putString(ConstantValue.KEY_GLM_DEVICE_LIST, jsonDataStr);

        mSceneFragment = new GlmSceneFragment();
        mSceneFragment.setArguments(bd);

        mLightFragment = new GlmLightFragment();
        mLightFragment.setArguments(bd);

        mAcFragment = new GlmAcFragment();
        mAcFragment.setArguments(bd);

        mCurtainFragment = new GlmCurtainFragment();
        mCurtainFragment.setArguments(bd);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_devices, mSceneFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The list order must match the switch in onItemSelected: position 0 is scene, 1 light, 2 ac
     * and 3 curtain. Each typeName doubles as the fragment tag.
     */
    private void initListView() {
        final List<DeviceType> deviceTypes = new ArrayList<>();
        deviceTypes.add(new DeviceType("scene", mLanguage.equals("zh") ? "场景控制" : "Scene Control"));
        deviceTypes.add(new DeviceType("light", mLanguage.equals("zh") ? "灯光控制" : "Light Control"));
        deviceTypes.add(new DeviceType("ac", mLanguage.equals("zh") ? "空调控制" : "AC Control"));
        deviceTypes.add(new DeviceType("curtain", mLanguage.equals("zh") ? "窗帘控制" : "Curtain Control"));

        mTypeAdapter = new QuickAdapter<DeviceType>(this, R.layout.item_smart_control_type, deviceTypes) {
            @Override
            protected void convert(BaseAdapterHelper helper, DeviceType deviceType) {
                helper.setText(R.id.tv_control_type, deviceType.typeDesc);
            }
        };
        lvTypes.setAdapter(mTypeAdapter);

        // The selection listener fires when the highlighted row changes, as it does during D-pad
        // navigation, not on a click.
        lvTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String tag = deviceTypes.get(position).typeName;
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Each case builds a fresh Bundle from the current fields. A hidden fragment found
                // by tag is given the new arguments and shown. Otherwise the panel kept in the
                // field replaces the container's contents under that tag.
                switch (position) {
                    case 0:
                        Bundle bd0 = new Bundle();
                        bd0.putString(ConstantValue.GLM_TOKEN, mToken);
                        bd0.putString(ConstantValue.GLM_DATA_HOST, mServerHost);
                        bd0.putString(ConstantValue.KEY_GLM_DEVICE_LIST, mJsonDataStr);

                        Fragment fragment = fm.findFragmentByTag(tag);
                        if (fragment != null && fragment.isHidden()) {
                            fragment.setArguments(bd0);
                            transaction.show(fragment);

                        } else {
                            mSceneFragment.setArguments(bd0);
                            transaction.replace(R.id.fl_devices, mSceneFragment, tag);
                        }
                        transaction.commit();
                        break;
                    case 1:
                        Bundle bd1 = new Bundle();
                        bd1.putString(ConstantValue.GLM_TOKEN, mToken);
                        bd1.putString(ConstantValue.GLM_DATA_HOST, mServerHost);
                        // Scene, light and curtain panels build from the device list; the ac
                        // panel fetches its own.
                        bd1.putString(ConstantValue.KEY_GLM_DEVICE_LIST, mJsonDataStr);

                        Fragment fragment1 = fm.findFragmentByTag(tag);
                        if (fragment1 != null && fragment1.isHidden()) {
                            fragment1.setArguments(bd1);
                            transaction.show(fragment1);

                        } else {
                            mLightFragment.setArguments(bd1);
                            transaction.replace(R.id.fl_devices, mLightFragment, tag);
                        }
                        transaction.commit();
                        break;
                    case 2:
                        Bundle bd2 = new Bundle();
                        bd2.putString(ConstantValue.GLM_TOKEN, mToken);
                        bd2.putString(ConstantValue.GLM_DATA_HOST, mServerHost);

                        Fragment fragment2 = fm.findFragmentByTag(tag);
                        if (fragment2 != null && fragment2.isHidden()) {
                            fragment2.setArguments(bd2);
                            transaction.show(fragment2);

                        } else {
                            mAcFragment.setArguments(bd2);
                            transaction.replace(R.id.fl_devices, mAcFragment, tag);
                        }
                        transaction.commit();
                        break;
                    case 3:
                        Bundle bd3 = new Bundle();
                        bd3.putString(ConstantValue.GLM_TOKEN, mToken);
                        bd3.putString(ConstantValue.GLM_DATA_HOST, mServerHost);
                        bd3.putString(ConstantValue.KEY_GLM_DEVICE_LIST, mJsonDataStr);

                        Fragment fragment3 = fm.findFragmentByTag(tag);
                        if (fragment3 != null && fragment3.isHidden()) {
                            fragment3.setArguments(bd3);
                            transaction.show(fragment3);

                        } else {
                            mCurtainFragment.setArguments(bd3);
                            transaction.replace(R.id.fl_devices, mCurtainFragment, tag);
                        }
                        transaction.commit();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends mToken, so it must run after the token arrives. The reply is a GlmJsonResult whose
     * data is an escaped string holding a second GlmJsonResult with the room icons.
     */
    public void requestAllDeviceData() {
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/roomIcon";
        OkHttpUtils.post()
                .url(url)
                .addHeader("glmHost", mServerHost)
                .addParam("token", mToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showToastShort(mLanguage.equals("zh") ? "请求出错！" : "Request failed: ");
                        Log.e(TAG, "requestAllDeviceData onError: " + e.toString());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        Log.d(TAG, response);
                        if (TextUtils.isEmpty(response)) {
                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }

                        GlmJsonResult jr = GsonUtil.fromJson(response, GlmJsonResult.class);

                        if (jr == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }
                        switch (jr.state) {
                            case 0:
                                if (jr.data == null || TextUtils.isEmpty(jr.data.toString())) {
                                    showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                                    return;
                                }

                                // The stripped string is stored before the inner parse. This means
                                // mJsonDataStr is set even if the inner result later fails.
                                String jsonDataStr = jr.data.toString().replaceAll("\\\\", "");
                                mJsonDataStr = jsonDataStr;

                                // The second parse reads the inner state and its data list out of
                                // the unescaped string.
                                GlmJsonResult r = GsonUtil.fromJson(jsonDataStr, GlmJsonResult.class);

                                if (r == null) {
                                    showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                                    return;
                                }

                                switch (r.state) {
                                    case 0:// 请求成功
                                        // The data is turned back into JSON and read as a list of
                                        // GlmRoomIcon. Here the list serves only as a check; the
                                        // panels receive the raw string instead.
                                        List<GlmRoomIcon> icons = GsonUtil.fromJson(GsonUtil.toJson(r.data),
                                                new TypeToken<List<GlmRoomIcon>>() {
                                                });

                                        // Only null stops the flow, so an empty icon list still
                                        // builds the panels and the list.
                                        if (icons == null) {
                                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                                            return;
                                        }
                                        // 初始化Fragment
                                        initFragments(jsonDataStr);
                                        // 初始化ListView
                                        initListView();

                                        break;
                                    default:
                                        if (!TextUtils.isEmpty(r.message)) {
                                            showToastShort(r.message);
                                        } else {
                                            showToastShort(mLanguage.equals("zh") ? "请求出错！" : "Request failed: ");
                                        }
                                        break;
                                }

                                break;

                            default:// 其他情况
                                // At the outer level, the server message is shown as it is, with
                                // no fallback text.
                                showToastShort(jr.message);
                                break;
                        }
                    }
                });
    }

    /**
     * A back press on a boot entry returns to the home page with the saved style and config,
     * closes this screen and consumes the key. Every other key, and back on a normal entry, gets
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_smart_control;
    }

    /**
     * One row of the type list: typeName is the fragment tag and typeDesc is the text the row
     * shows.
     */
    private class DeviceType {
        public String typeName;
        public String typeDesc;

        public DeviceType(String typeName, String typeDesc) {
            this.typeName = typeName;
            this.typeDesc = typeDesc;
        }
    }
}
