/*
 * Draws an auto-scrolling vertical list of guide phrases under a fixed title, using an array of
 * display slots fetched from a GuideUtil, with slot 1 as the large highlighted entry centred on
 * the view's middle. After start(), a main-looper Handler posts a runnable that runs a 400 ms
 * ValueAnimator. Each frame writes mCurFraction, moving from 0 toward 1, which shifts every row up
 * one step and blends text sizes, alphas and tag badges. When a run ends past half way,
 * updateScroll advances mGuideIndex, reloads the slots, resets the fraction and posts the next
 * run, until the index reaches the last resource and the ScrollEventListener is told. Rows outside
 * a visible band are erased inside an offscreen layer, and the handler and runnable exist only
 * while the view is attached.
 */
package com.baidu.duer.modules.guidehint;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.guidehint.GuideResource;
import com.baidu.duer.core.R;

import java.util.List;

public class GuideScrollView extends View {
    public static final String TAG = "GuideScrollView";
    private static final int DURATION_FOR_SCROLL = 400;
    private static final int DURATION_SHOWING_TIME = 4000;
    private static final String DEFAULT_TEXT = "暂时没有引导内容";

    public GuideScrollView(Context context) {
        super(context);
        init(context);
    }

    public GuideScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor. It starts with six empty slots, which draw nothing because
     * drawText and drawHightLight skip null entries, and it builds paints, tag geometry and the
     * animator before any resources arrive.
     */
    public void init(@NonNull Context context) {
        mGuideTexts = new GuideText[6];
        mUIHandler = new Handler(Looper.getMainLooper());
        mScrollRunnable =  new ScrollRunnable();
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        initValues();
        initTagBackground();
        initAnimator();

        // The ratio cancels the density in the next line, so mFilletPx ends at 4 px, up to float
        // rounding, on every screen.
        float fOriRatio = 4 / context.getResources().getDisplayMetrics().density;

        mFilletPx = context.getResources().getDisplayMetrics().density * fOriRatio;
    }

    private class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            Logs.i(TAG,"mScrollRunnable run start");
            startAnimator();
        }
    }
    
    /**
     * Cancelling first restarts the scroll from the beginning rather than letting a second start()
     * call be ignored while a run is in progress.
     */
    private void startAnimator() {
        cancelAnimator();
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    private void endAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
    }

    /**
     * The fraction is zeroed before the cancel because a cancelled ValueAnimator also reaches
     * onAnimationEnd, and with mCurFraction at 0 the 0.5 check there cannot advance the index.
     * Clearing every message also drops the delayed finish that onSizeChanged posts for an empty
     * list. The first scroll begins 3 s later.
     */
    public void start() {
        mCurFraction = 0;
        cancelAnimator();
        if (mUIHandler != null) {
            mUIHandler.removeCallbacks(mScrollRunnable);
            mUIHandler.removeCallbacksAndMessages(null);
            mUIHandler.postDelayed(mScrollRunnable, 3000);
        }
    }

    private void initValues() {
        mHightLightPaint = new Paint();
        mHightLightPaint.setColor(Color.parseColor(defaultColor));
        // The dimension is truncated to int, stored as the default highlight size, and applied to
        // the paint in one expression; drawText later interpolates between this value and
        // defaultNormalTextSize.
        mHightLightPaint.setTextSize(defaultHightLightTextSize = (int)getResources().getDimension(R.dimen.guide_default_hight_light_text_size));
        mHightLightPaint.setAntiAlias(true);
        mHightLightPaint.setTextAlign(Paint.Align.CENTER);
        mHightLightFont = mHightLightPaint.getFontMetrics();

        mNormalPaint = new Paint();
        mNormalPaint.setColor(Color.parseColor(defaultColor));
        mNormalPaint.setTextSize(defaultNormalTextSize = (int)getResources().getDimension(R.dimen.guide_default_norma_text_size));
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalFont = mNormalPaint.getFontMetrics();

        mTagPaint = new Paint();
        mTagPaint.setColor(Color.parseColor(defaultColor));
        defaultTagBigTextSize = (int)getResources().getDimension(R.dimen.guide_default_tag_big_text_size);
        defaultTagSmallTextSize = (int)getResources().getDimension(R.dimen.guide_default_tag_big_text_size);
        mTagPaint.setTextSize(defaultTagBigTextSize);
        mTagPaint.setAntiAlias(true);
        mTagPaint.setTextAlign(Paint.Align.CENTER);
        mTagFont = mNormalPaint.getFontMetrics();

        mTitlePaint = new Paint();
        mTitlePaint.setColor(Color.parseColor(defaultColor));
        mTitlePaint.setTextSize(getResources().getDimension(R.dimen.guide_default_title_size));
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        defaultTitleHeight = (int)getResources().getDimension(R.dimen.guide_default_title_height);

        // GuideUtil is built from the three text paints; setGuideResources and updateScroll later
        // ask it for the slot array of a given guide index.
        mGuideUtil = new GuideUtil.Builder()
                .setContext(getContext())
                .setPaintLevel1(mHightLightPaint)
                .setPaintLevel2(mNormalPaint)
                .setPaintTag(mTagPaint)
                .build();
        // Row steps are text height plus the guide_text_gap dimension: mDistance1 is the step that
        // slots 0 and 1 move, and mDistance2 is the step for the smaller rows below.
        mDistance1 = calcDistance(mHightLightFont);
        mDistance2 = calcDistance(mNormalFont);

        mLayerRect = new RectF();
        mTopSuppressRect = new RectF();
        mBottomSuppressRect = new RectF();
    }

    private void initTagBackground() {
        mTagBackPaint = new Paint();
        mTagBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTagBackPaint.setColor(Color.parseColor("#1d385e"));
        mTagBackPaint.setAntiAlias(true);

        mPath = new Path();

        mTagDistanceX = getResources().getDimensionPixelOffset(R.dimen.guide_tag_distance_x);
        mTagCenterDistance = getResources().getDimensionPixelOffset(R.dimen.guide_tag_distance_center);
        mTagBorderDistance = getResources().getDimensionPixelOffset(R.dimen.guide_tag_distance_border);
    }

    private void initAnimator() {
        // With its single end value TEXT_CHANGE_FINISHE_RATIO (1), the animator drives
        // mCurFraction toward 1, and the update listener redraws on every frame.
        mAnimator = ValueAnimator.ofFloat(TEXT_CHANGE_FINISHE_RATIO);
        mAnimator.setDuration(DURATION_FOR_SCROLL);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener((ValueAnimator animation) -> {
            mCurFraction = (float)animation.getAnimatedValue();
            Logs.i("Fraction", "mCurFraction :" + mCurFraction);
            invalidate();
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                Logs.i(TAG, "onAnimationStart :" );
                mUpdatingFlag = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                Logs.i(TAG, "onAnimationEnd :" );
                mUpdatingFlag = false;
                // Only a run that got past half way advances to the next guide; a run cancelled
                // early leaves the index and slots unchanged.
                if (mCurFraction > 0.5) {
                    updateScroll();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                Logs.i(TAG, "onAnimationCancel :" );
                mUpdatingFlag = false;
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logs.i(TAG, "onFinishInflate" );
    }

    /**
     * Each call moves forward one guide. Example with 5 resources: the index becomes 1, 2 and 3 on
     * the first three finished scrolls, and on the fourth it reaches 4 (>= 5 - 1). The listener is
     * then told and no slots are reloaded, so the last frame stays where it scrolled with
     * mCurFraction left at 1.
     */
    private void updateScroll() {
        mGuideIndex++;
        Logs.i(TAG, "updateScroll :" + mGuideResources.size() + " mGuideIndex :" + mGuideIndex);
        if (mGuideIndex >= mGuideResources.size() - 1) {
            animtionEnd();
            return;
        }

        mCurFraction = 0;
        mUpdatingFlag = false;
        Logs.i(TAG, "computeScroll mBaseYPos :" + mBaseYPos);
        // The slots are reloaded with the fraction already 0, so the invalidate below draws the
        // new index's rows at their resting positions.
        mGuideTexts = mGuideUtil.getGuideTexts(mGuideIndex);

        // An empty highlighted entry is skipped almost immediately
        if (mGuideTexts != null && mGuideTexts[1] != null && TextUtils.isEmpty(mGuideTexts[1].queryText)) {
            updateScroll(10);
        } else {
            // A highlighted entry with text stays on screen for 4 s before the next 400 ms scroll.
            updateScroll(DURATION_SHOWING_TIME);
        }

        invalidate();
    }

    private void updateScroll(int duration) {
        if (mUIHandler != null && mScrollRunnable != null) {
            mUIHandler.postDelayed(mScrollRunnable, duration);
        }
    }

    private void animtionEnd() {
        if (mScrollEventListener != null) {
            mScrollEventListener.onAnimationFinished();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no resources at layout time, the listener is told after 6 s; a later start()
        // removes this pending call along with every other message.
        if (mGuideResources == null || mGuideResources.size() == 0) {
            if (mUIHandler != null) {
                mUIHandler.postDelayed(() -> {
                    animtionEnd();
                }, 6000);
            }
        }
        // The baseline depends on the current height, so it is recomputed on every size change.
        // For example, a height of 300 puts the highlight text's vertical centre near y=150.
        mBaseYPos = getBaseY();
        Logs.i(TAG, "onSizeChanged " + mBaseYPos);
    }

    private int getBaseY() {
        return calcBaseY(getHeight() / 2,  mHightLightFont);
    }

    @Override
    public void computeScroll() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTitle(canvas);

        // drawSingleText always returns false, so only an empty or null resource list
        // short-circuits the scrolling rows.
        if(drawDefaultText(canvas) || drawSingleText(canvas)){
            return;
        }

        // The rows are drawn into a separate layer so that the DST_OUT rectangles erase only the
        // rows, leaving the title and anything under the view intact; restoreToCount then
        // composites the layer back.
        mLayerRect.set(0, 0, getWidth(), getHeight());
        int id = canvas.saveLayer(mLayerRect, null, Canvas.ALL_SAVE_FLAG);

        drawHightLight(canvas);
        drawNormalText(canvas);
        drawSupressZone(canvas);

        canvas.restoreToCount(id);
    }

    public boolean drawDefaultText(Canvas canvas) {
        if (mGuideResources == null || mGuideResources.size() == 0) {
            canvas.drawText(DEFAULT_TEXT, getWidth() / 2f, getHeight() / 2f, mHightLightPaint);
            return true;
        }
        return false;
    }

    private boolean drawSingleText(Canvas canvas){
        return false;
    }

    private void drawTitle(Canvas canvas) {
        // The title is drawn before the layer is saved, with defaultTitleHeight as its baseline,
        // so the suppress zones never erase it.
        canvas.drawText("你可以这么问电视",getWidth() / 2f, defaultTitleHeight, mTitlePaint);
    }

    // Erases everything above and below the visible text band (DST_OUT)
    private void drawSupressZone(Canvas canvas) {
        mNormalPaint.setXfermode(mXfermode);
        mNormalPaint.setColor(Color.WHITE);
        // Example: with mBaseYPos 200, mDistance1 50 and a 25 px normal text height, everything
        // above y=125 is erased. Slot 0, resting at baseline 150, is cut away as it scrolls up to
        // 100.
        mTopSuppressRect.set(0, 0, getWidth(),  mBaseYPos - mDistance1 - calcTextHeight(mNormalFont));
        // Example: with mDistance2 40, erasing starts at y=340. Slot 4's baseline at 320 stays
        // visible with 20 px left for descenders, while slot 5, resting at 360, appears only as it
        // scrolls up.
        mBottomSuppressRect.set(0, mBaseYPos + 3 * mDistance2 + 20, getWidth(), getHeight());
        canvas.drawRect(mTopSuppressRect, mNormalPaint);
        canvas.drawRect(mBottomSuppressRect, mNormalPaint);
        // The xfermode is cleared so that later text drawn with mNormalPaint paints normally; the
        // white colour set here remains until drawText sets it again.
        mNormalPaint.setXfermode(null);
    }

    private float mFilletPx = 4;

    /**
     * The path is a slanted quadrilateral whose top edge is pushed out by mTagBorderDistance on
     * the left and mTagCenterDistance on the right, and whose bottom edge is pushed out the other
     * way round. Both edges are width + mTagBorderDistance + mTagCenterDistance long, so the shape
     * is a parallelogram. The path object is rewound and reused on each call.
     */
    private void drawTagBack(Canvas canvas, int centerX, int centerY, int width, int textHeight,boolean isFadeIn) {
        mPath.rewind();
        mPath.moveTo(centerX - width/2 - mTagBorderDistance, centerY - textHeight/2f);
        mPath.lineTo(centerX + width/2 + mTagCenterDistance, centerY - textHeight/2f);
        mPath.lineTo(centerX + width/2 + mTagBorderDistance, centerY + textHeight/2f);
        mPath.lineTo(centerX - width/2 - mTagCenterDistance, centerY + textHeight/2f);
        mPath.close();

        if (isFadeIn) {
            // The badge alpha follows the scroll: a fading-in badge goes from 0 to 255 and a
            // fading-out badge from 255 to 0 as mCurFraction goes from 0 to 1.
            mTagBackPaint.setAlpha((int)(255 * mCurFraction));
        } else {
            mTagBackPaint.setAlpha((int)(255 * (1 - mCurFraction)));
        }

        canvas.drawPath(mPath,mTagBackPaint);
    }

    /**
     * Draws guide lines for the baseline, the tag column and the highlighted text's edges. It
     * reads mCenterY and mXPos, which only refreshPos sets, and it needs a non-null slot 1.
     */
    private void drawHelperLine(Canvas canvas) {
        //基准线
        canvas.drawLine(0, mCenterY, getWidth(), mCenterY + 3, mHightLightPaint);
        //左边文字
        canvas.drawLine( mXPos,  0,  mXPos + 3, getHeight(), mHightLightPaint);
        //文字开头
        canvas.drawLine(getWidth() / 2f - mGuideTexts[1].queryWidth / 2f, 0, getWidth() / 2f - mGuideTexts[1].queryWidth / 2f + 3, getHeight(), mHightLightPaint);
        //文字末尾
        canvas.drawLine(getWidth() / 2f + mGuideTexts[1].queryWidth / 2f, 0, getWidth() / 2f + mGuideTexts[1].queryWidth /2f + 3, getHeight(), mHightLightPaint);
    }

    /**
     * Every row moves up by one step as mCurFraction goes from 0 to 1. Example: with mBaseYPos 200
     * and mDistance2 40 at fraction 0.5, slot 2 is at 220 and slot 3 at 260; at fraction 1, slot 2
     * reaches 200, the highlight baseline.
     */
    private void drawNormalText(Canvas canvas) {
        int count = mGuideTexts.length;
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                GuideText guideText = mGuideTexts[i];
                // Slot 0 rests one highlight step above the baseline and uses mDistance1 because
                // it sits next to the larger highlighted row.
                drawText(canvas, guideText, (int)(mBaseYPos + (i - 1) * mDistance1 - mDistance1 * mCurFraction));
            } else if (i == 1) {
                //HightLight Text, Ignore
            } else {
                GuideText guideText = mGuideTexts[i];
                drawText(canvas, guideText, (int)(mBaseYPos +(i - 1) * mDistance2 - mDistance2 * mCurFraction));
            }
        }
    }

    private void drawHightLight(Canvas canvas) {
        // Slot 1 is drawn separately because drawNormalText skips it.
        drawHightLight(canvas, mGuideTexts[1]);
    }


    /**
     * Entries that are null, empty, or have no measured width are not drawn. Each priority sets
     * alpha and size so that a blended level ends on another level's fixed values: highlight goes
     * 255 to 51, the growing entry 76 to 255, and the middle entry 51 to 76.
     */
    private void drawText(Canvas canvas, GuideText guideText, int baseY) {
        if (guideText == null || guideText.queryWidth <= 0 || TextUtils.isEmpty(guideText.queryText)) {
            return;
        }
        switch (guideText. priority) {

            case PAINT_LEVEL1:
                // At fraction 1 the alpha is 51 and the size is the normal size, so the leaving
                // highlight ends looking like a plain row.
                mHightLightPaint.setAlpha((int)(255 - 204 * mCurFraction));
                mHightLightPaint.setTextSize((int)(defaultHightLightTextSize - (defaultHightLightTextSize - defaultNormalTextSize) * mCurFraction));
                canvas.drawText(guideText.queryText, getWidth() / 2f, baseY, mHightLightPaint);

                drawHightLightTagText(canvas, baseY, guideText, mTagPaint, mHightLightPaint);
                // This return keeps the highlight from being drawn a second time with mNormalPaint
                // at the end of the method.
                return;
            case PAINT_LEVEL2:
                mNormalPaint.setColor(Color.parseColor("#ffffff"));
                mNormalPaint.setTextSize(defaultNormalTextSize);
                mNormalPaint.setAlpha(76);
                break;

            case PAINT_LEVEL3:
                mNormalPaint.setColor(Color.parseColor("#ffffff"));
                mNormalPaint.setTextSize(defaultNormalTextSize);
                mNormalPaint.setAlpha(51);
                break;

            // The entry moving into the highlight position grows from the normal size to the
            // highlight size. The paint size is set before drawNextTagText because that method
            // measures and positions its badge with this paint.
            case PAINT_LEVEL_GRADUAL_BIGEST:
                mNormalPaint.setColor(Color.parseColor("#ffffff"));
                mNormalPaint.setAlpha((int)(76 + 179 * mCurFraction));
                mNormalPaint.setTextSize(defaultNormalTextSize + (defaultHightLightTextSize - defaultNormalTextSize) * mCurFraction);

                drawNextTagText(canvas, baseY, guideText, mTagPaint, mNormalPaint);
                break;
            case PAINT_LEVEL_GRADUAL_BIGGER:
                mNormalPaint.setColor(Color.parseColor("#ffffff"));
                mNormalPaint.setAlpha((int)(51 + 25 * mCurFraction));
                mNormalPaint.setTextSize(defaultNormalTextSize);
                break;
            default:
                break;
        }

        canvas.drawText(guideText.queryText, getWidth() / 2f, baseY, mNormalPaint);
    }

    int mGuideIndex = 0;

    /**
     * The highlight baseline moves up by one mDistance1 over the scroll, in step with slot 0.
     */
    private void drawHightLight(Canvas canvas, GuideText guideText) {
        if (mGuideTexts != null && guideText != null && guideText.queryWidth > 0) {
            drawText(canvas, guideText, (int)(mBaseYPos - mDistance1 * mCurFraction));
        }
    }

    /**
     * The badge is vertically centred on the row's text: the row's centre comes from its baseline
     * and the text paint's metrics, and the tag's baseline comes back from that centre using the
     * tag paint's metrics. Its background is 10 px shorter than the row's text height and fades
     * out.
     */
    private void drawHightLightTagText(Canvas canvas, int baseY, GuideText guideText, Paint paint, Paint curPaint) {
        if (guideText != null && !TextUtils.isEmpty(guideText.tagText)) {
            paint.setAlpha((int)(255 * (1 - mCurFraction)));
            paint.setTextSize(defaultTagBigTextSize -  (defaultTagBigTextSize - defaultTagSmallTextSize) * mCurFraction);
            mTempCenterY = calcCenterY(baseY,curPaint.getFontMetrics());
            mTempBaseY = calcBaseY(mTempCenterY,paint.getFontMetrics());
            mTempTextWidth = (int)curPaint.measureText(guideText.queryText);
            mTempTagWidth = (int)paint.measureText(guideText.tagText);
            mTempCenterX = calcTagCenerX(mTempTextWidth,mTempTagWidth);

            drawTagBack(canvas,
                    mTempCenterX,
                    mTempCenterY,
                    mTempTagWidth,
                    calcTextHeight(curPaint.getFontMetrics()) - 10,false);

            canvas.drawText(guideText.tagText,
                    mTempCenterX,
                    mTempBaseY, paint);
        }
    }

    /**
     * Mirror of drawHightLightTagText for the incoming entry: the badge grows and fades in while
     * the row text enlarges, so it tracks the row's changing width and height.
     */
    private void drawNextTagText(Canvas canvas, int baseY, GuideText guideText, Paint paint, Paint curPaint) {
        if (guideText != null && !TextUtils.isEmpty(guideText.tagText)) {
            paint.setAlpha((int)(255 * mCurFraction));
            paint.setTextSize(defaultTagSmallTextSize + (defaultTagBigTextSize -  defaultTagSmallTextSize) * mCurFraction);
            mTempCenterY = calcCenterY(baseY,curPaint.getFontMetrics());
            mTempBaseY = calcBaseY(mTempCenterY,paint.getFontMetrics());
            mTempTextWidth = (int)curPaint.measureText(guideText.queryText);
            mTempTagWidth = (int)paint.measureText(guideText.tagText);
            mTempCenterX = calcTagCenerX(mTempTextWidth,mTempTagWidth);

            drawTagBack(canvas,
                    mTempCenterX,
                    mTempCenterY,
                    mTempTagWidth,
                    calcTextHeight(curPaint.getFontMetrics()) - 10,true);

            canvas.drawText(guideText.tagText,
                    mTempCenterX,
                    mTempBaseY, paint);
        }
    }

    /**
     * Places the tag left of centred text. Example: a view 1000 wide, text 300 wide, tag 60 wide
     * and mTagDistanceX 20 give 350 - 20 - 30 = 300, so the tag spans 270 to 330 and leaves a 20
     * px gap before the text, which starts at 350.
     */
    private int calcTagCenerX(int textWidth,int tagWidth) {
        return (getWidth() - textWidth)/2 - mTagDistanceX - tagWidth / 2;
    }

    /**
     * Ascent is negative, so adding half of ascent + descent moves from the baseline up to the
     * glyphs' vertical middle. Example: ascent -20, descent 5 and baseline 107 give 99.5,
     * truncated to 99.
     */
    private   int calcCenterY(int baseY, Paint.FontMetrics fontMetrics) {
        if (fontMetrics == null) {
            return 0;
        }
        return (int)(baseY + fontMetrics.descent / 2f + fontMetrics.ascent / 2f);
    }

    /**
     * Inverse of calcCenterY. With the same metrics, a centre of 100 gives a baseline of 107.5,
     * truncated to 107. A null metrics object yields 0 in both methods.
     */
    private int calcBaseY(int centerY, Paint.FontMetrics fontMetrics) {
        if (fontMetrics == null) {
            return 0;
        }
        return (int)(centerY - fontMetrics.descent / 2f - fontMetrics.ascent / 2f);
    }

    private int calcDistance(Paint.FontMetrics fontMetrics) {
        return (int)(calcTextHeight(fontMetrics) + getResources().getDimension(R.dimen.guide_text_gap));
    }

    private int calcTextHeight(Paint.FontMetrics fontMetrics) {
        if (fontMetrics == null) {
            return 0;
        }
        return (int)(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * Resets the highlight paint to its default size before measuring slot 1, since drawText
     * changes that size during a scroll. The tag column is computed with a fixed 100 px tag width.
     */
    private void refreshPos() {
        mHightLightPaint.setTextSize(defaultHightLightTextSize);
        if (mGuideTexts[1] != null) {
            mGuideTexts[1].queryWidth = mHightLightPaint.measureText(mGuideTexts[1].queryText);
            mCenterY = calcCenterY(mBaseYPos, mHightLightFont);
            mXPos = calcTagCenerX((int) mGuideTexts[1].queryWidth, 100);
            int yPos = calcBaseY(mCenterY, mTagFont);
            mDstRectCenter = getDstRect(mXPos, mCenterY, (int) (mGuideTexts[1].tagWidth + mTagCenterDistance),
                    calcTextHeight(mHightLightFont));
            Logs.i(TAG, "half_width: " + getWidth() / 2 + "mCenterY :" + mCenterY + " mXPos:" + mXPos
                    + " mYPos :" + yPos + " mDstRectCenter:" + mDstRectCenter);
        }
    }

    /**
     * Negative inputs are clamped to 0, and one Rect is reused across calls. Integer halving drops
     * a pixel on odd sizes: centre 10 with width 7 gives left 7 and right 13, a width of 6.
     */
    private Rect getDstRect(int centerX, int centerY, int width, int height) {
        Logs.i(TAG, " getDstRect:  centerX : " + centerX + " centerY: " + centerY + " width: " + width + " height: " + height);
        int tmpCenterX = Math.max(centerX, 0);
        int tmpCenterY = Math.max(centerY, 0);
        int tmpWdith = Math.max(width, 0);
        int tmpHeight = Math.max(height, 0);

        if (mDstRectCenter == null) {
            mDstRectCenter = new Rect();
        }

        mDstRectCenter.left = tmpCenterX - tmpWdith / 2 ;
        mDstRectCenter.top = tmpCenterY - tmpHeight  / 2;
        mDstRectCenter.right = tmpCenterX + tmpWdith / 2;
        mDstRectCenter.bottom = tmpCenterY + tmpHeight / 2 ;
        return mDstRectCenter;
    }

    private void printGuideTexts() {
        if (mGuideTexts != null && mGuideTexts.length != 0) {
            for (GuideText guideText : mGuideTexts) {
                Logs.i(TAG, "guideText :" + guideText);
            }
        }
    }

    private void printResources() {
        if (mGuideResources != null && mGuideResources.size() != 0) {
            for (GuideResource guideResource : mGuideResources) {
                Logs.i(TAG, "guideResource :" + guideResource);
            }
        }
    }

    /**
     * Recreates the handler, runnable and xfermode only when an earlier detach cleared them; the
     * first attach keeps the objects made in init.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mUIHandler == null) {
            mUIHandler = new Handler(Looper.getMainLooper());
            mScrollRunnable = new ScrollRunnable();
            mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i(TAG, "onDetachedFromWindow" );
        if (mUIHandler != null) {
            // After detach the handler and runnable are null, so start() and updateScroll
            // schedule nothing until onAttachedToWindow creates them again.
            mScrollRunnable = null;
            mUIHandler.removeCallbacksAndMessages(null);
            mUIHandler = null;
            mXfermode = null;
        }
    }

    public void setEventListener(ScrollEventListener l) {
        mScrollEventListener = l;
    }

    /**
     * Resets to the first guide and reloads the slots, but schedules nothing: scrolling begins
     * only when start() is called. The list kept afterwards is the one GuideUtil returns, not
     * necessarily the argument.
     */
    public void setGuideResources(List<GuideResource> guideResources) {
        Logs.i(TAG, "setGuideResources" );
        mGuideUtil.setGuideInfos(guideResources);
        mGuideIndex = 0;
        mGuideTexts = mGuideUtil.getGuideTexts(mGuideIndex);
        mGuideResources = mGuideUtil.getGuideResources();
    }

    /**
     * Field initializers run before init() in the constructor, so initValues replaces these
     * literal sizes with dimension resources.
     */
    private int defaultHightLightTextSize = 24;
    private int defaultNormalTextSize = 18;
    private int defaultTagSmallTextSize = 10;
    private int defaultTagBigTextSize = 14;
    private int defaultTitleHeight = 140;
    private final String defaultColor = "#ffffff";

    /**
     * Scratch values overwritten on each tag draw; they carry nothing between calls.
     */
    private int mTempBaseY;
    private int mTempCenterY;
    private int mTempCenterX;
    private int mTempTextWidth;
    private int mTempTagWidth;

    private int mBaseYPos;
    /**
     * Scroll progress from 0 to 1. Set by the animator and reset to 0 by start() and updateScroll,
     * and read by every drawing method.
     */
    private float mCurFraction = 0;
    /**
     * True only between the animator's start and its end or cancel.
     */
    private boolean mUpdatingFlag = false;
    private Paint mNormalPaint;
    private Paint mHightLightPaint;
    private Paint mTagPaint;
    private Paint mTagBackPaint;
    private Paint mTitlePaint;

    private int mCenterY;
    private int mXPos;

    private Paint.FontMetrics mNormalFont;
    private Paint.FontMetrics mHightLightFont;
    private Paint.FontMetrics mTagFont;
    private int mDistance1;
    private int mDistance2;
    private List<GuideResource> mGuideResources;
    private ScrollEventListener mScrollEventListener;
    public static final float TEXT_CHANGE_FINISHE_RATIO = 1f;
    public static final float FADE_FACTOR = 5f;
    public static final float MIN_SCALING_FACTOR = .5f;
    private Rect mDstRectCenter;
    /**
     * Display slots for the current guide index. Slot 1 is the highlight, slot 0 sits above it and
     * the later slots below; a slot may be null.
     */
    private GuideText[] mGuideTexts;
    private Handler mUIHandler;
    private ScrollRunnable mScrollRunnable;
    private Xfermode mXfermode;
    private RectF mTopSuppressRect;
    private RectF mBottomSuppressRect;
    private ValueAnimator mAnimator;
    private GuideUtil mGuideUtil;
    private RectF mLayerRect;

    private int mTagBorderDistance;
    private int mTagCenterDistance;
    private int mTagDistanceX;
    private Path mPath;

    /**
     * Receives one call when the last guide step has scrolled, or 6 s after layout when there are
     * no resources.
     */
    public interface ScrollEventListener {
        void onAnimationFinished();
    }
}
