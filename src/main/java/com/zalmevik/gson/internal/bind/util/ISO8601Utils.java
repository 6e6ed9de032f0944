/*
 * Declares a public constructor and static methods that pair Date with String: three format
 * overloads that take a Date and, optionally, a millis flag and a TimeZone, and a parse that takes
 * a ParsePosition and declares ParseException. Each body shown throws RuntimeException.
 */
package com.zalmevik.gson.internal.bind.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

public class ISO8601Utils {
    public ISO8601Utils() {
        throw new RuntimeException("stub");
    }

    public static String format(Date date) {
        throw new RuntimeException("stub");
    }

    public static Date parse(String date, ParsePosition pos) throws ParseException {
        throw new RuntimeException("stub");
    }

    public static String format(Date date, boolean millis) {
        throw new RuntimeException("stub");
    }

    public static String format(Date date, boolean millis, TimeZone tz) {
        throw new RuntimeException("stub");
    }
}
