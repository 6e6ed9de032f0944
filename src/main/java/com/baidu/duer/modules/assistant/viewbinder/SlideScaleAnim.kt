/*
 * Cancels any running animation first, so its end values cannot overwrite the jump to from. Both
 * axes then scale to to over 200 ms.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.View

/**
 * 幻灯片卡片项获得/失去焦点时的缩放动画: 从from缩放到to
 */
fun View.startSlideScaleAnim(from: Float, to: Float) {
    animate().cancel()
    scaleX = from
    scaleY = from
    animate().scaleX(to).scaleY(to).setDuration(200).start()
}
