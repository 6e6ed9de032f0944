/*
 * Base listener whose notify ignores every result; subclasses override it and can use the behavior
 * and listener stored through the two setters.
 */
package com.belvira.icontrol.behavior;

public class BehaviorListener implements IBehaviorListener {

	protected IBehaviorListener listener = null;
	protected ControlBehavior behavior = null;
	
	@Override
	public void notify(BehaviorResultBase data) {
	}

	public void setInstanceBehavior(ControlBehavior controlBehavior) {
		behavior = controlBehavior;
	}

	public void setInstanceListener(IBehaviorListener iBehaviorListener) {
		listener = iBehaviorListener;
	}

}
