/*
 * Drives screen-scan image recognition by delegating to interchangeable IRecognizeImage strategies
 * made by an ImageRecognizerFactory. A main strategy is created and activated at construction. A
 * confirmation strategy is created when a splash directive turns it on; while it is active, it
 * receives the image data, screenshot and send-image calls in place of the main one. Recognition
 * results arrive as a RenderInfoListPayload, are forwarded to the RecognitionCallback, and are
 * shown on the main thread as a basic card built from the first item.
 */
package com.baidu.duer.services.tvservice;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.RenderInfoListPayload;
import com.baidu.duer.commons.dcs.module.imagerecognition.message.UploadScreenShotPayload;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.imagereco.IRecognizeImage;
import com.baidu.duer.commons.imagereco.ImageRecognizerFactory;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;

import java.util.List;

/**
 * 扫一扫策略的监听类
 */
public class ImageRecognitionListener implements ImageRecognitionDeviceModule.IImageRecognitionListener {

    private static final String TAG = Logs.makeLogTag(ImageRecognitionListener.class.getSimpleName());

    /**
     * Factory mode for the main strategy: 2 when built with isAsr true, otherwise 1; the
     * confirmation strategy always uses mode 4.
     */
    private int recognizerMode;
    @NonNull
    ImageRecognitionDeviceModule mImageRecognitionDeviceModule;

    @NonNull
    ScreenDeviceModule mScreenDeviceModule;
    @NonNull
    RecognitionCallback mCallback;
    // 扫一扫上传模块
    ImageUploadModule mImageUploadModule;
    // 主窗口视图
    AssistantWindow mAssistantWindow;
    private Handler mHandler;
    private IRecognizeImage mRecognizeImage;
    //二次确认的识别策略
    private IRecognizeImage mSplachRecognizeImage;

    // 扫一扫的识别策略产生类
    private ImageRecognizerFactory mRecognizerFactory;

    public ImageRecognitionListener(@NonNull final RecognitionCallback callback,
                                    @NonNull final AssistantWindow assistantWindow,
                                    @NonNull final ImageRecognitionDeviceModule imageRecognitionDeviceModule,
                                    @NonNull final ScreenDeviceModule screenDeviceModule,
                                    @NonNull final ImageUploadModule uploadModule,
                                    boolean isAsr,
                                    String platformVersion) {
        mImageRecognitionDeviceModule = imageRecognitionDeviceModule;
        mScreenDeviceModule = screenDeviceModule;
        mCallback = callback;
        mImageUploadModule = uploadModule;
        mAssistantWindow = assistantWindow;
        // Bound to the main looper so renderImage can be moved off whatever thread delivers the
        // result.
        mHandler = new Handler(Looper.getMainLooper());
        mRecognizerFactory = new ImageRecognizerFactory(mImageUploadModule, mScreenDeviceModule, mImageRecognitionDeviceModule, mAssistantWindow, mCallback, platformVersion);
        recognizerMode = isAsr ? 2 : 1;
        //根据模式生成一个主控的
        mRecognizeImage = mRecognizerFactory.getImageRecognize(recognizerMode);
        // Activated immediately so it handles data whenever no confirmation strategy is active.
        mRecognizeImage.setActive(true);
    }

    /**
     * Builds a card from only the first result item: name becomes the title, detail the content
     * and baike_image the image source, with no link. A null payload or an empty or null list
     * shows nothing and records no result state.
     */
    private void renderImage(Directive directive) {
        RenderInfoListPayload payload = (RenderInfoListPayload) directive.getPayload();
        if (payload == null) {
            return;
        }

        List<RenderInfoListPayload.RenderInfoListItem> list = payload.resultList;
        if (list != null && list.size() > 0) {
            // Records the result header in TVStateRecoder before the card is built, and only when
            // there is at least one item.
            TVStateRecoder.getInstance().onDuerResult(directive.header);

            RenderCardPayload renderCardPayload = new RenderCardPayload();
            renderCardPayload.link = null;
            RenderInfoListPayload.RenderInfoListItem item = list.get(0);
            renderCardPayload.title = item.name;
            renderCardPayload.content = item.detail;
            RenderCardPayload.ImageStructure imageStructure = new RenderCardPayload.ImageStructure();
            imageStructure.src = item.baike_image;
            renderCardPayload.image = imageStructure;
            Header header = directive.header;
            StatisticUtil.getInstance().setRenderCard(header != null ? header.getName() : "", renderCardPayload);
            if (mAssistantWindow != null) {
                mAssistantWindow.showResultBasicCardStat(renderCardPayload);
            }
        }
    }

    /**
     * 选择识别策略
     * @return 二次确认策略处于激活状态时返回它，否则返回主控策略
     */
    private synchronized IRecognizeImage selectImageRecognize() {
        // For example, after onSplash with turnon this returns the mode-4 strategy until a turnoff
        // deactivates it, and then returns the main strategy again.
        if (mSplachRecognizeImage != null && mSplachRecognizeImage.isActive()) {
            return mSplachRecognizeImage;
        } else {
            return mRecognizeImage;
        }
    }

    @Override
    public void onReceiveImageRecognitionData(ImageRecognitionData imageData) {
        // Selection is made twice, so a splash toggle between the two calls can change which
        // strategy receives the data.
        if (selectImageRecognize() != null) {
            selectImageRecognize().onImageData(imageData);
        }
    }

    @Override
    public void onRenderInfoList(final Directive directive) {
        if (directive == null) {
            return;
        }
        // The callback runs on the calling thread before any rendering, even when rendering is
        // posted to the main thread.
        mCallback.results(directive);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    renderImage(directive);
                }
            });
        } else {
            renderImage(directive);
        }
    }

    @Override
    public void onSplash(Directive splashDirective) {
        Payload payload = splashDirective.payload;
        if (payload instanceof UploadScreenShotPayload) {
            String type = ((UploadScreenShotPayload) payload).getFlashStatus();
            //出二次确认的卡片
            switch (type) {
                case "turnon" :
                    // Each turnon asks the factory for a new mode-4 strategy and replaces the
                    // previous reference.
                    mSplachRecognizeImage = mRecognizerFactory.getImageRecognize(4);
                    mSplachRecognizeImage.setActive(true);
                    break;
                case "turnoff" :
                    if (mSplachRecognizeImage != null) {
                        mSplachRecognizeImage.setActive(false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onUploadScreenShot(Directive directive) {
        // The selected strategy receives the directive before the forbidden flag changes, so the
        // flag affects only later calls.
        selectImageRecognize().onUploadScreenShot(directive);
        Payload payload = directive.payload;
        if (payload instanceof UploadScreenShotPayload) {
            String type = ((UploadScreenShotPayload) payload).getFlashStatus();
            // Compares against "off" and "on", unlike the "turnon" and "turnoff" values checked in
            // onSplash; before any confirmation strategy exists, both are ignored.
            if ("off".equals(type)) {
                if (mSplachRecognizeImage != null) {
                    mSplachRecognizeImage.setForbidden(true);
                }
            } else if ("on".equals(type)) {
                if (mSplachRecognizeImage != null) {
                    mSplachRecognizeImage.setForbidden(false);
                }
            }
        }
    }

    @Override
    public void sendImg(String base64) {
        selectImageRecognize().sendImg(base64);
    }

    @Override
    public void sendImgData(String base64) {
        // Routed to the same strategy method as sendImg.
        selectImageRecognize().sendImg(base64);
    }

}
