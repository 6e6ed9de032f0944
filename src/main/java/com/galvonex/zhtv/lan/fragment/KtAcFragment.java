/*
 * Shows and controls one room's air conditioner from the KtRoomInfo passed in the "ktRoomInfo"
 * argument. Each control (on/off switch, mode grid, temperature buttons and field, three speed
 * buttons) builds a command string of a speed digit, a mode digit, a switch digit and the
 * temperature. It sends that string through requestAcControl as a POST to the airControl endpoint,
 * with a wait dialog shown meanwhile. Arguments and language are read in onCreate, views are bound
 * in onCreateView, and onActivityCreated fills texts and state before attaching listeners. After a
 * reply the host activity is asked to reload its data, and this fragment never changes mRoomInfo
 * itself.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.SmartControlKtActivity;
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

public class KtAcFragment extends Fragment {

  /**
   * Holds all controls; shown only when room data is present, with tvNoDevice shown in its place
   * otherwise.
   */
  private FrameLayout acContentLayout;
  private TextView tvNoDevice;

  /**
   * Checked stands for switch value 0: it is set from infoKtSwitch == 0, and every command puts
   * "0" for checked and "1" for unchecked.
   */
  private CheckBox acSwitch;
  private ImageButton ivTurnUp;
  private ImageButton ivTurnDown;
  /**
   * Shows the room's reported temperature; edits made while the switch is checked are sent as the
   * new temperature.
   */
  private EditText etCurrentTemp;

  // 制冷制热模式
  private TextView tvSetTemp;
  private TextView tvCurrentMode;
  private GridView gvMode;

  private static final String TAG = "KtAcFragment";

  /**
   * Source of the speed (infoState), mode, switch and temperature parts of every command; null
   * when the argument is missing. It is set only in onCreate, so commands use the values the room
   * had when this fragment was created.
   */
  private KtRoomInfo mRoomInfo;
  private Activity activity;
  /**
   * Any value other than "zh" selects the English texts.
   */
  private String mLanguage;

  private Button btnLowSpeed;
  private Button btnMiddleSpeed;
  private Button btnHighSpeed;
  private TextView tvSetSpeed;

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
    View view = inflater.inflate(R.layout.fragment_control_ta_ac, container, false);
    initView(view);
    return view;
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

    // With data, the controls are filled and the mode grid is built; without it only the no-device
    // text shows.
    if (mRoomInfo != null) {
      tvNoDevice.setVisibility(View.GONE);
      etCurrentTemp.setText(String.valueOf(mRoomInfo.infoRealTemp));
      // Puts the cursor after the last character of the shown number.
      etCurrentTemp.setSelection(etCurrentTemp.getEditableText().length());
      acSwitch.setChecked(mRoomInfo.infoKtSwitch == 0);
      acContentLayout.setVisibility(View.VISIBLE);

      initGridView();
    } else {
      Log.d(TAG, "onActivityCreated: 数据为空");
      acContentLayout.setVisibility(View.GONE);
      tvNoDevice.setVisibility(View.VISIBLE);
    }
    // After the room's state is shown, so showing it sends no command.
    initEvents();
  }

  /**
   * Builds the two-item mode grid; an item's list index is also the mode digit sent, 0 for Cool
   * and 1 for Heat.
   */
  private void initGridView() {
    // 模式:0为制冷,1为制热
    List<AcMode> modes = new ArrayList<>();
    modes.add(new AcMode("Cool", mLanguage.equals("zh") ? "制冷" : "Cool"));
    modes.add(new AcMode("Heat", mLanguage.equals("zh") ? "制热" : "Heat"));
    String defMode = modes.get(mRoomInfo.infoKtMode == 1 ? 1 : 0).ModeDesc;
    // Shows the mode the room reports: Heat for 1, otherwise Cool.
    tvCurrentMode.setText(defMode);
    QuickAdapter<AcMode> quickAdapter =
        new QuickAdapter<AcMode>(getContext(), R.layout.item_smart_control_ac, modes) {
          @Override protected void convert(BaseAdapterHelper helper, AcMode item) {
            helper.setText(R.id.tv_ac_mode_name, item.ModeDesc);
            ImageView acIcon = (ImageView) helper.getView(R.id.iv_ac_mode_icon);
            // ModeType, not the shown text, picks the icon, so icons do not depend on the
            // language; any other type leaves the icon as the layout has it.
            switch (item.ModeType) {
              case "Cool":
                acIcon.setImageResource(R.drawable.ic_ac_mode_cool);
                break;
              case "Heat":
                acIcon.setImageResource(R.drawable.ic_ac_mode_heat);
                break;
              default:
                break;
            }
          }
        };
    gvMode.setAdapter(quickAdapter);
    gvMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Tapping Heat with infoState 2, the switch checked and infoRealTemp 24 sends "21024".
      // tvCurrentMode is not updated here.
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 旧风速 + 所选模式 + 旧开关状态 + 旧温度
        String command = String.valueOf(mRoomInfo.infoState) + (position == 0 ? "0" : "1")
            + ((acSwitch.isChecked()) ? "0" : "1") + mRoomInfo.infoRealTemp;
        requestAcControl(command, null);
      }
    });
  }

  /**
   * Needs a non-null mRoomInfo for its ip. The command goes in the "lamps" parameter. Both success
   * and "how" failure refresh the host's data. A failed switch click (switchListener given) puts the
   * switch back with the listener off, so that nothing is sent.
   */
  private void requestAcControl(String command, final CompoundButton.OnCheckedChangeListener switchListener) {
    // The dialog is closed in both callbacks, except when the activity is already finishing or
    // destroyed at response time.
    final ProgressDialog waitDialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
    waitDialog.show();
    Window window = waitDialog.getWindow();
    if (window != null) {
      // Fixes the dialog width at 300 dp, converted to pixels, with the height fitted to its
      // content.
      window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    String url = URLConfig.BASE_URL_KT + "/airControl";
    // The room's controller is chosen by mRoomInfo.ip, and every command carries the same authod
    // value.
    OkHttpUtils.post().url(url).addParam("authod", "AUTH_CODE_PLACEHOLDER").addParam("rcuip", mRoomInfo.ip)
        .addParam("lamps", command).build().execute(new StringCallback() {
      @Override public void onError(Call call, Response response, Exception e, int id) {
        waitDialog.dismiss();
        if (switchListener != null) {
          acSwitch.setOnCheckedChangeListener(null);
          acSwitch.setChecked(!acSwitch.isChecked());
          acSwitch.setOnCheckedChangeListener(switchListener);
        }
        ToastUtils.showShort(mLanguage.equals("zh") ? "执行出错！" : "Execute Error");
      }

      @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1) @Override
      public void onResponse(String response, int id) {
        LogUtils.dTag(TAG, "requestAcControl: " + response);
        // Once the host is finishing or destroyed, the response is only logged and no UI is
        // touched.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
          return;
        }
        waitDialog.dismiss();
        if (TextUtils.isEmpty(response)) {
          ToastUtils.showShort(mLanguage.equals("zh") ? "数据异常！" : "Data Exception");
        } else {
          try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "how" key counts as failure, since optBoolean then returns false.
            if (jsonObject.optBoolean("how")) {
              ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Execute Success");
            } else {
              ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Execute Failed");
            }
            // The host must be a SmartControlKtActivity, or this cast throws ClassCastException.
            // The cast and reload run after both the success and the failure toast.
            SmartControlKtActivity controlActivity = (SmartControlKtActivity) activity;
            controlActivity.requestData();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  private void initView(View layout) {
    acContentLayout = layout.findViewById(R.id.fl_ac_content);
    tvNoDevice = layout.findViewById(R.id.tv_no_device);

    acSwitch = layout.findViewById(R.id.cb_ac_switch);
    // Removes the default check box graphic from the switch.
    acSwitch.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
    ivTurnUp = layout.findViewById(R.id.ib_temp_turn_up);
    ivTurnDown = layout.findViewById(R.id.ib_temp_turn_down);
    etCurrentTemp = layout.findViewById(R.id.et_ac_temp);
    tvSetTemp = layout.findViewById(R.id.tv_ac_set_temp);

    tvCurrentMode = layout.findViewById(R.id.tv_ac_current_mode);
    gvMode = layout.findViewById(R.id.gv_ac_mode);
    btnLowSpeed = layout.findViewById(R.id.btn_ac_speed_low);
    btnMiddleSpeed = layout.findViewById(R.id.btn_ac_speed_middle);
    btnHighSpeed = layout.findViewById(R.id.btn_ac_speed_high);
    tvSetSpeed = layout.findViewById(R.id.tv_ac_set_speed);
  }

  /**
   * Each listener keeps mRoomInfo's values except the one its control changes. The speed buttons
   * replace the first digit, the mode grid the second, the switch the third, and the temperature
   * controls the tail.
   */
  private void initEvents() {
    // acSwitch
    acSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Uses the new checked state. For example, infoState 1, infoKtMode 0, turned on (checked)
        // and temperature 26 give "10026".
        String command = String.valueOf(mRoomInfo.infoState) + mRoomInfo.infoKtMode + ((isChecked) ? "0" : "1")
            + mRoomInfo.infoRealTemp;

        // Passing this lets a failed request undo the toggle without firing this listener again.
        requestAcControl(command, this);
      }
    });

    etCurrentTemp.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // While the switch is unchecked, edits are not sent.
        if (!acSwitch.isChecked()) {
          return;
        }

        String newTmp = s.toString().trim();
        // Input shorter than the two temperature digits of a command sends nothing. Typed values are
        // not clamped to 16..32 as the buttons are.
        if (newTmp.length() < 2) {
          return;
        }

        // The typed text is appended as typed. For example, "27" with infoState 1 and mode 1 gives
        // "11027", because the switch is checked here.
        String command = String.valueOf(mRoomInfo.infoState) + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1")
            + newTmp;

        requestAcControl(command, null);
      }
    });

    ivTurnUp.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Counts from the room's reported temperature, not from the text field, so repeated clicks
        // in this fragment send the same value.
        int newTmp = mRoomInfo.infoRealTemp + 1;
        // A reported 32 gives 33, which is set back to 32 with a toast, and the command is still
        // sent.
        if (newTmp > 32) {
          ToastUtils.showShort("温度最高不能大于32度");
          newTmp = 32;
        }

        String command = String.valueOf(mRoomInfo.infoState) + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1")
            + newTmp;

        Log.d(TAG, "onClick: AC Temp turn up--->command=" + command);
        requestAcControl(command, null);
      }
    });

    ivTurnDown.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int newTmp = mRoomInfo.infoRealTemp - 1;
        // A reported 16 gives 15, which is set back to 16 with a toast; the command is still sent.
        if (newTmp < 16) {
          ToastUtils.showShort("温度最低不能小于16度");
          newTmp = 16;
        }

        String command =
            String.valueOf(mRoomInfo.infoState) + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1") + newTmp;

        Log.d(TAG, "onClick: AC Temp turn down--->command=" + command);
        requestAcControl(command, null);
      }
    });

    // 调风速率
    // 低速
    btnLowSpeed.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
      // 新风速 + 旧模式 + 旧开关状态 + 旧温度
      String command =
          "1" + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1") + mRoomInfo.infoRealTemp;
      // Low speed is digit 1. With mode 1, the switch checked and temperature 22, the command is
      // "11022".
      Log.d(TAG, "onClick: low speed --->command=" + command);
      requestAcControl(command, null);
    }
    });
    // 中速
    btnMiddleSpeed.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
      // 新风速 + 旧模式 + 旧开关状态 + 旧温度
      String command =
          "2" + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1") + mRoomInfo.infoRealTemp;
      // Middle speed is digit 2, followed by the same mode, switch and temperature parts as the
      // low button.
      Log.d(TAG, "onClick: middle speed --->command=" + command);
      requestAcControl(command, null);
    }
    });
    // 高速
    btnHighSpeed.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
      // 新风速 + 旧模式 + 旧开关状态 + 旧温度
      String command =
          "3" + mRoomInfo.infoKtMode + ((acSwitch.isChecked()) ? "0" : "1") + mRoomInfo.infoRealTemp;
      // High speed is digit 3, with the rest unchanged.
      Log.d(TAG, "onClick: high speed --->command=" + command);
      requestAcControl(command, null);
    }
    });
  }

  /**
   * ModeType picks the icon; ModeDesc is the language-dependent label shown in the grid and in
   * tvCurrentMode.
   */
  private class AcMode {
    private String ModeType;
    private String ModeDesc;

    private AcMode(String ModeType, String ModeDesc) {
      this.ModeType = ModeType;
      this.ModeDesc = ModeDesc;
    }
  }
}
