package com.selnelor.android.tvapi.vo;

/**
 * This class defines Sound Auto Volume Control (SoundAVC) parameters.
 */
public class AVCInfo {

	/**
	 * The attack time.
	 */
    private int attackTime;
    /**
     * The release time.
     */
    private int releaseTime;
    /**
     * The threshold value at which simulated input value is compressed.
     */
    private int thresholdLevel;
    /**
     * The gain of compressed simulated input value.
     */
    private int gain;
    /**
     * The limit value of compressed simulated input value.
     */
    private int limiterLevel;

    /**
     * All five parameters start at zero and are set one at a time. No setter checks units or
     * ranges.
     */
    public AVCInfo() {

    }

    public int getAttackTime() {
            return attackTime;
    }

    public int getGain() {
            return gain;
    }

    public int getLimiterLevel() {
            return limiterLevel;
    }

    public int getReleaseTime() {
            return releaseTime;
    }

    public int getThresholdLevel() {
            return thresholdLevel;
    }

    public void setAttackTime(int attackTime) {
            this.attackTime = attackTime;
    }

    public void setGain(int gain) {
            this.gain = gain;
    }

    public void setLimiterLevel(int limiterLevel) {
            this.limiterLevel = limiterLevel;
    }

    public void setReleaseTime(int releaseTime) {
            this.releaseTime = releaseTime;
    }

    public void setThresholdLevel(int thresholdLevel) {
            this.thresholdLevel = thresholdLevel;
    }

    @Override
    public String toString() {
            return "AVCInfo [attrckTime=" + attackTime + ", releaseTime="
                            + releaseTime + ", thresholdLevel=" + thresholdLevel + ", gain="
                            + gain + ", limiterLevel=" + limiterLevel + "]";
    }

}
