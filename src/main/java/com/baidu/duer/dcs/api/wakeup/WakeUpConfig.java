/*
 * Holds the settings for wake-word detection: resource and model file paths, sensitivity strings
 * for normal and playing states, audio gain, audio source, socket type and two wake-up word lists.
 * Instances come from the nested Builder or from a Parcel through CREATOR. The Builder setters
 * check each value as it is set and throw RuntimeException on bad input. Several getters check
 * again on read, so a config built without resPath, umdlPath or a valid sensitivity fails only
 * when those getters are called, not at build time. Only the current wake-up word list has a
 * setter after construction.
 */
package com.baidu.duer.dcs.api.wakeup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.WakeUpSensitivityUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@KeepClassAll
public class WakeUpConfig implements Parcelable, Serializable {
    private final String sensitivity;

    private final String highSensitivity;

    //正在播放时使用
    private final String onPlayingSensitivity;

    //正在播放时使用
    private final String onPlayingHighSensitivity;

    private final String resPath;

    private final List<String> umdlPath;

    /**
     * 0.0f unless Builder.audioGain is called, and taken as given without a range check.
     */
    private final float audioGain;

    /**
     * The Builder leaves this at -1 when wakeupAudioSource is never called.
     */
    private final int wakeupAudioSource;

    /**
     * Replaced by setWakeUpWords, while originWakeUpWords stays as built, so the two lists can
     * differ after a swap.
     */
    private List<WakeUpWord> wakeUpWords;

    /**
     * The Builder fills this as a new ArrayList holding the same WakeUpWord objects. Adding or
     * removing entries elsewhere does not reach it, but changes to a shared word object do.
     */
    private List<WakeUpWord> originWakeUpWords;

    //只允许 0 或 2，默认为 0
    private int socketType;

    /**
     * Stores the arguments as given, with no checks and no copies; any validation has already
     * happened in the Builder setters.
     */
    private WakeUpConfig(String resPath, List<String> umdlPath, String sensitivity, String highSensitivity, String onPlayingSensitivity, String onPlayingHighSensitivity, float audioGain, List<WakeUpWord>
            wakeUpWords, List<WakeUpWord> originWakeUpWords, int wakeupAudioSource, int socketType) {
        this.resPath = resPath;
        this.umdlPath = umdlPath;
        this.sensitivity = sensitivity;
        this.highSensitivity = highSensitivity;
        this.onPlayingSensitivity = onPlayingSensitivity;
        this.onPlayingHighSensitivity = onPlayingHighSensitivity;
        this.audioGain = audioGain;
        this.wakeUpWords = wakeUpWords;
        this.originWakeUpWords = originWakeUpWords;
        this.wakeupAudioSource = wakeupAudioSource;
        this.socketType = socketType;
    }

    public float getAudioGain() {
        return audioGain;
    }

    public String getHighSensitivity() {
        // A null value passes and is returned as null, so only a set value is checked.
        // getSensitivity, by contrast, passes its value to isValidSensitivity even when null.
        if (highSensitivity != null) {
            if (!WakeUpSensitivityUtil.isValidSensitivity(highSensitivity)) {
                throw new RuntimeException("wakeupProvider wakeup highSensitivity invalid");
            }
        }
        return highSensitivity;
    }

    public String getOnPlayingHighSensitivity() {
        return onPlayingHighSensitivity;
    }

    public String getOnPlayingSensitivity() {
        return onPlayingSensitivity;
    }

    public List<WakeUpWord> getOriginWakeUpWords() {
        return originWakeUpWords;
    }

    public String getResPath() {
        // Checked on every read, so a Builder that never called resPath yields a config whose
        // getResPath throws RuntimeException on a null or zero-length path.
        if (TextUtils.isEmpty(resPath)) {
            throw new RuntimeException("wakeupProvider wakeup resPath is null or empty !");
        }
        return resPath;
    }

    public String getSensitivity() {
        if (!WakeUpSensitivityUtil.isValidSensitivity(sensitivity)) {
            throw new RuntimeException("wakeupProvider wakeup sensitivity invalid");
        }
        return sensitivity;
    }

    public int getSocketType() {
        return socketType;
    }

    public List<String> getUmdlPath() {
        // Re-checked on read, so a config built without umdlPath throws here rather than at build
        // time.
        if (umdlPath == null || umdlPath.isEmpty()) {
            throw new RuntimeException("wakeupProvider wakeup umdlPath is null or empty !");
        }
        return umdlPath;
    }

    public List<WakeUpWord> getWakeUpWords() {
        return wakeUpWords;
    }

    public int getWakeupSource() {
        return wakeupAudioSource;
    }

    /**
     * Replaces only the current list. Unlike Builder.wakeUpWords, it accepts null or empty and
     * leaves originWakeUpWords untouched.
     */
    public void setWakeUpWords(List<WakeUpWord> wakeUpWords) {
        this.wakeUpWords = wakeUpWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, field by
        // field. A new field has to go at the same position in both, or every later field is read
        // from the wrong bytes.
        dest.writeString(this.resPath);
        dest.writeStringList(this.umdlPath);
        dest.writeString(this.sensitivity);
        dest.writeString(this.highSensitivity);
        dest.writeString(this.onPlayingSensitivity);
        dest.writeString(this.onPlayingHighSensitivity);
        dest.writeFloat(this.audioGain);
        // writeTypedList writes each WakeUpWord through its own writeToParcel, so that class's
        // field order is part of this format too.
        dest.writeTypedList(this.wakeUpWords);
        dest.writeTypedList(this.originWakeUpWords);
        dest.writeInt(this.wakeupAudioSource);
        dest.writeInt(this.socketType);
    }

    /**
     * Fields are read back with no validation, so an unpacked config is only as valid as the one
     * that was written.
     */
    protected WakeUpConfig(Parcel in) {
        this.resPath = in.readString();
        // A list written as null comes back as null; otherwise this gives a new ArrayList rather
        // than the sender's list.
        this.umdlPath = in.createStringArrayList();
        this.sensitivity = in.readString();
        this.highSensitivity = in.readString();
        this.onPlayingSensitivity = in.readString();
        this.onPlayingHighSensitivity = in.readString();
        this.audioGain = in.readFloat();
        this.wakeUpWords = in.createTypedArrayList(WakeUpWord.CREATOR);
        this.originWakeUpWords = in.createTypedArrayList(WakeUpWord.CREATOR);
        this.wakeupAudioSource = in.readInt();
        this.socketType = in.readInt();
    }

    public static final Creator<WakeUpConfig> CREATOR = new Creator<WakeUpConfig>() {
        @Override
        public WakeUpConfig createFromParcel(Parcel source) {
            return new WakeUpConfig(source);
        }

        @Override
        public WakeUpConfig[] newArray(int size) {
            return new WakeUpConfig[size];
        }
    };

    /**
     * 参数构造方法
     */
    @KeepClassAll
    public static class Builder {
        private String sensitivity;

        private String highSensitivity;

        private String onPlayingSensitivity;

        private String onPlayingHighSensitivity;

        private String resPath;

        private List<String> umdlPath;

        /**
         * Kept at -1 if wakeupAudioSource is never called.
         */
        private int wakeupAudioSource = -1;

        private float audioGain;

        private List<WakeUpWord> wakeUpWords;

        private List<WakeUpWord> originWakeUpWords;

        /**
         * setSocketType accepts only 0 or 2.
         */
        private int socketType = 0;

        public Builder audioGain(float audioGain) {
            this.audioGain = audioGain;
            return this;
        }

        public WakeUpConfig build() {
            // Runs no checks of its own. Fields whose setters were never called stay null, 0.0f or
            // -1 and are caught, if at all, by the getters.
            return new WakeUpConfig(resPath, umdlPath, sensitivity, highSensitivity, onPlayingSensitivity, onPlayingHighSensitivity, audioGain, wakeUpWords, originWakeUpWords, wakeupAudioSource, socketType);
        }

        /**
         *
         * @param highSensitivity 灵敏度
         */
        public Builder highSensitivity(String highSensitivity) {
            // The check runs before storing, so a rejected value throws and leaves any earlier
            // value in place.
            if (!WakeUpSensitivityUtil.isValidSensitivity(highSensitivity)) {
                throw new RuntimeException("wakeupProvider wakeup highSensitivity invalid");
            }
            this.highSensitivity = highSensitivity;
            return this;
        }

        public Builder onPlayingHighSensitivity(String onPlayingHighSensitivity) {
            if (!WakeUpSensitivityUtil.isValidSensitivity(onPlayingHighSensitivity)) {
                throw new RuntimeException("wakeupProvider wakeup onPlayingHighSensitivity invalid");
            }
            this.onPlayingHighSensitivity = onPlayingHighSensitivity;
            return this;
        }

        public Builder onPlayingSensitivity(String onPlayingSensitivity) {
            if (!WakeUpSensitivityUtil.isValidSensitivity(onPlayingSensitivity)) {
                throw new RuntimeException("wakeupProvider wakeup onPlayingSensitivity invalid");
            }
            this.onPlayingSensitivity = onPlayingSensitivity;
            return this;
        }

        /**
         *
         * @param resPath 资源文件路径
         */
        public Builder resPath(String resPath) {
            if (TextUtils.isEmpty(resPath)) {
                throw new RuntimeException("wakeupProvider wakeup resPath is null or empty !");
            }

            if (!resPath.startsWith("assets://")) {
                File file = new File(resPath);
                if (!file.exists()) {
                    throw new RuntimeException("wakeupProvider wakeup resPath file does not exist !");
                }

                if (file.length() <= 0) {
                    throw new RuntimeException("wakeupProvider wakeup resPath file length <= 0 !");
                }
            }
            this.resPath = resPath;
            return this;
        }

        /**
         * @param sensitivity 灵敏度
         */
        public Builder sensitivity(String sensitivity) {
            if (!WakeUpSensitivityUtil.isValidSensitivity(sensitivity)) {
                throw new RuntimeException("wakeupProvider wakeup sensitivity invalid");
            }
            this.sensitivity = sensitivity;
            return this;
        }


        public Builder setSocketType(int socketType) {
            // Any other value, such as 1, throws instead of being stored.
            if (socketType == 0 || socketType == 2) {
                this.socketType = socketType;
            } else {
                throw new RuntimeException("socketType is error");
            }
            return this;
        }


        /**
         *
         * @param umdlPath 唤醒模型文件路径
         */
        public Builder umdlPath(List<String> umdlPath) {
            if (umdlPath == null || umdlPath.isEmpty()) {
                throw new RuntimeException("wakeupProvider wakeup umdlPath is null or empty !");
            }

            // Each entry gets the same checks as resPath. One bad entry throws and leaves the
            // earlier umdlPath in place, and a null entry throws NullPointerException at
            // startsWith.
            for (String path : umdlPath) {
                if (!path.startsWith("assets://")) {
                    File file = new File(path);
                    if (!file.exists()) {
                        throw new RuntimeException("wakeupProvider wakeup umdlPath file does not exist !");
                    }

                    if (file.length() <= 0) {
                        throw new RuntimeException("wakeupProvider wakeup umdlPath file length <= 0 !");
                    }
                }

            }
            // Keeps the caller's list reference as is.
            this.umdlPath = umdlPath;
            return this;
        }


        public Builder wakeUpWords(List<WakeUpWord> wakeUpWords) {
            if (wakeUpWords == null || wakeUpWords.isEmpty()) {
                throw new RuntimeException("wakeupProvider wakeUpWords is null or empty !");
            }
            this.wakeUpWords = wakeUpWords;
            // A fresh ArrayList, so adding or removing entries in the caller's list does not alter
            // the origin list, though the word objects are shared.
            this.originWakeUpWords = new ArrayList<>();
            this.originWakeUpWords.addAll(this.wakeUpWords);
            return this;
        }

        public Builder wakeupAudioSource(int wakeupAudioSource) {
            // Stored without checks.
            this.wakeupAudioSource = wakeupAudioSource;
            return this;
        }


    }
}
