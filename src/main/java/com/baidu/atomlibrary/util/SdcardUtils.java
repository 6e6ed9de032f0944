/*
 * Reports external-storage space and sums file sizes under a directory. The block getters share
 * one StatFs that init builds on first use and then reuses, so later calls see the figures taken
 * when it was built. Each getter uses the long-returning StatFs methods on API 18 and above.
 * getSDCardLeftSpace builds its own StatFs on every call and returns kilobytes, or 0 when storage
 * is not mounted.
 */
package com.baidu.atomlibrary.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;

public class SdcardUtils {
	/**
	 * Set together with stat inside init, and null until the first block query.
	 */
	static File path;
	static StatFs stat;

	public static long getAvailableBlocks() {
		init();
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getAvailableBlocksLong() : stat.getAvailableBlocks();
	}

	public static long getBlockSize() {
		init();
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getBlockSizeLong() : stat.getBlockSize();
	}

	/**
	 * Recurses into subdirectories and adds file sizes; any exception, such as listFiles returning
	 * null for an unreadable or non-directory path, ends the walk and returns the total gathered
	 * so far.
	 */
	public static long getDirectorySize(File f) {
		long size = 0;
		try {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getDirectorySize(flist[i]);
				} else {
					size = size + getFileSize(flist[i]);
				}
			}
		} catch (Exception e) {
		}
		return size;
	}

	/**
	 * A file's size is what FileInputStream.available reports after opening it, and a missing file
	 * counts as 0.
	 */
	private static long getFileSize(File file) throws Exception {
		long size = 0;
		if (file.exists()) {
			try (FileInputStream fis = new FileInputStream(file)) {
				size = fis.available();
			}
		}
		return size;
	}

	/**
	 * 得到手机SD卡剩余空间
	 */
	public static int getSDCardLeftSpace() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long availCount = sf.getAvailableBlocks();
			// Available blocks times block size, divided by 1024 for kilobytes, e.g. 1000 blocks
			// of 4096 bytes gives 4000.
			return (int) (availCount * blockSize / 1024); // 剩余空间，单位：k
		} else {
			return 0;
		}
	}

	public static long getTotalBlocks() {
		init();
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getBlockCountLong() : stat.getBlockCount();
	}

	/**
	 * Only the first call reads the storage directory; later calls keep the existing path and
	 * stat.
	 */
	private static void init() {
		if (stat == null) {
			path = Environment.getExternalStorageDirectory();
			stat = new StatFs(path.getPath());
		}
	}

}
