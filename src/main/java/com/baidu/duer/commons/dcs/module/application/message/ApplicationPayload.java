/*
 * Payload for an AppControl directive, holding appName, intetnName and a list of serializable
 * name/value slots.
 */
package com.baidu.duer.commons.dcs.module.application.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplicationPayload extends Payload implements Serializable {

    String appName;
    String intetnName;
    /**
     * The list starts empty rather than null on construction.
     */
    List<Slot> slot = new ArrayList<Slot>();

    public static final class Slot implements Serializable {
        public String name;
        public String value;
    }
}
