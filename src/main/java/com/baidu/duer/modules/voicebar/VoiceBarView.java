/*
 * Shows a title and a rotating page of up to four hint entries, text or image, and replays a
 * frame-animated icon each time a page appears. Attaching, or updating data while attached, clears
 * pending work and calls fillView. The first fill after creation or detach places a page directly.
 * Later fills go through a slide animation that swaps in the next page at its midpoint. A handler
 * repeats the rotation every ten seconds while self-animation is on, the view is attached and
 * there are more than four hints. mHintItemIndex is the shared cursor that pages through the data,
 * and removed children are pooled for reuse.
 */
package com.baidu.duer.modules.voicebar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.core.R;
import com.baidu.duer.core.databinding.VoiceBarItemBinding;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceBarView extends LinearLayout {

    private static final String TAG = "VoiceBarView";

    private VoiceBarItemBinding binding;

    private Context mContext;
    /**
     * Never null: it starts with the default hints and is only replaced by data that has at least
     * one hint item.
     */
    @NonNull
    private InfoVoiceBar mInfoVoiceBar = new InfoVoiceBar();
    /**
     * Slide distance in pixels, read once from the layout height on the first hint animation and
     * then kept.
     */
    private int mAnimHeight = 0;
    /**
     * When true, a finished page schedules the next rotation after ANIM_SELF_TIME.
     */
    private boolean mIsAnimSelf = false;

    @Nullable
    private AnimatorSet hintAnimSet = null;
    private final AnimationDrawable mAnimDuIcon = new AnimationDrawable();
    /**
     * Pools of hint children detached by recycleViews, reused by getHintImg and getHintText before
     * new views are created.
     */
    private final LinkedList<ImageView> mArrImg = new LinkedList<>();
    private final LinkedList<TextView> mArrTxt = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next hint item to show; addHintViews advances it past each page it takes.
     */
    private int mHintItemIndex = 0;
    /**
     * True until the first page is shown after creation or detach, so that page appears without
     * sliding.
     */
    private boolean mIsShowFirst = false;

    private static final int HINT_COUNT = 4;
    private static final int ANIM_SELF_TIME = 10000;    // 10s

    public VoiceBarView(Context context) {
        super(context);
        init(context);
    }

    public VoiceBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        binding = VoiceBarItemBinding.inflate(LayoutInflater.from(context), this, true);

        setBackgroundResource(R.drawable.voice_bar_bg);

        // j runs 0, 2, …, 24, giving 13 zero-padded names such as voice_bar_feed_suc_04; a name
        // that doesn't resolve is skipped by the null check or the catch.
        for (int j = 0; j <= 24; j += 2) {
            try {
                String name = "voice_bar_feed_suc_" + (j < 10 ? "0" + j : j);
                @SuppressLint("DiscouragedApi") Drawable drawable = ContextCompat.getDrawable(context, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
                if (drawable != null) {
                    // Each frame lasts 100 ms, so a full pass of all 13 frames takes 1.3 s.
                    mAnimDuIcon.addFrame(drawable, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These defaults make the first attach show content before updateHintData is ever called.
        initDefaultHint();
        mHintItemIndex = 0;
        mIsAnimSelf = true;
        mIsShowFirst = true;
    }

    private void initDefaultHint() {
        String[] hintArray = new String[]{"今天天气怎么样", "我要看电影", "我要看电视剧", "科幻电影", "美国股价", "我要看综艺节目", "讲个笑话", "百度股价", "美国电影"};
        ArrayList<InfoVoiceBar.InfoHintItem> hintList = new ArrayList<>();
        InfoVoiceBar.InfoHintItem hintItem;
        for (String hint : hintArray) {
            hintItem = new InfoVoiceBar.InfoHintItem();
            // Type 1 is rendered as text by addHintViews; type 2 would load an image URL.
            hintItem.type = 1;
            hintItem.hint = hint;
            hintList.add(hintItem);
        }

        mInfoVoiceBar.hintItems = hintList;
        mInfoVoiceBar.title = "试试说: ";
    }

    public void setLogoVisible(boolean visible) {
        binding.voiceBarLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty data keeps the current hints, but isAnimSelf is always applied; when detached
     * the data is only stored and onAttachedToWindow fills it later.
     */
    public void updateHintData(@Nullable InfoVoiceBar infoVoiceBar, boolean isAnimSelf) {
        Logs.d(TAG, this + " updateHintData");
        mIsAnimSelf = isAnimSelf;

        if (infoVoiceBar != null && infoVoiceBar.hintItems != null && infoVoiceBar.hintItems.size() > 0) {
            mInfoVoiceBar = infoVoiceBar;
        }

        if(isAttachedToWindow()) {
            // Rewinds the cursor and drops any pending rotation so two ten-second timers can't run
            // at once.
            reset();
            fillView(mInfoVoiceBar);
        }
    }

    private void fillView(@NonNull InfoVoiceBar infoVoiceBar) {
        Logs.d(TAG, this + " fillView, mIsShowFirst: " + mIsShowFirst);
        binding.voiceBarGuide.setText(infoVoiceBar.title + " ");
        startAnimIcon();

        if (mIsShowFirst) {
            addHintViews(infoVoiceBar);
            // With four or fewer items everything fits on one page, so no rotation is scheduled.
            if (mIsAnimSelf && infoVoiceBar.hintItems.size() > HINT_COUNT) {
                mHandler.postDelayed(() -> {
                    startAnimIcon();
                    startAnimHint(infoVoiceBar);
                }, ANIM_SELF_TIME);
            }
            mIsShowFirst = false;
        } else {
            // Later fills slide the hints; the next page is loaded when the slide-out ends.
            startAnimHint(infoVoiceBar);
        }
    }

    private void addHintViews(@NonNull InfoVoiceBar infoVoiceBar) {
        // Wraps to the start once a page has consumed the last item; with nine items the pages are
        // 0–3, 4–7, then 8 alone, then back to 0–3.
        if (mHintItemIndex > infoVoiceBar.hintItems.size() - 1) {
            mHintItemIndex = 0;
        }

        // take at most HINT_COUNT items starting at the current index; the loop advances mHintItemIndex
        List<InfoVoiceBar.InfoHintItem> list = new ArrayList<>();
        // Takes four items or whatever remains; at index 8 of nine items this is 9 - 8 = 1.
        int max = infoVoiceBar.hintItems.size() - mHintItemIndex > HINT_COUNT ? HINT_COUNT : infoVoiceBar.hintItems.size() - mHintItemIndex;
        for (int tmpIndex = mHintItemIndex + max; mHintItemIndex < tmpIndex; mHintItemIndex++) {
            InfoVoiceBar.InfoHintItem item = infoVoiceBar.hintItems.get(mHintItemIndex);
            list.add(item);
        }
        addHintViews(list);
    }

    private void addHintViews(List<InfoVoiceBar.InfoHintItem> hintItems) {
        if (hintItems == null || hintItems.size() == 0) {
            return;
        }

        // Old children go into the pools first, so this page can reuse them.
        recycleViews();

        int index = 1;
        View view = null;
        for (InfoVoiceBar.InfoHintItem hintItem : hintItems) {
            view = null;
            switch (hintItem.type) {
                case 1:
                    // index counts from 1 across all items, so index == size marks the final
                    // entry, which gets no separator.
                    view = getHintText(hintItem.hint, index == hintItems.size());
                    break;
                case 2:
                    view = getHintImg(hintItem.hint);
                    break;
                // Unknown types add no view but still advance index.
                default:
                    break;
            }
            if (view != null) {
                binding.voiceBarHint.addView(view);
            }
            index++;
        }
    }

    private void recycleViews() {
        LinearLayout hintContainer = binding.voiceBarHint;
        int childCount = hintContainer.getChildCount();
        if (childCount > 0) {
            View view;
            for (int j = 0; j < childCount; j++) {
                view = hintContainer.getChildAt(j);
                if (view != null) {
                    if (view instanceof ImageView) {
                        mArrImg.add(((ImageView) view));
                    } else if (view instanceof TextView) {
                        mArrTxt.add(((TextView) view));
                    }
                }
            }
            hintContainer.removeAllViews();
        }
    }

    private TextView getHintText(String text, boolean isLast) {
        // A pooled view keeps the single-line, ellipsis, color and size settings from when it was
        // first created.
        TextView contentView = mArrTxt.poll();
        if (contentView == null) {
            contentView = new TextView(mContext);
            contentView.setSingleLine(true);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            contentView.setTextColor(Color.WHITE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_text_size));
        }

        // Non-final entries get a separator appended, e.g. "讲个笑话" becomes "讲个笑话 | ".
        text = isLast ? text : text + " | ";
        contentView.setText(text);
        return contentView;
    }

    private ImageView getHintImg(String url) {
        ImageView imageView = mArrImg.poll();
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams laps = new LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen
                    .voice_bar_img_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_img_height));
            imageView.setLayoutParams(laps);
            // Right padding of 20 px spaces the image from the next entry.
            imageView.setPadding(0, 0, 20, 0);
        }

        // Glide loads the image asynchronously, so the view may be added before its picture
        // appears.
        Glide.with(mContext).load(url).into(imageView);
        return imageView;
    }

    private void startAnimIcon() {
        binding.voiceBarIcon.setImageDrawable(mAnimDuIcon);
        mAnimDuIcon.setOneShot(true);
        // Stopping first makes start replay from the first frame even if a pass is still running.
        mAnimDuIcon.stop();
        mAnimDuIcon.start();
    }

    private void startAnimHint(final InfoVoiceBar infoVoiceBar) {
        Logs.d(TAG, this + " startAnimHint");
        // Only the first call reads the layout height; later calls keep the cached value.
        if (mAnimHeight == 0) {
            mAnimHeight = getLayoutParams().height;
        }

        // The set is built once and replayed; its listeners act on the current mInfoVoiceBar.
        if (hintAnimSet != null) {
            hintAnimSet.start();
            return;
        }

        // Slides the hint row up by its full height; its end listener swaps in the next page while
        // the row is out of view.
        ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(binding.voiceBarHint, "translationY", 0, -mAnimHeight);
        objectAnimatorOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addHintViews(mInfoVoiceBar);
            }
        });

        // Starts the new page one height below and slides it back to zero.
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(binding.voiceBarHint, "translationY", mAnimHeight, 0);
        objectAnimatorIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished slide-in schedules the next one, so rotation continues as a chain
                // that reset breaks by removing the pending callback.
                if (mIsAnimSelf && isAttachedToWindow() && mInfoVoiceBar.hintItems.size() > HINT_COUNT) {
                    mHandler.postDelayed(() -> {
                        startAnimIcon();
                        startAnimHint(mInfoVoiceBar);
                    }, ANIM_SELF_TIME);
                }
            }
        });
        hintAnimSet = new AnimatorSet();
        // Out runs before in, and setDuration applies 500 ms to each, so one rotation takes about
        // one second.
        hintAnimSet.play(objectAnimatorIn).after(objectAnimatorOut);
        hintAnimSet.setDuration(500);
        hintAnimSet.start();
    }

    public void setLeftPadding(int leftPadding) {
        Logs.d(TAG, "setLeftPadding: " + leftPadding);
        // Only the left padding changes; the other three sides are read back and kept.
        binding.voiceBarStatus.setPadding(leftPadding, binding.voiceBarStatus.getPaddingTop(), binding.voiceBarStatus.getPaddingRight(), binding.voiceBarStatus.getPaddingBottom());
    }

    private void reset() {
        mHintItemIndex = 0;
        // A null token removes every callback and message posted on mHandler, including scheduled
        // rotations.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.d(TAG, this + " onDetachedFromWindow ");
        reset();
        // The next attach then places a page directly instead of sliding it in.
        mIsShowFirst = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logs.d(TAG, this + " onAttachedToWindow");
        reset();
        // Fills from the stored data, either the defaults or whatever updateHintData last
        // accepted.
        fillView(mInfoVoiceBar);
    }
}
