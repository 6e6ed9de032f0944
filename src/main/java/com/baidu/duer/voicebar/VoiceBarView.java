/*
 * A LinearLayout voice bar shows a title, a frame-animated icon and a row of spoken-command hints,
 * paging through the hint list four items at a time. Attaching to a window, or a call to
 * updateHintData while attached, runs reset and then fillView. The first fill builds a page in
 * place and waits; later fills slide the row out and the next page in. Rotation runs on a
 * main-looper Handler: TimeRunnable fires after ten seconds, replays the icon and starts a
 * hide-then-show AnimatorSet whose end schedules the next run. Detaching cancels all of this, and
 * hint views are reused through two pools.
 */
package com.baidu.duer.voicebar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.CompatibilityUtils;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.ui.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceBarView extends LinearLayout {

    private static final String TAG = Logs.makeLogTag(VoiceBarView.class.getSimpleName());

    private static final int HINT_COUNT = 4; //提示的个数为 4
    /**
     * Delay in milliseconds, here 10 000, between one page being shown and the next rotation
     * starting.
     */
    private static final int ANIM_SELF_TIME = 10 * 1000;

    private Context mContext;
    private InfoVoiceBar mInfoVoiceBar;

    private View mViewRoot;
    private LinearLayout mLinLeft;
    private ImageView mImgIcon;
    private ImageView mImgLogo;
    private TextView mTxtGuide;

    private LinearLayout mLinHint; //提示项容器
    private LinkedList<ImageView> mArrImg; //图片数据集合，存储 ImageView 对象
    private LinkedList<TextView> mArrTxt; //文字数据集合，存储 TextView 对象
    /**
     * Read once from this view's layout params height on the first slide, then cached and never
     * refreshed.
     */
    private int mAnimHeight; //动画高度
    private AnimatorSet mAnimHint;

    private boolean mIsAnimSelf;
    /**
     * True on creation and after every detach; it makes fillView build the first page without
     * sliding.
     */
    private boolean mIsShowFirst; //第一次展示VoiceBar
    /**
     * Index of the first item of the next page; after a page is built it points just past that
     * page.
     */
    private int mHintItemIndex; //HintItems集合中当前位置
    private TimeRunnable mTimeRunnable;
    private Handler mHandler;
    private AnimationDrawable mAnimDuIcon;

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

    public VoiceBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 只做一次
     */
    private void init(Context context) {
        // mContext is set first because initData, initView and initAnim all read it.
        this.mContext = context;
        initData();
        initView();
        initAnim();
    }

    /**
     * 初始化动画播放结束
     */
    private void initAnim() {
        mAnimDuIcon = new AnimationDrawable();
        //度的帧动画播放结束
        for (int i = 0; i <= 24; i += 2) {
            Drawable frame;
            try {
                int id;
                if (i < 10) {
                    String idName = "voice_bar_feed_suc_0" + i;
                    id = mContext.getResources().getIdentifier(idName, "drawable", mContext.getPackageName());
                } else {
                    String idName = "voice_bar_feed_suc_" + i;
                    id = mContext.getResources().getIdentifier(idName, "drawable", mContext.getPackageName());
                }
                frame = mContext.getResources().getDrawable(id);
                mAnimDuIcon.addFrame(frame, 100);
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initDefaultHint();

        mArrImg = new LinkedList<ImageView>();
        mArrTxt = new LinkedList<TextView>();

        // The main looper makes TimeRunnable run on the UI thread, where it touches views and
        // animators.
        mHandler = new Handler(Looper.getMainLooper());
        mTimeRunnable = new TimeRunnable();
        mHintItemIndex = 0; //从 HintItems中的 0位置开始

        mIsAnimSelf = true;
        mIsShowFirst = true;
    }

    /**
     * Nine text hints; because nine is more than HINT_COUNT, rotation is active by default.
     */
    private void initDefaultHint() {
        // 第一次出现的时候用模拟的数据
        mInfoVoiceBar = new InfoVoiceBar();
        mInfoVoiceBar.title = "试试说: ";
        List<InfoVoiceBar.InfoHintItem> hintItemList = new ArrayList<InfoVoiceBar.InfoHintItem>();
        InfoVoiceBar.InfoHintItem hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "今天天气怎么样";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "我要看电影";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "我要看电视剧";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "科幻电影";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "美国股价";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "我要看综艺节目";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "讲个笑话";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "百度股价";
        hintItemList.add(hintItem);

        hintItem = new InfoVoiceBar.InfoHintItem();
        hintItem.type = 1;
        hintItem.hint = "美国电影";
        hintItemList.add(hintItem);

        mInfoVoiceBar.hintItems = hintItemList;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflated with no parent, so the root's layout attributes are not applied; MATCH_PARENT
        // params are set explicitly before adding it.
        mViewRoot = LayoutInflater.from(mContext).inflate(R.layout.voicebar_item, null);
        mLinLeft = mViewRoot.findViewById(R.id.voicebar_status);
        mImgIcon = mViewRoot.findViewById(R.id.voicebar_icon);
        mImgIcon.setImageResource(R.drawable.voice_bar_feed_suc_24);
        mImgLogo = mViewRoot.findViewById(R.id.voicebar_logo);
        mTxtGuide = mViewRoot.findViewById(R.id.voicebar_guide);
        // The size is given in pixels from the dimension, so no further sp scaling is applied.
        mTxtGuide.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewRoot
                                              .getResources()
                                              .getDimensionPixelSize(R.dimen.voice_bar_text_size));
        mLinHint = mViewRoot.findViewById(R.id.voicebar_hint);

        mViewRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewRoot);
        setBackgroundResource(R.drawable.voice_bar_bg);
    }

    public InfoVoiceBar getInfoVoiceBar() {
        return mInfoVoiceBar;
    }

    /**
     * Cancels any running slide and clears every pending TimeRunnable on this view's handler
     * before anything new is posted, so at most one rotation is queued.
     */
    private void reset() {
        if (mAnimHint != null) {
            mAnimHint.cancel();
        }
        // A cancel can stop the row mid-slide, so the offset is put back to zero.
        mLinHint.setTranslationY(0);
        mHintItemIndex = 0;
        // This comes after cancel because cancelling ends the running child animator, whose end
        // listener may rebuild the page or post a new TimeRunnable; clearing afterwards drops that
        // post.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void fillView() {
        Logs.d(TAG, this + " fillView, mIsShowFirst: " + mIsShowFirst);
        mTxtGuide.setText(mInfoVoiceBar.title + " ");
        startAnimIcon();
        // On the first show the page is built directly and waits for the delay; otherwise views
        // already exist, so the old row slides out and the page from index 0 slides in.
        if (mIsShowFirst) {
            addHintViews();
            startAnimHintDelay();
            mIsShowFirst = false;
        } else {
            startAnimHint();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logs.d(TAG, this + " onAttachedToWindow");
        reset();
        fillView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.d(TAG, this + " onDetachedFromWindow ");
        reset();
        // Makes the next attach build its page again without sliding.
        mIsShowFirst = true;
    }

    public void setLeftPadding(int padding) {
        Logs.d(TAG, "setLeftPadding: " + padding);
        if (mLinLeft != null) {
            // The cast requires mLinLeft's parent to be a LinearLayout; the margin is changed on
            // the existing params object.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mLinLeft.getLayoutParams();
            param.leftMargin = padding;
        }
    }

    public void setLogoVisible(boolean visible) {
        if (mImgLogo != null) {
            mImgLogo.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 仅外部调用用于更新插卡数据
     * @param isAnimSelf 展示提示项时如果有4个以上，是否自动播放
     */
    public void updateHintData(InfoVoiceBar infoVoiceBar, boolean isAnimSelf) {
        Logs.d(TAG, this + " updateHintData");
        this.mIsAnimSelf = isAnimSelf;
        // Null or empty data keeps the current hints, though the isAnimSelf flag is still taken.
        if (infoVoiceBar != null
                && infoVoiceBar.hintItems != null && infoVoiceBar.hintItems.size() > 0) {
            mInfoVoiceBar = infoVoiceBar;
        }
        // When not attached, the new data is shown only by the next onAttachedToWindow.
        if (CompatibilityUtils.isNiceAttachedToWindow(this)) {
            reset();
            fillView();
        }
    }

    private void addHintViews() {
        //当 mHintIndex到最后一页，索引置 0，从头开始循环
        if (mHintItemIndex > mInfoVoiceBar.hintItems.size() - 1) {
            mHintItemIndex = 0;
        }
        final List<InfoVoiceBar.InfoHintItem> itemList = new ArrayList<InfoVoiceBar.InfoHintItem>();
        // With nine items, pages are 0–3, then 4–7, then only item 8, leaving the index at 9; the
        // next call sees 9 > 8 and wraps to 0.
        int count = mInfoVoiceBar.hintItems.size() - mHintItemIndex;
        //剩余数据不足以满足本次应满足的 HINT_COUNT项时，修改下一页的 mHintIndex位置
        if (count > HINT_COUNT) {
            count = HINT_COUNT;
        }
        int endIndex = mHintItemIndex + count;
        for (int i = mHintItemIndex; i < endIndex; i++) {
            itemList.add(mInfoVoiceBar.hintItems.get(i));
        }
        mHintItemIndex = endIndex;
        addHintViews(itemList);
    }

    private void addHintViews(List<InfoVoiceBar.InfoHintItem> infoHintItems) {
        if (infoHintItems != null && infoHintItems.size() > 0) {
            // The previous page's views go back to the pools first so the loop below can reuse
            // them.
            recycleViews();
            View view = null;
            // Counts from 1 so that index equal to the list size marks the last item, which gets
            // no separator.
            int index = 1;
            for (InfoVoiceBar.InfoHintItem item : infoHintItems) {
                //未知类型的提示项不添加控件
                view = null;
                // Types other than 1 and 2 add no view but still advance index.
                switch (item.type) {
                    case 1: //文字，最后一条不追加 |
                        view = getHintText(item.hint, index == infoHintItems.size());
                        break;
                    case 2: //图片
                    {
                        view = getHintImg(item.hint);
                        break;
                    }
                }
                if (view != null) {
                    mLinHint.addView(view);
                }
                ++index; //计数累加，确定何时应该为最后一个
            }
        }
    }

    private ImageView getHintImg(String hint) {
        ImageView img;
        // A pooled view keeps the size, scale type and padding it got when it was created; only
        // the image source is set again.
        img = mArrImg.poll();
        if (img == null) {
            img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setLayoutParams(new LinearLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_img_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_img_height)));
            img.setPadding(0, 0, 20, 0);
        }
        // The hint string is passed to Glide as the image source.
        Glide.with(mContext).load(hint).into(img);
        return img;
    }

    private TextView getHintText(String hint, boolean isLast) {
        TextView txt;
        txt = mArrTxt.poll();
        if (txt == null) {
            txt = new TextView(mContext);
            txt.setSingleLine(true);
            txt.setEllipsize(TextUtils.TruncateAt.END);
            txt.setTextColor(Color.WHITE);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                mContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_text_size));
        }
        // Every text item but the last on the page gets a " | " separator.
        hint = isLast ? hint : hint + " | ";
        txt.setText(hint);
        return txt;
    }

    /**
     * 回收 mLinHint中已有的提示控件
     */
    private void recycleViews() {
        // Children are sorted into the image or text pool by type; any other view is dropped by
        // removeAllViews.
        if (mLinHint.getChildCount() > 0) {
            View view;
            for (int i = 0; i < mLinHint.getChildCount(); i++) {
                view = mLinHint.getChildAt(i);
                if (view != null) {
                    if (view instanceof ImageView) {
                        mArrImg.add((ImageView) view);
                    } else if (view instanceof TextView) {
                        mArrTxt.add((TextView) view);
                    }
                }
            }
            mLinHint.removeAllViews();
        }
    }

    /**
     * 进行位移动画
     */
    private void startAnimHint() {
        Logs.d(TAG, this + " startAnimHint");
        if (mAnimHeight == 0) {
            // This assumes layout params are already set, which holds once the view has been
            // attached to a parent.
            mAnimHeight = getLayoutParams().height;
        }
        // The set and its listeners are built once and reused, so each start plays hide, then
        // show.
        if (mAnimHint == null) {
            mAnimHint = new AnimatorSet();
            ObjectAnimator hide = new ObjectAnimator().ofFloat(mLinHint, "translationY", 0, -mAnimHeight);
            hide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The new page is swapped in while the row is off-screen above.
                    addHintViews();
                }
            });
            // The row comes in from one height below and settles at zero.
            ObjectAnimator show = new ObjectAnimator().ofFloat(mLinHint, "translationY", mAnimHeight, 0);
            show.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Queues the next rotation, which keeps the cycle going without outside calls.
                    startAnimHintDelay();
                }
            });
            // setDuration applies to each child, so one full rotation takes about 1000 ms.
            mAnimHint.play(show).after(hide);
            mAnimHint.setDuration(500);
        }
        mAnimHint.start();
    }

    private void startAnimHintDelay() {
        Logs.d(TAG, this + " startAnimHintDelay mIsAnimSel: " + mIsAnimSelf);
        // With four or fewer items everything fits on one page, so nothing is scheduled.
        if (mIsAnimSelf && mInfoVoiceBar.hintItems.size() > HINT_COUNT) {
            mHandler.postDelayed(mTimeRunnable, ANIM_SELF_TIME);
        }
    }

    private void startAnimIcon() {
        mImgIcon.setImageDrawable(mAnimDuIcon);
        // Set as one-shot so the icon rests on its last frame; stop comes before start because
        // start has no effect on a drawable that is still running, so this replays from the first
        // frame.
        mAnimDuIcon.setOneShot(true);
        mAnimDuIcon.stop();
        mAnimDuIcon.start();
    }

    /**
     * Posted after each delay; it replays the icon and slides in the next page.
     */
    private class TimeRunnable implements Runnable {
        @Override
        public void run() {
            startAnimIcon();
            startAnimHint();
        }
    }
}
