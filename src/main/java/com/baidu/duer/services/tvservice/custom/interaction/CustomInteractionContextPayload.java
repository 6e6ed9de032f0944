/*
 * Builds the JSON context for custom voice interaction: a general-utterances flag, a list of hyper
 * utterances and a string map of custom data, all written out by toString. Each HyperUtterance
 * checks and trims its input when it is built. It keeps at most ten utterances of at most sixteen
 * characters, drops empty ones, and renders itself as a JSON object with url, utterances, type and
 * params. The outer payload holds at most one hundred entries and throws when an add would go past
 * that.
 */
package com.baidu.duer.services.tvservice.custom.interaction;

import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 自定义交互相关上下文.
 */
public class CustomInteractionContextPayload {
    private static final String TAG = CustomInteractionContextPayload.class.getSimpleName();

    private static final String ENABLE_GENERAL_UTTERANCES = "enableGeneralUtterances";
    private static final String HYPER_UTTERANCES = "hyperUtterances";
    private static final String CUSTOM_DATA = "customData";
    private static final int MAX_HYPER_UTTERANCES = 100;
    private static final int MAX_UTTERANCES = 10;
    private static final int MAX_UTTERANCE_LENGTH = 16;

    /**
     * True unless disableGeneralUtterances is called; nothing here sets it back to true.
     */
    private boolean enableGeneralUtterances = true;
    /**
     * The order of this list is the order of the JSON array.
     */
    private final List<HyperUtterance> hyperUtterances = new ArrayList<>();
    /**
     * setCustomData replaces this map rather than merging into it; its values are written as JSON
     * strings under customData.
     */
    private Map<String, String> customDataMap = new LinkedHashMap<>();


    public CustomInteractionContextPayload() {
    }

    public void disableGeneralUtterances() {
        this.enableGeneralUtterances = false;
    }

    public void addHyperUtterance(HyperUtterance hyperUtterance) {
        // Throws once 100 entries are stored, so the 101st call fails and leaves the list
        // unchanged.
        if (hyperUtterances.size() >= MAX_HYPER_UTTERANCES) {
            throw new IllegalArgumentException("hyperUtterances size must <= " + MAX_UTTERANCES + " , now is " + hyperUtterances.size());
        }
        hyperUtterances.add(hyperUtterance);
    }

    public void addHyperUtterance(String url, List<String> utterances,
                                  String type, HashMap<String, String> params) {
        if (hyperUtterances.size() >= MAX_HYPER_UTTERANCES) {
            throw new IllegalArgumentException("hyperUtterances size must <= " + MAX_UTTERANCES + " , now is " + hyperUtterances.size());
        }
        // A null list becomes empty so the constructor's addAll works; the entry is then valid
        // only if type is non-empty.
        if (utterances == null) {
            utterances = new ArrayList<>();
        }
        // The constructor can throw IllegalArgumentException, and then nothing is added.
        HyperUtterance hyperUtterance = new HyperUtterance(url, utterances, type, params);
        hyperUtterances.add(hyperUtterance);
    }

    public void setCustomData(Map<String, String> data) {
        if (data == null) {
            return;
        }
        // Keeps the caller's map itself, so later changes to it appear in toString; null leaves
        // the current map in place.
        customDataMap = data;
    }

    @Override
    public String toString() {
        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put(ENABLE_GENERAL_UTTERANCES, enableGeneralUtterances);
            JSONArray hyperUtteranceArray = new JSONArray();
            // The array is attached before it is filled, and entries added below still appear
            // because it is the same object.
            payloadObject.put(HYPER_UTTERANCES, hyperUtteranceArray);
            for (HyperUtterance hyperUtterance : hyperUtterances) {
                hyperUtteranceArray.put(hyperUtterance.toJSONObject());
            }
            JSONObject dataObject = new JSONObject();
            Set<String> keys = customDataMap.keySet();
            for (String key : keys) {
                dataObject.put(key, customDataMap.get(key));
            }
            payloadObject.put(CUSTOM_DATA, dataObject);
        } catch (JSONException e) {
            Logs.e(TAG, e.getMessage());
        }

        return payloadObject.toString();
    }


    /**
     * One group of utterances tied to a url, a type and a parameter map; the fields are public and
     * are checked only at construction.
     */
    public static class HyperUtterance {
        private static final String URL = "url";
        private static final String UTTERANCES = "utterances";
        private static final String TYPE = "type";
        private static final String PARAMS = "params";


        public String mUrl;
        public List<String> mUtterances = new ArrayList<>();
        public String mType;
        public HashMap<String, String> mParams;

        public HyperUtterance(String url, List<String> utterances, String type, HashMap<String, String> params) {
            this.mUrl = url;
            // Copies the caller's list into this object's own list, so later changes by the caller
            // do not show here; utterances must not be null.
            mUtterances.addAll(utterances);
            this.mType = type;
            // A null params map becomes an empty one so that toJSONObject can iterate it.
            mParams = params == null ? new LinkedHashMap<>() : params;

            checkParamsValid();

        }

        private void checkParamsValid() {
            // Runs before the filtering below, so e.g. type null with one utterance passes, and a
            // list of only empty strings passes but can end up empty.
            if (TextUtils.isEmpty(mType) && mUtterances.isEmpty()) {
                throw new IllegalArgumentException("type or utterances can not both null.");
            }

            if (mUtterances.size() > MAX_UTTERANCES) {
                // Keeps a view of the first 10 entries; the clear and addAll at the end go through
                // this view, so e.g. 12 inputs end as at most 10.
                mUtterances = mUtterances.subList(0, MAX_UTTERANCES);
                Logs.e(TAG, "utterances count must <= " + MAX_UTTERANCES + ".");
            }

            List<String> afterUtteranceList = new ArrayList<>();
            for (int i = 0; i < mUtterances.size(); i++) {
                String utterance = mUtterances.get(i);
                // An utterance longer than 16 characters is cut to its first 16, e.g. a
                // 20-character one keeps characters 0 to 15.
                if (utterance.length() > MAX_UTTERANCE_LENGTH) {
                    utterance = utterance.substring(0, MAX_UTTERANCE_LENGTH);
                    Logs.e(TAG, "utterance length must <= " + MAX_UTTERANCE_LENGTH + ".-------------------------------");
                }
                // An empty utterance is logged and dropped rather than rejected.
                if (TextUtils.isEmpty(utterance)) {
                    Logs.e(TAG, "utterance can not be null.---------------------------------");
                } else {
                    afterUtteranceList.add(utterance);
                }
            }
            // Refills the list in place with the trimmed, non-empty utterances in their original
            // order.
            mUtterances.clear();
            mUtterances.addAll(afterUtteranceList);
        }

        public JSONObject toJSONObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                // With org.json, putting a null url or type removes that name, so the key is left
                // out of the object.
                jsonObject.put(URL, mUrl);
                JSONArray utterancesArray = new JSONArray();
                for (String utterance : mUtterances) {
                    utterancesArray.put(utterance);
                }
                jsonObject.put(UTTERANCES, utterancesArray);
                jsonObject.put(TYPE, mType);
                // Params are written as string values under params; an empty map gives an empty
                // object.
                JSONObject paramsObject = new JSONObject();
                Set<String> keys = mParams.keySet();
                for (String key : keys) {
                    paramsObject.put(key, mParams.get(key));
                }
                jsonObject.put(PARAMS, paramsObject);
            } catch (JSONException e) {
                Logs.e(TAG, e.getMessage());
            }
            return jsonObject;
        }


    }

}
