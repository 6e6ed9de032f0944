/*
 * searchedChannel fires for each Channel found, and searchIsComplete marks the end of the search.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Channel;

public interface OnSearchChannelListener {
	void searchedChannel(Channel channel);

	void searchIsComplete();
}
