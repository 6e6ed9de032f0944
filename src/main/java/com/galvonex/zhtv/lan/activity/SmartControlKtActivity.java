/*
 * Shows a room's smart-control screen for a server named in the launching Intent. init reads the
 * host, room number, menu title and background, then requestData checks the host and room and
 * posts the room to the server's roomInfo endpoint. When the reply parses, the control-type list
 * is filled and the light and AC fragments are built from the returned room info, with light shown
 * first. Selecting a list row swaps the matching fragment into the device container. When the
 * screen was opened from boot configuration, Back returns to the home page using the home style
 * and config carried in the Intent.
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
import com.galvonex.zhtv.lan.bean.KtRoomInfo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.KtAcFragment;
import com.galvonex.zhtv.lan.fragment.KtLightFragment;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SmartControlKtActivity extends BaseActivity{
    private static final String TAG = "SmartControlKt";

    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.tv_menu_name) TextView tvMenuName;
    @BindView(R.id.tv_home_number) TextView tvHomeNum;

    @BindView(R.id.lv_smart_control_types) ListView lvTypes;
    /**
     * Adapter over the two DeviceType rows; it is created only after a successful roomInfo reply.
     */
    private QuickAdapter<DeviceType> mTypeAdapter;

    @BindView(R.id.tv_current_room) TextView tvRoomHint;

    /**
     * Built by initFragments from the roomInfo reply and reused on every list selection instead of
     * being recreated.
     */
    private KtLightFragment mLightFragment;
    private KtAcFragment mAcFragment;

    /**
     * Host and room come from the Intent; requestData stops with a toast if either is empty.
     */
    private String mRoom;
    private String mServerHost;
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
        mServerHost = intent.getStringExtra(ConstantValue.KT_SERVER_HOST);
        mRoom = intent.getStringExtra(ConstantValue.ROOM_NUM);
        String menuName = intent.getStringExtra(ConstantValue.MENU_NAME);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId =getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE,-1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        tvHomeNum.setText(mRoom);
        tvMenuName.setText(menuName);

        String bgImage = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        Glide.with(this).load(UrlPathUtils.validateUrl(bgImage))
                .error(R.drawable.chat_bg).into(ivBg);

        mLanguage = MyApp.getLanguage();

        // Only an exact "zh" gets Chinese text; any other language value falls back to English, as
        // in every label here.
        tvRoomHint.setText(mLanguage.equals("zh") ? "当前房间" : "Current Room");

        // All list and fragment setup waits on this request; on a failed check or a request error
        // the list stays empty.
        requestData();
    }

    /**
     * Both fragments receive the same Bundle instance, so they read the same KtRoomInfo under
     * "ktRoomInfo". The first light fragment is added without a tag, so the first selection of row
     * 0 finds no "light" tag and replaces the container again with the tagged instance.
     */
    private void initFragments(KtRoomInfo roomInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ktRoomInfo", roomInfo);

        mLightFragment = new KtLightFragment();
        mLightFragment.setArguments(bundle);

        mAcFragment = new KtAcFragment();
        mAcFragment.setArguments(bundle);

        // commitAllowingStateLoss lets this run from the network callback even after the activity
        // state has been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_devices, mLightFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Row order fixes the switch below: position 0 is light and 1 is AC.
     */
    private void initListView() {
        final List<DeviceType> devices = new ArrayList<>();

        devices.add(new DeviceType ("light", mLanguage.equals("zh") ? "灯光控制" : "Light Control"));
        devices.add(new DeviceType ("ac", mLanguage.equals("zh") ? "空调控制" : "AC Control"));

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
                        // A fragment already tagged "light" is only re-shown if hidden; otherwise,
                        // including when it is visible, the cached instance replaces whatever is
                        // in the container.
                        Fragment lightFragment = fm.findFragmentByTag(barName);
                        if (lightFragment != null && lightFragment.isHidden()) {
                            transaction.show(lightFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mLightFragment, barName);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        Fragment acFragment = fm.findFragmentByTag(barName);
                        if (acFragment != null && acFragment.isHidden()) {
                            transaction.show(acFragment);
                        }else {
                            transaction.replace(R.id.fl_devices, mAcFragment, barName);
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

    public void requestData() {
        // Checks run in order (host, scheme prefix, room), and the first failure shows one toast
        // and stops.
        if (TextUtils.isEmpty(mServerHost)) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "未配置服务器地址！" : "The server address is not configured");
            return;
        }

        Log.d(TAG, "requestData: mServerHost=" + mServerHost);
        // startsWith("http") also accepts "https", while a bare host such as "kt-server" is
        // rejected.
        if (!mServerHost.startsWith("http")) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "需要配置完整服务器地址！" : "The full server address needs to be configured");
            return;
        }

        if (TextUtils.isEmpty(mRoom)) {
            ToastUtils.showShort(mLanguage.equals("zh") ? "未设置房间号！" : "Please set room number.");
            return;
        }

        URLConfig.BASE_URL_KT = mServerHost;
        String url = mServerHost + "/roomInfo";

        OkHttpUtils.post().url(url)
            .addParam("room", mRoom)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e, int id) {
                    // Only a toast and a log entry; the screen keeps its empty list.
                    showToastShort(mLanguage.equals("zh") ? "请求失败！" : "Request failed");
                    Log.e(TAG, "requestToken onError: " + e.toString());
                }

                // isDestroyed needs API 17, hence the annotation; the check drops replies that
                // arrive once the activity is closing.
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onResponse(String response, int id) {
                    LogUtils.json(TAG, response);
                    if (!isFinishing() && !isDestroyed()) {
                        // A null result means the body could not be turned into a KtRoomInfo.
                        KtRoomInfo res = GsonUtil.fromJson(response, KtRoomInfo.class);
                        if (res == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }

                        // Each successful request builds a new adapter and both fragments afresh.
                        initListView();

                        initFragments(res);
                    }
                }
            });
    }

    /**
     * One list row: typeName doubles as the fragment tag, and typeDesc is the label shown.
     */
    private class DeviceType {
        private String typeName;
        private String typeDesc;

        private DeviceType(String typeName, String typeDesc) {
            this.typeName = typeName;
            this.typeDesc = typeDesc;
        }
    }

}
