/*
 * Shows a guest's bill: name and room from the intent, a total, and a list of bill items fetched
 * from the server. init reads the extras and picks labels from a stored language row when there is
 * one, otherwise from built-in Chinese or English text. It then builds the adapter and calls
 * requestBill. requestBill sends mac and model, shows a loading dialog while the call runs, sums
 * each item's money into the total and hands the list to the adapter, whose convert fills each
 * row. When the screen was entered at boot, Back goes to the home page.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.UserBill;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.UserBillLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DataUtil;
import com.galvonex.zhtv.lan.widget.LoadingDialog;

import java.util.List;

public class UserBillActivity extends BaseActivity {

    private static final String TAG = "UserBillActivity";

    @BindView(R.id.bill_user_name)
    TextView bill_user_name;

    @BindView(R.id.bill_room)
    TextView bill_room;

    @BindView(R.id.bill_total)
    TextView bill_total;

    @BindView(R.id.bill_list)
    ListView listView;

    @BindView(R.id.tv_cost_type)
    TextView tvType;

    @BindView(R.id.tv_cost_num)
    TextView tvNum;

    @BindView(R.id.tv_cost_price)
    TextView tvPrice;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_mark)
    TextView tvMark;

    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    //currently used IntroduceAndHomeBean
    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;// 是否开机页面跳转
    private int mHomeId;

    /**
     * Created in initAdapter before requestBill runs, because requestSuccess fills it with set.
     */
    private QuickAdapter<UserBill> mAdapter;

    private String mLanguage;
    /**
     * May be null; then every label below falls back to the built-in text for mLanguage.
     */
    private ActivityLanguage.UserBillBean mLanguageBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_bill;
    }

    @Override
    public void init() {
        String guest = getIntent().getStringExtra(ConstantValue.KEY_GUEST);
        String roomNum = getIntent().getStringExtra(ConstantValue.ROOM_NUM);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        // Home id and config are kept only for a boot entry; onKeyDown hands them to
        // backToHomePage.
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "账单" : TAG;

        mLanguageBean = UserBillLanguageDbHelper.getInstance().query();
        // With a language row the label is its name text plus ": " and the guest, e.g. "Name: Li";
        // without one it is the built-in label, e.g. "name: Li".
        bill_user_name.setText(mLanguageBean != null ? (mLanguageBean.name + ": " + guest) : ((mLanguage.equals("zh") ? "姓名：" : "name: ") + guest));
        bill_room.setText(mLanguageBean != null ? (mLanguageBean.room_number + ": " + roomNum) : ((mLanguage.equals("zh") ? "房间号：" : "room number: ") + roomNum));
        // initAdapter runs before requestBill so the list already has an adapter when data
        // arrives.
        initAdapter();

        requestBill();
    }

    private void initAdapter() {
        mAdapter = new QuickAdapter<UserBill>(this, R.layout.item_bill_list) {

            @Override
            protected void convert(BaseAdapterHelper helper, UserBill item) {
                helper.setText(R.id.bill_type, item.projectName);
                helper.setText(R.id.count, item.amount);
                // amount and price are strings; they are also parsed as doubles for the row total,
                // e.g. "2" and "15.5" give 31.0, which DataUtil.getDoublePointTwo then formats.
                helper.setText(R.id.bill_price, item.price);
                // 此处需要一个总价值的数据，根据数量和单价计算得出
                helper.setText(R.id.bill_money, String.valueOf(DataUtil.getDoublePointTwo(Double.parseDouble(item.amount) * Double.parseDouble(item.price))));
                // Each remark is followed by one space, so [a, b] shows as "a b ". With a null or
                // empty list the remark text is cleared.
                if (item.remark != null && item.remark.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String remarkData : item.remark) {
                        sb.append(remarkData).append(" ");
                    }
                    helper.setText(R.id.bill_remark, sb.toString());
                } else {
                    helper.setText(R.id.bill_remark, "");
                }

                // 时间
                helper.setText(R.id.bill_date, item.billDate);
                //消费状态 0未结,1已结,2冲减,3转账
                if (item.settleflag.equals("0")) {
                    // With a language row whose status_value holds '#', the text is split on '#'
                    // and the segment index equals the flag: for "A#B#C#D", flag 0 shows A and
                    // flag 3 shows D. Without such a row the built-in text is used. A flag other
                    // than 0 to 3 leaves bill_status unchanged.
                    if (mLanguageBean != null && mLanguageBean.status_value.contains("#")) {
                        helper.setText(R.id.bill_status, mLanguageBean.status_value.split("#")[0]);
                    } else {
                        helper.setText(R.id.bill_status, mLanguage.equals("zh") ? "未结账" : "unsettled");
                    }
                }
                if (item.settleflag.equals("1")) {
                    if (mLanguageBean != null && mLanguageBean.status_value.contains("#")) {
                        helper.setText(R.id.bill_status, mLanguageBean.status_value.split("#")[1]);
                    } else {
                        helper.setText(R.id.bill_status, mLanguage.equals("zh") ? "已结账" : "settled");
                    }
                }
                if (item.settleflag.equals("2")) {
                    if (mLanguageBean != null && mLanguageBean.status_value.contains("#")) {
                        helper.setText(R.id.bill_status, mLanguageBean.status_value.split("#")[2]);
                    } else {
                        helper.setText(R.id.bill_status, mLanguage.equals("zh") ? "冲减" : "blanking");
                    }
                }
                if (item.settleflag.equals("3")) {
                    if (mLanguageBean != null && mLanguageBean.status_value.contains("#")) {
                        helper.setText(R.id.bill_status, mLanguageBean.status_value.split("#")[3]);
                    } else {
                        helper.setText(R.id.bill_status, mLanguage.equals("zh") ? "转账" : "transfer");
                    }
                }
            }
        };
        // The adapter starts empty; rows appear once requestSuccess calls set.
        listView.setAdapter(mAdapter);
    }

    private void requestBill() {
        // A new dialog is made for each request; it is shown in beforeRequest and dismissed on
        // completion or on error.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingMsg(MyApp.getLanguage().equals("zh") ? "正在获取数据..." : "requesting data...");

        RequestParams params = new RequestParams();
        params.add("mac", MyApp.getDeviceMac());
        params.add("unit", MyApp.getDeviceModel());  // 设备型号

        RetrofitManager.getInstance().getService()
                .getBillInfo(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<List<UserBill>>() {
                    @Override
                    public void beforeRequest() {
                        loadingDialog.show();
                    }

                    @Override
                    public void requestComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void requestSuccess(List<UserBill> data) {
                        // With no items a toast is shown and the total and list stay as they were.
                        if (data == null || data.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                            return;
                        }
                        // The total adds each item's money field, not the amount × price shown per
                        // row: money values "10.5" and "4.25" give 14.75.
                        double total = 0;
                        for (UserBill userBill : data) {
                            total += Double.parseDouble(userBill.money);
                        }
                        String t = String.valueOf(DataUtil.getDoublePointTwo(total));
                        // The language-row label is followed by ":" with no space, while the
                        // built-in labels carry their own separator.
                        bill_total.setText(mLanguageBean != null ? (mLanguageBean.total_consumption + ":" + t) : ((mLanguage.equals("zh") ? "消费总额：" : "Total: ") + t));
                        mAdapter.set(data);
                    }
                }));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是开机页面跳转进入，按返回键回到首页
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Only a boot entry overrides Back, opening the home page and finishing; in every
            // other case the default handling applies.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before the base class tears the activity down.
        mBootEnter = false;
        super.onDestroy();
    }
}
