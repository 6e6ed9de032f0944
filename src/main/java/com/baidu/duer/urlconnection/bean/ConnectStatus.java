/*
 * A mutable record of request statistics for one URL: timing, success and failure counts, and
 * average delay. All fields are public and unchecked, and toString prints every field.
 */
package com.baidu.duer.urlconnection.bean;

public class ConnectStatus {

  /**
   * 请求URL
   */
  public String url;
  /**
   * 开始时间
   */
  public long startTime;
  /**
   * 结束时间
   */
  public long finishTime;
  /**
   * 请求成功次数
   */
  public int successCount;
  /**
   * 请求失败次数
   */
  public int failCount;
  /**
   * 请求平均时长
   */
  public long averageDelayTime;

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
