package com.baidu.duer.framework;

/**
 * Vera SDK的存储类
 */
public class DnsStorage {

  /**
   * Vera SDK的配置
   */
  public static String config;
}
