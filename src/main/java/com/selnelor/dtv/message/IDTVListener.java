/*
 * Declares one callback that receives a message ID, two integer arguments and an object.
 */
package com.selnelor.dtv.message;

public interface IDTVListener {
    void notifyMessage(int msgId, int arg1, int arg2, Object obj);
}
