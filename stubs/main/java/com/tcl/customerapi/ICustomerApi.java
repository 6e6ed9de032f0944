/*
 * Stands in for TCL's customer API (the AIDL interface of the service "action.tvcustomer.api" in
 * package com.tcl.customerapi, on TCL TVs only): the members the launcher calls. Stub.asInterface
 * hands back the service's own object when it runs in this process (a stand-in service), else null.
 */
package com.tcl.customerapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICustomerApi extends IInterface {
    String DESCRIPTOR = "com.tcl.customerapi.ICustomerApi";

    /** the fast-boot mode: 0 off, 2 suspend to standby, 3 sound-box mode */
    int getFastboot();

    void setFastboot(int mode);

    boolean getScreenStatus();

    boolean getScreenDisplay();

    void setScreenDisplay(boolean on);

    abstract class Stub extends Binder implements ICustomerApi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICustomerApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICustomerApi ? (ICustomerApi) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
