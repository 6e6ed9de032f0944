/*
 * Lists one room's lamps from the KtRoomInfo passed as "ktRoomInfo" and toggles a lamp when its
 * grid cell is tapped. onActivityCreated splits rcutypelamp at commas into names and pairs each
 * name with the same-index character of infoLamp, where '1' means on, building mLampList for the
 * grid adapter. A tap calls requestLampControl, which sends a 32-character command to the
 * lampControl endpoint. On a reply with "how" true, it updates that lamp's status and redraws the
 * grid. Texts are Chinese when the app language is "zh" and English otherwise.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.KtRoomInfo;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KtLightFragment extends Fragment {

  private KtRoomInfo mRoomInfo;
  /**
   * Kept as a field and cleared before refilling, so it holds only the lamps from the latest
   * onActivityCreated.
   */
  private List<Lamp> mLampList = new ArrayList<>();
  /**
   * Built in initGridView; requestLampControl reads and updates lamp statuses through it.
   */
  private QuickAdapter<Lamp> mDeviceAdapter;

  private GridView gvDevices;
  private TextView tvNoDevice;
  private TextView tvHint;

  private static final String TAG = "KtLightFragment";
  private Activity activity;
  private String mLanguage;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      mRoomInfo = arguments.getParcelable("ktRoomInfo");
    }
    mLanguage = MyApp.getLanguage();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_control_ta_light, container, false);
    initView(view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activity = getActivity();

    tvHint.setText(mLanguage.equals("zh") ?
        "按“OK”键开启或关闭" :
        "Press OK to open or close");
    tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");

    // Without room data or lamp names, no grid adapter is set and only a log line is written.
    if (mRoomInfo != null && !TextUtils.isEmpty(mRoomInfo.rcutypelamp)) {
      // For example, names "Desk,Bed" with infoLamp "10" give Desk on and Bed off; infoLamp is
      // read only at the indexes of the names.
      char[] lamps = mRoomInfo.infoLamp.toCharArray();
      String names = mRoomInfo.rcutypelamp;
      // A name list without a comma holds a single lamp.
      if (!names.isEmpty()) {

        if (mLampList.size() > 0) {
          mLampList.clear();
        }

        String[] lampNames = names.split(",");
        for (int i = 0; i < lampNames.length; i++) {
          mLampList.add(new Lamp(lampNames[i], lamps[i] == '1'));
        }

        Log.d(TAG, "onActivityCreated: mLampList=" + mLampList.toString());
        initGridView(mRoomInfo, mLampList);
      }
    } else {
      Log.d(TAG, "onActivityCreated: 数据为空");
    }
  }

  private void initGridView(KtRoomInfo mRoomInfo, final List<Lamp> mLampList) {
    // 构造灯具控制Adapter
    mDeviceAdapter = new QuickAdapter<Lamp>(getContext(), R.layout.item_smart_control_light, mLampList) {
      @Override protected void convert(BaseAdapterHelper helper, Lamp item) {
        helper.setText(R.id.tv_control_device, item.name);
        ImageView ivDeviceIcon = (ImageView) helper.getView(R.id.iv_device_icon);
        // Off lamps use yelight and on lamps use yelight_on.
        ivDeviceIcon.setImageResource((!item.status) ? R.drawable.yelight : R.drawable.yelight_on);
      }
    };
    gvDevices.setAdapter(mDeviceAdapter);
    gvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is the lamp's index in mLampList and also its slot in the command.
        requestLampControl(position);
      }
    });
  }

  private void initView(View layout) {
    gvDevices = layout.findViewById(R.id.gv_light_devices);
    tvNoDevice = layout.findViewById(R.id.tv_no_device);
    tvHint = layout.findViewById(R.id.tv_light_hint);
  }

  /**
   * The flag is the inverse of the lamp's shown status: off gives "1", on gives "0". The status
   * follows each toggle, so a lamp switched on switches off again.
   */
  private void requestLampControl(final int position) {
    StringBuilder builder;
    String finalLamps;
    String flag = "";

    for (int i = 0; i < mLampList.size(); i++) {
      if (!mLampList.get(position).status) {
        flag = "1";
      } else {
        flag = "0";
      }
    }
    Log.d(TAG, "requestLampControl: 当前位置" + position + "对于的flag=" + flag);

    // 32位指令：目标位置填flag，其余位置填9
    builder = new StringBuilder(32);
    // Only positions 0 to 31 have a slot. For example, position 2 with that lamp off gives "991"
    // followed by 29 nines.
    for (int i = 0; i <= 31; i++) {
      String realValue = (i == position) ? flag : "9";
      builder.append(realValue);
    }
    finalLamps = builder.toString();
    Log.d(TAG, "requestLampControl: finalLamps is " + finalLamps);

    // 发送控制指令
    final ProgressDialog waitDialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
    waitDialog.show();
    Window window = waitDialog.getWindow();
    if (window != null) {
      window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // A copy is needed because flag is reassigned above, so the callback cannot capture it.
    final String finalFlag = flag;
    String url = URLConfig.BASE_URL_KT + "/lampControl";
    OkHttpUtils.post().url(url).addParam("authod", "AUTH_CODE_PLACEHOLDER").addParam("rcuip", mRoomInfo.ip)
        .addParam("lamps", finalLamps).build().execute(new StringCallback() {
      @Override public void onError(Call call, Response response, Exception e, int id) {
        waitDialog.dismiss();
        ToastUtils.showShort(mLanguage.equals("zh") ? "执行出错！" : "Execute Error");
      }

      @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1) @Override
      public void onResponse(String response, int id) {
        LogUtils.dTag(TAG, "requestLampControl: " + response);
        // Once the host is finishing or destroyed, the response is only logged and the grid is
        // left alone.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
          return;
        }
        waitDialog.dismiss();
        if (TextUtils.isEmpty(response)) {
          ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data Exception");
        } else {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("how")) {
              // Only a reply with "how" true changes the status: flag "1" sets on and "0" sets
              // off. Errors, failures and unparseable replies leave the icon as it was.
              mDeviceAdapter.getDataList().get(position).status = finalFlag.equals("1");
              mDeviceAdapter.notifyDataSetChanged();
              ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Execute Success");
            } else {
              ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Execute Failed");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * name is the shown label; status true means on, taken from a '1' in infoLamp. toString feeds
   * the list log line in onActivityCreated.
   */
  private class Lamp {

    private Lamp(String name, boolean status) {
      this.name = name;
      this.status = status;
    }

    private String name;
    private boolean status;

    @Override public String toString() {
      return "Lamp{" + "name='" + name + '\'' + ", status=" + status + '}';
    }
  }
}
