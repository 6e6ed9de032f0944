/*
 * Describes one wake-up word: its index, text, mode and oneshot flag. Public fields such as
 * captured audio bytes, time, wakeupType, resourceName and wakeupSn carry details about a wake-up.
 * It is packed through writeToParcel and rebuilt by CREATOR, and it is also Serializable. Equality
 * and hash code use only the word text, so entries with the same text but a different index or
 * mode count as equal in sets and in List.contains or remove.
 */
package com.baidu.duer.dcs.api.wakeup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

public class WakeUpWord implements Parcelable, Serializable {

    /**
     * 自定义模式
     */
    public final static int MODE_DEFINED = 0;
    /**
     * 常规模式
     */
    public final static int MODE_NORMAL = 1;

    /**
     * 唤醒词编号
     */
    private int index;

    /**
     * 唤醒词文字表示
     */
    private String word;

    /**
     * 是否为 oneshot
     */
    private boolean isOneshot;

    public byte[] wakeUpWordAudioData;

    public long time;

    /**
     * Stays -1 unless assigned, and is carried through the Parcel.
     */
    public int wakeupType = -1;

    /**
     * 唤醒词模式
     */
    public int mode = MODE_NORMAL;

    public String resourceName;

    public String wakeupSn;

    /**
     * Java serialization skips it, and writeToParcel does not write it, so it is null on any copy
     * made either way.
     */
    public transient JSONObject speechStatistic;

    /**
     * Mode stays MODE_NORMAL and isOneshot stays false.
     */
    public WakeUpWord(int index, String word) {
        this.index = index;
        this.word = word;
    }


    public WakeUpWord(int index, String word, int mode) {
        this.index = index;
        this.word = word;
        this.mode = mode;
    }


    /**
     * Reads in the exact order writeToParcel writes. The oneshot flag travels as one byte, with
     * any nonzero value meaning true.
     */
    protected WakeUpWord(Parcel in) {
        this.index = in.readInt();
        this.word = in.readString();
        this.isOneshot = in.readByte() != 0;
        // An audio array written as null comes back null.
        this.wakeUpWordAudioData = in.createByteArray();
        this.time = in.readLong();
        this.wakeupType = in.readInt();
        this.mode = in.readInt();
        this.resourceName = in.readString();
        this.wakeupSn = in.readString();
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getWakeupSn() {
        return wakeupSn;
    }

    public void setWakeupSn(String wakeupSn) {
        this.wakeupSn = wakeupSn;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public boolean getOneshot() {
        return isOneshot;
    }

    public String getWord() {
        return word;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (WakeUpWord.class != obj.getClass())
            return false;
        if (!(obj instanceof WakeUpWord))
            return false;

        WakeUpWord other = (WakeUpWord) obj;
        // Only word is compared; index, mode, oneshot and the public fields are ignored, and two
        // null words count as equal.
        if (word == null) {
            if (other.word != null)
                return false;
        } else if (!word.equals(other.word))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only word, with 0 for null, so two words that are equal by equals also share a
        // hash code.
        return (word == null) ? 0 : word.hashCode();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOneshot(boolean oneshot) {
        isOneshot = oneshot;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Leaves out the audio bytes, time, resourceName, wakeupSn and speechStatistic.
        return "WakeUpWord{" +
                "index=" + index +
                ", word='" + word + '\'' +
                ", isOneshot=" + isOneshot +
                ", wakeupType=" + wakeupType +
                ", mode=" + mode +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. WakeUpConfig writes lists of these
        // through writeTypedList, so a mismatch here also breaks its unpacking.
        dest.writeInt(this.index);
        dest.writeString(this.word);
        dest.writeByte(this.isOneshot ? (byte) 1 : (byte) 0);
        dest.writeByteArray(this.wakeUpWordAudioData);
        dest.writeLong(this.time);
        dest.writeInt(this.wakeupType);
        dest.writeInt(this.mode);
        dest.writeString(this.resourceName);
        dest.writeString(this.wakeupSn);
    }

    public static final Creator<WakeUpWord> CREATOR = new Creator<WakeUpWord>() {
        @Override
        public WakeUpWord createFromParcel(Parcel source) {
            return new WakeUpWord(source);
        }

        @Override
        public WakeUpWord[] newArray(int size) {
            return new WakeUpWord[size];
        }
    };
}
