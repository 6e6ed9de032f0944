/*
 * Parses a comma-separated string into WakeUpWord entries, trimming each word and skipping blanks;
 * null or empty input gives an empty list.
 */
package com.baidu.duer.dcs.util;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.wakeup.WakeUpWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 唤醒词列表与保存的字符串（以逗号分隔）互转
 */
public class WakeUpUtil {
    public static List<WakeUpWord> getWakeUpWordList(String wordString) {
        List<WakeUpWord> list = new ArrayList<>();
        if (TextUtils.isEmpty(wordString)) {
            return list;
        }
        int index = 0;
        for (String word : wordString.split(",")) {
            // Indices count only kept words, e.g. " hi, ,yo" gives (0, "hi") and (1, "yo").
            if (!TextUtils.isEmpty(word.trim())) {
                list.add(new WakeUpWord(index++, word.trim()));
            }
        }
        return list;
    }
}
