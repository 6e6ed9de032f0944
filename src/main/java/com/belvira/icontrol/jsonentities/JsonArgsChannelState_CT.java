package com.belvira.icontrol.jsonentities;

/**
 * Arguments of request 3006 (CT area state): the area id and its state as 8 hex digits, like
 * JsonArgsChannelState.
 */
public class JsonArgsChannelState_CT {

    private int id;
    private String state;

    public JsonArgsChannelState_CT(int id, int value) {
        this.id = id;
        this.state = String.format("%08X", value);
    }

    public int getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
