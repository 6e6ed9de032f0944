/*
 * Shows the gateway's scene devices in a grid and runs one when the user picks it. The token and
 * gateway id come from the fragment arguments or, when there are none, from saved preferences.
 * onActivityCreated sets the localized texts, builds the grid adapter and calls requestDevices.
 * Clicking a controllable item calls requestSwitchDevice, which posts a control command behind a
 * blocking wait dialog and, on success, waits two seconds before reloading the list through
 * requestDevices. Both requests parse the same nested reply, a JsonResult whose data holds
 * TianAoDevice JSON text, and stop at the first level that is missing or reports an error.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.TianAoDevice;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc   : 天奥控制面板-场景
 */
public class TaSceneFragment extends Fragment {

    private static final String TAG = "TaSceneFragment";
    /**
     * Set in onActivityCreated; both response callbacks use it to drop replies once the host is
     * finishing or destroyed, and while it is still null that check lets the reply through.
     */
    private Activity activity;

    private GridView gvDevices;
    private TextView tvNoDevice;
    private TextView tvHint;

    /**
     * Holds the devices shown in the grid; onItemClick looks up the clicked device by position in
     * this adapter's data list, so grid positions and list indexes must match.
     */
    private QuickAdapter<TianAoDevice.PayloadEntity.DevicesEntity> mDeviceAdapter;

    private String mToken;
    private String mGwId;
    /**
     * The value "zh" selects Chinese texts and any other value selects English; it is read once in
     * onCreate.
     */
    private String mLanguage;

    /**
     * Arguments take priority: if a bundle exists, both values come from it, and a missing key
     * gives null instead of falling back to preferences.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mToken = bundle.getString(ConstantValue.TIANAO_TOKEN);
            mGwId = bundle.getString(ConstantValue.TIANAO_GWID);
        } else {// 没有参数时从本地读取
            mToken = SPUtils.getInstance().getString(ConstantValue.TIANAO_TOKEN);
            mGwId = SPUtils.getInstance().getString(ConstantValue.TIANAO_GWID);
        }
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView binds the three views here; onActivityCreated and the response callbacks rely
        // on them being set.
        View view = inflater.inflate(R.layout.fragment_control_ta_scene, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // The hint and empty-state texts are picked in code from mLanguage instead of from string
        // resources.
        tvHint.setText(mLanguage.equals("zh") ? "按“OK”键执行" : "Press OK to execute");
        tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");
        // The adapter must exist before requestDevices, because a successful reply hands the
        // device list to mDeviceAdapter.
        initGridView();
        requestDevices();
    }

    private void initGridView() {
        // Each cell shows only the device name from the item layout.
        mDeviceAdapter = new QuickAdapter<TianAoDevice.PayloadEntity.DevicesEntity>(getContext(), R.layout.item_smart_control_scene) {
            @Override
            protected void convert(BaseAdapterHelper helper, TianAoDevice.PayloadEntity.DevicesEntity data) {
                helper.setText(R.id.tv_control_scene_name, data.devName);
            }
        };
        gvDevices.setAdapter(mDeviceAdapter);
        gvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TianAoDevice.PayloadEntity.DevicesEntity devicesEntity = mDeviceAdapter.getDataList().get(position);
                // 不可控设备
                if (devicesEntity.states == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "该设备不可控！" : "This device is out of control.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every controllable item is sent as Switch/On; requestSwitchDevice turns that
                // into Off when the device type is light.
                requestSwitchDevice(devicesEntity.devId, devicesEntity.devType, "Switch", "On");
            }
        });
    }

    private void initView(View view) {
        gvDevices = view.findViewById(R.id.gv_scene_devices);
        tvNoDevice = view.findViewById(R.id.tv_no_device);
        tvHint = view.findViewById(R.id.tv_scene_hint);

    }


    /**
     * 请求设备信息
     */
    private void requestDevices() {
        // Asks the server for the devices of type "scene" on the gateway given by mGwId.
        String requestUrl = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/findByType";
        OkHttpUtils.post()
                .url(requestUrl)
                .addParam("token", mToken)
                .addParam("gwId", mGwId)
                .addParam("devType", "scene")
                .build()
                .execute(new StringCallback() {
                    // Only a toast and a log entry; the grid, hint and empty-state views keep
                    // their current visibility.
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {

                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();

                        LogUtils.eTag(TAG, "requestDevicesByType onError: " + e.getMessage());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {

                        if (null != activity && (activity.isFinishing() || activity.isDestroyed())) {
                            return;
                        }

                        LogUtils.json(TAG, response);
                        // Each failure branch below hides the hint and the grid. Only a null data
                        // field or an empty device list also shows the no-device text; a parse
                        // failure, a missing payload or an error code leaves all three views
                        // hidden.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (null == jsonResult) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }
                        Object data = jsonResult.data;
                        // 没有设备
                        if (data == null) {
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                            return;
                        }

                        // data holds JSON text with escaped quotes; the regex matches a single
                        // backslash and removes every one, so {\"payload\":{}} becomes
                        // {"payload":{}} before parsing.
                        TianAoDevice tianAoDevice = GsonUtil.fromJson(data.toString().replaceAll("\\\\", ""), TianAoDevice.class);

                        if (tianAoDevice == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }

                        TianAoDevice.PayloadEntity payload = tianAoDevice.payload;
                        if (payload == null) {
                            LogUtils.dTag(TAG, "requestDevicesByType onResponse: device.payload==null");
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }
                        // A non-empty errorCode marks the call as failed, and the server's
                        // debugInfo is added to the toast.
                        if (!TextUtils.isEmpty(payload.errorCode)) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "获取设备信息出错：" + tianAoDevice.payload.debugInfo : "request error: " + tianAoDevice.payload.debugInfo, Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }

                        List<TianAoDevice.PayloadEntity.DevicesEntity> devices = tianAoDevice.payload.devices;
                        // An empty list is handled the same way as a missing one.
                        if (devices == null || devices.size() <= 0) {
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                        } else {
                            tvNoDevice.setVisibility(View.GONE);
                            tvHint.setVisibility(View.VISIBLE);
                            gvDevices.setVisibility(View.VISIBLE);
                            // Replaces the adapter's data; the reload after each successful
                            // control command also ends here and refreshes the grid.
                            mDeviceAdapter.set(devices);
                        }

                    }
                });
    }

    /**
     * 切换设备开关
     *
     * @param devId        设备id
     * @param devType      设备类型
     * @param controlType  控制类型
     * @param controlValue 控制值（light 类型时取反）
     */
    private void requestSwitchDevice(String devId, String devType, String controlType, String controlValue) {
        // The dialog cannot be cancelled, so it stays on screen until a callback dismisses it; its
        // message is always Chinese, whatever mLanguage is.
        ProgressDialog waitDialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        waitDialog.setCancelable(false);
        waitDialog.show();
        Window window = waitDialog.getWindow();
        if (window != null) {
            // Fixes the width at 300 dp converted to pixels, while the height follows the content.
            window.setLayout(SizeUtils.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // For lights the value is inverted without regard to case: "On" or "on" becomes "Off", and
        // any other value, such as "Off", becomes "On".
        if (devType.equalsIgnoreCase("light")) {
            controlValue = controlValue.equalsIgnoreCase("On") ? "Off" : "On";
        }

        String requestUrl = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/control";
        // Unlike the listing request, no gateway id or type is sent; the device is identified by
        // token and devId alone.
        OkHttpUtils.post()
                .url(requestUrl)
                .addParam("token", mToken)
                .addParam("devId", devId)
                .addParam("controlType", controlType)
                .addParam("controlValue", controlValue)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Closes the wait dialog so a network failure does not leave the screen blocked.
                waitDialog.dismiss();
                Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                LogUtils.eTag(TAG, "requestSwitchDevice onError: " + e.toString());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {

                // 页面已关闭时不再处理
                if (null != activity && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                // Closing the dialog before parsing means every failure branch below only needs to
                // show a toast.
                waitDialog.dismiss();
                LogUtils.json(TAG, response);
                // Parses the same nested reply as requestDevices. Every missing level gives the
                // same generic failure toast, and only an errorCode adds debugInfo.
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                if (null == jsonResult) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                Object data = jsonResult.data;
                if (data == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                TianAoDevice device = GsonUtil.fromJson(data.toString().replaceAll("\\\\", ""), TianAoDevice.class);
                if (device == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                TianAoDevice.PayloadEntity payload = device.payload;
                if (payload == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(payload.errorCode)) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" + device.payload.debugInfo : "Executed failed " + device.payload.debugInfo, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The no-argument Handler uses the current thread's Looper; the success toast and
                // the list reload both run 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // the panel may have been left by then: the application context stays
                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行成功！" : "Executed successfully", Toast.LENGTH_SHORT).show();
                        // The reload goes through requestDevices, so its own activity check drops
                        // the reply if the host has finished in the meantime.
                        requestDevices();
                    }
                }, 2000);


            }
        });
    }

    /**
     * 操作二次确定对话框
     *
     * @param title 对话框标题
     */
    private void showOperationDialog(String title, String devId, String devType, String controlType, String controlValue) {
        // Shows a confirm/cancel dialog with localized button labels. Either button closes it, but
        // only the LEFT button passes the arguments on to requestSwitchDevice, and any other
        // button sends nothing.
        SimpleDialog
                .builder(getContext(), title,
                        mLanguage.equals("zh") ? "确定" : "Confirm",
                        mLanguage.equals("zh") ? "取消" : "Cancel",
                        new YiBaseDialog.OnButtonClickListener2() {
                            @Override
                            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                                dialog.dismiss();
                                if (btnType == YiBaseDialog.BtnType.LEFT) {
                                    requestSwitchDevice(devId, devType, controlType, controlValue);
                                }
                            }
                        })
                .show();
    }
}
