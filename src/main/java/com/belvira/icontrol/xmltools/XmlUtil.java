/*
 * Reads a UTF-8 configuration XML held in a byte array using an XmlPullParser. The five list
 * getters pass the same bytes to their own parser classes, and Getversion returns the version
 * attribute of the first Configurations element. elements turns every start tag of one name into
 * an attribute map, and intValue reads integer attributes from those maps. Parse and I/O errors
 * are printed and end reading instead of propagating.
 */
package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.AreaEntity;
import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.enzdlibrary.entity.SceneEntity;
import com.belvira.enzdlibrary.entity.SensorEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {
	 
	/**
	 * 获取子设备列表
	 */
	public static List<ChannelEntity> GetChannelEntity(byte[] data){
		return ChannelXmlParser.parse(data);
	}
	/**
	 * 获取所有场景
	 */
	public static List<SceneEntity> GetAllSceneEntity(byte[] data){
		return SceneXmlParser.parse(data);
	}
	/**
	 * 获取所有区域
	 */
	public static List<AreaEntity> GetAllAreasEntity(byte[] data){
		return AreaXmlParser.parse(data);
	}
	/**
	 * 获取所有传感器
	 */
	public static List<SensorEntity> GetSensorEntity(byte[] data){
		return SensorXmlParser.parse(data);
	}
	/**
	 * 获取所有控制器
	 */
	public static List<ControlEntity> GetcontrollerEntity(byte[] data){
		return ControllerXmlParser.parse(data);
	}
	
	/**
	 * 配置文件版本号
	 */
	public static String Getversion(byte[] data){
		ByteArrayInputStream xml = new ByteArrayInputStream(data);
		XmlPullParser pullParser;
		try {
			pullParser = XmlPullParserFactory.newInstance().newPullParser();
			pullParser.setInput(new InputStreamReader(xml,"utf-8"));
			int eventType = pullParser.getEventType();
			while (XmlPullParser.END_DOCUMENT != eventType) {
				String tag = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Stops at the first Configurations start tag and returns its version, or null
					// when that attribute is absent. A 16-character value keeps only its last 8
					// characters; values of other lengths are returned whole.
					if ("Configurations".equalsIgnoreCase(tag)) {
						String s = pullParser.getAttributeValue(null, "version");
						if(s != null && s.length()==16){
							s = s.substring(8);
						}
						return s;
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = pullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when there is no Configurations tag or parsing failed; callers cannot tell these
		// two cases apart.
		return null;
	}

	/**
	 * 按标签取出元素属性: the attributes of every start tag named tag (case-insensitive), in
	 * document order, keyed by lower-case attribute name. Used by the *XmlParser classes; the
	 * configuration is read as UTF-8 like Getversion reads it. A parse error ends the list early.
	 */
	static List<Map<String, String>> elements(byte[] data, String tag) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			XmlPullParser pullParser = XmlPullParserFactory.newInstance().newPullParser();
			pullParser.setInput(new InputStreamReader(new ByteArrayInputStream(data), "utf-8"));
			for (int eventType = pullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = pullParser.next()) {
				if (eventType == XmlPullParser.START_TAG && tag.equalsIgnoreCase(pullParser.getName())) {
					Map<String, String> attributes = new HashMap<String, String>();
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						// Keys are lower-cased, so intValue lookups need lower-case names, and
						// attributes that differ only in case overwrite each other, with the later
						// one kept.
						attributes.put(pullParser.getAttributeName(i).toLowerCase(), pullParser.getAttributeValue(i));
					}
					list.add(attributes);
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 整数属性: decimal, or hex with radix 16; a missing or unreadable value gives 0.
	 */
	static int intValue(Map<String, String> attributes, String name, int radix) {
		try {
			// Surrounding whitespace is trimmed, but a "0x" prefix, an out-of-range value, a
			// missing key or a null map all throw and so give 0.
			return Integer.parseInt(attributes.get(name).trim(), radix);
		} catch (Exception e) {
			return 0;
		}
	}
}
