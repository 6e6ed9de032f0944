package com.belvira.icontrol.xmltools;

import com.belvira.enzdlibrary.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 子设备: &lt;Channel id="1" type="1001" name="..." address="0000000101"/&gt;; type is hex text as
 * in the search replies (1001 = 4097 switch, 1007 = 4103 curtain, 100E = 4110 air conditioner).
 * Each one is controlled as a channel (control type 1).
 */
public class ChannelXmlParser {

	public static List<ChannelEntity> parse(byte[] data) {
		List<ChannelEntity> list = new ArrayList<ChannelEntity>();
		for (Map<String, String> item : XmlUtil.elements(data, "Channel")) {
			ChannelEntity entity = new ChannelEntity();
			entity.setRefId(XmlUtil.intValue(item, "id", 10));
			entity.setType(XmlUtil.intValue(item, "type", 16));
			entity.setName(item.get("name"));
			entity.setAddress(item.get("address"));
			entity.setControlType(1);
			list.add(entity);
		}
		return list;
	}
}
