/*
 * Builds Retrofit service proxies for the configured base URL and handles JWT login for them. The
 * constructor reads the login state and token from the token cache, then builds the authentication
 * hub. JWTAnth either posts the stored credentials through that hub and, on success, saves the new
 * token in the fields and the cache, or, when already logged in, emits a ready-made success
 * result. Each proxy from createApiHub keeps the token that was current when it was created, so
 * proxies that need a new token must be built after login completes.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.content.Context;

import cn.veldera.lib.wozapi.i.IApiHttpClientBase;
import cn.veldera.lib.wozapi.info.ApiServiceInfo;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.AuthTokenModel;
import cn.veldera.lib.wozapi.model.JwtAuthInput;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiHttpClientBase {

    protected String token;
    protected boolean loggedIn;
    private IApiHttpClientBase authHttpHub;
    protected AuthTokenCache tokenCache;
    protected ApiServiceInfo serviceInfo;

    protected Context context;


    public ApiHttpClientBase(Context context) {

        this.context = context;

        this.tokenCache = new AuthTokenCache();
        // Login state and token are read before any proxy is built, because createApiHub uses them
        // when it creates the interceptor.
        this.loggedIn = this.tokenCache.isEffective(context);
        this.token = this.tokenCache.getToken(context);

        // serviceInfo must be assigned before createApiHub runs, since it supplies the base URL.
        serviceInfo = new ApiServiceInfo(context);
        authHttpHub = ApiHttpClientBase.this.createApiHub(IApiHttpClientBase.class);
    }

    public Observable<ApkHttpResult<Object>> JWTAnth() {

        Observable http_observable = null;


        if (!this.loggedIn) {

            JwtAuthInput reqInfo = new JwtAuthInput();

            reqInfo.setUserNameOrEmailAddress(this.serviceInfo.getName());
            reqInfo.setPassword(this.serviceInfo.getPassword());
            reqInfo.setRememberClient(true);

            // Nothing is sent until a subscriber subscribes. The request then runs on the IO
            // scheduler, and doOnNext updates loggedIn, token and the cache before downstream sees
            // the result.
            http_observable = this.authHttpHub.Auth(reqInfo)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(auth_result -> {
                        if (auth_result.isSuccess()) {
                            this.loggedIn = true;

                            AuthTokenModel t = auth_result.getResult();
                            token = t.AccessToken;

                            tokenCache.setToken(context, token, t.ExpireInSeconds);
                        }
                    });
        } else {
            // Already logged in, so no request is sent: subscribers get one success result holding
            // an empty token model, and the fields stay as they are.
            http_observable =
                    Observable.create(subscriber -> {
                        AuthTokenModel t = new AuthTokenModel();
                        ApkHttpResult<AuthTokenModel> result = new ApkHttpResult();
                        result.setResult(t);
                        result.setSuccess(true);
                        subscriber.onNext(result);
                        subscriber.onComplete();
                    });
        }

        return http_observable;
    }


    public <T> T createApiHub(Class<T> aSerClass) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With an empty token, the interceptor leaves out the Authorization header.
        String param_token = this.loggedIn ? this.token : "";
        builder.addInterceptor(new RxApkHttpInterceptor(param_token));
        OkHttpClient httpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(this.serviceInfo.getUrl())
                // 支持rx
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        return retrofit.create(aSerClass);
    }

}
