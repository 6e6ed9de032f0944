/*
 * Uploads one or several files as a multipart form to a single Retrofit endpoint, OfficeFile,
 * whose base URL comes from a system property. The service interface is built once in the
 * constructor and reused by both upload methods. The caller's FileUploadObserver is handed both to
 * each UploadFileRequestBody and to the request's subscription. Replies are observed on the
 * Android main thread.
 */
package cn.veldera.lib.wozapi;

import cn.veldera.lib.wozapi.i.IRxUploadFileClient;
import cn.veldera.lib.wozapi.model.FileUploadObserver;
import cn.veldera.lib.wozapi.model.UploadFileRequestBody;
import cn.veldera.lib.wozapi.model.UploadFileResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RxUploadFileClient {
    private IRxUploadFileClient uploadFileHub;

    public RxUploadFileClient() {
        buidApiHub();
    }

    /**
     * Uses a plain OkHttp client with builder defaults and Jackson for JSON conversion. The
     * interface is created against the base URL read at construction time.
     */
    private void buidApiHub() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        uploadFileHub = new Retrofit.Builder().client(client)
                // 上传服务地址可由系统属性 dps.upload.url 指定
                .baseUrl(System.getProperty("dps.upload.url", "http://upload.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(IRxUploadFileClient.class);
    }


    /**
     * Wraps one already-built request body in a form part named files, the same field name the
     * multi-file path uses.
     */
    private MultipartBody fileToMultipartBody(File jpgFile, RequestBody body) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("files", jpgFile.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    /**
     * 把多个文件打包为一个表单
     */
    private static MultipartBody filesToMultipartBody(
            List<File> files, FileUploadObserver<UploadFileResult> multipartBodyUpload) {
        // Each file becomes its own part under the repeated field name files, with its own request
        // body tied to the same observer.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            UploadFileRequestBody fileRequestBody =
                    new UploadFileRequestBody(file, multipartBodyUpload);
            builder.addFormDataPart("files", file.getName(), fileRequestBody);
        }
        builder.setType(MultipartBody.FORM);
        // OkHttp's build throws IllegalStateException when no part was added, so an empty list
        // fails synchronously in upLoadFiles instead of reaching the observer.
        return builder.build();
    }


    /**
     * 单文件
     *
     * @param jpgFile                    文件
     * @param multipartBodyUploadObserve 上传监听器
     */
    public void upLoadFile(File jpgFile, FileUploadObserver<UploadFileResult> multipartBodyUploadObserve) {
        UploadFileRequestBody fileRequestBody =
                new UploadFileRequestBody(jpgFile, multipartBodyUploadObserve);

        // Subscribing here starts the upload immediately, and the method returns before the reply
        // arrives.
        uploadFileHub.OfficeFile(fileToMultipartBody(jpgFile, fileRequestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(multipartBodyUploadObserve);
    }

    /**
     * 多文件
     *
     * @param files                      多个文件
     * @param multipartBodyUploadObserve 上传监听器
     */
    public void upLoadFiles(List<File> files, FileUploadObserver<UploadFileResult> multipartBodyUploadObserve) {
        uploadFileHub.OfficeFile(filesToMultipartBody(files, multipartBodyUploadObserve))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(multipartBodyUploadObserve);
    }

}
