package com.baidu.duer.modules.videolist;

/**
 * Supplies a video list page's click listener, frame and label resource IDs, and title alignment.
 */
public interface IVideoListPageConfig {

    IVideoListPageListener getPageListener();

    int getVideoItemFocusedFrameResId();

    int getVideoItemNormalFrameResId();

    int getTitleAlignment();

    int getDigitalLabelResId();

}
