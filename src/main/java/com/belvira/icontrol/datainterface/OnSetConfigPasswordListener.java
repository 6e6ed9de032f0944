/*
 * Completion callback carrying the Controller, a success flag and a maximum id.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;

public interface OnSetConfigPasswordListener {

    void setConfigPasswordComplete(Controller controller,boolean isOk,int maxid);
}
