/*
 * Carries the two search parameters of a video request as plain text: the resource category, and
 * the action type that tells whether the request names one title or a category or ranking.
 */
package com.baidu.duer.modules.videolist.data;

/**
 * 参数信息
 */
public class SearchVideoArgs {


    /**
     * category : 短视频
     * actionType : category
     */

    private String category;// 影视资源分类
    /**
     * Neither field is checked against the listed values; any string, or null, is stored as given.
     */
    private String actionType;// 动作分类，范围为：
    // directSearch ：查找具体影视剧 category ：按照分类或者榜单查找影视剧

    public String getActionType() {
        return actionType;
    }

    public String getCategory() {
        return category;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
