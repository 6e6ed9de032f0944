/*
 * Forwards each IDcsAdapter call to an inner adapter that setAdapter can swap or clear, logging
 * most calls with a tag built from that adapter's hash code. When no adapter is set, each call is
 * logged where it logs and then silently dropped, so callers never need a null check.
 */
package com.baidu.duer.botmasersdk;

import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONObject;

public class DcsAdapterWrapper implements IDcsAdapter {

    private IDcsAdapter mAdapter;
    /**
     * Log prefix such as DcsAdapter(12345), or DcsAdapter(null) when no adapter is set; rebuilt on
     * each setAdapter call.
     */
    private String mAdapterHashCode;

    DcsAdapterWrapper(IDcsAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void clientDied(String packageName) {
        Log.d("clientDied packageName " + packageName);
        if (mAdapter != null) {
            mAdapter.clientDied(packageName);
        }
    }

    @Override
    public void listen() {
        Log.i(mAdapterHashCode + " listen");
        if (mAdapter != null) {
            mAdapter.listen();
        }
    }

    @Override
    public void onServiceConnected(String packageName) {
        Log.i(mAdapterHashCode + " onServiceConnected :" + packageName);
        if (mAdapter != null) {
            mAdapter.onServiceConnected(packageName);
        }
    }

    @Override
    public void sendBotAppStates(String payloads) {
        Log.i(mAdapterHashCode + " sendBotAppStates: " + payloads);
        if (mAdapter != null) {
            mAdapter.sendBotAppStates(payloads);
        }
    }

    @Override
    public void sendEvent(String payloads) {
        // Unlike the other forwarding methods this one does not log, so its payloads never reach
        // the log.
        if (mAdapter != null) {
            mAdapter.sendEvent(payloads);
        }
    }

    @Override
    public void sendEventWithClientContext(String namespace, String name, String payloads) {
        Log.i(mAdapterHashCode + " sendEventWithClientContext: " + namespace);
        if (mAdapter != null) {
            mAdapter.sendEventWithClientContext(namespace, name, payloads);
        }
    }

    @Override
    public void sendPrivateEvent(String privateEvent,String url, String token,boolean withCallback) {
        Log.i(mAdapterHashCode + " sendPrivateEvent: " + privateEvent);
        if(mAdapter!= null){
            mAdapter.sendPrivateEvent(privateEvent,url,token,withCallback);
        }
    }

    /**
     * Package-private, so only code in this package can replace the adapter; passing null turns
     * every later call into a no-op.
     */
    void setAdapter(IDcsAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapterHashCode = String.valueOf(mAdapter.hashCode());
        } else {
            mAdapterHashCode = null;
        }
        mAdapterHashCode = "DcsAdapter(" + mAdapterHashCode + ")";
        Log.i("setAdapter:" + mAdapterHashCode);
    }

    @Override
    public void speak(String text) {

        Log.i(mAdapterHashCode + " speak " + text);
        if (mAdapter != null) {
            mAdapter.speak(text);
        }
    }

    @Override
    public void updateClientContext(String payloads) {
        Log.i(mAdapterHashCode + " updateClientContext :" + payloads);

        if (mAdapter != null) {
            mAdapter.updateClientContext(payloads);
        }

    }

    @Override
    @Deprecated
    public void updateClientContext(String namespace, String payLoadskey,
                                    JSONObject payLoadsValue) {
        Log.i(mAdapterHashCode +
                " updateClientContext: " + namespace + " , " + payLoadskey + " , " + payLoadsValue);
        if (mAdapter != null) {
            mAdapter.updateClientContext(namespace, payLoadskey, payLoadsValue);
        }
    }

    @Override
    public void updateClientContext(String namespace, String name, String payloads) {
        Log.i(mAdapterHashCode +
                " updateClientContext: " + namespace + " , " + name + " , " + payloads);
        if (mAdapter != null) {
            mAdapter.updateClientContext(namespace, name, payloads);
        }
    }
}
