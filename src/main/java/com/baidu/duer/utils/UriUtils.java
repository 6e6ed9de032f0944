/*
 * Builds TV endpoint URLs by appending an API path and a method query parameter to one base
 * address.
 */
package com.baidu.duer.utils;

public class UriUtils {

    /**
     * Changing this base changes every URL derived from it.
     */
    public static final String URI_MAIN = "https://dueros.baidu.com/business/open";
    /**
     * TV 接口的URL前缀
     */
    public static final String URI_TV_REQUEST_PRE = URI_MAIN + "/api/tv";
    /**
     * 绑定接口的URL
     */
    public static final String URI_TV_METHOD_BIND = URI_TV_REQUEST_PRE + "?method=bind";
    /**
     * 提示语句接口的URL
     */
    public static final String URI_TV_METHOD_HINT = URI_TV_REQUEST_PRE + "?method=queries";

    public static final int SUCCESS_CODE = 0;
}
