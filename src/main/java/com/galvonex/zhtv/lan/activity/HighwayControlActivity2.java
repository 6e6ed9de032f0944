/*
 * Runs a touch-screen control panel that switches lights, curtains, switch channels and an air
 * conditioner through one ControlManager connection, and also shows a background, a logo, weather,
 * a scrolling notice and the time. init fills the screen from intent data, restores saved button
 * states from SPUtils and wires the listeners. It then connects, using the controller
 * configuration cached in SPUtils when there is one and otherwise searching for a controller. Each
 * click finds its ChannelEntity in mDeviceList, sets its state and sends it. Only a reply with
 * controlType 1 and code 0 saves the new state under an SPUtils key and recolors the paired
 * buttons. An air-conditioner dialog adds mode, fan speed and a temperature slider; a broadcast
 * refreshes the display data, and a hidden gesture opens the settings screen.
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

public class HighwayControlActivity2 extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HighwayControl";
    /**
     * Message codes posted to mHandler by the ConnectListener in initControlList.
     * MSG_CONNECT_FAILED carries the library's error code in arg1, and the handler turns that code
     * into the toast text.
     */
    private static final int MSG_CONNECT_SUCCESS = 1;
    private static final int MSG_CONNECT_FAILED = 2;

    /**
     * Gesture layer set up in initGesture. Its strokes are drawn invisibly, and only a top match
     * named zhgxGesture with a score of at least 0.5 opens AppSettingsActivity.
     */
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;
    @BindView(R.id.iv_air_conditioner_menu)
    ImageView ivAirConditionerMenu;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_pm25)
    TextView tvPM25;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Scrolling notice. initMarqueeTextView fills and starts it, init hides it when the intent has
     * no text, and the broadcast receiver restarts or stops it.
     */
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * Each device has an on/off pair of buttons. The button that matches the saved state gets the
     * blue background and the other gets the gray one. updateDeviceSwitch sets them at start and
     * the reply callbacks in onClick change them afterwards.
     */
    @BindView(R.id.btn_left_light_on)
    Button btnLeftLightOn;
    @BindView(R.id.btn_left_light_off)
    Button btnLeftLightOff;

    @BindView(R.id.btn_right_light_on)
    Button btnRightLightOn;
    @BindView(R.id.btn_right_light_off)
    Button btnRightLightOff;

    @BindView(R.id.btn_top_light_on)
    Button btnTopLightOn;
    @BindView(R.id.btn_top_light_off)
    Button btnTopLightOff;

    /**
     * Typed target temperature. Its watcher in initEvent sends any whole number from 16 to 30
     * straight to the air-conditioner channel. The dialog close icon writes
     * mAirConditionerTemperature back into this field.
     */
    @BindView(R.id.et_air_conditioner_temperature)
    EditText etTemperature;

    /**
     * Main-screen power buttons for the air conditioner. They share one onClick case with the
     * dialog's power buttons, and showAirConditionerControlDialog registers them again each time
     * it builds the dialog.
     */
    @BindView(R.id.btn_air_conditioner_open)
    Button btnOpenAirConditioner;
    @BindView(R.id.btn_air_conditioner_close)
    Button btnCloseAirConditioner;

    @BindView(R.id.btn_wind_curtain_open)
    Button btnOpenWindCurtain;
    @BindView(R.id.btn_wind_curtain_close)
    Button btnCloseWindCurtain;

    @BindView(R.id.btn_right_curtain_open)
    Button btnOpenRightCurtain;
    @BindView(R.id.btn_right_curtain_close)
    Button btnCloseRightCurtain;

    @BindView(R.id.btn_fresh_air_open)
    Button btnOpenFreshAir;
    @BindView(R.id.btn_fresh_air_close)
    Button btnCloseFreshAir;

    @BindView(R.id.btn_wall_warm_open)
    Button btnOpenWallWarm;
    @BindView(R.id.btn_wall_warm_close)
    Button btnCloseWallWarm;

    @BindView(R.id.btn_center_curtain_open)
    Button btnOpenCenterCurtain;
    @BindView(R.id.btn_center_curtain_close)
    Button btnCloseCenterCurtain;

    @BindView(R.id.btn_left_curtain_open)
    Button btnOpenLeftCurtain;
    @BindView(R.id.btn_left_curtain_close)
    Button btnCloseLeftCurtain;

    /**
     * Main-screen one-degree steps. Unlike the dialog steps, they change
     * mAirConditionerTemperature directly and leave the slider and mProcess as they are.
     */
    @BindView(R.id.btn_add_temperature)
    Button btnAddTemperature;
    @BindView(R.id.btn_reduce_temperature)
    Button btnReduceTemperature;

    /**
     * Assigned in initUIData, so every read and write of saved state depends on initUIData having
     * run first, including the cache lookup in init. The keys written in the onClick callbacks are
     * read back by updateDeviceSwitch, setLastSpeedAndMode and the dialog.
     */
    SPUtils mSpUtils;
    /**
     * Holds the current minute-clock task. updateTimeRegularly replaces it on each onResume and
     * onDestroy cancels it.
     */
    private ThreadUtils.SimpleTask<Object> mTimeTask;
    /**
     * Created in init after the UI setup. Every search, connection and channel command goes
     * through this one instance.
     */
    private ControlManager mControlManager;

    /**
     * Holds the most recent search or connect progress dialog. cancelDialog and the back key close
     * only the dialog this field points to.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Assigned on the background thread in initGesture. The gesture listener ignores gestures
     * while this field is still null.
     */
    private GestureLibrary mGLibrary;
    /**
     * Controller that every ControlChannel call is addressed to. It comes from the search result
     * in searchControllerAndConnect, or from the first controller of the cached configuration in
     * init.
     */
    private ControlEntity mControlEntity;
    /**
     * Configuration from the last successful connection or from the cache. The temperature watcher
     * reads its channel list, and it only shows the no-data toast while this field is null.
     */
    private ConfigEntity mConfigEntity;

    /**
     * Channels that onClick searches by type and name. While this list is null, which lasts until
     * the cache loads or a connection succeeds, every device case in onClick only shows the
     * no-data toast. A connection that reports no channel list keeps the previous list.
     */
    private List<ChannelEntity> mDeviceList;
    /**
     * Fixed ID written onto each controller found by the search before it is registered with
     * InitConnection. The cached path keeps whatever ID the cached configuration holds.
     */
    private int mControlId = 0x110;

    /**
     * 空调调温对话框。
     */
    private Dialog mAirConditionerDialog;
    /**
     * Temperature slider in the dialog. Its position is mirrored in mProcess and converted to
     * degrees in the dialog add and reduce branches of onClick, where positions 1 and 30 are
     * treated as the two ends.
     */
    private CustomVolumeView volumeView;

    /**
     * Target temperature in degrees, kept within 16–30 by the watcher and the step buttons. It
     * starts at 26 unless initUIData finds a saved value above zero, and it is saved to SPUtils
     * only when the dialog is closed.
     */
    private int mAirConditionerTemperature = 26;
    /**
     * Slider position paired with the temperature. The default 21 maps to 26, because 16 + (21 +
     * 1) / 2 − 1 = 26 under the formula in the dialog add branch. It is saved with the temperature
     * when the dialog closes and restored by initUIData.
     */
    private int mProcess = 21;
    /**
     * These dialog views stay null until showAirConditionerControlDialog first runs, and every
     * call reassigns them to the newly inflated view. resetMode, resetSpeed, setLastSpeedAndMode
     * and the mode and speed reply callbacks therefore rely on the dialog having been built at
     * least once.
     */
    private TextView tvModeCold;
    private TextView tvModeHot;
    private ImageView ivModeCold;
    private ImageView ivModeHot;
    private ImageView ivModeAuto;
    private ImageView ivModeWet;
    private ImageView ivModeWind;
    private TextView tvLowSpeed;
    private TextView tvMiddleSpeed;
    private TextView tvHighSpeed;
    private TextView tvTargetTemperature;
    private TextView tvModeAuto;
    private TextView tvModeWet;
    private TextView tvModeWind;

    /**
     * Dialog step and power buttons, looked up again in the freshly inflated view each time the
     * dialog is shown. The power-reply callback in onClick recolors whichever instance these
     * fields point to at that moment.
     */
    private Button btnDialogAddTemperature;
    private Button btnDialogReduceTemperature;
    Button btnDialogOpenAirConditioner;
    Button btnDialogCloseAirConditioner;

    /**
     * Refreshes the display from a HighwayControl sent with the update action. It is registered in
     * onStart and unregistered in onStop, so updates sent while the screen is stopped do not reach
     * it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.galvonex.action.control.data.update".equals(action)) {
                Log.i(TAG, "onReceive: 收到数据变更通知。");
                // The payload key here is KEY_GUEST_CONTROL, while init reads KEY_CONTROL_DATA
                // from the starting intent. The fields used afterwards are the same in both
                // places. A null payload is only logged and leaves the screen unchanged.
                HighwayControl controlData = (HighwayControl) intent.getSerializableExtra(ConstantValue.KEY_GUEST_CONTROL);
                if (controlData == null) {
                    Log.i(TAG, "onReceive: 收到数据变更通知，数据解析异常。");
                } else {
                    // The background and logo are reloaded on every update. The activity's context
                    // field is named through the outer class because this code runs inside the
                    // anonymous receiver.
                    Glide.with(HighwayControlActivity2.this.context).load(UrlPathUtils.validateUrl(controlData.home_background)).into(ivBg);
                    Glide.with(HighwayControlActivity2.this.context).load(UrlPathUtils.validateUrl(controlData.home_logo)).into(ivLogo);
                    // Without a weather block, the previous temperature and humidity texts stay on
                    // screen.
                    if (controlData.weather != null) {
                        if (tvTemperature != null) {
                            tvTemperature.setText(controlData.weather.temp1 + "℃");
                        }
                        if (tvHumidity != null) {
                            tvHumidity.setText(controlData.weather.sd + "%");
                        }
                    }
                    if (marqueeText != null) {
                        String horseRaceLamp = controlData.horse_race_lamp;
                        if (!TextUtils.isEmpty(horseRaceLamp)) {
                            // The marquee is stopped before initMarqueeTextView restarts it with
                            // the new text. That restart also makes it visible again if init had
                            // hidden it. With empty text it is only stopped, not hidden, so the
                            // last text stays in place.
                            marqueeText.stopMarquee();
                            initMarqueeTextView(horseRaceLamp);
                        } else {
                            marqueeText.stopMarquee();
                        }
                    }
                }
            }
        }
    };


    /**
     * Created in the field initializer while the activity is built on the main thread, so the
     * toasts and dialog cancels posted here from connection callbacks run on that thread.
     * Returning false lets Handler.handleMessage run afterwards, and the base version does
     * nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_CONNECT_SUCCESS:
                    cancelDialog();
                    ToastUtils.showShort("连接成功！");
                    break;

                case MSG_CONNECT_FAILED:
                    cancelDialog();
                    int code = msg.arg1;
                    // Codes 3, 10 and 99 each get their own text (wrong password, controller busy,
                    // timeout). Any other code keeps the generic failure message.
                    String message = "连接失败！";
                    if (code == 3) {
                        message = "连接密码错误！";
                    } else if (code == 10) {
                        message = "控制器忙！";
                    } else if (code == 99) {
                        message = "连接超时！";
                    }
                    ToastUtils.showShort(message);
                    break;

            }
            return false;
        }
    });

    /**
     * Closes the current progress dialog only when it exists and is showing. A null or already
     * closed dialog is skipped, so repeated calls do nothing more.
     */
    private void cancelDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * 连接单台控制器。
     */
    private void initControlList(ControlEntity control) {

        // ProgressDialog.show opens a new dialog and overwrites mProgressDialog.
        // searchedController cancels the search dialog before this runs, because once the field is
        // overwritten that dialog can no longer be reached through cancelDialog.
        mProgressDialog = ProgressDialog.show(this, null, "正在连接控制器请稍等");
        mProgressDialog.setCancelable(true);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            // The dialog width is fixed to the px900 dimension and the height wraps the message. A
            // null window keeps the default size.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.px900), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 连接智能模块
        mControlManager.ConnectController(control, new ConnectListener() {

            @Override
            public void ConnectSuccess(ConfigEntity config) {
                // mConfigEntity is set before the success message is posted. The temperature
                // watcher can therefore already use the new channel list by the time the toast
                // appears.
                mConfigEntity = config;
                mHandler.sendEmptyMessage(MSG_CONNECT_SUCCESS);

                List<?> areas = config.getArealist();
                List<ChannelEntity> channels = config.getChannelEntities();
                if (areas != null) {
                    Log.i(TAG, "ConnectSuccess: areaList size is " + areas.size());
                }

                // mDeviceList is replaced only when the configuration carries a channel list. With
                // a null list, the channels loaded earlier from the cache stay in use.
                if (channels != null) {
                    Log.i(TAG, "ConnectSuccess: channelEntities size is " + channels.size());
                    mDeviceList = channels;
                }

                // 缓存连接的控制器信息
                mSpUtils.put(ConstantValue.KEY_CONFIG_ENTITY, GsonUtil.toJson(mConfigEntity));
            }

            // 控制器连接失败
            @Override
            public void ConnectFail(int ErrorCode) {
                // Message.obtain takes a message from the shared pool. The error code travels in
                // arg1 to the MSG_CONNECT_FAILED branch of mHandler.
                Message message = Message.obtain();
                message.what = MSG_CONNECT_FAILED;
                message.arg1 = ErrorCode;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Registers this activity as the click listener for the main-screen views, so every press
     * lands in onClick, and attaches the temperature watcher. It runs after initUIData has put the
     * saved temperature into etTemperature, so that first setText reaches no watcher and sends
     * nothing.
     */
    private void initEvent() {
        ivAirConditionerMenu.setOnClickListener(this);
        btnLeftLightOn.setOnClickListener(this);
        btnLeftLightOff.setOnClickListener(this);
        btnRightLightOn.setOnClickListener(this);
        btnRightLightOff.setOnClickListener(this);
        btnTopLightOn.setOnClickListener(this);
        btnTopLightOff.setOnClickListener(this);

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

        btnOpenWindCurtain.setOnClickListener(this);
        btnCloseWindCurtain.setOnClickListener(this);

        btnOpenFreshAir.setOnClickListener(this);
        btnCloseFreshAir.setOnClickListener(this);
        btnOpenWallWarm.setOnClickListener(this);
        btnCloseWallWarm.setOnClickListener(this);

        etTemperature.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The whole check runs after every edit. Typing 25 passes through 2 first, which
                // is outside 16–30 and shows the range toast before 25 is sent. An empty or
                // non-numeric value throws NumberFormatException, which the catch swallows. Zero
                // or a negative number is ignored without a toast.
                String value = s.toString().trim();

                try {
                    int stateNum = Integer.parseInt(value);
                    if (stateNum > 0) {
                        if (stateNum >= 16 && stateNum <= 30) {
                            // The watcher reads mConfigEntity, not mDeviceList. On the cached path
                            // both come from the same cached configuration; after a connection
                            // both come from the ConfigEntity it reported.
                            if (mConfigEntity != null) {
                                List<ChannelEntity> channelList = mConfigEntity.getChannelEntities();

                                ChannelEntity device = null;
                                // The first channel of type INFRARED_RELAY_CODE_BASE or
                                // THERMOSTAT is used as the air conditioner. Every air
                                // conditioner handler in onClick repeats the same lookup, so a
                                // change to the matching rule must be made in all of them.
                                for (int i = 0; i < channelList.size(); i++) {
                                    ChannelEntity entity = channelList.get(i);
                                    if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                            || entity.getType() == ChannelType.THERMOSTAT) {
                                        device = entity;
                                        break;
                                    }
                                }

                                if (device == null) {
                                    ToastUtils.showShort("未获取到设备数据！");
                                    return;
                                }

                                // The typed temperature goes out as the channel's state number.
                                // Mode (41–45), speed (52–54) and power (1/2) commands write to
                                // that same field. The typed value becomes the remembered
                                // temperature; the reply is only logged.
                                device.setStateNum(stateNum);
                                mAirConditionerTemperature = stateNum;
                                // This runs on every accepted edit, including the setText done by
                                // the dialog close icon. Closing the dialog therefore sends the
                                // remembered temperature once more whenever mConfigEntity is set
                                // and the value is within range.
                                mControlManager.ControlChannel(device, mControlEntity,
                                        new Random().nextInt(1000), new ControlBackListener() {
                                            @Override
                                            public void ControlBack(int ControlType, int Code, int RandomNumber) {

                                                Log.i(TAG, "输入空调温度ControlBack: ControlType=" + ControlType
                                                        + ", Code=" + Code + ", RandomNumber=" + RandomNumber);

                                            }
                                        });
                            } else {
                                ToastUtils.showShort("未获取到设备数据！");

                            }
                        } else {
                            ToastUtils.showShort("温度范围: 16~30");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the raw gesture library on ThreadUtils' single-thread executor, while the overlay
     * setup below continues straight away on the calling thread. mGLibrary is set only inside the
     * task, and only when it was still null.
     */
    private void initGesture() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                if (mGLibrary == null) { // 获取手势库
                    mGLibrary = GestureLibraries.fromRawResource(context, R.raw.gestures);
                    return mGLibrary.load();
                }

                return Boolean.FALSE;
            }

            @Override
            public void onSuccess(Boolean success) {
                // A false result is only logged; nothing else depends on it.
                if (!success) {
                    Log.d(TAG, "GestureLibrary load failure.");
                }
            }
        });

        // Multiple-stroke mode lets the gesture be drawn in several strokes. The 2000 ms fade
        // offset is how long the overlay waits after the last stroke before it treats the gesture
        // as finished and reports it.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000); //设置从绘制完成到清空手势路径的时间

        // 设置手势的颜色和宽度：透明且无宽度，手势不可见。
        overlayView.setGestureColor(Color.TRANSPARENT);
        overlayView.setGestureStrokeWidth(0f);

        overlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
                if (mGLibrary == null) return;

                // recognize returns predictions ordered best first, so only the top one is tested:
                // it must be named zhgxGesture and score at least 0.5. A top match scoring 0.4, or
                // a strong match with another name, opens nothing. An empty result opens nothing
                // either.
                ArrayList<Prediction> predictions = mGLibrary.recognize(gesture);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    if (prediction.score >= 0.5 && prediction.name.equals("zhgxGesture")) {
                        startActivity(AppSettingsActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Sets the text and passes 10 * 1000 as the interval before starting the marquee. It then
     * makes the view visible, which undoes the GONE that init sets when no text was given.
     */
    private void initMarqueeTextView(String content) {
        marqueeText.setText(content);
        marqueeText.setInterval(10 * 1000);

        marqueeText.setVague(true);// 有模糊效果
        marqueeText.startMarquee();
        marqueeText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the current time at once, because the minute task only changes it later. It then
     * restores the temperature, slider position and switch states from SPUtils. Only stored values
     * above zero replace the defaults, which are 26 degrees and slider position 21.
     */
    private void initUIData() {

        tvTime.setText(DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm"));

        // mSpUtils is first assigned here. Every later read or write of saved state, including the
        // cache lookup in init, depends on this line having run.
        mSpUtils = SPUtils.getInstance();
        int airConditionerTemperature = mSpUtils.getInt("airConditionerTemperature");
        if (airConditionerTemperature > 0) {
            mAirConditionerTemperature = airConditionerTemperature;
            etTemperature.setText(String.valueOf(airConditionerTemperature));
            // The cursor is placed after the last digit, so for 26 the selection index is 2 and
            // further typing appends.
            etTemperature.setSelection(String.valueOf(airConditionerTemperature).length());
        } else {
            etTemperature.setText(String.valueOf(mAirConditionerTemperature));
            etTemperature.setSelection(String.valueOf(mAirConditionerTemperature).length());
        }

        int process = mSpUtils.getInt("process");
        if (process > 0) {
            mProcess = process;
        }

        // 更新灯光、空调、窗帘、风扇等设备状态的背景色
        updateDeviceSwitch();
    }

    /**
     * Puts every mode label and icon back to the unselected look before one mode is highlighted.
     * One white dot drawable is shared by all five labels. setCompoundDrawables uses the
     * drawable's current bounds, so setBounds to the intrinsic size must come first or the dot has
     * no size.
     */
    private void resetMode() {
        Drawable top;
        top = ContextCompat.getDrawable(context, R.drawable.ic_dot_white);
        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        tvModeHot.setCompoundDrawables(null, top, null, null);
        tvModeHot.setTextColor(Color.WHITE);
        ivModeHot.setImageResource(R.drawable.ic_mode_hot_un_focus);

        tvModeCold.setCompoundDrawables(null, top, null, null);
        tvModeCold.setTextColor(Color.WHITE);
        ivModeCold.setImageResource(R.drawable.ic_mode_cold_un_focus);

        tvModeWind.setCompoundDrawables(null, top, null, null);
        tvModeWind.setTextColor(Color.WHITE);
        ivModeWind.setImageResource(R.drawable.ic_mode_air_un_focus);

        tvModeWet.setCompoundDrawables(null, top, null, null);
        tvModeWet.setTextColor(Color.WHITE);
        ivModeWet.setImageResource(R.drawable.ic_mode_wet_un_focus);

        tvModeAuto.setCompoundDrawables(null, top, null, null);
        tvModeAuto.setTextColor(Color.WHITE);
        ivModeAuto.setImageResource(R.drawable.ic_mode_auto_un_focus);
    }

    /**
     * Same reset for the three fan-speed labels, which have no icons. It is called before a speed
     * is highlighted, so at most one speed shows blue.
     */
    private void resetSpeed() {
        Drawable top;
        top = ContextCompat.getDrawable(context, R.drawable.ic_dot_white);
        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        tvLowSpeed.setCompoundDrawables(null, top, null, null);
        tvLowSpeed.setTextColor(Color.WHITE);

        tvMiddleSpeed.setCompoundDrawables(null, top, null, null);
        tvMiddleSpeed.setTextColor(Color.WHITE);

        tvHighSpeed.setCompoundDrawables(null, top, null, null);
        tvHighSpeed.setTextColor(Color.WHITE);

    }

    /**
     * Starts a search. For each controller found, it closes the search dialog, gives the
     * controller mControlId, registers it with InitConnection and, 500 ms later, connects through
     * initControlList. The delay is posted on mHandler, which belongs to the main thread, so
     * initControlList and the dialog it opens run there.
     */
    private void searchControllerAndConnect() {
        //  搜索控制器并连接
        mProgressDialog = ProgressDialog.show(this, null, "搜索控制器中请稍等");
        mProgressDialog.setCancelable(true);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.px900), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 搜索智能模块
        mControlManager.SearchController(new OnSearchControllerListener() {

            @Override
            public void searchedController(final ControlEntity entity) {
                cancelDialog();
                Log.i(TAG, "searchedController: id=" + entity.getID() + ", address="
                        + entity.getAddress() + ", ipAddress=" + entity.getIPAddress()
                        + ", name=" + entity.getName());
                // The controller's own ID is replaced by mControlId before the controller is
                // stored and registered. If the search reports several controllers, each repeats
                // these steps, and the last one reported becomes mControlEntity.
                entity.setID(mControlId);
                mControlEntity = entity;
                // 建立控制连接，只连接一个模块，传入的列表只有1条记录。
                List<ControlEntity> mControlList = new ArrayList<>();
                mControlList.add(entity);
                mControlManager.InitConnection(mControlList);

                // 延时连接
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initControlList(entity);
                    }
                }, 500);
            }
        });
    }

    /**
     * Highlights in the dialog the fan speed and mode last confirmed by the controller, as saved
     * under speed and mode. Speed codes 52, 53 and 54 map to low, middle and high. Mode codes 41
     * to 45 map to hot, cold, wind, wet and auto, the same codes the onClick cases send. A saved
     * value above zero that matches none of these clears every entry; a value of zero or below
     * leaves the new layout as inflated.
     */
    private void setLastSpeedAndMode() {
        int speed = mSpUtils.getInt("speed");
        if (speed > 0) {
            Drawable top;
            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            resetSpeed();

            if (speed == 52) {
                tvLowSpeed.setCompoundDrawables(null, top, null, null);
                tvLowSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }

            if (speed == 53) {
                tvMiddleSpeed.setCompoundDrawables(null, top, null, null);
                tvMiddleSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }

            if (speed == 54) {
                tvHighSpeed.setCompoundDrawables(null, top, null, null);
                tvHighSpeed.setTextColor(Color.parseColor("#45C7F7"));
            }
        }

        int mode = mSpUtils.getInt("mode");
        if (mode > 0) {
            Drawable top;
            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            resetMode();

            if (mode == 41) {
                tvModeHot.setCompoundDrawables(null, top, null, null);
                tvModeHot.setTextColor(Color.parseColor("#45C7F7"));
                ivModeHot.setImageResource(R.drawable.ic_mode_hot_focus);
            }

            if (mode == 42) {
                tvModeCold.setCompoundDrawables(null, top, null, null);
                tvModeCold.setTextColor(Color.parseColor("#45C7F7"));
                ivModeCold.setImageResource(R.drawable.ic_mode_cold_focus);
            }

            if (mode == 43) {
                tvModeWind.setCompoundDrawables(null, top, null, null);
                tvModeWind.setTextColor(Color.parseColor("#45C7F7"));
                ivModeWind.setImageResource(R.drawable.ic_mode_air_focus);
            }

            if (mode == 44) {
                tvModeWet.setCompoundDrawables(null, top, null, null);
                tvModeWet.setTextColor(Color.parseColor("#45C7F7"));
                ivModeWet.setImageResource(R.drawable.ic_mode_wet_focus);
            }

            if (mode == 45) {
                tvModeAuto.setCompoundDrawables(null, top, null, null);
                tvModeAuto.setTextColor(Color.parseColor("#45C7F7"));
                ivModeAuto.setImageResource(R.drawable.ic_mode_auto_focus);
            }
        }
    }

    /**
     * Builds a new dialog on each call. It inflates the layout, rebinds all dialog view fields,
     * points their clicks at onClick, and fills in the temperature, slider position and power
     * state. It then restores speed and mode and shows the dialog at px1424 by px784. Touches
     * outside do not close it.
     */
    private void showAirConditionerControlDialog() {
        View view = inflater.inflate(R.layout.dialog_air_conditioner, null);

        View ivClose;
        ivClose = view.findViewById(R.id.iv_close);

        // The steps run in this order: dismiss the dialog, write the remembered temperature into
        // etTemperature, recolor the main power pair from the saved status, then save the
        // temperature and slider position. These two saves are the only place where either value
        // is written to SPUtils.
        ivClose.setOnClickListener(view1 -> {
            mAirConditionerDialog.dismiss();

            String tempValue = mAirConditionerTemperature + "";
            etTemperature.setText(tempValue);
            etTemperature.setSelection(tempValue.length());

            // 更新空调开启状态的背景色
            updateAirConditionerStatus();

            mSpUtils.put("airConditionerTemperature", mAirConditionerTemperature);
            mSpUtils.put("process", mProcess);

        });

        btnDialogOpenAirConditioner  = view.findViewById(R.id.btn_dialog_air_conditioner_open);
        btnDialogCloseAirConditioner = view.findViewById(R.id.btn_dialog_air_conditioner_close);

        tvLowSpeed = view.findViewById(R.id.tv_speed_low);
        tvMiddleSpeed = view.findViewById(R.id.tv_speed_middle);
        tvHighSpeed = view.findViewById(R.id.tv_speed_high);
        tvTargetTemperature = view.findViewById(R.id.tv_target_temperature);
        volumeView = view.findViewById(R.id.custom_volume);
        btnDialogAddTemperature = view.findViewById(R.id.btn_dialog_add_temperature);
        btnDialogReduceTemperature = view.findViewById(R.id.btn_dialog_reduce_temperature);

        tvModeCold = view.findViewById(R.id.tv_mode_cold);
        tvModeHot = view.findViewById(R.id.tv_mode_hot);
        tvModeAuto = view.findViewById(R.id.tv_mode_auto);
        tvModeWet = view.findViewById(R.id.tv_mode_wet);
        tvModeWind = view.findViewById(R.id.tv_mode_wind);


        ivModeCold = view.findViewById(R.id.iv_mode_cold);
        ivModeHot = view.findViewById(R.id.iv_mode_hot);
        ivModeAuto = view.findViewById(R.id.iv_mode_auto);
        ivModeWet = view.findViewById(R.id.iv_mode_wet);
        ivModeWind = view.findViewById(R.id.iv_mode_wind);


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

        // The main-screen power buttons already point to onClick from initEvent. Registering them
        // again here sets the same listener and changes nothing.
        btnOpenAirConditioner.setOnClickListener(this);
        btnCloseAirConditioner.setOnClickListener(this);
        btnDialogAddTemperature.setOnClickListener(this);
        btnDialogReduceTemperature.setOnClickListener(this);
        btnDialogOpenAirConditioner.setOnClickListener(this);
        btnDialogCloseAirConditioner.setOnClickListener(this);

        // The dialog opens on the remembered values; with the defaults it shows 26℃ and the slider
        // at position 21.
        tvTargetTemperature.setText(mAirConditionerTemperature + "℃");
        volumeView.setProcess(mProcess);

        // The saved power state uses 1 for on. Both -1 (nothing saved) and 2 (off) highlight the
        // off button.
        int airConditionerStatus = mSpUtils.getInt("AirConditionerStatus", -1);
        Log.i(TAG, "showAirConditionerControlDialog: airConditionerStatus=" + airConditionerStatus);
        btnDialogOpenAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnDialogCloseAirConditioner.setBackgroundResource(airConditionerStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        // 获取上次的速度及模式设置
        setLastSpeedAndMode();

        // 横向宽度
        int width = getResources().getDimensionPixelSize(R.dimen.px1424);
        // 纵向 height
        int height = getResources().getDimensionPixelSize(R.dimen.px784);


        // setLayout is applied after show() with the two sizes read above. A null window keeps the
        // size given by the dialog style.
        mAirConditionerDialog = new Dialog(this, R.style.backgroundDimDialog);
        mAirConditionerDialog.setContentView(view);
        mAirConditionerDialog.setCanceledOnTouchOutside(false);
        mAirConditionerDialog.show();

        Window window = mAirConditionerDialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }

    }

    /**
     * 更新灯光、空调、窗帘、风扇等设备状态的背景。
     */
    private void updateDeviceSwitch() {

        // Paints every main-screen pair from SPUtils. Lights, wind curtain, fresh air and wall
        // warming are stored as booleans that default to false, so with nothing saved their off
        // button is blue. The air conditioner and the three curtains are stored as ints where only
        // 1 highlights the open button, while the default -1 and the close value 2 both highlight
        // close. Each key must match the spelling used in the onClick callbacks exactly, such as
        // windowCurtainStatus and AirConditionerStatus with a capital A.
        boolean leftLightStatus;
        leftLightStatus = mSpUtils.getBoolean("leftLightStatus", false);// 左：灯光
        btnLeftLightOn.setBackgroundResource(leftLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnLeftLightOff.setBackgroundResource(!leftLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);

        boolean rightLightStatus;
        rightLightStatus = mSpUtils.getBoolean("rightLightStatus", false);// 右：灯光
        btnRightLightOn.setBackgroundResource(rightLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnRightLightOff.setBackgroundResource(!rightLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);

        boolean topLightStatus;
        topLightStatus = mSpUtils.getBoolean("topLightStatus", false);// 顶：灯光
        btnTopLightOn.setBackgroundResource(topLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnTopLightOff.setBackgroundResource(!topLightStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);

        int airStatus;
        airStatus = mSpUtils.getInt("AirConditionerStatus", -1);// 空调状态
        btnOpenAirConditioner.setBackgroundResource(airStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseAirConditioner.setBackgroundResource(airStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        boolean windCurtainStatus;
        windCurtainStatus = mSpUtils.getBoolean("windowCurtainStatus", false);// 风幕
        btnOpenWindCurtain.setBackgroundResource(windCurtainStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseWindCurtain.setBackgroundResource(!windCurtainStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);

        boolean freshAirStatus;
        freshAirStatus = mSpUtils.getBoolean("freshAirStatus", false);// 新风
        btnOpenFreshAir.setBackgroundResource(freshAirStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseFreshAir.setBackgroundResource(!freshAirStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);


        boolean wallWarmStatus;
        wallWarmStatus = mSpUtils.getBoolean("wallWarmStatus", false);// 壁暖
        btnOpenWallWarm.setBackgroundResource(wallWarmStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseWallWarm.setBackgroundResource(!wallWarmStatus ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);

        int leftCurtainStatus;
        leftCurtainStatus = mSpUtils.getInt("leftCurtainStatus", -1);// 左：窗帘
        btnOpenLeftCurtain.setBackgroundResource(leftCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseLeftCurtain.setBackgroundResource(leftCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        int centerCurtainStatus;
        centerCurtainStatus = mSpUtils.getInt("centerCurtainStatus", -1);// 中：窗帘
        btnOpenCenterCurtain.setBackgroundResource(centerCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseCenterCurtain.setBackgroundResource(centerCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

        int rightCurtainStatus;
        rightCurtainStatus = mSpUtils.getInt("rightCurtainStatus", -1);// 右：窗帘
        btnOpenRightCurtain.setBackgroundResource(rightCurtainStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseRightCurtain.setBackgroundResource(rightCurtainStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

    }

    /**
     * 更新空调开启状态的背景色。
     */
    private void updateAirConditionerStatus() {
        // Repaints only the main-screen power pair from AirConditionerStatus. The dialog close
        // icon calls it so that the main pair matches whatever the dialog buttons saved.
        int airStatus = mSpUtils.getInt("AirConditionerStatus", -1);// 空调状态
        btnOpenAirConditioner.setBackgroundResource(airStatus == 1 ? R.drawable.shape_round_blue_4dp : R.drawable.shape_round_gray2_4dp);
        btnCloseAirConditioner.setBackgroundResource(airStatus == 1 ? R.drawable.shape_round_gray2_4dp : R.drawable.shape_round_blue_4dp);

    }

    /**
     * 固定1分钟更新一次时间。
     */
    private void updateTimeRegularly() {
        // The background step does nothing; the clock update happens in onSuccess. Each onResume
        // cancels the previous task before scheduling another, and onDestroy cancels the one held
        // at that time.
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        mTimeTask = new ThreadUtils.SimpleTask<Object>() {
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

        // The task is scheduled with a period of one minute and is not aligned to minute
        // boundaries. The shown minute can therefore trail the clock by up to that period.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    /**
     * Runs the startup order: display data from the intent, then initUIData (which also assigns
     * mSpUtils), initEvent, initGesture, and only then the controller connection. The cache lookup
     * reads mSpUtils, so it must stay after initUIData.
     */
    @Override
    public void init() {

        HighwayControl controlData = (HighwayControl) getIntent().getSerializableExtra(ConstantValue.KEY_CONTROL_DATA);
        // Without intent data, the background, logo, weather and marquee keep their layout
        // defaults until a broadcast arrives.
        if (controlData != null) {
            Glide.with(this).load(UrlPathUtils.validateUrl(controlData.home_background)).into(ivBg);
            Glide.with(this).load(UrlPathUtils.validateUrl(controlData.home_logo)).into(ivLogo);

            if (controlData.weather != null) {
                tvTemperature.setText(controlData.weather.temp1 + "℃");
                tvHumidity.setText(controlData.weather.sd + "%");
            }

            // An empty notice hides the marquee with GONE. A later broadcast with text makes it
            // visible again through initMarqueeTextView.
            if (!TextUtils.isEmpty(controlData.horse_race_lamp)) {
                initMarqueeTextView(controlData.horse_race_lamp);
            } else {
                marqueeText.setVisibility(View.GONE);
            }
        }

        initUIData();
        initEvent();
        initGesture();

        mControlManager = new ControlManager();

        // 优先尝试用缓存连接
        String cacheConfigInfo = mSpUtils.getString(ConstantValue.KEY_CONFIG_ENTITY);
        // An empty cache, as on a first run, leads to a fresh search. So does a cached string that
        // GsonUtil turns into null.
        if (TextUtils.isEmpty(cacheConfigInfo)) {
            searchControllerAndConnect();
        } else {
            ConfigEntity config = GsonUtil.fromJson(cacheConfigInfo, ConfigEntity.class);
            if (config == null) {
                Log.i(TAG, "init: 解析缓存的客控配置数据异常。");
                searchControllerAndConnect();
            } else {
                Log.i(TAG, "init: 使用缓存的客控配置数据。");
                mConfigEntity = config;

                // The first cached controller is used. The cache is written from a successful
                // connection and is expected to hold at least one controller; get(0) on an empty
                // list throws IndexOutOfBoundsException.
                mControlEntity = config.getControllers().get(0);
                // mDeviceList comes straight from the cache, so the buttons can send commands
                // before the reconnection below reports back.
                mDeviceList = config.getChannelEntities();

                List<ControlEntity> cacheControllers = new ArrayList<>();
                cacheControllers.add(mControlEntity);
                // Registers the single cached controller with a one-entry list, as the search path
                // does, before ConnectController is called for it.
                mControlManager.InitConnection(cacheControllers);

                // On the cached path success is only logged. A failure falls back to a fresh
                // search, which rewrites the cached configuration when it connects.
                mControlManager.ConnectController(mControlEntity, new ConnectListener() {

                    @Override
                    public void ConnectSuccess(ConfigEntity arg0) {
                        Log.i(TAG, "使用缓存的客控配置 ConnectSuccess: ");
                    }

                    @Override
                    public void ConnectFail(int arg0) {
                        Log.i(TAG, "使用缓存的客控配置 ConnectFail: ");
                        // searchControllerAndConnect opens a ProgressDialog, so it is handed to
                        // runOnUiThread. That call runs it at once on the main thread and posts it
                        // from any other thread.
                        runOnUiThread(() -> searchControllerAndConnect());
                    }
                });

            }
        }

    }

    /**
     * Dispatches by view ID. Each device case follows one shape: toast when mDeviceList is null or
     * empty, find the channel, set its state, and send it with ControlChannel to mControlEntity.
     * On a reply with controlType 1 and code 0, it saves the state and recolors the buttons
     * through runOnUiThread. Other replies are only logged, so saved state and colors keep the
     * last confirmed value. The random number from 0 to 999 sent with each command comes back in
     * the reply and is only logged.
     */
    @Override
    public void onClick(View v) {
        // vid is captured by the reply callbacks and lambdas below to tell which button of a
        // shared case was pressed. Since it is never reassigned, those captures are allowed.
        int vid = v.getId();
        switch (vid) {
            case R.id.iv_air_conditioner_menu: // 显示控制空调对话框
                showAirConditionerControlDialog();
                break;

            case R.id.btn_air_conditioner_open: // 空调：开
            case R.id.btn_dialog_air_conditioner_open:
            case R.id.btn_air_conditioner_close: // 空调：关
            case R.id.btn_dialog_air_conditioner_close:
                // Both screens' power buttons share this case. The air-conditioner channel is the
                // first INFRARED_RELAY_CODE_BASE or THERMOSTAT entry, the same rule the
                // temperature watcher uses.
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_air_conditioner_open || vid == R.id.btn_dialog_air_conditioner_open) {
                        Log.i(TAG, "onClick: 点击空调开。");
                        // State 1 means on and 2 means off. The same numbers are saved under
                        // AirConditionerStatus on success, and updateDeviceSwitch and the dialog
                        // read them back.
                        device.setStateNum(1);
                    } else {
                        Log.i(TAG, "onClick: 点击空调关。");
                        device.setStateNum(2);
                    }

                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "空调开关ControlBack: controlType=" + controlType
                                            + ", code=" + code + ", randomNumber=" + randomNumber);

                                    // A dialog press recolors both the dialog pair and the main
                                    // pair. A main-screen press recolors only the main pair, even
                                    // while the dialog is open; the dialog shows the saved state
                                    // again the next time it is built.
                                    if (controlType == 1 && code == 0) {
                                        mSpUtils.put("AirConditionerStatus",
                                                (vid == R.id.btn_air_conditioner_open || vid == R.id.btn_dialog_air_conditioner_open) ? 1 : 2);
                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_air_conditioner_open) {
                                                btnOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else if (vid == R.id.btn_dialog_air_conditioner_open) {
                                                btnDialogOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnDialogCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                
                                                btnOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                
                                            } else if (vid == R.id.btn_dialog_air_conditioner_close) {
                                                btnDialogOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnDialogCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);

                                                btnOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);

                                            } else {
                                                btnOpenAirConditioner.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnCloseAirConditioner.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;

            case R.id.btn_left_light_off: // 左：灯关
            case R.id.btn_left_light_on: { // 左：开灯
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // Lights are switched with setOpen instead of a state number. Their saved
                    // value is a boolean that is true only when the on button was pressed.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);

                        String entityName = entity.getName();
                        int entityType = entity.getType();
                        Log.i(TAG, "开关左侧灯 onClick: entityName=" + entityName + ", entityType=" + entityType);
                        // Lights are matched by exact channel name and type SIMPLE_LIGHT. If the channel
                        // is renamed on the controller, this lookup fails and the no-data toast is
                        // shown.
                        if (entityName.equals("左侧灯") && entityType == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_left_light_on) {
                        Log.i(TAG, "onClick: 左侧灯开。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_left_light_off) {
                        Log.i(TAG, "onClick: 左侧灯关。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "onClick: light name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "控制左侧灯ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // Writes true for an on press and false for an off press.
                                        // updateDeviceSwitch reads the same key on the next start.
                                        mSpUtils.put("leftLightStatus", vid == R.id.btn_left_light_on);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_left_light_on) {
                                                btnLeftLightOn.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnLeftLightOff.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnLeftLightOn.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnLeftLightOff.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;
            }

            case R.id.btn_right_light_off:  // 右：灯关
            case R.id.btn_right_light_on: { // 右：开灯
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // The right light follows the same flow as the left one with its own name and
                    // the key rightLightStatus; only a confirmed reply changes the saved state and
                    // colors.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        String entityName = entity.getName();
                        int entityType = entity.getType();
                        Log.i(TAG, "开关右侧灯 onClick: entityName=" + entityName + ", entityType=" + entityType);
                        // Same exact-name rule as the left light: the channel must be named 右侧灯
                        // and have type SIMPLE_LIGHT.
                        if (entityName.equals("右侧灯") && entityType == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_right_light_on) {
                        Log.i(TAG, "onClick: 右侧灯开。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_right_light_off) {
                        Log.i(TAG, "onClick: 右侧灯关。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "onClick: light name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "控制右侧灯ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // Saved under rightLightStatus, the key updateDeviceSwitch
                                        // reads for the right pair.
                                        mSpUtils.put("rightLightStatus", vid == R.id.btn_right_light_on);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_right_light_on) {
                                                btnRightLightOn.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnRightLightOff.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnRightLightOn.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnRightLightOff.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;
            }

            case R.id.btn_top_light_off:  // 顶：灯关
            case R.id.btn_top_light_on: {// 顶：开灯
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // The top light is matched as a SIMPLE_LIGHT channel by exact name and saved
                    // as the boolean topLightStatus.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);

                        String name = entity.getName();
                        int type = entity.getType();
                        Log.i(TAG, "开关顶灯 onClick: name=" + name + ", type=" + type);
                        // Same exact-name rule: the channel must be named 顶灯 and have type SIMPLE_LIGHT.
                        if (name.equals("顶灯") && type == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_top_light_on) {
                        Log.i(TAG, "onClick: 顶灯开。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_top_light_off) {
                        Log.i(TAG, "onClick: 顶灯关。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "onClick: light name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "控制顶灯开关ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // A confirmed on press stores true, which makes the on
                                        // button blue here and again on the next start.
                                        mSpUtils.put("topLightStatus", vid == R.id.btn_top_light_on);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_top_light_on) {
                                                btnTopLightOn.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnTopLightOff.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnTopLightOn.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnTopLightOff.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });
                }

                break;
            }

            // 新风
            case R.id.btn_fresh_air_close: // 新风：关闭
            case R.id.btn_fresh_air_open: { // 新风：开启
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // Fresh air uses the same on/off flow as the lights: setOpen, then a boolean
                    // saved on a confirmed reply.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        String entityName = entity.getName();
                        int entityType = entity.getType();
                        Log.i(TAG, "开关新风 onClick: entityName=" + entityName + ", entityType=" + entityType);
                        // Fresh air is a SIMPLE_LIGHT switch channel, matched by its exact name like
                        // the lights.
                        if (entityName.equals("新风") && entityType == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_fresh_air_open) {
                        Log.i(TAG, "onClick: 新风开。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_fresh_air_close) {
                        Log.i(TAG, "onClick: 新风关。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "开关新风onClick: name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "新风开关ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // Saved under freshAirStatus. The open button turns blue
                                        // after a confirmed open press and the close button after
                                        // a confirmed close press.
                                        mSpUtils.put("freshAirStatus", vid == R.id.btn_fresh_air_open);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_fresh_air_open) {
                                                btnOpenFreshAir.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnCloseFreshAir.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnOpenFreshAir.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnCloseFreshAir.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;
            }

            case R.id.btn_wall_warm_close: // 壁暖：关
            case R.id.btn_wall_warm_open: { // 壁暖：开
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // Wall warming uses the same on/off flow; the channel must be a SIMPLE_LIGHT
                    // entry with the exact name shown.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        String entityName = entity.getName();
                        int entityType = entity.getType();
                        Log.i(TAG, "开关壁暖 onClick: entityName=" + entityName + ", entityType=" + entityType);
                        // Wall warming is also a SIMPLE_LIGHT channel matched by exact name.
                        if (entityName.equals("壁暖") && entityType == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_wall_warm_open) {
                        Log.i(TAG, "onClick: 开壁暖。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_wall_warm_close) {
                        Log.i(TAG, "onClick: 关壁暖。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "开关壁暖onClick: name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "壁暖开关ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // Saved under wallWarmStatus, which updateDeviceSwitch
                                        // reads to paint the wall-warming pair.
                                        mSpUtils.put("wallWarmStatus", vid == R.id.btn_wall_warm_open);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_wall_warm_open) {
                                                btnOpenWallWarm.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnCloseWallWarm.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnOpenWallWarm.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnCloseWallWarm.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;
            }

            case R.id.btn_wind_curtain_open: // 风幕：开
            case R.id.btn_wind_curtain_close: { // 风幕：关
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // The wind curtain is switched like a light with setOpen, and its state is
                    // stored as a boolean.
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        String name = entity.getName();
                        int type = entity.getType();
                        Log.i(TAG, "开关风幕 onClick: name=" + name + ", type=" + type);
                        // The wind curtain is a SIMPLE_LIGHT channel matched by exact name, not a
                        // CURTAIN_CONTROLLER channel.
                        if (name.equals("风幕") && type == ChannelType.SIMPLE_LIGHT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    if (vid == R.id.btn_wind_curtain_open) {
                        Log.i(TAG, "onClick: 风幕开。");
                        device.setOpen(true);
                    }

                    if (vid == R.id.btn_wind_curtain_close) {
                        Log.i(TAG, "onClick: 风幕关。");
                        device.setOpen(false);
                    }

                    Log.i(TAG, "开关风幕onClick: name is " + device.getName());
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "控制风幕ControlBack: controlType=" + controlType + ", code=" + code
                                            + ", randomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // The key here is windowCurtainStatus. updateDeviceSwitch
                                        // reads the same spelling, so the two must change
                                        // together.
                                        mSpUtils.put("windowCurtainStatus", vid == R.id.btn_wind_curtain_open);

                                        runOnUiThread(() -> {
                                            if (vid == R.id.btn_wind_curtain_open) {
                                                btnOpenWindCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                btnCloseWindCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);

                                            } else {
                                                btnOpenWindCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                btnCloseWindCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                            }
                                        });
                                    }
                                }
                            });

                }

                break;
            }

            case R.id.btn_right_curtain_open: // 右：开窗帘
            case R.id.btn_left_curtain_open: // 左：开窗帘
            case R.id.btn_center_curtain_open: { // 中：开窗帘
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    // All three open buttons share this case. Each branch searches type
                    // CURTAIN_CONTROLLER by its own curtain name and sends state 1. Only the branch
                    // matching vid runs, so device is not reused between branches.
                    if (vid == R.id.btn_left_curtain_open) { // 左：开窗帘
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("左窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        // Unlike the power, light and speed cases, a missing curtain only shows
                        // the toast inside its branch. The case then continues to break instead of
                        // returning from onClick.
                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {

                            // Curtains use state numbers: 1 opens and 2 closes. The same value is
                            // saved, so updateDeviceSwitch can tell open (1) from closed or
                            // unknown.
                            device.setStateNum(1);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {

                                            Log.i(TAG, "开左窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);
                                            if (controlType == 1 && code == 0) {
                                                // Stores 1 under leftCurtainStatus, which
                                                // updateDeviceSwitch reads as open.
                                                mSpUtils.put("leftCurtainStatus", 1);

                                                runOnUiThread(() -> {
                                                    btnOpenLeftCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                    btnCloseLeftCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                });

                                            }
                                        }
                                    });
                        }

                    }

                    if (vid == R.id.btn_center_curtain_open) { // 中：开窗帘
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("中窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {
                            device.setStateNum(1);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {
                                            Log.i(TAG, "开中窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);
                                            if (controlType == 1 && code == 0) {
                                                // Stores 1 under centerCurtainStatus; the open
                                                // button turns blue and the close button gray.
                                                mSpUtils.put("centerCurtainStatus", 1);

                                                runOnUiThread(() -> {
                                                    btnOpenCenterCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                    btnCloseCenterCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                });

                                            }
                                        }
                                    });
                        }
                    }

                    // 右：开窗帘
                    if (vid == R.id.btn_right_curtain_open) {
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("右窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {
                            device.setStateNum(1);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {
                                            Log.i(TAG, "开右窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);
                                            if (controlType == 1 && code == 0) {
                                                // Stores 1 under rightCurtainStatus for the right
                                                // curtain pair.
                                                mSpUtils.put("rightCurtainStatus", 1);

                                                runOnUiThread(() -> {
                                                    btnOpenRightCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                    btnCloseRightCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                });

                                            }
                                        }
                                    });
                        }
                    }

                }

                break;
            }

            case R.id.btn_right_curtain_close: // 右：关窗帘
            case R.id.btn_left_curtain_close: // 左：关窗帘
            case R.id.btn_center_curtain_close: { // 中：关窗帘
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    // Mirror of the open case with state 2. Each branch finds its curtain by name
                    // and CURTAIN_CONTROLLER type, sends 2, and on success saves 2 and turns the
                    // close button blue.
                    ChannelEntity device = null;
                    if (vid == R.id.btn_left_curtain_close) { // 左：关窗帘
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("左窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {
                            device.setStateNum(2);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {
                                            Log.i(TAG, "关左窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);

                                            if (controlType == 1 && code == 0) {
                                                // Saving 2 here means updateDeviceSwitch shows the
                                                // close button blue on the next start.
                                                mSpUtils.put("leftCurtainStatus", 2);

                                                runOnUiThread(() -> {
                                                    btnOpenLeftCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                    btnCloseLeftCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                });

                                            }
                                        }
                                    });
                        }
                    }

                    if (vid == R.id.btn_center_curtain_close) { // 中：关窗帘
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("中窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {
                            device.setStateNum(2);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {
                                            Log.i(TAG, "关中窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);

                                            if (controlType == 1 && code == 0) {
                                                mSpUtils.put("centerCurtainStatus", 2);

                                                runOnUiThread(() -> {
                                                    btnOpenCenterCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                    btnCloseCenterCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                });

                                            }
                                        }
                                    });
                        }

                    }

                    if (vid == R.id.btn_right_curtain_close) { // 右：关窗帘
                        for (int i = 0; i < mDeviceList.size(); i++) {
                            ChannelEntity entity = mDeviceList.get(i);
                            if (entity.getType() == ChannelType.CURTAIN_CONTROLLER && entity.getName().equals("右窗帘")) {
                                device = entity;
                                break;
                            }
                        }

                        if (device == null) {
                            ToastUtils.showShort("未获取到设备数据！");

                        } else {
                            device.setStateNum(2);
                            mControlManager.ControlChannel(device, mControlEntity,
                                    new Random().nextInt(1000), new ControlBackListener() {
                                        @Override
                                        public void ControlBack(int controlType, int code, int randomNumber) {
                                            Log.i(TAG, "关右窗帘ControlBack: ControlType=" + controlType
                                                    + ", Code=" + code + ", RandomNumber=" + randomNumber);

                                            if (controlType == 1 && code == 0) {

                                                mSpUtils.put("rightCurtainStatus", 2);

                                                runOnUiThread(() -> {
                                                    btnOpenRightCurtain.setBackgroundResource(R.drawable.shape_round_gray2_4dp);
                                                    btnCloseRightCurtain.setBackgroundResource(R.drawable.shape_round_blue_4dp);
                                                });

                                            }
                                        }
                                    });
                        }
                    }

                }

                break;
            }

            // Fan-speed codes 52 (low), 53 (middle) and 54 (high) go out as the air-conditioner
            // channel's state number. On success the code is saved under speed and that label
            // alone is highlighted.
            case R.id.tv_speed_high: // 高风速
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    device.setStateNum(54);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "高风速ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        mSpUtils.put("speed", 54);

                                        // tvHighSpeed is a dialog view. If the reply arrives after
                                        // the dialog has closed, the field still points to that
                                        // dialog's view, and the next dialog restores the
                                        // highlight from the saved speed.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                resetSpeed();

                                                Drawable top;
                                                top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                                tvHighSpeed.setCompoundDrawables(null, top, null, null);
                                                tvHighSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                            }
                                        });

                                    }
                                }
                            });

                }

                break;

            case R.id.tv_speed_low: // 低风速
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // Low speed sends 52, which setLastSpeedAndMode maps back to the low label
                    // when the dialog is next built.
                    device.setStateNum(52);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "低风速ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        mSpUtils.put("speed", 52);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                resetSpeed();

                                                Drawable top;
                                                top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                                tvLowSpeed.setCompoundDrawables(null, top, null, null);
                                                tvLowSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                            }
                                        });

                                    }
                                }
                            });

                }

                break;

            case R.id.tv_speed_middle: // 中风速
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // Middle speed sends 53 and, once confirmed, saves it for setLastSpeedAndMode.
                    device.setStateNum(53);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "中风速ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        mSpUtils.put("speed", 53);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                resetSpeed();

                                                Drawable top;
                                                top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                                tvMiddleSpeed.setCompoundDrawables(null, top, null, null);
                                                tvMiddleSpeed.setTextColor(Color.parseColor("#45C7F7"));
                                            }
                                        });

                                    }
                                }
                            });

                }

                break;

            // Mode codes are 41 hot, 42 cold, 43 wind, 44 wet and 45 auto. Label and icon share a
            // case, so pressing either sends the command. On success the code is saved under mode,
            // and setLastSpeedAndMode maps it back when the dialog is next built.
            case R.id.tv_mode_auto:
            case R.id.iv_mode_auto: {
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");
                } else {
                    ChannelEntity device = null;

                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 自动模式
                    device.setStateNum(45);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "自动模式ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        mSpUtils.put("mode", 45);

                                        runOnUiThread(() -> {
                                            // resetMode runs first so that only the auto label and
                                            // icon end up highlighted.
                                            resetMode();

                                            Drawable top;
                                            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                            tvModeAuto.setCompoundDrawables(null, top, null, null);
                                            tvModeAuto.setTextColor(Color.parseColor("#45C7F7"));
                                            ivModeAuto.setImageResource(R.drawable.ic_mode_auto_focus);
                                        });

                                    }
                                }
                            });
                }

                break;
            }

            case R.id.tv_mode_wet:
            case R.id.iv_mode_wet: {
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 除湿
                    device.setStateNum(44);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "除湿ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // A confirmed dehumidify reply saves 44 under mode.
                                        mSpUtils.put("mode", 44);

                                        runOnUiThread(() -> {
                                            resetMode();

                                            Drawable top;
                                            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                            tvModeWet.setCompoundDrawables(null, top, null, null);
                                            tvModeWet.setTextColor(Color.parseColor("#45C7F7"));
                                            ivModeWet.setImageResource(R.drawable.ic_mode_wet_focus);
                                        });

                                    }
                                }
                            });

                }

                break;
            }

            case R.id.tv_mode_wind:
            case R.id.iv_mode_wind: {
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 通风
                    device.setStateNum(43);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "通风ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);

                                    if (controlType == 1 && code == 0) {
                                        // A confirmed ventilation reply saves 43; its icon is the
                                        // ic_mode_air pair.
                                        mSpUtils.put("mode", 43);

                                        runOnUiThread(() -> {
                                            resetMode();

                                            Drawable top;
                                            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                            tvModeWind.setCompoundDrawables(null, top, null, null);
                                            tvModeWind.setTextColor(Color.parseColor("#45C7F7"));
                                            ivModeWind.setImageResource(R.drawable.ic_mode_air_focus);
                                        });

                                    }
                                }
                            });

                }

                break;
            }

            case R.id.tv_mode_hot:
            case R.id.iv_mode_hot: {
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 制热
                    device.setStateNum(41);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "制热ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);
                                    if (controlType == 1 && code == 0) {
                                        // A confirmed heating reply saves 41, the code
                                        // setLastSpeedAndMode maps to the hot entry.
                                        mSpUtils.put("mode", 41);

                                        runOnUiThread(() -> {
                                            resetMode();

                                            Drawable top;
                                            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                            tvModeHot.setCompoundDrawables(null, top, null, null);
                                            tvModeHot.setTextColor(Color.parseColor("#45C7F7"));
                                            ivModeHot.setImageResource(R.drawable.ic_mode_hot_focus);
                                        });

                                    }
                                }
                            });

                }

                break;
            }

            case R.id.tv_mode_cold:
            case R.id.iv_mode_cold: {
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;

                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);
                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 制冷
                    device.setStateNum(42);
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "制冷ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);
                                    if (controlType == 1 && code == 0) {
                                        // A confirmed cooling reply saves 42, the code
                                        // setLastSpeedAndMode maps to the cold entry.
                                        mSpUtils.put("mode", 42);

                                        runOnUiThread(() -> {
                                            resetMode();

                                            Drawable top;
                                            top = ContextCompat.getDrawable(context, R.drawable.ic_dot_blue);
                                            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                                            tvModeCold.setCompoundDrawables(null, top, null, null);
                                            tvModeCold.setTextColor(Color.parseColor("#45C7F7"));
                                            ivModeCold.setImageResource(R.drawable.ic_mode_cold_focus);
                                        });

                                    }
                                }
                            });
                }

                break;
            }

            // All four temperature buttons share this case: add and reduce, on the main screen and
            // in the dialog. The new temperature is set as the channel's state number and sent
            // once at the bottom, unless a dialog step is already at a slider end.
            case R.id.btn_add_temperature:
            case R.id.btn_dialog_add_temperature:
            case R.id.btn_reduce_temperature:
            case R.id.btn_dialog_reduce_temperature: // 降低温度
                if (mDeviceList == null || mDeviceList.size() == 0) {
                    ToastUtils.showShort("未获取到设备数据！");

                } else {
                    ChannelEntity device = null;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        ChannelEntity entity = mDeviceList.get(i);

                        if (entity.getType() == ChannelType.INFRARED_RELAY_CODE_BASE
                                || entity.getType() == ChannelType.THERMOSTAT) {
                            device = entity;
                            break;
                        }
                    }

                    if (device == null) {
                        ToastUtils.showShort("未获取到设备数据！");
                        return;
                    }

                    // 增加温度
                    if (vid == R.id.btn_add_temperature
                            || vid == R.id.btn_dialog_add_temperature) {
                        // The value sent is one above mAirConditionerTemperature as it stands at
                        // the click, capped at 30. For the dialog button it is fixed before the
                        // slider code below moves the field. With the field at 26 the command
                        // carries 27, and the field then also becomes 27 (position 21 → 23). The
                        // main-screen button sends the value and stores it in the field.
                        int temp = mAirConditionerTemperature + 1;
                        // The main add button at 30 sends 30 again instead of stopping.
                        if (temp > 30) {
                            temp = 30;
                        }
                        device.setStateNum(temp);
                        if (vid == R.id.btn_add_temperature) {
                            mAirConditionerTemperature = temp;
                        }

                        if (vid == R.id.btn_dialog_add_temperature) {
                            // The dialog slider steps by 2, except that position 27 jumps to 30,
                            // the last position. At 30 the method returns before ControlChannel,
                            // so nothing is sent even though the state number was already set.
                            int process = volumeView.getProcess();
                            if (process == 30) {
                                return;
                            }

                            if (process == 27) {
                                process += 3;
                            } else {
                                process += 2;
                            }

                            mProcess = process;
                            volumeView.setProcess(process);
                            if (process == 30) {
                                mAirConditionerTemperature = 30;

                            } else {
                                // Worked from position 25: one press gives 27, and 16 + 28 / 2 − 1
                                // = 29. The next press jumps to 30, which is fixed to 30 degrees
                                // directly.
                                mAirConditionerTemperature = 16 + (process + 1) / 2 - 1;

                            }
                            tvTargetTemperature.setText(mAirConditionerTemperature + "℃");

                        }

                    } else { // 降低温度
                        // The value sent is one below the field at click time, floored at 16. Only
                        // the dialog button also moves the slider and the field; the main-screen
                        // button stores the sent value in the field directly.
                        int temp = mAirConditionerTemperature - 1;

                        // The main reduce button at 16 sends 16 again instead of stopping.
                        if (temp < 16) {
                            temp = 16;
                        }

                        device.setStateNum(temp);
                        if (vid == R.id.btn_reduce_temperature) {
                            mAirConditionerTemperature = temp;
                        }

                        if (vid == R.id.btn_dialog_reduce_temperature) {
                            int process = volumeView.getProcess();
                            // At position 1 the method returns before sending, just as at the top
                            // end. A step of 2 from position 2 gives 0, which is clamped to 1.
                            if (process == 1) {
                                return;
                            }

                            process -= 2;
                            if (process == 0) {
                                process = 1;
                            }

                            mProcess = process;
                            volumeView.setProcess(process);
                            if (process == 1) {
                                mAirConditionerTemperature = 16;
                            } else {
                                // Positions map back as 30 − (30 − p) / 2 with integer division.
                                // From 23 one step gives 21 and 30 − 9 / 2 = 26; from 30 it gives
                                // 28 and 29. Position 1 is fixed to 16.
                                mAirConditionerTemperature = 30 - (30 - process) / 2;
                            }

                            tvTargetTemperature.setText(mAirConditionerTemperature + "℃");

                        }

                    }

                    // Sent with the state number set above. The reply is only logged, so nothing
                    // is saved from it; the temperature is saved only by the dialog close icon.
                    mControlManager.ControlChannel(device, mControlEntity, new Random().nextInt(1000),
                            new ControlBackListener() {
                                @Override
                                public void ControlBack(int controlType, int code, int randomNumber) {
                                    Log.i(TAG, "空调调温ControlBack: ControlType=" + controlType + ", Code=" + code
                                            + ", RandomNumber=" + randomNumber);
                                }
                            });

                }

                break;

        }
    }

    /**
     * Cancels the minute task so it stops changing tvTime once the screen is destroyed. The
     * broadcast receiver has already been removed in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
    }

    /**
     * Back never leaves this screen: it only closes a showing progress dialog and reports the key
     * as handled. Every other key goes to the default handling.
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
     * Each resume stores this screen's label in MyApp.LOCATION, passes the same label to
     * reportLocation, and restarts the minute clock task, which first cancels the previous one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "智控云屏";

        reportLocation("智控云屏", false, false);

        // 固定一分钟更新一次时间
        updateTimeRegularly();

    }

    /**
     * The receiver is registered in onStart and removed in onStop, which keeps one registration
     * per visible period. Moving only one of the two would leave unregisterReceiver facing a
     * receiver that is not registered, and that call throws IllegalArgumentException.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.control.data.update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 解绑广播接收器
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Returns the layout resource for this screen to the base class; the view IDs bound above
     * refer to it.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_highway_control2;
    }

}
