/*
 * Static factories that build Get, Post, Put and Delete requests for a URL and serialize any body
 * object to JSON through JsonUtil, plus a reflection helper that Callback uses to learn the
 * response type a subclass was declared with.
 */
package com.baidu.duer.common.http.helper;

import com.baidu.duer.common.http.request.Delete;
import com.baidu.duer.common.http.request.Get;
import com.baidu.duer.common.http.request.Post;
import com.baidu.duer.common.http.request.Put;
import com.baidu.duer.common.json.JsonUtil;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * use for http
 *
 */
public class DataRequest {

    public static Get getGet(String url) {
        Get mHttpRequest = new Get(url);
        return mHttpRequest;
    }

    /**
     * A null object yields an empty body instead of going through Gson, which would produce the
     * text null; getPut and getDelete follow the same rule.
     */
    public static Post getPost(String url, Object object) {
        Post mHttpRequest = new Post(url);
        String data = "";
        if (object == null) {
            data = "";
        } else {
            data = JsonUtil.toJson(object);
        }
        mHttpRequest.setData(data);
        return mHttpRequest;
    }

    public static Put getPut(String url, Object object) {
        Put mHttpRequest = new Put(url);
        String data = "";
        if (object == null) {
            data = "";
        } else {
            data = JsonUtil.toJson(object);
        }
        mHttpRequest.setData(data);
        return mHttpRequest;
    }

    public static Delete getDelete(String url, Object object) {
        Delete mHttpRequest = new Delete(url);
        String data = "";
        if (object == null) {
            data = "";
        } else {
            data = JsonUtil.toJson(object);
        }
        mHttpRequest.setData(data);
        return mHttpRequest;
    }

    /**
     * Returns the type from super class's type parameter in {@link $Gson$Types#canonicalize
     * canonical form}.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        // Only the direct superclass is inspected: for class A extends Callback<List<User>>, the
        // first type argument List<User> is returned, but a raw or non-generic parent is a plain
        // Class and gives null.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
