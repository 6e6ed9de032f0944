/*
 * Constants and two mutable static flags for the statistics module: the version, the exception
 * event id, storage limits, timing periods in milliseconds and a size limit.
 */
package com.baidu.duer.dcs.ces.config;

/**
 * 配置配置文件
 */
public class CESConfig {
    public static final String CES_VERSION = "2.6";
    /**
     * 异常事件ID
     */
    public static final String EXCEPTION_ID = "36";

    /**
     * DB中最大事件或flow总数
     */
    public static final long MAX_NUMBER_IN_DB = 200000L;

    /**
     * DB中事件总数
     */
    public static final int EVENT_COUNT = 300;

    /**
     * DB中flow总数
     */
    public static final int FLOW_COUNT = 150;
    /**
     * 7天时间,如果是long型,需要加L
     */
    public static final long FLOW_END_TIME_LIMIT = 7 * 24 * 60 * 60 * 1000;

    /**
     * Evaluates to 86,400,000 ms, which fits in an int before it is widened to long.
     */
    public static final long DELETE_ALL_EXPIRE_DATA_TIME = 1000 * 60 * 60 * 24; //一天

    /**
     * Evaluates to 600,000 ms.
     */
    public static final long UPLOAD_ALL_EVENT_AND_FLOW_FORM_DB_PERIODIC_TIME = 1000 * 60 * 10; //10分钟
    /**
     * Not final and not initialized here, so it reads 0 until some code assigns it.
     */
    public static long UPLOAD_ALL_EVENT_AND_FLOW_FORM_DB_TIME_AFTER_BOOT;

    public static final int DB_ERROR_TYPE_36_DB_MAX_NUMBER = 0; //db中的最大条数超限
    public static final int DB_ERROR_TYPE_36_AFTER_DEL_DB = 1; //删除db之后需上报数据

    /**
     * 最大数据大小
     */
    public static final int SIZE_LIMITE = 120 * 1024;

    /**
     * 版本限制，查询次数
     */
    public static final int VERSION_QUERY_LIMIT = 1;

    public static boolean ONLY_WIFI_UPLOAD_UNREAL = false;
}
