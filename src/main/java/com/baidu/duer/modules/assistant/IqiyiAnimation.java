/*
 * Drives a card reveal through Animation callbacks: instead of transforming the matrix, each new
 * interpolated time toggles view visibility and fades in a content view. setAnimView must be
 * called before the animation runs, to supply the container and its content child. It also derives
 * heights from a dimension resource according to the animation type.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.ui.R;

public class IqiyiAnimation extends Animation {
    private ViewGroup mAnimView;
    private ViewGroup mContentView;
    private int mResultWindowHeight;
    private int mAnimStartHeight;
    private int mDeltaHeight;
    private int mBaseHeight;
    private float mLastInterpolatedTime;
    private IWindowViewModel mWindowViewModel;
    private ViewGroup.LayoutParams layoutParams;
    private WindowInterpolator.AnimType mAnimType;
    private String TAG = Logs.makeLogTag(WindowAnimation.class.getSimpleName());

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Logs.d(TAG, "interpolatedTime:" + interpolatedTime);
        super.applyTransformation(interpolatedTime, t);
        // The same interpolated time can be delivered more than once, and repeats are skipped.
        // Resetting the last value to -1 in the setters makes sure the first frame after setup is
        // applied.
        if (mLastInterpolatedTime == interpolatedTime) return;
        mLastInterpolatedTime = interpolatedTime;

        applyToIqiyiCardTransformation(interpolatedTime, t);
    }

    private void applyToIqiyiCardTransformation(float interpolatedTime, Transformation t) {
        if (mAnimView == null || mContentView == null) {
            return;
        }
        Logs.d(TAG,
                "Card,height:"
                        + ",Time:" + interpolatedTime
                        + " visible:" + mContentView.getVisibility()
                        + " parent:" + mAnimView.getVisibility()
        );
        // Before 0.2 the content is INVISIBLE, keeping its layout space. From 0.2 the container is
        // shown, and between 0.5 and 0.6 nothing changes. After 0.6 the content reappears and
        // fades in with alpha 0.5 + 0.5t, for example 0.9 at t = 0.8 and 1.0 at the end.
        if (interpolatedTime < 0.2) {
            mContentView.setVisibility(View.INVISIBLE);
            Logs.d(TAG, "set invisible");
        } else if (interpolatedTime < 0.5) {
            mAnimView.setVisibility(View.VISIBLE);
        } else if (interpolatedTime > 0.6) {
            if (mContentView.getVisibility() == View.INVISIBLE) {
                mContentView.setVisibility(View.VISIBLE);
                Logs.d(TAG, "set visible");
            }
            mContentView.setAlpha((float) (0.5 + interpolatedTime * 0.5));
        }

    }

    public WindowInterpolator.AnimType getmAnimType() {
        return mAnimType;
    }

    public void setAnimView(ViewGroup view, WindowInterpolator.AnimType animType, IWindowViewModel windowViewModel) {
        mAnimView = view;
        mWindowViewModel = windowViewModel;
        mAnimType = animType;
        if (view != null && view.getChildCount() > 0) {
            // The content view is the container's second child.
            mContentView = (ViewGroup) view.getChildAt(1);
        }
        if (mAnimView != null) {
            mResultWindowHeight = mAnimView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.AssistantWindowHelper_resultWindowHeight);
            // For a 600 px result height the start height is 300 and the delta 300. VoiceInputAnim
            // uses the full 600 as base, the two card types use 300, and any other type keeps the
            // previous base.
            mAnimStartHeight = mResultWindowHeight / 2;
            mDeltaHeight = mResultWindowHeight - mAnimStartHeight;
            if (mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
                mBaseHeight = mResultWindowHeight;
            } else if (mAnimType == WindowInterpolator.AnimType.CardAnim
                    || mAnimType == WindowInterpolator.AnimType.IqiyiCardAnim) {
                mBaseHeight = mAnimStartHeight;
            }
            Logs.d(TAG, "mBaseHeight:" + mBaseHeight + "，mDeltaHeight：" + mDeltaHeight);
        }
        mLastInterpolatedTime = -1;
    }

    @Deprecated
    public void setHeight(int baseHeight, int deltaHeight) {
        mBaseHeight = baseHeight;
        mDeltaHeight = deltaHeight;
        mLastInterpolatedTime = -1;
    }

    public void setHeight(int baseHeight) {
        mBaseHeight = baseHeight;
        mLastInterpolatedTime = -1;
    }
}
