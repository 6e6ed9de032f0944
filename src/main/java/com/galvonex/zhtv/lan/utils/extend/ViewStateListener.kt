/*
 * Cancels a coroutine Job when its view detaches. The listener removes itself from the view on
 * detach, or when it is called as a (Throwable?) -> Unit callback.
 */
package com.galvonex.zhtv.lan.utils.extend

import android.view.View

import kotlinx.coroutines.Job

class ViewStateListener(private val view: View, private val job: Job) :
    View.OnAttachStateChangeListener, (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.removeOnAttachStateChangeListener(this)
        // Cancelling a Job that has already completed has no effect, so running both paths is
        // harmless.
        job.cancel()
    }


    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
