package com.belvira.icontrol.jsonentities;

/**
 * A packeted reply as it arrives: {"result":{..., "packet_count":n, "packet_num":i}}.
 */
public class JsonResultLong {

    private JsonResultBaseLong result;

    public JsonResultBaseLong getResult() {
        return result;
    }

    public void setResult(JsonResultBaseLong result) {
        this.result = result;
    }
}
