/*
 * Completion callback carrying the Controller and a maximum time event id.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;

public interface OnSetControllerTimeListener {

    void setControllerTimeComplete(Controller controller, int maxTimeEventId);
}
