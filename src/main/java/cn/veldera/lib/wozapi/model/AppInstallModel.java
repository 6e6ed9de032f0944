/*
 * Holds one install record as returned by the service: its id, device id, app id and creation
 * time.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Unknown JSON properties are skipped, so extra fields in a response do not make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppInstallModel {
    private long Id;
    private String DeviceId;
    private String AppId;
    /**
     * Stays null until it is set.
     */
    private Date CreationTime;

    public String getAppId() {
        return AppId;
    }

    public Date getCreationTime() {
        return CreationTime;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public long getId() {
        return Id;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setCreationTime(Date creationTime) {
        CreationTime = creationTime;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setId(long id) {
        Id = id;
    }
}
