/*
 * Immutable list of name and value pairs for one multipart part, built through Builder and read by
 * index.
 */
package com.baidu.duer.dcs.util.multipartbody;

import java.util.ArrayList;
import java.util.List;

/**
 * multipart一段的头
 */
public final class Headers {
    /**
     * Each name sits at an even index with its value right after it, so size is half the list
     * length.
     */
    private final List<String> namesAndValues;

    private Headers(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    public static final class Builder {
        private final List<String> namesAndValues = new ArrayList<>();

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            // Only the value is trimmed; a null value throws NullPointerException here.
            namesAndValues.add(value.trim());
            return this;
        }

        public Headers build() {
            // Copies the list so later add calls on the builder do not change Headers that were
            // already built.
            return new Headers(new ArrayList<>(namesAndValues));
        }
    }
}
