/*
 * Drives a property animation on another wrapper. Each attribute call turns a from/to pair into a
 * holder: a unit-carrying Property stepped by PropertyEvaluator when both ends have a recognised
 * suffix, otherwise a plain float. It then loads every holder collected so far into the wrapped
 * WrapperValueAnimator. On each frame an update listener pushes the animated values to the target
 * as "setStyle" calls through the runtime's method invoker. start needs both a target and at least
 * one attribute, and it raises start, complete, cancel and repeat events; the other injected
 * methods configure the animator directly.
 */
package com.baidu.atomlibrary.wrapper;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;

import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;

import java.util.ArrayList;

/**
 * function   给view添加动画，通知view改变值动态改变view的样式及布局
 *
 */
public class ValueAnimationWrapper extends NodeWrapper {

    Context mContext;
    /**
     * Holders pile up across attribute calls; every call hands the whole list to the animator
     * again, and start and hasAttribute test its size.
     */
    private ArrayList<PropertyValuesHolder> propertyValuesHolders = new ArrayList<>();

    private static final String TAG = "ValueAnimationWrapper";

    private static final String ANIM_CANCEL_EVENT_TYPE   = "cancel";
    private static final String ANIM_START_EVENT_TYPE    = "start";
    private static final String ANIM_COMPLETE_EVENT_TYPE = "complete";
    private static final String ANIM_REPEAT_EVENT_TYPE   = "repeat";

    public ValueAnimationWrapper(Context context) {
        super();
        wrap(new WrapperValueAnimator());
        mContext = context;
    }

    /**
     * 带单位的动画属性值（px、sp、%）
     */
    private class Property {
        /**
         * Suffix written after value when the style is set; value is an int, so fractional sizes
         * are dropped.
         */
        String unit;
        int    value;
    }

    /**
     * 自定义动画值计算方法。
     */
    private class PropertyEvaluator implements TypeEvaluator<Property> {

        @Override
        public Property evaluate(float fraction, Property startValue, Property endValue) {

            Property property = new Property();
            // Linear step truncated toward zero, e.g. from 10 to 20 at fraction 0.55 gives 15.5,
            // stored as 15; only the start value's unit is kept.
            property.value = (int)(startValue.value + (endValue.value - startValue.value) * fraction);
            property.unit = startValue.unit;
            return property;
        }
    }

    /**
     * 动画值配置方法。单个动画属性值的配置
     * @param name 属性名称
     * @param from 属性初始值
     * @param to 属性终止值
     */
    @MethodInject("attribute")
    public void attribute(String name, String from, String to) {
        PropertyValuesHolder propertyValuesHolder = null;
        Property fromProperty = null;
        Property toProperty = null;
        // An AttributeValueException is only printed here, leaving the Property null so the
        // plain-float path below is tried instead.
        try {
            fromProperty = convertToProperty(from);
        } catch (AttributeValueException e) {
            e.printStackTrace();
        }

        try {
            toProperty = convertToProperty(to);
        } catch (AttributeValueException e) {
            e.printStackTrace();
        }

        // Both ends must carry a recognised suffix; a unitless pair such as "0" and "1" falls
        // through to float parsing.
        if (fromProperty != null && toProperty != null) {
            propertyValuesHolder = PropertyValuesHolder.ofObject(name, new PropertyEvaluator(), fromProperty, toProperty);
            this.propertyValuesHolders.add(propertyValuesHolder);
        } else {
            try {
                propertyValuesHolder = PropertyValuesHolder.ofFloat(name, Float.parseFloat(from), Float.parseFloat(to));
                this.propertyValuesHolders.add(propertyValuesHolder);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "UnSupport animator attribute value : " + from + " " + to);
                LogUtils.e(TAG, e);
            }
        }

        if (propertyValuesHolders != null && propertyValuesHolders.size() > 0) {
            // The list has at least one entry here, so toArray returns an array exactly as long as
            // the list.
            unwrap().setValues(propertyValuesHolders.toArray(new PropertyValuesHolder[1]));

            // A new update listener is registered on every call that leaves the list non-empty.
            unwrap().addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames are skipped while no target is set.
                    if(unwrap().getTarget() == null){
                        LogUtils.e("Animation in AnimationSet run with no Target.");
                        return;
                    }
                    for (PropertyValuesHolder propertyValuesHolder : animation.getValues()) {
                        try {
                            // Values are looked up by property name: a Property becomes text like
                            // "15px", anything else uses toString, e.g. a float 0.5 becomes "0.5".
                            Object value = animation.getAnimatedValue(propertyValuesHolder.getPropertyName());
                            if (value instanceof Property) {
                                getRuntime().getMethodInvoker().invokeJavaMethod(unwrap().getTarget(), "setStyle", propertyValuesHolder.getPropertyName(), ((Property)value).value + ((Property)value).unit);
                            } else {
                                getRuntime().getMethodInvoker().invokeJavaMethod(unwrap().getTarget(), "setStyle", propertyValuesHolder.getPropertyName(), value.toString());
                            }
                            // Invalidating after setStyle makes a view target redraw with the new
                            // style.
                            if ((unwrap().getTarget() instanceof ViewWrapper)) {
                                ((ViewWrapper) (unwrap().getTarget())).invalidate();
                            }
                        } catch (Exception e) {
                            // A failure on one property is logged and the loop moves on to the
                            // next.
                            LogUtils.e(TAG, e);
                        }
                    }
                }
            });
        }
    }


    /**
     * 将属性单位和值分割开来
     * @param attributeValue 属性值
     * @return
     * @throws AttributeValueException
     */
    private Property convertToProperty(String attributeValue) throws AttributeValueException {
        // Returns null when no suffix matches. "dp" and "rpx" are tested before "px" because "rpx"
        // also ends in "px". Both branches yield px values from attrValueToSize using
        // getDensity(). The "sp" and "%" branches only parse whole numbers, e.g. "50%" gives 50.
        Property property = null;
        if (attributeValue.endsWith("dp") || attributeValue.endsWith("rpx")) {
            property = new Property();
            property.unit = "px";
            property.value = ParserUtils.attrValueToSize(getDensity(), attributeValue);
        } else if (attributeValue.endsWith("px")) {
            property = new Property();
            property.unit = "px";
            property.value = ParserUtils.attrValueToSize(getDensity(), attributeValue);
        } else if (attributeValue.endsWith("sp")) {
            property = new Property();
            property.unit = "sp";
            property.value = Integer.valueOf(attributeValue.substring(0, attributeValue.length() - 2));
        } else if (attributeValue.endsWith("%")) {
            property = new Property();
            property.unit = "%";
            property.value = Integer.parseInt(attributeValue.substring(0, attributeValue.length() - 1));
        }
        return property;
    }

    @MethodInject("duration")
    public void duration(String durationMillis) {
        // Long.decode takes decimal, "0x" or "#" hex and leading-zero octal, so "300" is 300 ms
        // but "010" is 8 ms.
        unwrap().setDuration(Long.decode(durationMillis));
    }

    @MethodInject("repeatCount")
    public void repeatCount(String repeatCount) {
        // "infinite" maps to ValueAnimator.INFINITE; any other text must parse as an int or this
        // throws.
        if ("infinite".equals(repeatCount)) {
            unwrap().setRepeatCount(ValueAnimator.INFINITE);
        } else {
            unwrap().setRepeatCount(Integer.parseInt(repeatCount));
        }

    }

    @MethodInject("timingFunction")
    public void timingFunction(String function) {
        Interpolator interpolator = ParserUtils.attrValueToInterpolator(function);
        // When attrValueToInterpolator returns null, the current interpolator is kept.
        if (interpolator != null) {
            unwrap().setInterpolator(interpolator);
        }
    }

    @MethodInject("delay")
    public void delay(String delayMillis) {
        // Parsed with Long.decode, like duration, so "010" means 8 ms.
        unwrap().setStartDelay(Long.decode(delayMillis));
    }

    @MethodInject("repeatMode")
    public void repeatMode(String mode) {
        int repeatMode = ValueAnimator.RESTART;
        // Any value other than "reverse" means restart.
        switch (mode) {
            case "reverse":
                repeatMode = ValueAnimator.REVERSE;
                break;
            case "restart":
            default:
                repeatMode = ValueAnimator.RESTART;
                break;
        }
        unwrap().setRepeatMode(repeatMode);
    }

    @MethodInject("start")
    public void start() {
        // Without attributes or a target, start only logs and returns; the animator is not
        // started.
        if(propertyValuesHolders.size() == 0){
            LogUtils.e("You can not start an Animation with no attribute.");
            return;
        }
        if(unwrap().getTarget() == null){
            LogUtils.e("You can not start an Animation with no target.");
            return;
        }
        // Lifecycle listeners are cleared before one is added, so repeated starts fire each event
        // once; update listeners are not touched.
        unwrap().removeAllListeners();
        unwrap().addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                triggerEvent(ANIM_START_EVENT_TYPE, null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                triggerEvent(ANIM_COMPLETE_EVENT_TYPE, null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                triggerEvent(ANIM_CANCEL_EVENT_TYPE, null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                triggerEvent(ANIM_REPEAT_EVENT_TYPE, null);
            }
        });
        unwrap().start();
    }

    @MethodInject("cancel")
    public void cancel() {
        unwrap().cancel();
    }

    @MethodInject("pause")
    public void pause() {
        // Animator.pause and resume exist only from API 19, so older devices just log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            unwrap().pause();
        } else {
            LogUtils.e("Anim pause is Supported after API 19, Current is API " + Build.VERSION.SDK_INT);
        }
    }

    @MethodInject("resume")
    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            unwrap().resume();
        } else {
            LogUtils.e("Anim resume is Supported after API 19, Current is API " + Build.VERSION.SDK_INT);
        }
    }


    @MethodInject("target")
    public void target(int targetId) {
        // getObject resolves the id; an unknown id logs and leaves any earlier target in place.
        Wrapper wrapper = (Wrapper)getObject(targetId);
        if (wrapper == null) {
            LogUtils.e("ValueAnimationWrapper", "Object id " + targetId + " is not exist::from ValueAnimationWrapper");
            return;
        }

        setTarget(wrapper);
    }

    /**
     * Keeps the target in a field so the wrapper can read it back, since ValueAnimator offers no
     * getter for it.
     */
    public class WrapperValueAnimator extends ValueAnimator {
        Object target;
        public Object getTarget() {
            return target;
        }

        @Override
        public void setTarget(Object target) {
            this.target = target;
            super.setTarget(target);
        }
    }

    public void setTarget(Wrapper target) {
        unwrap().setTarget(target);
    }

    @Override
    public WrapperValueAnimator unwrap() {
        // The cast holds because the constructor wraps a WrapperValueAnimator.
        return (WrapperValueAnimator) super.unwrap();
    }

    @Override
    public void onDestroy() {
        // cancel runs while the lifecycle listener is still attached, so a running animation fires
        // its cancel and complete events before all listeners are removed.
        if (unwrap() != null) {
            unwrap().cancel();
            unwrap().removeAllUpdateListeners();
            unwrap().removeAllListeners();
        }
        super.onDestroy();
    }

    /**
     * True once at least one attribute has produced a holder.
     */
    boolean hasAttribute() {
        return propertyValuesHolders.size() > 0;
    }
}
