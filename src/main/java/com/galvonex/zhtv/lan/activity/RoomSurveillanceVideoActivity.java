/*
 * Loads the camera list for one room and hands it to the parent screen's showSurveillances.
 * requestSurveillanceVideoData is the parent's hook: it reads the room number from the intent and
 * sends an asynchronous GET to the room video endpoint. A reply that parses, has code 200 and
 * holds at least one entry has each entry mapped to a Surveillance. Every other outcome ends in a
 * toast, and showSurveillances is not called.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.bean.RoomSurveillanceVideo;
import com.galvonex.zhtv.lan.bean.Surveillance;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:房间监控列表。界面、播放器、菜单和轮询同SurveillanceVideoActivity，
 * 监控源按房间号（ROOM_NUM）取自api.php/user/live_list。
 */
public class RoomSurveillanceVideoActivity extends SurveillanceVideoActivity {
    private static final String TAG = "RoomSurveillanceVideo";

    @Override
    void requestSurveillanceVideoData() {
        String roomNum = getIntent().getStringExtra(ConstantValue.ROOM_NUM);
        // Without a room number no request is sent at all; the toast is the only feedback.
        if (TextUtils.isEmpty(roomNum)) {
            ToastUtils.showShort("未设置房间号！");
            return;
        }
        // The request runs asynchronously and the result arrives only in the callbacks below, so
        // nothing after this call can use the data.
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + URLConfig.URL_ROOM_SURVEILLANCE_VIDEOS)
                .addParam("method", "broadcast")
                .addParam("code", "YOUR_API_CODE")
                .addParam("roomNum", roomNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // A network failure shows the exception's message as it is.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: " + response);
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort("请求数据为空！");
                            return;
                        }
                        RoomSurveillanceVideo data = GsonUtil.fromJson(response, RoomSurveillanceVideo.class);
                        if (data == null) {
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }
                        // A reply that parses still counts as failed unless code is 200; the
                        // server's msg is shown when present, otherwise a fixed message.
                        if (data.code != 200) {
                            ToastUtils.showShort(!TextUtils.isEmpty(data.msg) ? data.msg : "请求数据失败！");
                            return;
                        }
                        if (data.data == null || data.data.list == null || data.data.list.size() == 0) {
                            ToastUtils.showShort("没有数据！");
                            return;
                        }
                        // 病房视频转为监控项：名称、截图、地址
                        List<Surveillance> surveillances = new ArrayList<>();
                        // Fields are copied one to one, with screenshots going to image, and the
                        // server's list order is kept.
                        for (RoomSurveillanceVideo.DataBean.ListBean bean : data.data.list) {
                            Surveillance surveillance = new Surveillance();
                            surveillance.name = bean.name;
                            surveillance.image = bean.screenshots;
                            surveillance.url = bean.url;
                            surveillances.add(surveillance);
                        }
                        showSurveillances(surveillances);
                    }
                });
    }
}
