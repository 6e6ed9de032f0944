/*
 * Single-line hint text that switches between two TextViews with a slide-and-fade transition. As a
 * TextSwitcher, it gets its two children from makeView, and each text change plays the in
 * animation on the incoming view and the out animation on the outgoing one. Both animations pair
 * an alpha fade with a vertical camera translation whose distance is the switcher's full height.
 */
package com.baidu.duer.modules.voicebar;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.core.R;

/**
 * desc 展示语音提示窗口
 */
public class VoiceSingleHintView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    public static final String TAG = "VoiceSingleHintView";

    /**
     * Length of each animation set; a duration set on an AnimationSet is pushed down to its
     * children, so it replaces the 1000 ms given in createAnim.
     */
    private static final int DURATION_IN = 500;

    private static final int DURATION_OUT = 500;

    public VoiceSingleHintView(Context context) {
        this(context, null);
    }

    public VoiceSingleHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFactory has makeView supply the switcher's two TextViews, which must exist before any
        // text is set.
        setFactory(this);
        setInAnimation(showTextAnimation());
        setOutAnimation(dismissTextAnimation());
    }


    /**
     * 设置旋转动画效果
     *
     * @param turnIn true turn in, false turn out
     * @return the animation
     */
    private Rotate3dAnimation createAnim(boolean turnIn) {
        // turnUp is always true, so incoming and outgoing text move the same way. The
        // AccelerateInterpolator set here gives way to the interpolator of the sets below, because
        // they are created to share their own.
        Rotate3dAnimation rotate = new Rotate3dAnimation(turnIn, true);
        rotate.setDuration(1000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new AccelerateInterpolator());
        return rotate;
    }


    /**
     * dismiss text view show animation
     * 显隐动画 alphaAnimation， 旋转
     *
     * @return
     */

    public AnimationSet dismissTextAnimation() {

        Rotate3dAnimation rotation = createAnim(false);

        // Fades the outgoing text from opaque to transparent while the translation moves it from
        // rest to an offset of one view height.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotation);
        animationSet.setDuration(DURATION_OUT);
        return animationSet;
    }

    /**
     * 透明度动画 alphaAnimation，默认旋转
     *
     * @return the animation
     */
    public AnimationSet showTextAnimation() {

        Rotate3dAnimation rotation = createAnim(true);

        AnimationSet animationSet = new AnimationSet(true);
        // Fades the incoming text from transparent to opaque while the translation brings it from
        // an offset back to rest.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotation);
        animationSet.setDuration(DURATION_IN);
        return animationSet;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        // px2dip turns 38 px into a dip value, which setTextSize then reads as sp; the padding
        // values are raw pixels.
        textView.setTextSize(DensityUtil.px2dip(getContext(),38));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.voice_hint_background_new);
        textView.setPadding(28, 25, 25, 25);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * 自定义动画效果
     */
    private final class Rotate3dAnimation extends Animation {
        /**
         * Chooses the path: turning in moves from an offset to rest, and turning out moves from
         * rest to an offset.
         */
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;

        private float mCenterX;
        private float mCenterY;

        /**
         * whether the animator turn in or turn out
         *
         * @param turnIn true turn in, false turn out
         * @param turnUp true turn up, false turn down
         */
        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            // With height h and turnUp, turning in translates the camera in y by h*(t-1), which
            // gives -h at t=0, -h/2 at t=0.5 and 0 at t=1. Turning out goes from 0 at t=0 to h at
            // t=1.
            float centerXWithOffset = mCenterX;
            final float centerYWithOffset = mCenterY;
            final Camera camera = this.mCamera;

            final int dir = mTurnUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();
            // save and restore keep each frame's translation from building up in the Camera's
            // state.
            camera.save();
            if (mTurnIn) {
                camera.translate(0, dir * mCenterY * (interpolatedTime - 1f), 0);
            } else {
                camera.translate(0, dir * mCenterY * interpolatedTime, 0);
            }

            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-centerXWithOffset, -centerYWithOffset);
            matrix.postTranslate(centerXWithOffset, centerYWithOffset);
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // getHeight and getWidth resolve to the enclosing switcher, since Animation has no
            // such methods, so the slide distance equals the switcher's height. The Camera is
            // created here because applyTransformation needs it and runs only after initialize.
            mCamera = new Camera();
            mCenterY = getHeight();
            mCenterX = getWidth();
        }
    }


}
