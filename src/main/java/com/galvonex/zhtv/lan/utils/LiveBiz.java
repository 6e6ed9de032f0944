/*
 * Turns a channel program-guide JSON string into a ChannelEpgBean through GsonUtil.
 */
package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.bean.ChannelEpgBean;

/**
 * 直播业务：频道节目单解析。
 */
public final class LiveBiz {
    private LiveBiz() {
    }

    /**
     * 解析频道节目单 json，为空或格式错误返回 null
     */
    public static ChannelEpgBean getEpgInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // GsonUtil already returns null for malformed JSON. This catch covers any other exception
        // thrown while binding, prints its stack trace and returns null.
        try {
            return GsonUtil.fromJson(json, ChannelEpgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
