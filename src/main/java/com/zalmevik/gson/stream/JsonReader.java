/*
 * Streams JSON tokens from a Reader one at a time. peek() runs doPeek lazily. doPeek uses the
 * scope on top of the stack to decide which punctuation must come next, consumes it, then scans
 * one name or value and caches it in peeked and peekedValue. The begin, end and next methods check
 * the cached token through expect, update the stack and path data, and clear the cache so the next
 * peek reads on. Characters come through a 1024-char buffer refilled by fillBuffer. Lenient mode
 * lets checkLenient accept comments, single quotes, unquoted strings, ';' separators and '=' or
 * '=>' after names. A token must be consumed before the reader moves past it, and after close()
 * any peek throws.
 */
package com.zalmevik.gson.stream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public class JsonReader implements Closeable {
    /**
     * Scope codes kept in stack. The EMPTY variants mean no element has been read yet, so no ','
     * is expected before the next one. DANGLING_NAME means a name was read and ':' must follow.
     * The two document codes record whether the top-level value has started, and close() writes
     * CLOSED.
     */
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;
    private static final int CLOSED = 8;

    private final Reader in;
    /**
     * Off by default; while false, checkLenient throws MalformedJsonException for each
     * non-standard form it guards.
     */
    private boolean lenient = false;
    /**
     * Unread input is buffer[pos, limit); fillBuffer moves that tail to index 0 before reading
     * more, so a token cut across two reads stays contiguous.
     */
    private final char[] buffer = new char[1024];
    private int pos = 0;
    private int limit = 0;
    /**
     * lineNumber counts newlines seen, starting at zero. lineStart is the buffer index just after
     * the last newline. It can go negative after fillBuffer shifts the buffer, because only pos -
     * lineStart, the column, is used.
     */
    private int lineNumber = 0;
    private int lineStart = 0;

    /**
     * peeked is null until doPeek scans a token. peekedValue holds the text of a NAME, STRING,
     * NUMBER, BOOLEAN or NULL token and is not set for bracket tokens.
     */
    private JsonToken peeked;
    private String peekedValue;

    /**
     * Three parallel arrays indexed by depth: stack holds the scope code, pathIndices the index of
     * the next element, and pathNames the last name read. push grows all three together, so every
     * open depth has a slot in each.
     */
    private int[] stack = new int[32];
    private int stackSize = 0;
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];

    static {
        // Runs once when the class loads and installs the accessor through which other packages
        // call promoteNameToValue.
        com.zalmevik.gson.internal.JsonReaderInternalAccess.INSTANCE = new JsonReaderInternalAccessImpl();
    }

    public JsonReader(Reader in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        this.in = in;
        // The document scope sits at depth 0 under every array and object, so stackSize - 1 stays
        // a valid index while containers open and close.
        push(EMPTY_DOCUMENT);
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public final boolean isLenient() {
        return lenient;
    }

    public void beginArray() throws IOException {
        expect(JsonToken.BEGIN_ARRAY);
        push(EMPTY_ARRAY);
        // push leaves old values in reused slots, so the index for the new depth is reset here.
        pathIndices[stackSize - 1] = 0;
        peeked = null;
    }

    public void endArray() throws IOException {
        expect(JsonToken.END_ARRAY);
        // Pops the array, then advances the parent's index, because the whole array counted as one
        // value there. In [[1],2] the index goes from 0 to 1 before 2 is read, which gives path
        // $[1].
        stackSize--;
        pathIndices[stackSize - 1]++;
        peeked = null;
    }

    public void beginObject() throws IOException {
        expect(JsonToken.BEGIN_OBJECT);
        push(EMPTY_OBJECT);
        peeked = null;
    }

    public void endObject() throws IOException {
        expect(JsonToken.END_OBJECT);
        stackSize--;
        // Clears the popped depth's name. beginObject does not reset it, so a later object at the
        // same depth would otherwise show a stale name.
        pathNames[stackSize] = null;
        pathIndices[stackSize - 1]++;
        peeked = null;
    }

    public boolean hasNext() throws IOException {
        JsonToken p = peek();
        // peek scans ahead, so this can throw EOFException or MalformedJsonException instead of
        // returning false.
        return p != JsonToken.END_OBJECT && p != JsonToken.END_ARRAY && p != JsonToken.END_DOCUMENT;
    }

    public JsonToken peek() throws IOException {
        // Repeated peeks return the cached token without reading; only the consuming methods clear
        // it.
        if (peeked == null) {
            doPeek();
        }
        return peeked;
    }

    public String nextName() throws IOException {
        expect(JsonToken.NAME);
        String result = peekedValue;
        // Recorded for getPath. The depth's index moves later, when the value after the name is
        // consumed.
        pathNames[stackSize - 1] = result;
        peeked = null;
        return result;
    }

    public String nextString() throws IOException {
        JsonToken p = peek();
        // Numbers are accepted and returned as written, so 1.50 comes back as "1.50" rather than
        // as a reformatted double.
        if (p != JsonToken.STRING && p != JsonToken.NUMBER) {
            throw new IllegalStateException("Expected a string but was " + p + locationString());
        }
        return consumeValue();
    }

    public boolean nextBoolean() throws IOException {
        expect(JsonToken.BOOLEAN);
        // doPeek yields BOOLEAN only for the exact literals true and false, so comparing with
        // "true" decides the value.
        return "true".equals(consumeValue());
    }

    public void nextNull() throws IOException {
        expect(JsonToken.NULL);
        consumeValue();
    }

    public double nextDouble() throws IOException {
        // numberText also accepts STRING, so a quoted "2.5" parses to 2.5. A parse failure throws
        // before consumeValue and leaves the token peeked.
        String text = numberText("a double");
        double result = Double.parseDouble(text);
        // In strict mode doPeek already rejects an unquoted NaN. A quoted "NaN" or "Infinity"
        // still parses here and is refused at this point.
        if (!lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw new MalformedJsonException("JSON forbids NaN and infinities: " + result + locationString());
        }
        consumeValue();
        return result;
    }

    public long nextLong() throws IOException {
        String text = numberText("a long");
        long result;
        try {
            result = Long.parseLong(text);
        } catch (NumberFormatException e) {
            double asDouble = Double.parseDouble(text);
            result = (long) asDouble;
            if (result != asDouble) {
                throw new NumberFormatException("Expected a long but was " + text + locationString());
            }
        }
        consumeValue();
        return result;
    }

    public int nextInt() throws IOException {
        String text = numberText("an int");
        int result;
        try {
            result = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            double asDouble = Double.parseDouble(text);
            result = (int) asDouble;
            if (result != asDouble) {
                throw new NumberFormatException("Expected an int but was " + text + locationString());
            }
        }
        consumeValue();
        return result;
    }

    @Override
    public void close() throws IOException {
        // Replaces the whole stack with one CLOSED scope. The next peek then throws
        // IllegalStateException instead of reading, and getPath returns just $.
        peeked = null;
        stack[0] = CLOSED;
        stackSize = 1;
        in.close();
    }

    public void skipValue() throws IOException {
        // count is the nesting depth opened during this call. The do-while consumes at least one
        // token, so a scalar leaves after one pass with count 0. For {"a":[1]}, count goes 1, 2,
        // back to 1, then 0.
        int count = 0;
        do {
            JsonToken p = peek();
            if (p == JsonToken.BEGIN_ARRAY) {
                beginArray();
                count++;
            } else if (p == JsonToken.BEGIN_OBJECT) {
                beginObject();
                count++;
            } else if (p == JsonToken.END_ARRAY) {
                endArray();
                count--;
            } else if (p == JsonToken.END_OBJECT) {
                endObject();
                count--;
            } else if (p == JsonToken.NAME) {
                nextName();
                // The name's place in the path becomes the text null. If the call starts at a
                // name, count stays 0, so only the name is consumed and the loop ends.
                pathNames[stackSize - 1] = "null";
            } else if (p == JsonToken.END_DOCUMENT) {
                // Nothing is left to skip, so it returns without consuming.
                return;
            } else {
                consumeValue();
            }
        } while (count != 0);
    }

    public String getPath() {
        // Example: in {"a":[10,20]}, after 10 is read the result is $.a[1], because pathIndices
        // already names the next element. Document and CLOSED scopes add nothing.
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (stack[i]) {
                case EMPTY_ARRAY:
                case NONEMPTY_ARRAY:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                case EMPTY_OBJECT:
                case DANGLING_NAME:
                case NONEMPTY_OBJECT:
                    result.append('.');
                    // A null name, as right after beginObject, prints just the dot.
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + locationString();
    }

    /** Reads the pending name as a string value (for map keys), as the internal access asks. */
    void promoteNameToValue() throws IOException {
        // peekedValue still holds the name, so a following nextString, nextInt or nextLong reads
        // it, and consumeValue advances the index. pathNames stays unchanged because nextName is
        // bypassed.
        expect(JsonToken.NAME);
        peeked = JsonToken.STRING;
    }

    private void expect(JsonToken token) throws IOException {
        // A mismatch throws IllegalStateException, not MalformedJsonException, and keeps the token
        // cached, so the caller can peek and pick another method.
        JsonToken p = peek();
        if (p != token) {
            throw new IllegalStateException("Expected " + token + " but was " + p + locationString());
        }
    }

    private String numberText(String what) throws IOException {
        JsonToken p = peek();
        if (p != JsonToken.NUMBER && p != JsonToken.STRING) {
            throw new IllegalStateException("Expected " + what + " but was " + p + locationString());
        }
        // Returns the text without consuming it, so a parse that throws afterwards leaves the
        // token in place.
        return peekedValue;
    }

    private String consumeValue() {
        String value = peekedValue;
        peeked = null;
        peekedValue = null;
        // In arrays this moves getPath to the next index. For objects and the document the counter
        // also moves, but getPath does not print it.
        pathIndices[stackSize - 1]++;
        return value;
    }

    private void push(int scope) {
        // Grows by doubling from 32; for example, the 33rd open level grows all three arrays to
        // 64.
        if (stackSize == stack.length) {
            int newLength = stackSize * 2;
            stack = java.util.Arrays.copyOf(stack, newLength);
            pathIndices = java.util.Arrays.copyOf(pathIndices, newLength);
            pathNames = java.util.Arrays.copyOf(pathNames, newLength);
        }
        stack[stackSize++] = scope;
    }

    /**
     * Works in two phases. The scope branch consumes the separator the current scope needs and
     * updates the scope before reading further; names and closing brackets return early from this
     * phase. The shared code after it then scans exactly one value.
     */
    private void doPeek() throws IOException {
        int scope = stack[stackSize - 1];
        if (scope == EMPTY_ARRAY || scope == NONEMPTY_ARRAY) {
            // Marked non-empty before reading, so the next call requires ',' or ']'.
            stack[stackSize - 1] = NONEMPTY_ARRAY;
            int c = nextNonWhitespace(true);
            // Checked before the separator, so [1,] fails: the ',' is taken, then ']' reaches the
            // value scanner, nextLiteral returns an empty string and "Expected value" is thrown.
            if (c == ']') {
                peeked = JsonToken.END_ARRAY;
                return;
            }
            if (scope == NONEMPTY_ARRAY) {
                if (c == ';') {
                    checkLenient();
                } else if (c != ',') {
                    throw syntaxError("Unterminated array");
                }
            } else {
                // In an empty array the character just read starts the first value, so it is
                // pushed back for the value scanner.
                pos--;
            }
        } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            // Set before the name is scanned, so the following doPeek looks for ':'.
            stack[stackSize - 1] = DANGLING_NAME;
            int c = nextNonWhitespace(true);
            if (c == '}') {
                peeked = JsonToken.END_OBJECT;
                return;
            }
            if (scope == NONEMPTY_OBJECT) {
                if (c == ';') {
                    checkLenient();
                } else if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
                // After the separator, this reads the first character of the name.
                c = nextNonWhitespace(true);
            }
            if (c == '"') {
                peekedValue = nextQuoted('"');
            } else if (c == '\'') {
                checkLenient();
                peekedValue = nextQuoted('\'');
            } else {
                // Unquoted names are accepted only in lenient mode. In strict mode {"a":1,} fails
                // here, because the '}' after ',' is taken as the start of a name.
                checkLenient();
                pos--;
                peekedValue = nextLiteral();
                // An empty literal means a delimiter came next, as with {,} in lenient mode.
                if (peekedValue.isEmpty()) {
                    throw syntaxError("Expected name");
                }
            }
            peeked = JsonToken.NAME;
            return;
        } else if (scope == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            int c = nextNonWhitespace(true);
            // Lenient mode also accepts '=' or '=>' between name and value; the '>' is consumed
            // only if it is the very next character.
            if (c == '=') {
                checkLenient();
                if (fillBuffer(1) && buffer[pos] == '>') {
                    pos++;
                }
            } else if (c != ':') {
                throw syntaxError("Expected ':'");
            }
        } else if (scope == EMPTY_DOCUMENT) {
            // The first peek of a document falls through and scans any single value, scalar or
            // container.
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (scope == NONEMPTY_DOCUMENT) {
            int c = nextNonWhitespace(false);
            // End of input is accepted only here, after the top-level value; every other caller
            // passes true and gets EOFException.
            if (c == -1) {
                peeked = JsonToken.END_DOCUMENT;
                return;
            }
            // A second top-level value is allowed only in lenient mode; its first character is
            // pushed back for the scanner.
            checkLenient();
            pos--;
        } else if (scope == CLOSED) {
            throw new IllegalStateException("JsonReader is closed");
        }

        int c = nextNonWhitespace(true);
        // Brackets only set the token; beginArray and beginObject push the new scope.
        if (c == '[') {
            peeked = JsonToken.BEGIN_ARRAY;
        } else if (c == '{') {
            peeked = JsonToken.BEGIN_OBJECT;
        } else if (c == '"') {
            peekedValue = nextQuoted('"');
            peeked = JsonToken.STRING;
        } else if (c == '\'') {
            checkLenient();
            peekedValue = nextQuoted('\'');
            peeked = JsonToken.STRING;
        } else {
            pos--;
            String literal = nextLiteral();
            if (literal.isEmpty()) {
                throw syntaxError("Expected value");
            }
            peekedValue = literal;
            // Matching is exact and case-sensitive: True is not a boolean and, in lenient mode,
            // becomes an unquoted STRING.
            if ("true".equals(literal) || "false".equals(literal)) {
                peeked = JsonToken.BOOLEAN;
            } else if ("null".equals(literal)) {
                peeked = JsonToken.NULL;
            } else if (isNumber(literal)) {
                peeked = JsonToken.NUMBER;
            } else {
                checkLenient();
                peeked = JsonToken.STRING;
            }
        }
    }

    /**
     * Checks the JSON number grammar: an optional '-', an integer part with no leading zero, an
     * optional '.' with at least one digit, an optional exponent with an optional sign and at
     * least one digit, and nothing after. "-0.5e+3" passes; "01", "1.", ".5" and "1e" fail. s must
     * be non-empty, which doPeek ensures, and "-" returns false because the || stops before
     * charAt(digits). Character.isDigit also accepts non-ASCII decimal digits.
     */
    private static boolean isNumber(String s) {
        int i = 0;
        int n = s.length();
        if (s.charAt(i) == '-') {
            i++;
        }
        int digits = i;
        while (i < n && Character.isDigit(s.charAt(i))) {
            i++;
        }
        if (i == digits || (s.charAt(digits) == '0' && i - digits > 1)) {
            return false;
        }
        if (i < n && s.charAt(i) == '.') {
            int fraction = ++i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == fraction) {
                return false;
            }
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            i++;
            if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                i++;
            }
            int exponent = i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == exponent) {
                return false;
            }
        }
        return i == n;
    }

    /**
     * Moves the unread tail to index 0 and shifts lineStart by the same amount so columns stay
     * right. It then reads until at least minimum characters are buffered and returns false if
     * input ends first. Example: pos 1000, limit 1024 and lineStart 990 become pos 0, limit 24 and
     * lineStart -10, and the column stays 11.
     */
    private boolean fillBuffer(int minimum) throws IOException {
        if (pos != limit) {
            lineStart -= pos;
            System.arraycopy(buffer, pos, buffer, 0, limit - pos);
            limit -= pos;
        } else {
            lineStart -= pos;
            limit = 0;
        }
        pos = 0;
        int total;
        while ((total = in.read(buffer, limit, buffer.length - limit)) != -1) {
            limit += total;
            if (limit >= minimum) {
                return true;
            }
        }
        return limit >= minimum;
    }

    /**
     * Returns the first significant character with pos just past it, so callers use pos-- to put
     * it back. At end of input it throws EOFException, or returns -1 when throwOnEof is false.
     */
    private int nextNonWhitespace(boolean throwOnEof) throws IOException {
        while (true) {
            if (pos == limit && !fillBuffer(1)) {
                if (throwOnEof) {
                    throw new EOFException("End of input" + locationString());
                }
                return -1;
            }
            char c = buffer[pos++];
            if (c == '\n') {
                lineNumber++;
                lineStart = pos;
            } else if (c == ' ' || c == '\r' || c == '\t') {
                continue;
            } else if (c == '/' && lenient && (pos < limit || fillBuffer(1))) {
                char next = buffer[pos];
                if (next == '*') {
                    pos++;
                    skipTo("*/");
                } else if (next == '/') {
                    pos++;
                    skipTo("\n");
                } else {
                    return c;
                }
            } else if (c == '#' && lenient) {
                skipTo("\n");
            } else {
                return c;
            }
        }
    }

    /**
     * Advances one character at a time until the buffered text at pos equals end, then consumes
     * it. It needs end.length() characters available and throws "Unterminated comment" at end of
     * input. Newlines passed are counted, including a terminating newline.
     */
    private void skipTo(String end) throws IOException {
        while (true) {
            if (pos + end.length() > limit && !fillBuffer(end.length())) {
                throw syntaxError("Unterminated comment");
            }
            if (buffer[pos] == '\n') {
                lineNumber++;
                lineStart = pos + 1;
            }
            if (new String(buffer, pos, end.length()).equals(end)) {
                pos += end.length();
                return;
            }
            pos++;
        }
    }

    /**
     * nextNonWhitespace has already consumed the opening quote. Reading stops only at the same
     * quote character, so a double quote inside a single-quoted string is kept as text; raw
     * newlines are kept and counted.
     */
    private String nextQuoted(char quote) throws IOException {
        StringBuilder builder = new StringBuilder();
        while (true) {
            if (pos == limit && !fillBuffer(1)) {
                throw syntaxError("Unterminated string");
            }
            char c = buffer[pos++];
            if (c == quote) {
                return builder.toString();
            } else if (c == '\\') {
                builder.append(readEscapeCharacter());
            } else {
                if (c == '\n') {
                    lineNumber++;
                    lineStart = pos;
                }
                builder.append(c);
            }
        }
    }

    private char readEscapeCharacter() throws IOException {
        if (pos == limit && !fillBuffer(1)) {
            throw syntaxError("Unterminated escape sequence");
        }
        char escaped = buffer[pos++];
        switch (escaped) {
            case 'u':
                // Needs four buffered characters, parsed as hex into one UTF-16 unit, so a
                // character outside the Basic Multilingual Plane arrives as two escapes.
                if (pos + 4 > limit && !fillBuffer(4)) {
                    throw syntaxError("Unterminated escape sequence");
                }
                String hex = new String(buffer, pos, 4);
                pos += 4;
                try {
                    return (char) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    // A bad hex group surfaces as NumberFormatException naming the escape, not as
                    // MalformedJsonException.
                    throw new NumberFormatException("\\u" + hex);
                }
            case 't':
                return '\t';
            case 'b':
                return '\b';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 'f':
                return '\f';
            // A backslash before a raw newline keeps the newline and counts the line.
            case '\n':
                lineNumber++;
                lineStart = pos;
                return escaped;
            case '\'':
            case '"':
            case '\\':
            case '/':
                return escaped;
            default:
                throw syntaxError("Invalid escape sequence");
        }
    }

    /**
     * Collects characters up to a delimiter and leaves the delimiter unread. A slash, backslash,
     * ';', '#' or '=' ends a literal only in lenient mode and throws otherwise. End of input also
     * ends the literal, possibly with an empty result, which callers reject.
     */
    private String nextLiteral() throws IOException {
        StringBuilder builder = new StringBuilder();
        while (pos < limit || fillBuffer(1)) {
            char c = buffer[pos];
            switch (c) {
                case '/':
                case '\\':
                case ';':
                case '#':
                case '=':
                    checkLenient();
                    // fall through
                case '{':
                case '}':
                case '[':
                case ']':
                case ':':
                case ',':
                case ' ':
                case '\t':
                case '\f':
                case '\r':
                case '\n':
                    return builder.toString();
                default:
                    builder.append(c);
                    pos++;
            }
        }
        return builder.toString();
    }

    private void checkLenient() throws IOException {
        if (!lenient) {
            throw syntaxError("Use JsonReader.setLenient(true) to accept malformed JSON");
        }
    }

    /**
     * Returns rather than throws, so call sites read "throw syntaxError(...)" and the compiler
     * sees the branch end.
     */
    private IOException syntaxError(String message) {
        return new MalformedJsonException(message + locationString());
    }

    private String locationString() {
        return " at line " + (lineNumber + 1) + " column " + (pos - lineStart + 1) + " path " + getPath();
    }
}
