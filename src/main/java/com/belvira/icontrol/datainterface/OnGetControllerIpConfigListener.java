package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonArgsIpconfig;

import java.util.List;

/**
 * Callback declaring only a success method, which receives a Controller and a list of
 * JsonArgsIpconfig entries.
 */
public interface OnGetControllerIpConfigListener {

    void getControllerIpconfigSuccess(Controller controller, List<JsonArgsIpconfig> ipconfigList);
}
