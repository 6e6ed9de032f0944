/*
 * Animates a cover view's layout height between full and half of the result window height, and
 * reveals and fades in its content view. setAnimView must run before the animation starts: it
 * picks the content view, works out the base and delta heights for the chosen AnimType, and resets
 * the repeat-frame guard. Each frame, applyTransformation sends the interpolated time to the card
 * or the voice-input branch. Both branches resize the cover view and set the content's visibility
 * and alpha. Interpolated time can go below zero, because the WindowInterpolator curves dip
 * negative before rising to 1, and the branches use that sign to decide visibility.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.core.R;

public class WindowAnimation extends Animation {
    private static final String TAG = "WindowAnimation";

    /**
     * Runs only in the voice-input branch, once each time the content goes from INVISIBLE to
     * VISIBLE.
     */
    private Runnable onVoiceInputContentVisible;
    private ViewGroup mCoverView;
    private ViewGroup mContentView;

    private int mDeltaHeight;
    private int mBaseHeight;

    /**
     * Time of the last applied frame, used to skip identical frames. It is reset to -1 because the
     * field's default of 0 would match a first frame at time 0 and skip it.
     */
    private float mLastInterpolatedTime;

    private WindowInterpolator.AnimType mAnimType;
    private ViewGroup.LayoutParams layoutParams;

    private void applyToCardTransformation(float interpolatedTime) {
        if (mCoverView == null) return;
        layoutParams = mCoverView.getLayoutParams();

        // Grows from mBaseHeight toward mBaseHeight + mDeltaHeight. With a total of 600, the base
        // is 300 and the delta 300, so t=0.5 gives 450 and t=1 gives 600.
        int cardHeight = (int) (mBaseHeight + mDeltaHeight * interpolatedTime);
        layoutParams.height = cardHeight;
        Logs.d(TAG, "Card,height:" + layoutParams.height
                + ",Time:" + interpolatedTime
                + " visible:" + mContentView.getVisibility());

        // A negative time hides the content. Between 0 and 0.6 visibility is left as it is, and
        // above 0.6 the content is shown with alpha 0.5+0.5t, which reaches 1.0 at t=1.
        if (interpolatedTime < 0) {
            mContentView.setVisibility(View.INVISIBLE);
            Logs.d(TAG, "set invisible");
        } else if (interpolatedTime > 0.6) {
            if (mContentView.getVisibility() == View.INVISIBLE) {
                mContentView.setVisibility(View.VISIBLE);
                Logs.d(TAG, "set visible");

            }
            mContentView.setAlpha((float) (0.5 + 0.5 * interpolatedTime));
        }

        mCoverView.setLayoutParams(layoutParams);
    }

    private void applyToVoiceInputTransformation(float interpolatedTime) {
        if (mCoverView == null) return;
        layoutParams = mCoverView.getLayoutParams();
        Logs.d(TAG, " layoutParams.height:" + layoutParams.height);
        // Shrinks from the full height, because mBaseHeight is the total here. With a total of
        // 600, t=1 gives 600-300=300.
        int cardHeight = (int) (mBaseHeight - mDeltaHeight * interpolatedTime);
        layoutParams.height = cardHeight;
        Logs.d(TAG, "Input,height:" + layoutParams.height
                + ",Time:" + interpolatedTime);

        if (interpolatedTime < 0) {
            mContentView.setVisibility(View.INVISIBLE);
            Logs.d(TAG, "set invisible");
        } else if (interpolatedTime > 0) {
            if (mContentView.getVisibility() == View.INVISIBLE) {
                mContentView.setVisibility(View.VISIBLE);
                if (onVoiceInputContentVisible != null) {
                    onVoiceInputContentVisible.run();
                }
                Logs.d(TAG, "set visible");
            }
            mContentView.setAlpha((float) (0.5 + 0.5 * interpolatedTime));
        }
        mCoverView.setLayoutParams(layoutParams);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Logs.d(TAG, "interpolatedTime:" + interpolatedTime);
        super.applyTransformation(interpolatedTime, t);
        // Repeated times would only request the same layout again, so they return early.
        if (mLastInterpolatedTime == interpolatedTime) {
            return;
        }
        mLastInterpolatedTime = interpolatedTime;
        if (mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
            applyToVoiceInputTransformation(interpolatedTime);
        } else if (mAnimType == WindowInterpolator.AnimType.CardAnim) {
            applyToCardTransformation(interpolatedTime);
        }
    }

    public void setAnimView(ViewGroup coverView, WindowInterpolator.AnimType animType,
                            Runnable onVoiceInputVisible) {
        mAnimType = animType;
        mCoverView = coverView;
        onVoiceInputContentVisible = onVoiceInputVisible;
        if (coverView != null && coverView.getChildCount() > 0) {
            // The content view is the cover's child at index 1 and is cast to ViewGroup.
            mContentView = (ViewGroup) coverView.getChildAt(1);
        }
        if (mCoverView != null) {
            int totalHeight = coverView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.AssistantWindowHelper_resultWindowHeight);
            // Subtracting the floored half keeps full height reachable for odd sizes. For 601 the
            // half is 300 and the delta 301, so the card ends at exactly 601.
            mDeltaHeight = totalHeight - totalHeight / 2;
            if (mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
                mBaseHeight = totalHeight;
            } else if (mAnimType == WindowInterpolator.AnimType.CardAnim) {
                mBaseHeight = totalHeight / 2;
            }
            Logs.d(TAG, "mBaseHeight:" + mBaseHeight + "，mDeltaHeight：" + mDeltaHeight);
        }
        mLastInterpolatedTime = -1;
    }

    /**
     * Replaces only the base height and keeps the delta. It also resets the frame guard so the
     * next frame is applied.
     */
    public void setHeight(int baseHeight) {
        this.mBaseHeight = baseHeight;
        mLastInterpolatedTime = -1;
    }

}
