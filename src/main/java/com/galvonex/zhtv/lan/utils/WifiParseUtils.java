/*
 * Reads the wifi account and password out of a home-page bean, and merges a refreshed TradeCaravan
 * over an older one by reflection. During the merge, any reference field the new copy leaves null
 * keeps its old value. Both methods are stateless static helpers.
 */
package com.galvonex.zhtv.lan.utils;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TradeCaravan;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * wifi 信息与首页数据更新。
 */
public final class WifiParseUtils {
    private WifiParseUtils() {
    }

    /**
     * 返回 {账号, 密码}，没有配置时为空串
     */
    public static String[] parseWifiInfo(IntroduceAndHomeBean bean) {
        // Both slots start as empty strings, so callers get a two-element array even when the bean
        // or its wifi block is null.
        String[] result = {"", ""};
        if (bean == null || bean.wifi == null) {
            return result;
        }
        result[0] = bean.wifi.wifiAccount == null ? "" : bean.wifi.wifiAccount.trim();
        result[1] = bean.wifi.wifiPassword == null ? "" : bean.wifi.wifiPassword.trim();
        return result;
    }

    /**
     * 用新数据更新旧数据：新数据中缺失（null）的字段沿用旧值
     */
    public static TradeCaravan updateNewData(TradeCaravan oldData, TradeCaravan newData) {
        if (oldData == null || newData == null) {
            // With exactly one side null the other is returned as is; with both null the result is
            // null.
            return newData == null ? oldData : newData;
        }
        // Only fields declared on TradeCaravan itself are visited. Static fields are skipped.
        // Primitive fields are skipped because they can't be null, so a zero in the new data is
        // kept rather than replaced.
        for (Field field : TradeCaravan.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (field.get(newData) == null) {
                    // newData is changed in place and is also the returned object.
                    field.set(newData, field.get(oldData));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return newData;
    }
}
