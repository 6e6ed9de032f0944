// Stand-in for the TTS SDK's log switch.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean value) {
        printable = value;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
