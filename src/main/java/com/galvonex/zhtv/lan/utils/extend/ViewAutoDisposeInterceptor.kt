/*
 * A coroutine interceptor that links the Job of each intercepted coroutine to a View, so the Job
 * is cancelled through ViewStateListener when the view detaches.
 */
package com.galvonex.zhtv.lan.utils.extend

import android.view.View

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class ViewAutoDisposeInterceptor(private val view: View) : ContinuationInterceptor {

    /**
     * Using the ContinuationInterceptor key puts this element in the interceptor slot of a
     * coroutine context.
     */
    override val key: CoroutineContext.Key<*>
        get() = ContinuationInterceptor

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        (continuation.context[Job])?.also {
            // A new listener is added for every interception that finds a Job, and the
            // continuation is returned unwrapped.
            view.addOnAttachStateChangeListener(ViewStateListener(view, it))
        }
        return continuation
    }
}
