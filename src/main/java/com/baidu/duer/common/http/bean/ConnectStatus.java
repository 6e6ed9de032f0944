/*
 * Mutable holder of connection statistics for one URL: start and finish times, average delay, and
 * success and failure counts, all public fields that callers set directly.
 */
package com.baidu.duer.common.http.bean;

import androidx.annotation.NonNull;

public class ConnectStatus {
    public String url;
    //开始时间
    public long startTime;
    //结束时间
    public long finishTime;
    //平均时间
    public long averageDelayTime;
    //成功次数
    public int successCount;
    //失败次数
    public int failCount;

    /**
     * Prints every field, with averageDelayTime placed last.
     */
    @NonNull
    @Override
    public String toString() {
        return "ConnectStatus{" +
                "url='" + url + '\'' +
                ", startTime=" + startTime +
                ", finishTime=" + finishTime +
                ", successCount=" + successCount +
                ", failCount=" + failCount +
                ", averageDelayTime=" + averageDelayTime +
                '}';
    }
}
