/*
 * Updates a window's animation on each frame. Every ValueAnimator update scrolls a cover view
 * vertically and fades in the cover's second child. setAnimView must be called before the animator
 * starts: it stores the views and the animation type and reads the heights from a dimension
 * resource. Voice-input animation scrolls to base minus the animated value, while card animation
 * scrolls to base plus it.
 */
package com.baidu.duer.modules.assistant;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.duer.ui.R;

public class WindowAnimatorUpdateImpl implements ValueAnimator.AnimatorUpdateListener {
    private ViewGroup mCoverView;
    private ViewGroup mContentView;
    private WindowInterpolator.AnimType mAnimType;

    private int mDeltaHeight;
    private int mBaseHeight;

    public void setAnimView(ViewGroup coverView, WindowInterpolator.AnimType animType) {
        mCoverView = coverView;
        if (mCoverView != null && mCoverView.getChildCount() > 0) {
            // The content to fade is the cover's second child; both transform methods check it for
            // null before using it.
            mContentView = (ViewGroup) mCoverView.getChildAt(1);
        }
        mAnimType = animType;
        // Voice input starts from the start height, and the card animation starts from 0. Any
        // other type leaves the heights unchanged.
        if (mCoverView != null && mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
            mBaseHeight = mCoverView.getContext().getResources().getDimensionPixelSize(
                    R.dimen.AssistantWindowHelper_animStartHeight);
            mDeltaHeight = mCoverView.getContext().getResources().getDimensionPixelSize(
                    R.dimen.AssistantWindowHelper_animStartHeight);
        } else if (mCoverView != null && mAnimType == WindowInterpolator.AnimType.CardAnim) {
            mBaseHeight = 0;
            mDeltaHeight = mCoverView.getContext().getResources().getDimensionPixelSize(
                    R.dimen.AssistantWindowHelper_animStartHeight);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        if (mAnimType == WindowInterpolator.AnimType.VoiceInputAnim) {
            // The animated value is cast to float, so the animator must produce float values.
            applyToVoiceInputTransformation(animation.getAnimatedFraction(),
                    (float) animation.getAnimatedValue());

        } else if (mAnimType == WindowInterpolator.AnimType.CardAnim) {
            applyToCardTransformation(animation.getAnimatedFraction(),
                    (float) animation.getAnimatedValue());
        }
    }

    private void applyToVoiceInputTransformation(float factor, float scrollOffset) {
        if (mCoverView != null) {
            // For example, a base of 200 and a value of 50 give scrollTo(0, 150).
            mCoverView.scrollTo(0, (int) (mBaseHeight - scrollOffset));
            // A negative fraction hides the content. From 0 to 0.6 the content is left as it is.
            if (factor < 0) {
                if (mContentView != null) {
                    mContentView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (factor > 0.6) {
                    if (mContentView != null) {
                        if (mContentView.getVisibility() == View.INVISIBLE) {
                            mContentView.setVisibility(View.VISIBLE);
                        }
                        // Alpha runs from 0.8 just past a fraction of 0.6 up to 1.0 at fraction 1,
                        // so the content appears already mostly opaque.
                        mContentView.setAlpha((float) (factor * 0.5 + 0.5));
                    }
                }
            }
        }
    }

    private void applyToCardTransformation(float factor, float scrollOffset) {
        if (mCoverView != null) {
            // The card base is 0, so the scroll position equals the animated value.
            mCoverView.scrollTo(0, (int) (mBaseHeight + scrollOffset));
            if (factor < 0) {
                if (mContentView != null) {
                    mContentView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (factor > 0.6) {
                    if (mContentView != null) {
                        if (mContentView.getVisibility() == View.INVISIBLE) {
                            mContentView.setVisibility(View.VISIBLE);
                        }
                        mContentView.setAlpha((float) (factor * 0.5 + 0.5));
                    }
                }
            }
        }
    }
}
