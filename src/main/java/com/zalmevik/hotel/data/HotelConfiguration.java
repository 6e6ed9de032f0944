/*
 * Declares a configuration source reached through the static getInstance accessor. It offers file
 * and folder path getters for the boot logo, boot animation and video, hotel logo, storage and
 * USB, plus channel database names, integer source ids, and boolean feature and state checks.
 * Every method, getInstance included, throws RuntimeException.
 */
package com.zalmevik.hotel.data;

public class HotelConfiguration {
	/**
	 * Static accessor; no constructor is declared, so Java still supplies a public default one.
	 */
	public static HotelConfiguration getInstance() {
		throw new RuntimeException("stub");
	}

	public String getAdPath() {
		throw new RuntimeException("stub");
	}

	/**
	 * getArcSource, getMediaLockSource and getMhlSource return ints, unlike the String path
	 * getters around them.
	 */
	public int getArcSource() {
		throw new RuntimeException("stub");
	}

	public String getAtvDbName() {
		throw new RuntimeException("stub");
	}

	public String getBootAnimFolder() {
		throw new RuntimeException("stub");
	}

	public String getBootAnimZip() {
		throw new RuntimeException("stub");
	}

	public String getBootLogoConfigPath() {
		throw new RuntimeException("stub");
	}

	public String getBootLogoPath() {
		throw new RuntimeException("stub");
	}

	public String getBootVideoFile() {
		throw new RuntimeException("stub");
	}

	public String getChannelFileName() {
		throw new RuntimeException("stub");
	}

	public String getDtvDbName() {
		throw new RuntimeException("stub");
	}

	public String getHomeMp3() {
		throw new RuntimeException("stub");
	}

	public String getHomePng() {
		throw new RuntimeException("stub");
	}

	public String getHotelLogoFolder() {
		throw new RuntimeException("stub");
	}

	public String getHotelLogoName() {
		throw new RuntimeException("stub");
	}

	public String getHotelLogoPath() {
		throw new RuntimeException("stub");
	}

	public String getLogoBlackFile() {
		throw new RuntimeException("stub");
	}

	public int getMediaLockSource() {
		throw new RuntimeException("stub");
	}

	public int getMhlSource() {
		throw new RuntimeException("stub");
	}

	public String getStorageConfigFile() {
		throw new RuntimeException("stub");
	}

	public String getStorageFileFolder() {
		throw new RuntimeException("stub");
	}

	/**
	 * The only getter here that returns an array, so callers iterate over it rather than using a
	 * single path.
	 */
	public String[] getUsbPaths() {
		throw new RuntimeException("stub");
	}

	public String getUsbStatusMounted() {
		throw new RuntimeException("stub");
	}

	public boolean isAtvSupported() {
		throw new RuntimeException("stub");
	}

	/**
	 * By name, this method and isBootVideoPlaying ask about a running state, while the other is...
	 * methods ask whether a feature is supported.
	 */
	public boolean isBootAnimationRunning() {
		throw new RuntimeException("stub");
	}

	public boolean isBootVideoPlaying() {
		throw new RuntimeException("stub");
	}

	public boolean isDtmbSupported() {
		throw new RuntimeException("stub");
	}

	public boolean isDvbcSupported() {
		throw new RuntimeException("stub");
	}

	public boolean isMessageSendSupport() {
		throw new RuntimeException("stub");
	}

	public boolean isOnlyShowFakeStandbySupport() {
		throw new RuntimeException("stub");
	}

	public boolean isOnlyShowThirdAppSupport() {
		throw new RuntimeException("stub");
	}

	public boolean isPRD_4_12_Support() {
		throw new RuntimeException("stub");
	}

	public boolean isStandyAwakeSupport() {
		throw new RuntimeException("stub");
	}

	public boolean isThirdAppSupport() {
		throw new RuntimeException("stub");
	}

	public boolean isTimingOnOffSupport() {
		throw new RuntimeException("stub");
	}
}
