/*
 * Carries out TV navigation directives by name. GotoPage, GotoItem, NextPage and PreviousPage are
 * turned into TVBroadcastUtils broadcasts on the window's context, but only while UI handling is
 * enabled. Every directive then goes through commonProcess, which reports it to the
 * RecognitionCallback and closes the assistant window.
 */
package com.baidu.duer.services.tvservice;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.utils.TVBroadcastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TVSystemControlListener implements TVDeviceModule.Listener {

    private static final String TAG = Logs.makeLogTag(TVSystemControlListener.class.getSimpleName());


    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Starts true; when set false, navigation directives still reach the callback and close the
     * window but send no broadcast.
     */
    private boolean mIsHandleUi = true;

    public TVSystemControlListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mWindow = window;
        mCallback = callback;
    }

    private void commonProcess(Directive directive) {
        mCallback.results(directive);
        mWindow.dismissWindow();
    }


    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        String name = directive.getName();
        // A String switch dereferences its value, so a directive without a name throws
        // NullPointerException here; Exit, Back and unknown names get only the common processing.
        switch (name) {
            case "GotoPage":
                if (mIsHandleUi) {
                    goToPage(directive);
                }
                commonProcess(directive);
                break;
            case "GotoItem":
                if (mIsHandleUi) {
                    goToItem(directive);
                }
                commonProcess(directive);
                break;
            case "NextPage":
                if (mIsHandleUi) {
                    TVBroadcastUtils.sendNextPageBroadcast(mWindow.getWindowContext());
                }
                commonProcess(directive);
                break;
            case "PreviousPage":
                if (mIsHandleUi) {
                    TVBroadcastUtils.sendPrePageBroadcast(mWindow.getWindowContext());
                }
                commonProcess(directive);
                break;
            case "Exit":
                commonProcess(directive);
                break;
            case "Back":
                commonProcess(directive);
                break;
            default:
                commonProcess(directive);
                break;
        }
    }

    /**
     * 跳转指定顺序
     *
     * @param directive
     */
    private void goToItem(Directive directive) {
        try {
            // getJSONObject throws JSONException when the payload is absent, and the catch below
            // logs it. Any exception also skips the later steps, so a bad url prevents the row and
            // column broadcast.
            JSONObject payload = directive.jsonObjectDirective.getJSONObject("payload");
            if (null == payload) {
                return;
            }
            // The three key groups are checked independently, so one payload can send up to three
            // broadcasts.
            if (payload.has("index")) {
                int index = payload.getInt("index");
                TVBroadcastUtils.sendGotoItemBroadcast(mWindow.getWindowContext(), index);
            }
            if (payload.has("url")) {
                String url = payload.getString("url");
                // Only the second &-separated segment is read, and its text after the first = is
                // taken whatever the key is: list?a=1&pos=7 gives pos=7 and then 7. A missing = or
                // a non-number throws an exception, which is caught.
                String[] urlParts = url.split("&");
                if (urlParts.length > 1) {
                    String urlIndex = urlParts[1].split("=")[1];

                    TVBroadcastUtils.sendGotoItemBroadcast(mWindow.getWindowContext(), Integer.valueOf(urlIndex));
                    Log.e("directive", url);
                }
            }
            if (payload.has("colIndex") && payload.has("rowIndex")) {
                int colIndex = payload.getInt("colIndex");
                int rowIndex = payload.getInt("rowIndex");
                // Both grid keys are required, and the broadcast takes row before column, the
                // reverse of the read order.
                TVBroadcastUtils.sendRowColumnBroadcast(mWindow.getWindowContext(), rowIndex, colIndex);

            }

        } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, e.toString());
        }
    }

    private void goToPage(Directive directive) {
        try {
            JSONObject payload = directive.jsonObjectDirective.getJSONObject("payload");
            if (null == payload) {
                return;
            }
            // A payload without value sends nothing; a value that is not an int throws
            // JSONException, which is logged.
            if (payload.has("value")) {
                int value = payload.getInt("value");
                Log.e("directive", value + "gotoPage");
                TVBroadcastUtils.sendGotoPageBroadcast(mWindow.getWindowContext(), value);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * 是否处理ui
     * @param isHandleUi
     */
    public void isHandleUi(boolean isHandleUi) {
        mIsHandleUi = isHandleUi;
    }
}
