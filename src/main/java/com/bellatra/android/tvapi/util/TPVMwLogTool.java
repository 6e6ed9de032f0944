/*
 * Wraps android.util.Log so that each message is prefixed with the calling method's name and line
 * number, and info, warn and error text is wrapped in ANSI color codes. Each public log method
 * first swaps in placeholder text for an empty tag. It then builds the text through getFormatMsg,
 * which reads the caller's stack frame at a fixed depth. When HitvManager.getHitvManagerValue()
 * returns non-null, a message is printed only if its level is at or above the value from
 * getLogLevel. Otherwise it is printed with no level check.
 */
package com.bellatra.android.tvapi.util;

import android.text.TextUtils;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;

/**
 * 打印LOG封装类_
 */
public class TPVMwLogTool {

    /**堆栈深度*/
    private static final int STACK_LEVEL = 5;

    /**设置LOG级别,覆盖*/
    private static int level = 7;
    
    /**未定义日志级别*/
    public static final int ATV_LOG_UNKNOWN = 0;
    /**默认日志级别*/
    public static final int ATV_LOG_DEFAULT = 1;
    /**详细日志级别*/
    public static final int ATV_LOG_VERBOSE = 2;
    /**调试日志级别*/
    public static final int ATV_LOG_DEBUG = 3;
    /**信息日志级别*/
    public static final int ATV_LOG_INFO = 4;
    /**警告日志级别*/
    public static final int ATV_LOG_WARN = 5;
    /**严重日志级别*/
    public static final int ATV_LOG_ERROR = 6;
    /**致命（最高）*/
    public static final int ATV_LOG_FATAL = 7;
    
    /**日志级别最大值*/
    public static final int ATV_LOG_BUTT = 8;
    
    /**
     * TAG为空时赋值
     */
    private static final String TAG_EMPTY = "Empty Tag";
    /**
     * msg为空时赋值
     */
    private static final String MSG_EMPTY = "Empty Msg";
    
    /**
     * 打印info日志
     * @param tag    日志标签
     * @param msg    日志消息
     */
    public static void i(String tag, String msg) {
        // An empty or null tag is replaced with the MSG_EMPTY text, and w, d, e and v open with
        // the same step.
        if (TextUtils.isEmpty(tag)) {
            tag = MSG_EMPTY;
        }
        // Only this branch consults getLogLevel, which always returns 2 to 6. So info (4) prints
        // whenever the stored level is 2 to 4 or outside that range.
        if(HitvManager.getHitvManagerValue() != null){
	        if (ATV_LOG_INFO >= getLogLevel()) {
	            // ESC[36m turns the text cyan and ESC[0m resets the color, so later output in the
	            // same terminal is not tinted.
	            Log.i(tag, "\033[36m" + getFormatMsg(msg) + "\033[0m");
	        }
        }else{
        	Log.i(tag, "\033[36m" + getFormatMsg(msg) + "\033[0m");
        }
    }
    
    /**
     * 打印warn日志
     * @param tag    日志标签
     * @param msg    日志消息
     */
    public static void w(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = MSG_EMPTY;
        }
        if(HitvManager.getHitvManagerValue() != null){
	        if (ATV_LOG_WARN >= getLogLevel()) {
	            // ESC[35m is magenta, again reset afterwards with ESC[0m.
	            Log.w(tag, "\033[35m" + getFormatMsg(msg) + "\033[0m");
	        }
        }else{
        	Log.w(tag, "\033[35m" + getFormatMsg(msg) + "\033[0m");
        }
    }
    
    /**
     * 打印debug日志
     * @param tag    日志标签
     * @param msg    日志消息
     */
    public static void d(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = MSG_EMPTY;
        }
        if(HitvManager.getHitvManagerValue() != null){
	        // Debug and verbose output carry no color codes.
	        if (ATV_LOG_DEBUG >= getLogLevel()) {
	            Log.d(tag, getFormatMsg(msg));
	        }
        }else{
        	Log.d(tag, getFormatMsg(msg));
        }
    }
    
    /**
     * 打印error日志
     * @param tag    日志标签
     * @param msg    日志消息
     */
    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = MSG_EMPTY;
        }
        if(HitvManager.getHitvManagerValue() != null){
	        if (ATV_LOG_ERROR >= getLogLevel()) {
	            // ESC[31m is red, reset afterwards with ESC[0m.
	            Log.e(tag, "\033[31m" + getFormatMsg(msg) + "\033[0m");
	        }
        }else{
        	 Log.e(tag, "\033[31m" + getFormatMsg(msg) + "\033[0m");
        }
    }
    
    /**
     * 打印verbose日志
     * @param tag    日志标签
     * @param msg    日志消息
     */
    public static void v(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = MSG_EMPTY;
        }
        if(HitvManager.getHitvManagerValue() != null){
	        if (ATV_LOG_VERBOSE >= getLogLevel()) {
	            Log.v(tag, getFormatMsg(msg));
	        }
        }else{
        	Log.v(tag, getFormatMsg(msg));
        }
    }

    /**
     * 返回格式日志提示头
     * @param msg 日志
     * @return 返回输入+前缀的日志
     */
    private static String getFormatMsg(String msg) {
        // An empty message becomes the MSG_EMPTY text, so the prefix is never followed by nothing.
        if (TextUtils.isEmpty(msg)) {
            msg = MSG_EMPTY;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        getMethodName(sb);
        sb.append(":");
        getLineNumber(sb);
        sb.append("] ");
        sb.append(msg);
        return sb.toString();
    }

    private static void getLineNumber(StringBuilder sb) {
        // Index STACK_LEVEL skips the frames of the stack walk itself, this helper, getFormatMsg
        // and the public log method, and lands on the caller. These helpers must only be reached
        // through getFormatMsg from one of the log methods, because any added or removed layer
        // shifts which frame is read.
        StackTraceElement information = Thread.currentThread().getStackTrace()[STACK_LEVEL];
        sb.append(information.getLineNumber());
    }

    private static void getMethodName(StringBuilder sb) {
        StackTraceElement information = Thread.currentThread().getStackTrace()[STACK_LEVEL];
        sb.append(information.getMethodName());
    }
    
    private static int getLogLevel() {
        // Normalizes the stored field in place: 8 becomes 1, then any value outside 2 to 6 becomes
        // 2. The initial 7 therefore turns into 2 on the first call, and from then on every level
        // from verbose upward passes the check.
        if (ATV_LOG_BUTT == level) {
            level = ATV_LOG_DEFAULT;
        }

        if (ATV_LOG_ERROR < level || ATV_LOG_VERBOSE > level) {
            level = ATV_LOG_VERBOSE;
        }

        return level;
    }

}
