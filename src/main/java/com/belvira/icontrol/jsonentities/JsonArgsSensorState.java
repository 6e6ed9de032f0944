package com.belvira.icontrol.jsonentities;

/**
 * One sensor of a 4007 reply; electricity is hex text whose first 4 digits give the level.
 */
public class JsonArgsSensorState {

    private int id;
    private String addr;
    private String electricity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }
}
