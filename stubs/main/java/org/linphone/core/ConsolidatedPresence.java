/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): the user's presence. */
package org.linphone.core;

public enum ConsolidatedPresence {
    Online, Busy, DoNotDisturb, Offline
}
