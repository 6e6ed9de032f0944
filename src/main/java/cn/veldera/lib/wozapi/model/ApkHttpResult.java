/*
 * Generic envelope for wrapped replies: Jackson fills success and result through the setters, T
 * comes from the Retrofit method's declared type, and extra reply fields are ignored.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 服务端统一返回：{"success":true,"result":...}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApkHttpResult<T> {
    private boolean success;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
