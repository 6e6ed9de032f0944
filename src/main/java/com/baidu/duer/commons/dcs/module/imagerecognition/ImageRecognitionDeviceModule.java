/*
 * Receives image-recognition directives, remembers the dialog request id they carry, and routes
 * each directive to listener callbacks by name. It also sends the StartUploadScreenShot event
 * tagged with that id. UploadScreenShot directives are split by the payload's flash status into
 * splash or screenshot callbacks, RenderInfoList and Splash go straight to their callbacks, and
 * other names throw. Several public methods only pass a value to every listener, and the
 * screenshot path is a stored value with a getter and setter.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition;

import com.baidu.duer.commons.dcs.module.imagerecognition.message.RenderInfoListPayload;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.imagerecognition.model.ImageRecognitionData;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ImageRecognitionDeviceModule
 */
public final class ImageRecognitionDeviceModule extends BaseDeviceModule {
    /**
     * CAR Type
     */
    public static final String TYPE_CAR = "CAR";
    /**
     * FACE Type
     */
    public static final String TYPE_FACE = "FACE";
    /**
     * LOGO Type
     */
    public static final String TYPE_LOGO = "LOGO";
    /**
     * FLOWER Type
     */
    public static final String TYPE_FLOWER = "FLOWER";
    private static final String TAG = "ImageRecognition";
    /**
     * Null until a directive with a DialogRequestIdHeader arrives; each such directive overwrites
     * it, and the outgoing screenshot event reuses the latest value.
     */
    private String mActiveDialogRequestId = null;
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch iterates its snapshot,
     * without ConcurrentModificationException.
     */
    private final List<IImageRecognitionListener> listeners;
    /**
     * 截屏图片的保存路径
     */
    private String mScreenshotPath;

    /**
     * ImageRecognitionDeviceModule构造函数
     * @param messageSender 发送者
     */
    public ImageRecognitionDeviceModule(IMessageSender messageSender) {
        super(ImageRecognitionConstants.NAMESPACE, messageSender);
        this.listeners = new CopyOnWriteArrayList<IImageRecognitionListener>();
    }

    /**
     * 添加ImageRecognition监听，{@link IImageRecognitionListener}
     * @param listener IImageRecognitionListener
     */
    public void addImageRecognitionListener(IImageRecognitionListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 分发pic交给client
     * @param directive 原始指令
     */
    public void fireOnRenderInfoList(Directive directive) {
        // Every listener gets the same directive in registration order; the payload is not
        // inspected.
        for (IImageRecognitionListener listener : this.listeners) {
            listener.onRenderInfoList(directive);
        }
    }

    /**
     * 分发splash交给client
     * @param directive 原始指令
     */
    public void fireOnSplash(Directive directive) {
        for (IImageRecognitionListener listener : this.listeners) {
            listener.onSplash(directive);
        }
    }

    /**
     * 分发截屏事件交给client
     * @param directive 原始指令
     */
    void fireOnUploadScreenShot(Directive directive) {
        // Package-private; reached from handleDirective for UploadScreenShot payloads whose flash
        // status is neither turnon nor turnoff.
        for (IImageRecognitionListener listener : this.listeners) {
            listener.onUploadScreenShot(directive);
        }
    }

    /**
     * 返回最近的TOKEN（DialogRequestId）
     * @return 当前TOKEN
     */
    public String getActiveDialogRequestId() {
        // Returns the id from the most recent directive whose header carried one, or null if none
        // has.
        return mActiveDialogRequestId;
    }

    public String getScreenshotPath() {
        return mScreenshotPath;
    }

    /**
     * Only stored for later get calls; nothing in this class reads the path.
     */
    public void setScreenshotPath(String screenshotPath) {
        mScreenshotPath = screenshotPath;
    }

    /**
     * 处理指令
     * @param directive 执行指令
     * @throws HandleDirectiveException 执行指令异常
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String directiveName = directive.getName();
        // The id is captured before the name check, so even a directive that ends in the
        // unsupported-operation exception updates it.
        if (directive.header instanceof DialogRequestIdHeader) {
            DialogRequestIdHeader dialogRequestIdHeader = (DialogRequestIdHeader) directive.header;
            mActiveDialogRequestId = dialogRequestIdHeader.getDialogRequestId();
        }
        if (directiveName.equals(ImageRecognitionConstants.Directives.UPLOAD_SCREEN_SHOT)) {
            // A payload of another type is dropped silently, with no callback and no exception.
            if (directive.payload instanceof UploadScreenShotPayload) {
                // For example, status turnon or turnoff calls onSplash, and any other non-null
                // status calls onUploadScreenShot; a null status makes the string switch throw
                // NullPointerException.
                switch (((UploadScreenShotPayload) directive.payload).getFlashStatus()) {
                    case "turnon":
                    case "turnoff":
                        fireOnSplash(directive);
                        break;
                    default:
                        fireOnUploadScreenShot(directive);
                }
            }
        } else if (directiveName.equals(ImageRecognitionConstants.Directives.RENDER_INFO_LIST)) {
            fireOnRenderInfoList(directive);
        } else if (directiveName.equals(ImageRecognitionConstants.Directives.SPLASH)) {
            fireOnSplash(directive);
        } else {
            // Any other name, including FaceInfoList, ends here after the dialog request id has
            // already been updated.
            throw new HandleDirectiveException(
                HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                "ImageRecognition cannot handle the directive"
            );
        }
    }

    /**
     * 分发识别数据交给client
     * @param data 识别数据
     */
    public void receiveImageRecognitionData(ImageRecognitionData data) {
        // Pushes caller-supplied data to all listeners; nothing in this class produces
        // ImageRecognitionData.
        for (IImageRecognitionListener listener : this.listeners) {
            listener.onReceiveImageRecognitionData(data);
        }
    }

    /**
     * 释放监听
     */
    @Override
    public void release() {
        // Only the listener list is cleared; the stored dialog request id and screenshot path are
        // kept.
        this.listeners.clear();
    }

    /**
     * 移除ImageRecognition监听
     * @param listener IImageRecognitionListener监听
     */
    public void removeImageRecognitionListener(IImageRecognitionListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 发送image
     * @param img image
     */
    public void sendImg(String img) {
        // No message is sent by this class; each listener's sendImg receives the string.
        for (IImageRecognitionListener listener : this.listeners) {
            listener.sendImg(img);
        }
    }

    /**
     * 发送imgData
     * @param imgData imgData
     */
    public void sendImgData(String imgData) {
        // Like sendImg, this only forwards imgData to each listener's sendImgData.
        for (IImageRecognitionListener listener : this.listeners) {
            listener.sendImgData(imgData);
        }
    }

    /**
     * <p>SendStartUploadScreenShotEvent</p>
     * 发送截屏照片
     * @param payload payload
     * @param iResponseListener 监听
     * */
    public void sendStartUploadScreenShotEvent(Payload payload, IResponseListener iResponseListener) {
        // The header reuses the last captured dialog request id, tying the event to the most
        // recent directive's dialog; before any such directive it carries null.
        DialogRequestIdHeader eventHeader = new DialogRequestIdHeader(ImageRecognitionConstants.NAMESPACE,
            ImageRecognitionConstants.Events.START_UPLOAD_SCREEN_SHOT,
            this.mActiveDialogRequestId);
        Event event = new Event(eventHeader, payload);
        // The header's message id is passed to the sender together with the event and
        // iResponseListener.
        this.messageSender.sendEvent(eventHeader.getMessageId(), event, iResponseListener);
    }

    /**
     * 支持指令返回
     * @return 指令集合
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloads = new HashMap<String, Class<?>>();
        // Only UploadScreenShot and RenderInfoList get payload classes; each key is the namespace
        // plus the name with no separator.
        payloads.put(getNameSpace()
            + ImageRecognitionConstants.Directives.UPLOAD_SCREEN_SHOT, UploadScreenShotPayload.class);
        payloads.put(getNameSpace()
            + ImageRecognitionConstants.Directives.RENDER_INFO_LIST, RenderInfoListPayload.class);
        return payloads;
    }

    /**
     * clientContext
     * @return null
     */
    @Override
    public ClientContext clientContext() {
        return null;
    }

    /**
     * ImageRecognition Listener
     */
    public interface IImageRecognitionListener {

        /**
         * 处理pic数据
         * @param directive 原始指令
         */
        void onRenderInfoList(Directive directive);

        /**
         * 处理splash信号
         * @param directive 原始指令
         */
        void onSplash(Directive directive);

        /**
         * 收到截屏信号
         * @param directive 原始指令
         */
        void onUploadScreenShot(Directive directive);

        /**
         * 发送image
         * @param img 照片
         */
        void sendImg(String img);

        /**
         * 发送imgData
         * @param imgData 照片
         */
        void sendImgData(String imgData);

        /**
         * Called by receiveImageRecognitionData with the caller's data.
         */
        void onReceiveImageRecognitionData(ImageRecognitionData data);
    }
}
