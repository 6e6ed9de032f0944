/*
 * Runs a control screen for one room controller: it shows a background, logo, weather and
 * scrolling notice, and sends light, air-conditioner and curtain commands through a
 * ControlManager. init() first fills the views from the launching intent and from saved
 * preferences, then wires listeners and the hidden gesture. It connects to the controller from a
 * cached JSON config, or searches for one and connects to it. Each click finds a channel in
 * mDeviceList, sets its state number and sends it with mControlEntity through ControlChannel.
 * Result callbacks save the chosen state in SPUtils and update views through runOnUiThread. A
 * broadcast receiver, active between onStart and onStop, refreshes the display data while the
 * screen is visible.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HighwayControl;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.CustomVolumeView;
import com.galvonex.zhtv.lan.widget.SimpleTextWatcher;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.belvira.enzdlibrary.ControlManager;
import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ConfigEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.icontrol.datainterface.ConnectListener;
import com.belvira.icontrol.datainterface.ControlBackListener;
import com.belvira.icontrol.datainterface.OnSearchControllerListener;
import com.belvira.icontrol.entities.common.ChannelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * One OnClickListener instance handles every button on the main screen and in the air-conditioner
 * dialog. The actions are told apart only by view ID in onClick.
 */
public class HighwayControlActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HighwayControl";

    /**
     * A full-screen overlay whose stroke is hidden; it only feeds gestures to the recognizer set
     * up in initGesture.
     */
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_employee)
    RelativeLayout employeeLayout;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * The background of each open/close button pair shows the last saved state: blue marks the
     * active side and gray the other.
     */
    @BindView(R.id.btn_light_on)
    Button btnLightOn;
    @BindView(R.id.btn_light_off)
    Button btnLightOff;
    /**
     * Each edit of this field can send a temperature command through the watcher added in
     * initEvent, including edits made by code.
     */
    @BindView(R.id.et_air_conditioner_temperature)
    EditText etTemperature;
    @BindView(R.id.btn_reduce_temperature)
    Button btnReduceTemperature;
    @BindView(R.id.btn_add_temperature)
    Button btnAddTemperature;
    @BindView(R.id.btn_air_conditioner_open)
    Button btnOpenAirConditioner;
    @BindView(R.id.btn_air_conditioner_close)
    Button btnCloseAirConditioner;
    @BindView(R.id.btn_left_curtain_open)
    Button btnOpenLeftCurtain;
    @BindView(R.id.btn_left_curtain_close)
    Button btnCloseLeftCurtain;
    @BindView(R.id.btn_center_curtain_open)
    Button btnOpenCenterCurtain;
    @BindView(R.id.btn_center_curtain_close)
    Button btnCloseCenterCurtain;
    @BindView(R.id.btn_right_curtain_open)
    Button btnOpenRightCurtain;
    @BindView(R.id.btn_right_curtain_close)
    Button btnCloseRightCurtain;
    @BindView(R.id.btn_wind_curtain_close)
    Button btnCloseWindCurtain;
    @BindView(R.id.btn_wind_curtain_open)
    Button btnOpenWindCurtain;
    @BindView(R.id.btn_wall_warm_close)
    Button btnCloseWallWarm;
    @BindView(R.id.btn_wall_warm_open)
    Button btnOpenWallWarm;
    @BindView(R.id.btn_fresh_air_close)
    Button btnCloseFreshAir;
    @BindView(R.id.btn_fresh_air_open)
    Button btnOpenFreshAir;

    @BindView(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @BindView(R.id.tv_employee_id)
    TextView tvEmployeeId;

    // 空调菜单
    @BindView(R.id.iv_air_conditioner_menu)
    ImageView ivAirConditionerMenu;

    /**
     * Each dialog is built anew every time it opens; the field holds the latest one so that its
     * own close and save handlers can dismiss it.
     */
    private Dialog mEmployeeInfoDialog, mAirConditionerDialog;

    /**
     * These values are loaded from preferences in initUIData and are overwritten as the user types
     * in the employee dialog, even if the dialog is then closed without saving.
     */
    private String mEmployeeName, mEmployeeId;
    /**
     * These are the values that the save button writes to the labels and to preferences.
     */
    private String mInputName, mInputId;

    /**
     * 控制器 ID，用于搜索时设置参数
     */
    private int mControlId = 0x110;

    /**
     * The repeating clock task; it is replaced on each onResume and cancelled in onDestroy.
     */
    private ThreadUtils.SimpleTask<Object> mTimeTask;

    /**
     * Stays null until the background load in initGesture assigns it; gestures are ignored until
     * then.
     */
    private GestureLibrary mGLibrary;

    /**
     * Created in init; every search, connect and channel command goes through this one instance.
     */
    private ControlManager mControlManager;
    /**
     * Set from the cache or by a successful connect; the temperature text watcher reads its
     * channel list instead of mDeviceList.
     */
    private ConfigEntity mConfigEntity;
    /**
     * The controller that receives every ControlChannel call; it is null until the cached config
     * is read or a search finds a controller.
     */
    private ControlEntity mControlEntity;
    /**
     * The channels that the click handlers search by type or name; it stays null until a config is
     * loaded, and the handlers toast on null or empty.
     */
    private List<ChannelEntity> mDeviceList;

    /**
     * One field serves both the search dialog and the connect dialog, so cancelDialog closes
     * whichever was shown last.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Message codes that carry connection results from the library callbacks to mHandler.
     */
    private static final int MSG_CONNECT_SUCCESS = 1;
    private static final int MSG_CONNECT_FAILED = 2;

    /**
     * Created while the activity is being built, so it runs on the main thread's looper;
     * connection results are posted here before they touch dialogs or toasts.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Both outcomes first close the connect progress dialog, then show a toast.
            switch (message.what) {
                case MSG_CONNECT_SUCCESS:
                    cancelDialog();
                    ToastUtils.showShort("连接成功！");
                    break;
                case MSG_CONNECT_FAILED:
                    cancelDialog();
                    // The library's failure code travels in arg1, as set in initControlList's
                    // ConnectFail.
                    int arg1 = message.arg1;
                    String msg;
                    // 连接失败的错误码
                    switch (arg1) {
                        // Codes 3, 10 and 99 each get their own message; any other code, for
                        // example 7, falls to the generic failure text.
                        case 3:
                            msg = "连接密码错误！";
                            break;
                        case 10:
                            msg = "控制器忙！";
                            break;
                        case 99:
                            msg = "连接超时！";
                            break;
                        default:
                            msg = "连接失败！";
                            break;
                    }

                    ToastUtils.showShort(msg);
                    break;
            }
            return false;
        }
    });

    /**
     * Applies a pushed HighwayControl to the screen the same way init applies the launching
     * intent's data, but reads it from a different extra key.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action is handled; onStart registers the receiver for this action alone.
            if ("com.galvonex.action.control.data.update".equals(action)) {
                Log.i(TAG, "onReceive: 收到数据变更通知。");
                HighwayControl control =
                        (HighwayControl) intent.getSerializableExtra(ConstantValue.KEY_GUEST_CONTROL);
                if (control != null) {
                    // The images are reloaded from the new URLs every time, even when they have
                    // not changed.
                    Glide.with(mContext).load(UrlPathUtils.validateUrl(control.home_background)).into(ivBg);
                    Glide.with(mContext).load(UrlPathUtils.validateUrl(control.home_logo)).into(ivLogo);

                    // Weather and marquee views are null-checked here, unlike in init, before the
                    // broadcast data is written into them.
                    if (control.weather != null) {
                        if (tvTemperature != null) {
                            tvTemperature.setText(control.weather.temp1 + "℃");
                        }

                        if (tvHumidity != null) {
                            tvHumidity.setText(control.weather.sd + "%");
                        }
                    }

                    if (marqueeText != null) {
                        String horse_race_lamp = control.horse_race_lamp;
                        if (!TextUtils.isEmpty(horse_race_lamp)) {
                            // The marquee is stopped before initMarqueeTextView restarts it with
                            // the new text; empty text just stops it and leaves the old text in
                            // place.
                            marqueeText.stopMarquee();
                            initMarqueeTextView(horse_race_lamp);
                        } else {
                            marqueeText.stopMarquee();
                        }
                    }
                } else {
                    Log.i(TAG, "onReceive: 收到数据变更通知，数据解析异常。");
                }
            }
        }
    };

    /**
     * These and the other dialog views below are assigned only when the air-conditioner dialog
     * opens; the speed and mode handlers rely on that having happened.
     */
    private TextView tvLowSpeed, tvMiddleSpeed, tvHighSpeed;
    //  空调状态，开或者是关（默认是关）
    Button btnDialogOpenAirConditioner, btnDialogCloseAirConditioner;

    /**
     * A progress control in the air-conditioner dialog; its progress values map to temperatures in
     * onClick.
     */
    private CustomVolumeView volumeView;

    private TextView tvTargetTemperature;

    private Button btnDialogAddTemperature, btnDialogReduceTemperature;

    private TextView tvModeCold;
    private TextView tvModeHot;
    private TextView tvModeAuto;
    private TextView tvModeWet;
    private TextView tvModeWind;
    private ImageView ivModeCold;
    private ImageView ivModeHot;
    private ImageView ivModeAuto;
    private ImageView ivModeWet;
    private ImageView ivModeWind;

    /**
     * The target temperature that is shared by the main screen, the dialog and the text field; the
     * buttons clamp it to 16–30, and it is saved under airConditionerTemperature when the dialog
     * closes.
     */
    private int mAirConditionerTemperature = 26;

    /**
     * 空调温度调节控件的进度
     */
    private int mProcess = 21;

    /**
     * Assigned in initUIData, which must run before init reads the cached config and before any
     * callback writes state.
     */
    SPUtils mSpUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_highway_control;
    }

    @Override
    public void init() {
        HighwayControl highwayControl =
                (HighwayControl) getIntent().getSerializableExtra(ConstantValue.KEY_CONTROL_DATA);

        // Without the extra, the background, logo, weather and marquee keep their layout defaults.
        if (highwayControl != null) {
            Glide.with(this).load(UrlPathUtils.validateUrl(highwayControl.home_background)).into(ivBg);
            Glide.with(this).load(UrlPathUtils.validateUrl(highwayControl.home_logo)).into(ivLogo);

            if (highwayControl.weather != null) {
                tvTemperature.setText(highwayControl.weather.temp1 + "℃");
                tvHumidity.setText(highwayControl.weather.sd + "%");
            }

            // An empty notice hides the marquee view, and the receiver can make it visible again
            // later.
            if (!TextUtils.isEmpty(highwayControl.horse_race_lamp)) {
                initMarqueeTextView(highwayControl.horse_race_lamp);
            } else {
                marqueeText.setVisibility(View.GONE);
            }
        }

        // This must come before initEvent: initUIData writes the saved temperature into
        // etTemperature, and if the watcher were already attached, that write would send a command
        // at startup.
        initUIData();

        initEvent();

        initGesture();

        // A fresh manager is created on each init; no connection exists until the cached or
        // searched path below runs.
        mControlManager = new ControlManager();

        // A JSON snapshot of the last successful connection, saved in initControlList's
        // ConnectSuccess; when it is empty, the first launch goes straight to a search.
        String savedConfigEntity = mSpUtils.getString(ConstantValue.KEY_CONFIG_ENTITY);
        if (!TextUtils.isEmpty(savedConfigEntity)) {
            ConfigEntity configEntity = GsonUtil.fromJson(savedConfigEntity, ConfigEntity.class);
            // A snapshot that GsonUtil cannot turn into a ConfigEntity is treated the same as no
            // snapshot.
            if (configEntity == null) {
                Log.i(TAG, "init: 解析缓存的客控配置数据异常。");
                searchControllerAndConnect();
            } else {
                Log.i(TAG, "init: 使用缓存的客控配置数据。");
                mConfigEntity = configEntity;
                // The first controller in the cached list becomes mControlEntity; an empty
                // controller list would throw here.
                mControlEntity = configEntity.getControllers().get(0);
                mDeviceList = configEntity.getChannelEntities();

                List<ControlEntity> controlEntityList = new ArrayList<>();
                controlEntityList.add(mControlEntity);
                // On the cached path, no progress dialog is shown, and success only logs. A failure
                // falls back to a fresh search, whose toast and error mapping in mHandler apply.
                mControlManager.InitConnection(controlEntityList);
                // If the cached controller cannot be reached, the screen does a full search and
                // then a connect.
                mControlManager.ConnectController(mControlEntity, new ConnectListener() {

                    @Override
                    public void ConnectFail(int i) {
                        Log.i(TAG, "使用缓存的客控配置 ConnectFail: ");
                        // The failure callback is moved to the UI thread because
                        // searchControllerAndConnect creates and shows a ProgressDialog.
                        runOnUiThread(() -> searchControllerAndConnect());
                    }

                    @Override
                    public void ConnectSuccess(ConfigEntity configEntity) {
                        Log.i(TAG, "使用缓存的客控配置 ConnectSuccess: ");
                    }
                });
            }
        } else {
            searchControllerAndConnect();
        }
    }

    private void initUIData() {
        // The clock is written once here; updateTimeRegularly refreshes it each minute while the
        // screen is resumed.
        tvTime.setText(DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm"));

        mSpUtils = SPUtils.getInstance();

        // Only a positive saved value replaces the default of 26; for example, a saved 22 fills
        // the field with "22" and places the cursor after it.
        int airConditionerTemperature = mSpUtils.getInt("airConditionerTemperature");
        if (airConditionerTemperature > 0) {
            mAirConditionerTemperature = airConditionerTemperature;
            etTemperature.setText(String.valueOf(airConditionerTemperature));
            // Setting the selection to the text length puts the cursor at the end of the text.
            etTemperature.setSelection(String.valueOf(airConditionerTemperature).length());
        } else {
            etTemperature.setText(String.valueOf(mAirConditionerTemperature));
            etTemperature.setSelection(String.valueOf(mAirConditionerTemperature).length());
        }

        // The dialog progress is restored the same way, so the dialog reopens with the slider and
        // temperature it had when it was last closed.
        int process = mSpUtils.getInt("process");
        if (process > 0) {
            mProcess = process;
        }

        // The name and ID are shown as stored; missing values leave the labels as whatever SPUtils
        // returns.
        mEmployeeName = mSpUtils.getString("employeeName");
        mEmployeeId = mSpUtils.getString("employeeId");
        tvEmployeeName.setText(mEmployeeName);
        tvEmployeeId.setText(mEmployeeId);

        // Colors the main-screen switches from the saved statuses before any device is contacted.
        updateDeviceSwitch();
    }

    /**
     * 搜索控制器并连接
     */
    private void searchControllerAndConnect() {
        // The dialog can be dismissed with a tap outside; the back key also closes it through
        // onKeyDown.
        mProgressDialog = ProgressDialog.show(this, null, "搜索控制器中请稍等");
        mProgressDialog.setCancelable(true);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            // The width comes from a dimension resource and the height wraps the content; the same
            // sizing is used for the connect dialog.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.px900),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Only the found-controller callback is handled, so a search that finds nothing leaves the
        // progress dialog open until the user cancels it.
        mControlManager.SearchController(new OnSearchControllerListener() {
            @Override
            public void searchedController(final ControlEntity controlEntity) {
                // The search dialog is closed before the connect dialog replaces it in
                // mProgressDialog.
                cancelDialog();

                Log.i(TAG, "searchedController: id=" + controlEntity.getID() + ", address=" + controlEntity.getAddress()
                        + ", ipAddress=" + controlEntity.getIPAddress() + ", name=" + controlEntity.getName());
                // The found controller's reported ID is logged, then overwritten with mControlId
                // before it is stored and used for every later command.
                controlEntity.setID(mControlId);
                mControlEntity = controlEntity;

                List<ControlEntity> list = new ArrayList<ControlEntity>();
                list.add(controlEntity);
                // The manager is set up with just this controller before the connect step.
                mControlManager.InitConnection(list);

                // Posting through mHandler runs initControlList on the main thread half a second
                // later; it shows a dialog, so it has to run there.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initControlList(controlEntity);
                    }
                }, 500);
            }
        });
    }

    private void initControlList(final ControlEntity controlEntity) {
        // The connect dialog replaces the reference to the search dialog, which was already
        // cancelled.
        mProgressDialog = ProgressDialog.show(this, null, "正在连接控制器请稍等");
        mProgressDialog.setCancelable(true);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.px900),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Both outcomes go through mHandler messages, so the dialog and toast code runs on the
        // main thread whatever thread the library calls back on.
        mControlManager.ConnectController(controlEntity, new ConnectListener() {
            @Override
            public void ConnectSuccess(ConfigEntity configEntity) {
                // The config is stored before the message is sent, so the text watcher can use it
                // at once.
                mConfigEntity = configEntity;
                mHandler.sendEmptyMessage(MSG_CONNECT_SUCCESS);

                // The area list is only logged; the channel list is what the click handlers use.
                List<?> areaList = configEntity.getArealist();
                List<ChannelEntity> channelEntities = configEntity.getChannelEntities();
                if (areaList != null) {
                    Log.i(TAG, "ConnectSuccess: areaList size is " + areaList.size());
                }
                if (channelEntities != null) {
                    Log.i(TAG, "ConnectSuccess: channelEntities size is " + channelEntities.size());
                    // A null channel list leaves mDeviceList as it was, which can still be the
                    // list from the cached config.
                    mDeviceList = channelEntities;
                }

                // The whole config is cached as JSON so the next init can connect without
                // searching.
                mSpUtils.put(ConstantValue.KEY_CONFIG_ENTITY, GsonUtil.toJson(mConfigEntity));
            }

            @Override
            public void ConnectFail(int i) {
                // The error code is put into arg1 so that mHandler can choose the toast text.
                Message message = Message.obtain();
                message.what = MSG_CONNECT_FAILED;
                message.arg1 = i;

                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onClick(final View view) {
        // Every branch below follows the same steps: check the device list, find the channel, set
        // its state number, send it, and on success persist and repaint.
        int id = view.getId();
        if (id == R.id.rl_employee) {
            showEmployeeInfoDialog();
        } else if (id == R.id.iv_air_conditioner_menu) {
            showAirConditionerControlDialog();
        } else if (id == R.id.btn_reduce_temperature || id == R.id.btn_add_temperature || id == R.id.btn_dialog_reduce_temperature || id == R.id.btn_dialog_add_temperature) {
            // The null or empty check comes first, so the lookup loop never runs on a missing
            // list.
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            // The first channel of type INFRARED_RELAY_CODE_BASE or THERMOSTAT in list order is
            // used as the air-conditioner channel. Every air-conditioner action repeats this same
            // lookup.
            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                // Main-screen add from 26 sends 27; from 30 it stays at 30 because of the upper
                // clamp. The channel's state number is set from the stored temperature before
                // either button path runs.
                if (id == R.id.btn_add_temperature || id == R.id.btn_dialog_add_temperature) {
                    int temperature;
                    int temTemperature = mAirConditionerTemperature;
                    if (temTemperature + 1 > 30) {
                        temTemperature = 30;
                    } else {
                        temTemperature++;
                    }
                    acChannelEntity.setStateNum(temTemperature);
                    // Only the main-screen button stores the clamped value directly; the dialog
                    // button recomputes the temperature from the slider below.
                    if (id == R.id.btn_add_temperature) {
                        mAirConditionerTemperature = temTemperature;
                    }

                    if (id == R.id.btn_dialog_add_temperature) {
                        // At progress 30 the handler returns before ControlChannel, so nothing is
                        // sent. From the default progress 21 the slider moves to 23.
                        int i = volumeView.getProcess();
                        if (i == 30) {
                            return;
                        }

                        // Progress 27 jumps straight to 30, so the slider tops out at 30 instead
                        // of passing it.
                        if (i == 27) {
                            i += 3;
                        } else {
                            i += 2;
                        }
                        mProcess = i;
                        volumeView.setProcess(i);

                        // 根据进度计算目标温度
                        if (i == 30) {
                            temperature = 30;
                        } else {
                            // Progress 23 gives 16 + 24/2 − 1 = 27, and progress 21 gives 26,
                            // which matches the stored default; integer division drops the
                            // remainder.
                            temperature = 16 + (i + 1) / 2 - 1;
                        }

                        mAirConditionerTemperature = temperature;
                        tvTargetTemperature.setText(temperature + "℃");
                    }
                } else {
                    int temperature;
                    int temTemperature = mAirConditionerTemperature;
                    if (temTemperature - 1 < 16) {
                        temTemperature = 16;
                    } else {
                        temTemperature -= 1;
                    }
                    acChannelEntity.setStateNum(temTemperature);
                    if (id == R.id.btn_reduce_temperature) {
                        mAirConditionerTemperature = temTemperature;
                    }

                    if (id == R.id.btn_dialog_reduce_temperature) {
                        // At progress 1 the handler returns before anything is sent. From 21 the
                        // slider moves to 19.
                        int i = volumeView.getProcess();
                        if (i == 1) {
                            return;
                        }

                        // A step down from progress 2 would reach 0, and it is pushed up to 1, the
                        // lowest position.
                        i -= 2;
                        if (i == 0) {
                            i = 1;
                        }
                        mProcess = i;
                        volumeView.setProcess(i);

                        // 根据进度计算目标温度
                        if (i == 1) {
                            temperature = 16;
                        } else {
                            // Progress 19 gives 30 − 11/2 = 25, and progress 28 gives 29; this
                            // matches the add formula on odd values, for example 21 gives 26 both
                            // ways.
                            temperature = 30 - (30 - i) / 2;
                        }

                        mAirConditionerTemperature = temperature;
                        tvTargetTemperature.setText(temperature + "℃");
                    }
                }

                // The random number in 0–999 goes to the library with the command; the third
                // callback argument is logged under the RandomNumber label.
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "空调调温ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                    }
                });
            }
        } else if (id == R.id.btn_air_conditioner_open || id == R.id.btn_air_conditioner_close || id == R.id.btn_dialog_air_conditioner_open || id == R.id.btn_dialog_air_conditioner_close) {
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            // On and off are sent as state numbers 1 and 2; the shown code uses the same pair for
            // curtain open and close.
            if (id == R.id.btn_air_conditioner_open || id == R.id.btn_dialog_air_conditioner_open) {
                Log.i(TAG, "onClick: 点击空调开。");
                acChannelEntity.setStateNum(1);
            } else {
                Log.i(TAG, "onClick: 点击空调关。");
                acChannelEntity.setStateNum(2);
            }

            mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {
                @Override
                public void ControlBack(int controlType, int code, int code1) {
                    // Only controlType 1 with code 0 counts as success; any other result is just
                    // logged and nothing is saved.
                    if (controlType == 1 && code == 0) {
                        // The saved value is 1 for on and 0 for off, and updateDeviceSwitch and
                        // the dialog read it to choose which button shows as active.
                        mSpUtils.put("AirConditionerStatus",
                                id == R.id.btn_air_conditioner_open || id == R.id.btn_dialog_air_conditioner_open ? 1 : 0);

                        // The callback may arrive off the main thread, so the button repaint is
                        // posted through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDeviceSwitch();
                                updateAirConditionerStatus();
                            }
                        });
                    }

                    Log.i(TAG, "空调控制ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                }
            });
        } else if (id == R.id.btn_light_on || id == R.id.btn_light_off) {
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            // The first channel of type SIMPLE_LIGHT is used for both light buttons. Light results are
            // only logged, and no light state is saved.
            ChannelEntity lightChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.SIMPLE_LIGHT) {
                    lightChannelEntity = channelEntity;
                    break;
                }
            }

            if (lightChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                // setOpen sets the light's on/off flag; unlike the other devices, no state number
                // is used here.
                if (id == R.id.btn_light_on) {
                    Log.i(TAG, "onClick: 点击开灯。");
                    lightChannelEntity.setOpen(true);
                } else {
                    Log.i(TAG, "onClick: 点击关灯。");
                    lightChannelEntity.setOpen(false);
                }
                Log.i(TAG, "onClick: light name is " + lightChannelEntity.getName());

                mControlManager.ControlChannel(lightChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {
                    @Override
                    public void ControlBack(int controlType, int code, int randomNumber) {
                        Log.i(TAG, "灯光控制ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + randomNumber);
                    }
                });
            }
        } else if (id == R.id.btn_left_curtain_open || id == R.id.btn_left_curtain_close || id == R.id.btn_center_curtain_open || id == R.id.btn_center_curtain_close || id == R.id.btn_right_curtain_open || id == R.id.btn_right_curtain_close) {
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            // 左窗帘
            ChannelEntity leftCurtainChannelEntity = null;
            // Only one of the three curtain blocks below matches the clicked ID; the other two
            // leave their local variable null and do nothing.
            if (id == R.id.btn_left_curtain_open || id == R.id.btn_left_curtain_close) {
                for (int i = 0; i < mDeviceList.size(); i++) {
                    ChannelEntity channelEntity = mDeviceList.get(i);
                    // A curtain is found by its type together with an exact name match, so
                    // renaming the channel on the controller breaks this lookup.
                    if (channelEntity.getType() == ChannelType.CURTAIN_CONTROLLER
                            && channelEntity.getName().equals("左窗帘")) {
                        leftCurtainChannelEntity = channelEntity;
                        break;
                    }
                }

                if (leftCurtainChannelEntity == null) {
                    ToastUtils.showShort("未获取到设备数据！");
                } else {
                    // Open is state number 1 and close is 2; the callback reads the number back to
                    // decide which button to color.
                    if (id == R.id.btn_left_curtain_open) {
                        leftCurtainChannelEntity.setStateNum(1);
                    } else {
                        leftCurtainChannelEntity.setStateNum(2);
                    }
                    // The found channel is copied into a final local so the anonymous callback can
                    // read its state number.
                    final ChannelEntity leftCurtain = leftCurtainChannelEntity;
                    mControlManager.ControlChannel(leftCurtainChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                        @Override
                        public void ControlBack(int controlType, int code, int code1) {
                            // On success only the pressed side turns blue; the other button keeps
                            // its color, and nothing is written to the leftCurtainStatus key that
                            // updateDeviceSwitch reads.
                            if (controlType == 1 && code == 0) {
                                // 如果控制状态为成功，则更新窗帘开关背景
                                if (leftCurtain.getStateNum() == 1) {
                                    runOnUiThread(() -> btnOpenLeftCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                } else {
                                    runOnUiThread(() -> btnCloseLeftCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                }
                            }

                            Log.i(TAG, "左窗帘控制ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        }
                    });
                }
            }

            // 中窗帘
            ChannelEntity centerCurtainChannelEntity = null;
            if (id == R.id.btn_center_curtain_open || id == R.id.btn_center_curtain_close) {
                for (int i = 0; i < mDeviceList.size(); i++) {
                    ChannelEntity channelEntity = mDeviceList.get(i);
                    if (channelEntity.getType() == ChannelType.CURTAIN_CONTROLLER
                            && channelEntity.getName().equals("中窗帘")) {
                        centerCurtainChannelEntity = channelEntity;
                        break;
                    }
                }

                if (centerCurtainChannelEntity == null) {
                    ToastUtils.showShort("未获取到设备数据！");
                } else {
                    if (id == R.id.btn_center_curtain_open) {
                        centerCurtainChannelEntity.setStateNum(1);
                    } else {
                        centerCurtainChannelEntity.setStateNum(2);
                    }
                    final ChannelEntity centerCurtain = centerCurtainChannelEntity;
                    mControlManager.ControlChannel(centerCurtainChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                        @Override
                        public void ControlBack(int controlType, int code, int code1) {
                            if (controlType == 1 && code == 0) {
                                // 如果控制状态为成功，则更新窗帘开关背景
                                if (centerCurtain.getStateNum() == 1) {
                                    runOnUiThread(() -> btnOpenCenterCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                } else {
                                    runOnUiThread(() -> btnCloseCenterCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                }
                            }

                            Log.i(TAG, "中窗帘控制ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        }
                    });
                }
            }

            // 右窗帘
            ChannelEntity rightCurtainChannelEntity = null;
            if (id == R.id.btn_right_curtain_open || id == R.id.btn_right_curtain_close) {
                for (int i = 0; i < mDeviceList.size(); i++) {
                    ChannelEntity channelEntity = mDeviceList.get(i);
                    if (channelEntity.getType() == ChannelType.CURTAIN_CONTROLLER
                            && channelEntity.getName().equals("右窗帘")) {
                        rightCurtainChannelEntity = channelEntity;
                        break;
                    }
                }

                if (rightCurtainChannelEntity == null) {
                    ToastUtils.showShort("未获取到设备数据！");
                } else {
                    if (id == R.id.btn_right_curtain_open) {
                        rightCurtainChannelEntity.setStateNum(1);
                    } else {
                        rightCurtainChannelEntity.setStateNum(2);
                    }
                    final ChannelEntity rightCurtain = rightCurtainChannelEntity;
                    mControlManager.ControlChannel(rightCurtainChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                        @Override
                        public void ControlBack(int controlType, int code, int code1) {
                            if (controlType == 1 && code == 0) {
                                // 如果控制状态为成功，则更新窗帘开关背景
                                if (rightCurtain.getStateNum() == 1) {
                                    runOnUiThread(() -> btnOpenRightCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                } else {
                                    runOnUiThread(() -> btnCloseRightCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp));
                                }
                            }

                            Log.i(TAG, "右窗帘控制ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        }
                    });
                }
            }
        } else if (id == R.id.tv_speed_low) { // 低风速
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                // Low speed is sent as state number 52 to the air-conditioner channel found above;
                // 53 and 54 are used below for the middle and high labels.
                acChannelEntity.setStateNum(52);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "低风速ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        if (controlType == 1 && code == 0) {
                            // On success the number is saved under speed, which
                            // setLastSpeedAndMode uses to restore the highlight the next time the
                            // dialog opens.
                            mSpUtils.put("speed", 52);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // All three labels are first reset to white, then only the
                                    // chosen one gets the blue dot and text color.
                                    resetSpeed();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvLowSpeed.setCompoundDrawables(null, blue, null, null);
                                    tvLowSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                }
                            });
                        }
                    }
                });
            }
        } else if (id == R.id.tv_speed_middle) { // 中风速
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(53);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "中风速ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);

                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("speed", 53);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetSpeed();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvMiddleSpeed.setCompoundDrawables(null, blue, null, null);
                                    tvMiddleSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                }
                            });
                        }
                    }
                });
            }
        } else if (id == R.id.tv_speed_high) { // 高风速
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(54);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "高风速ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("speed", 54);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetSpeed();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvHighSpeed.setCompoundDrawables(null, blue, null, null);
                                    tvHighSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                }
                            });
                        }
                    }
                });
            }
        } else if (id == R.id.tv_mode_hot || id == R.id.iv_mode_hot) {//制热
            // The mode branches send 41 to 45 to the air-conditioner channel, save the number
            // under mode, and highlight only the chosen label and icon.
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                // Both the label and its icon send the same command, because both IDs lead to this
                // branch.
                acChannelEntity.setStateNum(41);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "制热ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        if (controlType == 1 && code == 0) {
                            // setLastSpeedAndMode maps this same saved number back to the heating
                            // label and icon.
                            mSpUtils.put("mode", 41);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // resetMode puts every mode back to its white, unfocused look
                                    // first, so exactly one mode is highlighted.
                                    resetMode();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvModeHot.setCompoundDrawables(null, blue, null, null);
                                    tvModeHot.setTextColor(Color.parseColor("#45C7F7"));

                                    ivModeHot.setImageResource(R.drawable.ic_mode_hot_focus);
                                }
                            });
                        }
                    }
                });
            }

        } else if (id == R.id.tv_mode_cold || id == R.id.iv_mode_cold) {//制冷
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(42);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "制冷ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("mode", 42);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetMode();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvModeCold.setCompoundDrawables(null, blue, null, null);
                                    tvModeCold.setTextColor(Color.parseColor("#45C7F7"));

                                    ivModeCold.setImageResource(R.drawable.ic_mode_cold_focus);
                                }
                            });
                        }
                    }
                });
            }

        } else if (id == R.id.tv_mode_wind || id == R.id.iv_mode_wind) {//通风
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(43);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "通风ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("mode", 43);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetMode();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvModeWind.setCompoundDrawables(null, blue, null, null);
                                    tvModeWind.setTextColor(Color.parseColor("#45C7F7"));

                                    ivModeWind.setImageResource(R.drawable.ic_mode_air_focus);
                                }
                            });
                        }
                    }
                });
            }

        } else if (id == R.id.tv_mode_wet || id == R.id.iv_mode_wet) {//除湿
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(44);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int code1) {
                        Log.i(TAG, "除湿ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);

                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("mode", 44);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetMode();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvModeWet.setCompoundDrawables(null, blue, null, null);
                                    tvModeWet.setTextColor(Color.parseColor("#45C7F7"));

                                    ivModeWet.setImageResource(R.drawable.ic_mode_wet_focus);
                                }
                            });
                        }
                    }
                });
            }

        } else if (id == R.id.tv_mode_auto || id == R.id.iv_mode_auto) {//自动
            if (mDeviceList == null || mDeviceList.size() == 0) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            }

            ChannelEntity acChannelEntity = null;
            for (int i = 0; i < mDeviceList.size(); i++) {
                ChannelEntity channelEntity = mDeviceList.get(i);
                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                    acChannelEntity = channelEntity;
                    break;
                }
            }

            if (acChannelEntity == null) {
                ToastUtils.showShort("未获取到设备数据！");
                return;
            } else {
                acChannelEntity.setStateNum(45);
                mControlManager.ControlChannel(acChannelEntity, mControlEntity, new Random().nextInt(1000), new ControlBackListener() {

                    @Override
                    public void ControlBack(int controlType, int code, int randomNumber) {
                        Log.i(TAG, "自动模式ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + randomNumber);

                        if (controlType == 1 && code == 0) {
                            mSpUtils.put("mode", 45);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resetMode();
                                    Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
                                    blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
                                    tvModeAuto.setCompoundDrawables(null, blue, null, null);
                                    tvModeAuto.setTextColor(Color.parseColor("#45C7F7"));

                                    ivModeAuto.setImageResource(R.drawable.ic_mode_auto_focus);
                                }
                            });
                        }
                    }
                });
            }

        }
    }

    /**
     * Wires the main-screen views to onClick; the dialog views get their listeners in
     * showAirConditionerControlDialog.
     */
    private void initEvent() {
        employeeLayout.setOnClickListener(this);
        ivAirConditionerMenu.setOnClickListener(this);

        btnLightOn.setOnClickListener(this);
        btnLightOff.setOnClickListener(this);
        btnOpenAirConditioner.setOnClickListener(this);
        btnCloseAirConditioner.setOnClickListener(this);
        btnAddTemperature.setOnClickListener(this);
        btnReduceTemperature.setOnClickListener(this);

        btnOpenLeftCurtain.setOnClickListener(this);
        btnCloseLeftCurtain.setOnClickListener(this);
        btnOpenCenterCurtain.setOnClickListener(this);
        btnCloseCenterCurtain.setOnClickListener(this);
        btnOpenRightCurtain.setOnClickListener(this);
        btnCloseRightCurtain.setOnClickListener(this);

        // Runs after every change, whether typed by the user or set by code such as the dialog's
        // close handler, and can send a command each time.
        etTemperature.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temperature = s.toString().trim();
                try {
                    // Text that does not parse, such as an empty field or "2a", throws and is
                    // caught below; a parsed value of 0 or less is ignored.
                    int i = Integer.parseInt(temperature);
                    if (i > 0) {
                        // Values are checked one change at a time, so typing 26 first sees "2" and
                        // shows the range toast before "26" is sent.
                        if (i < 16 || i > 30) {
                            ToastUtils.showShort("温度范围: 16~30");
                            return;
                        }

                        // This reads the channels from mConfigEntity, so the field does nothing
                        // useful until a cached or new config has been set.
                        if (mConfigEntity != null) {
                            ChannelEntity airConditionerChannelEntity = null;
                            List<ChannelEntity> channelEntities = mConfigEntity.getChannelEntities();
                            for (int j = 0; j < channelEntities.size(); j++) {
                                ChannelEntity channelEntity = channelEntities.get(j);
                                if (channelEntity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                        || channelEntity.getType() == ChannelType.THERMOSTAT) {
                                    airConditionerChannelEntity = channelEntity;
                                    break;
                                }
                            }

                            if (airConditionerChannelEntity == null) {
                                ToastUtils.showShort("未获取到设备数据！");
                                return;
                            } else {
                                // The typed value becomes both the channel's state number and the
                                // shared temperature; the slider progress is not changed.
                                airConditionerChannelEntity.setStateNum(i);
                                mAirConditionerTemperature = i;
                                mControlManager.ControlChannel(airConditionerChannelEntity,
                                        mControlEntity, new Random().nextInt(1000),
                                        new ControlBackListener() {

                                            @Override
                                            public void ControlBack(int controlType, int code, int code1) {
                                                Log.i(TAG, "输入空调温度ControlBack: ControlType=" + controlType + ", Code=" + code + ", RandomNumber=" + code1);
                                            }

                                        });
                            }
                        } else {
                            ToastUtils.showShort("未获取到设备数据！");
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are printed and dropped, and no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the text and timing, then starts the scroll before making the view visible, so a
     * marquee hidden in init shows again.
     */
    private void initMarqueeTextView(String content) {
        marqueeText.setText(content);
        // The interval is given in milliseconds: 10 × 1000 = 10000.
        marqueeText.setInterval(10 * 1000L);
        marqueeText.setVague(true);
        marqueeText.startMarquee();
        marqueeText.setVisibility(View.VISIBLE);
    }

    /**
     * The receiver is registered in onStart and removed in onStop, so broadcast updates reach the
     * screen only while it is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.control.data.update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver field is set when the activity is built, so this check passes on every
        // onStop.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Each resume records this screen's location label and restarts the clock task.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The same label is stored in MyApp.LOCATION and passed to reportLocation.
        MyApp.LOCATION = "智控云屏";
        reportLocation("智控云屏", false, false);

        // Restarted here rather than in init so that the clock starts running again when the
        // screen is resumed.
        updateTimeRegularly();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the repeating clock is cancelled here; the controller connection and the handler
        // are left as they are.
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
    }

    /**
     * The task does no real background work; doInBackground returns null and each run only
     * rewrites the time in onSuccess.
     */
    private void updateTimeRegularly() {
        // 取消上一次定时任务，避免重复执行
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }

        // tvTime is null-checked in case a run fires after the views are gone.
        mTimeTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (tvTime != null) {
                    tvTime.setText(DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm"));
                }
            }
        };

        // One run every minute, matching the minute precision of the yyyy-MM-dd HH:mm format.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    /**
     * Builds the employee dialog from a layout, pre-fills it with the current values, and saves
     * only when the save button is pressed.
     */
    private void showEmployeeInfoDialog() {
        View dialogView = inflater.inflate(R.layout.dialog_set_employee_info, null);
        ImageView closeImage = dialogView.findViewById(R.id.iv_close);
        EditText nameEditText = dialogView.findViewById(R.id.et_input_name);
        EditText idEditText = dialogView.findViewById(R.id.et_input_id);
        Button saveButton = dialogView.findViewById(R.id.btn_save);

        // Closing the dialog writes nothing, but the watchers have already copied any typed text
        // into mEmployeeName and mEmployeeId.
        closeImage.setOnClickListener(v -> mEmployeeInfoDialog.dismiss());

        // An empty stored value leaves both the field and mInputName unchanged.
        if (!TextUtils.isEmpty(mEmployeeName)) {
            mInputName = mEmployeeName;
            nameEditText.setText(mEmployeeName);
            nameEditText.setSelection(mEmployeeName.length());
        }

        if (!TextUtils.isEmpty(mEmployeeId)) {
            mInputId = mEmployeeId;
            idEditText.setText(mEmployeeId);
            idEditText.setSelection(mEmployeeId.length());
        }

        // Each watcher updates both the value to be saved and the current value, trimming spaces,
        // so reopening the dialog shows the last typed text.
        nameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mInputName = s.toString().trim();
                mEmployeeName = mInputName;
            }
        });

        idEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mInputId = s.toString().trim();
                mEmployeeId = mInputId;
            }
        });

        // Save copies the typed values to the labels and to preferences, where initUIData reads
        // them at the next launch.
        saveButton.setOnClickListener(v -> {
            tvEmployeeName.setText(mInputName);
            tvEmployeeId.setText(mInputId);

            mSpUtils.put("employeeName", mInputName);
            mSpUtils.put("employeeId", mInputId);

            mEmployeeInfoDialog.dismiss();
        });

        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.px758);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.px478);

        // Tapping outside does not close the dialog; it is closed with the X or the save button.
        mEmployeeInfoDialog =
                new Dialog(HighwayControlActivity.this, R.style.backgroundDimDialog);
        mEmployeeInfoDialog.setContentView(dialogView);
        mEmployeeInfoDialog.setCanceledOnTouchOutside(false);
        mEmployeeInfoDialog.show();

        Window w = mEmployeeInfoDialog.getWindow();
        if (w != null) {
            w.setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * Builds the air-conditioner dialog, binds its views into the shared fields, restores the
     * saved power, slider, speed and mode, and then shows it.
     */
    private void showAirConditionerControlDialog() {
        View dialogView = inflater.inflate(R.layout.dialog_air_conditioner, null);
        // Closing the dialog pushes the dialog's temperature back to the main screen and saves
        // both the temperature and the slider progress.
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            mAirConditionerDialog.dismiss();
            String newTemperature = mAirConditionerTemperature + "";
            // Setting the text triggers the etTemperature watcher, so closing the dialog sends the
            // current temperature again when it is within 16–30.
            etTemperature.setText(newTemperature);
            etTemperature.setSelection(newTemperature.length());

            updateAirConditionerStatus();

            // These keys are what initUIData restores on the next launch.
            mSpUtils.put("airConditionerTemperature", mAirConditionerTemperature);
            mSpUtils.put("process", mProcess);
        });

        // These fields are replaced each time the dialog opens, so later callbacks update only the
        // latest dialog's views.
        btnDialogOpenAirConditioner = dialogView.findViewById(R.id.btn_dialog_air_conditioner_open);
        btnDialogCloseAirConditioner = dialogView.findViewById(R.id.btn_dialog_air_conditioner_close);
        tvLowSpeed = dialogView.findViewById(R.id.tv_speed_low);
        tvMiddleSpeed = dialogView.findViewById(R.id.tv_speed_middle);
        tvHighSpeed = dialogView.findViewById(R.id.tv_speed_high);

        tvTargetTemperature = dialogView.findViewById(R.id.tv_target_temperature);
        volumeView = dialogView.findViewById(R.id.custom_volume);
        btnDialogAddTemperature = dialogView.findViewById(R.id.btn_dialog_add_temperature);
        btnDialogReduceTemperature = dialogView.findViewById(R.id.btn_dialog_reduce_temperature);

        tvModeCold = (TextView) dialogView.findViewById(R.id.tv_mode_cold);
        tvModeHot = (TextView) dialogView.findViewById(R.id.tv_mode_hot);
        tvModeAuto = (TextView) dialogView.findViewById(R.id.tv_mode_auto);
        tvModeWet = (TextView) dialogView.findViewById(R.id.tv_mode_wet);
        tvModeWind = (TextView) dialogView.findViewById(R.id.tv_mode_wind);
        ivModeCold = (ImageView) dialogView.findViewById(R.id.iv_mode_cold);
        ivModeHot = (ImageView) dialogView.findViewById(R.id.iv_mode_hot);
        ivModeAuto = (ImageView) dialogView.findViewById(R.id.iv_mode_auto);
        ivModeWet = (ImageView) dialogView.findViewById(R.id.iv_mode_wet);
        ivModeWind = (ImageView) dialogView.findViewById(R.id.iv_mode_wind);

        tvLowSpeed.setOnClickListener(this);
        tvMiddleSpeed.setOnClickListener(this);
        tvHighSpeed.setOnClickListener(this);

        tvModeCold.setOnClickListener(this);
        tvModeHot.setOnClickListener(this);
        tvModeAuto.setOnClickListener(this);
        tvModeWet.setOnClickListener(this);
        tvModeWind.setOnClickListener(this);
        ivModeCold.setOnClickListener(this);
        ivModeHot.setOnClickListener(this);
        ivModeAuto.setOnClickListener(this);
        ivModeWet.setOnClickListener(this);
        ivModeWind.setOnClickListener(this);

        // The main-screen air-conditioner buttons get the same listener a second time, which
        // simply replaces the one set in initEvent.
        btnOpenAirConditioner.setOnClickListener(this);
        btnCloseAirConditioner.setOnClickListener(this);
        btnDialogAddTemperature.setOnClickListener(this);
        btnDialogReduceTemperature.setOnClickListener(this);
        btnDialogOpenAirConditioner.setOnClickListener(this);
        btnDialogCloseAirConditioner.setOnClickListener(this);

        // The dialog opens showing the shared temperature and saved progress, for example 26℃ with
        // progress 21 by default.
        tvTargetTemperature.setText(mAirConditionerTemperature + "℃");
        volumeView.setProcess(mProcess);

        // A missing status reads as -1, which shows the off button as active, the same as a saved
        // 0.
        int airConditionerStatus = mSpUtils.getInt("AirConditionerStatus", -1);
        Log.i(TAG, "showAirConditionerControlDialog: airConditionerStatus=" + airConditionerStatus);
        btnDialogOpenAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnDialogCloseAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        // This must run after the view lookups above, because it writes to the speed and mode
        // views.
        setLastSpeedAndMode();

        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.px1424);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.px784);
        // Like the employee dialog, it closes only through its X.
        mAirConditionerDialog = new Dialog(HighwayControlActivity.this, R.style.backgroundDimDialog);
        mAirConditionerDialog.setContentView(dialogView);
        mAirConditionerDialog.setCanceledOnTouchOutside(false);
        mAirConditionerDialog.show();

        Window w = mAirConditionerDialog.getWindow();
        if (w != null) {
            w.setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * Restores the last successful speed and mode highlights from preferences; values of 0 or less
     * leave the dialog's layout look unchanged.
     */
    private void setLastSpeedAndMode() {
        int speed = mSpUtils.getInt("speed");
        if (speed > 0) {
            Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
            blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());

            resetSpeed();

            // Only 52, 53 and 54 get a highlight; any other positive value resets all three speeds
            // to white.
            if (speed == 52) { //	0x34	52	低速
                this.tvLowSpeed.setCompoundDrawables(null, blue, null, null);
                this.tvLowSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }

            if (speed == 53) { //	0x35	53	中速
                this.tvMiddleSpeed.setCompoundDrawables(null, blue, null, null);
                this.tvMiddleSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }

            if (speed == 54) {
                this.tvHighSpeed.setCompoundDrawables(null, blue, null, null);
                this.tvHighSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }
        }

        // As with speed, any positive value outside 41–45 only resets all the modes.
        int mode = mSpUtils.getInt("mode");
        if (mode > 0) {
            Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_blue);
            blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());

            resetMode();

            if (mode == 41) { //制热	模式
                this.tvModeHot.setCompoundDrawables(null, blue, null, null);
                this.tvModeHot.setTextColor(Color.parseColor("#45C7F7"));

                ivModeHot.setImageResource(R.drawable.ic_mode_hot_focus);
            }
            if (mode == 42) {//制冷
                this.tvModeCold.setCompoundDrawables(null, blue, null, null);
                this.tvModeCold.setTextColor(Color.parseColor("#45C7F7"));

                ivModeCold.setImageResource(R.drawable.ic_mode_cold_focus);
            }
            if (mode == 43) {//通风
                this.tvModeWind.setCompoundDrawables(null, blue, null, null);
                this.tvModeWind.setTextColor(Color.parseColor("#45C7F7"));

                ivModeWind.setImageResource(R.drawable.ic_mode_air_focus);
            }
            if (mode == 44) {//除湿	模式
                this.tvModeWet.setCompoundDrawables(null, blue, null, null);
                this.tvModeWet.setTextColor(Color.parseColor("#45C7F7"));

                ivModeWet.setImageResource(R.drawable.ic_mode_wet_focus);
            }
            if (mode == 45) {
                this.tvModeAuto.setCompoundDrawables(null, blue, null, null);
                this.tvModeAuto.setTextColor(Color.parseColor("#45C7F7"));

                ivModeAuto.setImageResource(R.drawable.ic_mode_auto_focus);
            }
        }
    }

    /**
     * Repaints every main-screen switch pair from preferences; a status of 1 (true for the light)
     * marks the open side, and anything else marks the close side.
     */
    private void updateDeviceSwitch() {
        // Nothing in this class writes lightStatus, so the light pair reflects only a value saved
        // elsewhere, or false.
        boolean lightStatus = mSpUtils.getBoolean("lightStatus", false);
        btnLightOn.setBackgroundResource(lightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnLightOff.setBackgroundResource(lightStatus ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        // This key is written by the air-conditioner on/off callback as 1 or 0.
        int airConditionerStatus = mSpUtils.getInt("AirConditionerStatus", -1);
        btnOpenAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        // The curtain keys are read here with -1 as the default, but this class never writes them,
        // so the curtain callbacks' coloring is not kept after a restart.
        int lCurtainStatus = mSpUtils.getInt("leftCurtainStatus", -1);
        btnOpenLeftCurtain.setBackgroundResource(lCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseLeftCurtain.setBackgroundResource(lCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        int cCurtainStatus = mSpUtils.getInt("centerCurtainStatus", -1);
        btnOpenCenterCurtain.setBackgroundResource(cCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseCenterCurtain.setBackgroundResource(cCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        int rCurtainStatus = mSpUtils.getInt("rightCurtainStatus", -1);
        btnOpenRightCurtain.setBackgroundResource(rCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseRightCurtain.setBackgroundResource(rCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
    }

    /**
     * This refreshes the main-screen air-conditioner buttons from the saved status, not the
     * dialog's buttons.
     */
    private void updateAirConditionerStatus() {
        int airConditionerStatus = mSpUtils.getInt("AirConditionerStatus", -1);
        btnOpenAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);
    }

    /**
     * One white-dot drawable with its intrinsic bounds is shared by all three labels; the bounds
     * must be set because setCompoundDrawables does not size the drawable.
     */
    private void resetSpeed() {
        Drawable whiteDot = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_white);
        whiteDot.setBounds(0, 0, whiteDot.getIntrinsicWidth(), whiteDot.getIntrinsicHeight());
        this.tvLowSpeed.setCompoundDrawables(null, whiteDot, null, null);
        this.tvLowSpeed.setTextColor(Color.WHITE);

        this.tvMiddleSpeed.setCompoundDrawables(null, whiteDot, null, null);
        this.tvMiddleSpeed.setTextColor(Color.WHITE);

        this.tvHighSpeed.setCompoundDrawables(null, whiteDot, null, null);
        this.tvHighSpeed.setTextColor(Color.WHITE);

    }

    /**
     * Returns all five modes to their white, unfocused look; the callers then highlight the chosen
     * one.
     */
    private void resetMode() {
        Drawable whiteDot = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_white);
        whiteDot.setBounds(0, 0, whiteDot.getIntrinsicWidth(), whiteDot.getIntrinsicHeight());
        this.tvModeHot.setCompoundDrawables(null, whiteDot, null, null);
        this.tvModeHot.setTextColor(Color.WHITE);

        ivModeHot.setImageResource(R.drawable.ic_mode_hot_un_focus);

        this.tvModeCold.setCompoundDrawables(null, whiteDot, null, null);
        this.tvModeCold.setTextColor(Color.WHITE);

        ivModeCold.setImageResource(R.drawable.ic_mode_cold_un_focus);

        this.tvModeWind.setCompoundDrawables(null, whiteDot, null, null);
        this.tvModeWind.setTextColor(Color.WHITE);

        ivModeWind.setImageResource(R.drawable.ic_mode_air_un_focus);

        this.tvModeWet.setCompoundDrawables(null, whiteDot, null, null);
        this.tvModeWet.setTextColor(Color.WHITE);

        ivModeWet.setImageResource(R.drawable.ic_mode_wet_un_focus);

        this.tvModeAuto.setCompoundDrawables(null, whiteDot, null, null);
        this.tvModeAuto.setTextColor(Color.WHITE);

        ivModeAuto.setImageResource(R.drawable.ic_mode_auto_un_focus);
    }

    /**
     * Loads the gesture library off the UI path and sets the overlay so that a matching gesture
     * opens AppSettingsActivity.
     */
    private void initGesture() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                // The library is assigned before load() returns, so the overlay listener can see a
                // library that is not yet loaded; its result then depends on how much has been
                // loaded.
                if (mGLibrary == null) {
                    mGLibrary = GestureLibraries.fromRawResource(mContext, R.raw.gestures);
                    return mGLibrary.load();
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    Log.d(TAG, "GestureLibrary load failure.");
                }
            }
        });

        // Multiple-stroke mode lets the gesture be drawn in several strokes, and the 2000 ms fade
        // offset gives time between strokes.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000L);
        // Zero alpha and zero stroke width keep the gesture from being drawn on the screen.
        overlayView.setGestureColor(0x00_000000);
        overlayView.setGestureStrokeWidth(0f);
        overlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
                // Gestures that come before the library is assigned are ignored.
                if (mGLibrary == null) {
                    return;
                }

                ArrayList<Prediction> predictions = mGLibrary.recognize(gesture);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    // Only the first prediction, which the library ranks highest, is checked; it
                    // must score at least 0.5 and match the name exactly.
                    if (prediction.score >= 0.5) {
                        if (prediction.name.equals("zhgxGesture")) {
                            startActivity(AppSettingsActivity.class);
                        }
                    }
                }
            }
        });
    }

    /**
     * The back key is consumed: it cancels a showing progress dialog and never reaches the default
     * handler, so this screen cannot be left with back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * It is safe to call when nothing is showing; cancel also closes the dialog when it is open.
     */
    private void cancelDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }
}
