/*
 * Plain mutable holder pairing an integer id with an integer state, both zero until set.
 */
package com.belvira.icontrol.component;

public class StateResultBase {
    private int state;
    private int id;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
