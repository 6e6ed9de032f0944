/*
 * Static JSON helpers around one shared Gson instance: toJson serializes, and the toObject
 * overloads parse from a String, ByteBuffer, InputStream or File. Parse failures in each toObject
 * are caught and yield null instead of an exception, so callers must check the result. The File
 * overload opens a stream and delegates to the InputStream overload, and the ByteBuffer overloads
 * wrap the buffer in BufferInputStream.
 */
package com.baidu.duer.common.json;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;

public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * Gson instances are thread-safe, so this one is shared across all calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Prints the stack trace on failure, unlike the Type overload below, which returns null
     * silently.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A Type can describe generic targets such as List<Foo>, which a Class cannot express.
     */
    public static <T> T toObject(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T toObject(ByteBuffer byteBuffer, Class<T> clazz) {
        T object = null;
        InputStreamReader streamReader = null;
        try {
            // The reader uses the platform default charset, and the stream reads from the caller's
            // buffer, advancing its position.
            streamReader = new InputStreamReader(new BufferInputStream(byteBuffer));
            object = GSON.fromJson(streamReader, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (streamReader != null) {
                try {
                    // Closing the reader closes the BufferInputStream, whose close clears the
                    // caller's buffer, resetting its position to 0 and its limit to capacity.
                    streamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    public static <T> T toObject(ByteBuffer byteBuffer, Type type) {
        T object = null;
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(new BufferInputStream(byteBuffer));
            object = GSON.fromJson(streamReader, type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    public static <T> T toObject(InputStream stream, Type type) {
        T object = null;
        InputStreamReader streamReader = null;
        try {
            // Closing this reader in finally also closes the caller's stream, so that stream
            // cannot be reused afterwards.
            streamReader = new InputStreamReader(stream);
            object = GSON.fromJson(streamReader, type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    public static <T> T toObject(InputStream stream, Class<T> clazz) {
        T object = null;
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(stream);
            object = GSON.fromJson(streamReader, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    public static <T> T toObject(File file, Class<T> clazz) {
        T object;
        InputStream stream = null;
        try {
            // The delegate already closes the stream through its reader; the second close in
            // finally has no further effect on a FileInputStream.
            stream = new FileInputStream(file);
            object = toObject(stream, clazz);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            object = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }
}
