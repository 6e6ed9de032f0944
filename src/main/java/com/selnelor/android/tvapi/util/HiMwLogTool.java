package com.selnelor.android.tvapi.util;

import android.text.TextUtils;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.impl.SystemSettingImpl;

/**
 * Static wrappers over android.util.Log that prefix each message with the calling method's name
 * and line number.
 */
public class HiMwLogTool {

	public final static int ATV_LOG_UNKNOWN = 0;
	public final static int ATV_LOG_DEFAULT = 1;
	public final static int ATV_LOG_VERBOSE = 2;
	public final static int ATV_LOG_DEBUG = 3;
	public final static int ATV_LOG_INFO = 4;
	public final static int ATV_LOG_WARN = 5;
	public final static int ATV_LOG_ERROR = 6;
	public final static int ATV_LOG_FATAL = 7;
	/** Marks the level as not yet read from the system settings. */
	public final static int ATV_LOG_BUTT = 8;

	/**
	 * Index into the current stack trace that lands on the code calling d, e, i, v or w. It skips
	 * the stack-trace frames themselves, the getMethodName or getLineNumber helper, getFormatMsg
	 * and the public log method. Adding or removing a layer between the caller and getStackTrace
	 * shifts it.
	 */
	private static final int STACK_LEVEL = 5;

	private static final String TAG_EMPTY = "Empty Tag";
	private static final String MSG_EMPTY = "Empty Msg";

	/**
	 * Read from the system settings on the first filtered call and then cached. It is not read
	 * again after that.
	 */
	private static int level = ATV_LOG_BUTT;

	/**
	 * log debug level;the message is filtered according to log level once
	 * HitvManager is available
	 * 
	 * @param TAG
	 *            log tag
	 * @param msg
	 *            debug message
	 */
	public static void d(String TAG, String msg) {
		TAG = (TextUtils.isEmpty(TAG) ? MSG_EMPTY : TAG);

		// Before HitvManager has a value the level cannot be read, so every message is written
		// unfiltered.
		if (HitvManager.getHitvManagerValue()!=null) {
			if (ATV_LOG_DEBUG >= getLogLevel()) {
				Log.d(TAG, getFormatMsg(msg));
			}
		}else{
			Log.d(TAG, getFormatMsg(msg));	
		}
	}

	/**
	 * log error level;the message is filtered according to log level once
	 * HitvManager is available
	 * 
	 * @param TAG
	 *            log tag
	 * @param msg
	 *            error message
	 */
	public static void e(String TAG, String msg) {
		TAG = (TextUtils.isEmpty(TAG) ? MSG_EMPTY : TAG);
		if(HitvManager.getHitvManagerValue()!=null){
			if (ATV_LOG_ERROR >= getLogLevel()) {
				// Wraps the text in the ANSI escape for red and a trailing reset. The i method
				// uses cyan and w uses magenta, while d and v stay plain.
				Log.e(TAG, (char) 27 + "[31m" + getFormatMsg(msg) + (char) 27
						+ "[0m");
			}
		}else{
			Log.e(TAG, (char) 27 + "[31m" + getFormatMsg(msg) + (char) 27
					+ "[0m");
		}
		
	}

	/**
	 * A null or empty message is replaced with "Empty Msg". The result has the form
	 * "[methodName:lineNumber] msg".
	 */
	private static String getFormatMsg(String msg) {

		msg = TextUtils.isEmpty(msg) ? MSG_EMPTY : msg;
		StringBuilder builder = new StringBuilder();

		builder.append("[");
		getMethodName(builder);
		builder.append(":");
		getLineNumber(builder);
		builder.append("] ");
		builder.append(msg);

		return builder.toString();
	}

	private static void getLineNumber(StringBuilder builder) {
		builder.append(Thread.currentThread().getStackTrace()[STACK_LEVEL]
				.getLineNumber());
	}

	private static int getLogLevel() {
		if (ATV_LOG_BUTT == level) {
			level = SystemSettingImpl.getPrintLevel();
		}

		// Any level above ERROR or below VERBOSE is reset to VERBOSE, so every message then
		// passes. A message prints when its own level is at least this value. For example, INFO
		// (4) passes at level 3, but DEBUG (3) does not pass at level 4.
		if ((ATV_LOG_ERROR < level) ||(ATV_LOG_VERBOSE>level)) {
			level = ATV_LOG_VERBOSE;
		}

		return level;

	}

	private static void getMethodName(StringBuilder builder) {
		builder.append(Thread.currentThread().getStackTrace()[STACK_LEVEL]
				.getMethodName());
	}

	/**
	 * log information level;the message is filtered according to log level
	 * once HitvManager is available
	 * 
	 * @param TAG
	 *            log tag
	 * @param msg
	 *            information message
	 */
	public static void i(String TAG, String msg) {
		TAG = (TextUtils.isEmpty(TAG) ? MSG_EMPTY : TAG);
		if(HitvManager.getHitvManagerValue()!=null){
			if (ATV_LOG_INFO >= getLogLevel()) {
				Log.i(TAG,(char) 27 + "[36m" +  getFormatMsg(msg) + (char) 27 + "[0m");
			}
		}else{
			Log.i(TAG,(char) 27 + "[36m" +  getFormatMsg(msg) + (char) 27 + "[0m");
		}
		
	}

	/**
	 * log verbose level;the message is filtered according to log level once
	 * HitvManager is available
	 * 
	 * @param TAG
	 *            log tag
	 * @param msg
	 *            verbose message
	 */
	public static void v(String TAG, String msg) {
		TAG = (TextUtils.isEmpty(TAG) ? MSG_EMPTY : TAG);
		if(HitvManager.getHitvManagerValue()!=null){
			if (ATV_LOG_VERBOSE >= getLogLevel()) {
				Log.v(TAG, getFormatMsg(msg));
			}
		}else{
			Log.v(TAG, getFormatMsg(msg));
		}
		
	}

	/**
	 * log warning level;the message is filtered according to log level once
	 * HitvManager is available
	 * 
	 * @param TAG
	 *            log tag
	 * @param msg
	 *            warning message
	 */
	public static void w(String TAG, String msg) {
		TAG = (TextUtils.isEmpty(TAG) ? MSG_EMPTY : TAG);
		if(HitvManager.getHitvManagerValue()!=null){
			if (ATV_LOG_WARN >= getLogLevel()) {
				Log.w(TAG, (char) 27 + "[35m" + getFormatMsg(msg) + (char) 27
						+ "[0m");
			}
		}else{
			Log.w(TAG, (char) 27 + "[35m" + getFormatMsg(msg) + (char) 27
					+ "[0m");
		}
		
	}
}
