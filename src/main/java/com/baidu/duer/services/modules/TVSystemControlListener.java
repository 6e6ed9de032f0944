/*
 * Turns TV system-control directives into paging and item-selection broadcasts sent with the
 * application context. Each directive name then ends in the same dismiss-and-report step. The
 * handleUi flag suppresses only the broadcasts, never the reporting. Item and page targets are
 * read from the directive's JSON payload, and parse errors are logged rather than thrown.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.utils.TVBroadcastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TVSystemControlListener implements TVDeviceModule.Listener {
    private static final String TAG = "TVSystemControlListener";
    /**
     * Per instance, default true. It only gates the broadcasts for NextPage, PreviousPage,
     * GotoItem and GotoPage; commonProcess always runs.
     */
    private boolean handleUi = true;

    /**
     * The shared last step for every directive name: dismiss the window, then report the directive
     * as a result.
     */
    private void commonProcess(Directive directive) {

        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }


    private void goToItem(Directive directive) {
        JSONObject payload;
        try {
            // With org.json, getJSONObject throws JSONException when the key is missing; that is
            // caught below and ends the method.
            payload = directive.jsonObjectDirective.getJSONObject("payload");
            if (payload == null) {
                return;
            }
            // The index, url and row/column checks are independent. A payload carrying several of
            // them sends one broadcast for each, in this order.
            if (payload.has("index")) {
                int index = payload.getInt("index");
                TVBroadcastUtils.sendGotoItemBroadcast(AppScope.getContext(), index);
            }

            if (payload.has("url")) {
                String url = payload.getString("url");
                // Only the part after the first '&' is used. For example "list?a=1&item=3" gives
                // "item=3", whose value after '=' becomes index 3. A part without '=' or with a
                // non-numeric value throws and is caught below.
                String[] result = url.split("&");
                if (result.length > 1) {
                    String[] arr = result[1].split("=");
                    TVBroadcastUtils.sendGotoItemBroadcast(AppScope.getContext(), Integer.parseInt(arr[1]));
                    Logs.e("directive", url);
                }
            }

            // Both keys must be present. Note that the broadcast takes the row before the column.
            if (payload.has("colIndex") && payload.has("rowIndex")) {
                int columnIndex = payload.getInt("colIndex");
                int rowIndex = payload.getInt("rowIndex");
                TVBroadcastUtils.sendRowColumnBroadcast(AppScope.getContext(), rowIndex, columnIndex);
            }
        } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Logs.e(TAG, e.toString());
        }
    }

    private void goToPage(Directive directive) {
        JSONObject payload;
        try {
            payload = directive.jsonObjectDirective.getJSONObject("payload");
            if (payload == null) {
                return;
            }
            if (payload.has("value")) {
                int index = payload.getInt("value");
                Logs.e("directive", index + "gotoPage");
                TVBroadcastUtils.sendGotoPageBroadcast(AppScope.getContext(), index);
            }
        } catch (JSONException e) {
            Logs.e(TAG, e.toString());
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {

        Logs.d(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        switch (directive.getName()) {
            // Back, Exit and any unlisted name only dismiss and report; they send no broadcast.
            case "Back":
                commonProcess(directive);
                return;
            case "Exit":
                commonProcess(directive);
                return;
            case "NextPage":
                // The broadcast is sent before commonProcess, so the page change is requested
                // before the window is dismissed.
                if (handleUi) {
                    TVBroadcastUtils.sendNextPageBroadcast(AppScope.getContext());
                }
                commonProcess(directive);
                return;
            case "PreviousPage":
                if (handleUi) {
                    TVBroadcastUtils.sendPrePageBroadcast(AppScope.getContext());
                }
                commonProcess(directive);
                return;
            case "GotoItem":
                if (handleUi) {
                    goToItem(directive);
                }
                commonProcess(directive);
                return;
            case "GotoPage":
                if (handleUi) {
                    goToPage(directive);
                }
                commonProcess(directive);
                return;
            default:
                commonProcess(directive);
        }
    }

    /**
     * @param handleUi 是否处理Directive对应的UI，默认是true；
     *                 如果设置为false，技能的UI不会被展现，直接收到Directive；
     */
    public void setHandleUi(boolean handleUi) {
        this.handleUi = handleUi;
    }
}
