/*
 * Central logger: each level method formats its text, attaches the pending tag and any throwable,
 * and passes the result to every registered adapter that accepts it. The one-time tag is stored
 * per thread, so t on one thread never tags another thread's message. json and xml pretty-print
 * their input and log it at debug level.
 */
package cn.veldera.lib.wozkit.Logger;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把日志交给每个可输出的 LogAdapter；t(tag) 设定的 tag 只用于下一条日志
 */
public class LoggerPrinter implements Printer {
	/**
	 * Per-thread tag set by t and removed by the next message logged on that thread.
	 */
	private final ThreadLocal<String> localTag = new ThreadLocal<>();
	private final List<LogAdapter> logAdapters = new ArrayList<>();

	@Override
	public Printer t(String tag) {
		// A null tag leaves any pending tag in place; returning this allows chaining such as
		// t("net").d("...").
		if (tag != null) {
			localTag.set(tag);
		}
		return this;
	}

	@Override
	public void d(String message, Object... args) {
		log(Log.DEBUG, null, message, args);
	}

	@Override
	public void e(String message, Object... args) {
		// Passes a null throwable so that plain errors and errors with a throwable share one path.
		e(null, message, args);
	}

	@Override
	public void e(Throwable throwable, String message, Object... args) {
		log(Log.ERROR, throwable, message, args);
	}

	@Override
	public void w(String message, Object... args) {
		log(Log.WARN, null, message, args);
	}

	@Override
	public void i(String message, Object... args) {
		log(Log.INFO, null, message, args);
	}

	@Override
	public void v(String message, Object... args) {
		log(Log.VERBOSE, null, message, args);
	}

	@Override
	public void wtf(String message, Object... args) {
		log(Log.ASSERT, null, message, args);
	}

	@Override
	public void json(String json) {
		if (Utils.isEmpty(json)) {
			d("Empty/Null json content");
			return;
		}
		try {
			String trimmed = json.trim();
			if (trimmed.startsWith("{")) {
				// Nested JSON is indented by 2 spaces. Text starting with neither brace nor
				// bracket, or text that fails to parse, is logged as "Invalid Json" at error
				// level.
				d(new JSONObject(trimmed).toString(2));
			} else if (trimmed.startsWith("[")) {
				d(new JSONArray(trimmed).toString(2));
			} else {
				e("Invalid Json");
			}
		} catch (Exception e) {
			e("Invalid Json");
		}
	}

	@Override
	public void xml(String xml) {
		if (Utils.isEmpty(xml)) {
			d("Empty/Null xml content");
			return;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// OutputKeys.INDENT only switches indentation on; this property sets the width to 2
			// spaces where the transformer supports it.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter out = new StringWriter();
			transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
			d(out.toString());
		} catch (Exception e) {
			e("Invalid xml");
		}
	}

	@Override
	public synchronized void log(int priority, String tag, String message, Throwable throwable) {
		if (throwable != null) {
			// The stack trace follows the message and " : ", or stands alone when the message is
			// null.
			message = (message == null ? "" : message + " : ") + Utils.getStackTraceString(throwable);
		}
		// Null counts as empty, so adapters never receive a null or empty message.
		if (Utils.isEmpty(message)) {
			message = "Empty/NULL log message";
		}
		// Each adapter decides for itself, so one message may reach several outputs or none.
		for (LogAdapter adapter : logAdapters) {
			if (adapter.isLoggable(priority, tag)) {
				adapter.log(priority, tag, message);
			}
		}
	}

	@Override
	public void clearLogAdapters() {
		logAdapters.clear();
	}

	@Override
	public void addAdapter(LogAdapter adapter) {
		logAdapters.add(Utils.checkNotNull(adapter));
	}

	private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
		// Reading and removing the tag here limits it to this one message.
		String tag = localTag.get();
		if (tag != null) {
			localTag.remove();
		}
		// String.format runs only when arguments are given, so a message with a literal % and no
		// args is logged unchanged; for example, d("%d items", 3) logs "3 items".
		String message = msg == null ? "" : (args == null || args.length == 0 ? msg : String.format(msg, args));
		log(priority, tag, message, throwable);
	}
}
