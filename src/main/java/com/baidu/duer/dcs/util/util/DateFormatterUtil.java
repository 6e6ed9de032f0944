/*
 * Parses a date string by trying each pattern in order and returning the first success; if every
 * pattern fails, the last ParseException is rethrown.
 */
package com.baidu.duer.dcs.util.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 卡片里的时间串（ISO 8601，如 2017-05-25T16:26:37+08:00，或 yyyy-MM-dd HH:mm:ss）转成 Date
 */
public class DateFormatterUtil {
    /**
     * The offset pattern must come first, because parse accepts a matching prefix: the second
     * pattern would read an ISO string and drop its +08:00.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};

    public static Date toDate(String datetime) throws ParseException {
        ParseException last = null;
        for (String pattern : PATTERNS) {
            try {
                // SimpleDateFormat is not thread-safe, so each attempt uses a fresh instance.
                return new SimpleDateFormat(pattern, Locale.US).parse(datetime);
            } catch (ParseException e) {
                last = e;
            }
        }
        throw last;
    }
}
