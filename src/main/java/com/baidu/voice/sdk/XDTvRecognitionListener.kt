/*
 * Listens to speech recognition callbacks and turns voice results into TV actions. On construction
 * it registers directive handlers with the inherited directiveHandlers registry. Partial results
 * are parsed as JSON, and their payload text can trigger power-on or screen projection. Each of
 * those two actions is throttled by its own last-run timestamp. Final results open video search
 * when the header and payload names match, and the end of speech hides the voice bar.
 */
package com.baidu.voice.sdk

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.util.Log

import com.baidu.duer.framework.AssistantApi
import com.baidu.duer.services.TVRecognitionListener
import com.baidu.voice.sdk.directive.SearchVideoDirectiveHandler
import com.baidu.voice.sdk.directive.XTVLiveDirectiveHandler
import com.baidu.voice.sdk.directive.XTVPlayerControlDirectiveHandler
import com.baidu.voice.sdk.directive.XTVSpeakerControllerDirectiveHandler
import com.baidu.voice.sdk.directive.XTVSystemDirectiveHandler
import com.galvonex.zhtv.lan.tvsystem.TvControl
import com.galvonex.zhtv.lan.utils.AppUtils
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.voice.VoiceControlVideoManager

import org.json.JSONObject

/**
 * 重写语音监听
 *
 */
class XDTvRecognitionListener : TVRecognitionListener() {
    private val TAG = XDTvRecognitionListener::class.java.simpleName

    /**
     * Time in milliseconds of the last accepted powerOn. It starts at 0, so the first call always
     * passes the 1500 ms check.
     */
    private var lastPowerOnTime: Long = 0  //上次开机时间
    private var lastOpenScreenProjectionTime: Long = 0 //上次投屏时间

    /**
     * Registration runs during construction, so the handlers are in place before this instance
     * receives any callback.
     */
    init {
        registerDirectiveHandler()
    }

    /**
     * 开启投屏
     */
    private fun openScreenProjection() {
        // Partial results can arrive several times for one utterance, so calls within 1500 ms of
        // the last accepted one are dropped. For example, if the last run was at 10000 and now is
        // 10800, 800 < 1500 and the call is skipped. A skipped call does not update the timestamp,
        // so the window is measured from the last accepted launch.
        val duration = System.currentTimeMillis() - lastOpenScreenProjectionTime
        if (duration < 1500) {
            Log.i(TAG, "openScreenProjection 过滤重复执行操作")
            return
        }
        lastOpenScreenProjectionTime = System.currentTimeMillis()

        // The three packages are checked in a fixed order, and only the first installed one is
        // launched. If that launch throws, a toast is shown and the next package is not tried.
        if (AppUtils.isAppInstalled("com.ixravan.yundlan")) {
            try {
                AppUtils.launchApp("com.ixravan.yundlan")
            } catch (e: Exception) {
                ToastUtils.showLong("启动私密投屏APP发生异常：" + e.message)
            }
        } else if (AppUtils.isAppInstalled("com.ixravan.ainofdlan")) {
            try {
                AppUtils.launchApp("com.ixravan.ainofdlan")
            } catch (e: Exception) {
                ToastUtils.showLong("启动安全投屏APP发生异常：" + e.message)
            }
        } else if (AppUtils.isAppInstalled("com.ixravan.dlan")) {
            try {
                AppUtils.launchApp("com.ixravan.dlan")
            } catch (e: Exception) {
                ToastUtils.showLong("启动安全投屏APP发生异常：" + e.message)
            }
        } else {
            ToastUtils.showLong("您尚未安装投屏APP，请安装后再试！")
        }
    }

    /**
     * 开机
     */
    private fun powerOn() {
        // This uses the same 1500 ms throttle as openScreenProjection but keeps a separate
        // timestamp, so a recent projection does not block power-on.
        val duration = System.currentTimeMillis() - lastPowerOnTime
        if (duration < 1500) {
            Log.i(TAG, "powerOn 过滤重复执行操作")
            return
        }
        lastPowerOnTime = System.currentTimeMillis()
        TvControl.appPowerOn()
    }

    /**
     * 注册音箱消息议决处理
     */
    private fun registerDirectiveHandler() {
        // A namespace handler receives directives from its whole namespace.
        directiveHandlers.registerNamespaceHandler("ai.dueros.device_interface.tv_live", XTVLiveDirectiveHandler())

        directiveHandlers.registerNamespaceHandler("ai.dueros.device_interface.extensions.tv_system_control", XTVSystemDirectiveHandler())

        directiveHandlers.registerNamespaceHandler("ai.dueros.device_interface.extensions.tv_player_control", XTVPlayerControlDirectiveHandler())

        directiveHandlers.registerNamespaceHandler("ai.dueros.device_interface.speaker_controller", XTVSpeakerControllerDirectiveHandler())

        // This handler is bound only to the directive name SearchVideo within the namespace.
        directiveHandlers.registerNameHandler("ai.dueros.device_interface.video_on_demand_raw_intent", "SearchVideo", SearchVideoDirectiveHandler())
    }

    /**
     * 语音识别后，关闭语音UI
     */
    override fun onEndOfSpeech() {
        super.onEndOfSpeech()

        AssistantApi.getUiManager().hideVoiceBar()
    }

    /**
     * 语音识别结果，通过判断作对应的处理
     */
    override fun onPartialResults(partialResults: Bundle?) {
        // A null bundle, an empty string or a missing payload is ignored. JSON parse errors are
        // caught and printed, not thrown.
        if (partialResults != null) {
            val originResults = partialResults.getString(SpeechRecognizer.RESULTS_RECOGNITION)
            Log.i(TAG, "onPartialResults : $originResults")
            if (originResults.isNullOrEmpty()) {
                return
            }
            try {
                val rootObj = JSONObject(originResults)
                val payloadObj = rootObj.optJSONObject("payload")
                if (payloadObj == null) {
                    Log.e(TAG, "onPartialResults: payload==null")
                    return
                }
                val text = payloadObj.optString("text")
                // The power-on keywords are checked first, so text that contains both a power-on
                // keyword and 投屏 triggers only powerOn.
                if (text.contains("打开电视") || text.contains("开机")) {
                    powerOn()  //开机
                } else if (text.contains("投屏")) {
                    openScreenProjection()   //投屏语音控制
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 语音识别结果:搜索pull时弹出搜索框
     */
    override fun onResults(results: Bundle?) {
        // The base class handles the result first, whether or not the parsing below succeeds.
        super.onResults(results)
        if (results != null) {
            val originResults = results.getString(SpeechRecognizer.RESULTS_RECOGNITION)
            Log.i(TAG, "onResults : $originResults")
            if (originResults.isNullOrEmpty()) {
                return
            }
            try {
                val rootObj = JSONObject(originResults)
                val headerObj = rootObj.optJSONObject("header")
                val payloadObj = rootObj.optJSONObject("payload")
                if (headerObj == null || payloadObj == null) {
                    Log.e(TAG, "onResults: header = $headerObj, payload = $payloadObj")
                    return
                }
                val name = headerObj.optString("name")
                val paramName = payloadObj.optString("name")
                // Search opens only when the header name is Go and the payload name equals 搜索. All
                // other final results do nothing here.
                if ("Go" == name) {
                    if ("搜索" == paramName) {
                        VoiceControlVideoManager.openSearch()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
