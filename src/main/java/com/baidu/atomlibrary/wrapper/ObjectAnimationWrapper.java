/*
 * Exposes an ObjectAnimator to script through injected methods. attribute sets the animated
 * property and its float values, target binds the animator to the native object of another wrapper
 * looked up by id, and delay, duration and timingFunction adjust timing before start or cancel.
 * Inputs arrive as strings and are parsed here, so a malformed number throws.
 */
package com.baidu.atomlibrary.wrapper;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.Interpolator;

import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;

public class ObjectAnimationWrapper extends Wrapper {

  private static final String TAG = "ObjectAnimationWrapper";

  public ObjectAnimationWrapper() {
    super.wrap(new ObjectAnimator());
  }

  @MethodInject("attribute")
  public void attribute(String attrName, String value) {
    unwrap().setPropertyName(attrName);
    // With one value, ObjectAnimator reads the start value from the target when the animation
    // begins.
    PropertyValuesHolder propertyValuesHolder =
        PropertyValuesHolder.ofFloat(attrName, Float.parseFloat(value));
    unwrap().setValues(propertyValuesHolder);
  }

  @MethodInject("attribute")
  public void attribute(String attrName, String from, String to) {
    unwrap().setPropertyName(attrName);
    PropertyValuesHolder propertyValuesHolder =
        PropertyValuesHolder.ofFloat(attrName, Float.parseFloat(from), Float.parseFloat(to));
    unwrap().setValues(propertyValuesHolder);
  }

  @MethodInject("cancel")
  public void cancel() {
    unwrap().cancel();
  }

  @MethodInject("delay")
  public void delay(String delay) {
    // Long.decode also accepts hex or octal text: "500" and "0x1F4" both give 500 ms.
    unwrap().setStartDelay(Long.decode(delay));
  }

  @MethodInject("duration")
  public void duration(String duration) {
    unwrap().setDuration(Long.decode(duration));
  }

  @MethodInject("start")
  public void start() {
    unwrap().start();
  }

  @MethodInject("target")
  public void target(int id) {
    Wrapper node = (Wrapper) getObject(id);
    // An unknown id is only logged, and any earlier target stays set.
    if (node == null) {
      LogUtils.e(TAG, "Object id " + id + " is not exist::from ObjectAnimationWrapper");
      return;
    }
    unwrap().setTarget(node.unwrap());
  }

  @MethodInject("timingFunction")
  public void timingFunction(String timingFunction) {
    Interpolator interpolator = ParserUtils.attrValueToInterpolator(timingFunction);
    // A null interpolator keeps the one set before.
    if (interpolator != null) {
      unwrap().setInterpolator(interpolator);
    }
  }

  @Override
  public ObjectAnimator unwrap() {
    return (ObjectAnimator) super.unwrap();
  }
}
