/*
 * The constructor and every method throw a RuntimeException when called, so no SourceService is
 * created through normal construction and no input-source, backlight or start-up channel call
 * takes effect.
 */
package com.zalmevik.hotel.service;

import android.content.Context;

public class SourceService {
	public SourceService(Context context) { throw new RuntimeException("stub"); }
	public int getInputSourceType(int inputSource) { throw new RuntimeException("stub"); }
	public int getCurrentInputSource() { throw new RuntimeException("stub"); }
	public void switchToSiloAndChannelBroad(String siloPackageName) { throw new RuntimeException("stub"); }
	public boolean setBackLightValue(int backlightValue) { throw new RuntimeException("stub"); }
	/**
	 * getStartupChannel and setStartupChannel differ in case from ChannelService's
	 * getStartUpChannel and setStartUpChannel, so they are unrelated names.
	 */
	public int getStartupChannel() { throw new RuntimeException("stub"); }
	public boolean setStartupChannel(int targetChannel) { throw new RuntimeException("stub"); }
}
