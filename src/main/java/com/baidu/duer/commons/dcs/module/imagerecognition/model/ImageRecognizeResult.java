/*
 * Plain result holder for a header name, a dialog request id, text to speak and a JSON render
 * object.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition.model;

import org.json.JSONObject;

public class ImageRecognizeResult {


    public String mHeaderName;
    public String dialogRequestId;

    public String imageTtsContent;
    public JSONObject imageRenderJson;
}
