/*
 * Feeds the guide view. The guide text comes from the voice-input payload's text, and an animation
 * type picks a looping frame animation that startAnim builds and plays on an ImageView through the
 * animState binding adapter. initDefaultAnim walks frame suffixes 00 to 49 and resolves drawables
 * by name at runtime. It skips or stretches frames per type using addFrame, whose duration counts
 * 50 ms steps.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.ui.R;

public class GuideViewModel extends ViewModel<RenderVoiceInputTextPayload> {
    private CardType animType;

    public GuideViewModel(@NonNull AssistantWindow application) {
        super(application);
    }

    public GuideViewModel(@NonNull Context context) {
        super(context);
    }

    @Bindable
    public String getGuideText() {
        return model.text;
    }

    //添加一帧，时长为duration个50毫秒
    public static void addFrame(Context context, AnimationDrawable drawable, int id, int duration) {
        // An id of 0 is what getIdentifier returns for a missing drawable name, so absent frames
        // are left out rather than failing; duration 2 gives a 100 ms frame.
        if (id != 0) {
            drawable.addFrame(context.getResources().getDrawable(id), duration * 50);
        }
    }

    public static AnimationDrawable initDefaultAnim(Context context, @NonNull CardType guideAnimType) {
        if (guideAnimType == null) {
            return null;
        }
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // Index i becomes a two-digit suffix, so i = 7 gives "07" and i = 23 gives "23", which is
        // appended to each type's name prefix.
        for (int i = 0; i < 50; i++) {
            String data = "";
            if (i < 10) {
                data += "0" + i;
            } else {
                data += i;
            }
            switch (guideAnimType) {
                case GUIDE_FEED_SUC:
                    if ("25".equals(data)) {
                        continue;
                    }
                    // Only even indices become frames, each 100 ms, so this type plays 00, 02, ...
                    // 48: 25 frames over 2.5 s per loop.
                    if ((i % 2) != 1) {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("feed_suc_" + data, "drawable", context.getPackageName()), 2);
                    }
                    break;
                case GUIDE_ANALYSIS:
                    if ("35".equals(data)) {
                        continue;
                    }
                    if ((i % 2) != 1) {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("analysis_" + data, "drawable", context.getPackageName()), 2);
                    }
                    break;
                case GUIDE_LISTEN:
                    if ("24".equals(data)) {
                        continue;
                    }
                    // Even indices below 12 fall through and are added twice, at 100 ms and then
                    // 50 ms, so listen_04 stays for 150 ms. Odd ones below 12 are skipped, and
                    // from 12 on each index except 24 gets one 50 ms frame.
                    if (i < 12) {
                        if ((i % 2) == 1) {
                            continue;
                        }
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("listen_" + data, "drawable", context.getPackageName()), 2);
                    }
                    addFrame(context, animationDrawable, context.getResources().getIdentifier("listen_" + data, "drawable", context.getPackageName()), 1);
                    break;
                case GUIDE_DIALOG_STATE_LISTENING:
                    if ("25".equals(data)) {
                        continue;
                    }
                    if ((i % 2) != 1) {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("default_" + data, "drawable", context.getPackageName()), 2);
                    }
                    break;
                case GUIDE_FEED_NOTICE:
                case GUIDE_FEED_FAIL:
                    // Notice and fail share the feed_fail_ frames; the even index 30 is left out,
                    // so 24 frames remain.
                    if ("30".equals(data)) {
                        continue;
                    }
                    if ((i % 2) != 1) {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("feed_fail_" + data, "drawable", context.getPackageName()), 2);
                    }
                    break;
                case GUIDE_DEFAULT:
                    //连续眨眼
                    if ("23".equals(data)) {
                        continue;
                    }
                    // Frames before 06 and frame 23 are skipped; frame 22 is held for 52 steps,
                    // 2.6 s, while the others last 100 ms.
                    if (i >= 0 && i < 6) {
                        continue;
                    }
                    if ("22".equals(data)) {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("blink_" + data, "drawable", context.getPackageName()), 52);
                    } else {
                        addFrame(context, animationDrawable, context.getResources().getIdentifier("blink_" + data, "drawable", context.getPackageName()), 2);
                    }
                    break;
            }
        }
        // A type with no case here adds no frames, giving an empty drawable; every result loops
        // until stopped.
        animationDrawable.setOneShot(false);
        return animationDrawable;
    }

    @BindingAdapter("animState")
    public static void startAnim(ImageView imageView, CardType animType) {
        // Null and NONE leave whatever image the view already shows untouched.
        if (animType == null || animType == CardType.NONE) {
            return;
        }
        // Each call builds a fresh AnimationDrawable and replaces the image, so the frame
        // drawables are loaded again for every type change.
        imageView.clearAnimation();
        AnimationDrawable anim = initDefaultAnim(imageView.getContext(), animType);
        if (anim != null) {
            imageView.setImageDrawable(anim);
            anim.start();
        }
    }

    @Bindable
    @DrawableRes
    public int getGuideIcon() {
        // Always the same icon, independent of the model.
        return R.drawable.ic_default;
    }

    @Bindable
    public CardType getAnimType() {
        return animType;
    }

    public void setAnimType(CardType animType) {
        this.animType = animType;
    }
}
