package com.baidu.turbonet.net.urlconnection;

import android.os.Build;
import android.util.Log;

import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.proxy.ProxyConfig;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * {@link URLStreamHandlerFactory} to plug in Cronet's implementation of
 * {@link java.net.HttpURLConnection}.
 * 
 * {@hide}
 */
public class CronetURLStreamHandlerFactory implements URLStreamHandlerFactory {

	private final TurbonetEngine mTurbonetEngine;

	private URLStreamHandler mOriginalHttpHandler;

	private URLStreamHandler mOriginalHttpsHandler;
	
	private ProxyConfig mProxyConfig;

	/**
	 * Constructs an instance of <code>CronetURLStreamHandlerFactory</code>.
	 *
	 * @param turbonetEngine
	 *            the {@link TurbonetEngine} used to create
	 *            {@link java.net.HttpURLConnection}s.
	 */
	public CronetURLStreamHandlerFactory(TurbonetEngine turbonetEngine, ProxyConfig proxyConfig) {
		if (turbonetEngine == null || proxyConfig == null) {
			throw new NullPointerException("TurbonetEngine is null.");
		}
		mTurbonetEngine = turbonetEngine;
		mProxyConfig = proxyConfig;
		setOriginalStreamHandlers();
	}

	/**
	 * Get the stream handler for the given url.
	 * 
	 * @param url
	 *            the url as a String.
	 * @return URLStreamHandler the stream handler or null in case of an error.
	 */
	private static URLStreamHandler getURLStreamHandler(final String url) {
		try {
			// The URL class keeps its handler in a private field whose name differs by release:
			// "handler" above Android M (SDK 23), "streamHandler" up to and including it.
			final String streamHandlerName = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ? "handler" : "streamHandler";
			URL realUrl = new URL(url);
			// The field is private, so reflection is used; a missing field, denied access or bad
			// URL is logged and yields null.
			Field streamHandler = realUrl.getClass().getDeclaredField(streamHandlerName);

			streamHandler.setAccessible(true);

			return (URLStreamHandler) streamHandler.get(realUrl);
		} catch (final MalformedURLException e) {
			Log.e("chromium", "MalformedURLException when getting URLStreamHandler for: " + url);
		} catch (final NoSuchFieldException e) {
			Log.e("chromium", "NoSuchFieldException when getting URLStreamHandler for: " + url);
		} catch (final IllegalAccessException e) {
			Log.e("chromium", "IllegalAccessException when getting URLStreamHandler for: " + url);
		}
		return null;
	}

	private void setOriginalStreamHandlers() {
		// Both handlers may be null when the lookup fails; they are passed unchanged to every
		// handler this factory creates.
		mOriginalHttpHandler = getURLStreamHandler("http://www.baidu.com");
		mOriginalHttpsHandler = getURLStreamHandler("https://www.baidu.com");
	}

	/**
	 * Create a URLStreamHandler instance for the specified protocol.
	 * 
	 * @param protocol
	 *            the protocol (i.e. "http" or "https").
	 * 
	 * @return URLStreamHandler an instance of CronetHttpURLStreamHandler for the
	 *         native code to use.
	 */
	@Override
	public URLStreamHandler createURLStreamHandler(final String protocol) {
		// Only http and https are served; returning null for any other protocol lets URL fall back
		// to its default handler lookup.
		if ("http".equals(protocol) || "https".equals(protocol)) {
			return new CronetHttpURLStreamHandler(mTurbonetEngine, mProxyConfig, mOriginalHttpHandler, mOriginalHttpsHandler);
		}
		return null;
	}
}
