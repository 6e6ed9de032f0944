package com.bellatra.android.tvapi.util;

public class TPVMwUITool {

	
	/************************************************************************
	 *1,声音相关接口参数定义
	 ************************************************************************/

	public static final int TREBLE_MAX = 100;

	public static final int UI_TREBLE_MAX = 8;
	public static final int UI_TREBLE_MIN = -8;


	public static final int BASS_MAX = 100;

	public static final int UI_BASS_MAX = 8;

	public static final int UI_BASS_MIN = -8;

	public static final int BALANCE_MAX = 50;
	public static final int UI_BALANCE_MAX = 8;

	

	/**
	 * 高音接口UI参数与底层参数转换
	 * @param value UI层参数
	 * @return	底层参数
	 */
	public static  int convertUITreble2DB(int value){
		// Treble uses the same scale on both sides, so the value passes through unchanged.
		return value;
	}

	/**
	 * 高音接口底层参数转UI参数
	 * @param value 底层参数
	 * @return	UI层参数
	 */
	public static  int convertDBTreble2UI(int value){
		return value;
	}


	/**
	 * 低音接口UI参数与底层参数转换
	 * @param value UI层参数
	 * @return	底层参数
	 */
	public static  int convertUIBass2DB(int value){
		return value;
	}

	/**
	 * 低音接口底层参数转UI参数
	 * @param value 底层参数
	 * @return	UI层参数
	 */
	public static   int convertDBBass2UI(int value){
		return value;
	}
	
	
	/**
	 * 音频平衡接口UI参数转底层参数
	 * @param value UI层参数
	 * @return	底层参数
	 */
	public static  int convertUIBalance2DB(int value){
		// This scales -8..8 to -50..50 with truncating integer division. UI -3 gives -150/8 = -18,
		// and convertDBBalance2UI rounds -18 back to -3, so a round trip keeps the UI value.
		return value*BALANCE_MAX/UI_BALANCE_MAX;
	}

	/**
	 * 音频平衡接口底层参数转UI参数
	 * @param value	底层参数
	 * @return	UI层参数
	 */
	public static  int convertDBBalance2UI(int value){
		return Math.round(value*(float)UI_BALANCE_MAX/BALANCE_MAX);
	}

	

}
