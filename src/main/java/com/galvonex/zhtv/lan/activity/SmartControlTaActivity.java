/*
 * Shows the gateway-based smart-control screen. init reads the gateway id, room number, menu title
 * and background from the Intent, saves the gateway id to preferences and asks the smart server
 * for an access token. Once a token is parsed, it is saved too and passed with the gateway id to
 * four fragments (scene, light, AC and curtain), with scene shown first, and the control-type list
 * is filled. Selecting a list row swaps the matching fragment into the device container. When the
 * screen was opened from boot configuration, Back returns to the home page using the home style
 * and config from the Intent.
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
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.TianAoToken;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.TaAcFragment;
import com.galvonex.zhtv.lan.fragment.TaCurtainFragment;
import com.galvonex.zhtv.lan.fragment.TaLightFragment;
import com.galvonex.zhtv.lan.fragment.TaSceneFragment;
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

public class SmartControlTaActivity extends BaseActivity{
    private static final String TAG = "TianAoSmartControl";

    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.tv_menu_name) TextView tvMenuName;
    @BindView(R.id.tv_home_number) TextView tvHomeNum;

    @BindView(R.id.lv_smart_control_types) ListView lvTypes;
    private QuickAdapter<DeviceType> mTypeAdapter;

    @BindView(R.id.tv_current_room) TextView tvRoomHint;

    /**
     * Built in initFragments after the token arrives and reused on every selection; null until
     * then.
     */
    private TaLightFragment mLightFragment;
    private TaAcFragment mAcFragment;
    private TaCurtainFragment mCurtainFragment;
    private TaSceneFragment mSceneFragment;
    /**
     * Required gateway id; without it no token is requested and the screen stays empty.
     */
    private String mGwId;

    private int mHomeId;
    private String mLanguage;

    /**
     * Filled only when mBootEnter is true, for the Back handler to pass to backToHomePage; mHomeId
     * is -1 if its extra is absent.
     */
    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_smart_control;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mGwId = intent.getStringExtra(ConstantValue.TIANAO_GWID);
        String roomNum = intent.getStringExtra(ConstantValue.ROOM_NUM);
        String menuName = intent.getStringExtra(ConstantValue.MENU_NAME);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId =getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE,-1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        tvHomeNum.setText(roomNum);
        tvMenuName.setText(menuName);

        String bgImage = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        Glide.with(this).load(UrlPathUtils.validateUrl(bgImage))
            .error(R.drawable.chat_bg).into(ivBg);

        mLanguage = MyApp.getLanguage();

        // Only an exact "zh" gets Chinese text; any other language value falls back to English, as
        // in every label here.
        tvRoomHint.setText(mLanguage.equals("zh") ? "当前房间" : "Current Room");

        // Stops before any network call, leaving the list and fragments unset; this case uses a
        // long toast, unlike the short ones below.
        if (TextUtils.isEmpty(mGwId)) {
            showToastLong(mLanguage.equals("zh") ? "未配置设备网关！" : "The device gateway is not configured.");
            return;
        }

        // Stored before the token request, so the value is saved even if that request fails.
        SPUtils.getInstance().put(ConstantValue.TIANAO_GWID, mGwId);

        requestToken();
    }

    /**
     * All four fragments receive one shared Bundle holding the token and gateway id. The scene
     * fragment is added untagged, so the first selection of row 0 finds no "scene" tag and
     * replaces it with the cached instance under that tag.
     */
    private void initFragments(String token) {
        Bundle bundle = new Bundle();
        bundle.putString(ConstantValue.TIANAO_TOKEN, token);
        bundle.putString(ConstantValue.TIANAO_GWID, mGwId);

        mSceneFragment = new TaSceneFragment();
        mSceneFragment.setArguments(bundle);

        mLightFragment = new TaLightFragment();
        mLightFragment.setArguments(bundle);

        mAcFragment = new TaAcFragment();
        mAcFragment.setArguments(bundle);

        mCurtainFragment = new TaCurtainFragment();
        mCurtainFragment.setArguments(bundle);

        // commitAllowingStateLoss lets this run from the network callback even after the activity
        // state has been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_devices, mSceneFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Row order must match the switch: 0 scene, 1 light, 2 AC, 3 curtain. A row added without a
     * new case begins a transaction that is never committed, so selecting it changes nothing.
     */
    private void initListView() {
        final List<DeviceType> devices = new ArrayList<>();

        devices.add(new DeviceType ("scene", mLanguage.equals("zh") ? "场景控制" : "Scene Control"));
        devices.add(new DeviceType ("light", mLanguage.equals("zh") ? "灯光控制" : "Light Control"));
        devices.add(new DeviceType ("ac", mLanguage.equals("zh") ? "空调控制" : "AC Control"));
        devices.add(new DeviceType ("curtain", mLanguage.equals("zh") ? "窗帘控制" : "Curtain Control"));

        mTypeAdapter = new QuickAdapter<DeviceType>(this, R.layout.item_smart_control_type, devices) {
            @Override
            protected void convert(BaseAdapterHelper helper, DeviceType item) {
                helper.setText(R.id.tv_control_type, item.typeDesc);
            }
        };
        lvTypes.setAdapter(mTypeAdapter);

        // Switching follows item selection rather than clicks, so moving focus over a row, for
        // example with arrow keys, changes the fragment.
        lvTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String barName = devices.get(position).typeName;
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                switch (position) {
                    case 0:
                        // A fragment already tagged with this row's name is only re-shown if
                        // hidden; otherwise the cached instance replaces whatever is in the
                        // container.
                        Fragment sceneFragment = fm.findFragmentByTag(barName);
                        if (sceneFragment != null && sceneFragment.isHidden()) {
                            transaction.show(sceneFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mSceneFragment, barName);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        Fragment lightFragment = fm.findFragmentByTag(barName);
                        if (lightFragment != null && lightFragment.isHidden()) {
                            transaction.show(lightFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mLightFragment, barName);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 2:
                        Fragment acFragment = fm.findFragmentByTag(barName);
                        if (acFragment != null && acFragment.isHidden()) {
                            transaction.show(acFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mAcFragment, barName);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 3:
                        Fragment curtainFragment = fm.findFragmentByTag(barName);
                        if (curtainFragment != null && curtainFragment.isHidden()) {
                            transaction.show(curtainFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mCurtainFragment, barName);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only for boot-entered screens; every other key, and Back otherwise,
        // goes to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            // 如果是退回开机配置点击进入的主页
            backToHomePage(mHomeId,mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestToken() {
        // GET to the smart server base held in URLConfig.BASE_URL_SMART; the body is read as a
        // JsonResult whose data field carries the token JSON.
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/getToken";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Only a toast and a log entry; the list and fragments stay unset.
                showToastShort(mLanguage.equals("zh") ? "请求失败！" : "Request failed");
                Log.e(TAG, "requestToken onError: " + e.toString());
            }

            // isDestroyed needs API 17, hence the annotation; the check drops replies that arrive
            // once the activity is closing.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                if (!isFinishing() && !isDestroyed()) {
                    // Each failing stage (unparsable body, null data, unparsable token or empty
                    // access_token) ends with the same short toast and no screen setup.
                    JsonResult res = GsonUtil.fromJson(response, JsonResult.class);
                    if (res == null) {
                        showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                        return;
                    }
                    Object data = res.data;
                    if (data == null) {
                        showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                        return;
                    }
                    // data is a generic Object, so it is turned back into text before the second
                    // parse.
                    String dataStr = data.toString();
                    // the token JSON inside data arrives with escaping backslashes
                    TianAoToken token = GsonUtil.fromJson(dataStr.replaceAll("\\\\", ""), TianAoToken.class);
                    if (token == null) {
                        showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                    } else {
                        String tokenResult = token.access_token;
                        if (TextUtils.isEmpty(tokenResult)) {
                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                        } else {
                            // The token goes to preferences as well as into the fragments'
                            // arguments. Here the fragments are built before the list, so the
                            // fields exist when the listener is attached.
                            SPUtils.getInstance().put(ConstantValue.TIANAO_TOKEN, tokenResult);
                            initFragments(tokenResult);
                            initListView();
                        }
                    }
                }
            }
        });
    }

    /**
     * One list row: typeName doubles as the fragment tag, and typeDesc is the label shown.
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
