package com.zalmevik.hotel.utils;

import android.content.Context;

import com.zalmevik.hotel.data.ChannelData;

import java.util.LinkedList;

/**
 * 频道管理类
 */

public class ChannelUtils {
	/**
	 * 导出频道列表到U盘
	 * 
	 * @param path
	 * @param channel_list
	 * @return
	 */
	public static boolean exportChannelListToUsb(String path,
			LinkedList<ChannelData> channel_list) {
		// The list must be a LinkedList, so callers holding another List type have to convert it
		// before exporting.
		throw new RuntimeException("stub");
	}

	/**
	 * 从U盘导入频道列表
	 * 
	 * @param path
	 * @return
	 */
	public static boolean importChannelListfromUsb(String path, Context context) {
		// Unlike export, import needs a Context as well as the path.
		throw new RuntimeException("stub");
	}

	public static boolean TvAutoScan(Context context, int type) {
		throw new RuntimeException("stub");
	}

	/**
	 * 设置地面广播接收制式
	 * @param param3
	 * @param context
	 */
	public static int setDtvStandardType(int param3,Context context){
		// Returns an int, while the other channel helpers here return a boolean.
		throw new RuntimeException("stub");
	}
}
