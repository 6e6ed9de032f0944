/*
 * Posts a prebuilt multipart body; unlike the other interfaces, the response is UploadFileResult
 * itself, not wrapped in ApkHttpResult.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.UploadFileResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文件上传
 */
public interface IRxUploadFileClient {
    @POST("api/File/Upload")
    Observable<UploadFileResult> OfficeFile(@Body MultipartBody body);
}
