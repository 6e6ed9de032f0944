/*
 * Serializable entry record with an id, a name, two integer ids, a param string, an open flag, a
 * version and two spare strings, built empty or through a seven-argument constructor and then
 * filled through setters. Its toString prints every field under its own labels.
 */
package com.belvira.icontrol.entities.common;

import java.io.Serializable;

/**
 * 条目实体类
 */

public class Entrys implements Serializable {
    /**
     * Labels differ from the field names: open is printed as isopen, and entryId, name, myid,
     * groupid, spare1 and spare2 in capitalised forms, e.g. Entrys{EntryId=1, Name='x', ...}; null
     * strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "Entrys{" +
                "EntryId=" + entryId +
                ", Name='" + name + '\'' +
                ", Myid=" + myid +
                ", Groupid=" + groupid +
                ", param='" + param + '\'' +
                ", isopen=" + open +
                ", version='" + version + '\'' +
                ", Spare1='" + spare1 + '\'' +
                ", Spare2='" + spare2 + '\'' +
                '}';
    }

    private int entryId;
    private String name;
    private int myid;
    private int groupid;
    private String param;
    private boolean open;
    private String version;
    private String spare1;
    private String spare2;

    public Entrys()
    {
    }

    /**
     * Sets every field except spare1 and spare2, which stay null until their setters run; the
     * isOpen argument goes into the open field.
     */
    public Entrys(int entryId, String name, int myid, int groupid, String param, boolean isOpen, String version)
    {
        this.entryId=entryId;
        this.name=name;
        this.myid=myid;
        this.groupid=groupid;
        this.param=param;
        this.open=isOpen;
        this.version=version;
    }

    public int getEntryId() {
        return entryId;
    }

    public int getGroupid() {
        return groupid;
    }

    public int getMyid() {
        return myid;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getSpare1() {
        return spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public String getVersion() {
        return version;
    }

    /**
     * isIsopen and setIsopen are the accessors for the open field.
     */
    public boolean isIsopen() {
        return open;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setIsopen(boolean open) {
        this.open = open;
    }

    public void setMyid(int myid) {
        this.myid = myid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
