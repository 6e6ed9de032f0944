package com.galvonex.zhtv.lan.view;

import android.text.TextUtils;

import cn.jzvd.JZDataSource;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 播放列表数据源：设置了缓存目录时，目录里已有（非空）的视频播本地文件，否则播网络地址
 * （文件名为地址最后一个 / 之后的部分）。
 */
public class ZhVideoDataSource extends JZDataSource {
    private String mDownLoadDir;

    public ZhVideoDataSource(Map urlsMap) {
        super(urlsMap instanceof LinkedHashMap ? (LinkedHashMap) urlsMap : new LinkedHashMap(urlsMap));
    }

    public void setDownLoadDir(String downLoadDir) {
        mDownLoadDir = downLoadDir;
    }

    public String getDownLoadDir() {
        return mDownLoadDir;
    }

    @Override
    public Object getCurrentUrl() {
        Object current = super.getCurrentUrl();
        if (current == null || TextUtils.isEmpty(mDownLoadDir)) {
            return current;
        }
        String url = current.toString();
        if (!url.contains("/") || url.startsWith("/")) {
            return current;
        }
        File cache = new File(mDownLoadDir, url.substring(url.lastIndexOf('/') + 1));
        if (cache.exists() && cache.length() > 0) {
            return cache.getAbsolutePath();
        }
        return current;
    }
}
