// Stand-in for the TTS SDK's engine mode.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    MIX
}
