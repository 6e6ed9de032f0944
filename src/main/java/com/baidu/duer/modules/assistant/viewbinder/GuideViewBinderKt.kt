/*
 * Builds looping frame animations for guide cards by looking up drawables by name at runtime.
 * initDefaultAnim walks indexes 0 to 49 as two-digit strings and stops early at a cutoff that
 * depends on the card type. It passes even indexes to addFrame, which silently skips any name with
 * no matching resource.
 */
@file:JvmName("GuideViewBinderKt")

package com.baidu.duer.modules.assistant.viewbinder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import com.baidu.duer.modules.assistant.CardType

private fun addFrame(context: Context, animationDrawable: AnimationDrawable, idStr: String, times: Int) {
    // getIdentifier returns 0 when no drawable has this name, and a null drawable also returns
    // early. Missing frames only shorten the animation.
    val id = context.resources.getIdentifier(idStr, "drawable", context.packageName)
    if (id != 0) {
        val resource = ContextCompat.getDrawable(context, id) ?: return
        // Each unit of times is 50 ms, so the times value of 2 used below shows each frame for 100
        // ms.
        animationDrawable.addFrame(resource, times * 50)
    }
}

fun initDefaultAnim(context: Context, type: CardType): AnimationDrawable {
    val animationDrawable = AnimationDrawable()
    run {
        var index = 0
        while (true) {
            if (index >= 50) break
            // Pads to two digits, for example index 4 gives the name suffix "04".
            val indexStr = if (index < 10) "0$index" else "$index"
            // Card types not listed here add no frames, which leaves an empty drawable.
            when (type) {
                CardType.GUIDE_FEED_FAILURE,
                CardType.GUIDE_FEED_NOTICE -> {
                    // The loop stops at 30, so even indexes 0 to 28 give at most 15 frames, or 1.5
                    // s per loop.
                    if ("30" == indexStr) {
                        break
                    }
                    // only every second frame is used
                    if (index % 2 == 0) {
                        addFrame(context, animationDrawable, "guide_feed_fail_$indexStr", 2)
                    }
                }
                CardType.GUIDE_FEED_SUCCESS -> {
                    // The loop stops at 25, so even indexes 0 to 24 give at most 13 frames, or 1.3
                    // s per loop.
                    if ("25" == indexStr) {
                        break
                    }
                    // only every second frame is used
                    if (index % 2 == 0) {
                        addFrame(context, animationDrawable, "guide_feed_suc_$indexStr", 2)
                    }
                }
                else -> {
                    // nothing
                }
            }
            index += 1
        }
    }
    // The animation repeats until it is stopped.
    animationDrawable.isOneShot = false
    return animationDrawable
}
