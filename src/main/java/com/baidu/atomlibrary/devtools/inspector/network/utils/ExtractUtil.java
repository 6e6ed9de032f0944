/*
 * Reads a value from a string-keyed map, falling back to the default when the key is null or the
 * entry is absent or null.
 */
package com.baidu.atomlibrary.devtools.inspector.network.utils;

import java.util.Map;

/**
 * 参数提取工具类
 *
 */
public class ExtractUtil {
    /**
     * 参数抽取工具
     */
    public static <T> T getValue(Map<String, Object> params, String key, T defValue){
        T ret = defValue;
        if(null != key && null != params.get(key)){
            try{
                ret = (T) params.get(key);
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
        return ret;
    }
}
