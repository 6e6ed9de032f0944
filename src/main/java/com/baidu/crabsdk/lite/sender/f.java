/*
 * Runnable queued by e.b(sdkName, context, uuid, callback). It sends one record built by
 * com.baidu.crabsdk.lite.a.i.a and reports the result through the callback. After checking the
 * network type, it turns the record's JSON text into bytes with b.d.o and a key from b.d.n,
 * raw-deflates them, and passes the body and key to k.a with the "Log" tag. The reply string then
 * decides between onSuccess and onFailed.
 */
package com.baidu.crabsdk.lite.sender;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crabsdk.lite.OnUploadFilesCallback;
import com.baidu.crabsdk.lite.a.n;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class f implements Runnable {
    final OnUploadFilesCallback callback;
    final String sdkName;
    final Context context;
    final String uuid;

    f(OnUploadFilesCallback onUploadFilesCallback, String sdkName, Context context, String uuid) {
        this.callback = onUploadFilesCallback;
        this.sdkName = sdkName;
        this.context = context;
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        String response;
        boolean connected = true;
        // NONE or UNKNOWN fails at once through onFailed, before a.i.a is called.
        if (n.g().equals("NONE") || n.g().equals("UNKNOWN")) {
            connected = false;
        }
        if (!connected) {
            this.callback.onFailed("Network is not connected!");
            return;
        }
        JSONObject record = com.baidu.crabsdk.lite.a.i.a(this.sdkName, this.context, this.uuid, this.callback);
        // A null record returns without calling the callback here; a.i.a was also handed the
        // callback.
        if (record == null) {
            return;
        }
        String content = record.toString();
        // The key comes from b.d.n, given an empty first argument and this task's uuid. The same
        // key string is later passed to k.a.
        String secretKey = com.baidu.crabsdk.lite.b.d.n("", this.uuid);
        byte[] encrypted = null;
        byte[] body = null;
        try {
            encrypted = com.baidu.crabsdk.lite.b.d.o(content, secretKey);
            // If b.d.o returns null or an empty array, body stays null, and that null is what gets
            // passed to k.a.
            if (encrypted != null && encrypted.length != 0) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // nowrap=true makes the Deflater write raw deflate data with no zlib header or
                // checksum. close flushes the final block, so toByteArray must be called after it.
                DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, new Deflater(Deflater.BEST_COMPRESSION, true));
                deflaterOutputStream.write(encrypted);
                deflaterOutputStream.close();
                body = byteArrayOutputStream.toByteArray();
            }
        } catch (Exception e) {
            // Upload still proceeds with whatever was produced so far
            body = encrypted;
            com.baidu.crabsdk.lite.b.a_2.e(this.sdkName, "crash content AES failed!", e);
            this.callback.onFailed(e.getMessage());
        } catch (OutOfMemoryError e) {
            body = encrypted;
            com.baidu.crabsdk.lite.b.a_2.e(this.sdkName, "OutOfMemoryError, " + e.getMessage());
            this.callback.onFailed(e.getMessage());
        }
        String postUrl = com.baidu.crabsdk.lite.a_2.e(this.sdkName);
        com.baidu.crabsdk.lite.b.a_2.i(this.sdkName, "sendSdkRecord postUrl:" + postUrl);
        response = k.a(this.sdkName, postUrl, body, "Log", secretKey);
        // An empty reply reports "Result is empty!". A reply of exactly "500" falls to the last
        // branch and reports "Not connected to server!".
        if (TextUtils.isEmpty(response)) {
            com.baidu.crabsdk.lite.b.a_2.w(this.sdkName, "result is empty!");
            this.callback.onFailed("Result is empty!");
        } else if (response == null || !response.equals("500")) {
            com.baidu.crabsdk.lite.b.a_2.d(this.sdkName, "Result is: " + response);
            try {
                JSONObject result = new JSONObject(response);
                // Only "errNo" is read here, with -1 as the default, so a reply using "errno"
                // counts as failure. A reply that is not JSON is reported through onFailed.
                if (result.optInt("errNo", -1) == 0) {
                    this.callback.onSuccess();
                } else {
                    this.callback.onFailed(result.optString("errorMessage", "No errorMessage!"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.callback.onFailed(e.getMessage());
            }
        } else {
            this.callback.onFailed("Not connected to server!");
        }
    }
}
