/*
 * Executes HTTP requests over HttpURLConnection, hands each outcome to RunOnUiResponse and keeps
 * per-URL connection statistics. httpSyncExecute drives the sequence: connectStart stamps a start
 * time in the shared map, getRetryWithDelay makes one connect attempt, and connectFinish updates
 * the counts and the running average delay. The body is then converted to the requested type, and
 * customCode picks the error or success callback. postAsyncExecute runs the same sequence on
 * TaskScheduler.EXECUTOR, and this class only touches the statistics map while synchronized on it.
 */
package com.baidu.duer.common.http;

import android.os.SystemClock;

import com.baidu.duer.common.http.bean.ConnectStatus;
import com.baidu.duer.common.http.bean.ResponseEntity;
import com.baidu.duer.common.http.bean.RestMessage;
import com.baidu.duer.common.http.exception.BaseError;
import com.baidu.duer.common.http.exception.NullResponseException;
import com.baidu.duer.common.http.helper.RunOnUiResponse;
import com.baidu.duer.common.http.request.HttpRequest;
import com.baidu.duer.common.http.response.Callback;
import com.baidu.duer.common.http.response.HttpResponse;
import com.baidu.duer.common.json.JsonUtil;
import com.baidu.duer.common.scheduler.TaskScheduler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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

    public static boolean isSyncDeviceTime = false;
    private final Logger sLogger = Logger.getLogger(HttpConnector.class
            .getSimpleName());
    /**
     * Per-URL statistics keyed by the request URL as normalized by URI.toString; entries persist
     * across requests until clearConnectStatusHashMap.
     */
    private final HashMap<String, ConnectStatus> connectStatusHashMap = new HashMap<String, ConnectStatus>();
    /**
     * Entry from the most recent connectStart, or null when that URL failed to parse as a URI.
     */
    private ConnectStatus mConnectStatus = new ConnectStatus();
    private static volatile HttpConnector httpConnector;

    private HttpConnector() {
    }


    /**
     * Updates only an entry that connectStart created. A null response or any status other than
     * 200 counts as a failure, and an unparsable URL is only printed.
     */
    private void connectFinish(HttpRequest httpRequest, HttpResponse<?> httpResponse) {
        try {
            URI uri = new URI(httpRequest.getUrl());
            String path = uri.toString();
            synchronized (connectStatusHashMap) {
                ConnectStatus connectStatus = connectStatusHashMap.get(path);
                if (connectStatus != null) {
                    connectStatus.finishTime = System.currentTimeMillis();
                    if (httpResponse != null
                            && httpResponse.getCode() == HttpURLConnection.HTTP_OK)
                        connectStatus.successCount++;
                    else
                        connectStatus.failCount++;

                    // 更新域名平均耗时
                    long usedTime = connectStatus.finishTime
                            - connectStatus.startTime;
                    // Running mean over all finished attempts: with average 100 after two
                    // successes and no failures, a new success taking 160 ms makes the total 3 and
                    // the average (100*2+160)/3 = 120.
                    connectStatus.averageDelayTime = ((connectStatus.averageDelayTime
                            * (connectStatus.successCount + connectStatus.failCount - 1) + usedTime) / (connectStatus.successCount + connectStatus.failCount));
                    sLogger.info("handleUrlStats##connectFinish,"
                            + connectStatus.toString() + ", path=" + path);
                    // 存起来
                    connectStatusHashMap.put(path, connectStatus);
                }
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the entry on the first use of a URL and restamps startTime on every call, so
     * overlapping requests to one URL share an entry and keep the later start time.
     */
    private void connectStart(HttpRequest httpRequest) {
        try {
            mConnectStatus = null;
            URI uri = new URI(httpRequest.getUrl());
            String path = uri.toString();
            sLogger.info("handleUrlStats##connectStart, uri=" + uri);
            synchronized (connectStatusHashMap) {
                // 从hashmap里面取会话状态
                ConnectStatus connectStatus = connectStatusHashMap.get(path);
                // 不存在则新建新的会话状态，并存入hashmap
                if (connectStatus == null) {
                    connectStatus = new ConnectStatus();
                    connectStatus.url = path;
                }
                // 开始计时
                connectStatus.startTime = System.currentTimeMillis();
                connectStatusHashMap.put(path, connectStatus);
                mConnectStatus = connectStatus;
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs after body conversion. The code is overridden in order: a ResponseEntity code replaces
     * the HTTP status, and a nonzero RestMessage errorCode parsed from the raw body replaces both.
     * isSuccess on the final code decides whether the callback gets a BaseError or the response.
     */
    private void customCode(HttpResponse<?> httpResponse, Callback<?> callback, boolean asyncRequest, HttpRequest httpRequest) {
        if (httpResponse.getObj() instanceof ResponseEntity) {
            ResponseEntity obj = (ResponseEntity) httpResponse.getObj();
            httpResponse.setCode(obj.getCode());
            httpResponse.setMessage(obj.getMessage());
        }

        RestMessage restMessage = JsonUtil.toObject(httpResponse.getData(), RestMessage.class);
        if (restMessage != null && restMessage.getErrorCode() != 0) {
            httpResponse.setCode(restMessage.getErrorCode());
            httpResponse.setMessage(restMessage.getUserMessage());
        }

        if (!httpResponse.isSuccess()) {
            RunOnUiResponse.runOnUiThread(callback, new BaseError(httpResponse.getCode(), httpResponse.getMessage()), null, asyncRequest, httpRequest.getUrl());
            return;
        }

        RunOnUiResponse.runOnUiThread(callback, null, httpResponse, asyncRequest, httpRequest.getUrl());
    }


    /**
     * Lazily created singleton; the volatile field and the second null check under the class lock
     * make concurrent first calls share one instance.
     */
    public static HttpConnector getInstance() {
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
     * Makes a single connect attempt. A successful response returns at once. A failed response or
     * an exception first sleeps 2000 ms on the calling thread, then the response is returned or
     * the exception rethrown.
     */
    private HttpResponse<?> getRetryWithDelay(HttpRequest request) throws Exception {
        HttpResponse<?> httpResponse = null;
        Exception exception = null;
        try {
            httpResponse = connect(request);
            if (httpResponse != null && httpResponse.isSuccess()) {
                return httpResponse;
            }

        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }
        SystemClock.sleep(2000);
        if (exception != null) {
            throw exception;
        }
        return httpResponse;
    }


    public void clearConnectStatusHashMap() {
        synchronized (connectStatusHashMap) {
            connectStatusHashMap.clear();
        }
    }

    /**
     * Opens the connection, writes the optional body and reads the whole response into memory. The
     * connection is disconnected in every case, and any exception not raised while writing the
     * body reaches the caller.
     */
    protected HttpResponse<?> connect(HttpRequest request) throws Exception {
        String urlStr = request.getUrl();
        boolean hasRequestBody = request.hasData();
        HttpURLConnection connection = null;
        WritableByteChannel writeChannel = null;
        InputStream inputStream = null;
        BufferedOutputStream outContent = null;
        String strJson = null;
        HttpResponse<?> httpResp;

        try {
            // Percent-encodes a plus after phone=, because a literal '+' in a query string is
            // commonly decoded as a space.
            urlStr = urlStr.replace("phone=+", "phone=%2B");
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            // addRequestProperty appends, so one header name may be sent with several values.
            for (Map.Entry<String, String> headers : request.getHeaders()
                    .entrySet())
                connection.addRequestProperty(headers.getKey(),
                        headers.getValue());
            connection.setDoInput(true);
            connection.setDoOutput(hasRequestBody);

            // Failures while writing the body are only printed; the request still proceeds,
            // possibly without a complete body.
            if (hasRequestBody) {
                try {
                    outContent = new BufferedOutputStream(
                            connection.getOutputStream());
                    writeChannel = Channels.newChannel(outContent);
                    writeChannel.write(request.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outContent != null) {
                        try {
                            outContent.flush();
                            outContent.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (writeChannel != null) {
                        try {
                            writeChannel.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            connection.connect();

            httpResp = new HttpResponse<Object>();
            httpResp.setCode(connection.getResponseCode());
            httpResp.setMessage(connection.getResponseMessage());
            sLogger.info("-Code--->" + httpResp.getCode() + "--message-->"
                    + httpResp.getMessage());
            // Error statuses are read from the error stream, so their body still reaches
            // customCode for RestMessage parsing.
            if (httpResp.isSuccess()) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            inputStream = new BufferedInputStream(inputStream);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] temp = new byte[8 * 1024];
            int n = 0;
            // Copies the body in 8 KiB chunks until read returns -1; an empty body yields a
            // zero-length buffer and an empty string.
            while (-1 < (n = inputStream.read(temp))) {
                baos.write(temp, 0, n);
            }
            baos.flush();

            ByteBuffer byteBuffer = ByteBuffer.wrap(baos.toByteArray());
            baos.close();
            inputStream.close();
            Charset charset = Charset.forName("UTF-8");
            strJson = new String(byteBuffer.array(), charset);
            httpResp.setData(byteBuffer);
            httpResp.setStrJson(strJson);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return httpResp;
    }


    /**
     * Returns the live map rather than a copy; readers should synchronize on it as this class
     * does.
     */
    public HashMap<String, ConnectStatus> getConnectStatusHashMap() {
        return connectStatusHashMap;
    }

    // 同步
    protected HttpResponse<?> httpSyncExecute(HttpRequest httpRequest, Type type, Callback<?> callback) {
        // An explicit type wins; only when it is null does the callback's type field supply the
        // conversion target.
        return httpSyncExecute(httpRequest, type == null && callback != null ? callback.type : type, callback, false);
    }

    public void postAsyncExecute(final HttpRequest httpRequest, final Callback<?> callback) {
        // The runnable carries the request URL. The request runs with asyncRequest true and uses
        // the callback's type as its conversion target, or no target when the callback is null.
        TaskScheduler.EXECUTOR.execute(new RestApiRunnable(httpRequest.getUrl()) {

            @Override
            public void run() {
                httpSyncExecute(httpRequest, callback == null ? null : callback.type, callback, true);
            }
        });
    }


    protected HttpResponse<?> httpSyncExecute(HttpRequest httpRequest, Type type, Callback<?> callback, boolean asyncRequest) {
        if (!isSyncDeviceTime && httpRequest.getUrl().contains("https")) {
        }
        try {
            connectStart(httpRequest);
            // If the attempt throws, connectFinish is skipped, so that attempt is neither timed
            // nor counted.
            HttpResponse httpResponse = getRetryWithDelay(httpRequest);
            connectFinish(httpRequest, httpResponse);
            // A null response was already counted as a failure above and is reported as a
            // NullResponseException with code -12.
            if (httpResponse == null) {
                RunOnUiResponse.runOnUiThread(callback, new NullResponseException(-12, "返回对象为空"), null, asyncRequest, httpRequest.getUrl());
                return null;
            }
            // Conversion runs only when there is a body and a target type; otherwise no obj is set
            // here.
            if (httpResponse.getData() != null && type != null) {
                Object dataObj = JsonUtil.toObject(httpResponse.getData(), type);
                httpResponse.setObj(dataObj);
            }

            customCode(httpResponse, callback, asyncRequest, httpRequest);

            return httpResponse;
        } catch (Exception e) {
            // Any exception, whether from the attempt, the conversion or the callback dispatch, is
            // reported as a BaseError with code -10 carrying the exception text, and the method
            // returns null.
            RunOnUiResponse.runOnUiThread(callback, new BaseError(-10, e.toString()), null, asyncRequest, httpRequest.getUrl());
            sLogger.info("--Exception--->" + e);
        }
        return null;
    }

}
