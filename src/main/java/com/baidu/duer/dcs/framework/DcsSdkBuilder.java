/*
 * Collects the collaborators and settings for one SDK instance through chained with-calls. build()
 * checks them, fills in defaults and passes the builder itself to DcsSdkImpl, which reads the
 * values back through the getters. Only the config provider is required: a missing recorder
 * becomes NullAudioRecordImpl, a missing speaker player becomes AudioStreamPlayer, and other unset
 * fields stay null. The device id and serial number are not held until build but are written at
 * once into process-wide CommonUtil state, so they take effect even if build is never called.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.androidsystemimpl.player.AudioStreamPlayer;
import com.baidu.duer.dcs.api.IDcsSdk;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.api.wakeup.IWakeupProvider;
import com.baidu.duer.dcs.api.wakeup.WakeUpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;

/**
 * 构建DcsSdkImpl
 */
public class DcsSdkBuilder {
    /**
     * Package-private with no getter here, so only code in this package reads it.
     */
    WakeUpConfig wakeUpConfig;
    private SdkConfigProvider sdkConfigProvider;
    private IOauth oauth;
    private BaseAudioRecorder audioRecorder;
    private IMediaPlayer mediaPlayer;
    private IMediaPlayer speakerMediaPlayer;
    private IWakeupProvider wakeupProvider;
    private String productVersion;
    /**
     * Source tag used when withFrom is never called; withFrom(null) replaces it with null, since
     * no check is made.
     */
    private String from = "android_sdk_v3";
    private String synchronizeStateSn;
    private boolean crabEnable;
    private Object decoder;

    public DcsSdkBuilder withSdkConfig(SdkConfigProvider sdkConfigProvider) {
        this.sdkConfigProvider = sdkConfigProvider;
        return this;
    }

    public DcsSdkBuilder withOauth(IOauth oauth) {
        this.oauth = oauth;
        return this;
    }

    public DcsSdkBuilder withDeviceId(String deviceId) {
        // Stored globally in CommonUtil rather than in this builder, so a later call overwrites it
        // for every SDK instance in the process.
        CommonUtil.setDeviceUniqueID(deviceId);
        return this;
    }

    public DcsSdkBuilder withDeviceSerialNumber(String serialNumber) {
        // The serial number goes two ways: into CommonUtil as the standby id, which
        // CesEventAdapter reports as deviceSn, and into this builder for getSynchronizeStateSn.
        CommonUtil.setStandbyId(serialNumber);
        this.synchronizeStateSn = serialNumber;
        return this;
    }

    public DcsSdkBuilder withAudioRecorder(BaseAudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
        return this;
    }

    public DcsSdkBuilder withMediaPlayer(IMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        return this;
    }

    public DcsSdkBuilder withSpeakerMediaPlayer(IMediaPlayer speakerMediaPlayer) {
        this.speakerMediaPlayer = speakerMediaPlayer;
        return this;
    }

    public DcsSdkBuilder withWakeupProvider(IWakeupProvider wakeupProvider) {
        this.wakeupProvider = wakeupProvider;
        return this;
    }

    public DcsSdkBuilder withWakeUpConfig(WakeUpConfig wakeUpConfig) {
        this.wakeUpConfig = wakeUpConfig;
        return this;
    }

    public DcsSdkBuilder withProductVersion(String productVersion) {
        this.productVersion = productVersion;
        return this;
    }

    public DcsSdkBuilder withFrom(String from) {
        this.from = from;
        return this;
    }

    public DcsSdkBuilder withCrabEnable(boolean crabEnable) {
        this.crabEnable = crabEnable;
        return this;
    }

    /**
     * The defaults are written back into the builder's own fields, so after build the getters
     * return the substituted recorder and player. Calling build twice hands the same default
     * objects to both instances. A missing config provider throws IllegalArgumentException before
     * any default is created.
     */
    public IDcsSdk build() {
        if (sdkConfigProvider == null) {
            throw new IllegalArgumentException("sdkConfigProvider is null");
        }
        if (audioRecorder == null) {
            audioRecorder = new NullAudioRecordImpl();
        }
        if (speakerMediaPlayer == null) {
            speakerMediaPlayer = new AudioStreamPlayer();
        }
        return new DcsSdkImpl(this);
    }

    public boolean isCrabEnable() {
        return crabEnable;
    }

    public SdkConfigProvider getSdkConfigProvider() {
        return sdkConfigProvider;
    }

    public IOauth getOauth() {
        return oauth;
    }

    public BaseAudioRecorder getAudioRecorder() {
        return audioRecorder;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public IMediaPlayer getSpeakerMediaPlayer() {
        return speakerMediaPlayer;
    }

    public IWakeupProvider getWakeupProvider() {
        return wakeupProvider;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Holds the value last passed to withDeviceSerialNumber, or null if it was never called.
     */
    public String getSynchronizeStateSn() {
        return synchronizeStateSn;
    }

    public Object getDecoder() {
        return decoder;
    }
}
