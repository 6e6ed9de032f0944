/*
 * Fetches a script from the URL in src and runs it in the JS runtime. setAttribute with
 * "data-src", or setSrc, stores the URL, and loadScript does nothing while it is empty; otherwise
 * it sends an asynchronous GET. Both network callbacks post their work to the main thread through
 * mHandler. There, a 2xx or 304 response runs the body and sends a load event with this wrapper's
 * id, while other codes or a network failure raise a ScriptLoadException on the runtime.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.exception.ScriptLoadException;
import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkCallback;
import com.baidu.atomlibrary.network.AtomNetworkResponse;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.InputStreamUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.io.IOException;

public class ScriptWrapper extends Wrapper {
    static String TAG = ScriptWrapper.class.getSimpleName();
    private String src = null;
    /**
     * Bound to the main looper, so each runnable posted from the network callbacks runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    static String LOAD_EVENT = "load";

    @MethodInject("loadScript")
    public void loadScript() {

        if (TextUtils.isEmpty(src)) {
            return ;
        }

        AtomNetwork.requestAsync("GET", src, null, null, null, null, new AtomNetworkCallback() {
            @Override
            public void onFailure(final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(TAG, e.getMessage());

                        // The runtime may be unbound by the time the runnable runs; then the
                        // failure is only logged.
                        if (getRuntime() != null) {
                            ScriptLoadException exception = new ScriptLoadException(src);
                            ((AtomVM) getRuntime()).throwException(exception);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final AtomNetworkResponse response) throws IOException {
                // The body is read on the callback thread before posting, so only the finished
                // string goes to the main thread.
                final String body = InputStreamUtil.inputStream2String(response.data);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 200, 204 and 304 all run the body, while 404 raises an
                        // exception carrying the status code.
                        if ((response.code >= 200 && response.code < 300) || response.code == 304) {
                            if (getRuntime() != null) {
                                ((AtomVM) getRuntime()).getJsRuntimeManager().execJs(body,src);
                                getRuntime().onEvent(getId(), LOAD_EVENT, null);
                            }
                        } else {
                            if (getRuntime() != null) {
                                ScriptLoadException exception = new ScriptLoadException(src, response.code);
                                LogUtils.e(TAG, exception.toString());
                                ((AtomVM) getRuntime()).throwException(exception);
                            }
                        }
                    }
                });
            }
        });
    }

    @MethodInject("setAttribute")
    public void setAttribute(String key, String value) throws AttributeValueException {

        // Keys other than "data-src" are ignored.
        if (key.equals("data-src")) {
            setSrc(value);
        }
    }

    @MethodInject("data-src")
    public void setSrc(String url) {
        src = url;
    }
}
