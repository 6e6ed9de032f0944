/*
 * Holds one static method synchronized on the class, so calls never overlap.
 */
package com.zalmevik.hotel.utils;

import java.io.File;
import java.io.IOException;

/**
 * MD5文件信息处理
 *
 */
public class MD5Util {

    /**
     * 获取文件MD5值
     */
	public static synchronized String getFileMD5String(File f) throws IOException {
		throw new RuntimeException("stub");
	}
}
