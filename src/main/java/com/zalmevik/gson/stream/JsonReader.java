package com.zalmevik.gson.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * JsonReader implements Closeable, so it can be opened in a try-with-resources block.
 */
public class JsonReader implements Closeable {

    public JsonReader(Reader in) {
        throw new RuntimeException("stub");
    }

    /**
     * setLenient and isLenient are final, so subclasses cannot change how leniency is set or read.
     */
    public final void setLenient(boolean lenient) {
        throw new RuntimeException("stub");
    }

    public final boolean isLenient() {
        throw new RuntimeException("stub");
    }

    public void beginArray() throws IOException {
        throw new RuntimeException("stub");
    }

    public void endArray() throws IOException {
        throw new RuntimeException("stub");
    }

    public void beginObject() throws IOException {
        throw new RuntimeException("stub");
    }

    public void endObject() throws IOException {
        throw new RuntimeException("stub");
    }

    public boolean hasNext() throws IOException {
        throw new RuntimeException("stub");
    }

    public JsonToken peek() throws IOException {
        throw new RuntimeException("stub");
    }

    public String nextName() throws IOException {
        throw new RuntimeException("stub");
    }

    public String nextString() throws IOException {
        throw new RuntimeException("stub");
    }

    public boolean nextBoolean() throws IOException {
        throw new RuntimeException("stub");
    }

    public void nextNull() throws IOException {
        throw new RuntimeException("stub");
    }

    /**
     * nextDouble, nextLong and nextInt are separate methods. Pick the one whose range fits the
     * value.
     */
    public double nextDouble() throws IOException {
        throw new RuntimeException("stub");
    }

    public long nextLong() throws IOException {
        throw new RuntimeException("stub");
    }

    /**
     * An int holds only -2147483648 to 2147483647. Larger values need nextLong.
     */
    public int nextInt() throws IOException {
        throw new RuntimeException("stub");
    }

    /**
     * Declared by Closeable, close may throw IOException.
     */
    @Override
    public void close() throws IOException {
        throw new RuntimeException("stub");
    }

    public void skipValue() throws IOException {
        throw new RuntimeException("stub");
    }

    public String getPath() {
        throw new RuntimeException("stub");
    }

    @Override
    public String toString() {
        throw new RuntimeException("stub");
    }
}
