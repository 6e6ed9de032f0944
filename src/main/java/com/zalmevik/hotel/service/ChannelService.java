/*
 * Every constructor and method throws a RuntimeException when called, so no ChannelService is
 * created through normal construction and no channel query or start-up channel change takes
 * effect. Only the static PKG constant is usable, and it needs no instance.
 */
package com.zalmevik.hotel.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalmevik.hotel.HotelChannelInfo;
import com.zalmevik.hotel.data.ChannelData;

import java.util.LinkedList;
import java.util.List;

public class ChannelService {
	/**
	 * PKG is a compile-time String constant, so its literal is copied into every class that reads
	 * it, and changing it means recompiling those callers.
	 */
	public static final String PKG = "com.jamdeo.tv.livetv";
	public ChannelService(Context context) { throw new RuntimeException("stub"); }
	/**
	 * TvHandler is an inner class, so it needs an enclosing ChannelService, and the throwing
	 * constructor never yields one.
	 */
	class TvHandler extends Handler {
		public void handleMessage(Message msg) { throw new RuntimeException("stub"); }
	}
	public List<HotelChannelInfo> getDtvChannelList() { throw new RuntimeException("stub"); }
	public List<HotelChannelInfo> getAtvChannelList() { throw new RuntimeException("stub"); }
	public int getDtvStandardType() { throw new RuntimeException("stub"); }
	public LinkedList<ChannelData> getChannelsList() { throw new RuntimeException("stub"); }
	public int getStartUpChannel() { throw new RuntimeException("stub"); }
	public boolean setStartUpChannel(int channelId) { throw new RuntimeException("stub"); }
	public int switchToChannel(int channelId) { throw new RuntimeException("stub"); }
	public void refreshChannelList() { throw new RuntimeException("stub"); }
}
