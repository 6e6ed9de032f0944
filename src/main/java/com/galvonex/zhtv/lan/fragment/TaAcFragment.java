/*
 * Shows a control panel for one air conditioner reached through a remote smart-home service, and
 * sends its commands over HTTP. onCreate reads the token and gateway id. onActivityCreated runs
 * after onCreateView has bound the views: it labels them by language, attaches listeners and calls
 * requestDevice. requestDevice posts to findByType, keeps the first device returned, sets the
 * switch from that device's first state and builds the mode grid. Each control then calls
 * requestSwitchDevice with a control type and value, which shows a wait dialog and posts to the
 * control endpoint, while the shared field mDevice gates every handler.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TaAcFragment extends Fragment {

    private static final String TAG = "TaAcFragment";
    /**
     * Set in onActivityCreated. Both network callbacks check it to drop responses that arrive once
     * the activity is finishing or destroyed, and they skip that check while it is still null.
     */
    private Activity activity;

    private String mToken;
    private String mGwId;
    private String mLanguage;
    /**
     * The device every command targets. It is null until a device list loads and while the switch
     * is changed from code, and during those times every handler is a no-op.
     */
    private TianAoDevice.PayloadEntity.DevicesEntity mDevice;

    private FrameLayout acContentLayout;
    private TextView tvNoDevice;

    private CheckBox acSwitch;
    private ImageButton ivTurnUp;
    private ImageButton ivTurnDown;
    private EditText etCurrentTemp;
    private TextView tvSetTemp;
    private GridView gvMode;
    private TextView tvCurrentMode;
    private Button btnLowSpeed;
    private Button btnMiddleSpeed;
    private Button btnHighSpeed;
    private TextView tvSetSpeed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment does that itself. initView binds all
        // widgets now, so they exist by the time onActivityCreated sets their labels and
        // listeners.
        View rootView = inflater.inflate(R.layout.fragment_control_ta_ac, container, false);

        initView(rootView);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments win whenever a bundle is present, even if a key is missing from it; the stored
        // preference values are used only when there are no arguments at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mToken = bundle.getString(ConstantValue.TIANAO_TOKEN);
            mGwId = bundle.getString(ConstantValue.TIANAO_GWID);
        } else {
            mToken = SPUtils.getInstance().getString(ConstantValue.TIANAO_TOKEN);
            mGwId = SPUtils.getInstance().getString(ConstantValue.TIANAO_GWID);
        }

        // Every label and toast compares this value with "zh" and uses English for any other
        // value.
        mLanguage = MyApp.getLanguage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");
        tvSetTemp.setText(mLanguage.equals("zh") ? "设置温度" : "Temperature");
        tvSetSpeed.setText(mLanguage.equals("zh") ? "设置风速" : "Wind Speed");
        btnLowSpeed.setText(mLanguage.equals("zh") ? "低" : "Low");
        btnMiddleSpeed.setText(mLanguage.equals("zh") ? "中" : "Middle");
        btnHighSpeed.setText(mLanguage.equals("zh") ? "高" : "High");

        // Listeners are attached before the device arrives. Every handler returns early while
        // mDevice is null, so the controls do nothing until requestDevice finds a device. The
        // panel is shown again with the same instance, so the last device is cleared here and
        // the restored switch and text send nothing.
        mDevice = null;
        initEvents();
        requestDevice();
    }

    private void initView(View rootView) {
        acContentLayout = rootView.findViewById(R.id.fl_ac_content);
        tvNoDevice = rootView.findViewById(R.id.tv_no_device);

        acSwitch = rootView.findViewById(R.id.cb_ac_switch);
        // Removes the default check mark drawable, so the check box draws no mark beside its own
        // background and text.
        acSwitch.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        ivTurnUp = rootView.findViewById(R.id.ib_temp_turn_up);
        ivTurnDown = rootView.findViewById(R.id.ib_temp_turn_down);
        etCurrentTemp = rootView.findViewById(R.id.et_ac_temp);

        tvSetTemp = rootView.findViewById(R.id.tv_ac_set_temp);
        tvCurrentMode = rootView.findViewById(R.id.tv_ac_current_mode);
        gvMode = rootView.findViewById(R.id.gv_ac_mode);

        btnLowSpeed = rootView.findViewById(R.id.btn_ac_speed_low);
        btnMiddleSpeed = rootView.findViewById(R.id.btn_ac_speed_middle);
        btnHighSpeed = rootView.findViewById(R.id.btn_ac_speed_high);
        tvSetSpeed = rootView.findViewById(R.id.tv_ac_set_speed);
    }

    private void initEvents() {
        acSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mDevice == null) {
                    Log.d(TAG, "onCheckedChanged: mDevice == null");
                    return;
                }
                if (isChecked) {
                    // The exact spellings "On" and "Off" matter: the success path compares the
                    // value with "On", and restoreSwitch compares it with "Off".
                    requestSwitchDevice(mDevice.devId, "Switch", "On");
                } else {
                    requestSwitchDevice(mDevice.devId, "Switch", "Off");
                }
            }
        });

        etCurrentTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDevice == null) {
                    return;
                }
                // Typed temperatures are sent only while the air conditioner is on.
                if (acSwitch == null || !acSwitch.isChecked()) {
                    return;
                }
                // Input shorter than a temperature's two digits sends nothing, so a first digit
                // is not sent on its own. Other text is sent as the "Temp" value after trimming.
                String text = s.toString().trim();
                if (text.length() >= 2) {
                    // Each edit that leaves two or more characters sends its own request. Typing
                    // "2" sends nothing, "26" sends Temp=26, and typing a further "5" sends
                    // Temp=265 as well.
                    requestSwitchDevice(mDevice.devId, "Temp", text);
                }
            }
        });

        ivTurnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) {
                    return;
                }
                // Sends a step command rather than a number, so the field is not updated with the
                // new temperature. Unlike typed input, this is sent whether or not the switch is
                // checked.
                requestSwitchDevice(mDevice.devId, "Temp", "SetHigh");
            }
        });

        ivTurnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) {
                    return;
                }
                // The same as the up button, but with the "SetLow" step; it is also sent while the
                // switch is off.
                requestSwitchDevice(mDevice.devId, "Temp", "SetLow");
            }
        });

        btnLowSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) {
                    return;
                }
                // Fan speed values sent are "Low", "Mid" and "High"; the middle button is labelled
                // Middle, but its value is "Mid".
                requestSwitchDevice(mDevice.devId, "FanSpeed", "Low");
            }
        });

        btnMiddleSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) {
                    return;
                }
                requestSwitchDevice(mDevice.devId, "FanSpeed", "Mid");
            }
        });

        btnHighSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDevice == null) {
                    return;
                }
                requestSwitchDevice(mDevice.devId, "FanSpeed", "High");
            }
        });
    }

    private void initGridView() {
        // The order of this list fixes the grid positions, and the click listener captures the
        // same list to map a position back to a mode.
        final List<AcMode> modes = new ArrayList<>();
        modes.add(new AcMode("Cool", mLanguage.equals("zh") ? "制冷" : "Cool"));
        modes.add(new AcMode("Heat", mLanguage.equals("zh") ? "制热" : "Heat"));
        modes.add(new AcMode("Fan", mLanguage.equals("zh") ? "通风" : "Fan"));

        // The label is reset to Cool on every load; it is not read from the device's states.
        tvCurrentMode.setText(mLanguage.equals("zh") ? "制冷" : "Cool");

        gvMode.setAdapter(new QuickAdapter<AcMode>(getContext(), R.layout.item_smart_control_ac, modes) {
            @Override
            protected void convert(BaseAdapterHelper helper, AcMode item) {
                helper.setText(R.id.tv_ac_mode_name, item.ModeDesc);

                ImageView ivIcon = (ImageView) helper.getView(R.id.iv_ac_mode_icon);
                // ModeType picks the icon; a type other than the three listed sets no image.
                switch (item.ModeType) {
                    case "Cool":
                        ivIcon.setImageResource(R.drawable.ic_ac_mode_cool);
                        break;
                    case "Heat":
                        ivIcon.setImageResource(R.drawable.ic_ac_mode_heat);
                        break;
                    case "Fan":
                        ivIcon.setImageResource(R.drawable.ic_ac_mode_fan);
                        break;
                }
            }
        });

        gvMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDevice == null) {
                    return;
                }
                // Position indexes the same list the adapter shows, so position 1 is Heat.
                AcMode mode = modes.get(position);
                // The label changes before the request is sent, and it is not put back if the
                // command fails.
                tvCurrentMode.setText(mode.ModeDesc);
                requestSwitchDevice(mDevice.devId, "Mode", mode.ModeType);
            }
        });
    }

    /**
     * 请求空调数据
     */
    private void requestDevice() {
        // Asks the service for devices of type "ac" behind the stored gateway, authorised by the
        // token.
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/findByType";
        OkHttpUtils.post().url(url)
                .addParam("token", mToken)
                .addParam("gwId", mGwId)
                .addParam("devType", "ac")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // A transport failure only shows a toast; the panel's visibility is left as it
                // was.
                Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                LogUtils.eTag(TAG, "requestDevice onError: " + e.getMessage());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                // Late responses for a closing activity are dropped before any view is touched.
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }

                LogUtils.json(TAG, response);
                // Each parse step that yields null hides the panel. Only a null data field or an
                // empty device list also shows the no-device text; the other failures just hide
                // the panel.
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                if (jsonResult == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                    acContentLayout.setVisibility(View.GONE);
                    return;
                }

                if (jsonResult.data == null) {
                    acContentLayout.setVisibility(View.GONE);
                    tvNoDevice.setVisibility(View.VISIBLE);
                    return;
                }

                String json = jsonResult.data.toString();
                // The data field's string form has every backslash removed before parsing, so
                // escaped quotes such as \" become plain quotes and nested JSON text can be read
                // as an object.
                TianAoDevice device = GsonUtil.fromJson(json.replaceAll("\\\\", ""), TianAoDevice.class);
                if (device == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！" : "Data exception", Toast.LENGTH_SHORT).show();
                    acContentLayout.setVisibility(View.GONE);
                    return;
                }

                if (device.payload == null) {
                    LogUtils.dTag(TAG, "requestDevice onResponse: device.payload==null");
                    acContentLayout.setVisibility(View.GONE);
                    return;
                }

                // A non-empty errorCode means the service reported a failure, and its debugInfo is
                // shown in the toast.
                if (!TextUtils.isEmpty(device.payload.errorCode)) {
                    Toast.makeText(Utils.getApp(), (mLanguage.equals("zh") ? "获取设备信息出错：" : "request error: ") + device.payload.debugInfo, Toast.LENGTH_SHORT).show();
                    acContentLayout.setVisibility(View.GONE);
                    return;
                }

                List<TianAoDevice.PayloadEntity.DevicesEntity> payload = device.payload.devices;
                if (payload == null || payload.size() == 0) {
                    tvNoDevice.setVisibility(View.VISIBLE);
                    acContentLayout.setVisibility(View.GONE);
                    return;
                }

                acContentLayout.setVisibility(View.VISIBLE);
                // Only the first device in the list is controlled. Any others are ignored.
                // The switch listener ignores changes while mDevice is null, so showing the loaded
                // state sends no command.
                mDevice = null;

                List<TianAoDevice.PayloadEntity.DevicesEntity.StatesEntity> states = payload.get(0).states;
                if (states != null && states.size() > 0) {
                    // Only the first state is inspected. Both comparisons ignore case, so a type
                    // "switch" with value "ON" checks the box, and any other first state leaves
                    // the switch as it was.
                    if (states.get(0).type.equalsIgnoreCase("Switch")) {
                        acSwitch.setChecked(states.get(0).value.equalsIgnoreCase("on"));
                    }
                }
                // The device is assigned only after the switch has been set, so the checked change
                // above reaches a listener that ignores it.
                mDevice = payload.get(0);

                // Runs on every successful load, replacing the adapter and click listener each
                // time.
                initGridView();
            }
        });
    }

    /**
     * 请求空调各个操作数据
     *
     * @param devId        空调设备ID
     * @param controlType  控制类型
     * @param controlValue 控制内容
     */
    private void requestSwitchDevice(String devId, final String controlType, final String controlValue) {
        // The dialog cannot be cancelled, so it blocks further input until a callback dismisses
        // it. Its message is Chinese whatever the language setting.
        final ProgressDialog dialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Fixes the dialog width at 300 dp so the wait message is not shrunk to the text
            // width.
            window.setLayout(SizeUtils.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/control";
        OkHttpUtils.post().url(url)
                .addParam("token", mToken)
                .addParam("devId", devId)
                .addParam("controlType", controlType)
                .addParam("controlValue", controlValue)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Unlike onResponse, this path dismisses the dialog without checking the activity
                // first.
                dialog.dismiss();
                // Each failure path for a "Switch" command puts the switch back. Other control
                // types leave the UI unchanged on failure.
                restoreSwitch(controlType, controlValue);
                Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                LogUtils.eTag(TAG, "requestSwitchDevice onError: " + e.toString());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                // Returns before dismissing the dialog, so nothing here touches the views of a
                // closing activity.
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }

                dialog.dismiss();
                LogUtils.json(TAG, response);
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                if (jsonResult == null) {
                    restoreSwitch(controlType, controlValue);
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (jsonResult.data == null) {
                    restoreSwitch(controlType, controlValue);
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                String json = jsonResult.data.toString();
                // Parsed the same way as in requestDevice; any null step, or a non-empty
                // errorCode, counts as a failed command.
                TianAoDevice device = GsonUtil.fromJson(json.replaceAll("\\\\", ""), TianAoDevice.class);
                if (device == null) {
                    restoreSwitch(controlType, controlValue);
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (device.payload == null) {
                    restoreSwitch(controlType, controlValue);
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" : "Executed failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(device.payload.errorCode)) {
                    // The toast shows the service's debugInfo after the failure message.
                    restoreSwitch(controlType, controlValue);
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行失败！" + device.payload.debugInfo : "Executed failed " + device.payload.debugInfo, Toast.LENGTH_SHORT).show();
                    return;
                }

                // On success, a "Switch" command leaves the switch as it was set.
                if (controlType.equals("Switch")) {
                    // The switch already holds this value after the click, and setChecked with an
                    // unchanged value does not call the listener again, so no second request is
                    // sent.
                    acSwitch.setChecked(controlValue.equals("On"));
                }
                Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "执行成功！" : "Executed success", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A failed "Switch" command puts the switch back to the state before the click. mDevice is
     * cleared meanwhile, so the switch listener sends nothing.
     */
    private void restoreSwitch(String controlType, String controlValue) {
        if (controlType.equals("Switch")) {
            // The device is held in a local variable so it can be put back once the switch has
            // been changed from code.
            TianAoDevice.PayloadEntity.DevicesEntity device = mDevice;
            mDevice = null;
            // The switch is set to the opposite of the failed value: a failed "On" gives
            // equals("Off") false, so the box is unchecked again.
            acSwitch.setChecked(controlValue.equals("Off"));
            mDevice = device;
        }
    }

    /**
     * One grid entry for a mode. ModeType is sent as the "Mode" control value and picks the icon,
     * and ModeDesc is the label in the chosen language.
     */
    private class AcMode {

        private String ModeType;
        private String ModeDesc;

        private AcMode(String modeType, String modeDesc) {
            ModeType = modeType;
            ModeDesc = modeDesc;
        }
    }
}
