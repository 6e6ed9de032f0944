/*
 * Forwards promoteNameToValue to the package-private JsonReader method, so code outside this
 * package can reach it through the instance installed by JsonReader's static block.
 */
package com.zalmevik.gson.stream;

import com.zalmevik.gson.internal.JsonReaderInternalAccess;

import java.io.IOException;

class JsonReaderInternalAccessImpl extends JsonReaderInternalAccess {
    @Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
        reader.promoteNameToValue();
    }
}
