/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): remote provisioning states. */
package org.linphone.core;

public enum ConfiguringState {
    Successful, Failed, Skipped
}
