/*
 * Logs Bundle contents for debugging, unpacks a typed result from a result Bundle, and stamps an
 * operation target on an outgoing one. parseResultData logs the Bundle first, then reads an
 * integer type tag to choose which Bundle getter reads the shared value key.
 */
package com.norlelor.tv.voice.params;

import android.os.Bundle;
import android.util.Log;

public final class ParamsHelper {

    public static void logBundle(String tag, String msg, Bundle data) {
        if (data != null) {
            Log.d(tag, msg + " bundle size=" + data.size());
            for (String key : data.keySet()) {
                // Each entry gets its own log line with the message prefix.
                Log.d(tag, msg + " key[" + key + "]=" + data.get(key));
            }
        } else {
            Log.d(tag, msg + " Null Bundle");
        }
    }

    /**
     * The value is cast unchecked to the caller's T, so a mismatched type fails with
     * ClassCastException at the caller's use site, not here.
     */
    public static <T> T parseResultData(Bundle data) {
        logBundle("ParamsHelper", "parseResultData()", data);
        if (data != null) {
            int dataType = data.getInt("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE", ResultDataType.DEFAULT);
            // A missing type key falls back to ResultDataType.DEFAULT.
            if (dataType == ResultDataType.DEFAULT) {
                return (T) data.getParcelable("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultDataType.PARCELABLE_ARRAY == dataType) {
                return (T) data.getParcelableArray("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultDataType.PARCELABLE_ARRAY_LIST == dataType) {
                return (T) data.getParcelableArrayList("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultDataType.STRING_ARRAY_LIST == dataType) {
                return (T) data.getStringArrayList("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultDataType.OBJECT == dataType) {
                return (T) data.get("com.norlelor.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
        }
        // Reached for a null Bundle and for any type tag none of the five branches match.
        return null;
    }

    public static void putOperationTarget(Bundle data) {
        // Overwrites any existing target; data must be non-null since it is dereferenced directly.
        data.putInt("com.norlelor.tv.sdk.extra.EXTRA_OPERATION_TARGET", 10001);
    }

}
