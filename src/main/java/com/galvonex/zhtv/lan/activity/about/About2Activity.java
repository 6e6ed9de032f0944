/*
 * Shows a hotel "about" screen. A list of introduction items is loaded from the server, and
 * focusing an item shows its text and image in a side panel. Text taller than its container
 * scrolls upward in an endless loop. init runs initUi first, which wires the focus, click and
 * first-layout callbacks, and then initData, which resolves the type, starts the request and
 * starts the clock. Lifecycle callbacks pause and resume the scroll animator, register and
 * unregister the time receiver, and tear down the animator and clock task on destroy.
 */
package com.galvonex.zhtv.lan.activity.about;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseBootEnterActivity;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.adapter.recycler.AboutItemAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.BaseRecyclerAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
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

import java.util.concurrent.TimeUnit;

public class About2Activity extends BaseBootEnterActivity {
    private static final String TAG = "AboutActivity";
    @BindView(R.id.iv_bg)
    ImageView           mIvBg;
    @BindView(R.id.iv_logo)
    ImageView           mIvLogo;
    @BindView(R.id.tv_title)
    TextView            mTvTitle;
    @BindView(R.id.tv_time)
    TextView            mTvTime;
    @BindView(R.id.tv_date)
    TextView            mTvDate;
    @BindView(R.id.recycler_about_item)
    RecyclerView        mRecyclerAboutItem;
    @BindView(R.id.iv_item_img)
    ImageView           mIvItemImg;
    @BindView(R.id.fl_content_container)
    ViewGroup           mFlContentContainer;
    @BindView(R.id.tv_item_content)
    TextView            mTvItemContent;
    /**
     * Adapter for the item list; its focus callback drives which item's details fill the content
     * panel.
     */
    private AboutItemAdapter mItemAdapter;
    /**
     * One animator is created lazily and then reused for every item, with only its duration and
     * end value updated.
     */
    private ObjectAnimator   mContentAnimator;
    private AnimatorListenerAdapter mContentAnimatorListener;
    /**
     * Milliseconds the text holds at its top position before each scroll pass.
     */
    private int             contentStayTime = 1500;
    /**
     * Fraction of the animator's total duration taken by the hold, recomputed with the duration so
     * the interpolator can map it to zero movement.
     */
    private float           contentStayTimeScale =0;
    /**
     * Scroll speed in pixels per millisecond; 0.01 scrolls 10 pixels per second.
     */
    private float           contentSpeed = 0.01f;
    private boolean         isResume;
    /**
     * Records whether the current content overflows, so onResume knows whether to restart a
     * stopped animator.
     */
    private boolean         isNeedAnimator;
    private String          mType;
    /**
     * Server time read from preferences or from the receiver; the clock task reads it when
     * redrawing.
     */
    private long            mServerTime;
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    @Override
    public void init() {
        super.init();
        initUi();
        initData();
    }

    private void initData() {
        IntroduceAndHomeBean configData = getConfigData();
        // An explicit "type" extra wins; the menu lookup below runs only when it is absent.
        mType = getIntent().getStringExtra("type");
        if (configData != null) {
            Glide.with(this).load(UrlPathUtils.validateUrl(configData.logo)).into(mIvLogo);
            if (configData.bgimg != null && configData.bgimg.size() > 0) {
                loadImage(configData.bgimg.get(0), mIvBg);
            }
            // Falls back to the url of the first menu whose viewId is MENU_VIEW_ID_ABOUT2; later
            // matches are ignored because of the break.
            if (TextUtils.isEmpty(mType)&&configData.menus != null&&configData.menus.size()>0) {
                for (IntroduceAndHomeBean.MenusBean menusBean : configData.menus) {
                    if (menusBean.viewId == ConstantValue.MENU_VIEW_ID_ABOUT2) {
                        mType =  menusBean.url;
                        break;
                    }
                }
            }
        }
        // With no type there is nothing to request, so only a toast is shown; the clock is started
        // either way.
        if (TextUtils.isEmpty(mType)) {
            showToastShort("没有数据");
        } else {
            requestData();
        }
        queryTime();
    }

    private void initUi() {
        // The title is Chinese only when the language is exactly "zh"; every other value gets the
        // English text.
        mTvTitle.setText(language.equals("zh") ? "我的酒店" : "my hotel");
        mRecyclerAboutItem.setLayoutManager(new LinearLayoutManager(this));
        mItemAdapter = new AboutItemAdapter(R.layout.item_about_item);
        mRecyclerAboutItem.setAdapter(mItemAdapter);
        // Focus rather than click selects an item, so moving focus with a remote updates the
        // panel; the request code focuses the first row to fill it initially.
        mItemAdapter.setOnItemSelectListener(new BaseRecyclerAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(View view, boolean hasFocus, int position) {
                onTitleFocusChange(view, hasFocus, position);
                if (hasFocus) {
                    onItemSelect(view, position);
                }
            }
        });
        // The listener removes itself on the first layout pass, so this starts the animator only
        // once, after the content view has a measured height.
        mTvItemContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTvItemContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startContentAnimator();
            }
        });
        // Clicking an item opens its image gallery; items without images do nothing.
        mItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toPlayImageDetail(mItemAdapter.getItem(position));
            }
        });
    }

    private void onTitleFocusChange(View view, boolean hasFocus, int position) {
    }

    /**
     * Image choice: bg_image if set, else the first entry of image, else the view is made
     * INVISIBLE so it keeps its layout space.
     */
    private void onItemSelect(View view, int position) {
        IntroduceDetail2.IntroductionBean item = mItemAdapter.getItem(position);
        if (item != null) {
            mTvItemContent.setText(item.details);
            // The panel is hidden for empty details so no blank box shows.
            mFlContentContainer.setVisibility(TextUtils.isEmpty(item.details)?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(item.bg_image)) {
                mIvItemImg.setVisibility(View.VISIBLE);
                loadImage(item.bg_image, mIvItemImg);
            } else {
                if (item.image != null && item.image.size() > 0) {
                    mIvItemImg.setVisibility(View.VISIBLE);
                    loadImage(item.image.get(0), mIvItemImg);
                } else {
                    mIvItemImg.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The delay lets the new text be laid out before startContentAnimator reads its measured
        // height; reading it right away could give the previous item's height.
        mTvItemContent.postDelayed(new Runnable() {
            @Override
            public void run() {
				startContentAnimator();
            }
        }, 200);
    }


    /**
     * The task does no background work. onSuccess only redraws mServerTime, so the clock moves
     * only when the broadcast receiver or onStart stores a new time.
     */
    private void queryTime() {
        // Seeds the clock from the stored server time so the first draw does not wait for a
        // broadcast.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (mTvTime != null && mTvDate != null && mServerTime > 0) {
                    mTvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(language)) {
                        // The week helpers receive the value multiplied by 1000 while
                        // getFormatDate receives it unchanged.
                        String format =  DateUtil.getUSWeek(mServerTime * 1000) + "\n" + DateUtil.getFormatDate(mServerTime, "yyyy/MM/dd");
                        mTvDate.setText(format);
                    } else {
                        String format = DateUtil.getChineseWeek(mServerTime * 1000) + "\n" + DateUtil.getFormatDate(mServerTime, "yyyy/MM/dd");
                        mTvDate.setText(format);
                    }
                }
            }
        };
        // The task runs at a fixed rate of one minute; it is kept in mWorkerTask so onDestroy can
        // cancel it.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }


    private void requestData() {
        // The type resolved in initData selects which introduction content the server returns,
        // alongside the device mac and model.
        RetrofitManager.getInstance().getService().introductionContent(new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "other_d_s")
                .add("type", mType)
        ).compose(new BaseSchedulerTransformer<JsonResult>()).subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestError(String errorMsg) {
                Log.e(TAG, "requestError: " + errorMsg);
                showToastShort(errorMsg);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void requestSuccess(JsonResult result) {
                // The response may arrive after the screen closed, so views are not touched then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (result.code != 200) {
                    showToastShort(language.equals("zh") ? "请求异常: " + result.code : "Request error: " + result.code);
                    return;
                }
                if (result.data == null) {
                    showToastShort(language.equals("zh") ? "没有数据" : "No data");
                    return;
                }
                // result.data is a loosely typed value, so it is turned back into JSON and parsed
                // again to get a typed IntroduceDetail2; a parse that yields null falls into the
                // format error below.
                IntroduceDetail2 detail2 = GsonUtil.fromJson(GsonUtil.toJson(result.data), IntroduceDetail2.class);
                if (detail2 == null || detail2.introduction == null) {
                    showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                    return;
                }
                if (detail2.introduction.size() == 0) {
                    showToastShort(language.equals("zh") ? "没有数据" : "No data");
                    return;
                }
                // Each rejected response above returns before this point, so the adapter only
                // receives a non-empty list.
                mItemAdapter.setData(detail2.introduction);
				// After 500 ms the first row is focused, which fires the focus listener and fills
				// the panel through onItemSelect; if no rows are attached yet, nothing is
				// selected.
				mRecyclerAboutItem.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(mRecyclerAboutItem != null && mRecyclerAboutItem.getChildCount()>0){
							mRecyclerAboutItem.getChildAt(0).requestFocus();
						}
					}
				}, 500);
            }

            @Override
            public void requestComplete() {
            }
        }));
    }


    /**
     * Stops any current run first; end triggers the listener that resets translationY to 0, so
     * each new item starts scrolling from the top.
     */
    private void startContentAnimator() {
        if (mContentAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mContentAnimator.isRunning()) {
                    mContentAnimator.pause();
                }
            }
            mContentAnimator.cancel();
            mContentAnimator.end();
        }
        //根据内容高度创建自动下滑动画
        if (mTvItemContent != null && !isFinishing() && !isDestroyed()) {
            int height = mTvItemContent.getMeasuredHeight();
            // The scroll is needed only when the text is taller than its container; otherwise the
            // text is reset and isNeedAnimator is cleared.
            if (height > mFlContentContainer.getHeight()) {
                isNeedAnimator = true;
                if (mContentAnimator == null) {
                    // Scrolling by the full text height moves the text entirely out of view before
                    // the loop restarts at 0.
                    mContentAnimator = ObjectAnimator.ofFloat(mTvItemContent, "translationY", 0, -height);
                    // Duration is the scroll time plus the hold. For a height of 600: 600 / 0.01 =
                    // 60000 ms, plus 1500 gives 61500 ms, and the hold scale is 1500 / 61500,
                    // about 0.024.
                    float dur = (height / contentSpeed)+contentStayTime;
                    contentStayTimeScale = contentStayTime/dur;
					mContentAnimator.setDuration((long) dur);
					mContentAnimator.setRepeatMode(ObjectAnimator.RESTART);
					mContentAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    // Returns 0 during the hold fraction, then maps the rest of the run linearly
                    // onto 0 to 1. With a scale of 0.024, an input of 0.512 gives (0.512 - 0.024)
                    // / 0.976 = 0.5, which is half the scroll.
                    mContentAnimator.setInterpolator(new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            if (input < contentStayTimeScale) {
                                return 0;
                            }else{
                                return (input-contentStayTimeScale)/(1-contentStayTimeScale);
                            }
                        }
                    });
                    mContentAnimatorListener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mTvItemContent != null) {
                                mTvItemContent.setTranslationY(0);
                            }
                        }
                    };
					mContentAnimator.addListener(mContentAnimatorListener);
                } else {
                    float dur = (height / contentSpeed)+contentStayTime;
                    contentStayTimeScale = contentStayTime/dur;
					mContentAnimator.setDuration((long) dur);
					mContentAnimator.setFloatValues(0, -height);
                }
                // Started only while resumed; if paused, onResume starts it using isNeedAnimator.
                if (isResume && !mContentAnimator.isRunning()) {
					mContentAnimator.start();
                }
            } else {
                mTvItemContent.setTranslationY(0);
                isNeedAnimator = false;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is cancelled and dropped so its listener no longer touches the text view
        // after destroy.
        if (mContentAnimator != null) {
            if (mContentAnimator.isRunning()) {
                mContentAnimator.cancel();
            }
            mContentAnimator = null;
        }
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Pausing keeps the scroll position on KitKat and above; older APIs only support cancel,
        // which resets the text to the top through the end listener.
        if (mContentAnimator != null && mContentAnimator.isRunning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mContentAnimator.pause();
            } else {
                mContentAnimator.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // A paused animator still counts as running, so it is resumed; a stopped one is started
        // again only if the current content overflows.
        if (mContentAnimator != null) {
            if (mContentAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (mContentAnimator.isPaused()) {
                        mContentAnimator.resume();
                    }
                }
            } else {
                if (isNeedAnimator) {
                    mContentAnimator.start();
                }
            }
        }
    }

    /**
     * The receiver is registered here and unregistered in onStop. The server time broadcast while
     * stopped is missed, so the stored one is read again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");
        filter.addAction("com.galvonex.ad.update");
        registerReceiver(mReceiver, filter);
    }

    /**
     * The gallery receives the whole image list; items with no images do not open anything.
     */
    private void toPlayImageDetail(IntroduceDetail2.IntroductionBean item) {
        if (item.image != null && item.image.size() > 0) {
            Intent intent = new Intent(this, ImageBannerActivity.class);
            intent.putStringArrayListExtra("imageList", item.image);
            startActivity(intent);
        }
    }

    /**
     * Only the server time action changes state. A zero time is treated as missing, so the
     * previous value stays; the clock task shows the new value on its next run.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                // No time is stored once the view bindings have been cleared.
                if (mTvTime == null) {
                    return;
                }
                long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                if (time != 0) {
                    mServerTime = time;
                }
            }
        }
    };

    /**
     * The hooks below give the base activity its cache folder, its Chinese and English location
     * labels, its config requirement and its layout.
     */
    @Override
    protected String getCacheDirName() {
        return "ABOUT";
    }

    @Override
    protected String getLocationZh() {
        return "关于我们2";
    }

    @Override
    protected String getLocationEn() {
        return "About2Activity";
    }

    @Override
    protected boolean isConfigRequired() {
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about2;
    }
}
