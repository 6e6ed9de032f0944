// Stand-in for the crash-upload SDK (crabsdk lite): set once a record went to the server.
package com.baidu.crabsdk.lite.sender;

public final class a_2 {
    public static volatile boolean xi;
}
