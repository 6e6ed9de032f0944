/*
 * Shows the scene-mode entries of a room-control device list as a grid and switches a scene
 * through an HTTP POST when one is picked. onCreate turns the argument JSON into room icons.
 * onActivityCreated sets the localized labels and calls initGridView, which finds the scene-mode
 * icon, builds a GlmSceneBean for each named slot and wires the click handler. A click turns the
 * bean's raw index and status into a cmd/param pair for requestSwitchDevice. That method needs the
 * token and host kept from the arguments and reports the server's result in a toast.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GlmJsonResult;
import com.galvonex.zhtv.lan.bean.GlmRoomIcon;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通过 /zhgxsmarthome/glm/roomControl 接口切换场景模式。
 * cmd: "scenes" + 原始序号；param: 开为 1，关为 0。
 */
public class GlmSceneFragment extends Fragment {
    private static final String TAG = "GlmSceneFragment";
    /**
     * Token and host come from the arguments; requestSwitchDevice sends nothing while either of
     * them is empty.
     */
    private String mToken;
    private String mHost;
    private String mLanguage;
    /**
     * Beans that back the adapter, one for each non-empty scene name; grid positions index this
     * list, not the icon's slot arrays.
     */
    private List<GlmSceneBean> mSceneBeans;
    /**
     * Holds at most one icon: the first one whose name matches the scene-mode label.
     */
    private List<GlmRoomIcon> mSceneData;
    private List<GlmRoomIcon> mRoomIconList;
    private TextView tvNoDevice;
    private Activity activity;
    private TextView tvHint;
    private GridView gvDevices;
    private QuickAdapter<GlmSceneBean> mDeviceAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLanguage = MyApp.getLanguage();

        Bundle arguments = getArguments();
        if (arguments != null) {
            mToken = arguments.getString(ConstantValue.GLM_TOKEN);
            mHost = arguments.getString(ConstantValue.GLM_DATA_HOST);

            String jsonListData = arguments.getString(ConstantValue.KEY_GLM_DEVICE_LIST);
            if (!TextUtils.isEmpty(jsonListData)) {
                // The device list comes wrapped in an envelope; its data field is serialized back
                // to JSON and parsed again with a TypeToken to get a typed List<GlmRoomIcon>.
                GlmJsonResult glmJsonResult = GsonUtil.fromJson(jsonListData, GlmJsonResult.class);
                // On a parse failure mRoomIconList stays null, and initGridView then shows the
                // no-device text.
                if (glmJsonResult == null) {
                    Log.e("GlmSmartControl", "scene fragment onCreate: glmJsonResult == null");
                    return;
                }
                mRoomIconList = GsonUtil.fromJson(GsonUtil.toJson(glmJsonResult.data), new TypeToken<List<GlmRoomIcon>>() {
                });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_ta_scene, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        gvDevices = (GridView) view.findViewById(R.id.gv_scene_devices);
        tvNoDevice = (TextView) view.findViewById(R.id.tv_no_device);
        tvHint = (TextView) view.findViewById(R.id.tv_scene_hint);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        // Any language other than "zh" gets the English labels.
        tvHint.setText(mLanguage.equals("zh") ? "按“OK”键执行" : "Press OK to execute");
        tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");
        initGridView();
    }

    private void initGridView() {
        // With no icons at all, only the no-device text is shown and no adapter is created.
        if (mRoomIconList == null || mRoomIconList.size() == 0) {
            gvDevices.setVisibility(View.GONE);
            tvNoDevice.setVisibility(View.VISIBLE);
            return;
        }

        mSceneData = new ArrayList<>();
        if (mRoomIconList != null && mRoomIconList.size() > 0) {
            for (int i = 0; i < mRoomIconList.size(); i++) {
                GlmRoomIcon roomIcon = mRoomIconList.get(i);
                // Only the first icon carrying the scene-mode label is used; break stops the
                // search there.
                if (roomIcon.name.equals("场景模式")) {
                    mSceneData.add(roomIcon);
                    break;
                }
            }
        }

        if (mSceneData.size() == 0) {
            gvDevices.setVisibility(View.GONE);
            tvNoDevice.setVisibility(View.VISIBLE);
            return;
        }

        tvHint.setVisibility(View.VISIBLE);
        gvDevices.setVisibility(View.VISIBLE);
        mSceneBeans = new ArrayList<>();
        GlmRoomIcon roomIcon = mSceneData.get(0);
        List<String> bit_n = roomIcon.bit_n;
        List<Integer> bit_s = roomIcon.bit_s;
        // Both lists are read by the same index, so bit_n needs at least as many entries as bit_s.
        // Slots with an empty name are skipped, but the slot index i is kept as rawIndex. Example:
        // bit_n ["Home","","Away"] and bit_s [0,1,1] give Home (raw 0) and Away (raw 2).
        for (int i = 0; i < bit_s.size(); i++) {
            String name = bit_n.get(i);
            if (!TextUtils.isEmpty(name)) {
                GlmSceneBean sceneBean = new GlmSceneBean(name, bit_s.get(i), i);
                mSceneBeans.add(sceneBean);
            }
        }

        mDeviceAdapter = new QuickAdapter<GlmSceneBean>(getContext(), R.layout.item_smart_control_glm_scene, mSceneBeans) {
            @Override
            protected void convert(BaseAdapterHelper helper, GlmSceneBean item) {
                helper.setText(R.id.tv_control_scene_name, item.name);
            }
        };
        gvDevices.setAdapter(mDeviceAdapter);

        gvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered bean list, and rawIndex restores the server's slot
                // number. So Away from the example above, shown at position 1, sends "scenes2".
                GlmSceneBean glmSceneBean = mDeviceAdapter.getDataList().get(position);
                String cmd = "scenes" + glmSceneBean.rawIndex;
                String param;
                // The param asks for the opposite of the stored status: 0 sends "1" (on), and any
                // other value sends "0" (off).
                if (glmSceneBean.status == 0) {
                    param = "1";
                } else {
                    param = "0";
                }
                requestSwitchDevice(cmd, param);
            }
        });
    }

    private void requestSwitchDevice(String cmd, String param) {
        // The dialog is shown before the parameter check, so that check and the request both run
        // behind it. Each later path dismisses it, except the early return taken when the activity
        // is closing.
        ProgressDialog progressDialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        progressDialog.show();

        Window window = progressDialog.getWindow();
        if (window != null) {
            // The width is fixed at 300dp and the height wraps the content.
            window.setLayout(SizeUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Log.d(TAG, "requestSwitchDevice: cmd=" + cmd + ", param=" + param);

        if (TextUtils.isEmpty(mHost) || TextUtils.isEmpty(mToken)) {
            progressDialog.dismiss();
            Log.d(TAG, "requestSwitchDevice: 参数为空。");
            return;
        }
        // The host travels as a glmHost header, while token, cmd and param are sent as form
        // fields.
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/roomControl";
        OkHttpUtils.post().url(url)
                .addHeader("glmHost", mHost)
                .addParam("token", mToken)
                .addParam("cmd", cmd)
                .addParam("param", param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        progressDialog.dismiss();
                        Log.e(TAG, "requestSwitchDevice onError: " + e.toString());
                        ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Executed Failed");
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        // Returns before the dialog is dismissed. When activity is null the check
                        // is skipped and the response is handled.
                        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                            // 如果Activity不在前台了，就不执行后续操作。
                            return;
                        }
                        progressDialog.dismiss();
                        Log.d(TAG, "requestSwitchDevice onResponse: " + response);
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }
                        // data is used through its toString form, so an empty string counts as
                        // missing.
                        if (jsonResult.data == null || TextUtils.isEmpty(jsonResult.data.toString())) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }
                        String data = jsonResult.data.toString();
                        // The regex "\\\\" matches one backslash, and every backslash is stripped
                        // so that the escaped inner JSON can be parsed as GlmJsonResult.
                        GlmJsonResult glmJsonResult = GsonUtil.fromJson(data.replaceAll("\\\\", ""), GlmJsonResult.class);

                        if (glmJsonResult == null) {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data exception");
                            return;
                        }
                        // state 0 means success. Any other state shows the server's message, or a
                        // generic failure text when that message is empty.
                        if (glmJsonResult.state != 0) {
                            if (!TextUtils.isEmpty(glmJsonResult.message)) {
                                ToastUtils.showShort(glmJsonResult.message);
                            } else {
                                ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Execute failed");
                            }
                        } else {
                            ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Execute success");
                        }
                    }
                });
    }

    /*场景数据*/
    private static class GlmSceneBean {
        /**
         * name is the display text taken from bit_n; status holds the matching bit_s value and
         * decides which param a click sends.
         */
        private String name;
        private int status;
        private int rawIndex;// rawIndex:为接口的原始序号，展示的时候不要展示

        private GlmSceneBean(String name, int status, int rawIndex) {
            this.name = name;
            this.status = status;
            this.rawIndex = rawIndex;
        }
    }
}
