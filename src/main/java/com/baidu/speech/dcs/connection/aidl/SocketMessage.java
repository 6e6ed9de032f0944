package com.baidu.speech.dcs.connection.aidl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.speech.utils.Policy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One frame for the long connection: type 16 heartbeat, 17 control (JSON "cmd" 1 connect, 0
 * disconnect), 18 data post (JSON plus optional raw data). A data post's JSON carries
 * "sdk_data": {"responseListenerkey": key}; the server returns it with the reply, which is how the
 * reply finds the listener registered under getListenerKey().
 */
public class SocketMessage implements Parcelable {

    private int type;
    private String message = "";
    private byte[] data;

    public SocketMessage() {
    }

    protected SocketMessage(Parcel in) {
        type = in.readInt();
        message = in.readString();
        data = in.createByteArray();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** A control message carries the device id (cuid) besides the given JSON. */
    public void setControlMessage(String json, Context context) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (context != null && !jsonObject.has("cuid")) {
                jsonObject.put("cuid", Policy.uid(context));
            }
            this.message = jsonObject.toString();
        } catch (JSONException e) {
            this.message = json;
        }
    }

    public String getListenerKey() {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        try {
            String sdkData = new JSONObject(message).optString("sdk_data");
            return TextUtils.isEmpty(sdkData) ? "" : new JSONObject(sdkData).optString("responseListenerkey");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(message);
        dest.writeByteArray(data);
    }

    public static final Creator<SocketMessage> CREATOR = new Creator<SocketMessage>() {
        @Override
        public SocketMessage createFromParcel(Parcel in) {
            return new SocketMessage(in);
        }

        @Override
        public SocketMessage[] newArray(int size) {
            return new SocketMessage[size];
        }
    };
}
