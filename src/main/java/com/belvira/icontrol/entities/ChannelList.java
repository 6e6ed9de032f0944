/*
 * Set of ControlMatchChannelItem objects keyed by channel id in a HashMap, so at most one item per
 * channel id is kept and iteration order is not fixed. The view-returning getters hand out live
 * map views.
 */
package com.belvira.icontrol.entities;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ChannelList {

	private Map<Integer, ControlMatchChannelItem> items = new HashMap<Integer, ControlMatchChannelItem>();

	private int cursor = -1;

	public boolean add(ControlMatchChannelItem item) {
		// A duplicate channel id keeps the first item, and add returns true either way.
		if (items.containsKey(item.getChannelId()))
			return true;
		items.put(item.getChannelId(), item);
		return true;
	}

	public boolean clear() {
		items.clear();
		return true;
	}

	public boolean containByChannelId(int channelId) {
		return items.containsKey(Integer.valueOf(channelId));
	}

	public Collection<ControlMatchChannelItem> getAll() {
		// Live view of the map's values, so removing from it also removes from this list.
		return items.values();
	}

	public ControlMatchChannelItem getByChannelId(int channelId) {
		return items.get(Integer.valueOf(channelId));
	}

	public Set<Integer> getChannelIds() {
		return items.keySet();
	}

	public boolean remove(ControlMatchChannelItem chnItem) {
		// Removes by the item's channel id, so any stored item with that id goes, even a different
		// object.
		return (items.remove(Integer.valueOf(chnItem.getChannelId())) != null);
	}

	public boolean removeById(int controId) {
		// The argument is looked up as a channel id key.
		return (items.remove(Integer.valueOf(controId)) != null);
	}

	public int size() {
		return items.size();
	}

}
