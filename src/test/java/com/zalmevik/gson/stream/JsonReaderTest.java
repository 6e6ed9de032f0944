/*
 * Checks the JsonReader pull API. One test walks, in order, a document that holds every token
 * kind. The other covers strict-mode errors and what lenient mode accepts. Each next, begin or end
 * call must match the token peek would report, so each call sequence follows its document's
 * structure token by token.
 */
package com.zalmevik.gson.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class JsonReaderTest {
    @Test
    public void readsEveryTokenKind() throws IOException {
        JsonReader reader = new JsonReader(new StringReader(
                "{\"name\":\"CCTV-1 \\u9ad8\\u6e05\",\"id\":7,\"price\":12.5,\"big\":12345678901,"
                        + "\"free\":true,\"logo\":null,\"tags\":[\"news\",{}],\"skip\":{\"a\":[1,2]}}"));
        reader.beginObject();
        assertEquals("name", reader.nextName());
        // The Java literal holds backslash-u escapes, so they are decoded by the reader, not by
        // the Java compiler.
        assertEquals("CCTV-1 高清", reader.nextString());
        assertEquals("id", reader.nextName());
        assertEquals(JsonToken.NUMBER, reader.peek());
        assertEquals(7, reader.nextInt());
        reader.nextName();
        assertEquals(12.5, reader.nextDouble(), 0);
        reader.nextName();
        // 12345678901 is beyond int range, so it is read with nextLong.
        assertEquals(12345678901L, reader.nextLong());
        reader.nextName();
        assertTrue(reader.nextBoolean());
        reader.nextName();
        assertEquals(JsonToken.NULL, reader.peek());
        reader.nextNull();
        reader.nextName();
        reader.beginArray();
        assertEquals("news", reader.nextString());
        // After tags[0] is read, the path already names the next index, 1, before that value is
        // begun.
        assertEquals("$.tags[1]", reader.getPath());
        reader.beginObject();
        assertFalse(reader.hasNext());
        reader.endObject();
        reader.endArray();
        assertEquals("skip", reader.nextName());
        // skipValue consumes the whole nested object, including its inner array, so the enclosing
        // END_OBJECT comes next.
        reader.skipValue();
        assertEquals(JsonToken.END_OBJECT, reader.peek());
        reader.endObject();
        assertEquals(JsonToken.END_DOCUMENT, reader.peek());
    }

    @Test
    public void malformedInputIsReportedAndLenientModeAcceptsIt() throws IOException {
        // An unquoted name is malformed in strict mode, and the error text names setLenient.
        JsonReader strict = new JsonReader(new StringReader("{room: 801}"));
        strict.beginObject();
        try {
            strict.nextName();
            fail();
        } catch (MalformedJsonException expected) {
            assertTrue(expected.getMessage().contains("setLenient"));
        }

        JsonReader wrongType = new JsonReader(new StringReader("[\"a\"]"));
        wrongType.beginArray();
        try {
            // A non-numeric string read as an int gives NumberFormatException, not
            // MalformedJsonException.
            wrongType.nextInt();
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            // The array is cut short, so skipValue reaches the end of input and reports an
            // IOException.
            new JsonReader(new StringReader("[1,2")).skipValue();
            fail();
        } catch (IOException expected) {
        }

        // Lenient mode accepts unquoted names, ';' between members, '=' in place of ':' and //
        // comments.
        JsonReader lenient = new JsonReader(new StringReader("{room: 801; // comment\n floor = 8}"));
        lenient.setLenient(true);
        lenient.beginObject();
        assertEquals("room", lenient.nextName());
        assertEquals(801, lenient.nextInt());
        assertEquals("floor", lenient.nextName());
        assertEquals(8, lenient.nextInt());
        lenient.endObject();
    }
}
