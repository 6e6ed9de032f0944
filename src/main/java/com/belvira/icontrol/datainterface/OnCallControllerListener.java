/*
 * Callback with one argument-free method that signals success; it declares no failure method.
 */
package com.belvira.icontrol.datainterface;

public interface OnCallControllerListener {

    void success();
}
