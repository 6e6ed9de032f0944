/*
 * Base grid item; carries the page's recommend count, read back through getRecommendSize.
 */
package com.baidu.duer.modules.videolist;

public class BaseData {
    private int recommendsSize;
    public int getRecommendSize() {
        return recommendsSize;
    }

    public void setRecommendsSize(int size) {
        this.recommendsSize = size;
    }

}
