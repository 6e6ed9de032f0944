/*
 * Helpers for the logger package: a null check that throws NullPointerException, an emptiness test
 * that treats null as empty, and a throwable's full stack trace as text.
 */
package cn.veldera.lib.wozkit.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Utils {
	private Utils() {
	}

	public static <T> T checkNotNull(T obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return obj;
	}

	static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	static String getStackTraceString(Throwable tr) {
		StringWriter sw = new StringWriter();
		tr.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
