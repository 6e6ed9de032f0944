/*
 * Int codes from 0 to 4 for the kind of result data; the private constructor stops the class from
 * being instantiated.
 */
package com.norlelor.tv.voice.params;

/**
 * 结果数据类型（EXTRA_RESULT_DATA_TYPE 的取值）
 */
public final class ResultDataType {
    public static final int DEFAULT = 0;
    public static final int PARCELABLE_ARRAY = 1;
    public static final int PARCELABLE_ARRAY_LIST = 2;
    public static final int STRING_ARRAY_LIST = 3;
    public static final int OBJECT = 4;

    private ResultDataType() {
    }
}
