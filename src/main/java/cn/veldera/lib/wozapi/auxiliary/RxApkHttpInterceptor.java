/*
 * Adds JSON and bearer-token headers to each OkHttp request and turns failed responses into
 * RxApkHttpException, carrying the server's error message and status code.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RxApkHttpInterceptor implements Interceptor {
    String authToken;

    public RxApkHttpInterceptor(String authToken){
        this.authToken = authToken;
    }

    /**
     * Reads the whole body, so it can be used only once per response. For
     * {"error":{"message":"Bad"}} it returns "Bad"; for an unreadable or non-JSON body it returns
     * the exception's message instead.
     */
    public static String getErrorMsg(ResponseBody body){
        String result = "";
        try {
            result = new String(body.bytes());

            JSONTokener jsonTokener = new JSONTokener(result);
            JSONObject jsonObject = new JSONObject(jsonTokener);
            JSONObject errObj = jsonObject.getJSONObject("error");
            if (errObj != null) {
                result = errObj.getString("message");
            }
        } catch (IOException e) {
            result = e.getMessage();
        } catch (JSONException e) {
            result = e.getMessage();
        }
        return result;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        //添加自定义的header创建新的request

        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json");

        // Authorization is added only when the token is non-empty, so clients built before login
        // send requests without it.
        if (!TextUtils.isEmpty(this.authToken))
            builder.addHeader("Authorization", "Bearer " + this.authToken);

        Response response = chain.proceed(builder.build());
        // Only responses that OkHttp marks as unsuccessful (status outside 200 to 299) reach the
        // error-message path.
        if (!response.isSuccessful()) {
            int code = response.code();

            if (200 < code || code > 300) {
                String msg = RxApkHttpInterceptor.getErrorMsg(response.body());
                throw new RxApkHttpException(msg, code);
            }
        }
        return response;
    }
}
