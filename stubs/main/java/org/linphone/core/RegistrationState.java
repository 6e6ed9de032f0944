/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): SIP registration states. */
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
