/*
 * Serves devtools protocol calls from a debugging peer, each marked with the runtime-kept
 * ChromeDevtoolsMethod annotation and taking the peer plus its JSON params. The network call
 * switches network event reporting on or off. The command and response calls look up the
 * DebugServerProxy by the peer's channel id and pass the "result" string to that proxy's
 * DebugBridge. Refresh and reload broadcast an intent carrying that proxy's id, while enable,
 * disable and setLogLevel do nothing.
 */
package com.baidu.atomlibrary.devtools.inspector.protocol.module;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.atomlibrary.devtools.debug.DebugBridge;
import com.baidu.atomlibrary.devtools.debug.DebugServerProxy;
import com.baidu.atomlibrary.devtools.inspector.jsonrpc.JsonRpcPeer;
import com.baidu.atomlibrary.devtools.inspector.network.NetworkEventReporterImpl;
import com.baidu.atomlibrary.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.baidu.atomlibrary.devtools.inspector.protocol.ChromeDevtoolsMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class AtomDebug implements ChromeDevtoolsDomain {

    /**
     * Used only to send broadcasts; when null, refresh and reload log and then do nothing.
     */
    private Context mContext;

    @SuppressWarnings("unused")
    private static final String TAG = "AtomDebug";

    public AtomDebug(Context context){
        mContext = context;
    }

    @ChromeDevtoolsMethod
    public void enable(JsonRpcPeer peer, JSONObject params){
    }

    @ChromeDevtoolsMethod
    public void network(JsonRpcPeer peer, JSONObject params){
        try {
            // getBoolean throws JSONException when "enable" is missing or not a boolean; the trace
            // is printed and the reporting state stays as it was.
            NetworkEventReporterImpl.setEnabled(params.getBoolean("enable"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ChromeDevtoolsMethod
    public void disable(JsonRpcPeer peer, JSONObject params){
    }

    @ChromeDevtoolsMethod
    public void commandWrite(JsonRpcPeer peer, JSONObject params){
        // Null params skip the forward; a missing "result" key reaches the bridge as an empty
        // string through optString.
        if(params != null){
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            // The cast holds only if the proxy for this channel was built with a DebugBridge as
            // its JS bridge.
            DebugBridge bridge = (DebugBridge) proxy.getJsBridge();
            bridge.commandWrite(params.optString("result"));
        }
    }

    // 后台返回的initFramework信息
    @ChromeDevtoolsMethod
    public void responseInitJsFramework(JsonRpcPeer peer, JSONObject params) {
        if (params != null) {
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            DebugBridge bridge = (DebugBridge) proxy.getJsBridge();
            // Same lookup as commandWrite; only the bridge callback that receives the result
            // differs.
            bridge.onInitFrameworkResponsed(params.optString("result"));
        }
    }

    // 后台返回的execJS信息
    @ChromeDevtoolsMethod
    public void responseExecJs(JsonRpcPeer peer, JSONObject params) {
        if (params != null) {
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            DebugBridge bridge = (DebugBridge) proxy.getJsBridge();
            bridge.onExecJsResponsed(params.optString("result"));
        }
    }

    // 后台返回的消息信息
    @ChromeDevtoolsMethod
    public void responseGetConsumeQueue(JsonRpcPeer peer, JSONObject params) {
        if (params != null) {
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            DebugBridge bridge = (DebugBridge) proxy.getJsBridge();
            bridge.onGetConsumeQueueResponsed(params.optString("result"));
        }
    }

    @ChromeDevtoolsMethod
    public void refresh(JsonRpcPeer peer, JSONObject params){
        Log.d("AtomDebug","refresh");
        if(mContext != null) {
            // Refresh and reload differ only in this action string; receivers pick the instance
            // from the "id" extra.
            Intent intent = new Intent("DEBUG_INSTANCE_REFRESH");
            //id 从channel中取
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            // The id comes from the proxy bound to this peer's channel, so receivers can target
            // the instance tied to this connection.
            intent.putExtra("id", proxy.getId());
            mContext.sendBroadcast(intent);
        }
    }

    @ChromeDevtoolsMethod
    public void reload(JsonRpcPeer peer, JSONObject params){
        Log.d("AtomDebug","reload");
        if(mContext != null) {
            Intent intent = new Intent("INSTANCE_RELOAD");
            //id 从channel中取
            DebugServerProxy proxy = DebugServerProxy.getDebugServerProxy(peer.getChannleId());
            intent.putExtra("id", proxy.getId());
            mContext.sendBroadcast(intent);
        }
    }

    @ChromeDevtoolsMethod
    public void setLogLevel(JsonRpcPeer peer, JSONObject params){
    }

}
