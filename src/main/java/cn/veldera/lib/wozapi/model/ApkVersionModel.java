/*
 * Jackson-bound GetLastVersion reply; fields absent from the JSON stay 0 or null.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 最新版本信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApkVersionModel {
    public int VerCode;
    public String VerName;
    public String DownloadUrl;
}
