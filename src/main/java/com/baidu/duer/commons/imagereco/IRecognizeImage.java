/*
 * Contract for image recognizers: four image or screenshot inputs, plus getters and setters for
 * the active and forbidden flags.
 */
package com.baidu.duer.commons.imagereco;

import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionData;
import com.baidu.duer.dcs.util.message.Directive;

public interface IRecognizeImage {
    void sendImg(String imgPath);
    void setScreenShotPath(String imgPath);
    void onUploadScreenShot(Directive directive);
    void onImageData(ImageRecognitionData result);
    void setActive(boolean active);
    boolean isActive();
    void setForbidden(boolean forbidden);
    boolean isForbidden();
}
