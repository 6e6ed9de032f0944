/*
 * Callback receiving a single ControlEntity each time a controller is reported.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.enzdlibrary.entity.ControlEntity;

public interface OnSearchControllerListener {

    void searchedController(ControlEntity controlEntity);

}
