/*
 * Runs a remote debug-log session and a voice-injection path. StartCrabLog raises the speech and
 * DCS log levels, enables Crab logging, arms an expiry timer and starts a logcat process that
 * writes to a file. A main-thread runnable then uploads the files, restarts logcat and repeats
 * every five minutes. StopCrabLog with a matching token, or the expiry timer, tears the session
 * down and reports the result as an event. handleIrrigateVoice downloads a PCM file, switches
 * recognition to near field fed by that file, then switches back to far field and restores the
 * wake-up listeners it saved.
 */
package com.baidu.duer.dcs.devicemodule.crablite;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.ISwitchAsrNearFarListener;
import com.baidu.duer.dcs.api.IVoiceRequestListener;
import com.baidu.duer.dcs.api.recorder.AudioRecordImpl;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.api.wakeup.IWakeupAgent;
import com.baidu.duer.dcs.crab.CrabLiteManager;
import com.baidu.duer.dcs.devicemodule.crablite.message.CrabLitePayload;
import com.baidu.duer.dcs.devicemodule.crablite.message.IrrigateVoicePayload;
import com.baidu.duer.dcs.devicemodule.crablite.message.StartCrabLogPayload;
import com.baidu.duer.dcs.devicemodule.crablite.message.StopCrabLogPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.wakeup.WakeupAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrabLiteDeviceModule extends BaseDeviceModule {

    private static final String TAG = "CrabLiteDeviceModule";

    /**
     * Interval between logcat restarts and uploads: 5 * 60 * 1000 = 300000 ms, which is five
     * minutes.
     */
    private static final long RETRY_TIME = 5 * 60 * 1000;

    /**
     * Reused argument list for the logcat command; createLogCollector clears and refills it before
     * each exec.
     */
    private List<String> logCollector = new ArrayList<String>();

    // Handler
    private Handler handler = new Handler(Looper.getMainLooper());

    // 字符串日期格式化
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.getDefault());

    // 前后端一致的会话token
    private String startCrabLogPayloadToken = "";
    // 停止debug日志的token
    private String stopCrabLogPayloadToken = "";

    /**
     * Session length in seconds, overwritten by each StartCrabLog; expirationListened multiplies
     * it by 1000, so the default 300 gives a 300000 ms timer.
     */
    private long expirationInSeconds = 300L;

    // log文件路径
    private String logPathDir;

    // 设置logLevel
    private String logLevel;

    private DcsSdkImpl dcsSdk;

    private Process process;// logcat 进程

    /**
     * Created lazily by switchToFar and reused on every later switch back to far field.
     */
    private BaseAudioRecorder farAudioRecorder;

    /**
     * Only one download is kept; handleIrrigateVoice cancels the previous one before replacing it,
     * and release cancels it too.
     */
    PcmDownload pcmDownload;

    /**
     * Wake-up listeners saved by switchAsrToNear and handed back to the wake-up agent by
     * initWakeUpAgentListener after the switch to far field; the list stays null until the first
     * save.
     */
    private List<IWakeupAgent.IWakeupAgentListener> wakeupAgentListeners;

    public CrabLiteDeviceModule(IMessageSender messageSender, DcsSdkImpl dcsSdk) {
        super(CrabLiteConstants.NAMESPACE, messageSender);
        // The log directory is created up front so the first logcat run has a place to write.
        createLogFile();
        this.dcsSdk = dcsSdk;
    }

    /**
     * Each run stops the current logcat so its file is complete, then uploads every non-empty file
     * in the log directory. It starts a new logcat on a newly named file and posts itself again
     * after RETRY_TIME. If exec throws, the catch skips that post, so the cycle stays stopped
     * until the next StartCrabLog.
     */
    private final Runnable runnableUploadLogs = new Runnable() {
        @Override
        public void run() {
            try {
                if (process != null) {
                    process.destroy();
                }
                uploadLogFile();// 上传Log文件之后，删除Log文件
                LogUtil.dc(TAG, "开始将日志文件保存本地");
                createLogCollector(logLevel);
                // exec receives the argument array directly, so no shell parses the command.
                process = Runtime.getRuntime().exec(logCollector.toArray(new String[logCollector.size()]));
                handler.postDelayed(this, RETRY_TIME);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.ec(TAG, "本地Log日志保存文件时失败");
            }
        }
    };

    // 关闭停止上传
    private void closeOperate() {
        // Stopping logcat first lets the uploadLogFile call below pick up the finished file.
        if (process != null) {
            process.destroy();
        }
        CrabLiteManager.setEnableLog("com.baidu.duer.dcs", false);
        // Cancelling the expiry timer and the upload loop keeps either from firing after the
        // session has closed.
        handler.removeCallbacks(delayStopRunnable);
        handler.removeCallbacks(runnableUploadLogs);
        handler.removeCallbacksAndMessages(null);
        uploadLogFile();
        // 关闭DCS和语音的log
        if (closeVoiceAndDcsDebugLog()) {
            // The result event carries the last StopCrabLog token, or an empty string if no
            // StopCrabLog has arrived yet, as when closing is triggered by expiry.
            sendStopCrabLogSucceeded(stopCrabLogPayloadToken);
        } else {
            sendStopCrabLogFailed(stopCrabLogPayloadToken, "INTERNAL_ERROR", "关闭Debug日志时异常");
            LogUtil.ec(TAG, "关闭Debug日志时异常");
        }
    }

    // 延时关闭log
    private final Runnable delayStopRunnable = new Runnable() {

        @Override
        public void run() {
            // Expiry closes the session only once a StartCrabLog has set a non-empty token.
            if (!TextUtils.isEmpty(startCrabLogPayloadToken)) {
                closeOperate();
            }
        }
    };

    // 关闭语音和DCS Debug级别的Log
    private boolean closeVoiceAndDcsDebugLog() {
        boolean isSuccess = false;
        try {
            // The speech library's LogUtil is reached by reflection. Any exception, for example
            // when the class is absent, is caught and the method returns false, leaving
            // DcsGlobalConfig.LOG_LEVEL unchanged.
            Class<?> aClass = Class.forName("com.baidu.speech.utils.LogUtil");
            Method setLogLevel = aClass.getMethod("setLogLevel", String.class);
            setLogLevel.invoke(null, "OFF");
            DcsGlobalConfig.LOG_LEVEL = Log.INFO;
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    private void createLogCollector(String logLevel) {
        // Builds logcat -f <dir><name> -v time *:<level>; for example *:D after a DEBUG directive
        // writes timestamped entries at that priority and above, from every tag, to the file.
        logCollector.clear();
        logCollector.add("logcat");
        logCollector.add("-f");
        logCollector.add(logPathDir + getFileName());
        logCollector.add("-v");
        logCollector.add("time");
        logCollector.add("*:" + logLevel);
    }

    private void createLogFile() {
        logPathDir = FileUtil.getCrabLogDirAbsolutePath();
        File logDir = new File(logPathDir);
        // The directory is created only when the path is not already a directory.
        if (!logDir.isDirectory()) {
            logDir.mkdirs();
        }
    }

    private void expirationListened() {
        handler.removeCallbacks(delayStopRunnable);
        // Posting again after the removal replaces any earlier timer, so the latest StartCrabLog
        // sets the remaining time.
        handler.postDelayed(delayStopRunnable, expirationInSeconds * 1000);
    }

    private String getFileName() {
        // The yyyy-MM-dd_HH:mm pattern resolves the name to the minute, so logcat runs started in
        // different minutes write separate files.
        return "DCS_"
                + simpleDateFormat.format(new Date())
                + "_log.txt";
    }

    private void initWakeUpAgentListener() {
        WakeupAgent wakeupAgent = dcsSdk.getInternalApi().getWakeupAgent();
        if (wakeupAgent != null) {
            List<IWakeupAgent.IWakeupAgentListener> agentListeners = wakeupAgent.getWakeupAgentListeners();
            // Listeners are handed back only if switchAsrToNear saved some; clearing the saved
            // list afterwards stops a second restore from adding them twice.
            if (agentListeners != null && wakeupAgentListeners != null) {
                agentListeners.addAll(wakeupAgentListeners);
                wakeupAgentListeners.clear();
            }
        }
    }

    // 开启Voice和DCS Debug级别的Log
    private boolean openVoiceAndDcsDebugLog() {
        boolean isSuccess = false;
        try {
            Class<?> aClass = Class.forName("com.baidu.speech.utils.LogUtil");
            Method setLogLevel = aClass.getMethod("setLogLevel", String.class);
            // Mirrors closeVoiceAndDcsDebugLog but with DEBUG; a false result makes
            // handleDirective send StartCrabLogFailed instead of starting logcat.
            setLogLevel.invoke(null, "DEBUG");
            DcsGlobalConfig.LOG_LEVEL = Log.DEBUG;
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    private void putLogTOFile(String logModule) {
        // Success is reported before logcat is launched, so a later exec failure in the runnable
        // is only logged.
        sendStartCrabLogSucceeded(startCrabLogPayloadToken);
        // Only "all" starts collection, and the runnable is removed first so repeated starts do
        // not queue two copies; any other value is only logged.
        if ("all".equals(logModule)) {
            handler.removeCallbacks(runnableUploadLogs);
            handler.post(runnableUploadLogs);
        } else {
            LogUtil.dc(TAG, "暂时都按照ALL来处理，后期可以根据TAG组进行过滤");
        }
    }


    private void sendCrabLiteRequest(String name, String token, String errorCode,
                                     final String errorMessage) {
        MessageIdHeader header = new MessageIdHeader(CrabLiteConstants.NAMESPACE, name);
        CrabLitePayload payload;
        // A failure payload needs both a code and a message; with either one null only the token
        // is sent, which is how the success senders work by passing two nulls.
        if (errorCode != null && errorMessage != null) {
            payload = new CrabLitePayload(token, errorCode, errorMessage);
        } else {
            payload = new CrabLitePayload(token);
        }
        Event event = new Event(header, payload);
        // The event's message id comes from the header built above, and no response listener is
        // passed.
        messageSender.sendEvent(header.getMessageId(), event, null);
    }

    private void sendStartCrabLogFailed(String startCrabLogPayloadToken, String startCrabLogFailed,
                                        String msg) {
        sendCrabLiteRequest(CrabLiteConstants.Events.StartCrabLogFailed.NAME, startCrabLogPayloadToken,
                startCrabLogFailed, msg);
    }

    private void sendStartCrabLogSucceeded(String startCrabLogPayloadToken) {
        sendCrabLiteRequest(CrabLiteConstants.Events.StartCrabLogSucceeded.NAME, startCrabLogPayloadToken,
                null, null);
    }

    private void sendStopCrabLogFailed(String stopCrabLogPayloadToken, String startCrabLogFailed, String msg) {
        sendCrabLiteRequest(CrabLiteConstants.Events.StopCrabLogFailed.NAME, stopCrabLogPayloadToken,
                startCrabLogFailed, msg);
    }

    private void sendStopCrabLogSucceeded(String stopCrabLogPayloadToken) {
        sendCrabLiteRequest(CrabLiteConstants.Events.StopCrabLogSucceeded.NAME, stopCrabLogPayloadToken, null,
                null);
    }

    /**
     * Before switching, the wake-up agent's current listeners are copied into a
     * CopyOnWriteArrayList so switchToFar can restore them later; a missing or empty list leaves
     * any earlier saved list in place.
     */
    private void switchAsrToNear(final IrrigateVoicePayload payload, BaseAudioRecorder audioRecorder) {
        WakeupAgent wakeupAgent = dcsSdk.getInternalApi().getWakeupAgent();
        if (wakeupAgent != null) {
            List<IWakeupAgent.IWakeupAgentListener> wakeupListenerList = wakeupAgent.getWakeupAgentListeners();
            if (wakeupListenerList != null && wakeupListenerList.size() != 0) {
                if (wakeupAgentListeners == null) {
                    wakeupAgentListeners = new CopyOnWriteArrayList<>();
                }
                wakeupAgentListeners.clear();
                wakeupAgentListeners.addAll(wakeupListenerList);
            }
        }
        // When no recorder is given, a default AudioRecordImpl is used.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecordImpl();
        }
        dcsSdk.getInternalApi().switchAsrToNear(audioRecorder, new ISwitchAsrNearFarListener() {
            @Override
            public void onEnd() {
                // Once the switch to near field ends, the voice-input module gets the payload's
                // initiator and format for its next request, and beginVoiceRequest(true) starts
                // that request.
                Log.d(TAG, "switch-switchAsrToNear-onEnd");
                VoiceInputDeviceModule voiceInputDeviceModule = (VoiceInputDeviceModule) dcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_input");
                voiceInputDeviceModule.setNextInitiator(payload.initiator);
                voiceInputDeviceModule.setFormat(payload.format);
                dcsSdk.getVoiceRequest().beginVoiceRequest(true);
            }
        });
    }

    private void switchToFar() {
        Log.d(TAG, "switchToFar()");
        // NullAudioRecordImpl is created once and reused on every return to far field.
        if (farAudioRecorder == null) {
            farAudioRecorder = new NullAudioRecordImpl();
        }
        dcsSdk.getInternalApi().switchAsrToFar(farAudioRecorder, new ISwitchAsrNearFarListener() {
            @Override
            public void onEnd() {
                // Listeners are restored only in onEnd, so they are attached after the switch has
                // finished.
                Log.d(TAG, "switch-init-switchAsrToFar-onEnd");
                initWakeUpAgentListener();
            }
        });
    }

    // 日志文件上传
    private void uploadLogFile() {

        // The listing covers every file in the directory, including files left over from earlier
        // sessions.
        File logFile = new File(logPathDir);
        File[] listFiles = logFile.listFiles();

        for (final File file : listFiles) {
            if (file.length() > 0) {//不能存在空文件，严格控制Log日志的中的问题
                CrabLiteManager.uploadLogs("com.baidu.duer.dcs", logPathDir + file.getName(),
                        new CrabLiteManager.OnUploadFilesCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtil.dc(TAG, "上传日志文件成功");
                                // A file is deleted only after its upload succeeds; a failed
                                // upload leaves the file on disk, and the next uploadLogFile pass
                                // tries it again.
                                FileUtil.deleteFile(logPathDir + File.separator + file.getName());
                            }

                            @Override
                            public void onFailed(String reason) {
                                LogUtil.dc(TAG, "日志上传Crab平台失败 " + reason);
                            }
                        }
                );
            }
        }
    }

    @Override
    public void handleDirective(Directive info) throws HandleDirectiveException {
        String directiveName = info.getName();
        if (directiveName.equals(CrabLiteConstants.Directives.StartCrabLog.NAME)) {
            // Do start CrabLog Handling.
            StartCrabLogPayload payload = (StartCrabLogPayload) info.getPayload();
            // The start token is kept so that a later StopCrabLog must carry the same value, and
            // so that expiry can check whether a session exists.
            startCrabLogPayloadToken = payload.token;
            LogUtil.dc(TAG, "startCrabLogPayloadToken:" + startCrabLogPayloadToken);
            // Each StartCrabLog supplies its own length, and expirationListened below restarts the
            // timer with it.
            expirationInSeconds = payload.expirationInSeconds;
            // Directive levels map to logcat priority letters; TRACE and any unlisted value map to
            // D, the same as DEBUG.
            switch (payload.logLevel) {
                case TRACE:
                case DEBUG:
                    logLevel = "D";
                    break;
                case INFO:
                    logLevel = "I";
                    break;
                case WARNING:
                    logLevel = "W";
                    break;
                case ERROR:
                    logLevel = "E";
                    break;
                case FATAL:
                    logLevel = "F";
                    break;
                default:
                    logLevel = "D";
                    break;
            }

            // 预留logType，如果Crab平台能分组，可以充分利用。
            payload.logType.ordinal();

            // Crab logging, the expiry timer and logcat start only after the debug levels are
            // raised; if raising them fails, none of them start and StartCrabLogFailed is sent.
            if (openVoiceAndDcsDebugLog()) {
                // 开启Crab Log
                CrabLiteManager.setEnableLog("com.baidu.duer.dcs", true);
                // 启动定时器，到期后关闭Log，并且通知前端
                expirationListened();
                // 开启logcat
                putLogTOFile("all");
            } else {
                sendStartCrabLogFailed(startCrabLogPayloadToken, "INTERNAL_ERROR", "开启Debug日志时异常");
                LogUtil.ec(TAG, "开启Debug日志时异常");
            }
        } else if (directiveName.equals(CrabLiteConstants.Directives.StopCrabLog.NAME)) {
            // Do stop CrabLog Handling.
            StopCrabLogPayload payload = (StopCrabLogPayload) info.getPayload();
            // Each StopCrabLog replaces the stored stop token, which closeOperate later puts in
            // its result event.
            stopCrabLogPayloadToken = payload.token;
            LogUtil.dc(TAG, "stopCrabLogPayloadToken:" + stopCrabLogPayloadToken);

            // Closing requires a non-empty start token equal to the stop token; otherwise
            // StopCrabLogFailed is sent and the session keeps running.
            if (!TextUtils.isEmpty(startCrabLogPayloadToken)
                    && startCrabLogPayloadToken.equals(stopCrabLogPayloadToken)) {
                closeOperate();
            } else {
                sendStopCrabLogFailed(stopCrabLogPayloadToken, "INTERNAL_ERROR", "云端没有下发token相对应的StartCrabLog指令");
                LogUtil.dc(TAG, "云端没有下发token相对应的StartCrabLog指令");
            }
        } else if (!directiveName.equals(CrabLiteConstants.Directives.IrrigateVoice.NAME)) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "CrabLiteDeviceModule cannot handle this directive");
        }
    }

    /**
     * Only 16 kHz mono 16-bit linear PCM (AUDIO_L16_RATE_16000_CHANNELS_1) is accepted; any other
     * format returns without doing anything.
     */
    public void handleIrrigateVoice(final IrrigateVoicePayload payload) {
        // 目前支持这一种格式的pcm
        final String supportFormat = "AUDIO_L16_RATE_16000_CHANNELS_1";
        if (!supportFormat.equals(payload.format)) {
            return;
        }
        LogUtil.ic(TAG, "处理IrrigateVoice指令");
        // 取消之前下载任务
        if (pcmDownload != null) {
            pcmDownload.cancel();
        }
        // 去服务器下载pcm
        pcmDownload = new PcmDownload();
        pcmDownload.download(payload.audioDownloadUrl, new PcmDownload.OnSuccessListener() {
            @Override
            public void onSuccess(final String pcmDirPath, final String fileName) {
                LogUtil.ic(TAG, "下载成功,切换近场");
                // After the download succeeds, a PcmFileRecord over the file serves as the
                // near-field recorder. When it reaches the end of the file, the voice request is
                // ended, and once that succeeds recognition switches back to far field.
                final PcmFileRecord pcmFileRecord = new PcmFileRecord(pcmDirPath, fileName, 960,
                        new PcmFileRecord.OnReadEndListener() {
                            @Override
                            public void onReadEnd() {
                                LogUtil.ic(TAG, "恢复远场");
                                dcsSdk.getVoiceRequest().endVoiceRequest(new IVoiceRequestListener() {
                                    @Override
                                    public void onSucceed() {
                                        switchToFar();
                                    }
                                });
                            }
                        });
                // switchAsrToNear saves the wake-up listeners and switches to near field with the
                // file reader as recorder.
                switchAsrToNear(payload, pcmFileRecord);
            }
        });
    }

    @Override
    public void release() {
        // Clears every pending upload and expiry post, stops logcat and cancels any download in
        // progress.
        handler.removeCallbacksAndMessages(null);
        if (process != null) {
            process.destroy();
        }
        logCollector.clear();

        if (pcmDownload != null) {
            pcmDownload.cancel();
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Keys join namespace and directive name with no separator, for example
        // ai.dueros.device_interface.extensions.debuggerStartCrabLog.
        HashMap<String, Class<?>> maps = new HashMap<>();
        maps.put(getNameSpace() + CrabLiteConstants.Directives.StartCrabLog.NAME, StartCrabLogPayload.class);
        maps.put(getNameSpace() + CrabLiteConstants.Directives.StopCrabLog.NAME, StopCrabLogPayload.class);
        maps.put(getNameSpace() + CrabLiteConstants.Directives.IrrigateVoice.NAME, IrrigateVoicePayload.class);
        return maps;
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }
}
