/*
 * Unchecked error carrying an integer code and a message, plus constants for the framework's own
 * negative codes, kept apart from the ranges the rule below leaves to business code.
 */
package com.baidu.duer.common.http.exception;

import androidx.annotation.NonNull;

public class BaseError extends RuntimeException {
    //服务器上报本地时间不同步
    public static final int SYNC_DEVICE_TIME = -1017;

    /**
     * 错误码的的规则
     * 所有错误都必须为负数
     * 框架层将使用-1xxx的范围（用于预防框架和业务层的冲突，业务层可以使用0至-999.999）
     * 目前已经占用小于等于-1000和-10（用于预防框架和业务层的冲突，业务层可以使用正数和0到-9）
     * 框架错误码如下：
     */
    //未知异常
    public static final int EXCEPTION = -10;
    //Token值为空
    public static final int TOKEN_NULL = -11;
    //对象为空
    public static final int OBJECT_NULL = -12;
    //忽略重复下载请求
    public static final int CANCEL_DUPLICATE_DOWNLOAD = -13;
    //上传文件为空数据
    public static final int FILE_NULL = -14;
    //文件路径错误
    public static final int FILE_PATH_ERROR = -15;
    //任务容量超出
    public static final int TASK_CAPACITY_EXCEED = -16;

    /**
     * Public and mutable; the constructor stores any value without checking the negative-code rule
     * above.
     */
    public int code;
    public String msg;

    /**
     * Neither value is passed to RuntimeException, so getMessage() stays null and toString below
     * is where both appear.
     */
    public BaseError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseError{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
