/*
 * Base type for list entries that holds a recommendation count, read and written through one
 * getter and setter pair; Videos inherits it.
 */
package com.baidu.duer.tv.videolist;

public class BaseData {
    /**
     * 推荐数量
     */
    private int recommendsSize;

    public int getRecommendSize() {
        return recommendsSize;
    }

    public void setRecommendsSize(int recommendsSize) {
        this.recommendsSize = recommendsSize;
    }
}
