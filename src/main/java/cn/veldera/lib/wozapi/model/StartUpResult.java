/*
 * Jackson-bound StartUp reply; MYOUPlayer keeps QrUrl for GetQrUrl.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 开机通知结果：手机扫码接入本播放器的地址
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartUpResult {
    public String QrUrl;
}
