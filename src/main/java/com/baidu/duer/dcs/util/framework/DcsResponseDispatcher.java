/*
 * Routes directives from cloud response bodies to the single IResponseHandler on the Android main
 * thread. Directives with no dialog request id are posted straight to the handler. Other
 * directives are dropped unless DialogRequestIdHandler reports their id as active; the rest join a
 * shared queue that dispatchDialogQueue drains on the main thread. The blocked flag pauses that
 * draining between blockWithDialogIdThread and unBlockWithDialogIdThread, and unblocking posts a
 * fresh drain so waiting directives resume.
 */
package com.baidu.duer.dcs.util.framework;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.util.LinkedList;

/**
 * 把云端指令按顺序交给IResponseHandler（在主线程）。
 * 带dialogRequestId的指令只在属于当前对话时执行，并且按序排队：播报期间（block）后面的指令等待；
 * 不带dialogRequestId的指令（闹钟、推送等）立即执行
 */
public class DcsResponseDispatcher {
    private static final String TAG = "DcsResponseDispatcher";
    private static final String NS_VOICE_OUTPUT = "ai.dueros.device_interface.voice_output";
    private static final String NS_VOICE_INPUT = "ai.dueros.device_interface.voice_input";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared between the thread calling onResponseBody and the main thread, so every access is
     * synchronized on the list itself.
     */
    private final LinkedList<Directive> dialogQueue = new LinkedList<>();
    private final IResponseHandler responseHandler;
    /**
     * Volatile because it is written from any thread and read by the drain loop on the main
     * thread.
     */
    private volatile boolean blocked;

    public interface IResponseHandler {
        void onResponse(Directive directive);
    }

    public DcsResponseDispatcher(IResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void onResponseBody(DcsResponseBody responseBody) {
        if (responseBody == null || responseBody.getDirective() == null) {
            return;
        }
        final Directive directive = responseBody.getDirective();
        String dialogRequestId = directive.getDialogRequestId();
        // An empty id counts as missing, so such directives bypass both the queue and the block
        // flag.
        if (dialogRequestId == null || dialogRequestId.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    responseHandler.onResponse(directive);
                }
            });
            return;
        }
        // Checked once on arrival and again just before dispatch, because the active dialog may
        // change while the directive waits.
        if (!DialogRequestIdHandler.getInstance().isActiveDialogRequestId(dialogRequestId)) {
            LogUtil.ic(TAG, "drop directive of inactive dialog: " + directive.getName());
            return;
        }
        synchronized (dialogQueue) {
            dialogQueue.add(directive);
        }
        // Each arrival posts its own drain; a drain that finds the queue empty or blocked returns
        // at once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchDialogQueue();
            }
        });
    }

    private void dispatchDialogQueue() {
        // The flag is read again before each poll, so a handler that blocks inside onResponse
        // stops the loop before the next directive.
        while (!blocked) {
            Directive directive;
            synchronized (dialogQueue) {
                directive = dialogQueue.poll();
            }
            if (directive == null) {
                return;
            }
            // A directive whose dialog went stale while queued is discarded here, not requeued.
            if (DialogRequestIdHandler.getInstance().isActiveDialogRequestId(directive.getDialogRequestId())) {
                responseHandler.onResponse(directive);
            }
        }
    }

    /**
     * 播报开始：之后的对话指令等待
     */
    public void blockWithDialogIdThread() {
        blocked = true;
    }

    public void unBlockWithDialogIdThread() {
        // Without this post, directives already queued would wait until the next arrival triggered
        // a drain.
        blocked = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchDialogQueue();
            }
        });
    }

    public void unBlockAll() {
        unBlockWithDialogIdThread();
    }

    /**
     * 新的请求开始：丢弃尚未执行的对话指令
     */
    public void interruptDispatch() {
        synchronized (dialogQueue) {
            dialogQueue.clear();
        }
        // Leaves the dispatcher unblocked so the new dialog's directives are not held behind an
        // earlier block.
        blocked = false;
    }

    /**
     * 等待中的对话指令里是否有Speak或Listen
     */
    public boolean hasSpeakOrListen() {
        synchronized (dialogQueue) {
            for (Directive directive : dialogQueue) {
                String ns = directive.getNameSpace();
                if ((NS_VOICE_OUTPUT.equals(ns) && "Speak".equals(directive.getName()))
                        || (NS_VOICE_INPUT.equals(ns) && "Listen".equals(directive.getName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void release() {
        // Passing null removes every pending runnable of this handler, both posted drains and
        // direct dispatches.
        handler.removeCallbacksAndMessages(null);
        synchronized (dialogQueue) {
            dialogQueue.clear();
        }
    }
}
