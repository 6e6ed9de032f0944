/*
 * A fragment that finds a curtain device on a gateway and lets the user open or close it through
 * two HTTP calls. Its lifecycle sets the order. onCreate loads the token, gateway id and language.
 * onCreateView binds the views. onActivityCreated sets the labels, attaches the click listeners
 * and starts the device lookup. The lookup stores the first device returned in mDevice, and the
 * open and close buttons then send a MotionSwitch command for that device's id. Both calls unwrap
 * the response in two steps: a JsonResult envelope, then a TianAoDevice parsed from its data
 * field.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.R;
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
 * @description 窗帘
 */
public class TaCurtainFragment extends Fragment {


    private static final String TAG = "TaCurtainFragment";
    /**
     * Stays null until a lookup returns at least one device; the click handlers ignore presses
     * until then.
     */
    private TianAoDevice.PayloadEntity.DevicesEntity mDevice;
    /**
     * Sent only with the device lookup, while mToken goes with both the lookup and the control
     * request.
     */
    private String mGwId;
    private String mToken;
    /**
     * Null until onActivityCreated runs; the response callbacks check it to skip UI work once the
     * activity is finishing or destroyed.
     */
    private Activity activity;
    /**
     * Exactly "zh" selects Chinese text for labels and toasts; any other value gives English.
     */
    private String mLanguage;
    private ImageView ivCurtain;
    private LinearLayout buttonLayout;
    private Button btnOpen, btnClose;
    private TextView tvNoDevice;


    /**
     * Open sends "On" and Close sends "Off" to the device found by requestDevice, with no
     * confirmation step.
     */
    private void initEvents() {
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) return;
                requestSwitchDevice(mDevice.devId, "On");

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) return;
                requestSwitchDevice(mDevice.devId, "Off");

            }
        });

    }

    /**
     * Runs inside onCreateView before the view is returned, so every widget field is set before
     * onActivityCreated touches them.
     */
    private void initView(View view) {
        ivCurtain = view.findViewById(R.id.iv_curtain);
        buttonLayout = view.findViewById(R.id.ll_curtain_button);
        btnOpen = view.findViewById(R.id.btn_curtain_open);
        btnClose = view.findViewById(R.id.btn_curtain_close);
        tvNoDevice = view.findViewById(R.id.tv_no_device);
    }

    /**
     * Asks the gateway for devices of type "curtain" and switches between the curtain controls and
     * the no-device text depending on the result.
     */
    private void requestDevice() {
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/findByType";
        OkHttpUtils.post()
                .url(url)
                .addParam("token", mToken)
                .addParam("gwId", mGwId)
                .addParam("devType", "curtain")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // The error path shows a toast and logs only; it leaves the views as they
                        // are and does not check the activity state.
                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                        LogUtils.eTag(TAG, "requestDevice onError: " + e.getMessage());
                    }

                    // Activity.isDestroyed() needs API 17, the level this annotation names.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        //Activity已销毁时不再更新界面
                        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                            return;
                        }
                        LogUtils.json(TAG, response);
                        // First stage: parse the whole body as the JsonResult envelope.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        // A parse failure hides the image and buttons but leaves the no-device
                        // text as it was, unlike a null data field or an empty list.
                        if (jsonResult == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            return;
                        }
                        // A missing data field is treated as no device, not as an error.
                        Object data = jsonResult.data;
                        if (data == null) {
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The regex "\\\\" matches one backslash, so every backslash is removed
                        // before the second parse; a data string such as {\"payload\":{}} becomes
                        // {"payload":{}}.
                        TianAoDevice tianAoDevice = GsonUtil.fromJson(data.toString().replaceAll("\\\\", ""), TianAoDevice.class);
                        if (tianAoDevice == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (tianAoDevice.payload == null) {
                            LogUtils.dTag(TAG, "requestDevice onResponse: device.payload==null");
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            return;
                        }
                        // A non-empty errorCode means the gateway refused the request; the toast
                        // adds the server's debugInfo to the message.
                        if (!TextUtils.isEmpty(tianAoDevice.payload.errorCode)) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "获取设备信息出错：" + tianAoDevice.payload.debugInfo : "request error: " + tianAoDevice.payload.debugInfo, Toast.LENGTH_SHORT).show();
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            return;
                        }
                        List<TianAoDevice.PayloadEntity.DevicesEntity> devicesArray = tianAoDevice.payload.devices;
                        // Only the first entry is used. With three curtains, index 0 becomes
                        // mDevice and the other two cannot be controlled here.
                        if (devicesArray != null && devicesArray.size() != 0) {
                            mDevice = devicesArray.get(0);
                            tvNoDevice.setVisibility(View.GONE);
                            ivCurtain.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(View.VISIBLE);
                        } else {
                            ivCurtain.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Sends one MotionSwitch command, where controlValue is "On" or "Off", for the given device id
     * and reports the outcome in a toast.
     */
    private void requestSwitchDevice(String controlDevId, String controlValue) {
        // The dialog is built on the fragment's activity, whose window it belongs to and closes
        // with, and cannot be cancelled, so it stays up until a response or error callback
        // dismisses it.
        final ProgressDialog waitDialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        waitDialog.setCancelable(false);
        waitDialog.show();
        Window window = waitDialog.getWindow();
        if (window != null) {
            // Sized after show() so the window exists. The width is 300 dp converted to pixels for
            // the screen density, and the height follows the content.
            window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/control";
        OkHttpUtils.post()
                .url(url)
                .addParam("token", mToken)
                .addParam("devId", controlDevId)
                .addParam("controlType", "MotionSwitch")
                .addParam("controlValue", controlValue)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        waitDialog.dismiss();
                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                        LogUtils.eTag(TAG, "requestSwitchDevice onError: " + e.toString());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        //Activity已销毁时不再更新界面
                        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                            return;
                        }
                        waitDialog.dismiss();
                        LogUtils.json(TAG, response);
                        // Same two-stage unwrap as the lookup. Each failure stage shows the same
                        // "failed" toast, and only the errorCode stage adds debugInfo.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Object data = jsonResult.data;
                        if (data == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TianAoDevice tianAoDevice = GsonUtil.fromJson(data.toString().replaceAll("\\\\", ""), TianAoDevice.class);
                        if (tianAoDevice == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (tianAoDevice.payload == null) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(tianAoDevice.payload.errorCode)) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" + tianAoDevice.payload.debugInfo : "Executed failed " + tianAoDevice.payload.debugInfo, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only when every stage parsed and errorCode is empty.
                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行成功！" : "Executed success", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the user to confirm with a two-button dialog before sending controlValue to devId.
     */
    private void showOperationDialog(String msg, String devId, String controlValue) {
        SimpleDialog.builder(getContext(), msg, mLanguage.equals("zh") ? "确定" : "Confirm", mLanguage.equals("zh") ? "取消" : "Cancel", new YiBaseDialog.OnButtonClickListener2() {
            @Override
            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                dialog.dismiss();
                // Only the LEFT button, labelled Confirm, sends the command; the other button just
                // closes the dialog.
                if (btnType == YiBaseDialog.BtnType.LEFT) {
                    requestSwitchDevice(devId, controlValue);
                }
            }
        }).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured before the lookup starts so its response callback can check the activity state.
        activity = getActivity();
        btnOpen.setText(mLanguage.equals("zh") ? "开" : "Open");
        btnClose.setText(mLanguage.equals("zh") ? "关" : "Close");
        tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");
        // Listeners are attached before the lookup, but they do nothing until mDevice is set.
        initEvents();
        requestDevice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values from the arguments take precedence; saved preferences are read only when the
        // fragment was created without arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mToken = arguments.getString(ConstantValue.TIANAO_TOKEN);
            mGwId = arguments.getString(ConstantValue.TIANAO_GWID);
        } else {
            mToken = SPUtils.getInstance().getString(ConstantValue.TIANAO_TOKEN);
            mGwId = SPUtils.getInstance().getString(ConstantValue.TIANAO_GWID);
        }
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_control_ta_curtain, container, false);
        initView(view);
        return view;
    }
}
