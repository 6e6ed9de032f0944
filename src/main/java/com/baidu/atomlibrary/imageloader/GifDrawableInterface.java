package com.baidu.atomlibrary.imageloader;

/**
 * Control of an animated image that the host's loader decoded.
 */
public interface GifDrawableInterface {
    boolean isRunning();

    void registerGifEndListener(GifStateListener listener);

    void unregisterGifEndListener(GifStateListener listener);

    void restart();

    void setAutoPlay(boolean autoPlay);

    void setLoopCount(int count);

    void start();

    void stop();
}
