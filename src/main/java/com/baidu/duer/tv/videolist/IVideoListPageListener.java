/*
 * Receives clicks on a video item or on a recommendation item.
 */
package com.baidu.duer.tv.videolist;

public interface IVideoListPageListener {
    void onVideoItemClick(Videos videos);

    void onRecommendItemClick(Recommends recommends);
}
