/*
 * Lets the user choose a wake-up date and time on a TV screen, checks it against a server-supplied
 * clock and sends it to an alarm-clock HTTP endpoint on the base URL. init() reads the intent,
 * splits the server time into the mCurrent* fields, copies them into the mSelect* fields and asks
 * the endpoint for the last saved time ("view"). The date/time labels open a list popup whose pick
 * updates one mSelect* field and then calls updateHint(), which shows the remaining time and sets
 * dateValid. requestWakeup() ("add") runs only while dateValid is true, and the cancel button
 * sends "del". While the activity is started, a broadcast receiver refreshes mServerTime from a
 * server-time action.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.MenuWakeLanguage;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the buttons and the five date/time labels, and its
 * own focus listener for the two buttons only.
 */
public class WakeupSettingActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_function_name)
    TextView tvFunctionName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private static final String TAG = "WakeupSetting";
    /**
     * The picker type codes; showSelectPopupWindow() switches on the literal values 1 to 5, so
     * these numbers must stay in step with its case labels.
     */
    private static int TYPE_YEAR = 1;
    private static int TYPE_MONTH = 2;
    private static int TYPE_DAY = 3;
    private static int TYPE_HOUR = 4;
    private static int TYPE_MINUTE = 5;
    @BindView(R.id.tv_wake_up_content)
    TextView tvContent;
    @BindView(R.id.tv_wake_hint)
    TextView mTvWakeHint;
    @BindView(R.id.tv_confirm_reminder)
    TextView mTvConfirmReminder;
    @BindView(R.id.tv_hour_unit)
    TextView mTvHourUnit;
    @BindView(R.id.tv_minute_unit)
    TextView mTvMinuteUnit;
    @BindView(R.id.tv_day_unit)
    TextView mTvDayUnit;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.tv_day_number)
    TextView tvDiffDay;
    @BindView(R.id.tv_hour_number)
    TextView tvDiffHour;
    @BindView(R.id.tv_minute_number)
    TextView tvDiffMinute;
    /**
     * Home style and home config, filled only on boot entry and handed back by onKeyDown() when
     * Back returns to the home page.
     */
    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;
    private int mHomeId;
    /**
     * Reference time as two-digit strings from "yyyy-MM-dd HH:mm", set once in init(); every
     * difference and every popup's start row is measured against these.
     */
    private String mCurrentYear;
    private String mCurrentMonth;
    private String mCurrentDay;
    private String mCurrentHour;
    private String mCurrentMinute;
    /**
     * Chosen wake-up time, in the same string form, joined into the "time" parameter of the add
     * request.
     */
    private String mSelectYear;
    private String mSelectMonth;
    private String mSelectDay;
    private String mSelectHour;
    private String mSelectMinute;
    private PopupWindow mPopupWindow;
    /**
     * Set only by updateHint(): false while the chosen time lies before the reference time, and it
     * blocks requestWakeup().
     */
    private boolean dateValid;
    private MenuWakeLanguage mWakeLanguage;
    /**
     * Server time in milliseconds; it comes from the intent and falls back to the device clock
     * when the extra is missing or 0.
     */
    private long mServerTime;

    @Override
    public void init() {
        String menuName = getIntent().getStringExtra(ConstantValue.MENU_NAME);
        if (!TextUtils.isEmpty(menuName)) {
            tvFunctionName.setText(menuName);
        }
        //获取服务器时间戳
        mServerTime = getIntent().getLongExtra(ConstantValue.SERVER_TIME, 0L);
        if (mServerTime == 0) {
            mServerTime = System.currentTimeMillis();
        }
        // On boot entry the home style and config are kept so that Back can rebuild the home page
        // instead of only closing this screen.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        initEvent();

        // Splitting relies on the "yyyy-MM-dd HH:mm" shape, for example "2024-03-05 07:09" gives
        // year "2024", month "03", day "05", hour "07" and minute "09".
        String currentDateTime = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd HH:mm");
        String date = currentDateTime.split(" ")[0];
        String time = currentDateTime.split(" ")[1];
        mCurrentYear = date.split("-")[0];
        mCurrentMonth = date.split("-")[1];
        mCurrentDay = date.split("-")[2];
        mCurrentHour = time.split(":")[0];
        mCurrentMinute = time.split(":")[1];
        // The selection starts equal to the reference time, so the first difference is zero and
        // counts as valid.
        mSelectYear = mCurrentYear;
        mSelectMonth = mCurrentMonth;
        mSelectDay = mCurrentDay;
        mSelectHour = mCurrentHour;
        mSelectMinute = mCurrentMinute;
        // initUI() must run before requestLastSet() so that mWakeLanguage is ready when the
        // asynchronous response formats the hint text.
        initUI(menuName);
        requestLastSet();
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvDay.setOnClickListener(this);
        tvHour.setOnClickListener(this);
        tvMinute.setOnClickListener(this);
        btnConfirm.setOnFocusChangeListener(this);
        btnCancel.setOnFocusChangeListener(this);
    }

    /**
     * 初始化ui
     */
    private void initUI(String menuName) {
        // Loads the language bundle for the app language; when it is null, the labels keep their
        // layout text and the helpers below fall back to string resources.
        String lan = MyApp.getLanguage();
        mWakeLanguage = LanguageUtil.INSTANCE.getWakeUpLanguage(lan);
        if (mWakeLanguage != null) {
            // An intent-supplied menu name takes priority over the localized title.
            if (TextUtils.isEmpty(menuName)) {
                tvFunctionName.setText(mWakeLanguage.getWakeTitle());
            }
            mTvConfirmReminder.setText(mWakeLanguage.getWakeConfirmReminder());
            mTvWakeHint.setText(mWakeLanguage.getWakeHint());
            mTvDayUnit.setText(mWakeLanguage.getWakeDayUnit());
            mTvHourUnit.setText(mWakeLanguage.getWakeHourUnit());
            mTvMinuteUnit.setText(mWakeLanguage.getWakeMinutesUnit());
            btnConfirm.setText(mWakeLanguage.getWakeBtnConfirm());
            btnCancel.setText(mWakeLanguage.getWakeBtnCancel());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                deleteLastSet();
                break;
            case R.id.btn_confirm:
                requestWakeup();
                break;
            case R.id.tv_year:
                onYearClick();
                break;
            case R.id.tv_month:
                onMonthClick();
                break;
            case R.id.tv_day:
                onDayClick();
                break;
            case R.id.tv_hour:
                onHourClick();
                break;
            case R.id.tv_minute:
                onMinuteClick();
                break;
            default:
                break;
        }
    }

    /**
     * 请求取消上一次的设置
     */
    private void deleteLastSet() {
        // Asks the endpoint to delete the stored alarm for this device, identified by MAC and
        // model; only a JSON "code" of 1000 counts as success.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/ApkInterface/AlarmClock";
        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("type", "del")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showRequestExceptionToast();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            showRequestExceptionToast();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 1000) {
                                showCancelSuccessToast();
                            } else {
                                String msg = object.optString("msg");
                                showCancelFailToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Failure templates take the server "msg" through String.format; an empty or missing localized
     * template falls back to the resource string.
     */
    private void showCancelFailToast(String msg) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeCancelFail())) {
            showToastShort(String.format(mWakeLanguage.getWakeCancelFail(), msg));
        } else {
            showToastShort(String.format(getString(R.string.wake_cancel_fail), msg));
        }
    }

    /**
     * Unlike the failure helpers, this one checks only for a null bundle, so an empty localized
     * message is shown as it is.
     */
    private void showCancelSuccessToast() {
        if (mWakeLanguage != null) {
            showToastShort(mWakeLanguage.getWakeCancelSuccess());
        } else {
            showToastShort(getString(R.string.wake_cancel_success));
        }
    }

    private void showSetFailToast(String msg) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeSetFail())) {
            showToastShort(String.format(mWakeLanguage.getWakeSetFail(), msg));
        } else {
            showToastShort(String.format(getString(R.string.wake_set_fail), msg));
        }
    }

    private void showSetSuccessToast() {
        if (mWakeLanguage != null) {
            showToastShort(mWakeLanguage.getWakeSetSuccess());
        } else {
            showToastShort(getString(R.string.wake_set_success));
        }
    }

    private void showCannotSetExpiredTime() {
        if (mWakeLanguage != null) {
            showToastShort(mWakeLanguage.getWakeHintSetExpired());
        } else {
            showToastShort(getString(R.string.wake_hint_set_expired));
        }
    }

    /**
     * Builds the sentence that names the wake-up time; updateHint() later searches it for that
     * time to color it.
     */
    private String getWakeContent(String time) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeContent())) {
            return String.format(mWakeLanguage.getWakeContent(), time);
        } else {
            return String.format(getString(R.string.wake_content), time);
        }

    }

    private String getWakeDay(String day) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeDay())) {
            return String.format(mWakeLanguage.getWakeDay(), day);
        } else {
            return String.format(getString(R.string.wake_day), day);
        }
    }

    private String getWakeMonth(String month) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeMonth())) {
            return String.format(mWakeLanguage.getWakeMonth(), month);
        } else {
            return String.format(getString(R.string.wake_month), month);
        }
    }

    private String getWakeYear(String year) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeYear())) {
            return String.format(mWakeLanguage.getWakeYear(), year);
        } else {
            return String.format(getString(R.string.wake_year), year);
        }
    }

    /**
     * 设置上一次的记录
     */
    private void requestLastSet() {
        // Fetches the last stored wake-up time with type "view" and shows it through updateHint()
        // against the current server time.
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/ApkInterface/AlarmClock";
        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("type", "view")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "获取上一次设置的时间 onError: " + e.toString());
                        showRequestExceptionToast();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "获取上一次设置的时间 onResponse: \n" + response);
                        if (TextUtils.isEmpty(response)) {
                            showDataEmptyToast();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 1000) {
                                String data = object.optString("data");
                                Log.d(TAG, "requestLastSet onResponse: 上次设置的时间--->" + data);
                                // The reference string is built again from mServerTime at response
                                // time, so a newer broadcast time is used here, while the
                                // mCurrent* fields stay as init() set them.
                                String currentDateTime = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd HH:mm");
                                Log.d(TAG, "requestLastSet onResponse: 当前系统时间--->" + currentDateTime);
                                // An empty value or "0" means nothing is stored; passing the
                                // current time as both arguments gives a zero difference and
                                // leaves the selection at "now".
                                if (!TextUtils.isEmpty(data) && !data.equals("0")) {
                                    updateHint(currentDateTime, data);
                                } else {
                                    updateHint(currentDateTime, currentDateTime);
                                }

                            } else {
                                String msg = object.optString("msg");
                                showGetLastRecordError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showGetLastRecordError(String msg) {
        if (mWakeLanguage != null && !TextUtils.isEmpty(mWakeLanguage.getWakeGetSettingError())) {
            showToastShort(String.format(mWakeLanguage.getWakeGetSettingError(), msg));
        } else {
            showToastShort(String.format(getString(R.string.wake_get_setting_error), msg));
        }
    }

    /**
     * 设置唤醒时间请求
     */
    private void requestWakeup() {
        // The check uses the result of the last updateHint() call; a past time shows the expired
        // toast and sends nothing.
        if (!dateValid) {
            showCannotSetExpiredTime();
            return;
        }
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/ApkInterface/AlarmClock";
        // The time is sent as "yyyy-MM-dd HH:mm", made from the padded selection strings.
        final String alarmTime = mSelectYear + "-" + mSelectMonth + "-" + mSelectDay + " " + mSelectHour + ":" + mSelectMinute;
        OkHttpUtils.get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("time", alarmTime)
                .addParam("type", "add")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "设置叫醒时间请求出错onError: " + e.toString());
                        showRequestExceptionMsgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            showDataEmptyToast();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 1000) {
                                showSetSuccessToast();
                                // The success toast stays visible for 2000 ms before the screen
                                // closes; Handler() binds to the looper of the thread running this
                                // callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2000L);
                            } else {
                                String msg = object.optString("msg");
                                showSetFailToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 年份的点击事件
     */
    private void onYearClick() {
        // Offers only the current year and the next one, for example "2024" and "2025".
        List<String> items = new ArrayList<>();
        items.add(mCurrentYear);
        items.add(Integer.parseInt(mCurrentYear) + 1 + "");
        showSelectPopupWindow(TYPE_YEAR, items);
    }

    /**
     * 月的点击事件
     */
    private void onMonthClick() {
        List<String> items = new ArrayList<>();
        // Offers the current month and the next one, wrapping past December: 12 becomes 13 and
        // then 1, so the list is "12", "1".
        int curMonth = Integer.parseInt(mCurrentMonth);
        items.add(String.valueOf(curMonth));
        curMonth++;
        if (curMonth > 12) {
            curMonth -= 12;
        }
        items.add(String.valueOf(curMonth));
        showSelectPopupWindow(TYPE_MONTH, items);
    }

    /**
     * 天的点击事件
     */
    private void onDayClick() {
        // The day list follows the selected year and month. Days are zero-padded so they can match
        // mCurrentDay when the popup picks its start row.
        int dayofCurMonth = DateUtil.getDaysOfCurMonth(mSelectYear + "-" + mSelectMonth);
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= dayofCurMonth; i++) {
            if (i < 10) {
                String day = "0" + i;
                items.add(String.valueOf(day));
            } else {
                items.add(String.valueOf(i));
            }
        }
        showSelectPopupWindow(TYPE_DAY, items);
    }

    /**
     * 时的点击事件
     */
    private void onHourClick() {
        // Hours 0 to 23 as "00" to "23", padded like the reference hour so that the start row can
        // match it.
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                String hour = "0" + i;
                items.add(String.valueOf(hour));
            } else {
                items.add(String.valueOf(i));
            }
        }
        showSelectPopupWindow(TYPE_HOUR, items);
    }

    /**
     * 分的点击事件
     */
    private void onMinuteClick() {
        // Minutes 0 to 59 as "00" to "59", padded for the same reason.
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                String minute = "0" + i;
                items.add(String.valueOf(minute));
            } else {
                items.add(String.valueOf(i));
            }
        }
        showSelectPopupWindow(TYPE_MINUTE, items);
    }

    /**
     * Finds the row that equals the matching reference value and opens the list there; with no
     * match, index stays 0 and the list opens at its first row.
     */
    private void showSelectPopupWindow(final int type, final List<String> items) {
        int index = 0;
        switch (type) {
            case 1:
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(mCurrentYear)) {
                        index = i;
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(mCurrentMonth)) {
                        index = i;
                        break;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(mCurrentDay)) {
                        index = i;
                        break;
                    }
                }
                break;
            case 4:
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(mCurrentHour)) {
                        index = i;
                        break;
                    }
                }
                break;
            case 5:
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(mCurrentMinute)) {
                        index = i;
                        break;
                    }
                }
                break;
        }
        // Reuses a timer popup layout and its row layout; each row shows the raw item string.
        View contentView = getLayoutInflater().inflate(R.layout.pop_music_timer_task, null);
        ListView listView = contentView.findViewById(R.id.lv_timer);
        listView.setAdapter(new QuickAdapter<String>(activity, R.layout.item_music_timer_task, items) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_task_time, item);
            }
        });
        listView.setSelection(index);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Year, month and day labels show the localized "year/month/day" format, while
                // hour and minute are shown bare.
                String selectContent = items.get(position);
                switch (type) {
                    case 1:
                        tvYear.setText(getWakeYear(selectContent));
                        mSelectYear = selectContent;
                        break;
                    case 2:
                        tvMonth.setText(getWakeMonth(selectContent));
                        mSelectMonth = selectContent;
                        break;
                    case 3:
                        tvDay.setText(getWakeDay(selectContent));
                        mSelectDay = selectContent;
                        break;
                    case 4:
                        tvHour.setText(selectContent);
                        mSelectHour = selectContent;
                        break;
                    case 5:
                        tvMinute.setText(selectContent);
                        mSelectMinute = selectContent;
                        break;
                }
                // The popup is dismissed before the hint is recalculated, so a rejected (past)
                // selection still closes the list and only shows the expired toast.
                disMissPopupWindow();
                // Compares the full reference time with the full selection, so changing any one
                // field checks the combined date and time.
                String curTime = mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + " " + mCurrentHour + ":" + mCurrentMinute;
                String setTime = mSelectYear + "-" + mSelectMonth + "-" + mSelectDay + " " + mSelectHour + ":" + mSelectMinute;
                updateHint(curTime, setTime);
            }
        });
        // A fixed 220 x 200 dp popup, focusable so that remote-control keys go to the list, and
        // shown below the row of time fields.
        int popW = SizeUtils.dp2px(220);
        int popH = SizeUtils.dp2px(200);
        mPopupWindow = new PopupWindow(contentView, popW, popH);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(timeLayout);
    }

    /**
     * 隐藏跳转到的PopupWindow
     */
    private void disMissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Both arguments must be "yyyy-MM-dd HH:mm" strings; setTime becomes the shown selection, and
     * curTime is the point the remaining time is counted from.
     */
    private void updateHint(String curTime, String setTime) {
        // The leading tabs indent the text; the time inside it is colored red by locating its
        // first occurrence in the formatted sentence.
        String wakeContent = "\t\t" + getWakeContent(setTime);

        SpannableString spannableString = new SpannableString(wakeContent);
        //设置前景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        int index = wakeContent.indexOf(setTime);
        spannableString.setSpan(colorSpan, index, index + setTime.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(spannableString);
        // ":00" adds a seconds field to both strings before they are passed to the DateUtil
        // difference methods.
        int diffDay = DateUtil.getDiffDay(curTime + ":00", setTime + ":00");
        int diffHour = DateUtil.getDiffHour(curTime + ":00", setTime + ":00");
        int diffMinute = DateUtil.getDiffMinute(curTime + ":00", setTime + ":00");
        // If any difference is negative, the time is treated as past: the counts are cleared,
        // confirm is blocked, and the labels and mSelect* are left untouched.
        if (diffDay < 0 || diffHour < 0 || diffMinute < 0) {
            dateValid = false;
            showCannotSetExpiredTime();
            tvDiffDay.setText("");
            tvDiffHour.setText("");
            tvDiffMinute.setText("");
            return;
        }
        dateValid = true;
        // The loops keep only the remainder below one day and below one hour, for example 26 hours
        // shows as 2 and 125 minutes shows as 5.
        while (diffHour >= 24) {
            diffHour -= 24;
        }
        while (diffMinute >= 60) {
            diffMinute -= 60;
        }
        tvDiffDay.setText(String.valueOf(diffDay));
        tvDiffHour.setText(String.valueOf(diffHour));
        tvDiffMinute.setText(String.valueOf(diffMinute));

        // Parsing setTime back into the mSelect* fields makes a time loaded from the server become
        // the selection that confirm would send.
        String selectDate = setTime.split(" ")[0];
        String selectTime = setTime.split(" ")[1];
        String[] dates = selectDate.split("-");
        String[] times = selectTime.split(":");
        mSelectYear = dates[0];
        mSelectMonth = dates[1];
        mSelectDay = dates[2];
        mSelectHour = times[0];
        mSelectMinute = times[1];
        tvYear.setText(getWakeYear(mSelectYear));
        tvMonth.setText(getWakeMonth(mSelectMonth));
        tvDay.setText(getWakeDay(mSelectDay));
        tvHour.setText(mSelectHour);
        tvMinute.setText(mSelectMinute);
    }

    /**
     * When confirm or cancel gains focus, the hint is recalculated from the stored fields, which
     * refreshes dateValid and the counts before the button is pressed.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            switch (view.getId()) {
                case R.id.btn_confirm:
                case R.id.btn_cancel:
                    String curTime = mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + " " + mCurrentHour + ":" + mCurrentMinute;
                    String setTime = mSelectYear + "-" + mSelectMonth + "-" + mSelectDay + " " + mSelectHour + ":" + mSelectMinute;
                    updateHint(curTime, setTime);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wake_up_settings;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on boot entry does Back open the home page with the saved style and config; the
        // event is consumed there, and in all other cases default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters in onStop() to pair with the registration in onStart(), so the receiver is
        // registered only while the activity is started.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    // A missing or non-positive extra is ignored, so mServerTime keeps its last
                    // known value.
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);
                    if (serverTime > 0) {
                        mServerTime = serverTime;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
