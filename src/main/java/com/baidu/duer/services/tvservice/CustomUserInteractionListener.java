/*
 * Routes custom-interaction directives: a ClickLink whose url contains the
 * VideoListActivity_ACTION// marker is handled locally by broadcasting a number parsed from the
 * url, while every other directive, including other ClickLinks, goes to the RecognitionCallback.
 * Both paths end by dismissing the assistant window. The exception is a failure to read the
 * ClickLink payload or url, where the error is printed and nothing else happens. The payload-typed
 * callbacks onClickLink and onHandleUnknownUtterance do nothing; all work goes through
 * onDirective.
 */
package com.baidu.duer.services.tvservice;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.devicemodule.custominteraction.CustomUserInteractionDeviceModule;
import com.baidu.duer.dcs.devicemodule.custominteraction.message.ClickLinkPayload;
import com.baidu.duer.dcs.devicemodule.custominteraction.message.HandleUnknownUtterancePayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.utils.TVBroadcastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomUserInteractionListener implements
        CustomUserInteractionDeviceModule.ICustomUserInteractionListener,
        CustomUserInteractionDeviceModule.IDirectiveListener {
    private static final String TAG = Logs.makeLogTag(CustomUserInteractionListener.class.getSimpleName());

    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    public CustomUserInteractionListener(@NonNull final RecognitionCallback callback,
                                         @NonNull AssistantWindow window) {
        mWindow = window;
        mCallback = callback;
    }

    /**
     * 公共处理方法
     * @param directive 指令
     */
    private void commonProcess(Directive directive) {
        // Callback first, then dismissal; used for every directive that is not a marked ClickLink.
        mCallback.results(directive);
        mWindow.dismissWindow();
    }

    /**
     * 跳转到ClickLink
     *
     * @param directive 指令
     */
    private void goToClickLink(Directive directive) {
        // The number is taken from the value after '=' in the second '&'-separated part of the
        // url. For example, "x&id=12" broadcasts 12. Integer.valueOf throws NumberFormatException
        // for a non-numeric value, which is caught and logged here like JSONException.
        try {
            JSONObject payload = directive.jsonObjectDirective.getJSONObject("payload");
            if (payload == null) {
                return;
            }
            if (payload.has("url")) {
                String url = payload.getString("url");
                String[] split = url.split("&");
                if (split.length > 1) {
                    String[] value = split[1].split("=");
                    if (value.length > 1) {
                        TVBroadcastUtils.sendClinkLinkBroadcast(mWindow.getWindowContext(), Integer.valueOf(value[1]));
                    }
                    // Logged at error level for any url with at least one '&', whether or not a
                    // number was broadcast.
                    Log.e("directive", url);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onDirective(Directive directive) {
        Logs.i(TAG, "CUSTOM: directive: " + directive.toString());
        // Matches the directive name exactly; any other name, including different capitalisation,
        // takes the default path.
        switch (directive.getName()) {
            case "ClickLink":
                processClickLink(directive);
                break;
            default:
                commonProcess(directive);
                break;
        }
    }

    /**
     * Protected so a subclass can change ClickLink routing. A url containing the marker is never
     * reported to the callback, and the window closes even when goToClickLink finds no number to
     * broadcast. A missing payload or url skips both the callback and the dismissal.
     */
    protected void processClickLink(Directive directive) {
        JSONObject jsonObject = directive.jsonObjectDirective;
        try {
            JSONObject payload = jsonObject.getJSONObject("payload");
            String url = payload.getString("url");
            if (url.contains("VideoListActivity_ACTION//")) {
                goToClickLink(directive);
                mWindow.dismissWindow();
            } else  {
                commonProcess(directive);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; ClickLink is handled through onDirective.
     */
    @Override
    public void onClickLink(ClickLinkPayload payload) {

    }

    @Override
    public void onHandleUnknownUtterance(HandleUnknownUtterancePayload payload) {

    }
}
