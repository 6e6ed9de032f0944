/*
 * Contract for rendering one message with its priority and optional one-time tag, and writing it
 * out.
 */
package cn.veldera.lib.wozkit.Logger;

/**
 * 日志格式化并写出
 */
public interface FormatStrategy {
	void log(int priority, String tag, String message);
}
