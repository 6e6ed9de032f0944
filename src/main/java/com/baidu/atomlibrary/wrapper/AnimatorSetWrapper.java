/*
 * Wraps an AnimatorSet and exposes its grouping and playback controls under @MethodInject names.
 * Methods that take ids resolve them through getObject and accept only ValueAnimationWrapper or
 * AnimatorSetWrapper objects. Each accepted object is recorded with addChild and its Animator is
 * wired into the set. The childs list then drives two things: start refuses to run unless every
 * nested animation has an attribute, and setTarget pushes a target down the whole tree. start
 * installs a single listener that turns set start, end and cancel into script events; onDestroy
 * cancels the set and drops its listeners.
 */
package com.baidu.atomlibrary.wrapper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.animation.Interpolator;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimatorSetWrapper extends NodeWrapper {
    private static final String TAG = "AnimatorSetWrapper";
    /**
     * Event type names passed to triggerEvent by the listener that start installs.
     */
    private static final String ANIM_START_EVENT_TYPE = "start";
    private static final String ANIM_CANCEL_EVENT_TYPE = "cancel";
    private static final String ANIM_COMPLETE_EVENT_TYPE = "complete";

    /**
     * childs is created here because start, setTarget and childAnimAllHasAttribute iterate it
     * directly.
     */
    public AnimatorSetWrapper() {
        wrap(new AnimatorSet());
        childs = new ArrayList<>(4);
    }

    /**
     * If the set is running, AnimatorSet.cancel calls onAnimationCancel and then onAnimationEnd,
     * so scripts receive "cancel" followed by "complete".
     */
    @MethodInject("cancel")
    public void cancel() {
        unwrap().cancel();
    }

    /**
     * Checks recursively through nested sets. A child that is neither a value animation nor a set
     * is not checked. A nested empty set counts as passing here, even though calling start on that
     * set alone would refuse.
     */
    boolean childAnimAllHasAttribute() {
        if (childs.size() == 0) {
            // 等于0简化逻辑，直接返回true
            return true;
        }
        for (NodeWrapper node : childs) {
            if (node instanceof ValueAnimationWrapper) {
                if (!((ValueAnimationWrapper) node).hasAttribute()) {
                    return false;
                }
            } else if (node instanceof AnimatorSetWrapper) {
                if (!((AnimatorSetWrapper) node).childAnimAllHasAttribute()) {
                    return false;
                }
            }
        }
        return true;
    }

    @MethodInject("delay")
    public void delay(String delay) {
        // Long.decode accepts decimal, hex ("0x1F", "#1F") and octal with a leading zero, so "010"
        // gives an 8 ms delay. A string like "300ms" throws NumberFormatException.
        unwrap().setStartDelay(Long.decode(delay));
    }

    @MethodInject("duration")
    public void duration(String duration) {
        // AnimatorSet.setDuration applies to every child animation and overrides their own
        // durations. A negative value throws IllegalArgumentException.
        unwrap().setDuration(Long.decode(duration));
    }

    @Override
    public void onDestroy() {
        // Returns early when no AnimatorSet is wrapped, so the unwrap() calls below never run on
        // null.
        if (mObj == null) {
            return;
        }
        unwrap().cancel();
        unwrap().removeAllListeners();
        super.onDestroy();
    }

    @MethodInject("pause")
    public void pause() {
        // AnimatorSet.pause exists only from API 19; older systems just log and the set keeps
        // running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            unwrap().pause();
        } else {
            LogUtils.e("AnimSet pause is Supported after API 19, Current is API " + Build.VERSION.SDK_INT);
        }
    }

    @MethodInject("play")
    public void play(int animId) {
        Wrapper obj = (Wrapper) getObject(animId);
        if (obj == null) {
            LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
            return;
        }
        // The id must resolve to an animation wrapper; any other wrapper is logged and ignored
        // without changing the set.
        if (!(obj instanceof ValueAnimationWrapper || obj instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        addChild((NodeWrapper) obj);
        // The Builder returned by play is unused, so this only adds the animator to the set with
        // no ordering against the others.
        unwrap().play((Animator) obj.unwrap());
    }

    @MethodInject("playafter")
    public void playAfter(int animId, int animId2) {
        Wrapper obj = (Wrapper) getObject(animId);
        Wrapper obj2 = (Wrapper) getObject(animId2);
        // Both ids are fully checked before any child is added, so a failure on either one leaves
        // the set and childs unchanged.
        if (obj == null) {
            LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
            return;
        }
        if (obj2 == null) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not exist::from " + TAG);
            return;
        }
        if (!(obj instanceof ValueAnimationWrapper || obj instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        if (!(obj2 instanceof ValueAnimationWrapper || obj2 instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        addChild((NodeWrapper) obj);
        addChild((NodeWrapper) obj2);
        // The animator for animId starts after the animator for animId2 has finished.
        unwrap().play((Animator) obj.unwrap()).after((Animator) obj2.unwrap());
    }

    @MethodInject("playbefore")
    public void playBefore(int animId, int animId2) {
        Wrapper obj = (Wrapper) getObject(animId);
        Wrapper obj2 = (Wrapper) getObject(animId2);
        if (obj == null) {
            LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
            return;
        }
        if (obj2 == null) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not exist::from " + TAG);
            return;
        }
        if (!(obj instanceof ValueAnimationWrapper || obj instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        if (!(obj2 instanceof ValueAnimationWrapper || obj2 instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        addChild((NodeWrapper) obj);
        addChild((NodeWrapper) obj2);
        // The animator for animId2 starts once the animator for animId has finished.
        unwrap().play((Animator) obj.unwrap()).before((Animator) obj2.unwrap());
    }

    @MethodInject("playsequentially")
    public void playSequentially(ATOMArray animIds) {
        List<Animator> animList = new ArrayList<>();
        // Bad ids are logged and skipped while the rest still run. For ids [1, 99, 2] with 99
        // missing, the set plays 1 and then 2. An empty array passes an empty list.
        for (int i = 0; i < animIds.size(); i++) {
            int animId = animIds.getIntValue(i);
            Wrapper obj = (Wrapper) getObject(animId);
            if (obj == null) {
                LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
                continue;
            }
            if (obj instanceof ValueAnimationWrapper) {
                addChild((NodeWrapper) obj);
                animList.add(((ValueAnimationWrapper) obj).unwrap());
            } else if (obj instanceof AnimatorSetWrapper) {
                addChild((NodeWrapper) obj);
                animList.add(((AnimatorSetWrapper) obj).unwrap());
            } else {
                LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            }
        }
        unwrap().playSequentially(animList);
    }

    @MethodInject("playtogether")
    public void playTogether(ATOMArray animIds) {
        List<Animator> animList = new ArrayList<>();
        // Same skipping rule as playSequentially, but all accepted animators start at the same
        // time.
        for (int i = 0; i < animIds.size(); i++) {
            int animId = animIds.getIntValue(i);
            Wrapper obj = (Wrapper) getObject(animId);
            if (obj == null) {
                LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
                continue;
            }
            if (obj instanceof ValueAnimationWrapper) {
                addChild((NodeWrapper) obj);
                animList.add(((ValueAnimationWrapper) obj).unwrap());
            } else if (obj instanceof AnimatorSetWrapper) {
                addChild((NodeWrapper) obj);
                animList.add(((AnimatorSetWrapper) obj).unwrap());
            } else {
                LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            }
        }
        unwrap().playTogether(animList);
    }

    @MethodInject("playwith")
    public void playWith(int animId, int animId2) {
        Wrapper obj = (Wrapper) getObject(animId);
        Wrapper obj2 = (Wrapper) getObject(animId2);
        if (obj == null) {
            LogUtils.e(TAG, "Object id " + animId + " is not exist::from " + TAG);
            return;
        }
        if (obj2 == null) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not exist::from " + TAG);
            return;
        }
        if (!(obj instanceof ValueAnimationWrapper || obj instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        if (!(obj2 instanceof ValueAnimationWrapper || obj2 instanceof AnimatorSetWrapper)) {
            LogUtils.e(TAG, "Object id " + animId2 + " is not a ValueAnimationWrapper or AnimatorSetWrapper ::from " + TAG);
            return;
        }
        addChild((NodeWrapper) obj);
        addChild((NodeWrapper) obj2);
        // Both animators start at the same time.
        unwrap().play((Animator) obj.unwrap()).with((Animator) obj2.unwrap());
    }

    @MethodInject("resume")
    public void resume() {
        // AnimatorSet.resume exists only from API 19; older systems only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            unwrap().resume();
        } else {
            LogUtils.e("AnimSet resume is Supported after API 19, Current is API " + Build.VERSION.SDK_INT);
        }
    }

    @Override
    public AnimatorSet unwrap() {
        return (AnimatorSet) super.unwrap();
    }

    public void setTarget(Wrapper target) {
        // The Wrapper itself, not its unwrapped object, is handed to the AnimatorSet.
        unwrap().setTarget(target);
        // Also calls setTarget on each recorded child, recursing into nested sets, so every
        // animation in the tree gets the same target.
        for (NodeWrapper node : childs) {
            if (node instanceof AnimatorSetWrapper) {
                ((AnimatorSetWrapper) node).setTarget(target);
            } else if (node instanceof ValueAnimationWrapper) {
                ((ValueAnimationWrapper) node).setTarget(target);
            }
        }
    }

    @MethodInject("start")
    public void start() {
        // An empty set is refused, since there is nothing to animate.
        if (childs.size() == 0) {
            LogUtils.e("You can not start an AnimSet with no anim inside.");
            return;
        }
        if (!childAnimAllHasAttribute()) {
            LogUtils.e("One or more Anim inside this AnimSet has no attribute, maybe you write wrong value.");
            return;
        }
        // Clearing old listeners first means repeated starts do not stack listeners, so each event
        // fires once per run.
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

            }
        });
        // The listener is attached before starting so that the "start" event is not missed.
        unwrap().start();
    }

    @MethodInject("target")
    public void target(int target) {
        // Any existing Wrapper is accepted as a target; no type check is made here.
        Wrapper obj = (Wrapper) getObject(target);
        if (obj == null) {
            LogUtils.e(TAG, "Object id " + target + " is not exist::from " + TAG);
            return;
        }
        setTarget(obj);
    }

    @MethodInject("timingFunction")
    public void timingFunction(String timingFunc) {
        Interpolator interpolator = ParserUtils.attrValueToInterpolator(timingFunc);
        // When the parser returns null for the string, the set keeps its current interpolator.
        if (interpolator != null) {
            unwrap().setInterpolator(interpolator);
        }
    }
}
