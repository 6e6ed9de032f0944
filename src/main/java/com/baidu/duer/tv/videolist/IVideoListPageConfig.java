/*
 * Settings a video list page reads: resource ids for the focused and normal item frames and for
 * the top-right label background, a title alignment value, and the listener that receives clicks.
 */
package com.baidu.duer.tv.videolist;

public interface IVideoListPageConfig {

    /**
     * 视频条目选中时背景图
     */
    int getVideoItemFocusedFrameResId();

    /**
     * 视频条目除选中态时背景图
     */
    int getVideoItemNormalFrameResId();

    /**
     * 标题对齐方式
     */
    int getTitleAlignment();

    /**
     * 视频条目右上角说明背景图
     */
    int getDigitalLabelResId();

    IVideoListPageListener getPageListener();
}
