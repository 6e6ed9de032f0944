/*
 * Declares a channel record with getters and setters for ids, index, number, LCN, names, logo URL,
 * source, tuner mode, and the favorite, hidden and selected flags, plus a toString override. Each
 * body throws RuntimeException. The public static projection array is never assigned here, so it
 * stays null until other code sets it.
 */
package com.zalmevik.hotel.data;

public class ChannelData {
	public static String[] projection;

	public ChannelData() {
		throw new RuntimeException("stub");
	}

	public int getChannelId() {
		throw new RuntimeException("stub");
	}

	public int getCloudId() {
		throw new RuntimeException("stub");
	}

	public int getIndex() {
		throw new RuntimeException("stub");
	}

	public int getLcn() {
		throw new RuntimeException("stub");
	}

	public String getLocalName() {
		throw new RuntimeException("stub");
	}

	public String getLogoUrl() {
		throw new RuntimeException("stub");
	}

	public String getName() {
		throw new RuntimeException("stub");
	}

	public int getNumber() {
		throw new RuntimeException("stub");
	}

	public int getSource() {
		throw new RuntimeException("stub");
	}

	public int getTunerMode() {
		throw new RuntimeException("stub");
	}

	public boolean isFavorite() {
		throw new RuntimeException("stub");
	}

	public boolean isHidden() {
		throw new RuntimeException("stub");
	}

	public boolean isSelected() {
		throw new RuntimeException("stub");
	}

	public void setChannelId(int channelId) {
		throw new RuntimeException("stub");
	}

	public void setCloudId(int cloudId) {
		throw new RuntimeException("stub");
	}

	public void setIndex(int index) {
		throw new RuntimeException("stub");
	}

	/**
	 * Takes an int although isFavorite returns a boolean; setIsHidden and isHidden are split in
	 * the same way.
	 */
	public void setIsFavorite(int isFavorite) {
		throw new RuntimeException("stub");
	}

	public void setIsHidden(int isHidden) {
		throw new RuntimeException("stub");
	}

	public void setLcn(int lcn) {
		throw new RuntimeException("stub");
	}

	public void setLocalName(String localName) {
		throw new RuntimeException("stub");
	}

	public void setLogoUrl(String logoUrl) {
		throw new RuntimeException("stub");
	}

	public void setName(String name) {
		throw new RuntimeException("stub");
	}

	public void setNumber(int number) {
		throw new RuntimeException("stub");
	}

	/**
	 * Unlike the favorite and hidden setters, the selected flag is set with a boolean, matching
	 * its getter.
	 */
	public void setSelected(boolean mSelected) {
		throw new RuntimeException("stub");
	}

	public void setSource(int mSource) {
		throw new RuntimeException("stub");
	}

	public void setTunerMode(int tunerMode) {
		throw new RuntimeException("stub");
	}

	@Override
	public String toString() {
		throw new RuntimeException("stub");
	}
}
