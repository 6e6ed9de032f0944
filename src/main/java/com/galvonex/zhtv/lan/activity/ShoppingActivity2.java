/*
 * Shows a two-level shopping screen. Goods categories are fetched from the server into a top grid,
 * and selecting or clicking a category fetches its goods into a horizontal bottom row, with a
 * three-image preview of the focused good and its neighbours. Goods without specifications are
 * written straight into the local cart database, while goods with specifications open a choice
 * dialog. The cart dialog reads the database rows and lets the user tick unsubmitted rows, delete
 * one with a long press, clear all, or submit the ticked rows, which are then marked submitted in
 * the database. The counter, the total and the click-tracking fields are shared by these
 * listeners, and the language fields filled by queryLanguage decide every displayed text.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galvonex.zhtv.lan.R;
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
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.ChoiceGoodDialog;
import com.galvonex.zhtv.lan.widget.LoadingDialog;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 购物2 二级列表
 */
public class ShoppingActivity2 extends BaseActivity {
    private static final String TAG = "ShoppingActivity2";

    @BindView(R.id.gv_top_menu)
    GridView topGrid;
    @BindView(R.id.tv_shopping_cart)
    TextView tvCart;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.fl_shopping_cart)
    FrameLayout flCart;
    @BindView(R.id.shopping_bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.iv_shopping_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left_good)
    ImageView leftImage;
    @BindView(R.id.iv_middle_good)
    ImageView middleImage;
    @BindView(R.id.iv_right_good)
    ImageView rightImage;
    /**
     * Language code read from MyApp; each text choice compares it with "zh" and uses English for
     * any other value.
     */
    String mLanguage;
    /**
     * Localized cart labels from the language database; when this is null, the cart dialog falls
     * back to built-in Chinese or English strings.
     */
    ActivityLanguage.ShoppingActivityBean mLanguageBean;
    private QuickAdapter<GoodsType.ShopTypeBean> mTypeAdapter;
    /**
     * Number shown in tvOrderNum. queryOrder resets it to the database row count, each add
     * increments it, and clearing the cart sets it to zero.
     */
    private int mShoppingCartNum;
    /**
     * Running total that is reset and rebuilt from the unsubmitted rows each time the cart dialog
     * opens.
     */
    private float mTotalMoney;
    /**
     * Used with mClickPositions by the cart item click listener to tell a row's first click in the
     * current dialog from later clicks.
     */
    private boolean mFirstItemClick = true;//是否是第一次点击
    /**
     * Cart positions already clicked in the open dialog. It is cleared when the dialog opens, when
     * select-all turns on, and after a delete, because positions then shift.
     */
    List<Integer> mClickPositions = new ArrayList<>();//记录点击过项的索引
    /**
     * Set from the intent in init; only when it is true does the back key return to the home page.
     */
    private boolean mBootEnter;//是否属于设备开机进入
    private int mHomeId;//标识号
    private IntroduceAndHomeBean mConfigData;//配置

    /**
     * 查询语言
     */
    private void queryLanguage() {
        // Runs on a single background thread and assigns both language fields there; onSuccess
        // does nothing, so init carries on without waiting and the fields are set at some later
        // point.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                mLanguage = MyApp.getLanguage();
                mLanguageBean = ShoppingLanguageDbHelper.getInstance().query();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {

            }
        });
    }

    @Override
    public void init() {
        // Scene name passed by the caller is shown as the screen title.
        String sceneName = getIntent().getStringExtra(ConstantValue.KEY_SCENE);
        //开机进入，接收参数
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            // The home id defaults to -1 when the extra is missing; both home values are only read
            // when the boot flag is set.
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);//标识号
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);//配置
        }
        tvSceneName.setText(sceneName);
        // Order of start-up: schedule the language query, read the cart count synchronously from
        // the database, request the categories, then attach the listeners.
        queryLanguage();

        queryOrder();
        requestGoodType();
        initEvent();
    }

    private void queryOrder() {
        // Counts every cart row, submitted or not.
        mShoppingCartNum = ShoppingCartDbHelper.getInstance().queryAll().size();
        tvOrderNum.setText(String.valueOf(mShoppingCartNum));
    }

    private void requestGoodType() {
        // The request identifies the device by MAC and model and asks for method "category".
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "category");
        // Result arrives as JsonResult and is passed through the app's shared scheduler
        // transformer before the callback sees it.
        RetrofitManager.getInstance()
                .getService()
                .getGoodsType(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // A response that arrives after the activity is finishing or destroyed is
                        // dropped, since its views are no longer shown; isDestroyed needs API 17,
                        // hence the annotation.
                        if (isFinishing() || isDestroyed()) return;
                        // Only code 200 counts as success; any other code is shown in a toast, for
                        // example "Request error: 500".
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错: " + result.code : "Request error: " + result.code);
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "没有数据" : "No data");
                            return;
                        }
                        // data is a loosely typed object, so it is serialized back to JSON and
                        // parsed again into GoodsType; a null result means the shape did not
                        // match.
                        String jsonData = GsonUtil.toJson(data);
                        GoodsType type = GsonUtil.fromJson(jsonData, GoodsType.class);
                        if (type == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "数据格式异常！" : "Data format abnormal.");
                        } else {
                            updateUI(type);
                        }
                    }
                }));
    }

    /**
     * Background image loads through Glide, cropped to fill, with chat_bg shown if loading fails;
     * the category tabs are built only when shop_type has entries.
     */
    private void updateUI(GoodsType type) {
        //设置背景
        Glide.with(activity).load(UrlPathUtils.validateUrl(type.img))
                .error(R.drawable.chat_bg)
                .centerCrop()
                .into(ivBg);
        List<GoodsType.ShopTypeBean> list = type.shop_type;
        if (list == null || list.size() == 0) {
            showToastShort(mLanguage.equals("zh") ?
                    "没有数据" : "No data");
        } else {
            //初始化商品分类
            initTab(list);
        }
    }

    /*初始化商品类型*/
    private void initTab(List<GoodsType.ShopTypeBean> list) {
        // One column per category keeps all categories in a single row, e.g. four categories give
        // four columns.
        topGrid.setNumColumns(list.size());
        // Each grid cell shows only the category name; the adapter's data list is what
        // requestGoods later indexes by position.
        mTypeAdapter = new QuickAdapter<GoodsType.ShopTypeBean>(activity, R.layout.item_goods_type2, list) {

            @Override
            protected void convert(BaseAdapterHelper helper, GoodsType.ShopTypeBean item) {
                helper.setText(R.id.tv_good_type_name, item.name);
            }
        };
        topGrid.setAdapter(mTypeAdapter);
        // Moves focus into the grid so remote key navigation starts in the category row.
        topGrid.requestFocusFromTouch();
    }


    private void initEvent() {
        // Moving the selection with keys and clicking both load the goods for that position, so
        // each selection change starts a new request.
        topGrid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cart text becomes focusable once a category is chosen, so keys can move
                // focus to it.
                tvCart.setFocusable(true);
                tvCart.setFocusableInTouchMode(true);
                requestGoods(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        topGrid.setOnItemClickListener((parent, view, position, id) -> {
            tvCart.setFocusable(true);
            tvCart.setFocusableInTouchMode(true);
            requestGoods(position);
        });
        // The text and the frame both open the cart with a fresh read of every database row.
        tvCart.setOnClickListener(v -> {
            List<ShoppingCart> list = ShoppingCartDbHelper.getInstance().queryAll();
            showShoppingCartDialog(list);
        });
        flCart.setOnClickListener(v -> {
            List<ShoppingCart> list = ShoppingCartDbHelper.getInstance().queryAll();
            showShoppingCartDialog(list);
        });
    }

    /*获取商品列表*/
    private void requestGoods(int position) {
        // position indexes the same list given to initTab, and the category id is sent as the
        // "type" parameter.
        QuickAdapter<GoodsType.ShopTypeBean> adapter = mTypeAdapter;
        List<GoodsType.ShopTypeBean> dataList = adapter.getDataList();
        GoodsType.ShopTypeBean shopTypeBean = dataList.get(position);
        requestGoodList(shopTypeBean.id);

    }

    private void requestGoodList(String type) {
        // A new loading dialog per request, shown in beforeRequest and dismissed in
        // requestComplete.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingMsg(mLanguage.equals("zh") ? "正在获取数据..."
                : "Requesting data...");
        // Same device parameters as the category request, with method "article" and the category
        // id.
        RequestParams params = new RequestParams()
                .add("type", type)
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "article");
        RetrofitManager.getInstance()
                .getService()
                .getGoods(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        loadingDialog.show();
                    }

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void requestComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // Same closing check and response handling as the category request, but
                        // the parsed result is Goods.
                        if (isFinishing() || isDestroyed()) return;
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "请求出错: " + result.code : "Request error: " + result.code);
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "没有数据" : "No data");
                            return;
                        }
                        String jsonData = GsonUtil.toJson(data);
                        Goods goods = GsonUtil.fromJson(jsonData, Goods.class);
                        if (goods == null) {
                            showToastShort(mLanguage.equals("zh") ?
                                    "数据格式异常！" : "Data format abnormal.");
                        } else {
                            // goodsList may be null or empty; initBottomMenu then leaves the row
                            // and preview cleared.
                            List<Goods.GoodsListBean> list = goods.goodsList;
                            initBottomMenu(list);
                        }
                    }
                }));
    }

    /*初始化底部商品列表*/
    private void initBottomMenu(List<Goods.GoodsListBean> list) {
        //重置
        middleImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        // All three preview images and the old item views are reset before anything is rebuilt, so
        // an empty category leaves nothing from the previous one.
        leftImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        rightImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomMenu.removeAllViews();
        if (list == null || list.size() == 0) return;
        //展示第一个焦点
        onGoodChose(list, 0);
        // One animation instance is shared by every item: it scales from 1.0 to 1.05 around the
        // view's centre over 200 ms, and fillAfter keeps the item enlarged while it has focus.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(true);
        for (int i = 0; i < list.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_goods_list2, bottomMenu, false);
            ImageView ivImg = itemView.findViewById(R.id.iv_good_img);
            TextView tvPrice = itemView.findViewById(R.id.tv_good_price);
            TextView tvName = itemView.findViewById(R.id.tv_good_name);
            // Copy of the loop index for use inside the listeners.
            final int position = i;
            Goods.GoodsListBean bean = list.get(i);
            tvName.setText(bean.name);
            //单位后面的价格
            tvPrice.setText(String.valueOf(bean.currency + bean.price));
            String path = UrlPathUtils.validateUrl(bean.image);
            // Item thumbnail loads without the rounding used in the preview.
            Glide.with(this).load(path).into(ivImg);
            itemView.setFocusable(true);
            // Gaining focus enlarges the item and moves the preview to it; losing focus clears the
            // animation so the item returns to normal size.
            itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    itemView.startAnimation(scaleAnimation);
                    onGoodChose(list, position);
                } else {
                    itemView.clearAnimation();
                }
            });
            // Goods with no specification list are added directly; otherwise the user picks a
            // specification in the dialog.
            itemView.setOnClickListener(v -> {
                Goods.GoodsListBean bean1 = list.get(position);
                List<Goods.GoodsListBean.SpecificationBean> specification = bean1.specification;
                //判断此商品有无规格
                if (specification == null || specification.size() == 0) {
                    //添加到购物车
                    addShoppingCartFast(bean1);
                } else {
                    //展示规格
                    showChoiceDialog(bean1);
                }

            });
            // Each item is one sixth of the screen width, e.g. 1920 px gives 320 px, and fills the
            // row's height; the margins are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 30;
            layoutParams.topMargin = 20;
            layoutParams.bottomMargin = 20;
            bottomMenu.addView(itemView, layoutParams);
        }
    }

    /*展示选择商品的Dialog*/
    private void showChoiceDialog(Goods.GoodsListBean bean) {
        // The dialog gets the whole good and reports the chosen specification through the
        // listener.
        ChoiceGoodDialog dialog = new ChoiceGoodDialog(this, bean);
        dialog.setOnChoiceGoodsListener(spec -> {
            // Only the counter, the total and a toast are handled here; the specification's price
            // string is parsed, and an unparseable value adds 0.
            mShoppingCartNum++;
            tvOrderNum.setText(String.valueOf(mShoppingCartNum));
            float price = 0;
            try {
                price = Float.parseFloat(spec.price);
            } catch (Exception ignored) {
            }
            // mTotalMoney is rebuilt from the database when the cart dialog opens, so this
            // increase only lasts until then.
            mTotalMoney += price;
            showToastShort(mLanguage.equals("zh") ?
                    "已添加到购物车！" : "Added to shopping cart.");
        });
        dialog.show();
    }

    /**
     * Fills a three-slot preview: the middle shows the good at position, the left the previous
     * good, the right the next good, and a slot with no neighbour is transparent. With five goods,
     * position 0 gives transparent and item 1, position 4 gives item 3 and transparent, and
     * position 2 gives items 1 and 3.
     */
    private void onGoodChose(List<Goods.GoodsListBean> list, int position) {
        String path = list.get(position).image;
        //赋值
        if (list.size() == 1) {
            // A single good gets only the middle image, which also keeps the position-0 branch
            // from reading a next item that does not exist.
            Glide.with(this).load(UrlPathUtils.validateUrl(path))
                    .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                    .into(middleImage);
            leftImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            rightImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // The middle image is cropped and rounded by 8 dp on all corners; the side images are
            // rounded only on the corners that face the middle.
            Glide.with(this).load(UrlPathUtils.validateUrl(path))
                    .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                    .into(middleImage);
            // First item: there is no previous good, so only the right slot gets an image.
            if (position == 0) {
                //左侧设置透明
                leftImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置右侧
                String image = list.get(position + 1).image;
                Glide.with(this).load(UrlPathUtils.validateUrl(image))
                        .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0
                                , RoundedCornersTransformation.CornerType.LEFT))
                        .into(rightImage);
            } else if (position == list.size() - 1) {
                //最后一项
                String image = list.get(position - 1).image;
                // Last item: only the previous good is shown, and the right slot is cleared.
                Glide.with(this).load(UrlPathUtils.validateUrl(image))
                        .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0
                                , RoundedCornersTransformation.CornerType.RIGHT))
                        .into(leftImage);
                //右侧设置透明
                rightImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                //左侧
                String image1 = list.get(position - 1).image;
                // Inner item: both neighbours exist, so both slots are filled.
                Glide.with(this).load(UrlPathUtils.validateUrl(image1))
                        .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0
                                , RoundedCornersTransformation.CornerType.RIGHT))
                        .into(leftImage);

                //右侧
                String image2 = list.get(position + 1).image;
                Glide.with(this).load(UrlPathUtils.validateUrl(image2))
                        .transform(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0
                                , RoundedCornersTransformation.CornerType.LEFT))
                        .into(rightImage);
            }
        }
    }

    /*快速添加到购物车*/
    private void addShoppingCartFast(Goods.GoodsListBean bean) {
        // A good without specifications is stored with its own name and price as the specification
        // name and price, so the cart displays and totals the base price.
        ShoppingCart cart = new ShoppingCart();
        cart.goodId = bean.id;
        cart.goodName = bean.name;
        cart.goodImage = bean.image;
        cart.currency=bean.currency;
        cart.price = bean.price;
        cart.specName = bean.name;
        cart.specPrice = bean.price;
        cart.checked = true;//默认为可提交状态
        // The row is written to the database first, then the on-screen counter is increased by
        // one.
        ShoppingCartDbHelper.getInstance().insert(cart);
        mShoppingCartNum++;
        tvOrderNum.setText(String.valueOf(mShoppingCartNum));
        showToastShort(mLanguage.equals("zh") ?
                "已添加到购物车！" : "Added to shopping cart.");
    }

    /*遮罩显示购物车内的数据*/
    private void showShoppingCartDialog(List<ShoppingCart> srcList) {
        // Click tracking starts fresh for each opening of the dialog.
        mFirstItemClick = true;//默认为第一次点击
        // 清空点击项记录
        if (mClickPositions.size() > 0) {
            mClickPositions.clear();
        }
        // Inflated with no parent; the dialog supplies the size when the view is set as content.
        View view = inflater.inflate(R.layout.dialog_shopping_cart, null);
        ListView listView = view.findViewById(R.id.shopping_cart_list);
        CheckBox checkAll = view.findViewById(R.id.select_all);
        Button empty = view.findViewById(R.id.clear_shopping_cart);
        TextView totalPrice = view.findViewById(R.id.shopping_cart_total);
        Button btnSubmit = view.findViewById(R.id.submit_order);
        TextView title = view.findViewById(R.id.shopping_cart_title);
        TextView tipTotal = view.findViewById(R.id.tv_total_tip);
        TextView tipLongPress = view.findViewById(R.id.tv_tip_long_press);
        // Labels come from the language database when it has loaded; otherwise Chinese or English
        // is chosen by the language code.
        if (mLanguageBean != null) {
            title.setText(mLanguageBean.shopping_cart);
            tipTotal.setText(mLanguageBean.total);
            tipLongPress.setText(mLanguageBean.tip_long_press_ok);
            checkAll.setText(mLanguageBean.checkAll);
            empty.setText(mLanguageBean.empty_cart);
            btnSubmit.setText(mLanguageBean.submit);
        } else {
            title.setText(mLanguage.equals("zh") ?
                    "购物车" : "Shopping Cart");
            tipTotal.setText(mLanguage.equals("zh") ?
                    "合计：" : "Total: ");
            tipLongPress.setText(mLanguage.equals("zh") ?
                    "长按ok键可以删除订单" : "Long press ok to delete the order");
            checkAll.setText(mLanguage.equals("zh") ?
                    "全选" : "Check All");
            empty.setText(mLanguage.equals("zh") ?
                    "清空购物车" : "Clear Cart");
            btnSubmit.setText(mLanguage.equals("zh") ?
                    "提交订单" : "Submit Order");
        }
        //计算总的金额
        if (mTotalMoney > 0) {
            // Total restarts at zero each opening.
            mTotalMoney = 0;
        }
        // Only unsubmitted rows are summed and preset as checked; submitted rows are left as they
        // are. Rows priced 12.5 and 7.5 plus a submitted 30 give ￥20.0, and an unparseable price
        // counts as 0.
        for (ShoppingCart cart : srcList) {
            if (!cart.status) {
                //只计算未提交的订单
                float price = 0;
                try {
                    price = Float.parseFloat(cart.specPrice);
                } catch (Exception ignored) {
                }
                mTotalMoney += price;
                cart.setChecked(true); //默认处于选中状态
            }
        }
        // The total always shows the ￥ sign, whatever currency the rows carry.
        totalPrice.setText(String.valueOf("￥" + mTotalMoney));

        // The adapter is built over srcList, the same list the listeners below index by position.
        QuickAdapter cartAdapter = new QuickAdapter<ShoppingCart>(activity, R.layout.item_shopping_cart, srcList) {

            @Override
            protected void convert(BaseAdapterHelper helper, ShoppingCart item) {
                // Each row shows image, name, specification name and the row's own currency
                // followed by its specification price.
                helper.setImageUrl(R.id.shop_item_img, UrlPathUtils.validateUrl(item.goodImage));
                helper.setText(R.id.tv_shop_item_name, item.goodName);
                helper.setText(R.id.shop_item_specification_info, item.specName);
                //这里加单位
                helper.setText(R.id.shopping_cart_item_price,item.currency + item.specPrice);
                //商品当前的提交状态
                TextView statusTv = helper.getView(R.id.shop_goods_order_status);
                // Status text reads committed or uncommitted, from the language database when it
                // is loaded.
                if (mLanguageBean != null) {
                    //使用本地数据
                    statusTv.setText(item.status ? mLanguageBean.committed : mLanguageBean.unCommit);
                } else {
                    if (item.status) {
                        statusTv.setText(mLanguage.equals("zh") ?
                                "已提交" : "committed");
                    } else {
                        statusTv.setText(mLanguage.equals("zh") ?
                                "未提交" : "unCommit");
                    }
                }
                // The checkbox mirrors the row's checked flag and is hidden for submitted rows.
                CheckBox cb = helper.getView(R.id.cb_good);
                cb.setChecked(item.checked);
                //商品已提交状态则不可选中
                cb.setVisibility(item.status ? View.GONE : View.VISIBLE);
            }
        };
        listView.setAdapter(cartAdapter);
        // Holds the item click listener that is created and attached in the next statement.
        AdapterView.OnItemClickListener itemClickListener;
        //单项选择监听
        listView.setOnItemClickListener(itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Submitted rows ignore clicks, so their checked flag is never changed here.
                ShoppingCart cart = srcList.get(position);
                if (cart.status) {
                    //已提交状态不能进行选择
                    return;
                }
                // The ListView's own checked state for the row is read before it is compared with
                // the click record.
                boolean checked = listView.isItemChecked(position);
                // A position not yet in the record counts as a first click and is recorded; a
                // recorded position counts as a later click.
                if (!mClickPositions.contains(position)) {
                    mFirstItemClick = true;
                    mClickPositions.add(position);
                } else {
                    mFirstItemClick = false;
                }
                // Rows open with the cart flag checked while the ListView's state is separate; if
                // the ListView reports the row checked on its first click, it is forced to
                // unchecked, so the first click deselects a ticked row.
                if (checked && mFirstItemClick) {
                    mFirstItemClick = false;
                    listView.setItemChecked(position, false);
                }
                //获取选中项列表
                SparseBooleanArray states = listView.getCheckedItemPositions();
                // The ListView state for the row becomes the cart row's flag, and the list is
                // redrawn so the checkbox matches.
                boolean state = states.get(position);
                cart.setChecked(state);
                cartAdapter.notifyDataSetChanged();
                // Unchecking any row turns select-all off, which also runs the select-all
                // listener.
                if (!state) {
                    //如果有选中项为false，则取消全选
                    if (checkAll.isChecked()) {
                        checkAll.setChecked(false);
                    }
                }
                // Sums the price of every checked unsubmitted row; the text is rewritten on each
                // match, so it ends at the full sum, e.g. checked 10 and 5.5 give ￥15.5.
                boolean hasChecked = false;
                float money = 0;
                for (int i = 0; i < srcList.size(); i++) {
                    ShoppingCart cart1 = srcList.get(i);
                    if (cart1.status) continue;
                    if (cart1.checked) {
                        float price = 0;
                        try {
                            price = Float.parseFloat(cart1.specPrice);
                        } catch (Exception ignored) {
                        }
                        money += price;
                        totalPrice.setText(String.valueOf("￥" + money));
                    }
                    //查询是否有选中项，如果没有选中项则清空合计
                    hasChecked |= cart1.checked;
                }
                // No checked unsubmitted row leaves the total at ￥0.0.
                if (!hasChecked) {
                    totalPrice.setText("￥0.0");
                }
            }
        });
        //长按删除一个订单
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Confirmation texts come from the language database when loaded, else from the
                // language code.
                String tipText = mLanguageBean != null ?
                        mLanguageBean.tip_delect_order
                        : (mLanguage.equals("zh") ? "确定要删除订单吗？" : "Delete this order?");
                String okKey = mLanguageBean != null ?
                        mLanguageBean.ok_key_tip
                        : (mLanguage.equals("zh") ? "确定" : "YES");
                String cancelKey = mLanguageBean != null ?
                        mLanguageBean.cancel :
                        (mLanguage.equals("zh") ? "取消" : "NO");
                // The left button is the confirm choice; any other button only closes the dialog.
                Dialog dialog = SimpleDialog.builder(activity, tipText,
                        okKey, cancelKey, new YiBaseDialog.OnButtonClickListener2() {
                            @Override
                            public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btn) {
                                dialog.dismiss();
                                if (btn == YiBaseDialog.BtnType.LEFT) {
                                    //点击确定
                                    //删除 1.数据库 2.数据源 3. 刷新适配器
                                    ShoppingCart cart = srcList.get(position);
                                    // Deletes the database rows that match this good id and this
                                    // row's submitted state.
                                    ShoppingCartDbHelper.getInstance().deleteById(cart.goodId, cart.status);
                                    // The row is removed from the list the listeners index and
                                    // from the adapter, and the total is recomputed from the
                                    // remaining checked rows.
                                    srcList.remove(position);
                                    cartAdapter.remove(position);//刷新
                                    //刷新合计
                                    countTotalMoney(srcList, totalPrice);
                                    // 在列表刷新后记得清空选择记录
                                    if (mClickPositions.size() > 0) {
                                        // Positions after the removed row shift down by one, so
                                        // the old click record no longer matches the rows.
                                        mClickPositions.clear();
                                    }
                                }

                            }
                        });
                // Not cancelable, so only a button closes the confirmation.
                dialog.setCancelable(false);
                dialog.show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        //全选、全不选监听
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果全选，就清空点击项记录
                if (isChecked && mClickPositions.size() > 0) {
                    mClickPositions.clear();
                }
                float money = 0;
                for (int i = 0; i < srcList.size(); i++) {
                    ShoppingCart cart = srcList.get(i);
                    if (isChecked) {
                        cart.setChecked(true);
                    }
                    if (cart.status) continue;
                    if (cart.checked) {
                        float price = 0;
                        try {
                            price = Float.parseFloat(cart.specPrice);
                        } catch (Exception ignored) {
                        }
                        money += price;
                        totalPrice.setText(String.valueOf("￥" + money));
                    }
                }
                cartAdapter.notifyDataSetChanged();
            }
        });
        //清空购物车
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all is unchecked first, which runs its listener on the still-full list;
                // then the list, adapter, database, counter and total are all cleared.
                checkAll.setChecked(false);
                srcList.clear();
                cartAdapter.clear();
                ShoppingCartDbHelper.getInstance().deleteAll();
                tvOrderNum.setText("0");
                totalPrice.setText("￥0.0");
                mShoppingCartNum = 0;
            }
        });
        //提交订单
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits from the same list and adapter the dialog shows.
                submitOrder(srcList, cartAdapter);
            }
        });

        // The dialog is 700 dp wide and as tall as its content.
        Dialog dialog = new Dialog(activity, R.style.ShoppingCartDialog);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SizeUtils.dp2px(700f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, lp);
        dialog.show();
        //关闭时重新查询购物车数量
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                queryOrder();
            }
        });
    }

    /*提交订单*/
    private void submitOrder(List<ShoppingCart> srcList, QuickAdapter<ShoppingCart> adapter) {
        //判断一下购物车内有没有数据
        int size = srcList.size();
        // An empty cart stops before any request.
        if (size == 0) {
            showToastShort(mLanguage.equals("zh") ?
                    "没有订单哦，请先下单！" : "No orders to be submitted.");
            return;
        }
        //查询数据中是否没有未提交的订单，有则提示下单
        boolean isAllSubmitted = true;
        // tempList gathers rows that are checked and unsubmitted, while isAllSubmitted stays true
        // only if every row is already submitted.
        ArrayList<ShoppingCart> tempList = new ArrayList<>();
        for (int i = 0; i < srcList.size(); i++) {
            ShoppingCart cart = srcList.get(i);
            if (cart.checked && !cart.status) {
                tempList.add(cart);
            }
            isAllSubmitted &= cart.status;
        }
        // Three outcomes: every row submitted, no unsubmitted row ticked, or send; with one
        // submitted and two unticked unsubmitted rows, the second toast is shown.
        if (isAllSubmitted) {
            showToastShort(mLanguage.equals("zh") ?
                    "没有未提交的订单，请先下单！" : "No orders to be submitted.");
            return;
        }
        if (tempList.size() == 0) {
            showToastShort(mLanguage.equals("zh") ?
                    "请勾选未提交的订单！" : "Please check the unsubmitted orders.");
            return;
        }
        // Each order entry carries the good id as text, its name and its specification name, with
        // no price.
        Order order = new Order();
        ArrayList<Order.info> orderItem = new ArrayList<>();
        for (ShoppingCart cart : tempList) {
            Order.info info = new Order.info();
            info.setId(String.valueOf(cart.goodId));
            info.setName(cart.goodName);
            info.setSize(cart.specName);
            orderItem.add(info);
        }
        order.setOrders(orderItem);
        JSONObject object;
        RequestParams params = new RequestParams();
        try {
            // The order is turned into JSON by Gson, then parsed into a JSONObject that is sent as
            // the "order" parameter together with the device MAC and model.
            object = new JSONObject(GsonUtil.toJson(order));
            params.add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("order", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loading dialog created for this submit, shown in beforeRequest and dismissed when the
        // request completes or fails.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingMsg(mLanguage.equals("zh") ?
                "正在提交订单..." : "Please wait while the order is being submitted.");
        RetrofitManager.getInstance()
                .getService()
                .submitOrder(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {
                        loadingDialog.show();
                    }

                    @Override
                    public void requestError(String msg) {
                        showToastShort(msg);
                        // An error also dismisses the loading dialog, in addition to
                        // requestComplete.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void requestComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(ResponseBody result) {
                        if (isFinishing() || isDestroyed()) return;
                        String data;
                        try {
                            // The body is read as plain text, and only the exact text "200" means
                            // success; empty or any other text shows the failure toast.
                            data = result.string();
                            if (TextUtils.isEmpty(data)) {
                                showToastShort(mLanguage.equals("zh") ?
                                        "提交失败！" : "Submit failed");
                                return;
                            }
                            if (data.equals("200")) {
                                showToastShort(mLanguage.equals("zh") ?
                                        "提交成功！" : "Submit success");
                                //更新ui
                                for (int i = 0; i < srcList.size(); i++) {
                                    // Rows that are unsubmitted and still checked when the
                                    // response arrives are marked submitted in memory and in the
                                    // database, then the list is redrawn.
                                    ShoppingCart cart = srcList.get(i);
                                    if (!cart.status && cart.checked) {
                                        cart.setStatus(true);
                                        ShoppingCartDbHelper.getInstance().updateOrder(cart);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToastShort(mLanguage.equals("zh") ?
                                        "提交失败！" : "Submit failed");
                            }

                        } catch (IOException e) {
                            // A failure reading the body only prints the stack trace; no toast is
                            // shown.
                            e.printStackTrace();
                        }

                    }

                }));
    }

    /**
     * Applies the same total rule as the item click listener to the list after a delete. An empty
     * list shows ￥0.0, and submitted rows and unparseable prices add nothing.
     */
    final void countTotalMoney(List<ShoppingCart> srcList, TextView tvTotal) {
        if (srcList.size() == 0) {
            tvTotal.setText("￥0.0");
            return;
        }
        boolean hasChecked = false;
        float money = 0;
        for (int i = 0; i < srcList.size(); i++) {
            ShoppingCart cart1 = srcList.get(i);
            if (cart1.status) continue;
            if (cart1.checked) {
                float price = 0;
                try {
                    price = Float.parseFloat(cart1.specPrice);
                } catch (Exception ignored) {
                }
                money += price;
                tvTotal.setText(String.valueOf("￥" + money));
            }
            hasChecked |= cart1.checked;
        }
        //没有选中项则清空合计
        if (!hasChecked) {
            tvTotal.setText("￥0.0");
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_shopping2;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a boot entry, back opens the home page with the stored id and configuration,
        // finishes this screen and consumes the key; in any other case the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断是否是开机进入，back键返回到home图，并关闭此activity
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
