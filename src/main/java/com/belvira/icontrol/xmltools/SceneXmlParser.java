/*
 * Builds one SceneEntity for each Scene element, in the order XmlUtil.elements returns them,
 * reading id in base 10 and copying name unchanged.
 */
package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.SceneEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 场景: &lt;Scene id="1" name="..."/&gt;
 */
public class SceneXmlParser {

	public static List<SceneEntity> parse(byte[] data) {
		// Returned even when no Scene element exists, so callers get an empty list rather than
		// null.
		List<SceneEntity> list = new ArrayList<SceneEntity>();
		for (Map<String, String> item : XmlUtil.elements(data, "Scene")) {
			SceneEntity entity = new SceneEntity();
			entity.setSceneID(XmlUtil.intValue(item, "id", 10));
			entity.setName(item.get("name"));
			list.add(entity);
		}
		return list;
	}
}
