/*
 * Shows a two-level introduction screen: a horizontal menu of categories and, for the chosen
 * category, a vertical list of entries whose selected entry sets the text and a rotating image.
 * init requests the categories. Their success builds the menu and calls updateSubMenu(0), which
 * requests that category's entries; that success fills the list and starts the image cycle through
 * loadIntroduceImage(0). A Handler drives the loop: MSG_SWITCH_IMAGE steps through mImageUrls
 * every 20 seconds and, after the last image, moves to the next entry. The next entry is then
 * selected through MSG_SWITCH_SUB_ITEM. Images are read from a local cache folder when present;
 * otherwise they load from the network and are downloaded for later.
 */
package com.galvonex.zhtv.lan.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce2Adapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.IntroduceType;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherIntroduce2Activity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_introduce_img)
    ImageView introduceImage;
    @BindView(R.id.lv_sub_menu)
    ListView listView;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduce;
    @BindView(R.id.recyclerView)
    TvRecyclerView recyclerView;

    private static final String TAG = "OtherIntroduce2";
    /**
     * Milliseconds each introduction image stays on screen before MSG_SWITCH_IMAGE shows the next
     * one.
     */
    private static final long IMAGE_DURATION = 20 * 1000;

    /**
     * Replaced by the selected entry's own list in loadIntroduceImage; when that entry's list is
     * null the previous entry's URLs stay in place.
     */
    private List<String> mImageUrls = new ArrayList<>();   //图片链接
    /**
     * Index into mImageUrls; set back to 0 when a new entry loads and when the cycle wraps past
     * the last image.
     */
    private int mCurrentImageIndex;   //当前显示图片的索引
    /**
     * Set by the list's selection listener and advanced by switchSubItemCircular, so the automatic
     * cycle continues from the row the user last picked.
     */
    private int mSubItemIndex;   //右侧列表项的索引

    private QuickAdapter<IntroduceDetail2.IntroductionBean> mSubMenuAdapter;

    private OtherIntroduce2Adapter mMenuAdapter;
    /**
     * Category list from the type request; null until it succeeds, and updateSubMenu and
     * switchSubItemCircular do nothing while it is null or empty.
     */
    private List<IntroduceType.IntroductionTypeBean> mTypeList;

    private String mLanguage;
    /**
     * True when the launch intent carries FLAG_BOOT_ENTER; then the back key calls backToHomePage
     * with mHomeId and mConfigData before finishing.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    //消息用于轮播当前的介绍图片和切换右侧列表项
    private static final int MSG_SWITCH_SUB_ITEM = 1;
    private static final int MSG_SWITCH_IMAGE = 2;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SWITCH_SUB_ITEM:
                    // Moves the list selection only when there is more than one entry and the
                    // index is valid; with a single entry the same row stays selected.
                    if (listView != null && mSubMenuAdapter != null &&
                            mSubMenuAdapter.getDataList().size() > 1 &&
                            mSubItemIndex >= 0) {
                        listView.setSelection(mSubItemIndex);
                    }
                    // Makes sure an image switch is pending after an entry switch without queueing
                    // a second one. After a D-pad pause, this is what restarts the 20-second image
                    // timer.
                    if (!mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                        mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
                    }
                    break;
                case MSG_SWITCH_IMAGE:
                    switchIntroduceImageCircular();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; it has no override
            // here, so the messages are handled only in this callback.
            return false;
        }
    });

    @Override
    public void init() {
        // The home style and config are read only for a boot launch; otherwise mHomeId stays 0 and
        // mConfigData stays null, and neither is used.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "其他介绍风格2" : "OtherIntroduceStyle2";
        // The category request answers through a callback. Its content request later calls
        // mSubMenuAdapter.set, so the sub-menu adapter set up two lines below must exist by then.
        requestIntroduceType();
        initEvents();
        initSubMenuAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "其他介绍V2";
        reportOperate(4, "其他介绍V2", 2);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce2;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mBootEnter = false;

        // Drops every pending switch message so the timed loop cannot touch views after the
        // activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initEvents() {
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView tvRecyclerView, View view, int i) {

            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View view, int position) {

                // Selecting or clicking a category shows its background at once and requests its
                // entries. The content success handler then loads the same background again by
                // matching the category id.
                loadImageOrCache(mMenuAdapter.getDataList().get(position).image, ivBg);

                updateSubMenu(position);
            }

            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View view, int position) {

                loadImageOrCache(mMenuAdapter.getDataList().get(position).image, ivBg);

                updateSubMenu(position);

            }
        });


        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Remembering the row here lets MSG_SWITCH_SUB_ITEM and switchSubItemCircular
                // carry on from the user's choice.
                mSubItemIndex = position;
                tvIntroduce.setText(mSubMenuAdapter.getDataList().get(position).details);

                loadIntroduceImage(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click restarts the image cycle at the first image of the clicked row but
                // leaves the text to the selection listener.
                loadIntroduceImage(position);
            }
        });
    }


    private void initMenuAdapter() {

        // Horizontal menu with 20 dp between items; the adapter is built only after the categories
        // arrive, because it needs mTypeList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(20));
        mMenuAdapter = new OtherIntroduce2Adapter(this, mTypeList);
        recyclerView.setAdapter(mMenuAdapter);
    }

    private void initSubMenuAdapter() {
        mSubMenuAdapter = new QuickAdapter<IntroduceDetail2.IntroductionBean>(mContext, R.layout.item_hotel_introduce2_sub_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceDetail2.IntroductionBean introductionBean) {
                helper.setText(R.id.tv_menu_title, introductionBean.name);
            }
        };

        listView.setAdapter(mSubMenuAdapter);
        // Takes focus, leaving touch mode if needed, so D-pad keys act on the entry list from the
        // start.
        listView.requestFocusFromTouch();
    }


    /**
     * 加载图片，先找本地磁盘缓存，若不存在再下载图片
     *
     * @param imagePath 图片链接
     */
    private void loadImageOrCache(String imagePath, ImageView imageView) {

        // The slash is required because the cache file name is everything from the last slash on;
        // empty paths or paths without one are ignored.
        if (TextUtils.isEmpty(imagePath) || !imagePath.contains("/")) {
            return;
        }

        //本地磁盘缓存图片目录
        String cacheFileDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";

        File localFileDir = new File(cacheFileDir);
        if (!localFileDir.exists()) {   //不存在，则创建
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + localFileDir.mkdir());
        }

        //获取图片名称
        String imageName = imagePath.substring(imagePath.lastIndexOf("/"));
        File localImageFile = new File(cacheFileDir, imageName);

        // An empty cached file counts as a failed download, so the image is shown from the network
        // and downloaded again into the same folder.
        if (localImageFile.exists() && localImageFile.length() != 0) {   //文件存在，length若为0，说明下载有问题，那么重新下载
            //直接加载本地目录的图片
            Glide.with(this).load(localImageFile).centerCrop().into(imageView);
        } else {
            //加载网络图片
            Glide.with(this).load(UrlPathUtils.validateUrl(imagePath)).centerCrop().into(imageView);
            //下载图片到本地
            DownloadUtils.getInstance().downloadFile(imagePath, cacheFileDir);
        }
    }

    private void loadIntroduceImage(int position) {

        // Each entry carries its own image list; it replaces mImageUrls directly rather than being
        // copied.
        ArrayList<String> resultImages = mSubMenuAdapter.getDataList().get(position).image;
        if (resultImages != null) {
            mImageUrls = resultImages;
        }

        // With images, the first one is shown and the timer restarts; with none, the placeholder
        // is shown and no image switch is scheduled here.
        if (mImageUrls.size() > 0) {   //大于0，加载的是网络图片
            mCurrentImageIndex = 0;
            loadImageOrCache(mImageUrls.get(0), introduceImage);

            if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                mHandler.removeMessages(MSG_SWITCH_IMAGE);
            }

            // Any earlier pending switch was removed just above, so the cycle restarts cleanly.
            // For an entry with 3 images, image 0 shows now, image 1 at 20 s and image 2 at 40 s;
            // at 60 s the cycle wraps to the next entry.
            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
        } else {   //显示没有图片
            Glide.with(this).load(R.drawable.no_banner).into(introduceImage);
        }
    }

    private void requestIntroduceContent(int typeId) {
        Log.d(TAG, "requestIntroduceContent: typeId=" + typeId);

        // Requests the entries of one category, identified by its type id together with the device
        // MAC, model and method key.
        RetrofitManager.getInstance()
                .getService()
                .introductionContent(new RequestParams()
                        .add("type", typeId + "")
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_d_s"))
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
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        Log.i(TAG, "requestIntroduceContent: " + result.toString());
                        // The response can arrive after the user has left, so views are not
                        // touched once the activity is finishing or destroyed.
                        if (isFinishing() || isDestroyed()) return;

                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求出错: " + result.code : "Request error: " + result.code);
                            return;
                        }

                        Object data = result.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }

                        String json = GsonUtil.toJson(data);
                        IntroduceDetail2 detail = GsonUtil.fromJson(json, IntroduceDetail2.class);
                        if (detail == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        List<IntroduceDetail2.IntroductionBean> introductionBeans = detail.introduction;
                        if (introductionBeans == null || introductionBeans.size() <= 0) {
                            // An empty entry list returns silently, leaving the previous
                            // category's entries on screen.
                            return;
                        }

                        // Finds the category whose id matches the request so its background is
                        // shown once the content has arrived.
                        for (IntroduceType.IntroductionTypeBean typeBean : mMenuAdapter.getDataList()) {
                            if (typeBean.id == typeId) {
                                loadImageOrCache(typeBean.image, ivBg);
                                break;
                            }
                        }
                        // The adapter must hold the new entries before loadIntroduceImage(0),
                        // which reads entry 0 from mSubMenuAdapter.
                        mSubMenuAdapter.set(introductionBeans);
                        tvIntroduce.setText(introductionBeans.get(0).details);
                        loadIntroduceImage(0);

                        // Puts the selection back on the first row for the new category.
                        listView.setSelection(0);

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    private void requestIntroduceType() {

        RetrofitManager.getInstance()
                .getService()
                .introductionType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_c"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                        showToastShort(msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {

                        Log.d(TAG, "requestIntroduceType: " + result.toString());
                        if (isFinishing() || isDestroyed()) return;

                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh") ? "请求异常: " + result.code : "Request error: " + result.code);
                            return;
                        }

                        Object data = result.data;
                        if (data == null) {  //暂无数据
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }
                        String json = GsonUtil.toJson(data);
                        IntroduceType type = GsonUtil.fromJson(json, IntroduceType.class);

                        if (type == null) {
                            Log.d(TAG, "requestIntroduceType: type == null");
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }

                        List<IntroduceType.IntroductionTypeBean> typeList = type.introduction_type;
                        if (typeList == null || typeList.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
                            return;
                        }

                        // Stored before initMenuAdapter, which hands this list to the menu
                        // adapter, and before updateSubMenu(0), which reads the first category's
                        // id.
                        mTypeList = typeList;

                        initMenuAdapter();

                        updateSubMenu(0);

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }


    /**
     * 循环轮播当前介绍项的图片，全部显示完后切换到右侧列表的下一项
     */
    private void switchIntroduceImageCircular() {

        // Advances to the next image and wraps after the last one. With 3 URLs, index 2 becomes 3,
        // and 3 > 2 resets it to 0 and moves to the next entry. With no URLs, size - 1 is -1, so
        // every tick wraps and shows the placeholder.
        mCurrentImageIndex++;

        if (mCurrentImageIndex > mImageUrls.size() - 1) {
            mCurrentImageIndex = 0;
            // Only queues MSG_SWITCH_SUB_ITEM; the new row's own images are loaded later through
            // the list's selection, so this tick may still show image 0 of the old list.
            switchSubItemCircular();
        }

        // Rescheduling happens only while the view is bound; once introduceImage is null the image
        // loop stops.
        if (introduceImage != null) {
            if (mImageUrls.size() > 0) {
                loadImageOrCache(mImageUrls.get(mCurrentImageIndex), introduceImage);
            } else {
                introduceImage.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.no_banner));
            }

            if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                mHandler.removeMessages(MSG_SWITCH_IMAGE);
            }

            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_IMAGE, IMAGE_DURATION);
        }
    }

    private void switchSubItemCircular() {
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }

        // Wraps through the rows, e.g. with 4 rows, index 3 becomes 4, and 4 > 3 resets it to row
        // 0.
        int childCount = mSubMenuAdapter.getCount();
        if (childCount <= 0) return;

        mSubItemIndex++;
        if (mSubItemIndex > childCount - 1) {
            mSubItemIndex = 0;
        }

        if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
            mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
        }

        // Sent without delay but handled on a later turn of the message loop, after this image
        // tick finishes.
        mHandler.sendEmptyMessage(MSG_SWITCH_SUB_ITEM);

    }

    private void updateSubMenu(int position) {

        if (mTypeList == null || mTypeList.size() == 0) return;
        // Menu positions map directly to mTypeList indexes, because the menu adapter was built
        // from this same list.
        requestIntroduceContent(mTypeList.get(position).id);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Stops both timers before leaving so no switch fires while the activity finishes.
                if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                    mHandler.removeMessages(MSG_SWITCH_IMAGE);
                }

                if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                    mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
                }

                //判断是不是开机直接进入的
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                }

                finish();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // While the user moves through the list, the automatic switching is paused. It
                // resumes 5 seconds later from the row in mSubItemIndex, which the selection
                // listener keeps up to date.
                if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM)) {
                    mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
                }

                if (mHandler.hasMessages(MSG_SWITCH_IMAGE)) {
                    mHandler.removeMessages(MSG_SWITCH_IMAGE);
                }

                mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, 5000);
                // The key still goes to super so the list moves normally.
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
