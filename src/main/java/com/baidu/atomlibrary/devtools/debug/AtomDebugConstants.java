/*
 * Names the JSON keys and method strings that DebugBridge writes into the requests it sends to the
 * debug server.
 */
package com.baidu.atomlibrary.devtools.debug;

public class AtomDebugConstants {
    /**
     * These are keys of the message envelope: each request puts its method name under METHOD and
     * its arguments under PARAMS.
     */
    public static final String METHOD = "method";
    public static final String ARGS = "args";
    public static final String PARAMS = "params";

    public static final String METHOD_IMPORT_JS = "AtomDebug.importScript";
    public static final String METHOD_INIT_RUNTIME = "AtomDebug.initJSRuntime";
    public static final String METHOD_GET_CONSUME_QUEUE = "AtomDebug.getConsumeQueue";

    /**
     * These are keys inside PARAMS: args carries the consume-queue input, while source and
     * sourceUrl carry script text and its URL.
     */
    public static final String PARAM_JS_ARGS = "args";
    public static final String PARAM_JS_SOURCE = "source";
    public static final String PARAM_JS_SOURCE_URL = "sourceUrl";

}
