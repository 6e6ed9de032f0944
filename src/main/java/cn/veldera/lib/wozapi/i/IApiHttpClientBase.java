/*
 * Retrofit login call: posts the credentials as the body and gets back the access token and its
 * lifetime in seconds, wrapped in ApkHttpResult.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.AuthTokenModel;
import cn.veldera.lib.wozapi.model.JwtAuthInput;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * JWT 登录
 */
public interface IApiHttpClientBase {
    @POST("api/TokenAuth/Authenticate")
    Observable<ApkHttpResult<AuthTokenModel>> Auth(@Body JwtAuthInput input);
}
