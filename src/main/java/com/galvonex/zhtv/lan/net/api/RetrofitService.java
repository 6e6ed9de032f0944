/*
 * Declares the Retrofit HTTP endpoints the app calls. Each one takes its query parameters as a
 * RequestParams map and returns an RxJava Observable that sends the request when subscribed. Paths
 * that start with a slash resolve against the host of the Retrofit base URL, while full URLs skip
 * it. Several methods share one path and reply type and differ only in the map the caller passes.
 * Replies are either decoded into bean types by the configured converter or returned raw as
 * ResponseBody for the caller to parse.
 */
package com.galvonex.zhtv.lan.net.api;

import com.galvonex.zhtv.lan.bean.BaseResponse;
import com.galvonex.zhtv.lan.bean.HospitalVideo;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.MqttInfoResponse;
import com.galvonex.zhtv.lan.bean.UserBill;
import com.galvonex.zhtv.lan.net.request.RequestParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * API接口
 */
public interface RetrofitService {
    /**
     * 获取介绍内容
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/introduce")
    Observable<JsonResult> introductionContent(@QueryMap RequestParams map);

    /**
     * 获取场景介绍数据
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/scenario_other")
    Observable<JsonResult> getXzIntroduce(@QueryMap RequestParams map);

    @POST("http://auth.example/v3/api/device/app_auth")
    Observable<BaseResponse<MqttInfoResponse>> getMqttInfo(@QueryMap RequestParams params);

    /**
     * get视频列表
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/movie")
    Observable<JsonResult> getVideoList(@QueryMap RequestParams map);

    /**
     * get视频分类列表
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/movie")
    Observable<JsonResult> getVideoTypeList(@QueryMap RequestParams map);

    /***提交账单接口*****/
    @GET("/ZHGXTV/index.php/Admin/ApkInterface/mall_bill")
    Observable<ResponseBody> submitOrder(@QueryMap RequestParams requestParams);

    //获取直播节目信息
    @GET("/ZHGXTV/index.php/Admin/ApkInterface/LiveEpgSend")
    Observable<ResponseBody> getChannelTelecast(@QueryMap RequestParams requestParams);

    //查看视频详情
    @GET("/ZHGXTV/index.php/Admin/app_resource/movie")
    Observable<JsonResult> videoDetail(@QueryMap RequestParams map);

    /**
     * Works like getMqttInfo: an absolute URL, with the parameters sent as a query string on a
     * POST.
     */
    @POST("https://portal.example/v3/api/igs/gallery")
    Observable<JsonResult> getGalleryData(@QueryMap RequestParams params);

    // 获取睡眠音乐
    @GET("/ZHGXTV/index.php/Admin/app_resource/music")
    Observable<JsonResult> getSleepMusic(@QueryMap RequestParams map);

    /**
     * get商城商品列表
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/shop")
    Observable<JsonResult> getGoods(@QueryMap RequestParams map);

    /**
     * get商城商品类型列表
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/shop")
    Observable<JsonResult> getGoodsType(@QueryMap RequestParams map);

    /**
     * Decoded straight into HospitalVideo instead of the JsonResult wrapper, so the reply must
     * match that bean's fields.
     */
    @GET("/ZHGXTV/index.php/Admin/ApkInterface/hospitalVideos")
    Observable<HospitalVideo> getHospitalVideo(@QueryMap RequestParams params);

    /**
     * get 房租信息
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/other")
    Observable<JsonResult> getRoomPriceInfo(@QueryMap RequestParams map);

    /**
     * Returns the raw body, so the caller parses it and must consume or close it to release the
     * connection.
     */
    @GET("/ZHGXTV/index.php/Admin/ApkInterface/system_serve")
    Observable<ResponseBody> systemService(@QueryMap RequestParams map);

    /**
     * getWeather, getWeatherAddress and getRoomPriceInfo share the same path, so only the query
     * map decides what comes back.
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/other")
    Observable<JsonResult> getWeather(@QueryMap RequestParams map);

    @GET("/ZHGXTV/index.php/Admin/app_resource/other")
    Observable<JsonResult> getWeatherAddress(@QueryMap RequestParams map);

    @GET("/ZHGXTV/index.php/Admin/ApkInterface/other_introduction_detail")
    Observable<IntroduceDetail2> introductionDetail(@QueryMap RequestParams map);

    @GET("/ZHGXTV/index.php/Admin/app_resource/introduce")
    Observable<JsonResult> hotelIntroduction(@QueryMap RequestParams map);

    @GET("/ZHGXTV/index.php/Admin/app_resource/introduce")
    Observable<JsonResult> introductionType(@QueryMap RequestParams map);

    /**
     * Uses an absolute URL, so it always goes to this host whatever the base URL is.
     */
    @GET("https://portal.example/v3/api/cloud_world/get_code")
    Observable<JsonResult> getMenuLockData(@QueryMap RequestParams map);

    /**
     * The converter must turn a top-level JSON array into a list of UserBill.
     */
    @GET("/ZHGXTV/index.php/Admin/ApkInterface/userBill")
    Observable<List<UserBill>> getBillInfo(@QueryMap RequestParams map);

    /**
     * 直播通道信息
     *
     * @param map 请求参数
     * @return 直播信息
     */
    @GET("/ZHGXTV/index.php/Admin/app_resource/live")
    Observable<JsonResult> liveInfo(@QueryMap RequestParams map);
}
