/*
 * Builds one AreaEntity for each Area element, in the order XmlUtil.elements returns them. It
 * reads id in base 10 and copies name unchanged; open keeps its default of false.
 */
package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.AreaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 区域: &lt;Area id="1" name="..."/&gt;
 */
public class AreaXmlParser {

	public static List<AreaEntity> parse(byte[] data) {
		// A new list is always returned, so no Area element yields an empty list, not null.
		List<AreaEntity> list = new ArrayList<AreaEntity>();
		for (Map<String, String> item : XmlUtil.elements(data, "Area")) {
			AreaEntity entity = new AreaEntity();
			entity.setAreaID(XmlUtil.intValue(item, "id", 10));
			entity.setName(item.get("name"));
			list.add(entity);
		}
		return list;
	}
}
