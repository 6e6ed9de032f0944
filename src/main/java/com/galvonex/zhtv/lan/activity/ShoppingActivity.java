/*
 * Runs a TV shopping screen: a category list drives a paged goods grid fetched from the server,
 * and picking a good adds it to a local cart database, either directly or through a specification
 * dialog. The cart dialog opens from the checkout label or the cart icon. In it the user can tick,
 * delete, clear and submit unsubmitted entries; the total is recomputed from each entry's
 * specPrice, and submitted status is written back to the database. init sets up the adapters and
 * listeners before the first category request, because the response callbacks fill the goods
 * adapter and create the type adapter that the list listeners read. A receiver registered between
 * onStart and onStop feeds the server time, which a once-a-minute task started in onResume shows
 * on the clock.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.GoodsTypeAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.Goods;
import com.galvonex.zhtv.lan.bean.GoodsType;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.Order;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;
import com.galvonex.zhtv.lan.greendao.helper.ShoppingCartDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.ShoppingLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.ChoiceGoodDialog;
import com.galvonex.zhtv.lan.widget.LoadingDialog;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingActivity extends BaseActivity {

    private static final String TAG = "ShoppingActivity";

    /**
     * Header views for the hotel logo, weather and clock, filled from init, updateWeatherState and
     * the repeating time task.
     */
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.tv_shopping_city)
    TextView tvCity;
    @BindView(R.id.tv_shopping_weather)
    TextView tvWeather;
    @BindView(R.id.tv_shopping_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_shopping_weather)
    ImageView ivWeatherIcon;
    @BindView(R.id.tv_shopping_system_time)
    TextView tvTime;
    /**
     * Background image, loaded from the img field of the category response.
     */
    @BindView(R.id.iv_shopping_bg)
    ImageView ivBg;
    /**
     * Shown through setEmptyView when a goods page comes back without items, and hidden again at
     * the start of every goods request.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Category list; selecting a row with the direction keys or clicking it reloads the grid from
     * page 1 of that category.
     */
    @BindView(R.id.lv_good_type)
    MemoryListView typeList;
    /**
     * Goods grid; selecting one of its last four items requests the next page.
     */
    @BindView(R.id.gv_good_list)
    GridView gridView;
    /**
     * Shows the telephone field of the category response.
     */
    @BindView(R.id.tv_tel_number)
    TextView tvTel;
    /**
     * Checkout label; it and the cart icon both open the same cart dialog.
     */
    @BindView(R.id.tv_order_check_out)
    TextView tvCheckOut;
    /**
     * Badge with the number of cart entries, counted from the database by queryOrder and raised
     * locally on each add.
     */
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivCart;
    /**
     * Key hint labels, filled by queryLanguage.
     */
    @BindView(R.id.tv_key_orientation_tip)
    TextView tvOrientationTip;
    @BindView(R.id.tv_key_ok_tip)
    TextView tvOkTip;
    @BindView(R.id.tv_key_back_tip)
    TextView tvBackTip;

    /**
     * Created in requestGoodType's success callback; requestGoods reads category ids from it, so
     * the category listeners depend on that response having arrived.
     */
    private GoodsTypeAdapter mTypeAdapter;
    private QuickAdapter<Goods.GoodsListBean> mGoodsAdapter;
    /**
     * Handle to the repeating clock task, so that onStop and onDestroy can cancel it; onResume
     * assigns a new one every time.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * Starts from the value saved in preferences and is then replaced by each time broadcast; the
     * clock shows it only while it is positive.
     */
    private long mServerTime;
    /**
     * Category id of the current grid, reused when loading further pages.
     */
    private String mTypeId;
    /**
     * Language code, compared with "zh" to choose Chinese or English text wherever the language
     * bean does not apply; set in queryLanguage and again in onResume.
     */
    String mLanguage;
    /**
     * Localized labels read from the database; when this is null, every label falls back to the
     * built-in strings.
     */
    ActivityLanguage.ShoppingActivityBean mLanguageBean;
    /**
     * Tells the cart item click handler whether the clicked row is being clicked for the first
     * time since the dialog opened.
     */
    private boolean mFirstItemClick = true;
    // 记录购物车中被点击过的item位置
    List<Integer> mClickPositions = new ArrayList<>();

    /**
     * Entry count shown on the badge.
     */
    private int mShoppingCartNum;
    /**
     * Current grid page; after each response the server's page field overwrites it.
     */
    private int mPageNum = 1;
    /**
     * Page size, sent as the limit parameter.
     */
    private int mPageSize = 20;
    /**
     * Page count from the last response; it is 0 until a response arrives, so no further page is
     * requested before then.
     */
    private int mTotalPage = 0;
    /**
     * Running cart total; it is reset and recomputed from unsubmitted entries each time the cart
     * dialog opens, and raised by each specification choice.
     */
    private float mTotalMoney;

    /**
     * Set from the launch intent; when true, the back key returns to the home page built from
     * mHomeId and mConfigData instead of using default handling.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    /**
     * Reads the saved server time, the language code and the language bean inside doInBackground,
     * then sets the key hint and checkout labels in onSuccess: from the bean when one exists,
     * otherwise from fixed strings.
     */
    private void queryLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                mServerTime = SPUtils.getInstance()
                        .getLong(ConstantValue.SERVER_TIME);
                mLanguage = MyApp.getLanguage();
                mLanguageBean =
                        ShoppingLanguageDbHelper.getInstance().query();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (null != mLanguageBean) {
                    tvOrientationTip.setText(mLanguageBean.orientation_key_tip);
                    tvOkTip.setText(mLanguageBean.ok_key_tip);
                    tvBackTip.setText(mLanguageBean.back_key_tip);
                    tvCheckOut.setText(mLanguageBean.check_out);
                } else {
                    // Any language code other than zh gets the English text.
                    tvOrientationTip.setText(mLanguage.equals("zh") ? "选择" : "selection");
                    tvOkTip.setText(mLanguage.equals("zh") ? "确定" : "confirm");
                    tvBackTip.setText(mLanguage.equals("zh") ? "返回" : "back");
                    tvCheckOut.setText(mLanguage.equals("zh") ? "结账" : "Check Out");
                }
            }
        });
    }

    /**
     * Each grid cell shows the good's image, its currency string directly followed by its price
     * string, and its name; the adapter starts empty and requestGoodList fills it.
     */
    private void initAdapter() {
        mGoodsAdapter = new QuickAdapter<Goods.GoodsListBean>(
                this, R.layout.item_goods_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, Goods.GoodsListBean item) {
                helper.setImageUrl(R.id.iv_good_img, item.image);
                helper.setText(R.id.tv_good_price, item.currency + item.price);
                helper.setText(R.id.tv_good_name, item.name);
            }
        };
        gridView.setAdapter(mGoodsAdapter);
    }

    /**
     * Registers every list, grid and button listener; each focus change or item click also makes
     * the checkout label focusable again.
     */
    private void initEvent() {
        typeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                requestGoods(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 确保结账按钮始终可以获取焦点
                tvCheckOut.setFocusable(true);
                tvCheckOut.setFocusableInTouchMode(true);
                requestGoods(position);
            }
        });
        typeList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 确保结账按钮始终可以获取焦点
                tvCheckOut.setFocusable(true);
                tvCheckOut.setFocusableInTouchMode(true);
            }
        });
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 确保结账按钮始终可以获取焦点
                tvCheckOut.setFocusable(true);
                tvCheckOut.setFocusableInTouchMode(true);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 确保结账按钮始终可以获取焦点
                tvCheckOut.setFocusable(true);
                tvCheckOut.setFocusableInTouchMode(true);

                // The position indexes the adapter's current data, which includes every page
                // appended so far.
                Goods.GoodsListBean goodsListBean = mGoodsAdapter.getDataList().get(position);
                List<Goods.GoodsListBean.SpecificationBean> specification = goodsListBean.specification;
                // A good whose specification list is null or empty goes straight into the cart;
                // any other good opens the specification dialog.
                if (null == specification || specification.size() == 0) {
                    addShoppingCartFast(goodsListBean);
                    return;
                }
                // 规格选择框弹窗
                showChoiceDialog(goodsListBean);
            }
        });
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection events on an empty grid do nothing.
                if (mGoodsAdapter.getCount() <= 0) {
                    return;
                }
                // 选中最后4项之内时加载下一页
                if (position >= mGoodsAdapter.getCount() - 4) {
                    // With 20 items loaded, selecting positions 16 to 19 reaches this check; no
                    // request is made once mPageNum has reached mTotalPage, for example page 3 of
                    // 3.
                    if (mPageNum >= mTotalPage) {
                        return;
                    }
                    // Moves to the next page before the request is sent; the response then sets
                    // mPageNum to the page the server reports.
                    mPageNum = ++mPageNum;
                    // 加载更多
                    requestGoodList(mTypeId, mPageNum, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 结账
        tvCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查询购物车中的订单
                List<ShoppingCart> shoppingCartList = ShoppingCartDbHelper.getInstance().queryAll();
                showShoppingCartDialog(shoppingCartList);
            }
        });
        // 购物车
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查询购物车中的订单
                List<ShoppingCart> shoppingCartList = ShoppingCartDbHelper.getInstance().queryAll();
                // 展示购物车列表
                showShoppingCartDialog(shoppingCartList);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping;
    }

    /**
     * Reads the logo URL and, only for a boot entry, the home style id and home configuration that
     * the back key uses later. It then sets up labels, the adapter and the listeners before
     * sending the first category request and counting the badge.
     */
    @Override
    public void init() {
        String hotelLogUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        loadImage(hotelLogUrl, ivLog);

        queryLanguage();
        // The goods adapter must exist before requestGoodType's response starts the first goods
        // load, because that load fills this adapter.
        initAdapter();
        initEvent();

        requestGoodType();

        // 查询购物车中的订单数量
        queryOrder();
    }

    /**
     * Cancels the clock task if onStop has not already done so, and clears the boot flag before
     * the base class tears down.
     */
    @Override
    protected void onDestroy() {
        mBootEnter = false;
        if (null != mWorkerTask && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
        super.onDestroy();
    }

    /**
     * After a boot entry, back opens the home page with the saved style id and configuration,
     * finishes this screen and consumes the key; in every other case the default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the language code, stores a location label in MyApp and requests weather in that
     * language. It shows the device clock at once, then starts a task that repeats every minute,
     * whose onSuccess shows mServerTime as HH:mm.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "在线购物" : "ShoppingActivity";
        queryWeatherInfo(mLanguage);
        tvTime.setText(DateUtil.getCurrentHourMinute());
        // 更新系统时间
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask = new ThreadUtils
                .SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // No background work; the task exists only for its periodic onSuccess.
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // Until a positive server time is known, the clock keeps the device time that was
                // set earlier.
                if (mServerTime > 0 && null != tvTime) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                }
            }
        }, 1, TimeUnit.MINUTES);
    }

    /**
     * The receiver is registered here so that it pairs with the unregister call in onStop;
     * returning to the screen passes through onStart again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 注册广播监听服务器时间
        registerTimeChangeReceiver();
    }

    /**
     * The filter matches only the server time action that mReceiver handles.
     */
    private void registerTimeChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Undoes onStart's registration and stops the clock task; onStart and onResume restore both
     * when the screen comes back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
        if (null != mWorkerTask && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    /**
     * Fills the city, weather and temperature labels with the given strings.
     */
    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
    }

    /**
     * Keeps mServerTime current from broadcasts. An intent whose time extra is missing or 0 makes
     * the clock show the device time at once, while a non-zero value only appears at the next
     * minute tick.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                // Skips the update when the clock view is not bound.
                if (null == tvTime) {
                    return;
                }
                long extra = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                if (extra != 0) {
                    mServerTime = extra;
                } else {
                    tvTime.setText(DateUtil.getCurrentHourMinute());
                }
            }
        }
    };

    /**
     * Requests the category list for this device's MAC and model. On a 200 result it shows the
     * phone number and background, installs the category adapter and loads page 1 of the first
     * category.
     */
    private void requestGoodType() {
        RetrofitManager.getInstance()
                .getService()
                .getGoodsType(new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "category"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String error) {
                        showToastShort(error);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        Log.d(TAG, "requestGoodType: " + result.toString());
                        // A response that arrives while the screen is finishing or destroyed is
                        // dropped, so no view is touched after teardown begins.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (200 != result.code) {
                            showToastShort((mLanguage.equals("zh") ? "请求出错: " : "Request error: ") + result.code);
                            return;
                        }
                        Object data = result.data;
                        if (null == data) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        // Turning data back into JSON and parsing that as GoodsType converts the
                        // generic data object into the typed bean; a null result is reported as a
                        // format error.
                        GoodsType goodsType = GsonUtil.fromJson(GsonUtil.toJson(data), GoodsType.class);
                        if (null == goodsType) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        tvTel.setText(goodsType.telephone);
                        Glide.with(activity)
                                .load(UrlPathUtils.validateUrl(goodsType.img))
                                .error(R.drawable.local_movie_bg)
                                .centerCrop()
                                .into(ivBg);
                        List<GoodsType.ShopTypeBean> shopTypeList = goodsType.shop_type;
                        if (null == shopTypeList) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                        } else {
                            // An empty category list still installs the adapter and takes focus,
                            // but no goods request is sent, so the grid stays as it was.
                            if (shopTypeList.size() == 0) {
                                showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            } else {
                                // 默认加载第一项数据
                                requestGoodList((mTypeId = shopTypeList.get(0).id), (mPageNum = 1), false);
                            }
                            mTypeAdapter = new GoodsTypeAdapter(activity, shopTypeList);
                            typeList.setAdapter(mTypeAdapter);
                            // Focus moves to the category list so that remote navigation starts
                            // there.
                            typeList.requestFocus();
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * Fetches one page of a category. The loading dialog opens in beforeRequest and closes in
     * requestComplete, and isLoadMore decides whether the page is appended to the grid or replaces
     * its contents.
     */
    private void requestGoodList(String typeId, int pageId, boolean isLoadMore) {
        tvNoData.setVisibility(View.GONE);
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setLoadingMsg(mLanguage.equals("zh") ? "正在获取数据..." : "Requesting data...");
        RetrofitManager.getInstance()
                .getService()
                .getGoods(new RequestParams()
                        .add("type", typeId)
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "article")
                        .add("page", pageId)
                        .add("limit", mPageSize)
                )
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        dialog.show();
                    }

                    @Override
                    public void requestComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void requestError(String error) {
                        showToastShort(error);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        Log.d(TAG, "requestGoodList: " + result.toString());
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (200 != result.code) {
                            showToastShort((mLanguage.equals("zh") ? "请求出错: " : "Request error: ") + result.code);
                            return;
                        }
                        Object data = result.data;
                        // Without data, a first-page request empties the grid while a load-more
                        // request keeps the pages already shown; both cases show the no-data text.
                        if (null == data) {
                            if (!isLoadMore) {
                                mGoodsAdapter.clear();
                            }
                            setEmptyView();
                            return;
                        }
                        Goods goods = GsonUtil.fromJson(GsonUtil.toJson(data), Goods.class);
                        if (null == goods) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        // The server's page and pages values become the paging state, so the next
                        // load more continues from what the server reported.
                        mPageNum = goods.page;
                        mTotalPage = goods.pages;
                        List<Goods.GoodsListBean> goodsList = goods.goodsList;
                        if (null == goodsList || goodsList.size() == 0) {
                            if (!isLoadMore) {
                                mGoodsAdapter.clear();
                            }
                            setEmptyView();
                            return;
                        }
                        // Removes the empty view now that the page has items.
                        gridView.setEmptyView(null);
                        if (isLoadMore) {
                            mGoodsAdapter.addAll(goodsList);
                        } else {
                            mGoodsAdapter.set(goodsList);
                        }
                    }
                }));
    }

    /**
     * Making tvNoData the grid's empty view keeps it visible for as long as the adapter has no
     * items.
     */
    private void setEmptyView() {
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(mLanguage.equals("zh") ? "未找到相关内容" : "No data");
        gridView.setEmptyView(tvNoData);
    }

    /**
     * Switches the grid to the category at the given list position, starts again from page 1 and
     * replaces the grid contents.
     */
    private void requestGoods(int position) {
        String typeId = mTypeAdapter.getDataList().get(position).id;
        mTypeId = typeId;
        mPageNum = 1;
        requestGoodList(typeId, mPageNum, false);
    }

    /**
     * 快速添加购物车，无规格
     */
    private void addShoppingCartFast(Goods.GoodsListBean goodsListBean) {
        // 将商品加入到购物车
        ShoppingCart shoppingCart = new ShoppingCart();
        // Copies id, name, image and currency from the good; checked is set true so that the cart
        // total and submitOrder include the entry.
        shoppingCart.goodId = goodsListBean.id;
        shoppingCart.goodName = goodsListBean.name;
        shoppingCart.goodImage = goodsListBean.image;
        shoppingCart.currency = goodsListBean.currency;
        // 商品的价格存于两个字段中
        String price = goodsListBean.price;
        shoppingCart.price = price;
        // specPrice is the field that every total and the cart row's price text read, so a good
        // without specifications uses its plain price there.
        shoppingCart.specPrice = price;
        shoppingCart.checked = true;
        ShoppingCartDbHelper.getInstance().insert(shoppingCart);
        // Raises the badge locally without querying; queryOrder recounts from the database when
        // the cart dialog closes.
        tvOrderNum.setText(String.valueOf(++mShoppingCartNum));
        showToastShort(mLanguage.equals("zh") ? "已添加到购物车！" : "Added to shopping cart.");
    }

    /**
     * 计算商品总价
     */
    final void countTotalMoney(List<ShoppingCart> shoppingCartList, TextView tvTotalMoney) {
        // Sums specPrice over entries that are unsubmitted and checked, with an unparseable price
        // counted as 0. The label is rewritten after each added entry, so it ends with the full
        // sum; for example, checked unsubmitted prices "12.5" and "x" plus a submitted "30" give
        // ￥12.5. An empty list shows ￥0.0 at once.
        if (shoppingCartList.size() == 0) {
            tvTotalMoney.setText("￥0.0");
            return;
        }
        float totalMoney = 0;
        boolean hasChecked = false;
        for (int i = 0; i < shoppingCartList.size(); i++) {
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            if (shoppingCart.status) {
                // 已提交的订单不需要加入计价
                continue;
            }

            // 删除订单后需要重新计算总价，只计算选中的
            if (!shoppingCart.checked) {
                continue;
            }
            hasChecked = true;
            String specPrice = shoppingCart.specPrice;
            float price = 0.0f;
            try {
                price = Float.parseFloat(specPrice);
            } catch (Exception e) {
            }
            totalMoney += price;
            tvTotalMoney.setText(String.valueOf("￥" + totalMoney));
        }
        if (!hasChecked) {
            // 没有选中任何未提交的订单时总价置为0
            tvTotalMoney.setText("￥0.0");
        }
    }

    /**
     * 商品选择框
     */
    private void showChoiceDialog(Goods.GoodsListBean goodsListBean) {
        // When the dialog reports a chosen specification, the badge goes up by one and the parsed
        // specification price, or 0 if it cannot be parsed, is added to mTotalMoney; this callback
        // writes nothing to the cart database itself.
        ChoiceGoodDialog choiceGoodDialog = new ChoiceGoodDialog(this, goodsListBean);
        choiceGoodDialog.setOnChoiceGoodsListener(new ChoiceGoodDialog.OnChoiceGoodsListener() {
            @Override
            public void onChoiceGoods(Goods.GoodsListBean.SpecificationBean specificationBean) {
                // 商品总数+1
                tvOrderNum.setText(String.valueOf(++mShoppingCartNum));
                String specPrice = specificationBean.price;
                float price = 0.0f;
                try {
                    price = Float.parseFloat(specPrice);
                } catch (Exception e) {
                }
                // 手动计算总价
                mTotalMoney += price;
                showToastShort(mLanguage.equals("zh") ? "已添加到购物车！" : "Added to shopping cart.");
            }
        });
        choiceGoodDialog.show();
    }

    /**
     * 购物车/结账
     */
    private void showShoppingCartDialog(List<ShoppingCart> shoppingCartList) {
        // Each opening starts a fresh click history, so every row counts as not yet clicked.
        mFirstItemClick = true;
        if (mClickPositions.size() > 0) {
            mClickPositions.clear();
        }
        View inflate = inflater.inflate(R.layout.dialog_shopping_cart, null);
        ListView lvShoppingCart = inflate.findViewById(R.id.shopping_cart_list);
        CheckBox cbShoppingCart = inflate.findViewById(R.id.select_all);
        Button btnClearShoppingCart = inflate.findViewById(R.id.clear_shopping_cart);
        TextView tvTotalMoney = inflate.findViewById(R.id.shopping_cart_total);
        Button btnSubmitOrder = inflate.findViewById(R.id.submit_order);
        TextView shoppingCartTitle = inflate.findViewById(R.id.shopping_cart_title);
        TextView tvTotalTip = inflate.findViewById(R.id.tv_total_tip);
        TextView tvTipDeleteWay = inflate.findViewById(R.id.tv_tip_long_press);
        // Dialog labels come from the language bean when present, otherwise from the zh or English
        // fallback strings.
        if (null != mLanguageBean) {
            shoppingCartTitle.setText(mLanguageBean.shopping_cart);
            tvTotalTip.setText(mLanguageBean.total);
            tvTipDeleteWay.setText(mLanguageBean.tip_long_press_ok);
            cbShoppingCart.setText(mLanguageBean.checkAll);
            btnClearShoppingCart.setText(mLanguageBean.empty_cart);
            btnSubmitOrder.setText(mLanguageBean.submit);
        } else {
            shoppingCartTitle.setText(mLanguage.equals("zh") ? "购物车" : "Shopping Cart");
            tvTotalTip.setText(mLanguage.equals("zh") ? "合计：" : "Total: ");
            tvTipDeleteWay.setText(mLanguage.equals("zh") ? "长按ok键可以删除订单" : "Long press ok to delete the order");
            cbShoppingCart.setText(mLanguage.equals("zh") ? "全选" : "Check All");
            btnClearShoppingCart.setText(mLanguage.equals("zh") ? "清空购物车" : "Clear Cart");
            btnSubmitOrder.setText(mLanguage.equals("zh") ? "提交订单" : "Submit Order");
        }

        // 计算用户下过的单总金额，需要重新计算
        if (mTotalMoney > 0) {
            mTotalMoney = 0;
        }
        // Every unsubmitted entry is ticked and added to the total, so the dialog opens with all
        // of them selected; for example, unsubmitted "10" and "5.5" with a submitted "8" show
        // ￥15.5.
        for (ShoppingCart shoppingCart : shoppingCartList) {
            // 只计算没有提交的购物车订单
            if (shoppingCart.status) {
                continue;
            }
            String price = shoppingCart.specPrice;
            float p = 0;
            try {
                p = Float.parseFloat(price);
            } catch (Exception e) {
            }
            mTotalMoney += p;
            shoppingCart.setChecked(true);
        }
        tvTotalMoney.setText(String.valueOf("￥" + mTotalMoney));
        // Each row shows image, name, specification name, currency followed by specPrice, and a
        // committed or uncommitted status. Submitted rows hide their checkbox, and the checkbox
        // shows the entry's checked flag.
        QuickAdapter<ShoppingCart> cartAdapter = new QuickAdapter<ShoppingCart>(activity,
                R.layout.item_shopping_cart, shoppingCartList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ShoppingCart item) {
                helper.setImageUrl(R.id.shop_item_img, item.goodImage);
                helper.setText(R.id.tv_shop_item_name, item.goodName);
                helper.setText(R.id.shop_item_specification_info, item.specName);
                helper.setText(R.id.shopping_cart_item_price, item.currency + item.specPrice);
                TextView tvOrderStatus = helper.getView(R.id.shop_goods_order_status);
                if (null != mLanguageBean) {
                    tvOrderStatus.setText(item.status ? mLanguageBean.committed : mLanguageBean.unCommit);
                } else {
                    if (item.status) {
                        tvOrderStatus.setText(mLanguage.equals("zh") ? "已提交" : "committed");
                    } else {
                        tvOrderStatus.setText(mLanguage.equals("zh") ? "未提交" : "unCommit");
                    }
                }
                CheckBox checkBox = helper.getView(R.id.cb_good);
                checkBox.setChecked(item.checked);
                checkBox.setVisibility(item.status ? View.GONE : View.VISIBLE);
            }
        };
        lvShoppingCart.setAdapter(cartAdapter);
        // Keeps each entry's checked flag in step with the list's own checked state and recomputes
        // the total; clicks on submitted rows are ignored.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShoppingCart shoppingCart = shoppingCartList.get(position);
                if (shoppingCart.status) {
                    return;
                }
                boolean constainKey = lvShoppingCart.isItemChecked(position);
                // 记录该项是否为第一次点击
                if (!mClickPositions.contains(position)) {
                    mFirstItemClick = true;
                    mClickPositions.add(position);
                } else {
                    mFirstItemClick = false;
                }
                // On the first click of a row in this session, a row that the list reports as
                // checked is unchecked, so that click turns off an entry that opened ticked.
                if (constainKey && mFirstItemClick) {
                    // 第一次点击原始状态已经是被选中的，设置其为未选中
                    mFirstItemClick = false;
                    lvShoppingCart.setItemChecked(position, false);
                }
                // The list's checked state for the row becomes the entry's checked flag; unticking
                // any row also clears the select-all box.
                boolean goodChecked = lvShoppingCart.getCheckedItemPositions().get(position);
                shoppingCart.setChecked(goodChecked);
                cartAdapter.notifyDataSetChanged();
                if (!goodChecked && cbShoppingCart.isChecked()) {
                    cbShoppingCart.setChecked(false);
                }

                // 手动计算目前购物车被选中的商品总价
                float totalMoney = 0.0f;
                boolean hasChecked = false;
                // Uses the same summing rule as countTotalMoney: only unsubmitted checked entries
                // count, and unparseable prices count as 0.
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    ShoppingCart sc = shoppingCartList.get(i);
                    if (sc.status) {
                        continue;
                    }
                    if (sc.checked) {
                        String specPrice = sc.specPrice;
                        float price = 0.0f;
                        try {
                            price = Float.parseFloat(specPrice);
                        } catch (Exception e) {
                        }
                        totalMoney += price;
                        tvTotalMoney.setText("￥" + totalMoney);
                    }
                    hasChecked = (hasChecked || sc.checked);
                }
                if (!hasChecked) {
                    // 没有选中任何订单的时候列表总价需要置为0
                    tvTotalMoney.setText("￥0.0");
                }
            }
        };
        lvShoppingCart.setOnItemClickListener(itemClickListener);
        // A long press asks for confirmation, using bean text or the fallback strings; the dialog
        // cannot be cancelled, so one of its buttons must be pressed, and returning true consumes
        // the long press.
        lvShoppingCart.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String dialogContent = mLanguageBean != null ? mLanguageBean.tip_delect_order : (mLanguage.equals("zh") ? "确定要删除订单吗？" : "Delete this order?");
                String yesText = mLanguageBean != null ? mLanguageBean.ok_key_tip : (mLanguage.equals("zh") ? "确定" : "YES");
                String noText = mLanguageBean != null ? mLanguageBean.cancel : (mLanguage.equals("zh") ? "取消" : "NO");
                Dialog dialog = SimpleDialog.builder(activity,
                        dialogContent,
                        yesText,
                        noText,
                        new YiBaseDialog.OnButtonClickListener2() {
                            @Override
                            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                                dialog.dismiss();
                                // Only the LEFT button deletes: the entry is removed from the
                                // database by good id and status, then from the list and the
                                // adapter, and the total is recomputed from what remains.
                                if (type == YiBaseDialog.BtnType.LEFT) {
                                    ShoppingCart shoppingCart = shoppingCartList.get(position);
                                    ShoppingCartDbHelper.getInstance().deleteById(shoppingCart.goodId, shoppingCart.status);
                                    shoppingCartList.remove(position);
                                    cartAdapter.remove(position);
                                    countTotalMoney(shoppingCartList, tvTotalMoney);
                                    // Rows after the removed one move up by one position, so the
                                    // recorded click history no longer matches them and is
                                    // discarded.
                                    if (mClickPositions.size() > 0) {
                                        mClickPositions.clear();
                                    }
                                }
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
                return true;
            }
        });
        // Ticking select-all marks every entry checked and forgets the click history, while
        // unticking it leaves the entries' flags as they are. In both cases the total is summed
        // from unsubmitted checked entries and the rows are redrawn.
        cbShoppingCart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mClickPositions.size() > 0) {
                    mClickPositions.clear();
                }

                float totalMoney = 0.0f;
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    ShoppingCart shoppingCart = shoppingCartList.get(i);
                    if (isChecked) {
                        shoppingCart.setChecked(true);
                    }
                    if (shoppingCart.status) {
                        continue;
                    }
                    if (shoppingCart.checked) {
                        String specPrice = shoppingCart.specPrice;
                        float price = 0.0f;
                        try {
                            price = Float.parseFloat(specPrice);
                        } catch (Exception e) {
                        }
                        totalMoney += price;
                        tvTotalMoney.setText(String.valueOf("￥" + totalMoney));
                    }
                }

                cartAdapter.notifyDataSetChanged();
            }
        });
        // 清空购物车
        btnClearShoppingCart.setOnClickListener(new View.OnClickListener() {
            // Unticking select-all first runs its listener over the still-full list; after that,
            // the list, adapter and database are emptied, and the badge, total and counter all go
            // back to zero.
            @Override
            public void onClick(View v) {
                cbShoppingCart.setChecked(false);
                shoppingCartList.clear();
                cartAdapter.clear();
                ShoppingCartDbHelper.getInstance().deleteAll();
                // 清空购物车需要同时重置状态
                tvOrderNum.setText("0");
                tvTotalMoney.setText("￥0.0");
                mShoppingCartNum = 0;
            }
        });
        // 提交订单
        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(shoppingCartList, cartAdapter);
            }
        });
        // The dialog width comes from the px1200 dimension; its height wraps the content.
        final Dialog cartListDialog = new Dialog(activity, R.style.ShoppingCartDialog);
        int width = activity.getResources().getDimensionPixelSize(R.dimen.px1200);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        cartListDialog.setContentView(inflate, layoutParams);
        cartListDialog.show();
        // Closing the dialog recounts the badge from the database, so the badge reflects any
        // deletions or clearing done inside it.
        cartListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 重新统计购物车中的订单数量
                queryOrder();
            }
        });
    }

    /**
     * Sends the checked, unsubmitted entries as one order; a plain-text reply of "200" marks them
     * submitted, both locally and in the database.
     */
    private void submitOrder(List<ShoppingCart> shoppingCartList, QuickAdapter<ShoppingCart> cartAdapter) {
        int size = shoppingCartList.size();
        // An empty cart is reported and nothing is sent.
        if (size == 0) {
            showToastShort(mLanguage.equals("zh") ? "没有订单哦，请先下单！" : "No orders to be submitted.");
            return;
        }
        ArrayList<ShoppingCart> cartList = new ArrayList<>();
        boolean allCommitted = true;
        for (int i = 0; i < shoppingCartList.size(); i++) {
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            if (shoppingCart.checked && !shoppingCart.status) {
                // 获取未提交的订单(没提交的订单默认是选中的状态)
                cartList.add(shoppingCart);
            }
            // allCommitted stays true only when every entry is submitted. For example, one
            // submitted entry and one unsubmitted unchecked entry give allCommitted false and an
            // empty cartList, which leads to the please-check message.
            allCommitted = (allCommitted && shoppingCart.status);
        }
        if (allCommitted) {
            showToastShort(mLanguage.equals("zh") ? "没有未提交的订单，请先下单！" : "No orders to be submitted.");
            return;
        }
        if (cartList.size() == 0) {
            showToastShort(mLanguage.equals("zh") ? "请勾选未提交的订单！" : "Please check the unsubmitted orders.");
            return;
        }
        Order order = new Order();
        ArrayList<Order.info> infoList = new ArrayList<>();
        // Each order line carries the good id as a string and the name; size is set only when the
        // entry has a non-empty specification name.
        for (ShoppingCart cart : cartList) {
            Order.info info = new Order.info();
            info.setId(String.valueOf(cart.goodId));
            info.setName(cart.goodName);
            if (!TextUtils.isEmpty(cart.specName)) {
                info.setSize(cart.specName);
            }
            infoList.add(info);
        }
        order.setOrders(infoList);
        RequestParams params = new RequestParams();
        try {
            // The order is serialized with Gson and parsed into a JSONObject, which becomes the
            // order parameter along with the MAC and model.
            JSONObject parseObject = new JSONObject(GsonUtil.toJson(order));
            Log.d(TAG, "submitOrder: " + parseObject.toString());
            params.add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("order", parseObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingMsg(mLanguage.equals("zh") ? "正在提交订单..." : "Please wait while the order is being submitted.");
        RetrofitManager.getInstance().getService().submitOrder(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {
                        loadingDialog.show();
                    }

                    @Override
                    public void requestComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void requestError(String error) {
                        showToastShort(error);
                        loadingDialog.dismiss();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(ResponseBody data) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        try {
                            // The body is read once as text and compared with "200"; empty or any
                            // other text is reported as a failure and changes nothing.
                            String orderCode = data.string();
                            if (TextUtils.isEmpty(orderCode)) {
                                showToastShort(mLanguage.equals("zh") ? "提交失败！" : "Submit failed");
                                return;
                            }
                            if (orderCode.equals("200")) {
                                showToastShort(mLanguage.equals("zh") ? "提交成功！" : "Submit success");
                                // Entries that are still checked and unsubmitted when the reply
                                // arrives are marked submitted and saved through updateOrder; the
                                // refresh then shows them as committed, with their checkbox
                                // hidden.
                                for (int i = 0; i < shoppingCartList.size(); i++) {
                                    // 更改购物车的订单状态
                                    ShoppingCart shoppingCart = shoppingCartList.get(i);
                                    if (shoppingCart.status) {
                                        continue;
                                    }
                                    if (shoppingCart.checked) {
                                        shoppingCart.setStatus(true);
                                        ShoppingCartDbHelper.getInstance().updateOrder(shoppingCart);
                                    }
                                }
                                cartAdapter.notifyDataSetChanged();
                            } else {
                                showToastShort(mLanguage.equals("zh") ? "提交失败！" : "Submit failed");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 查询用户下的订单总数
     */
    private void queryOrder() {
        // The badge counts every stored entry, submitted ones included, and mShoppingCartNum is
        // reset to that number so later local increments start from the stored count.
        List<ShoppingCart> shoppingCartList = ShoppingCartDbHelper.getInstance().queryAll();
        mShoppingCartNum = shoppingCartList.size();
        tvOrderNum.setText(String.valueOf(mShoppingCartNum));
    }
}
