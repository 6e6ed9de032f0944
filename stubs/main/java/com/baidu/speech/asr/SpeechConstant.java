// Stand-in for the speech SDK's parameter and event name constants used by the project.
package com.baidu.speech.asr;

public class SpeechConstant {
    public static final String DECODER = "decoder";
    public static final String VAD_ENDPOINT_TIMEOUT = "vad.endpoint-timeout";
    public static final String ENABLE_EARLY_RETURN = "enable-early-return";
    public static final String ASR_HEAD_SIL_DURATION = "asr-head-sil-duration";
    public static final String ASR_PARAM_KEY_END_BACK_FRAME = "asr-end-back-frame";
    public static final String ASR_PARAM_KEY_MAX_WAIT_DURATION = "asr-max-wait-duration";
    public static final String ASR_VAD_RES_PATH = "vad.res-file";
    public static final String ONESHOT_BEGIN_FRAME = "oneshot-begin-frame";
    public static final String ONESHOT_END_FRAME = "oneshot-end-frame";
    public static final String MFE_CMVN_DAT_FILE = "mfe.cmvn_dnn_file";
    public static final String MFE_DNN_DAT_FILE = "mfe.dnn_file";
    public static final String CALLBACK_EVENT_WAKEUP_ANGLE = "wp.angle";
}
