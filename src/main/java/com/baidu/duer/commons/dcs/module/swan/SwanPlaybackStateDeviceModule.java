/*
 * Turns a playback-state JSON string with "header" and "payload" objects into a ClientContext that
 * clientContext reports. The presence of a token picks between the full payload and the
 * activity-only payload. Directives are accepted and ignored, and no payload classes are
 * registered.
 */
package com.baidu.duer.commons.dcs.module.swan;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwanPlaybackStateDeviceModule extends BaseDeviceModule implements ClientContextSupport {
    /**
     * Null means no playback state is reported.
     */
    @Nullable
    private ClientContext mClientContext;

    public SwanPlaybackStateDeviceModule(IMessageSender messageSender) {
        super(SwanPlaybackStateConstants.NAMESPACE_SWAN_VIDEO, messageSender);
    }


    @Override
    public void release() {

    }

    @Override
    public ClientContext clientContext() {
        return this.mClientContext;
    }

    /**
     * 解析播放状态JSON（header + payload）并生成mClientContext，空串时清空
     *
     * @param clientContext
     */
    @Override
    public void setClientContext(String clientContext) {
        Log.d("DSS", " createPlaybackStateContext -> " + clientContext);
        // Null or empty input clears the state, so nothing is reported until a new state is set.
        if (TextUtils.isEmpty(clientContext)) {
            mClientContext = null;
            Log.d("DSS", " createPlaybackStateContext -> mClientContext = null");
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(clientContext);
            JSONObject header = jsonObject.optJSONObject("header");
            // A missing header or payload object returns without changing mClientContext, so the
            // previous state stays reported.
            if (null == header) {
                return;
            }
            JSONObject payload = jsonObject.optJSONObject("payload");
            if (payload == null) {
                return;
            }
            Header stateHeader = new Header(header.optString("namespace", ""), header.optString("name", ""));
            String token = payload.optString("token");
            // Missing fields default to playerActivity "STOPPED", offset 0, full screen false, and
            // "" for token and resourceId.
            String playerActivity = payload.optString("playerActivity", "STOPPED");
            long offsetInMilliseconds = payload.optLong("offsetInMilliseconds");
            boolean playerFullScreen = payload.optBoolean("playerFullScreen");
            String resourceId = payload.optString("resourceId");
            Payload statePayload = null;

            // For example,
            // {"header":{...},"payload":{"playerActivity":"PLAYING","offsetInMilliseconds":500}}
            // has no token. It yields only playerActivity PLAYING, and the offset is dropped.
            if (TextUtils.isEmpty(token)) {
                statePayload = new SwanPlaybackStateWithoutTokenPayload(playerActivity);
            } else {
                statePayload = new SwanPlaybackStatePayload(token, resourceId, playerActivity, offsetInMilliseconds, playerFullScreen);
            }

            this.mClientContext = new ClientContext(stateHeader, statePayload);
            Log.d("DSS", " mClientContext -> " + payload.toString());
        } catch (JSONException e) {
            Log.d("DSS", " mClientContext Error -> " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        //nothing
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Returns null rather than an empty map.
        return null;
    }
}
