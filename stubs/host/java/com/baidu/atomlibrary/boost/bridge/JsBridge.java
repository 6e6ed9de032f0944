package com.baidu.atomlibrary.boost.bridge;

import android.content.res.AssetManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Atom engine's JS engine (JavaScriptCore/V8 behind the native JsBridge, which
 * cannot run here). No JS is run: a page bundle is played instead. The command batches a page's JS
 * would produce stand in the bundle as comment lines, in the form CommandListener consumes:
 * <pre>
 * //# atom:commands [[0,"create",1,"view"], ...]     answered to the page's "getCommands" event
 * //# atom:on 5 click [[...]]                         answered to event "click" of object 5
 * //# atom:callback 7 [[...]]                         answered when JS callback 7 is called
 * //# atom:timer 3 [[...]]                            answered when timer 3 fires
 * </pre>
 * Every event the runtime sends in is kept (getReceivedEvents), as the page's JS would see it.
 */
public class JsBridge implements IJsBridge {
    private static final String TAG = "JsBridge(stand-in)";
    private static final String PREFIX = "//# atom:";
    private static final List<JsBridge> sInstances = Collections.synchronizedList(new ArrayList<JsBridge>());

    private final List<String> mPendingCommands = new ArrayList<>();
    private final Map<String, String> mHandlers = new HashMap<>();
    private final List<JSONObject> mReceivedEvents = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final List<String> mScripts = Collections.synchronizedList(new ArrayList<String>());
    private String mWrapperMethods;
    private CommandListener mCommandListener;
    private GarbageCollectionListener mGarbageCollectionListener;
    private boolean mDestroyed;

    public JsBridge() {
        sInstances.add(this);
    }

    /** The engines made so far, oldest first. */
    public static List<JsBridge> instances() {
        synchronized (sInstances) {
            return new ArrayList<>(sInstances);
        }
    }

    public List<JSONObject> getReceivedEvents() {
        synchronized (mReceivedEvents) {
            return new ArrayList<>(mReceivedEvents);
        }
    }

    /** The scripts run, by url ("index.js", "args.js", ...). */
    public List<String> getScripts() {
        synchronized (mScripts) {
            return new ArrayList<>(mScripts);
        }
    }

    public String getWrapperMethods() {
        return mWrapperMethods;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public String getJsEngineName() {
        return "standin";
    }

    @Override
    public String getJsEngineVersion() {
        return "1";
    }

    @Override
    public long initJsEngine(String id, AssetManager assets) {
        return sInstances.indexOf(this) + 1;
    }

    @Override
    public int destroy(long runtime) {
        mDestroyed = true;
        return 0;
    }

    @Override
    public int regist(String cmd, long runtime) {
        mWrapperMethods = cmd;
        return 0;
    }

    @Override
    public Object evalJs(String js, long runtime) {
        execJs(js, "eval.js", runtime);
        return null;
    }

    @Override
    public int initFramework(String js, long runtime) {
        return 0;
    }

    @Override
    public synchronized int execJs(String js, String url, long runtime) {
        mScripts.add(url);
        for (String line : js.split("\n")) {
            String l = line.trim();
            if (!l.startsWith(PREFIX)) continue;
            String rest = l.substring(PREFIX.length());
            int sp = rest.indexOf(' ');
            if (sp < 0) continue;
            String kind = rest.substring(0, sp);
            String body = rest.substring(sp + 1).trim();
            if ("commands".equals(kind)) {
                mPendingCommands.add(body);
            } else if ("on".equals(kind) || "callback".equals(kind) || "timer".equals(kind)) {
                String[] parts = body.split("\\s+", "on".equals(kind) ? 3 : 2);
                String key = "on".equals(kind) ? "event:" + parts[0] + ":" + parts[1] : kind + ":" + parts[0];
                mHandlers.put(key, parts[parts.length - 1]);
            }
        }
        return 0;
    }

    @Override
    public synchronized String getConsumeQueue(String jsonStr, long runtime) {
        JSONObject event;
        try {
            event = new JSONObject(jsonStr);
        } catch (JSONException e) {
            Log.e(TAG, "bad event " + jsonStr);
            return "[]";
        }
        mReceivedEvents.add(event);
        String type = event.optString("type");
        JSONObject data = event.optJSONObject("data");
        String answer = null;
        if ("getCommands".equals(type)) {
            answer = join(mPendingCommands);
            mPendingCommands.clear();
        } else if ("event".equals(type) && data != null) {
            answer = mHandlers.get("event:" + data.optInt("id") + ":" + data.optString("type"));
        } else if (("callback".equals(type) || "timer".equals(type)) && data != null) {
            answer = mHandlers.get(type + ":" + data.optInt("id"));
        }
        return answer == null ? "[]" : answer;
    }

    private static String join(List<String> batches) {
        JSONArray all = new JSONArray();
        for (String batch : batches) {
            try {
                JSONArray commands = new JSONArray(batch);
                for (int i = 0; i < commands.length(); i++) all.put(commands.get(i));
            } catch (JSONException e) {
                Log.e(TAG, "bad batch " + batch);
            }
        }
        return all.toString();
    }

    @Override
    public int lowMemory(long runtime) {
        return 0;
    }

    @Override
    public void garbageCollection(double durationInSec) {
    }

    /** A batch the JS side writes on its own goes straight to the runtime. */
    @Override
    public void commandWrite(String command) {
        CommandListener listener = mCommandListener;
        if (listener != null) listener.onCommandWrite(command, false);
    }

    @Override
    public void console(int type, String message) {
        Log.println(type, TAG, message);
    }

    @Override
    public void logAsync(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void setGarbageCollectionListener(GarbageCollectionListener listener) {
        mGarbageCollectionListener = listener;
    }

    @Override
    public void setCommandListener(CommandListener listener) {
        mCommandListener = listener;
    }
}
