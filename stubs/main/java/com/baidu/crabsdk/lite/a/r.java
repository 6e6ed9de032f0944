// Stand-in for the crash-upload SDK (crabsdk lite): the stacks of all threads.
package com.baidu.crabsdk.lite.a;

import java.util.Map;

public final class r {
    public static String m() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            sb.append(entry.getKey().getName()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
