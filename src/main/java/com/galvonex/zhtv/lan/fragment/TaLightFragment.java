/*
 * Lists a gateway's lighting devices in a grid and lets the user turn each one on or off. onCreate
 * reads the token and gateway id, either from the fragment arguments or from stored preferences.
 * onActivityCreated then sets the localized labels, builds the adapter and fetches the device
 * list. A grid click sends a control request that carries the inverted value of the device's first
 * state. On success the list is fetched again after two seconds, so the icons show the state the
 * server now reports. Both requests post form parameters and unwrap the same nesting: a JsonResult
 * whose data text, with its backslashes stripped, is parsed as a TianAoDevice.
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
import android.widget.AdapterView;
import android.widget.GridView;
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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//天奥电器 照明类
public class TaLightFragment extends Fragment {
    private static final String TAG = "TaLightFragment";
    private GridView gvDevices;
    /**
     * Holds the device list that is shown; each successful fetch replaces it through set(), and
     * the click handler indexes into it by grid position.
     */
    private QuickAdapter<TianAoDevice.PayloadEntity.DevicesEntity> mDeviceAdapter;
    private TextView tvNoDevice,tvHint;
    /**
     * mLanguage selects the Chinese strings only when it equals "zh"; any other value gives the
     * English text.
     */
    private String mToken,mGwId,mLanguage;
    /**
     * Captured in onActivityCreated; both response callbacks check it so that a reply arriving
     * while the host is finishing or destroyed is dropped. While it is still null the check passes
     * and the reply is handled.
     */
    private Activity activity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence: if a bundle is present but lacks a key, that field stays null
        // and the stored preference is not consulted.
        Bundle args = getArguments();
        if (null!=args) {
            mToken = args.getString(ConstantValue.TIANAO_TOKEN);
            mGwId = args.getString(ConstantValue.TIANAO_GWID);
        }else {
            mToken=SPUtils.getInstance().getString(ConstantValue.TIANAO_TOKEN);
            mGwId=SPUtils.getInstance().getString(ConstantValue.TIANAO_GWID);
        }
        mLanguage = MyApp.getLanguage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.fragment_control_ta_light, container, false);
        initView(v);
        return v;
    }


    /**
     * Caches the views that onActivityCreated and the response callbacks change, so it must run
     * before either of them.
     */
    private void initView(View v) {
        gvDevices = (GridView) v.findViewById(R.id.gv_light_devices);
        tvNoDevice = (TextView) v.findViewById(R.id.tv_no_device);
        tvHint=(TextView)v.findViewById(R.id.tv_light_hint);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        //设置文字
        tvHint.setText(mLanguage.equals("zh")?"按“OK”键开启或关闭":"Press OK to open or close");
        tvNoDevice.setText(mLanguage.equals("zh")?"没有设备":"No device data");

        // The adapter must exist before requestDevices, because the successful response calls
        // mDeviceAdapter.set.
        initGridView();
        requestDevices();
    }

    private void initGridView() {
        // Binds each cell from the device name and its first state only; any further states in the
        // list are ignored.
        mDeviceAdapter = new QuickAdapter<TianAoDevice.PayloadEntity.DevicesEntity>(getContext(), R.layout.item_smart_control_light) {
            @Override
            protected void convert(BaseAdapterHelper helper, TianAoDevice.PayloadEntity.DevicesEntity item) {
                helper.setText(R.id.tv_control_device, item.devName);
                ImageView iv=(ImageView) helper.getView(R.id.iv_device_icon);

                List<TianAoDevice.PayloadEntity.DevicesEntity.StatesEntity> states = item.states;
                if(null!=states&&states.size()>0){
                    TianAoDevice.PayloadEntity.DevicesEntity.StatesEntity statesEntity = states.get(0); //只取数组中的第一个 状态

                    // Only a state of type "Switch" sets the icon; for any other type the icon is
                    // left as it is.
                    String type=statesEntity.type;
                    if(type.equalsIgnoreCase("Switch")){//Switch 开关 On Off
                        // The comparison ignores case, so "ON" and "on" both show the lit icon;
                        // any other value, such as "Off", shows the unlit one.
                        if(statesEntity.value.equalsIgnoreCase("On"))
                            iv.setImageResource(R.drawable.yelight_on);
                        else
                            iv.setImageResource(R.drawable.yelight);
                    }
                }else
                    iv.setImageResource(0);//为空用清除图片
            }
        };
        gvDevices.setAdapter(mDeviceAdapter);

        gvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position maps directly onto the adapter's data list, so the list must
                // not change between binding and the click.
                TianAoDevice.PayloadEntity.DevicesEntity devicesEntity = mDeviceAdapter.getDataList().get(i);
                List<TianAoDevice.PayloadEntity.DevicesEntity.StatesEntity> states = devicesEntity.states;

                // A control request needs both a control type and a current value, and both come
                // from the first state.
                if(null==states||states.size()==0){//如果无state数据，也无法进行电器操作
                    Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"该设备不可控！":"This device is out of control.",Toast.LENGTH_SHORT).show();
                    return;
                }

                TianAoDevice.PayloadEntity.DevicesEntity.StatesEntity statesEntity = states.get(0); //只取数组中的第一个 状态
                // Sends the current value; requestSwitchDevice inverts it for lights before
                // posting.
                requestSwitchDevice(devicesEntity.devId,devicesEntity.devType,statesEntity.type,statesEntity.value);
            }
        });
    }

    private void requestDevices() {
//        天奥智能电器 根据devType拉取设备列表
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/findByType";
        OkHttpUtils
                .post()
                .url(url)
                .addParam("token", mToken)
                .addParam("gwId", mGwId)
                .addParam("devType", "light")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // On a network failure the views keep whatever visibility they already
                        // had; only a toast and a log line are produced.
                        Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"请求失败！":"Request failed",Toast.LENGTH_SHORT).show();
                        LogUtils.eTag(TAG, "requestDevicesByType onError: " + e.getMessage());
                    }

                    // isDestroyed exists only from API 17, which is why the annotation is needed.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        if (null != activity && (activity.isFinishing() || activity.isDestroyed()))
                            return;

                        LogUtils.json(TAG, response);
                        // A null parse result is treated as malformed data: the hint and grid are
                        // hidden, but the no-device label is not shown.
                        JsonResult jr = GsonUtil.fromJson(response, JsonResult.class);
                        if (null == jr) {
                            Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"数据异常！":"Data exception",Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }
                        // A reply without data is treated as an empty list and shows the no-device
                        // label.
                        if (null == jr.data) {
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The data text carries escaped JSON, and every backslash is removed
                        // before the second parse; for example {\"payload\":{}} becomes
                        // {"payload":{}}.
                        String dataStr = jr.data.toString();
                        dataStr = dataStr.replaceAll("\\\\", "");
                        TianAoDevice tianAoDevices = GsonUtil.fromJson(dataStr, TianAoDevice.class);
                        if(null==tianAoDevices){
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh")?"数据异常！":"Data exception", Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }
                        // A missing payload is only logged; the hint and grid are hidden without
                        // showing the no-device label.
                        if (null == tianAoDevices.payload) {
                            LogUtils.dTag(TAG, "requestDevices onResponse: device.payload==null");
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }
                        // A non-empty errorCode means the server rejected the request; its
                        // debugInfo is appended to the toast.
                        if (!TextUtils.isEmpty(tianAoDevices.payload.errorCode)) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh")?"获取设备信息出错："+tianAoDevices.payload.debugInfo:"request error: "+tianAoDevices.payload.debugInfo, Toast.LENGTH_SHORT).show();
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            return;
                        }

                        List<TianAoDevice.PayloadEntity.DevicesEntity> devices = tianAoDevices.payload.devices;
                        // Only a non-empty list shows the grid and hint; a null or empty list
                        // falls through to the no-device state.
                        if (null != devices && devices.size() > 0) {
                            tvNoDevice.setVisibility(View.GONE);
                            tvHint.setVisibility(View.VISIBLE);
                            gvDevices.setVisibility(View.VISIBLE);
                            mDeviceAdapter.set(devices);
                        } else {
                            tvHint.setVisibility(View.GONE);
                            gvDevices.setVisibility(View.GONE);
                            tvNoDevice.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void requestSwitchDevice(String devId, String devType, String controlType,String controlValue) {
        //点击了 之后弹出
        ProgressDialog progress = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        progress.setCancelable(false);
        progress.show();
        Window window = progress.getWindow();
        if (null != window) {
            // The dialog is fixed at 300dp wide and sized to its content in height.
            window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // For lights the value sent is the opposite of the current one: "On" in any case becomes
        // "Off", and any other value becomes "On". Other device types send their current value
        // unchanged.
        if(devType.equalsIgnoreCase("light")){
            if(controlValue.equalsIgnoreCase("On"))
                controlValue="Off";
            else
                controlValue="On";
        }

        // Control is addressed by devId and the token alone; no gateway id is sent.
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/tianAo/control";
        OkHttpUtils
                .post()
                .url(url)
                .addParam("token", mToken)
                .addParam("devId", devId)
                .addParam("controlType", controlType)
                .addParam("controlValue", controlValue)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // The dialog is dismissed first so that it closes even on failure.
                        progress.dismiss();
                        Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"请求失败！":"Request failed",Toast.LENGTH_SHORT).show();
                        LogUtils.eTag(TAG, "requestSwitchDevice onError: " + e.toString());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        // The stale-host check runs before the dismiss, so a reply for a finishing
                        // host returns without touching the dialog.
                        if (null != activity && (activity.isFinishing() || activity.isDestroyed()))
                            return;
                        progress.dismiss();

                        LogUtils.json(TAG, response);
                        // Each failure path shows the same "execution failed" toast; only the
                        // errorCode case appends the server's debugInfo.
                        JsonResult jr = GsonUtil.fromJson(response, JsonResult.class);
                        if (null == jr) {
                            Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"执行失败！":"Executed failed",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (null == jr.data) {
                            Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"执行失败！":"Executed failed",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String dataStr = jr.data.toString();
                        dataStr = dataStr.replaceAll("\\\\", "");
                        TianAoDevice tianAoDevices = GsonUtil.fromJson(dataStr, TianAoDevice.class);
                        if(null==tianAoDevices){
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh")?"执行失败！":"Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (null == tianAoDevices.payload) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh")?"执行失败！":"Executed failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(tianAoDevices.payload.errorCode)) {
                            Toast.makeText(Utils.getApp(), mLanguage.equals("zh")?"执行失败！"+tianAoDevices.payload.debugInfo : "Executed failed "+tianAoDevices.payload.debugInfo, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The Handler binds to the looper of the callback thread, and the runnable
                        // posted to it makes the same toast and view calls as the rest of the
                        // callback.
                        Handler handler = new Handler();
                        // The refetch waits 2000 ms so the device has time to report its new
                        // state; the success toast is also shown only after this delay.
                        handler.postDelayed(new Runnable() {//等待2秒 再刷新 数据
                            @Override
                            public void run() {
                                //刷新 设备信息 以获取实时状态值
                                Toast.makeText(Utils.getApp(),mLanguage.equals("zh")?"执行成功！":"Executed successfully",Toast.LENGTH_SHORT).show();
                                // Reloads the whole list, so the toggled light's icon is rebound
                                // from the state the server reports rather than from the value
                                // that was sent.
                                requestDevices();
                            }
                        }, 2000);
                    }
                });

    }

}
