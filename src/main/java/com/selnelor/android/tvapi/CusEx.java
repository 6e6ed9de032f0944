/*
 * Declares one abstract int setter and getter pair for subclasses.
 */
package com.selnelor.android.tvapi;

public abstract class CusEx {
    public CusEx() {}

    public abstract int cus_set_xxx(int value);
    public abstract int cus_get_xxx();
}
