/*
 * Retrofit interface for app setup. Install returns both the install record and the network
 * config, and GetAppCfg fetches that config again by app id and secret. The other calls read
 * support settings and the newest version, or send device details.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.ApkVersionModel;
import cn.veldera.lib.wozapi.model.AppInstallInput;
import cn.veldera.lib.wozapi.model.AppSupportCfg;
import cn.veldera.lib.wozapi.model.DeviceInfoInput;
import cn.veldera.lib.wozapi.model2.DpsAppNetCfg;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * APP 注册、配置、版本与设备信息接口
 */
public interface IRxApkHttpClient {
    @POST("api/services/app/DpsApp/Install")
    Observable<ApkHttpResult<DpsAppNetInfo>> Install(@Body AppInstallInput input);

    /**
     * The app id and secret travel as query parameters, so both appear in the request URL.
     */
    @GET("api/services/app/DpsApp/GetAppCfg")
    Observable<ApkHttpResult<DpsAppNetCfg>> GetAppCfg(@Query("appId") String appId, @Query("secret") String secret);

    @GET("api/services/app/DpsApp/GetAppSupportCfg")
    Observable<ApkHttpResult<AppSupportCfg>> GetAppSupportCfg(@Query("appId") String appId);

    @GET("api/services/app/DpsApp/GetLastVersion")
    Observable<ApkHttpResult<ApkVersionModel>> GetLastVersion(@Query("appId") String appId);

    @POST("api/services/app/DpsApp/SetDeviceInfo")
    Observable<ApkHttpResult<Object>> SetDeviceInfo(@Body DeviceInfoInput input);
}
