/*
 * Shows a hotel welcome page with a background banner, optional logo and signature images, a title
 * and welcome text, in one of two layouts chosen by homeStyle. In style 54 the two language
 * buttons switch the language on focus and the text has no line limit. In that style,
 * startContentAnimator scrolls the text upward in an endless loop whenever it is taller than its
 * container. In every other style the buttons are hidden and the text is capped at three lines.
 * onPause and onResume stop and restart that loop through isResume. Back, and any key other than
 * left or right in style 54, opens the home page.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

public class WelcomeMeiHaoActivity extends BaseWelcomeActivity {

    private static final String TAG = "WelcomeMeiHaoActivity";

    @BindView(R.id.sv_content_container)
    View svContentContainer;

    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.ll_welcome_container)
    ViewGroup mLlWelcomeContainer;

    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;

    @BindView(R.id.iv_hotel_log)
    ImageView ivHotelLog;

    @BindView(R.id.iv_line)
    View viewLine;

    @BindView(R.id.tv_welcome_content)
    TextView tvContent;

    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;

    @BindView(R.id.btn_language1)
    TextView btnLanguage1;

    @BindView(R.id.btn_language2)
    TextView btnLanguage2;

    @BindView(R.id.ll_language_container)
    View llLanguageContainer;

    /**
     * True when the last measurement found the text taller than its container; onResume restarts a
     * stopped animator only while this holds.
     */
    private boolean isNeedAnimator;
    private ObjectAnimator mContentAnimator;
    private AnimatorListenerAdapter mContentAnimatorListener;
    /**
     * Scroll speed in pixels per millisecond, which is 10 pixels per second.
     */
    private float contentSpeed = 0.01F;
    private boolean isResume = false;
    /**
     * Milliseconds the text rests at its start before each scroll pass.
     */
    private int contentStayTime = 1500;
    /**
     * Share of the whole cycle spent resting; the interpolator holds still below it.
     */
    private float contentStayTimeScale = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_meihao;
    }

    private void initBanner() {
        loadBackground(bgBanner);
    }

    private void initSimpleV3sContentStyle() {
        tvContent.setMaxLines(Integer.MAX_VALUE);
        viewLine.setVisibility(View.GONE);
        ivHotelLog.setVisibility(View.GONE);
        llLanguageContainer.setVisibility(View.VISIBLE);
        btnLanguage1.setFocusable(true);
        btnLanguage1.setFocusableInTouchMode(true);
        btnLanguage2.setFocusable(true);
        btnLanguage2.setFocusableInTouchMode(true);
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!ConstantValue.LANGUAGE_1_NAME.equals(language)) {
                        // The switch happens only when the language really changes. The new text
                        // has a new height, so the animator is reconfigured right after.
                        switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                        startContentAnimator();
                    }
                }
            }
        });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!ConstantValue.LANGUAGE_2_NAME.equals(language)) {
                        switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                        startContentAnimator();
                    }
                }
            }
        });
        // The container height is 0 until the first layout, so focus and the first animator setup
        // wait for it. The listener removes itself so it runs only once. Focus goes to the first
        // button when the language is "zh", not when it equals LANGUAGE_1_NAME.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if ("zh".equals(language)) {
                    btnLanguage1.requestFocus();
                } else {
                    btnLanguage2.requestFocus();
                }

                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                startContentAnimator();
            }
        });

        //消费内容容器的所有触摸事件
        svContentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void setupUI() {

        // The logo and signature are loaded only when a welcome section is present.
        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.hotelLogo)) {
            loadImage(homeConfig.welcome.hotelLogo, ivHotelLog);
        }

        if (homeConfig.welcome != null && !TextUtils.isEmpty(homeConfig.welcome.signature)) {
            loadImage(homeConfig.welcome.signature, ivSignature);
        }

        if (homeStyle == 54) {
            initSimpleV3sContentStyle();
        } else {
            // Outside style 54 focus goes to the text itself and the language bar is hidden. The
            // welcome block shows only when the en_zh content is non-empty.
            btnLanguage1.setFocusableInTouchMode(false);
            btnLanguage1.setFocusable(false);
            btnLanguage2.setFocusableInTouchMode(false);
            btnLanguage2.setFocusable(false);
            tvContent.setMaxLines(3);
            tvContent.setFocusable(true);
            tvContent.setFocusableInTouchMode(true);
            tvContent.requestFocus();
            viewLine.setVisibility(View.VISIBLE);
            ivHotelLog.setVisibility(View.VISIBLE);
            llLanguageContainer.setVisibility(View.GONE);
            if (homeConfig.welcome != null && homeConfig.welcome.content != null && !TextUtils.isEmpty(homeConfig.welcome.content.en_zh)) {
                mLlWelcomeContainer.setVisibility(View.VISIBLE);
            } else {
                mLlWelcomeContainer.setVisibility(View.GONE);
            }
        }
    }

    private void startContentAnimator() {
        // The listener is detached before cancel and end so onAnimationEnd cannot reset the offset
        // and restart the loop midway through reconfiguration. It is reattached afterwards.
        if (mContentAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mContentAnimator.isRunning()) {
                    mContentAnimator.pause();
                }
            }
            mContentAnimator.removeListener(mContentAnimatorListener);
            mContentAnimator.cancel();
            mContentAnimator.end();
            mContentAnimator.addListener(mContentAnimatorListener);
        }
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so this yields the text's natural height without
        // the container's limit, for comparison with the container's laid-out height.
        tvContent.measure(0, 0);
        int measuredHeight = tvContent.getMeasuredHeight();
        int height = svContentContainer.getHeight();
        if (measuredHeight > height) {
            isNeedAnimator = true;
            if (mContentAnimator == null) {
                // The text slides from offset 0 up by its full measured height on each pass.
                mContentAnimator = ObjectAnimator.ofFloat(tvContent, "translationY", 0F, -measuredHeight);
                // Example: a text 600 px tall takes 600 / 0.01 = 60000 ms to scroll, plus 1500 ms
                // of rest, so the cycle is 61500 ms and the rest share is 1500 / 61500, about
                // 0.024.
                float duration = measuredHeight / contentSpeed + contentStayTime;
                contentStayTimeScale = contentStayTime / duration;
                mContentAnimator.setDuration((long) duration);
                mContentAnimator.setRepeatMode(ObjectAnimator.RESTART);
                mContentAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                mContentAnimator.setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // Input below the rest share maps to 0, holding the text still. The
                        // remainder is stretched linearly to 0..1, so with a share of 0.024 an
                        // input of 0.512 gives (0.512 - 0.024) / 0.976 = 0.5, halfway up.
                        if (input < contentStayTimeScale) {
                            return 0F;
                        }
                        return (input - contentStayTimeScale) / (1 - contentStayTimeScale);
                    }
                });
                mContentAnimatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Once the animator ends, the offset is reset, and the animator restarts
                        // only while the activity is resumed.
                        if (!isFinishing()) {
                            tvContent.setTranslationY(0F);
                            if (isResume) {
                                mContentAnimator.start();
                            }
                        }
                    }
                };
                mContentAnimator.addListener(mContentAnimatorListener);
            } else {
                // An existing animator keeps its listener and interpolator; only its duration,
                // rest share and end value follow the new height.
                float duration = measuredHeight / contentSpeed + contentStayTime;
                contentStayTimeScale = contentStayTime / duration;
                mContentAnimator.setDuration((long) duration);
                mContentAnimator.setFloatValues(new float[]{0F, -measuredHeight});
            }
            // Started here only while resumed; otherwise onResume starts it.
            if (isResume) {
                if (!mContentAnimator.isRunning()) {
                    mContentAnimator.start();
                }
            }
        } else {
            // Text that fits stays at its resting offset, and onResume will not start the loop.
            tvContent.setTranslationY(0F);
            isNeedAnimator = false;
        }
    }

    @Override
    protected void onLanguageApplied() {
        final WelcomeLanguageBean bean = getCurrentLanguageBean();
        if (bean != null) {
            btnLanguage1.setText(bean.getBtnLanguage1());
            btnLanguage2.setText(bean.getBtnLanguage2());
        }

        // parseString returns the body at index 0 and the title at index 1.
        SpannableStringBuilder[] cses = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvTitle.setText(cses[1]);

        tvContent.setText(cses[0]);
    }

    @Override
    public void init() {
        super.init();
        setupUI();
    }

    @Override
    public boolean isAutoPlayMusic() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running animator still reaches onAnimationEnd. There, isResume, already
        // false after onPause, prevents a restart.
        if (mContentAnimator != null) {
            if (mContentAnimator.isRunning()) {
                mContentAnimator.cancel();
            }
            mContentAnimator.removeListener(mContentAnimatorListener);
            mContentAnimator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after leaving for home. In style 54, left and right get default
        // handling so focus can move between the language buttons. Any other key leaves for home
        // and then still gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToHome();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                && homeStyle == 54) {
            return super.onKeyDown(keyCode, event);
        } else {
            goToHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // From KitKat on the animator is paused in place. On earlier versions it is cancelled,
        // which through the listener returns the text to the top without a restart, since isResume
        // is now false.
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
        language = MyApp.getLanguage();
        MyApp.LOCATION = (language.equals("zh") ? "示例酒店欢迎页" : "Welcome Sample Hotel");
        // The background is reloaded on every resume.
        initBanner();
        isResume = true;
        // A paused animator is resumed on the running branch, while a stopped one is restarted
        // only when the text needs scrolling.
        if (mContentAnimator != null) {
            if (mContentAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mContentAnimator.isPaused()) {
                    mContentAnimator.resume();
                }
            } else {
                if (isNeedAnimator) {
                    mContentAnimator.start();
                }
            }
        }
    }
}
