package cn.veldera.lib.wozkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.info.AppInfo;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * String, boolean and long values are stored as text in one ACache. That cache is named after the
 * app package plus ".ACache", for example "com.foo.app.ACache".
 */
public class WozStorage {
    //工厂方法：通过同步机制（synchronized）来保证单例对象的唯一性。

    public static String Key_Token = "woo.auth.token";
    public static String Key_TokenExpireKey = "woo.auth.expireTime";
    public static String Key_CheckData = "woo.ver.checkData";
    public static String Key_IsPushDeviceInfo = "woo.ver.isPushDeviceInfo";
    public static String Key_AppFileSavePath = "woo.ver.appFileSavePath";
    private static WozStorage uniqueInstance;
    //缓存
    private ACache aCache;

    /**
     * The constructor is public, so instances made outside of() open the same named cache
     * independently of the shared one.
     */
    public WozStorage(Context context) {
        aCache = ACache.get(context, (new AppInfo(context)).getPackageName() + ".ACache");
    }

    /**
     * <p>该实现采用双检查锁实现单例<p/>
     *
     * @return
     */
    public static WozStorage of(Context context) {
        // Only the first context passed in is used. Later calls return the existing instance and
        // ignore their argument.
        if (null == uniqueInstance) {// 双重检查，在前面新增一个条件
            synchronized (WozStorage.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new WozStorage(context);// 实例化WozStorage对象
                }
            }
        }
        return uniqueInstance;

    }

    /**
     * 清除数据
     */
    public void clear() {
        aCache.clear();
        // This logs through WozLogger.e, so the message appears only while WozLogger.isDebug is
        // true.
        WozLogger.e("you clear all ACache");
    }

    /**
     * 读取ACache-Byte数据类型
     *
     * @param key
     * @return value
     */
    public byte[] getAsBinary(String key) {
        return aCache.getAsBinary(key);
    }

    /**
     * 读取ACache-Bitmap数据类型
     *
     * @param key
     * @return value
     */
    public Bitmap getAsBitmap(String key) {
        return aCache.getAsBitmap(key);
    }

    /**
     * 读取ACache-Boolean数据类型
     *
     * @param key
     * @return value
     */
    public boolean getAsBoolean(String key) {
        // A missing key reads as "", which gives false. Only the exact text "true" counts as true,
        // so "TRUE" or "1" also give false.
        return getAsString(key).equals("true");
    }

    /**
     * 读取ACache-Drawable数据类型
     *
     * @param key
     * @return value
     */
    public Drawable getAsDrawable(String key) {
        return aCache.getAsDrawable(key);
    }

    /**
     * 读取ACache-JSONArray数据类型
     *
     * @param key
     * @return value
     */
    public JSONArray getAsJSONArray(String key) {
        return aCache.getAsJSONArray(key);
    }

    /**
     * 读取ACache-JSONObject数据类型
     *
     * @param key
     * @return value
     */
    public JSONObject getAsJSONObject(String key) {
        return aCache.getAsJSONObject(key);
    }

    /**
     * 读取ACache-long数据类型
     *
     * @param key
     * @return value
     */
    public long getAsLong(String key) {
        String v = getAsString(key);
        try {
            // A missing key ("") or non-numeric text such as "12x" ends up as 0, which cannot be
            // told apart from a stored 0.
            return Long.parseLong(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 读取ACache-Object数据类型
     *
     * @param key
     * @return value
     */
    public Object getAsObject(String key) {
        return aCache.getAsObject(key);
    }

    /**
     * 读取ACache-String数据类型
     *
     * @param key
     * @return value
     */
    public String getAsString(String key) {
        String v = aCache.getAsString(key);
        if (v == null) {
            // Missing or expired entries come back as "", never null.
            return "";
        }
        return v;
    }

    public String getAsString(String key, String defValue) {
        String v = aCache.getAsString(key);
        // Unlike the one-argument form, this returns defValue only when the entry is absent. A
        // stored "" is returned as "".
        if (v != null) {
            return v;
        } else {
            return defValue;
        }
    }

    public boolean getAsBoolean(String key, boolean defValue) {
        String v = getAsString(key);
        // An empty or missing value falls back to defValue. Any other text is true only if it
        // equals "true".
        if (!TextUtils.isEmpty(v)) {
            return v.equals("true");
        } else {
            return defValue;
        }
    }

    public long getAsLong(String key, long defValue) {
        String v = getAsString(key);
        try {
            // A missing value parses "" and fails, so defValue is returned. The same happens for
            // out-of-range text such as "99999999999999999999".
            return Long.parseLong(v);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 设置ACache-Boolean数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, boolean value) {
        // Stored as "true" or "false" text, so getAsBoolean and getAsString both read it back.
        put(key, value ? "true" : "false");
    }

    /**
     * 设置ACache-long数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, long value) {
        // Stored as decimal text, for example 42 becomes "42", so getAsLong parses it back.
        put(key, String.valueOf(value));
    }

    /**
     * 设置ACache_String数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        aCache.put(key, value);
    }

    /**
     * 设置ACache_String数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, String value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * 设置ACache_JSONObject数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, JSONObject value) {
        // Kept as the JSON text through the String path, so getAsString returns that same text.
        put(key, value.toString());
    }

    /**
     * 设置ACache_JSONObject数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, JSONObject value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /**
     * 设置ACache_JSONArray数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    /**
     * 设置ACache_JSONArray数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, JSONArray value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /**
     * 设置ACache_Byte数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, byte[] value) {
        aCache.put(key, value);
    }

    /**
     * 设置ACache_Byte数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, byte[] value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * 设置ACache_Serializable数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * 设置ACache_Serializable数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, Serializable value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * 设置ACache_Bitmap数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, Bitmap value) {
        aCache.put(key, value);
    }

    /**
     * 设置ACache_Bitmap数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, Bitmap value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * 设置ACache_Drawable数据类型
     *
     * @param key
     * @param value
     */
    public void put(String key, Drawable value) {
        aCache.put(key, value);
    }

    /**
     * 设置ACache_Drawable数据类型 saveTime:保存时间S
     *
     * @param key
     * @param value
     */
    public void put(String key, Drawable value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * 移除key
     *
     * @param key
     * @return
     */
    public boolean remove(String key) {
        return aCache.remove(key);
    }

}
