/*
 * Reports TTS playback reaching a mark in the synthesized text, with position, play time and mark
 * value.
 */
package com.baidu.duer.dcs.api.player;

/**
 * 播报进度：合成文本里的标记（mark）播到时回调
 */
public interface ITTSPositionInfoListener {
    void onTTSMarkPositionInfoReceived(long pos, long playTimeMs, long mark);
}
