/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): log levels. */
package org.linphone.core;

public enum LogLevel {
    Debug, Trace, Message, Warning, Error, Fatal
}
