/*
 * Disk cache with one instance per directory, whose synchronized write, read and delete methods
 * serialize access to that directory within the process. Every value type becomes bytes and goes
 * through the byte-array put and getAsBinary: strings as UTF-8, objects by Java serialization, and
 * bitmaps and drawables as PNG. Expiry is checked only when an entry is read.
 */
package cn.veldera.lib.wozkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文件缓存：每个 key 一个文件（在 cacheDir/名称 下），可带保存时间（秒），过期即删除。
 * 文件内容为 8 字节过期时间（毫秒，0 表示永不过期）加数据
 */
public class ACache {
    /**
     * Keyed by absolute directory path, so repeated get calls with the same name return the same
     * object and share its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx, String cacheName) {
        File dir = new File(ctx.getCacheDir(), cacheName);
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal text of the key's hashCode, possibly with a minus sign; the
        // key text itself is not stored.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, byte[] value, int saveTime) {
        // Recreates the directory in case it was removed after construction, so the file can be
        // opened.
        dir.mkdirs();
        // saveTime is in seconds: 60 stores now + 60,000 ms. Zero or a negative value stores 0,
        // which getAsBinary treats as never expiring.
        long expire = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // Writes the expiry as 8 bytes, most significant first, ahead of the payload;
            // getAsBinary rebuilds it in the same order.
            for (int i = 7; i >= 0; i--) out.write((int) (expire >>> (8 * i)));
            out.write(value);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no signal.
            WozLogger.e("ACache put: " + e.getMessage());
        }
    }

    public void put(String key, byte[] value) {
        put(key, value, -1);
    }

    public synchronized byte[] getAsBinary(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            byte[] all = out.toByteArray();
            long expire = 0;
            // A file shorter than 8 bytes throws here, and the catch returns null.
            for (int i = 0; i < 8; i++) expire = (expire << 8) | (all[i] & 0xff);
            // An expired entry stays on disk until it is read, then it is deleted and reported as
            // absent.
            if (expire != 0 && System.currentTimeMillis() > expire) {
                file.delete();
                return null;
            }
            byte[] data = new byte[all.length - 8];
            System.arraycopy(all, 8, data, 0, data.length);
            return data;
        } catch (Exception e) {
            // Any read or decode error is reported the same way as a missing entry.
            return null;
        }
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        put(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public JSONObject getAsJSONObject(String key) {
        try {
            return new JSONObject(getAsString(key));
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        try {
            return new JSONArray(getAsString(key));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The object is serialized in memory first, so on failure nothing is written and any older
     * entry for the key stays in place.
     */
    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            WozLogger.e("ACache put: " + e.getMessage());
            return;
        }
        put(key, bytes.toByteArray(), saveTime);
    }

    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void put(String key, Bitmap value) {
        put(key, value, -1);
    }

    public void put(String key, Bitmap value, int saveTime) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        put(key, out.toByteArray(), saveTime);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void put(String key, Drawable value) {
        put(key, value, -1);
    }

    public void put(String key, Drawable value, int saveTime) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is stored directly; any other drawable is drawn onto a new
        // ARGB_8888 bitmap of its intrinsic size.
        if (value instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) value).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, which Math.max turns into a 1-pixel
            // side instead of an invalid size.
            bitmap = Bitmap.createBitmap(Math.max(1, value.getIntrinsicWidth()),
                    Math.max(1, value.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            value.draw(canvas);
        }
        put(key, bitmap, saveTime);
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    public synchronized boolean remove(String key) {
        // Returns false when the file was absent or could not be deleted.
        return file(key).delete();
    }

    public synchronized void clear() {
        // Deletes every entry, expired or not, but keeps the directory; listFiles gives null if
        // the directory cannot be listed.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }
}
