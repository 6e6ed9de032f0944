/*
 * Tracks one statistics flow at a time for a request, from when a directive arrives to when its
 * first screen finishes rendering, and reports it through CES. beginRenderFlow opens the flow and
 * stores the request ids. The marker setters add named entries while flowHandle is non-zero.
 * reportFlow appends the collected ContentData and closes the flow. setRenderCard or
 * setRenderExtendDirective records how many images the card should show. reportView,
 * reportImageView and increaseReloadedImageCount then close the flow once no images are expected
 * or the expected count is reached. All state lives in one shared instance, so calls for
 * overlapping requests overwrite each other.
 */
package com.baidu.duer.commons.dcs;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.ContentData;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticUtil {

    private static final String TAG = "StatisticUtil";

    public static final String STATISTIC_TYPE = "4004";
    public static final String SDK_FROM = "android_tv_sdk";
    /**
     * Built fresh by each successful beginRenderFlow and appended to the flow by reportFlow; stays
     * unset while no flow has opened.
     */
    private ContentData data;
    public static final int REQUEST_TYPE_1 = 1;
    public static final int REQUEST_TYPE_2 = 2;
    public static final int REQUEST_TYPE_3 = 3;
    /**
     * Zero means no open flow; every marker method checks it, and reportFlow sets it back to zero
     * so the flow is closed only once.
     */
    private int flowHandle;
    private String mRequestType = "";
    private String mDialogRequestId = "";
    private String mMessageId = "";

    private DCSStatisticsImpl getDCSStatisticsImpl() {
        return DCSStatisticsImpl.getInstance();
    }

    /**
     * The holder class is initialized by the JVM on the first getInstance call, so the single
     * instance is created once and lazily.
     */
    private static class SingletonHolder {
        private static final StatisticUtil INSTANCE = new StatisticUtil();
    }

    private StatisticUtil() {
    }

    public static StatisticUtil getInstance() {
        return StatisticUtil.SingletonHolder.INSTANCE;
    }

    public void beginRenderFlow(String msgID, String dialogId, int requestType) {
        if (flowHandle != 0) {
            //防止有异常事件导致flow未结束的情况，这种情况下需要先把上一次flow结束，然后开始新的flow
            CES.endFlow(flowHandle);
            flowHandle = 0;
        }
        // The ids are stored before beginFlow runs, so the getters reflect the latest request even
        // when no flow could be opened.
        mMessageId = msgID;
        mDialogRequestId = dialogId;
        // The int is turned into text, so REQUEST_TYPE_2 is stored as "2".
        mRequestType = requestType + "";
        flowHandle = CES.beginFlow(STATISTIC_TYPE);
        // A zero handle means CES did not open a flow; data is left as it was and all later
        // markers and reportFlow do nothing.
        if (flowHandle == 0) {
            return;
        }

        data = new ContentData();
        data.mBusinessFrom = SDK_FROM;
        data.mEventValue = requestType + "";
        // String concatenation turns a null dialogId into the text "null" rather than failing.
        data.mEventFlag = dialogId + "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message_id", msgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.mExtension = jsonObject;
    }


    public String getDialogRequestId() {
        return mDialogRequestId;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public void setReceiveDirective(String directiveName) {
        setReceiveDirective(directiveName, System.currentTimeMillis());

    }

    /**
     * Like the other marker setters below, this adds a named entry only while a flow is open and
     * is ignored after reportFlow.
     */
    public void setDirectiveParsed() {
        if (flowHandle != 0) {
            Logs.d("MuseSpeedTest", "app_result_parsed_t:" + System.currentTimeMillis());
            CES.addInFlowOnContent(flowHandle, "app_result_parsed_t");
        }
    }

    public void setRenderStart() {
        if (flowHandle != 0) {
            Logs.d("MuseSpeedTest", "app_render_start_t:" + System.currentTimeMillis());
            CES.addInFlowOnContent(flowHandle, "app_render_start_t");
        }
    }

    public void setRenderEnd() {
        if (flowHandle != 0) {
            Logs.d("MuseSpeedTest", "app_render_end_t:" + System.currentTimeMillis());
            CES.addInFlowOnContent(flowHandle, "app_render_end_t");
        }
    }

    public void setFirstScreenEnd() {
        if (flowHandle != 0) {
            Logs.d("MuseSpeedTest", "app_first_screen_end_t:" + System.currentTimeMillis());
            CES.addInFlowOnContent(flowHandle, "app_first_screen_end_t");
        }
    }

    public void setSwanExecuted() {
        if (flowHandle != 0) {
            CES.addInFlowOnContent(flowHandle, "app_swan_done_t");
        }
    }

    /**
     * Only acts while a flow is open. It adds a "duer_directive_name" entry carrying the directive
     * name, then marks the received timestamp.
     */
    public void setReceiveDirective(String directiveName, long receiveTime) {
        if (flowHandle != 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_value", directiveName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logs.d("MuseSpeedTest", "duer_directive_name:" + directiveName);
            CES.addInFlowOnEventList(flowHandle, "duer_directive_name", jsonObject.toString());
            Logs.d("MuseSpeedTest", "app_result_received_t:" + System.currentTimeMillis());
            CES.addInFlowOnContent(flowHandle, "app_result_received_t");
        }
    }


    /**
     * The render paths call this from several places, such as view, image load and image reload.
     * Zeroing the handle makes any later call return early, so each flow is reported once.
     */
    public void reportFlow() {
        if (flowHandle == 0) {
            return;
        }
        // The content data is added last, after all timing markers, right before the flow is
        // ended.
        CES.addInFlowOnContent(flowHandle, data.toJsonString());
        CES.endFlowNewWithDuration(flowHandle);
        flowHandle = 0;
    }

    /**
     * Per-card counters; resetRenderStatics clears them whenever a new card or directive starts.
     */
    private int renderedImageCount, reloadedImageCount, imageAmountOfCurrentCard;
    /**
     * Also acts as the identity of the current card: reportImageView drops callbacks whose
     * timestamp does not match it.
     */
    public long duerResultT;//代表一个Directive

    private void resetRenderStatics() {
        duerResultT = 0;
        renderedImageCount = 0;
        reloadedImageCount = 0;
        imageAmountOfCurrentCard = 0;

        Log.i(TAG, "resetRenderStatics");
    }

    private void setImageAmountOfCurrentCard(int imageAmount) {
        this.imageAmountOfCurrentCard = imageAmount;
    }

    /**
     * An empty directive name returns before anything is reset, so the previous card's counters
     * stay in place.
     */
    public void setRenderCard(String directiveName, RenderCardPayload payload) {
        if (TextUtils.isEmpty(directiveName)) {
            return;
        }

        // Resetting first keeps image counts left from an earlier card from finishing this card's
        // flow.
        resetRenderStatics();
        duerResultT = System.currentTimeMillis();
        Log.i("time", "duer_result :" + duerResultT);
        setImageAmountOfCurrentCard(payload);
        // The received, parsed and render-start markers are added in that order for the same card.
        setReceiveDirective(directiveName, duerResultT);
        setDirectiveParsed();
        setRenderStart();
    }

    /**
     * No image amount is set here, so it stays zero after the reset, and reportView is what closes
     * the flow.
     */
    public void setRenderCard(String directiveName, long receiveDirectiveTime) {
        Log.i("SpeedTest", "renderExtendDirective,receiveDirectiveTime :" + receiveDirectiveTime);

        resetRenderStatics();
        duerResultT = receiveDirectiveTime;
        setReceiveDirective(directiveName, receiveDirectiveTime);
        Logs.d("SpeedTest", "end of setRenderExtendDirective");
    }

    public void setRenderExtendDirective(String directiveName, int imageAmount, long receiveDirectiveTime) {
        Log.i("SpeedTest", "renderExtendDirective,receiveDirectiveTime :" + receiveDirectiveTime);

        resetRenderStatics();
        duerResultT = receiveDirectiveTime;
        setImageAmountOfCurrentCard(imageAmount);
        setReceiveDirective(directiveName, receiveDirectiveTime);
        Logs.d("SpeedTest", "end of setRenderExtendDirective");
    }

    /**
     * Counts the images that must load before the first screen counts as finished. A missing
     * payload or type, a text card, or a standard card without an image source gives zero. A
     * standard card with a source gives one.
     */
    public void setImageAmountOfCurrentCard(RenderCardPayload payload) {
        if (payload == null || payload.type == null) {
            imageAmountOfCurrentCard = 0;
            return;
        }

        switch (payload.type) {
            case  TextCard:
                imageAmountOfCurrentCard = 0;
                break;
            case StandardCard:
                if (payload.image == null || TextUtils.isEmpty(payload.image.src)) {
                    imageAmountOfCurrentCard = 0;

                } else {
                    imageAmountOfCurrentCard = 1;

                }
                break;
            case ImageListCard:
                if (payload.imageList == null || payload.imageList.size() == 0) {
                    imageAmountOfCurrentCard = 0;
                } else if (payload.imageList.get(0) != null && !TextUtils.isEmpty(payload.imageList.get(0).src)) {
                    // Only the first entry is checked for a source, and the count is capped: ten
                    // images give min(10, 7) = 7, three give 3.
                    imageAmountOfCurrentCard = Math.min(payload.imageList.size(), SLIDE_IMAGE_THRESHOLD);
                }
                break;
            case ListCard:
                if (payload.list == null || payload.list.size() == 0) {
                    imageAmountOfCurrentCard = 0;
                } else if (payload.list.get(0) != null
                        && payload.list.get(0).image != null && !TextUtils.isEmpty(payload.list.get(0).image.src)) {

                    imageAmountOfCurrentCard = Math.min(payload.list.size(), SLIDE_IMAGE_THRESHOLD);
                }

        }

        Log.i(TAG, "imageAmountOfCurrentCard :" + imageAmountOfCurrentCard);
    }

    /**
     * Upper bound on how many list or image-list entries the first screen waits for.
     */
    private static final int SLIDE_IMAGE_THRESHOLD = 7;
    public static final int SLIDE_IMAGE_THRESHOLD_FOR_RENDER_WEATHER = 6;

    /**
     * Finishes the flow right away only for cards that expect no images; cards with images are
     * finished by the image callbacks.
     */
    public void reportView() {
        if (imageAmountOfCurrentCard == 0) {
            Log.i("time", "reportView");
            setFirstScreenEnd();
            reportFlow();
        }
    }


    public void reportImageView(long viewTime, long duerResultTimestamp) {
        // After a new card resets duerResultT, callbacks that still carry the previous card's
        // timestamp are ignored here.
        if (duerResultTimestamp != duerResultT) {
            Logs.d(TAG, "identifierTime not equal duerResultT");
            return;
        }

        ++renderedImageCount;
        Log.i("time", "renderedImageCount :" + renderedImageCount);

        // Equality means the flow ends exactly when the last expected image arrives. With zero
        // expected images the count starts at one and never matches, so reportView handles that
        // case.
        if (renderedImageCount == imageAmountOfCurrentCard) {
            setFirstScreenEnd();
            reportFlow();
        }

    }

    public void increaseReloadedImageCount() {
        ++reloadedImageCount;
        // Reloads are counted apart from first renders and have no timestamp check; reaching the
        // expected amount also finishes the flow.
        if (reloadedImageCount == imageAmountOfCurrentCard) {
            setFirstScreenEnd();
            reportFlow();
        }
    }
}
