/*
 * Callback receiving a list of SensorEntity states together with a result string.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.enzdlibrary.entity.SensorEntity;

import java.util.List;

public interface OnGetSensorState_Listener {

    void SensorStateResult(List<SensorEntity> sensorList,String result);
}
