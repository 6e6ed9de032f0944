/*
 * Shows voice-assistant cards and voice-input guides in a bottom popup window that the activity
 * attaches to the WindowManager itself. Each resume reads the current intent: its type chooses a
 * guide, a data card or a dismissal, and its serialized payload is bound through data binding into
 * a freshly inflated layout. The views nest as a back-key-aware decor frame holding a cover
 * layout, which holds a dimming image at index 0 and the bound content at index 1. WindowAnimation
 * depends on that child order while it grows or shrinks the cover's height and fades the content
 * in. onCreate must run first because it sets the static heights the animation reads, and stopping
 * the activity removes the window and finishes it.
 */
package com.baidu.duer.modules.assistant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistantActivity extends Activity {
    private static final String TAG = Logs.makeLogTag(AssistantActivity.class.getSimpleName());
    /**
     * Only intents with this action are handled by handleIntent; any other action leaves the
     * window untouched.
     */
    public static final String SHOW_WINDOW_ACTION = "com.baidu.action.window";
    /**
     * Tag put on the cover view once the blurred drawable has replaced its default background.
     */
    public static final String BLURED_TAG = "blured";

    // 弹出窗口的 view
    private PopupDecorView mDecorView;

    /**
     * Theme wrapper with AssistantTheme, used for the inflater and for every view built by hand,
     * so they take the assistant styles.
     */
    private Context mAssistantContext;
    private WindowManager mWindowManager;
    /**
     * Created once in initWindowManager; addViewToWindow changes only its height before adding the
     * decor.
     */
    private WindowManager.LayoutParams mWindowParams;
    //a relative layout used for cover decorView and add cardView to it.
    private RelativeLayout mCoverView;
    // content view
    private ViewGroup mContentView;
    private LayoutInflater mInflater;
    /**
     * Main-thread handler for the delayed dismissals; onResume and onDestroy clear all of its
     * pending callbacks.
     */
    private Handler handler;
    //cover view layoutParams
    private FrameLayout.LayoutParams mCoverLayoutParams;
    //content view layoutParams
    private RelativeLayout.LayoutParams contentLayoutParams;
    //the window normal height
    private int normalHeight;
    /**
     * Delay in ms before the window closes for DISMISS_WINDOW_DELAY.
     */
    private final int ttsDelayInterval = 2000;
    /**
     * Delay in ms before a GUIDE_FEED_FAIL guide closes the window by itself.
     */
    private final int failFeedDelayInterval = 4000;
    private final int requestPermissionsCode = 10001;
    /**
     * Static so the static WindowAnimation can read it; set in onCreate from the result-window
     * dimension and used as the start height of the voice-input animation.
     */
    private static int windowHeight;
    /**
     * Height the cover has when first attached; also the growth step of card animations and the
     * shrink step of voice-input ones.
     */
    private static int animStartHeight;
    private CardType cardType;
    /**
     * Type of the previously shown content, with all guide types recorded as GUIDE;
     * addContentViewToCover compares it with cardType.
     */
    private CardType lastCardType;
    /**
     * Payload from the intent's "data" extra, handed to whichever view model the card type
     * selects.
     */
    private Payload mPayload;
    //interpolator control window anim speed.
    private WindowInterpolator windowInterpolator;
    //window anim for the guide view and the card views
    private WindowAnimation windowAnimation;
    //blurImageTask blurs the background image asynchronously.
    private BlurImageTask blurImageTask;
    //the view model for guide view
    private GuideViewModel guideViewModel;
    /**
     * The guide binding and its view model are kept across intents, so successive guide states
     * update one view instead of inflating a new one.
     */
    private GuideBinding guideBinding;
    // the drawable for cover view background blured.
    private BitmapDrawable bluredDrawable;
    //the image tool class
    private ImageUtil imageUtil;
    // weak reference for async blured background image draw task.
    private WeakReference<AsyncTask<Void, Void, Void>> blurImageTaskRef;
    //message id from the intent
    private int messageId;

    /**
     * Root view added to the window manager. Because the popup is a separate window, back presses
     * arrive here, so this view implements back-to-dismiss itself.
     */
    private class PopupDecorView extends FrameLayout {

        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // A back press dismisses only when its first DOWN was tracked here and the UP is not
            // canceled, so key repeats or a press begun elsewhere do not close the window.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Without a dispatcher state no tracking is possible, so the default handling
                // applies.
                if (getKeyDispatcherState() == null) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    // Consuming the first DOWN is what lets the matching UP be recognised as
                    // tracked.
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {

                        // 结束当前Activity
                        dismissWindow();
                        return true;
                    }
                }
                // Repeated DOWNs and untracked or canceled UPs fall through to the default
                // handling.
                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * Builds the data card for cardType, then runs the shared show sequence: attach the cover at
     * animStartHeight, fill it, attach the decor at normalHeight and run a 700 ms card animation
     * that grows the cover.
     */
    private void addAnimView() {
        switch (cardType) {
            // Any type without a case below falls back to the weather card.
            default: {
                //weather cardView
                updateWeatherView(R.id.weather, R.layout.assistant_weather);
                break;
            }
            case SLIDES: {
                //inquiry res feedback
                updateSlideView(R.id.slides, R.layout.assistant_slides);
                break;
            }
            case STOCK: {
                updateStockView(R.id.stock, R.layout.assistant_stock);
                break;
            }
            case AIQ_QUALITY: {
                updateAirQualityView(R.id.air_quality_rel, R.layout.assistant_air_quality);
                break;
            }
            case TIME: {
                updateDateView(R.id.time, R.layout.assistant_date);
                break;
            }
            case TRAFFIC: {
                updateTrafficView(R.id.traffic_limit, R.layout.assistant_limit);
                break;
            }
            case TIPS: {
                updateTipsView(R.id.tips, R.layout.assistant_tips_text);
                break;
            }
            case BASIC_CARD: {
                updateBasicView(R.id.basic, R.layout.assistant_basic);
                break;
            }
            case DLP: {
                updateDlpView(R.layout.dlp_connect);
                break;
            }
            case DLP_RESULT: {
                updateDlpResultView(R.layout.dlp_result);
                // The DLP result closes the window 3000 ms later; onResume drops this callback if
                // a new intent is handled first.
                dismissWindowDelay(3000);
                break;
            }
        }
        // Order matters: the cover must be in the decor before the content goes into it and before
        // the decor is attached, and the animation reads the child at index 1 that
        // addContentViewToCover places.
        addCoverViewToDecor(animStartHeight);
        addContentViewToCover(mContentView);
        addViewToWindow(normalHeight);
        animWindow(700, WindowInterpolator.AnimType.CardAnim);
        statisticRender();
    }

    private void statisticRender() {
        // 埋点

    }

    /**
     * Shows the voice-input guide; every guide type uses the same reused guide binding, with
     * cardType passed on to set its animation state.
     */
    private void addGuidView() {
        switch (cardType) {
            case GUIDE:
            case GUIDE_DEFAULT:
            case GUIDE_ANALYSIS:
            case GUIDE_LISTEN:
            case GUIDE_FEED_SUC:
            case GUIDE_FEED_FAIL: {
                updateGuideView(R.id.guide, R.layout.assistant_guide, cardType);
                break;
            }
        }
        // A failed-feedback guide closes the window after failFeedDelayInterval, 4000 ms.
        if (cardType == CardType.GUIDE_FEED_FAIL) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWindow();
                }
            }, failFeedDelayInterval);
        }
        addCoverViewToDecor(animStartHeight);
        addContentViewToCover(mContentView);
        addViewToWindow(normalHeight);
        // Unlike addAnimView, the guide animates only when animGuideView's conditions hold.
        animGuideView(700, WindowInterpolator.AnimType.VoiceInputAnim);
    }

    /**
     * Rebuilds the cover's children on every call: index 0 is an ImageView filled with black at
     * alpha 0xa0 (160 of 255) that dims what lies behind, index 1 is the content view.
     * WindowAnimation.setAnimView relies on this order.
     */
    private void addContentViewToCover(@NonNull ViewGroup contentView) {
        if (mCoverView == null) {
            return;
        }
        // Created lazily once and shared by both children, so both fill the cover.
        if (contentLayoutParams == null) {
            contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        if (mCoverView.getChildCount() > 0) {
            if (cardType == CardType.SLIDES || lastCardType != cardType) {
                mCoverView.removeAllViews();
                ImageView imageView = new ImageView(AssistantActivity.this);
                imageView.setBackgroundColor(Color.parseColor("#a0000000"));
                mCoverView.addView(imageView, contentLayoutParams);
                mCoverView.addView(contentView, contentLayoutParams);
                return;
            }
        }

        mCoverView.removeAllViews();
        ImageView imageView = new ImageView(AssistantActivity.this);
        imageView.setBackgroundColor(Color.parseColor("#a0000000"));
        mCoverView.addView(imageView, contentLayoutParams);
        mCoverView.addView(contentView, contentLayoutParams);

    }

    /**
     * Attaches the cover only once, at animStartHeight with the default blur drawable as
     * background. Later calls keep the existing cover, and if it is still at the start height the
     * guide is marked shown again.
     */
    private void addCoverViewToDecor(int animStartHeight) {
        if (mDecorView != null && mCoverView != null) {
            if (mDecorView.getChildCount() == 0 && mCoverView.getParent() == null) {
                mCoverLayoutParams.height = animStartHeight;
                mCoverView.setBackgroundResource(R.drawable.blur);
                mDecorView.addView(mCoverView, mCoverLayoutParams);
            } else {
                //cover view already attached at the start height: show the guide view again
                ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
                if (layoutParams != null && layoutParams.height == animStartHeight) {
                    if (guideBinding != null) {
                        guideViewModel.shownFlag.set(true);
                        guideBinding.notifyChange();
                    }
                }
            }
        }
    }

    /**
     * Builds a blurred background synchronously: the screenshot at a fixed path is scaled with
     * factor 8, clipped and blurred with 5.0f. The two intermediate bitmaps are recycled after the
     * next stage has used them, and the blurred one is saved and wrapped as the drawable
     * setBluredBackground applies.
     */
    private void addGausBackImage() {
        Logs.i(TAG, "addGausBackImage");
        Bitmap scaledBitmap = imageUtil.compressScale("/sdcard/screenshot.jpg", 8);
        Bitmap clippedBitmap = imageUtil.clipBitmap(scaledBitmap);
        Bitmap bluredBitmap = imageUtil.blur(this, clippedBitmap, 5.0f);
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
        if (clippedBitmap != null && !clippedBitmap.isRecycled()) {
            clippedBitmap.recycle();
        }
        imageUtil.saveBitmap(bluredBitmap);
        bluredDrawable = new BitmapDrawable(bluredBitmap);
    }

    /**
     * Adds the decor to the window manager at the given height. Nothing happens while the decor
     * already has window focus, so the height then stays as it was; an attached decor is not added
     * again, and add failures are only logged.
     */
    private void addViewToWindow(int height) {
        if (mDecorView != null && mCoverView != null && !mDecorView.hasWindowFocus()) {
            if (mWindowParams == null) {
                return;
            }
            if (height != mWindowParams.height) {
                mWindowParams.height = height;
            }
            try {
                if (mDecorView.getParent() == null) {
                    mWindowManager.addView(mDecorView, mWindowParams);
                }
            } catch (Exception e) {
                Logs.i(TAG, "addViewToWindow " + e.getMessage() + "\n");
            }
        }
    }


    private void animGuideView(int duration, WindowInterpolator.AnimType animType) {
        if (mCoverView == null) {
            return;
        }
        // Animates only when the cover has focus and is taller than half of windowHeight; with
        // windowHeight 800 the cover must exceed 400 px, otherwise the guide stays at its current
        // height without animation.
        if (mCoverView.hasWindowFocus() && mCoverView.getLayoutParams().height > windowHeight / 2) {
            animWindow(duration, animType);
        }
    }

    /**
     * Configures the shared WindowAnimation on the cover and starts it; when it ends the content
     * is laid out again and the blurred background, if ready, replaces the default one.
     */
    private void animWindow(long duration, WindowInterpolator.AnimType animType) {
        // The interpolator is built once with the type of the first call and reused for all later
        // animations.
        if (windowInterpolator == null) {
            windowInterpolator = new WindowInterpolator(animType);
        }
        if (windowAnimation == null) {
            windowAnimation = new WindowAnimation();
        }
        windowAnimation.setInterpolator(windowInterpolator);
        windowAnimation.setAnimView(mCoverView, animType);
        windowAnimation.setDuration(duration);
        windowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.requestLayout();
                setBluredBackground();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (mCoverView != null) {
            mCoverView.startAnimation(windowAnimation);
        }
    }


    /**
     * Starts the asynchronous blur; getBluredDrawable picks up its result later, when an animation
     * ends.
     */
    private void blurBackImage() {
        blurImageTask = new BlurImageTask(this);
        blurImageTask.execute();
    }

    /**
     * 结束当前Activity
     */
    private void dismissWindow() {
        // The decor is removed only while it is attached to the window manager. The activity is
        // finished in every case unless it is already finishing.
        if (mDecorView != null && mDecorView.getParent() != null) {
            mDecorView.removeAllViews();
            mWindowManager.removeView(mDecorView);
            // Speech output is stopped only when a window was actually showing.
            stopTTs();
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Dismisses through handler after delay ms, so onResume or onDestroy can drop it by clearing
     * the handler.
     */
    private void dismissWindowDelay(long delay) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWindow();
                }
            }, delay);
        }
    }

    /**
     * Copies the drawable only once the task reports it finished; before that bluredDrawable keeps
     * its previous value, possibly null.
     */
    private void getBluredDrawable() {
        if (blurImageTask != null && blurImageTask.isFinished()) {
            bluredDrawable = blurImageTask.getBluredDrawable();
        }
    }


    /**
     * 获取定制化SpeechService的ComponentName
     */
    private static ComponentName serviceComponentName() {
        // An explicit component sends the intents to this service in the TV app package instead of
        // to any service matching the action.
        String serviceName = "com.baidu.duer.services.tvservice.DuerRecognitionService";
        String serviceNameSpace = "com.baidu.duer.apps.tv";
        return new ComponentName(serviceNameSpace, serviceName);
    }

    /**
     * 取消语义理解
     */
    private void cancelRecognition() {
        // Sent with startService to the explicit component; the call returns without waiting for
        // the service.
        Intent cancel = new Intent("android.speech.action.RECOGNIZE_TOUCH_CANCEL");
        cancel.setComponent(serviceComponentName());
        this.startService(cancel);
    }

    /**
     * Prepares the decor and an empty cover; addCoverViewToDecor attaches the cover to the decor
     * later.
     */
    private void initDecorView() {
        mInflater = LayoutInflater.from(mAssistantContext);
        mDecorView = new PopupDecorView(mAssistantContext);
        // Local value shadowing the static windowHeight, which onCreate sets only after this
        // method has run.
        int windowHeight = getResources().getDimensionPixelOffset(R.dimen.AssistantWindowHelper_resultWindowHeight);
        // The cover starts at half the result-window height, pinned to the bottom;
        // addCoverViewToDecor overwrites the height with animStartHeight before attaching it.
        mCoverLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, windowHeight / 2);
        mCoverLayoutParams.gravity = Gravity.BOTTOM;
        mCoverView = new RelativeLayout(mAssistantContext);
    }

    /**
     * Builds the layout params for a bottom-anchored, full-width application window.
     */
    private void initWindowManager() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.gravity = Gravity.START | Gravity.BOTTOM;
        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // NOT_TOUCH_MODAL passes touches outside the popup to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them to the popup as ACTION_OUTSIDE.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWindowParams.format = PixelFormat.RGBA_8888;


        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mWindowParams.width = dm.widthPixels;
        // normalHeight is still 0 here because onCreate reads it after this call; addViewToWindow
        // sets the real height before the window is added.
        mWindowParams.height = normalHeight;
        mWindowParams.alpha = 1.0f;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void setBluredBackground() {
        getBluredDrawable();
        if (bluredDrawable != null) {
            //setBackground is only available from API 16.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                mCoverView.setBackground(bluredDrawable);
            } else {
                mCoverView.setBackgroundDrawable(bluredDrawable);
            }
            mCoverView.setTag(BLURED_TAG);
            Logs.i(TAG, "onAnimationEnd bluredDrawable");
        }
    }

    /**
     * 停止tts
     */
    private void stopTTs() {
        // Asks the speech service to stop TTS by sending an "event" extra that holds the JSON
        // object with type 1 as a string.
        Intent stopTTsIntent = new Intent("android.speech.action.RECOGNIZE_EVENT");
        JSONObject params = new JSONObject();
        try {
            params.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stopTTsIntent.putExtra("event", params.toString());
        stopTTsIntent.setComponent(serviceComponentName());
        startService(stopTTsIntent);
    }

    /**
     * Cancels a running window animation so a new intent starts from a still cover; clearAnimation
     * is called only while the cover has window focus.
     */
    private void stopWindowAnim() {
        if (windowAnimation != null) {
            windowAnimation.cancel();
        }
        if (mCoverView != null && mCoverView.hasWindowFocus()) {
            mCoverView.clearAnimation();
        }
    }

    private void updateAirQualityView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new AirQualityViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateBasicView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new BasicViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateDateView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new DateViewModule(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateDlpResultView(@LayoutRes int layoutId) {
        ViewModel viewModel = new DlpResultViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateDlpView(@LayoutRes int layoutId) {
        ViewModel viewModel = new DlpConnectViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    /**
     * The first guide inflates the binding with the decor as layout parent but without attaching
     * it; later guides reset shownFlag and rebind the new payload on the same model. For guide
     * types the payload must be a RenderVoiceInputTextPayload, or the cast throws
     * ClassCastException.
     */
    private void updateGuideView(@IdRes int viewId, @LayoutRes int layoutId, CardType cardType) {
        if (guideViewModel == null) {
            guideViewModel = new GuideViewModel(AssistantActivity.this);
            guideViewModel.setAnimType(cardType);
            guideBinding = DataBindingUtil.inflate(mInflater, layoutId, mDecorView, false);
            guideBinding.setVariable(BR.viewModel, guideViewModel);
            guideViewModel.setModel((RenderVoiceInputTextPayload) mPayload);
        } else {
            guideViewModel.shownFlag.set(false);
            guideViewModel.setAnimType(cardType);
            guideViewModel.setModel((RenderVoiceInputTextPayload) mPayload);
        }
        if (guideBinding != null) {
            mContentView = (ViewGroup) guideBinding.getRoot();
        }
    }

    private void updateSlideView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new SlidesViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateStockView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new StockViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    /**
     * Tips reuse BasicViewModel and differ from basic cards only by layout.
     */
    private void updateTipsView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new BasicViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    private void updateTrafficView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new TrafficLimitViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    /**
     * Shared by all data cards: inflates a new binding each time, resets shownFlag, binds the
     * payload and executes pending bindings at once, so the view holds its data before
     * addContentViewToCover inserts it.
     */
    private void updateView(@LayoutRes int layoutId, @NonNull ViewModel viewModel) {

        ViewDataBinding dataBinding = DataBindingUtil.inflate(mInflater, layoutId, mDecorView, false);
        dataBinding.setVariable(BR.viewModel, viewModel);
        viewModel.shownFlag.set(false);
        viewModel.setModel(mPayload);
        dataBinding.executePendingBindings();
        mContentView = (ViewGroup) dataBinding.getRoot();
    }

    private void updateWeatherView(@IdRes int viewId, @LayoutRes int layoutId) {
        ViewModel viewModel = new WeatherViewModel(AssistantActivity.this);
        updateView(layoutId, viewModel);
    }

    /**
     * Searches the decor hierarchy, so only views of the content currently attached under the
     * decor are found.
     */
    View findView(@IdRes int layoutId) {
        return mDecorView.findViewById(layoutId);
    }

    public ViewGroup getmDecorView() {
        return mDecorView;
    }

    /**
     * Handles one intent: reads messageId (-1 if absent), the card type and the payload from the
     * "data" extra; a missing bundle or payload stops before anything is shown.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (SHOW_WINDOW_ACTION.equals(intent.getAction())) {
            messageId = intent.getIntExtra("messageId", -1);
            cardType = (CardType) intent.getSerializableExtra("type");
            Logs.i(TAG, "handleIntent: " + cardType);
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                Logs.e(TAG, "bundle got from intent is null");
                return;
            }
            mPayload = (Payload) bundle.getSerializable("data");
            if (mPayload == null) {
                Logs.e(TAG, "payload is null");
                return;
            }
            // Every type whose string form contains "guide" takes the guide path and is recorded
            // as GUIDE for the next comparison in addContentViewToCover.
            if (!TextUtils.isEmpty(cardType.toString()) && cardType.toString().contains("guide")) {
                addGuidView();
                lastCardType = CardType.GUIDE;
                return;
            }
            if (cardType == CardType.DISMISS_WINDOW) {
                dismissWindow();
            } else if (cardType == CardType.DISMISS_WINDOW_DELAY) {
                dismissWindowDelay(ttsDelayInterval);
            } else {
                addAnimView();
                lastCardType = cardType;
            }
        }
    }

    /**
     * call back method，receiving onNewIntent when reopen self
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that onResume, which follows, handles it through getIntent();
        // nothing is shown here.
        setIntent(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Times only the window and decor setup; end is taken before the dimensions are read.
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        mAssistantContext = new ContextThemeWrapper(AssistantActivity.this, R.style.AssistantTheme);
        imageUtil = new ImageUtil();
        handler = new Handler();
        initWindowManager();
        initDecorView();
        long end = System.currentTimeMillis();
        // The three heights are read after initWindowManager and initDecorView; the two static
        // ones feed WindowAnimation for every later animation.
        normalHeight = getResources().getDimensionPixelOffset(R.dimen.AssistantWindowHelper_normalHeight);
        windowHeight = getResources().getDimensionPixelOffset(R.dimen.AssistantWindowHelper_resultWindowHeight);
        animStartHeight = getResources().getDimensionPixelOffset(R.dimen.AssistantWindowHelper_animStartHeight);
        Logs.i(TAG, "onCreate: " + (end - start));

    }

    @Override
    protected void onDestroy() {
        // Removes the decor immediately only if it still has focus, then drops references, cancels
        // the blur task and clears pending delayed dismissals so none runs after destruction.
        if (mWindowManager != null && mDecorView != null && mDecorView.hasWindowFocus()) {
            mWindowManager.removeViewImmediate(mDecorView);
        }
        mAssistantContext = null;
        mDecorView = null;
        mCoverView = null;
        mWindowManager = null;
        if (blurImageTask != null) {
            blurImageTask.cancel(true);
            blurImageTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops any running animation and drops dismissals left from the previous card before
        // handling the current intent, so a pending 4000 ms fail-feed dismissal cannot close the
        // new content.
        stopWindowAnim();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen removes the popup and finishes the activity.
        dismissWindow();
    }

    /**
     * Animates the cover's layout height frame by frame instead of applying a transform, so the
     * content really re-lays out; the base and delta heights come from setAnimView.
     */
    private static class WindowAnimation extends Animation {

        private int mBaseHeight;
        private int mDeltaHeight;
        private ViewGroup coverView;
        private ViewGroup contentView;
        private WindowInterpolator.AnimType mAnimType;
        private ViewGroup.LayoutParams layoutParams;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The type picks growing (card) or shrinking (voice input); any other type changes
            // nothing.
            if (mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
                applyToVoiceInputTransformation(interpolatedTime, t);
            } else if (mAnimType == WindowInterpolator.AnimType.CardAnim) {
                applyToCardTransformation(interpolatedTime, t);
            }

        }

        /**
         * Grows the cover from mBaseHeight by mDeltaHeight: with animStartHeight 300, t=0.5 gives
         * 450 px and t=1 gives 600 px. Content hides while the interpolated time is below 0 and
         * above 0.6 shows with alpha 0.5+0.5t, e.g. 0.9 at t=0.8; from 0 to 0.6 it keeps its
         * state.
         */
        private void applyToCardTransformation(float interpolatedTime, Transformation t) {
            if (coverView != null) {
                layoutParams = coverView.getLayoutParams();
                layoutParams.height = (int) (mBaseHeight + mDeltaHeight * interpolatedTime);
                Logs.i(TAG, "card :" + layoutParams.height + "");
                if (interpolatedTime < 0) {
                    contentView.setVisibility(View.INVISIBLE);
                } else if (((double) interpolatedTime) > 0.6D) {
                    if (contentView.getVisibility() == View.INVISIBLE) {
                        contentView.setVisibility(View.VISIBLE);
                    }
                    contentView.setAlpha((float) (0.5D + 0.5D * ((double) interpolatedTime)));
                }
                coverView.setLayoutParams(layoutParams);
                coverView.requestLayout();
            }
        }

        /**
         * Shrinks the cover from windowHeight by animStartHeight: with 800 and 300, t=0.5 gives
         * 650 px and t=1 gives 500 px. Visibility and alpha follow the same rules as the card
         * animation.
         */
        private void applyToVoiceInputTransformation(float interpolatedTime, Transformation t) {
            if (coverView != null) {
                layoutParams = coverView.getLayoutParams();
                layoutParams.height = (int) (mBaseHeight - mDeltaHeight * interpolatedTime);
                Logs.i(TAG, " voice :" + layoutParams.height + "");
                if (interpolatedTime < 0) {
                    contentView.setVisibility(View.INVISIBLE);
                } else if (((double) interpolatedTime) > 0.6D) {
                    if (contentView.getVisibility() == View.INVISIBLE) {
                        contentView.setVisibility(View.VISIBLE);
                    }
                    contentView.setAlpha((float) (0.5D + 0.5D * ((double) interpolatedTime)));
                }
                coverView.setLayoutParams(layoutParams);
                coverView.requestLayout();
            }
        }


        /**
         * Takes the content as the cover's child at index 1, matching the order
         * addContentViewToCover builds. Card animations run from animStartHeight to twice that at
         * interpolated time 1; voice-input ones from windowHeight down by animStartHeight. A null
         * cover leaves the previous heights in place.
         */
        private void setAnimView(ViewGroup coverView, WindowInterpolator.AnimType animType) {
            this.coverView = coverView;
            if (coverView != null && coverView.getChildCount() > 0)
                contentView = (ViewGroup) coverView.getChildAt(1);
            mAnimType = animType;
            if (coverView != null && mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
                mBaseHeight = windowHeight;
                mDeltaHeight = animStartHeight;
            } else if (coverView != null && mAnimType == WindowInterpolator.AnimType.CardAnim) {
                mBaseHeight = animStartHeight;
                mDeltaHeight = animStartHeight;
            }
        }


    }
}
