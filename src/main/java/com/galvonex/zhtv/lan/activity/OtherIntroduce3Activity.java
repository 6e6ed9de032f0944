/*
 * Runs a timed slideshow of introduction content on a remote-controlled screen. It fetches a list
 * of menu types and shows them in one list. For the selected type it fetches the content and
 * flattens every image URL into a second list. Selecting a menu entry swaps the background and
 * requests that entry's content, while selecting an image entry shows it in the center view. One
 * Handler drives the slideshow: it moves to the next image every five seconds and, after the last
 * image, to the next menu entry, wrapping around. Images come from a local cache directory when a
 * non-empty copy exists; otherwise they load from the network and are downloaded into that
 * directory.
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

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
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
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherIntroduce3Activity extends BaseActivity {

    private static final String TAG = "OtherIntroduce3";

    //menu list
    List<IntroduceType.IntroductionTypeBean> mTypeList;
    //pic menu list
    List<String> mImageUrls = new ArrayList<>();
    /**
     * ivBg and the three views below are assigned by OtherIntroduce3Activity_ViewBinding and set
     * to null on unbind, which is why the Handler checks the lists for null.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_introduce_img)
    ImageView introduceImage;
    @BindView(R.id.lv_menu)
    ListView lvText;
    @BindView(R.id.lv_image_menu)
    ListView lvPic;

    /**
     * Created only after the type request succeeds, so it is null until then; the MSG_SWITCH_MENU
     * case checks for that.
     */
    private QuickAdapter<IntroduceType.IntroductionTypeBean> mMenuAdapter;
    QuickAdapter<String> mSubMenuAdapter;

    /**
     * Position of the menu entry being shown; MSG_SWITCH_MENU advances it and wraps it to 0 after
     * the last entry.
     */
    private int mTextIndex;
    private String mDirPath;
    /**
     * True when opened with FLAG_BOOT_ENTER; back then goes to the home page with mHomeId and
     * mConfigData instead of only closing.
     */
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    /**
     * The two kinds of Handler message: one advances the menu list, the other the image list.
     */
    private static final int MSG_SWITCH_MENU = 0x001;
    private static final int MSG_SWITCH_SUB_MENU = 0x002;
    /**
     * Index into mImageUrls. After switchSubItemCircular runs, it holds the position of the next
     * image to show, not the one on screen; for example, showing image 1 of 4 sets it to 2.
     */
    private int mCurrentImageIndex;
    /**
     * Milliseconds each slideshow step waits before the next automatic step.
     */
    private static final long IMAGE_DURATION = 5000;
    String mLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_introduce3;
    }

    @Override
    public void init() {
        // The home style and config are read only for a boot entry; otherwise mHomeId stays 0 and
        // mConfigData stays null.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage=MyApp.getLanguage();
        // The location label follows the app language, Chinese text for "zh" and English
        // otherwise; onResume later overwrites it with a fixed label.
        if (mLanguage.equals("zh")){
            MyApp.LOCATION = "其他介绍风格3";
        }else {
            MyApp.LOCATION = "OtherIntroduceStyle3";
        }
        //文件存储的目录
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";

        // mkdir creates only this last directory, so the files directory must already exist; the
        // result is only logged.
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            boolean mkdirResult = dir.mkdir();
            Log.d(TAG, "创建介绍页资源缓存目录结果：" + mkdirResult);
        }

        // The menu list and the first content are filled in later by this request's success
        // callback, which calls initMenuAdapter and then updateSubMenu(0).
        requestIntroduceType();
        initEvents();
        initSubMenuAdapter();
    }

    /**
     * Menu click and menu selection do the same work, so moving focus with the D-pad and calling
     * setSelection from the Handler both switch the content.
     */
    private void initEvents() {
        lvText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextIndex = position;
                //当菜单的条目被点击时
                mCurrentImageIndex = 0;
                // A new menu starts at its first image, so the image list scrolls back to the top
                // and the image index is reset.
                lvPic.setSelection(0);
                // Loads the entry's background, then requests its content, which replaces
                // mImageUrls and restarts the slideshow from image 0.
                loadBackgroundImage(mMenuAdapter.getDataList().get(position).image);
                updateSubMenu(position);
            }
        });

        lvText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //点击事件更新背景图顺便处理了
                mTextIndex = position;
                //当菜单的条目被点击时
                mCurrentImageIndex = 0;
                lvPic.setSelection(0);
                loadBackgroundImage(mMenuAdapter.getDataList().get(position).image);
                updateSubMenu(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lvPic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions with no matching URL, such as after the list was cleared for a
                // menu without images.
                if (mImageUrls.size() == 0 || mImageUrls.size() <= position) {
                    return;
                }
                mCurrentImageIndex = position;
                // loadIntroduceImage also schedules the next step, so choosing an image by hand
                // restarts the five-second timer from that image.
                loadIntroduceImage(mImageUrls.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        lvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mImageUrls.size() == 0 || mImageUrls.size() <= position) {
                    return;
                }
                mCurrentImageIndex = position;
                loadIntroduceImage(mImageUrls.get(position));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBootEnter = false;
        // Drops every pending slideshow step so none runs after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds the menu list from mTypeList and shows each entry's name; the list takes focus so
     * remote keys move through the menu.
     */
    private void initMenuAdapter() {
        mMenuAdapter = new QuickAdapter<IntroduceType.IntroductionTypeBean>(mContext,
                R.layout.item_other_introduce3, mTypeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceType.IntroductionTypeBean item) {
                helper.setText(R.id.tv_menu_title, item.name);
            }
        };
        lvText.setAdapter(mMenuAdapter);
        lvText.requestFocusFromTouch();
    }

    private void initSubMenuAdapter() {
        // Each image entry shows a thumbnail, using the same cache-or-network rule as
        // loadBackgroundImage.
        mSubMenuAdapter = new QuickAdapter<String>(mContext, R.layout.item_other_introduce3_sub_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv = helper.getView(R.id.iv_sub_image);
                // Entries without a slash are skipped, because the cache file name is the part
                // after the last slash.
                if (TextUtils.isEmpty(item) || !item.contains("/")) {
                    return;
                }
                // The kept part includes the leading slash: "img/a/b.jpg" gives "/b.jpg", which
                // File resolves as b.jpg inside mDirPath.
                String substring = item.substring(item.lastIndexOf("/"));
                File file = new File(mDirPath,substring);
                // A zero-length file counts as missing, so the image is loaded from the network
                // and downloaded again.
                if (file.exists()&&file.length()!=0){
                    Glide.with(OtherIntroduce3Activity.this)
                            .load(file)
                            .into(iv);
                }else {
                    Glide.with(OtherIntroduce3Activity.this)
                            .load(UrlPathUtils.validateUrl(item))
                            .into(iv);
                    // The download only fills the cache for later; this thumbnail comes from the
                    // network load above.
                    DownloadUtils.getInstance().downloadFile(UrlPathUtils.validateUrl(item),mDirPath);
                }
            }
        };
        lvPic.setAdapter(mSubMenuAdapter);
        lvPic.requestFocusFromTouch();
    }

    /**
     * Shows url as the center-cropped full-screen background. It uses the cached copy when that
     * copy exists and is non-empty; otherwise it loads from the network and downloads the file
     * into mDirPath.
     */
    private void loadBackgroundImage(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("/")) {
            return;
        }
        String substring = url.substring(url.lastIndexOf("/"));
        File file=new File(mDirPath,substring);
        if (file.exists()&&file.length()!=0){
            Glide.with(this)
                    .load(file)
                    .centerCrop()
                    .into(ivBg);

        }else {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(url))
                    .centerCrop()
                    .into(ivBg);
            DownloadUtils.getInstance().downloadFile(url,mDirPath);
        }
    }

    /**
     * Applies the same cache-or-network rule to the center image, then schedules the following
     * step from mCurrentImageIndex, so callers must set that index to the shown position first.
     */
    final void loadIntroduceImage(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("/")) {
            return;
        }
        String substring = url.substring(url.lastIndexOf("/"));
        File file=new File(mDirPath,substring);
        if (file.exists()&&file.length()!=0){
            Glide.with(this)
                    .load(file)
                    .centerCrop()
                    .into(introduceImage);
        }else {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(url))
                    .centerCrop()
                    .into(introduceImage);
            DownloadUtils.getInstance().downloadFile(url,mDirPath);
        }

        // Passes the shown image's index, so the next automatic step targets the image after it.
        // After the last image, or with one image or none, it targets the next menu instead.
        switchSubItemCircular(mCurrentImageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the language-dependent label set in init with a fixed label each time the
        // screen comes to the front.
        MyApp.LOCATION = "其他介绍V3";
        reportOperate(4, "其他介绍V3", 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                //遥控器需要手动处理
                if (mImageUrls.size() <= 0) {
                    // With no images nothing is rescheduled, and the key goes on to the default
                    // handling below.
                    break;
                }
                // Restarts the pending timer for whichever step is due next, so a manual move
                // delays the automatic step by a full IMAGE_DURATION; up and down keys still go on
                // to super afterwards.
                if (mCurrentImageIndex > mImageUrls.size() - 1) {
                    if (mHandler.hasMessages(MSG_SWITCH_MENU)) {
                        mHandler.removeMessages(MSG_SWITCH_MENU);
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SWITCH_MENU, IMAGE_DURATION);
                } else {
                    if (mHandler.hasMessages(MSG_SWITCH_SUB_MENU)) {
                        mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_MENU, IMAGE_DURATION);
                }
                break;

            case KeyEvent.KEYCODE_BACK:
                // Back cancels both pending steps before leaving and is consumed in both branches.
                if (mHandler.hasMessages(MSG_SWITCH_MENU)) {
                    mHandler.removeMessages(MSG_SWITCH_MENU);
                }
                if (mHandler.hasMessages(MSG_SWITCH_SUB_MENU)) {
                    mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
                }
                if (mBootEnter) {
                    // A boot entry returns to the home page with the saved style and config before
                    // closing.
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the slideshow steps on the main thread. Each step is posted with an IMAGE_DURATION
     * delay, and every posting first removes a pending message of the same kind, so at most one
     * message of each kind is queued.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_SWITCH_MENU:
                    //切换主菜单
                    if (lvText == null || mMenuAdapter == null) {
                        break;
                    }
                    // Example with three menus: index 2 becomes 3, which is past the last position
                    // 2, so it wraps to 0 and the image list returns to the top.
                    mTextIndex++;
                    if (mTextIndex > mMenuAdapter.getCount() - 1) {
                        mTextIndex = 0;
                        //当切换到第一个的时候，也需要首先复原显示图片为第一个
                        lvPic.setSelection(0);
                    }
                    // When the selection changes, the lvText selection listener loads the
                    // background and requests the new menu's content.
                    lvText.setSelection(mTextIndex);

                    break;

                case MSG_SWITCH_SUB_MENU:
                    //当非第一项的时候，切换子图集
                    if (lvPic == null || mSubMenuAdapter == null) {
                        break;
                    }
                    //子图选择框，应更新为子图集的index
                    lvPic.setSelection(mCurrentImageIndex);
                    // Moves the index on and schedules the step after this one.
                    switchSubItemCircular(mCurrentImageIndex);
                    break;
            }
            return false;
        }
    });

    /**
     * Fetches the menu types for this device. On success it fills the menu list, shows the first
     * entry's background and requests that entry's content.
     */
    private void requestIntroduceType() {
        RetrofitManager.getInstance().getService()
                .introductionType(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_c")
                )
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: "+msg );
                        showToastShort(msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // Callbacks can arrive after the screen has closed; returning early keeps
                        // Glide and the views from being used on a finished activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh")?("请求异常: "+result.code):("Request error: "+result.code));
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh")?"没有数据":"No data");
                            return;
                        }
                        // data arrives untyped, so it is serialized back to JSON and parsed as
                        // IntroduceType.
                        String json = GsonUtil.toJson(data);
                        IntroduceType introduceType = GsonUtil.fromJson(json, IntroduceType.class);
                        if (introduceType == null) {
                            showToastShort(mLanguage.equals("zh")?"数据格式异常！":"Data format abnormal.");
                            return;
                        }
                        List<IntroduceType.IntroductionTypeBean> typeBeanList = introduceType.introduction_type;
                        if (typeBeanList == null || typeBeanList.size() == 0) {
                            showToastShort(mLanguage.equals("zh")?"没有数据":"No data");
                            return;
                        }
                        // mTypeList must be set before initMenuAdapter, which passes it to the
                        // adapter.
                        mTypeList = typeBeanList;
                        initMenuAdapter();

                        //初始化时，先展示第一个子图片背景
                        loadBackgroundImage(mMenuAdapter.getDataList().get(0).image);

                        //请求子列表
                        updateSubMenu(0);
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }

    /**
     * 判断轮播的下标越界，如果超界则恢复动画上移首个主图标的动画
     *
     * @param subMenuIndex 当前子图的index
     */
    private void switchSubItemCircular(int subMenuIndex) {
        // Without menus nothing is scheduled, so the slideshow stays stopped.
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }
        mCurrentImageIndex = subMenuIndex + 1;
        // Example with three images: showing index 2 gives 3, past the last index 2, so the index
        // resets to 0 and a menu step is scheduled; showing index 0 gives 1, so an image step is
        // scheduled. One image or none always leads to a menu step.
        if (mCurrentImageIndex > mImageUrls.size() - 1) {
            mCurrentImageIndex = 0;//当前子图归零
            //刷新主列表
            if (mHandler.hasMessages(MSG_SWITCH_MENU)) {
                mHandler.removeMessages(MSG_SWITCH_MENU);
            }
            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_MENU, IMAGE_DURATION);
        } else {
            //刷新子列表
            if (mHandler.hasMessages(MSG_SWITCH_SUB_MENU)) {
                mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
            }
            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_MENU, IMAGE_DURATION);
        }
    }

    /**
     * Requests the content of the menu entry at index, which must lie within mTypeList.
     */
    private void updateSubMenu(int index) {
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }
        //根据主菜单，请求子菜单（内容）
        int id = mTypeList.get(index).id;
        requestIntroduceContent(id, index);
    }

    /**
     * Fetches the content of one menu type and replaces the image list with all of its images;
     * index is that menu's position, used to pick the next menu when there are no images.
     */
    final void requestIntroduceContent(int typeId, int index) {
        RetrofitManager.getInstance().getService()
                .introductionContent(new RequestParams()
                        .add("type", typeId + "")
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "other_d_s")
                )
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                    }

                    @Override
                    public void requestError(String msg) {
                        //报错后不刷新
                        showToastShort(msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // Same guard as the type request: a late callback must not touch a
                        // finished activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code != 200) {
                            showToastShort(mLanguage.equals("zh")?("请求出错: "+result.code):("Request error: "+result.code));
                            return;
                        }
                        Object data = result.data;
                        if (data == null) {
                            showToastShort(mLanguage.equals("zh")?"没有数据":"No data");
                            return;
                        }
                        String json = GsonUtil.toJson(data);
                        IntroduceDetail2 detail = GsonUtil.fromJson(json, IntroduceDetail2.class);
                        if (detail == null) {
                            showToastShort(mLanguage.equals("zh")?"数据格式异常！":"Data format abnormal.");
                            return;
                        }
                        List<IntroduceDetail2.IntroductionBean> introduction = detail.introduction;
                        // An empty introduction list clears the previous menu's images and returns.
                        if (introduction == null || introduction.size() <= 0) {
                            mImageUrls.clear();
                            mSubMenuAdapter.set(new ArrayList<String>());
                            //暂停轮播
                            return;
                        }
                        //刷新子列表
                        List<String> subImages = new ArrayList<>();
                        // Joins every entry's image list in order and skips null or empty lists;
                        // for example, [a, b], [] and [c] give [a, b, c].
                        for (int i = 0; i < introduction.size(); i++) {
                            List<String> image = introduction.get(i).image;
                            if (image == null || image.size() <= 0) {
                                continue;
                            }
                            subImages.addAll(image);
                        }
                        //刷新界面
                        if (mImageUrls.size() > 0) {
                            mImageUrls.clear();
                        }
                        // mImageUrls and the adapter get the same URLs in the same order, so an
                        // image list position indexes mImageUrls directly.
                        mImageUrls.addAll(subImages);
                        mSubMenuAdapter.set(subImages);

                        //加载介绍页中间图片
                        if (subImages.size() == 0) {
                            Glide.with(OtherIntroduce3Activity.this)
                                    .load(R.drawable.no_banner)
                                    .into(introduceImage);
                            //对菜单按钮进行切换 刷新
                            Handler handler = new Handler();
                            // With no images, the next menu (wrapping to 0) is selected after 2 s.
                            // Its content is requested by the selection listener, or directly when
                            // the selection does not change. This repeats every 2 s while menus
                            // return entries without images.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int i = index + 1;
                                    if (i > mTypeList.size() - 1) {
                                        i = 0;
                                    }
                                    if (lvText != null) {
                                        boolean selectionUnchanged = lvText.getSelectedItemPosition() == i;
                                        lvText.setSelection(i);
                                        //请求介绍页内容
                                        if (selectionUnchanged) {
                                            requestIntroduceContent(mTypeList.get(i).id,i);
                                        }
                                    }
                                }
                            },2000);
                        } else {
                            // Resets to the first image before loading it, since
                            // loadIntroduceImage schedules from this index.
                            mCurrentImageIndex = 0;
                            loadIntroduceImage(subImages.get(0));
                        }
                    }

                    @Override
                    public void requestComplete() {
                    }
                }));
    }


}
