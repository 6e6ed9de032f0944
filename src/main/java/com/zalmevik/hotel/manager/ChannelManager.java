/*
 * Every method here throws a RuntimeException as soon as it is called, so none returns a value or
 * changes any state. This includes the getInstance factory and the callbacks of both nested
 * classes. The class declares no fields and no constructor, so the implicit no-argument
 * constructor is the only member that completes normally. The exception is unchecked, so the
 * compiler does not make callers catch it.
 */
package com.zalmevik.hotel.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zalmevik.hotel.data.ChannelData;

import java.util.LinkedList;

public class ChannelManager {
	/**
	 * getInstance throws before returning, so code that caches its result never gets an instance
	 * from here.
	 */
	public static ChannelManager getInstance(Context context) { throw new RuntimeException("stub"); }
	public void start() { throw new RuntimeException("stub"); }
	public void stop() { throw new RuntimeException("stub"); }
	/**
	 * Passing null to the ContentObserver constructor means no Handler is attached, so the
	 * framework would deliver onChange directly on the notifying thread rather than on a chosen
	 * Looper.
	 */
	class TvDataObserver extends ContentObserver {
		protected TvDataObserver() { super(null); }
		/**
		 * Overriding the Uri form replaces ContentObserver's default, which forwards to
		 * onChange(boolean), so that forwarding does not happen for this class.
		 */
		public void onChange(boolean selfChange, Uri uri) { throw new RuntimeException("stub"); }
	}
	/**
	 * The implicit constructor calls Handler's no-argument constructor, which binds to the
	 * creating thread's Looper and throws if that thread has none; as an inner class it also holds
	 * a reference to its ChannelManager.
	 */
	class DataHandler extends Handler {
		public void handleMessage(Message msg) { throw new RuntimeException("stub"); }
	}
	public ChannelData getChannelInfo(int sourceType, int channelId) { throw new RuntimeException("stub"); }
	public ChannelData getChannelInfo(int sourceType, int channelId, int index, boolean used) { throw new RuntimeException("stub"); }
	public LinkedList<ChannelData> getChannelList(int sourceType) { throw new RuntimeException("stub"); }
	public LinkedList<ChannelData> getChannelListAll(int sourceType, int signMode) { throw new RuntimeException("stub"); }
	public LinkedList<ChannelData> getChannelList(int sourceType, int signMode) { throw new RuntimeException("stub"); }
	public LinkedList<ChannelData> getAllChannels() { throw new RuntimeException("stub"); }
	public ChannelData getNextChannel(int sourceType, int channelId) { throw new RuntimeException("stub"); }
	public ChannelData getNextChannel(int sourceType, int channelId, int signType) { throw new RuntimeException("stub"); }
	public ChannelData getPreviousChannel(int sourceType, int channelId) { throw new RuntimeException("stub"); }
	public ChannelData getPreviousChannel(int sourceType, int channelId, int signType) { throw new RuntimeException("stub"); }
	/**
	 * The int result is never produced, because the body throws first.
	 */
	public int switchChannel(int sourceType, int channelId) { throw new RuntimeException("stub"); }
	public void refreshChannelListAsync() { throw new RuntimeException("stub"); }
	public void refreshChannelList() { throw new RuntimeException("stub"); }
}
