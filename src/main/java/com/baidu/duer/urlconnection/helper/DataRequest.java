/*
 * Static factories build request objects for each HTTP verb. The body-carrying verbs serialize
 * their payload to JSON through JsonUtil, and a null payload becomes an empty string body. A
 * reflection helper recovers the first generic argument of a class's superclass.
 */
package com.baidu.duer.urlconnection.helper;

import com.baidu.duer.json.JsonUtil;
import com.baidu.duer.urlconnection.request.Delete;
import com.baidu.duer.common.http.request.Get;
import com.baidu.duer.common.http.request.HttpRequest;
import com.baidu.duer.urlconnection.request.Post;
import com.baidu.duer.common.http.request.Put;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class DataRequest {

    public static Get getGet(String url) {
        return new Get(url);
    }

    public static Post getPost(String url, Object postParam) {
        // The variable is typed HttpRequest only to call setData and is cast back to Post, which
        // holds because it was created as a Post.
        HttpRequest request = new Post(url);
        request.setData(postParam == null ? "" : JsonUtil.toJson(postParam));
        return (Post) request;
    }

    public static Put getPut(String url, Object postParam) {
        HttpRequest request = new Put(url);
        request.setData(postParam == null ? "" : JsonUtil.toJson(postParam));
        return (Put) request;
    }

    public static Delete getDelete(String url, Object postParam) {
        HttpRequest request = new Delete(url);
        request.setData(postParam == null ? "" : JsonUtil.toJson(postParam));
        return (Delete) request;
    }

    /**
     * For class A extends B<List<String>>, this returns the canonicalized List<String>. Only the
     * first type argument is read.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A non-generic or raw superclass is a plain Class, so there is no argument to read and
        // null is returned.
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = ((ParameterizedType) superclass);

        //表示父类的实际泛型类型
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


}
