/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): core life-cycle states. */
package org.linphone.core;

public enum GlobalState {
    Off, Startup, On, Shutdown
}
