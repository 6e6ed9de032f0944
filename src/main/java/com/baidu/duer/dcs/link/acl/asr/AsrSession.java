/*
 * Base for one ASR session, driven by the speech SDK's EventListener callbacks. onEvent drops
 * events once the client is released and hands the rest to the subclass's handleEvent. A writer
 * task moves raw response bytes from state.queue into a SafeBuffer. A parse task reads the
 * buffer's input side through the subclass's handleStream. Both tasks and the session flags hang
 * off a SessionState, which reset swaps for a fresh one. cancel, reset and destroy interrupt the
 * tasks through the stored FutureTasks. Main-thread callbacks go through handler, so reset and
 * destroy can drop any still pending.
 */
package com.baidu.duer.dcs.link.acl.asr;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.parser.MultipartParser;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SafeBuffer;
import com.baidu.speech.EventListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public abstract class AsrSession implements EventListener {

    /**
     * Read by finishAsr to choose between 200 and 204. Cleared by the subclass's five-argument
     * reset.
     */
    protected volatile boolean hasAcceptedData;
    /**
     * Kept so that cancelTasks can interrupt the writer. Each new start overwrites the reference.
     */
    protected FutureTask writeTask;
    protected FutureTask parseTask;
    /**
     * Set by the subclass once the HTTP response is parsed. Until then, cancelAsr does nothing.
     */
    protected MultipartParser parser;
    /**
     * Bound to the main looper so that status, result and error callbacks posted by subclasses run
     * on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected ACLDcsClient client;
    protected SessionState state;
    /**
     * Filled from asr.sn events and attached to failure reports.
     */
    protected String sn = "";
    protected DcsRequestBody requestBody;
    protected IResponseListener listener;

    public AsrSession(DcsRequestBody requestBody, IResponseListener listener, ACLDcsClient baseDcsClient) {
        this.requestBody = requestBody;
        this.listener = listener;
        this.client = baseDcsClient;
        this.state = new SessionState();
    }

    public void startWriter() {
        if (state.idle) {
            state.idle = false;
            // The state and its queue are captured in locals. After reset swaps in a new
            // SessionState, this task keeps working only on the old session's queue and buffer.
            final SessionState session = state;
            final LinkedBlockingDeque<byte[]> queue = state.queue;
            writeTask = (FutureTask) (client.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!session.finished || queue.size() > 0) {
                            if (Thread.currentThread().isInterrupted()) {
                                break;
                            }
                            // The 100 ms timeout brings the loop back regularly to check
                            // interruption, release and finished.
                            byte[] bytes = queue.pollFirst(100L, TimeUnit.MILLISECONDS);
                            if (client.isReleased()) {
                                if (session.buffer != null) {
                                    IOUtil.closeQuietly(session.buffer.inputStream());
                                }
                                LogUtil.wc("BaseEventListener", "writeExecutor is isRelease!");
                                break;
                            }
                            if (bytes == null) {
                                continue;
                            }
                            // The buffer and the parse task are created on the first chunk only,
                            // so a session that never receives response bytes starts no parser.
                            if (session.buffer == null) {
                                session.buffer = new SafeBuffer(bufferSize(bytes));
                                startParse(session.buffer);
                            }
                            if (!client.isReleased()) {
                                session.buffer.outputStream().write(bytes);
                                session.buffer.outputStream().flush();
                            } else {
                                IOUtil.closeQuietly(session.buffer.inputStream());
                                break;
                            }
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that the exception cleared, so the check
                        // after the loop also closes the input side.
                        Thread.currentThread().interrupt();
                        LogUtil.dc("BaseEventListener", "InterruptedException，" + e);
                        closeOutput(session.buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.wc("BaseEventListener", "ioException，" + e);
                        closeOutput(session.buffer);
                        // Write failures use sub-error 10004. The subclass handles that code by
                        // cancelling the voice request before reporting the failure.
                        DcsErrorCode error = new DcsErrorCode(10000, 10004, e.getMessage());
                        onError(error);
                    }
                    // Closing the output side marks the end of the stream for the parse task
                    // reading the buffer.
                    closeOutput(session.buffer);
                    if (Thread.currentThread().isInterrupted()) {
                        closeInput(session.buffer);
                    }
                }
            }));
        }
    }

    public void clearPending() {

    }

    private void startParse(final SafeBuffer pending) {
        // Takes the writer's own session buffer, not state.buffer, because reset replaces state.
        parseTask = (FutureTask) client.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pending == null) {
                        return;
                    }
                    handleStream(pending.inputStream());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the input side however handleStream ends, including when it throws.
                    closeInput(pending);
                }
            }
        });
    }

    private void closeOutput(SafeBuffer buffer) {
        if (buffer != null) {
            buffer.closeOutputStream();
        }
    }

    private void closeInput(SafeBuffer buffer) {
        if (buffer != null) {
            buffer.closeInputStream();
        }
    }

    /**
     * Marks the session cancelled and stops its tasks.
     */
    public void cancel() {
        state.cancelled = true;
        cancelTasks();
    }

    /**
     * Resets the state for the same request and listener.
     */
    public void reset() {
        // Goes straight to the two-argument reset, so subclass fields such as hasAcceptedData and
        // succeeded keep their values.
        reset(requestBody, listener);
    }

    /**
     * Unlike reset, leaves the current state and its flags as they are. It only interrupts the
     * tasks and drops pending main-thread callbacks.
     */
    public void destroy() {
        cancelTasks();
        handler.removeCallbacksAndMessages(null);
    }

    public void cancelTasks() {
        if (writeTask != null) {
            // Cancelling with true interrupts the running thread. The writer notices through its
            // isInterrupted check or through the InterruptedException from pollFirst.
            writeTask.cancel(true);
        }
        if (parseTask != null) {
            parseTask.cancel(true);
        }
    }

    /**
     * Pending main-thread callbacks are dropped first. The SessionState object is replaced rather
     * than reset, so a task still running after cancel keeps the old session's flags and queue.
     */
    protected void reset(DcsRequestBody dcsRequestBody, IResponseListener dcsResponseListener) {
        this.requestBody = dcsRequestBody;
        this.listener = dcsResponseListener;
        handler.removeCallbacksAndMessages(null);
        if (state != null) {
            // Marking the old state finished and cancelled lets any task still holding it leave
            // its loop once its queue is drained, even if the interrupt is missed.
            state.cancelled = true;
            state.finished = true;
        }
        state = new SessionState();
        if (writeTask != null) {
            writeTask.cancel(true);
        }
        if (parseTask != null) {
            parseTask.cancel(true);
        }
    }

    private int bufferSize(byte[] writeBuffer) {
        // Sized from the first chunk only. For example, a 10000-byte chunk gives a 20000-byte
        // buffer, and a 500-byte chunk gives 8192.
        return writeBuffer.length > 8192 ? writeBuffer.length * 2 : 8192;
    }

    @Override
    public void onEvent(final String name, final String params, final byte[] data, int offset, final int length) {
        // After release, every SDK event is dropped, including asr.exit.
        if (client.isReleased()) {
            return;
        }
        handleEvent(name, params, data);
    }

    public void cancelAsr() {
        if (parser != null) {
            parser.cancelAsr();
        }
    }

    public abstract void onError(DcsErrorCode dcsErrorCode);

    public abstract void handleStream(InputStream inputStream);

    public abstract void handleEvent(String name, String params, byte[] data);

    public static class SessionState {
        /**
         * Set by handleFinish on a failing finish. It stops asr.exit from sending the final null
         * result.
         */
        public volatile boolean failed;
        /**
         * Raw JSON params of asr.finish, parsed later by handleFinish.
         */
        public String finishParams;
        /**
         * Set at asr.exit or reset. It lets the writer and dispatch loops end once their queues
         * are empty.
         */
        volatile boolean finished = false;
        /**
         * idle is shared by startWriter and startResultDispatch. Whichever runs first clears it,
         * so the other does nothing until reset replaces the state.
         */
        volatile boolean idle = true;
        SafeBuffer buffer;
        /**
         * Set by cancel, asr.cancel and reset. It makes asr.exit skip finish handling.
         */
        volatile boolean cancelled;

        /**
         * Raw response chunks from third_result partials, drained by the writer task.
         */
        final LinkedBlockingDeque<byte[]> queue = new LinkedBlockingDeque<>();

    }
}
