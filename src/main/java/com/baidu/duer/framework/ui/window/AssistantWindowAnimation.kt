package com.baidu.duer.framework.ui.window

import com.baidu.duer.core.R

/**
 * 助理视图的进出场动画
 */
enum class AssistantWindowAnimation(val style: Int) {
    /**
     * 从底部滑入滑出
     * [调用View的setTranslationY方法，给定一个translationY值，来实现滑动动画效果]
     */
    SlideBottom(R.style.SlideBottomWindowAnimation),

    /**
     * 渐显渐隐
     * [调用View的setAlpha方法，给定一个alpha值，来实现渐变动画效果]
     */
    FadeInOut(R.style.FadeInOutWindowAnimation)
}
