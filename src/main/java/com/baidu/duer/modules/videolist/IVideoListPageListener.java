package com.baidu.duer.modules.videolist;

/**
 * Click callbacks for a list page's video items and recommend items.
 */
public interface IVideoListPageListener {

    void onVideoItemClick(Videos videos);

    void onRecommendItemClick(Recommends recommends);

}
