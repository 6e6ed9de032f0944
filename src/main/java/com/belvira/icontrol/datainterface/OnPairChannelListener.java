/*
 * Reports a pairing outcome: PairSuccess with the paired Channel, or PairFailure with no detail.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Channel;

public interface OnPairChannelListener {
	void PairSuccess(Channel channel);

	void PairFailure();
}
