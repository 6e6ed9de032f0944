/*
 * Runs HTTP requests with HttpURLConnection and reports each outcome to a Callback through
 * RunOnUiResponse. postAsyncExecute checks connectivity first and then hands the work to a
 * background executor. httpSyncExecute marks a start time in a per-URL statistics map and makes
 * one attempt through getRetryWithDelay and connect. It then updates the success and failure
 * counts and the average delay, and turns the body into the requested type. customCode settles the
 * final code and message and picks the error or success callback. The single instance from
 * getInstance shares the statistics map across all callers, guarded by the map's own monitor.
 */
package com.baidu.duer.urlconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.json.JsonUtil;
import com.baidu.duer.libs.promise.Task;
import com.baidu.duer.urlconnection.bean.ConnectStatus;
import com.baidu.duer.common.http.bean.ResponseEntity;
import com.baidu.duer.common.http.bean.RestMessage;
import com.baidu.duer.urlconnection.exception.BaseError;
import com.baidu.duer.urlconnection.exception.NullResponseException;
import com.baidu.duer.urlconnection.helper.RunOnUiResponse;
import com.baidu.duer.common.http.request.HttpRequest;
import com.baidu.duer.urlconnection.response.Callback;
import com.baidu.duer.urlconnection.response.HttpResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class HttpConnector {
    public static boolean isSyncDeviceTime;
    private final Logger       LOGGER            = Logger.getLogger("HttpConnector");
    private              String token             = "";
    /**
     * Per-URL statistics keyed by the URL text. Inside this class every read and write holds this
     * map's lock.
     */
    private HashMap<String, ConnectStatus> connectStatusHashMap = new HashMap<String, ConnectStatus>();
    /**
     * The entry last touched by connectStart. It is reset to null first, so a URL that fails to
     * parse leaves it null.
     */
    private ConnectStatus      mConnectStatus    = new ConnectStatus();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpConnector  httpConnector;

    /**
     * 同步执行请求，结果通过回调返回
     *
     * @param request request
     * @param type    type:返回数据类型
     * @param async   同步，异步请求
     * @return 结果
     */
    protected HttpResponse httpSyncExecute(HttpRequest request, Type type, Callback callback, boolean async) {

        if (!HttpConnector.isSyncDeviceTime) {
            request.getUrl().contains("https");
        }

        // If the attempt throws, connectFinish is skipped, so that failure is not counted in the
        // statistics. The catch reports BaseError.EXCEPTION with the exception text and returns
        // null.
        try {
            // 统计请求时间
            connectStart(request);
            // network request
            HttpResponse response = getRetryWithDelay(request);
            // 统计请求时间
            connectFinish(request, response);
            // A null response is reported as NullResponseException with OBJECT_NULL, and null is
            // returned.
            if (response == null) {
                //返回数据为空
                RunOnUiResponse.runOnUiThread(callback, new NullResponseException(BaseError.OBJECT_NULL,"返回对象为空"), null, async, request.getUrl());
                return null;
            } else {
                // The body is deserialized only when both data and a target type exist. Otherwise
                // callers get only the raw data and strJson.
                if (response.getData() != null && type != null) {
                    response.setObj(JsonUtil.toObject(response.getData(), type));
                }
                customCode(response, callback, async, request);
            }
            return response;
        } catch (Exception e) {
            RunOnUiResponse.runOnUiThread(callback, new BaseError(BaseError.EXCEPTION,e.toString()), null, async, request.getUrl());
            LOGGER.info("--Exception--->" + e);
            return null;
        }
    }

    /**
     * Makes a single attempt. A successful response returns at once. Otherwise the calling thread
     * sleeps 2000 ms and then rethrows the caught exception or returns the unsuccessful response,
     * so every failure costs at least two seconds.
     */
    private HttpResponse getRetryWithDelay(HttpRequest request) throws Exception {
        Exception exception = null;
        HttpResponse response = null;
        try {
            // network request
            response = connect(request);
            if (response != null && response.isSuccess()) {
                return response;
            }
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }

        SystemClock.sleep(2000);

        if (exception != null) {
            throw exception;
        }
        return response;
    }

    /**
     * Code and message are settled in two steps. A ResponseEntity object sets them first, then a
     * RestMessage parsed from the same body overrides them when its errorCode is nonzero. For
     * example, HTTP 200 with errorCode 1001 ends with code 1001 and the user message, and
     * isSuccess is then tested on that code.
     */
    private void customCode(HttpResponse httpResponse, Callback callback, boolean async, HttpRequest request) {
        if (httpResponse.getObj() instanceof ResponseEntity) {
            ResponseEntity responseEntity = (ResponseEntity) httpResponse.getObj();
            httpResponse.setCode(responseEntity.getCode());
            httpResponse.setMessage(responseEntity.getMessage());
        }
        RestMessage restMessage = JsonUtil.toObject(httpResponse.getData(), RestMessage.class);
        if (restMessage != null && restMessage.getErrorCode() != 0) {
            int    errorcode = restMessage.getErrorCode();
            String usermessage    = restMessage.getUserMessage();
            httpResponse.setCode(errorcode);
            httpResponse.setMessage(usermessage);
        }
        //请求失败
        if (!httpResponse.isSuccess()) {
            // The error branch wraps the final code and message in a BaseError, while the success
            // branch passes the whole response.
            RunOnUiResponse.runOnUiThread(callback, new BaseError(httpResponse.getCode(), httpResponse.getMessage()), null, async, request.getUrl());
        } else {
            //发送成功
            RunOnUiResponse.runOnUiThread(callback, null, httpResponse, async, request.getUrl());
        }
    }

    public static HttpConnector getInstance (){

        // Double-checked locking: the lock is taken only while the instance is still unset, and
        // the second check stops two threads from each creating one.
        if (httpConnector == null) {
            synchronized (HttpConnector.class) {
                if (httpConnector == null) {
                    httpConnector = new HttpConnector();
                }
            }
        }
        return httpConnector;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private HttpConnector(){

    }

    /**
     * With no type given, the callback's type is used instead. The request then runs on the
     * calling thread with async false.
     */
    protected HttpResponse httpSyncExecute(HttpRequest request, Type type, Callback callback) {
        //未传type时使用callback的type
        if(type==null&&callback!=null){
            type=callback.type;
        }
        return httpSyncExecute(request, type, callback, false);
    }

    public void postAsyncExecute(HttpRequest request, Callback callback) {
        // With no connected network the callback gets a network error at once and no task is
        // queued.
        if (!isNetworkConnected()) {
            LOGGER.info("==========>网络异常");
            RunOnUiResponse.runOnUiThread(callback, new BaseError(BaseError.EXCEPTION, "网络异常"), null, true, request.getUrl());
            return;
        }
        try {
            // The request runs on the background executor with async true, using the callback's
            // type, or null when there is no callback.
            Task.BACKGROUND_EXECUTOR.execute(new RestApiRunnable(request.getUrl()) {
                @Override
                public void run() {
                    httpSyncExecute(request, callback==null?null:callback.type, callback, true);
                }
            });
        } catch (Exception e) {
            // If the executor throws on submit, the callback gets a thread-pool error instead.
            LOGGER.info("====runnables=========>"+e);
            RunOnUiResponse.runOnUiThread(callback, new BaseError(BaseError.EXCEPTION, "线程池异常"),null,true,request.getUrl());
        }
    }

    /**
     * 请求前判断网络是否链接
     */
    private boolean isNetworkConnected() {
        // Any exception while getting the service or network info gives false. Only the CONNECTED
        // state counts as online.
        boolean netState = false;
        try {
            ConnectivityManager con = (ConnectivityManager) SystemServiceManager.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = con.getActiveNetworkInfo();
            if (network != null && network.getState() == NetworkInfo.State.CONNECTED) {
                netState = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netState;
    }

    protected HttpResponse connect(HttpRequest request) throws Exception {
        HttpURLConnection connection = null;
        try {
            // A literal plus after "phone=" is percent-encoded so the server does not decode it as
            // a space in the query.
            String urlStr = request.getUrl().replace("phone=+", "phone=%2B");
            boolean hasData = request.hasData();
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            connection.setRequestMethod(request.getMethod());
            // Ten-second limits apply to connecting and to each read. A timeout throws out of this
            // method.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            //设置请求头
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            // connect and write
            connection.setDoInput(true);
            // Output is enabled only when there is a body. Errors while writing the body are
            // printed and swallowed, so the status is still read afterwards.
            connection.setDoOutput(hasData);
            if (hasData) {
                OutputStream out = null;
                WritableByteChannel channel = null;
                try {
                    out = new BufferedOutputStream(connection.getOutputStream());
                    channel = Channels.newChannel(out);
                    channel.write(request.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The buffered stream is flushed and closed before the channel that wraps it
                    // is closed.
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (channel != null) {
                        try {
                            channel.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            connection.connect();
            // read
            HttpResponse result = new HttpResponse<>();
            result.setCode(connection.getResponseCode());
            result.setMessage(connection.getResponseMessage());
            LOGGER.info("-Code--->"+result.getCode()+"--message-->"+result.getMessage());
            // A successful status reads the input stream and any other reads the error stream, so
            // server error bodies still reach data and strJson.
            InputStream  in = result.isSuccess()?connection.getInputStream():connection.getErrorStream();
            BufferedInputStream inInput = new BufferedInputStream(in);
            // Reads in 8 KB chunks until read returns -1, collecting the whole body in memory.
            byte[]     b            = new byte[8192];
            ByteArrayOutputStream bOutput      = new ByteArrayOutputStream();
            int read;
            while ((read = inInput.read(b)) > -1){
                bOutput.write(b,0,read);
            }
            bOutput.flush();
            ByteBuffer byteBuffer = ByteBuffer.wrap(bOutput.toByteArray());
            bOutput.close();
            in.close();
            inInput.close();
            // Decoded as UTF-8 whatever the response headers say. Both the raw ByteBuffer and the
            // string are kept.
            String strJson = new String(byteBuffer.array(),Charset.forName("UTF-8"));
            result.setData(byteBuffer);
            result.setStrJson(strJson);
            return result;
        } finally {
            // disconnect runs after success and after any exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void connectStart(HttpRequest request) {
        URI uri  = null;
        try {
            mConnectStatus = null;
            // The key is URI.toString(), which is the URL text as given. A URL that does not parse
            // is only printed and gets no entry.
            uri = new URI(request.getUrl());
            String path = uri.toString();
            LOGGER.info("handleUrlStats##connectStart, uri=" + uri);
            synchronized (connectStatusHashMap) {
                ConnectStatus connectStatus = connectStatusHashMap.get(path);
                // An existing entry keeps its counts and only gets a new startTime. An unknown URL
                // gets a fresh entry.
                if (connectStatus != null) {
                    connectStatus.startTime = System.currentTimeMillis();
                    connectStatusHashMap.put(path, connectStatus);
                } else {
                    connectStatus = new ConnectStatus();
                    connectStatus.url = path;
                    connectStatus.startTime = System.currentTimeMillis();
                    connectStatusHashMap.put(path, connectStatus);
                }
                mConnectStatus = connectStatus;
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void connectFinish(HttpRequest request, HttpResponse response) {
        URI uri = null;
        try {
            uri = new URI(request.getUrl());
            String path = uri.toString();
            synchronized (connectStatusHashMap) {
                ConnectStatus connectStatus = connectStatusHashMap.get(path);
                // No entry, as after a URL that failed to parse, means nothing is recorded.
                if (connectStatus != null) {
                    connectStatus.finishTime = System.currentTimeMillis();
                    // Only HTTP 200 counts as a success here. Any other code, or a null response,
                    // counts as a failure.
                    if (response != null && response.getCode() == HttpURLConnection.HTTP_OK) {
                        connectStatus.successCount++;
                    } else {
                        connectStatus.failCount++;
                    }
                    long  currentTime      = connectStatus.finishTime - connectStatus.startTime;
                    // Running average over all requests for this URL, using integer division. For
                    // example, an average of 100 ms after one request, plus this request at 200
                    // ms, gives a count of 2 and (100*1+200)/2 = 150.
                    long currentDelayTime = (connectStatus.averageDelayTime * (connectStatus.successCount + connectStatus.failCount - 1) + currentTime) / (connectStatus.successCount + connectStatus.failCount);
                    connectStatus.averageDelayTime = currentDelayTime;
                    LOGGER.info("handleUrlStats##connectFinish," + connectStatus.toString() + ", path=" + path);
                    connectStatusHashMap.put(path, connectStatus);
                }
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void clearConnectStatusHashMap() {
        // Drops every per-URL statistic under the same lock the updates use.
        synchronized (connectStatusHashMap) {
            if (connectStatusHashMap != null) {
                connectStatusHashMap.clear();
            }
        }
    }

    /**
     * Returns the live map, not a copy. This class changes it only while holding the map's
     * monitor.
     */
    public HashMap<String, ConnectStatus> getConnectStatusHashMap (){
        return connectStatusHashMap;
    }
}
