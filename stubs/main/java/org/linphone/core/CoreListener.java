/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): core callbacks, run on the main thread. */
package org.linphone.core;

public interface CoreListener {
    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onConfiguringStatus(Core core, ConfiguringState state, String message);

    void onGlobalStateChanged(Core core, GlobalState state, String message);

    void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message);
}
