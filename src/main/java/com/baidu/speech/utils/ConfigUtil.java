/*
 * Holds process-wide mutable static switches; two default to true and two to false, with nothing
 * synchronizing writes.
 */
package com.baidu.speech.utils;

/**
 * ConfigUtil 用于配置一些公共变量
 */
public final class ConfigUtil {

    private ConfigUtil() {}

    public static boolean useQuic = true;

    public static boolean useTurboNet = true;

    public static boolean isE2E = false;

    public static boolean enableIPC = false;
}
