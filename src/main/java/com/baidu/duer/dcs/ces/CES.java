package com.baidu.duer.dcs.ces;

import android.util.Log;

import com.baidu.duer.dcs.ces.manager.CesManager;
import com.baidu.duer.dcs.ces.config.CESConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.Preconditions;

import java.util.Map;

/**
 * 使用说明：
 * 1. 先init(上下文)
 * 2. 埋数据点
 * 3. startUpload 启动上传
 *
 * <p>注销时会用到</p>
 * release
 */
public class CES {
    private static final String TAG = "CesStatistics";

    /**
     * 进行统计上下文环境初始化
     *
     * @param context 构建用户信息基础实体，对用户、设备、App进行区分
     */
    public static void init(ICESContext context) {
        CesManager.getInstance().init(context);
    }

    /**
     * 保存eventId 和 数据
     *
     * @param eventId 使用int标识事件Id
     * @param content Json字符串
     * @see #onEventOnContent(String, String)
     */
    public static void addInFlowOnContent(int eventId, String content) {
        CesManager.getInstance().addInFlowOnContent(eventId, content);
    }

    /**
     * 开始流事件
     *
     * @param event_flow_id 事件流表示id
     * @return 流事件id
     */
    public static int beginFlow(String event_flow_id) {
        // A null flow id fails here, before CesManager is reached.
        Preconditions.requireNonNull(event_flow_id, "flowId is null");
        return CesManager.getInstance().beginFlow(event_flow_id);
    }

    /**
     * 结束流事件
     *
     * @param eventId 使用整型表示事件的id
     */
    public static void endFlow(int eventId) {
        CesManager.getInstance().endFlow(eventId);
    }

    /**
     * 删除当前的流事件Id
     *
     * @param eventId 使用整型表示事件的id
     */
    public static void deleteFlow(int eventId) {
        CesManager.getInstance().deleteFlow(eventId);
    }

    /**
     * 将一个流事件数据体添加到预发事件池
     *
     * @param eventId  使用整型表示事件的id
     * @param sl       流水号
     * @param content  Json字符串
     * @param duration 时间
     */
    public static void addInFlowOnEventList(int eventId, String sl, String content, long duration) {
        CesManager.getInstance().addInFlowOnEventList(eventId, sl, content, duration);
    }

    /**
     * 将一个流事件数据体添加到预发事件池，时间取当前时间
     *
     * @param eventId 使用整型表示事件的id
     * @param sl      流水号
     * @param content 上传的日志内容
     */
    public static void addInFlowOnEventList(int eventId, String sl, String content) {
        // The fourth argument is the current wall-clock time in milliseconds.
        CesManager.getInstance().addInFlowOnEventList(eventId, sl, content, System.currentTimeMillis());
    }

    /**
     * 结束流事件
     *
     * @param eventId 使用整型表示事件的id
     */
    public static void endFlowNewWithDuration(int eventId) {
        CesManager.getInstance().endFlowNewWithDuration(eventId);
    }

    /**
     * 保存eventId 和 数据，数据会转换成Json字符串
     */
    public static void onEventOnContent(String eventId, Map<String, String> content) {
        // The map goes through CommonUtil.mapToJson, then through the same eventId check as the
        // string form.
        onEventOnContent(eventId, CommonUtil.mapToJson(content));
    }

    /**
     * 保存eventId，内容为空
     *
     * @param eventId 事件id
     */
    public static void onEventOnContent(String eventId) {
        onEventOnContent(eventId, "");
    }

    /**
     * 保存eventId 和 数据
     *
     * @param eventId 事件id，必须是整数
     * @param content Json字符串
     */
    public static void onEventOnContent(String eventId, String content) {
        // eventId must parse as an int. For example "1001" passes, while "10a" or anything outside
        // int range is logged and dropped, and nothing reaches CesManager.
        Preconditions.requireNonNull(eventId, "eventId is null");
        try {
            Integer.parseInt(eventId);
        } catch (NumberFormatException e) {
            LogUtil.ec(TAG, "parse failed eventId:" + eventId);
            return;
        }
        // The level is checked first, so the message string is only built when debug logging is
        // on.
        if (LogUtil.isOpened(Log.DEBUG)) {
            LogUtil.dc(TAG, "eventId:" + eventId + ",content:" + content);
        }

        CesManager.getInstance().onEventOnContent(eventId, content);
    }

    /**
     * 设置强制上传实时日志
     *
     * @param realTimeId 特定的实时日志id
     */
    public static void addRealTimeId(String realTimeId) {
        Preconditions.requireNonNull(realTimeId, "id is null");
        CesManager.getInstance().addRealTimeId(realTimeId);
    }

    /**
     * 启动上传
     */
    public static void startUpload() {
        CesManager.getInstance().startUpload();
    }

    /**
     * 释放资源，如果之后还要使用该统计，需要重新init。
     */
    public static void release() {
        CesManager.getInstance().release();
    }

    /**
     * Sets the global CESConfig flag to true; nothing in this class sets it back.
     */
    public static void setOnlyWifiUploadUnReal() {
        CESConfig.ONLY_WIFI_UPLOAD_UNREAL = true;
    }
}
