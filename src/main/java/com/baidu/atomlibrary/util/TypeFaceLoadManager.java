/*
 * Loads Typeface objects from assets, files, font resources or a URL through one shared instance,
 * and keeps each loaded face in a memory cache keyed by path, resource name or URL. Asset, file
 * and resource loads run synchronously and fall back to Typeface.DEFAULT on failure. A network
 * load tries the memory cache, then a file path stored in SharedPreferences under the URL, and
 * only then downloads. Requests for one URL share a single download through mRequestMap, and each
 * root id keeps only its latest callback through mIdToCallBackMap. When a download ends, the face
 * is saved, recorded and handed to every waiting callback on the main thread.
 */
package com.baidu.atomlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkCallback;
import com.baidu.atomlibrary.network.AtomNetworkResponse;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * TypeFace加载器
 */
public class TypeFaceLoadManager {
	/** 缓存文件前缀 */
	private static final String CACHE_FILE_PREFIX = ".font";

	/** netcache 对应的sp */
	private static final String SP_TYPEFACE = "sp_typeface";

	/**
	 * getLoadUrl must return the URL the callback was registered for, because a newer request from
	 * the same root uses it to find this callback and remove it from the waiting list.
	 */
	public interface ILoadTypeFaceFinish {
		void onLoadTypeFaceFinish(Typeface typeface);

		String getLoadUrl();
	}

	static String TAG = "TypeFaceLoadManager";

	private SharedPreferences mSharedPreferences;

	/**
	 * Completion work is posted to the main looper, where the waiting lists are drained.
	 */
	private Handler mMainHandler = new Handler(Looper.getMainLooper());

	// typeface url to waiting callbacks; the same url is requested only once
	private HashMap<String, ArrayList<ILoadTypeFaceFinish>> mRequestMap = new HashMap<>();

	// AtomRoot id to ILoadTypeFaceFinish callback
	private HashMap<Integer, ILoadTypeFaceFinish> mIdToCallBackMap = new HashMap<>();

	// typeface url or file or font name to typeface mem cache。 字体在内存只缓存一份
	private HashMap<String, Typeface> mTypeFaceMemCache = new HashMap<>();

	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	private static final TypeFaceLoadManager Instance = new TypeFaceLoadManager();

	private TypeFaceLoadManager() {
	}

	/**
	 * Overwrites the file with the stream's bytes in 1 KB chunks and returns false on any
	 * IOException; the output stream is always closed, but the input stream is left to the caller.
	 */
	public static boolean copyToFile(File file, InputStream inputStream) {
		FileOutputStream outputStream = null;
		try {
			try {
				outputStream = new FileOutputStream(file, false);
				byte[] buffer = new byte[1024];
				int bytesRead;
				while ((bytesRead = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, bytesRead);
				}
				return true;
			} catch (IOException e) {
				Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
				return false;
			}
		} finally {
			closeQuietly(outputStream);
		}
	}

	/**
	 * Silently closes a closeable, ignoring any errors caused by the close
	 * operation. Does nothing if supplied with a null argument.
	 * 
	 * @param closeable
	 *            closeable to close.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
				// Do nothing.
			}
		}
	}

	/**
	 * Opens the raw resource, copies it, and closes the resource stream whatever happens.
	 */
	public static boolean copyToFile(File file, Resources resources, int resourceId) {
		InputStream resourceInputStream = null;
		try {
			resourceInputStream = resources.openRawResource(resourceId);
			return copyToFile(file, resourceInputStream);
		} finally {
			closeQuietly(resourceInputStream);
		}
	}

	/**
	 * Typeface.createFromFile needs a path, so the resource font is first copied to a fresh temp
	 * file, which the finally block deletes on every path; a runtime failure yields null.
	 */
	private Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId) {
		File tmpFile = getTempFile(context);
		if (tmpFile == null) {
			return null;
		}
		try {
			if (copyToFile(tmpFile, resources, resourceId)) {
				return Typeface.createFromFile(tmpFile.getPath());
			}
			return null;
		} catch (RuntimeException e) {
			// Do nothing.
		} finally {
			tmpFile.delete();
		}

		return null;
	}

	public static TypeFaceLoadManager getInstance() {
		return Instance;
	}

	public static File getTempFile(Context context) {
		// The name combines process id, thread id and a counter, so parallel callers pick
		// different names, and createNewFile claims a name only if no file has it yet; after 100
		// taken names the method returns null.
		String prefix = CACHE_FILE_PREFIX + Process.myPid() + "-" + Process.myTid() + "-";
		for (int i = 0; i < 100; ++i) {
			File file = new File(context.getCacheDir(), prefix + i);
			try {
				if (file.createNewFile()) {
					return file;
				}
			} catch (IOException e) {
				// continue
			}
		}
		return null;
	}

	private void invokeCallBackFromMap(final String url, final Typeface tf) {
		mMainHandler.post(new Runnable() {

			@Override
			public void run() {
				// The list is removed first, so later requests for this URL start a new download
				// instead of joining a finished one; each callback is unlinked from its root id
				// before it is notified.
				ArrayList<ILoadTypeFaceFinish> list = mRequestMap.remove(url);
				for (ILoadTypeFaceFinish finish : list) {
					mIdToCallBackMap.values().remove(finish);
					finish.onLoadTypeFaceFinish(tf);
				}
			}
		});
	}

	/**
	 * Cached by path; a failed load returns Typeface.DEFAULT without caching it, so the next call
	 * tries again.
	 */
	public Typeface getTypeFaceFromAssets(AssetManager assets, String path) {
		Typeface typeface = mTypeFaceMemCache.get(path);
		if (typeface != null) {
			return typeface;
		}
		try {
			typeface = Typeface.createFromAsset(assets, path);
			mTypeFaceMemCache.put(path, typeface);
		} catch (RuntimeException e) {
			LogUtils.e(TAG, e);
			typeface = Typeface.DEFAULT;
		}
		return typeface;
	}

	/**
	 * Same cache-then-load pattern as the asset loader, keyed by the filesystem path.
	 */
	public Typeface getTypeFaceFromFile(String path) {
		Typeface typeface = mTypeFaceMemCache.get(path);
		if (typeface != null) {
			return typeface;
		}
		try {
			typeface = Typeface.createFromFile(path);
			mTypeFaceMemCache.put(path, typeface);
		} catch (RuntimeException e) {
			LogUtils.e(TAG, e);
			typeface = Typeface.DEFAULT;
		}
		return typeface;
	}

	public void getTypeFaceFromNet(final Context context, final int atomRootId, final String typeFaceUrl,
			final ILoadTypeFaceFinish callBack) {
		// Memory and disk cache hits call back at once on the calling thread; only downloads
		// deliver later through the main handler.
		Typeface typeface = mTypeFaceMemCache.get(typeFaceUrl);
		if (typeface != null) {
			callBack.onLoadTypeFaceFinish(typeface);
			return;
		}
		// Preferences are opened with the first context seen and reused afterwards.
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences(SP_TYPEFACE, Context.MODE_PRIVATE);
		}
		String filePath = mSharedPreferences.getString(typeFaceUrl, "");
		if (!TextUtils.isEmpty(filePath)) {
			File cacheFile = new File(filePath);
			if (cacheFile.exists()) {
				Typeface typeFaceCache = Typeface.createFromFile(cacheFile);
				mTypeFaceMemCache.put(typeFaceUrl, typeFaceCache);
				callBack.onLoadTypeFaceFinish(typeFaceCache);
				return;
			} else {
				// cacheFile 删除掉了
				SharedPreferences.Editor edit = mSharedPreferences.edit();
				edit.remove(typeFaceUrl);
				edit.commit();
			}
		}
		// One pending callback per root: a new request replaces the root's earlier one and removes
		// it from that URL's waiting list, so only a root's latest request is answered.
		if (mIdToCallBackMap.containsKey(atomRootId)) {
			ILoadTypeFaceFinish preCallBack = mIdToCallBackMap.get(atomRootId);
			mRequestMap.get(preCallBack.getLoadUrl()).remove(preCallBack);
		}
		mIdToCallBackMap.put(atomRootId, callBack);
		// A URL that is already downloading just gains another waiter; only the first request for
		// a URL issues the GET.
		if (mRequestMap.containsKey(typeFaceUrl)) {
			ArrayList<ILoadTypeFaceFinish> list = mRequestMap.get(typeFaceUrl);
			list.add(callBack);
		} else {
			ArrayList<ILoadTypeFaceFinish> list = new ArrayList<>();
			list.add(callBack);
			mRequestMap.put(typeFaceUrl, list);
			AtomNetwork.requestAsync("GET", typeFaceUrl, null, null, null, null, new AtomNetworkCallback() {

				@Override
				public void onFailure(final IOException err) {
					LogUtils.e(TAG, "TypeFace from url \"" + typeFaceUrl + "\" download Exception");
					LogUtils.e(TAG, err);
					// Failures still notify every waiter, passing Typeface.DEFAULT.
					invokeCallBackFromMap(typeFaceUrl, Typeface.DEFAULT);
				}

				@Override
				public void onResponse(AtomNetworkResponse response) throws IOException {
					if (response.code != 200) {
						LogUtils.e(TAG, "TypeFace from url \"" + typeFaceUrl + "\" download fail with response code "
								+ response.code);
						invokeCallBackFromMap(typeFaceUrl, Typeface.DEFAULT);
						return;
					}
					// The file sits in the cache directory, named by MD5Util.md5 of the URL, so
					// one URL always maps to one file and a new download overwrites it.
					String filePath = context.getCacheDir().getPath() + "/" + MD5Util.md5(typeFaceUrl);
					// On success the path is stored under the URL so later sessions reuse the
					// file, the face is cached in memory, and all waiters receive it.
					if (FileUtils.saveFile(filePath, response.data)) {
						SharedPreferences.Editor edit = mSharedPreferences.edit();
						edit.putString(typeFaceUrl, filePath);
						edit.commit();
						final Typeface tf = Typeface.createFromFile(filePath);
						mTypeFaceMemCache.put(typeFaceUrl, tf);
						invokeCallBackFromMap(typeFaceUrl, tf);
					} else {
						// retry saving once
						if (FileUtils.saveFile(filePath, response.data)) {
							SharedPreferences.Editor edit = mSharedPreferences.edit();
							edit.putString(typeFaceUrl, filePath);
							edit.commit();
							final Typeface tf = Typeface.createFromFile(filePath);
							mTypeFaceMemCache.put(typeFaceUrl, tf);
							invokeCallBackFromMap(typeFaceUrl, tf);
						} else {
							LogUtils.e(TAG, "TypeFace from url \"" + typeFaceUrl + "\" save Exception");
							invokeCallBackFromMap(typeFaceUrl, Typeface.DEFAULT);
						}
					}
				}
			});
		}

	}

	/**
	 * Looks up a resource of type "font" by name in the app's package; identifier 0 means no such
	 * resource, and any failure returns Typeface.DEFAULT without caching.
	 */
	public Typeface getTypeFaceFromRes(Context context, String resName) {
		Typeface typeface = mTypeFaceMemCache.get(resName);
		if (typeface != null) {
			return typeface;
		}
		Resources resources = context.getResources();
		int identifier = resources.getIdentifier(resName, "font", context.getPackageName());
		if (identifier != 0) {
			typeface = createFromResourcesFontFile(context, resources, identifier);
			if (typeface != null) {
				mTypeFaceMemCache.put(resName, typeface);
				return typeface;
			}
		}
		return Typeface.DEFAULT;
	}

}
