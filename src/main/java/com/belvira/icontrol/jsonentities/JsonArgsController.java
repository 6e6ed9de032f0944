/*
 * Carries a controller's name, firmware version and mode number as a plain bean with getters and
 * setters.
 */
package com.belvira.icontrol.jsonentities;

public class JsonArgsController {
    private int ctrl_mode;
    private String firmware_ver;
    private String name;

    public JsonArgsController() {
        super();
    }

    /**
     * ctrl_mode is not taken here, so it stays 0 until setCtrl_mode is called.
     */
    public JsonArgsController(String name, String firmware_ver) {
        this.name = name;
        this.firmware_ver = firmware_ver;
    }

    public int getCtrl_mode() {
        return ctrl_mode;
    }

    public String getFirmware_ver() {
        return firmware_ver;
    }

    public String getName() {
        return name;
    }

    public void setCtrl_mode(int ctrl_mode) {
        this.ctrl_mode = ctrl_mode;
    }

    public void setFirmware_ver(String firmware_ver) {
        this.firmware_ver = firmware_ver;
    }

    public void setName(String name) {
        this.name = name;
    }
}
