/*
 * Mutable holder for one input source: an int source value, a device name and whether a device is
 * attached. Its getters and setters do no checking.
 */
package com.bellatra.tv.tvmanager;

public class SourceItem {
	private int mSourceValue;
	private String mDeviceName;
	private boolean mHasDevice;

	public String getDeviceName() {
		return mDeviceName;
	}

	public int getSourceValue() {
		return mSourceValue;
	}

	public boolean isHasDevice() {
		return mHasDevice;
	}

	public void setDeviceName(String mDeviceName) {
		this.mDeviceName = mDeviceName;
	}

	public void setHasDevice(boolean mHasDevice) {
		this.mHasDevice = mHasDevice;
	}

	public void setSourceValue(int mSourceValue) {
		this.mSourceValue = mSourceValue;
	}
}
