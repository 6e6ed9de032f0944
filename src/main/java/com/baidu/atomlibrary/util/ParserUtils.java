/*
 * Converts attribute strings from layout markup into Android values: booleans, em counts,
 * percentages, pixel sizes, gravity and visibility flags, animation interpolators and audio stream
 * constants. Gravity and visibility go through parallel string and int tables that are passed
 * together to attrValueToInt, which finds a key's index in one array and returns the entry at that
 * index in the other. Boolean, table and named-interpolator lookups ignore case. Unknown values
 * raise AttributeValueException in most parsers, while the interpolator and audio helpers return
 * null, -1 or an empty string instead.
 */
package com.baidu.atomlibrary.util;

import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.baidu.atomlibrary.exception.AttributeValueException;

import java.util.Objects;

/**
 * Atom解析工具类
 */
public class ParserUtils {

	private static final String TAG = "ParserUtils";

	/**
	 * Each Str array lines up by index with the Int array after it, e.g. "top" at index 1 maps to
	 * Gravity.TOP; reordering one without the other changes what attrValueToInt returns.
	 */
	public static final String[] verticalAlignStr = { "bottom", "top", "middle" };
	public static final int[] verticalAlignInt = { Gravity.BOTTOM, Gravity.TOP, Gravity.CENTER_VERTICAL };
	public static final String[] textAlignStr = { "left", "right", "center", "justify" };
	public static final int[] textAlignInt = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL,
			Gravity.FILL };
	public static final String[] visibilityStr = { "visible", "invisible", "gone" };
	public static final int[] visibilityInt = { View.VISIBLE, View.INVISIBLE, View.GONE };

	/**
	 * Accepts "true" or "false" in any case, so "TRUE" gives true; anything else, including an
	 * empty string, throws.
	 */
	public static boolean attrValueToBoolean(String value) throws AttributeValueException {
		Objects.requireNonNull(value);
		value = value.toLowerCase();
		if ("true".equals(value)) {
			return true;
		} else if ("false".equals(value)) {
			return false;
		} else {
			throw new AttributeValueException("attrValueToBoolean invalid parameter:" + value);
		}
	}

	/**
	 * Strips a trailing "em" and parses the rest, e.g. "1.5em" gives 1.5f; a malformed number
	 * throws NumberFormatException rather than AttributeValueException.
	 */
	public static float attrValueToEm(String value) throws AttributeValueException {
		Objects.requireNonNull(value);
		if (value.endsWith("em")) {
			int index = value.length() - 2;
			return Float.parseFloat(value.substring(0, index));
		} else {
			throw new AttributeValueException("attrValueToEm invalid parameter:" + value);
		}
	}

	/**
	 * Scans for the first keys[i] equal to the lowercased value and returns values[i], so keys
	 * must be lowercase to ever match, and with duplicate keys the earlier one wins.
	 */
	public static int attrValueToInt(String[] keys, int[] values, String value) throws AttributeValueException {
		Objects.requireNonNull(value);
		if (keys.length != values.length) {
			throw new IllegalArgumentException("attrValueToInt map not match");
		}
		value = value.toLowerCase();
		for (int i = 0; i < keys.length; i++) {
			if (value.equals(keys[i])) {
				return values[i];
			}
		}
		throw new AttributeValueException("attrValueToInt invalid parameter:" + value);
	}

	public static Interpolator attrValueToInterpolator(String value) {
		// Removing spaces, the "cubic-bezier(" prefix and ")" turns "cubic-bezier(0.25, 0.1, 0.25,
		// 1)" into "0.25,0.1,0.25,1", four control-point numbers for a path interpolator; any
		// other count of parts falls through to null. This prefix check is case sensitive.
		if (value.startsWith("cubic-bezier")) {
			value = value.replace(" ", "");
			value = value.replace("cubic-bezier(", "");
			value = value.replace(")", "");
			String[] str = value.split(",");
			if (str.length == 4) {
				return PathInterpolatorCompat.create(Float.parseFloat(str[0]), Float.parseFloat(str[1]),
						Float.parseFloat(str[2]), Float.parseFloat(str[3]));
			}
		} else {
			switch (value.toLowerCase()) {
			case "linear":
				return new LinearInterpolator();
			case "ease-in":
				return new AccelerateInterpolator();
			case "ease-out":
				return new DecelerateInterpolator();
			case "ease":
				return new AccelerateDecelerateInterpolator();
			default:
				break;
			}
		}
		// Null means the value named no supported curve, and callers must choose their own
		// default.
		return null;
	}

	/**
	 * Drops the last character, expected to be "%", without checking it: "50%" gives 50f, not
	 * 0.5f.
	 */
	public static float attrValueToPercentage(String value) {
		int index = value.length() - 1;
		return Float.parseFloat(value.substring(0, index));
	}

	public static int attrValueToSize(float density, String value) throws AttributeValueException {
		Objects.requireNonNull(value);
		// "rpx" also ends in "px", so it is excluded here and handled by its own branch below.
		if (value.endsWith("px") && !value.endsWith("rpx")) {
			int index = value.length() - 2;
			return (int) Float.parseFloat(value.substring(0, index));
		} else if (value.endsWith("dp")) {
			int index = value.length() - 2;
			// Scaled by screen density and truncated toward zero: "10dp" at density 2.75 gives 27.
			return (int) (density * Float.parseFloat(value.substring(0, index)));
		} else if (value.endsWith("rpx")) {
			int index = value.length() - 3;
			// Uses the same density scaling as dp, so "10rpx" and "10dp" give the same pixel
			// count.
			return (int) (density * Float.parseFloat(value.substring(0, index)));
		} else if (value.equals("0")) {
			return 0;
		} else {
			throw new AttributeValueException("attrValueToSize invalid parameter:" + value);
		}
	}

	/**
	 * Matching is case sensitive; an unknown name gives -1, and the names are the same ones
	 * intToAudioStreamStr returns, so the two convert back and forth.
	 */
	public static int stringToAudioStreamType(String audioStreamType) {
		switch (audioStreamType) {
		case "system":
			return AudioManager.STREAM_SYSTEM;
		case "ring":
			return AudioManager.STREAM_RING;
		case "music":
			return AudioManager.STREAM_MUSIC;
		case "alarm":
			return AudioManager.STREAM_ALARM;
		case "notification":
			return AudioManager.STREAM_NOTIFICATION;
		case "dtmp":
			return AudioManager.STREAM_DTMF;
		case "voice_call":
			return AudioManager.STREAM_VOICE_CALL;
		default:
			return -1;
		}
	}

	/**
	 * Inverse of stringToAudioStreamType; an unknown constant gives an empty string.
	 */
	public static String intToAudioStreamStr(int audioStreamType) {
		switch (audioStreamType) {
		case AudioManager.STREAM_ALARM:
			return "alarm";
		case AudioManager.STREAM_DTMF:
			return "dtmp";
		case AudioManager.STREAM_MUSIC:
			return "music";
		case AudioManager.STREAM_NOTIFICATION:
			return "notification";
		case AudioManager.STREAM_RING:
			return "ring";
		case AudioManager.STREAM_SYSTEM:
			return "system";
		case AudioManager.STREAM_VOICE_CALL:
			return "voice_call";
		default:
			return "";
		}

	}

}
