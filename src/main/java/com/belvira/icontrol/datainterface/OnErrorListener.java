package com.belvira.icontrol.datainterface;

/**
 * A reply could not be handled.
 */
public interface OnErrorListener {
	void error();
}
