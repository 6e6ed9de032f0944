/*
 * Extends JZDataSource so that the current url resolves to a cached local file when the download
 * directory already holds one. Otherwise it starts a background download of that url once per
 * source and still returns the network url.
 */
package com.galvonex.zhtv.lan.view;

import android.text.TextUtils;

import cn.jzvd.JZDataSource;

import com.galvonex.zhtv.lan.utils.DownloadUtils;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 播放列表数据源：设置了缓存目录时，目录里已有（非空）的视频播本地文件，否则先播网络地址，
 * 并在后台下载到该目录（文件名为地址最后一个 / 之后的部分），下次播放时用本地文件。
 */
public class ZhVideoDataSource extends JZDataSource {
    private String mDownLoadDir;
    /** Urls whose download this source has started (each once). */
    private final Set<String> mDownloading = new HashSet<>();

    public ZhVideoDataSource(Map urlsMap) {
        // A LinkedHashMap is passed through as is; any other map is copied into one, so url order
        // follows that map's iteration order.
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
        // Urls without a slash, and absolute paths starting with "/", are returned unchanged and
        // never cached.
        if (!url.contains("/") || url.startsWith("/")) {
            return current;
        }
        File cache = new File(mDownLoadDir, url.substring(url.lastIndexOf('/') + 1));
        // An empty file is treated as missing, so it triggers a download instead of being played.
        if (cache.exists() && cache.length() > 0) {
            return cache.getAbsolutePath();
        }
        // Set.add returns false for a url already requested, so each url is downloaded at most
        // once per source even though this getter may run many times.
        if (mDownloading.add(url)) {
            DownloadUtils.getInstance().downloadFile(url, mDownLoadDir);
        }
        return current;
    }
}
