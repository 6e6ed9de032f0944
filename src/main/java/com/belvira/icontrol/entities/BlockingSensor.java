/*
 * Pairs a blocking match id with a sensor id as boxed Integers, so either may be null, unlike the
 * String ids in BlockingSensorItem.
 */
package com.belvira.icontrol.entities;

public class BlockingSensor {

    private Integer blockingMatchId; // 联动id
    private Integer sensorId; // 传感器id

    public Integer getBlockingMatchId() {
        return blockingMatchId;
    }

    public Integer getSensorId() {
        return sensorId;
    }

    public void setBlockingMatchId(Integer blockingMatchId) {
        this.blockingMatchId = blockingMatchId;
    }

    public void setSensorId(Integer sensorId) {
        this.sensorId = sensorId;
    }
}
