/*
 * Hands every log call unchanged to a FormatStrategy, built by default from PrettyFormatStrategy's
 * builder, and reports every priority and tag as loggable, so this adapter filters nothing.
 */
package cn.veldera.lib.wozkit.Logger;

public class LogcatLogAdapter implements LogAdapter {

	private final FormatStrategy formatStrategy;

	public LogcatLogAdapter() {
		formatStrategy = PrettyFormatStrategy.newBuilder().build();
	}

	public LogcatLogAdapter(FormatStrategy formatStrategy) {
		this.formatStrategy = Utils.checkNotNull(formatStrategy);
	}

	@Override
	public boolean isLoggable(int priority, String tag) {
		return true;
	}

	@Override
	public void log(int priority, String tag, String message) {
		formatStrategy.log(priority, tag, message);
	}
}
