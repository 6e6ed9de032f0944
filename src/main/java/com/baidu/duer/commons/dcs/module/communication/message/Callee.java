/*
 * Holds the name and user id of one party. It serves as the callee of a call and as the contact in
 * a detail view.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

public class Callee {
    public String name;
    public String userId;

    public Callee() {
    }

    public Callee(String name, String userId) {
        this.name = name;
        this.userId = userId;
    }
}
