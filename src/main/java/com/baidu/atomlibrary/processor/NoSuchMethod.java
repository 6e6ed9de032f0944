package com.baidu.atomlibrary.processor;

/**
 * What the dispatch table answers when no method accepts a call.
 */
public class NoSuchMethod {
}
