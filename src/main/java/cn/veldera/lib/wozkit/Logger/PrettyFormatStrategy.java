/*
 * Writes each message to logcat as a boxed block: a top rule, then each message line behind a bar,
 * then a bottom rule, all under the tag built by the Builder.
 */
package cn.veldera.lib.wozkit.Logger;

import android.util.Log;

/**
 * 带边框的格式：消息每行前加竖线，上下各一条横线，写到 logcat
 */
public class PrettyFormatStrategy implements FormatStrategy {
	private static final String TOP = "┌────────────────────────────────────────────────────────";
	private static final String BOTTOM = "└────────────────────────────────────────────────────────";
	private final String tag;

	private PrettyFormatStrategy(Builder builder) {
		tag = builder.tag;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
	public void log(int priority, String onceOnlyTag, String message) {
		// A one-time tag is appended to the base tag: base "WozLogger" with "net" gives
		// "WozLogger-net".
		String logTag = Utils.isEmpty(onceOnlyTag) ? tag : tag + "-" + onceOnlyTag;
		Log.println(priority, logTag, TOP);
		// The message is split on the platform line separator, and each line becomes its own
		// logcat entry at the same priority.
		for (String line : message.split(System.getProperty("line.separator"))) {
			Log.println(priority, logTag, "│ " + line);
		}
		Log.println(priority, logTag, BOTTOM);
	}

	public static class Builder {
		private String tag = "WozLogger";

		private Builder() {
		}

		public Builder tag(String tag) {
			this.tag = tag;
			return this;
		}

		public PrettyFormatStrategy build() {
			return new PrettyFormatStrategy(this);
		}
	}
}
