/*
 * Packs a start and end value in 1..100 into a hex-prefixed integer and unpacks it again. The
 * packed form is '3' followed by 12 bits: 6 for the start and 6 for the span from start to end.
 * getType and getTypestr build it, getnum reverses it, isSeGuang bounds-checks it, and getstate
 * reads two hex bytes from the tail of a string.
 */
package com.belvira.tool;

import com.belvira.icontrol.utilities.DebugLog;

/**
 * Seguan--Tools 多彩支持
 */
public class MY_Seguan_Tools {
	public final static String SE_GUANG = "";

	/**
	 * 用0补齐长度,高位补齐
	 */
	private static String padWithZeros(String str, int targetLength) {
		// Longer strings are returned unchanged, not truncated.
		if (str != null && str.length() < targetLength) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < targetLength - str.length(); i++) {
				sb.append('0');
			}
			sb.append(str);
			str = sb.toString();
		}
		return str;
	}

	/**
	 * 根据起止DEC数值组装多彩ABI
	 * */
	public static int getType(int dec, int dec1) {
		// Both ends must lie in 1..100 and differ; their order doesn't matter because they are
		// swapped. The start and the span must each fit in 6 bits (up to 63).
		if (dec > 100 || dec <= 0 || dec1 > 100 || dec1 <= 0)
			return 0;
		if (dec1 < dec) {
			int i = dec;
			dec = dec1;
			dec1 = i;
		} else if (dec1 == dec)
			return 0;

		try {
			int p = dec1 - dec;
			if (dec > 63 || p > 63)
				return 0;
			String startBits = Integer.toBinaryString(dec);
			String spanBits = Integer.toBinaryString(p);
			startBits = padWithZeros(startBits, 6);
			spanBits = padWithZeros(spanBits, 6);

			// For 35..65: start 35 is 100011 and span 30 is 011110, giving 0x8DE; prefixing "3"
			// gives 0x38DE = 14558.
			int p_int = Integer.parseInt(startBits + spanBits, 2);
			String p_str = "3" + Integer.toHexString(p_int);
			p_int = Integer.parseInt(p_str, 16);

			return p_int;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 根据"起止"字符串组装多彩ABI，输入格式为(35-65),解析失败时按35-65组装
	 * */
	public static int getTypestr(String p) {
		if (commonTool.getIsNull(p))
			return 0;
		// 处理"00k"问题
		if (p.contains("00K")) {
			p = p.replace("00K", "");
		}
		if (p.contains("00k")) {
			p = p.replace("00k", "");
		}

		if (p.contains("-")) {
			try {// 异常捕获
				// Only the first two parts are read, so "35-65-70" ignores 70; "35-" yields one
				// part, and the failed access falls into the catch.
				String[] ps = p.split("-");
				int dec = Integer.parseInt(ps[0]);
				int dec1 = Integer.parseInt(ps[1]);

				return getType(dec, dec1);
			} catch (Exception e) {
				DebugLog.E_DPID("getTypestr catch");
				return getType(35, 65);
			}

		}
		return 0;
	}

	/**
	 * 根据HEX数值转换调光起止范围<br>
	 * 
	 * @return [s,e]:[起始范围,终止范围]
	 */
	public static int[] getnum(final String abi) {
		int[] seb = new int[2];
		if (abi == null || "".equals(abi))
			return null;
		if (abi.length() < 1)
			return null;
		try {
			// Reverses getType: "38DE" drops the '3', so 0x8DE becomes 100011 011110, which gives
			// start 35 and end 35+30 = 65.
			String bsa_after_s = abi.substring(1);
			/** ABI去掉3 */
			int bsa_abi = Integer.parseInt(bsa_after_s, 16);
			String bits = Integer.toBinaryString(bsa_abi);
			bits = padWithZeros(bits, 12);
			String dali_start = bits.substring(0, 6);
			String dali_end = bits.substring(6, bits.length());
			seb[0] = Integer.parseInt(dali_start, 2);
			seb[1] = Integer.parseInt(dali_end, 2) + seb[0];

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return seb;
	}

	/**
	 * 根据HEX数值转换调光起止范围，并按dpi_range加入偏移：<br>
	 * dpi_range含"+"时减去偏移，否则加上偏移；dpi_range为空或"0"时不偏移
	 * 
	 * @param dpi_range
	 *            首字符为符号，其后为偏移量
	 * @return abi为空时返回null
	 * */
	public static int[] getnum(final String abi, final String dpi_range) {

		if (!commonTool.getIsNull(abi)) {
			int abi_range[] = MY_Seguan_Tools.getnum(abi);
			if (!commonTool.getIsNull(dpi_range) && !"0".equals(dpi_range)) {
				String dpi_0 = "";
				// The first character is taken as the sign; "+5" shifts both ends down by 5, while
				// any other sign shifts them up.
				dpi_0 = dpi_range.substring(1, dpi_range.length());
				if (!commonTool.getIsNull(dpi_0)) {
					int num_i_dpi = Integer.parseInt(dpi_0);
					if (dpi_range.contains("+")) {
						abi_range[0] -= num_i_dpi;
						abi_range[1] -= num_i_dpi;

					} else {
						abi_range[0] += num_i_dpi;
						abi_range[1] += num_i_dpi;
					}
				}
			}
			return abi_range;
		}

		return null;
	}

	/**
	 * 根据HEX数值转换调光当前DIM值，取末尾4位 <br>
	 * 
	 * @return 两个值，第二个值大于100时减去100；解析失败时返回null
	 */
	public static int[] getstate(final String dpi) {
		if (commonTool.getIsNull(dpi) || "null".equalsIgnoreCase(dpi))
			return null;
		String dpi_tmp = dpi;
		int len = dpi_tmp.length();
		try {
			if (len > 4)
				dpi_tmp = dpi_tmp.substring(dpi_tmp.length() - 4, dpi_tmp.length());
			String dali_start = "", dali_end = "";

			dali_start = dpi_tmp.substring(0, 2);
			dali_end = dpi_tmp.substring(2, 4);
			int start = Integer.parseInt(dali_start, 16);
			int end = Integer.parseInt(dali_end, 16);
			int seb[] = new int[2];
			seb[0] = start;
			if (end > 100)
				end -= 100;
			seb[1] = end;
			return seb;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * 检查是否为有效的多彩DPI
	 */
	public static boolean isSeGuang(String cmd) {
		boolean isok = false;
		if (cmd != null && !"".equals(cmd))
			isok = true;
		if (!isok)
			return false;
		if (cmd.length() > 1) {
			String cmd_a = (String) cmd.subSequence(0, 1);
			if ("3".equals(cmd_a)) {
				String cmd1 = cmd.substring(1);
				int a;
				try {
					a = Integer.parseInt(cmd1, 16);
				} catch (NumberFormatException e) {
					return false;
				}
				// Under getnum, the lower bound splits into start 1 and span 1, and the upper
				// bound into start 63 and span 37.
				int begin = 0x41;
				int end = 0xFE5;
				if (a >= begin && a <= end) {
					isok = true;
				} else {
					isok = false;
				}
			} else {
				isok = false;
			}
		} else {
			isok = false;
		}
		return isok;
	}
}
