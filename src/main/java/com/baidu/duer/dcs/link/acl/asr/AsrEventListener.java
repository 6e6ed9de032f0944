/*
 * Turns the speech SDK's named events into session state, status updates and recognition results
 * for the client. handleEvent is the single entry point. Status events go to updateStatus.
 * Recognition partials are queued in resultQueue and drained into client.onAsrResult by a
 * background dispatch task. third_result partials instead carry raw response bytes into the
 * inherited writer and parser pipeline. asr.finish records the finish params. asr.exit then runs
 * handleFinish, sets state.finished so the background loops drain and stop, and clears the
 * client's sn. A listener is reused through reset, which clears the queue before the base class
 * replaces the shared SessionState.
 */
package com.baidu.duer.dcs.link.acl.asr;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsrEventListener extends AsrStatusListener {
    /**
     * Carries partial results from the SDK callback thread to the dispatch task. It lives as long
     * as the listener and is cleared on reset and clearPending, not replaced.
     */
    private LinkedBlockingDeque<JSONObject> resultQueue;
    /**
     * Decides which event reports FINISH: asr.finish normally, asr.long-speech.finish when true.
     */
    private boolean longSpeech;

    public AsrEventListener(DcsRequestBody dcsRequestBody,
                            IResponseListener dcsResponseListener, boolean isLongSpeech, boolean needStopDirective,
                            ACLDcsClient baseDcsClient, String dialogId) {
        // The super constructor takes the two flags in the opposite order to this constructor, so
        // swapping these arguments would mix up stop-directive and long-speech behaviour.
        super(dcsRequestBody, dcsResponseListener, needStopDirective, isLongSpeech, baseDcsClient, dialogId);
        this.longSpeech = isLongSpeech;
        resultQueue = new LinkedBlockingDeque<>();
    }

    /**
     * Starts at most one dispatch task per SessionState. It shares the idle flag with startWriter,
     * so once the writer has started, partial results are queued but never dispatched.
     */
    private void startResultDispatch() {
        if (state.idle) {
            state.idle = false;
            client.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Keeps polling until asr.exit sets finished and the queue is empty, so
                        // results queued just before exit are still delivered. The 100 ms poll
                        // timeout lets the loop notice finished and release.
                        while (!state.finished || resultQueue.size() > 0) {
                            JSONObject result = resultQueue.pollFirst(100L, TimeUnit.MILLISECONDS);
                            if (client.isReleased()) {
                                break;
                            }
                            if (result != null) {
                                client.onAsrResult(result, false, requestBody, listener);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every exit path, including release and interruption, so a
                        // started dispatcher always ends with one final call carrying a null
                        // result.
                        client.onAsrResult(null, true, requestBody, listener);
                    }
                }
            });
        }
    }

    @Override
    public void clearPending() {
        if (resultQueue != null) {
            resultQueue.clear();
        }
        // Reopens the current state: a writer or dispatcher still running on it keeps polling
        // instead of ending, because finished is false again.
        state.finished = false;
    }

    @Override
    public void reset(DcsRequestBody dcsRequestBody, IResponseListener dcsResponseListener,
                      boolean needStopDirective, boolean longSpeech, String dialogId) {
        this.longSpeech = longSpeech;
        // Cleared before the base reset so that results from the old session are not dispatched
        // for the new request.
        resultQueue.clear();
        super.reset(dcsRequestBody, dcsResponseListener, needStopDirective, longSpeech, dialogId);
    }

    @Override
    public void handleEvent(String name, String params, byte[] data) {
        // sn码的处理
        if ("asr.sn".equals(name)) {
            try {
                JSONObject object = new JSONObject(params);
                String snTemp = object.optString("sn");
                LogUtil.dc("BaseEventListener", "handleEvent sn-temp:" + snTemp);
                if (!TextUtils.isEmpty(snTemp)) {
                    // Takes the first &-separated token that contains "sn" and is longer than 3
                    // characters, and drops its first three characters. For example, "sn=abc&x=1"
                    // yields "abc". If no token matches or parsing throws, sn keeps its previous
                    // value, and that value is still pushed to the client below.
                    String[] strs = snTemp.split("&");
                    for (String str : strs) {
                        if (str.contains("sn") && str.length() > 3) {
                            sn = str.substring(3);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.ec("BaseEventListener", "get ACL-SN Exception ", e);
            }
            client.updateSn(sn);
            SpeedInfoUtil.getInstance().addMessage("sn", sn);
            LogUtil.dc("BaseEventListener", "handleEvent: ACL-SN:" + sn);
        }
        if ("asr.ready".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            updateStatus(AsrEventStatus.READY);
            // Cleared at ready so that an sn from the previous utterance is not reported for this
            // one.
            sn = "";
        }
        if ("asr.begin".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            updateStatus(AsrEventStatus.BEGIN);
        }
        if ("asr.end".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            updateStatus(AsrEventStatus.END);
        }

        if ("asr.partial".equals(name)) {
            updateStatus(AsrEventStatus.PARTIAL);
            try {
                JSONObject result = new JSONObject(params);
                // A third_result partial carries the cloud's raw HTTP response: it is queued for
                // the writer, whose parse task turns it into directives.
                if ("third_result".equals(result.optString("result_type")) && data != null) {
                    state.queue.add(data);
                    startWriter();
                    return;
                }
                // Only partials with a results_recognition array are queued, but the dispatcher is
                // started for every partial that is not third_result.
                JSONArray results = result.optJSONArray("results_recognition");
                if (results != null) {
                    resultQueue.add(result);
                }
                startResultDispatch();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("asr.finish".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            state.finishParams = params;
            // in long-speech mode FINISH is reported on asr.long-speech.finish instead
            if (!longSpeech) {
                updateStatus(AsrEventStatus.FINISH);
            }
            try {
                JSONObject object = new JSONObject(params);
                // A missing error field counts as -1, so succeeded becomes true only for an
                // explicit 0. A parse failure leaves the previous value.
                succeeded = object.optInt("error", -1) == 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if ("asr.long-speech.finish".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            if (longSpeech) {
                updateStatus(AsrEventStatus.FINISH);
            }
        }
        if ("asr.error".equals(name)) {
            LogUtil.ec("BaseEventListener", "handleEvent " + name + " params " + params);
        }
        if ("asr.cancel".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            updateStatus(AsrEventStatus.CANCEL);
            state.cancelled = true;
        }
        if ("asr.exit".equals(name)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + name + " params: " + params);
            // A cancelled session skips finish handling and the final result call. The final null
            // result is sent here only if finish handling did not fail and idle is still true.
            // Idle still true means neither dispatcher nor writer started, so no dispatch task's
            // finally block will send it.
            if (!state.cancelled) {
                handleFinish(state);
                if (!state.failed && state.idle) {
                    client.onAsrResult(null, true, requestBody, listener);
                }
            }
            updateStatus(AsrEventStatus.EXIT);
            client.handleAsrExit();
            // Set after the exit handling so that a running writer or dispatch loop sees finished
            // and ends once its queue is empty.
            state.finished = true;
            client.updateSn("");
        }
        if ("asr.volume".equals(name)) {
            try {
                JSONObject volume = new JSONObject(params);
                // A missing field is reported as 0.
                int vol = volume.optInt("volume", 0);
                int percent = volume.optInt("volume-percent", 0);
                client.onUpdateVolume(vol, percent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
