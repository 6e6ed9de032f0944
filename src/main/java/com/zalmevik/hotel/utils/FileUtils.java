/*
 * Static file helpers whose signatures take path strings or File objects and return booleans, a
 * File or a String. Every body shown throws a RuntimeException, so no call returns normally.
 */
package com.zalmevik.hotel.utils;

import java.io.File;

public class FileUtils {

	public static boolean checkFileExists(String pathName) {
		throw new RuntimeException("stub");
	}

	public static boolean deleteFile(String pathName) {
		throw new RuntimeException("stub");
	}

	public static File createNewFileIfNotExist(String pathName) {
		throw new RuntimeException("stub");
	}

	public static boolean copyFile(String oldPath, String newPath) {
		throw new RuntimeException("stub");
	}

	public static boolean writeToFile(final File file, final String content) {
		throw new RuntimeException("stub");
	}

	public static String readFromFile(final File file) {
		throw new RuntimeException("stub");
	}

}
