/*
 * Told when an animated image starts and when it ends playing.
 */
package com.baidu.atomlibrary.imageloader;

public interface GifStateListener {
    void onGifStart();

    void onGifEnd();
}
