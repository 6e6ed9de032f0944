package com.zalmevik.hotel.utils;

import android.content.Context;

import com.zalmevik.hotel.data.ChannelData;

import java.util.List;

public class TvDatabaseUtil {

	/**
	 * Rewrite all channes.
	 * @param context the context
	 * @param channes the channes
	 * @return true, if successful
	 */
	public static boolean rewriteAllChannes(Context context,
			List<ChannelData> channes) {
		// Accepts any List, unlike ChannelUtils.exportChannelListToUsb, which requires a
		// LinkedList.
		throw new RuntimeException("stub");
	}
}
