// Stand-in for the TTS SDK's engine information.
package com.baidu.tts.client;

public class SynthesizerTool {
    public static int getEngineVersion() {
        return 0;
    }

    public static String getEngineInfo() {
        return "tts stand-in: no engine, every request is refused as unauthorised";
    }
}
