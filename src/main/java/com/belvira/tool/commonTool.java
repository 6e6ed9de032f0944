package com.belvira.tool;

/**
 * 通用判断工具
 */
public class commonTool {

	/**
	 * 空串判断: null, "" and blanks count as empty; the text "null" does not.
	 */
	public static boolean getIsNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 固件版本是否不低于 3200 (digits of the version read as one number, e.g. "V3.2.00" gives
	 * 3200). Throws when the version holds no digits.
	 */
	public static boolean Version_3200(String version) {
		return Integer.parseInt(version.replaceAll("\\D", "")) >= 3200;
	}
}
