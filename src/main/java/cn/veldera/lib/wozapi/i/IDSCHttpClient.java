/*
 * Retrofit interface for the projection service: startup, connection and projection records and
 * their ends, lookup by projection code, and shutdown. Each call returns an Observable of the
 * ApkHttpResult envelope, and calls whose result is not read use Object.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.GetByPjCodeResult;
import cn.veldera.lib.wozapi.model.StartConnectInput;
import cn.veldera.lib.wozapi.model.StartProjectionInput;
import cn.veldera.lib.wozapi.model.StartUpInput;
import cn.veldera.lib.wozapi.model.StartUpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 投屏连接与投屏记录接口
 */
public interface IDSCHttpClient {
    @POST("api/services/app/Dsc/StartUp")
    Observable<ApkHttpResult<StartUpResult>> StartUp(@Body StartUpInput input);

    /**
     * Both Start calls return a String result, while both End calls send their code as a query
     * parameter rather than a body.
     */
    @POST("api/services/app/Dsc/StartConnect")
    Observable<ApkHttpResult<String>> StartConnect(@Body StartConnectInput input);

    @POST("api/services/app/Dsc/EndConnect")
    Observable<ApkHttpResult<Object>> EndConnect(@Query("connectCode") String connectCode);

    @POST("api/services/app/Dsc/StartProjection")
    Observable<ApkHttpResult<String>> StartProjection(@Body StartProjectionInput input);

    @POST("api/services/app/Dsc/EndProjection")
    Observable<ApkHttpResult<Object>> EndProjection(@Query("pjCode") String pjCode);

    /**
     * Lookup is the only GET here; Shutdown identifies the device by its MAC address in the query
     * string.
     */
    @GET("api/services/app/Dsc/GetByPjCode")
    Observable<ApkHttpResult<GetByPjCodeResult>> GetByPjCode(@Query("pjCode") String pjCode);

    @POST("api/services/app/Dsc/Shutdown")
    Observable<ApkHttpResult<Object>> Shutdown(@Query("mac") String mac);
}
