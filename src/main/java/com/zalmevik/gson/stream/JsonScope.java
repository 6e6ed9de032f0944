/*
 * An empty, final, package-private class; the scope codes JsonReader uses are its own private int
 * constants.
 */
package com.zalmevik.gson.stream;

final class JsonScope {
}
