/*
 * Two public static slots shared across the process; they stay null until some code assigns them.
 */
package com.baidu.duer.dcs.util;

import com.baidu.duer.dcs.framework.DcsFramework;
import com.baidu.duer.dcs.framework.VoiceRequest;

/**
 * 进程内当前的DcsFramework和VoiceRequest
 */
public class StaticUtil {
    public static DcsFramework dcsFrameWork;
    public static VoiceRequest voiceRequest;
}
