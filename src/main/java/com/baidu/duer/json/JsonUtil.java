/*
 * Converts between objects and JSON with one shared Gson instance, reading from strings,
 * ByteBuffers, InputStreams or files. Each toObject variant catches parse and read errors and
 * returns null instead of throwing. The stream-based variants wrap their input in an
 * InputStreamReader using the platform default charset and close it, which also closes the stream
 * passed in. The ByteBuffer variants read through BufferInputStream, whose close clears the
 * buffer, so afterwards its position is 0 and its limit equals its capacity.
 */
package com.baidu.duer.json;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;

public class JsonUtil {

    /**
     * Gson instances are thread-safe, so every static method shares this one.
     */
    private static final Gson gson = new Gson();

    /**
     * 将对象封装成Json
     *
     * @param object object - the object to convert to Json
     * @return String the Json String
     */
    public static String toJson(Object object) {
        // A null object yields the string "null".
        return gson.toJson(object);
    }

    /**
     * Json String to object, returns null on failure
     */
    public static <T> T toObject(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * ByteBuffer to object, returns null on failure
     */
    public static <T> T toObject(ByteBuffer buffer, Class<T> classOfT) {
        InputStreamReader reader = null;
        T t = null;
        try {
            reader = new InputStreamReader(new BufferInputStream(buffer));
            // Any exception leaves t as null, which is what the caller receives.
            t = gson.fromJson(reader, classOfT);
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return t;
    }

    /**
     * Json String to object, returns null on failure
     */
    public static <T> T toObject(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * ByteBuffer to object, returns null on failure
     */
    public static <T> T toObject(ByteBuffer buffer, Type typeOfT) {
        InputStreamReader reader = null;
        T t = null;
        try {
            reader = new InputStreamReader(new BufferInputStream(buffer));
            // Same flow as the Class overload above, including clearing the buffer on close.
            t = gson.fromJson(reader, typeOfT);
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return t;
    }


    /**
     * InputStream to object, returns null on failure
     */
    public static <T> T toObject(InputStream in, Type typeOfT) {
        InputStreamReader reader = null;
        T t = null;
        try {
            // The caller's stream is closed when this reader closes, so it cannot be reused
            // afterwards.
            reader = new InputStreamReader(in);
            t = gson.fromJson(reader, typeOfT);
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return t;
    }


    /**
     * InputStream to object, returns null on failure
     */
    public static <T> T toObject(InputStream in, Class<T> classOfT) {
        InputStreamReader reader = null;
        T t = null;
        try {
            reader = new InputStreamReader(in);
            t = gson.fromJson(reader, classOfT);
        } catch (Exception e) {
            // Unlike the Type overload, failures here are printed before null is returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return t;
    }


    /**
     * File content to object, returns null if the file is missing or cannot be parsed
     */
    public static <T> T toObject(File file, Class<T> classOfT) {
        InputStream in = null;
        T results = null;
        try {
            in = new FileInputStream(file);
            // The delegate already closes in through its reader; the second close below has no
            // effect on a FileInputStream that is already closed.
            results = toObject(in, classOfT);
        } catch (FileNotFoundException e) {
            // Only a missing or unopenable file is caught here; parse failures were already turned
            // into null by the delegate.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return results;
    }
}
