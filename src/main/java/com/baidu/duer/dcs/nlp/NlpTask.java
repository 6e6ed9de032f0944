/*
 * Runs one natural-language parse per task instance. schedule marks the task executed under its
 * own lock, so a second scheduling throws, then stores the executor and posts the task to the
 * worker thread. runParse runs there: it skips work when the executor is shut down, parses the
 * value, and then either posts the result to the main thread or releases the parser if shutdown
 * came during the parse.
 */
package com.baidu.duer.dcs.nlp;

import com.baidu.duer.dcs.util.util.LogUtil;

/**
 * 自然语言理解Task: 继承自该对象可以实现指定任务将要完成的功能
 */
public abstract class NlpTask {
    private String value;
    private NlpExecutor executor;
    private boolean executed;

    public NlpTask(String value) {
        this.value = value;
    }

    void schedule(NlpExecutor exec) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Cannot execute the task: already executed");
            }
            executed = true;
        }
        // Stored before posting because runParse reads it on the worker thread.
        this.executor = exec;
        exec.getWorkerHandler().post(this);
    }

    /**
     * @return the value set in {@link #NlpTask(String)}
     */
    public final String getValue() {
        return value;
    }

    /**
     * 处理任务
     */
    void runParse() {
        NlpExecutor exec = this.executor;
        // Catches a shutdown between scheduling and the start of the run.
        if (exec.isShutdown()) {  // executor already shutdown == canceled
            LogUtil.wc("NlpTask", "Executor is shutdown");
            return;
        }
        NlpParser parser = exec.getParser();
        String result = null;
        try {
            if (null != parser) {
                result = parser.parse(value);
                LogUtil.vc("NlpTask", "data: " + result);
            } else {
                LogUtil.wc("NlpTask", "No parser for value: " + value);
            }
        } catch (Exception e) {
            // An exception leaves result null, so onPostExecute still runs, with null.
            LogUtil.ec("NlpTask", "Exception thrown during parse, ex: " + e);
        } finally {
            // Execute result callback on the main thread
            if (exec.isShutdown()) {  // executor already shutdown == canceled
                LogUtil.wc("NlpTask", "Executor is shutdown");
                // Shutdown came during the parse; release ignores repeat calls, so calling it
                // after the executor's own release does nothing.
                if (null != parser)
                    parser.release();
            } else {
                exec.getWorkerHandler().postResult(this, result);
            }
        }
    }

    /**
     * Runs on the main thread with the parse result, or null on empty input or failure; the
     * default does nothing.
     */
    protected void onPostExecute(String data) {

    }
}
