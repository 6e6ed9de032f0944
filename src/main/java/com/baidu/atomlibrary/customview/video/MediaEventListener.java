package com.baidu.atomlibrary.customview.video;

/**
 * What a video player reports to its wrapper (and on to JS).
 */
public interface MediaEventListener {
    void onControlVisible(boolean visible);

    void onPlay();

    void onPause();

    void onEnded();

    void onError(int what, int extra);

    void onTimeUpdate(int currentPosition, int duration);

    void onLoaded(int currentPosition, int duration);

    void onSeekEnd(int realTime);

    void onBack();

    void onNext();

    void onPrev();

    void onProgress(int bufferPosition);
}
