/*
 * Turns each Controller element into a ControlEntity: id is read in base 10, and name, address, ip
 * and version are copied as text. No password attribute is read, so password stays null on every
 * entity returned.
 */
package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.ControlEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 控制器: &lt;Controller id="1" name="..." address="1A2B3C4D" ip="..." version="..."/&gt;
 */
public class ControllerXmlParser {

	public static List<ControlEntity> parse(byte[] data) {
		List<ControlEntity> list = new ArrayList<ControlEntity>();
		// With no Controller element the loop never runs and the fresh empty list is returned.
		for (Map<String, String> item : XmlUtil.elements(data, "Controller")) {
			ControlEntity entity = new ControlEntity();
			entity.setID(XmlUtil.intValue(item, "id", 10));
			entity.setName(item.get("name"));
			entity.setAddress(item.get("address"));
			entity.setIPAddress(item.get("ip"));
			entity.setVersion(item.get("version"));
			list.add(entity);
		}
		return list;
	}
}
