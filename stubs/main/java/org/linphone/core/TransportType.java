/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): SIP transports. */
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls, Dtls
}
