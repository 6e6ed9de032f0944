/*
 * Serializes requests to JSON bytes and parses controller replies with fastjson. Outgoing requests
 * are wrapped as {"request":...}. Incoming bytes are decoded as GB2312 and parsed into a
 * JsonResult or JsonResultLong wrapper, whose inner result is returned; that result's data can
 * then be parsed again into a typed object or list. Buffers holding several JSON objects back to
 * back are split by brace counting, and packageIsFull checks whether a buffer's braces balance.
 */
package com.belvira.icontrol.behavior;

import com.alibaba.fastjson.JSON;
import com.belvira.icontrol.jsonentities.JsonRequestBase;
import com.belvira.icontrol.jsonentities.JsonRequestBaseLong;
import com.belvira.icontrol.jsonentities.JsonResult;
import com.belvira.icontrol.jsonentities.JsonResultBase;
import com.belvira.icontrol.jsonentities.JsonResultBaseLong;
import com.belvira.icontrol.jsonentities.JsonResultLong;
import com.belvira.icontrol.utilities.Convertor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class JsonCommandBuilder {

	public static byte[] BuildToBytes(JsonRequestBase request) {

		String jsonString = String.format("{\"request\":%s}",
				JSON.toJSONString(request));
		if (request instanceof JsonRequestBaseLong) {
			jsonString = String.format("{\"request\":%s}",
					JSON.toJSONString(request));
		}

		// Turns every quoted string "null" into a JSON null, so a field whose text is null is sent
		// as a literal null.
		jsonString = jsonString.replaceAll("\"null\"", "null");

		// getBytes uses the platform default charset, while replies are decoded as GB2312 in
		// ParseToJsonString.
		return jsonString.getBytes();
	}

	public static <T> T ParseToJsonArgmentsObject(JsonResultBase result,
			Class<T> objClass) {
		// The data field is turned back into JSON text through its toString and then parsed into
		// the requested class.
		String jsonString = result.getData().toString();

		T arguments = JSON.parseObject(jsonString, objClass);

		return arguments;
	}

	public static JsonResultBase ParseToJsonObject(String jsonString) {
		JsonResult jsonObject = JSON.parseObject(jsonString,
				com.belvira.icontrol.jsonentities.JsonResult.class);
		return jsonObject.getResult();
	}

	public static JsonResultBase ParseToJsonObject(byte[] data) {
		String jsonString = ParseToJsonString(data);
		JsonResult jsonObject = JSON.parseObject(jsonString,
				com.belvira.icontrol.jsonentities.JsonResult.class);
		return jsonObject.getResult();
	}

	public static <T> List<T> ParseToJsonObjectList(String jsonString,
			Class<T> clazz) {
		return JSON.parseArray(jsonString, clazz);
	}

	public static <T> List<T> ParseToJsonObjectListByJsonResultBase(
			JsonResultBase result, Class<T> clazz) {
		String jsonString = result.getData().toString();
		return ParseToJsonObjectList(jsonString, clazz);
	}

	public static <T> List<T> ParseToJsonObjectListByJsonResultLong(
			JsonResultBaseLong result, Class<T> clazz) {
		String jsonString = result.getData().toString();
		return ParseToJsonObjectList(jsonString, clazz);
	}

	public static JsonResultBaseLong ParseToJsonObjectLong(String jsonString) {
		JsonResultLong jsonObject = JSON.parseObject(jsonString, JsonResultLong.class);
		return jsonObject.getResult();
	}

	public static JsonResultBaseLong ParseToJsonObjectLong(byte[] data) {
		String jsonString = ParseToJsonString(data);
		JsonResultLong jsonObject = JSON.parseObject(jsonString, JsonResultLong.class);
		return jsonObject.getResult();
	}

	public static String ParseToJsonString(byte[] data) {

		String jsonString = null;
		try {
			// On UnsupportedEncodingException the stack trace is printed and null is returned.
			jsonString = new String(data, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return jsonString;

	}

	public static List<byte[]> getAllPackage(byte[] result) {

		List<byte[]> resultPackageList = new ArrayList<byte[]>();

		boolean start = false;

		int startIndex = 0;
		int endIndex = 0;

		int tmppackageNo = 0;

		// Each pass finds the next '{' at or after i and counts braces from there. The slice ends
		// where the count first returns to zero, and braces inside string values are counted too.
		// Setting i to that end lets the loop's i++ resume just past it. Example: {"a":1}{"b":{}}
		// yields two slices, one at 0 with length 7 and one at 7 with length 8.
		for (int i = 0; i < result.length - 1; i++) {

			start = false;

			if (!start) {
				for (int j = i; j < result.length; j++) {

					if ((char) result[j] == '{') {

						start = true;
						startIndex = j;

						break;
					}

				}

			}

			if (!start) {
				break;
			}

			int flag = 0;

			for (int l = startIndex; l < result.length; l++) {

				if ((char) result[l] == '{') {
					flag += 1;
				}
				if ((char) result[l] == '}') {
					flag -= 1;
				}

				if (l > startIndex) {

					if (flag == 0) {

						endIndex = l;

						break;

					}

				}

			}

			i = endIndex;

			
			// A '{' that never closes leaves endIndex at 0, which stops the scan and drops that
			// trailing fragment.
			if (endIndex <= startIndex) {
				break;
			}
			
			tmppackageNo++;
			
			// The counter reaches 100 before the add, so at most 99 slices are returned.
			if(tmppackageNo==100)
			{
				break;
			}
			
			System.out.println("^^^^: "+tmppackageNo+":"+startIndex + ":" + (endIndex - startIndex + 1));
			
			try {
				
				byte[] b = Convertor.bytesToBytes(result, startIndex,
						(endIndex - startIndex + 1));

				resultPackageList.add(b);

			} catch (Exception e) {
				e.printStackTrace();
			}

			startIndex = 0;
			endIndex = 0;

		}

		return resultPackageList;
	}

	public static byte[] getFirstPackage(byte[] result) throws Exception {

		int startIndex = 0;
		int endIndex = 0;

		// without any '{' the scan starts at index 0
		for (int i = 0; i < result.length; i++) {

			if ((char) result[i] == '{') {

				startIndex = i;

				break;
			}

		}

		int flag = 0;

		// Ends at the first index past startIndex where the brace count is back to zero. If the
		// count never gets there, endIndex stays 0 and the requested length is 1 - startIndex.
		for (int l = startIndex; l < result.length; l++) {

			if ((char) result[l] == '{') {
				flag += 1;
			}
			if ((char) result[l] == '}') {
				flag -= 1;
			}

			if (l > startIndex) {

				if (flag == 0) {

					endIndex = l;

					break;

				}

			}

		}

		return Convertor.bytesToBytes(result, startIndex,
				(endIndex - startIndex + 1));

	}

	/**
	 * Returns the text from 6 characters after the first "data" (just past data":) up to the end
	 * of the brace-balanced value that starts there. Without "data", indexOf gives -1 and the
	 * text starts at index 5.
	 */
	public static String getResultPackageArguments(byte[] result) {

		// {"result": {"resultType": 12, "data":
		// {"controllerId":23692,"controllerIp": "192.168.1.170","smac":
		// "...","roomName": "null","hostName": " ","roomId": 0},
		// "message": "succeed"}}

		String dataString = new String(result);

		int index = dataString.indexOf("data");

		// The bytes are decoded with the default charset. A space after the colon, as in the
		// sample, stays at the front of the result.
		index += 6;

		// Tracks {} and [] depth. A ',' at depth 0, or a closer that takes depth below 0, ends the
		// value before that character; a closer that brings depth back to 0 is included. Given
		// "data":{"x":1},"m" this returns {"x":1}, and given "data":5} it returns 5.
		int depth = 0;
		int end = index;
		while (end < dataString.length()) {
			char c = dataString.charAt(end);
			if (c == '{' || c == '[') {
				depth++;
			}
			if (c == '}' || c == ']') {
				depth--;
			}
			if (depth < 0 || (depth == 0 && c == ',')) {
				break;
			}
			end++;
			if (depth == 0 && (c == '}' || c == ']')) {
				break;
			}
		}

		return dataString.substring(index, end);

	}

	public static String getResultPackageArgumentsString(byte[] result) {
		return new String(getResultPackageArguments(result));
	}

	public static boolean packageIsFull(byte[] result) {

		int flag = 0;

		for (int i = 0; i < result.length; i++) {

			if ((char) result[i] == '{') {
				flag += 1;
			}
			if ((char) result[i] == '}') {
				flag -= 1;
			}

		}

		// True when the counts of '{' and '}' are equal, whatever their order, so "}{" and an
		// empty array both count as full.
		return flag == 0 ? true : false;
	}

}
