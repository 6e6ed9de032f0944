/*
 * Fields of StartCrabLog. logLevel and logType start as DEBUG and ALL at construction, and
 * expirationInSeconds starts at 0.
 */
package com.baidu.duer.dcs.devicemodule.crablite.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * StartCrabLog指令：打开调试日志
 */
public class StartCrabLogPayload extends Payload {
    public String token;
    public long expirationInSeconds;
    public LogLevel logLevel = LogLevel.DEBUG;
    public LogType logType = LogType.ALL;

    public enum LogLevel {
        TRACE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        FATAL
    }

    public enum LogType {
        ALL
    }
}
