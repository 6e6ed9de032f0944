/*
 * Callback that receives each BehaviorResultBase through its single notify method.
 */
package com.belvira.icontrol.behavior;

public interface IBehaviorListener {
	void notify(BehaviorResultBase data);
}
