/*
 * LoggerPrinter calls isLoggable first and calls log only when it returns true.
 */
package cn.veldera.lib.wozkit.Logger;

/**
 * 日志输出目标：决定是否输出以及如何输出
 */
public interface LogAdapter {
	boolean isLoggable(int priority, String tag);

	void log(int priority, String tag, String message);
}
