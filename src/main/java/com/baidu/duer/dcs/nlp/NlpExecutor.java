/*
 * Runs NlpTask parsing on one background thread and delivers each result on the main thread.
 * execute passes a task to schedule, which posts it through NlpWorkerHandler. The worker thread
 * then calls runParse, which uses the shared NlpParser and posts the result back to the main
 * looper for onPostExecute. shutdown is one-way: it drops pending messages, quits the worker
 * thread and releases the parser, and afterwards execute ignores new tasks.
 */
package com.baidu.duer.dcs.nlp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.baidu.duer.dcs.util.util.LogUtil;


public final class NlpExecutor {
    private NlpWorkerHandler workerHandler;

    private NlpParser parser;
    private String apiKey;
    private String apiSecret;
    /**
     * Read and written only under this object's lock; once true it is never reset.
     */
    private boolean closed;

    public NlpExecutor(String appKey, String appSecret) {
        apiKey = appKey;
        apiSecret = appSecret;
    }

    /**
     * Built lazily, so the worker thread starts only when the first task is scheduled.
     */
    NlpWorkerHandler getWorkerHandler() {
        if (null == workerHandler) {
            workerHandler = new NlpWorkerHandler();
        }
        return workerHandler;
    }

    /**
     * First reached from runParse, so the asset copying and native init in the NlpParser
     * constructor run on the worker thread, not on the caller's.
     */
    NlpParser getParser() {
        if (null == parser) {
            parser = new NlpParser(apiKey, apiSecret);
        }
        return parser;
    }

    /**
     * execute the task
     * @param task
     */
    public void execute(NlpTask task) {
        // A shutdown after this check can still let the task be posted; runParse checks again
        // before parsing.
        if (isShutdown()) {
            LogUtil.wc("NlpExecutor", "Executor is shutdown");
            return;
        }
        if (task != null) {
            // Null tasks are ignored; scheduling the same task twice throws IllegalStateException.
            task.schedule(this);
        }
    }

    /**
     * Returns true if the executor is shutdown.
     *
     * @return true if the executor has been shutdown.
     */
    public synchronized boolean isShutdown() {
        return closed;
    }

    /**
     * shutdown the executor, quits the worker thread and releases the parser
     */
    public synchronized void shutdown() {
        if (closed) {
            return; // executor is closed already
        }
        closed = true;
        // Null when no task was ever executed, leaving no thread to quit.
        if (workerHandler != null) {
            workerHandler.quit();
        }
        // Null when no task has parsed yet, so nothing native is freed.
        if (parser != null) {
            parser.release();
        }
        LogUtil.dc("NlpExecutor", "shutdown");
    }

    /**
     * Extends a main-looper Handler that receives results, while the inner workerHandler runs on
     * its own HandlerThread and receives tasks.
     */
    static class NlpWorkerHandler extends Handler {
        private HandlerThread thread;
        private Handler workerHandler;

        public NlpWorkerHandler() {
            super(Looper.getMainLooper());
            thread = new HandlerThread("NlpWorker");
            thread.start();
            workerHandler = new Handler(thread.getLooper()) {

                @Override
                public void handleMessage(Message message) {
                    // Only what 1 runs a task; other codes are ignored.
                    switch (message.what) {
                        case 1:
                            TaskRef ref = (TaskRef) message.obj;
                            NlpTask task = ref.task;
                            if (task != null) {
                                task.runParse();
                            }
                            break;
                    }
                }
            };
            LogUtil.dc("NlpExecutor", "Nlp handler start");
        }

        /**
         * 任务关联
         * @param task
         */
        public void post(NlpTask task) {
            TaskRef ref = new TaskRef();
            // The queued message holds the task strongly, so it runs even when the caller keeps no
            // reference to it.
            ref.task = task;
            // The message comes from workerHandler, so the task runs on the background thread, not
            // the main looper.
            Message message = workerHandler.obtainMessage();
            message.what = 1;
            message.obj = ref;
            message.sendToTarget();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Arrives on the main looper, so onPostExecute runs on the main thread.
                case 2: // result message
                    TaskResult res = (TaskResult) message.obj;
                    res.task.onPostExecute(res.result);
                    break;
            }
        }

        public void postResult(NlpTask task, String result) {
            TaskResult res = new TaskResult();
            res.task = task;
            res.result = result;
            obtainMessage(2, res).sendToTarget();
        }

        public void quit() {
            // A null token clears every pending message on both handlers, so queued tasks and
            // undelivered results are dropped before the thread quits.
            removeCallbacksAndMessages(null);
            workerHandler.removeCallbacksAndMessages(null);
            thread.quit();
            LogUtil.dc("NlpExecutor", "handler quit");
        }
    }

    private static class TaskRef {
        public NlpTask task;
    }

    private static class TaskResult {
        NlpTask task;
        String result;
    }
}
