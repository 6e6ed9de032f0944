/*
 * Mutable result record with public fields: dialog request id, text to speak, render JSON and
 * header name.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition;

import org.json.JSONObject;

/**
 * 图片识别的识别结果
 */
public class ImageRecognizeResult {
    public String dialogRequestId;
    public String imageTtsContent;
    public JSONObject imageRenderJson;

    public String mHeaderName; // header中的name
}
