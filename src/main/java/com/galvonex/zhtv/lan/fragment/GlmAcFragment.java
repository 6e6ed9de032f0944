/*
 * Loads the room air conditioners from a smart-home server and shows one card per unit, where each
 * card sends control commands back to the same server. onCreate takes the token and host from the
 * fragment arguments or from SPUtils, onCreateView binds the two views, and onActivityCreated sets
 * the empty-state text and starts requestDevice. requestDevice posts to the roomAir endpoint,
 * unwraps a reply whose data field holds escaped JSON, drops units without a name and builds the
 * adapter. Card controls call requestSwitchDevice with a command name that ends in the row
 * position. A successful command reloads the list after two seconds, and a failed one puts the
 * power checkbox back through restoreSwitch.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GlmJsonResult;
import com.galvonex.zhtv.lan.bean.GlmRoomAir;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GlmAcFragment extends Fragment {

    private static final String TAG = "GlmAcFragment";

    /**
     * Every request sends these two values. If either one is empty, the request methods log the
     * fact and return without any network call.
     */
    private String mToken, mHost;
    /**
     * Compared against "zh" throughout: that value selects the Chinese texts and any other value
     * selects the English ones.
     */
    private String mLanguage;
    /**
     * Set in onActivityCreated. The network callbacks check it so they skip their work once the
     * activity is finishing or destroyed.
     */
    private Activity activity;

    private RecyclerView recyclerView;
    private TextView tvNoDevice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_glm_ac, container, false);
        // The views must be bound here, because onActivityCreated and the network callbacks use
        // tvNoDevice and recyclerView.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // mLanguage is already set here, because onCreate runs before onActivityCreated.
        tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");
        // This is the only fetch at startup. Later reloads come from the delayed call that follows
        // a successful command.
        requestDevice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLanguage = MyApp.getLanguage();
        Bundle bundle = getArguments();
        // Arguments take priority. The stored preferences are read only when the fragment was
        // created without a bundle.
        if (bundle != null) {
            mToken = bundle.getString(ConstantValue.GLM_TOKEN);
            mHost = bundle.getString(ConstantValue.GLM_DATA_HOST);
        } else {
            mToken = SPUtils.getInstance().getString(ConstantValue.GLM_TOKEN);
            mHost = SPUtils.getInstance().getString(ConstantValue.GLM_DATA_HOST);
        }
    }

    private void initView(View view) {
        tvNoDevice = view.findViewById(R.id.tv_no_device);
        recyclerView = view.findViewById(R.id.rv_ac);
    }

    private void initRecyclerView(List<GlmRoomAir> airs) {
        // LinearSnapHelper.attachToRecyclerView throws an IllegalStateException if a fling
        // listener is already set. Every reload runs this method again and would attach a second
        // helper, so the old listener is cleared first.
        if (recyclerView.getOnFlingListener() != null) {
            recyclerView.setOnFlingListener(null);
        }
        // Each reload installs a new layout manager and a new adapter over the freshly filtered
        // list, so no adapter state carries over between reloads.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        GlmAcControlAdapter adapter = new GlmAcControlAdapter(activity, airs);
        recyclerView.setAdapter(adapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void requestDevice() {
        // With missing credentials the method returns quietly: no toast is shown and the views
        // stay as they were laid out.
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mHost)) {
            Log.d(TAG, "requestDevice: token is null or host is null.");
            return;
        }
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/roomAir";
        // The server host travels in the glmHost header and the token travels as a form parameter.
        // requestSwitchDevice uses the same scheme.
        OkHttpUtils.post().url(url)
                .addHeader("glmHost", mHost)
                .addParam("token", mToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Toast.makeText(Utils.getApp(),
                        mLanguage.equals("zh") ? "请求失败！" : "Request failed", Toast.LENGTH_SHORT).show();
                LogUtils.eTag(TAG, "requestDevice onError: " + e.getMessage());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                // A null activity does not stop processing. Only a finishing or destroyed activity
                // does, and isDestroyed is the reason for the API 17 requirement.
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                LogUtils.json(TAG, response);
                // First parse: the outer envelope. A null result means the body could not be read
                // as a GlmJsonResult.
                GlmJsonResult jsonResult = GsonUtil.fromJson(response, GlmJsonResult.class);
                if (jsonResult == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！"
                            : "Data exception", Toast.LENGTH_SHORT).show();
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // No inner payload means no devices: the list is hidden, the empty text is shown,
                // and the server's message is shown in a toast.
                if (jsonResult.data == null || TextUtils.isEmpty(jsonResult.data.toString())) {
                    recyclerView.setVisibility(View.GONE);
                    tvNoDevice.setVisibility(View.VISIBLE);
                    Toast.makeText(Utils.getApp(), jsonResult.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // data carries the inner JSON as escaped text. Removing every backslash turns
                // {\"state\":0} into {"state":0}, which is then parsed a second time as a
                // GlmJsonResult.
                String data = jsonResult.data.toString().replaceAll("\\\\", "");
                jsonResult = GsonUtil.fromJson(data, GlmJsonResult.class);
                if (jsonResult == null) {
                    Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "数据异常！"
                            : "Data exception", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only state 0 counts as success. Any other state shows the server message, or a
                // generic text if the message is empty.
                if (jsonResult.state != 0) {
                    if (!TextUtils.isEmpty(jsonResult.message)) {
                        Toast.makeText(Utils.getApp(), jsonResult.message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Utils.getApp(), mLanguage.equals("zh") ? "请求出错！"
                                : "Request failed: ", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Serialising the inner data back to JSON and reading it with a TypeToken turns
                // whatever Gson produced for data into typed GlmRoomAir objects.
                List<GlmRoomAir> airs = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), new TypeToken<List<GlmRoomAir>>() {
                });
                if (airs == null || airs.size() == 0) {
                    tvNoDevice.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                tvNoDevice.setVisibility(View.GONE);
                // Units with a null or empty name are dropped, and adapter positions index this
                // filtered list. If the server returns three units and the second has no name, the
                // third is shown at position 1 and its power command is "moto1".
                List<GlmRoomAir> list = new ArrayList<>();
                for (int i = 0; i < airs.size(); i++) {
                    GlmRoomAir air = airs.get(i);
                    if (!TextUtils.isEmpty(air.name)) {
                        list.add(air);
                    }
                }
                initRecyclerView(list);
            }
        });
    }

    private void requestSwitchDevice(final String cmd, final String param, final CheckBox checkBox) {
        // The wait dialog is shown before anything else and is widened to 300dp. The callbacks
        // dismiss it once the request ends.
        final ProgressDialog dialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Log.d(TAG, "requestSwitchDevice: cmd=" + cmd + ", param=" + param);
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mHost)) {
            Log.d(TAG, "requestDevice: token is null or host is null.");
            return;
        }
        String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/roomControl";
        // cmd names the action together with the row position, and param carries its value, for
        // example cmd "add0" with param "26".
        OkHttpUtils.post().url(url)
                .addHeader("glmHost", mHost)
                .addParam("token", mToken)
                .addParam("cmd", cmd)
                .addParam("param", param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // On a network error the dialog closes, the power checkbox is reverted if the
                // command was a power command, and a failure toast appears.
                dialog.dismiss();
                restoreSwitch(cmd, param, checkBox);
                LogUtils.eTag(TAG, "requestSwitchDevice onError: " + e.toString());
                ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Executed Failed");
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                // When the activity is going away, the method returns before the dialog is
                // dismissed or any view is touched.
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                dialog.dismiss();
                Log.d(TAG, response);
                // The reply is unwrapped the same way as in requestDevice: a JsonResult envelope
                // whose data is escaped GlmJsonResult text. Each failed step reverts the checkbox
                // and shows a data error.
                JsonResult result = GsonUtil.fromJson(response, JsonResult.class);
                if (result == null) {
                    restoreSwitch(cmd, param, checkBox);
                    ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data Exception");
                    return;
                }
                if (result.data == null || TextUtils.isEmpty(result.data.toString())) {
                    restoreSwitch(cmd, param, checkBox);
                    ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data Exception");
                    return;
                }
                String jsonResult = result.data.toString().replaceAll("\\\\", "");
                Log.d(TAG, "requestSwitchDevice onResponse: " + jsonResult);
                GlmJsonResult glmJsonResult = GsonUtil.fromJson(jsonResult, GlmJsonResult.class);
                if (glmJsonResult == null) {
                    restoreSwitch(cmd, param, checkBox);
                    ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data Exception");
                    return;
                }
                // A non-zero inner state counts as a rejected command: the checkbox is reverted
                // and the server message is preferred over the generic text.
                if (glmJsonResult.state != 0) {
                    restoreSwitch(cmd, param, checkBox);
                    if (!TextUtils.isEmpty(glmJsonResult.message)) {
                        ToastUtils.showShort(glmJsonResult.message);
                    } else {
                        ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Executed Failed");
                    }
                    return;
                }
                ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Executed Success");
                // The list is reloaded after 2000 ms so the cards show the state the unit reports
                // after the command. The Handler posts to the looper of the thread that runs this
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestDevice();
                    }
                }, 2000);
            }
        });
    }

    /**
     * A failed power command puts the checkbox back to the state before the click. Other commands
     * leave it as it is.
     */
    private static void restoreSwitch(String cmd, String param, CheckBox checkBox) {
        // A power command sends "1" to switch on and "0" to switch off. If "moto0" with "1" fails,
        // the box is unchecked; if it was "0", the box is checked again. Commands such as "add0"
        // or "speed_l0" leave the box alone.
        if (cmd.startsWith("moto")) {
            checkBox.setChecked("0".equals(param));
        }
    }

    /**
     * The grid position selects the command: 0 cryogen, 1 heating, 2 speed_auto, 3 air_supply,
     * each followed by row index i. Every AcMode is built with status 0, so the parameter sent is
     * "1". Positions above 3 send nothing.
     */
    private void onAcModeItemClick(final List<AcMode> modes, int position, CheckBox checkBox, int i) {
        AcMode acMode = modes.get(position);
        switch (position) {
            case 0:
                requestSwitchDevice("cryogen" + i, acMode.status == 0 ? "1" : "0", checkBox);
                break;
            case 1:
                requestSwitchDevice("heating" + i, acMode.status == 0 ? "1" : "0", checkBox);
                break;
            case 2:
                requestSwitchDevice("speed_auto" + i, acMode.status == 0 ? "1" : "0", checkBox);
                break;
            case 3:
                requestSwitchDevice("air_supply" + i, acMode.status == 0 ? "1" : "0", checkBox);
                break;
        }
    }

    /**
     * Binds one card per GlmRoomAir. Each bind sets all texts and listeners again, so a recycled
     * holder carries no listeners from the earlier row.
     */
    private class GlmAcControlAdapter extends RecyclerView.Adapter<AirHolder> {

        private Context mContext;
        private List<GlmRoomAir> mDataList;

        private GlmAcControlAdapter(Context context, List<GlmRoomAir> list) {
            this.mContext = context;
            this.mDataList = list;
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the row position.
            return position;
        }

        public List<GlmRoomAir> getDataList() {
            return mDataList;
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final AirHolder holder, final int position) {
            final GlmRoomAir glmRoomAir = mDataList.get(position);
            // bit_s is read as a list of flags: index 3 auto, 4 cool, 5 heat, 6 fan and 7 power,
            // with 1 meaning on. It must have at least eight entries, or get throws an
            // IndexOutOfBoundsException.
            final List<Integer> bit_s = glmRoomAir.bit_s;

            holder.tvAcName.setText(glmRoomAir.name);
            holder.tvCurrentTemp.setText(String.valueOf(glmRoomAir.currentTemp));
            final CheckBox checkBox = holder.checkBox;
            checkBox.setChecked(bit_s.get(7) == 1);
            // A transparent ColorDrawable replaces the default check mark, so no standard checkbox
            // tick is drawn.
            checkBox.setButtonDrawable(new ColorDrawable(0));
            holder.tvSetTemp.setText(mLanguage.equals("zh") ? "设置温度" : "Temperature");
            holder.tvSetSpeed.setText(mLanguage.equals("zh") ? "设置风速" : "Wind Speed");
            holder.slowSpeed.setText(mLanguage.equals("zh") ? "低" : "Low");
            holder.middleSpeed.setText(mLanguage.equals("zh") ? "中" : "Middle");
            holder.highSpeed.setText(mLanguage.equals("zh") ? "高" : "High");

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The command follows the power flag from the last load, not the box's toggled
                    // state. If bit 7 is 0, "moto2" is sent with "1", and restoreSwitch unchecks
                    // the box if the command fails.
                    if (bit_s.get(7) == 0) {
                        requestSwitchDevice("moto" + position, "1", checkBox);
                    } else {
                        requestSwitchDevice("moto" + position, "0", checkBox);
                    }
                }
            });
            holder.btnTurnUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target temperature is the reported current temperature plus 2. For a
                    // unit at 24 in row 1, "add1" is sent with "26"; the down button sends "del1"
                    // with "22".
                    requestSwitchDevice("add" + position, String.valueOf(glmRoomAir.currentTemp + 2), checkBox);
                }
            });
            holder.btnTurnDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSwitchDevice("del" + position, String.valueOf(glmRoomAir.currentTemp - 2), checkBox);
                }
            });
            holder.slowSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three speed buttons differ only in the command name. Each one always
                    // sends "1".
                    requestSwitchDevice("speed_l" + position, "1", checkBox);
                }
            });
            holder.middleSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSwitchDevice("speed_m" + position, "1", checkBox);
                }
            });
            holder.highSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSwitchDevice("speed_h" + position, "1", checkBox);
                }
            });
            // The tag carries the row position into initGridView, which reads it back for the mode
            // click listener.
            holder.gridView.setTag(position);
            initGridView(holder.gridView, holder.tvCurrentMode, holder.checkBox, glmRoomAir);
        }

        private void initGridView(final GridView gridView, TextView tvCurrentMode, final CheckBox checkBox, GlmRoomAir air) {
            // A new mode list is built on every bind. Its order (Cool, Heat, Auto, Fan) must match
            // the position switch in onAcModeItemClick.
            final List<AcMode> modes = new ArrayList<>();
            modes.add(new AcMode("Cool", mLanguage.equals("zh") ? "制冷" : "Cool", 0));
            modes.add(new AcMode("Heat", mLanguage.equals("zh") ? "制热" : "Heat", 0));
            modes.add(new AcMode("Auto", mLanguage.equals("zh") ? "自动" : "Auto", 0));
            modes.add(new AcMode("Fan", mLanguage.equals("zh") ? "送风" : "Fan", 0));
            List<Integer> bit_s = air.bit_s;
            // Each set flag overwrites the label, so when several are set the last one wins: fan
            // over heat over cool over auto. If no flag is set, the label keeps whatever text it
            // already had.
            if (bit_s.get(3) == 1) {
                tvCurrentMode.setText(!mLanguage.equals("zh") ? "Auto" : "自动");
            }
            if (bit_s.get(4) == 1) {
                tvCurrentMode.setText(!mLanguage.equals("zh") ? "Cool" : "制冷");
            }
            if (bit_s.get(5) == 1) {
                tvCurrentMode.setText(!mLanguage.equals("zh") ? "Heat" : "制热");
            }
            if (bit_s.get(6) == 1) {
                tvCurrentMode.setText(!mLanguage.equals("zh") ? "Fan" : "送风");
            }
            gridView.setAdapter(new QuickAdapter<AcMode>(mContext, R.layout.item_smart_control_ac, modes) {
                @Override
                protected void convert(BaseAdapterHelper helper, AcMode item) {
                    helper.setText(R.id.tv_ac_mode_name, item.ModeDesc);
                    // Each mode icon shows its on variant when its flag is 1, using the same
                    // indices as the label above. ModeType, not the localized text, selects the
                    // case.
                    List<Integer> bit_s = air.bit_s;
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_ac_mode_icon);
                    switch (item.ModeType) {
                        case "Cool":
                            imageView.setImageResource(bit_s.get(4) == 1 ? R.drawable.ic_ac_mode_cool_on : R.drawable.ic_ac_mode_cool);
                            break;
                        case "Heat":
                            imageView.setImageResource(bit_s.get(5) == 1 ? R.drawable.ic_ac_mode_heat_on : R.drawable.ic_ac_mode_heat);
                            break;
                        case "Auto":
                            imageView.setImageResource(bit_s.get(3) == 1 ? R.drawable.ic_ac_mode_auto_on : R.drawable.ic_ac_mode_auto);
                            break;
                        case "Fan":
                            imageView.setImageResource(bit_s.get(6) == 1 ? R.drawable.ic_ac_mode_fan_on : R.drawable.ic_ac_mode_fan);
                            break;
                    }
                }
            });
            // This works only because onBindViewHolder sets the tag before calling this method;
            // the Integer tag is unboxed here.
            final int position = (int) gridView.getTag();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int modePosition, long id) {
                    onAcModeItemClick(modes, modePosition, checkBox, position);
                }
            });
        }

        @NonNull
        @Override
        public AirHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_smart_control_glm_ac, parent, false);
            return new AirHolder(view);
        }
    }

    /**
     * Caches the views of one card so that binds do not search the layout again.
     */
    private class AirHolder extends RecyclerView.ViewHolder {

        public TextView tvAcName;
        public CheckBox checkBox;
        public TextView tvCurrentTemp;
        public Button btnTurnUp;
        public Button btnTurnDown;
        public TextView tvSetTemp;
        public TextView tvCurrentMode;
        public GridView gridView;
        public TextView tvSetSpeed;
        public Button slowSpeed;
        public Button middleSpeed;
        public Button highSpeed;

        public AirHolder(@NonNull View itemView) {
            super(itemView);
            tvAcName = itemView.findViewById(R.id.tv_ac_name);
            checkBox = itemView.findViewById(R.id.cb_ac_switch);
            tvCurrentTemp = itemView.findViewById(R.id.tv_ac_current_temp);
            btnTurnUp = itemView.findViewById(R.id.btn_temp_turn_up);
            btnTurnDown = itemView.findViewById(R.id.btn_temp_turn_down);
            tvSetTemp = itemView.findViewById(R.id.tv_ac_set_temp);
            tvCurrentMode = itemView.findViewById(R.id.tv_ac_current_mode);
            gridView = itemView.findViewById(R.id.gv_ac_mode);
            tvSetSpeed = itemView.findViewById(R.id.tv_ac_set_speed);
            slowSpeed = itemView.findViewById(R.id.btn_ac_speed_low);
            middleSpeed = itemView.findViewById(R.id.btn_ac_speed_middle);
            highSpeed = itemView.findViewById(R.id.btn_ac_speed_high);
        }
    }

    /**
     * ModeType is a fixed English key used by the icon switch, ModeDesc is the localized label
     * shown in the grid, and status decides the parameter sent for the mode.
     */
    private class AcMode {

        private String ModeType;
        private String ModeDesc;
        private int status; // 开关状态

        private AcMode(String modeType, String modeDesc, int status) {
            ModeType = modeType;
            ModeDesc = modeDesc;
            this.status = status;
        }
    }
}
