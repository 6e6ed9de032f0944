/*
 * GetByPjCode reply; unknown JSON fields are ignored and missing ones stay null.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 投屏连接信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetByPjCodeResult {
    public String PjCode;
    public String DeviceId;
    public String Types;
}
