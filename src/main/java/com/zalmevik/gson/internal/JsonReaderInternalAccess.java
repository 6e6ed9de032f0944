package com.zalmevik.gson.internal;

import com.zalmevik.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Internal use only: lets the map adapters read an object's name as a value.
 */
public abstract class JsonReaderInternalAccess {
    public static JsonReaderInternalAccess INSTANCE;

    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
