package com.belvira.icontrol.jsonentities;

/**
 * A reply as it arrives: {"result":{...}}.
 */
public class JsonResult {

    private JsonResultBase result;

    public JsonResultBase getResult() {
        return result;
    }

    public void setResult(JsonResultBase result) {
        this.result = result;
    }
}
