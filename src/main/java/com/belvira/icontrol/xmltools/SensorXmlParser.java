/*
 * Builds one SensorEntity for each Sensor element. id is read in base 10 but type in base 16, so
 * type="1A" becomes 26.
 */
package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.SensorEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 传感器: &lt;Sensor id="1" type="..." name="..." address="..."/&gt;; type is hex text like a
 * channel's.
 */
public class SensorXmlParser {

	public static List<SensorEntity> parse(byte[] data) {
		List<SensorEntity> list = new ArrayList<SensorEntity>();
		for (Map<String, String> item : XmlUtil.elements(data, "Sensor")) {
			SensorEntity entity = new SensorEntity();
			entity.setRefId(XmlUtil.intValue(item, "id", 10));
			entity.setType(XmlUtil.intValue(item, "type", 16));
			entity.setName(item.get("name"));
			entity.setAddress(item.get("address"));
			// Electricity is never set here and stays 0. A fresh list is returned even when it
			// stays empty.
			list.add(entity);
		}
		return list;
	}
}
