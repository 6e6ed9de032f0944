/*
 * Draws a vertically scrolling list of guide query texts under a fixed title. One centred
 * highlighted row carries a tag badge beside it, and dimmer rows below it move up one step per
 * cycle. A main-looper Handler posts a runnable that starts a 400 ms ValueAnimator; each frame
 * stores the animated value in mCurFraction and invalidates, and every draw method works out row
 * and tag position, size and alpha from that shared fraction. When a step ends past halfway, the
 * guide index advances, the next window of texts is fetched from GuideUtil and the runnable is
 * posted again, until the index reaches the last resource and the listener is notified. Callers
 * pass resources to setGuideResources and then call start(); with no resources only a default
 * message is drawn under the title.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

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
import com.baidu.tv.adapter.R;

import java.util.List;

public class GuideScrollView extends View {

    private static final String DEFAULT_TEXT = "暂时没有引导内容";
    public static final String TAG = "GuideScrollView";
    /**
     * Length of one scroll step: the animator runs from 0 to 1 over this many milliseconds.
     */
    private static final int DURATION_FOR_SCROLL = 400;// 滚动动画执行时间
    /**
     * Delay between later scroll steps; start() waits three quarters of it (3000 ms) before the
     * first step.
     */
    private static final int DURATION_SHOWING_TIME = 4000;// 默认动画展示单个内容的时间
    public static final float MIN_SCALING_FACTOR = 0.5f;
    public static final float FADE_FACTOR = 5f;
    public static final float TEXT_CHANGE_FINISHE_RATIO = 1.0f;
    /**
     * Size of the array created in init; setGuideResources replaces the array with the one
     * GuideUtil returns, and drawNormalText iterates over whatever length that array has.
     */
    private final int mShowingSize = 6;// 循环过程中只能展示前6个结果

    /**
     * Fallback sizes that initValues overwrites from dimension resources; the draw methods
     * interpolate between these with mCurFraction.
     */
    private int defaultHightLightTextSize = 24;
    private int defaultNormalTextSize = 18;
    private int defaultTagSmallTextSize = 10;
    private int defaultTagBigTextSize = 14;

    /**
     * Used as the title's baseline y, not as a box height; initValues reloads it from a dimension.
     */
    private int defaultTitleHeight = 140;
    private int defaultTitleSize = 30;
    private Paint mTitlePaint;

    private Paint mNormalPaint;
    private Paint.FontMetrics mNormalFont;

    private Paint mHightLightPaint;
    private Paint.FontMetrics mHightLightFont;

    private Paint mTagPaint;
    private Paint.FontMetrics mTagFont;

    private Paint mTagBackPaint;
    private Path mPath;
    private int mTagDistanceX;// Tag与文字的间距
    private int mTagBorderDistance;// 防组框边界距离
    private int mTagCenterDistance;// 中间文字距离

    /**
     * Restore token from saveLayer in onDraw, so the layer is composited back after the suppress
     * zones are erased.
     */
    private int mSaveCount;
    private Rect mDstRectCenter;
    private RectF mLayerRect;
    private RectF mTopSuppressRect;
    private RectF mBottomSuppressRect;

    /**
     * DST_OUT: shapes drawn with this mode clear the layer's pixels beneath them instead of adding
     * colour.
     */
    private Xfermode mXfermode;

    private String defaultColor = "#ffffff";

    /**
     * Filled only by refreshPos and read by drawHelperLine.
     */
    private int mCenterY;
    private int mXPos;
    private int mYPos;

    private GuideUtil mGuideUtil;

    /**
     * Row spacing: the full text height of the highlight font (mDistance1) or the normal font
     * (mDistance2) plus the guide_text_gap dimension. One scroll step moves rows by these amounts.
     */
    private int mDistance1;
    private int mDistance2;

    /**
     * Index of the window currently shown; it is passed to GuideUtil.getGuideTexts and advanced by
     * updateScroll.
     */
    int mGuideIndex = 0;

    private List<GuideResource> mGuideResources;
    /**
     * Slot 1 is the centred highlight row, slot 0 is the row leaving at the top, and slots 2 and
     * up are the rows below.
     */
    private GuideText[] mGuideTexts;

    /**
     * Baseline y that vertically centres highlight-font text in the view; recomputed in
     * onSizeChanged.
     */
    private int mBaseYPos;// 中间锚点

    private ScrollEventListener mScrollEventListener;

    private Handler mUIHandler;// 用于刷新页面
    private ScrollRunnable mScrollRunnable;
    private ValueAnimator mAnimator;

    /**
     * Notifies the listener, if one is set, that scrolling is over. This happens when the index
     * runs past the resources and after the empty-resources delay in onSizeChanged.
     */
    private void animtionEnd() {
        if (mScrollEventListener != null) {
            mScrollEventListener.onAnimationFinished();
        }
    }

    /**
     * 默认的圆角像素大小
     */
    private float mFilletPx;

    /**
     * Scratch values overwritten by each tag draw; they carry nothing from one call to the next.
     */
    private int mTempCenterY;
    private int mTempBaseY;
    private int mTempTextWidth;
    private int mTempTagWidth;
    private int mTempCenterX;
    private int mTempYPos;

    /**
     * 通过默认的text中心点，计算 baseline坐标
     *
     * @param centerY
     * @param font
     * @return
     */
    private int calcBaseY(int centerY, Paint.FontMetrics font) {
        if (font == null) {
            return 0;
        }

        // Baseline equals centre minus half of (descent + ascent), and ascent is negative. With
        // ascent -20 and descent 6, a centre of 100 gives 100 - 3 + 10 = 107.
        return (int)(centerY - font.descent / 2.0f - font.ascent / 2.0f);
    }

    /**
     * 通过 默认的text baseline计算中心点坐标
     *
     * @param baselineY
     * @param font
     * @return
     */
    private int calcCenterY(int baselineY, Paint.FontMetrics font) {
        if (font == null) {
            return 0;
        }

        // Inverse of calcBaseY: with the same metrics, a baseline of 107 gives 107 + 3 - 10 = 100.
        return (int)(baselineY + font.descent / 2.0f + font.ascent / 2.0f);
    }

    /**
     * 计算距离下一行的距离,与字体大小有关
     * 
     * @param font
     * @return
     */
    private int calcDistance(Paint.FontMetrics font) {
        // Adds the font's full height to the gap dimension and converts to int after the addition.
        return (int)(calcTextHeight(font) + getResources().getDimension(R.dimen.guide_text_gap));
    }

    /**
     * 计算Tag 的中心点
     *
     * @param textWidth 搜索文字的宽度
     * @param tagWidth Tag的实际宽度
     * @return
     */
    private int calcTagCenerX(int textWidth, int tagWidth) {
        // Text is drawn centred at getWidth()/2, so its left edge is (width - textWidth)/2, and
        // the tag centre sits mTagDistanceX plus half the tag width further left. Width 1000, text
        // 200, gap 10 and tag 40 give 400 - 10 - 20 = 370.
        return (getWidth() - textWidth) / 2 - mTagDistanceX - (tagWidth / 2);
    }

    /**
     * 计算 Text的高度
     *
     * @param font
     * @return
     */
    private int calcTextHeight(Paint.FontMetrics font) {
        if (font == null) {
            return 0;
        }
        // Full glyph height: descent is positive and ascent negative, so 6 - (-20) = 26.
        return (int)(font.descent - font.ascent);
    }

    /**
     * Only a running animator is cancelled. Cancelling also delivers onAnimationEnd, where the
     * fraction check decides whether to advance.
     */
    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    /**
     * Debug用： 中间位置参数线展示
     *
     * @param canvas
     */
    private void drawHelperLine(Canvas canvas) {
        // 中间横线（即锚点）
        canvas.drawLine(0, mCenterY, getWidth(), mCenterY + 3, mHightLightPaint);
        // 中间竖线（标签x值）
        canvas.drawLine(mXPos, 0, mXPos + 3, getHeight(), mHightLightPaint);
        // 标签竖线（字段集合开始坐标）
        canvas.drawLine(getWidth() / 2 - mGuideTexts[1].queryWidth / 2, 0,
                getWidth() / 2 - mGuideTexts[1].queryWidth / 2 + 3, getHeight(), mHightLightPaint);
        // 标签竖线（字段集合结束坐标）
        canvas.drawLine(getWidth() / 2 + mGuideTexts[1].queryWidth / 2, 0,
                getWidth() / 2 + mGuideTexts[1].queryWidth / 2 + 3, getHeight(), mHightLightPaint);
    }

    /**
     * 绘制中心高亮区域
     *
     * @param canvas
     */
    private void drawHightLight(Canvas canvas) {
        // Only slot 1 is treated as the highlight row, so the array needs at least two entries.
        drawHightLight(canvas, mGuideTexts[1]);
    }

    /**
     * 绘制中心高亮Tag
     *
     * @param canvas
     * @param guideText
     */
    private void drawHightLightTagText(Canvas canvas, int guideBaseY, GuideText guideText,
            Paint tagPaint, Paint hightLightPaint) {
        // Skipped when there is no tag text. The outgoing tag fades from alpha 255 to 0 and
        // shrinks from the big to the small tag size as mCurFraction goes from 0 to 1.
        if (guideText != null && !TextUtils.isEmpty(guideText.tagText)) {
            tagPaint.setAlpha((int)(255 * (1 - mCurFraction)));
            tagPaint.setTextSize(
                    defaultTagBigTextSize - (defaultTagBigTextSize - defaultTagSmallTextSize) * mCurFraction);
            // The vertical centre comes from the row's own paint, whose size drawText has just set
            // for this frame, so the tag follows the shrinking row; the tag baseline is then
            // derived from the tag paint's metrics.
            mTempCenterY = calcCenterY(guideBaseY, hightLightPaint.getFontMetrics());
            mTempBaseY = calcBaseY(mTempCenterY, tagPaint.getFontMetrics());
            mTempTextWidth = (int)hightLightPaint.measureText(guideText.queryText);
            mTempTagWidth = (int)tagPaint.measureText(guideText.tagText);
            mTempCenterX = calcTagCenerX(mTempTextWidth, mTempTagWidth);
            // The badge is 10 px shorter than the row's text height, and false makes it fade out
            // together with the tag text.
            drawTagBack(canvas, mTempCenterX, mTempCenterY, mTempTagWidth,
                    calcTextHeight(hightLightPaint.getFontMetrics()) - 10, false);
            canvas.drawText(guideText.tagText, mTempCenterX, mTempBaseY, tagPaint);
        }
    }

    /**
     * 绘制下一个Tag
     *
     * @param canvas
     * @param guideBaseY
     */
    private void drawNextTagText(Canvas canvas, int guideBaseY, GuideText guideText, Paint tagPaint,
            Paint hightLightPaint) {
        // Mirror of drawHightLightTagText for the row moving into the centre: alpha goes from 0 to
        // 255, size goes from small to big, and true makes the badge fade in.
        if (guideText != null && !TextUtils.isEmpty(guideText.tagText)) {
            tagPaint.setAlpha((int)(255 * mCurFraction));
            tagPaint.setTextSize(
                    defaultTagSmallTextSize + (defaultTagBigTextSize - defaultTagSmallTextSize) * mCurFraction);
            mTempCenterY = calcCenterY(guideBaseY, hightLightPaint.getFontMetrics());
            mTempBaseY = calcBaseY(mTempCenterY, tagPaint.getFontMetrics());
            mTempTextWidth = (int)hightLightPaint.measureText(guideText.queryText);
            mTempTagWidth = (int)tagPaint.measureText(guideText.tagText);
            mTempCenterX = calcTagCenerX(mTempTextWidth, mTempTagWidth);
            drawTagBack(canvas, mTempCenterX, mTempCenterY, mTempTagWidth,
                    calcTextHeight(hightLightPaint.getFontMetrics()) - 10, true);
            canvas.drawText(guideText.tagText, mTempCenterX, mTempBaseY, tagPaint);
        }
    }

    /**
     * 绘制普通Text
     *
     * @param canvas
     */
    private void drawNormalText(Canvas canvas) {
        // Slot 0 moves by the highlight spacing and slots 2 and up by the normal spacing, each
        // shifted up by mCurFraction of one step. With mBaseYPos 300, mDistance2 30 and fraction
        // 0.5, slot 2 is drawn at 300 + 30 - 15 = 315.
        for (int i = 0; i < mGuideTexts.length; i++) {
            if (i == 0) {
                // 绘制 消失中的文字
                drawText(canvas, mGuideTexts[i], (int)(mBaseYPos + mDistance1 * (i - 1) - mCurFraction * mDistance1));
            } else if (i == 1) {
                // 高亮区域在 drawHightLight 中绘制
            } else {
                // 绘制 下面循环刷新的文字
                drawText(canvas, mGuideTexts[i], (int)(mBaseYPos + mDistance2 * (i - 1) - mCurFraction * mDistance2));
            }

        }
    }

    /**
     * Erases two bands of the offscreen layer: everything above the top of slot 0's resting row,
     * and everything from 20 px below the slot 4 baseline (mBaseYPos + 3 × mDistance2) downwards.
     * Rows scrolling into these bands are cut off.
     */
    private void drawSupressZone(Canvas canvas) {
        mNormalPaint.setXfermode(mXfermode);
        // setColor also resets alpha, so the erase uses full alpha whatever alpha drawText left on
        // the paint. The mode is removed afterwards because the same paint draws the normal rows.
        mNormalPaint.setColor(Color.WHITE);
        mTopSuppressRect.set(0, 0, getWidth(), mBaseYPos - mDistance1 - calcTextHeight(mNormalFont));
        mBottomSuppressRect.set(0, mBaseYPos + mDistance2 * 3 + 20, getWidth(), getHeight());

        canvas.drawRect(mTopSuppressRect, mNormalPaint);
        canvas.drawRect(mBottomSuppressRect, mNormalPaint);
        mNormalPaint.setXfermode(null);
    }

    /**
     * 绘制 Tag 标签背景
     *
     * @param canvas
     * @param xPos 背景中心X坐标
     * @param yPos 背景中心Y坐标
     * @param width 需要展示背景的宽度
     * @param height 需要展示背景的高度
     */
    private void drawTagBack(Canvas canvas, int xPos, int yPos, int width, int height, boolean isNextPaint) {
        // rewind reuses the single Path. The top edge extends mTagBorderDistance on the left and
        // mTagCenterDistance on the right, and the bottom edge the other way round, so the sides
        // slant when those two dimensions differ.
        mPath.rewind();
        mPath.moveTo(xPos - width / 2 - mTagBorderDistance, yPos - height / 2);
        mPath.lineTo(xPos + width / 2 + mTagCenterDistance, yPos - height / 2);
        mPath.lineTo(xPos + width / 2 + mTagBorderDistance, yPos + height / 2);
        mPath.lineTo(xPos - width / 2 - mTagCenterDistance, yPos + height / 2);
        mPath.close();

        // isNextPaint true fades the badge in with the fraction; false fades it out.
        if (isNextPaint) {
            mTagBackPaint.setAlpha((int)(255 * mCurFraction));
        } else {
            mTagBackPaint.setAlpha((int)(255 * (1 - mCurFraction)));
        }
        canvas.drawPath(mPath, mTagBackPaint);
    }

    /**
     * 根据 GuideText以及展示的Baseline Y坐标绘制文本
     *
     * @param canvas
     * @param guideText 显示的数据
     * @param baseY 展示Text的 baseline Y坐标
     */
    private void drawText(Canvas canvas, GuideText guideText, int baseY) {
        // Rows with no text, or whose measured queryWidth is not positive, are not drawn.
        if (guideText == null || guideText.queryWidth <= 0 || TextUtils.isEmpty(guideText.queryText)) {
            return;
        }

        switch (guideText.priority) {
        // Centre row shrinking out: alpha 255 - 204 × fraction goes from 255 to 51, and size goes
        // from the highlight size to the normal size. It uses its own paint and draws its tag, so
        // it returns before the shared drawText at the end.
        case PAINT_LEVEL1:
            mHightLightPaint.setAlpha((int)(255 - 204 * mCurFraction));// Alpha过度为 255->51
            mHightLightPaint.setTextSize(
                    (int)(defaultHightLightTextSize - (defaultHightLightTextSize - defaultNormalTextSize) * mCurFraction));
            canvas.drawText(guideText.queryText, getWidth() / 2, baseY, mHightLightPaint);
            drawHightLightTagText(canvas, baseY, guideText, mTagPaint, mHightLightPaint);
            return;
        // Resting lower rows at normal size with a fixed alpha of 76 or 51; setColor comes before
        // setAlpha because it resets alpha.
        case PAINT_LEVEL2:
            mNormalPaint.setColor(Color.parseColor(defaultColor));
            mNormalPaint.setTextSize(defaultNormalTextSize);
            mNormalPaint.setAlpha(76);
            break;
        case PAINT_LEVEL3:
            mNormalPaint.setColor(Color.parseColor(defaultColor));
            mNormalPaint.setTextSize(defaultNormalTextSize);
            mNormalPaint.setAlpha(51);
            break;
        // Alpha rises from 51 to 76 as this row moves up into the 76-alpha position.
        case PAINT_LEVEL_GRADUAL_BIGGER:
            mNormalPaint.setColor(Color.parseColor(defaultColor));
            mNormalPaint.setAlpha((int)(25 * mCurFraction + 51));
            mNormalPaint.setTextSize(defaultNormalTextSize);
            break;
        // Row becoming the centre: alpha goes from 76 to 255 and size from normal to highlight.
        // Its tag is drawn before the text, using this paint at the size just set.
        case PAINT_LEVEL_GRADUAL_BIGEST:
            mNormalPaint.setColor(Color.parseColor(defaultColor));
            mNormalPaint.setAlpha((int)(76 + (255 - 76) * mCurFraction));
            mNormalPaint.setTextSize(
                    defaultNormalTextSize + (defaultHightLightTextSize - defaultNormalTextSize) * mCurFraction);
            // 绘制Bigest后，对Tag进行梯度化处理
            drawNextTagText(canvas, baseY, guideText, mTagPaint, mNormalPaint);
            break;
        default:
        }
        // Any other priority is drawn with whatever settings mNormalPaint last had.
        canvas.drawText(guideText.queryText, getWidth() / 2, baseY, mNormalPaint);
    }

    /**
     * 绘制 标题栏，默认高度为 @defaultTitleHeight
     *
     * @param canvas
     */
    private void drawTitle(Canvas canvas) {
        // Centred at half width with defaultTitleHeight as its baseline; drawn on every onDraw,
        // including when only the default text is shown.
        String title = "你可以这么问电视";
        canvas.drawText(title, getWidth() / 2, defaultTitleHeight, mTitlePaint);
    }

    /**
     * end() jumps to the final value 1, so onAnimationEnd sees a fraction above 0.5 and advances.
     */
    private void endAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
    }

    /**
     * Baseline that centres highlight-font text on the view's vertical midpoint.
     */
    private int getBaseY() {
        return calcBaseY(getHeight() / 2, mHightLightFont);
    }

    /**
     * Negative inputs are clamped to 0, and a single Rect is reused. Integer halving drops a pixel
     * on odd sizes, so a width of 41 spans 40.
     */
    private Rect getDstRect(int centerX, int centerY, int width, int height) {
        Logs.i(TAG, " getDstRect:  centerX : " + centerX + " centerY: " + centerY + " width: " + width + " height: " + height);
        if (centerX < 0) {
            centerX = 0;
        }
        if (centerY < 0) {
            centerY = 0;
        }
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        if (mDstRectCenter == null) {
            mDstRectCenter = new Rect();
        }
        mDstRectCenter.left = centerX - width / 2;
        mDstRectCenter.top = centerY - height / 2;
        mDstRectCenter.right = centerX + width / 2;
        mDstRectCenter.bottom = centerY + height / 2;
        return mDstRectCenter;
    }

    private void initAnimator() {
        // A single value makes the animator run from 0 to 1.
        mAnimator = ValueAnimator.ofFloat(1f);
        mAnimator.setDuration(DURATION_FOR_SCROLL);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the value every draw method reads, then invalidates so each frame redraws
                // with it.
                mCurFraction = (float)animation.getAnimatedValue();
                Logs.i("Fraction", "mCurFraction :" + mCurFraction);
                invalidate();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                Logs.i(TAG, "onAnimationStart :");
                mUpdatingFlag = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logs.i(TAG, "onAnimationEnd :");
                mUpdatingFlag = false;
                // Advances only when the value has passed halfway. A cancel also ends up here, and
                // start() zeroes the fraction before cancelling, so restarting through start()
                // does not advance the index.
                if (mCurFraction > 0.5) {
                    updateScroll();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logs.i(TAG, "onAnimationCancel :");
                mUpdatingFlag = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * Dark badge fill, plus the three spacing dimensions used by calcTagCenerX and drawTagBack.
     */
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

    /**
     * Every paint is centre-aligned, so text x coordinates are centres. Font metrics are captured
     * at the default sizes and reused for layout even while drawText changes the paints' sizes.
     */
    private void initValues() {
        mHightLightPaint = new Paint();
        mHightLightPaint.setColor(Color.parseColor(defaultColor));
        defaultHightLightTextSize = (int)getResources().getDimension(R.dimen.guide_default_hight_light_text_size);
        mHightLightPaint.setTextSize(defaultHightLightTextSize);
        mHightLightPaint.setAntiAlias(true);
        mHightLightPaint.setTextAlign(Paint.Align.CENTER);
        mHightLightFont = mHightLightPaint.getFontMetrics();

        mNormalPaint = new Paint();
        mNormalPaint.setColor(Color.parseColor(defaultColor));
        defaultNormalTextSize = (int)getResources().getDimension(R.dimen.guide_default_norma_text_size);
        mNormalPaint.setTextSize(defaultNormalTextSize);
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalFont = mNormalPaint.getFontMetrics();

        mTagPaint = new Paint();
        mTagPaint.setColor(Color.parseColor("#ffffff"));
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

        // GuideUtil receives these same paint objects, and the row spacings are fixed here from
        // the default-size metrics.
        mGuideUtil = new GuideUtil.Builder().setContext(getContext()).setPaintLevel1(mHightLightPaint)
                .setPaintLevel2(mNormalPaint).setPaintTag(mTagPaint).build();
        mDistance1 = calcDistance(mHightLightFont);
        mDistance2 = calcDistance(mNormalFont);

        mLayerRect = new RectF();

        mTopSuppressRect = new RectF();
        mBottomSuppressRect = new RectF();
    }

    private void printGuideTexts() {
        if (mGuideTexts == null || mGuideTexts.length == 0) {
            return;
        }

        for (GuideText guideText : mGuideTexts) {
            Logs.i(TAG, "guideText :" + guideText);
        }
    }

    private void printResources() {
        if (mGuideResources == null || mGuideResources.size() == 0) {
            return;
        }

        for (GuideResource guideResource : mGuideResources) {
            Logs.i(TAG, "guideResource :" + guideResource);
        }
    }

    /**
     * The highlight size is restored before measuring, because drawing leaves the paint at an
     * interpolated size. It then lays out the helper-line anchors using a fixed tag width of 100.
     */
    private void refreshPos() {
        mHightLightPaint.setTextSize(defaultHightLightTextSize);
        if (mGuideTexts[1] != null) {
            mGuideTexts[1].queryWidth = mHightLightPaint.measureText(mGuideTexts[1].queryText);

            mCenterY = calcCenterY(mBaseYPos, mHightLightFont);
            mXPos = calcTagCenerX((int)mGuideTexts[1].queryWidth, 100);
            mYPos = calcBaseY(mCenterY, mTagFont);

            mDstRectCenter = getDstRect(mXPos, mCenterY, (int)(mGuideTexts[1].tagWidth + mTagCenterDistance),
                    calcTextHeight(mHightLightFont));
            Logs.i(TAG, "half_width: " + getWidth() / 2 + "mCenterY :" + mCenterY + " mXPos:" + mXPos + " mYPos :" + mYPos
                    + " mDstRectCenter:" + mDstRectCenter);
        }
    }

    /**
     * Cancels first so that a running animator restarts from 0.
     */
    private void startAnimator() {
        cancelAnimator();
        mAnimator.start();
    }

    /**
     * The array, handler and runnable must exist before start() or drawing, and initValues must
     * run before initAnimator or any draw uses the paints or mGuideUtil.
     */
    public void init(@NonNull Context context) {
        mGuideTexts = new GuideText[mShowingSize];
        mUIHandler = new Handler(Looper.getMainLooper());
        mScrollRunnable = new ScrollRunnable();
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        initValues();
        initTagBackground();
        initAnimator();
        // Dividing and multiplying by the same density cancels out, leaving 4.
        mFilletPx = (4f / context.getResources().getDisplayMetrics().density) * context.getResources().getDisplayMetrics().density;

    }

    @Override
    public void computeScroll() {}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only after onDetachedFromWindow has nulled the handler, since init already
        // creates these.
        if (mUIHandler == null) {
            mUIHandler = new Handler(Looper.getMainLooper());
            mScrollRunnable = new ScrollRunnable();
            mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i(TAG, "onDetachedFromWindow");
        // Dropping the handler and runnable makes start() and updateScroll(int) do nothing until
        // onAttachedToWindow creates them again, and any pending scroll is removed.
        if (mUIHandler != null) {
            mScrollRunnable = null;
            mUIHandler.removeCallbacksAndMessages(null);
            mUIHandler = null;
            mXfermode = null;
        }

    }

    /**
     * 单个文本显示模式，目前未启用，始终返回 false
     *
     * @param canvas
     * @return 是否绘制单个指定的文本
     */
    private boolean drawSingleText(Canvas canvas) {
        return false;
    }

    /**
     * 绘制默认的文本消息：”暂时没有引导内容“
     *
     * @param canvas
     * @return
     */
    public boolean drawDefaultText(Canvas canvas) {
        // Used when the resource list is missing or empty; returning true makes onDraw stop after
        // the title.
        if (mGuideResources == null || mGuideResources.size() == 0) {
            canvas.drawText(DEFAULT_TEXT, getWidth() / 2, getHeight() / 2, mHightLightPaint);
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTitle(canvas);      //标题的文字
        if (drawDefaultText(canvas)) {
            return;                 //没有引导内容时只展示默认文字
        }

        if (drawSingleText(canvas)) {
            return;
        }

        // Rows are drawn into a full-view offscreen layer, so the DST_OUT erase removes only these
        // rows and not the title drawn before it or anything behind the view.
        mLayerRect.set(0, 0, getWidth(), getHeight());
        mSaveCount = canvas.saveLayer(mLayerRect, null, Canvas.ALL_SAVE_FLAG);
        drawHightLight(canvas);
        drawNormalText(canvas);
        drawSupressZone(canvas);
        canvas.restoreToCount(mSaveCount);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logs.i(TAG, "onFinishInflate");
    }

    /**
     * 绘制中心文本区域
     *
     * @param canvas
     * @param guideText
     */
    private void drawHightLight(Canvas canvas, GuideText guideText) {
        // The highlight row moves up one highlight spacing over a step: mBaseYPos 300, mDistance1
        // 40 and fraction 0.25 give a baseline of 290.
        if (null != mGuideTexts && guideText != null && guideText.queryWidth > 0) {
            //锚点位置
            mTempYPos = (int)(mBaseYPos - (mDistance1 * mCurFraction));
            //执行text动画
            drawText(canvas, guideText, mTempYPos);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // By operator precedence this reads as a null list, or an empty list with a handler
        // present. In either case the listener is told six seconds later that scrolling is over.
        if (mGuideResources == null || (mGuideResources.size() == 0) && mUIHandler != null) {
            mUIHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    animtionEnd();
                }
            }, 6000L);
        }
        // The centre baseline depends on the height, so it is recomputed on every size change.
        mBaseYPos = getBaseY();
        Logs.i(TAG, "onSizeChanged " + mBaseYPos);
    }

    public void setEventListener(ScrollEventListener scrollEventListener) {
        mScrollEventListener = scrollEventListener;
    }

    /**
     * Resets to the first window and takes the texts and list back from GuideUtil. It neither
     * invalidates nor starts scrolling; start() does the latter.
     */
    public void setGuideResources(List<GuideResource> list) {
        Logs.i(TAG, "setGuideResources");
        mGuideUtil.setGuideInfos(list);
        mGuideIndex = 0;
        mGuideTexts = mGuideUtil.getGuideTexts(mGuideIndex);
        mGuideResources = mGuideUtil.getGuideResources();
    }

    /**
     * 开始循环控制，滚动时间，更新状态，这样才能移除任务，所有自己实现循环
     */
    public void start() {
        // The fraction is zeroed before cancelling, so the onAnimationEnd that a cancel triggers
        // does not advance. Any pending step is removed and the first step is posted after 3000
        // ms.
        mCurFraction = 0;
        cancelAnimator();
        if (mUIHandler != null) {
            mUIHandler.removeCallbacks(mScrollRunnable);
            mUIHandler.removeCallbacks(null);
            mUIHandler.postDelayed(mScrollRunnable, 3 * DURATION_SHOWING_TIME / 4);
        }

    }

    /**
     * 开始动画之前的刷新议程，调用的是动画更新
     */
    private void updateScroll() {
        // With 5 resources, later steps move the index through 1, 2 and 3; reaching 4 (size - 1)
        // notifies the listener instead of loading a window.
        mGuideIndex++;
        Logs.i(TAG, "updateScroll :" + mGuideResources.size() + " mGuideIndex :" + mGuideIndex);
        if (mGuideIndex >= mGuideResources.size() - 1) {
            animtionEnd();
            return;
        }
        // The new window is shown at rest (fraction 0) before the next step is posted. An empty
        // centre text is skipped after 10 ms; otherwise the row stays for 4000 ms.
        mCurFraction = 0;
        mUpdatingFlag = false;
        Logs.i(TAG, "computeScroll mBaseYPos :" + mBaseYPos);
        mGuideTexts = mGuideUtil.getGuideTexts(mGuideIndex);
        if(mGuideTexts != null && mGuideTexts[1] != null && TextUtils.isEmpty(mGuideTexts[1].queryText)){
            // 中心文本为空时，尽快滚动到下一条
            updateScroll(10);
        }else {
                updateScroll(DURATION_SHOWING_TIME);
        }

        invalidate();
    }

    /**
     * 延迟执行滚动动画
     */
    private class ScrollRunnable implements Runnable {

        /**
         * Each run starts one animator step, and the following run is posted from onAnimationEnd
         * through updateScroll.
         */
        @Override
        public void run() {
            Logs.i(TAG, "mScrollRunnable run start");
            startAnimator();
        }
    }

    /**
     * True between the animator's start and its end or cancel.
     */
    private boolean mUpdatingFlag = false;
    /**
     * Progress from 0 to 1 within the current step, read by every draw method.
     */
    private float mCurFraction = 0;

    /**
     * Single callback, raised when scrolling stops after the last step or when no resources were
     * set (see onSizeChanged).
     */
    public interface ScrollEventListener {

        /**
         * 动画结束的时候
         */
        void onAnimationFinished();
    }

    /**
     * Every constructor runs init, so the paints, handler, animator and text array exist before
     * resources are set or the view is drawn.
     */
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
     * Reuses the single ScrollRunnable, so each call schedules one more animator step after the
     * given delay.
     */
    private void updateScroll(int duration){
        if (mUIHandler != null && mScrollRunnable != null) {
            mUIHandler.postDelayed(mScrollRunnable, duration);
        }
    }
}
